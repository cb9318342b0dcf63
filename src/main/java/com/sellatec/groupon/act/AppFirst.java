/*
 * Entry activity with no screen of its own. It checks whether the app's task is already running
 * and starts AppHomeAct only when it is not. It finishes in both cases, so it never stays on the
 * back stack.
 */
package com.sellatec.groupon.act;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningTaskInfo;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.os.Bundle;

import java.util.Iterator;
import java.util.List;

/**
 * 程序入口
 * 
 * 
 */
public class AppFirst extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	// 是否已经在运行了
	boolean alive = isAlive();
	if (!alive) {
	    Intent intent = new Intent(this, AppHomeAct.class);
	    startActivity(intent);
	}
	finish();
    }

    private boolean isAlive() {
	boolean isAlive = false;
	String pkName = getPackageName();

	// need android.permission.GET_TASKS
	ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
	// Only the top task is examined. It counts as running when its base activity belongs to this
	// package and it holds more than one activity, so a task containing only this entry activity
	// counts as not running.
	List<RunningTaskInfo> appTask = activityManager.getRunningTasks(1);
	if (null != appTask && appTask.size() > 0) {
	    Iterator<RunningTaskInfo> it = appTask.iterator();
	    while (it.hasNext()) {
		RunningTaskInfo info = it.next();
		if (info.baseActivity.getPackageName().equals(pkName)) {
		    if (info.numActivities > 1) {
			isAlive = true;
			break;
		    }
		}
	    }
	}
	return isAlive;
    }

    private String getVersionName() {
	// Falls back to "1" when the package lookup throws NameNotFoundException.
	String name = "1";
	PackageManager pm = getPackageManager();
	PackageInfo info;
	try {
	    String pkName = getPackageName();
	    info = pm.getPackageInfo(pkName, 0);
	    name = info.versionName;
	} catch (NameNotFoundException e) {
	}
	return name;
    }
}

/*
 * Launch entry screen: it sets the app_home layout and starts AppHomeAct only when isAlive reports
 * that this app's task has no more than one activity. It then always finishes itself.
 * getVersionName reads the package's version name.
 */
package com.sellatec.citywallet.act;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.sellatec.citywallet.R;
import com.sellatec.citywallet.util.LogUtil;
import com.sellatec.citywallet.zhang_yin_act.AppHomeAct;

import java.util.List;

public class AppFirst extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.app_home);
		if(!isAlive()){
			Intent intent=new Intent(AppFirst.this, AppHomeAct.class);
			startActivity(intent);
		}
		this.finish();
	}

	/**
	 * 判断应用是否在前台
	 * 
	 * @return
	 */
	private boolean isAlive() {
		String packageName = this.getPackageName();
		ActivityManager activityManager = (ActivityManager) this
				.getSystemService(Context.ACTIVITY_SERVICE);
		// getRunningTasks(1) returns at most the most recent task, so the loop checks only that
		// one. The result is true only if its base activity is in this package and it holds more
		// than one activity. Example: a fresh launch with just this activity gives 1, so false, so
		// AppHomeAct is started.
		List<ActivityManager.RunningTaskInfo> appTask = activityManager
				.getRunningTasks(1);
		if (null != appTask && appTask.size() > 0) {
			for (ActivityManager.RunningTaskInfo info : appTask) {
				if (info.baseActivity.getPackageName().equals(packageName)) {
					LogUtil.i("DemoTest", "packageNa——————》"
							+ packageName);
					LogUtil.i("DemoTest", "getPackageName——————》"
							+ appTask.get(0).topActivity.getPackageName());
					if (info.numActivities > 1) {
						return true;
					}
				}
			}
		}
		return false;
	}
	/**
	 * 获取版本号
	 * @return 版本号
	 */
	private String getVersionName() { 
		// Stays "1" when the package lookup throws NameNotFoundException.
		String version="1";
		PackageManager packageManager = getPackageManager(); 
		try { 		
			PackageInfo packInfo = packageManager.getPackageInfo(getPackageName(),0); 
			version= packInfo.versionName;
		} catch (PackageManager.NameNotFoundException e) { 
		}
		return version;
		} 	
}

/*
 * Fills the about screen with the app name resource, the installed versionName read from
 * PackageManager and the service phone constant.
 */
package com.sellatec.citywallet.act;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import com.sellatec.citywallet.R;
import com.sellatec.citywallet.util.Constantparams;

/**
 * 关于 (from the settings): the app's name, its installed version and the service phone.
 */
public class SystemSet_AboutAct extends AT_AppFrameAct {

	public SystemSet_AboutAct() {
		super(1);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.system_set_about_act);
		_setHeaderTitle("关于");
		// If the package lookup fails, version stays empty and the line reads just "版本号：".
		String version = "";
		try {
			// Flags 0 asks for no extra package details, since only versionName is needed.
			PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
			version = info.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		((TextView) findViewById(R.id.system_set_about_tv_name)).setText(R.string.app_name);
		((TextView) findViewById(R.id.system_set_about_tv_version)).setText("版本号：" + version);
		((TextView) findViewById(R.id.system_set_about_tv_phone)).setText("客服电话：" + Constantparams.PHONE);
	}
}

/*
 * A screen that only inflates the app_describe_act layout and sets its header title, adding
 * nothing else to the base frame activity.
 */
package com.sellatec.citywallet.login;

import android.os.Bundle;

import com.ih.mallstore.act.SMallAppFrameAct;
import com.sellatec.citywallet.R;

/**
 *	小付通行证
 *
 */
public class AppDiscreteAct extends SMallAppFrameAct {

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.app_describe_act);
		_setHeaderTitle("小付通行证");
	}
	
	
	
}

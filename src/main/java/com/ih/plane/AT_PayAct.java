/*
 * Shows the payment screen by setting its layout; it adds no other behavior.
 */
package com.ih.plane;

import android.os.Bundle;

/**
 * 支付页面
 */
public class AT_PayAct extends AT_AppFrameAct {

	public static final String TITLE_NAME = "注册";

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.at_pay_act);
	}
}

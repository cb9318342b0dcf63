/*
 * Shows the city selection screen by inflating its layout, and exposes the screen title as a
 * public constant.
 */
package com.ih.plane;

import android.os.Bundle;

/**
 * 城市选择
 */
public class AT_CitySelectAct extends AT_AppFrameAct {
	public static final String TITLE_NAME = "选择城市";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.at_city_select_act);

	}

}

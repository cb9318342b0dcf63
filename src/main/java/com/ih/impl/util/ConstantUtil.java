/*
 * Holds screen metrics in mutable statics, defaulting to 1280 by 720 until logScreenSize copies
 * the activity's display size into them and into preferences.
 */
package com.ih.impl.util;

import com.sellatec.citywallet.util.SharedPreferencesUtil;

public class ConstantUtil {

	public static int SCREEN_WIDTH = 1280;
	
	public static int SCREEN_HEIGHT = 720;
	
	public static float SCALE;
	
	public static int DensityDPI;
	
	public static float Density;

	/**
	 * 读取屏幕宽高（像素）并记入 SCREEN_WIDTH、SCREEN_HEIGHT，同时存入偏好 SCREEN_WIDTH、SCREEN_HEIGHT、SCALE（相对 1280 高度的比例）
	 */
	public static void logScreenSize(android.app.Activity act) {
		android.util.DisplayMetrics dm = act.getResources().getDisplayMetrics();
		SCREEN_WIDTH = dm.widthPixels;
		SCREEN_HEIGHT = dm.heightPixels;
		SharedPreferencesUtil.setString(act, "SCREEN_WIDTH", String.valueOf(SCREEN_WIDTH));
		SharedPreferencesUtil.setString(act, "SCREEN_HEIGHT", String.valueOf(SCREEN_HEIGHT));
		// SCALE is height over 1280 as a float, e.g. a 720-pixel height stores "0.5625"; the
		// static SCALE field is not assigned here.
		SharedPreferencesUtil.setString(act, "SCALE", String.valueOf(SCREEN_HEIGHT / 1280f));
	}
}

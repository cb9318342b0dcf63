/*
 * Returns the screen width, the screen height and a scale based on height. All three are kept as
 * text in shared preferences and are filled in by measuring the default display when a key reads
 * as the sentinel ___no_data___. Each getter reads its key, calls logScreenSize on the sentinel,
 * rereads the key and parses it. Measuring writes all three keys at once.
 */
package com.ih.paywallet.util;

import android.app.Activity;
import android.view.Display;

import com.sellatec.citywallet.util.SharedPreferencesUtil;

public class ConstantUtil {

	public static int SCREEN_WIDTH;
	public static int SCREEN_HEIGHT;
	public static float SCALE;

	public static int getWidth(Activity act) {
		String widthStr = SharedPreferencesUtil.getString(act,
				"SCREEN_WIDTH");
		// One miss fills all three keys. If the reread text is still not a number, Integer.valueOf
		// throws NumberFormatException.
		if (widthStr.equals("___no_data___")) {
			logScreenSize(act);
			widthStr = SharedPreferencesUtil.getString(act,
					"SCREEN_WIDTH");
		}
		return Integer.valueOf(widthStr);
	}

	public static int getHeight(Activity act) {
		String heightStr = SharedPreferencesUtil.getString(act,
				"SCREEN_HEIGHT");
		if (heightStr.equals("___no_data___")) {
			logScreenSize(act);
			heightStr = SharedPreferencesUtil.getString(act,
					"SCREEN_HEIGHT");
		}
		return Integer.valueOf(heightStr);
	}

	public static float getScale(Activity act) {
		String scaleStr = SharedPreferencesUtil.getString(act,
				"SCALE");
		if (scaleStr.equals("___no_data___")) {
			logScreenSize(act);
			scaleStr = SharedPreferencesUtil.getString(act,
					"SCALE");
		}
		return Float.valueOf(scaleStr);
	}

	public static void logScreenSize(Activity act) {
		Display display = act.getWindowManager().getDefaultDisplay();
		int screenWidth = display.getWidth();
		int screenHeight = display.getHeight();
		SharedPreferencesUtil.setString(act,
				"SCREEN_WIDTH", String.valueOf(screenWidth));
		SharedPreferencesUtil.setString(act,
				"SCREEN_HEIGHT", String.valueOf(screenHeight));
		// 1280 is the reference height, so a 1920-pixel display gives 1.5 and a 720-pixel one
		// gives 0.5625.
		float scale = screenHeight / 1280.0f;
		SharedPreferencesUtil.setString(act,
				"SCALE", String.valueOf(scale));
	}
}

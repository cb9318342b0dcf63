/*
 * Caches screen width, height and a scale factor in SharedPreferences as strings. Each getter
 * reads its key and, while it still holds the not-stored marker, calls logScreenSize to measure
 * and store all three values before parsing the stored text. logScreenSize measures the default
 * display, and scale is height divided by 1280, so a 1920-pixel-high screen stores 1.5. Because
 * values are cached, later calls return the first measurement even if the reported size changes.
 */
package com.sellatec.mtickets.util;

import android.app.Activity;
import android.view.Display;

import com.sellatec.citywallet.util.SharedPreferencesUtil;

public class ConstantUtil {
	
	public static int SCREEN_WIDTH;
	
	public static int SCREEN_HEIGHT;
	
	public static float SCALE;
	
	public static int getWidth(Activity act){
		String width = SharedPreferencesUtil.getString(act, "SCREEN_WIDTH");
		if(width.equals("___no_data___")){
			
			logScreenSize(act);
			width = SharedPreferencesUtil.getString(act, "SCREEN_WIDTH");
			
		}
		return Integer.valueOf(width);
	}
	
	public static int getHeight(Activity act){
		String height = SharedPreferencesUtil.getString(act, "SCREEN_HEIGHT");
		if(height.equals("___no_data___")){
			
			logScreenSize(act);
			height = SharedPreferencesUtil.getString(act, "SCREEN_HEIGHT");
			
		}
		return Integer.valueOf(height);
	}
	
	public static float getScale(Activity act){
		String scale = SharedPreferencesUtil.getString(act, "SCALE");
		if(scale.equals("___no_data___")){
			
			logScreenSize(act);
			scale = SharedPreferencesUtil.getString(act, "SCALE");
			
		}
		return Float.valueOf(scale);
	}

	@SuppressWarnings("deprecation")
	public static void logScreenSize(Activity act){
		
		Display display  = act.getWindowManager().getDefaultDisplay();
		
		int width = display.getWidth();
		int height = display.getHeight();
		
		SharedPreferencesUtil.setString(act, "SCREEN_WIDTH",String.valueOf(width));
		SharedPreferencesUtil.setString(act, "SCREEN_HEIGHT",String.valueOf(height));
		SharedPreferencesUtil.setString(act, "SCALE",String.valueOf(height/1280f));
	
	}
}

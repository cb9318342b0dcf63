/*
 * Reads and writes boolean settings in the app-private preference file named setting; every
 * instance opens that same file, so a value written through one is seen by the others.
 */
package com.sellatec.citywallet.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 程序设置项（保存在偏好文件 "setting" 中）
 */
public class ConstPreferencesSetting {

	private static final String PREFERENCES_NAME = "setting";

	private final SharedPreferences mPreferences;

	public ConstPreferencesSetting(Context context) {
		mPreferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
	}

	/** 没有时为 false */
	public boolean getBooleanValue(String key) {
		return mPreferences.getBoolean(key, false);
	}

	public void putBoolean(String key, boolean value) {
		// commit writes on the calling thread, and its success result is ignored.
		mPreferences.edit().putBoolean(key, value).commit();
	}
}

/*
 * Reads and writes single values in one private preferences file, choosing the typed put or get
 * method by checking the runtime type of the value or default. setParam commits right away;
 * getParam returns the saved value or the default.
 */
package com.sellatec.groupon.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 保存、读取简单配置（城市、经纬度、首页缓存、标题背景等）。
 * 值的类型由写入的对象决定；读取时按默认值的类型取，没有保存过时返回默认值。
 */
public class SharedPreferencesUtils {

	/** 保存在手机里面的文件名 */
	private static final String FILE_NAME = "share_data";

	/**
	 * 保存数据：String、Integer、Boolean、Float、Long 按各自类型保存，其他对象保存其文字
	 */
	public static void setParam(Context context, String key, Object object) {
		SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		// Checks run in this order. A Double or any other object falls through to the else branch
		// and is saved as its toString text, so reading it back needs a String default.
		if (object instanceof Integer) {
			editor.putInt(key, (Integer) object);
		} else if (object instanceof Boolean) {
			editor.putBoolean(key, (Boolean) object);
		} else if (object instanceof Float) {
			editor.putFloat(key, (Float) object);
		} else if (object instanceof Long) {
			editor.putLong(key, (Long) object);
		} else {
			// A null object is passed to putString as null, which SharedPreferences treats as
			// removing the key.
			editor.putString(key, object == null ? null : object.toString());
		}
		// commit writes synchronously on the calling thread before returning.
		editor.commit();
	}

	/**
	 * 读取数据：按默认值的类型读取，没有保存过时返回默认值
	 */
	public static Object getParam(Context context, String key, Object defaultObject) {
		SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
		// The default's type must match what was saved. If an Integer was saved and a String
		// default is passed, SharedPreferences throws ClassCastException.
		if (defaultObject instanceof Integer) {
			return sp.getInt(key, (Integer) defaultObject);
		} else if (defaultObject instanceof Boolean) {
			return sp.getBoolean(key, (Boolean) defaultObject);
		} else if (defaultObject instanceof Float) {
			return sp.getFloat(key, (Float) defaultObject);
		} else if (defaultObject instanceof Long) {
			return sp.getLong(key, (Long) defaultObject);
		}
		// String and null defaults land here, as do other objects, which are turned into their
		// text. A null default yields null when the key is missing.
		return sp.getString(key, defaultObject == null ? null : defaultObject.toString());
	}
}

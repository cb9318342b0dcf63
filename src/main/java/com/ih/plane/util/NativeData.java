/*
 * Holds a fixed switch for using local static data, plus a log tag.
 */
package com.ih.plane.util;

public class NativeData {

	/**
	 * 控制是否使用本地静态数据
	 */
	public static final boolean isUseNativeData = false;
	public static final String TAG = "NativeData";

}

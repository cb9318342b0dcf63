/*
 * Holds two compile-time constants: a boolean flag set to false and a log tag.
 */
package com.sellatec.citywallet.plane.util;

public class NativeData {
	
	public static final boolean isUseNativeData = false;
	
	public static final String TAG = "NativeData";

}

package com.sellatec.citywallet.util;

public class ConstantUtil {
	/**
	 * The screen fields stay 0 until something assigns them at runtime.
	 */
	public static int TIMEDATA = 120100;
	public static float Density;         //屏幕密度
	public static float DensityDPI;      //屏幕密度DPI
	public static float SCALE;           //用于dp 与 pix转换
	public static int SCREEN_HEIGHT;     //屏幕高
	public static int SCREEN_WIDTH;      //屏幕宽
}

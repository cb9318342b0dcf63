/*
 * Screen metrics shared through mutable statics; each stays zero until some code assigns it.
 */
package com.sellatec.groupon.utils;

public class ConstantUtil {	
	public static int SCREEN_WIDTH;
	public static int SCREEN_HEIGHT;
	public static float SCALE;//屏幕密度
	public static float Density;
	public static int DensityDPI;
}

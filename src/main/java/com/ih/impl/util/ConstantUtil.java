package com.ih.impl.util;

/**
 * Mutable static screen metrics. Width and height stay 1280x720 until something overwrites them,
 * and the other fields stay 0 until set.
 */
public class ConstantUtil {

	public static int SCREEN_WIDTH = 1280;
	
	public static int SCREEN_HEIGHT = 720;
	
	public static float SCALE;
	
	public static int DensityDPI;
	
	public static float Density;
}

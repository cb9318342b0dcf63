/*
 * Routes every picture load through the shared ImageLoader singleton. It adds no caching or
 * options of its own, so behaviour on failure or a null URI comes from the options passed in.
 */
package com.sellatec.groupon.utils;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 图片加载：交给共用的 ImageLoader（各页面的基类在 onCreate 里初始化它）。
 * 地址为空时按 options 显示默认图。
 */
public class ImageLoaderUtils {

	public static void displayImage(String uri, ImageView imageView, DisplayImageOptions options) {
		ImageLoader.getInstance().displayImage(uri, imageView, options);
	}
}

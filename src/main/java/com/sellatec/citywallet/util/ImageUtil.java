package com.sellatec.citywallet.util;

import android.content.Context;
import android.graphics.Bitmap;

import com.ih.impl.util.ConstantUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

/**
 * 图片工具：dp 与像素换算、图片加载选项、按屏幕宽度缩放。
 */
public class ImageUtil {

	/** dp 转像素（四舍五入） */
	public static int dip2px(Context context, float dpValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		return (int) (dpValue * scale + 0.5f);
	}

	/** 商城图片的加载选项：内存和磁盘缓存，加载中、无图和失败时显示默认图片 */
	public static DisplayImageOptions getImageOptions(Context con) {
		int res = ActUtil.getDefaultPic(con);
		return new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisc(true)
				.imageScaleType(ImageScaleType.IN_SAMPLE_INT).showImageForEmptyUri(res)
				.showStubImage(res).showImageOnFail(res).bitmapConfig(Bitmap.Config.RGB_565).build();
	}

	/** 把图片等比缩放到屏幕宽度；屏幕宽度未知或图片为空时原样返回 */
	public static Bitmap resizeToScreen(Bitmap bmp) {
		if (bmp == null || bmp.getWidth() == 0 || ConstantUtil.SCREEN_WIDTH <= 0) {
			return bmp;
		}
		int width = ConstantUtil.SCREEN_WIDTH;
		int height = (int) ((long) bmp.getHeight() * width / bmp.getWidth());
		if (height <= 0) {
			return bmp;
		}
		return Bitmap.createScaledBitmap(bmp, width, height, true);
	}

	/** 按比例缩放图片（如 1.5 放大一半）；图片为空时原样返回 */
	public static Bitmap resize(Bitmap bmp, float scale) {
		if (bmp == null || scale <= 0) {
			return bmp;
		}
		int width = Math.max(1, Math.round(bmp.getWidth() * scale));
		int height = Math.max(1, Math.round(bmp.getHeight() * scale));
		return Bitmap.createScaledBitmap(bmp, width, height, true);
	}
}

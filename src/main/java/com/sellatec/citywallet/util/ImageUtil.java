/*
 * Static helpers for bitmaps and image views: unit conversion, Universal Image Loader display
 * options, scaling, rounded corners, EXIF rotation, decoding bytes or saved files, and freeing a
 * view's bitmap. The methods share no state; resizeToScreen reads the screen width from
 * ConstantUtil, and getSavedDrawable reads files placed by FileUtil.
 */
package com.sellatec.citywallet.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.widget.ImageView;

import com.ih.impl.util.ConstantUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.google.zxing.WriterException;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * 图片工具：dp 与像素换算、图片加载选项、按屏幕宽度缩放。
 */
public class ImageUtil {

	/** dp 转像素（四舍五入） */
	public static int dip2px(Context context, float dpValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 before truncation rounds to nearest: 3 dp at density 1.5 gives 4.5 + 0.5 = 5
		// px.
		return (int) (dpValue * scale + 0.5f);
	}

	/** 商城图片的加载选项：内存和磁盘缓存，加载中、无图和失败时显示默认图片 */
	public static DisplayImageOptions getImageOptions(Context con) {
		// The same default picture from ActUtil is shown while loading, for an empty address and
		// on failure; RGB_565 uses two bytes per pixel and drops transparency.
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
		// The long product avoids int overflow; a 600 x 400 bitmap on a 1080-wide screen gives 400
		// * 1080 / 600 = 720.
		int height = (int) ((long) bmp.getHeight() * width / bmp.getWidth());
		// A very wide, short image can round its height down to 0, which createScaledBitmap would
		// reject.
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
		// Math.max keeps each side at least 1 px: scale 0.001 on 100 px rounds to 0 and becomes 1.
		int width = Math.max(1, Math.round(bmp.getWidth() * scale));
		int height = Math.max(1, Math.round(bmp.getHeight() * scale));
		return Bitmap.createScaledBitmap(bmp, width, height, true);
	}

	/** 图片加载选项：内存和磁盘缓存 */
	public static DisplayImageOptions getImageOptions() {
		return new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisc(true)
				.imageScaleType(ImageScaleType.IN_SAMPLE_INT).bitmapConfig(Bitmap.Config.RGB_565).build();
	}

	/** 释放 ImageView 中的图片 */
	public static void releaseImage(ImageView imageView) {
		if (imageView == null) {
			return;
		}
		Drawable drawable = imageView.getDrawable();
		// The view lets go of the drawable before its bitmap is recycled, so it never draws a
		// recycled bitmap.
		imageView.setImageDrawable(null);
		if (drawable instanceof BitmapDrawable) {
			Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
			if (bitmap != null && !bitmap.isRecycled()) {
				bitmap.recycle();
			}
		}
	}

	/**
	 * 读取保存的图片：name 为完整路径时读该文件，否则读 FileUtil 保存的 name.png；没有时返回 null
	 */
	public static Bitmap getSavedDrawable(String name, Context context) {
		File file = new File(name);
		// A relative name, or an absolute path that does not exist, falls back to name.png in
		// FileUtil's folder.
		if (!file.isAbsolute() || !file.exists()) {
			file = FileUtil.getFile(name + ".png", context);
		}
		if (!file.exists()) {
			return null;
		}
		return BitmapFactory.decodeFile(file.getAbsolutePath());
	}

	/** 生成二维码图片 */
	public static Bitmap Create2DCode(Context context, String content) throws WriterException {
		return ActUtil.Create2DCode(content);
	}

	/** 读取照片的旋转角度（EXIF） */
	public static int readPictureDegree(String path) {
		try {
			ExifInterface exif = new ExifInterface(path);
			// Only the three rotate values map to degrees; normal, flipped or missing tags, and
			// read errors, give 0.
			int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
			switch (orientation) {
			case ExifInterface.ORIENTATION_ROTATE_90:
				return 90;
			case ExifInterface.ORIENTATION_ROTATE_180:
				return 180;
			case ExifInterface.ORIENTATION_ROTATE_270:
				return 270;
			default:
				return 0;
			}
		} catch (IOException e) {
			LogUtil.ePrint(e);
			return 0;
		}
	}

	/** 圆角图片，pixels 为圆角半径（像素） */
	public static Bitmap toRoundCorner(Bitmap bitmap, int pixels) {
		return getRoundedCornerBitmap(bitmap, pixels);
	}

	/** 圆角图片，roundPx 为圆角半径（像素） */
	public static Bitmap getRoundedCornerBitmap(Bitmap bitmap, float roundPx) {
		if (bitmap == null) {
			return null;
		}
		// ARGB_8888 is needed so the corners outside the rounded rectangle stay transparent.
		Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(output);
		Paint paint = new Paint();
		Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
		paint.setAntiAlias(true);
		canvas.drawARGB(0, 0, 0, 0);
		canvas.drawRoundRect(new RectF(rect), roundPx, roundPx, paint);
		// SRC_IN keeps the source bitmap only where the rounded rectangle was drawn, which cuts
		// off the corners.
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(bitmap, rect, rect, paint);
		return output;
	}

	/** 字节数组转图片 */
	public static Bitmap getPicFromBytes(byte[] bytes, BitmapFactory.Options opts) {
		if (bytes == null) {
			return null;
		}
		if (opts != null) {
			return BitmapFactory.decodeByteArray(bytes, 0, bytes.length, opts);
		}
		return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
	}

	/** 读出流中的全部字节（读完关闭流） */
	public static byte[] readStream(InputStream in) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[1024];
		int len;
		while ((len = in.read(buffer)) != -1) {
			out.write(buffer, 0, len);
		}
		// Closing a ByteArrayOutputStream has no effect; the input is closed only after a full
		// read that throws nothing.
		out.close();
		in.close();
		return out.toByteArray();
	}
}

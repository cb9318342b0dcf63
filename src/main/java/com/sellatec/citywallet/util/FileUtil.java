/*
 * Keeps images as files in an img folder under the app's internal files directory: getDir creates
 * the folder on demand, getFile names a file in it, and saveBitmap writes a bitmap there as PNG.
 */
package com.sellatec.citywallet.util;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片文件的保存和读取：文件放在应用目录下的 img 文件夹
 */
public class FileUtil {

	private static final String TAG = "FileUtil";

	/** 图片文件夹（不存在时创建） */
	public static File getDir(Context context) {
		File dir = new File(context.getFilesDir(), "img");
		if (!dir.exists()) {
			dir.mkdirs();
		}
		return dir;
	}

	/** 取图片文件夹中名为 fileName 的文件 */
	public static File getFile(String fileName, Context context) {
		return new File(getDir(context), fileName);
	}

	/** 把图片以 PNG 保存为 name.png */
	public static void saveBitmap(Bitmap bitmap, String name, Context context) {
		if (bitmap == null) {
			return;
		}
		FileOutputStream out = null;
		try {
			// FileOutputStream replaces any existing file of that name; the quality 100 is ignored
			// for PNG, which is lossless.
			out = new FileOutputStream(getFile(name + ".png", context));
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			out.flush();
		} catch (IOException e) {
			LogUtil.e(TAG, "保存图片失败", e);
		} finally {
			if (out != null) {
				try {
					out.close();
				} catch (IOException e) {
					LogUtil.ePrint(e);
				}
			}
		}
	}
}

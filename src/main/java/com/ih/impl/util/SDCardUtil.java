/*
 * Caches bitmaps as full-quality JPEG files named by the MD5 hex of their URL and loads them back.
 * Saving goes to a folder on external storage named after the last segment of the package name, or
 * to the app cache directory when external storage is not mounted; before an external write the
 * folder is created if needed and emptied when free space falls below 20 MB. Loading looks only in
 * the external folder and refreshes the file's modified time before decoding.
 */
package com.ih.impl.util;

import com.sellatec.citywallet.util.LogUtil;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.os.StatFs;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.security.MessageDigest;

/**
 * <p>
 * 用于缓存图片bitmap到SD卡中
 * </p>
 * 
 */
public class SDCardUtil {
	private static final String TAG = SDCardUtil.class.getSimpleName();
	private static final long MB = 1024 * 1024;
	private static final long KB = 1024;
	private static final long BYTE = 1;
	private static final long PIC_CACHE_SIZE = 20 * MB;
	private static final long PIC_CACHE_COUNT = Long.MAX_VALUE;

	/**
	 * <p>
	 * 把bitmap保存到SD卡缓存中，没有SD卡时保存到应用缓存目录
	 * </p>
	 * 
	 * @param picUrl
	 *            图片的URL，用于生成文件名
	 * @return 参数无效或缓存目录不可用时返回false
	 */
	public static boolean savePicToSd(Context context, Bitmap bm, String picUrl) {
		if (bm == null || picUrl == null || "".equals(picUrl)) {
			return false;
		}
		boolean result = false;
		String filename = convertUrlToFileName(picUrl);

		File file;
		// Without mounted external storage the file goes to the cache directory with none of the
		// folder checks or cleanup below.
		if (!checkSDCard()) {
			file = new File(context.getCacheDir(), filename);
		} else {
			String picPath = getPicRootPath(context);
			file = new File(picPath, filename);
			boolean checkPicPathResult = checkPicPath(picPath);
			if (!checkPicPathResult) {
				return result;
			} else {
				File picFilePath = new File(picPath);
				long count=fileCount(picFilePath);
				if (PIC_CACHE_COUNT < count) {
					cleanFolder(picFilePath);
				}
				// PIC_CACHE_SIZE is 20 * 1024 * 1024 = 20,971,520 bytes; when less than that is
				// free the whole folder is emptied, not just some files.
				if (PIC_CACHE_SIZE > getFreeSpaceOnSd()) {
					cleanFolder(picFilePath);
				}
			}
		}

		OutputStream outStream = null;
		try {
			outStream = new FileOutputStream(file);
			bm.compress(Bitmap.CompressFormat.JPEG, 100, outStream);
			outStream.flush();
		} catch (Throwable e) {
			LogUtil.e(TAG, e.getMessage(), e);
		} finally {
			closeOutputStream(outStream);
		}
		// Errors while writing are only logged, so true is returned whenever this point is
		// reached.
		result = true;
		return result;
	}

	/**
	 * <p>
	 * 检测SD卡的状态
	 * </p>
	 * 
	 * @return 布尔类型，检测的结果
	 */
	private static boolean checkSDCard() {
		return Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED);
	}

	/**
	 * <p>
	 * 获取SD卡上的图片缓存根目录，以包名最后一段命名
	 * </p>
	 */
	public static String getPicRootPath(Context context) {
		String packagename = context.getPackageName();
		int pos = context.getPackageName().lastIndexOf(".");
		// For example, a package a.b.demo gives <external root>/demo; a name without a dot has
		// lastIndexOf -1, so the whole name is used.
		return Environment.getExternalStorageDirectory().getPath()+ File.separator + packagename.substring(pos + 1);
	}

	/**
	 * <p>
	 * 获取sd的空闲空间
	 * </p>
	 * 
	 * @return 空闲空间 单位byte
	 * */
	@SuppressWarnings("deprecation")
	private static int getFreeSpaceOnSd() {
		StatFs stat = new StatFs(Environment.getExternalStorageDirectory()
				.getPath());
		// Free bytes are available blocks times block size; casting the double to int saturates,
		// so more than 2,147,483,647 bytes reads as that maximum, which still exceeds the 20 MB
		// limit.
		double sdFreeMB = ((double) stat.getAvailableBlocks() * (double) stat
				.getBlockSize());
		return (int) sdFreeMB;
	}

	/**
	 * <p>
	 * 把网络文件的url值为图片取个文件名，这里用的是md5
	 * </p>
	 * 
	 * @param picUrl
	 *            图片路径地址
	 * @return 图片md5值
	 */
	private static String convertUrlToFileName(String picUrl) {
		return getMD5(picUrl);
	}

	/**
	 * <p>
	 * 把图片的路径地址进行md5的处理。
	 * </p>
	 * 
	 * @param value
	 *            图片路径地址
	 * @return md5值
	 */
	private static String getMD5(String value) {
		String result = null;
		// An empty value, or any failure while hashing, leaves the result null.
		if (!"".equals(value)) {
			try {
				MessageDigest md = MessageDigest.getInstance("MD5");
				md.update(value.getBytes("UTF-8"));
				result = toHexString(md.digest());
			} catch (Throwable e) {
			}
		}
		return result;
	}

	/**
	 * <p>
	 * 把byte类型的数字转化为16进制的字符串
	 * </p>
	 * 
	 * @param bytes
	 *            数字byte数组
	 * @return 16进制的字符串
	 */
	private static String toHexString(byte[] bytes) {
		StringBuffer sb = new StringBuffer(bytes.length * 2);
		for (int i = 0; i < bytes.length; i++) {
			// Masking before the shift drops the sign bits of negative bytes, e.g. 0xAB gives
			// digits a and b; a 16-byte MD5 digest becomes 32 hex characters.
			sb.append(Character.forDigit((bytes[i] & 0xf0) >> 4, 16));
			sb.append(Character.forDigit((bytes[i] & 0x0f), 16));
		}
		return sb.toString();
	}

	/**
	 * <p>
	 * 通过传入的URL进行具体的图片组织路径名称
	 * </p>
	 * 
	 * @param picUrl
	 *            加载图片的URL
	 * @return 图片的路径名称
	 */
	private static String getPicPath(String picUrl, Context con)
			throws Throwable {
		return new StringBuilder(getPicRootPath(con)).append(File.separator).append(
				convertUrlToFileName(picUrl)).toString();
	}

	/**
	 * <p>
	 * 用于检测图片的路径，当图片路径不存在时进行图片路径的创建
	 * </p>
	 * 
	 * @param picPath
	 *            要检测的图片路径
	 */
	private static boolean checkPicPath(String picPath) {
		File file = new File(picPath);
		if (!file.exists()) {
			// The mkdirs result is not checked; the existence test below decides the return value.
			file.mkdirs();
		}
		return file.exists();
	}

	/**
	 * <p>
	 * 检测SD卡图片是否存在
	 * </p>
	 * 
	 * @param picPath
	 *            图片路径
	 * @return true：存在 false：不存在
	 */
	private static boolean checkPicExists(String picPath) {
		File file = new File(picPath);
		return file.exists();
	}

	/**
	 * <p>
	 * 更新SD卡中的图片的存在时间
	 * </p>
	 * 
	 * @param filePath
	 *            图片的路径
	 */
	private static void updateFileTime(String filePath) {
		File file = new File(filePath);
		long newModifiedTime = System.currentTimeMillis();
		// Each read sets the file's modified time to now; nothing in this class reads that time
		// back.
		file.setLastModified(newModifiedTime);
	}

	/**
	 * <p>
	 * 取得SD卡中的文件数量
	 * </p>
	 * 
	 * @param f
	 *            要获取数量的文件夹
	 * @return 文件的数量
	 */
	private static long fileCount(File f) {
		if (!f.exists() || !f.isDirectory()) {
			return 0;
		}
		String[] fileList = f.list();
		return fileList.length;
	}

	/**
	 * <p>
	 * 清空SD卡的存放缓存图片的文件夹
	 * </p>
	 * 
	 * @param f
	 *            要清空图片的路径
	 */
	private static void cleanFolder(File f) {
		if (!f.exists() || !f.isDirectory()) {
			return;
		}
		File[] files = f.listFiles();
		// Only direct children are deleted; File.delete fails on a non-empty subdirectory.
		for (File file : files) {
			file.delete();
		}
	}

	/**
	 * <p>
	 * 利用SD卡进行获取图片的操作
	 * </p>
	 * 
	 * @param picUrl
	 *            图片路径地址
	 * @return 返回获取的bitmap图片
	 */
	public static Bitmap getPicToSd(String picUrl, Context con) {
		Bitmap bitmap = null;
		try {
			// Null is returned when external storage is not mounted, the URL is null or empty, the
			// file is absent, or BitmapFactory cannot decode it; files saved to the cache
			// directory are not looked up here.
			if ((checkSDCard()) && (picUrl != null) && (!"".equals(picUrl))) {
				String picPath = getPicPath(picUrl, con);
				if (checkPicExists(picPath)) {
					updateFileTime(picPath);
					bitmap = BitmapFactory.decodeFile(picPath);
				}
			}
		} catch (Throwable e) {
			LogUtil.e(TAG, e.getMessage(), e);
		}
		return bitmap;
	}

	/**
	 * <p>
	 * 关闭输出流通道
	 * </p>
	 */
	public static void closeOutputStream(OutputStream os) {
		try {
			if (os != null) {
				os.close();
			}
		} catch (Throwable e) {
			LogUtil.e(TAG, e.getMessage(), e);
		}
	}

}

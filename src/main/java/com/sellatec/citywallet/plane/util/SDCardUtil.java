package com.sellatec.citywallet.plane.util;

import android.os.Environment;
import android.os.StatFs;

import com.sellatec.citywallet.util.LogUtil;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;

public class SDCardUtil {

	static final String TAG = "SDCardUtil";

	private static final String dataDir = "/judian/";

	/**
	 * 判断 sd card 是否可用
	 * 
	 * @return 返回是否可用
	 */
	public static boolean isSDCardExist() {
		boolean isMount = Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED);
		return isMount;
	}

	/**
	 * 得到 sd card 的当前目录
	 * 
	 * @return 返回当前目录 返回null表示sd card不可用
	 */
	private static String getSDCardDir() {

		if (!isSDCardExist()) {
			return null;
		}

		File dir = Environment.getExternalStorageDirectory();

		String sdcardDir = dir.getAbsolutePath();
		StatFs statFs = new StatFs(sdcardDir);

		// avail：可用的块数
		long avail = statFs.getAvailableBlocks();

		// 可用块数不足100时返回null
		if (avail < 100) {
			return null;
		}

		return sdcardDir;

	}

	/**
	 * 得到当前sd card的当前file对象
	 * 
	 * @param fName
	 *            要读或者要写的文件名
	 * @return 返回null 表示sd card不可用
	 */
	public static File getFileDir(String fName) {
		File fileDir = null;
		try {
			if (!isSDCardExist()) {
				return null;
			}

			String sdDir = getSDCardDir();

			// If getSDCardDir returned null for low space, this builds a path starting with
			// "null/judian/".
			sdDir += dataDir;

			fileDir = new File(sdDir);

			// 如果目录不存在就创建目录
			if (!fileDir.exists()) {
				fileDir.mkdirs();
			}

			if (fileDir != null) {
				sdDir += fName;
				fileDir = new File(sdDir);
			}

			if (!fileDir.exists()) {
				// 在指定的文件夹中创建文件
				fileDir.createNewFile();
				LogUtil.i(TAG, fileDir.toString());
				// The new file is restricted so only the owner can read and write it.
				Runtime.getRuntime().exec("chmod 600 " + sdDir);
			}
			
			LogUtil.d(TAG, "SDCard:write to file:" + fileDir.toString());
		} catch (Exception e) {
			e.printStackTrace();
		}
		// A failure partway through returns the last File built, which may be the directory or a
		// file that does not exist.
		return fileDir;
	}

	/**
	 * read data from file
	 * 
	 * @param fileName
	 *            file to read from
	 * @return return the String data
	 * @throws Exception
	 */
	public static String readData(File fileName) throws Exception {
		String jsondata = "";
		BufferedReader reader = null;
		try {
			if (!StringUtils.isNull(fileName)) {
				try {
					reader = new BufferedReader(new InputStreamReader(
							new FileInputStream(fileName)));
				} catch (Exception e) {
					e.printStackTrace();
					throw e;
				}

				try {
					StringBuffer jsonStr = new StringBuffer();
					
					// Line breaks are dropped when joining lines, which is fine for single-line
					// JSON but merges multi-line text.
					while (reader != null) {
						String tagStr = reader.readLine();
						if (tagStr == null) {
							break;
						}
						jsonStr.append(tagStr);
					}
					jsondata = jsonStr.toString();
				} catch (Exception e) {
					e.printStackTrace();
					throw e;
				}
				return jsondata;
			} else {
				// A null file reads as "" rather than throwing.
				return "";
			}
		} finally {
			try {
				if (reader != null) {
					reader.close();
				}
			} catch (Exception e) {
				throw e;
			}

		}
	}

	/**
	 * write data to file
	 * 
	 * @param data
	 *            to write
	 * @param fileName
	 *            file to write to
	 * @throws Exception
	 */
	public static void writeData(String data, File fileName) throws Exception {
		BufferedWriter writer = null;
		try {
			// Null file or null data writes nothing and leaves any existing content.
			if (!StringUtils.isNull(fileName) && !StringUtils.isNull(data)) {
				try {
					// PrintWriter truncates the file, so each write replaces the whole content.
					writer = new BufferedWriter(new PrintWriter(fileName));
				} catch (Exception e) {
					e.printStackTrace();
					throw e;
				}

				try {
					writer.write(data);
					writer.flush();
				} catch (Exception e) {
					e.printStackTrace();
					throw e;
				}
			}
		} finally {
			try {
				if (writer != null) {
					writer.close();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}

	/**
	 * 判断文件是否存在
	 * 
	 * @return 文件存在返回true，否则返回false
	 */
	public static boolean isFileExist(String fName) {
		File fileDir = null;
		if (!isSDCardExist()) {
			return false;
		}
		String sdDir = getSDCardDir();
		sdDir += dataDir;
		fileDir = new File(sdDir);

		// 如果目录不存在就返回false
		if (!fileDir.exists()) {
			return false;
		}

		if (fileDir != null) {
			sdDir += fName;
			fileDir = new File(sdDir);

			// 判断指定路径文件是否存在
			if (fileDir.exists()) {
				return true;
			}
		}
		return false;

	}

	/**
	 * 写入数据
	 * 
	 * @param data
	 *            写入数据
	 * @param file
	 *            文件名
	 */
	public static void writeSDCardData(String data, String file) {
		if (isSDCardExist()) {
			try {
				File fil = getFileDir(file);
				// Errors, including a null file from getFileDir, are only printed, so a failed
				// write goes unnoticed by the caller.
				writeData(data, fil);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 读取SdCard数据
	 * 
	 * @param fileDir
	 *            文件目录
	 * @return 读出所有数据
	 * @throws Exception
	 *             抛出的异常 调用时在try{}catch(){}中处理
	 */
	public static String readSDCardData(String fileDir) throws Exception {
		String resData = "";
		try {
			File filDir = getFileDir(fileDir);
			// Creates an empty file if it is missing, so a first read returns "".
			resData = readData(filDir);

		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		}
		return resData;
	}
}

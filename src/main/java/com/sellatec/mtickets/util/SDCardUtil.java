/*
 * Stores and reads text files in a fixed folder on external storage. getFileDir builds the path
 * from the storage root, the folder name and the file name, and creates the folder and the file
 * when they are missing. readData and writeData stream a whole file's content. writeSDCardData and
 * readSDCardData chain getFileDir with these helpers. Reading joins lines without separators, so
 * line breaks are lost.
 */
package com.sellatec.mtickets.util;

import android.os.Environment;
import android.os.StatFs;

import com.sellatec.citywallet.util.LogUtil;
import com.sellatec.citywallet.util.StringUtils;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;

/**
 * 读写SD卡工具类
 */
public class SDCardUtil 
{
	static final String TAG = "SDCardUtil";
	/**
	 * Slashes on both ends let storage root + dataDir + file name join into a full path.
	 */
	private static final String dataDir = "/judian/"; // 存放文件夹
	
	/**
	 * 判断SD卡是否挂载
	 * @return
	 */
	public static boolean isSDCardExist()
	{
		return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
	}  
	
	/**
	 * 获取SDCard的目录路径功能
	 * @return
	 */
	private static String getSDCardDir()
	{	
		// Returns null when storage is not mounted or when fewer than 100 free blocks remain.
		if(!isSDCardExist()){
			return null;
		}
		File file = Environment.getExternalStorageDirectory();
		String dir = file.getAbsolutePath();
		StatFs st = new StatFs(dir);
		//空间不足
		if(st.getAvailableBlocks() < 100){
			return null;
		}
		return dir;
	}
    
	/***
	 * 获取文件的方法，如果文件不存在，并创建一个
	 * @param fName 存放的文件名
	 * @return
	 */
	public static File getFileDir(String fName)
	{
		File file = null;
		try {
			// Returns null only when storage is unmounted. Other failures are printed, and the
			// File built so far, which may not exist, is returned.
			if (!isSDCardExist()) {
				return null;
			}
			String path = getSDCardDir()+dataDir;
			File dirfile = new File(path);
			if (!dirfile.exists()) {
				dirfile.mkdirs();
			}
			if (dirfile != null) {
				path = path + fName;
				file = new File(path);
			}
			// Only a newly created file gets the permission change below; files that already exist
			// keep their current mode.
			if (!file.exists()){
				file.createNewFile();
				LogUtil.i(TAG,file.toString());
				// Makes the new file readable and writable by its owner only; exec starts the
				// process without waiting for it.
				String command = "chmod 600 " + path;
	            Runtime runtime = Runtime.getRuntime();
		            runtime.exec(command);
			}
			LogUtil.d(TAG,"SDCard:write to file:"+file.toString());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return file;
	}
    
	/**
	 * 读取字符串
	 * @param fileName
	 * @return
	 * @throws Exception
	 */
	public static  String readData(File fileName) throws Exception {
		String jsondata = "";
		BufferedReader br = null;
		try {
			if (StringUtils.isNull(fileName)){
				return "";
			}
			br = new BufferedReader(new InputStreamReader(new FileInputStream(fileName)));
			StringBuffer sbf = new StringBuffer();
			String data = "";
			// Lines are appended with no separator, so a file holding "a", a newline and "b" reads
			// back as "ab". An empty file returns "".
			while (br != null && ((data = br.readLine()) != null)) {
				sbf.append(data);
			}
			jsondata = sbf.toString();
		} catch (Exception e) {
			e.printStackTrace();
			// The stack trace is printed before rethrowing, so the caller still sees the failure.
			throw e;
		} finally {
			if (br != null) {
				try {
					br.close();
				} catch (Exception e) {
					throw e;
				}				
			}
		}
		return jsondata;
	}   
	
	/**
	 * 写数据
	 * @param data
	 * @param fileName
	 * @throws Exception
	 */
	public static void writeData(String data,File fileName) throws Exception {
		BufferedWriter bw = null;
		try {
			if(StringUtils.isNull(fileName)||StringUtils.isNull(data)){
				return ;
			}
			// PrintWriter on a File truncates any existing content, so each call replaces the
			// whole file rather than appending.
			bw = new BufferedWriter(new PrintWriter(fileName));
			bw.write(data);
			// Flushes before the finally block closes the writer; a failure while closing is only
			// printed.
			bw.flush();
		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		} finally {
			if (bw != null) {
				try {
					bw.close();
				} catch (Exception e) {
					e.printStackTrace();
				}				
			}
		}
		
	}
	
	/**
	 * 判断文件是否存在
	 * @param fileName
	 * @return
	 */
	public static boolean isFileExist(String fileName){
		// Checks the same path that getFileDir would use, but never creates the folder or the
		// file.
		if (!isSDCardExist()) {
			return false;
		}
		String path = getSDCardDir()+dataDir;
		File dirfile = new File(path);
		if (!dirfile.exists()) {
			return false;
		}
		File file = null;
		if (dirfile != null) {
			path = path + fileName;
			file = new File(path);
		}
		return file.exists();
	}
	
	/***
	 * 往SD卡里写数据
	 * @param data
	 * @param fName
	 */
    public static void writeSDCardData(String data,String fName)
    {
    	// Exceptions are printed and swallowed, so callers can't tell whether the write succeeded.
    	if (!isSDCardExist()) {
			return;
		}
		try {
			File sdDir = null;
			sdDir = getFileDir(fName);
			writeData(data,sdDir);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return;
    }	
    
    /***
     * 读出SD卡数据
     * @param fName
     * @return
     * @throws Exception
     */
    public static String readSDCardData(String fName)throws Exception
    {
    	// getFileDir creates a missing file first, so reading a new name returns "" instead of
    	// failing.
    	try {
			File sdDir = null;
			sdDir = getFileDir(fName);
			return readData(sdDir);
		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		}
    }
    
	
}

/*
 * Stores and reads whole text files in a fixed "/judian/" directory under the external storage
 * root. writeSDCardData and readSDCardData resolve a name through getFileDir, then pass the
 * resulting File to writeData or readData. getFileDir checks that storage is mounted and creates
 * the directory and, if missing, an empty owner-only file. isFileExist checks the same path
 * without creating anything. getSDCardDir returns null when storage is unmounted or free space is
 * below its block threshold.
 */
package com.ih.plane.util;

import com.sellatec.citywallet.util.LogUtil;

import android.os.Environment;
import android.os.StatFs;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;

public class SDCardUtil {
	
    /** 相当于日志的TAG */
	static final String TAG = "SDCardUtil";
	
	/** 设定相对路径 */
	private static final String dataDir = "/judian/";		

	/**
	 * 判断SDCard是否存在[当没有外挂SD卡时，内置ROM也被识别为存在sd卡]
	 * @return
	 */
	public static boolean isSDCardExist(){
		return Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED);
	}
	
	
	/**
	 * 获取SD卡根目录
	 * @return
	 */
	private static String getSDCardDir(){
		// A null result means no usable storage: either it is unmounted here, or there is too
		// little free space below.
		if(!isSDCardExist()){
			return null;
		}
		File sDir = Environment.getExternalStorageDirectory();
		String root = sDir.getAbsolutePath();  
		//获得RootDir根目录，这里只读取了外部SD卡……
	    StatFs sf = new StatFs(root);
	    // This counts free blocks, not bytes, so the threshold scales with block size: at
	    // 4096-byte blocks, 100 blocks is 409,600 bytes.
	    long bSize = sf.getAvailableBlocks();
	    
		if (bSize<100){//没有足够空间
			root=null;
		}
		return root;
	}

	 /**
     * 在SD卡上创建文件
     *
     * @param fName
     * @return
     */
    public static File getFileDir(String fName) {
        File file = null;
        try {
            if(!isSDCardExist()) {
                return file ;
            }
            String sPath = getSDCardDir() + dataDir;//sd卡上目录
            File dirfile = new File(sPath);		
            if (!dirfile.exists()){//如果不存在SD卡上目录,就自动创建该目录
                dirfile.mkdirs();
            }
            if (dirfile != null) {		
                sPath = sPath + fName;	//自动完善全路径
                file = new File(sPath);
            }

           // 文件不存在时创建该文件并设置权限
            if (!file.exists()) {
                file.createNewFile();
                LogUtil.i(TAG, file.toString());
                // Mode 600 limits the file to owner read and write; exec starts a separate
                // process, and its result is not awaited.
                Runtime.getRuntime().exec("chmod 600 " + sPath);
            }

       LogUtil.d(TAG, "SDCard:write to file:" + file.toString());		

        } catch (Exception e) {
            e.printStackTrace();
        }
        return file;
    }
	
    
    /**
	 * 读取文件数据
	 * @param fileName
	 * @return
	 * @throws Exception
	 */
	public static String readData(File fileName) throws Exception {

		BufferedReader reader = null;
		try {
			// Only a null File returns ""; a missing file reaches FileInputStream, and that
			// exception is rethrown.
			if (StringUtils.isNull(fileName)) {
				return "";
			}
			reader = new BufferedReader(new InputStreamReader(
					new FileInputStream(fileName)));
			StringBuffer sbf = new StringBuffer();
			String data;
			// readLine strips line terminators and nothing re-adds them, so a file holding "a\nb"
			// comes back as "ab".
			while (reader != null) {
				data = reader.readLine();
				if (data == null) {
					break;
				}
				sbf.append(data);
			}
			return sbf.toString();
		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		} finally {
			if (reader != null) {
				try {
					reader.close();
				} catch (Exception e) {
					throw e;
				}
			}
		}
	}
	
	/**
	 * 写入数据
	 * @param data
	 * @param fileName
	 * @throws Exception
	 */
	public static void writeData(String data, File fileName) throws Exception {

		BufferedWriter out = null;
		try {
			// The String check skips writing for null, "", "null" or a single space, leaving the
			// file unchanged.
			if (StringUtils.isNull(fileName) || StringUtils.isNull(data)) {
				return;
			}
			// PrintWriter(File) truncates an existing file, so each call replaces the whole
			// content rather than appending.
			out = new BufferedWriter(new PrintWriter(fileName));
			out.write(data);
			out.flush();
		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		} finally {
			if (out != null) {
				try {
					out.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}
	
	
	/**
     * 判断文件是否存在
     * @param fileName 文件名
     * @return
     */
    public static boolean isFileExist(String fileName) {	// 判断文件是否在正常路径下的SDcard,如果存在文件返回true;否则,返回false.
        boolean bl = false;
        if (isSDCardExist()){	
            File file = null;
            // This is the same path getFileDir builds, but nothing is created, so a missing
            // directory or file simply yields false.
            String sPath = getSDCardDir() + dataDir;
            File dirfile = new File(sPath);		
            if (dirfile.exists()){
                if (dirfile != null) {		
                    sPath = sPath + fileName;	//自动完善全路径
                    file = new File(sPath);
                }
                if(file.exists()) {
                    bl = true;
                }
            }
        }
        return bl;
    }

	
	/**
     * 写入SDCard
     *
     * @param Message
     * @param fName
     */
    public static void writeSDCardData(String Message, String fName) {
    	 // Errors are printed and swallowed, so callers cannot tell whether the write happened.
    	 try {
    		 if(isSDCardExist()) {
				//写数据
				 File file = getFileDir(fName);
				 writeData(Message, file);
			}
		} catch (Exception e) {
			e.printStackTrace();
    	}
    }
	
	
    /**
     * 读取SDCard
     * 
     * @param fName
     * @return
     * @throws Exception
     */
    public static String readSDCardData(String fName) throws Exception {
    	String jsondata = null;
        try {
        	//读数据
        	File file = getFileDir(fName);
            jsondata = readData(file);
		} catch (Exception e) {
            e.printStackTrace();
            throw e;
		}
       return jsondata;
    }
}

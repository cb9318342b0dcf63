/*
 * Reports whether external storage is mounted, using the same check as SDCardUtil.isSDCardExist.
 */
package com.sellatec.mtickets.util;

import android.os.Environment;

public class Tools {

	/**
	 * 判断sdcard是否被挂载
	 * @return
	 */
	public static boolean hasSdcard(){
		return Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED);
	}
	
	
	
}

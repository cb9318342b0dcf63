/*
 * Turns the app's working folders into static absolute paths and creates them. With mounted
 * external storage they go under a JLBANK_S2 folder; otherwise the app's internal files and cache
 * directories are used. init must run before the paths are read or clear is called.
 */
package com.sellatec.citywallet.act.core;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public final class GlbsDirectory {

    private static String DIR_ROOT;
	private static String DIR_GLBS;
	public static String DIR_CACHE;
	public static String DIR_ERROR_LOG;
	public static String DIR_CACHE_RedPackage_Image;
	
	public static void init(final Context context) {
	    DIR_GLBS = "/JLBANK_S2";
	    DIR_CACHE = "/cache";
	    DIR_ERROR_LOG = "/log/";
	    DIR_CACHE_RedPackage_Image = "/RedPackageImage/";
	    
	    File dir;
	    
	    if(Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED)) {
	        DIR_ROOT = Environment.getExternalStorageDirectory().getAbsolutePath();
	        // Example: with an external root of /mnt/sd, DIR_GLBS becomes /mnt/sd/JLBANK_S2 and
	        // DIR_CACHE becomes /mnt/sd/JLBANK_S2/cache. mkdir creates only one level, so the
	        // parent is made first.
	        DIR_GLBS = new StringBuilder(DIR_ROOT).append(DIR_GLBS).toString();
            File rootDir = new File(DIR_GLBS);
            if (!rootDir.exists()) {
                rootDir.mkdir();
            }
	        DIR_CACHE = new StringBuilder(DIR_GLBS).append(DIR_CACHE).toString();
	        dir = new File(DIR_CACHE);
	        if (!dir.exists()) {
	            dir.mkdir();
	        }
	    }else{
	    	// Without external storage a toast is shown, which relies on
	    	// GlbsActivity.GLOBAL_CONTEXT being set.
	    	GlbsToast.toastFromUiThread("SD卡不存在");
	        dir = context.getFilesDir();
	        if (!dir.exists()) {
	            dir.mkdir();
	        }
	        DIR_GLBS = DIR_ROOT = dir.getAbsolutePath();
	        
	        dir = context.getCacheDir();
	        if (!dir.exists()) {
	            dir.mkdir();
	        }
	        DIR_CACHE = dir.getAbsolutePath();
	    }
	    // The log and image folders are derived last so that they sit under whichever root and
	    // cache were chosen.
	    DIR_ERROR_LOG = new StringBuilder(DIR_GLBS).append(DIR_ERROR_LOG).toString();
	    dir = new File(DIR_ERROR_LOG);
	    if (!dir.exists()) {
	    	dir.mkdir();
	    }
	    
	    DIR_CACHE_RedPackage_Image = new StringBuilder(DIR_CACHE).append(DIR_CACHE_RedPackage_Image).toString();
	    dir = new File(DIR_CACHE_RedPackage_Image);
	    if (!dir.exists()) {
	    	dir.mkdir();
	    }
	}
	
	public static void clear() {
	    clearDir(new File(DIR_CACHE));
	}
	
	/**
	 * Deletes only the direct children. A subfolder such as the red-package image folder is
	 * removed only if it is already empty.
	 */
	private static void clearDir(File dir) {
	    if (!dir.exists()) {
	        return;
	    }
	    
	    final File[] files = dir.listFiles();
	    if (files == null) {
	        return;
	    }
	    
	    int len = files.length;
	    for (int i = 0; i < len; i ++) {
            files[i].delete();
        }
	}
}

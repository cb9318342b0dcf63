/* Stand-in for xUtils' LogUtils (no registry serves xUtils): logs through android.util.Log. */
package com.lidroid.xutils.util;

import android.util.Log;

public class LogUtils {
    /**
     * This tag is fixed, while xUtils builds it from the calling class.
     */
    private static final String TAG = "xUtils";

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void e(String msg, Throwable tr) {
        Log.e(TAG, String.valueOf(msg), tr);
    }
}

/*
 * Routes every log call through one static switch, logIsOpen: when it is false each method returns
 * without writing anything. Each message goes through String.valueOf, so a null msg is logged as
 * the text null.
 */
package com.sellatec.citywallet.util;

import android.util.Log;

/**
 * 日志工具：logIsOpen 为 false 时不输出日志
 */
public class LogUtil {

	/** 是否输出日志 */
	public static boolean logIsOpen = true;

	public static void i(String tag, String msg) {
		if (logIsOpen)
			Log.i(tag, String.valueOf(msg));
	}

	public static void d(String tag, String msg) {
		if (logIsOpen)
			Log.d(tag, String.valueOf(msg));
	}

	public static void v(String tag, String msg) {
		if (logIsOpen)
			Log.v(tag, String.valueOf(msg));
	}

	public static void w(String tag, String msg) {
		if (logIsOpen)
			Log.w(tag, String.valueOf(msg));
	}

	public static void e(String tag, String msg) {
		if (logIsOpen)
			Log.e(tag, String.valueOf(msg));
	}

	public static void e(String tag, String msg, Throwable tr) {
		if (logIsOpen)
			Log.e(tag, String.valueOf(msg), tr);
	}

	/** 打印异常堆栈 */
	public static void ePrint(Throwable e) {
		// Prints through printStackTrace, so the trace goes to standard error, not to Log.
		if (logIsOpen && e != null)
			e.printStackTrace();
	}
}

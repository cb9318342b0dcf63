/*
 * Handles uncaught thread exceptions by bringing up the home screen, logging the thread and
 * throwable, and writing the stack trace to a timestamped .err file. Afterwards it passes the
 * exception on to whichever default handler existed when this object was created.
 */
package com.ih.cbswallet.act.core;

import android.content.Intent;

import com.sellatec.citywallet.act.core.GlbsActivity;
import com.sellatec.citywallet.act.core.GlbsDirectory;
import com.sellatec.citywallet.util.LogUtil;
import com.sellatec.citywallet.zhang_yin_act.AppHomeAct;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 未捕获异常处理类
 */
public final class UncaughtExHandler implements Thread.UncaughtExceptionHandler {
	private final Thread.UncaughtExceptionHandler mDefaultUncaughtExceptionHandler;

	public UncaughtExHandler() {
		// Holds the default handler from when this object was created; it is called last so its
		// own handling still runs.
		mDefaultUncaughtExceptionHandler = Thread
				.getDefaultUncaughtExceptionHandler();
	}

	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		//启动主界面
		Intent intent = new Intent(GlbsActivity.GLOBAL_CONTEXT, AppHomeAct.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		GlbsActivity.GLOBAL_CONTEXT.startActivity(intent);
		//记录错误
		LogUtil.v("GLBS.error", "===============> 重大BUG！！！ <===============");
		String s = "ThreadName=" + thread.getName() + ", ThreadId="
				+ thread.getId();
		LogUtil.e("GLBS.error", s, ex);
		// kk gives hours 1 to 24, and the name has one-second precision, so two crashes within the
		// same second use the same file name.
		final String format = "yyyyMMdd-kkmmss";
		final String DATE = new SimpleDateFormat(format).format(new Date());
		final String filename = DATE + ".err";
		// 将错误日志记录到文件
		PrintWriter out;
		// Failures while creating the directory or writing the file are swallowed, so the previous
		// handler below is still reached.
		try {
			File logDir = new File(GlbsDirectory.DIR_ERROR_LOG);
			if (!logDir.exists()) {
				logDir.mkdirs();
			}
			out = new PrintWriter(new OutputStreamWriter(
					new BufferedOutputStream(new FileOutputStream( GlbsDirectory.DIR_ERROR_LOG  + filename), 1024),
					"utf-8"), true);
			ex.printStackTrace(out);
		} catch (Throwable ee) {
		}
		if (mDefaultUncaughtExceptionHandler != null) {
			mDefaultUncaughtExceptionHandler.uncaughtException(thread, ex);
		}
	}
}

/*
 * Crash handler installed by GlbsInit. It logs the thread and the error, writes the stack trace to
 * a timestamped .err file in GlbsDirectory.DIR_ERROR_LOG, then passes the error to the handler
 * that was the default before it.
 */
package com.sellatec.citywallet.act.core;

import com.sellatec.citywallet.util.LogUtil;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class UncaughtExHandler implements Thread.UncaughtExceptionHandler {

    private final Thread.UncaughtExceptionHandler mDefaultUncaughtExceptionHandler;
    
    /**
     * The previous default handler is captured and called after the error is logged, so the
     * process gets the default crash handling.
     */
    public UncaughtExHandler() {
        mDefaultUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
    }
    
	@Override
	public void uncaughtException(final Thread currentThread, final Throwable error) {
		LogUtil.v("JLBANK_S2.error", "===============> 重大BUG！！！ <===============");
		
		final String info = new StringBuilder("ThreadName=").append(currentThread.getName())
				.append(", ThreadId=").append(currentThread.getId())
				.toString();
		LogUtil.e("JLBANK_S2.error", info, error);
		
		// The pattern yyyyMMdd-kkmmss names one file per second. kk is the hour from 1 to 24, so
		// midnight shows as 24.
		final String date = new SimpleDateFormat("yyyyMMdd-kkmmss").format(new Date());
		final String filename = new StringBuilder(date).append(".err").toString();
		// Any failure while writing, including a log path not yet set by GlbsDirectory.init, is
		// swallowed so that the previous handler below still runs.
		try {
			File dir = new File(GlbsDirectory.DIR_ERROR_LOG);
			if (!dir.exists()) {
				dir.mkdirs();
			}
			// Autoflush is on, so the lines printStackTrace writes reach the file as they are
			// printed.
			error.printStackTrace(new PrintWriter(
					new OutputStreamWriter(
							new BufferedOutputStream(
									new FileOutputStream(
										new StringBuilder(GlbsDirectory.DIR_ERROR_LOG)
											.append(filename)
											.toString()
									), 1024
							), "utf-8"
					), true
			));
		} catch (Throwable t) {
			// ignored
		}
		if (mDefaultUncaughtExceptionHandler != null) {
			mDefaultUncaughtExceptionHandler.uncaughtException(currentThread, error);
		}
	}
}

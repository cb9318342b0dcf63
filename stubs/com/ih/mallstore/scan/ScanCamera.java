// Stand-in for the phone camera and the barcode decoder behind the mall's scanner
// (com.ih.mallstore.act.Mallstore_CaptureActivity). There is no camera here, so no picture is ever
// decoded; a test may hand over the code the next opened scanner "reads" with setNextCode(code).
package com.ih.mallstore.scan;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class ScanCamera {

	/** 解码结果回调 */
	public interface DecodeCallback {
		public void onDecoded(String text);
	}

	private static String nextCode;
	private static boolean opened = false;

	private ScanCamera() {
	}

	/** 下一次打开扫描时“读到”的内容（测试用） */
	public static void setNextCode(String code) {
		nextCode = code;
	}

	/** 打开摄像头开始扫描；读到内容时在主线程回调 */
	public static boolean open(Context context, final DecodeCallback callback) {
		opened = true;
		if (nextCode != null) {
			final String code = nextCode;
			nextCode = null;
			new Handler(Looper.getMainLooper()).post(new Runnable() {
				@Override
				public void run() {
					if (opened) {
						callback.onDecoded(code);
					}
				}
			});
		}
		return true;
	}

	/** 关闭摄像头 */
	public static void close() {
		opened = false;
	}
}

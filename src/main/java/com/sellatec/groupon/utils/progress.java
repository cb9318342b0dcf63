/*
 * Builds a CustomProgressDialogForXF with the given message but does not show it.
 */
package com.sellatec.groupon.utils;

import android.content.Context;

public class progress {

	// 自定义进度框
	public static CustomProgressDialogForXF getProgressDialog(Context con, String msg) {
		CustomProgressDialogForXF dialog = new CustomProgressDialogForXF(con, msg);
		return dialog;
	}
}

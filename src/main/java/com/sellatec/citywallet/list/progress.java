/*
 * Creates, without showing it, a CustomProgressDialog for the given context and message, with true
 * as its third argument.
 */
package com.sellatec.citywallet.list;

import android.content.Context;

import com.sellatec.citywallet.util.CustomProgressDialog;

/**
 * 加载进度条
 * 
 * 
 */
public class progress {

	/**
	 * 获取进度条
	 */
	public static CustomProgressDialog getProgressDialog(Context con, String msg) {
		CustomProgressDialog dialog = new CustomProgressDialog(con, msg, true);
		return dialog;
	}
}

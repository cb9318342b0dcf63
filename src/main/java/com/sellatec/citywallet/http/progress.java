/*
 * Builds a CustomProgressDialog for the given context and message, with its third constructor
 * argument set to true.
 */
package com.sellatec.citywallet.http;

import android.content.Context;

import com.sellatec.citywallet.util.CustomProgressDialog;

public class progress {
	public static CustomProgressDialog getProgressDialog(Context con,String msg){
		CustomProgressDialog progress = new CustomProgressDialog(con, msg, true);
		return progress;
	}
}

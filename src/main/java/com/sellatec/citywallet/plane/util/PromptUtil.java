/*
 * Shows short custom toasts and a single progress dialog. Each showToast overload inflates the
 * at_wifi_prompt layout, puts the message into its text view and shows it briefly near the top of
 * the screen, offset by a dip value that dip2px converts. The static fields keep only the latest
 * inflater, view, toast and dialog. showDialog closes any earlier dialog before it makes a new
 * one, and closeDialog dismisses that last one.
 */
package com.sellatec.citywallet.plane.util;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.sellatec.citywallet.R;

/**
 * 提示交互界面的基本组件
 * 
 * 本类的功能是用于客户端提示<br>
 * <1>Toast<br>
 * <2>ProgressDialog
 *
 */
public class PromptUtil {

	private static LayoutInflater inflater = null;
	private static View layout = null;
	private static TextView promptInfoTV = null;
	private static Toast toast = null;
	/**
	 * Holds the last dialog made by showDialog and is not reset to null after dismiss.
	 */
	private static ProgressDialog progressDialog = null;

	/**
	 * 显示Toast
	 * 
	 */
	public static void showToast(Context context, String msg) {
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		layout = inflater.inflate(R.layout.at_wifi_prompt, null);
		promptInfoTV = (TextView) layout
				.findViewById(R.id.wifi_prompt_layout_infoTV);
		promptInfoTV.setText(msg);
		toast = new Toast(context);
		toast.setDuration(Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.TOP, 0, dip2px(context, 43));
		toast.setView(layout);
		toast.show();
	}

	/**
	 * Same as the default overload, except that hei sets the top offset in dip in place of 43.
	 */
	public static void showToast(Context context, String msg, int hei) {
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		layout = inflater.inflate(R.layout.at_wifi_prompt, null);
		promptInfoTV = (TextView) layout
				.findViewById(R.id.wifi_prompt_layout_infoTV);
		promptInfoTV.setText(msg);
		toast = new Toast(context);
		toast.setDuration(Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.TOP, 0, dip2px(context, hei));
		toast.setView(layout);
		toast.show();
	}

	/**
	 * An int message goes to TextView.setText(int), so it is read as a string resource id, not
	 * shown as a number.
	 */
	public static void showToast(Context context, int msg) {
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		layout = inflater.inflate(R.layout.at_wifi_prompt, null);
		promptInfoTV = (TextView) layout
				.findViewById(R.id.wifi_prompt_layout_infoTV);
		promptInfoTV.setText(msg);
		toast = new Toast(context);
		toast.setDuration(Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.TOP, 0, dip2px(context, 43));
		toast.setView(layout);
		toast.show();
	}

	public static void showDialog(Context cct, String msg) {
		// Closing first keeps one tracked dialog; without it the old dialog would stay on screen
		// with no reference left to dismiss it.
		closeDialog();
		progressDialog = new ProgressDialog(cct);
		progressDialog.setMessage(msg);
		progressDialog.show();
	}

	public static void closeDialog() {
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
	}

	/**
	 * Converts dip to pixels by scaling with screen density and rounding to the nearest value: 43
	 * dip at density 1.5 gives 64.5 + 0.5 = 65 px.
	 */
	public static int dip2px(Context context, float dipValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		return (int) (dipValue * scale + 0.5f);

	}

}

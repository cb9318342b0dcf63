/*
 * Shows app-styled prompts: a short toast built from a custom layout and placed near the top of
 * the screen, and a modal dialog with one or two buttons. The static fields keep the most recently
 * built toast and dialog, so every call replaces them, and dialogClose acts on whichever dialog
 * was stored last. Both dialog builders do nothing while the stored dialog is still showing for
 * the same live activity, so repeated calls do not stack dialogs on that activity.
 */
package com.sellatec.citywallet.util;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.sellatec.citywallet.R;

/**
 * 弹出提示框.
 */
public class PromptUtil {
	/**
	 * Shared across calls: each showToast overwrites inflater, layout, promptInfoTV and toast, and
	 * each dialog builder overwrites dialog, so only the latest instance stays reachable.
	 */
	private static LayoutInflater inflater = null;
	private static View layout = null;
	private static TextView promptInfoTV = null;
	private static Toast toast = null;
	private static ProgressDialog progressDialog = null;
	private static Dialog dialog;
	/**
	 * Inflates a fresh prompt view on every call instead of reusing the stored one, then shows the
	 * message briefly, offset 45 dp down from the top.
	 */
	public static void showToast(Context context, String msg) {

		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		layout = inflater.inflate(R.layout.at_wifi_prompt, null);
		promptInfoTV = (TextView) layout.findViewById(R.id.wifi_prompt_layout_infoTV);
		promptInfoTV.setText(msg);
		toast = new Toast(context);
		toast.setDuration(Toast.LENGTH_SHORT);
	    toast.setGravity(Gravity.TOP, 0, dip2px(context, 45f));
		toast.setView(layout);
		toast.show();
	}
	
	/**
	 * Same as the two-argument form, except that dis, in dp, sets the vertical offset from the
	 * top; a dis of 45 gives the same result as the default.
	 */
	public static void showToast(Context context, String msg,int dis) {

		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		layout = inflater.inflate(R.layout.at_wifi_prompt, null);
		promptInfoTV = (TextView) layout.findViewById(R.id.wifi_prompt_layout_infoTV);
		promptInfoTV.setText(msg);
		toast = new Toast(context);
		toast.setDuration(Toast.LENGTH_SHORT);
	    toast.setGravity(Gravity.TOP, 0, dip2px(context, dis));
		toast.setView(layout);
		toast.show();
	}

	// **dip 2 px
	public static int dip2px(Context context, float dipValue) {
		// density is pixels per dp, for example 2.0 on a 320 dpi screen.
		final float scale = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 before the int cast rounds positive values to the nearest pixel: 45 dp at
		// density 1.5 gives 67.5 + 0.5 = 68 px, and at density 2.0 it gives 90.5, truncated to 90.
		return (int) (dipValue * scale + 0.5f);
	}
	
	/**
	 * 一键弹出框
	 * @param context
	 * @param title
	 * @param tContent
	 * @param listener
	 */
	public static void singleButtonDialog(Context context, String title, String tContent, View.OnClickListener listener) {
		// A second call while a dialog is still showing does nothing, so the new title, text and
		// listener are dropped. A dialog left over from a finished or replaced activity does not
		// count as open.
		if (dialog == null||!dialog.isShowing()||isStale(context)) {
			// The owner is recorded only for Activity contexts; with any other context isStale
			// finds no owner and never reports the dialog as stale.
			dialog = new Dialog(context, R.style.dialog);
			if (context instanceof Activity) {
				dialog.setOwnerActivity((Activity) context);
			}
			View view = LayoutInflater.from(context).inflate(R.layout.custom_dialog, null);
			TextView dialog_tv_title = (TextView)view.findViewById(R.id.dialog_tv_title);
			dialog_tv_title.setText(title);
			TextView dialog_tv_content = (TextView)view.findViewById(R.id.dialog_tv_content);
			dialog_tv_content.setText(tContent);
			View button_cancel = view.findViewById(R.id.dialog_button_cancel);
			button_cancel.setVisibility(View.GONE);
			View button_ok = view.findViewById(R.id.dialog_button_ok);
			button_ok.setOnClickListener(listener);
			dialog.setContentView(view);
			// Back press and outside touches cannot close this dialog, so it stays until the OK
			// listener or other code dismisses it, for example through dialogClose.
			dialog.setCancelable(false);
			dialog.show();
		}
	}
	
	/**
	 * 一键弹出框
	 * @param context
	 * @param title
	 * @param tContent
	 * @param tBuuton
	 * @param listener
	 */
	public static void singleButtonDialog(
			Context context, String title, String tContent, String tBuuton, View.OnClickListener listener) {
		// Same reuse check and owner handling as the one-button form, but the OK text comes from
		// tBuuton, a cancel button is shown, and the dialog keeps the default cancellable setting.
		if (dialog == null||!dialog.isShowing()||isStale(context)) {
			dialog = new Dialog(context, R.style.dialog);
			if (context instanceof Activity) {
				dialog.setOwnerActivity((Activity) context);
			}
			View view = LayoutInflater.from(context).inflate(R.layout.custom_dialog, null);
			TextView dialog_tv_title = (TextView)view.findViewById(R.id.dialog_tv_title);
			dialog_tv_title.setText(title);
			TextView dialog_tv_content = (TextView)view.findViewById(R.id.dialog_tv_content);
			dialog_tv_content.setText(tContent);
			View button_cancel = view.findViewById(R.id.dialog_button_cancel);
			button_cancel.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Reads the static field when the click happens, so cancel dismisses the
					// dialog most recently stored there.
					dialog.dismiss();
				}
			});
			Button button_ok = (Button)view.findViewById(R.id.dialog_button_ok);
			button_ok.setText(tBuuton);
			button_ok.setOnClickListener(listener);
			dialog.setContentView(view);
			dialog.show();
		}
	}
	
	/**
	 * Called only after dialog is known to be non-null. The dialog counts as stale when its owner
	 * activity is finishing or is not the caller's context; a dialog with no owner is never stale.
	 */
	private static boolean isStale(Context context) {
		Activity owner = dialog.getOwnerActivity();
		return owner != null && (owner.isFinishing() || owner != context);
	}
	
	/**
	 * 关闭弹出框
	 */
	public static void dialogClose(){
		// Does nothing when no dialog has been built yet or when the last one is already hidden.
		if(null != dialog){
			if(dialog.isShowing()){
				dialog.dismiss();
			}
		}
	}
}

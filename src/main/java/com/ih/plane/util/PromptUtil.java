/*
 * Shows styled toasts, a progress dialog and custom dialogs with one or two buttons. Views and
 * dialogs are kept in static fields, so each call replaces the previous reference and every screen
 * shares one progress dialog and one custom dialog. Before building a new dialog, each dialog
 * method dismisses the earlier one, so at most one of each is shown through this class. Toasts
 * appear at the top, offset 43 dip unless a dip value is passed.
 */
package com.ih.plane.util;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.ih.plane.R;

public class PromptUtil {

	/**
	 * Used only inside the showToast methods, and each call overwrites it.
	 */
	private static LayoutInflater inflater = null;
	private static View layout_2 = null;
	private static TextView promptInfoTV = null;

	/**
	 * A new Toast is built on every call, and earlier toasts are not cancelled.
	 */
	private static Toast toast = null;
	/**
	 * Kept after dismissal, because closeDialog does not clear it.
	 */
	private static ProgressDialog progressDialog = null;

	/**
	 * Shared by every custom dialog method and by the button handlers that dismiss it.
	 */
	private static Dialog dialog = null;

	/**
	 * @param context
	 * @param message
	 *            显示toast
	 */
	public static void showToast(Context context, String message) {
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		layout_2 = inflater.inflate(R.layout.wifi_prompt, null);
		promptInfoTV = (TextView) layout_2.findViewById(R.id.wifi_prompt_layout_infoTV);
		promptInfoTV.setText(message);
		toast = new Toast(context);
		toast.setDuration(Toast.LENGTH_SHORT);
		// The 43 dip offset from the top edge is converted to pixels for this screen.
		toast.setGravity(Gravity.TOP, 0, dip2px(context, 43));
		toast.setView(layout_2);
		toast.show();
	}

	/**
	 * @param context
	 * @param message
	 *            显示toast
	 */
	public static void showToast(Context context, String message, int dip) {
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		layout_2 = inflater.inflate(R.layout.wifi_prompt, null);
		promptInfoTV = (TextView) layout_2.findViewById(R.id.wifi_prompt_layout_infoTV);
		promptInfoTV.setText(message);
		toast = new Toast(context);
		toast.setDuration(Toast.LENGTH_SHORT);
		// The caller's dip is converted the same way, and 0 places the toast at the top edge.
		toast.setGravity(Gravity.TOP, 0, dip2px(context, dip));
		toast.setView(layout_2);
		toast.show();
	}

	/**
	 * @param context
	 * @param resid
	 *            显示toast
	 */
	public static void showToast(Context context, int resid) {
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		layout_2 = inflater.inflate(R.layout.wifi_prompt, null);
		promptInfoTV = (TextView) layout_2.findViewById(R.id.wifi_prompt_layout_infoTV);
		promptInfoTV.setText(resid);
		toast = new Toast(context);
		toast.setDuration(Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.TOP, 0, dip2px(context, 43));
		toast.setView(layout_2);
		toast.show();
	}

	/**
	 * @param context
	 * @param message
	 *            显示Dialog
	 */
	public static void showDialog(Context context, String message) {
		// Dismisses any earlier progress dialog so two never stack.
		closeDialog();
		progressDialog = new ProgressDialog(context);
		progressDialog.setMessage(message);
		progressDialog.show();
	}

	/**
	 * 关闭Dialog
	 */
	public static void closeDialog() {
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
	}

	/**
	 * dip转为PX
	 */
	public static int dip2px(Context context, float dipValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 before the cast rounds positive results to the nearest pixel: 43 dip at
		// density 1.5 is 64.5, plus 0.5 gives 65.0, so 65 px; without it the cast would truncate
		// to 64.
		return (int) (dipValue * scale + 0.5f);
	}

	public static void customDialog(Context context,String title,String content, android.view.View.OnClickListener listener) {
		// Dismisses an earlier custom dialog if it is still showing, then drops it so the new one
		// takes its place.
		if(dialog!=null){
			PromptUtil.dialogClose();
			dialog=null;
		}
		dialog = new Dialog(context, R.style.dialog);
		View view = LayoutInflater.from(context).inflate(R.layout.custom_dialog, null);
		((TextView) view.findViewById(R.id.dialog_tv_title)).setText(title);
		((TextView) view.findViewById(R.id.dialog_tv_content)).setText(content);
		// The caller's listener runs on OK and nothing here dismisses the dialog, so the caller
		// must call dialogClose.
		view.findViewById(R.id.dialog_button_ok).setOnClickListener(listener);
		view.findViewById(R.id.dialog_button_cancel).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Dismisses whatever dialog the static field holds at click time, which is this
				// one unless a later call has replaced it.
				dialog.dismiss();
			}
		});
		dialog.setContentView(view);
		// Not cancelable, so the back key and touches outside do not close it; only its buttons
		// do.
		dialog.setCancelable(false);
		dialog.show();
	}
	public static void singleButtonDialog(Context context,String title,String content){
		if(dialog!=null){
			PromptUtil.dialogClose();
			dialog=null;
		}
		
		dialog = new Dialog(context, R.style.dialog);
		View view = LayoutInflater.from(context).inflate(R.layout.custom_dialog, null);
		((TextView) view.findViewById(R.id.dialog_tv_title)).setText(title);
		((TextView) view.findViewById(R.id.dialog_tv_content)).setText(content);
		// Hides cancel, leaving OK as the only button, and it dismisses the dialog itself.
		view.findViewById(R.id.dialog_button_cancel).setVisibility(View.GONE);
		view.findViewById(R.id.dialog_button_ok).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		dialog.setContentView(view);
		dialog.setCancelable(false);
		dialog.show();
	}
	public static void singleButtonDialog(Context context,String title,String content, android.view.View.OnClickListener listener){
		if(dialog!=null){
			PromptUtil.dialogClose();
			dialog=null;
		}
		
		dialog = new Dialog(context, R.style.dialog);
		View view = LayoutInflater.from(context).inflate(R.layout.custom_dialog, null);
		((TextView) view.findViewById(R.id.dialog_tv_title)).setText(title);
		((TextView) view.findViewById(R.id.dialog_tv_content)).setText(content);
		view.findViewById(R.id.dialog_button_cancel).setVisibility(View.GONE);
		// As in customDialog, the caller's listener handles OK and must close the dialog itself.
		view.findViewById(R.id.dialog_button_ok).setOnClickListener(listener);
		dialog.setContentView(view);
		dialog.setCancelable(false);
		dialog.show();
	}
	public static void dialogClose(){
		
		// A dialog that is already dismissed or was never shown is left alone, and the field
		// itself is not cleared.
		if(dialog != null && dialog.isShowing()){
			dialog.dismiss();
		}
	}
}

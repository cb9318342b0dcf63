/*
 * Shows the app's prompts: short toasts built from R.layout.wifi_prompt near the top of the
 * screen, one ProgressDialog, and dialogs built from R.layout.custom_dialog with a title, a
 * message and OK/cancel buttons. Each kind keeps its latest instance in a static field.
 * progressDialog is shared by showDialog and closeDialog. dialog is shared by customDialog, the
 * singleButtonDialog overloads and dialogClose. customDialog replaces a visible dialog, while the
 * singleButtonDialog overloads leave a visible dialog in place and show nothing. dip2px turns dp
 * into pixels for the toast offsets.
 */
package com.ih.mallstore.util;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.ih.mallstore.R;

public class PromptUtil {
	
	/**
	 * Overwritten by every showToast call, which inflates a fresh view and builds a new Toast each
	 * time, so these fields only ever hold the latest toast.
	 */
	private static LayoutInflater inflater=null;
	private static View toastLayout=null;
	private static TextView promptInfoTV=null;
	private static Toast toast=null;
	/**
	 * Latest dialog from showDialog; closeDialog dismisses it but keeps the reference.
	 */
	private static ProgressDialog progressDialog=null;
	
	/**
	 * Shows str in a short toast 43 dp below the top edge, converted by dip2px; at density 2.0
	 * that is 43 * 2 + 0.5 = 86.5, cast to 86 px.
	 */
	public static void showToast(Context context,String str){
		inflater=(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		toastLayout=inflater.inflate(R.layout.wifi_prompt, null);
		promptInfoTV=(TextView)toastLayout.findViewById(R.id.wifi_prompt_layout_infoTV);
		promptInfoTV.setText(str);
		toast=new Toast(context);
		toast.setDuration(Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.TOP, 0, dip2px(context,43));
		toast.setView(toastLayout);
		toast.show();
	}
	
	/**
	 * Same as the two-argument form, but the toast sits distance dp from the top instead of 43.
	 */
	public static void showToast(Context context,String str,int distance){
		inflater=(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		toastLayout=inflater.inflate(R.layout.wifi_prompt, null);
		promptInfoTV=(TextView)toastLayout.findViewById(R.id.wifi_prompt_layout_infoTV);
		promptInfoTV.setText(str);
		toast=new Toast(context);
		toast.setDuration(Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.TOP, 0, dip2px(context,distance));
		toast.setView(toastLayout);
		toast.show();
	}
	/**
	 * Takes a string resource id, which setText resolves to text, and uses the 43 dp offset.
	 */
	public static void showToast(Context context,int str_id){
		inflater=(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		toastLayout=inflater.inflate(R.layout.wifi_prompt, null);
		promptInfoTV=(TextView)toastLayout.findViewById(R.id.wifi_prompt_layout_infoTV);
		promptInfoTV.setText(str_id);
		toast=new Toast(context);
		toast.setDuration(Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.TOP, 0, dip2px(context,43));
		toast.setView(toastLayout);
		toast.show();
	}
	
	/**
	 * Dismisses the dialog from an earlier call first, so repeated calls leave one progress dialog
	 * on screen instead of stacking them.
	 */
	public static void showDialog(Context context,String msg){
		closeDialog();
		progressDialog = new ProgressDialog(context);
		progressDialog.setMessage(msg);
		progressDialog.show();
	}
	public static void closeDialog(){
		if(progressDialog!=null){
			progressDialog.dismiss();
		}
	}
	/**
	 * Multiplies by the display density and adds 0.5 before the int cast, which rounds
	 * non-negative results to the nearest pixel: 43 dp at density 1.5 gives 64.5 + 0.5 = 65.
	 */
	public static int dip2px(Context context, float dipValue) {
		float scale = context.getResources().getDisplayMetrics().density;
		return (int) (dipValue * scale + 0.5f);
	}
	
	/**
	 * Replaced by a new Dialog on each show call, unless the activity is finishing or a
	 * single-button overload returns early because a dialog is visible.
	 */
	private static Dialog dialog=null;
	
	/**
	 * 自定义带取消按钮的dialog
	 * @param context
	 * @param title
	 * @param text
	 * @param listener 
	 */
	public static void customDialog(Activity context,String title,String text,OnClickListener listener) {
		if (context.isFinishing()) {
			return;
		}
		// Unlike the singleButtonDialog overloads, a visible dialog is dismissed here, and this
		// call's dialog takes its place.
		if (dialog != null) {
			if (dialog.isShowing()) {
				dialog.dismiss();
			} 
		}
		
		dialog = new Dialog(context, R.style.dialog);
		View v = LayoutInflater.from(context).inflate(R.layout.custom_dialog, null); 
		TextView tvTitle = (TextView) v.findViewById(R.id.dialog_tv_title);
		tvTitle.setText(title);
		TextView tvDialogTextView = (TextView) v.findViewById(R.id.dialog_tv_content);
		tvDialogTextView.setText(text);
		// OK runs only the caller's listener and does not dismiss. Because setCancelable(false)
		// blocks Back, the dialog stays until the user presses cancel or the listener or
		// dialogClose dismisses it.
		v.findViewById(R.id.dialog_button_ok).setOnClickListener(listener);
		v.findViewById(R.id.dialog_button_cancel).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		dialog.setContentView(v);
		dialog.setCancelable(false);
		dialog.show();
	}
	
	/**
	 * 仅一个“确定”按钮的dialog
	 * @param context
	 * @param title
	 * @param text
	 */
	public static void singleButtonDialog(Activity context, String title, String text) {
		if (context.isFinishing()) {
			return;
		}
		// A dialog already on screen wins: the call returns, and this title and text are never
		// shown.
		if (dialog != null) {
			if (dialog.isShowing()) {
				return;
			}
		}
		dialog = new Dialog(context, R.style.dialog);
		View v = LayoutInflater.from(context).inflate(R.layout.custom_dialog, null); 
		TextView tvTitle = (TextView) v.findViewById(R.id.dialog_tv_title);
		tvTitle.setText(title);
		TextView tvDialogTextView = (TextView) v.findViewById(R.id.dialog_tv_content);
		tvDialogTextView.setText(text);
		// Cancel is hidden and OK only dismisses, so this is an acknowledgement prompt with no
		// callback.
		v.findViewById(R.id.dialog_button_cancel).setVisibility(View.GONE);
		v.findViewById(R.id.dialog_button_ok).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		dialog.setContentView(v);
		dialog.setCancelable(false);
		dialog.show();
	}
	
	/**
	 * 仅一个“确定”按钮的dialog
	 * @param context
	 * @param title
	 * @param text
	 * @param listener
	 */
	public static void singleButtonDialog(Activity context, String title, String text, OnClickListener listener) {
		if (context.isFinishing()) {
			return;
		}
		if (dialog != null) {
			if (dialog.isShowing()) {
				return;
			}
		}
		dialog = new Dialog(context, R.style.dialog);
		View v = LayoutInflater.from(context).inflate(R.layout.custom_dialog, null); 
		TextView tvTitle = (TextView) v.findViewById(R.id.dialog_tv_title);
		tvTitle.setText(title);
		TextView tvDialogTextView = (TextView) v.findViewById(R.id.dialog_tv_content);
		tvDialogTextView.setText(text);
		// Cancel is hidden and OK gets only the caller's listener, and Back is blocked below.
		// Nothing closes this dialog unless that listener or dialogClose does.
		v.findViewById(R.id.dialog_button_cancel).setVisibility(View.GONE);
		
		v.findViewById(R.id.dialog_button_ok).setOnClickListener(listener);
		dialog.setContentView(v);
		dialog.setCancelable(false);
		dialog.show();
	}
	
	/**
	 * Dismisses the shared dialog if it is visible. The reference stays, so the next
	 * singleButtonDialog call finds it not showing and goes ahead.
	 */
	public static void dialogClose() {
		if (dialog != null) {
			if (dialog.isShowing()) {
				dialog.dismiss();
			}
		}
	}
	
	/**
	 * 自定义dialog
	 * @param context
	 * @param title 标题
	 * @param text 内容
	 * @param textBtn 确定按钮显示内容
	 * @param listener 
	 */
	public static void singleButtonDialog(Activity context, String title,String text,String textBtn,OnClickListener listener) {
		if (context.isFinishing()) {
			return;
		}
		// A finishing activity drops the call, and a visible dialog makes the call do nothing. Both branches
		// build the same dialog, which stays cancelable with Back.
		if (dialog != null) {
			if (dialog.isShowing()) {

			} else {
				{
					dialog = new Dialog(context, R.style.dialog);
					View v = LayoutInflater.from(context).inflate(R.layout.custom_dialog,null);
					TextView tvTitle = (TextView)v.findViewById(R.id.dialog_tv_title);
					tvTitle.setText(title);
					TextView tvDialogTextView=(TextView)v.findViewById(R.id.dialog_tv_content);
					tvDialogTextView.setText(text);
					// Cancel stays visible here and dismisses the shared dialog, so this variant
					// has two buttons.
					v.findViewById(R.id.dialog_button_cancel).setOnClickListener(
							new OnClickListener() {
								@Override
								public void onClick(View v) {
									dialog.dismiss();
								}
							});
					// The OK label becomes textBtn, and the caller's listener is its only action.
					Button btn=(Button)v.findViewById(R.id.dialog_button_ok);
					btn.setText(textBtn);
					v.findViewById(R.id.dialog_button_ok).setOnClickListener(
							listener);
					dialog.setContentView(v);
					dialog.show();
				}
			}
		} else {
			
			dialog = new Dialog(context, R.style.dialog);
			View v = LayoutInflater.from(context).inflate(R.layout.custom_dialog,null);
			TextView tvTitle=(TextView)v.findViewById(R.id.dialog_tv_title);
			tvTitle.setText(title);
			TextView tvDialogTextView=(TextView)v.findViewById(R.id.dialog_tv_content);
			tvDialogTextView.setText(text);
			v.findViewById(R.id.dialog_button_cancel).setOnClickListener(
					new OnClickListener() {
						@Override
						public void onClick(View v) {
							dialog.dismiss();
						}
					});
			Button btn=(Button)v.findViewById(R.id.dialog_button_ok);
			btn.setText(textBtn);
			v.findViewById(R.id.dialog_button_ok).setOnClickListener(
					listener);
			dialog.setContentView(v);
			dialog.show();
		}
	}
}

/*
 * Shows short prompts and dialogs: custom-layout toasts placed near the top of the screen, a
 * progress dialog, and confirm or single-button dialogs built from one layout. Each toast method
 * inflates the prompt layout, sets the text and shows a new Toast, leaving the latest one in
 * static fields. The dialog methods share one static Dialog field, and each first closes the
 * dialog it holds, so only the latest stays referenced and dialogClose acts on it. The progress
 * dialog has its own field, managed by showDialog and closeDialog.
 */
package com.ih.paywallet.util;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;
import android.widget.Toast;

import com.ih.paywallet.R;

/**
 * 提示信息工具类
 */
public class PromptUtil {
	
	// 用LayoutInflater获得自定义的xml
	private static LayoutInflater inflater = null;
	private static View layout_2 = null; // view常用于对控件的调整，或者是在一个窗口中划分显示不同组件的位置
	private static TextView promptInfoTV = null;
	/**
	 * The latest toast and its view; each showToast call replaces them.
	 */
	private static Toast toast = null;
	/**
	 * Only the latest progress dialog; showDialog closes the previous one before replacing it.
	 */
	private static ProgressDialog progressDialog = null;
	/**
	 * Shared by customDialog and both singleButtonDialog variants.
	 */
	private static Dialog dialog;
	
	/**
	 * 1.设置标题提示,提示信息刚好显示在标题下方，距离标题一定的距离
	 * 
	 * @param viewContext
	 *            view上下文
	 * @param msg
	 *            提示信息
	 */
	public static void showToast(Context viewContext, String msg) {

		inflater = (LayoutInflater) viewContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		layout_2 = inflater.inflate(R.layout.wifi_prompt, null); //context:上下文;resource:想要展示的layout文件的ID;root:父视图
		promptInfoTV = (TextView) layout_2.findViewById(R.id.wifi_prompt_layout_infoTV);
		promptInfoTV.setText(msg);

		// 设置 符合 屏幕显示
		toast = new Toast(viewContext);
		toast.setDuration(Toast.LENGTH_SHORT);
		// Offsets the toast 43 dp below the top edge, converted to pixels with dip2px.
		toast.setGravity(Gravity.TOP, 0, dip2px(viewContext, 43)); // 设置提示信息显示位置
		toast.setView(layout_2); // 设置要显示的view
		
		toast.show(); // show 一个提示框
	}

	/**
	 * 1.设置标题提示,提示信息刚好显示在标题下方，距离标题一定的距离
	 * 
	 * @param viewContext
	 *            view上下文
	 * @param msg
	 *            提示信息
	 * @param topmargin
	 *            距离顶部距离 dip
	 */
	public static void showToast(Context viewContext, String msg, int topmargin) {


		inflater = (LayoutInflater) viewContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		layout_2 = inflater.inflate(R.layout.wifi_prompt, null);
		promptInfoTV = (TextView) layout_2.findViewById(R.id.wifi_prompt_layout_infoTV);
		promptInfoTV.setText(msg);

		// 设置 符合 屏幕显示
		toast = new Toast(viewContext);
		toast.setDuration(Toast.LENGTH_SHORT);
		// topmargin is in dp and is converted to pixels for the offset.
		toast.setGravity(Gravity.TOP, 0, dip2px(viewContext, topmargin));
		toast.setView(layout_2);
		
		toast.show(); // show 一个提示框
	}
	
	/**
	 * 1.设置标题提示,提示信息刚好显示在标题下方，距离标题一定的距离
	 * 
	 * @param resid
	 *            提示信息id
	 */
	public static void showToast(Context viewContext, int resid) {

		inflater = (LayoutInflater) viewContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		layout_2 = inflater.inflate(R.layout.wifi_prompt, null);
		promptInfoTV = (TextView) layout_2.findViewById(R.id.wifi_prompt_layout_infoTV);
		// resid is a string resource id, resolved by setText.
		promptInfoTV.setText(resid);

		// 设置 符合 屏幕显示
		toast = new Toast(viewContext);
		toast.setDuration(Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.TOP, 0, dip2px(viewContext, 43));
		toast.setView(layout_2);
		
		toast.show();
	}
	
	/**
	 * 创建和显示Progress对话框
	 * @param viewContext 视图上下文
	 * @param messsage 信息提示
	 */
	public static void showDialog(Context viewContext, String messsage){
		// Dismisses any earlier progress dialog, so two are never open from this class.
		PromptUtil.closeDialog();
		progressDialog = new ProgressDialog(viewContext);
		progressDialog.setMessage(messsage);
		progressDialog.show();
	}
	
	/**
	 * 关闭Progress对话框
	 */
	public static void closeDialog(){
		// The field is not cleared, so a later call dismisses the same dialog again; dismissing
		// one that is already closed has no effect.
		if(progressDialog != null){
			progressDialog.dismiss();
		}
	}
	
	public static int dip2px(Context context, float dipValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		// Rounds dp to the nearest pixel: 43 dp at density 1.5 is 64.5 + 0.5 = 65 px.
		return (int) (dipValue * scale + 0.5f);
	}
	
	/**
	 * 提示对话框
	 * @param context 上下文
	 * @param title 标题
	 * @param content 内容
	 * @param onclick 按钮点击事件
	 */
	public static void customDialog(Context context, String title, String content, OnClickListener onclick) {
		// Unlike the single-button variants, this does not check isFinishing before replacing
		// the shared field. The cancel button dismisses whichever dialog the field holds at
		// click time.
		dialogClose();
		dialog = new Dialog(context, R.style.dialog);
		View dialogView = LayoutInflater.from(context).inflate(R.layout.custom_dialog, null);

		((TextView) dialogView.findViewById(R.id.dialog_tv_title)).setText(title);
		((TextView) dialogView.findViewById(R.id.dialog_tv_content)).setText(content);
		// The caller's OK listener is the only handler here, so unless it closes the dialog, the
		// dialog stays open after OK.
		dialogView.findViewById(R.id.dialog_button_ok).setOnClickListener(onclick);
		dialogView.findViewById(R.id.dialog_button_cancel).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		dialog.setContentView(dialogView);
		// Not cancelable, so the back key does not close it; only the buttons can.
		dialog.setCancelable(false);
		dialog.show();
	}

	/**
	 * 提示对话框
	 * @param context 上下文
	 * @param title 标题
	 * @param content 内容
	 */
	public static void singleButtonDialog(Activity context, String title, String content) {
		// Returns without showing anything if the activity is finishing, leaving any current
		// dialog open.
		if (context.isFinishing()) {
			return;
		}
		dialogClose();
		dialog = new Dialog(context, R.style.dialog);
		View dialogView = LayoutInflater.from(context).inflate(R.layout.custom_dialog, null);

		((TextView) dialogView.findViewById(R.id.dialog_tv_title)).setText(title);
		((TextView) dialogView.findViewById(R.id.dialog_tv_content)).setText(content);
		// Hides the cancel button, so the only button is OK, which just dismisses the dialog.
		dialogView.findViewById(R.id.dialog_button_cancel).setVisibility(View.GONE);
		dialogView.findViewById(R.id.dialog_button_ok).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

		dialog.setContentView(dialogView);
		dialog.setCancelable(false);
		dialog.show();
	}

	/**
	 * 提示对话框
	 * @param context 上下文
	 * @param title 标题
	 * @param content 内容
	 * @param onclick 按钮点击事件
	 */
	public static void singleButtonDialog(Activity context, String title, String content, OnClickListener onclick) {
		if(context.isFinishing()){
			return;
		}
		dialogClose();
		dialog = new Dialog(context, R.style.dialog);
		
		View dialogView = LayoutInflater.from(context).inflate(R.layout.custom_dialog, null);
		((TextView) dialogView.findViewById(R.id.dialog_tv_title)).setText(title);
		((TextView) dialogView.findViewById(R.id.dialog_tv_content)).setText(content);
		dialogView.findViewById(R.id.dialog_button_cancel).setVisibility(View.GONE);
		// Here OK runs the caller's listener instead of dismissing, so that listener decides
		// whether the dialog closes.
		dialogView.findViewById(R.id.dialog_button_ok).setOnClickListener(onclick);

		dialog.setContentView(dialogView);
		dialog.setCancelable(false);
		dialog.show();
	}

	/**
	 * 关闭对话框
	 */
	public static void dialogClose() {
		// Dismisses only a dialog that is still showing; the field keeps its reference.
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
	}
}

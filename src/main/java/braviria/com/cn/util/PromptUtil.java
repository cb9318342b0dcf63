/*
 * Builds and shows toasts, a progress dialog and several styled Dialog prompts (reply box, delete
 * and save confirmations, custom and single-button prompts) from layout resources, wiring the
 * caller's click listeners to their buttons. Every Dialog builder stores its dialog in one shared
 * static field, so each new prompt replaces the reference to the one before. The built-in close
 * and cancel handlers, and dialogClose, dismiss whatever that field holds when they run, not the
 * dialog they were attached to. The progress dialog is held apart, and showDialog closes any
 * earlier one first. The singleButtonDialog overloads skip building while a dialog is showing,
 * unless isStale finds it belongs to a finishing or different activity.
 */
package braviria.com.cn.util;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import braviria.com.cn.act.R;

/**
 * 根据通用的UI界面，提取为可调用的静态方法
 */
public class PromptUtil {
	private static LayoutInflater inflater = null;
	private static View layout_2 = null;
	private static TextView promptInfoTV = null;
	private static Toast toast = null;
	/**
	 * Last progress dialog opened by showDialog; closeDialog dismisses it but keeps the reference,
	 * so later calls dismiss an already closed dialog.
	 */
	private static ProgressDialog progressDialog = null;
	/**
	 * Shared by every Dialog builder and by the anonymous close handlers, which read it at click
	 * time.
	 */
	private static Dialog dialog;

	/**
	 * 提示信息
	 */
	public static void showToast(Context context, String info) {

		Toast.makeText(context, info, Toast.LENGTH_SHORT).show();
	}

	public static void showToast(Context context, String info, int dip) {
		Toast.makeText(context, info, Toast.LENGTH_SHORT).show();
	}

	/**
	 * 提示信息
	 */
	public static void showToast(Context context, int info) {
		// This overload takes a string resource id rather than text.
		Toast.makeText(context, info, Toast.LENGTH_SHORT).show();
	}

	/**
	 * 显示加载中的提示框
	 */
	public static void showDialog(Context context, String info) {

		// Dismisses the previous progress dialog before its reference is overwritten; without this
		// an older one would stay on screen with nothing here able to close it.
		closeDialog();
		progressDialog = new ProgressDialog(context);
		progressDialog.setMessage(info);
		progressDialog.show();

	}

	public static void closeDialog() {
		// Null only until showDialog has run once.
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
	}
	
	/**
	 * 动态代码创建回复框
	 * 
	 * @param reToString 回复对象显示
	 * @return 回复输入框
	 */
	public static EditText replyDialog(Context context, String reToString,
			View.OnClickListener listener) {
		// Replaces the shared dialog, so an earlier prompt can no longer be closed through
		// dialogClose.
		dialog = new Dialog(context, R.style.dialog);
		View dialog_content = LayoutInflater.from(context).inflate(
				R.layout.dialog_reply, null);
		EditText replyInputEt = (EditText) dialog_content
				.findViewById(R.id.trend_reply_et);
		TextView replyToTv = (TextView) dialog_content
				.findViewById(R.id.trend_reply_tv);
		replyToTv.setText(reToString);
		View sendIb = dialog_content
				.findViewById(R.id.trend_reply_ib_right);
		sendIb.setOnClickListener(listener);

		View closeIb = dialog_content
				.findViewById(R.id.trend_reply_ib_close);
		// Closes the dialog in the shared field at click time, which is a newer one if another
		// prompt was built since.
		closeIb.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

		dialog.setContentView(dialog_content);
		// Docks the reply box to the bottom of the window.
		dialog.getWindow().setGravity(Gravity.BOTTOM);
		dialog.show();
		// The caller reads the typed text from this field inside its send listener; the send
		// button does not dismiss the dialog, so the listener must call dialogClose.
		return replyInputEt;
	}

	/**
	 * 动态代码创建删除弹出框
	 */
	public static void deleteDialog(Context context, View.OnClickListener listener) {
		dialog = new Dialog(context, R.style.dialog);
		View dialog_content = LayoutInflater.from(context).inflate(
				R.layout.dialog_delete, null);
		TextView textView = (TextView) dialog_content
				.findViewById(R.id.dialog_tv_content);
		textView.setText("您确定要删除吗？");
		View okButton = dialog_content
				.findViewById(R.id.dialog_button_ok);
		// The confirm listener does not close the dialog itself; the caller must call dialogClose.
		okButton.setOnClickListener(listener);
		View cancelButton = dialog_content
				.findViewById(R.id.dialog_button_cancel);
		cancelButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		dialog.setContentView(dialog_content);
		dialog.show();
	}

	/**
	 * 动态代码自定义弹出框
	 * @param title 提示框标题
	 * @param content 提示框内容
	 * @param listener 点击事件
	 * @param isCancel false点击空白处返回 dialog不消失    true点击空白产返回dialog消失
	 */
	public static void customDialog(Context context,String title,String content,View.OnClickListener listener,boolean isCancel) {
		dialog = new Dialog(context, R.style.dialog);
		View dialog_content = LayoutInflater.from(context).inflate(
				R.layout.dialog_delete, null);
		TextView textView = (TextView) dialog_content
				.findViewById(R.id.dialog_tv_title);
		textView.setText(title);
		TextView textViewContent = (TextView) dialog_content
				.findViewById(R.id.dialog_tv_content);
		textViewContent.setText(content);
		View okButton = dialog_content
				.findViewById(R.id.dialog_button_ok);
		okButton.setOnClickListener(listener);
		View cancelButton = dialog_content
				.findViewById(R.id.dialog_button_cancel);
		// Only the confirm button is shown, so unless isCancel lets the back key dismiss it, the
		// listener is the only way out and should call dialogClose.
		cancelButton.setVisibility(View.GONE);
		dialog.setContentView(dialog_content);
		dialog.setCancelable(isCancel);
		dialog.show();
	}
	
	/**
	 * 动态代码自定义弹出框
	 * 
	 * @param title
	 *            提示框标题
	 * @param content
	 *            提示框内容
	 * @param listener
	 *            点击事件
	 */
	public static void customDialog(Context context, String title,
			String content, View.OnClickListener listener) {
		dialog = new Dialog(context, R.style.dialog);
		View dialog_content = LayoutInflater.from(context).inflate(
				R.layout.dialog_delete, null);
		TextView textView = (TextView) dialog_content
				.findViewById(R.id.dialog_tv_title);
		textView.setText(title);
		TextView textViewContent = (TextView) dialog_content
				.findViewById(R.id.dialog_tv_content);
		textViewContent.setText(content);
		View okButton = dialog_content
				.findViewById(R.id.dialog_button_ok);
		okButton.setOnClickListener(listener);
		View cancelButton = dialog_content
				.findViewById(R.id.dialog_button_cancel);
		cancelButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		dialog.setContentView(dialog_content);
		// Not cancelable, so only the cancel button or the caller's listener can close it.
		dialog.setCancelable(false);
		dialog.show();
	}

	/**
	 * 动态代码创建保存确认弹出框，确定和取消按钮共用同一个点击事件
	 */
	public static void saveDialog(Context context, View.OnClickListener listener) {
		dialog = new Dialog(context, R.style.dialog);
		View dialog_content = LayoutInflater.from(context).inflate(
				R.layout.dialog_delete, null);
		TextView textView = (TextView) dialog_content
				.findViewById(R.id.dialog_tv_content);
		textView.setText("是否保存修改过的信息？");
		View okButton = dialog_content
				.findViewById(R.id.dialog_button_ok);
		okButton.setOnClickListener(listener);
		View cancelButton = dialog_content
				.findViewById(R.id.dialog_button_cancel);
		// Both buttons share one listener; it can tell them apart by v.getId(), and neither button
		// dismisses the dialog on its own.
		cancelButton.setOnClickListener(listener);
		dialog.setContentView(dialog_content);
		dialog.show();
	}

	/**
	 * 如果对话框已经打开在Activity finish时或finish前调用该方法
	 */
	public static void dialogClose() {
		// Safe to call when nothing was ever shown or the dialog is already closed.
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
	}

	/**
	 * 关闭软键盘
	 */
	public void KeyBoardCancle(Activity context) {
		// peekDecorView returns null before the window's decor exists, and then nothing is done.
		View view = context.getWindow().peekDecorView();
		if (view != null) {
			InputMethodManager inputmanger = (InputMethodManager) context
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
		}
	}

	public void KeyBoardOpen(Activity context) {
		View view = context.getWindow().peekDecorView();
		if (view != null) {
			InputMethodManager inputmanger = (InputMethodManager) context
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			// HIDE_IMPLICIT_ONLY hides the keyboard only when it was shown implicitly rather than
			// by an explicit request.
			inputmanger.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_IMPLICIT_ONLY);
		}
	}

	public static int dip2px(Context context, float dipValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 before truncating rounds to the nearest pixel for positive values: 10 dip at
		// density 1.5 gives 15.5, so 15; at density 2.75 it gives 28.0, so 28.
		return (int) (dipValue * scale + 0.5f);
	}
	
	/**
	 * 自定义一个窗口提示，确定按钮上文字为textBtn，取消按钮关闭窗口
	 * 
	 * @param title
	 *            提示框标题
	 * @param content
	 *            提示框内容
	 * @param textBtn
	 *            确定按钮文字
	 * @param listener
	 *            点击事件
	 */
	public static void singleButtonDialog(Context context, String title,
			String content,String textBtn, View.OnClickListener listener) {
		// When a dialog is already showing, the call is silently skipped, so a second prompt does
		// not stack on top of the first. A dialog left over from a finished or replaced activity
		// does not count as showing.
		if (dialog == null || !dialog.isShowing() || isStale(context)) {
			// Recording the owner lets isStale later compare this dialog with the caller's
			// activity.
			dialog = new Dialog(context, R.style.dialog);
			if (context instanceof Activity) {
				dialog.setOwnerActivity((Activity) context);
			}
			View dialog_content = LayoutInflater.from(context).inflate(
					R.layout.custom_dialog, null);
			TextView textView = (TextView) dialog_content
					.findViewById(R.id.dialog_tv_title);
			textView.setText(title);
			TextView textViewContent = (TextView) dialog_content
					.findViewById(R.id.dialog_tv_content);
			textViewContent.setText(content);
			View cancelButton = dialog_content
					.findViewById(R.id.dialog_button_cancel);
			cancelButton.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					dialog.dismiss();
				}
			});
			Button okButton = (Button) dialog_content
					.findViewById(R.id.dialog_button_ok);
			// The confirm button gets the caller's label, and the listener must close the dialog
			// itself.
			okButton.setText(textBtn);
			okButton.setOnClickListener(listener);
			dialog.setContentView(dialog_content);
			dialog.show();
		}
	}
	
	/**
	 * 自定义一个窗口提示，只有确定按钮
	 * 
	 * @param title
	 *            提示框标题
	 * @param content
	 *            提示框内容
	 * @param listener
	 *            点击事件
	 */
	public static void singleButtonDialog(Context context, String title,
			String content, View.OnClickListener listener) {
		// Same guard as the overload above: a showing, non-stale dialog makes this call do
		// nothing.
		if (dialog == null || !dialog.isShowing() || isStale(context)) {
			dialog = new Dialog(context, R.style.dialog);
			if (context instanceof Activity) {
				dialog.setOwnerActivity((Activity) context);
			}
			View dialog_content = LayoutInflater.from(context).inflate(
					R.layout.custom_dialog, null);
			TextView textView = (TextView) dialog_content
					.findViewById(R.id.dialog_tv_title);
			textView.setText(title);
			TextView textViewContent = (TextView) dialog_content
					.findViewById(R.id.dialog_tv_content);
			textViewContent.setText(content);
			View cancelButton = dialog_content
					.findViewById(R.id.dialog_button_cancel);
			// Hides cancel, so the caller's listener on the confirm button decides when the dialog
			// closes.
			cancelButton.setVisibility(View.GONE);
			Button okButton = (Button) dialog_content
					.findViewById(R.id.dialog_button_ok);
			okButton.setOnClickListener(listener);
			dialog.setContentView(dialog_content);
			dialog.show();
		}
	}
	
	/**
	 * 自定义一个窗口提示，只有确定按钮，点击后关闭窗口
	 * 
	 * @param title
	 *            提示框标题
	 * @param content
	 *            提示框内容
	 */
	public static void singleButtonDialog(Context context, String title,
			String content) {
		if (dialog == null || !dialog.isShowing() || isStale(context)) {
			dialog = new Dialog(context, R.style.dialog);
			if (context instanceof Activity) {
				dialog.setOwnerActivity((Activity) context);
			}
			View dialog_content = LayoutInflater.from(context).inflate(
					R.layout.custom_dialog, null);
			TextView textView = (TextView) dialog_content
					.findViewById(R.id.dialog_tv_title);
			textView.setText(title);
			TextView textViewContent = (TextView) dialog_content
					.findViewById(R.id.dialog_tv_content);
			textViewContent.setText(content);
			View cancelButton = dialog_content
					.findViewById(R.id.dialog_button_cancel);
			cancelButton.setVisibility(View.GONE);
			View okButton = dialog_content
					.findViewById(R.id.dialog_button_ok);
			// Here the confirm button only dismisses the dialog; no caller action runs.
			okButton.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					dialog.dismiss();
				}
			});
			dialog.setContentView(dialog_content);
			// Back key cannot dismiss it, so the confirm button is the only exit.
			dialog.setCancelable(false);
			dialog.show();
		}
	}
	
	/**
	 * Only reached once dialog is non-null and showing, because the callers' || short-circuits
	 * first.
	 */
	private static boolean isStale(Context context) {
		Activity owner = dialog.getOwnerActivity();
		// Returns false when no owner was set, as with dialogs from the other builders or a
		// non-activity context, so such a dialog blocks a new one. Example: a prompt shown from
		// activity A, then a call from activity B: owner A differs from B, so it counts as stale
		// and B gets its own dialog.
		return owner != null && (owner.isFinishing() || owner != context);
	}
	
	public static EditText replyDialog(String reToString,
			View.OnClickListener listener,Context con) {
		// Same as the first replyDialog but with the context passed last; it also replaces the
		// shared dialog.
		dialog = new Dialog(con, R.style.dialog);
		View dialog_content = LayoutInflater.from(con).inflate(
				R.layout.dialog_reply, null);
		EditText replyInputEt = (EditText) dialog_content
				.findViewById(R.id.trend_reply_et);
		TextView replyToTv = (TextView) dialog_content
				.findViewById(R.id.trend_reply_tv);
		replyToTv.setText(reToString);
		View sendIb = dialog_content
				.findViewById(R.id.trend_reply_ib_right);
		sendIb.setOnClickListener(listener);

		View closeIb = dialog_content
				.findViewById(R.id.trend_reply_ib_close);
		closeIb.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

		dialog.setContentView(dialog_content);
		dialog.getWindow().setGravity(Gravity.BOTTOM);
		dialog.show();
		return replyInputEt;
	}
	

	/**
	 * 动态代码创建删除弹出框
	 */
	public static void deleteDialog(View.OnClickListener listener,Context con) {
		// Same as the first deleteDialog with the context passed last; the confirm listener must
		// close the dialog.
		dialog = new Dialog(con, R.style.dialog);
		View dialog_content = LayoutInflater.from(con).inflate(
				R.layout.dialog_delete, null);
		TextView textView = (TextView) dialog_content
				.findViewById(R.id.dialog_tv_content);
		textView.setText("您确定要删除吗？");
		View okButton = dialog_content
				.findViewById(R.id.dialog_button_ok);
		okButton.setOnClickListener(listener);
		View cancelButton = dialog_content
				.findViewById(R.id.dialog_button_cancel);
		cancelButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		dialog.setContentView(dialog_content);
		dialog.show();
	}
}

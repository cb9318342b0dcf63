/*
 * Shows toasts, a loading ProgressDialog and several styled Dialogs, and also hides the soft
 * keyboard and converts dip to pixels. All custom dialogs go through the one static field dialog.
 * Each builder overwrites that field, so dialogClose and the built-in close buttons act on
 * whichever dialog was created last. The loading dialog is tracked separately in progressDialog,
 * and showDialog closes any earlier one first. The singleButtonDialog variants check the shared
 * field and isStale before building, so they don't stack on a dialog that is still showing.
 */
package com.sellatec.mtickets.util;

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

import com.sellatec.mtickets.R;

/**
 * 显示用的工具类
 */
public class PromptUtil 

{
	/**
	 * Most recently built custom dialog. Builders replace it without dismissing the previous one.
	 * The close listeners read this field when clicked, so they dismiss whatever dialog it holds
	 * at that moment.
	 */
	private static Dialog dialog;

	private static LayoutInflater inflater = null;
	private static View layout_2 = null;

	private static TextView promptInfoTV = null;

	private static Toast toast = null;
	/**
	 * The only loading dialog that is tracked. It is set by showDialog and dismissed by
	 * closeDialog.
	 */
	private static ProgressDialog progressDialog = null;

	/**
	 * 显示Toast效果
	 * 
	 * @param mContext
	 *            上下文
	 * @param info
	 *            文本
	 */
	public static void showToast(Context mContext, String info) {

		Toast.makeText(mContext, info, Toast.LENGTH_SHORT).show();

	}
	
	/**
	 * 显示Toast效果，dip 参数未使用
	 * 
	 * @param mContext
	 *            上下文
	 * @param info
	 *            文本
	 */
	public static void showToast(Context mContext,String info, int dip) {
		Toast.makeText(mContext, info, Toast.LENGTH_SHORT).show();
	}
	

	/**
	 * 显示 Toast 
	 * @param mContext
	 * @param resid
	 */
	public static void showToast(Context mContext, int resid) {
		Toast.makeText(mContext, resid, Toast.LENGTH_SHORT).show();

	}
	
	/**
	 * 显示 加载 提示窗
	 * @param mContext
	 * @param message
	 */
	public static void showDialog(Context mContext,String message){
		
		// Dismisses any earlier spinner before the field is overwritten; otherwise that spinner
		// would stay on screen with no reference left to close it.
		closeDialog();
		
		progressDialog = new ProgressDialog(mContext);
		progressDialog.setMessage(message);
		progressDialog.show();
	
	}
	
	/**
	 * 关闭loading
	 */
	public static void closeDialog(){
		// The field is not cleared after dismissing, so later calls dismiss the same instance
		// again.
		if(progressDialog != null){
			progressDialog.dismiss();
		}
	}
	
	/**
	 * 评论提示回复对话框
	 * @param mContext
	 * @param type
	 * @param listener
	 * @return 输入框
	 */
	public static EditText replyDialog(Context mContext,String type,View.OnClickListener listener){
		 
		// The EditText is returned so the caller can read the typed text when its own listener on
		// the right button fires. Dismissing after that click is left to the caller, for example
		// through dialogClose. The close button dismisses the shared dialog.
		dialog = new Dialog(mContext,R.style.dialog);
		LayoutInflater inflater = LayoutInflater.from(mContext);  
        View reply = inflater.inflate(R.layout.dialog_reply, null);
        EditText et = (EditText) reply.findViewById(R.id.trend_reply_et);
        TextView title = (TextView) reply.findViewById(R.id.trend_reply_tv);
        title.setText(type);
        reply.findViewById(R.id.trend_reply_ib_right).setOnClickListener(listener);
        reply.findViewById(R.id.trend_reply_ib_close).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dialog.dismiss();		
			}
		});
        dialog.setContentView(reply);
        // Pins the dialog window to the bottom edge of the screen.
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.show();
        return et;
	}
	
	/**
	 * 删除对话框
	 * @param mContext
	 * @param listener
	 */
	public static void deleteDialog(Context mContext,View.OnClickListener listener){
		 
		// The confirmation text is fixed. OK runs only the caller's listener, which must close the
		// dialog itself, while cancel dismisses it.
		dialog = new Dialog(mContext,R.style.dialog);
		LayoutInflater inflater = LayoutInflater.from(mContext);  
        View dialogCanvas = inflater.inflate(R.layout.dialog_delete, null);
       
        TextView title = (TextView) dialogCanvas.findViewById(R.id.dialog_tv_content);
        title.setText("您确定要删除吗？");
        dialogCanvas.findViewById(R.id.dialog_button_ok).setOnClickListener(listener);
        dialogCanvas.findViewById(R.id.dialog_button_cancel).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dialog.dismiss();		
			}
		});
        dialog.setContentView(dialogCanvas);
        dialog.show();
        
	}
	
	
	/**
	 * 自定义对话框
	 * @param mContext
	 * @param title 标题
	 * @param content 内容
	 * @param listener 确定按钮
	 * @param isCancel 返回使能
	 */
	public static void customDialog(Context mContext,String title,String content,View.OnClickListener listener,boolean isCancel){
		 
		// The cancel button is hidden, so OK is the only button. With isCancel false, back and
		// outside touches don't close the dialog, and the listener is the only way out.
		dialog = new Dialog(mContext,R.style.dialog);
		LayoutInflater inflater = LayoutInflater.from(mContext);  
        View dialogCanvas = inflater.inflate(R.layout.dialog_delete, null);
        ((TextView) dialogCanvas.findViewById(R.id.dialog_tv_title)).setText(title);      
        ((TextView) dialogCanvas.findViewById(R.id.dialog_tv_content)).setText(content);
        dialogCanvas.findViewById(R.id.dialog_button_ok).setOnClickListener(listener);
        dialogCanvas.findViewById(R.id.dialog_button_cancel).setVisibility(View.GONE);		
        dialog.setContentView(dialogCanvas);
        dialog.setCancelable(isCancel);
        dialog.show();
        
	}
	
	/**
	 * 自定义对话框
	 * @param mContext
	 * @param title
	 * @param content
	 * @param listener
	 */
	public static void customDialog(Context mContext,String title,String content,View.OnClickListener listener){
		 
		// Both buttons are shown and the dialog is always non-cancelable. Cancel dismisses it; OK
		// runs only the caller's listener.
		dialog = new Dialog(mContext,R.style.dialog);
		LayoutInflater inflater = LayoutInflater.from(mContext);  
        View dialogCanvas = inflater.inflate(R.layout.dialog_delete, null);
        ((TextView) dialogCanvas.findViewById(R.id.dialog_tv_title)).setText(title);      
        ((TextView) dialogCanvas.findViewById(R.id.dialog_tv_content)).setText(content);
        dialogCanvas.findViewById(R.id.dialog_button_ok).setOnClickListener(listener);		
        dialogCanvas.findViewById(R.id.dialog_button_cancel).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dialog.dismiss();		
			}
		});
        dialog.setContentView(dialogCanvas);
        dialog.setCancelable(false);
        dialog.show();
        
	}
	
	/**
	 * 保存对话框
	 * @param mContext
	 * @param listener
	 */
	public static void saveDialog(Context mContext,View.OnClickListener listener){
		 
		// OK and cancel both go to the same listener, which must tell them apart by the clicked
		// view's id. Neither button dismisses the dialog by itself.
		dialog = new Dialog(mContext,R.style.dialog);
		LayoutInflater inflater = LayoutInflater.from(mContext);  
        View dialogCanvas = inflater.inflate(R.layout.dialog_delete, null);
       
        TextView title = (TextView) dialogCanvas.findViewById(R.id.dialog_tv_content);
        title.setText("是否保存修改过的信息？");
        dialogCanvas.findViewById(R.id.dialog_button_ok).setOnClickListener(listener);
        dialogCanvas.findViewById(R.id.dialog_button_cancel).setOnClickListener(listener);
        dialog.setContentView(dialogCanvas);
        dialog.show();
        
	}
	
	/**
	 * 关闭dialog
	 */
	public static void dialogClose(){
		// The isShowing check keeps a dialog that was already dismissed from being dismissed
		// again.
		if(dialog != null && dialog.isShowing()){
			dialog.dismiss();
		}
	}
	
	
	/**
	 * 控制软键盘隐藏
	 * @param mContext
	 */
	public void KeyBoardCancle(Activity mContext){
		// This is an instance method, so callers need a PromptUtil object. peekDecorView returns
		// null before the window has a decor view; in that case nothing is hidden. Flag 0 hides
		// the keyboard whether or not the user opened it explicitly.
		View view = mContext.getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager inputmanger = (InputMethodManager)   mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }  
   /**
    * 以 HIDE_IMPLICIT_ONLY 标志隐藏软键盘
    * @param mContext 
    */
   public void KeyBoardOpen(Activity mContext){
	   View view = mContext.getWindow().peekDecorView();
       if (view != null) {
           InputMethodManager inputmanger = (InputMethodManager)   mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
           // Despite the name, this hides the keyboard; with HIDE_IMPLICIT_ONLY a keyboard the user
           // opened explicitly stays up.
           inputmanger.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_IMPLICIT_ONLY);
       }
   }
   
   
   /**
    * dip 转 px
    * @param context
    * @param dipValue
    * @return
    */
   public static  int dip2px(Context context, float dipValue) {
       // Multiplies by screen density and adds 0.5 before the int cast, rounding positive values
       // to the nearest pixel. For example, 10.3 dip at density 2.0 gives 20.6 + 0.5 = 21.1, then
       // 21.
       final float scale = context.getResources().getDisplayMetrics().density;
       return (int) (dipValue * scale + 0.5f);
   }
	    
   /**
    * 内容居左，用于单个button，例如注意事项；已有对话框显示时不再弹出
    * @param mContext
    * @param title
    * @param content
    * @param textBtn
    * @param listener
    */
   public static void singleButtonDialog(Context mContext,String title,String content,String textBtn,View.OnClickListener listener){
		 
	   // Skips entirely while any shared dialog is showing, so a second prompt is dropped rather
	   // than stacked. A dialog left over from a finished or replaced activity does not count.
	   if(dialog == null || !dialog.isShowing() || isStale(mContext)){
		dialog = new Dialog(mContext,R.style.dialog);
		// Records the owner so that isStale can compare it with the context of a later call. A
		// non-Activity context leaves the owner null, and such a dialog is never treated as stale.
		if (mContext instanceof Activity) {
			dialog.setOwnerActivity((Activity) mContext);
		}
		LayoutInflater inflater = LayoutInflater.from(mContext);  
		View dialogCanvas = inflater.inflate(R.layout.custom_dialog, null);
		((TextView) dialogCanvas.findViewById(R.id.dialog_tv_title)).setText(title);      
		((TextView) dialogCanvas.findViewById(R.id.dialog_tv_content)).setText(content);
		// Cancel dismisses the shared dialog. OK takes the caller's label and listener, so closing
		// after OK is up to that listener.
		dialogCanvas.findViewById(R.id.dialog_button_cancel).setOnClickListener(new View.OnClickListener() {		
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		Button btn = (Button) dialogCanvas.findViewById(R.id.dialog_button_ok);
		btn.setText(textBtn);
		btn.setOnClickListener(listener);
		dialog.setContentView(dialogCanvas);
		dialog.show();
	   }
		
   }
   
   /**
    * Hides cancel and routes OK to the caller's listener. The dialog stays cancelable, so back
    * also closes it.
    */
   public static void singleButtonDialog(Context mContext,String title,String content,final View.OnClickListener listener){
		 
	   if(dialog == null || !dialog.isShowing() || isStale(mContext)){
		dialog = new Dialog(mContext,R.style.dialog);
		if (mContext instanceof Activity) {
			dialog.setOwnerActivity((Activity) mContext);
		}
		LayoutInflater inflater = LayoutInflater.from(mContext);  
		View dialogCanvas = inflater.inflate(R.layout.custom_dialog, null);
		((TextView) dialogCanvas.findViewById(R.id.dialog_tv_title)).setText(title);      
		((TextView) dialogCanvas.findViewById(R.id.dialog_tv_content)).setText(content);
		dialogCanvas.findViewById(R.id.dialog_button_cancel).setVisibility(View.GONE);
		Button btn = (Button) dialogCanvas.findViewById(R.id.dialog_button_ok);
		btn.setOnClickListener(listener);
		dialog.setContentView(dialogCanvas);
		dialog.show();
	   }
		
  }
   
   /**
    * OK only dismisses and the dialog is non-cancelable, so OK is the only way to close it.
    */
   public static void singleButtonDialog(Context mContext,String title,String content){
		 
	   if(dialog == null || !dialog.isShowing() || isStale(mContext)){
		dialog = new Dialog(mContext,R.style.dialog);
		if (mContext instanceof Activity) {
			dialog.setOwnerActivity((Activity) mContext);
		}
		LayoutInflater inflater = LayoutInflater.from(mContext);  
		View dialogCanvas = inflater.inflate(R.layout.custom_dialog, null);
		((TextView) dialogCanvas.findViewById(R.id.dialog_tv_title)).setText(title);      
		((TextView) dialogCanvas.findViewById(R.id.dialog_tv_content)).setText(content);
		dialogCanvas.findViewById(R.id.dialog_button_cancel).setVisibility(View.GONE);
		dialogCanvas.findViewById(R.id.dialog_button_ok).setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				dialog.dismiss();		
			}
		});
		dialog.setContentView(dialogCanvas);
		dialog.setCancelable(false);
		dialog.show();
	   }
		
  }
   

   
   /**
    * Called only after the callers have checked that dialog is non-null and showing. It returns
    * true when the owner is finishing or differs from the caller's context. For example, if a
    * dialog from activity A is still showing and activity B calls, B gets a new dialog. A null
    * owner returns false.
    */
   private static boolean isStale(Context context) {
	   Activity owner = dialog.getOwnerActivity();
	   return owner != null && (owner.isFinishing() || owner != context);
   }
   
   /**
    * Same behaviour as the other replyDialog; only the parameter order differs.
    */
   public static EditText replyDialog(String type,View.OnClickListener listener,Context con){
		 
		dialog = new Dialog(con,R.style.dialog);
		LayoutInflater inflater = LayoutInflater.from(con);  
       View reply = inflater.inflate(R.layout.dialog_reply, null);
       EditText et = (EditText) reply.findViewById(R.id.trend_reply_et);
       TextView title = (TextView) reply.findViewById(R.id.trend_reply_tv);
       title.setText(type);
       reply.findViewById(R.id.trend_reply_ib_right).setOnClickListener(listener);
       reply.findViewById(R.id.trend_reply_ib_close).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dialog.dismiss();		
			}
		});
       dialog.setContentView(reply);
       dialog.getWindow().setGravity(Gravity.BOTTOM);
       dialog.show();
       return et;
}
   
   /**
    * Same behaviour as the other deleteDialog, with the context passed last.
    */
   public static void deleteDialog(View.OnClickListener listener,Context con){
		 
		dialog = new Dialog(con,R.style.dialog);
		LayoutInflater inflater = LayoutInflater.from(con);  
		View dialogCanvas = inflater.inflate(R.layout.dialog_delete, null);
       
		TextView title = (TextView) dialogCanvas.findViewById(R.id.dialog_tv_content);
		title.setText("您确定要删除吗？");
		dialogCanvas.findViewById(R.id.dialog_button_ok).setOnClickListener(listener);
		dialogCanvas.findViewById(R.id.dialog_button_cancel).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dialog.dismiss();		
			}
		});
		dialog.setContentView(dialogCanvas);
		dialog.show();
       
	}
   
   
}

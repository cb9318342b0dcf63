/*
 * Shows a two-button payment prompt with a title plus either a message or a password field. The
 * constructors store the type, texts and listener; onCreate inflates the layout, and initView
 * binds them and applies any cancel-button text set beforehand. The confirm button always runs the
 * caller's listener. The cancel button either dismisses or, with isTwoListener, runs that same
 * listener. Showing is skipped when the owning Activity is finishing.
 */
package com.ih.plane.view;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.ih.plane.R;

public class Pay_PromptDialog extends Dialog{
	    private TextView mTitleTv, mContentTv;

	    private EditText et_pwd;
		private Button btn_left, btn_right;
		
		private String mTitleMsg; // 提示信息
		private String mContentMsg;
		
		private View.OnClickListener mListener;

		private int type = 0; // 值为0时，显示内容；值不为0时为密码输入框
		
		//构造方法
		public Pay_PromptDialog(Activity context) {
			super(context);
			this.context = context;
		}

		Activity context;
		public Pay_PromptDialog(Activity context, int theme, int type, String titleMessage, String contentMessage,
				android.view.View.OnClickListener listener) {
			super(context, R.style.dialog);
			this.context = context;
			this.type = type;
			this.mTitleMsg = titleMessage; 
			this.mContentMsg = contentMessage;
			this.mListener = listener;
			
		}
		
		/**
		 * Only the seven-argument constructor sets this flag. When it is true, one listener serves
		 * both buttons and must tell them apart by the clicked view's id.
		 */
		private boolean isTwoListener;
		
		public Pay_PromptDialog(Activity context, int theme, int type, String titleMessage, String contentMessage,
				android.view.View.OnClickListener listener,boolean isTwoListener) {
			super(context, R.style.dialog);
			this.context = context;
			this.type = type;
			this.mTitleMsg = titleMessage; 
			this.mContentMsg = contentMessage;
			this.mListener = listener;
			this.isTwoListener = isTwoListener;
			
		}
		

		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.at_prompt_dialog);

			initView();
		}
		
		private String lefttxt = "";
		private void initView() {

			btn_left = (Button) findViewById(R.id.dialog_button_cancel);
			// An empty string keeps the layout's own label.
			if(lefttxt.length()>0){
			btn_left.setText(lefttxt);}
			btn_right = (Button) findViewById(R.id.dialog_button_ok);
			et_pwd=(EditText)findViewById(R.id.dialog_et_pwd);

			mTitleTv = (TextView) findViewById(R.id.dialog_tv_title);
			mContentTv = (TextView) findViewById(R.id.dialog_tv_content);
			if(type==0){
				et_pwd.setVisibility(View.GONE);
				}else{
					et_pwd.setVisibility(View.VISIBLE);
					mContentTv.setVisibility(View.GONE);
				}
			mTitleTv.setText(mTitleMsg);
			mContentTv.setText(mContentMsg);
			
			if(isTwoListener)
			{
				btn_left.setOnClickListener(mListener);
			}
			else
			{
				btn_left.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						dismiss();
					}
				});
			}
			btn_right.setOnClickListener(mListener);
		}
		
		/**
		 * lefttxt is read only in initView, so call this before the dialog is first shown; later
		 * calls do not change the button.
		 */
		public void setCancelBtn(String txt)
		{
			lefttxt = txt;
		}
		
		public String getPassword()
		{
			// et_pwd exists only after onCreate, so call this only after the dialog has been
			// shown.
			return et_pwd.getText().toString();
		}
		public int getType()
		{
			return type;
		}
		public String getTitleMsg(){
			return mTitleMsg;
		}
		
		public void show() { 
			if(!context.isFinishing()) {
				super.show();
			}
		}
}

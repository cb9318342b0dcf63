/*
 * Shows a single-button payment dialog with a title plus either a message or a password field. The
 * constructor stores the type, texts and listener; onCreate inflates the layout and initView binds
 * them, so getPassword works only after the dialog has been created. The button runs the caller's
 * listener, or just dismisses when none was given.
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

public class Pay_DialogAct extends Dialog{
	    private TextView mTitleTv, mContentTv;

	    private EditText et_pwd;
	    private Button  btn_right;
		
		private String mTitleMsg; // 提示信息
		private String mContentMsg;
		
		private View.OnClickListener mListener;

		private int type = 0; // 值为0时，显示内容；值不为0时为密码输入框
		
		//构造方法
		public Pay_DialogAct(Activity context) {
			super(context);
			this.context = context;
		}

		Activity context;
		public Pay_DialogAct(Activity context, int theme, int type, String titleMessage, String contentMessage,
				android.view.View.OnClickListener listener) {
			// Uses R.style.dialog regardless of the theme argument.
			super(context, R.style.dialog);
			this.context = context;
			this.type = type;
			this.mTitleMsg = titleMessage; 
			this.mContentMsg = contentMessage;
			this.mListener = listener;
			
		}

		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.at_pay_dialog);

			initView();
		}
		
		private void initView() {

			btn_right = (Button) findViewById(R.id.pay_dialog_button_ok);
			et_pwd=(EditText)findViewById(R.id.pay_dialog_et_pwd);

			mTitleTv = (TextView) findViewById(R.id.dialog_tv_title);
			mContentTv = (TextView) findViewById(R.id.pay_dialog_tv_content);
			// Type 0 shows the message and hides the field; any other value shows the field
			// instead.
			if(type==0){
				et_pwd.setVisibility(View.GONE);
				}else{
					et_pwd.setVisibility(View.VISIBLE);
					mContentTv.setVisibility(View.GONE);
				}
			mTitleTv.setText(mTitleMsg);
			mContentTv.setText(mContentMsg);
			
			if(mListener!=null)
			{
			btn_right.setOnClickListener(mListener);
			}else
			{
			btn_right.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dismiss();
				}
			});
			}
		}
		public void show() {
			// Skipped for a finishing Activity, where attaching the dialog window can fail.
			if(!context.isFinishing()) {
				super.show();
			}
		}
		
		public String getPassword()
		{
			// et_pwd is null until initView runs, so call this only after the dialog has been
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

}

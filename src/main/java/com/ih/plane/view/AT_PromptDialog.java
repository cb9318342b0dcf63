/*
 * Shows a two-button prompt with a title plus either a message or a password field. The full
 * constructor stores the type, texts and confirm listener; onCreate inflates the layout and
 * initView binds them, so the views exist only after the dialog is first shown. The cancel button
 * just dismisses. The confirm button runs the caller's listener, which can read getPassword,
 * getType and getTitleMsg to decide what to do.
 */
package com.ih.plane.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.ih.plane.R;

public class AT_PromptDialog extends Dialog{
	private TextView mTitleTv, mContentTv;

	private EditText et_pwd;
	private Button btn_left, btn_right;
	
	private String mTitleMsg; // 提示信息
	private String mContentMsg;
	
	private View.OnClickListener mListener;

	private int type = 0; // 值为0时，显示TextView；值不为0时为密码输入框
	
	//构造方法
	public AT_PromptDialog(Context context) {
		super(context);
		this.context = context;
	}

	Context context;
	public AT_PromptDialog(Context context, int theme, int type, String titleMessage, String contentMessage,
			android.view.View.OnClickListener listener) {
		super(context, theme);
		this.context = context;
		this.type = type;
		this.mTitleMsg = titleMessage; 
		this.mContentMsg = contentMessage;
		this.mListener = listener;
		
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.at_prompt_dialog01);

		initView();
	}
	
	private void initView() {

		btn_left = (Button) findViewById(R.id.dialog_button_cancel);
		btn_right = (Button) findViewById(R.id.dialog_button_ok);
		et_pwd=(EditText)findViewById(R.id.dialog_et_pwd);

		mTitleTv = (TextView) findViewById(R.id.dialog_tv_title);
		mContentTv = (TextView) findViewById(R.id.dialog_tv_content);
		// Type 0 keeps the message and hides the field; any other value swaps them.
		if(type==0){
			et_pwd.setVisibility(View.GONE);
			}else{
				et_pwd.setVisibility(View.VISIBLE);
				mContentTv.setVisibility(View.GONE);
			}
		mTitleTv.setText(mTitleMsg);
		mContentTv.setText(mContentMsg);
		
		btn_left.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		btn_right.setOnClickListener(mListener);
	}
	
	public String getPassword()
	{
		// et_pwd is assigned in initView, so calling this before the dialog is created throws
		// NullPointerException.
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

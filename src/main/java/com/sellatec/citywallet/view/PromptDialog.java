/*
 * Yes/no prompt dialog that uses the caller's theme and is built from layout at_prompt_dialog. It
 * shows a title and either a message or, for a nonzero type, a password box. The constructor's
 * values are applied to the views in initView during onCreate. One caller-supplied listener
 * handles both buttons.
 */
package com.sellatec.citywallet.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.sellatec.citywallet.R;

/**
 * 对话框
 * 
 */
public class PromptDialog extends Dialog {
	private Button btn_left;
	private Button btn_right;
	private EditText et_pwd;
	private TextView mTitleTv;
	private TextView mContentTv;
	private String mTitleMsg;
	private String mContentMsg;
	/* 弹出框类型（0不显示密码框）（非0显示密码框并隐藏内容） */
	private int type = 0;
	private android.view.View.OnClickListener mListener;
	Context context;

	public PromptDialog(Context context) {
		super(context);
		this.context = context;
	}

	public PromptDialog(Context context, int theme, int type,
			String titleMessage, String contentMessage,
			View.OnClickListener listener) {
		super(context, theme);
		this.context = context;
		this.type = type;
		mTitleMsg = titleMessage;
		mContentMsg = contentMessage;
		this.mListener = listener;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.at_prompt_dialog);
		initView();
	}

	private void initView() {
		btn_left = (Button) findViewById(R.id.dialog_button_cancel);
		// The labels from the layout are replaced here: the left button becomes 否 (No) and the
		// right one 是 (Yes).
		btn_left.setText("否");
		btn_right = (Button) findViewById(R.id.dialog_button_ok);
		btn_right.setText("是");
		et_pwd = (EditText) findViewById(R.id.dialog_et_pwd);
		mTitleTv = (TextView) findViewById(R.id.dialog_tv_title);
		mContentTv = (TextView) findViewById(R.id.dialog_tv_content);
		
		// Example: type 3 leaves only the title and password box visible, while type 0 leaves the
		// title and message.
		if (type == 0) {
			et_pwd.setVisibility(View.GONE);
		} else {
			et_pwd.setVisibility(View.VISIBLE);
			mContentTv.setVisibility(View.GONE);
		}
		
		mTitleTv.setText(mTitleMsg);
		mContentTv.setText(mContentMsg);
		
		// The shared listener must check the clicked view's id to know whether yes or no was
		// chosen.
		btn_left.setOnClickListener(mListener);
		btn_right.setOnClickListener(mListener);
	}

	
	/**
	 * Reads the password box, which exists only after onCreate has run.
	 */
	public String getPassword() {
		return et_pwd.getText().toString();
	}

	public int getType() {
		return type;
	}

	public String getTitleMsg() {
		return mTitleMsg;
	}
}

/*
 * Builds a two-button prompt dialog from layout p_at_prompt_dialog with the R.style.dialog style.
 * It shows a title and either a message or, for a nonzero type, a password box in place of the
 * message. The constructor only keeps its arguments in fields, and initView copies them into the
 * views during onCreate. Methods that read views therefore need the dialog to have been created
 * first.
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
public class Pay_PromptDialog extends Dialog {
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

	public Pay_PromptDialog(Context context) {
		super(context);
		this.context = context;
	}

	public Pay_PromptDialog(Context context, int theme, int type,
			String titleMessage, String contentMessage,
			View.OnClickListener listener) {
		super(context, R.style.dialog);
		this.context = context;
		this.type = type;
		mTitleMsg = titleMessage;
		mContentMsg = contentMessage;
		this.mListener = listener;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.p_at_prompt_dialog);
		initView();
	}

	private void initView() {
		btn_left = (Button) findViewById(R.id.dialog_button_cancel);
		btn_right = (Button) findViewById(R.id.dialog_button_ok);
		et_pwd = (EditText) findViewById(R.id.dialog_et_pwd);
		mTitleTv = (TextView) findViewById(R.id.dialog_tv_title);
		mContentTv = (TextView) findViewById(R.id.dialog_tv_content);
		// Zero hides the password box; any other value shows it and hides the content text.
		if (type == 0) {
			et_pwd.setVisibility(View.GONE);
		} else {
			et_pwd.setVisibility(View.VISIBLE);
			mContentTv.setVisibility(View.GONE);
		}
		mTitleTv.setText(mTitleMsg);
		mContentTv.setText(mContentMsg);
		
		// Cancel and OK get the same listener, so it must tell them apart by the clicked view's
		// id. With the one-argument constructor this listener is null.
		btn_left.setOnClickListener(mListener);
		btn_right.setOnClickListener(mListener);
	}

	/**
	 * Only valid after onCreate, since et_pwd is looked up in initView.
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

/*
 * Shows a one-button payment dialog built from layout p_pay_dialog, either as a message or, for a
 * nonzero type, as a password prompt with the message hidden. The full constructor only stores the
 * type, messages and click listener. onCreate then finds the views and applies these values, so
 * getPassword works only after the dialog has been created.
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

public class Pay_DialogAct extends Dialog {
	private Button btn_right;
	private EditText et_pwd;
	private TextView mContentTv;
	private String mTitleMsg;
	private String mContentMsg;
	/* 弹出框类型（0不显示密码框）（非0显示密码框并隐藏内容） */
	private int type = 0;
	private View.OnClickListener mListener;
	Context context;

	public Pay_DialogAct(Context context) {
		super(context);
		this.context = context;
	}

	public Pay_DialogAct(Context context, int theme, int type,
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
		this.setContentView(R.layout.p_pay_dialog);
		initView();
	}

	private void initView() {
		btn_right = (Button) findViewById(R.id.pay_dialog_button_ok);
		et_pwd = (EditText) findViewById(R.id.pay_dialog_et_pwd);
		mContentTv = (TextView) findViewById(R.id.pay_dialog_tv_content);
		
		// Example: type 0 hides the password box and shows the content text. Type 1 shows the box
		// and hides the text, which is still set but not visible.
		if (type == 0) {
			et_pwd.setVisibility(View.GONE);
		} else {
			et_pwd.setVisibility(View.VISIBLE);
			mContentTv.setVisibility(View.GONE);
		}
		mContentTv.setText(mContentMsg);

		// With no listener, as with the one-argument constructor, the OK button just closes the
		// dialog.
		if (mListener != null) {
			btn_right.setOnClickListener(mListener);
		} else {
			btn_right.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					dismiss();
				}
			});
		}
	}

	/**
	 * Returns what the user typed. et_pwd stays null until onCreate has run.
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

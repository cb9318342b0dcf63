/*
 * Builds a two-button prompt dialog from the at_prompt_dialog layout that shows either a message
 * or a password field, depending on type. The constructor stores the title, message and confirm
 * listener, and onCreate binds them through initView, so the views exist only once the dialog has
 * been created. The left button dismisses the dialog by default, and the right button runs the
 * caller's listener, which can read getPassword.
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
 * 
* @Description: 取消前弹框  左右按钮
 */
public class AT_PromptDialog extends Dialog {
	Context context;
	private Button btn_left, btn_right;
	private int type = 0;
	private EditText et_pwd;
	private TextView mTitleTv;
	private TextView mContentTv;
	private String mTitleMsg;
	private String mContentMsg;
	private View.OnClickListener mListener;

	/**
	 * Leaves type at 0, so the message is shown; the title, message and right-button listener stay
	 * null.
	 */
	public AT_PromptDialog(Context context) {
		super(context);
		this.context = context;
	}

	public AT_PromptDialog(Context context, int theme, int type,
						   String titleMsg, String contentMsg, View.OnClickListener listener) {
		super(context, theme);
		this.context = context;
		this.type = type;
		mTitleMsg = titleMsg;
		mContentMsg = contentMsg;
		mListener = listener;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.at_prompt_dialog);
		initView();
	}

	private void initView() {
		btn_left = (Button) findViewById(R.id.dialog_button_cancel);
		btn_right = (Button) findViewById(R.id.dialog_button_ok);
		et_pwd = (EditText) findViewById(R.id.dialog_et_pwd);
		mTitleTv = (TextView) findViewById(R.id.dialog_tv_title);
		mContentTv = (TextView) findViewById(R.id.dialog_tv_content);
		// Type 0 shows the message and hides the password field. Any other value shows the
		// password field and hides the message view, though its text is still set below.
		if (type == 0) {
			et_pwd.setVisibility(View.GONE);
		} else {
			et_pwd.setVisibility(View.VISIBLE);
			mContentTv.setVisibility(View.GONE);
		}
		mTitleTv.setText(mTitleMsg);
		mContentTv.setText(mContentMsg);
		// Default left action only closes the dialog; setonLeftListener can replace it afterwards.
		btn_left.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		btn_right.setOnClickListener(mListener);
	}

	/**
	 * btn_left is assigned in initView, so this must be called after the dialog is created, or it
	 * throws NullPointerException; it replaces the default dismiss handler.
	 */
	public void setonLeftListener(android.view.View.OnClickListener l) {
		btn_left.setOnClickListener(l);
	}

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

/*
 * A themed dialog with a title and one confirm button that shows either a message (type 0) or a
 * password field (any other type). The full constructor stores the texts, type and listener.
 * onCreate inflates R.layout.p_pay_dialog, and initView applies the stored values, so setCancelBtn
 * must run before the first show to relabel the button. getPassword reads back the entered text.
 */
package com.ih.mallstore.view;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.ih.mallstore.R;

public class Pay_DialogAct extends Dialog {
	private TextView mTitleTv, mContentTv;
	private EditText et_pwd;
	private Button btn_right;
	private String mTitleMsg, mContentMsg;
	private int type=0;
	private String btntxt=null;
	private android.view.View.OnClickListener mListener;
	Activity context;

	/**
	 * Leaves the texts null and type 0, so the dialog shows an empty message view and an OK button
	 * that only dismisses.
	 */
	public Pay_DialogAct(Activity context) {
		super(context);
		this.context=context;
	}

	public Pay_DialogAct(Activity context, int theme, int type,String titleMessage,
			String contentMessage, View.OnClickListener listener) {
		super(context,R.style.dialog);
		this.context=context;
		this.type=type;
		this.mTitleMsg = titleMessage;
		this.mContentMsg = contentMessage;
		mListener = listener;


	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.p_pay_dialog);
		initView();
	}

	private void initView() {
		btn_right = (Button) findViewById(R.id.pay_dialog_button_ok);
		if (btntxt != null) {
			btn_right.setText(btntxt);
		}
		et_pwd= (EditText) findViewById(R.id.pay_dialog_et_pwd);
		mTitleTv = (TextView) findViewById(R.id.dialog_tv_title);
		mContentTv = (TextView) findViewById(R.id.pay_dialog_tv_content);
		if (type==0) {
			et_pwd.setVisibility(View.GONE);
		}else {
			et_pwd.setVisibility(View.VISIBLE);
			mContentTv.setVisibility(View.GONE);
		}
		
		mTitleTv.setText(mTitleMsg);
		mContentTv.setText(mContentMsg);
		// With no caller listener the button only dismisses; with one, dismissing is left to that
		// listener.
		if (mListener != null) {
			btn_right.setOnClickListener(mListener);
		} else {
			btn_right.setOnClickListener(new android.view.View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dismiss();
				}
			});
		}
	}
	@Override
	public void show() {
		// Does nothing when the owning activity is finishing.
		if (context.isFinishing()) {
			return;
		}
		super.show();
	}
	/**
	 * et_pwd is assigned only in initView, so this works only after the dialog has first been
	 * shown.
	 */
	public String getPassword(){
		return et_pwd.getText().toString();
	}
	public int getType(){
		return type;
	}
	public String getTitleMsg(){
		return mTitleMsg;
	}
	public void setCancelBtn(String txt){
		btntxt=txt;
	}
}

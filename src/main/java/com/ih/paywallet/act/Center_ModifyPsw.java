/*
 * Lets the user change either the payment password or the account password, chosen by whether the
 * launching intent carries a "paypassword" or "userpassword" extra. The button checks that the
 * old, new and confirmation entries are each 6 to 12 characters and that the two new entries
 * match, then calls PasswordHandler; the reply callback shows a success toast and closes the
 * screen.
 */
package com.ih.paywallet.act;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.ih.paywallet.R;
import com.ih.paywallet.handler.PasswordHandler;
import com.ih.paywallet.util.PromptUtil;

/**
 * 修改密码
 */
public class Center_ModifyPsw extends WalletAppFrameAct {
	
	public static final String TITLE_NAME = "修改密码";
	/**
	 * 存储旧密码的EditText
	 */
	private EditText mOldPasswordEtNew;
	/**
	 * 存储新密码的EditText
	 */
	private EditText mNewPasswordEt;
	/**
	 * 存储再次确认新密码的EditText
	 */
	private EditText mNewPasswordConfirmEt;
	private RelativeLayout oldPswLayout;
	/**
	 * 修改密码按钮
	 */
	private Button mModifyPasswordBtn;
	
	/**
	 * 处理密码修改的Handler
	 */
	private PasswordHandler handler;
	private String uuid;
	
	@Override
	public void httpCallback(String reqUrl, String result) {
		PromptUtil.showToast(this, "密码修改成功",90);
		finish();
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_center_modify);
		handler = new PasswordHandler(this, this);
		initView();
	}
	
	/**
	 * 初始化视图
	 */
	private void initView() {
		// 提交按钮
		mModifyPasswordBtn = (Button) findViewById(R.id.at_modify_btn_modifypassword);
		mModifyPasswordBtn.setText("修    改");
		// The listener is set before the EditText fields below are assigned; it reads them only on
		// click, after initView has finished.
		mModifyPasswordBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String psw0 = mOldPasswordEtNew.getText().toString();
				String psw1 = mNewPasswordEt.getText().toString();
				String psw2 = mNewPasswordConfirmEt.getText().toString();
				// Checks stop at the first failure, so only one toast shows; e.g. an old password
				// of 5 characters is reported even if the new entries also fail. Lengths are
				// counted without trimming.
				if (psw0.length() < 6 || psw0.length() > 12) {
					PromptUtil.showToast(
							Center_ModifyPsw.this, "请输入6-12位原密码");
				} else if (psw1.length() < 6 || psw1.length() > 12) {
					PromptUtil.showToast(
							Center_ModifyPsw.this, "请输入6-12位新密码");
				} else if (psw2.length() < 6 || psw2.length() > 12) {
					PromptUtil.showToast(
							Center_ModifyPsw.this, "请重新输入6-12位新密码");
				} else if (!psw1.equals(psw2)) {
					PromptUtil.showToast(
							Center_ModifyPsw.this, "两次密码不一致");
				}else{
					// "paypassword" wins if both extras are present; with neither, a valid press
					// does nothing.
					if (getIntent().hasExtra("paypassword")) {
						handler.modifyOnlinePassword(psw0,psw1);
					}else if (getIntent().hasExtra("userpassword")) {
						handler.modifyAcountPassword(psw0, psw1);
					}
				}
			}
		});
		mOldPasswordEtNew = (EditText) findViewById(R.id.modify_password_old);
		mOldPasswordEtNew.setVisibility(View.VISIBLE);
		mNewPasswordEt = (EditText) findViewById(R.id.at_modify_password_new);
		mNewPasswordEt.setHint("请输入新密码");
		mNewPasswordConfirmEt = (EditText) findViewById(R.id.at_modify_password_new_confirm);
		mNewPasswordConfirmEt.setHint("请重新输入新密码");
	}
}

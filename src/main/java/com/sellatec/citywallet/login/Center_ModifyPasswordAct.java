/*
 * Lets a signed-in user change their password. On a button click it checks the three fields in a
 * fixed order, digests the old and new passwords with ActUtil.digesPSW, and sends them through
 * BaseHandler.modifyPassword. The callback shows a toast, sets result code 1 and finishes without
 * reading the response. Focusing the confirmation field scrolls its row into view.
 */
package com.sellatec.citywallet.login;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.ih.mallstore.act.SMallAppFrameAct;
import com.lidroid.xutils.util.ToastUtils;
import com.sellatec.citywallet.R;
import com.sellatec.citywallet.http.HttpCallback;
import com.sellatec.citywallet.util.ActUtil;
import com.sellatec.citywallet.util.StringUtils;

public class Center_ModifyPasswordAct extends SMallAppFrameAct {
	public static final String TITLE_NAME = "修改密码";
	private EditText mOldPasswordEt;
	private EditText mNewPasswordEt;
	private EditText mNewPasswordConfirmEt;
	private Button mModifyPasswordBtn;

	private BaseHandler mTicketHandler;

	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.center_modify_password_act);
		// This screen sends only one request type, so the callback does not check reqUrl.
		mTicketHandler = new BaseHandler(this, new HttpCallback() {

			@Override
			public void httpCallback(String reqUrl, String result) {
				// 密码修改成功
				ToastUtils.displayTextShort(Center_ModifyPasswordAct.this, "密码修改成功！");
				// Result code 1 lets the starting activity see that the change went through.
				Center_ModifyPasswordAct.this.setResult(1);
				finish();
			}
		});
		initView();
	}

	/**
	 * 初始化界面
	 * 
	 */
	private void initView() {
		Listener listener = new Listener();
		mModifyPasswordBtn = (Button) findViewById(R.id.at_modify_btn_modifypassword);
		mModifyPasswordBtn.setOnClickListener(listener);
		mOldPasswordEt = (EditText) findViewById(R.id.at_modify_password_old);
		mNewPasswordEt = (EditText) findViewById(R.id.at_modify_password_new);
		mNewPasswordConfirmEt = (EditText) findViewById(R.id.at_modify_password_new_confirm);
		mNewPasswordConfirmEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {

			@Override
			public void onFocusChange(View arg0, boolean hasFocus) {
				if (hasFocus) {
					// Scrolls to the row containing the confirm field rather than to the field
					// itself.
					scrollToBottom(findViewById(R.id.center_modify_password_sl), findViewById(R.id.at_modify_password_new_confirm_layout));
				}
			}
		});
	}

	/**
	 * Posting defers the scroll until after pending layout. The offset is inner's top relative to
	 * its own parent.
	 */
	public static void scrollToBottom(final View scroll, final View inner) {
		Handler mHandler = new Handler();

		mHandler.post(new Runnable() {

			@Override
			public void run() {
				if (scroll == null || inner == null) {
					return;
				}

				int offset = inner.getTop() ;

				scroll.scrollTo(0, offset);

			}
		});
	}

	/**
	 * 点击事件
	 * 
	 */
	public class Listener implements View.OnClickListener {

		@Override
		public void onClick(View view) {
			String oldPassword = null;
			String newPassword = null;
			String confirmPassword = null;
			switch (view.getId()) {
			case R.id.at_modify_btn_modifypassword:
				oldPassword = mOldPasswordEt.getText().toString();
				newPassword = mNewPasswordEt.getText().toString();
				confirmPassword = mNewPasswordConfirmEt.getText().toString();
				// Checks run in order: old empty, new empty, length, confirm empty, then equality.
				// The length check stops only when both new and confirm are shorter than 6. For
				// example, new "abc" with confirm "abcdef" passes it and then fails the equality
				// check.
				if (StringUtils.isEmptyEditText(mOldPasswordEt)) {
					ToastUtils.displayTextShort(Center_ModifyPasswordAct.this, "请输入旧密码！");
				} else if (StringUtils.isEmptyEditText(mNewPasswordEt)) {
					ToastUtils.displayTextShort(Center_ModifyPasswordAct.this, "请输入新密码！");
				} else if (newPassword.length() < 6 && confirmPassword.length() < 6) {
					ToastUtils.displayTextShort(Center_ModifyPasswordAct.this, "密码长度限制6-12位！");
				} else if (StringUtils.isEmptyEditText(mNewPasswordConfirmEt)) {
					ToastUtils.displayTextShort(Center_ModifyPasswordAct.this, "请输入确认密码！");
				}else if (mNewPasswordEt.getText().toString().equals(mNewPasswordConfirmEt.getText().toString())) {
					// Both passwords are digested the same way before sending, so the server only
					// ever sees digests.
					mTicketHandler.modifyPassword(ActUtil.digesPSW(mOldPasswordEt.getText().toString()), ActUtil.digesPSW(mNewPasswordEt.getText().toString()));
				} else {
					ToastUtils.displayTextShort(Center_ModifyPasswordAct.this, "两次密码输入的不相同！");
				}
				break;
			}
		}
	}

}

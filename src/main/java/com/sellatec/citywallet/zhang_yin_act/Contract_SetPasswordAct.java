/*
 * Sets the first login password in two stages: a click handler checks both fields in a fixed
 * order, and httpCallback handles the server's reply. The click handler sends only a digest of the
 * password through BaseHandler.setPassword. When the reply for Constantparams.method_setPassword
 * arrives, httpCallback sets is_first to "0". It then opens Contract_AuthorizeAct if the stored
 * level_no and bind_status call for it, and finishes either way.
 */
package com.sellatec.citywallet.zhang_yin_act;

import android.content.Intent;
import android.os.Bundle;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.sellatec.citywallet.R;
import com.sellatec.citywallet.act.AT_AppFrameAct;
import com.sellatec.citywallet.http.BaseHandler;
import com.sellatec.citywallet.util.ActUtil;
import com.sellatec.citywallet.util.Constantparams;
import com.sellatec.citywallet.util.NumberKeyboardUtil;
import com.sellatec.citywallet.util.PromptUtil;
import com.sellatec.citywallet.util.SharedPreferencesUtil;
import com.sellatec.citywallet.util.StringUtils;
import com.sellatec.citywallet.util.ZYActUtil;

/**
 * 首次登录（is_first 为 1，或登录返回 -292050 要求重设）时设置登录密码，规则同注册第四步：6-12 位、不能太简单、
 * 两次输入一致。设置成功后，未绑定银行卡的用户接着去签约授权。
 */
public class Contract_SetPasswordAct extends AT_AppFrameAct {

	private EditText et_set_pwd, et_ok_pwd;
	/**
	 * httpCallback below receives the reply to setPassword, matched by comparing reqUrl with
	 * Constantparams.method_setPassword.
	 */
	private BaseHandler baseHandler = new BaseHandler(this, this);

	public Contract_SetPasswordAct() {
		super(1);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.contract_set_password);
		_setContentTitle("设置登录密码");
		findViewById(R.id.app_back_home_imagebtn).setVisibility(View.GONE);
		et_set_pwd = (EditText) findViewById(R.id.contract_set_password_et);
		et_ok_pwd = (EditText) findViewById(R.id.contract_set_password_ok_et);
		Button btn = (Button) findViewById(R.id.contract_set_password_btn);
		btn.setOnClickListener(new ClickLister());
		// When the custom numeric keyboard is enabled, both fields get the popup keyboard, and
		// their input is masked explicitly.
		if (NumberKeyboardUtil.ISOPENKEYBOARD) {
			NumberKeyboardUtil.setPopupWindow(this, et_set_pwd, R.id.contract_set_password_layout, false, btn);
			NumberKeyboardUtil.setPopupWindow(this, et_ok_pwd, R.id.contract_set_password_layout, false, btn);
			et_set_pwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
			et_ok_pwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
		}
	}

	private class ClickLister implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			// Both values are trimmed, so surrounding spaces count toward neither the length check
			// nor the match: " abc123 " is treated as the 6-character "abc123".
			String password = et_set_pwd.getText().toString().trim();
			String okPassword = et_ok_pwd.getText().toString().trim();
			// Only the first failing check shows a toast, and no request is sent until every check
			// passes. The empty checks look at the EditText itself, not at the trimmed strings.
			if (StringUtils.isEmptyEditText(et_set_pwd)) {
				_setShowToast("请填写密码！");
			} else if (StringUtils.isEmptyEditText(et_ok_pwd)) {
				_setShowToast("请填写确认密码！");
			} else if (password.length() < 6 || password.length() > 12) {
				_setShowToast("请输入6-12位登录密码");
			} else if (ZYActUtil.isEasy(password) || ZYActUtil.getContinuou(password)) {
				_setShowToast("您设置的密码太简单,请重新设置");
			} else if (!password.equals(okPassword)) {
				_setShowToast("两次输入的密码不相同！");
			} else if (ActUtil.replaceBlank(password)) {
				// setPassword receives only the digesPSW result, never the plain text.
				baseHandler.setPassword(ZYActUtil.digesPSW(password));
			}
		}
	}

	@Override
	public void httpCallback(String reqUrl, String result) {
		// Replies to any other URL are ignored here.
		if (Constantparams.method_setPassword.equals(reqUrl)) {
			PromptUtil.showToast(this, "登录密码设置成功");
			SharedPreferencesUtil.setString(getApplicationContext(), "is_first", "0");
			String level_no = SharedPreferencesUtil.getString(getApplicationContext(), "level_no");
			String bind_status = SharedPreferencesUtil.getString(getApplicationContext(), "bind_status");
			// A missing bind_status also qualifies, because "1".equals(null) is false. For
			// example, level_no "2" with bind_status "0" or absent opens the authorize screen,
			// while bind_status "1" skips it.
			if ("2".equals(level_no) && !"1".equals(bind_status)) {
				startActivity(new Intent(this, Contract_AuthorizeAct.class));
			}
			// The activity finishes in both branches, so Back never returns to the password form.
			finish();
		}
	}
}

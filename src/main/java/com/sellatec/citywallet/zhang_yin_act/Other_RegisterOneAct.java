/*
 * Collects a bank card number and password, sends them for bank account authentication, and on the
 * response forwards a ResRegisterBean holding the card number and returned token to
 * Other_RegisterThreeAct. The password is digested with a bank public key read from the stored
 * InitMessage before it is sent. The bean passed in the Intent and a stored
 * "Contract_AuthorizeAct" preference decide which layout sections are shown. One text watcher,
 * shared by both fields, switches the next button between highlighted and grey backgrounds.
 * httpCallback reuses the intent and bean that getdata stored, so getdata must run first.
 */
package com.sellatec.citywallet.zhang_yin_act;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import com.sellatec.citywallet.R;
import com.sellatec.citywallet.act.AT_AppFrameAct;
import com.sellatec.citywallet.bean.InitMessage;
import com.sellatec.citywallet.bean.ResRegisterBean;
import com.sellatec.citywallet.http.BaseHandler;
import com.sellatec.citywallet.util.ActUtil;
import com.sellatec.citywallet.util.CityJsonUtil;
import com.sellatec.citywallet.util.NumberKeyboardUtil;
import com.sellatec.citywallet.util.SharedPreferencesUtil;
import com.sellatec.citywallet.util.StringUtils;
import com.sellatec.citywallet.util.ZYActUtil;

/**
 * 录入银行帐号及验证密码
 */
public class Other_RegisterOneAct extends AT_AppFrameAct {

	private ImageButton btn_back;
	private Button btn_next;

	boolean isSelect = false;
	private EditText cardnumEt;
	private EditText passwordEt;
	private Intent intent;
	private ResRegisterBean registerbean;
	BaseHandler baseHandler = new BaseHandler(this, this);
	private String cardnum;

	/**
	 * Read from preferences only outside forget-password mode; when true the stored session id is
	 * sent with the auth request, otherwise an empty session id is sent.
	 */
	private Boolean contract_AuthorizeAct = false;

	public Other_RegisterOneAct() {
		super(1);
	}

	@Override
	public void httpCallback(String reqUrl, String result) {
		// reqUrl is not checked because this screen issues only bankAccountAuth; the intent from
		// getdata is retargeted, so every extra from the previous screen is carried on.
		intent.setClass(this, Other_RegisterThreeAct.class);
		registerbean.setAccount(cardnum);
		// The token is read from the "token" field of the response's JSON data and is needed by
		// the next screen's profile check.
		registerbean.setToken(CityJsonUtil.getString(
				CityJsonUtil.getJSONData(result), "token"));
		intent.putExtra("ResRegisterBean", registerbean);
		startActivity(intent);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.register_one);
		// getdata calls findViewById, so it must follow setContentView; it also fills intent and
		// registerbean before any click can send a request.
		getdata();
		initView();
	}

	private void getdata() {
		intent = this.getIntent();
		registerbean = (ResRegisterBean) intent
				.getSerializableExtra("ResRegisterBean");
		// An empty bean is used when none was passed, so the isForgetPassword call below and the
		// setters in httpCallback never hit null.
		if (registerbean == null) {
			registerbean = new ResRegisterBean();
		}

		// Forget-password mode hides both sections; otherwise a true flag hides only layout01 and
		// leaves layout02 as the XML defines it.
		if (registerbean.isForgetPassword()) {
			this.findViewById(R.id.register_one_layout01).setVisibility(View.GONE);
			this.findViewById(R.id.register_one_layout02).setVisibility(View.GONE);
		} else {
			contract_AuthorizeAct = SharedPreferencesUtil.getValue(
					getApplicationContext(), "Contract_AuthorizeAct", false);
			if (contract_AuthorizeAct) {
				this.findViewById(R.id.register_one_layout01).setVisibility(View.GONE);
			} else {
				this.findViewById(R.id.register_one_layout01).setVisibility(View.VISIBLE);
				this.findViewById(R.id.register_one_layout02).setVisibility(View.VISIBLE);
			}
		}
	}


	private void initView() {
		ClickLister l = new ClickLister();

		cardnumEt = (EditText) findViewById(R.id.reg_cardnum_et);
		cardnumEt.addTextChangedListener(watch);
		passwordEt = (EditText) findViewById(R.id.reg_password);
		passwordEt.addTextChangedListener(watch);

		btn_back = (ImageButton) findViewById(R.id.app_back_imagebtn);
		this.findViewById(R.id.app_back_home_imagebtn).setVisibility(
				View.GONE);
		btn_back.setOnClickListener(l);
		
		btn_next = (Button) findViewById(R.id.register_one_next_btn);
		btn_next.setOnClickListener(l);
		
		// When the custom keyboard is enabled, the password field gets a popup number keyboard
		// tied to the scroll view and the next button, and its input is masked.
		if(NumberKeyboardUtil.ISOPENKEYBOARD){
			//设置软键盘——是否自定义软键盘
			NumberKeyboardUtil.setPopupWindow(this,
					passwordEt, R.id.register_two_title_scrollview, true,
					btn_next);
			passwordEt.setTransformationMethod(PasswordTransformationMethod
					.getInstance());
		}
	}

	TextWatcher watch = new TextWatcher() {
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}
	
	@Override
	public void afterTextChanged(Editable s) {

		// Both fields are read rather than s because this one watcher serves both, and either edit
		// must re-check the other.
		int cardnumLength = cardnumEt.getText().length();
		int passwordLength = passwordEt.getText().length();

		// For example, card "6222" with an empty password leaves the button grey; typing one
		// password character highlights it.
		if (cardnumLength > 0 && passwordLength !=0) {
			/* 高亮 确定按钮 */
			btn_next.setBackgroundResource(R.drawable.app_fee_next_btn_selector);
			isSelect = true;
		} else {
			/* 灰色 确定按钮 */
			btn_next.setBackgroundResource(R.drawable.app_fee_next_btn_unpressed);
			isSelect = false;
		}
	}
};

	private class ClickLister implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.app_back_imagebtn:
				Other_RegisterOneAct.this.finish();
				break;

			case R.id.register_one_next_btn:
				String password = passwordEt.getText().toString();

				// The card number is checked before the password, so an empty card shows this
				// toast and sends nothing.
				if (StringUtils.isEmptyEditText(cardnumEt)) {
					_setShowToast("请输入银行卡号!");
					break;
				}

				if (ActUtil.setPasswordNull(password)) {

					String sessionid = "";

					if (contract_AuthorizeAct) {
						sessionid = SharedPreferencesUtil.getString(
								getApplicationContext(), "sessionid");
					}
					// Stored in a field so httpCallback can put the same number into the bean
					// after the response.
					cardnum = cardnumEt.getText().toString();

					InitMessage initMessage = SharedPreferencesUtil
							.getInitMessage(Other_RegisterOneAct.this
									.getApplicationContext());
					// The request is sent only when the stored public key is non-empty; otherwise
					// the click ends with no request.
					if (!"".equals(initMessage.getJLBANK_PUBLIC_KEY())) {
						baseHandler.bankAccountAuth(cardnum,
								ZYActUtil.digesTransactionPSW(password,
										initMessage.getJLBANK_PUBLIC_KEY()),
								sessionid);
					}
				}

				break;
			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

}

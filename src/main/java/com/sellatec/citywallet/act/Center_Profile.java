/*
 * Shows a user profile form with phone, name and ID fields. The form is prefilled from the saved
 * phone and, when the starting Intent carries jsonData, from that JSON. Submitting checks that no
 * field is empty, then sends name, ID and phone through WalletHandler.setProfileForICC. The
 * activity finishes as soon as any response reaches mHandler's callback.
 */
package com.sellatec.citywallet.act;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.ih.impl.base.HttpCallback;
import com.ih.impl.util.JsonUtil;
import com.sellatec.citywallet.util.SharedPreferencesUtil;
import com.ih.paywallet.handler.WalletHandler;
import com.ih.paywallet.util.PromptUtil;
import com.ih.paywallet.util.StringUtils;
import com.sellatec.citywallet.R;
import com.sellatec.citywallet.util.CityJsonUtil;
import com.sellatec.citywallet.zhang_yin_act.AppFrameAct;

public class Center_Profile extends AppFrameAct {
	public static final String TITLE_NAME = "常用发票抬头维护";
	/**
	 * Any reply to a request made through this handler closes the screen; the result is not
	 * inspected.
	 */
	private WalletHandler mHandler = new WalletHandler(this, new HttpCallback() {

		@Override
		public void httpCallback(String reqUrl, String result) {
			finish();
		}
	});

	private EditText userPhone, userName, userId;
	private Listener mListener = new Listener();
	private Button profileSubmit;

	public Center_Profile() {
		super(1);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user_profile);
		_setHeaderTitle("用户信息");
		initView();
		if (this.getIntent().hasExtra("jsonData")) {
			// Runs after initView so the fields exist; a phone value from the JSON replaces the
			// one read from preferences.
			setInfo(this.getIntent().getStringExtra("jsonData"));
		}
	}

	private void initView() {
		userPhone = (EditText) findViewById(R.id.userPhone);
		userPhone.setText(SharedPreferencesUtil.getString(this, "phone"));
		userName = (EditText) findViewById(R.id.userName);
		userId = (EditText) findViewById(R.id.userId);

		profileSubmit = (Button) findViewById(R.id.profileSubmit);
		profileSubmit.setOnClickListener(mListener);
	}

	private void setInfo(String result) {
		String jsonData = JsonUtil.getJSONData(result);
		String phonetxt=CityJsonUtil.getString(jsonData, "phone");
		userPhone.setText(phonetxt);
		String username=CityJsonUtil.getString(jsonData, "username");
		userName.setText(username);
		// The ID field is filled from the address key of the JSON.
		String standard_orderid=CityJsonUtil.getString(jsonData, "address");
		userId.setText(standard_orderid);
	}

	class Listener implements android.view.View.OnClickListener {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.profileSubmit:
				// Checks run in the order phone, name, ID and stop at the first empty field with a
				// toast, so a tap shows at most one message.
				if (StringUtils.isEmptyEditText(userPhone)) {
					PromptUtil.showToast(Center_Profile.this, "请填写电话号码");
					return;
				}
				if (StringUtils.isEmptyEditText(userName)) {
					PromptUtil.showToast(Center_Profile.this, "请填写姓名");
					return;
				}
				if (StringUtils.isEmptyEditText(userId)) {
					PromptUtil.showToast(Center_Profile.this, "请填写身份证");
					return;
				}
				// Argument order is name, ID, phone, which is not the order in which the fields
				// are checked.
				mHandler.setProfileForICC(userName.getText().toString(), userId
						.getText().toString(), userPhone.getText()
						.toString());

				break;
			}
		}
	}

}

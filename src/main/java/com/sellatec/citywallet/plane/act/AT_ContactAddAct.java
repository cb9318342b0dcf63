/*
 * Collects a contact's name and phone number, sends them through ContactHandler, and on the reply
 * returns to the caller. The passenger list received in the starting intent is kept unchanged. It
 * is handed back together with the new contact's name, phone and the id read from the reply's
 * data.
 */
package com.sellatec.citywallet.plane.act;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.sellatec.citywallet.R;
import com.sellatec.citywallet.bean.UserInfoBean;
import com.sellatec.citywallet.http.ContactHandler;
import com.sellatec.citywallet.plane.util.JsonUtil;
import com.sellatec.citywallet.plane.util.StringUtils;

import java.util.ArrayList;

/**
 * 添加联系人
 */
public class AT_ContactAddAct extends AT_AppFrameAct {
	public static final String TITLE_NAME = "添加联系人";
	private EditText mUsernameEt;
	private EditText mPhoneEt;
	private ContactHandler mContactHandler = new ContactHandler(this, this);
	private ArrayList<UserInfoBean> mList;

	public AT_ContactAddAct() {
		super(1);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.at_contact_add_act);
		// getExtras() returns null when the launching intent carries no extras, so this screen
		// must be started with a "passenger" list.
		mList = getIntent().getExtras().getParcelableArrayList("passenger");
		initView();
	}

	private void initView() {
		Listener listener = new Listener();
		mUsernameEt = (EditText) this.findViewById(R.id.at_contact_add_et_name_value);
		mPhoneEt = (EditText) this.findViewById(R.id.at_contact_add_et_phone_value);
		findViewById(R.id.at_contact_add_btn_add).setOnClickListener(listener);
	}

	public class Listener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.at_contact_add_btn_add:
				// The name is checked before the phone, so only the first missing field is
				// reported.
				if (StringUtils.isEmptyEditText(mUsernameEt)) {
					_setShowToast("请输入联系人姓名!");
				} else if (StringUtils.isEmptyEditText(mPhoneEt)) {
					_setShowToast("请输入联系人手机号码!");
				} else {
					mContactHandler.add(mUsernameEt.getText().toString(), mPhoneEt.getText().toString());
				}
				break;
			}
		}

	}

	@Override
	public void httpCallback(String reqUrl, String result) {
		super.httpCallback(reqUrl, result);
		// Any callback is treated as the reply to the add request. The id is read from the
		// response data, and the name and phone are read again from the fields, not cached.
		String id = JsonUtil.getString(JsonUtil.getJSONData(result), "id");
		// 传回去
		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		bundle.putParcelableArrayList("passenger", mList);
		bundle.putString("username", mUsernameEt.getText().toString());
		bundle.putString("phone", mPhoneEt.getText().toString());
		bundle.putString("id", id);
		intent.putExtras(bundle);
		this.setResult(1, intent);
		finish();
	}

}

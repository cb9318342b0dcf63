/*
 * Collects a new contact's name and phone, sends them through ContactHandler.add, and hands the
 * saved contact back to the screen that started it. The launching intent's "passenger" list is
 * held unchanged and returned with the result, so the caller gets its passenger list back.
 */
package com.ih.plane;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.sellatec.citywallet.bean.UserInfoBean;
import com.ih.plane.http.ContactHandler;
import com.ih.plane.util.JsonUtil;
import com.ih.plane.util.StringUtils;

import java.util.ArrayList;

public class AT_ContactAddAct extends AT_AppFrameAct {

	public static final String TITLE_NAME = "添加联系人";

	private ArrayList<UserInfoBean> mList;
	/** 名字输入框 */
	private EditText mUsernameEt;
	/** 电话输入框 */
	private EditText mPhoneEt;

	// 网络相关
	private ContactHandler mContactHandler = new ContactHandler(this, this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.at_contact_add_act);
		// getExtras() is used without a null check, so this screen expects to be started with
		// extras, as AT_ContactSelectAct does.
		mList = getIntent().getExtras().getParcelableArrayList("passenger");
		initView();
	}

	private void initView() {
		Listener listener = new Listener();
		mUsernameEt = (EditText) findViewById(R.id.at_contact_add_et_name_value);
		mPhoneEt = (EditText) findViewById(R.id.at_contact_add_et_phone_value);
		findViewById(R.id.at_contact_add_btn_add).setOnClickListener(listener);
	}

	@Override
	public void httpCallback(String tag, String result) {
		super.httpCallback(tag, result);
		// The tag is ignored, so any reply is treated as the answer to the add request. The new
		// contact's "id" comes from the reply's data, while name and phone are re-read from the
		// inputs.
		String id = JsonUtil.getString(JsonUtil.getJSONData(result), "id");
		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		bundle.putParcelableArrayList("passenger", mList);
		bundle.putString("username", mUsernameEt.getText().toString());
		bundle.putString("phone", mPhoneEt.getText().toString());
		bundle.putString("id", id);
		intent.putExtras(bundle);
		// Result code 1 and the keys "passenger", "username", "phone" and "id" are what
		// AT_ContactSelectAct.onActivityResult reads.
		setResult(1, intent);
		finish();
	}

	/**
	 * 点击事件监听
	 * 
	 * 
	 */
	public class Listener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {

			// 添加联系人
			case R.id.at_contact_add_btn_add:
				// Name is checked before phone, so with both empty only the name prompt shows, and
				// nothing is sent until both are filled.
				if (StringUtils.isEmptyEditText(mUsernameEt)) {
					_setShowToast("请输入联系人姓名!");
				} else if (StringUtils.isEmptyEditText(mPhoneEt)) {
					_setShowToast("请输入联系人手机号码!");
				} else {
					mContactHandler.add(
							mUsernameEt.getText().toString(),
							mPhoneEt.getText().toString());
				}
				break;

			}
		}

	}
}

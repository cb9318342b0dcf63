/*
 * Adds a contact from the contact management screen: the name and phone inputs are validated, sent
 * through ContactHandler.add, and the screen closes when a reply arrives. Unlike AT_ContactAddAct
 * it carries no passenger list and returns no result. AT_ContactManageAct reloads its list in
 * onResume, which is how the new contact shows up there.
 */
package com.ih.plane;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.sellatec.citywallet.bean.UserInfoBean;
import com.ih.plane.http.ContactHandler;
import com.ih.plane.util.StringUtils;

import java.util.ArrayList;

/**
 * 添加联系人
 * 
 */
public class AT_ContactAddCenterAct extends AT_AppFrameAct {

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
		// Any reply closes the screen, whatever its tag or content.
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
				// Name is checked before phone, and no request is sent unless both are filled.
				if (StringUtils.isEmptyEditText(mUsernameEt)) {
					_setShowToast("请输入联系人姓名!");
				} else if (StringUtils.isEmptyEditText(mPhoneEt)) {
					_setShowToast("请输入联系人手机号!");
				} else {
					mContactHandler.add(mUsernameEt.getText().toString(),
							mPhoneEt.getText().toString());
				}
				break;

			}
		}

	}
}

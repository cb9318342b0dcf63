/*
 * Customer service screen whose Listener sends a tap on the login button to AT_CenterAct through
 * ActUtil.forwardAct. initView looks up the register and login buttons and attaches one shared
 * Listener to both.
 */
package com.sellatec.citywallet.plane.act;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.sellatec.citywallet.R;
import com.sellatec.citywallet.util.ActUtil;

/**
 * 
 * 联系客服、使用反馈、预约问题 Activity
 * 
 */
public class AT_ServiceAct extends AT_AppFrameAct {

	public static final String TITLE_NAME = "连线客服、意见 常见问题";

	private Button mRegisterBtn;
	private Button mLoginBen;

	public AT_ServiceAct() {
		super(1);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);


	}

	private void initView() {

		// One listener serves both buttons and tells them apart by view id.
		Listener listener = new Listener();

		mRegisterBtn = (Button) findViewById(R.id.at_login_btn_register);
		mRegisterBtn.setOnClickListener(listener);

		mLoginBen = (Button) findViewById(R.id.at_login_btn_login);
		mLoginBen.setOnClickListener(listener);
	}

	public class Listener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			// Only the login id has a case, so a tap on the register button falls to default and
			// does nothing.
			switch (v.getId()) {
			// 跳转到登陆
			case R.id.at_login_btn_login:
				ActUtil.forwardAct(AT_ServiceAct.this, AT_CenterAct.class);
				break;

			default:
				break;
			}
		}
	}

}

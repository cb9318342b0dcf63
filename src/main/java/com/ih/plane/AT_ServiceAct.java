/*
 * Service screen whose title joins two labels with a space. One Listener handles both buttons by
 * view id: the register button calls ActUtil.Login with the application context, and the login
 * button forwards to AT_CenterAct. The buttons must be bound before a tap reaches the listener.
 */
package com.ih.plane;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.sellatec.citywallet.util.ActUtil;

public class AT_ServiceAct extends AT_AppFrameAct {
    public final static String TITLE_NAME = "连线客服、意见" + " " + "常见问题"; //这里是显示标题的地方
	
	private Button mRegisterBtn;//注册
	private Button mLoginBen;//登录

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	private void initView() {
		Listener listener = new Listener();
		mRegisterBtn = (Button) findViewById(R.id.at_login_btn_register);
		mRegisterBtn.setOnClickListener(listener);
		mLoginBen = (Button) findViewById(R.id.at_login_btn_login);
		mLoginBen.setOnClickListener(listener);
	}

	/**
	 * 监听类
	 *
	 **/
	public class Listener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			int id = v.getId();
			// Clicks are dispatched by view id.
			if (id == R.id.at_login_btn_register) {
				ActUtil.Login(AT_ServiceAct.this.getApplicationContext());
			} else if (id == R.id.at_login_btn_login) {
				ActUtil.forwardAct(AT_ServiceAct.this, AT_CenterAct.class);
			} 
		}
	}
}

/*
 * Final registration screen with two buttons. One either sends a first-time user to the login
 * screen or just closes this screen, and the other opens the dialer with a customer-service
 * number. Which way the first button goes depends on the first_register extra of the launching
 * intent, which Other_RegisterFourAct sets.
 */
package com.sellatec.citywallet.zhang_yin_act;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.sellatec.citywallet.R;
import com.sellatec.citywallet.act.AT_AppFrameAct;
import com.sellatec.citywallet.login.AppLoginAct;
import com.sellatec.citywallet.util.ActUtil;
import com.sellatec.citywallet.util.SharedPreferencesUtil;

public class Other_RegisterFinishAct extends AT_AppFrameAct{
	private Button sureBtn, phoneBtn;
	
	public Other_RegisterFinishAct() {
		super(1);
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.register_finish);
		
		initView();
	}
	
	private void initView(){
		ClickLister l = new ClickLister();
		findViewById(R.id.app_back_home_imagebtn).setVisibility(View.GONE);
		findViewById(R.id.app_back_imagebtn).setVisibility(View.GONE);
		sureBtn = (Button)findViewById(R.id.other_register_finish_button_next);
		phoneBtn = (Button)findViewById(R.id.other_register_finish_button_phone);
		phoneBtn.setText("连线客服");
		sureBtn.setOnClickListener(l);
		phoneBtn.setOnClickListener(l);
		_setLeftBackGone();
	}
	private class ClickLister implements View.OnClickListener{

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.other_register_finish_button_next:
				// Reuses the launching intent, so its extras travel on to AppLoginAct;
				// FLAG_ACTIVITY_CLEAR_TOP brings an existing login activity to the top and removes
				// the screens above it.
				Intent intent = Other_RegisterFinishAct.this.getIntent();
				String first_register = intent.getStringExtra("first_register");
				if("first_register".equals(first_register)){
					intent.setClass(Other_RegisterFinishAct.this, AppLoginAct.class);
					intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(intent);
					SharedPreferencesUtil.setString(GLOBAL_CONTEXT, "login_account", "___no_data___");
				}else{
					Other_RegisterFinishAct.this.finish();
				}
				break;
			case R.id.other_register_finish_button_phone:
				String phone = ActUtil.getPhone(Other_RegisterFinishAct.this);
				// ACTION_VIEW with a tel: URI opens the dialer with the number filled in and does
				// not place the call itself.
				Intent phoneIntent =  new Intent("android.intent.action.VIEW", Uri.parse("tel:" + phone));
				Other_RegisterFinishAct.this.startActivity(phoneIntent);
				break;
			default:
				break;
			}
		}
	}
}

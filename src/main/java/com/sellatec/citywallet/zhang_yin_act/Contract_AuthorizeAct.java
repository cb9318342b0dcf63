/*
 * Shows the contract authorization screen, and its one button starts the registration flow by
 * reusing this activity's own intent. The button stores the preference "Contract_AuthorizeAct" as
 * true, points the intent at Other_RegisterOneAct and attaches a new ResRegisterBean. When the
 * activity is later started with the TOCODE extra set, it closes immediately without building its
 * layout.
 */
package com.sellatec.citywallet.zhang_yin_act;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.sellatec.citywallet.R;
import com.sellatec.citywallet.act.AT_AppFrameAct;
import com.sellatec.citywallet.bean.ResRegisterBean;
import com.sellatec.citywallet.util.IntentKey;
import com.sellatec.citywallet.util.SharedPreferencesUtil;

/**
 * 签约授权：已注册（level_no 2）但未绑定银行卡（bind_status 不为 1）的用户，在使用账户、缴费、转账、理财、
 * 短信通之前先在这里授权。授权走网上注册的卡号验证（Other_RegisterOneAct）、身份验证（Other_RegisterThreeAct）
 * 和短信验证（Other_RegisterTwoAct），偏好 "Contract_AuthorizeAct" 为 true 时这几步带上 sessionid，
 * 短信验证通过后调用 contract_bind。绑定成功后 Other_RegisterTwoAct 带着 TOCODE 回到本界面，本界面随即关闭，
 * 回到发起授权的业务界面。
 */
public class Contract_AuthorizeAct extends AT_AppFrameAct {

	public Contract_AuthorizeAct() {
		super(1);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 授权完成后回到这里：直接关闭，回到发起授权的界面
		if (getIntent().getBooleanExtra(IntentKey.TOCODE, false)) {
			finish();
			// The return keeps the layout and button from being set up on an activity that is
			// already finishing.
			return;
		}
		setContentView(R.layout.contract_authorize);
		_setContentTitle("签约授权");
		findViewById(R.id.app_back_home_imagebtn).setVisibility(View.GONE);
		Button btn = (Button) findViewById(R.id.contract_authorize_btn);
		btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The flag is written before startActivity, so it is already stored when the next
				// screen starts.
				SharedPreferencesUtil.setValue(getApplicationContext(), "Contract_AuthorizeAct", true);
				// 本界面的 intent 带着 FROMCODE、login_authorize 等标志走完授权流程
				Intent intent = getIntent();
				// setClass changes only the target, so every extra the caller put on this intent
				// travels on to the first registration step.
				intent.setClass(Contract_AuthorizeAct.this, Other_RegisterOneAct.class);
				// Each click passes a new, empty bean under the key "ResRegisterBean".
				intent.putExtra("ResRegisterBean", new ResRegisterBean());
				startActivity(intent);
			}
		});
	}
}

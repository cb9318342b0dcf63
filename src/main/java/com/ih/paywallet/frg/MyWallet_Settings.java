/*
 * Shows the settings menu and routes each row tap to a password change, password reset,
 * offline-payment or profile screen. Every row first requires ActUtil.isLogin. All rows except the
 * login-password and profile rows also check the "is_open_paycard" value, read from shared
 * preferences on each tap. The profile row loads the profile from the server first, and
 * httpCallback opens MyWallet_Profile with that reply.
 */
package com.ih.paywallet.frg;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;

import com.ih.impl.base.HttpCallback;
import com.sellatec.citywallet.util.SharedPreferencesUtil;
import com.ih.paywallet.R;
import com.ih.paywallet.act.Center_ModifyPsw;
import com.ih.paywallet.act.Center_findPayPsw;
import com.ih.paywallet.act.MyWallet_RegisterOnlineAct;
import com.ih.paywallet.handler.WalletHandler;
import com.sellatec.citywallet.util.ActUtil;
import com.ih.paywallet.util.Constantparams;
import com.ih.paywallet.util.PromptUtil;

public class MyWallet_Settings extends FragmentBase implements HttpCallback {
	WalletHandler mHandler;


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.mywallet_center, container,
				false);
		_setTitle("设置");
		mHandler = new WalletHandler(getActivity(), this);
		_setTitleButton(true, false);
		initView(view);
		return view;
	}

	private void initView(View view) {
		view.findViewById(R.id.fix_relat).setOnClickListener(listener);
		view.findViewById(R.id.fix_pay_relat).setOnClickListener(listener);
		view.findViewById(R.id.reset_relat).setOnClickListener(listener);
		view.findViewById(R.id.hand_relat).setOnClickListener(listener);
		view.findViewById(R.id.profile_relat).setOnClickListener(listener);
	}

	OnClickListener listener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			int resId = v.getId();
			Intent intent;
			// Read anew on every click; the checks below treat "___no_data___" the same as "0".
			String is_open_paycard = SharedPreferencesUtil.getString(getActivity(),
					"is_open_paycard");
			if (resId == R.id.fix_relat) {
				if (ActUtil.isLogin(getActivity())) {
					intent = new Intent(getActivity(), Center_ModifyPsw.class);
					// The same screen is opened for both password rows, told apart only by the
					// boolean extra "userpassword" here or "paypassword" below.
					intent.putExtra("userpassword", true);
					startActivity(intent);
				}
			} else if (resId == R.id.fix_pay_relat) {
				if (ActUtil.isLogin(getActivity())) {
					// The pay-password and reset rows need a value other than "___no_data___" or
					// "0"; otherwise a one-button dialog is shown instead of a screen.
					if (is_open_paycard.equals("___no_data___")||"0".equals(is_open_paycard)) {
						PromptUtil.singleButtonDialog(getActivity(), "提示",
								"请开通钱包或使用已开通的账号登录");
					}else {
						intent = new Intent(getActivity(), Center_ModifyPsw.class);
						intent.putExtra("paypassword", true);
						startActivity(intent);
					}
				}
			} else if (resId == R.id.reset_relat) {
				if (ActUtil.isLogin(getActivity())) {
					if (is_open_paycard.equals("___no_data___")||"0".equals(is_open_paycard)) {
						PromptUtil.singleButtonDialog(getActivity(), "提示",
								"请开通钱包或使用已开通的账号登录");
					}else{
						intent = new Intent(getActivity(), Center_findPayPsw.class);
						startActivity(intent);
					}
				}
			} else if (resId == R.id.hand_relat) {
				if (ActUtil.isLogin(getActivity())) {
					// This row is stricter because "1" is refused too, so only other values open
					// MyWallet_RegisterOnlineAct.
					if (is_open_paycard.equals("___no_data___")||"0".equals(is_open_paycard)||"1".equals(is_open_paycard)) {
						PromptUtil.singleButtonDialog(getActivity(), "提示",
								"请开通离线支付或使用已开通的账号登录");
					}else {
						intent = new Intent(getActivity(), MyWallet_RegisterOnlineAct.class);
						intent.putExtra("resetPayPssword", true);
						startActivity(intent);
					}
				}
			} else if (resId == R.id.profile_relat) {
				if (ActUtil.isLogin(getActivity())) {
					mHandler.getProfile();
				}
			}
		}

	};

	@Override
	public void httpCallback(String reqUrl, String result) {
		if (Constantparams.method_getProfile.equals(reqUrl)) {
			Bundle bundle = new Bundle();
			// The raw reply goes under "jsonData", the key MyWallet_Profile reads in initView.
			bundle.putString("jsonData", result);
			_toNextFragement(new MyWallet_Profile(), bundle);
		} else if (Constantparams.method_setProfile.equals(reqUrl)) {
			
		}
	}
}

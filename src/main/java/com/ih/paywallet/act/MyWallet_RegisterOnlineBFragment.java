/*
 * Collects a payment password and its confirmation, checks them, and sends them with identity data
 * from the fragment arguments to open a wallet. onCreateView takes the UI callback from the host
 * activity, wires the next button to the inner Listener, and creates a WalletHandler that reports
 * back to this fragment. A click on the button validates the input and calls registerOnline. When
 * the handler answers through httpCallback, the name and an opened flag are saved to shared
 * preferences and the flow moves on. The arguments must hold the keys token, mIDCardType,
 * mIDCardNum and mName.
 */
package com.ih.paywallet.act;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;

import com.ih.impl.base.HttpCallback;
import com.sellatec.citywallet.util.SharedPreferencesUtil;
import com.ih.paywallet.R;
import com.ih.paywallet.handler.WalletHandler;
import com.ih.paywallet.util.PromptUtil;
import com.ih.paywallet.util.StringUtils;

/**
 * @description 设置支付密码
 * @class MyWallet_RegisterOnlineBFragment
 */
public class MyWallet_RegisterOnlineBFragment extends Fragment implements
		HttpCallback {
	private EditText mPasswordET, mConfirmPasswordET;
	private Button mNextBtn;
	private WalletHandler mHandler;
	/**
	 * Supplied by the host activity in onCreateView; httpCallback uses it to move the flow to its
	 * next step.
	 */
	private MyWallet_RegisterOnlineAct.UICallBack mCallBack;
	private Listener listener = new Listener();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The cast requires the host to be MyWallet_RegisterOnlineAct; any other host throws
		// ClassCastException here.
		MyWallet_RegisterOnlineAct act = (MyWallet_RegisterOnlineAct) getActivity();
		if (act != null) {
			mCallBack = act.getCallBack();
		}
		View view = inflater.inflate(R.layout.my_wallet_register_online_flow_b,
				container, false);
		mNextBtn = (Button) view.findViewById(R.id.my_wallet_register_online_flow_b_btn_next);
		mNextBtn.setOnClickListener(listener);
		mPasswordET = (EditText) view.findViewById(R.id.my_wallet_register_online_flow_b_et_setpassword);
		mConfirmPasswordET = (EditText) view.findViewById(R.id.my_wallet_register_online_flow_b_et_setpassword_confirm);
		// The handler is given this fragment as its HttpCallback, so server replies arrive in
		// httpCallback below.
		mHandler = new WalletHandler(getActivity(), this);
		return view;
	}

	/**
	 * @description 开通钱包成功回调
	 */
	@Override
	public void httpCallback(String reqUrl, String result) {
		// Neither reqUrl nor result is inspected: each time the handler invokes this method, the
		// name argument is stored as username and is_open_paycard is set to "1".
		SharedPreferencesUtil.setString(getActivity(), "username",
				getArguments().getString("mName"));
		SharedPreferencesUtil.setString(getActivity(), "is_open_paycard", "1");
		PromptUtil.showToast(getActivity(), "钱包开通成功");
		mCallBack.onBFragmentNext();
	}

	/**
	 * The selection methods have empty bodies; only onClick is wired, on the next button.
	 */
	class Listener implements AdapterView.OnItemSelectedListener, View.OnClickListener {

		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int position,
				long id) {
		}

		@Override
		public void onNothingSelected(AdapterView<?> parent) {
		}

		@Override
		public void onClick(View v) {
			String mPassword = mPasswordET.getText().toString();
			String mConfirmPassword = mConfirmPasswordET.getText().toString();
			// The checks run in order and stop at the first failure with a toast: empty password,
			// length outside 6 to 12, empty confirmation, mismatch. For example, "12345" fails on
			// length (5), and "123456" against "123457" fails the equality check.
			if (StringUtils.isNull(mPassword)) {
				PromptUtil.showToast(getActivity(), "请输入支付密码！", 90);
				return;
			} else if (mPassword.length() < 6 || mPassword.length() > 12) {
				PromptUtil.showToast(getActivity(), "密码必须在6-12位之间！", 90);
				return;
			} else if (StringUtils.isNull(mConfirmPassword)) {
				PromptUtil.showToast(getActivity(), "请确认支付密码！", 90);
				return;
			} else if (!mPassword.equals(mConfirmPassword)) {
				PromptUtil.showToast(getActivity(), "两次输入的密码不同！", 90);
				return;
			} else {
				// Reached only when every check passes; the request takes token, ID type, ID
				// number, name and password, in that order.
				mHandler.registerOnline(getArguments().getString("token"),
						getArguments().getString("mIDCardType"),
						getArguments().getString("mIDCardNum"),
						getArguments().getString("mName"), mPassword);
			}
		}
	}
}

/*
 * Shows an introduction screen whose single button starts opening the online wallet. onCreateView
 * takes the UI callback from the host MyWallet_RegisterOnlineAct, which the cast requires as host,
 * and wires the button to the inner Listener. A click forwards to onRegisterOnline only when
 * ActUtil.isLogin reports a logged-in user. Otherwise this code does nothing.
 */
package com.ih.paywallet.act;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;

import com.ih.paywallet.R;
import com.sellatec.citywallet.util.ActUtil;

/**
 * @description 开通在线金融钱包提示信息
 * @class MyWallet_RegisterOnlinePromptFragment
 */
public class MyWallet_RegisterOnlinePromptFragment extends Fragment {
	private Button mRegisterBtn;
	private MyWallet_RegisterOnlineAct.UICallBack mCallBack;
	private Listener listener = new Listener();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		MyWallet_RegisterOnlineAct act = (MyWallet_RegisterOnlineAct) getActivity();
		if (act != null) {
			mCallBack = act.getCallBack();
		}
		View view = inflater.inflate(R.layout.my_wallet_register_online_prompt, container, false);
		mRegisterBtn = (Button) view.findViewById(R.id.my_wallet_register_online_btn);
		mRegisterBtn.setOnClickListener(listener);
		return view;
	}

	/**
	 * The selection methods have empty bodies; only the button click is used.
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
			if (ActUtil.isLogin(getActivity())) {
				mCallBack.onRegisterOnline();
			}
		}

	}
}

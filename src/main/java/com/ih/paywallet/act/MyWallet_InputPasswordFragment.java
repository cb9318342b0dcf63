/*
 * Collects the payment password and sends it to the server through WalletHandler.checkPayPassword.
 * It then passes the token from the reply to the host's onLockPattern, together with the mode flag
 * set by setMode. The Listener is attached only to the confirm button, so onClick does not check
 * the view id.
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
import com.ih.impl.util.JsonUtil;
import com.sellatec.citywallet.util.StringUtils;
import com.ih.paywallet.R;
import com.ih.paywallet.handler.WalletHandler;
import com.sellatec.citywallet.util.ActUtil;
import com.ih.paywallet.util.PromptUtil;

import org.json.JSONObject;

public class MyWallet_InputPasswordFragment extends Fragment implements HttpCallback {
	private Button mConfirmBtn;
	private Listener listener = new Listener();
	private MyWallet_RegisterOnlineAct.UICallBack mCallBack;
	private WalletHandler mHandler;
	private EditText mPasswordET;
	/**
	 * Set through setMode and forwarded unchanged to onLockPattern when the reply arrives.
	 */
	private boolean forPasswordError = false;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		MyWallet_RegisterOnlineAct act =(MyWallet_RegisterOnlineAct) getActivity();
		if(act!=null)
		mCallBack = act.getCallBack();
		mHandler = new WalletHandler(getActivity(), this);
		View mView = inflater.inflate(R.layout.my_wallet_input_password, container, false);
		mConfirmBtn = (Button) mView.findViewById(R.id.my_wallet_input_password_btn_confirm);
		mConfirmBtn.setOnClickListener(listener);
		mPasswordET = (EditText) mView.findViewById(R.id.my_wallet_input_password_et);
		return mView;
	}
	/**
	 * Must be called before the check reply arrives, since httpCallback reads the flag at that
	 * moment.
	 */
	public void setMode(boolean flag){
		forPasswordError = flag;
	}
	@Override
	public void httpCallback(String reqUrl, String result) {
		// reqUrl is not checked, so any reply reaching this callback is read as a password check,
		// with the token taken from the reply's data part.
		String mJObject = JsonUtil.getJSONData(result);
		String token = JsonUtil.getString(mJObject, "token");
		mCallBack.onLockPattern(token, forPasswordError);
	}
	class Listener implements AdapterView.OnItemSelectedListener, View.OnClickListener {
		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		}
		@Override
		public void onNothingSelected(AdapterView<?> parent) {
		}
		@Override
		public void onClick(View v) {
			String mPassword = mPasswordET.getText().toString();
			// An empty entry only shows a toast and sends no request.
			if(StringUtils.isNull(mPassword)){
				PromptUtil.showToast(getActivity(), "请输入支付密码！");
			}else{
				ActUtil.KeyBoardCancle(getActivity());
				mHandler.checkPayPassword(mPassword);
			}
		}
	}
}

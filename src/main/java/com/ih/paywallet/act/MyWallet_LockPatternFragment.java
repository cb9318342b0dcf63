/*
 * Drives the gesture-pattern password screen in one of two modes, chosen at creation. In set mode
 * a new pattern is drawn twice and compared; in input mode the existing pattern is entered to
 * reach the QR-code step. The current mode lives in mState, which onComplete advances on each
 * finished pattern and setPromptTv mirrors in the prompt text. A confirmed new pattern is sent
 * with the argument token to either PasswordHandler.setOffPassword or
 * WalletHandler.registerOffline. The setOffPassword reply lands in httpCallback, which clears the
 * flags that MyWallet_InfoFragment checks.
 */
package com.ih.paywallet.act;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ih.impl.base.HttpCallback;
import com.sellatec.citywallet.util.SharedPreferencesUtil;
import com.ih.paywallet.R;
import com.ih.paywallet.handler.PasswordHandler;
import com.ih.paywallet.handler.WalletHandler;
import com.ih.paywallet.lockpattern.LocusPassWordView;
import com.sellatec.citywallet.util.ActUtil;
import com.ih.paywallet.util.ConstantUtil;
import com.ih.paywallet.util.Constantparams;
import com.ih.paywallet.util.PromptUtil;

public class MyWallet_LockPatternFragment extends Fragment implements HttpCallback {

	private Listener listener = new Listener();
	private MyWallet_RegisterOnlineAct.UICallBack mCallBack;
	private WalletHandler mHandler;
	private TextView mLockPatternTv;
	private LocusPassWordView mLocusPassWordView;
	private String mSetPassword;// 重新设置的密码
	private Handler mHandler2 = new Handler();
	/**
	 * Counts failed entries in input mode, starting at 1; five wrong patterns in a row trigger the
	 * lock path in onComplete.
	 */
	private int errorNum = 1;
	public FromState mState = FromState.STATE_SET;
	private Button mNextBtn;
	private PasswordHandler pswHandler;
	private String is_open_paycard;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		MyWallet_RegisterOnlineAct act =(MyWallet_RegisterOnlineAct) getActivity();
		if(act!=null)
		mCallBack = act.getCallBack();
		mHandler = new WalletHandler(getActivity(), this);
		pswHandler = new PasswordHandler(getActivity(), this);
		View mView = inflater.inflate(R.layout.my_wallet_lock_pattern, container, false);
		mLocusPassWordView = (LocusPassWordView) mView.findViewById(R.id.my_wallet_lock_pattern_lpwv);
		mLocusPassWordView.setLayoutParams(new RelativeLayout.LayoutParams(ConstantUtil.getWidth(getActivity()), ConstantUtil.getHeight(getActivity())));
		mLocusPassWordView.setOnCompleteListener(listener);
		mLockPatternTv = (TextView) mView.findViewById(R.id.my_wallet_lock_pattern_tv);
		//离线支付登录分两种不同状态
		String offline_password = SharedPreferencesUtil.getString(getActivity(),"offline_password");
		// The fragment's arguments supply isResetPasswrod here and the token later in onComplete.
		boolean isResetPasswrod = getArguments().getBoolean("isResetPasswrod");
		//设置模式
		if(isResetPasswrod || offline_password.length()<5 || offline_password.equals("___no_data___") ){
			mState = FromState.STATE_SET;
		}
		//输入模式
		else{
			mState = FromState.STATE_INPUT;
		}
		setPromptTv(mState);
		errorNum = 1;
		return mView;
	}

	public void setPromptTv(final FromState mState) {
		// Posted with zero delay, so the text update runs on a later pass of the handler's looper
		// rather than inline.
		mHandler2.postDelayed(new Runnable() {
			@Override
			public void run() {
				if (mState == FromState.STATE_SET) {
					mLockPatternTv.setText("请设置手势密码");
				} else if (mState == FromState.STATE_CONFRIM) {
					mLockPatternTv.setText("请再次确认手势密码");
				} else if (mState == FromState.STATE_INPUT) {
					mLockPatternTv.setText("请输入手势密码");
				} else if (mState == FromState.STATE_ERROR) {
					mLockPatternTv.setText("密码不一致，请重试！");
					// The parameter shadows the field; this line resets the field itself, so after
					// a mismatch the next pattern drawn starts a new set-and-confirm round.
					MyWallet_LockPatternFragment.this.mState = FromState.STATE_SET;
				}
			}
		}, 0);
	}

	@Override
	public void httpCallback(String reqUrl, String result) {
		if (reqUrl.equals(Constantparams.method_setOffPassword)) {
			// Clearing passwordError and setting change_device to "0" makes the offline button in
			// MyWallet_InfoFragment go to onInputSignPassword the next time it is tapped.
			SharedPreferencesUtil.setString(getActivity(),"is_open_paycard", "2");
			SharedPreferencesUtil.setString(getActivity(), "change_device", "0");
			SharedPreferencesUtil.setValue(getActivity(), "passwordError", false);
			PromptUtil.showToast(getActivity(), "手势设置成功");
			mLocusPassWordView.resetPassWord(mSetPassword);
			
			// When opened for a pay-password reset the activity closes; otherwise the host moves
			// on to the offline registration step.
			if(getActivity().getIntent().hasExtra("resetPayPssword")){
				getActivity().finish();
			}else{
				mCallBack.onRegisterOffline();
			}
		}
	}

	enum FromState {
		STATE_SET, STATE_CONFRIM, STATE_ERROR, STATE_INPUT;
	}

	class Listener implements AdapterView.OnItemSelectedListener, View.OnClickListener, LocusPassWordView.OnCompleteListener {

		@Override
		public void onClick(View v) {
			// Any click on a view using this listener moves the host to its next fragment.
			mCallBack.onBFragmentNext();
		}

		@Override
		public void onComplete(String password) {
			if (mState == FromState.STATE_SET) {
				mState = FromState.STATE_CONFRIM;
				setPromptTv(mState);
				mSetPassword = password;
			} else if (mState == FromState.STATE_CONFRIM || mState == FromState.STATE_ERROR) {
				// A retry is still compared here while mState is STATE_ERROR, before the posted
				// prompt update resets it to STATE_SET.
				if (password.equals(mSetPassword)) {
					if (getArguments().getBoolean("isResetPasswrod")) {
						pswHandler.setOffPassword(password,getArguments().getString("token"));
					} else {
						mHandler.registerOffline(getArguments().getString("token"),password);
					}
				} else {
					mLocusPassWordView.error();
					mState = FromState.STATE_ERROR;
					setPromptTv(mState);
				}
			} else if (mState == FromState.STATE_INPUT) {
				// The drawn pattern is hashed with MD5 before the view compares it.
				if (mLocusPassWordView.verifyPassword(ActUtil.encryptForMD5(password))) {
					mCallBack.onQRCode();
				} else {
					// Trace: the first wrong pattern raises errorNum from 1 to 2 and shows 4 tries
					// left, then 3, 2 and 1. On the fifth wrong pattern errorNum is already 5, so
					// passwordError is saved, lockOffPassword is requested and the error dialog is
					// shown.
					if (errorNum < 5) {
						errorNum++;
						mLocusPassWordView.error();
						PromptUtil.showToast(getActivity(), "手势密码错误，还可以输入" + (6 - errorNum) + "次");
					} else {
						SharedPreferencesUtil.setValue(getActivity(), "passwordError", true);
						mHandler.lockOffPassword();
						mCallBack.errorDialog();
					}
				}
			}
			// Runs after every branch so the grid is empty for the next attempt.
			mLocusPassWordView.clearPassword();
		}

		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		}

		@Override
		public void onNothingSelected(AdapterView<?> parent) {
		}

		@Override
		public void onInputWrong() {
		}

		@Override
		public void onLengthWrong() {
			PromptUtil.showToast(getActivity(), "密码长度太短！");
		}
	}
}

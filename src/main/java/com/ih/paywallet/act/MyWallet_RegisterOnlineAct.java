/*
 * Hosts the wallet's registration, password, QR code and main-page screens in one content
 * container, switching among them through a UICallBack that the child fragments fetch with
 * getCallBack. Each callback method replaces the container's fragment and records the new screen
 * in mStates. onResume rebuilds the screen from mStates and stored preferences. setBack runs from
 * both the header back button and the hardware back key, and either finishes the activity or
 * returns to the main page. mFragmentManager is set only in onResume, so the callbacks depend on
 * it having run first.
 */
package com.ih.paywallet.act;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;

import com.sellatec.citywallet.util.SharedPreferencesUtil;
import com.ih.paywallet.R;
import com.ih.paywallet.frg.MyWallet_MainFrg;
import com.ih.paywallet.lockpattern.LocusPassWordView;
import com.ih.paywallet.util.PromptUtil;

public class MyWallet_RegisterOnlineAct extends WalletAppFrameAct {

	enum States {
		STATE_PROMPT, STATE_AFRAGMENT, STATE_BFRAGMENT, STATE_INFOFRAGMENT,STATE_INPUTPAYPSSWORD, STATE_INPUTOFFPAYPASSWORD, STATE_QRCODE,STATE_FROMOTHERPAGE
	}

	public interface UICallBack {
		void onRegisterOnline();

		void onAFragmentNext(String mIDCardType, String mIDCard, String mName,String token);

		void onBFragmentNext();

		void onConfirmPassword();

		void onLockPattern(String token,boolean isResetPassword);
		
		void onInputSignPassword();

		void onQRCode();
		void onInputPassword(boolean retrue);
		
		void onRegisterOffline();

		void showDialog(String txt);

		void errorDialog();
	}
	
	private MyWallet_RegisterOnlinePromptFragment mPromptFragment;
	private MyWallet_RegisterOnlineAFragment mAFragment;
	private MyWallet_RegisterOnlineBFragment mBFragment;
	private MyWallet_QRCodeFragment mQRCodeFragment;
	private String mIDCardType;
	private String mIDCard;
	private String mName;
	private MyWallet_LockPatternFragment mLockPatternFragment;
	private MyWallet_InputPasswordFragment mInputPasswordFragment;
	private FragmentManager mFragmentManager;
	private FragmentTransaction mFragmentTransaction;
	private LocusPassWordView mLocusPassWordView;
	// 统计学校
	private String[] useOlderAppkey = {"610113","610125","600016"};
	// app_key
	private String appkey = "";
	// 统计学校是否存在
	private boolean userOlder = false;

	private String token;
	/**
	 * Screen currently in the container; onResume and setBack branch on it, and
	 * STATE_FROMOTHERPAGE marks entry through the resetPayPssword extra.
	 */
	private States mStates = States.STATE_INFOFRAGMENT;
	//是否有二维码
	private boolean showQrcode = false;
	
	View.OnClickListener newListener = new View.OnClickListener() {	
		@Override
		public void onClick(View v) {
			setBack();
		}
	};
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		appkey = SharedPreferencesUtil.getString(this, "app_key");
		// There is no break: any match sets userOlder, and nothing here sets it back to false.
		for (int i = 0; i < useOlderAppkey.length; i++) {
			if (useOlderAppkey[i].equals(appkey)) {
				userOlder = true;
			}
		}

		if (getIntent().hasExtra("noTitle")) {
			_setHeaderGone();
		} else {
			_setHeaderTitle("我的钱包");
		}
		// Only apps outside the older list get the settings button that opens MyWallet_CenterAct;
		// this check runs after the noTitle branch, so it sets the title whether or not noTitle
		// was passed.
		if (getIntent().hasExtra("xfmall") && !userOlder) {
			_setHeaderTitle("我的钱包");
			_setRightHome(R.drawable.wallet_settings_selector,
					new View.OnClickListener() {
						public void onClick(View v) {
							startActivity(new Intent(
									MyWallet_RegisterOnlineAct.this,
									MyWallet_CenterAct.class));
						}
					});
		}

		setupViews();
	}

	/**
	 * 获取首页
	 * @return
	 */
	private Fragment getMainPage() {
		// Returns a new fragment on each call, so every switch to the main page builds a fresh
		// one.
		Fragment frg = null  ;
		if(userOlder){
			frg = new MyWallet_InfoFragment() ;//兼容老应用
		}else{
			frg = new MyWallet_MainFrg() ;
		}
		return frg ;
	}

	

	protected void setupViews() {
		setContentView(R.layout.my_wallet_register_online_act) ;
		
		findViewById(R.id.mallstore_app_back_imagebtn).setOnClickListener(newListener);
	}

	public MyWallet_RegisterOnlineAct.UICallBack getCallBack() {
		return mCallBack;
	}

	int changeUserStatue = -1 ;
	
	/**
	 * Created when the activity instance is constructed, before onCreate, so fragments calling
	 * getCallBack receive it.
	 */
	private UICallBack mCallBack = new MyWallet_RegisterOnlineAct.UICallBack() {
		@Override
		public void onRegisterOnline() {
			// 进入A板入口
			FragmentTransaction ft = mFragmentManager.beginTransaction();
			ft.replace(R.id.my_wallet_register_online_content,
					new MyWallet_RegisterOnlineAFragment());
			ft.commitAllowingStateLoss();
			mStates = States.STATE_AFRAGMENT;
		}

		@Override
		public void onBFragmentNext() {
			// 进入首页
			FragmentTransaction ft = mFragmentManager.beginTransaction();
			Fragment frg = getMainPage();
			
			ft.replace(R.id.my_wallet_register_online_content,frg);
			
			ft.commit();
			mStates = States.STATE_INFOFRAGMENT;
		}

		@Override
		public void onAFragmentNext(String mIDCardType, String mIDCard,
				String mName,String token) {
			// Stored so that onResume can rebuild the B screen with the same values when mStates
			// is STATE_BFRAGMENT.
			MyWallet_RegisterOnlineAct.this.mIDCardType = mIDCardType;
			MyWallet_RegisterOnlineAct.this.mIDCard = mIDCard;
			MyWallet_RegisterOnlineAct.this.mName = mName;
			MyWallet_RegisterOnlineAct.this.token = token;

			FragmentTransaction ft = mFragmentManager.beginTransaction();
			Bundle mBundle = new Bundle();
			mBundle.putString("mIDCardType", mIDCardType);
			mBundle.putString("mIDCardNum", mIDCard);
			mBundle.putString("mName", mName);
			mBundle.putString("token", token);

			mBFragment = new MyWallet_RegisterOnlineBFragment();
			mBFragment.setArguments(mBundle);
			ft.replace(R.id.my_wallet_register_online_content, mBFragment);
			// onAFragmentNext is reached from the A fragment's HTTP reply, which may arrive after
			// state is saved; commitAllowingStateLoss does not throw in that case, where commit
			// would.
			ft.commitAllowingStateLoss();
			mStates = States.STATE_BFRAGMENT;
		}

		@Override
		public void onConfirmPassword() {
			// 进入B板入口
			FragmentTransaction ft = mFragmentManager.beginTransaction();
			mBFragment = new MyWallet_RegisterOnlineBFragment();
			ft.replace(R.id.my_wallet_register_online_content, mBFragment);
			ft.commit();
			mStates = States.STATE_BFRAGMENT;
		}

		@Override
		public void onLockPattern(String token,boolean isResetPassword) {
			// 进入设置支付密码入口
			FragmentTransaction ft = mFragmentManager.beginTransaction();
			Bundle mBundle = new Bundle();
			mBundle.putString("token", token);
			mBundle.putBoolean("isResetPasswrod", isResetPassword);
			mLockPatternFragment = new MyWallet_LockPatternFragment();
			mLockPatternFragment.setArguments(mBundle);
			ft.replace(R.id.my_wallet_register_online_content,
					mLockPatternFragment);
			ft.commit();
			// Keeps STATE_FROMOTHERPAGE so that back still finishes the activity when the flow
			// began from the resetPayPssword extra.
			if(mStates!=States.STATE_FROMOTHERPAGE)
				mStates = States.STATE_INPUTOFFPAYPASSWORD;		
		}

		
		
		@Override
		public void onQRCode() {
			// 进入二维码入口
			FragmentTransaction ft = mFragmentManager.beginTransaction();
			ft.replace(R.id.my_wallet_register_online_content, new MyWallet_QRCodeFragment());
			ft.commit();
			mStates = States.STATE_QRCODE;	
			showQrcode = true ;
		}

		
		@Override
		public void onInputPassword(boolean retrue) {
			// 进入线上支付密码入口
			mInputPasswordFragment = new MyWallet_InputPasswordFragment();
			// errorDialog and the resetPayPssword path in onResume both open this screen with mode
			// true.
			mInputPasswordFragment.setMode(retrue);

			FragmentTransaction ft = mFragmentManager.beginTransaction();
			ft.replace(R.id.my_wallet_register_online_content,
					mInputPasswordFragment);
			ft.commit();
			mStates = States.STATE_INPUTPAYPSSWORD;
		}

		
		
		@Override
		public void onRegisterOffline() {
			FragmentTransaction ft = mFragmentManager.beginTransaction();
			ft.replace(R.id.my_wallet_register_online_content, getMainPage());
			ft.commit();
			mStates = States.STATE_INFOFRAGMENT;
		}
		
		@Override
		public void onInputSignPassword() {
			FragmentTransaction ft = mFragmentManager.beginTransaction();
			Bundle mBundle = new Bundle();
			mBundle.putBoolean("isResetPasswrod", false);
			mLockPatternFragment = new MyWallet_LockPatternFragment();
			mLockPatternFragment.setArguments(mBundle);
			ft.replace(R.id.my_wallet_register_online_content,
					mLockPatternFragment);
			ft.commit();
			mStates = States.STATE_INPUTOFFPAYPASSWORD;
		}


		@Override
		public void showDialog(String txt) {
			PromptUtil.singleButtonDialog(MyWallet_RegisterOnlineAct.this,
					"提示", txt, new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							PromptUtil.dialogClose();
						}
					});
		}

		@Override
		public void errorDialog(){
			PromptUtil.singleButtonDialog(MyWallet_RegisterOnlineAct.this,
					"提示", "您输入手势密码错误已超过5次，请设置新的手势密码", new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// After the dialog closes, the user is sent to the password screen in
							// mode true.
							mCallBack.onInputPassword(true);
							PromptUtil.dialogClose();
						}
					});
		}
	};

	@Override
	protected void onResume() {
		super.onResume();
		// The manager is fetched on every resume and the callbacks use this field, so none of them
		// may run before the first onResume.
		mFragmentManager = getSupportFragmentManager();
		mFragmentTransaction = mFragmentManager.beginTransaction();
		

		// States A and B are rebuilt from saved fields; every other state, including the QR code
		// and password screens, falls through and the screen is chosen afresh from the intent and
		// is_open_paycard.
		if (mStates == States.STATE_AFRAGMENT) {
			mCallBack.onRegisterOnline();
		} else if (mStates == States.STATE_BFRAGMENT) {
			mCallBack.onAFragmentNext(mIDCardType, mIDCard, mName, token);
		}else {
			String is_open_paycard = SharedPreferencesUtil.getString(this,"is_open_paycard") ;

			if(getIntent().hasExtra("resetPayPssword")){
				_setHeaderVisible();
				mInputPasswordFragment = new MyWallet_InputPasswordFragment();
				mInputPasswordFragment.setMode(true);
				mFragmentTransaction.replace(R.id.my_wallet_register_online_content,mInputPasswordFragment);
				mStates = States.STATE_FROMOTHERPAGE;
			}else{
			// An is_open_paycard value of ___no_data___ or 0 shows the activation prompt; any
			// other value shows the main page.
			if(is_open_paycard.equals("___no_data___") || "0".equals(is_open_paycard)){
					//注册提示注册激活在线支付功能
					mFragmentTransaction.replace(R.id.my_wallet_register_online_content,new MyWallet_RegisterOnlinePromptFragment());
					mStates = States.STATE_PROMPT;
			}else {
					//首页
					mFragmentTransaction.replace(R.id.my_wallet_register_online_content, getMainPage()) ;
					mStates = States.STATE_INFOFRAGMENT;
			}
			}
			
			mFragmentTransaction.commitAllowingStateLoss();

			showQrcode = false ;					
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		super.onActivityResult(requestCode, resultCode, data);

		// Only result code 3 is handled: its statue extra is stored, with -1 when the extra is
		// absent.
		if(resultCode==3){
			changeUserStatue = data.getIntExtra("statue", -1) ;
		}
		
	}

	
	@Override
	public boolean dispatchKeyEvent(KeyEvent e) {
		boolean ret = true;
		
		// Back is consumed on both the down and the up event, but only the down event calls
		// setBack, so one press moves back one step; all other keys get the default handling.
		if (KeyEvent.KEYCODE_BACK== e.getKeyCode()) {
	      if (e.getAction() == KeyEvent.ACTION_DOWN) {
	    	  setBack();
	      }
	    }else {
	      ret = super.dispatchKeyEvent(e);
	    }

	    return ret;
	  }
	
	/**
	 * 返回事件
	 */
	private void setBack(){
		String is_open_paycard =SharedPreferencesUtil.getString(this, "is_open_paycard") ;
		// Finishes the activity when the paycard flag is ___no_data___ or 0, or the user is
		// already on the main page or came in through resetPayPssword; from any other screen it
		// returns to the main page.
		if (is_open_paycard.equals("___no_data___") || is_open_paycard.equals("0")||mStates ==States.STATE_INFOFRAGMENT||mStates ==States.STATE_FROMOTHERPAGE ) {
			MyWallet_RegisterOnlineAct.this.finish();
		} else {
			FragmentTransaction ft = mFragmentManager.beginTransaction();
			
			ft.replace(R.id.my_wallet_register_online_content,getMainPage());
			ft.commit();
			
			mStates = States.STATE_INFOFRAGMENT;
		}
	}

}

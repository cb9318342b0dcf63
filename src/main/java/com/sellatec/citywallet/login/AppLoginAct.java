/*
 * Login screen that checks the phone and password fields, remembers or forgets the phone according
 * to a toggle, and sends the phone with a digested password through a BaseHandler. The handler's
 * callback, built in inithandler, reacts only to the auth method: it writes the returned user,
 * session and wallet fields to shared preferences and finishes with a result code chosen from how
 * the screen was launched. The isAutoLogin flag and the toggle's checkbox image are kept in step
 * by onCreate, initView and the click listener.
 */
package com.sellatec.citywallet.login;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.ih.impl.util.JsonUtil;
import com.sellatec.citywallet.util.SharedPreferencesUtil;
import com.ih.mallstore.act.SMallAppFrameAct;
import com.ih.mallstore.util.PromptUtil;
import com.sellatec.citywallet.R;
import com.sellatec.citywallet.http.HttpCallback;
import com.sellatec.citywallet.util.ActUtil;
import com.sellatec.citywallet.util.StringUtils;

/**
 * 钱包登陆
 * 
 * 
 */
public class AppLoginAct extends SMallAppFrameAct {
	
	public final static String TITLE_NAME = "登陆"; 
	//from标识该参数标识谁启动该Activity
	public final static String KEY_FROM_ACT = "from";
	/**
	 * Values read from the KEY_FROM_ACT extra in the auth callback; 1 and 2 both lead to result
	 * code 1, and any other value falls through to the changeUser check.
	 */
	public final static int FROM_ACT_NONE = 0; //其他
	public final static int FROM_ACT_MY_WALLET = 1; //从我的钱包启动
	public final static int FROM_ACT_BANK = 2; //从BankListDialogActivity启动
	
	private Button mRegisterBtn;
	private ImageButton mLoginBen;
	private EditText mUsernameEt;//用户名
	private EditText mPasswordEt;//密码
	private TextView mForgetPasswordTv;
	private TextView mAutoLoginTv;//记住密码
	private TextView mDescribeTv;//描述
	/**
	 * When true, a login click stores the typed phone under login_phone; when false it stores the
	 * ___no_data___ sentinel instead.
	 */
	private boolean isAutoLogin;
	/**
	 * Sends the auth request and hands the reply to the callback built in inithandler.
	 */
	private BaseHandler mBaseHandler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		_setRightHomeGone();
		setContentView(R.layout.plane_at_login_act);
		inithandler();	
		initView();
		_setHeaderTitle("用户登录");
		// Runs after initView, so it overrides the choice made there: the remember toggle always
		// starts checked, even when no phone was stored.
		isAutoLogin = true;
		//TODO将设置记住密码的UI逻辑封装成方法修改
		Drawable checkboxChecked = getResources().getDrawable(R.drawable.app_login_remember_sel);
		// setCompoundDrawables draws nothing without bounds, so each toggle image here is given
		// the same 37 by 37 pixel box.
		checkboxChecked.setBounds(0, 0, 37, 37);
		mAutoLoginTv.setCompoundDrawables(checkboxChecked, null, null, null);
	}
	
	private void initView(){
		// One listener instance serves register, login and the remember toggle, and tells them
		// apart by view id.
		Listener listener = new Listener();
		mRegisterBtn = (Button) findViewById(R.id.at_login_btn_register);
		mRegisterBtn.setOnClickListener(listener);
		mLoginBen = (ImageButton) findViewById(R.id.at_login_btn_login);
		mLoginBen.setOnClickListener(listener);
		mUsernameEt = (EditText) findViewById(R.id.at_login_et_phone_num);
		mPasswordEt = (EditText) findViewById(R.id.at_login_et_password);
		mForgetPasswordTv = (TextView) findViewById(R.id.at_login_tv_forget_password);
		mForgetPasswordTv.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				startActivity(new Intent(AppLoginAct.this, ForgetPassword_MainAct.class));
			}
		});
		mAutoLoginTv = (TextView) findViewById(R.id.at_login_tv_auto_login);
		mDescribeTv = (TextView) findViewById(R.id.at_login_tv_describe);
		mDescribeTv.setVisibility(View.GONE);
		mAutoLoginTv.setOnClickListener(listener);
		// login_phone holds either the last remembered phone or the ___no_data___ sentinel written
		// at a login with remember off; the sentinel leaves the phone field empty and the toggle
		// unchecked.
		String login_account = SharedPreferencesUtil.getString(this, "login_phone");
		if("___no_data___".equals(login_account)){
			Drawable img = getResources().getDrawable(
					R.drawable.app_login_remember_unsel);
			img.setBounds(0, 0, 37, 37);
			mAutoLoginTv.setCompoundDrawables(img, null, null, null);
			isAutoLogin = false;
		}else{
			mUsernameEt.setText(login_account);
			Drawable img = getResources().getDrawable(
					R.drawable.app_login_remember_sel);
			img.setBounds(0, 0, 37, 37);
			mAutoLoginTv.setCompoundDrawables(img, null, null, null);
			isAutoLogin = true;
		}
	}

	private void inithandler() {
		mBaseHandler = new BaseHandler(this, new HttpCallback() {
			
			@Override
			public void httpCallback(String reqUrl, String result) {
				// Only the auth reply is handled; replies for any other URL are ignored and the
				// screen stays open.
				if(reqUrl.equals(Constantparams.method_auth)){
					// The reply's data part is a JSON string; each field below is read from it by
					// key.
					String data = JsonUtil.getJSONData(result);
					
					//保存登陆返回的用户信息
					SharedPreferencesUtil.setUserid(AppLoginAct.this, JsonUtil.getString(data, "usercode"));
					// The phone saved here is read from the input field, not from the reply.
					SharedPreferencesUtil.setString(AppLoginAct.this, "phone", mUsernameEt.getText().toString());
					SharedPreferencesUtil.setSessionid(AppLoginAct.this, JsonUtil.getString(data, "sessionid"));
					// The session id is written once through the activity and once through the
					// application context.
					SharedPreferencesUtil.setSessionid(getApplicationContext(), JsonUtil.getString(data, "sessionid"));
					String is_open_paycard = JsonUtil.getString(data, "is_open_paycard");
					SharedPreferencesUtil.setString(AppLoginAct.this, "usercode", JsonUtil.getString(data, "usercode"));
					SharedPreferencesUtil.setString(AppLoginAct.this, "sessionid", JsonUtil.getString(data, "sessionid"));
					SharedPreferencesUtil.setString(AppLoginAct.this, "is_open_paycard", is_open_paycard);
					SharedPreferencesUtil.setString(AppLoginAct.this, "totp_key", JsonUtil.getString(data, "totp_key"));
					SharedPreferencesUtil.setString(AppLoginAct.this, "level_no", JsonUtil.getString(data, "level_no"));
					SharedPreferencesUtil.setString(AppLoginAct.this, "is_first", JsonUtil.getString(data, "is_first"));
					SharedPreferencesUtil.setString(AppLoginAct.this, "bind_status", JsonUtil.getString(data, "bind_status"));
					// Wallet fields are cached only when is_open_paycard is not "0"; a missing
					// value also enters this branch.
					if(!"0".equals(is_open_paycard)){
						String wallet = JsonUtil.getString(data, "wallet");//钱包信息
						String password = JsonUtil.getString(wallet, "offline_password");
						String username = JsonUtil.getString(wallet, "username");
						SharedPreferencesUtil.setString(AppLoginAct.this, "wallet_info", wallet);//钱包信息
						//缓存离线钱包信息
						SharedPreferencesUtil.setString(AppLoginAct.this, "offline_password", password);//离线钱包密码
						SharedPreferencesUtil.setString(AppLoginAct.this, "username", username);//离线钱包用户名
						SharedPreferencesUtil.setString(AppLoginAct.this, "change_device", JsonUtil.getString(wallet, "change_device"));//设备更换状态
					}
					Intent intent = new Intent();
					// The open status goes in as an int only when present: for example "1" puts
					// statue=1, while an empty value leaves the extra out.
					if (is_open_paycard!=null && is_open_paycard.length()>0) {
						intent.putExtra("statue", Integer.valueOf(is_open_paycard));//钱包的开通状态
					}
					intent.putExtra("needRefresh", true);//开通状态变化的监听通知
					// From the wallet or bank list (from 1 or 2) the result is 1, with a
					// changeUser extra it is 2, otherwise 999; the from value is checked first, so
					// from=1 plus changeUser still gives 1.
					int from = getIntent().getIntExtra(KEY_FROM_ACT, FROM_ACT_NONE);
					if(from == FROM_ACT_MY_WALLET || from == FROM_ACT_BANK){
						setResult(1, intent);
					}else if(getIntent().hasExtra("changeUser")) {
						setResult(2, intent);
					}else {
						setResult(999, intent);
					}
					finish();
				}
			}
		});
	}
	
	public class Listener implements View.OnClickListener{

		@Override
		public void onClick(View v) {
			int id = v.getId();
			if (id == R.id.at_login_btn_register) {
				// Request code 0; whatever registration returns is handled in onActivityResult.
				startActivityForResult(new Intent(AppLoginAct.this, AppRegisterCheckSmsAct.class), 0);
			} else if (id == R.id.at_login_btn_login) {
				String username=mUsernameEt.getText().toString();
				// Checks stop at the first failure: empty phone, a phone under 11 characters after
				// trimming, then an empty password; for example "138 " trims to 3 characters and
				// gets the wrong-number prompt.
				if(StringUtils.isEmptyEditText(mUsernameEt)){
					PromptUtil.singleButtonDialog(AppLoginAct.this, "提示", "请输入手机号!");
				}else if(username.trim().length()<11){//验证手机号
					PromptUtil.singleButtonDialog(AppLoginAct.this, "提示", "请输入正确的手机号码");
				}else if(StringUtils.isEmptyEditText(mPasswordEt)){//验证密码
					PromptUtil.singleButtonDialog(AppLoginAct.this, "提示", "请输入登录密码");
				}else {
					// The remember choice is written before the auth request is sent, so it is
					// kept even if the login then fails.
					if(isAutoLogin){
						SharedPreferencesUtil.setString(AppLoginAct.this, "login_phone", username);
					}else{
						SharedPreferencesUtil.setString(AppLoginAct.this, "login_phone", "___no_data___");
					}
					//进行登陆
					mBaseHandler.auth(mUsernameEt.getText().toString(), ActUtil.digesPSW(mPasswordEt.getText().toString()));//生成加密串，验证是否用户
				}
			} else if (id == R.id.at_login_tv_auto_login) {
				// Flips isAutoLogin and swaps the checkbox image to match; nothing is written to
				// preferences until the next login click.
				if(isAutoLogin){
					isAutoLogin = false;
					Drawable img = getResources().getDrawable(
							R.drawable.app_login_remember_unsel);
					img.setBounds(0, 0, 37, 37);
					mAutoLoginTv.setCompoundDrawables(img, null, null, null);
				}else{
					isAutoLogin = true;
					Drawable img = getResources().getDrawable(
							R.drawable.app_login_remember_sel);
					img.setBounds(0, 0, 37, 37);
					mAutoLoginTv.setCompoundDrawables(img, null, null, null);
				}
			}
		}
		
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only result code 1 is handled, clearing both fields; the request code is not checked, so
		// any child activity returning 1 has this effect.
		switch (resultCode) {
		case 1:
			mUsernameEt.setText("");
			mPasswordEt.setText("");
			break;

		default:
			break;
		}
	}
	
	
}

/*
 * Resets the payment password in three steps shown on firstLayout, secondLayout and thirdLayout.
 * The code button checks the ID number and name with checkUserInfo; its reply stores a token in
 * uuid and starts a 60-second countdown. The SMS code is then checked with that uuid through
 * checkSmsAuthCode, and a reply code of "0" stores a second token and swaps to thirdLayout, where
 * setPayPassword sends the new password. statue records the current step so the back key and back
 * image can step back or close the screen.
 */
package com.ih.paywallet.act;

import android.app.Activity;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.ih.impl.util.JsonUtil;
import com.ih.paywallet.R;
import com.ih.paywallet.handler.PasswordHandler;
import com.ih.paywallet.util.Constantparams;
import com.ih.paywallet.util.PromptUtil;
import com.ih.paywallet.util.WalletJsonUtil;

/**
 * 忘记支付密码界面
 */
public class Center_findPayPsw extends WalletAppFrameAct{
	/**
	 * Starts as secondLayout, meaning the first two layouts are on screen; thirdLayout means the
	 * new-password step.
	 */
	private int statue = R.id.secondLayout;
	public static final String TITLE_NAME = "修改密码";
	private EditText findpay_nameEt,findpay_passwordEt;
	private Button findpay_commitCodeBtn,findpay_commitPayPswBtn;;
	private EditText findpay_phonecodeEt,findpay_newPasswordEt,findpay_confirmNewPasswordEt;
	/**视图控件**/
	private LinearLayout secondLayout,thirdLayout,firstLayout;
	/**按钮**/
	private Button obtCodeBtn;
	/**时间对象**/
	private TimeCount time;
	/**处理密码修改的Handler**/
	private PasswordHandler handler;
	/**
	 * uuid holds the token from checkUserInfo and feeds checkSmsAuthCode; token holds the one from
	 * checkSmsAuthCode and feeds setPayPassword, so the steps must run in that order.
	 */
	private String uuid = "";
	private String token = "";
	@Override
	public void httpCallback(String reqUrl, String result) {
		// Replies are matched by request constant; anything else falls to the last branch, which
		// handles the setPayPassword reply.
		if(reqUrl.equals(Constantparams.method_checkUserInfo)){
			uuid = JsonUtil.getString(JsonUtil.getJSONData(result), "token");
			statue = R.id.secondLayout;
			time.start();
		}else if(reqUrl.equals(Constantparams.method_checkSmsAuthCodeForWallet)){
			// A JSON code of "0" marks the SMS code as accepted.
			if(WalletJsonUtil.getJSONCode(result).equals("0")){
				token = JsonUtil.getString(JsonUtil.getJSONData(result), "token");
				statue = R.id.thirdLayout;
				thirdLayout.setVisibility(View.VISIBLE);
				secondLayout.setVisibility(View.GONE);
				firstLayout.setVisibility(View.GONE);
			}else {
				String msg = WalletJsonUtil.getJSONMessage(result);
				// An empty server message gets a fixed no-network text and a dialog that only
				// closes itself; otherwise the dialog shows the server code as title and its
				// message as text.
				if(msg.trim().equals("")){
					msg = "无法与服务器通讯,请连接到移动数据网络或者wifi";
					PromptUtil.singleButtonDialog(this, "提示", msg,new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							PromptUtil.dialogClose();
						}
					});
				}else {
					PromptUtil.singleButtonDialog(Center_findPayPsw.this, WalletJsonUtil.getJSONCode(result), WalletJsonUtil.getJSONMessage(result));
				}
				// On failure the countdown stops and the button is re-enabled with its label
				// reset, so a new code can be requested at once.
				time.cancel();
				obtCodeBtn.setText("获取验证码");
				obtCodeBtn.setClickable(true);
			}
		} else {
			PromptUtil.showToast(this, "密码修改成功",90);
			finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_findpaypsw);
		handler = new PasswordHandler(this, this);
		initView();
		// Created after initView but only started from httpCallback, which runs after a click.
		time = new TimeCount(60000, 1000);

	}
	View.OnClickListener listener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// findpay_passwordEt holds the ID number, not a password; both fields are read on
			// every click, though only the code button uses them.
			String id = findpay_passwordEt.getText().toString();
			String name = findpay_nameEt.getText().toString();
			int rid = v.getId();
			if (rid == R.id.findpay_commitCodeBtn) {
				String code = findpay_phonecodeEt.getText().toString();
				if (code.length() == 0) {
					PromptUtil.showToast(Center_findPayPsw.this,"请输入验证码");
				}else{
					handler.checkSmsAuthCode(uuid, code);
				}
			} else if (rid == R.id.obtCodeBtn) {
				if(id.length() == 0){
					PromptUtil.showToast(Center_findPayPsw.this,"请输入注册用的证件号");
				}else if(name.length() == 0){
					PromptUtil.showToast(Center_findPayPsw.this,"请输入姓名");
				}else{
					handler.checkUserInfo(id, name);
				}
			} else if (rid == R.id.findpay_commitPayPswBtn) {
				String psw1 = findpay_newPasswordEt.getText().toString();
				String psw2 = findpay_confirmNewPasswordEt.getText().toString();
				// Each entry must be 6 to 12 characters, the first failure wins, and then the two
				// entries must match.
				if (psw1.length() < 6|| psw1.length() > 12) {
					PromptUtil.showToast(Center_findPayPsw.this,"请输入6-12位新密码");
				} else if (psw2.length() < 6|| psw2.length() > 12) {
					PromptUtil.showToast(Center_findPayPsw.this,"请输入6-12位确认密码");
				} else if (!psw2.equals(psw1)) {
					PromptUtil.showToast(Center_findPayPsw.this,"两次密码输入不一致");
				}else {
					handler.setPayPassword(psw1,token);
				}
			} else if (rid == R.id.mallstore_app_back_imagebtn) {
				switchLayout();
			}
		}
	};
	private void initView() {
		findpay_passwordEt = (EditText) findViewById(R.id.findpay_passwordEt);
		findpay_nameEt = (EditText) findViewById(R.id.findpay_nameEt);
		findpay_phonecodeEt = (EditText) findViewById(R.id.findpay_phonecodeEt);
		findpay_newPasswordEt = (EditText) findViewById(R.id.findpay_newPasswordEt);
		findpay_confirmNewPasswordEt = (EditText) findViewById(R.id.findpay_confirmNewPasswordEt);
		findpay_commitCodeBtn = (Button) findViewById(R.id.findpay_commitCodeBtn);
		findpay_commitCodeBtn.setOnClickListener(listener);
		findpay_commitPayPswBtn = (Button) findViewById(R.id.findpay_commitPayPswBtn);
		findpay_commitPayPswBtn.setOnClickListener(listener);
		firstLayout = (LinearLayout) findViewById(R.id.firstLayout);
		secondLayout = (LinearLayout) findViewById(R.id.secondLayout);
		thirdLayout = (LinearLayout) findViewById(R.id.thirdLayout);
		obtCodeBtn = (Button) findViewById(R.id.obtCodeBtn);
		obtCodeBtn.setOnClickListener(listener);
		findViewById(R.id.mallstore_app_back_imagebtn).setOnClickListener(listener);
	}
	/**按键捕捉**/
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean back = false;
		// 4 is KEYCODE_BACK; it is not passed to super.onKeyDown, so switchLayout alone decides
		// whether the screen closes.
		if (4 == keyCode)
		{
			switchLayout();
			return back;
		}
		else
		{
			return super.onKeyDown(keyCode, event);
		}
	}
	class TimeCount extends CountDownTimer {
		public TimeCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish() {// 计时完毕时触发
			obtCodeBtn.setText("获取验证码");
			obtCodeBtn.setClickable(true);
		}

		@Override
		public void onTick(long millisUntilFinished) {// 计时过程显示
			obtCodeBtn.setClickable(false);
			// Shows whole seconds left, e.g. 59000 ms becomes "59秒"; the button stays unclickable
			// until onFinish.
			obtCodeBtn.setText(millisUntilFinished / 1000 + "秒");
		}
	}
	public void switchLayout(){
		// From the second step, going back closes the screen; from the third it shows the first
		// two layouts again and keeps the tokens already stored.
		if(statue == R.id.secondLayout){
			finish();
		}else if(statue == R.id.thirdLayout){
			secondLayout.setVisibility(View.VISIBLE);
			firstLayout.setVisibility(View.VISIBLE);
			thirdLayout.setVisibility(View.GONE);
			statue = R.id.secondLayout;
		}
	}
	@Override
	protected void onPause() {
		super.onPause();
		KeyBoardCancle();
	}
	public void KeyBoardCancle() {
		// peekDecorView returns null before the window's decor exists, in which case there is no
		// keyboard to hide.
		View view = getWindow().peekDecorView();
		if (view != null) {
			InputMethodManager inputmanger = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
			inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
		}
	}
}

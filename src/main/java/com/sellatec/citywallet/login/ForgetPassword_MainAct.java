/*
 * Runs a three-step password reset: the user enters a phone number, then the SMS code sent to it,
 * then a new password twice. Only one step view sits in mContentLayout at a time, and mViewState
 * records which one. The shared Listener uses it to decide which button (mOneIv, mTwoIv, mThreeIv)
 * to enable and what going back does. Requests go through mTicketHandler, whose callback stores
 * uuid and moves to step two after the code request, stores token after the code check, and closes
 * the screen after the reset, so the three requests must succeed in that order.
 */
package com.sellatec.citywallet.login;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ih.impl.util.JsonUtil;
import com.ih.mallstore.act.SMallAppFrameAct;
import com.ih.mallstore.util.PromptUtil;
import com.sellatec.citywallet.R;
import com.sellatec.citywallet.http.HttpCallback;
import com.sellatec.citywallet.util.ActUtil;
import com.sellatec.citywallet.util.StringUtils;

public class ForgetPassword_MainAct extends SMallAppFrameAct {
	private ImageButton back_btn;
	private LinearLayout mContentLayout;
	private LayoutInflater mInflater;
	private View mOneView;
	private EditText mPhoneNumEt;
	private View mTwoView;
	private EditText mCheckCodeEt;
	private Button mCheckCodeBtn;
	private View mThreeView;
	private EditText mPasswordAEt;
	private EditText mPasswordBEt;

	private ImageView mOneIv;
	private ImageView mTwoIv;
	private ImageView mThreeIv;

	private BaseHandler mTicketHandler;

	/**
	 * Current step, one of ONE_VIEW, TWO_VIEW or THREE_VIEW; only setOneView, setTwoView and
	 * setThreeView assign it.
	 */
	private int mViewState = 1;
	public static final int ONE_VIEW = 1;
	public static final int TWO_VIEW = 2;
	public static final int THREE_VIEW = 3;

	private TimeCount time;
	/**
	 * uuid comes back from the SMS code request and must be non-empty before step two can advance;
	 * token comes back from the code check and is required by the password reset.
	 */
	private String uuid;
	private String token;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		_setRightHomeGone();
		// 监听
		_setLeftBackListener(new Listener());
		setContentView(R.layout.forget_password_main_act);
		back_btn = (ImageButton) findViewById(R.id.mallstore_app_back_imagebtn);
		back_btn.setOnClickListener(new ClickListener());
		// One callback serves all three requests, telling them apart by reqUrl; responses for any
		// other URL are ignored.
		mTicketHandler = new BaseHandler(this, new HttpCallback() {
			public void httpCallback(String reqUrl, String result) {
				if (Constantparams.method_getSmsAuthCode.equals(reqUrl)) {
					String data = JsonUtil.getJSONData(result);
					uuid = JsonUtil.getString(data, "uuid");
					// Only the first successful code request advances the wizard and starts the
					// countdown; a resend from step two arrives with mViewState TWO_VIEW and only
					// replaces uuid, the resend click having started the timer itself.
					if (mViewState == ONE_VIEW) {
						mContentLayout.removeAllViews();
						setTwoView(mPhoneNumEt.getText().toString());
						mOneIv.setImageResource(R.drawable.app_fee_point);
						mOneIv.setClickable(false);
						// Step two's button starts clickable here; afterTextChanged on the code
						// field then ties it to a six-character code.
						mTwoIv.setImageResource(R.drawable.app_fee_next_btn_unpressed);
						mTwoIv.setClickable(true);
						time.start();
					}
				} else if (Constantparams.method_checkSmsAuthCode.equals(reqUrl)) {
					String data = JsonUtil.getJSONData(result);
					// Nothing is shown here; the token is read only when the step-three OK button
					// is pressed.
					token = JsonUtil.getString(data, "token");
				} else if (Constantparams.method_setPasswordEX.equals(reqUrl)) {
					PromptUtil.singleButtonDialog(ForgetPassword_MainAct.this, "提示", "密码重置成功!", new OnClickListener() {
						public void onClick(View v) {
							finish();
						}
					});
				}

			}

		});
		// Each step button starts disabled until afterTextChanged sees input of the required
		// length.
		mOneIv = (ImageView) findViewById(R.id.forget_password_main_iv_one);
		mOneIv.setOnClickListener(new Listener());
		mOneIv.setClickable(false);
		mTwoIv = (ImageView) findViewById(R.id.forget_password_main_iv_two);
		mTwoIv.setOnClickListener(new Listener());
		mTwoIv.setClickable(false);
		mThreeIv = (ImageView) findViewById(R.id.forget_password_main_iv_three);
		mThreeIv.setOnClickListener(new Listener());
		mThreeIv.setClickable(false);
		mContentLayout = (LinearLayout) findViewById(R.id.forget_password_main_content);
		mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		setOneView();
		// Sixty seconds in one-second ticks; the timer touches only mCheckCodeBtn, and it is
		// started only after setTwoView has created that button.
		time = new TimeCount(60000, 1000);
	}

	/**
	 * Inflates a fresh layout, so returning to step one shows an empty phone field; callers clear
	 * mContentLayout first.
	 */
	private void setOneView() {
		KeyBoardCancle();
		mViewState = ONE_VIEW;
		mOneView = mInflater.inflate(R.layout.forget_password_one_act, null);
		mPhoneNumEt = (EditText) mOneView.findViewById(R.id.forget_password_one_et_phone_num);
		TextView mobile_tv =  (TextView) mOneView.findViewById(R.id.at_login_tv_forget_password);
		mobile_tv.setText("请输入注册用的手机号码");
		mPhoneNumEt.addTextChangedListener(new Listener());
		mPhoneNumEt.setOnFocusChangeListener(new Listener());
		mContentLayout.addView(mOneView);
	}

	private void setTwoView(String phoneNum) {
		KeyBoardCancle();
		mViewState = TWO_VIEW;
		mTwoView = mInflater.inflate(R.layout.forget_password_two_act, null);
		mCheckCodeEt = (EditText) mTwoView.findViewById(R.id.forget_password_two_et_check_code);
		mCheckCodeEt.addTextChangedListener(new Listener());
		mCheckCodeEt.setOnFocusChangeListener(new Listener());
		mCheckCodeBtn = (Button) mTwoView.findViewById(R.id.forget_password_two_btn_check_code);
		// This local TextView shadows the field name, so the mPhoneNumEt field still holds the
		// detached step-one EditText, whose text later steps keep reading.
		TextView mPhoneNumEt = (TextView) mTwoView.findViewById(R.id.forget_password_two_phone_num);
		mPhoneNumEt.setText(phoneNum);
		mCheckCodeBtn.setOnClickListener(new Listener());
		mContentLayout.addView(mTwoView);
	}

	/**
	 * Both password fields report to a Listener whose THREE_VIEW case reads both fields on every
	 * change, so editing either one re-evaluates the OK button.
	 */
	private void setThreeView() {
		KeyBoardCancle();
		mViewState = THREE_VIEW;
		mThreeView = mInflater.inflate(R.layout.forget_password_three_act, null);
		mPasswordAEt = (EditText) mThreeView.findViewById(R.id.forget_password_three_et_password_a);
		mPasswordAEt.addTextChangedListener(new Listener());
		mPasswordBEt = (EditText) mThreeView.findViewById(R.id.forget_password_three_et_password_b);
		mPasswordBEt.addTextChangedListener(new Listener());
		mPasswordBEt.setOnFocusChangeListener(new Listener());
		mContentLayout.addView(mThreeView);
	}

	/**
	 * The back key steps back one view and restores the previous step's button images, finishing
	 * only on step one; other keys go to the superclass.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = false;
		if (KeyEvent.KEYCODE_BACK == keyCode) {
			switch (mViewState) {
			case ONE_VIEW:
				finish();
				break;
			case TWO_VIEW:
				mContentLayout.removeAllViews();
				setOneView();
				mTwoIv.setImageResource(R.drawable.app_fee_point);
				mTwoIv.setClickable(false);
				mOneIv.setImageResource(R.drawable.app_fee_next_btn_unpressed);
				mOneIv.setClickable(true);
				break;
			case THREE_VIEW:
				mContentLayout.removeAllViews();
				// Rebuilds step two with the number still held by the step-one EditText; uuid and
				// token are kept.
				setTwoView(mPhoneNumEt.getText().toString());
				mThreeIv.setImageResource(R.drawable.app_fee_point);
				mThreeIv.setClickable(false);
				mTwoIv.setImageResource(R.drawable.app_fee_next_btn_unpressed);
				mTwoIv.setClickable(true);
				break;
			default:
				break;
			}
		} else {
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	}

	/**
	 * One class serves every field and button; the text-change cases act on mViewState rather than
	 * on which field fired.
	 */
	class Listener implements TextWatcher, OnClickListener, OnFocusChangeListener {
		// 获得焦点
		public void onFocusChange(View v, boolean hasFocus) {
			if (hasFocus) {
				scrollToBottom(findViewById(R.id.forget_password_sl), v);
			}
		}

		public void beforeTextChanged(CharSequence s, int start, int count, int after) {

		}

		public void onTextChanged(CharSequence s, int start, int before, int count) {

		}

		public void afterTextChanged(Editable s) {
			switch (mViewState) {
			case ONE_VIEW:
				// Eleven characters is the only phone length accepted; 10 or 12 keeps the button
				// disabled.
				if (s.length() == 11) {
					mOneIv.setImageResource(R.drawable.app_fee_next_btn_pressed);
					mOneIv.setClickable(true);
				} else {
					mOneIv.setImageResource(R.drawable.app_fee_next_btn_unpressed);
					mOneIv.setClickable(false);
				}
				break;
			case TWO_VIEW:
				// Exactly six characters enables step two's button.
				if (s.length() == 6) {
					mTwoIv.setImageResource(R.drawable.app_fee_next_btn_pressed);
					mTwoIv.setClickable(true);
				} else {
					mTwoIv.setImageResource(R.drawable.app_fee_next_btn_unpressed);
					mTwoIv.setClickable(false);
				}
				break;
			case THREE_VIEW:
				String passwordA = mPasswordAEt.getText().toString();
				String passwordB = mPasswordBEt.getText().toString();
				// Both entries need at least six characters; whether they match is checked only on
				// click.
				if (passwordA.length() >= 6 && passwordB.length() >= 6) {
					mThreeIv.setImageResource(R.drawable.app_fee_ok_btn_pressed);
					mThreeIv.setClickable(true);
				} else {
					mThreeIv.setImageResource(R.drawable.app_fee_ok_btn_unpressed);
					mThreeIv.setClickable(false);
				}
				break;
			default:
				break;
			}
		}

		public void onClick(View v) {
			int id = v.getId();
			if (id == R.id.forget_password_main_iv_one) {
				// Only the request is sent here; the step changes in the callback when the
				// response arrives.
				mTicketHandler.getSmsAuthCode(mPhoneNumEt.getText().toString(), "2");
			} else if (id == R.id.forget_password_main_iv_two) {
				// uuid stays empty until a code request has answered.
				if (StringUtils.isNull(uuid)) {
					PromptUtil.singleButtonDialog(ForgetPassword_MainAct.this, "提示", "请先获取校验码!");
				} else {
					mContentLayout.removeAllViews();
					setThreeView();
					mTwoIv.setImageResource(R.drawable.app_fee_point);
					// The listener stays attached, so later setClickable(true) calls restore the
					// click handling.
					mTwoIv.setClickable(false);
					mThreeIv.setImageResource(R.drawable.app_fee_ok_btn_unpressed);
					mThreeIv.setClickable(false);
					// Step three is shown before the check responds; the code is read from the
					// step-two field, which is detached but still holds its text.
					mTicketHandler.checkSmsAuthCode(uuid, mCheckCodeEt.getText().toString());
				}
			} else if (id == R.id.forget_password_two_btn_check_code) {
				// The countdown starts at once, and onTick keeps this button disabled for the next
				// sixty seconds.
				mTicketHandler.getSmsAuthCode(mPhoneNumEt.getText().toString(), "2");
				time.start();
			} else if (id == R.id.forget_password_main_iv_three) {
				String passwordA = mPasswordAEt.getText().toString();
				String passwordB = mPasswordBEt.getText().toString();
				// Equality is tested before token, so a mismatch is reported even if the code
				// check has not answered yet.
				if (!passwordA.equals(passwordB)) {
					PromptUtil.singleButtonDialog(ForgetPassword_MainAct.this, "提示", "两次输入的密码不同!");
				} else {
					if (token == null || token.length() < 1) {
						PromptUtil.singleButtonDialog(ForgetPassword_MainAct.this, "提示", "未校验验证码");
					} else {
						// Sends passwordA passed through ActUtil.digesPSW, not the typed text,
						// together with the token from the code check.
						mTicketHandler.setPassword(mPhoneNumEt.getText().toString(), ActUtil.digesPSW(passwordA), token);
					}
				}
			} else if (id == R.id.app_back_imagebtn) {
				// Same step-back logic as onKeyDown.
				switch (mViewState) {
				case ONE_VIEW:
					finish();
					break;
				case TWO_VIEW:
					KeyBoardCancle();
					mContentLayout.removeAllViews();
					setOneView();
					mTwoIv.setImageResource(R.drawable.app_fee_point);
					mTwoIv.setClickable(false);
					mOneIv.setImageResource(R.drawable.app_fee_next_btn_unpressed);
					mOneIv.setClickable(true);
					break;
				case THREE_VIEW:
					KeyBoardCancle();
					mContentLayout.removeAllViews();
					setTwoView(mPhoneNumEt.getText().toString());
					mThreeIv.setImageResource(R.drawable.app_fee_point);
					mThreeIv.setClickable(false);
					mTwoIv.setImageResource(R.drawable.app_fee_next_btn_unpressed);
					mTwoIv.setClickable(true);
					break;
				default:
					break;
				}
			}
		}
	}

	protected void hideInputMethod() {

	}

	@Override
	protected void onPause() {
		super.onPause();
		// Hides the soft keyboard whenever the screen leaves the foreground.
		KeyBoardCancle();
	}

	public void KeyBoardCancle() {
		// peekDecorView returns null before the window has a decor view, in which case no keyboard
		// is hidden.
		View view = this.getWindow().peekDecorView();
		if (view != null) {
			InputMethodManager inputmanger = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
			inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
		}
	}

	/**
	 * Drives the resend button's label and clickability during the countdown.
	 */
	class TimeCount extends CountDownTimer {
		public TimeCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish() {
			// Restores the original label and lets the user request a new code.
			mCheckCodeBtn.setText("获取验证码");
			mCheckCodeBtn.setClickable(true);
		}

		@Override
		public void onTick(long millisUntilFinished) {
			mCheckCodeBtn.setClickable(false);
			// Shows whole seconds left, e.g. 42700 ms left gives 42, followed by the resend
			// prompt.
			mCheckCodeBtn.setText(new StringBuilder().append(millisUntilFinished / 1000).append("秒后可重新发送验证码").toString());
		}
	}

	/**
	 * The title back button closes the screen from any step, unlike the back key.
	 */
	private final class ClickListener implements OnClickListener {
		@Override
		public void onClick(View v) {
			int vId = v.getId();
			if (vId == R.id.mallstore_app_back_imagebtn) {
				finish();
			}
		}
	}

	/**
	 * 限定EditText在屏幕中显示的范围
	 */
	public static void scrollToBottom(final View scroll, final View inner) {
		// Posting defers the scroll until the current event has been handled; new Handler() binds
		// to the calling thread's looper, so callers need one, as the UI thread has.
		Handler mHandler = new Handler();
		mHandler.post(new Runnable() {
			public void run() {
				if (scroll == null || inner == null) {
					return;
				}
				// getTop is relative to inner's parent, so the field reaches the top of the scroll
				// view only when that parent is the scrolled content.
				int offset = inner.getTop();
				scroll.scrollTo(0, offset);
			}
		});
	}
}

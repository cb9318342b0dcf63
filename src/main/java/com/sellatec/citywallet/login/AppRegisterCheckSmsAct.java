/*
 * Drives a three-step registration flow inside one activity: phone number entry, SMS code entry,
 * then password setup, each step inflated into the shared content layout. The step images in the
 * header act as "next" buttons. The text watcher makes one clickable only once the current step's
 * input has the required length, and clicking it sends a request through BaseHandler. The HTTP
 * callback moves mViewState forward only when a response arrives, while the on-screen back button
 * and the hardware back key move it back by rebuilding the previous step. A 60-second countdown
 * locks the resend button after each code request.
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
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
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

/**
 * 注册 登录验证手机号，密码设置界面
 */
public class AppRegisterCheckSmsAct extends SMallAppFrameAct {
	/** 第一步 */
	public static final int ONE_VIEW = 1;
	/** 第二步 */
	public static final int TWO_VIEW = 2;
	/** 第三步 */
	public static final int THREE_VIEW = 3;
	/** 当前的视图状态 */
	private int mViewState = 1;
	/** 标题栏的序号图片显示 */
	private ImageView mOneIv, mTwoIv, mThreeIv;
	/** 内容布局 */
	private LinearLayout mContentLayout;
	/** 整个内容界面分别显示视图 */
	private View mOneView, mTwoView, mThreeView;
	/** 第一个界面输入手机号码 */
	private EditText mPhoneNumEt;
	/** 第二个界面输入验证码 */
	private EditText mCheckCodeEt;
	/** 第二个界面获取验证码按钮 */
	private Button mCheckCodeBtn;
	/** 第三个界面输入密码 */
	private EditText mPasswordAEt, mPasswordBEt;
	/** 验证码重发倒计时 */
	private TimeCount time;

	/**
	 * Sends every server request for this screen. Replies come back to the callback installed in
	 * onCreate and are told apart by their request method name.
	 */
	private BaseHandler mBaseHandler;
	/** 布局加载器 */
	private LayoutInflater mInflater;
	/** 验证码返回的uuid */
	private String uuid;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		_setRightHomeGone();
		_setLeftBackListener(new Listener());
		setContentView(R.layout.forget_password_main_act);
		// The callback picks its branch by comparing reqUrl with the method names, so any new
		// request type sent from this screen needs its own branch here.
		mBaseHandler = new BaseHandler(this, new HttpCallback() {

			@Override
			public void httpCallback(String reqUrl, String result) {
				if (Constantparams.method_getSmsAuthCode.equals(reqUrl)) {
					String data = JsonUtil.getJSONData(result);
					// The uuid from the code request is kept for the later check request. Step two
					// refuses to send a check while StringUtils.isNull reports it unset.
					uuid = JsonUtil.getString(data, "uuid");
					// A resend from step two arrives with the state already TWO_VIEW, so it only
					// refreshes uuid. Only the first reply swaps step one for step two and starts
					// the countdown.
					if (mViewState == ONE_VIEW) {
						mContentLayout.removeAllViews();
						setTwoView(mPhoneNumEt.getText().toString());
						mOneIv.setImageResource(R.drawable.app_fee_point);
						mOneIv.setClickable(false);
						mTwoIv.setImageResource(R.drawable.app_fee_next_btn_unpressed);
						time.start();
					}

				} else if (Constantparams.method_checkSmsAuthCode.equals(reqUrl)) {
					// The check reply replaces step two with the password form. Step two's image
					// becomes a plain point, and step three shows the unpressed ok image until
					// both passwords are long enough.
					mContentLayout.removeAllViews();
					setThreeView();
					mTwoIv.setImageResource(R.drawable.app_fee_point);
					mTwoIv.setClickable(false);
					mThreeIv.setImageResource(R.drawable.app_fee_ok_btn_unpressed);
				} else if (Constantparams.method_register.equals(reqUrl)) {
					// Closing the success dialog also finishes the activity, ending the flow.
					PromptUtil.singleButtonDialog(

					AppRegisterCheckSmsAct.this, "提示", "注册成功!", new View.OnClickListener() {
						@Override
						public void onClick(View arg0) {
							PromptUtil.dialogClose();
							finish();
						}
					});
				}

			}
		});

		_setHeaderTitle("用户注册");

		// All three header images start unclickable. afterTextChanged makes the current step's
		// image clickable once its input is valid.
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
		mInflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		setOneView();
		// 60000 ms total with 1000 ms ticks. onTick gets the time left, so the label counts down
		// roughly from 60 to 1 seconds.
		time = new TimeCount(60000, 1000);
	}

	/**
	 * 设置第一个view
	 */
	private void setOneView() {
		// Each setXView hides the keyboard, sets mViewState, inflates a fresh layout and rebinds
		// the field references. Callers clear mContentLayout first; in onCreate it is still empty.
		KeyBoardCancle();
		mViewState = ONE_VIEW;
		mOneView = mInflater.inflate(R.layout.forget_password_one_act, null);
		mPhoneNumEt = (EditText) mOneView.findViewById(R.id.forget_password_one_et_phone_num);
		mPhoneNumEt.addTextChangedListener(new Listener());
		mPhoneNumEt.setOnFocusChangeListener(new Listener());
		mContentLayout.addView(mOneView);
	}

	/**
	 * 设置第二个view
	 */
	private void setTwoView(String phoneNum) {
		// Rebinding mCheckCodeBtn here means a countdown that is still running updates the new
		// button, because TimeCount reads the field on every tick.
		KeyBoardCancle();
		mViewState = TWO_VIEW;
		mTwoView = mInflater.inflate(R.layout.forget_password_two_act, null);
		mCheckCodeEt = (EditText) mTwoView.findViewById(R.id.forget_password_two_et_check_code);
		mCheckCodeEt.addTextChangedListener(new Listener());
		mCheckCodeEt.setOnFocusChangeListener(new Listener());
		mCheckCodeBtn = (Button) mTwoView.findViewById(R.id.forget_password_two_btn_check_code);
		// 将用户刚才注册输入的手机号标签显示在此处
		TextView phoneNumTV = (TextView) mTwoView.findViewById(R.id.forget_password_two_phone_num);
		phoneNumTV.setText(phoneNum);
		mCheckCodeBtn.setOnClickListener(new Listener());
		mContentLayout.addView(mTwoView);
	}

	/**
	 * 设置第三个view
	 */
	private void setThreeView() {
		// Both password fields watch text because the step-three check reads both, but only the
		// second one scrolls into view on focus.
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
	 * One stateless listener class serves clicks, focus and text changes. It dispatches by view id
	 * or by mViewState, so creating many instances is harmless.
	 */
	class Listener implements TextWatcher, View.OnClickListener, View.OnFocusChangeListener {
		@Override
		public void onClick(View v) {
			int id = v.getId();
			if (id == R.id.forget_password_main_iv_one) {// 第一个界面下一步按钮
				// The phone number is sent as typed. This image is clickable only when the field
				// holds exactly 11 characters.
				mBaseHandler.getSmsAuthCode(mPhoneNumEt.getText().toString(), "1");
			} else if (id == R.id.forget_password_main_iv_two) {// 第二个界面下一步按钮
				if (StringUtils.isNull(uuid)) {
					PromptUtil.singleButtonDialog(AppRegisterCheckSmsAct.this, "提示", "请先获取校验码!");
				} else {
					mBaseHandler.checkSmsAuthCode(uuid, mCheckCodeEt.getText().toString());
				}
			} else if (id == R.id.forget_password_two_btn_check_code) {// 第二个界面验证码按钮
				// The countdown starts at click time, not on the reply. The reply then only
				// refreshes uuid, because the state is already TWO_VIEW.
				mBaseHandler.getSmsAuthCode(mPhoneNumEt.getText().toString(), "1");
				time.start();
			} else if (id == R.id.forget_password_main_iv_three) {
				String passwordA = mPasswordAEt.getText().toString();
				String passwordB = mPasswordBEt.getText().toString();
				if (passwordA.equals(passwordB)) {// 第三个界面完成按钮
					// The username is the step-one phone text, still readable because mPhoneNumEt
					// keeps its reference after that view is removed. The password is passed
					// through ActUtil.digesPSW before sending.
					mBaseHandler.register(mPhoneNumEt.getText().toString(), ActUtil.digesPSW(passwordA));
				} else {
					PromptUtil.singleButtonDialog(AppRegisterCheckSmsAct.this, "提示", "两次输入的密码不同!");
				}
			} else if (id == R.id.mallstore_app_back_imagebtn) {// 返回
				// Mirrors the hardware back handling in onKeyDown, but also hides the keyboard
				// explicitly.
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
				}
			}

		}

		@Override
		public void onFocusChange(View v, boolean hasFocus) {
			if (hasFocus) {
				// Scrolls the form so the focused field's top edge sits at the top of the scroll
				// view.
				scrollToBottom(findViewById(R.id.forget_password_sl), v);
			}

		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
		}

		@Override
		public void afterTextChanged(Editable s) {
			// The watcher is shared, so it judges by the current step. For example, 10 characters
			// keep step one disabled and the 11th enables it; step two needs exactly 6.
			switch (mViewState) {
			case ONE_VIEW:
				if (s.length() == 11) {
					mOneIv.setImageResource(R.drawable.app_fee_next_btn_pressed);
					mOneIv.setClickable(true);
				} else {
					mOneIv.setImageResource(R.drawable.app_fee_next_btn_unpressed);
					mOneIv.setClickable(false);
				}
				break;
			case TWO_VIEW:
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
				// Both fields need at least 6 characters to enable the button. Whether they match
				// is checked only on click.
				if (passwordA.length() >= 6 && passwordB.length() >= 6) {
					mThreeIv.setImageResource(R.drawable.app_fee_ok_btn_pressed);
					mThreeIv.setClickable(true);
				} else {
					mThreeIv.setImageResource(R.drawable.app_fee_ok_btn_unpressed);
					mThreeIv.setClickable(false);
				}
				break;
			}
		}

	}

	/**
	 * button控制器，继承父类CountDownTimer
	 * 
	 */
	class TimeCount extends CountDownTimer {

		/**
		 * 
		 * @param millisInFuture
		 *            用户设置的总共时间
		 * @param countDownInterval
		 *            每隔一秒进行的操作或者刷新界面
		 */
		public TimeCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		/**
		 * 时间完毕后的调用
		 */
		@Override
		public void onFinish() {
			// Restores the label and clickability once the 60 seconds run out.
			mCheckCodeBtn.setText("获取验证码");
			mCheckCodeBtn.setClickable(true);
		}

		/**
		 * 间隔操作或者界面刷新
		 */
		@Override
		public void onTick(long millisUntilFinished) {
			mCheckCodeBtn.setClickable(false);
			// Integer division floors the seconds, e.g. 45999 ms left shows 45.
			mCheckCodeBtn.setText(millisUntilFinished / 1000 + "秒后可重新发送验证码");
		}
	}

	protected void hideInputMethod() {
	}

	@Override
	protected void onPause() {
		super.onPause();
		KeyBoardCancle();// 收起键盘
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean onKeyDown = false;
		// The back key steps back one stage instead of leaving, except on step one. Other keys
		// fall through to the default handling.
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
				setTwoView(mPhoneNumEt.getText().toString());
				mThreeIv.setImageResource(R.drawable.app_fee_point);
				mThreeIv.setClickable(false);
				mTwoIv.setImageResource(R.drawable.app_fee_next_btn_unpressed);
				mTwoIv.setClickable(true);
				break;
			}

		} else {
			return super.onKeyDown(keyCode, event);
		}

		return onKeyDown;
	}

	// 收起键盘
	public void KeyBoardCancle() {
		// peekDecorView returns null before the window has a decor view; in that case nothing is
		// hidden.
		View view = getWindow().peekDecorView(); // 收起键盘
		if (view != null) {
			InputMethodManager inputmanger = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
		}
	}

	public static void scrollToBottom(final View scroll, final View inner) {
		Handler mHandler = new Handler();

		mHandler.post(new Runnable() {

			@Override
			public void run() {
				// Runs after the post, once layout has placed inner. Null views make it a no-op.
				if (scroll == null || inner == null) {
					return;
				}

				int offset = inner.getTop();

				scroll.scrollTo(0, offset);

			}
		});
	}
}

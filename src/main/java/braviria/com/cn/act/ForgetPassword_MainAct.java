/*
 * Runs a three-step password reset: phone number, SMS code, then a new password entered twice.
 * Each step is shown by clearing mContentLayout and inflating a fresh layout, and mViewState
 * records the current step. The one Listener class watches the text fields of every step and
 * handles the clicks, so it uses mViewState to decide which button to enable and which step back
 * goes to. The three step images act as next or ok buttons and become clickable only when the
 * current input meets its length rule. httpCallback moves to the next step once a request answers,
 * and the uuid kept from the code request is sent with the later check and reset calls.
 */
package braviria.com.cn.act;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import braviria.com.cn.http.BaseHandler;
import braviria.com.cn.http.Constantparams;
import braviria.com.cn.util.ActUtil;
import braviria.com.cn.util.JsonUtil;
import braviria.com.cn.util.StringUtils;

/**
 * 忘记密码主页
 */
public class ForgetPassword_MainAct extends HotelAppFrameAct {
	/**
	 * Step ids kept in mViewState; the switches in Listener, onKeyDown and httpCallback depend on
	 * these three distinct values.
	 */
	public static final int ONE_VIEW = 1;// 第一步输入电话号码
	public static final int TWO_VIEW = 2;// 第二步输入验证码
	public static final int THREE_VIEW = 3;// 第三步输入新密码

	private ImageView mOneIv;
	private ImageView mTwoIv;
	private ImageView mThreeIv;

	private LinearLayout mContentLayout;
	private View mOneView, mTwoView, mThreeView;
	private LayoutInflater mInflater;

	/**
	 * Each setXView assigns this before it attaches watchers, so afterTextChanged always reads the
	 * step whose fields are on screen.
	 */
	private int mViewState = ONE_VIEW;//页面状态标示
	private EditText mPhoneNumEt;// 第一步电话号码
	private EditText mCheckCodeEt;// 第二步验证码
	private EditText mPasswordAEt, mPasswordBEt;// 第三步密码确认
	private Button mCheckCodeBtn;
	private TimeCount time;// 验证码获取后说明时间计时器
	/**
	 * Null until a getSmsAuthCode response arrives, so step two's next button shows a toast
	 * instead of sending a check.
	 */
	private String uuid;//验证码对应的uuid
	
	private BaseHandler mBaseHandler = new BaseHandler(this,this);
	public ForgetPassword_MainAct() {
		super(ONE_VIEW);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		_setRightHomeGone();
		setContentView(R.layout.forget_password_main_act);

		mOneIv = (ImageView) findViewById(R.id.forget_password_main_iv_one);
		mOneIv.setOnClickListener(new Listener());
		// Starts disabled; afterTextChanged enables it once the phone field holds exactly 11
		// characters.
		mOneIv.setClickable(false);
		mTwoIv = (ImageView) findViewById(R.id.forget_password_main_iv_two);
		mTwoIv.setOnClickListener(new Listener());
		mTwoIv.setClickable(false);
		mThreeIv = (ImageView) findViewById(R.id.forget_password_main_iv_three);
		mThreeIv.setOnClickListener(new Listener());
		mThreeIv.setClickable(false);

		mContentLayout = (LinearLayout) findViewById(R.id.forget_password_main_content);
		mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// 默认先加载第一页
		setOneView();
		// 60000 ms in total with a tick every 1000 ms, so the resend button counts down for about
		// a minute. It must exist before step two, which is the only place start is called.
		time = new TimeCount(60000, 1000);
	}

	/** 设置第一页view */
	private void setOneView() {
		mViewState = ONE_VIEW;
		// Inflated with no parent and added by hand. Each call builds new views, so text typed
		// earlier in this step is not carried over.
		mOneView = mInflater.inflate(R.layout.forget_password_one_act, null);
		mPhoneNumEt = (EditText) mOneView
				.findViewById(R.id.forget_password_one_et_phone_num);
		mPhoneNumEt.addTextChangedListener(new Listener());
		mContentLayout.addView(mOneView);
	}

	/**
	 * 设置第二页view
	 * 
	 * @param phonenum
	 */
	private void setTwoView(String phonenum) {
		// Rebuilt on every entry, including on return from step three, so any code typed earlier
		// is cleared. Only the phone number is passed in and shown.
		mViewState = TWO_VIEW;
		mTwoView = mInflater.inflate(R.layout.forget_password_two_act, null);
		mCheckCodeEt = (EditText) mTwoView
				.findViewById(R.id.forget_password_two_et_check_code);
		mCheckCodeEt.addTextChangedListener(new Listener());
		mCheckCodeBtn = (Button) mTwoView
				.findViewById(R.id.forget_password_two_btn_check_code);
		TextView numTv = (TextView) mTwoView
				.findViewById(R.id.forget_password_two_phone_num);
		numTv.setText(phonenum);
		mCheckCodeBtn.setOnClickListener(new Listener());
		mContentLayout.addView(mTwoView);
	}

	/** 设置第三页view */
	private void setThreeView() {
		mViewState = THREE_VIEW;
		mThreeView = mInflater
				.inflate(R.layout.forget_password_three_act, null);
		mPasswordAEt = (EditText) mThreeView
				.findViewById(R.id.forget_password_three_et_password_a);
		mPasswordAEt.addTextChangedListener(new Listener());
		mPasswordBEt = (EditText) mThreeView
				.findViewById(R.id.forget_password_three_et_password_b);
		mPasswordBEt.addTextChangedListener(new Listener());
		mContentLayout.addView(mThreeView);
	}

	/**
	 * A new instance is made for each view, but all instances read and write the activity's shared
	 * fields.
	 */
	class Listener implements TextWatcher, OnClickListener {
		@Override
		public void onClick(View v) {
			int id = v.getId();
			if (id == R.id.forget_password_main_iv_one) {// 第一步的下一步按钮
				// Sends the phone number with the fixed argument "2". The switch to step two
				// happens in httpCallback, not here.
				mBaseHandler.getSmsAuthCode(mPhoneNumEt.getText().toString(),"2");
			} else if (id == R.id.forget_password_main_iv_two) {// 第二步的下一步按钮
				if(StringUtils.isNull(uuid)){
					_setShowToast("请先获取校验码！");
				}else{
					mBaseHandler.checkSmsAuthCode(uuid, mCheckCodeEt.getText().toString());
				}
			} else if (id == R.id.forget_password_two_btn_check_code) {// 第二步校验码获取少Button
				// Resend starts the countdown right away without waiting for the reply.
				// httpCallback does not advance the step because mViewState is already TWO_VIEW.
				mBaseHandler.getSmsAuthCode(mPhoneNumEt.getText().toString(),"2");
				time.start();
			} else if (id == R.id.forget_password_main_iv_three) {// 第三步的ok按钮
				String passwordA = mPasswordAEt.getText().toString();
				String passwordB = mPasswordBEt.getText().toString();
				// The minimum length was already enforced when the ok button was enabled, so only
				// equality is checked here.
				if (!passwordA.equals(passwordB)) {
					_setShowToast("两次输入的密码不同!");
				} else {
					// The password is passed through ActUtil.digesPSW before it is sent. The phone
					// number, code and uuid come from fields set in earlier steps, which keep
					// their references after removeAllViews.
					mBaseHandler.setPassword(mPhoneNumEt.getText().toString(), ActUtil.digesPSW(passwordA), mCheckCodeEt.getText().toString(), uuid);
				}
			}else if(id == R.id.app_back_imagebtn){
				// Same back steps as onKeyDown: step one closes the screen, and later steps
				// rebuild the previous step and restore its button.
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
				default:
					break;
				}
			}

		}

		@Override
		public void afterTextChanged(Editable s) {
			// Example: typing an 11th digit enables mOneIv, and a 12th digit disables it again.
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
				// Exactly 6 is required, so 5 or 7 characters both leave the button disabled.
				if (s.length() == 6) {// 验证码不足六位无法点击---6位验证码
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
				// Both fields need at least 6 characters, so lengths 6 and 5 keep ok disabled.
				// Whether the two match is checked only on click.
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

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {

		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {

		}

	}

	class TimeCount extends CountDownTimer {
		public TimeCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
		}

		@Override
		public void onFinish() {//计时完毕时触发
			mCheckCodeBtn.setText("获取验证码");
			mCheckCodeBtn.setClickable(true);
		}

		@Override
		public void onTick(long millisUntilFinished) {//计时过程显示
			mCheckCodeBtn.setClickable(false);
			// Integer division: 59400 ms left shows 59 seconds. The button stays unclickable until
			// onFinish.
			mCheckCodeBtn.setText(millisUntilFinished / 1000 + "秒后可重新发送验证码");
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is handled fully here and returns false, so only step one closes the activity.
		if(KeyEvent.KEYCODE_BACK == keyCode){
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
			default:
				break;
			}
		}else{
			return super.onKeyDown(keyCode, event);
		}
		return false;
	}

	@Override
	public void httpCallback(String reqUrl, String result) {
		if(Constantparams.method_getSmsAuthCode.equals(reqUrl)){
			// Overwritten on every code response, including resends, so later calls use the uuid
			// from the newest code.
			uuid = JsonUtil.getString(JsonUtil.getJSONData(result), "uuid");
			// Moves forward only from step one; a resend while on step two just refreshes uuid.
			if (mViewState == ONE_VIEW) {// 第一步下一步按钮
				mContentLayout.removeAllViews();
				setTwoView(mPhoneNumEt.getText().toString());
				mOneIv.setImageResource(R.drawable.app_fee_point);
				mOneIv.setClickable(false);
				mTwoIv.setImageResource(R.drawable.app_fee_next_btn_unpressed);
				mTwoIv.setClickable(true);
				time.start();
			}
		}else if(Constantparams.method_checkSmsAuthCode.equals(reqUrl)){
			// The result is not inspected here; reaching this branch moves to step three.
			mContentLayout.removeAllViews();
			setThreeView();
			mTwoIv.setImageResource(R.drawable.app_fee_point);
			// Step two's button is made unclickable while step three is shown; going back calls
			// setClickable(true) and its listener is still attached.
			mTwoIv.setClickable(false);
			mThreeIv.setImageResource(R.drawable.app_fee_ok_btn_unpressed);
			mThreeIv.setClickable(false);
		}else if(Constantparams.method_setPassword.equals(reqUrl)){
			// The toast is still shown after finish, since both are called on the same activity.
			finish();
			_setShowToast("密码重置成功！");
		}
	}

}

/*
 * Drives the countdown of a get-code button: each tick makes the TextView unclickable and shows
 * the whole seconds left, and the finish restores its label and click. getInstance cancels the
 * timer it made last before making a new one, and the caller still has to call start().
 */
package com.sellatec.citywallet.util;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 获取验证码按钮的倒计时：计时中按钮不可点并显示剩余秒数，结束后恢复。
 * 同一时间只有一个倒计时，getInstance 会结束上一个。
 */
public class TimeCount extends CountDownTimer {

	private static TimeCount instance;

	private final TextView mButton;
	private final Context mContext;

	public TimeCount(long millisInFuture, long countDownInterval, TextView button, Context context) {
		super(millisInFuture, countDownInterval);
		mButton = button;
		mContext = context;
	}

	public static synchronized TimeCount getInstance(long millisInFuture, long countDownInterval, TextView button,
			Context context) {
		if (instance != null) {
			instance.cancel();
		}
		instance = new TimeCount(millisInFuture, countDownInterval, button, context);
		return instance;
	}

	@Override
	public void onTick(long millisUntilFinished) {
		mButton.setClickable(false);
		// Division floors, so 59999 ms left shows 59.
		mButton.setText(millisUntilFinished / 1000 + "秒后可重新发送验证码");
	}

	@Override
	public void onFinish() {
		mButton.setText("获取验证码");
		mButton.setClickable(true);
	}
}

/*
 * Shows a result or prompt screen built from a serialized ShowMessage, which arrives in the
 * launching intent under "showMessage". onCreate looks up the views first and fills them second,
 * because getData writes into the text views and buttons that initView finds. The title, the
 * button labels and which buttons are visible come from the message's state, code, update and
 * button-text fields. The click listener reads the same showMessage field again to decide where
 * each button leads. The back key is consumed, so the screen can only be left through its buttons.
 */
package com.sellatec.citywallet.zhang_yin_act;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.sellatec.citywallet.R;
import com.sellatec.citywallet.act.AppMainForVip;
import com.sellatec.citywallet.bean.ShowMessage;
import com.sellatec.citywallet.bean.TransferHttpRequest;
import com.sellatec.citywallet.util.AppUpdateAsync;
import com.sellatec.citywallet.util.LogUtil;

/**
 * 定单支付成功，支付错误，参数错误
 * 
 */
public class ShowMessageAct extends AppFrameActLogin {
	private TextView mMessageTV;
	private TextView mTitleTV;

	private Button mLeftBtn, mRightBtn;

	private ShowMessage showMessage;

	public ShowMessageAct() {
		super(0);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.show_message_act);

		// 初始化界面
		initView();
		getData();
		LogUtil.i("TestDemo", "ShowMessageAct  onCreate is start......");
	}

	/**
	 * 初始化界面
	 */
	private void initView() {
		// Both header navigation buttons are hidden, which leaves the two message buttons as the
		// only controls on the screen.
		_setContentTitle("操作提示");
		BtnOnclick btnOnclick = new BtnOnclick();
		findViewById(R.id.app_back_imagebtn).setVisibility(View.GONE);
		findViewById(R.id.app_back_home_imagebtn).setVisibility(View.GONE);
		mMessageTV = (TextView) this.findViewById(R.id.error_act_message);
		mTitleTV = (TextView) this.findViewById(R.id.error_act_title);

		mLeftBtn = (Button) this.findViewById(R.id.show_message_act_left_bnt);
		mRightBtn = (Button) this.findViewById(R.id.show_message_act_right_bnt);
		mRightBtn.setOnClickListener(btnOnclick);
		mLeftBtn.setOnClickListener(btnOnclick);
	}

	/**
	 * 读取传入的提示信息并显示
	 */
	private void getData() {
		showMessage = (ShowMessage) this.getIntent().getSerializableExtra("showMessage");

		if (showMessage != null) {
			String state = showMessage.getState();
			String code = showMessage.getmCode();
			String update = showMessage.getUpdate();
			// A retry state or code "1" leaves the title blank; any other state string becomes the
			// title itself, so state "5" shows "5".
			if ("重试".equals(state) || "1".equals(code)) {
				mTitleTV.setText("");
			} else {
				mTitleTV.setText(state);
			}
			// 设置按钮现实与否
			if (null == showMessage.getmRight()) {
				mRightBtn.setVisibility(View.GONE);
			} else if ("2".equals(update)) {
				mRightBtn.setText("退出应用");
			} else {
				mRightBtn.setText(showMessage.getmRight());
			}
			if (null == showMessage.getmLift()) {
				mLeftBtn.setVisibility(View.GONE);
			}
			if ("-292037".equals(state)) {
				mMessageTV.setTextColor(Color.parseColor("#ad0505"));
			}
			mMessageTV.setText(showMessage.getmMessage());

			// This also runs when the left button was hidden above, in which case the label is set
			// on a view that is gone.
			mLeftBtn.setText(showMessage.getmLift());
		}
	}

	/**
	 * 监听按钮事件
	 */
	private final class BtnOnclick implements View.OnClickListener {

		@Override
		public void onClick(View v) {

			// Both values come from the showMessage object that getData read from the intent.
			String state = showMessage.getState();
			String update = showMessage.getUpdate();
			Intent intent;
			switch (v.getId()) {
			case R.id.show_message_act_right_bnt:
				// Only update "1" continues to AppMainForVip; every other value, including null,
				// exits the application.
				if ("1".equals(update)) { // 1,选择更新 2强制更新 3 异常错误
					intent = new Intent(ShowMessageAct.this, AppMainForVip.class);
					ShowMessageAct.this.startActivity(intent);
					ShowMessageAct.this.finish();
				} else {
					exitApplication();
					ShowMessageAct.this.finish();
				}

				break;
			case R.id.show_message_act_left_bnt:
				// The checks run in this order, so state values win over update values: state "5"
				// with update "1" opens the unlock screen instead of starting the download.
				if ("5".equals(state)) {
					intent = new Intent(ShowMessageAct.this, OpenLockAct.class);
					intent.putExtra("remaining_time", showMessage.getOtherDate());
					ShowMessageAct.this.startActivity(intent);
					ShowMessageAct.this.finish();
				} else if ("重试".equals(state)) {
					intent = new Intent(ShowMessageAct.this, AppHomeAct.class);
					intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					ShowMessageAct.this.startActivity(intent);
					ShowMessageAct.this.finish();
				} else if ("-292037".equals(state)) {
					intent = new Intent(ShowMessageAct.this, OpenLockAct.class);
					intent.putExtra("remaining_time", showMessage.getOtherDate());
					ShowMessageAct.this.startActivity(intent);
					ShowMessageAct.this.finish();
				} else if ("1".equals(update) || "2".equals(update)) {
					// Passes the download URL and the update type to AppUpdateAsync, and this
					// screen stays open.
					new AppUpdateAsync(ShowMessageAct.this).execute(showMessage.getUrl(),
							showMessage.getUpdate());

				} else if ("3".equals(update)) {
					exitApplication();
					ShowMessageAct.this.finish();

				} else if ("11111".equals(state)) {
					TransferHttpRequest request = showMessage.getRequest();
					if (null != request) {
						intent = ShowMessageAct.this.getIntent();
						String mode = request.getMode();
						if ("手机号转账".equals(mode)) {
							intent.setClass(GLOBAL_CONTEXT,
									B2_inputPasswordforPhoneAct.class);
						} else if ("本行转账".equals(mode)) {
							intent.setClass(GLOBAL_CONTEXT,
									B2_inputPasswordforMyselfAct.class);
						} else if ("跨行实时转账".equals(mode)) {
							intent.setClass(GLOBAL_CONTEXT,
									B2_rapidTranferPasswordforOtherAct.class);
						}
						intent.putExtra("转账时，发往服务器的参数集", request);
						ShowMessageAct.this.startActivity(intent);
						ShowMessageAct.this.finish();
					}
				}
				break;
			default:
				break;
			}
		}
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// Back key events return true without reaching the superclass, so back is swallowed on
		// both press and release; every other key goes through normal dispatch.
		boolean result = true;
		if (KeyEvent.KEYCODE_BACK == event.getKeyCode()) {
			event.getAction();
		} else {
			result = super.dispatchKeyEvent(event);
		}
		return result;
	}


	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
	}

}

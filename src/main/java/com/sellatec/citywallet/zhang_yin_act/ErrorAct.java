/*
 * Shows a JsonMessage received under the intent extra "errorMessage", and when the confirm button
 * is pressed it routes on by the message code and then closes itself. initView binds the views
 * once in onCreate, getData fills them on each onResume, and the click handler reads the same
 * mErrorMessage field, so it depends on getData having run first.
 */
package com.sellatec.citywallet.zhang_yin_act;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.sellatec.citywallet.R;
import com.sellatec.citywallet.bean.JsonMessage;
import com.sellatec.citywallet.login.AppLoginAct;
import com.sellatec.citywallet.util.IntentKey;
import com.sellatec.citywallet.util.SharedPreferencesUtil;
import com.sellatec.citywallet.util.ZYActUtil;

/**
 * 错误提示页面
 */
public class ErrorAct extends AppFrameActLogin {
	
	private TextView mTitleTV;
	private TextView mMessageTV;
	private Button mSureBtn;
	private ImageButton mBackBtn;
	private JsonMessage mErrorMessage;

	public ErrorAct() {
		super(0);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.error_act);
		initView();
	}

	private void initView(){
		_setContentTitle("操作提示");
		BtnOnclick btnOnclick=new BtnOnclick();
		// Both header buttons are hidden, yet the back-button listener below is still attached to
		// the hidden view.
		findViewById(R.id.app_back_imagebtn).setVisibility(View.GONE);
		findViewById(R.id.app_back_home_imagebtn).setVisibility(View.GONE);
		mTitleTV=(TextView) findViewById(R.id.error_act_title);
		mMessageTV=(TextView) findViewById(R.id.error_act_message);
		mSureBtn=(Button) findViewById(R.id.error_act_bnt);
		mBackBtn=(ImageButton) findViewById(R.id.app_back_imagebtn);
		mSureBtn.setOnClickListener(btnOnclick);
		mBackBtn.setOnClickListener(btnOnclick);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reading here rather than in onCreate rebuilds the texts each time the screen comes back
		// to the foreground.
		getData();	
	}

	private void getData() {
		mErrorMessage = (JsonMessage) getIntent().getSerializableExtra("errorMessage");
		if (mErrorMessage!=null) {
			String code = mErrorMessage.getCode();
			// Only code -292037 changes the message colour; other codes keep the layout's colour.
			if ("-292037".equals(code)) {
				mMessageTV.setTextColor(Color.parseColor("#ad0505"));
			}
			mTitleTV.setText(mErrorMessage.getCode());
			// When the code equals the literal 交易提示, a fixed network-failure text replaces the
			// server message.
			if ("交易提示".equals(mErrorMessage.getCode())) {
				mMessageTV.setText("抱歉，您的网络无法连通，请您检查网络设置或重试。");
			} else {
				mMessageTV.setText(mErrorMessage.getMessage());
			}
		}
	}

	private final class BtnOnclick implements View.OnClickListener{

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.app_back_imagebtn:
				finish();
				break;
			case R.id.error_act_bnt:
				// Codes match as exact strings: -112004 also overwrites the stored session id
				// before opening login with FLAG_ACTIVITY_CLEAR_TOP and FROMCODE; -291033 and
				// -291005 open login; -291050 opens B2_firstAct; other codes only close.
				if ("-112004".equals(mErrorMessage.getCode())) {
					SharedPreferencesUtil.setSessionid(ErrorAct.this, "___no_data___");
					Intent intent = new Intent(ErrorAct.this, AppLoginAct.class) ;
					intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP) ;
					intent.putExtra(IntentKey.FROMCODE, true) ;
					startActivity(intent);
				} else if ("-291033".equals(mErrorMessage.getCode())) {
					ZYActUtil.assignAct(ErrorAct.this, AppLoginAct.class);
				} else if ("-291005".equals(mErrorMessage.getCode())) {
					ZYActUtil.assignAct(ErrorAct.this, AppLoginAct.class);
				} else if ("-291050".equals(mErrorMessage.getCode())) {
					ZYActUtil.assignAct(ErrorAct.this, B2_firstAct.class);
				}
				finish();
				break;
			default:
				break;
			}
		}
	}
}

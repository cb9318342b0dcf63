/*
 * Shows the result of an SMS notification query, passed in the "AccountBean" extra, in four text
 * fields, and closes when its single button is pressed. initData must run before initView because
 * initView reads mBean.
 */
package com.sellatec.citywallet.zhang_yin_act;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.sellatec.citywallet.R;
import com.sellatec.citywallet.bean.SMSBean;
import com.sellatec.citywallet.util.ZYActUtil;

/**
 * 
 * TODO(短信查询页面)
 */
public class SMSQueryAct extends AppFrameAct {
	private Intent intent;
	private SMSBean mBean;
	
	private Button btn;
	private TextView tv_account,tv_bussise,tv_phone,tv_status;
	
	public SMSQueryAct() {
		super(1);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sms_query);
		initData();
		initView();
		
	}

	/**
	 * 
	 * TODO(获取上一页传来的数据)
	 */
	private void initData() {
		intent = getIntent();
		mBean = (SMSBean) intent.getSerializableExtra("AccountBean");
		
	}
	/**
	 * 
	 * TODO(初始化视图)
	 */
	private void initView() {
		_setContentTitle("短信通查询");
		final ClickListener listener = new ClickListener();
		btn = (Button) findViewById(R.id.sms_query_ok_btn);
		btn.setOnClickListener(listener);
		
		tv_account = (TextView) findViewById(R.id.sms_query_account_tv);
		tv_bussise = (TextView) findViewById(R.id.sms_query_bussise_tv);
		tv_phone = (TextView) findViewById(R.id.sms_query_phone_tv);
		tv_status = (TextView) findViewById(R.id.sms_query_status_tv);
		
		// The account is shown grouped by getSplitCard; business, phone and status are shown as
		// the server returned them.
		tv_account.setText(ZYActUtil.getSplitCard(mBean.getAccount()));
		
		tv_bussise.setText(mBean.getBussies());
		tv_phone.setText(mBean.getPhone());
		tv_status.setText(mBean.getStatus());
		
	}
	
	private class ClickListener implements View.OnClickListener{
		@Override
		public void onClick(View v) {
			// Finishing returns to the card list that started this screen.
			finish();
		}
	}
	
}

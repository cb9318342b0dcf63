/*
 * Shows a payment result screen: onCreate sets the layout, reads the PayResult extra, then fills
 * the account and amount views and attaches one shared click listener. The pay button calls
 * ActUtil.showHome, and tapping the message text opens a dialog whose OK button is handled by the
 * same listener class, which dismisses it.
 */
package com.sellatec.citywallet.act;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.sellatec.citywallet.R;
import com.sellatec.citywallet.bean.PayResult;
import com.sellatec.citywallet.util.ActUtil;
import com.sellatec.citywallet.util.ZYActUtil;
import com.sellatec.citywallet.view.Pay_DialogAct;

import java.text.DecimalFormat;

/**
 * 支付成功
 *
 */
public class PayAct extends AT_AppFrameAct {

	/**
	 * Always gives two decimals, e.g. 12.5 becomes "12.50", before ZYActUtil.format processes the
	 * string.
	 */
	private DecimalFormat df = new DecimalFormat("0.00");
	
	/** 账户 */
	private TextView accountTv;
	/** 金额 */
	private TextView moneyTv;
	
	/** 支付按钮  */
	private Button btn_pay;
	/** 展示信息  */
	private TextView tv_showMessage;
	/** 获取数据  */
	private PayResult payResult;
	/** 付款弹出框  */
	private Pay_DialogAct pay_DialogAct;

	public PayAct() {
		super(0);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pay);
		// initDate must run before initView, because initView reads payResult directly.
		initDate();
		initView();
		_setLeftBackGone();
	}
	
	/**
	 * 初始化数据 
	 *
	 */
	private void initDate(){
		Intent intent = getIntent();
		payResult = (PayResult) intent.getSerializableExtra("PayResult");
		
	}
	
	/**
	 * 初始化View 
	 */
	private void initView(){
		ClickLister l = new ClickLister();
		btn_pay = (Button) findViewById(R.id.pay_btn);
		tv_showMessage = (TextView) findViewById(R.id.pay_show_message_tv);
		
		accountTv = (TextView) findViewById(R.id.pay_right_tv01);
		moneyTv = (TextView) findViewById(R.id.pay_right_tv02);
		accountTv.setText(payResult.getAccount());
		// getMoney() is a string that is parsed, rounded to two places and prefixed, e.g. "8" →
		// 8.0 → "8.00" → "￥" plus the formatted text; a non-numeric string makes parseDouble
		// throw.
		moneyTv.setText("￥"+ZYActUtil.format(df.format(Double.parseDouble(payResult.getMoney()))));
		btn_pay.setOnClickListener(l);
		tv_showMessage.setOnClickListener(l);
	}

	private class ClickLister implements View.OnClickListener{

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			// Only the dialog's OK button reaches this case, and pay_DialogAct has been assigned
			// by the message-text case before the dialog can exist.
			case R.id.pay_dialog_button_ok://支付对话框确定按钮
				pay_DialogAct.dismiss();
				break;
			case R.id.pay_btn://付款按钮
				ActUtil.showHome(PayAct.this);
				break;
			case R.id.pay_show_message_tv://显示对话框
				//创建对话框对象
				pay_DialogAct = new Pay_DialogAct(PayAct.this, R.style.dialog, 0, "", "支付成功！", 
										new ClickLister());
				//显示对话框
				pay_DialogAct.show();
				break;
			default:
				break;
			}
		}
		
	}
	
}

/*
 * Shows one phone top-up order, passed in as the serialized "bean" extra, and lets the user pay
 * for it. onCreate fills the text views from the bean and sets up the pay button by order status.
 * Only status "0" gets a listener, which opens the payment choice screen with the actual amount,
 * the order id and a fixed product code. Statuses "1", "2", "7" and "8" show fixed labels, every
 * other status shows an unknown-status label, and in all these cases the button is made
 * unclickable. httpCallback does nothing.
 */
package com.sellatec.citywallet.act.payment;

import com.ih.paywallet.bean.TicketOrdersBean;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.sellatec.citywallet.util.ActUtil;
import com.ih.paywallet.act.Pay_SelectionAct;
import com.sellatec.citywallet.R;
import com.sellatec.citywallet.zhang_yin_act.AppFrameActNew;

public class PayPhone_OrderDetailAct extends AppFrameActNew{
	private TextView orderNameTv, phoneNumTv, contentTv, priceTv, timeTv, orderStatuTv;
	/**
	 * The order read from the intent in onCreate; the pay listener reads it again when tapped.
	 */
	private TicketOrdersBean mBean;

	public PayPhone_OrderDetailAct() {
		super(0);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.payphone_order_detail_act);
		// The extra must be present, because the setText calls below use mBean directly.
		mBean = (TicketOrdersBean) getIntent().getSerializableExtra("bean");
		orderNameTv = (TextView) findViewById(R.id.payphone_tv_order_name);
		phoneNumTv = (TextView) findViewById(R.id.payphone_tv_buyer_phone);
		contentTv = (TextView) findViewById(R.id.payphone_tv_content);
		priceTv = (TextView) findViewById(R.id.payphone_tv_price);
		timeTv = (TextView) findViewById(R.id.payphone_tv_order_time);
		phoneNumTv.setText(mBean.getBuyerPhone());
		// contentTv shows the order price and priceTv the actual pay, both formatted with
		// twoDecimal.
		contentTv.setText(ActUtil.twoDecimal(mBean.getPrice()));
		priceTv.setText(ActUtil.twoDecimal(mBean.getActualPay()));
		timeTv.setText(mBean.getOrderTime());
		orderNameTv.setText(mBean.getOrderName());
		Button btn = (Button) findViewById(R.id.payphone_btn_pay);

		// only unpaid orders ("0") can be paid; other statuses just show their state
		if("0".equals(mBean.getOrderStatu())){
			btn.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(PayPhone_OrderDetailAct.this,Pay_SelectionAct.class);
					// The amount passed is the actual pay in the same format as priceTv, so the
					// payment screen gets the value shown on this screen.
					intent.putExtra("Amount", ActUtil.twoDecimal(mBean.getActualPay()));
					intent.putExtra("Order", mBean.getId());
					intent.putExtra("Produce_code", "1015");
					startActivity(intent);
				}
			});
		}
		else if("1".equals(mBean.getOrderStatu())){
			btn.setText("已支付");
			btn.setClickable(false);
		}
		else if("2".equals(mBean.getOrderStatu())){
			btn.setText("充值成功");
			btn.setClickable(false);
		}
		else if("7".equals(mBean.getOrderStatu())){
			btn.setText("充值失败（待退款）");
			btn.setClickable(false);
		}
		else if("8".equals(mBean.getOrderStatu())){
			btn.setText("充值失败（已退款）");
			btn.setClickable(false);
		}
		else {
			btn.setText("未知状态");
			btn.setClickable(false);
		}
	}
	
	@Override
	public void httpCallback(String reqUrl, String result) {
		
	}
}

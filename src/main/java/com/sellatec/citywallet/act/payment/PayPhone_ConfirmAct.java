/*
 * Shows a phone order's number and amounts for confirmation and hands the order to
 * Pay_SelectionAct when the pay button is pressed. The starting intent must carry a
 * PayPhone_OrderDetail under "bean" and a display string under "time".
 */
package com.sellatec.citywallet.act.payment;

import com.ih.paywallet.phone.PayPhone_OrderDetail;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.sellatec.citywallet.util.ActUtil;
import com.ih.paywallet.act.Pay_SelectionAct;
import com.sellatec.citywallet.R;
import com.sellatec.citywallet.zhang_yin_act.AppFrameActNew;

public class PayPhone_ConfirmAct  extends AppFrameActNew{
	private TextView phoneNumTv;
	private TextView contentTv;
	private TextView priceTv;
	private TextView timeTv;
	
	private PayPhone_OrderDetail mBean;

	public PayPhone_ConfirmAct() {
		super(0);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.payphone_confirm_act);
		
		// mBean must be present, because it is dereferenced below without a null check.
		mBean=(PayPhone_OrderDetail) getIntent().getSerializableExtra("bean");
		
		phoneNumTv=(TextView) findViewById(R.id.payphone_tv_phonenum);
		contentTv=(TextView) findViewById(R.id.payphone_tv_content);
		priceTv=(TextView) findViewById(R.id.payphone_tv_price);
		timeTv=(TextView) findViewById(R.id.payphone_tv_time);
		
		phoneNumTv.setText(mBean.getBuyerPhone());
		// contentTv shows the formatted price, while priceTv shows the formatted actual pay.
		contentTv.setText(ActUtil.twoDecimal(mBean.getPrice()));
		priceTv.setText(ActUtil.twoDecimal(mBean.getActualPay()));
		timeTv.setText(getIntent().getStringExtra("time"));
		
		Button btn=(Button) findViewById(R.id.payphone_btn_pay);
		btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
                Intent intent=new Intent(PayPhone_ConfirmAct.this, Pay_SelectionAct.class);
				// Amount is the actual pay formatted to two decimals and Order is the order id;
				// Produce_code is the same fixed value for every payment from this screen.
				intent.putExtra("Amount", ActUtil.twoDecimal(mBean.getActualPay()));
				intent.putExtra("Order", mBean.getId());
				intent.putExtra("Produce_code", "1015");
				startActivity(intent);
			}
		});
	}
	
	
	
	
	/**
	 * This screen makes no requests, so the callback does nothing.
	 */
	@Override
	public void httpCallback(String reqUrl, String result) {
		
	}

}

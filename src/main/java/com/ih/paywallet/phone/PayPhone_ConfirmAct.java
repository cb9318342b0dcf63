/*
 * Shows a phone top-up order for confirmation and hands it to a payment screen chosen at runtime.
 * The caller must pass the order as the "bean" extra and a display string as "time". Tapping the
 * pay button resolves the payment activity class by name from XmlParse, then starts it with the
 * stored product code, the formatted amount and the order id.
 */
package com.ih.paywallet.phone;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.sellatec.citywallet.util.SharedPreferencesUtil;
import com.ih.impl.xml.XmlParse;
import com.ih.paywallet.R;
import com.ih.paywallet.act.WalletAppFrameAct;
import com.sellatec.citywallet.util.ActUtil;

public class PayPhone_ConfirmAct extends WalletAppFrameAct {
	private TextView phoneNumTv;
	private TextView contentTv;
	private TextView priceTv;
	private TextView timeTv;
	private PayPhone_OrderDetail mBean;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.payphone_confirm_act);
		_setHeaderTitle("充值确认");
		
		// Every text setter below dereferences this bean, so the "bean" extra is required.
		mBean = (PayPhone_OrderDetail)getIntent().getSerializableExtra("bean");
		
		phoneNumTv = (TextView)findViewById(R.id.payphone_tv_phonenum);
		contentTv = (TextView)findViewById(R.id.payphone_tv_content);
		priceTv = (TextView)findViewById(R.id.payphone_tv_price);
		timeTv = (TextView)findViewById(R.id.payphone_tv_time);
		
		phoneNumTv.setText(mBean.getBuyerPhone());
		// The content field shows the list price and the price field shows the actual payment,
		// both formatted by ActUtil.twoDecimal.
		contentTv.setText(ActUtil.twoDecimal(mBean.getPrice()));
		priceTv.setText(ActUtil.twoDecimal(mBean.getActualPay()));
		timeTv.setText(getIntent().getStringExtra("time"));
		
		Button btn = (Button)findViewById(R.id.payphone_btn_pay);
		btn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				try {
					// If the class named by XmlParse cannot be loaded, the stack trace is printed
					// and no screen is started.
					Class mLoadClass = getClassLoader().loadClass(XmlParse.getIntentPayAction(PayPhone_ConfirmAct.this));
					
					Intent intent = new Intent(PayPhone_ConfirmAct.this,mLoadClass);
					intent.putExtra("Produce_code", SharedPreferencesUtil.getString(getApplicationContext(), "Produce_code_phone"));
					// This is the same formatted actual-pay string shown in priceTv, so the
					// displayed and charged amounts match.
					intent.putExtra("Amount", ActUtil.twoDecimal(mBean.getActualPay()));
					intent.putExtra("Order", mBean.getId());
					startActivity(intent);
				} catch (ClassNotFoundException e) {
					e.printStackTrace();
				}
		        
			}
		});
	}
}

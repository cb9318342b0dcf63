/*
 * Shows one phone top-up order, passed as a serialized TicketOrdersBean under the "bean" extra,
 * and sets up the pay button from the order's status code. Only status "0" gets a click handler.
 * That handler looks up the payment activity class by the name from XmlParse.getIntentPayAction
 * and starts it with the stored product code, the actual amount and the order id. Statuses "1",
 * "2", "7", "8" and any other value get a fixed label and an unclickable button.
 */
package com.ih.paywallet.phone;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.TextView;

import com.sellatec.citywallet.util.SharedPreferencesUtil;
import com.ih.impl.xml.XmlParse;
import com.ih.paywallet.R;
import com.ih.paywallet.act.WalletAppFrameAct;
import com.ih.paywallet.bean.TicketOrdersBean;
import com.sellatec.citywallet.util.ActUtil;

public class PayPhone_OrderDetailAct extends WalletAppFrameAct {
	private TextView orderNameTv;
	private TextView phoneNumTv;
	private TextView contentTv;
	private TextView orderStatuTv;
	private TextView priceTv;
	private TextView timeTv;
	private TicketOrdersBean mBean;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.payphone_order_detail_act);
		_setHeaderTitle("手机充值");
		// The screen expects this extra; every field shown below is read from it.
		mBean = (TicketOrdersBean) getIntent().getSerializableExtra("bean");
		orderNameTv = (TextView) findViewById(R.id.payphone_tv_order_name);
		phoneNumTv = (TextView) findViewById(R.id.payphone_tv_buyer_phone);
		contentTv = (TextView) findViewById(R.id.payphone_tv_content);
		priceTv = (TextView) findViewById(R.id.payphone_tv_price);
		timeTv = (TextView) findViewById(R.id.payphone_tv_order_time);
		
		phoneNumTv.setText(mBean.getBuyerPhone());
		// The content line shows the order price and the price line shows the actual payment, both
		// formatted by twoDecimal.
		contentTv.setText(ActUtil.twoDecimal(mBean.getPrice()));
		priceTv.setText(ActUtil.twoDecimal(mBean.getActualPay()));
		timeTv.setText(mBean.getOrderTime());
		orderNameTv.setText(mBean.getOrderName());
		
		Button btn = (Button) findViewById(R.id.payphone_btn_pay);
		//支付
		if("0".equals(mBean.getOrderStatu())) {
			btn.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					Class<?> mLoadClass;
					try {
						// The class name is resolved at run time. If no class has that name, the
						// exception is printed and no screen starts.
						mLoadClass = getClassLoader().loadClass(
								XmlParse.getIntentPayAction(PayPhone_OrderDetailAct.this));
						Intent intent = new Intent(PayPhone_OrderDetailAct.this, mLoadClass);
						intent.putExtra("Produce_code", SharedPreferencesUtil.getString(getApplicationContext(), "Produce_code_phone"));
						// The amount passed uses the same two-decimal formatting as the price
						// shown on screen.
						intent.putExtra("Amount", ActUtil.twoDecimal(mBean.getActualPay()));
						intent.putExtra("Order", mBean.getId());//属性传递
						startActivity(intent);
					} catch (ClassNotFoundException e) {
						e.printStackTrace();
					}
				}
			});
		} else if("1".equals(mBean.getOrderStatu())){
			btn.setText("已支付");
			btn.setClickable(false);
		} else if("2".equals(mBean.getOrderStatu())){
			btn.setText("充值成功");
			btn.setClickable(false);
		} else if("7".equals(mBean.getOrderStatu())){
			btn.setText("充值失败（待退款）");
			btn.setClickable(false);
		} else if("8".equals(mBean.getOrderStatu())){
			btn.setText("充值失败（已退款）");
			btn.setClickable(false);
		} else {
			btn.setText("未知状态");
			btn.setClickable(false);
			
		}
		
		
	}
}

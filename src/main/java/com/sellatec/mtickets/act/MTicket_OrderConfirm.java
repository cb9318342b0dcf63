/*
 * Shows an order's price and id taken from the launching intent, and starts payment when the pay
 * button is tapped. The payment screen's class is looked up at runtime by the name that
 * XmlParse.getIntentPayAction returns. That screen receives the product code stored in
 * preferences, the amount and the order id. onCreate also requests cart info and hides the left
 * back control, and httpCallback ignores every reply.
 */
package com.sellatec.mtickets.act;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.sellatec.citywallet.util.SharedPreferencesUtil;
import com.ih.impl.xml.XmlParse;
import com.sellatec.mtickets.R;
import com.sellatec.mtickets.http.MTicketHandler;
import com.sellatec.mtickets.util.ActUtil;

public class MTicket_OrderConfirm extends MTickets_AppFrameAct{
	
	MTickets_CartAct.ConfirmListAdapter adatper;
	MTicketHandler handler;
	ListView mtticketsConfirmList;	
	TextView orderPrice;
	TextView orderId;
	Button payBtn;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mtickets_confirmpage);		
		this.handler = new MTicketHandler(this, this);
		handler.getCartInfo();
		_setLeftBackGone();
		initView();

	}
	
	private void initView() {
		
		orderPrice = (TextView) findViewById(R.id.orderPrice);
		orderId = (TextView) findViewById(R.id.orderId);
		payBtn = (Button) findViewById(R.id.payBtn);
		
		final String order_price = getIntent().getStringExtra("order_price");
		// The price shown after the ￥ sign and the Amount sent to payment both go through
		// ActUtil.divideDecimal, so the screen and the payment use the same converted value.
		orderPrice.setText("￥"+ActUtil.divideDecimal(order_price));
		final String order_id = getIntent().getStringExtra("order_id");		
		orderId.setText(order_id);
		
		payBtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Stores a home page class name in preferences before leaving for payment.
				SharedPreferencesUtil.setString(MTicket_OrderConfirm.this, "HomePage", "com.ih.cbswallet.act.AppMainForGroupAct");
				
				Class mLoadClass = null;
				try {
					// If this loader cannot find the class named by XmlParse, the exception is
					// printed and no screen is started, so the tap shows nothing.
					mLoadClass = MTicket_OrderConfirm.this.getClassLoader().loadClass(XmlParse.getIntentPayAction(MTicket_OrderConfirm.this));
	        	
	        	Intent intent = new Intent(MTicket_OrderConfirm.this,mLoadClass);
                intent.putExtra("Produce_code", SharedPreferencesUtil.getString(MTicket_OrderConfirm.this, "Produce_code_MTicket"));
                intent.putExtra("Amount", ActUtil.divideDecimal(order_price));
	        	intent.putExtra("Order", order_id);
	        	startActivity(intent);
				} catch (ClassNotFoundException e) {
					e.printStackTrace();
				}
			}
		});
	}

	@Override
	public void httpCallback(String reqUrl, String result) {
		
	}
}

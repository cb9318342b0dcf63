/*
 * Confirmation page shown after a refund request. The title back button and the page's own button
 * both open the order menu and close this page. The back key instead sets result code 1 and closes
 * without opening anything.
 */
package com.sellatec.groupon.act;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.sellatec.groupon.R;

/**
 *
 * 团购订单退款申请成功的页面<br/>
 *
 */
public class Groupon_OrderRefundSucceedAct extends Groupon_AppFrameAct {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.groupon_order_refund_succeed);
		this._setLeftBackListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(Groupon_OrderRefundSucceedAct.this, Groupon_OrderMenuAct.class);
				Groupon_OrderRefundSucceedAct.this.startActivity(intent);
				Groupon_OrderRefundSucceedAct.this.finish();
			}
		});
		this.findViewById(R.id.groupon_order_refund_susseed_btn).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(Groupon_OrderRefundSucceedAct.this, Groupon_OrderMenuAct.class);
				Groupon_OrderRefundSucceedAct.this.startActivity(intent);
				Groupon_OrderRefundSucceedAct.this.finish();
			}
		});
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Consumes the back key; every other key is handled by the superclass.
		boolean handled = true;
		if (KeyEvent.KEYCODE_BACK == keyCode) {
			setResult(1);
			this.finish();
		} else {
			handled =  super.onKeyDown(keyCode, event);
		}
		return handled;
	}
	
}

/*
 * Shows a payment hub screen with four tappable tiles for water, phone, electricity and cable TV,
 * all wired in initView to one shared click listener. The listener picks the target screen from
 * the tapped view's id and opens it only when ActUtil.isLoginAutoLogin returns true, so none of
 * the four screens opens while that check fails.
 */
package com.sellatec.citywallet.water;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.ih.mallstore.act.SMallAppFrameAct;
import com.sellatec.citywallet.R;
import com.sellatec.citywallet.act.payment.PayPhone_MainAct;
import com.sellatec.citywallet.util.ActUtil;

public class PayMainAct extends SMallAppFrameAct{
	
	private RelativeLayout water_lay,phone_layout,ele_layout,tv_layout;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		_setHeaderTitle("爱长春");
		setContentView(R.layout.paymain_act);
		// initView must run after setContentView, because the findViewById lookups it makes depend
		// on the layout being set first.
		initView();
		
		
	}
	
	
	private void initView(){
		
		water_lay=(RelativeLayout) findViewById(R.id.water_layout);
		phone_layout=(RelativeLayout) findViewById(R.id.phone_layout);
		ele_layout=(RelativeLayout) findViewById(R.id.ele_layout);
		tv_layout=(RelativeLayout) findViewById(R.id.tv_layout);

		water_lay.setOnClickListener(myOnClickListener);
		phone_layout.setOnClickListener(myOnClickListener);
		ele_layout.setOnClickListener(myOnClickListener);
		tv_layout.setOnClickListener(myOnClickListener);
	}
	
	private View.OnClickListener myOnClickListener = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			
			// Any id other than the four tiles falls to default and does nothing.
			switch (v.getId()) {

			case R.id.water_layout:
				
				if (ActUtil.isLoginAutoLogin(PayMainAct.this)) {
					ActUtil.forwardAct(PayMainAct.this, Waterquery.class);
				}
				
				break;
			case R.id.phone_layout:
				
				if (ActUtil.isLoginAutoLogin(PayMainAct.this)) {
					ActUtil.forwardAct(PayMainAct.this, PayPhone_MainAct.class);
				}
				break;
				
			case R.id.ele_layout:
				
				if (ActUtil.isLoginAutoLogin(PayMainAct.this)) {
					ActUtil.forwardAct(PayMainAct.this, Electricquery.class);
				}
				break;
			case R.id.tv_layout:
				
				if (ActUtil.isLoginAutoLogin(PayMainAct.this)) {
					ActUtil.forwardAct(PayMainAct.this, TVquery.class);
				}
				break;
				
			default:
				break;
			}
		}
	};
}

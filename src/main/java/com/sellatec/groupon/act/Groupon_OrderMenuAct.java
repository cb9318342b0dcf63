/*
 * Account menu with three entries. One opens the coupon list, and the other two open the order
 * list with order_type "1" or "2" respectively.
 */
package com.sellatec.groupon.act;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.sellatec.groupon.R;

/**
 * 
 * 
 * 我的订单(账户)页面<br />
 * 包含三项：我的团券、待消费、已消费<br />
 * 
 */
public class Groupon_OrderMenuAct extends Groupon_AppFrameAct {

	private RelativeLayout mRLQuan;
	private RelativeLayout mRLWait;
	private RelativeLayout mRLFinish;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.groupon_order_menu);
		initView();
	}
	private void initView(){
		mRLQuan = (RelativeLayout) findViewById(R.id.groupon_order_menu_rl_quan);
		mRLWait = (RelativeLayout) findViewById(R.id.groupon_order_menu_rl_wait);
		mRLFinish = (RelativeLayout) findViewById(R.id.groupon_order_menu_rl_finish);
		mRLQuan.setOnClickListener(listener);
		mRLWait.setOnClickListener(listener);
		mRLFinish.setOnClickListener(listener);
	}
	
	/**
	 * Shared by all three rows. The clicked view's id is compared with each row's id to pick the
	 * target page, and a click matching none of them does nothing.
	 */
	View.OnClickListener listener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			if(v.getId()==mRLQuan.getId()){
				Intent intent = new Intent();
				intent.setClass(Groupon_OrderMenuAct.this, Groupon_CouponListAct.class);
				startActivity(intent);
			}else if(v.getId()==mRLWait.getId()){
				Intent intent = new Intent();
				intent.setClass(Groupon_OrderMenuAct.this, Groupon_OrderListAct.class);
				intent.putExtra("order_type", "1");
				startActivity(intent);
			}else if(v.getId()==mRLFinish.getId()){
				Intent intent = new Intent();
				intent.setClass(Groupon_OrderMenuAct.this, Groupon_OrderListAct.class);
				intent.putExtra("order_type", "2");
				startActivity(intent);
			}
			
		}
	};
	
}

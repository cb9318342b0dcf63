/*
 * Personal center screen for the train section, built on a shared center layout. initView hides
 * two divider views and the contact and shipping rows, and relabels one text to passenger
 * management. Only the order and embarkation rows get a listener: order opens the train order list
 * and embarkation opens passenger management.
 */
package com.sellatec.citywallet.act;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sellatec.citywallet.R;
import com.sellatec.citywallet.util.ActUtil;
import com.sellatec.citywallet.plane.view.AT_PromptDialog;

public class Train_CenterAct extends AT_AppFrameAct {
	public static final String TITLE_NAME = "个人中心";
	private AT_PromptDialog mPromptDialog;
	private TextView mPassenger;
	private RelativeLayout mOrderRl, mEmbarkationRl,  mContactRl, mShippingRl, mCardRl,
							mCommentRl, mFAQRl,mModifyRl, mServiceRl, mCommonRl, mLogoutRl;
	private	Button mRegisterBtn;
	private RelativeLayout mInfoRl;
	
	public Train_CenterAct() {
		super(1);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.at_center_act);
		initView();
		
	}
	
	// 初始化布局
		private void initView() {
			Listener listener = new Listener();
			
			mOrderRl = (RelativeLayout) findViewById(R.id.at_center_layout_order);
			mOrderRl.setOnClickListener(listener);
			
			mEmbarkationRl = (RelativeLayout) findViewById(R.id.at_center_layout_embarkation);
			mEmbarkationRl.setOnClickListener(listener);
			
			// Hides the two divider views of the shared layout, which this screen does not show.
			findViewById(R.id.at_line).setVisibility(View.GONE);
			findViewById(R.id.at_line01).setVisibility(View.GONE);
			
			// Relabels the text behind the embarkation row, whose tap opens passenger management.
			mPassenger = (TextView) findViewById(R.id.at_order_list_state02);
			mPassenger.setText("乘车人管理");
			
			mContactRl = (RelativeLayout) findViewById(R.id.at_center_layout_contact);
			mContactRl.setVisibility(View.GONE);
			
			mShippingRl = (RelativeLayout) findViewById(R.id.at_center_layout_shipping);
			mShippingRl.setVisibility(View.GONE);
			
		}

		// 监听类
		class Listener implements View.OnClickListener {
			@Override
			public void onClick(View v) {
				// Only the order and embarkation rows carry this listener, so any other id falls
				// to the default and does nothing.
				switch (v.getId()) {
				case R.id.at_center_layout_order:  // 订单
					ActUtil.forwardAct(
							Train_CenterAct.this,
							Train_OrderListAct.class);
					break;
				case R.id.at_center_layout_embarkation: // 乘车人管理
					ActUtil.forwardAct(
							Train_CenterAct.this,
							Trian_PassengerManageAct.class);
					break;
				
				default:
					break;
				}
			}
		}
}

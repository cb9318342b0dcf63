/*
 * Shows the personal center menu and opens a management screen for the tapped row. initView binds
 * the order, passenger, contact and shipping rows to one shared listener. The listener switches on
 * the clicked view's id to pick the order list, passenger management, contact management or
 * shipping management screen, and ignores any other id.
 */
package com.sellatec.citywallet.plane.act;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.sellatec.citywallet.R;
import com.sellatec.citywallet.util.ActUtil;
import com.sellatec.citywallet.plane.view.AT_PromptDialog;

public class AT_CenterAct extends AT_AppFrameAct {
	public static final String TITLE_NAME = "个人中心";
	private RelativeLayout mOrderRl;// 我的订单
	private RelativeLayout mCommonRl;// 常用信息
	private RelativeLayout mModifyRl;// 修改密码
	private RelativeLayout mServiceRl;// 业务说明
	private RelativeLayout mCommentRl;// 意见反馈
	private RelativeLayout mFAQRl;// 常见问题
	private RelativeLayout mContactRl;// 联系人
	private RelativeLayout mLogoutRl;// 退出
	private AT_PromptDialog mPromptDialog;// 提示框
	private RelativeLayout mInfoRl;// 智多星相信信息
	private RelativeLayout mCardRl;// 购物卡
	private Button mRegisterBtn;// 注册按钮
	private RelativeLayout mEmbarkationRl;// 机票常用信息
	private RelativeLayout mShippingRl;

	public AT_CenterAct() {
		super(1);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before initView runs, because findViewById looks up the rows
		// inside it.
		setContentView(R.layout.at_center_act);

		initView();
	}

	private void initView() {
		Listener listener = new Listener();
		mOrderRl = (RelativeLayout) findViewById(R.id.at_center_layout_order);
		mOrderRl.setOnClickListener(listener);
		mEmbarkationRl = (RelativeLayout) findViewById(R.id.at_center_layout_embarkation);
		mEmbarkationRl.setOnClickListener(listener);
		mContactRl = (RelativeLayout) findViewById(R.id.at_center_layout_contact);
		mContactRl.setOnClickListener(listener);
		mShippingRl=(RelativeLayout) findViewById(R.id.at_center_layout_shipping);
		mShippingRl.setOnClickListener(listener);
	}

	class Listener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			// Each case forwards through ActUtil.forwardAct with this activity as the source; the
			// default case does nothing for views not listed.
			switch (v.getId()) {
			case R.id.at_center_layout_order:
				ActUtil.forwardAct(AT_CenterAct.this, AT_OrderListAct.class);
				break;
			case R.id.at_center_layout_embarkation:
				ActUtil.forwardAct(AT_CenterAct.this,
						AT_PassengerManageAct.class);
				break;
			case R.id.at_center_layout_contact:
				ActUtil.forwardAct(AT_CenterAct.this,
						AT_ContactManageAct.class);
				break;
			case R.id.at_center_layout_shipping:
				ActUtil.forwardAct(AT_CenterAct.this,
						AT_ShippingManageAct.class);
				break;

			default:
				break;
			}
		}

	}

}

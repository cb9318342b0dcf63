/*
 * Shows the details of a finished fee payment and offers one button that goes back to the home
 * screen. onCreate reads the P_PayRequiredFeeBean extra in initData, then initView builds the rows
 * for its fee type, hides the back control and wires the button.
 */
package com.sellatec.citywallet.fee;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sellatec.citywallet.R;
import com.sellatec.citywallet.act.AT_AppFrameAct;
import com.sellatec.citywallet.bean.FeeDataBean;
import com.sellatec.citywallet.bean.KeyValue;
import com.sellatec.citywallet.bean.P_PayRequiredFeeBean;
import com.sellatec.citywallet.util.ActUtil;

import java.util.ArrayList;

/**
 * @desc 页面描述：支付成功
 */
public class P_Fee_PaySucceedAct extends AT_AppFrameAct {

	private LayoutInflater mInflater;

	private P_PayRequiredFeeBean payRequiredFeeBean;

	private Intent intent;

	/**
	 * 缴费数据
	 */
	private FeeDataBean feeDataBean;

	/**
	 * 缴费类型
	 */
	private String type;

	public P_Fee_PaySucceedAct() {
		super(1);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.p_fee_pay_succeed);
		mInflater = LayoutInflater.from(P_Fee_PaySucceedAct.this);
		initData();
		initView();
	}

	private void initData() {
		intent = getIntent();
		// Expects the same extra key the password screen puts before starting this one; without it
		// the bean is null and getBean throws.
		payRequiredFeeBean = (P_PayRequiredFeeBean) intent
				.getSerializableExtra("\u793e\u533a\u53c2\u6570bean");
		feeDataBean = payRequiredFeeBean.getBean();
		type = feeDataBean.getTypeString();

	}

	private void initView() {
		ClickListener clickListener = new ClickListener();

		// The rows come from getSucceeList rather than the getList used on the password screen.
		ArrayList<KeyValue> list = ActUtil.getSucceeList(type, payRequiredFeeBean);
		LinearLayout inputLayout = (LinearLayout) findViewById(R.id.p_fee_pay_succeed_layout);
		getSecondViews(inputLayout, list);

		// This button is the way out offered here, since the back control is hidden on the next
		// line.
		findViewById(R.id.pay_succeed_btn).setOnClickListener(clickListener);

		// 不能返回
		_setLeftBackGone();

	}

	private void getSecondViews(LinearLayout feeLayout, ArrayList<KeyValue> list) {
		// Builds the same row-plus-divider pairs as the password screen and reuses its item
		// layout. Clearing first avoids duplicate rows.
		feeLayout.removeAllViews();
		for (int i = 0; i < list.size(); i++) {
			View view1 = mInflater.inflate(R.layout.p_fee_input_password_item,
					null);
			TextView textLeft = (TextView) view1
					.findViewById(R.id.fee_input_password_item_left);
			TextView textRight = (TextView) view1
					.findViewById(R.id.fee_input_password_item_right);

			feeLayout.addView(view1);
			// 每一项后面添加一条细分隔线
			View v = new View(getApplicationContext()); // 线对象
			ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, 1); // 新的布局参数
			v.setLayoutParams(lp);
			v.setBackgroundColor(Color.parseColor("#bfbfbf"));
			feeLayout.addView(v);

			textLeft.setText(list.get(i).getLift());
			textRight.setText(list.get(i).getRight());
			if (list.get(i).isColor()) {
				textRight.setTextColor(Color.parseColor("#0077ad"));
			}
		}
	}

	/**
	 * @desc 处理按钮点击事件：返回首页
	 */
	private class ClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			// Every click goes home; the listener does not check which view was tapped.
			ActUtil.showHome(P_Fee_PaySucceedAct.this);
		}
	}
}

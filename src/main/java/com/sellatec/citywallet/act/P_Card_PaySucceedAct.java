/*
 * Shows a receipt for a finished bank card payment, filled from the bean in the intent's
 * "社区参数bean" extra: fee type, customer name, account, fee number, transaction id and amount, plus
 * the bill's pay number. The top-left back button is hidden, and the confirm button returns to the
 * home screen through ActUtil.showHome.
 */
package com.sellatec.citywallet.act;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.sellatec.citywallet.R;
import com.sellatec.citywallet.bean.FeeDataBean;
import com.sellatec.citywallet.bean.P_PayRequiredFeeBean;
import com.sellatec.citywallet.util.ActUtil;
import com.sellatec.citywallet.util.ZYActUtil;

/**
 * 
 * ClassName: P_Card_PaySucceedAct <br/>
 * Function: 银行卡支付成功Activity<br/>
 */
public class P_Card_PaySucceedAct extends AT_AppFrameAct {
	private Intent intent;
	private String payNumber;
	private FeeDataBean feeDataBean;
	private P_PayRequiredFeeBean payRequiredFeeBean;
	private TextView tv01_right;
	private TextView tv02_right;
	private TextView tv03_right;
	private TextView tv04_left;
	private TextView tv04_right;
	private TextView tran_id_tv;
	private TextView tv05_right;
	private Button btn_ok;

	public P_Card_PaySucceedAct() {
		super(1);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.p_pay_succeed); // 绑定layout文件
		// initView must come first, because initData writes into the TextViews found there and
		// would hit null fields if the order were reversed.
		initView();
		initData();
	}

	private void initData() {
		intent = getIntent();
		payRequiredFeeBean = (P_PayRequiredFeeBean) intent
				.getSerializableExtra("社区参数bean");
		feeDataBean = payRequiredFeeBean.getBean();
		payNumber = feeDataBean.getPayNumber();
		// The fourth row's left cell holds the bill's pay number and its right cell holds the fee
		// number.
		tv04_left.setText(payNumber);
		tv01_right.setText(payRequiredFeeBean.getFee_type());
		tv02_right.setText(payRequiredFeeBean.getRequiredFeeBean()
				.getCustomer_name());
		tv03_right.setText(payRequiredFeeBean.getAccount());
		tv04_right.setText(payRequiredFeeBean.getFee_no());
		tran_id_tv.setText(payRequiredFeeBean.getTransaction_id());
		// The ZYActUtil.format result is shown with a "￥" prefix.
		String money = ZYActUtil.format(payRequiredFeeBean.getMoney());
		tv05_right.setText("￥" + money);

		// 设置左上角的返回按钮隐藏
		_setLeftBackGone();
	}

	private void initView() {
		ClickLister listen = new ClickLister();
		// 设置左上角的返回按钮隐藏
		findViewById(R.id.app_back_imagebtn).setVisibility(View.GONE);
		tv01_right = (TextView) findViewById(R.id.pay_succeed_right_tv01);
		tv02_right = (TextView) findViewById(R.id.pay_succeed_right_tv02);
		tv03_right = (TextView) findViewById(R.id.pay_succeed_right_tv03);
		tv04_left = (TextView) findViewById(R.id.pay_succeed_left_tv04);
		tv04_right = (TextView) findViewById(R.id.pay_succeed_right_tv04);
		tv05_right = (TextView) findViewById(R.id.pay_succeed_right_tv05);
		tran_id_tv = (TextView) findViewById(R.id.pay_succeed_right_tran_id_tv);
		btn_ok = (Button) findViewById(R.id.pay_succeed_btn);
		btn_ok.setOnClickListener(listen);
	}

	/**
	 * 
	 * ClassName: ClickLister <br/>
	 * Function: 支付成功
	 * ClickLister|implements OnClickListener 实现界面的点击事件响应<br/>
	 */
	private class ClickLister implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.pay_succeed_btn:
				// Confirming the receipt leaves through ActUtil.showHome rather than returning to
				// the payment screens.
				ActUtil.showHome(P_Card_PaySucceedAct.this);
				break;
			default:
				break;
			}
		}
	}

}

/*
 * Second quick-payment screen: shows the payer name, the formatted amount and a fixed payee label
 * from the fee bean carried in the incoming Intent, then hands that bean on to the bank-card
 * screen. getData must run before initView, which reads the bean at once.
 */
package com.sellatec.citywallet.fee;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.sellatec.citywallet.R;
import com.sellatec.citywallet.act.AT_AppFrameAct;
import com.sellatec.citywallet.act.P_BankCardAct;
import com.sellatec.citywallet.bean.P_PayRequiredFeeBean;
import com.sellatec.citywallet.util.ActUtil;
import com.sellatec.citywallet.util.ZYActUtil;

/**
 * 闪缴 第二步
 * 
 */
public class P_FeeYBao_QuickTwoAct extends AT_AppFrameAct{


	private TextView name,moneyTV,zhuan_tai,payer;
	private Button btn_next;

	private Intent intent;

	private P_PayRequiredFeeBean payRequiredFeeBean;

	public P_FeeYBao_QuickTwoAct() {
		super(1);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.p_pay_yb_quick_two);

		getData();
		initView();
	}

	private void getData() {
		intent = getIntent();
		payRequiredFeeBean = (P_PayRequiredFeeBean) intent
				.getSerializableExtra("社区参数bean");
	}

	private void initView() {

		ClickListener l = new ClickListener();

		name = (TextView) findViewById(R.id.p_pay_quick_two_name);
		moneyTV = (TextView) findViewById(R.id.p_pay_quick_two_money);
		zhuan_tai = (TextView) findViewById(R.id.p_pay_quick_two_zhuantai);
		payer = (TextView) findViewById(R.id.p_pay_quick_two_payer);

		name.setText(ActUtil.setName(payRequiredFeeBean.getName()));
		String money = ZYActUtil.format(payRequiredFeeBean.getMoney());
		moneyTV.setText("￥"+money);
		// The payee text is a fixed string and is not taken from the bean.
		payer.setText("长春市社会医疗保险管理局");

		btn_next = (Button) findViewById(R.id.p_pay_quick_two_next_btn);

		btn_next.setOnClickListener(l);

	}

	/**
	 * Only one view registers this listener, so onClick does not check the view id. The reused
	 * Intent keeps its extras, and the bean is put again under the same key before P_BankCardAct
	 * starts.
	 */
	private class ClickListener implements View.OnClickListener {

		@Override
		public void onClick(View view) {
				intent.setClass(P_FeeYBao_QuickTwoAct.this, P_BankCardAct.class);
				intent.putExtra("社区参数bean", payRequiredFeeBean);
				startActivity(intent);
		}

	}

}

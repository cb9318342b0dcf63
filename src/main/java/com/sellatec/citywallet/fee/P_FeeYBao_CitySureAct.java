/*
 * Confirmation screen. It shows the payer name and formatted total amount from the bean passed in,
 * and its next button forwards the same intent, bean included, to P_BankCardAct.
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

public class P_FeeYBao_CitySureAct extends AT_AppFrameAct {
	private TextView name;
	private TextView moneyTv;
	private TextView payer;
	private TextView zhuan_tai;
	private Button btn_next;

	private Intent intent;
	private P_PayRequiredFeeBean payRequiredFeeBean;

	public P_FeeYBao_CitySureAct() {
		super(1);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.p_pay_yb_city_sure);
		getData();
		initView();
	}

	private void getData() {
		intent = getIntent();
		// Reads the bean under the same key the entry screen used when forwarding it.
		payRequiredFeeBean = (P_PayRequiredFeeBean) intent
				.getSerializableExtra("社区参数bean");
	}

	private void initView() {
		ClickListener listener = new ClickListener();
		name = (TextView) findViewById(R.id.p_pay_city_sure_name);
		moneyTv = (TextView) findViewById(R.id.p_pay_city_sure_money);
		zhuan_tai = (TextView) findViewById(R.id.p_pay_city_sure_zhuantai);
		payer = (TextView) findViewById(R.id.p_pay_city_sure_payer);
		name.setText(ActUtil.setName(payRequiredFeeBean.getName()));
		// Uses the same amount source and formatting as P_FeeYBao_CityFirstAct, so both screens
		// show the same figure.
		String money = ZYActUtil.format(payRequiredFeeBean.getPersonals().getTotal_amt());
		moneyTv.setText("￥" + money);
		btn_next = (Button) findViewById(R.id.p_pay_city_sure_next_btn);
		btn_next.setOnClickListener(listener);
	}

	private class ClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			// The incoming intent is retargeted rather than a new one built, so the bean extra
			// under the shared key reaches the bank card screen along with any other extras.
			intent.setClass(getApplicationContext(), P_BankCardAct.class);
			startActivity(intent);
		}

	}
}

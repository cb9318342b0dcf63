/*
 * Confirms the student payment total: the total amount of the organisation medical record inside
 * the fee bean is shown twice, and the button forwards the bean to the bank-card screen. getData
 * must fill payRequiredFeeBean before initView, which calls getBaoOrgMedical() directly and so
 * needs both the bean and that record to be non-null.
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
import com.sellatec.citywallet.util.ZYActUtil;

/**
 * 学生 缴费总额确认
 * 
 */
public class P_FeeYBao_StuAct extends AT_AppFrameAct{

	private TextView sum_money,moneyT;
	
	private Button btn_next;

	private Intent intent;

	private P_PayRequiredFeeBean payRequiredFeeBean;

	public P_FeeYBao_StuAct() {
		super(1);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.p_pay_yb_student);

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
		sum_money = (TextView) findViewById(R.id.p_pay_student_sum_money);
		moneyT = (TextView) findViewById(R.id.p_pay_student_money);
		btn_next = (Button) findViewById(R.id.p_pay_student_next_btn);
		
		// One formatted total feeds both the sum field and the amount field.
		String money = ZYActUtil.format(payRequiredFeeBean.getBaoOrgMedical().getTotal_amt());
		sum_money.setText("￥"+money);
		moneyT.setText("￥"+money);

		btn_next.setOnClickListener(l);

	}

	private class ClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			// Reuses the incoming Intent, so its extras travel too. The bean is put again under
			// the same key.
			intent.setClass(P_FeeYBao_StuAct.this, P_BankCardAct.class);
			intent.putExtra("社区参数bean", payRequiredFeeBean);
			startActivity(intent);
		}

	}

}

/*
 * First student payment screen: reads the fee bean and its organisation medical record from the
 * incoming Intent, shows the family number, the name and the first bill's payee name, and on Next
 * picks the follow-up screen from the record's flag. getData must run before initView, since
 * initView reads both the bean and yBaoOrgMedical.
 */
package com.sellatec.citywallet.fee;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.sellatec.citywallet.R;
import com.sellatec.citywallet.act.AT_AppFrameAct;
import com.sellatec.citywallet.bean.P_PayRequiredFeeBean;
import com.sellatec.citywallet.bean.YBaoOrgMedical;

/**
 * 学生 第一步
 * 
 */
public class P_FeeYBao_StuFirstAct extends AT_AppFrameAct{


	private TextView first_account,account,name,address;
	/**
	 * Cached in getData so that initView and the click handler share the same record.
	 */
	private YBaoOrgMedical yBaoOrgMedical;
	
	private Button btn_next;

	private Intent intent;

	private P_PayRequiredFeeBean payRequiredFeeBean;

	public P_FeeYBao_StuFirstAct() {
		super(1);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.p_pay_yb_student_first);

		getData();
		initView();
	}

	private void getData() {
		intent = getIntent();
		payRequiredFeeBean = (P_PayRequiredFeeBean) intent
				.getSerializableExtra("社区参数bean");
		yBaoOrgMedical = payRequiredFeeBean.getBaoOrgMedical();
	}

	private void initView() {

		ClickListener l = new ClickListener();

		first_account = (TextView) findViewById(R.id.p_pay_student_first_title_account);
		account = (TextView) findViewById(R.id.p_pay_student_first_account);
		name = (TextView) findViewById(R.id.p_pay_student_first_name);
		address = (TextView) findViewById(R.id.p_pay_student_first_address);

		btn_next = (Button) findViewById(R.id.p_pay_student_first_next_btn);
		
		// The family number fills both the title and the account field.
		first_account.setText(payRequiredFeeBean.getFamily_no());
		account.setText(payRequiredFeeBean.getFamily_no());
		name.setText(payRequiredFeeBean.getName());
		// Only the first bill's payee name is shown, so the list must be non-empty or get(0)
		// throws.
		address.setText(yBaoOrgMedical.getList().get(0).getPayee_name());

		btn_next.setOnClickListener(l);

	}

	private class ClickListener implements View.OnClickListener {

		@Override
		public void onClick(View view) {
			switch (view.getId()) {
			case R.id.p_pay_student_first_next_btn:
				// A true flag leads to the itemised StuTwoAct and a false one to the total-only
				// StuAct. The incoming Intent is forwarded as it is, so the bean extra it already
				// carries reaches either screen.
				if(yBaoOrgMedical.isFlag()){
					intent.setClass(P_FeeYBao_StuFirstAct.this, P_FeeYBao_StuTwoAct.class);
				}else{
					intent.setClass(P_FeeYBao_StuFirstAct.this,
						P_FeeYBao_StuAct.class);
				}
				startActivity(intent);
				
				break;

			default:
				break;
			}
		}

	}

}

/*
 * Shows a heating bill passed in through the intent extra, lets the user confirm or enter an
 * amount, and routes the pay button to login, registration, contract authorization or bank-card
 * payment. onCreate must call initView before getData, because getData writes into the TextViews
 * that initView looks up. getData also reads the fee type: type "100" fixes the amount to the bill
 * balance and locks the field. The click handler reads login state, level and bind status from
 * shared preferences. On the payment path it writes name and amount into the same bean before
 * forwarding it.
 */
package com.sellatec.citywallet.act;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.sellatec.citywallet.R;
import com.sellatec.citywallet.bean.FeeDataBean;
import com.sellatec.citywallet.bean.P_PayRequiredFeeBean;
import com.sellatec.citywallet.util.ActUtil;
import com.sellatec.citywallet.util.SharedPreferencesUtil;
import com.sellatec.citywallet.util.ZYActUtil;
import com.sellatec.citywallet.zhang_yin_act.Contract_AuthorizeAct;
import com.sellatec.citywallet.zhang_yin_act.Other_RegisterFinishAct;

import java.text.DecimalFormat;

public class P_Fee_Money_heatingAct extends AT_AppFrameAct {
	private P_PayRequiredFeeBean payRequiredFeeBean;
	private TextView tv01_right,tv02_right,tv03_right,tv04_right,tv05_right,tv06_right;
	private Button btn_fee;
	private EditText et_money;
	private FeeDataBean feeDataBean;
	/**
	 * The activity's own launch intent, kept for later navigation. setClass only retargets it, so
	 * its incoming extras travel on to whichever screen is started next.
	 */
	private Intent intent;
	/**
	 * Copied out of the FeeDataBean inside the passed bean; type decides whether the amount field
	 * can be edited and where the sent amount comes from.
	 */
	private String payBalance,typeName,payNumber,type;

	public P_Fee_Money_heatingAct() {
		super(1);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.p_fee_heating_money);
		initView();
		getData();
	}
	/**
	 * 获取数据
	 */
	private void getData() {
		intent = getIntent();
		payRequiredFeeBean = (P_PayRequiredFeeBean) intent.getSerializableExtra("社区参数bean");
		feeDataBean = payRequiredFeeBean.getBean();
		typeName = feeDataBean.getTypeName();
		payNumber = feeDataBean.getPayNumber();
		payBalance = feeDataBean.getPayBalance();
		type = feeDataBean.getTypeString();
		tv01_right.setText(payRequiredFeeBean.getFee_no()); // 缴费户号
		tv02_right.setText(ActUtil.getPre(payRequiredFeeBean.getHeatingFee().getUser_name()));
		tv03_right.setText(typeName); // 欠费类型
		tv04_right.setText(payRequiredFeeBean.getHeatingFee().getBill_no());
		tv05_right.setText(payRequiredFeeBean.getHeatingFee().getContents());
		String balance = ZYActUtil.format(payRequiredFeeBean.getRequiredFeeBean().getBalance());
		tv06_right.setText("￥"+balance);
		et_money = (EditText) findViewById(R.id.fee_money_ok_heating_et);
		et_money.setPadding(30, 0, 0, 0);
		
		// With type "100" the field shows the formatted balance and is disabled, so the user
		// cannot change what will be charged.
		if(type.equals("100")){
			et_money.setText(balance);
			et_money.setEnabled(false);
		}
	}
	private void initView() {
		ClickListener l = new ClickListener();
		tv01_right = (TextView) findViewById(R.id.fee_money_right_heating_tv01);
		tv02_right = (TextView) findViewById(R.id.fee_money_right_heating_tv02);
		tv03_right = (TextView) findViewById(R.id.fee_money_right_heating_tv03);
		tv04_right = (TextView) findViewById(R.id.fee_money_right_heating_tv04);
		tv05_right = (TextView) findViewById(R.id.fee_money_right_heating_tv05);
		tv06_right = (TextView) findViewById(R.id.fee_money_right_heating_tv06);
		btn_fee = (Button) findViewById(R.id.fee_money_heating_btn);
		btn_fee.setOnClickListener(l);
	}
	
	private class ClickListener implements View.OnClickListener{

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.fee_money_heating_btn://缴费按钮
				String bind_status = SharedPreferencesUtil.getString(
						getApplicationContext(), "bind_status");
				String level_no = SharedPreferencesUtil.getString(
						getApplicationContext(), "level_no");
				// A session id equal to the "___no_data___" sentinel means nobody is logged in.
				// The checks run in order, so level "1" is tested only for logged-in users, and
				// bind status only when the level is not "1".
				if (SharedPreferencesUtil.getSessionid(P_Fee_Money_heatingAct.this).equals("___no_data___")) { 
					// 判断是否登录
					ActUtil.fromAct(GLOBAL_CONTEXT);

				} else if ("1".equals(level_no)) {
					// Reuses the launch intent, so the registration screen receives the original
					// bill extras too.
					intent.setClass(getApplicationContext(), Other_RegisterFinishAct.class);
					startActivity(intent);
				} else {
					if ("1".equals(bind_status)) {
						// For type "100" the amount sent comes from the bill balance, otherwise from
						// et_money. It is reformatted to two decimals, e.g. "12.5" becomes "12.50". A
						// non-numeric balance makes parseDouble throw.
						payRequiredFeeBean.setName(payRequiredFeeBean.getRequiredFeeBean().getCustomer_name());
						// 金额保留两位小数
						DecimalFormat df=new DecimalFormat("0.00");
						if (type.equals("100")) {
							payRequiredFeeBean.setMoney(df.format(Double.parseDouble(payRequiredFeeBean.getRequiredFeeBean()
									.getBalance())));
						} else {
							double money;
							try {
								// Empty or non-numeric input becomes 0. The check below rejects 0,
								// negatives and NaN (NaN > 0 is false), so "abc" or "-3" shows the
								// toast and nothing is sent. Input " 12.5 " is trimmed and sent as
								// "12.50".
								money = Double.parseDouble(et_money.getText().toString().trim());
							} catch (NumberFormatException e) {
								money = 0;
							}
							if (!(money > 0)) {
								Toast.makeText(getApplicationContext(), "请输入正确的缴费金额", Toast.LENGTH_SHORT).show();
								return;
							}
							payRequiredFeeBean.setMoney(df.format(money));
						}
						
						intent.setClass(P_Fee_Money_heatingAct.this, P_BankCardAct.class);
						// Replaces the incoming bean extra under the same key with the updated
						// bean carrying name and money; flag 3 and isPay 0 go along to
						// P_BankCardAct.
						intent.putExtra("社区参数bean", payRequiredFeeBean);
						intent.putExtra("flag", 3);
						intent.putExtra("isPay", 0);
						startActivity(intent);
					} else {
						ActUtil.fromAct(GLOBAL_CONTEXT, Contract_AuthorizeAct.class); 
					}
				}
				break;

			}
		}
		
	}

}

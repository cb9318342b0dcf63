/*
 * Shows the query result carried in the bean, namely customer name, fee type, number and balance,
 * and takes the amount to pay. onCreate runs initView before getData, because getData writes into
 * the TextViews that initView looks up. Pressing the button checks the session, then level_no,
 * then bind_status from SharedPreferences, in that order. Only when binding is "1" is the amount
 * validated and the bean forwarded to P_BankCardAct.
 */
package com.sellatec.citywallet.act;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.sellatec.citywallet.R;
import com.sellatec.citywallet.bean.FeeDataBean;
import com.sellatec.citywallet.bean.P_PayRequiredFeeBean;
import com.sellatec.citywallet.util.ActUtil;
import com.sellatec.citywallet.util.LogUtil;
import com.sellatec.citywallet.util.SharedPreferencesUtil;
import com.sellatec.citywallet.util.ZYActUtil;
import com.sellatec.citywallet.zhang_yin_act.Contract_AuthorizeAct;
import com.sellatec.citywallet.zhang_yin_act.Other_RegisterFinishAct;

import java.text.DecimalFormat;

/**
 * 缴费界面
 */
public class P_Fee_MoneyAct extends AT_AppFrameAct {
	private Button btn_fee;
	private TextView tv01_right;
	private TextView tv02_right;
	private TextView tv03_left;
	private TextView tv03_right;
	private TextView tv04_left;
	private TextView tv04_right;
	private EditText et_money;
	private P_PayRequiredFeeBean payRequiredFeeBean;
	private FeeDataBean feeDataBean;
	private String typeName;// 缴费类型
	private String payBalance;// 账户余额
	private String payNumber;// 编号
	private String mMoney;
	private String pay_channel;
	private Intent intent;
	private String type;

	public P_Fee_MoneyAct() {
		super(1);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.p_fee_money);
		// Calling this before initView would leave the TextViews null when getData fills them.
		initView();
		getData();// 获取intent传递过来的值
	}

	/**
	 * 获取数据
	 */
	private void getData() {
		intent = getIntent();// 获取intent传递
		payRequiredFeeBean = (P_PayRequiredFeeBean) intent
				.getSerializableExtra("社区参数bean");
		feeDataBean = payRequiredFeeBean.getBean();
		pay_channel = payRequiredFeeBean.getFeeInfoBean().getPay_channel();
		typeName = feeDataBean.getTypeName();
		payBalance = feeDataBean.getPayBalance();
		payNumber = feeDataBean.getPayNumber();
		type = feeDataBean.getTypeString();
		LogUtil.i("DemoTest", "type"+type);
		
		tv03_left.setText(payNumber);
		tv04_left.setText(payBalance);

		tv01_right.setText(payRequiredFeeBean.getRequiredFeeBean()
				.getCustomer_name());
		String money = ZYActUtil.format(payRequiredFeeBean
				.getRequiredFeeBean().getBalance());
		// The queried balance is formatted by ZYActUtil.format and prefixed with the yen sign.
		tv04_right.setText("￥" + money);
		tv02_right.setText(typeName);
		tv03_right.setText(payRequiredFeeBean.getFee_no());
		// fee_type is overwritten with the display type name before the bean is sent on.
		payRequiredFeeBean.setFee_type(typeName);
		//设置缴费年度
		if (type.equals("015") || type.equals("100")) {
			findViewById(R.id.fee_money_year_layout).setVisibility(View.VISIBLE);
			TextView yearTv = (TextView) findViewById(R.id.fee_money_right_year_tv);
			yearTv.setText(payRequiredFeeBean.getContents());
		}
		et_money = (EditText) findViewById(R.id.fee_money_ok_et);
		et_money.setPadding(30, 0, 0, 0);
		// For these types the amount is fixed to the queried balance, so the user cannot change
		// what is paid.
		if ((type.equals("100"))||(type.equals("015"))) {// 金额固定为查询到的余额，不可编辑
			et_money.setText(payRequiredFeeBean.getRequiredFeeBean().getBalance());
			et_money.setEnabled(false);
		}
	}

	/**
	 * 初始化
	 */
	private void initView() {
		ClickListener l = new ClickListener();
		tv01_right = (TextView) findViewById(R.id.fee_money_right_tv01);
		tv02_right = (TextView) findViewById(R.id.fee_money_right_tv02);
		tv03_left = (TextView) findViewById(R.id.fee_money_left_tv03);
		tv03_right = (TextView) findViewById(R.id.fee_money_right_tv03);
		tv04_left = (TextView) findViewById(R.id.fee_money_left_tv04);
		tv04_right = (TextView) findViewById(R.id.fee_money_right_tv04);
		btn_fee = (Button) findViewById(R.id.fee_money_btn);
		btn_fee.setOnClickListener(l);
	}

	private class ClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.fee_money_btn:
				final String bind_status = SharedPreferencesUtil.getString(
						P_Fee_MoneyAct.this.getApplicationContext(),
						"bind_status");
				final String level_no = SharedPreferencesUtil.getString(
						P_Fee_MoneyAct.this.getApplicationContext(),
						"level_no");

				// A session id equal to "___no_data___" is handled first, before either stored
				// flag is consulted.
				if (SharedPreferencesUtil.getSessionid(P_Fee_MoneyAct.this)
						.equals("___no_data___")) {
					ActUtil.fromAct(GLOBAL_CONTEXT);
				} else if("1".equals(level_no)){
					intent.setClass(getApplicationContext(),
							Other_RegisterFinishAct.class);
					startActivity(intent);
				} else if ("1".equals(bind_status)) {
					mMoney = et_money.getText().toString().trim();
					// The branch continues when setNumLength returns false, and then getCompare on
					// the balance and the entered amount must return true.
					if (!ActUtil.setNumLength(mMoney,
							"请输入有效金额")) {
						if (ActUtil.getCompare(payRequiredFeeBean
								.getRequiredFeeBean().getBalance(), mMoney)) {
							payRequiredFeeBean.setName(payRequiredFeeBean
									.getRequiredFeeBean().getCustomer_name());
							// The amount is normalised to two decimals, e.g. "12.5" becomes
							// "12.50" and "3" becomes "3.00".
							DecimalFormat df = new DecimalFormat("0.00");
							payRequiredFeeBean.setMoney(df.format(Double
									.parseDouble(mMoney)));// 数字格式化输出通过
							intent.setClass(P_Fee_MoneyAct.this,
									P_BankCardAct.class);
							intent.putExtra("社区参数bean", payRequiredFeeBean);
							// flag 3 and isPay 0 are passed together with the updated bean for
							// P_BankCardAct to read.
							intent.putExtra("flag", 3);
							intent.putExtra("isPay", 0);
							startActivity(intent);
						}
					}
				} else {
					// Any bind_status other than "1", null included, leads to
					// Contract_AuthorizeAct.
					ActUtil.fromAct(GLOBAL_CONTEXT,
							Contract_AuthorizeAct.class);
				}
				break;

			default:
				break;
			}
		}
	}
}

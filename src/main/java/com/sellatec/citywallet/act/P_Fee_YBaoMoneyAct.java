/*
 * Shows a fee payment form and hands the chosen amount on to the bank card screen. getData reads a
 * serialized bean from the launching intent and fills the labels with the customer name, fee type,
 * fee or user number and balance. For types "100" and "013" the amount is fixed to the balance and
 * cannot be edited. The button checks the session, the level and the bind status in that order,
 * and only a bound user reaches amount validation and payment.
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

public class P_Fee_YBaoMoneyAct extends AT_AppFrameAct{
	private EditText et_money;
	private TextView tv01_right,tv02_right,tv03_right,tv04_right;
	private Button btn_fee;
	private String typeName,type,mMoney,pay_channel;
	private P_PayRequiredFeeBean payRequiredFeeBean;
	private FeeDataBean feeDataBean;
	private Intent intent;

	public P_Fee_YBaoMoneyAct() {
		super(1);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.p_fee_ybao_money);
		// initView must run before getData, because getData writes into the label fields that
		// initView looks up; in the other order they would still be null.
		initView();
		getData();

	}

	private void getData() {
		intent = getIntent();
		// The launching intent must carry this extra; if it is absent this returns null and the
		// next line throws NullPointerException.
		payRequiredFeeBean = (P_PayRequiredFeeBean) intent.getSerializableExtra("社区参数bean");
		feeDataBean = payRequiredFeeBean.getBean();
		pay_channel = payRequiredFeeBean.getFeeInfoBean().getPay_channel();
		typeName = feeDataBean.getTypeName();
		type = feeDataBean.getTypeString();
		LogUtil.i("DemoTest", "type"+type);

			tv01_right.setText(payRequiredFeeBean.getRequiredFeeBean().getCustomer_name());//用户户名
			String money = ZYActUtil.format(payRequiredFeeBean.getRequiredFeeBean().getBalance());
			tv04_right.setText("￥"+money);
			tv02_right.setText(typeName);//缴费类型
			// Type "013" shows the user number in the third row; every other type shows the fee
			// number.
			if (type.equals("013")){
				tv03_right.setText(payRequiredFeeBean.getUser_no());
			}else {
				tv03_right.setText(payRequiredFeeBean.getFee_no());//费用编号
			}
			payRequiredFeeBean.setFee_type(typeName);
			// The constants come first, so a null type or city code skips this branch instead of
			// throwing. The extra year row appears only for type "013" in city code "0438".
			if ("013".equals(type) && "0438".equals(payRequiredFeeBean.getCityCode())) {
				findViewById(R.id.fee_money_year_layout).setVisibility(View.VISIBLE);
				TextView yearTv = (TextView)findViewById(R.id.fee_money_right_year_tv);
				yearTv.setText(payRequiredFeeBean.getContents());
			}
		et_money = (EditText)findViewById(R.id.p_fee_ybao_money_et);
		et_money.setPadding(30,0,0,0);
		if(type.equals("100") ||type.equals("013")) {
			et_money.setText(payRequiredFeeBean.getRequiredFeeBean().getBalance());
			et_money.setEnabled(false);
		}
	}

	private void initView() {
		ClickListener clickListener = new ClickListener();
		tv01_right = (TextView)findViewById(R.id.p_fee_ybao_money_tv01);
		tv02_right = (TextView)findViewById(R.id.p_fee_ybao_money_tv02);
		tv03_right = (TextView)findViewById(R.id.p_fee_ybao_money_tv03);
		tv04_right = (TextView)findViewById(R.id.p_fee_ybao_money_tv04);
		btn_fee=(Button)findViewById(R.id.p_fee_ybao_money_btn);
		btn_fee.setOnClickListener(clickListener);
	}
	private class ClickListener implements View.OnClickListener{
		@Override
		public void onClick(View v) {	
			String bind_status = SharedPreferencesUtil.getString(getApplicationContext(), "bind_status");
			String level_no= SharedPreferencesUtil.getString(getApplicationContext(), "level_no");
			// A session id equal to this sentinel string leaves through ActUtil.fromAct before
			// level or bind status is read.
			if (SharedPreferencesUtil.getSessionid(P_Fee_YBaoMoneyAct.this).equals("___no_data___")) {
				ActUtil.fromAct(GLOBAL_CONTEXT);
			}else if("1".equals(level_no)){
				// The incoming intent is reused, so its existing extras, the bean among them, go
				// to the next screen as well.
				intent.setClass(getApplicationContext(), Other_RegisterFinishAct.class);
				startActivity(intent);
			}else if("1".equals(bind_status)){
				mMoney = et_money.getText().toString().trim();
				// A true result from setNumLength ends the click here, and so does a false result
				// from getCompare against the balance below.
				if(ActUtil.setNumLength(mMoney, "请输入有效金额")) {
					return ;
				}
				if (!ActUtil.getCompare(payRequiredFeeBean.getRequiredFeeBean().getBalance(), mMoney)) {
					return ;
				}
				payRequiredFeeBean.setName(payRequiredFeeBean.getRequiredFeeBean().getCustomer_name());
				DecimalFormat df = new DecimalFormat("0.00");
				// The amount is normalised to two decimals, for example "12.5" becomes "12.50".
				payRequiredFeeBean.setMoney(df.format(Double.parseDouble(mMoney)));
				intent.setClass(P_Fee_YBaoMoneyAct.this, P_BankCardAct.class);
				intent.putExtra("社区参数bean",payRequiredFeeBean);
				intent.putExtra("flag",3);
				intent.putExtra("isPay",0);
				startActivity(intent);
			}else{
				// Any bind status other than "1", null included, goes to the authorization screen.
				ActUtil.fromAct(GLOBAL_CONTEXT, Contract_AuthorizeAct.class);
			}		
		}	
	}
}

/*
 * Entry screen for the city medical insurance fee. It shows the name, fee type and total amount
 * from the intent's bean, and offers three query links plus a next button. Each query link records
 * in is_member which result screen it wants, then calls queryMedicalInsuranceValidtime with the
 * family number. httpCallback later reads is_member to pick the screen, stores the parsed validity
 * result on the bean and reuses the incoming intent. The next button skips the query and forwards
 * the bean to P_FeeYBao_CitySureAct.
 */
package com.sellatec.citywallet.fee;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.sellatec.citywallet.R;
import com.sellatec.citywallet.act.AT_AppFrameAct;
import com.sellatec.citywallet.act.core.GlbsHttpRequestFailureException;
import com.sellatec.citywallet.act.core.GlbsServerReturnCodeFaitureError;
import com.sellatec.citywallet.act.core.GlbsServerReturnJsonError;
import com.sellatec.citywallet.bean.P_PayRequiredFeeBean;
import com.sellatec.citywallet.bean.YBaoValidtime;
import com.sellatec.citywallet.http.P_PayHandler;
import com.sellatec.citywallet.util.ActUtil;
import com.sellatec.citywallet.util.CityJsonUtil;
import com.sellatec.citywallet.util.Constantparams;
import com.sellatec.citywallet.util.ZYActUtil;

public class P_FeeYBao_CityFirstAct extends AT_AppFrameAct {
	private P_PayHandler mPayHandler;
	private TextView name;
	private TextView tpye;
	private Button btn_next;
	private TextView tv_money;

	private Intent intent;
	private P_PayRequiredFeeBean payRequiredFeeBean;
	private String is_member;

	public P_FeeYBao_CityFirstAct() {
		super(1);
		// Created in the constructor so the handler is ready before any click sends a query.
		mPayHandler = new P_PayHandler(this, this);// 初始化resqhander,
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.p_pay_yb_city_first);
		getData();
		initView();
	}

	private void getData() {
		intent = getIntent();
		payRequiredFeeBean = (P_PayRequiredFeeBean) intent
				.getSerializableExtra("社区参数bean");
	}

	private void initView() {
		ClickListener listener = new ClickListener();
		name = (TextView) findViewById(R.id.p_pay_city_first_name);
		tpye = (TextView) findViewById(R.id.p_pay_city_first_type);
		tv_money = (TextView) findViewById(R.id.p_pay_city_first_money);
		name.setText(ActUtil.setName(payRequiredFeeBean.getName()));
		tpye.setText(payRequiredFeeBean.getFee_type());
		// The amount comes from the bean's personals total, is formatted, and gets the currency
		// sign prefixed; the confirm screen shows it the same way.
		String money = ZYActUtil.format(payRequiredFeeBean.getPersonals().getTotal_amt());
		tv_money.setText("￥" + money);
		btn_next = (Button) findViewById(R.id.p_pay_city_first_next_btn);
		findViewById(R.id.p_pay_city_first_query_jiaofeidan).setOnClickListener(
				listener);
		findViewById(R.id.p_pay_city_first_query_jiaofei_xinxi)
				.setOnClickListener(listener);
		findViewById(R.id.p_pay_city_first_query_jiaofei_mingxi)
				.setOnClickListener(listener);
		btn_next.setOnClickListener(listener);
	}

	private class ClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.p_pay_city_first_query_jiaofeidan:// 查询缴费单
				// An empty is_member matches neither the "0" nor the "1" branch of httpCallback.
				// The reply is therefore routed by its request URL to P_FeeYB_History_XinXi, while
				// the query argument itself is still "1".
				is_member = "";
				mPayHandler.queryMedicalInsuranceValidtime(
						payRequiredFeeBean.getFamily_no(), "1");
				break;
			case R.id.p_pay_city_first_next_btn:// 下一步按钮
				// No query is sent here; the bean goes on unchanged under the shared key.
				intent.setClass(getApplicationContext(),
						P_FeeYBao_CitySureAct.class);
				intent.putExtra("社区参数bean", payRequiredFeeBean);
				startActivity(intent);
				break;
			case R.id.p_pay_city_first_query_jiaofei_xinxi:// 查询所以缴费信息
				is_member = "1";
				mPayHandler.queryMedicalInsuranceValidtime(
						payRequiredFeeBean.getFamily_no(), is_member);
				break;
			case R.id.p_pay_city_first_query_jiaofei_mingxi:// 查询缴费明细
				is_member = "0";
				mPayHandler.queryMedicalInsuranceValidtime(
						payRequiredFeeBean.getFamily_no(), is_member);
				break;
			default:
				break;
			}
		}
	}

	/*
	 * 查询http回调
	 */
	@Override
	public void httpCallback(String reqUrl, String result) {
			// is_member is the only state tying a click to its reply. Because each click
			// overwrites it, the value at callback time decides the target screen.
			if ("0".equals(is_member)) {
				YBaoValidtime baoValidtime=setJson(result);
				payRequiredFeeBean.setBaoValidtime(baoValidtime);
				intent.putExtra("社区参数bean", payRequiredFeeBean);
				intent.setClass(this, P_FeeYB_Query.class);
				startActivity(intent);
			} else if ("1".equals(is_member)) {
				YBaoValidtime baoValidtime=setJson(result);
				payRequiredFeeBean.setBaoValidtime(baoValidtime);
				intent.putExtra("社区参数bean", payRequiredFeeBean);
				intent.setClass(this, P_FeeYBao_CityXinXiAct.class);
				startActivity(intent);
			} else if (Constantparams.method_queryMedicalInsuranceValidtime
					.equals(reqUrl)) {
				YBaoValidtime baoValidtime=setJson(result);
				payRequiredFeeBean.setBaoValidtime(baoValidtime);
				intent.putExtra("社区参数bean", payRequiredFeeBean);
				// Bill type "1" is the value P_FeeYB_History_XinXi passes to
				// queryMedicalInsuranceBill when one of its rows is tapped.
				payRequiredFeeBean.setBill_type("1");
				intent.setClass(this, P_FeeYB_History_XinXi.class);
				startActivity(intent);
			}
	}
	
	private YBaoValidtime setJson(String result)
	{
		// A fresh YBaoValidtime is the fallback. If parsing throws, the caller still gets a
		// non-null object to store on the bean, and the next screen opens with it.
		YBaoValidtime baoValidtime=new YBaoValidtime();
		try {
			baoValidtime=CityJsonUtil.queryMedicalInsuranceValidtime(result);
		} catch (GlbsHttpRequestFailureException | 
				GlbsServerReturnCodeFaitureError | GlbsServerReturnJsonError e) {
		}
		return baoValidtime;
	}
}

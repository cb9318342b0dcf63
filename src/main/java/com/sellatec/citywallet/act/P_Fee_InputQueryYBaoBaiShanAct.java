/*
 * Lets the user pick one of the fee items carried in the P_PayRequiredFeeBean received under the
 * "社区参数bean" extra, enter an ID or insurance number, and query the intermediary fee through
 * P_PayHandler. onCreate selects item 0 and initView wires the widgets. Spinner selection keeps
 * mPosition, feeInfoBean and the bean's fee info in step. The button validates the input and sends
 * the query, whose reply arrives in httpCallback. There it is parsed, copied into the shared bean
 * and forwarded to P_Fee_YBaoMoneyAct. check_flag is shared by the group toggle and the button's
 * alias check.
 */
package com.sellatec.citywallet.act;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.sellatec.citywallet.R;
import com.sellatec.citywallet.act.core.GlbsHttpRequestFailureException;
import com.sellatec.citywallet.act.core.GlbsServerReturnCodeFaitureError;
import com.sellatec.citywallet.act.core.GlbsServerReturnJsonError;
import com.sellatec.citywallet.act.core.GlbsToast;
import com.sellatec.citywallet.bean.FeeDataBean;
import com.sellatec.citywallet.bean.FeeInfoBean;
import com.sellatec.citywallet.bean.P_PayRequiredFeeBean;
import com.sellatec.citywallet.bean.P_RequiredFeeBean;
import com.sellatec.citywallet.fee.Fee_Intermediary;
import com.sellatec.citywallet.http.P_PayHandler;
import com.sellatec.citywallet.util.ActUtil;
import com.sellatec.citywallet.util.CityJsonUtil;
import com.sellatec.citywallet.util.FeeUtil;
import com.sellatec.citywallet.util.LogUtil;
import com.sellatec.citywallet.util.StringUtils;

import java.util.ArrayList;

public class P_Fee_InputQueryYBaoBaiShanAct extends AT_AppFrameAct {
	private Spinner mSpinner;
	private Button mButton;
	private int mPosition = 0;
	private ClickListener l;
	private String[] mTypes;
	private ArrayAdapter<String> adapter;
	private FeeInfoBean feeInfoBean;
	private EditText mEditText;
	private FeeDataBean feeDataBean;
	private String pay_channel;
	private P_PayHandler mPayHandler = new P_PayHandler(this, this);// 创建支付类
	private P_PayRequiredFeeBean payRequiredFeeBean;// 创建对象
	private ArrayList<FeeInfoBean> feeInfoBeans = new ArrayList<FeeInfoBean>();
	private String typeName;
	private String type;
	private String id_no;
	private LayoutInflater inflater;
	private EditText aliasNameEt;
	private EditText et_telecom_year;
	private String aliasName;
	private String check_flag = "0";
	private TextView tv;
	private String contents = "";

	public P_Fee_InputQueryYBaoBaiShanAct() {
		super(1);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.p_fee_input_query_ybao);
		// The activity depends on this extra; if it is absent the bean is null and the next line
		// throws a NullPointerException.
		payRequiredFeeBean = (P_PayRequiredFeeBean) getIntent()
				.getSerializableExtra("社区参数bean");
		feeInfoBeans = payRequiredFeeBean.getFeeInfoBeans();
		mTypes = FeeUtil.getTypes(feeInfoBeans);
		// The spinner index is used both into mTypes and into feeInfoBeans, so the two must line
		// up and index 0 must exist in each.
		typeName = mTypes[mPosition];
		payRequiredFeeBean.getBean().setTypeName(typeName);
		feeInfoBean = feeInfoBeans.get(mPosition);
		pay_channel = feeInfoBean.getPay_channel();// 获取数据
		payRequiredFeeBean.setFeeInfoBean(feeInfoBean);// 赋值
		feeDataBean = payRequiredFeeBean.getBean();
		// type is read once here and is not changed by spinner selection; together with the city
		// code it decides whether the year field is used.
		type = feeDataBean.getTypeString();
		initView();
	}

	private void initView() {
		l = new ClickListener();
		mButton = (Button) findViewById(R.id.p_fee_input_query_ybao_next);
		mEditText = (EditText) findViewById(R.id.p_fee_input_query_ybao_et);
		et_telecom_year = (EditText) findViewById(R.id.telecom_number_year);// 电信年度
		aliasNameEt = (EditText) findViewById(R.id.p_pay_ybao_query_alias_name);
		aliasNameEt.setText(payRequiredFeeBean.getAlias_name());
		TextView showTv = (TextView) findViewById(R.id.p_pay_ybao_show_tv);
		showTv.setText(FeeUtil.getInputDes(feeInfoBean.getFee_code(),
				payRequiredFeeBean.getCityCode()));
		mEditText.setText(feeInfoBean.getFee_number());
		mSpinner = (Spinner) findViewById(R.id.p_fee_input_query_ybao_spinner);
		mSpinner.setOnItemSelectedListener(l);
		adapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, mTypes);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		mSpinner.setAdapter(adapter);
		mButton.setOnClickListener(l);
		// Only this type and city pair shows the year field, and the same pair is rechecked in
		// onClick before the year is required.
		if ("013".equals(type) && "0438".equals(payRequiredFeeBean.getCityCode())) {
			et_telecom_year.setVisibility(View.VISIBLE);
		}
		setGroup();
	}

	/**
	 * 设置分组栏目
	 */
	private void setGroup() {
		tv = (TextView) findViewById(R.id.p_fee_input_get);
		// The bean's flag replaces the default "0"; any value other than "1", null included, shows
		// the unselected icon.
		check_flag = payRequiredFeeBean.getCheck_flag();
		if ("1".equals(check_flag)) {
			ActUtil.getImagString(this, R.drawable.app_login_remember_sel, tv);
		} else {
			ActUtil.getImagString(this, R.drawable.app_login_remember_unsel, tv);
		}

		// The toggle flips between "1" and "0" and writes back to the bean, so the choice travels
		// with it to the next screen.
		tv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				if ("1".equals(check_flag)) {
					ActUtil.getImagString(P_Fee_InputQueryYBaoBaiShanAct.this,
							R.drawable.app_login_remember_unsel, tv);
					check_flag = "0";
				} else {
					ActUtil.getImagString(P_Fee_InputQueryYBaoBaiShanAct.this,
							R.drawable.app_login_remember_sel, tv);
					check_flag = "1";
				}
				payRequiredFeeBean.setCheck_flag(check_flag);
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	/**
	 * httpCallback回调
	 */
	@Override
	public void httpCallback(String reqUrl, String ret) {
		// If any of the three parse exceptions is thrown, data stays null and the method returns
		// without navigating.
		Fee_Intermediary data = null;
		try {
			data = CityJsonUtil.queryIntermediaryFee(ret);
		} catch (GlbsHttpRequestFailureException e) {
		} catch (GlbsServerReturnCodeFaitureError e) {
		} catch (GlbsServerReturnJsonError e) {
		}
		if (data == null) {
			return;
		}
		// 跳转
		Intent intent = getIntent();
		intent.setClass(this, P_Fee_YBaoMoneyAct.class);
		P_RequiredFeeBean bean = new P_RequiredFeeBean();
		bean.setFee_type(payRequiredFeeBean.getFeeInfoBean().getFee_type());
		bean.setCustomer_name(data.getCustomer_name());
		bean.setUser_no(data.getUser_no());
		bean.setBalance(data.getBalance());
		payRequiredFeeBean.setRequiredFeeBean(bean);
		// id_no is the value captured by the most recent button click.
		payRequiredFeeBean.setFee_no(id_no);
		payRequiredFeeBean.setName(data.getCustomer_name());
		payRequiredFeeBean.setBill_no(data.getBil_no());
		payRequiredFeeBean.setUser_no(data.getUser_no());
		payRequiredFeeBean.setContents(data.getContents());
		intent.putExtra("社区参数bean", payRequiredFeeBean);
		startActivity(intent);
		LogUtil.i("DemoTest", "data------->" + data.getBil_no());
	}

	private class ClickListener implements View.OnClickListener,
			AdapterView.OnItemSelectedListener {

		@Override
		public void onClick(View v) {
			// Trimmed and uppercased before use, e.g. " 22010x " becomes "22010X"; the emptiness
			// check then looks at the EditText itself.
			id_no = mEditText.getText().toString().trim().toUpperCase();
			if (StringUtils.isEmptyEditText(mEditText)) {
				_setShowToast("请输入个人身份证号码或医保编号");
			} else {
				if ("013".equals(type)
						&& "0438".equals(payRequiredFeeBean.getCityCode())) {
					contents = et_telecom_year.getText().toString().trim();
					// Only the length is checked, so any four characters such as "2024" pass.
					if (contents.length() != 4) {
						GlbsToast.toastFromUiThread("请输入4位缴费年度");
						return;
					}
				}
				// The alias is required only while grouping is checked, and it is stored in the
				// bean before the query.
				if ("1".equals(check_flag)) {
					aliasName = aliasNameEt.getText().toString().trim();
					if (aliasName.length() == 0) {
						_setShowToast("请输入分组别名");
						return;
					}
					payRequiredFeeBean.setAlias_name(aliasName);
				}
				// contents holds the year if the year branch ran, otherwise its initial empty
				// string.
				mPayHandler
						.queryIntermediaryFee(feeInfoBeans.get(mPosition)
								.getBrc_no(), payRequiredFeeBean.getCityCode(),
								id_no, contents);
			}
		}

		@Override
		public void onItemSelected(AdapterView<?> parent, View view,
				int position, long id) {
			// Choosing a different item clears the number typed for the previous one.
			mEditText.setText("");
			mEditText.setHint("请输入个人身份证号码或医保编号");
			// mTypes and feeInfoBeans share the index, so position picks both the display name and
			// the matching fee item.
			payRequiredFeeBean.setFee_type(mTypes[position]);
			mPosition = position;
			feeInfoBean = feeInfoBeans.get(mPosition);
			pay_channel = feeInfoBean.getPay_channel();
			payRequiredFeeBean.setFeeInfoBean(feeInfoBean);
			typeName = mTypes[mPosition];
			payRequiredFeeBean.getBean().setTypeName(typeName);
		}

		@Override
		public void onNothingSelected(AdapterView<?> parent) {

		}
	}

}

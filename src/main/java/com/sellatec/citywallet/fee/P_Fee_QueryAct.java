/*
 * Screen for querying pending social-insurance medical fees before payment. onCreate reads a
 * P_PayRequiredFeeBean from the intent, fills a fee-type spinner from its FeeInfoBean list and
 * fills a month spinner. The fee_type code of the selected entry decides which inputs are shown
 * and which P_PayHandler query onClick sends. httpCallback matches reqUrl against the same
 * Constantparams method names, copies totals, bill, user and branch numbers into the shared bean,
 * and starts the next screen with it. fee_type, feeInfoBean, id_no, org_no and check_flag are
 * written by the listeners and read later by onClick and httpCallback.
 */
package com.sellatec.citywallet.fee;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.sellatec.citywallet.R;
import com.sellatec.citywallet.act.AT_AppFrameAct;
import com.sellatec.citywallet.act.core.GlbsHttpRequestFailureException;
import com.sellatec.citywallet.act.core.GlbsServerReturnCodeFaitureError;
import com.sellatec.citywallet.act.core.GlbsServerReturnJsonError;
import com.sellatec.citywallet.bean.FeeInfoBean;
import com.sellatec.citywallet.bean.P_PayRequiredFeeBean;
import com.sellatec.citywallet.bean.P_Pay_Personals;
import com.sellatec.citywallet.bean.YBaoOrgMedical;
import com.sellatec.citywallet.http.P_PayHandler;
import com.sellatec.citywallet.util.ActUtil;
import com.sellatec.citywallet.util.CityJsonUtil;
import com.sellatec.citywallet.util.Constantparams;
import com.sellatec.citywallet.util.FeeUtil;
import com.sellatec.citywallet.util.LogUtil;
import com.sellatec.citywallet.util.StringUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

/**
 * 查询待缴费界面--社保
 */

public class P_Fee_QueryAct extends AT_AppFrameAct {

	/**
	 * Arrives under the extra key "社区参数bean", is changed in place by the listeners and
	 * httpCallback, and is forwarded under the same key to the next screen.
	 */
	private P_PayRequiredFeeBean payRequiredFeeBean;
	/**
	 * Starts empty and is replaced by the parsed response in the personal and family branches of
	 * httpCallback.
	 */
	private P_Pay_Personals personals = new P_Pay_Personals();
	private Spinner mSpinner, mTimeSpinner;
	private ArrayAdapter<String> adapter;
	private Button mButton;
	private EditText mEditText, mStuEt,aliasNameEt;
	private String aliasName;
	/**
	 * fee_type selects the branch in both onItemSelected and onClick. id_no and org_no keep the
	 * submitted number so httpCallback can store it as family_no. time starts as the current
	 * month, then follows the month spinner or the typed month.
	 */
	private String fee_type, id_no, org_no, time;
	private String typeName;
	private ArrayList<FeeInfoBean> feeInfoBeans = new ArrayList<FeeInfoBean>();
	private String[] mTypes, times;
	private ClickListener clickListener;
	/**
	 * Used as the same index into both feeInfoBeans and mTypes, so the label and the fee entry are
	 * always read at one position.
	 */
	private int mPosition = 0;
	private LinearLayout mStuLayout;
	private P_PayHandler mPayHandler = new P_PayHandler(this, P_Fee_QueryAct.this);
	private TextView tv;
	//定义是否选中绑定
		private String check_flag = "0";
	/**
	 * The fee entry currently selected in the type spinner; it is also attached to
	 * payRequiredFeeBean so httpCallback can set its brc_no.
	 */
	private FeeInfoBean feeInfoBean;

	public P_Fee_QueryAct() {
		super(1);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.p_pay_ybao_query);
		// The caller must put the bean under this key, because the next lines dereference it at
		// once.
		payRequiredFeeBean = (P_PayRequiredFeeBean) getIntent().getSerializableExtra("社区参数bean");
		feeInfoBeans = payRequiredFeeBean.getFeeInfoBeans();
		// feeInfoBeans must hold at least one entry, since position 0 is read from both this array
		// and the list.
		mTypes = FeeUtil.getTypes(feeInfoBeans);
		typeName = mTypes[mPosition];
		payRequiredFeeBean.getBean().setTypeName(typeName);
		feeInfoBean = feeInfoBeans.get(mPosition);
		
		
		// Attaches the default entry so the bean is consistent before the spinner reports its
		// first selection.
		payRequiredFeeBean.setFeeInfoBean(feeInfoBean);
		fee_type = feeInfoBean.getFee_type();

		initView();
	}

	private void initView() {
		clickListener = new ClickListener();
		// getTime builds a fresh two-element array of yyyyMM strings, holding this month and the
		// next.
		times = getTime();
		time = times[0];
		mButton = (Button) findViewById(R.id.p_pay_ybao_query_next);
		TextView showTv = (TextView) findViewById(R.id.p_pay_ybao_show_tv);
		// The hint above the input depends on both the fee code and the city code of the bean.
		showTv.setText(FeeUtil.getInputDes(feeInfoBean.getFee_code(),payRequiredFeeBean.getCityCode()));
		mStuLayout = (LinearLayout) findViewById(R.id.p_pay_ybao_query_student_layout);
		mEditText = (EditText) findViewById(R.id.p_pay_ybao_query_et);
		aliasNameEt = (EditText) findViewById(R.id.p_pay_ybao_query_alias_name);
		aliasNameEt.setText(payRequiredFeeBean.getAlias_name());
		mEditText.setText(feeInfoBean.getFee_number());
		mStuEt = (EditText) findViewById(R.id.p_pay_ybao_query_student_et);

		mSpinner = (Spinner) findViewById(R.id.p_pay_ybao_query_spinner);
		// One listener serves both spinners; onItemSelected tells them apart by view id.
		mSpinner.setOnItemSelectedListener(clickListener);
		adapter = new ArrayAdapter<String>(P_Fee_QueryAct.this, android.R.layout.simple_spinner_item, mTypes);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		mSpinner.setAdapter(adapter);

		mTimeSpinner = (Spinner) findViewById(R.id.p_pay_ybao_query_time);
		mTimeSpinner.setOnItemSelectedListener(clickListener);
		// The adapter field is reused, so after this line it refers to the month adapter, not the
		// type adapter.
		adapter = new ArrayAdapter<String>(P_Fee_QueryAct.this, android.R.layout.simple_spinner_item, times);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		mTimeSpinner.setAdapter(adapter);

		mButton.setOnClickListener(clickListener);
		// Runs last because it needs the layout inflated and reads check_flag from the bean.
		setGroup();

	}

	/**
	 * Handles the query button and both spinners, sharing the activity's fields instead of passing
	 * values.
	 */
	private class ClickListener implements View.OnClickListener, AdapterView.OnItemSelectedListener {

		@Override
		public void onClick(View v) {
			// Codes 135 and 131 take a personal number; 136 and 137 take an organisation or school
			// number plus a month.
			if ("135".equals(fee_type)) {
				// Upper-casing makes a lower-case letter typed into an ID number go out as upper
				// case.
				id_no = mEditText.getText().toString().trim().toUpperCase();
				if (StringUtils.isEmptyEditText(mEditText)) {
					_setShowToast("请输入个人身份证号码或医保编号");
				} else {
					// When grouping is checked, an empty alias returns before any request is sent;
					// otherwise the alias is stored on the bean first.
					if("1".equals(check_flag)){
						aliasName = aliasNameEt.getText().toString().trim();
						if(aliasName.length()==0){
							_setShowToast("请输入分组别名");
							return;
						}
						payRequiredFeeBean.setAlias_name(aliasName);
					}
					// 135 and 131 read the same input and differ only in the method name, which
					// later picks the httpCallback branch.
					mPayHandler.queryPersonal(id_no, Constantparams.method_queryPersonalMedicalFee);
				}
			} else if ("131".equals(fee_type)) {
				id_no = mEditText.getText().toString().trim().toUpperCase();
				if (StringUtils.isEmptyEditText(mEditText)) {
					_setShowToast("请输入个人身份证号码或医保编号");
				} else {
					if("1".equals(check_flag)){
						aliasName = aliasNameEt.getText().toString().trim();
						if(aliasName.length()==0){
							_setShowToast("请输入分组别名");
							return;
						}
						payRequiredFeeBean.setAlias_name(aliasName);
					}
					mPayHandler.queryPersonal(id_no, Constantparams.method_queryFamilyMedicalFee);
				}
			} else if ("136".equals(fee_type)) {
				org_no = mEditText.getText().toString().trim().toUpperCase();
				// The month comes from the typed mStuEt text, not from the spinner, and is saved
				// as settle_cyc before the query.
				time = mStuEt.getText().toString().trim().toUpperCase();
				if (StringUtils.isEmptyEditText(mEditText)) {
					_setShowToast("请输入单位编号");
				} else if (StringUtils.isEmptyEditText(mStuEt)) {
					_setShowToast("请输入缴费日期");
				} else {
					if("1".equals(check_flag)){
						aliasName = aliasNameEt.getText().toString().trim();
						if(aliasName.length()==0){
							_setShowToast("请输入分组别名");
							return;
						}
						payRequiredFeeBean.setAlias_name(aliasName);
					}
					payRequiredFeeBean.setSettle_cyc(time);
					// 137 differs from this branch only in its prompt text and in calling
					// querySchoolMedicalFee.
					mPayHandler.queryOrgMedicalFee(org_no, time);
				}
			} else if ("137".equals(fee_type)) {
				org_no = mEditText.getText().toString().trim().toUpperCase();
				time = mStuEt.getText().toString().trim().toUpperCase();
				if (StringUtils.isEmptyEditText(mEditText)) {
					_setShowToast("请输入学校编号");
				} else if (StringUtils.isEmptyEditText(mStuEt)) {
					_setShowToast("请输入缴费日期");
				} else {
					if("1".equals(check_flag)){
						aliasName = aliasNameEt.getText().toString().trim();
						if(aliasName.length()==0){
							_setShowToast("请输入分组别名");
							return;
						}
						payRequiredFeeBean.setAlias_name(aliasName);
					}
					payRequiredFeeBean.setSettle_cyc(time);
					mPayHandler.querySchoolMedicalFee(org_no, time);
				}
			}
		}

		@Override
		public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
			// Any view other than the type spinner is treated as the month spinner.
			if (adapterView.getId() == R.id.p_pay_ybao_query_spinner) {// 选择项目后
				mPosition = position;
				feeInfoBean = feeInfoBeans.get(mPosition);
				fee_type = feeInfoBean.getFee_type();
				typeName = mTypes[mPosition];
				payRequiredFeeBean.getBean().setTypeName(typeName);
				payRequiredFeeBean.setFeeInfoBean(feeInfoBean);
				// 135 and 131 hide the month field. 136 and 137 show it prefilled with the current
				// month. Every branch stores the display label, not the code, as the bean's
				// fee_type.
				if ("135".equals(fee_type)) {
					mStuLayout.setVisibility(View.GONE);
					mStuEt.setVisibility(View.GONE);
					mEditText.setHint("请输入个人身份证号码或医保编号");
					payRequiredFeeBean.setFee_type(mTypes[position]);
				} else if ("131".equals(fee_type)) {
					mStuLayout.setVisibility(View.GONE);
					mStuEt.setVisibility(View.GONE);
					mEditText.setHint("请输入个人身份证号码或医保编号");
					payRequiredFeeBean.setFee_type(mTypes[position]);
				} else if ("136".equals(fee_type)) {
					mStuLayout.setVisibility(View.GONE);
					mStuEt.setVisibility(View.VISIBLE);
					mEditText.setHint("请输入单位编号");
					// getTime is called again here, so the prefill follows the clock at selection
					// time.
					mStuEt.setText(getTime()[0]);
					payRequiredFeeBean.setFee_type(mTypes[position]);
				} else if ("137".equals(fee_type)) {
					mStuLayout.setVisibility(View.GONE);
					mStuEt.setVisibility(View.VISIBLE);
					mEditText.setHint("请输入学校编号");
					mStuEt.setText(getTime()[0]);
					payRequiredFeeBean.setFee_type(mTypes[position]);
				}
			}else {//选择了缴费日期
				// For 136 and 137, onClick later replaces this value with the text of mStuEt.
				time = times[position];
			}
			

		}

		@Override
		public void onNothingSelected(AdapterView<?> adapterView) {
		}
	}
	
	/**设置分组时
	 * */
	private void setGroup() {
		tv = (TextView)findViewById(R.id.p_fee_input_get);
		// Taken from the bean, so a value chosen earlier in the flow is restored when the screen
		// opens.
		check_flag = payRequiredFeeBean.getCheck_flag();
		if("1".equals(check_flag)){
			ActUtil.getImagString(this, R.drawable.app_login_remember_sel, tv);
		}else{
			ActUtil.getImagString(this, R.drawable.app_login_remember_unsel, tv);
		}
		tv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if("1".equals(check_flag)){
					ActUtil.getImagString(P_Fee_QueryAct.this, R.drawable.app_login_remember_unsel, tv);
					check_flag = "0";
				}else{
					ActUtil.getImagString(P_Fee_QueryAct.this, R.drawable.app_login_remember_sel, tv);
					 check_flag = "1" ;
				}
				// Written back after each toggle so the forwarded bean carries the current choice.
				payRequiredFeeBean.setCheck_flag(check_flag);
			}
		});
	}


	/**
	 * Formats the calendar as yyyyMM before and after adding one month. When the current month is
	 * the twelfth, the add rolls the year forward.
	 */
	private String[] getTime() {
		String[] time = new String[2];
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMM");

		Calendar calendar = Calendar.getInstance();
		calendar.add(Calendar.MONTH, 0);
		time[0] = sdf.format(calendar.getTime());
		calendar.add(Calendar.MONTH, 1);
		time[1] = sdf.format(calendar.getTime());
		LogUtil.i("DemoTest","time[0]---"+time[0]+"  time[1]"+time[1]);
		return time;
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public void httpCallback(String reqUrl, String result) {
		try {
			Intent intent = new Intent();
			// Every branch indexes element 0 of the parsed bill list, so a result with an empty
			// list throws IndexOutOfBoundsException, which the last catch clause below reports.
			if (Constantparams.method_queryPersonalMedicalFee.equals(reqUrl)) {// 个人账户医保待缴费查询
				personals = CityJsonUtil.getFamilyMedicalFee(result);
				payRequiredFeeBean.setPersonals(personals);
				payRequiredFeeBean.setMoney(payRequiredFeeBean.getPersonals().getTotal_amt());
				// The boolean setName overload is set false for the personal and family branches
				// and true for the organisation and school branches, before the payer name string
				// is stored.
				payRequiredFeeBean.setName(false);
				payRequiredFeeBean.setName(payRequiredFeeBean.getPersonals().getList().get(0).getPayer_name());
				payRequiredFeeBean.setBill_no(payRequiredFeeBean.getPersonals().getList().get(0).getBill_no());//设置账单号
				payRequiredFeeBean.getFeeInfoBean().setBrc_no(payRequiredFeeBean.getPersonals().getBrc_no());
				payRequiredFeeBean.setUser_no(payRequiredFeeBean.getPersonals().getList().get(0).getUser_no());
				// The number the user typed is kept as family_no for the following screens.
				payRequiredFeeBean.setFamily_no(id_no);
				intent.setClass(P_Fee_QueryAct.this, P_FeeYBao_QuickFirstAct.class);
			} else if (Constantparams.method_queryFamilyMedicalFee.equals(reqUrl)) {// 家庭账户医保待缴费查询
				personals = CityJsonUtil.getFamilyMedicalFee(result);
				intent.setClass(P_Fee_QueryAct.this, P_FeeYBao_CityFirstAct.class);
				payRequiredFeeBean.setPersonals(personals);
				payRequiredFeeBean.setMoney(payRequiredFeeBean.getPersonals().getTotal_amt());
				payRequiredFeeBean.setFamily_no(id_no);
				payRequiredFeeBean.setName(false);
				payRequiredFeeBean.setName(payRequiredFeeBean.getPersonals().getList().get(0).getPayer_name());
				payRequiredFeeBean.setBill_no(payRequiredFeeBean.getPersonals().getList().get(0).getBill_no());
				payRequiredFeeBean.getFeeInfoBean().setBrc_no(payRequiredFeeBean.getPersonals().getBrc_no());
				payRequiredFeeBean.setUser_no(payRequiredFeeBean.getPersonals().getList().get(0).getUser_no());

			} else if (Constantparams.method_queryOrgMedicalFee.equals(reqUrl)) {// 单位客户医保待缴费查询
				YBaoOrgMedical baoOrgMedical = CityJsonUtil.queryOrgMedicalFee(result);
				// Organisation and school results are parsed by the same method and open the same
				// next screen.
				intent.setClass(P_Fee_QueryAct.this,P_FeeYBao_StuFirstAct.class);
				payRequiredFeeBean.setBaoOrgMedical(baoOrgMedical);
				payRequiredFeeBean.setMoney(payRequiredFeeBean.getBaoOrgMedical().getTotal_amt());
				payRequiredFeeBean.setFamily_no(org_no);
				payRequiredFeeBean.setName(true);
				payRequiredFeeBean.setName(payRequiredFeeBean.getBaoOrgMedical().getList().get(0).getPayer_name());
				payRequiredFeeBean.setBill_no(payRequiredFeeBean.getBaoOrgMedical().getList().get(0).getBill_no());
				payRequiredFeeBean.getFeeInfoBean().setBrc_no(
						payRequiredFeeBean.getBaoOrgMedical().getBrc_no());
				payRequiredFeeBean.setUser_no(payRequiredFeeBean.getBaoOrgMedical().getList().get(0).getUser_no());
			} else if (Constantparams.method_querySchoolMedicalFee.equals(reqUrl)) {// 学校客户医保待缴费查询
				YBaoOrgMedical baoOrgMedical = CityJsonUtil.queryOrgMedicalFee(result);
				intent.setClass(P_Fee_QueryAct.this,P_FeeYBao_StuFirstAct.class);
				payRequiredFeeBean.setBaoOrgMedical(baoOrgMedical);
				payRequiredFeeBean.setMoney(payRequiredFeeBean.getBaoOrgMedical().getTotal_amt());
				payRequiredFeeBean.setFamily_no(org_no);
				payRequiredFeeBean.setName(true);
				payRequiredFeeBean.setName(payRequiredFeeBean.getBaoOrgMedical().getList().get(0).getPayer_name());
				payRequiredFeeBean.setBill_no(payRequiredFeeBean.getBaoOrgMedical().getList().get(0).getBill_no());
				payRequiredFeeBean.getFeeInfoBean().setBrc_no(payRequiredFeeBean.getBaoOrgMedical().getBrc_no());
				payRequiredFeeBean.setUser_no(payRequiredFeeBean.getBaoOrgMedical().getList().get(0).getUser_no());
				// Only the school branch clears the flag on the parsed object.
				baoOrgMedical.setFlag(false);
			} 
			// Runs after whichever branch matched and sends the filled bean under the key this
			// screen read it from.
			intent.putExtra("社区参数bean", payRequiredFeeBean);
			startActivity(intent);
		} catch (GlbsHttpRequestFailureException e) {
			// These three failures are only printed, so the user sees no message and stays on this
			// screen.
			e.printStackTrace();
		} catch (GlbsServerReturnCodeFaitureError e) {
			e.printStackTrace();
		} catch (GlbsServerReturnJsonError e) {
			e.printStackTrace();
		} catch (IndexOutOfBoundsException e) {
			// Any branch that finds an empty bill list ends up here and shows that no pending bill
			// exists.
			_setShowToast("暂无待缴费账单");
		}
	}
}

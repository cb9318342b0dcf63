/*
 * Shows the input page for one fee category. It reads a parameter bean from the launching intent,
 * lists that bean's providers in a spinner, and takes an account number plus, for some categories,
 * a four-character year. The selected provider's pay channel decides which query the handler
 * sends: the plain, heating or intermediary request. httpCallback turns the parsed reply into bill
 * data on the same bean and forwards it to a payment page. initData must run before initView. The
 * spinner, the save-group toggle and the callback all write into that one shared bean, which
 * travels on to the next screen.
 */
package com.sellatec.citywallet.act;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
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
import com.sellatec.citywallet.bean.Fee_HeatingFee;
import com.sellatec.citywallet.bean.P_PayRequiredFeeBean;
import com.sellatec.citywallet.bean.P_RequiredFeeBean;
import com.sellatec.citywallet.fee.Fee_Intermediary;
import com.sellatec.citywallet.http.P_PayHandler;
import com.sellatec.citywallet.util.ActUtil;
import com.sellatec.citywallet.util.CityJsonUtil;
import com.sellatec.citywallet.util.Constantparams;
import com.sellatec.citywallet.util.FeeUtil;
import com.sellatec.citywallet.util.LogUtil;

import java.util.ArrayList;

/**
 * 城市e点 缴费项目 UI实现
 * 
 */
public class P_Fee_InputQueryAct extends AT_AppFrameAct {
	/**
	 * Launching intent, kept so the payment page is started with this same intent and its extras.
	 */
	private Intent intent;
	private Spinner mSpinnerType;
	private EditText aliasNameEt;
	private String aliasName;
	private Button btn_telecom_query_;
	private EditText et_telecom_number;
	private EditText et_telecom_year;
	private ArrayAdapter<String> adapter;
	private String[] mTypes;
	/**
	 * Number entered at the last query click; the callback stores it as the fee number, so it must
	 * be set before a reply arrives.
	 */
	private String mNumber;
	private ClickListener clickListener;
	/**
	 * Index of the selected spinner entry; it indexes both mTypes and feeInfoBeans, so the two
	 * lists are expected to be in the same order.
	 */
	private int mPosition = 0;
	private String typeName;
	private String feeType;
	private String type;
	private LayoutInflater inflater;
	private TextView tv_title;
	private TextView tv;
	private ArrayList<FeeInfoBean> feeInfoBeans = new ArrayList<FeeInfoBean>();  //拿到所有的缴费供应商
	private FeeInfoBean feeInfoBean;  //拿到选中的缴费供应商
	private String pay_channel;   //缴费渠道
	/**
	 * Save-as-group toggle, "1" for on and "0" for off; setGroup replaces this default with the
	 * value held by the bean.
	 */
	private String check_flag = "0";
	private FeeDataBean feeDataBean;   //拿到 社区列表参数   bean
	private String hideName;  //输入框提示文字
	private P_PayHandler mPayHandler = new P_PayHandler(this, this);
	/**
	 * Shared parameter bean read from the intent; each step on this screen writes into it and it
	 * is passed on whole.
	 */
	private P_PayRequiredFeeBean payRequiredFeeBean;
	
	public P_Fee_InputQueryAct() {
		super(1);
	}

	/**
	 * called when the activity is first created
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.p_fee_input_query);
		// initData must come first because initView reads the mTypes, feeInfoBean and hideName
		// values it sets.
		this.initData();
		this.initView();

		LogUtil.i("packName", "onCreate");
	}

	/**
	 * 得到上一个activity传过的数据
	 */
	private void initData() {
		intent = getIntent();
		payRequiredFeeBean = (P_PayRequiredFeeBean) intent
				.getSerializableExtra("社区参数bean");
		// The caller must supply this extra; without it payRequiredFeeBean is null and this line
		// throws.
		feeDataBean = payRequiredFeeBean.getBean();
		feeInfoBeans = payRequiredFeeBean.getFeeInfoBeans();
		type = feeDataBean.getTypeString();
		// Type "010" shows one fixed spinner entry instead of one entry per provider.
		if ("010".equals(type)) {
			mTypes = new String[] { "一号通" };
		} else {
			mTypes = FeeUtil.getTypes(feeInfoBeans); // 动态从缴费供应商的 个数来 得到 下拉列表
		}

		if ("010".equals(type)) {// 判断缴费类型如果是 一号通 特殊处理
			// With a single spinner entry mPosition stays 0, so the stored type name is the first
			// provider's label, not the spinner's text.
			typeName = FeeUtil.getTypes(feeInfoBeans)[mPosition];
			feeType = FeeUtil.getTypes(feeInfoBeans)[mPosition];
		} else {
			typeName = mTypes[mPosition];
			feeType = mTypes[mPosition];
		}
		payRequiredFeeBean.getBean().setTypeName(typeName);
		// Throws if the provider list is empty; the first provider stays active until the spinner
		// reports a selection.
		feeInfoBean = feeInfoBeans.get(mPosition);
		pay_channel = feeInfoBean.getPay_channel();
		payRequiredFeeBean.setFeeInfoBean(feeInfoBean);
		hideName = feeDataBean.getInputContent();
	}

	/**
	 * 设置控件分组显示
	 */
	private void setGroup() {
		tv = (TextView) findViewById(R.id.p_fee_input_get);
		TextView showTv = (TextView) findViewById(R.id.p_pay_ybao_show_tv);
		showTv.setText(FeeUtil.getInputDes(type,
				payRequiredFeeBean.getCityCode()));
		aliasNameEt = (EditText) findViewById(R.id.p_pay_ybao_query_alias_name);
		aliasNameEt.setText(payRequiredFeeBean.getAlias_name());
		// Restores the toggle from the bean, so coming back to this screen keeps the earlier
		// choice.
		check_flag = payRequiredFeeBean.getCheck_flag();
		if ("1".equals(check_flag)) {
			ActUtil.getImagString(P_Fee_InputQueryAct.this,
					R.drawable.app_login_remember_sel, tv);
		} else {
			ActUtil.getImagString(P_Fee_InputQueryAct.this,
					R.drawable.app_login_remember_unsel, tv);
		}

		tv.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				if ("1".equals(check_flag)) {
					ActUtil.getImagString(P_Fee_InputQueryAct.this,
							R.drawable.app_login_remember_unsel, tv);
					check_flag = "0";
				} else {
					ActUtil.getImagString(P_Fee_InputQueryAct.this,
							R.drawable.app_login_remember_sel, tv);
					check_flag = "1";
				}
				// Each tap flips the flag and writes it back at once, so the bean matches the icon
				// shown.
				payRequiredFeeBean.setCheck_flag(check_flag);
			}
		});
	}

	/**
	 * 初始化所有控件
	 */
	private void initView() {
		clickListener = new ClickListener();

		mSpinnerType = (Spinner) findViewById (R.id.telecom_number_spinner);
		mSpinnerType.setOnItemSelectedListener(clickListener);
		// 适配器
		adapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, mTypes);
		// 设置样式
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		// 加载适配器
		mSpinnerType.setAdapter(adapter);
		tv_title = (TextView) findViewById(R.id.telecom_number_title_tv);
		et_telecom_number = (EditText) findViewById(R.id.telecom_number_et);
		// Prefills the number saved for the first provider.
		et_telecom_number.setText(feeInfoBean.getFee_number());
		btn_telecom_query_ = (Button) findViewById(R.id.telecom_query_btn);
		btn_telecom_query_.setOnClickListener(clickListener);
		et_telecom_number.setPadding(30, 0, 0, 0);

		et_telecom_year = (EditText) findViewById(R.id.telecom_number_year);
		// 设置控件分组显示
		this.setGroup();
		// The same text is reused as the toast when the number is left empty.
		et_telecom_number.setHint(hideName);
		// Input mode depends on type: "010", and "100" with branch "B15", take free text. "B15"
		// and "015" also show the year field, except "015" with city code "0431".
		if ("010".equals(type)) {
			et_telecom_number.setInputType(InputType.TYPE_CLASS_TEXT);
		} else if ("100".equals(type)
				&& "B15".equals(feeInfoBean.getBrc_no())) {
			et_telecom_number.setInputType(InputType.TYPE_CLASS_TEXT);
			et_telecom_year.setVisibility(View.VISIBLE);
		} else if ("015".equals(type)) {
			if (!"0431".equals(payRequiredFeeBean.getCityCode())) {
				et_telecom_year.setVisibility(View.VISIBLE);
			}
		}
		if ("100".equals(type)) {
		}
	}

	/* 设置查询按钮、spinner监听器 */
	private class ClickListener implements View.OnClickListener,
			AdapterView.OnItemSelectedListener {
		/**
		 * 当按钮点击发生时调用
		 */
		@Override
		public void onClick(View v) {

			switch (v.getId()) {
			case R.id.telecom_query_btn:
				// The number field is read and trimmed only here, on each click of the query
				// button.
				mNumber = et_telecom_number.getText().toString().trim();
				String contents = et_telecom_year.getText().toString().trim();
				// Each failed check shows a toast and breaks out of the switch, so no request is
				// sent. For example, type "001" with the 10-digit "1380013800" stops here.
				if (type.equals("001")) {
					if (mNumber.length() != 11) {
						GlbsToast.toastFromUiThread("请输入11位手机号");
						break;
					}
				}
				if (type.equals("002")) {
					if (mNumber.length() != 11 ) {
						GlbsToast.toastFromUiThread("请输入11位手机号");
						break;
					}
				}
				if (type.equals("004")) {
					if (mNumber.length() == 0) {
						GlbsToast.toastFromUiThread("请输入电信号码");
						break;
					}
				}
				// The year must be exactly four characters wherever the year field is shown, which
				// matches the visibility rules used for the field.
				if ("015".equals(type)) {
					if (!"0431".equals(payRequiredFeeBean.getCityCode())) {
						if (contents.length() != 4) {
							GlbsToast.toastFromUiThread("请输入4位缴费年度");
							break;
						}
					}
				}
				if (type.equals("100")
						&& "B15".equals(feeInfoBean.getBrc_no())) {
					if (contents.length()!=4) {
						GlbsToast.toastFromUiThread("请输入4位缴费年度");
						break;
					}
				}
				// Catches an empty number for types that have no specific check above.
				if (mNumber.length() == 0) {
					GlbsToast.toastFromUiThread(hideName);
					break;
				}

				// The alias is required only while the save-group toggle is on.
				if ("1".equals(check_flag)) {
					aliasName = aliasNameEt.getText().toString().trim();
					if (aliasName.length() == 0) {
						_setShowToast("请输入分组别名");
						break;
					}
					payRequiredFeeBean.setAlias_name(aliasName);
				}
				payRequiredFeeBean.setContents(contents);
				// Type "100" sends the heating query on channel "3" or the intermediary query on
				// channel "2", then breaks so the routing below is skipped.
				if ("100".equals(type)) {
					if ("3".equals(pay_channel)) {
						mPayHandler.queryHeatingFee(payRequiredFeeBean
								.getCityCode(), payRequiredFeeBean
								.getFeeInfoBean().getBrc_no(), mNumber,
								contents);
					} else if ("2".equals(pay_channel)) {// 中介
						mPayHandler.queryIntermediaryFee(
								payRequiredFeeBean.getFeeInfoBean().getBrc_no(),
								payRequiredFeeBean.getCityCode(), mNumber,
								contents);
					}
					break;
				}
				// Other types send the plain query on channel "1" or the intermediary query on
				// channel "2"; the reply arrives in httpCallback.
				if ("1".equals(pay_channel)) {
					mPayHandler.getRequiredFee(type, mNumber,
							payRequiredFeeBean.getCityCode());
				} else if ("2".equals(pay_channel)) {// 中介
					mPayHandler.queryIntermediaryFee(payRequiredFeeBean
							.getFeeInfoBean().getBrc_no(), payRequiredFeeBean
							.getCityCode(), mNumber, contents);
				}
				break;
			}
		}

		@Override
		public void onItemSelected(AdapterView<?> parent, View view,
				int position, long id) {
			// A selection replaces the active provider and channel and resyncs the year field.
			if (parent.getId() == R.id.telecom_number_spinner) {
				// The position indexes feeInfoBeans directly, so the spinner entries must be in
				// provider order.
				mPosition = position;
				feeInfoBean = feeInfoBeans.get(mPosition);
				pay_channel = feeInfoBean.getPay_channel();
				payRequiredFeeBean.setFeeInfoBean(feeInfoBean);
				// Unlike initView, this branch also hides the year field when the newly chosen
				// provider does not need it.
				if("100".equals(type)&&"B15".equals(feeInfoBean.getBrc_no())){
					et_telecom_number.setInputType(InputType.TYPE_CLASS_TEXT);
					et_telecom_year.setVisibility(View.VISIBLE);
				}else if ("015".equals(type)) {
					if (!"0431".equals(payRequiredFeeBean.getCityCode())) {
						et_telecom_year.setVisibility(View.VISIBLE);
					}else {
						et_telecom_year.setVisibility(View.GONE);
					}
				} else {
					et_telecom_year.setVisibility(View.GONE);
				}

				// The fee type is written to the bean only in this handler, so it stays unset
				// until a selection event fires.
				if ("010".equals(type)) {
					typeName = FeeUtil.getTypes(feeInfoBeans)[mPosition];
					feeType = FeeUtil.getTypes(feeInfoBeans)[mPosition];
					payRequiredFeeBean.setFee_type(feeType);
				} else {
					typeName = mTypes[mPosition];
					feeType = mTypes[position];
					payRequiredFeeBean.setFee_type(feeType);
				}

				payRequiredFeeBean.getBean().setTypeName(typeName);
			}
		}

		@Override
		public void onNothingSelected(AdapterView<?> arg0) {
		}
	}

	@Override
	public void httpCallback(String reqUrl, String result) {
		// Dispatches on the request method name. Each branch parses the reply; a parse or server
		// error is swallowed and leaves data null, which shows a query-failed toast.
		if (reqUrl.equals(Constantparams.method_getRequiredFee)) {
			// 成功回馈
			P_RequiredFeeBean data = null;

			try {
				data = CityJsonUtil.getRequiredFee(result);
			} catch (GlbsHttpRequestFailureException e) {

			} catch (GlbsServerReturnCodeFaitureError e) {

			} catch (GlbsServerReturnJsonError e) {

			}
			if (data == null) {
				GlbsToast.toastFromUiThread("查询失败");
				return;
			}

			LogUtil.i("DemoTest", "data------->" + data);

			// Retargets the launching intent, so its original extras travel along with the updated
			// bean.
			intent.setClass(this, P_Fee_MoneyAct.class);
			payRequiredFeeBean.setRequiredFeeBean(data);
			payRequiredFeeBean.setFee_no(mNumber);
			payRequiredFeeBean.setUser_no(data.getUser_no());
			intent.putExtra("社区参数bean", payRequiredFeeBean);

			this.startActivity(intent);
		} else if (reqUrl.equals(Constantparams.method_queryHeatingFee)) {
			// 成功回馈
			Fee_HeatingFee data = null;

			try {
				data = CityJsonUtil.getFee_HeatingFee(result);
			} catch (GlbsHttpRequestFailureException e) {

			} catch (GlbsServerReturnCodeFaitureError e) {

			} catch (GlbsServerReturnJsonError e) {

			}
			if (data == null) {
				GlbsToast.toastFromUiThread("查询失败");
				return;
			}

			LogUtil.i("DemoTest", "data------->" + data);

			intent.setClass(this, P_Fee_Money_heatingAct.class);

			payRequiredFeeBean.setHeatingFee(data);
			payRequiredFeeBean.setFee_no(mNumber);
			payRequiredFeeBean.setUser_no(data.getUser_no());
			payRequiredFeeBean.setBill_no(data.getBill_no());
			// Copies the heating customer name and amount into a plain required-fee bean, so the
			// payment page finds them where other queries put them.
			P_RequiredFeeBean requiredFeeBean = new P_RequiredFeeBean();
			requiredFeeBean.setCustomer_name(data.getUser_name());
			requiredFeeBean.setBalance(data.getRequired_fee());
			payRequiredFeeBean.setRequiredFeeBean(requiredFeeBean);
			intent.putExtra("社区参数bean", payRequiredFeeBean);

			this.startActivity(intent);
		} else if (Constantparams.method_queryIntermediaryFee.equals(reqUrl)) {
			// 成功回馈
			Fee_Intermediary data = null;

			try {
				data = CityJsonUtil.queryIntermediaryFee(result);
			} catch (GlbsHttpRequestFailureException e) {
			} catch (GlbsServerReturnCodeFaitureError e) {
			} catch (GlbsServerReturnJsonError e) {
			}
			if (data == null) {
				GlbsToast.toastFromUiThread("查询失败");
				return;
			}
			LogUtil.i("DemoTest", "data------->" + "Bil_no"
					+ data.getBil_no() + "Brc_no" + data.getBrc_no());
			// For type "100" the intermediary reply is reshaped into a heating bean and sent to
			// the heating payment page. Other types go to the general page, with the fee type set
			// to the current type.
			if ("100".equals(type)) {
				intent.setClass(this, P_Fee_Money_heatingAct.class);
				Fee_HeatingFee fee_HeatingFee = new Fee_HeatingFee();
				fee_HeatingFee.setAddress(data.getAddress());
				fee_HeatingFee.setBill_no(data.getBil_no());
				fee_HeatingFee.setBrc_name(data.getCustomer_name());
				fee_HeatingFee.setContents(data.getContents());
				fee_HeatingFee.setRequired_fee(data.getBalance());
				fee_HeatingFee.setUser_name(data.getCustomer_name());
				fee_HeatingFee.setUser_no(data.getUser_no());
				payRequiredFeeBean.setHeatingFee(fee_HeatingFee);
				payRequiredFeeBean.setFee_no(mNumber);
				P_RequiredFeeBean requiredFeeBean = new P_RequiredFeeBean();
				requiredFeeBean.setCustomer_name(data.getCustomer_name());
				requiredFeeBean.setBalance(data.getBalance());
				payRequiredFeeBean.setRequiredFeeBean(requiredFeeBean);
			}else {
				intent.setClass(this, P_Fee_MoneyAct.class);
				P_RequiredFeeBean requiredFeeBean = new P_RequiredFeeBean();
				requiredFeeBean.setFee_type(type);
				requiredFeeBean.setCustomer_name(data.getCustomer_name());
				requiredFeeBean.setUser_no(data.getUser_no());
				requiredFeeBean.setBalance(data.getBalance());
				payRequiredFeeBean.setRequiredFeeBean(requiredFeeBean);
				payRequiredFeeBean.setFee_no(mNumber);
			}
			
			// Contents, name, bill number and user number are filled the same way for both targets
			// before the next page starts.
			payRequiredFeeBean.setContents(data.getContents());
			payRequiredFeeBean.setName(data.getCustomer_name());
			payRequiredFeeBean.setBill_no(data.getBil_no());
			payRequiredFeeBean.setUser_no(data.getUser_no());
			intent.putExtra("社区参数bean", payRequiredFeeBean);

			this.startActivity(intent);
		}
	}
}

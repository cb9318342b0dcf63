/*
 * Runs the SMS notice service screen in one of two modes picked by mBean.isFrom(): true means
 * cancel the service, false means query it. The account and transaction id come from the SMSBean
 * in the intent. The user supplies an 11-character phone number, a business type and a carrier
 * from two spinners, and a password only in cancel mode. Spinner callbacks store their picks in
 * fields, and SMSTask reads those fields, phone and mBean to build a signed request. A cancel
 * request goes out only after a confirmation dialog. Success or failure is shown through
 * ZYActUtil.setErrorAct with a true or false flag.
 */
package com.sellatec.citywallet.zhang_yin_act;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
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
import com.sellatec.citywallet.act.core.GlbsTask;
import com.sellatec.citywallet.act.core.GlbsToast;
import com.sellatec.citywallet.bean.InitMessage;
import com.sellatec.citywallet.bean.JsonMessage;
import com.sellatec.citywallet.bean.SMSBean;
import com.sellatec.citywallet.http.progress;
import com.sellatec.citywallet.plane.view.Pay_PromptDialog;
import com.sellatec.citywallet.util.ActUtil;
import com.sellatec.citywallet.util.CityJsonUtil;
import com.sellatec.citywallet.util.Constantparams;
import com.sellatec.citywallet.util.NumberKeyboardUtil;
import com.sellatec.citywallet.util.SharedPreferencesUtil;
import com.sellatec.citywallet.util.ZYActUtil;
import com.sellatec.citywallet.util.ZYSignatureUtil;

import java.util.HashMap;

/***
 * 
 * 此页面做两件事：1.短信通查询 2.短信通注销
 * 
 * 
 */
public final class SMSAct extends AppFrameAct {

	private EditText mPasswordEt;//密码
	private EditText mPhoneEt;//手机号
	private TextView mAccount;//帐号
	private Pay_PromptDialog dialog;
	/**
	 * Must be present in the intent under "AccountBean", because initView and SMSTask dereference
	 * it without a null check.
	 */
	private SMSBean mBean;//界面穿过来的对象
	// 业务种类数组
	private String[] type;
	// 业务种类
	private String typeStr;
	// 运营商数组
	private String[] yunyinshang;

	/**
	 * 业务种类编号，默认 01
	 * */
	private String business_type = "01";
	private String phone;
	/**
	 * Filled only by a successful query and concatenated with business_str for the result message.
	 */
	private String business_status;
	private String business_str;
	/**
	 * Indexed by the business-type spinner position, so position 0 sends "01" and position 1 sends
	 * "02". This relies on spinner_sms_type having its entries in the same order.
	 */
	private String[] typeNumber = new String[] { "01", "02" };
	/**
	 * 运营商，取值为所选项的位置加 1
	 * */
	private int phone_type = 1;

	public SMSAct() {
		super(1);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sms_zhuxiao);
		// initDate has to run first, because initView reads mBean and the type and yunyinshang
		// arrays that it loads.
		initDate();
		initView();
	}

	private void initDate() {
		Intent itn = getIntent();
		mBean = (SMSBean) itn.getSerializableExtra("AccountBean");
		type = getResources().getStringArray(R.array.spinner_sms_type);
		// Matches the spinner's initial selection before any callback fires.
		typeStr = type[0];
		yunyinshang = getResources().getStringArray(R.array.spinner_yunyinshang);

	}

	private void initView() {
		if (mBean.isFrom()) {
			_setContentTitle("短信通注销");
		}else {
			_setContentTitle("短信通查询");
		}
		

		ClickListener mClickListener = new ClickListener();
		
		Button mBtnNext = (Button) findViewById(R.id.sms_zhuci_zhuxi_next_btn);// 确定
		mBtnNext.setOnClickListener(mClickListener);
		mAccount = (TextView) findViewById(R.id.sms_zhuci_zhuxi_account_tv);// 帐号
		mPasswordEt = (EditText) findViewById(R.id.sms_zhuci_zhuxi_password_et);// 密码
		mPhoneEt = (EditText) findViewById(R.id.sms_zhuche_phone_et);// 手机号码
		if (!mBean.isFrom()) {
			// Query mode needs no password, so the field is hidden and sureDoThing sends an empty
			// string.
			mPasswordEt.setVisibility(View.GONE);
		}
		if (NumberKeyboardUtil.ISOPENKEYBOARD) {
			NumberKeyboardUtil.setPopupWindow(this, mPasswordEt, R.id.sms_zhuci_zhuxi_layout, true,
					mBtnNext);
			// When the custom number keyboard is in use, the password input is masked explicitly.
			mPasswordEt.setTransformationMethod(PasswordTransformationMethod
					.getInstance());
		}
		// 初始化帐号
		mAccount.setText(ZYActUtil.getSplitCard(mBean.getAccount()));

		// 业务种类的选择
		Spinner mSpinnerType = (Spinner) findViewById(R.id.sms_zhuci_zhuxi_type);
		// One ClickListener serves both spinners; onItemSelected tells them apart by view id.
		mSpinnerType.setOnItemSelectedListener(mClickListener);
		ArrayAdapter<String> adapterType = new ArrayAdapter<String>(this,
				R.layout.simple_spinner_item_text, type);

		adapterType
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		mSpinnerType.setAdapter(adapterType);

		// 运营商的选择
		Spinner mSpinner = (Spinner) findViewById(R.id.sms_zhuche_yunyinshang);
		mSpinner.setOnItemSelectedListener(mClickListener);
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
				R.layout.simple_spinner_item_text, yunyinshang);

		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		mSpinner.setAdapter(adapter);

	}
	/**
	 * 确定后
	 */
	private void sureDoThing(){
		// Stays empty in query mode; SMSTask puts params[1] into the request only when cancelling.
		String password="";
		if (mBean.isFrom()) {
			password = mPasswordEt.getText().toString().trim();
			InitMessage initMessage=SharedPreferencesUtil.getInitMessage(getApplicationContext());
			if (!"".equals(initMessage.getJLBANK_PUBLIC_KEY())) {
				// The password is encrypted only when the stored public key is non-empty;
				// otherwise the trimmed text is sent as typed.
				password = ZYActUtil.digesTransactionPSW(password, initMessage.getJLBANK_PUBLIC_KEY());
			}
			
			// 收起软键盘
			InputMethodManager imm = (InputMethodManager) mPasswordEt.getContext()
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			// Hides the soft keyboard before the progress dialog appears.
			imm.hideSoftInputFromWindow(mPasswordEt.getWindowToken(), 0);
		}
		
		// The order account, password, transaction id must match params[0], params[1] and
		// params[2] in doBackground.
		new SMSTask().doExecute(new String[] { 
				mBean.getAccount(),// 帐号
				password,// 密码
				mBean.getTransaction_id()});// 交易ID
	}
	

	private final class ClickListener implements View.OnClickListener,
			AdapterView.OnItemSelectedListener {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.sms_zhuci_zhuxi_next_btn:
				phone = mPhoneEt.getText().toString().trim();
				// Only the length is checked, so a 10-character entry is rejected but any 11
				// characters pass. The value is stored in the phone field for SMSTask.
				if (phone.length() != 11) {
					GlbsToast.toastFromUiThread("请输入11位电话号码");
					break;
				} 
				
				if (mBean.isFrom()) {
					// 注销
					String password = mPasswordEt.getText().toString().trim();
					// The confirmation dialog appears only when ActUtil.setPasswordNull accepts
					// the entered password.
					if (ActUtil.setPasswordNull(password)) {
						dialog = new Pay_PromptDialog(
								SMSAct.this,
								R.style.dialog,
								0, "您确定注销短信通吗？", "", new ClickListener());
						dialog.show();
					}
				}else{
					// 查询
					sureDoThing();
				}
				break;
			case R.id.dialog_button_cancel:
				dialog.dismiss();
				break;
			case R.id.dialog_button_ok:
				dialog.dismiss();
				// Cancel mode reaches sureDoThing only through this OK button.
				sureDoThing();
				break;
			}

		}

		@Override
		public void onItemSelected(AdapterView<?> parent, View view,
				int position, long id) {

			if (parent.getId() == R.id.sms_zhuci_zhuxi_type) {
				// For example, picking position 1 sets business_type to "02" and typeStr to the
				// second label.
				business_type = typeNumber[position];
				typeStr = type[position];
			} else {
				// Carrier codes are one-based: position 0 sends "1" and position 2 sends "3".
				phone_type = position + 1;
			}

		}

		@Override
		public void onNothingSelected(AdapterView<?> parent) {

		}
	}



	private final class SMSTask extends GlbsTask<String, Void, Integer> {

		private String json;// 服务端返回的json串
		/**
		 * Built as a field initializer, so each task instance gets its own dialog before the
		 * constructor body runs.
		 */
		final Dialog progressDialog = progress.getProgressDialog(GLOBAL_CONTEXT, "数据努力加载中");

		public SMSTask() {
			super(SMSAct.this, TASK_TYPE_HTTP_JSON);
			progressDialog.setCancelable(false);
		}

		@Override
		protected void onPreExecute() {
			progressDialog.show();
		}

		@Override
		protected Integer doBackground(String... params) {
			String url = Constantparams.url_api;
			String method = "";
			HashMap<String, String> paramMap = new HashMap<String, String>();
			String sessionid = SharedPreferencesUtil.getData(getApplicationContext(), "sessionid");
			// The same flag that chose the screen title picks the server method, and only
			// cancellation sends the password.
			if (mBean.isFrom()) {
				method = Constantparams.method_smsNoticeCancell;
				paramMap.put("password", params[1]);
			}else {
				method = Constantparams.method_smsNoticeQuery;
			}
			paramMap.put("phone_type", phone_type + "");
			paramMap.put("sessionid", sessionid);
			paramMap.put("account", params[0]);
			paramMap.put("transaction_id", params[2]);
			// Takes the latest spinner selections, or the defaults "01" and 1 if the spinners were
			// never changed.
			paramMap.put("business_type", business_type + "");
			paramMap.put("phone", phone);
			// Signing comes after every parameter is in the map, so all of them are present when
			// the signature is added.
			ZYSignatureUtil.sign(method, paramMap);// 进行Sign签名控制并添加到paramMap中

			json = getJsonFromServer(url, paramMap);
			try {
				if (mBean.isFrom()) {
					// The cancel reply is only checked for errors; no fields are kept from it.
					CityJsonUtil.parseAddFriMessage(json);
				}else {
					business_status = CityJsonUtil.parseString(json, "business_status");
					// The server's business_type value goes into business_str, leaving the
					// business_type request field unchanged.
					business_str = CityJsonUtil.parseString(json, "business_type");
				}
				return 200;
			} catch (GlbsHttpRequestFailureException e) {
			} catch (GlbsServerReturnCodeFaitureError e) {
			} catch (GlbsServerReturnJsonError e) {

			}
			return 400;
		}

		@Override
		protected void onPostExecute(Integer result) {
			progressDialog.dismiss();

			switch (result) {
			case 200:
				JsonMessage message = new JsonMessage();
				// A synthetic success message with an empty code; the true flag shows it as a
				// success screen.
				message.setCode("");
				if (mBean.isFrom()) {
					message.setMessage("您已成功注销账户余额变动业务");
				}else {
					// The two query fields are joined with no separator.
					message.setMessage(business_status + business_str);
				}
				
				ZYActUtil.setErrorAct(SMSAct.this, message, true);
				break;
			case 400:
				// Any caught exception ends here, and the raw reply is parsed for the error
				// screen.
				JsonMessage jsonMessage = CityJsonUtil.logJson(json);
				ZYActUtil.setErrorAct(SMSAct.this, jsonMessage, false);
				break;
			}
		}
	}
}

/*
 * Collects a password, an 11-digit phone number, a carrier and a business type to register SMS
 * notifications for the card passed in as "AccountBean". The two spinners update phone_type and
 * business_type through ClickListener. The button checks the input and calls task, which digests
 * the password with the stored bank public key and starts RegistTask. RegistTask posts the
 * account, digest, phone, transaction id and both selections, then shows the result screen with a
 * success message or the server's error. initDate must run before initView, which reads mBean and
 * the string arrays.
 */
package com.sellatec.citywallet.zhang_yin_act;

import android.app.Dialog;
import android.os.Bundle;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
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
import com.sellatec.citywallet.util.ActUtil;
import com.sellatec.citywallet.util.CityJsonUtil;
import com.sellatec.citywallet.util.Constantparams;
import com.sellatec.citywallet.util.NumberKeyboardUtil;
import com.sellatec.citywallet.util.SharedPreferencesUtil;
import com.sellatec.citywallet.util.ZYActUtil;
import com.sellatec.citywallet.util.ZYSignatureUtil;

import java.util.HashMap;

/**
 * 
 * TODO(短信通注册关联手机号码)
 */
public final class SMSRegistAct extends AppFrameAct {
	private SMSBean mBean;
	/**
	 * The carrier spinner's position plus one: the default 1 matches the first item, and position
	 * 2 gives 3.
	 */
	private int phone_type = 1;
	private String[] type;
	/**
	 * Codes matched by index to the type spinner's entries; the type resource must have no more
	 * entries than this array, or onItemSelected indexes past its end.
	 */
	private String[] typeNumber = { "01", "02"}; //支持的类型
	private String[] yunyinshang; //手机运营商
	/**
	 * The default "01" equals typeNumber[0], so an untouched type spinner sends the first type.
	 */
	private String business_type = "01" ;
	private String typeStr;
	private TextView mAccount;
	private EditText mPasswordEt, mPhoneEt;
	private Button button;

	public SMSRegistAct() {
		super(1);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sms_zhuche);
		
		initDate();
		initView();
	}
	/** 
	 * TODO(初始化数据)
	 */
	private void initDate() {
		mBean = (SMSBean) getIntent().getSerializableExtra("AccountBean");
		yunyinshang = getResources().getStringArray(R.array.spinner_yunyinshang);
		type = getResources().getStringArray(R.array.spinner_sms_type);
		
		typeStr = type[0];//获取列表中的第一个数据
	}
	private void initView() {
		_setContentTitle("短信通注册");
		final ClickListener listener = new ClickListener();
		button = (Button) findViewById(R.id.sms_zhuche_next_btn);
		button.setOnClickListener(listener);
		/**
		 * 短信通注册info
		 */
		mAccount = (TextView) findViewById(R.id.sms_zhuche_account_tv);
		mPasswordEt = (EditText) findViewById(R.id.sms_zhuche_password_et);
		mPhoneEt = (EditText) findViewById(R.id.sms_zhuche_phone_et);
		// When the app's number keyboard is on, the password field uses the popup keyboard and its
		// text is masked.
		if (NumberKeyboardUtil.ISOPENKEYBOARD) {
			NumberKeyboardUtil.setPopupWindow(this,mPasswordEt, R.id.sms_zhuche_layout, true,button);
			mPasswordEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
		}

		mAccount.setText(ZYActUtil.getSplitCard(mBean.getAccount()));
		/**
		 * 手机运营商
		 */
		Spinner mSpinner = (Spinner) findViewById(R.id.sms_zhuche_yunyinshang);
		mSpinner.setOnItemSelectedListener(listener);

		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,R.layout.simple_spinner_item_text, yunyinshang);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		mSpinner.setAdapter(adapter);
		
		Spinner mSpinnerType = (Spinner) findViewById(R.id.sms_zhuci_zhuxi_type);
		mSpinnerType.setOnItemSelectedListener(listener);

		ArrayAdapter<String> adapterType = new ArrayAdapter<String>(this,R.layout.simple_spinner_item_text, type);
		adapterType.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		mSpinnerType.setAdapter(adapterType);
		
	}
	/**
	 * 
	 * TODO(发送数据)
	 * @param password
	 * @param phone
	 */
	private void task(String password,String phone){
		// 从SharePreference里获取初始化数据
		InitMessage initMessage = SharedPreferencesUtil
				.getInitMessage(getApplicationContext());
		// The request is sent only inside this branch; when the condition fails, the method
		// returns with no message to the user.
		if (initMessage.getJLBANK_PUBLIC_KEY() != "") {
			// Only the digest made with the stored public key leaves this method; the raw password
			// is not put in the task's parameters.
			String digesTransactionPSW = ZYActUtil.digesTransactionPSW(password, initMessage.getJLBANK_PUBLIC_KEY());

			// 隐藏输入法
			InputMethodManager imm = (InputMethodManager) mPasswordEt.getContext().getSystemService(INPUT_METHOD_SERVICE); 
			// The soft keyboard is hidden before the progress dialog appears.
			imm.hideSoftInputFromWindow (mPasswordEt .getWindowToken(), 0); 
			
			RegistTask registTask = new RegistTask();
			// Order matters: doBackground reads params[0] to params[3] as account, digested
			// password, phone and transaction id.
			registTask.doExecute(new String[] {mBean.getAccount(),digesTransactionPSW,phone,mBean.getTransaction_id()});
		}
	}
	
	
	private final class ClickListener implements View.OnClickListener,RadioGroup.OnCheckedChangeListener, AdapterView.OnItemSelectedListener {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			/**
			 * 短信通注册
			 */
			case R.id.sms_zhuche_next_btn:
				String password = mPasswordEt.getText().toString().trim();
				String phone = mPhoneEt.getText().toString().trim();
				// Only the length is checked, after trimming, so any 11 characters pass, for
				// example "12345678901"; the request is then sent only if ActUtil.setPasswordNull
				// returns true.
				if(phone.length() != 11){
					GlbsToast.toastFromUiThread("请输入11位电话号码");
					break;
				}
				if (ActUtil.setPasswordNull(password)) {
					task(password,phone);
				}
				break;
			default:
				break;
			}
		}

		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
			// Both spinners share this listener and are told apart by view id: the type spinner
			// sets the code, and any other spinner sets phone_type.
			if (parent.getId() == R.id.sms_zhuci_zhuxi_type) {
				business_type = typeNumber[position];
				typeStr = type[position];
			}else{
				phone_type = position + 1;
			}
			
		}
		@Override
		public void onNothingSelected(AdapterView<?> parent) {
		}
		
		@Override
		public void onCheckedChanged(RadioGroup group, int checkedId) {
		}

	}
	private final class RegistTask extends
			GlbsTask<String, Void, Integer> {

		/**
		 * The raw response is kept so the 400 branch can parse the server's error message from it.
		 */
		private String json;
		final Dialog progressDialog = progress.getProgressDialog(
				GLOBAL_CONTEXT, "数据努力加载中");
		public RegistTask() {
			super(SMSRegistAct.this, TASK_TYPE_HTTP_JSON);
			progressDialog.setCancelable(false);
		}

		@Override
		protected void onPreExecute() {
			progressDialog.show();
		}

		@Override
		protected Integer doBackground(String... params) {
			Integer result = -1;

			String url = Constantparams.url_api;
			String method = Constantparams.method_smsNoticeRegiest;
			HashMap<String, String> paramMap = new HashMap<String, String>();
			String sessionid = SharedPreferencesUtil.getData(
					getApplicationContext(), "sessionid");

			paramMap.put("sessionid", sessionid);
			paramMap.put("account", params[0]);
			paramMap.put("password", params[1]);
			paramMap.put("phone", params[2]);
			paramMap.put("transaction_id", params[3]);
			// Both selections are read from the activity fields when the task runs, so the latest
			// spinner choices are sent.
			paramMap.put("phone_type", phone_type + "");
			paramMap.put("business_type", business_type + "");

			ZYSignatureUtil.sign(method, paramMap);
			json = getJsonFromServer(url, paramMap);
			try {
				// The response is parsed only to detect failure; on success its contents are not
				// used.
				CityJsonUtil.parseAddFriMessage(json);
				result = 200;
			} catch (GlbsHttpRequestFailureException e) {
				result = 400;
			} catch (GlbsServerReturnCodeFaitureError e) {
				result = 400;
			} catch (GlbsServerReturnJsonError e) {
				result = 400;
			}
			return result;
		}

		@Override
		protected void onPostExecute(Integer rsErrorCode) {
			progressDialog.dismiss();
			switch (rsErrorCode) {
			case 200:
				// Success shows a locally built message with an empty code and passes true to the
				// result screen; the failure branch passes false with the server's message.
				JsonMessage message = new JsonMessage();
				message.setCode("");
				message.setMessage("您已成功注册账户余额变动业务");
				ZYActUtil.setErrorAct(SMSRegistAct.this,message,true);
				
				break;
			case 400:
				JsonMessage jsonMessage = CityJsonUtil.logJson(json);
				ZYActUtil.setErrorAct(SMSRegistAct.this, jsonMessage, false);
				break;
			default:
				break;
			}
		}
	}
}

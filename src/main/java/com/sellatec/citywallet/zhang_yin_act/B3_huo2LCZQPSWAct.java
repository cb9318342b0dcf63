/*
 * Confirms a transfer from a demand account into a time deposit: it shows the details passed in by
 * intent, lets the user request an SMS verification code, then submits the code and the password.
 * GetCodeTask asks the server for a code and stores the returned transfer_uuid in shared
 * preferences. submitForm reads it back and hands it to JsonTask as its only parameter. JsonTask
 * builds and signs the request, and on success goToSuccessPage forwards the updated balance object
 * to the result screen. The stored transfer_uuid is cleared on creation and on success, so a uuid
 * from an earlier transfer is not carried into this one.
 */
package com.sellatec.citywallet.zhang_yin_act;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.sellatec.citywallet.R;
import com.sellatec.citywallet.act.core.GlbsHttpRequestFailureException;
import com.sellatec.citywallet.act.core.GlbsServerReturnCodeFaitureError;
import com.sellatec.citywallet.act.core.GlbsServerReturnJsonError;
import com.sellatec.citywallet.act.core.GlbsTask;
import com.sellatec.citywallet.act.core.GlbsToast;
import com.sellatec.citywallet.bean.Huo2Ding;
import com.sellatec.citywallet.bean.InitMessage;
import com.sellatec.citywallet.bean.JsonMessage;
import com.sellatec.citywallet.bean.PalmAccountBalance;
import com.sellatec.citywallet.list.progress;
import com.sellatec.citywallet.util.ActUtil;
import com.sellatec.citywallet.util.CityJsonUtil;
import com.sellatec.citywallet.util.ConstantUtil;
import com.sellatec.citywallet.util.Constantparams;
import com.sellatec.citywallet.util.NumberKeyboardUtil;
import com.sellatec.citywallet.util.SharedPreferencesUtil;
import com.sellatec.citywallet.util.TimeCount;
import com.sellatec.citywallet.util.ZYActUtil;
import com.sellatec.citywallet.util.ZYJsonUtil;
import com.sellatec.citywallet.util.ZYSignatureUtil;

import java.util.HashMap;

public final class B3_huo2LCZQPSWAct extends AppFrameAct {

	/**
	 * Carries the transfer details from the previous screen. It gets a fresh transaction id in
	 * initDate, is read field by field in JsonTask, and is forwarded to the result screen.
	 */
	private PalmAccountBalance balance;
	private EditText mPassWordEt;//密码框
	private EditText codeET;
	/**
	 * Both values are captured in submitForm on the UI thread and read later by JsonTask's
	 * background step.
	 */
	private String password;
	private String transfer_code;
	private Button codeBtn;
	/**
	 * Written by GetCodeTask's background step, and persisted in onPostExecute only when that
	 * request succeeded.
	 */
	private String transfer_uuid = "";
	
	public B3_huo2LCZQPSWAct() {
		super(1);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lczq_palm_card_inner_account_info_ok);
		
		initDate();
		initView();
		// Drops any transfer_uuid left in shared preferences, so submitForm cannot pick up a code
		// id from an earlier transfer.
		SharedPreferencesUtil.delString(getApplicationContext(), "transfer_uuid");
	}

	private void initDate(){
		Intent intent = getIntent();
		// The extra must be present, because a null balance would fail at setTransaction_id. A new
		// transaction id is attached each time the screen is created, and JsonTask sends it as
		// transaction_id.
		balance = (PalmAccountBalance)intent.getSerializableExtra("PalmAccountBalance");
		String transaction_id = ZYActUtil.getTransactionId();
		balance.setTransaction_id(transaction_id);
	}
	
	private void initView(){
		_setContentTitle(balance.getTitle());
		ClickListener l = new ClickListener();
		Button btn = (Button)findViewById(R.id.palm_card_inner_account_info_ok_next_btn);
		btn.setOnClickListener(l);
		codeBtn = (Button)findViewById(R.id.palm_card_inner_account_info_ok_code_btn);
		codeBtn.setOnClickListener(l);
		
		TextView txt = (TextView)findViewById(R.id.account_tv);
		txt.setText(ZYActUtil.getSplitCard(balance.getAccount_number()));

		txt = (TextView)findViewById(R.id.unloading_money_tv);
		txt.setText(ZYActUtil.format(balance.getZhuanChun()));
				
		txt = (TextView)findViewById(R.id.currency_tv);
		txt.setText(balance.getCurrency());
		
		txt = (TextView)findViewById(R.id.type_tv);
		txt.setText(balance.getDeposit_type());
		
		txt = (TextView)findViewById(R.id.period_tv);
		txt.setText(balance.getPeriod());
		
		txt = (TextView)findViewById(R.id.process_mode_tv);
		txt.setText(balance.getRedeposit());
		
		txt = (TextView)findViewById(R.id.type_xucun_line_tv);
		txt.setText(balance.getRenewalStr());
		// The automatic-redeposit rows are shown only when the transfer renews a deposit instead
		// of opening one. This matches the renewal branch in JsonTask that sends the renewal flag.
		if(!balance.isOpen()){
			findViewById(R.id.type_xucun_line_img).setVisibility(View.VISIBLE);
			findViewById(R.id.type_xucun_line_layout).setVisibility(View.VISIBLE);
		}
		mPassWordEt = (EditText) this.findViewById(R.id.password_et);
		codeET = (EditText) this.findViewById(R.id.palm_card_inner_account_info_ok_phone_code);
		// When the custom number keyboard is enabled, the password box uses it and masks its
		// input.
		if(NumberKeyboardUtil.ISOPENKEYBOARD){
			NumberKeyboardUtil.setPopupWindow(this,mPassWordEt,R.id.palm_card_inner_account_info_ok_layout,true,btn);
			mPassWordEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
		}
	}

	private final class ClickListener implements View.OnClickListener{

		@Override
		public void onClick(View v) {
			switch(v.getId()){
			case R.id.palm_card_inner_account_info_ok_next_btn:
				submitForm();
				break;
			case R.id.palm_card_inner_account_info_ok_code_btn:
				new GetCodeTask().doExecute();
				break;
			}
		}
	}
	
	/**
	 * 提交表单
	 */
	private void submitForm(){
		password = mPassWordEt.getText().toString();
		transfer_code = codeET.getText().toString().trim();
		// The uuid is read from shared preferences, not from the field, so it is present only
		// after a successful code request in this screen.
		String uuid = SharedPreferencesUtil.getString(getApplicationContext(), "transfer_uuid");

		// The checks run in order: ActUtil accepts the uuid, then the code is non-empty, then the
		// password check passes. Only when all three pass is the soft keyboard hidden and JsonTask
		// started.
		if(ActUtil.setTransfer_uuid(uuid)){
			if(transfer_code.length() == 0){
				GlbsToast.toastFromUiThread("请输入验证码");
				
			}else if(ActUtil.setPasswordNull(password)){
				
				InputMethodManager imm = (InputMethodManager)mPassWordEt.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);  
				imm.hideSoftInputFromWindow(mPassWordEt.getWindowToken(), 0);
				// The uuid travels as params[0] and is sent as transfer_uuid.
				new JsonTask().execute(uuid);
			}
		}
		
	}
	
	/**
	 * 获取验证码
	 *
	 */
	private final class GetCodeTask extends GlbsTask<String, Void, Integer>{
		/**
		 * The dialog is created per task instance, so each press of the code button gets its own
		 * non-cancelable dialog.
		 */
		final Dialog progressDialog = progress.getProgressDialog(GLOBAL_CONTEXT, "数据努力加载中");
		private String json;
		
		public GetCodeTask() {
			super(GLOBAL_CONTEXT, TASK_TYPE_HTTP_JSON);
			progressDialog.setCancelable(false);
		}

		@Override
		protected void onPreExecute() {
			progressDialog.show();
		}

		@Override
		protected Integer doBackground(String... params) {
			String url = Constantparams.url_api;
			String method = Constantparams.method_getTransferSms;
			HashMap<String, String> paramMap = new HashMap<String, String>();
			String sessionid = SharedPreferencesUtil.getData(getApplicationContext(), "sessionid");
			paramMap.put("sessionid", sessionid);
			paramMap.put("transfer_method","demandToTerm");// DEMANDTOTERM活期转定期
			// Called after the map is complete, so the signed map holds all parameters.
			ZYSignatureUtil.sign(method, paramMap);
			
			json = this.getJsonFromServer(url, paramMap);
			try {
				// Any of the three failures falls through to 400. onPostExecute then builds the
				// error message from the raw json.
				transfer_uuid = ZYJsonUtil.parseString(json, "transfer_uuid");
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
			switch(result){
			case 200:
				
				// Persisting the uuid here, after success, is what lets submitForm find it. A
				// failed request leaves the stored value unchanged.
				SharedPreferencesUtil.setString(getApplicationContext(), "transfer_uuid", transfer_uuid);
				TimeCount time = TimeCount.getInstance(ConstantUtil.TIMEDATA, 1000, codeBtn,getApplicationContext());
				time.start();// 计时開始
				break;
				
			case 400:
				JsonMessage jsonMessage = ZYJsonUtil.logJson(json);
				ZYActUtil.setErrorAct(B3_huo2LCZQPSWAct.this, jsonMessage,false);

				break;
			}
		}
	
	}
	//成功页面
	public void goToSuccessPage(Huo2Ding result){
		// Clears the used uuid, so a later transfer needs a new code.
		SharedPreferencesUtil.delString(getApplicationContext(), "transfer_uuid");
		// Reuses the incoming intent, so its other extras travel on to the result screen. Only the
		// target class and the balance extra are replaced.
		Intent intent=getIntent();
		intent.setClass(GLOBAL_CONTEXT, B3_LCZQResultAct.class);
		balance.setHuo2Ding(result);
		balance.setResultSucces("交易成功");
		intent.putExtra("PalmAccountBalance", balance);
		startActivity(intent);
	}
	
	/**
	 * 获取Json数据
	 * 
	 *
	 */
	private final class JsonTask extends GlbsTask<String, Void, Integer>{
		private Dialog progressDialog;
		private String json;
		private Huo2Ding result;
	
		public JsonTask() {
			super(B3_huo2LCZQPSWAct.this, TASK_TYPE_HTTP_JSON);
			progressDialog = progress.getProgressDialog(GLOBAL_CONTEXT, "数据努力加载中");
			progressDialog.setCancelable(false);
		}

		@Override
		protected void onPreExecute() {
			progressDialog.show();
		}

		@Override
		protected Integer doBackground(String... params) {
			String url = Constantparams.url_api;
			String method = Constantparams.method_account_huo2ding;
			HashMap<String, String> paramMap = new HashMap<String, String>();
			String period = balance.getPeriod();
			// The displayed period and deposit type are passed through ZYActUtil.getPapers under
			// the keys "period" and "depositType" before being sent.
			period = ZYActUtil.getPapers(getApplicationContext(), period, "period",false);
			String deposit_type = balance.getDeposit_type();
			deposit_type = ZYActUtil.getPapers(getApplicationContext(), deposit_type, "depositType",false);
			String pass=password;
			String sessionid = SharedPreferencesUtil.getData(getApplicationContext(), "sessionid");
			paramMap.put("sessionid", sessionid);
			paramMap.put("account", balance.getAccount_number()+"");
			paramMap.put("deposit_type", deposit_type);
			paramMap.put("mis_code", "");
			paramMap.put("period", period);
			paramMap.put("money", balance.getZhuanChun());
			paramMap.put("transaction_id", balance.getTransaction_id()+"");
			paramMap.put("transfer_code", transfer_code+"");
			paramMap.put("transfer_uuid", params[0]+"");
			
			// Opening a deposit sends open_or_renew "2" plus sub_account. Renewing sends "1" plus
			// the renewal flag. In both cases redeposit is sent as "0".
			if(balance.isOpen()){//是否开户
				paramMap.put("open_or_renew", "2");
				paramMap.put("sub_account", balance.getSub_account()+"");//转出账户补充信息
			}else{
				paramMap.put("open_or_renew", "1");//续存
				paramMap.put("renewal", balance.getRenewal()+"");//是否自动转存
			}
			paramMap.put("redeposit", "0");
			
			InitMessage initMessage=SharedPreferencesUtil.getInitMessage(getApplicationContext());//获取初始化接口中的公钥
			// The password is added only when the stored public key is non-empty. It is sent as
			// the value digesTransactionPSW returns for that key, never as the typed text.
			if(!"".equals(initMessage.getJLBANK_PUBLIC_KEY())){
				String digesTransactionPSW = ZYActUtil.digesTransactionPSW(pass,initMessage.getJLBANK_PUBLIC_KEY());//密码加密
				paramMap.put("password", digesTransactionPSW);
			}

			// Signing happens after every parameter, including the password, has been put.
			ZYSignatureUtil.sign(method, paramMap);
			
			json = this.getJsonFromServer(url, paramMap);
			try {
				result = CityJsonUtil.parseCardInnerDemandToTermJson(json);//解析json数据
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
			switch(result){
			case 200://  服务器返回成功 json数据正确
				// this.result is the parsed Huo2Ding, which the Integer parameter of the same name
				// shadows.
				goToSuccessPage(this.result);
				break;
				
			case 400: //服务器返回失败 json数据错误
				JsonMessage jsonMessage = CityJsonUtil.logJson(json);
				ZYActUtil.setErrorAct(B3_huo2LCZQPSWAct.this, jsonMessage,false);
				break;
			}
		}
	
	}
}

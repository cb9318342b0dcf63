/*
 * Collects a verification code and a transaction password for a transfer to the user's own
 * account, then submits the transfer. onCreate clears any stored transfer_uuid, initData takes the
 * request object from the intent and gives it a transaction id, and initView rounds the amount,
 * fills the labels and wires one click listener to both buttons. The code button runs GetCodeTask,
 * which saves the returned transfer_uuid in SharedPreferences and starts a countdown on that
 * button. The next button reads the uuid back, checks the inputs, completes mParam and runs
 * TransferTask, which sends the signed parameters and opens a result or error screen.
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
import com.sellatec.citywallet.bean.CBTransferfee;
import com.sellatec.citywallet.bean.InitMessage;
import com.sellatec.citywallet.bean.JsonMessage;
import com.sellatec.citywallet.bean.TransferHttpRequest;
import com.sellatec.citywallet.bean.TransferHttpResponse;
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

/**
 * 本人转账 > 输入支付密码
 */
public final class B2_inputPasswordforOwnAct extends AppFrameAct {

	/**
	 * Written by GetCodeTask in the background and copied to preferences on success; the next
	 * button reads the preference value, not this field.
	 */
	private String transfer_uuid = "";	//获取验证码时服务器返回的唯一序列号
	private EditText mPasswordEt;
	private Button button;	//下一步
	
	private EditText codeET; 	//验证码
	private Button codeBtn;		//获取验证码
	private CBTransferfee cbTransferfee;
	
	//转账时，发往服务器的数据对象
	private TransferHttpRequest mParam;
	
	public B2_inputPasswordforOwnAct() {
		super(1);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.b2_input_password_for_own);

		// Removes any uuid left from an earlier code request, so the next button can only send a
		// uuid stored by a GetCodeTask that succeeded on this screen.
		SharedPreferencesUtil.delString(getApplicationContext(), "transfer_uuid");
		initData();
		initView();
	}


	/**
	 * 获取上一个Act传递过来的数据
	 */
	private void initData() {
		// This extra key must match the one the previous screen used; the same key is reused when
		// mParam is forwarded after the transfer.
		mParam = (TransferHttpRequest)this.getIntent().getSerializableExtra("转账时，发往服务器的参数集");
	
		// The transaction id is set once per onCreate, so repeated presses of the next button on
		// this screen reuse it.
		String transaction_id = ZYActUtil.getTransactionId();
		mParam.setTransaction_id(transaction_id);
	}

	private void initView() {
		
		// With a missing or empty amount, set-up stops after the toast, so no views are filled and
		// no listeners are bound.
		if(mParam.getMoney() == null || "".equals(mParam.getMoney())){
			GlbsToast.toastFromUiThread( "转账金额有误");
			return;
		}
		
		// Text that is not a number throws NumberFormatException here; for "100" the stored amount
		// becomes the two-decimal form of 100.0.
		Double money = Double.valueOf(mParam.getMoney());
		String Str_money = ZYActUtil.twoDecimal(money);	//保留两位小数
		mParam.setMoney(Str_money);	//修改参数中的金额为2位小数
		
		this._setContentTitle("转账汇款");
		ClickListener listener = new ClickListener();
		TextView payerAccount = (TextView)findViewById(R.id.b2_input_password_for_own_payer_account);
		TextView payerMoney = (TextView)findViewById(R.id.b2_input_password_for_own_payer_money);
		TextView payerCurry = (TextView)findViewById(R.id.b2_input_password_for_own_payer_currey);
		
		TextView payeeAccount = (TextView)findViewById(R.id.b2_input_password_for_own_payee_account);
		TextView payeeName = (TextView)findViewById(R.id.b2_input_password_for_own_payee_name);
		

		codeET = (EditText)findViewById(R.id.b2_input_password_for_own_code);
		codeBtn = (Button)findViewById(R.id.b2_input_password_for_own_code_btn);
		
		
		mPasswordEt = (EditText) findViewById(R.id.b2_input_password_for_own_password);
		
		button = (Button) findViewById(R.id.b2_input_password_for_own_next_btn);
		
		//支付账号
		
		String account = ZYActUtil.getSplitCard(mParam.getPayer_account());
		payerAccount.setText(account);
		payerMoney.setText( ZYActUtil.format(Str_money) ); 
		payerCurry.setText(mParam.getPb().getCurrency());
		
		//收款信息
		String payeeAcc = ZYActUtil.getSplitCard(mParam.getPayee_account());
		payeeAccount.setText(payeeAcc);
		payeeName.setText(mParam.getPayer_username()+"");
		
		button.setOnClickListener(listener);
		codeBtn.setOnClickListener(listener);
		//添加虚拟键盘监听
		if(NumberKeyboardUtil.ISOPENKEYBOARD){
			NumberKeyboardUtil.setPopupWindow(this, mPasswordEt, R.id.b2_input_password_for_own_layout, true, button);
			//把密码框的显示输入切换为密码显示
	       	mPasswordEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
		}
	}
	

	private final class ClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.b2_input_password_for_own_next_btn:
				String password = mPasswordEt.getText().toString().trim();
				
				//获取验证码
				String transfer_code = codeET.getText().toString().trim();
				//验证码用到的唯一序列号
				String uuid = SharedPreferencesUtil.getString(getApplicationContext(), "transfer_uuid");
				// The checks run in order: uuid, code, then password; the first failure breaks out
				// before mParam is changed.
				if(!ActUtil.setTransfer_uuid(uuid)){
					break;
				}
				if(transfer_code.length() == 0){
					GlbsToast.toastFromUiThread("请输入验证码");
					break;
				}
				//验证交易密码
				if(!ActUtil.setPasswordNull(password)){
					break;
				}
				//加密交易密码
				InitMessage initMessage = SharedPreferencesUtil.getInitMessage(getApplicationContext());
				// Only when the stored public key passes this check is the digested password put
				// into mParam.
				if(initMessage.getJLBANK_PUBLIC_KEY() != ""){
					password = ZYActUtil.digesTransactionPSW(password, initMessage.getJLBANK_PUBLIC_KEY());
					mParam.setPassword(password);
				}
				
				//修改mParam参数
				if(cbTransferfee != null){
					mParam.setCbTransferfee(cbTransferfee);
				}
				mParam.setTransfer_uuid(uuid);
				mParam.setTransfer_code(transfer_code);
				
				//收起软键盘
				InputMethodManager imm = (InputMethodManager) mPasswordEt.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
				// The window token of the password field is used so the soft keyboard closes
				// before the transfer task shows its progress dialog.
				imm.hideSoftInputFromWindow(mPasswordEt.getWindowToken(), 0);  
				//执行转账
				new TransferTask().doExecute();
				break;

			//获取验证码
			case R.id.b2_input_password_for_own_code_btn:
				new GetCodeTask().doExecute();
				break;
			default:
				break;
			}
		}
	}


	//转账请求
	private final class TransferTask extends GlbsTask<Void, Void, TransferHttpResponse>{
		/** 保存请求的JSON字符串 */
		private String json;
		/** 进度条 */
		final Dialog progressDialog;
		
		public TransferTask(){
			// Takes the activity as its context; the dialog cannot be cancelled, so it stays up
			// until onPostExecute dismisses it.
			super(B2_inputPasswordforOwnAct.this, TASK_TYPE_HTTP_JSON);
			progressDialog = progress.getProgressDialog(GLOBAL_CONTEXT, "数据努力加载中");
			progressDialog.setCancelable(false);
		}
		
		@Override
		protected void onPreExecute() {
			progressDialog.show();
		}

		@Override
		protected TransferHttpResponse doBackground(Void... params) {
			String url = Constantparams.url_api;
			HashMap<String, String> paramMap = mParam.generateParamMap(getApplicationContext());
			String sessionid = SharedPreferencesUtil.getData(getApplicationContext(), "sessionid");
			// The session id is put in the map before signing, so it is already present when sign
			// runs over the method and the map.
			paramMap.put("sessionid", sessionid);	//客户端本地保存的sessionid
			String method = mParam.getMethod();
			ZYSignatureUtil.sign(method, paramMap);
			json = getJsonFromServer(url, paramMap);		//网络请求  获取json
			
			// Any of the three parse exceptions leaves response null; onPostExecute then reads the
			// error from the raw json kept in the field.
			TransferHttpResponse response = null;
			try {
				response = CityJsonUtil.parseTransferResponseJson(json);
			}catch (GlbsHttpRequestFailureException e) {
			}catch (GlbsServerReturnCodeFaitureError e) {}
			catch (GlbsServerReturnJsonError e){}
			return response;
		}
		
		@Override
		protected void onPostExecute(TransferHttpResponse response) {
			progressDialog.dismiss();
			
			// On failure, two specific codes get an edit code from Transfer_Mode[2] and open the
			// error screen with true; the code "交易提示" opens the query result screen with mParam;
			// every other code opens the error screen with false.
			JsonMessage jsonMessage = CityJsonUtil.logJson(json);
			if(response == null){
				if("-292034".equals(jsonMessage.getCode()) || "-292035".equals(jsonMessage.getCode())){
					jsonMessage.setEditCode(TransferHttpRequest.Transfer_Mode[2]);
					ZYActUtil.setErrorAct(B2_inputPasswordforOwnAct.this, jsonMessage, true);
				}else if(jsonMessage.getCode().equals("交易提示")){
					//本人转账的跳转交易结果界面
					Intent intent = getIntent();
					intent.setClass(GLOBAL_CONTEXT, QueryResultForBankAct.class);
					intent.putExtra("转账时，发往服务器的参数集", mParam);
					startActivity(intent);
				}else{
					ZYActUtil.setErrorAct(B2_inputPasswordforOwnAct.this, jsonMessage, false);
				}
				return;
			}
			
			//跳转下一页
			Intent intent = getIntent();
			intent.setClass(GLOBAL_CONTEXT, B2_showTransferResultAct.class);
			mParam.setResponse(response);
			intent.putExtra("转账时，发往服务器的参数集", mParam);
			startActivity(intent);
		}
		
	}
	

	
	
	private final class GetCodeTask extends GlbsTask<String, Void, Integer>{
		/** 保存请求的JSON字符串 */
		private String json;
		/** 进度条 */
		final Dialog progressDialog;
		
		public GetCodeTask(){
			// Unlike TransferTask, this task is built with GLOBAL_CONTEXT instead of the activity.
			super(GLOBAL_CONTEXT, TASK_TYPE_HTTP_JSON);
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
			String method = Constantparams.method_getTransferSms;
			HashMap<String, String> paramMap = new HashMap<String, String>();
			String sessionid = SharedPreferencesUtil.getData(getApplicationContext(), "sessionid");
			paramMap.put("sessionid", sessionid);	//客户端本地保存的sessionid
			// The code request always uses the fixed transfer method "innerBankTransfer".
			paramMap.put("transfer_method", "innerBankTransfer");
			ZYSignatureUtil.sign(method, paramMap);
			json = getJsonFromServer(url, paramMap);		//网络请求  获取transfer_uuid
			try{
				transfer_uuid = ZYJsonUtil.parseString(json, "transfer_uuid");
			}catch (GlbsHttpRequestFailureException e) {
				// All three parse failures are reported as 400 and a parsed uuid as 200;
				// onPostExecute branches only on these two values.
				return 400;
			}catch (GlbsServerReturnCodeFaitureError e) {
				return 400;
			}catch (GlbsServerReturnJsonError e){
				return 400;
			}
			return 200;
		}
		
		@Override
		protected void onPostExecute(Integer result) {
			progressDialog.dismiss();
			switch (result) {
			case 200:
				// The uuid is saved under the key the next button reads, then the countdown runs
				// on codeBtn with ConstantUtil.TIMEDATA as its length and a 1000 ms step.
				SharedPreferencesUtil.setString(getApplicationContext(), "transfer_uuid", transfer_uuid);
				TimeCount time = TimeCount.getInstance(ConstantUtil.TIMEDATA, 1000L, codeBtn, getApplicationContext());
				time.start();
				break;
			case 400:
				// On failure, the raw json is turned into a JsonMessage and shown through the
				// error screen with false.
				JsonMessage jsonMessage = ZYJsonUtil.logJson(json);
				ZYActUtil.setErrorAct(B2_inputPasswordforOwnAct.this, jsonMessage, false);
				break;
			default:
				break;
			}
			
		}
	}

}

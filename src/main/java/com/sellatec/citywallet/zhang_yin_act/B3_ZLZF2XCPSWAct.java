/*
 * Makes a further deposit (续存) into a 零存整取 account. The Intent's PalmAccountBalance fills the
 * detail fields, and the user enters an amount, an SMS code and a password. The code button runs
 * GetCodeTask, which fetches a transfer_uuid and caches it in SharedPreferences under
 * "transfer_uuid". The confirm button validates the inputs, reads that cached uuid and runs
 * JsonTask. Because onCreate deletes any earlier uuid, a code request must succeed before confirm
 * sees one. On success goToSuccessPage attaches the Huo2Ding reply and opens B3_ZLZFResultAct; on
 * failure either task hands the reply to ZYActUtil.setErrorAct.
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
import com.sellatec.citywallet.bean.Ding2Huo;
import com.sellatec.citywallet.bean.Huo2Ding;
import com.sellatec.citywallet.bean.InitMessage;
import com.sellatec.citywallet.bean.JsonMessage;
import com.sellatec.citywallet.bean.PalmAccountBalance;
import com.sellatec.citywallet.list.progress;
import com.sellatec.citywallet.util.ActUtil;
import com.sellatec.citywallet.util.CityJsonUtil;
import com.sellatec.citywallet.util.ConstantUtil;
import com.sellatec.citywallet.util.Constantparams;
import com.sellatec.citywallet.util.LogUtil;
import com.sellatec.citywallet.util.NumberKeyboardUtil;
import com.sellatec.citywallet.util.SharedPreferencesUtil;
import com.sellatec.citywallet.util.TimeCount;
import com.sellatec.citywallet.util.ZYActUtil;
import com.sellatec.citywallet.util.ZYJsonUtil;
import com.sellatec.citywallet.util.ZYSignatureUtil;

import java.util.HashMap;

/**
 * @描述 零存整取续存
 */
public final class B3_ZLZF2XCPSWAct extends AppFrameAct{
	
	/**
	 * Comes from the Intent. It gets a transaction id in initDate, the entered amount on confirm
	 * and the Huo2Ding reply on success, and is then forwarded whole to the result screen.
	 */
	private PalmAccountBalance balance;
	private EditText mPassWordEt;
	/**
	 * Set on the UI thread in onClick together with transfer_code, and read by JsonTask's
	 * background work, so both are captured before the task starts.
	 */
	private String password;
	/**
	 * Written by GetCodeTask on its background thread and cached in SharedPreferences on success.
	 * The confirm path reads the preference, not this field.
	 */
	private String transfer_uuid = "";
	private String transfer_code;
	private EditText codeET; //验证码
	private Button codeBtn; //获取验证码按钮
	private String mMoney;
	private EditText mMoneyEt;
	private Dialog progressDialog;
	private Ding2Huo ding2huo;
	
	public B3_ZLZF2XCPSWAct() {
		super(1);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.zlzf_palm_card_inner_account_info_ttd_ok);
		initDate();
		initView();
		// Drops any uuid cached by an earlier visit, so a confirm here only uses one fetched by
		// this screen's code request.
		SharedPreferencesUtil.delString(getApplicationContext(), "transfer_uuid");
	}
	
	private void initDate() {
		balance =  (PalmAccountBalance) getIntent().getSerializableExtra("PalmAccountBalance");
		//生成交易流水号
		String transaction_id = ZYActUtil.getTransactionId();
		balance.setTransaction_id(transaction_id);
	}
	
	
	private void initView() {
		TextView tv_cardnum = (TextView)findViewById(R.id.ttd_account_tv);
		tv_cardnum.setText(ZYActUtil.getSplitCard(balance.getAccount_number()));
		
		TextView tv_serialnum = (TextView)findViewById(R.id.ttd_serialnum_tv);
		tv_serialnum.setText(balance.getSub_account()+"");
		
		TextView tv_serialtype = (TextView)findViewById(R.id.ttd_currency_tv);
		tv_serialtype.setText(balance.getCurrency());
		
		TextView tv_money = (TextView)findViewById(R.id.ttd_money_tv);
		tv_money.setText(ZYActUtil.format(balance.getBalance())+"");
		
		TextView tv_termnum = (TextView)findViewById(R.id.ttd_period_tv);
		tv_termnum.setText(balance.getPeriod());
		
		TextView tv_date = (TextView)findViewById(R.id.ttd_due_date_tv);
		tv_date.setText(balance.getDue_date());
		
		TextView tv_type = (TextView)findViewById(R.id.ttd_type_tv);
		tv_type.setText(balance.getDeposit_type());
		
		TextView tv_opendate = (TextView)findViewById(R.id.ttd_opendate_tv);
		tv_opendate.setText(balance.getOpen_date());
		
		TextView tv_rate = (TextView)findViewById(R.id.ttd_interest_rate_tv);
		tv_rate.setText(changeField(balance));
		
		TextView tv_huoq_money = (TextView)findViewById(R.id.ttd_huoq_money_tv);
		// This available balance is the ceiling the entered amount is checked against on confirm.
		tv_huoq_money.setText(ZYActUtil.format(balance.getAvailable_balance()));
		
		codeET = (EditText) findViewById(R.id.palm_card_inner_account_info_ttd_ok_phone_code);
		mPassWordEt = (EditText)findViewById(R.id.ttd_password_et);
		mMoneyEt = (EditText)findViewById(R.id.ttd_money_et);
		mMoneyEt.setHint("请输入续存金额");
		Button mSureBtn = (Button)findViewById(R.id.palm_card_inner_account_info_ttd_ok_btn);
		// With the custom keyboard enabled, the password field gets the number-pad popup tied to
		// the confirm button and shows masked characters.
		if(NumberKeyboardUtil.ISOPENKEYBOARD){
			NumberKeyboardUtil.setPopupWindow(this, mPassWordEt, R.id.ttd_password_et_layout, true, mSureBtn);
			mPassWordEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
		}
		
		
		ClickListener l = new ClickListener();
		findViewById(R.id.palm_card_inner_account_info_ttd_ok_btn).setOnClickListener(l);
		codeBtn = (Button)findViewById(R.id.palm_card_inner_account_info_ttd_ok_code_btn);
		codeBtn.setOnClickListener(l);
		mSureBtn.setOnClickListener(l);
		
		_setContentTitle(balance.getTransfar());
		findViewById(R.id.ttd_huoq_money_layout).setVisibility(View.VISIBLE);
		findViewById(R.id.ttd_huoq_money_layout_img).setVisibility(View.VISIBLE);
	}
	
	/**
	 * Uses the same rate formatting as the result screen: "4.5" gives "4.500%", "4.12345" gives
	 * "4.123%", "4" gives "4.00%", and an empty rate stays empty.
	 */
	private String changeField(PalmAccountBalance palmAccountBalance){
		String interest_rate = "";
		if(!"".equals(palmAccountBalance.getInterest_rate())){
			if(palmAccountBalance.getInterest_rate().contains(".")){
				String[] array = palmAccountBalance.getInterest_rate().split("\\.");
				String after_point = array[1];
				
				if(after_point.length()>=3){
					//三位及以上则截取前三位
					String afterStr = after_point.substring(0, 3);
					interest_rate = array[0] + "." + afterStr + "%";
					LogUtil.i("DemoTest", "interest_rate----->" + interest_rate);
				}else if(after_point.length()==2){
					//当只有2位数，补0
					interest_rate = palmAccountBalance.getInterest_rate()+"0%";
				}else if(after_point.length()==1){
					//当只有1位数，补00
					interest_rate = palmAccountBalance.getInterest_rate()+"00%";
				}
			}else{
				interest_rate = palmAccountBalance.getInterest_rate()+".00%";
			}
		}
		return interest_rate;
	}
	
	private final class ClickListener implements View.OnClickListener {
		@Override
		public void onClick(View view) {
			switch (view.getId()) {
			case R.id.palm_card_inner_account_info_ttd_ok_btn:
				password = mPassWordEt.getText().toString();
				transfer_code = codeET.getText().toString().trim();
				mMoney = mMoneyEt.getText().toString().trim();
				// Holds the uuid cached by a successful GetCodeTask on this screen, since onCreate
				// cleared any older one.
				String uuid = SharedPreferencesUtil.getString(getApplicationContext(), "transfer_uuid");
				
				// Checks run in order and each failure returns early: amount, available balance,
				// uuid, SMS code, then password. The task starts only after all of them pass.
				if(!ActUtil.setNumLength(mMoney, "请输入有效金额")) {
					double money = Double.valueOf(mMoney);
					// Both strings must parse as numbers. For example, entering 500 against an
					// available 300.00 shows the insufficient-balance toast and returns.
					double balanceMoney = Double.valueOf(balance.getAvailable_balance());
					if(money > balanceMoney) {
						GlbsToast.toastFromUiThread("可用余额不足");
						return;
					}
					if(!ActUtil.setTransfer_uuid(uuid)) return;
					if(transfer_code.length()==0){
						GlbsToast.toastFromUiThread("请输入验证码");
						return;
					}
					if(!ActUtil.setPasswordNull(password)) return;
					// Stored on balance so JsonTask sends it as "money" and the result screen can
					// show it.
					balance.setZhuanChun(mMoney);
					InputMethodManager imm = (InputMethodManager) mPassWordEt.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		    		imm.hideSoftInputFromWindow(mPassWordEt.getWindowToken(), 0);
					// The cached uuid travels as params[0] and becomes the "transfer_uuid" request
					// parameter.
					new JsonTask().execute(uuid);
				}
				break;
			case R.id.palm_card_inner_account_info_ttd_ok_code_btn:
				//获取验证码
				new GetCodeTask().doExecute(new String[0]); 
				break;
			}
		}
	}
	
	/**
	 * Requests an SMS code for the demandToIncreased transfer and keeps the returned
	 * transfer_uuid. Success maps to 200, and any of the three request or parse errors maps to
	 * 400.
	 */
	private final class GetCodeTask extends GlbsTask<String, Void, Integer> {
		final Dialog progressDialog;
		private String json;
		
		public GetCodeTask() {
			super(GLOBAL_CONTEXT, TASK_TYPE_HTTP_JSON);
			progressDialog = progress.getProgressDialog(GLOBAL_CONTEXT, "数据努力加载中");
			progressDialog.setCancelable(false);
		}
		
		@Override
		protected void onPreExecute() {progressDialog.show();}
		
		@Override
		protected Integer doBackground(String... params) {
			//URL
			String url = Constantparams.url_api;
			//方法
			String method = Constantparams.method_getTransferSms;
			//参数
			HashMap<String, String> httpParam = new HashMap<String, String>();
			
			String sessionid = SharedPreferencesUtil.getData(getApplicationContext(), "sessionid");
			httpParam.put("sessionid", sessionid);
			httpParam.put("transfer_method", "demandToIncreased");
			// Signing is given the method name and the finished map, after every parameter has
			// been put.
			ZYSignatureUtil.sign(method, httpParam);
			
			json = getJsonFromServer(url, httpParam);
			try {
				transfer_uuid = ZYJsonUtil.parseString(json, "transfer_uuid");
			} catch (GlbsServerReturnJsonError glbsServerReturnJsonError) {
				return 400;
			} catch (GlbsHttpRequestFailureException glbsHttpRequestFailureException) {
				return 400;
			}catch (GlbsServerReturnCodeFaitureError e) {
				return 400;
			} 
			return 200;
		}
		
		@Override
		protected void onPostExecute(Integer result) {
			progressDialog.dismiss();
			switch (result) {
			//200:成功 400:失败
			case 200:
				//缓存流水号信息
				SharedPreferencesUtil.setString(getApplicationContext(), "transfer_uuid", transfer_uuid);
				// Starts the resend countdown on codeBtn with ConstantUtil.TIMEDATA and an
				// interval of 1000.
				TimeCount time = TimeCount.getInstance(ConstantUtil.TIMEDATA,1000,codeBtn,getApplicationContext());
				time.start();
				break;
			case 400:
				// On failure the raw reply is parsed into a JsonMessage and handed to
				// ZYActUtil.setErrorAct for this activity.
				JsonMessage logjson = ZYJsonUtil.logJson(json);
				ZYActUtil.setErrorAct(B3_ZLZF2XCPSWAct.this, logjson,false);
				break;
			}
		}
	}
	
	/**
	 * Submits the deposit to method_demandToIncreased with the session, account, amount, code,
	 * uuid and encrypted password. The reply is mapped to a Huo2Ding, giving 200 on success and
	 * 400 on any of the three errors.
	 */
	private final class JsonTask extends GlbsTask<String, Void, Integer> {
		private Dialog progressDialog;
		private String json;
		private Huo2Ding result;
		public JsonTask() {
			super(B3_ZLZF2XCPSWAct.this, TASK_TYPE_HTTP_JSON);
			progressDialog = progress.getProgressDialog(GLOBAL_CONTEXT, "数据努力加载中");
			progressDialog.setCancelable(false);
		}
		
		@Override
		protected void onPreExecute() {progressDialog.show();}
		@Override
		protected Integer doBackground(String... params) {
			//URL
			String url = Constantparams.url_api;
			//方法
			String method = Constantparams.method_demandToIncreased;
			//参数
			HashMap<String, String> httpParam = new HashMap<String, String>();
			// Both values are looked up from the displayed period text; the key "period" or
			// "depositType" selects which one is returned.
			String period = ZYActUtil.getPapers(getApplicationContext(), balance.getPeriod(), "period", false);
			String depositType = ZYActUtil.getPapers(getApplicationContext(), balance.getPeriod(), "depositType", false);
			
			String sessionid = SharedPreferencesUtil.getData(getApplicationContext(), "sessionid");
			httpParam.put("sessionid", sessionid);
			httpParam.put("account", balance.getAccount_number()+"");
			httpParam.put("deposit_type", depositType);
			httpParam.put("period", period);
			httpParam.put("money", balance.getZhuanChun());
			httpParam.put("transaction_id", balance.getTransaction_id()+"");
			httpParam.put("transfer_code", transfer_code+"");
			httpParam.put("transfer_uuid", params[0]+"");
			httpParam.put("open_or_renew", "2");
			httpParam.put("sub_account", balance.getSub_account()+"");
			
			// "不转存" sends redeposit "0"; any other text sends "1".
			if (balance.getRedeposit().equals("不转存")) {
				httpParam.put("redeposit", "0");
			} else {
				httpParam.put("redeposit", "1");
			}
			InitMessage initMessage = SharedPreferencesUtil.getInitMessage(getApplicationContext());
			// The password is sent only in the form produced by ZYActUtil.digesTransactionPSW with
			// the public key from the cached InitMessage.
			if(initMessage.getJLBANK_PUBLIC_KEY() != "") 
				httpParam.put("password", ZYActUtil.digesTransactionPSW(password, 
						initMessage.getJLBANK_PUBLIC_KEY()));
			ZYSignatureUtil.sign(method, httpParam);
			
			json = getJsonFromServer(url, httpParam);
			try {
				// Request failures and server error codes surface as the caught exceptions. The
				// parsed Huo2Ding stays in the task field for onPostExecute.
				result = CityJsonUtil.parseCardInnerDemandToTermJson(json);
			} catch (GlbsServerReturnJsonError glbsServerReturnJsonError) {
				return 400;
			} catch (GlbsHttpRequestFailureException glbsHttpRequestFailureException) {
				return 400;
			}catch (GlbsServerReturnCodeFaitureError e) {
				return 400;
			} 
			return 200;
		}
		
		@Override
		protected void onPostExecute(Integer result) {
			progressDialog.dismiss();
			switch (result) {
			//200:成功 400:失败
			case 200:
				// this.result is the task's Huo2Ding field; the Integer parameter named result
				// shadows it.
				goToSuccessPage(this.result);
				break;
			case 400:
				JsonMessage logjson = CityJsonUtil.logJson(json);
				ZYActUtil.setErrorAct(B3_ZLZF2XCPSWAct.this, logjson,false);
				break;
			}
		}
	}
	
	/** 跳转到成功页面 */
	public void goToSuccessPage(Huo2Ding result) {
		// Removes the cached uuid so a later confirm does not pick it up.
		SharedPreferencesUtil.delString(getApplicationContext(), "transfer_uuid");
		// Reuses the launching Intent, so its other extras carry over; only the target class and
		// the PalmAccountBalance extra change.
		Intent intent =getIntent();
		intent.setClass(GLOBAL_CONTEXT, B3_ZLZFResultAct.class);
		balance.setHuo2Ding(result);
		balance.setResultSucces("交易成功");
		intent.putExtra("PalmAccountBalance", balance);
		startActivity(intent);
	}
}

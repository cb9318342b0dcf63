/*
 * Runs the early withdrawal from a term deposit and shows the deposit's details. onCreate reads a
 * PalmAccountBalance from the intent, gives it a new transaction id, fills the labels and clears
 * any stored "transfer_uuid". The code button runs GetCodeTask, which asks the server for an SMS
 * code and saves the returned transfer_uuid in shared preferences. The confirm button checks the
 * amount, code and password, then passes that stored uuid to JsonTask. JsonTask posts the signed
 * withdrawal and, on success, opens B3_LCZQResultAct with the updated balance. State passes
 * between the click handler and the tasks through the outer fields and the stored uuid.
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

public final class B3_ZLZF2huoPSWAct extends AppFrameAct {

     private Button codeBtn;
     /**
      * Shared with JsonTask, whose constructor replaces it with a new dialog each time;
      * GetCodeTask keeps its own dialog.
      */
     private Dialog progressDialog;
     private EditText mPassWordEt;
     private PalmAccountBalance balance;
     /**
      * Filled by the confirm click and read later on JsonTask's background thread; transfer_uuid
      * is written by GetCodeTask's background step, and is_remove is "0" for a chosen amount and
      * "1" for the whole balance.
      */
     private String  mMoney,  password,transfer_code,transfer_uuid="",is_remove;
     private EditText codeET,mMoneyEt;
     /**
      * Set by JsonTask's parse and attached to balance only on success.
      */
     private Ding2Huo ding2huo;
 	
	public B3_ZLZF2huoPSWAct() {
		super(1);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		 setContentView(R.layout.zlzf_palm_card_inner_account_info_ttd_ok);
		 initDate();
		 initView();
         // Removing the stored uuid here means a uuid from an earlier visit is not picked up by
         // the confirm click until GetCodeTask stores a new one.
         SharedPreferencesUtil.delString(getApplicationContext(), "transfer_uuid");
	}

	
	/**
	 * Precondition: the starting intent must carry a "PalmAccountBalance" extra; without it
	 * balance is null and the next call throws.
	 */
	private void initDate(){
	 	    balance= (PalmAccountBalance) getIntent().getSerializableExtra("PalmAccountBalance");
			// Generated once per creation, so repeated confirms on the same screen send the same
			// transaction id.
			String transaction_id =ZYActUtil.getTransactionId();
	        balance.setTransaction_id( transaction_id ); // 设置流水号
	}
	
	private void initView(){
		 TextView tv = (TextView)findViewById(R.id.ttd_account_tv);
         tv.setText(ZYActUtil.getSplitCard(balance.getAccount_number()));
         tv = (TextView)findViewById(R.id.ttd_serialnum_tv);
         tv.setText(balance.getSub_account()+"");
         tv = (TextView)findViewById(R.id.ttd_currency_tv);
         tv.setText(balance.getCurrency());
         tv = (TextView)findViewById(R.id.ttd_money_tv);
         tv.setText(ZYActUtil.format(balance.getBalance())+"");
         tv = (TextView)findViewById(R.id.ttd_period_tv);
         tv.setText(balance.getPeriod());
         tv = (TextView)findViewById(R.id.ttd_due_date_tv);
         tv.setText(balance.getDue_date() );
         tv = (TextView)findViewById(R.id.ttd_type_tv);
         tv.setText(balance.getDeposit_type());
         tv = (TextView)findViewById(R.id.ttd_opendate_tv);
         tv.setText(balance.getOpen_date());
         tv = (TextView)findViewById(R.id.ttd_interest_rate_tv);
         tv.setText(changeField(balance));
         
         codeET = (EditText) findViewById(R.id.palm_card_inner_account_info_ttd_ok_phone_code);
         mPassWordEt = (EditText)  findViewById(R.id.ttd_password_et);
         mMoneyEt = (EditText) findViewById(R.id.ttd_money_et);
         
         
         
         // The amount field is only shown when balance.isAll() is true; otherwise the confirm path
         // withdraws the full balance.
         if(!balance.isAll()){
        	 mMoneyEt.setVisibility(View.GONE);
    }
         Button btn =(Button)findViewById(R.id.palm_card_inner_account_info_ttd_ok_btn);
		// With the custom number keyboard on, the password field gets the popup keyboard and
		// masked input.
		if (NumberKeyboardUtil.ISOPENKEYBOARD) {
			// 监听触摸键盘
			NumberKeyboardUtil.setPopupWindow(this, mPassWordEt,
					R.id.ttd_password_et_layout, true, btn);
			mPassWordEt.setTransformationMethod(PasswordTransformationMethod
					.getInstance());
		}
         // One listener serves both buttons and branches on the view id.
         ClickListener  l =  new ClickListener();
         findViewById(R.id.palm_card_inner_account_info_ttd_ok_btn).setOnClickListener(l );
         codeBtn =  (Button) findViewById(R.id.palm_card_inner_account_info_ttd_ok_code_btn);
         codeBtn.setOnClickListener(l);
         btn.setOnClickListener(l);
         
         
         
         _setContentTitle(balance.getTransfar());
	}
	
    /**
     * Formats the rate text as a percentage: empty stays empty, and other values get three
     * decimals, or two when there is no dot.
     */
    private String changeField(PalmAccountBalance balance){
    	String  interest_rate="";
    	if (balance.getInterest_rate()!=("")) {
			if(balance.getInterest_rate().contains(".")) {
				 String [] inter_rates=balance.getInterest_rate().split("\\.");
				 String inter_rate=inter_rates[1];
				 // Extra digits are cut, not rounded: "2.5678" becomes "2.567%".
				 if(inter_rate.length()>=3) {
				    interest_rate = inter_rates[0] + "." + inter_rate.substring(0,3)+"%";
				    LogUtil.i("DemoTest", "interest_rate----->"+interest_rate);
				   }else if(inter_rate.length()==2){
					   interest_rate = balance.getInterest_rate()+"0%";
				   }else if(inter_rate.length()==1){
					   interest_rate = balance.getInterest_rate()+"00%";
				   }
				 
			   }else{
				  	// A whole number gets two decimals: "3" becomes "3.00%".
				  	interest_rate = balance.getInterest_rate()+".00%";
			   }
    	}
  	  return interest_rate;
    }
	
    private final class ClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.palm_card_inner_account_info_ttd_ok_code_btn: //发送验证码
				GetCodeTask   code   =  new GetCodeTask();
				code.doExecute();
				break;
			case R.id.palm_card_inner_account_info_ttd_ok_btn:  //确定
				// These values go into outer fields because JsonTask reads them from its
				// background thread.
				password = mPassWordEt.getText().toString();
				transfer_code = codeET.getText().toString().trim();
				mMoney= mMoneyEt.getText().toString().trim(); 
				// This is the uuid that GetCodeTask saved; it is handed to JsonTask as its only
				// parameter.
				String uuid =SharedPreferencesUtil.getString(getApplicationContext(), "transfer_uuid"); //获取uuid
				if (balance.isAll()) {
					// The amount is used only when ActUtil.setNumLength returns false; the call is
					// given the toast text for an invalid amount.
					if(!ActUtil.setNumLength(mMoney, "请输入有效金额")) {
					double money=Double.valueOf(mMoney);
					double  balanceMoney=Double.valueOf(balance.getBalance());
					// Example with balance 120000: 150000 is rejected as over balance, 80000
					// leaves 40000 (under 50000) and is rejected, and 60000 leaves 60000 and goes
					// on.
					if(money>balanceMoney){
						GlbsToast.toastFromUiThread("可用余额不足");
					}else if(money==balanceMoney||balanceMoney-money<50000){
						GlbsToast.toastFromUiThread("支取后的余额低于增利账户最低起存金额，请到定期转活期去操作");
					}else{
				       balance.setMoney(mMoney);
					   is_remove="0";
					   // The request goes out only if setTransfer_uuid accepts the uuid, the code
					   // is non-empty (the break leaves the switch) and setPasswordNull accepts
					   // the password.
					   if (ActUtil.setTransfer_uuid(uuid)) {
					   if(transfer_code.length()==0){GlbsToast.toastFromUiThread("请输入验证码"); break;}
	                   if(ActUtil.setPasswordNull(password)){
											// 隐藏软件盘
											InputMethodManager imm = (InputMethodManager) mPassWordEt.getContext().getSystemService(
													Context.INPUT_METHOD_SERVICE);
											// The soft keyboard is closed before the request
											// starts.
											imm.hideSoftInputFromWindow(mPassWordEt.getWindowToken(), 0);
					  new  JsonTask().execute(uuid);
					 }
					}
				  }
				}
				}else{
				   // The full balance path sends the whole balance as the amount and marks
				   // is_remove "1".
				   balance.setMoney(balance.getBalance());
				   is_remove="1";
				   if (ActUtil.setTransfer_uuid(uuid)) {
					   if(transfer_code.length()==0){GlbsToast.toastFromUiThread("请输入验证码"); break;}
	                   if(ActUtil.setPasswordNull(password)){
											// 隐藏软件盘
											InputMethodManager imm = (InputMethodManager) mPassWordEt.getContext().getSystemService(
													Context.INPUT_METHOD_SERVICE);
											imm.hideSoftInputFromWindow(mPassWordEt.getWindowToken(), 0);
					  new  JsonTask().execute(uuid);
					 }
					}
				}
				
				
				break;
			default:		
			   break;
			}
		}
    }
    
    /**
     * The dialog is built when the task is created, on GLOBAL_CONTEXT, and cannot be cancelled, so
     * the user waits for the result.
     */
    private final class   GetCodeTask   extends  GlbsTask<String, Void, Integer>{
        private String  json;
        final  Dialog  progressDialog  =  progress.getProgressDialog(B3_ZLZF2huoPSWAct.GLOBAL_CONTEXT, "数据努力加载中");
	   
		public GetCodeTask() {
			super(B3_ZLZF2huoPSWAct.GLOBAL_CONTEXT, TASK_TYPE_HTTP_JSON);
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
		    String sessionid = SharedPreferencesUtil.getData(getApplicationContext(), "sessionid" ) ;
		    paramMap.put("sessionid", sessionid );
		    paramMap.put("transfer_method", "increasedEarlyWithdraw");
		    ZYSignatureUtil.sign(method, paramMap);
			json = getJsonFromServer(url, paramMap);
			try {
				transfer_uuid  = ZYJsonUtil.parseString(json,"transfer_uuid");
			} catch (GlbsHttpRequestFailureException
					| GlbsServerReturnCodeFaitureError
					| GlbsServerReturnJsonError e) {
                 return 400;
			}
			 return 200;	
		}
 
		@Override
		protected void onPostExecute(Integer result) {
			progressDialog.dismiss();
			switch ( result) {
			case 200:
			   // The uuid is stored only on success, then the TimeCount countdown starts on
			   // codeBtn.
			   SharedPreferencesUtil.setString(getApplicationContext(), "transfer_uuid", transfer_uuid);
			   TimeCount   time =TimeCount.getInstance( ConstantUtil.TIMEDATA, 1000L, codeBtn, getApplicationContext());
			   time.start();
				break;
			case 400:
                // On failure the server reply is parsed into a JsonMessage and shown through the
                // error screen.
                JsonMessage	jsonMessage = ZYJsonUtil.logJson(json);
                ZYActUtil.setErrorAct(B3_ZLZF2huoPSWAct.this, jsonMessage	,false);
				break;
			default:
				break;
			}
		}
    }
   
    private final class    JsonTask  extends  GlbsTask<String, Void, Integer>{
        private String  json;
    	
  	    /**
  	     * Each new JsonTask replaces the outer progressDialog before showing it.
  	     */
  	    public JsonTask() {
  	      	super(B3_ZLZF2huoPSWAct.this, TASK_TYPE_HTTP_JSON);
  	      	progressDialog = progress.getProgressDialog(B3_ZLZF2huoPSWAct.GLOBAL_CONTEXT, "数据努力加载中");
  	      	progressDialog.setCancelable(false);
	    }

		@Override
		protected void onPreExecute() {
			progressDialog.show();
		}

		@Override
		protected Integer doBackground(String... params) {
			String url = Constantparams.url_api;
			String  method =Constantparams.method_increasedEarlyWithdraw ;
			HashMap<String, String> pairs = new HashMap<String, String>();
			String  sessionid = SharedPreferencesUtil.getData(getApplicationContext(),"sessionid");
			pairs.put("sessionid", sessionid);
			pairs.put("account",balance.getAccount_number()+"");
			pairs.put("sub_account",balance.getSub_account()+"");
			pairs.put("transaction_id",balance.getTransaction_id()+"");
			pairs.put("transfer_code",transfer_code+"");
			pairs.put("transfer_uuid", params[0]+"");
			pairs.put("money",balance.getMoney()+"");
			pairs.put("deposit_num",balance.getDeposit_num()+"");
			pairs.put("deposit_type",balance.getDeposit_type_id()+"");
			pairs.put("is_remove",is_remove+"");
			InitMessage  initMessage =SharedPreferencesUtil.getInitMessage(getApplicationContext());
			// The password is added only when this check on the stored JLBANK_PUBLIC_KEY passes,
			// digested with that key.
			if(initMessage.getJLBANK_PUBLIC_KEY()!=""){
			pairs.put("password", ZYActUtil.digesTransactionPSW(password, initMessage.getJLBANK_PUBLIC_KEY()));
			}
			// Signing runs after every pair is put, so each one is in the map it receives.
			ZYSignatureUtil.sign(method, pairs);
			json  =getJsonFromServer(url ,pairs) ;
		    try {
				ding2huo = CityJsonUtil.parseTermToDemandjson(json);
			} catch (GlbsHttpRequestFailureException
					| GlbsServerReturnCodeFaitureError
					| GlbsServerReturnJsonError e) {
				return  400;
			}
			return  200;
		}

		@Override
		protected void onPostExecute(Integer result) {
			progressDialog.dismiss();
			switch (result) {
			case 200:
			   // On success the uuid is deleted so the next withdrawal needs a new code. The
			   // starting intent is reused with its extras, pointed at B3_LCZQResultAct and given
			   // the updated balance.
			   SharedPreferencesUtil.delString(getApplicationContext(), "transfer_uuid");
			   balance.setDing2Huo( ding2huo);
			   balance.setResultSucces( "交易成功" );
			   Intent   intent  =getIntent();
			   intent.setClass(B3_ZLZF2huoPSWAct.GLOBAL_CONTEXT, B3_LCZQResultAct.class);
			   intent.putExtra("PalmAccountBalance", balance);
			   startActivity(intent);
				break;
			case 400:
			// Failure parsing uses CityJsonUtil here, matching the parser used for the success
			// reply.
			JsonMessage	jsonMessage = CityJsonUtil.logJson(json);
				ZYActUtil.setErrorAct(B3_ZLZF2huoPSWAct.this, jsonMessage,false);
				break;
			default:
				break;
			}
		}
    }

}

/*
 * Lets the user enter an amount, a note and an SMS-notice choice for a phone transfer. The request
 * comes from the launching Intent, and a background task immediately looks up the payer account
 * with deposit type 01. The task keeps the parsed list, whose first entry serves as both the
 * balance check and the payer record. The radio group updates a text flag taken from the chosen
 * button's hint. On the next button, a valid amount not above the available balance is written
 * into the request with the note, payer and SMS flag. The launching Intent then carries the
 * request to the password screen.
 */
package com.sellatec.citywallet.zhang_yin_act;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.sellatec.citywallet.R;
import com.sellatec.citywallet.act.core.GlbsHttpRequestFailureException;
import com.sellatec.citywallet.act.core.GlbsServerReturnCodeFaitureError;
import com.sellatec.citywallet.act.core.GlbsServerReturnJsonError;
import com.sellatec.citywallet.act.core.GlbsTask;
import com.sellatec.citywallet.act.core.GlbsToast;
import com.sellatec.citywallet.bean.JsonMessage;
import com.sellatec.citywallet.bean.PalmAccountBalance;
import com.sellatec.citywallet.bean.TransferHttpRequest;
import com.sellatec.citywallet.list.progress;
import com.sellatec.citywallet.util.ActUtil;
import com.sellatec.citywallet.util.Constantparams;
import com.sellatec.citywallet.util.SharedPreferencesUtil;
import com.sellatec.citywallet.util.TextWatcherListener;
import com.sellatec.citywallet.util.ZYActUtil;
import com.sellatec.citywallet.util.ZYJsonUtil;
import com.sellatec.citywallet.util.ZYSignatureUtil;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 手机转账
 */
public final class B2_inputMoneyforPhoneAct extends AppFrameAct{

	//是否短信通知
	private RadioGroup mRadioGroup;
	//金额
	private EditText mMoney_Et;
	//附言
	private EditText mResume_et;
	//默认"否"
	private String mHintValue = "否";
	//转账时，发往服务器的参数集
	private TransferHttpRequest mParem;
	//付款账户信息
	private ArrayList<PalmAccountBalance> InfoList;
	
	public B2_inputMoneyforPhoneAct() {
		super(1);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.b2_input_money_for_phone);
		initDate();
		initView();
	}

	private void initDate() {
		mParem = (TransferHttpRequest) getIntent().getSerializableExtra("转账时，发往服务器的参数集");
		// Starts the lookup before any view is bound; on success the task only fills InfoList, and
		// its dialog is built from GLOBAL_CONTEXT rather than the view tree.
		new QueryTask().doExecute(mParem.getPayer_account(),"01");
	}

	private void initView() {
		_setContentTitle("转账汇款");
		ClickListener clickListener = new ClickListener();
		findViewById(R.id.b2_input_money_for_phone_next_btn).setOnClickListener(clickListener);
		mMoney_Et = (EditText) findViewById(R.id.b2_input_money_for_phone_money);
		mRadioGroup = (RadioGroup) findViewById(R.id.b2_input_money_for_phone_group);
		mResume_et = (EditText) findViewById(R.id.b2_input_money_for_phone_resume);
		
		// The same listener object handles both the next button and the radio selection, sharing
		// mHintValue between them.
		mRadioGroup.setOnCheckedChangeListener(clickListener);
		mResume_et.addTextChangedListener(new TextWatcherListener(getApplicationContext())); 
	}
	
	private final class ClickListener implements View.OnClickListener,RadioGroup.OnCheckedChangeListener{
		@Override
		public void onClick(View v) {
			String moneyStr = mMoney_Et.getText().toString();
			String resume =  mResume_et.getText().toString();
			// A true result means the amount is not accepted, and nothing further happens on this
			// click.
			if (ActUtil.setNumLength(moneyStr, "请输入有效金额"))return;
			
			// Inclusive check: with available 100.00, an amount of 100 passes because 100 <= 100
			// is true, so the full balance can be transferred.
			if(Double.parseDouble(moneyStr)<=Double.parseDouble(InfoList.get(0).getAvailable_balance())){
				// The launching Intent is reused, so every extra it already carries goes on to the
				// password screen.
				Intent intent = getIntent();
				//参数集
				mParem.setMoney(moneyStr);
				mParem.setResume(resume);
				mParem.setPb(InfoList.get(0));
				//发送短信
				if(mHintValue.equals("是")){
					mParem.setIs_sms_notice(true);
				}else{
					mParem.setIs_sms_notice(false);
				}
				//打开密码输入Act
				intent.putExtra("转账时，发往服务器的参数集", mParem);
				intent.setClass(B2_inputMoneyforPhoneAct.this, B2_inputPasswordforPhoneAct.class);
				startActivity(intent);
				
			}else{
				GlbsToast.toastFromUiThread("可用金额不足");
			}
		}
		
	   @Override
	   public void onCheckedChanged(RadioGroup group, int checkedId) {
			int radioButtonId = group.getCheckedRadioButtonId();
			RadioButton rb = (RadioButton)findViewById(radioButtonId);//根据ID获取RadioButton的实例
			// The flag comes from the button's hint, not its visible text, so the layout's hints
			// decide what is sent.
			mHintValue = rb.getHint().toString().trim();
	   }
	}

	private final class QueryTask extends GlbsTask<String, Void, Integer>{
		private String json;
		final Dialog progressDialog = progress.getProgressDialog(GLOBAL_CONTEXT, "数据努力加载中");
		public QueryTask() {
			super(B2_inputMoneyforPhoneAct.this, TASK_TYPE_HTTP_JSON);
			progressDialog.setCancelable(false);
		}
		
		@Override
		protected void onPreExecute() {
			progressDialog.show();
		}
		
		@Override
		protected Integer doBackground(String... params) {
			String url_api = Constantparams.url_api;
			String method_account_getAccountInfo = Constantparams.method_account_getAccountInfo;
			
			HashMap<String, String> paramMap = new HashMap<String, String>();
			String sessionid = SharedPreferencesUtil.getData(getApplicationContext(), "sessionid");
			paramMap.put("sessionid",sessionid);
			// params[0] is the payer account and params[1] the deposit type, in the order passed
			// by initDate.
			paramMap.put("account", params[0]);
			paramMap.put("deposit_type", params[1]);
			ZYSignatureUtil.sign(method_account_getAccountInfo, paramMap);
			
			Integer code;
			// The raw response is kept in the field before parsing so the failure path can still
			// log it.
			json = getJsonFromServer(url_api, paramMap);
			try {
				// Written on the background thread and read later by the click handler on the UI
				// thread.
				InfoList = ZYJsonUtil.parseBalanceQueryJson(json,B2_inputMoneyforPhoneAct.this);
				code = 200;
			} catch (GlbsHttpRequestFailureException e) {
				code = 400;
			} catch (GlbsServerReturnCodeFaitureError e) {
				code = 400;
			} catch (GlbsServerReturnJsonError e) {
				code = 400;
			}
			return code;
		}
		
		@Override
		protected void onPostExecute(Integer code) {
			progressDialog.dismiss();
			switch (code) {
			// Only failures are handled: success shows nothing here, because the parsed list is
			// read only when the next button is pressed.
			case 400:
				JsonMessage json2 = ZYJsonUtil.logJson(json);
				ZYActUtil.setErrorAct(B2_inputMoneyforPhoneAct.this, json2,true);
				break;
			default:
				break;
			}
		}
	}

}

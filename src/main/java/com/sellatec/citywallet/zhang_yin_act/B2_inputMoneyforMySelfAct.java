/*
 * Collects the amount, memo and optional SMS phone for a transfer to the user's own account,
 * building on a TransferHttpRequest handed over by the previous screen. On creation the request is
 * read from the intent and the views are bound. A background task then asks the server for the
 * payer account's info, keeps the first returned balance in payer, and fills the payer and payee
 * fields. The Next button checks the phone and the amount against payer's available balance,
 * writes the inputs into the same request object and forwards it to B2_inputPasswordforMyselfAct.
 * payer is state shared between the task, which writes it, and the click handler, which reads it.
 */
package com.sellatec.citywallet.zhang_yin_act;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.sellatec.citywallet.R;
import com.sellatec.citywallet.act.core.GlbsHttpRequestFailureException;
import com.sellatec.citywallet.act.core.GlbsServerReturnCodeFaitureError;
import com.sellatec.citywallet.act.core.GlbsServerReturnJsonError;
import com.sellatec.citywallet.act.core.GlbsTask;
import com.sellatec.citywallet.act.core.GlbsToast;
import com.sellatec.citywallet.bean.InMoneyPeople;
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

import java.util.HashMap;
import java.util.List;

/**
 * 功能：输入转账本人金额
 */
public final class B2_inputMoneyforMySelfAct extends AppFrameAct{
	private TextView mPayerAccount, mPayerCurrey, mPayerBalance, mPayeeUsername, mPayeeAccount;
	private EditText mTransferMoneyEt, mInputEt, mPhoneEt;

	private TransferHttpRequest mTransferHttpParams; //转账时，发往服务器的参数集
	private RadioGroup mGroup;// 是否接收短信提示
	/**
	 * Only onCheckedChanged changes this, so it stays false until the user picks a radio button.
	 */
	private boolean mRbValue = false; // false :否， true :是
	/**
	 * Assigned only when the balance query succeeds. The Next handler compares against its
	 * available balance and attaches it to the request through setPb.
	 */
	private PalmAccountBalance payer;
	
	public B2_inputMoneyforMySelfAct() {
		super(1);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.b2_input_money_for_myself);
		
		// initData must run first, because initView reads the payee phone from mTransferHttpParams
		// straight away.
		initData();
		
		initView();
	}
	//初始化数据
	private void initData() {
		Intent intent = getIntent();
		// The extra key must match the key used by the screen that started this activity, and the
		// key onClick uses when passing the request on.
		mTransferHttpParams = (TransferHttpRequest) intent.getSerializableExtra("转账时，发往服务器的参数集");
	}
	//初始化控件
	private void initView() {
		ClickListener listener = new ClickListener();
		
		mPayerAccount = (TextView) findViewById(R.id.b2_input_money_for_myself_payer_account);
		mPayerCurrey = (TextView) findViewById(R.id.b2_input_money_for_myself_payer_currey);
		mPayerBalance = (TextView) findViewById(R.id.b2_input_money_for_myself_payer_available_balance);
		
		mPayeeUsername = (TextView) findViewById(R.id.b2_input_money_for_myself_payee_name);
		mPayeeAccount = (TextView) findViewById(R.id.b2_input_money_for_myself_payee_account);
		
		mTransferMoneyEt = (EditText) findViewById(R.id.b2_input_money_for_myself_payer_money);
		mInputEt = (EditText) findViewById(R.id.b2_input_money_for_myself_payee_input);
		
		mPhoneEt = (EditText) findViewById(R.id. b2_input_money_for_myself_payee_phone);
		mPhoneEt.setText(mTransferHttpParams.getInMoneyPeople().getPhone());
		mGroup = (RadioGroup) findViewById(R.id.b2_input_money_for_myself_payee_sms);
		
		
		mInputEt.addTextChangedListener(new TextWatcherListener(getApplicationContext()));
		
		_setContentTitle("转账汇款");
		
		findViewById(R.id.b2_input_money_for_myself_next_btn).setOnClickListener(listener);
		mGroup.setOnCheckedChangeListener(listener);
		
		// Hides the soft keyboard on entry, using the phone field's window token.
		InputMethodManager imm = (InputMethodManager) mPhoneEt.getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(mPhoneEt.getWindowToken(), 0);
		
		// The query starts last, so its result can fill the views bound above.
		QueryBalanceTask task = new QueryBalanceTask();
		task.doExecute();
	}

	private final class ClickListener implements android.view.View.OnClickListener, android.widget.RadioGroup.OnCheckedChangeListener {
		public void onClick(View v) {
			String moneyStr =  mTransferMoneyEt.getText().toString().trim();
			String mPhone = mPhoneEt.getText().toString().trim();
			String inPut = mInputEt.getText().toString().trim();
			
			// With SMS notice on, the trimmed phone must be exactly 11 characters. For example, a
			// 10-digit entry shows a toast and the click stops.
			if(mRbValue){
				if(mPhone.length() != 11){
					GlbsToast.toastFromUiThread("请输入11位手机号码");
					return ;
				}
				mTransferHttpParams.getInMoneyPeople().setPhone(mPhone);
			}
			// A true result from setNumLength means the amount was rejected, and nothing further
			// happens.
			if(ActUtil.setNumLength(moneyStr, "请输入有效金额")){
				return ;
			}
			double money = Double.valueOf(moneyStr);
			// Example: with available balance "100.00" and amount "150", 100.0 < 150.0, so a toast
			// is shown and the transfer does not proceed. An amount equal to the balance passes.
			if(Double.valueOf(payer.getAvailable_balance()) < money){
				GlbsToast.toastFromUiThread("你账户上的余额不足");
				return ;
			}
			// The phone is stored whether or not SMS notice is on, overwriting the value set in
			// the check above.
			mTransferHttpParams.setPayee_phone(mPhone);
			InMoneyPeople inMoneyPeople = mTransferHttpParams.getInMoneyPeople();
			inMoneyPeople.setPhone(mPhone);
			mTransferHttpParams.setInMoneyPeople(inMoneyPeople);
			mTransferHttpParams.setResume(inPut);
			mTransferHttpParams.setIs_sms_notice(mRbValue);
			// The amount is kept as the trimmed text the user typed, not reformatted.
			mTransferHttpParams.setMoney(moneyStr);
			
			mTransferHttpParams.setPb(payer);
			
			// Reusing the incoming intent carries its existing extras to the password screen,
			// along with the updated request under the same key.
			Intent intent = getIntent();
			intent.setClass(GLOBAL_CONTEXT, B2_inputPasswordforMyselfAct.class);
			intent.putExtra("转账时，发往服务器的参数集", mTransferHttpParams);
			startActivity(intent);
		}

		public void onCheckedChanged(RadioGroup group, int checkedId) {
			// checkedId is replaced by the group's current selection. The choice is read from the
			// button's hint: "否" gives false, and any other hint gives true.
			checkedId = group.getCheckedRadioButtonId();
			RadioButton rb = (RadioButton)findViewById(checkedId);
			String value = rb.getHint().toString().trim();
			if ("否".equals(value)) {
				mRbValue = false;
			} else {
				mRbValue = true;
			}
		}
		
	}
	
	private final class QueryBalanceTask extends GlbsTask<Void, String, Integer> {
		/**
		 * Made non-cancelable in the constructor, shown before the request and dismissed as soon
		 * as the result comes back.
		 */
		final Dialog progressDialog = progress.getProgressDialog(GLOBAL_CONTEXT, "数据努力加载中");
		/**
		 * The raw response is kept so the failure branch can pull an error message out of it.
		 */
		private String json;
		
		public QueryBalanceTask(){
			super(B2_inputMoneyforMySelfAct.this, TASK_TYPE_HTTP_JSON);
			progressDialog.setCancelable(false);
		}
		
		protected void onPreExecute() {
			progressDialog.show();
		}
		
		protected Integer doBackground(Void... params) {
			String url = Constantparams.url_api;// 网络请求地址
	    	String method = Constantparams.method_account_getAccountInfo;// method 名称
	    	// 发往服务器的参数， 由于每个请求都不同，就 自己在这定义
	    	TransferHttpRequest request = mTransferHttpParams;
	    	
	    	HashMap<String, String> httpParams = new HashMap<String, String>();
	        // The request carries the session id saved in shared preferences, the payer account
	        // from the request and a fixed deposit_type. sign receives the method name and the map
	        // before the call.
	        String sessionid = SharedPreferencesUtil.getData(getApplicationContext(), "sessionid");
	    	httpParams.put("sessionid", sessionid);
	    	httpParams.put("account", request.getPayer_account());
	    	httpParams.put("deposit_type", "01");
	    	ZYSignatureUtil.sign(method, httpParams);
			
	    	json = getJsonFromServer(url, httpParams);
	    	
	    	Integer result = null;
	    	// Each of the three caught exceptions maps to 400. On success, the first entry of the
	    	// returned list becomes payer and 200 is returned.
	    	try{
	    		List<PalmAccountBalance> list = ZYJsonUtil.parseBalanceQueryJson(json, B2_inputMoneyforMySelfAct.this);
	    		payer = list.get(0);
	    		result = 200;
	    	} catch(GlbsHttpRequestFailureException e){
	    		result = 400;
	    	} catch (GlbsServerReturnCodeFaitureError e) {
				result = 400;
			}catch (GlbsServerReturnJsonError e) {
				result = 400;
			}
	    	
			return result;
		}
		
		protected void onPostExecute(Integer result) {
			progressDialog.dismiss();
			
			// On 200, both account numbers are passed through getSplitCard, and the currency and
			// formatted balance are shown. On 400, the message parsed from json goes to
			// setErrorAct with true.
			switch(result){
			case 200:
				String account = ZYActUtil.getSplitCard(mTransferHttpParams.getPayer_account());
				String account2 = ZYActUtil.getSplitCard(mTransferHttpParams.getInMoneyPeople().getPayee_account());
				mPayerAccount.setText(account);
				mPayerCurrey.setText(payer.getCurrency() + "");
				mPayerBalance.setText(ZYActUtil.format(payer.getAvailable_balance()) + "");
				mPayeeUsername.setText(mTransferHttpParams.getInMoneyPeople().getUsername() + "");
				mPayeeAccount.setText(account2);
				break;
			case 400:
				JsonMessage jsonMassage = ZYJsonUtil.logJson(json);
	    		ZYActUtil.setErrorAct(B2_inputMoneyforMySelfAct.this, jsonMassage, true);
			}
		}
		
	};

}

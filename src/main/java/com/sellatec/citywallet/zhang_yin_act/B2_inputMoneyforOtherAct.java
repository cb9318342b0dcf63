/*
 * Collects the amount, memo, priority and optional SMS phone for a transfer to another person,
 * building on a TransferHttpRequest passed in by the previous screen. After the request is read
 * from the intent and the views are bound, a background task queries the payer account. It keeps
 * the first returned balance in payer and shows both parties' details, including the payee branch
 * name. The two priority views toggle the request's priority and their highlight colours. The Next
 * button runs chutButton, which validates the phone and amount against payer, fills the request
 * and forwards it to B2_inputPasswordforOtherAct.
 */
package com.sellatec.citywallet.zhang_yin_act;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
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
 * 功能：转账到他人， 输入金额
 * InMoneyPeople : TransferHttpRequest类的一个变量
 */
public final class B2_inputMoneyforOtherAct extends AppFrameAct {
	private TextView mPayerAccount, mPayerCurrey, mPayerBalance,mBranceName, mPayeeUsername, mPayeeAccount,mPuTong,mJiaJi;
	private EditText mTransferMoneyEt, mInputEt, mPhoneEt;

	private TransferHttpRequest mTransferHttpParams; //转账时，发往服务器的参数集
	private RadioGroup mGroup;// 是否接收短信提示
	/**
	 * Stays false until the radio group reports a selection, so by default no SMS phone check is
	 * made.
	 */
	private boolean mRbValue = false; // false :否， true :是
	/**
	 * Written only by a successful balance query, and read by chutButton for the balance check and
	 * setPb.
	 */
	private PalmAccountBalance payer;
	
	public B2_inputMoneyforOtherAct() {
		super(1);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.b2_input_money_for_other);
		
		// initData must come first, since initView dereferences mTransferHttpParams to prefill the
		// phone.
		initData();
		initView();
	}

	//初始化数据
	private void initData() {
		
		Intent intent = getIntent();
		mTransferHttpParams = (TransferHttpRequest) intent.getSerializableExtra("转账时，发往服务器的参数集");
		
	}
	
	//初始化控件
	private void initView() {
		ClickListener listener = new ClickListener();
		
		mPayerAccount = (TextView) findViewById(R.id.b2_input_money_for_other_payer_account);
		mPayerCurrey = (TextView) findViewById(R.id.b2_input_money_for_other_payer_currey);
		mPayerBalance = (TextView) findViewById(R.id.b2_input_money_for_other_payer_available_balance);
		
		mPayeeUsername = (TextView) findViewById(R.id.b2_input_money_for_other_payee_name);
		mBranceName = (TextView) findViewById(R.id.b2_input_money_for_other_payee_open_branch_name);
		mPayeeAccount = (TextView) findViewById(R.id.b2_input_money_for_other_payee_account);
		
		mPuTong = (TextView) findViewById(R.id.b2_input_money_for_other_pu_tong);
		// At start, the pu_tong view is drawn in the highlight colour and jia_ji in black. No
		// priority is written here, so the request keeps the priority it arrived with until one of
		// them is tapped.
		mPuTong.setTextColor(Color.argb(255, 255, 115, 1));
		mJiaJi = (TextView) findViewById(R.id.b2_input_money_for_other_jia_ji);
		mJiaJi.setTextColor(Color.argb(255, 0, 0, 0));
		
		mTransferMoneyEt = (EditText) findViewById(R.id.b2_input_money_for_other_payer_money);
		mInputEt = (EditText) findViewById(R.id.b2_input_money_for_other_payee_input);
		mPhoneEt = (EditText) findViewById(R.id. b2_input_money_for_other_payee_phone);
		
		mGroup = (RadioGroup) findViewById(R.id.b2_input_money_for_other_payee_sms);
		mPhoneEt.setText(mTransferHttpParams.getInMoneyPeople().getPhone());
		mInputEt.addTextChangedListener(new TextWatcherListener(getApplicationContext()));
		
		_setContentTitle("转账汇款");//修改标题
		
		findViewById(R.id.b2_input_money_for_other_next_btn).setOnClickListener(listener);//下一步，按钮
		mPuTong.setOnClickListener(listener);
		mJiaJi.setOnClickListener(listener);
		
		mGroup.setOnCheckedChangeListener(listener);//是否接收短信，提示  false 不接收，true 接收
		
		// Closes the soft keyboard on entry, using the phone field's window token.
		InputMethodManager imm = (InputMethodManager) mPhoneEt.getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(mPhoneEt.getWindowToken(), 0);
		
		// Started after every view is bound, because onPostExecute writes into them.
		QueryBalanceTask task = new QueryBalanceTask();
		task.doExecute();
	}

	/**
	 * 转账到他人，输入金额，注册控件的监听事件
	 */
	private final class ClickListener implements android.view.View.OnClickListener, android.widget.RadioGroup.OnCheckedChangeListener {
		
		//下一步按钮，以及普通、加急的监听事件
		public void onClick(View v) {
			// The Next button goes to chutButton. Each priority view highlights itself in orange,
			// turns the other black, and stores "0" for pu_tong or "1" for jia_ji on the request.
			switch(v.getId()){
			case R.id.b2_input_money_for_other_next_btn:
				chutButton();
				break;
			case R.id.b2_input_money_for_other_pu_tong:
				mPuTong.setTextColor(Color.rgb(255, 115, 1));
				mJiaJi.setTextColor(Color.rgb(0, 0, 0));
				mTransferHttpParams.setPriority("0");
				break;
			case R.id.b2_input_money_for_other_jia_ji:
				mJiaJi.setTextColor(Color.rgb(255, 115, 1));
				mPuTong.setTextColor(Color.rgb(0, 0, 0));
				mTransferHttpParams.setPriority("1");
				break;
			}
			
		}
		//短信提示RadioGroup监听事件
		public void onCheckedChanged(RadioGroup group, int checkedId) {
			// The group's current selection replaces checkedId. A hint of "否" turns SMS notice
			// off, and any other hint turns it on.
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
	/**
	 * Validates the inputs, copies them into mTransferHttpParams and opens the password screen.
	 * Any failed check shows a toast and returns without changing the later fields.
	 */
	private void chutButton(){
		String moneyStr =  mTransferMoneyEt.getText().toString().trim();
		String mPhone = mPhoneEt.getText().toString().trim();
		String inPut = mInputEt.getText().toString().trim();
		if(mRbValue){
			// The length is measured on the untrimmed text. For example, eleven digits plus a
			// trailing space count as 12 and are rejected, although mPhone itself is trimmed.
			if(mPhoneEt.getText().length() != 11){
				GlbsToast.toastFromUiThread("请输入11位电话号码");
				return ;
			}
			mTransferHttpParams.getInMoneyPeople().setPhone(mPhone);
		}
		// A true return means the amount text was rejected, so processing stops here.
		if(ActUtil.setNumLength(moneyStr, "请输入有效金额")){
			return ;
		}
		double money = Double.valueOf(moneyStr);
		// Example: balance "80.50" against amount 100 gives 80.5 < 100.0, so the user is told the
		// balance is too low. Equal amounts go through.
		if(Double.valueOf(payer.getAvailable_balance()) < money){
			GlbsToast.toastFromUiThread("你账户上的余额不足");
			return ;
		}
		// The phone is saved both as payee_phone and on the payee record, even when SMS notice is
		// off.
		mTransferHttpParams.setPayee_phone(mPhone);
		InMoneyPeople inMoneyPeople = mTransferHttpParams.getInMoneyPeople();
		inMoneyPeople.setPhone(mPhone);
		mTransferHttpParams.setInMoneyPeople(inMoneyPeople);
		mTransferHttpParams.setResume(inPut);
		mTransferHttpParams.setIs_sms_notice(mRbValue);
		// The stored amount is whatever twoDecimal returns for the parsed double, not the raw
		// text.
		mTransferHttpParams.setMoney(ZYActUtil.twoDecimal(money));
		
		mTransferHttpParams.setPb(payer);
		
		// The incoming intent is reused, so earlier extras pass on to the password screen together
		// with the updated request.
		Intent intent = getIntent();
		intent.setClass(GLOBAL_CONTEXT, B2_inputPasswordforOtherAct.class);
		intent.putExtra("转账时，发往服务器的参数集", mTransferHttpParams);
		startActivity(intent);
	}
	/*银行账号查询*/
	private final class QueryBalanceTask extends GlbsTask<Void, String, Integer> {
		/**
		 * Non-cancelable dialog, shown in onPreExecute and dismissed first thing in onPostExecute.
		 */
		final Dialog progressDialog = progress.getProgressDialog(GLOBAL_CONTEXT, "数据努力加载中");
		/**
		 * The raw response is kept so the 400 branch can log it and extract an error message.
		 */
		private String json;
		
		public QueryBalanceTask(){
			super(B2_inputMoneyforOtherAct.this, TASK_TYPE_HTTP_JSON);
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
	        // The request map holds the stored session id, the payer account and a fixed
	        // deposit_type, and is signed with the method name before it is sent.
	        String sessionid = SharedPreferencesUtil.getData(getApplicationContext(), "sessionid");
	    	httpParams.put("sessionid", sessionid);
	    	httpParams.put("account", request.getPayer_account());
	    	httpParams.put("deposit_type", "01");
	    	ZYSignatureUtil.sign(method, httpParams);
			
	    	json = getJsonFromServer(url, httpParams);
	    	
	    	Integer result = null;
	    	// Any of the three caught exceptions yields 400. Otherwise the first balance in the
	    	// list is kept as payer and 200 is returned.
	    	try{
	    		List<PalmAccountBalance> list = ZYJsonUtil.parseBalanceQueryJson(json, B2_inputMoneyforOtherAct.this);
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
			
			// On 200, the accounts are shown through getSplitCard, together with currency,
			// formatted balance, payee name and branch name. On 400, the parsed JSON message is
			// handed to setErrorAct with true.
			switch(result){
			case 200:
				String account = ZYActUtil.getSplitCard(mTransferHttpParams.getPayer_account());
				String account2 = ZYActUtil.getSplitCard(mTransferHttpParams.getInMoneyPeople().getPayee_account());
				mPayerAccount.setText(account);
				mPayerCurrey.setText(payer.getCurrency() + "");
				mPayerBalance.setText(ZYActUtil.format(payer.getAvailable_balance()) + "");
				mPayeeUsername.setText(mTransferHttpParams.getInMoneyPeople().getUsername() + "");
				mBranceName.setText(mTransferHttpParams.getInMoneyPeople().getBranch_name() + "");
				mPayeeAccount.setText(account2);
				break;
			case 400:
				JsonMessage jsonMassage = ZYJsonUtil.logJson(json);
	    		ZYActUtil.setErrorAct(B2_inputMoneyforOtherAct.this, jsonMassage, true);
			}
		}
		
	};

}

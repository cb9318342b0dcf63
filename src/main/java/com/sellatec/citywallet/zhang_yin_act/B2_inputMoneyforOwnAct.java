/*
 * Lets the user enter an amount to move between accounts. A transfer request is read from the
 * launching Intent, and a background task fetches the payer's account record. When the request is
 * flagged as a transfer to oneself, it also fetches the payee's record, then shows account
 * numbers, currencies and balances. The task stores its results in the payer and payee fields that
 * the click handler reads. On the next button, the amount is checked against the payer's available
 * balance, written into the request with payer and payee currency, and forwarded through the
 * launching Intent to the password screen.
 */
package com.sellatec.citywallet.zhang_yin_act;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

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
import com.sellatec.citywallet.util.ZYActUtil;
import com.sellatec.citywallet.util.ZYJsonUtil;
import com.sellatec.citywallet.util.ZYSignatureUtil;

import java.util.HashMap;
import java.util.List;

/**
 * 
 * 给自己转帐
 */
public final class B2_inputMoneyforOwnAct extends AppFrameAct{

	/** 向服务器传送的参数集 **/
	private TransferHttpRequest mTransferHttpParams;
	/** 转帐详情-付款人帐号/币种/金额 **/
	private TextView mPayerAccount,mPayerCurrey,mPayerBalance;
	/** 转帐详情-收款人帐号/币种/金额 **/
	private TextView mPayeeAccount,mPayeeCurrey,mPayeeBalance;
	/** 转帐金额 **/
	private EditText mTransferMoneyEt;
	/** 付款人信息 **/
	private PalmAccountBalance payer;
	/** 收款人信息 **/
	private PalmAccountBalance payee;

	public B2_inputMoneyforOwnAct() {
		super(1);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.b2_input_money_for_own);
		// initData must run first: initView starts the balance query, which reads the request
		// object set there.
		initData();
		initView();
	}

	/**
	 * Reads the request under the same Chinese key that is reused when forwarding it, so both key
	 * strings must match exactly.
	 */
	private void initData() {
		//转帐时，发往服务器的参数集
		mTransferHttpParams = (TransferHttpRequest) getIntent().getSerializableExtra("转账时，发往服务器的参数集");
	}

	private void initView() {
		mPayerAccount = (TextView) findViewById(R.id.b2_input_money_for_own_payer_account);
		mPayerCurrey = (TextView) findViewById(R.id.b2_input_money_for_own_payer_currey);
		mPayerBalance = (TextView) findViewById(R.id.b2_input_money_for_own_payer_available_balance);
		mPayeeAccount = (TextView) findViewById(R.id.b2_input_money_for_own_payee_account);
		mPayeeCurrey = (TextView) findViewById(R.id.b2_input_money_for_own_payee_currey);
		mPayeeBalance = (TextView) findViewById(R.id.b2_input_money_for_own_payee_available_balance);
		mTransferMoneyEt = (EditText) findViewById(R.id.b2_input_money_for_own_payer_money);
		
		ClickListener clickListener = new ClickListener();
		_setContentTitle("转账汇款");
		findViewById(R.id.b2_input_money_for_own_next_btn).setOnClickListener(clickListener);
		
		//隐藏键盘
		InputMethodManager imm = (InputMethodManager) mTransferMoneyEt.getContext().getSystemService(
		      Context.INPUT_METHOD_SERVICE);
		// Hides the soft keyboard using the amount field's window token, so the screen opens
		// without it covering the account details.
		imm.hideSoftInputFromWindow(mTransferMoneyEt.getWindowToken(), 0);
		
		//查询付款/收款账户的可用余额
		new QueryBalanceTask().doExecute();
	}

	private final class ClickListener implements View.OnClickListener{
		@Override
		public void onClick(View v) {
			String moneyStr = mTransferMoneyEt.getText().toString();
			// When this check returns true the input is not accepted as an amount and the click
			// stops here.
			if (ActUtil.setNumLength(moneyStr, "请输入有效金额"))return;
			
			double money = Double.valueOf(moneyStr);
			// Strict comparison: with an available balance of 100.00, an amount of 100 fails
			// because 100 > 100 is false, and the shortfall toast is shown.
			if(Double.valueOf(payer.getAvailable_balance())>money){
				//1.设置转账参数集
				mTransferHttpParams.setMoney(moneyStr);
				mTransferHttpParams.setPb(payer);
				mTransferHttpParams.setPayer_currency(payer.getCurrency());
				// payee stays null when the query skipped it (not a transfer to oneself) or the
				// payee lookup returned an empty list, and then the payee currency is sent as
				// null.
				mTransferHttpParams.setPayee_currency(payee == null ? null : payee.getCurrency());
				//2.打开密码输入Act
				Intent intent = getIntent();
				intent.setClass(GLOBAL_CONTEXT,B2_inputPasswordforOwnAct.class);
				intent.putExtra("转账时，发往服务器的参数集", mTransferHttpParams);
				startActivity(intent);
				
			}else{
				GlbsToast.toastFromUiThread("你账户上的余额不足");
			}
		}
	}

	/** 查询-付款/收款的账户信息 **/
	private final class QueryBalanceTask extends GlbsTask<Void, String, Integer>{
		/**
		 * Holds the latest raw response, assigned before parsing so onPostExecute can log it on
		 * failure; after a self-transfer lookup it holds the payee response.
		 */
		private String json;
		final Dialog progressDialog = progress.getProgressDialog(GLOBAL_CONTEXT, "数据努力加载中");
		public QueryBalanceTask(){
			super(B2_inputMoneyforOwnAct.this, TASK_TYPE_HTTP_JSON);
			// The dialog cannot be cancelled by the user and stays up until onPostExecute
			// dismisses it.
			progressDialog.setCancelable(false);
		}
		
		@Override
		protected void onPreExecute() {
			progressDialog.show();
		}
		
		@Override
		protected Integer doBackground(Void... params) {
			TransferHttpRequest transferParams = mTransferHttpParams;
			
			String url_api = Constantparams.url_api;
			String method_account_getAccountInfo = Constantparams.method_account_getAccountInfo;
			
			HashMap<String, String> paramMap = new HashMap<String, String>();
			String sessionid = SharedPreferencesUtil.getData(getApplicationContext(), "sessionid");
			paramMap.put("sessionid",sessionid);
			paramMap.put("account", transferParams.getPayer_account());
			// Both lookups use deposit type 01, and signing happens only after every parameter is
			// in the map.
			paramMap.put("deposit_type", "01");
			ZYSignatureUtil.sign(method_account_getAccountInfo, paramMap);
			
			Integer code;
			json = getJsonFromServer(url_api, paramMap);
			try {
				List<PalmAccountBalance> list = ZYJsonUtil.parseBalanceQueryJson(json,B2_inputMoneyforOwnAct.this);
				//付款人信息
				payer = list.get(0);
					
				//收款人信息,仅给自己转帐时需要查询
				if(mTransferHttpParams.isMyselfTransfer()){
					// The map is cleared and rebuilt so no payer entries remain when the payee
					// lookup is signed again.
					paramMap.clear();
					paramMap.put("sessionid",sessionid);
					paramMap.put("account", transferParams.getPayee_account());
					paramMap.put("deposit_type", "01");
					ZYSignatureUtil.sign(method_account_getAccountInfo, paramMap);
				
					json = getJsonFromServer(url_api, paramMap);
					list = ZYJsonUtil.parseBalanceQueryJson(json,B2_inputMoneyforOwnAct.this);
					if(list.size()>0){
						payee = list.get(0);
					}
				}
				// 200 and 400 are local result codes read by onPostExecute, not statuses taken
				// from the response.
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
			case 200:
				
				//付款人信息
				mPayerAccount.setText(ZYActUtil.getSplitCard(mTransferHttpParams.getPayer_account()));
				mPayerCurrey.setText(payer.getCurrency());
				mPayerBalance.setText(ZYActUtil.format(payer.getAvailable_balance())+"");
				
				//收款人信息
				mPayeeAccount.setText(ZYActUtil.getSplitCard(mTransferHttpParams.getPayee_account()));
				// Without a payee record only the payee account number is shown; currency and
				// balance keep their layout defaults.
				if(payee != null){
					mPayeeCurrey.setText(payee.getCurrency());
					mPayeeBalance.setText(ZYActUtil.format(payee.getAvailable_balance())+"");
				}
				break;
			case 400:
				// Builds the error message from the last stored response and hands it to the
				// shared error handler.
				JsonMessage jsonMessage = ZYJsonUtil.logJson(json);
				ZYActUtil.setErrorAct(B2_inputMoneyforOwnAct.this, jsonMessage,true);
				break;
			default:
				break;
			}
		}
	}
}

/*
 * Lets the user pick a period and enter an amount to move from the account passed in by intent.
 * The amount is checked against the available balance fetched from the server. onCreate starts
 * JsonTask, which queries the account; on success with a non-empty list, it keeps the first entry
 * in cardInfo and fills the text views. submitInfo checks the amount against a 50000 minimum and
 * against cardInfo's balance, then fills balance and opens B3_huo2ZLZFPSWAct. The spinner listener
 * keeps mPeriod in step with the selection.
 */
package com.sellatec.citywallet.zhang_yin_act;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.sellatec.citywallet.R;
import com.sellatec.citywallet.act.core.GlbsHttpRequestFailureException;
import com.sellatec.citywallet.act.core.GlbsServerReturnCodeFaitureError;
import com.sellatec.citywallet.act.core.GlbsServerReturnJsonError;
import com.sellatec.citywallet.act.core.GlbsTask;
import com.sellatec.citywallet.act.core.GlbsToast;
import com.sellatec.citywallet.bean.JsonMessage;
import com.sellatec.citywallet.bean.PalmAccountBalance;
import com.sellatec.citywallet.list.progress;
import com.sellatec.citywallet.util.ActUtil;
import com.sellatec.citywallet.util.Constantparams;
import com.sellatec.citywallet.util.SharedPreferencesUtil;
import com.sellatec.citywallet.util.ZYActUtil;
import com.sellatec.citywallet.util.ZYJsonUtil;
import com.sellatec.citywallet.util.ZYSignatureUtil;

import java.util.HashMap;
import java.util.List;

public final class B3_huo2ZLZFDetailAct extends AppFrameAct{
	
	/**
	 * Null until JsonTask returns at least one entry. submitInfo treats null as insufficient
	 * balance.
	 */
	private PalmAccountBalance cardInfo;
	private TextView mAccountTv;
	private TextView mCurrencyTv;
	private TextView mBalanceTv;
	private TextView mTypeTv;
	private EditText num_todeal;
	
	private String[] mPeriods;
	/**
	 * Starts as the first entry of spinner_tzck and is replaced on each spinner selection.
	 */
	private String mPeriod;
	private Spinner mSpinner;
	private ArrayAdapter<String> adapter;
	private PalmAccountBalance balance;
	/**
	 * Held by the activity but assigned in JsonTask's constructor.
	 */
	private Dialog progressDialog;
	public B3_huo2ZLZFDetailAct() {
		super(1);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.zlzf_palm_card_inner_account_info);
		
		initData();
		initView();
		// Started after initView because onPostExecute writes to the views found there.
		new JsonTask().doExecute();
	}
	
	private void initData(){
		Intent intent = getIntent();
		 balance = (PalmAccountBalance)intent.getSerializableExtra("PalmAccountBalance");
		mPeriods = this.getResources().getStringArray(R.array.spinner_tzck);
		mPeriod = mPeriods[0];
	}

	/**
	 * 初始化页面空间
	 */
	private void initView(){
		ClickListener l = new ClickListener();
		_setContentTitle(balance.getTransfar());
		mAccountTv = (TextView)findViewById(R.id.account_tv);
		mCurrencyTv = (TextView)findViewById(R.id.currency_tv);
		mBalanceTv = (TextView)findViewById(R.id.balance_tv);
		mTypeTv = (TextView)findViewById(R.id.type_tv);
		num_todeal=(EditText)findViewById(R.id.num_todeal);
		findViewById(R.id.palm_card_inner_account_info_next_btn).setOnClickListener(l);
		mSpinner = (Spinner)findViewById(R.id.palm_card_inner_account_info_period);
		mSpinner.setOnItemSelectedListener(l);
		adapter = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item,mPeriods);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		mSpinner.setAdapter(adapter);
	}
	//提交信息
	public void submitInfo(){
		String money_text = num_todeal.getText().toString().trim();
		
		// Continues only when ActUtil.setNumLength returns false for the trimmed text.
		if(!ActUtil.setNumLength(money_text, "请输入有效金额")){
			
			double money = Double.valueOf(money_text);
			
			// Example: 49999.99 is rejected here. 60000 against an available balance of 55000.00
			// fails the next check. 52000 against 55000.00 goes on.
			if(money < 50000){
				GlbsToast.toastFromUiThread("转存金额不能小于50000元");	
			}else if(cardInfo == null || money > Double.valueOf(cardInfo.getAvailable_balance())){
				GlbsToast.toastFromUiThread("可用余额不足");	
			}else{
				// Reuses the incoming intent, so its extras reach the password screen, with the
				// balance extra replaced.
				Intent intent = getIntent();
				intent.setClass(GLOBAL_CONTEXT, B3_huo2ZLZFPSWAct.class);
				balance.setCurrency(cardInfo.getCurrency());
				balance.setPeriod(mPeriod);
				balance.setDeposit_type("增利账户");
				// The amount is stored through ZYActUtil.twoDecimal. The currency and available
				// balance come from cardInfo, not from the incoming object.
				balance.setZhuanChun(ZYActUtil.twoDecimal(money));
				balance.setAvailable_balance(cardInfo.getAvailable_balance());
				intent.putExtra("PalmAccountBalance",balance);
				startActivity(intent);
			}
		}
	}
	
	private final class ClickListener implements View.OnClickListener,AdapterView.OnItemSelectedListener{
		@Override
		public void onClick(View v) {
			switch(v.getId()){
			case R.id.palm_card_inner_account_info_next_btn:
				submitInfo();				
				break;
			}
		}

		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
			// position indexes the same array the adapter was built from.
			mPeriod = mPeriods[position];
		}

		@Override
		public void onNothingSelected(AdapterView<?> parent) {	}
	}
	
	/**
	 * 获取账户余额
	 * 
	 *
	 */
	private final class JsonTask extends GlbsTask<String, Void, Integer>{
		private String json;
		List<PalmAccountBalance> cardInfoList;
		public JsonTask() {
			super(B3_huo2ZLZFDetailAct.this, TASK_TYPE_HTTP_JSON);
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
			String method = Constantparams.method_account_getAccountInfo;
			HashMap<String, String> paramMap = new HashMap<String, String>();
			String sessionid = SharedPreferencesUtil.getData(getApplicationContext(), "sessionid");
			paramMap.put("sessionid", sessionid);
			paramMap.put("account", balance.getAccount_number()+"");
			// Queries the account passed in, with deposit_type "01".
			paramMap.put("deposit_type", "01");
			ZYSignatureUtil.sign(method, paramMap);
			json = this.getJsonFromServer(url, paramMap);
			
			try {
				cardInfoList = ZYJsonUtil.parseBalanceQueryJson(json,B3_huo2ZLZFDetailAct.this);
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
				// An empty list leaves cardInfo null and the views unfilled, so submitInfo then
				// reports insufficient balance.
				if(cardInfoList.size() > 0){
					cardInfo = cardInfoList.get(0);
					
					String account = ZYActUtil.getSplitCard(balance.getAccount_number());
					mAccountTv.setText(account);
					mCurrencyTv.setText(cardInfo.getCurrency());
					mBalanceTv.setText(ZYActUtil.format(cardInfo.getAvailable_balance())+"");
					mTypeTv.setText("增利账户");
				} 
				break;
				
			case 400:
				JsonMessage jsonMessage = ZYJsonUtil.logJson(json);
				ZYActUtil.setErrorAct(B3_huo2ZLZFDetailAct.this, jsonMessage,true);
				break;
			}
		}

	}
}

/*
 * Runs the password-confirmation step of a transfer to another account. It reads the request built
 * by the previous screen from the intent and gives it a new transaction ID. It then asks the
 * server for the cross-bank fee so the summary views can be filled. When the user confirms, the
 * click listener encrypts the password and starts TransferTask, which records the request in a
 * locally stored transfer list and then sends it. After the reply, the local entry with that
 * transaction ID is removed on success, and the result screen opens, or on most failures.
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
import com.sellatec.citywallet.bean.CBTransferfee;
import com.sellatec.citywallet.bean.InitMessage;
import com.sellatec.citywallet.bean.JsonMessage;
import com.sellatec.citywallet.bean.TransferHttpRequest;
import com.sellatec.citywallet.bean.TransferHttpResponse;
import com.sellatec.citywallet.list.progress;
import com.sellatec.citywallet.util.ActUtil;
import com.sellatec.citywallet.util.CityJsonUtil;
import com.sellatec.citywallet.util.Constantparams;
import com.sellatec.citywallet.util.NumberKeyboardUtil;
import com.sellatec.citywallet.util.SharedPreferencesUtil;
import com.sellatec.citywallet.util.ZYActUtil;
import com.sellatec.citywallet.util.ZYSignatureUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public final class B2_inputPasswordforOtherAct extends AppFrameAct{

	/**
	 * Request handed in by the previous screen; the fee task, the click handler and the transfer
	 * task all write fields into it before it is passed on to the result screen.
	 */
	private TransferHttpRequest mParam;
	private EditText mPasswordEt;
	
	
	/**
	 * Set only when the fee reply parses; it supplies the intra_city flag and poundage shown, and
	 * is attached to mParam on confirm.
	 */
	private CBTransferfee cbTransferfee;/*跨行转账费用*/
	/**
	 * Holds the stored transfer list loaded by transferTask(); onPostExecute works on its own
	 * fresh copy instead.
	 */
	private List<TransferHttpRequest> requests=new ArrayList<TransferHttpRequest>();
	
	private TextView mIntra_city;
	private TextView mPayerAccount;
	private TextView mPayerMoney;
	private TextView mPoundage;
	private TextView mCurrey;
	private TextView mPayeeAccount;
	private TextView mPayeeUsername;
	private TextView mBranceName;
	private TextView mInPut;

	/**
	 * Points at the list reloaded in onPostExecute, which is edited there and saved back.
	 */
	private List<TransferHttpRequest> list=new ArrayList<TransferHttpRequest>();
	
	public B2_inputPasswordforOtherAct() {
		super(1);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.b2_input_password_for_other);
		
		initData();
		
		initView();
		
		// Runs once per creation; the summary views stay empty until its successful reply fills
		// them.
		new CBTransferfeeTask().doExecute();
	}

	
	private void initData() {
		// The same extra key is used when mParam is handed on to the result screen.
		mParam=(TransferHttpRequest) getIntent().getSerializableExtra("转账时，发往服务器的参数集");
		// A fresh ID per screen opening; the local transfer list is matched by this ID, so it must
		// be set before TransferTask runs.
		String transaction_id = ZYActUtil.getTransactionId();//交易ID
		mParam.setTransaction_id(transaction_id);
	}


	private void initView() {
		_setContentTitle("转账汇款");
		ClickListener clickListener = new ClickListener();
		Button btn = (Button) findViewById(R.id.b2_input_password_for_other_next_btn);/*下一步按钮*/
		btn.setOnClickListener(clickListener);
		
		
		mIntra_city=(TextView) findViewById(R.id.b2_input_password_for_other_intra_city);/*转账方式*/
		mPayerAccount=(TextView) findViewById(R.id.b2_input_password_for_other_payer_account);/*付款人账号*/
		mPayerMoney=(TextView) findViewById(R.id.b2_input_password_for_other_payer_money);/*付款人汇款金额*/
		mPoundage=(TextView) findViewById(R.id.b2_input_password_for_other_poundage);/*付款人手续费*/
		mCurrey=(TextView) findViewById(R.id.b2_input_password_for_other_payer_currey);/*付款人币种*/
		
		mPayeeAccount=(TextView) findViewById(R.id.b2_input_password_for_other_payee_account);/*收款人账号*/
		mPayeeUsername=(TextView) findViewById(R.id.b2_input_password_for_other_payee_name);/*收款人姓名*/
		mBranceName=(TextView) findViewById(R.id.b2_input_password_for_other_payee_open_branch_name);/*收款人开户行*/
		mInPut=(TextView) findViewById(R.id.b2_input_password_for_other_input);/*备注*/

		mPasswordEt = (EditText) findViewById(R.id.b2_input_password_for_other_password);/*输入交易密码*/
		// With the custom number keyboard enabled, the field is tied to a popup keypad and its
		// text is masked.
		if(NumberKeyboardUtil.ISOPENKEYBOARD){
			NumberKeyboardUtil.setPopupWindow( this, mPasswordEt,R.id.b2_input_password_for_other_payer_layout, true,btn);
			mPasswordEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
			}
		
	}
	private final class ClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			String password = mPasswordEt.getText().toString();
			// Proceeds only when ActUtil.setPasswordNull accepts the input; otherwise nothing is
			// sent.
			if (ActUtil.setPasswordNull(password)) {
				// 变成密文
				InitMessage initMessage=SharedPreferencesUtil.getInitMessage(getApplicationContext());
				// With an empty public key the password is not set on mParam here, so the request
				// keeps whatever password field it already had.
				if(!"".equals(initMessage.getJLBANK_PUBLIC_KEY()))
					mParam.setPassword( ZYActUtil.digesTransactionPSW(password, initMessage.getJLBANK_PUBLIC_KEY()) );
				
				mParam.setCbTransferfee(cbTransferfee);
				
				InputMethodManager imm= (InputMethodManager) mPasswordEt.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
				// 隐藏软键盘
				 imm.hideSoftInputFromWindow(mPasswordEt.getWindowToken(), 0);  
				new TransferTask().doExecute();
			}
		}
	}
	
	private final class TransferTask extends GlbsTask<Void, Void, Integer> {
		private String json;
		private TransferHttpResponse response;
		/**
		 * Created with the task and made non-cancelable, so the user cannot dismiss it while the
		 * request is in flight.
		 */
		final Dialog progressDialog = progress.getProgressDialog(GLOBAL_CONTEXT, "数据努力加载中");

		public TransferTask() {
			super(B2_inputPasswordforOtherAct.this, TASK_TYPE_HTTP_JSON);
			progressDialog.setCancelable(false);
		}

		@Override
		protected void onPreExecute() {
			progressDialog.show();
			// Records the request locally before the network call, so an entry with this
			// transaction ID exists even if no reply arrives.
			transferTask();
		}

		@Override
		protected Integer doBackground(Void... urls) {
			Integer resultCode;
			String url = Constantparams.url_api;
			
			String method = mParam.getMethod();
			// Starts from the request's own parameters and adds the session and routing values;
			// intra_city was copied from the fee reply.
			HashMap<String, String> paramMap = mParam.generateParamMap(getApplicationContext());
			String sessionid = SharedPreferencesUtil.getData(getApplicationContext(), "sessionid");
			paramMap.put("sessionid", sessionid);
			paramMap.put("intra_city", mParam.getIntra_city());
			paramMap.put("priority", mParam.getPriority());
			
			// Signing comes after every parameter is in the map.
			ZYSignatureUtil.sign(method, paramMap);
			
			json = getJsonFromServer(url, paramMap);
			// Any of the three server or parse errors collapses to 400; onPostExecute then reads
			// the message from the raw json.
			try {
				response = CityJsonUtil.parseTransferResponseJson(json);
				resultCode = 200;
			} catch (GlbsHttpRequestFailureException | GlbsServerReturnCodeFaitureError | GlbsServerReturnJsonError e) {
				resultCode = 400;
			}
			return resultCode;
		}

		@Override
		protected void onPostExecute(Integer result) {
			progressDialog.dismiss();
			JsonMessage jsonMessage = CityJsonUtil.logJson(json);
			List<TransferHttpRequest> requests = SharedPreferencesUtil.getTransferHttpRequest(getApplicationContext());
           //手机自带的转账记录
			int size = requests.size();
			// list and requests are the same object, so removing through list shrinks requests
			// too; looping from the last index keeps the unchecked indices valid. Example: with 3
			// entries and a match at index 1, i runs 2, 1, 0 and removing index 1 leaves index 0
			// in place.
			list = requests;
			switch (result) {
			case 200:
				for (int i = size - 1; i >= 0; i--) {
					// 如果本地转账记录里有本次交易的ID，那么就在转账记录里删除掉
					if (requests.get(i).getTransaction_id().equals(mParam.getTransaction_id())) {
						list.remove(i);
					}
				}
				SharedPreferencesUtil.addTransferHttpRequest(
						getApplicationContext(), list);
  				
				// Reuses the incoming intent, so its other extras go on to the result screen while
				// mParam, now holding the response, replaces the value under the same key.
				Intent intent=getIntent();
				intent.setClass(B2_inputPasswordforOtherAct.GLOBAL_CONTEXT, B2_showTransferResultAct.class);
				mParam.setResponse(response);
				intent.putExtra("转账时，发往服务器的参数集", mParam);
				startActivity(intent);
				
				break;
			case 400:
				// 撤销此交易,手机自带的转账记录
				for (int i = size - 1; i >= 0; i--) {
					// On failure the local entry is kept only when the server code equals 交易提示;
					// any other code removes it as a success does.
					if(requests.get(i).getTransaction_id().equals(mParam.getTransaction_id()))
				if(!jsonMessage.getCode().equals("交易提示"))
					list.remove(i);
			}
					SharedPreferencesUtil.addTransferHttpRequest(
							getApplicationContext(), list);
					
				ZYActUtil.setErrorAct(B2_inputPasswordforOtherAct.this, jsonMessage, false);
				// Stores the failure code under SESSION_CODE; onResume later passes the password
				// field to ActUtil.setSessionCode.
				SharedPreferencesUtil.addData(B2_inputPasswordforOtherAct.this, "SESSION_CODE", jsonMessage.getCode());
				
				break;
			}

		}

	}

	/*转账到对方账户时，计算手续费接口*/
	private final class CBTransferfeeTask extends GlbsTask<String, Void, Integer> {
		private String json;
		final Dialog progressDialog = progress.getProgressDialog(GLOBAL_CONTEXT, "数据努力加载中");

		public CBTransferfeeTask() {
			super(B2_inputPasswordforOtherAct.GLOBAL_CONTEXT, TASK_TYPE_HTTP_JSON);
			progressDialog.setCancelable(false);
		}

		@Override
		protected void onPreExecute() {
			progressDialog.show();
		}

		@Override
		protected Integer doBackground(String... urls) {
			Integer resultCode;
			String url = Constantparams.url_api;
			String method = Constantparams.method_account_crossBankTransferFee;
			HashMap<String, String> paramMap = new HashMap<String, String>();
			// The currency sent is the one returned by getPapers for the request's currency, while
			// the view shows the raw value.
			String currency=ZYActUtil.getPapers(getApplicationContext(), mParam.getPb().getCurrency(), "currency", false);
			String sessionid = SharedPreferencesUtil.getData(getApplicationContext(), "sessionid");
			paramMap.put("sessionid", sessionid);
			paramMap.put("currency",currency);
			paramMap.put("payer_account",mParam.getPayer_account());
			// money is sent in its string form.
			paramMap.put("money",mParam.getMoney()+"");
			paramMap.put("city_id",mParam.getInMoneyPeople().getCity_id());
			paramMap.put("priority",mParam.getPriority());
			
			ZYSignatureUtil.sign(method, paramMap);
			
			json = getJsonFromServer(url, paramMap);
			try {
				cbTransferfee = CityJsonUtil.parseCrossBankTransferFee(json);
				resultCode = 200;
			} catch (GlbsHttpRequestFailureException | GlbsServerReturnCodeFaitureError | GlbsServerReturnJsonError e) {
				resultCode = 400;
			}
			return resultCode;
		}

		@Override
		protected void onPostExecute(Integer result) {
			progressDialog.dismiss();
			switch (result) {
			case 200:
				String account=ZYActUtil.getSplitCard(mParam.getPayer_account());
				
				// An intra_city value of "1" shows the same-city label and any other value the
				// other-city label; the flag is then copied into mParam for the transfer request.
				if(cbTransferfee.getIntra_city().equals("1"))
					mIntra_city.setText("同城转账");
				else mIntra_city.setText("异地转账");
				mPayerAccount.setText(account);
				mPayerMoney.setText(ZYActUtil.format(mParam.getMoney())+"");
				mPoundage.setText(cbTransferfee.getPoundage()+"");
				mCurrey.setText(mParam.getPb().getCurrency());
				
				mPayeeAccount.setText(mParam.getInMoneyPeople().getPayee_account()+"");
				mPayeeUsername.setText(mParam.getInMoneyPeople().getUsername()+"");
				mBranceName.setText(mParam.getInMoneyPeople().getBranch_name()+"");
				mInPut.setText(mParam.getResume());
				mParam.setIntra_city(cbTransferfee.getIntra_city());
				break;
			case 400:
				JsonMessage jsonMessage = CityJsonUtil.logJson(json);	
				// The error screen is opened with true here, but with false after a failed
				// transfer.
				ZYActUtil.setErrorAct(B2_inputPasswordforOtherAct.this, jsonMessage, true);
				break;
			}
		}
	}
	
	/**
	 * Appends mParam to the stored transfer list with the current time unless an entry with the
	 * same transaction ID is already there, then writes the list back. Repeated confirmations on
	 * one screen therefore keep a single entry, since the ID is set once in initData.
	 */
	private void transferTask() {
		// 从手机本地获取取所有的转账时的内容列表
		requests = SharedPreferencesUtil.getTransferHttpRequest(getApplicationContext());
		boolean booleanSame = true;// 判断在转账列表里的交易ID是否相同
		for (TransferHttpRequest request : requests) {
			if (request.getTransaction_id().equals(mParam.getTransaction_id()))
				booleanSame = false;
		}
		if (booleanSame) {
			// 获取当前系统时间
			SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			String date = formatter.format(new Date());
			mParam.setTime(date);
			requests.add(mParam);
		}
		// 再次存入本地
		SharedPreferencesUtil.addTransferHttpRequest(getApplicationContext(),requests);
	}
	
	@Override
	protected void onResume() {
		super.onResume();

		// Runs on each resume, including the first, after initView has bound mPasswordEt.
		ActUtil.setSessionCode(B2_inputPasswordforOtherAct.this, mPasswordEt);
		
	}
}

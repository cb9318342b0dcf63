/*
 * Shows the confirmation screen for a real-time transfer to an account at another bank, and
 * submits it once the user gives a payment password and an SMS code. onCreate takes the prepared
 * request from the intent, gives it a new transaction id, clears any stored SMS identifier and
 * starts CBTransferfeeTask, which loads the fee and fills the screen. The code button runs
 * GetCodeTask, which stores transfer_uuid in shared preferences. The next button checks input and
 * runs TransferTask. TransferTask caches the request before sending it, then removes it from the
 * cache or keeps it depending on the server result.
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
import com.ih.cbswallet.act.core.GlbsNet;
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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * 其他银行的账号转账,账户认证，输入密码信息的页面
 */
public final class B2_rapidTranferPasswordforOtherAct extends AppFrameAct {

	private EditText mPasswordEt;
	private EditText codeET;
	/**
	 * Written by GetCodeTask on its background thread and read in its onPostExecute, which
	 * persists it; the click handler reads the persisted copy, not this field.
	 */
	private String transfer_uuid = "";

	/**
	 * Filled in stages: transaction id in initData, password, fee, uuid and code on confirm,
	 * server response after success.
	 */
	private TransferHttpRequest mParam;

	private TextView mPayerAccount;
	private TextView mPayerMoney;
	private TextView mPayeeAccount; // 收款方的账户
	private TextView mPayeeUsername;// 收款方的账户名
	private TextView mBranceName;// 开户行
	private TextView mPoundage;// 手续费
	private TextView mCurrey;// 币种
	private TextView mInput;
	/**
	 * Set only by a successful CBTransferfeeTask; the confirm path and TransferTask both read its
	 * poundage.
	 */
	private CBTransferfee cbTransferfee;
	private Button codeBtn;
	private List<TransferHttpRequest> requests = new ArrayList<TransferHttpRequest>();
	/**
	 * In TransferTask.onPostExecute this becomes the same list object as the freshly read cache,
	 * so removals go into what is written back.
	 */
	private List<TransferHttpRequest> list = new ArrayList<TransferHttpRequest>();

	public B2_rapidTranferPasswordforOtherAct() {
		super(1);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.b2_input_password_for_other);

		// Must run before CBTransferfeeTask, whose background work reads mParam.
		initData();
		initView();
		// 清除之前的验证码标识
		SharedPreferencesUtil.delString(getApplicationContext(), "transfer_uuid");
		new CBTransferfeeTask().doExecute();

	}

	/**
	 * Adds mParam to the cached request list with a timestamp unless an entry with the same
	 * transaction_id exists, then always writes the list back. Example: cache holds ids A and B,
	 * and mParam has C, so A, B, C is saved; a second submit from this screen still has C, so the
	 * list is rewritten unchanged.
	 */
	private void transferTask() {

		requests = SharedPreferencesUtil.getTransferHttpRequest(getApplicationContext());

		boolean flag = true;
		for (TransferHttpRequest request : requests) {
			if (request.getTransaction_id().equals(mParam.getTransaction_id())) {
				flag = false;
			}
		}
		if (flag) { // 如果transaction_id唯一，加入缓存
			SimpleDateFormat df3 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			String time = df3.format(new Date()); // new Date()为获取当前系统时间
			mParam.setTime(time);
			requests.add(mParam);

		}
		SharedPreferencesUtil.addTransferHttpRequest(getApplicationContext(), requests);
	}

	private void initData() {
		// The caller must put this extra; if it is missing, mParam is null and the next use throws
		// NullPointerException.
		mParam = (TransferHttpRequest) getIntent().getSerializableExtra("转账时，发往服务器的参数集");
		// 生成一个唯一值，以便后边查询交易状态之用
		String transaction_id = ZYActUtil.getTransactionId();
		mParam.setTransaction_id(transaction_id);

	}

	private void initView() {
		_setContentTitle("转账汇款");
		ClickListener l = new ClickListener();
		this.findViewById(R.id.b2_input_password_for_other_next_btn).setOnClickListener(l);
		Button btn = (Button) this.findViewById(R.id.b2_input_password_for_other_next_btn);
		codeBtn = (Button) this.findViewById(R.id.b2_input_password_for_other_code_btn);
		codeBtn.setOnClickListener(l);
		btn.setOnClickListener(l);

		// 设置同城异地是否可以显示

		this.findViewById(R.id.b2_input_password_for_other_payer_intra_city_layout).setVisibility(View.GONE);

		/** 支出账户选择区域 **/
		mPayerAccount = (TextView) this.findViewById(R.id.b2_input_password_for_other_payer_account);
		mInput = (TextView) this.findViewById(R.id.b2_input_password_for_other_input);
		mPayerMoney = (TextView) this.findViewById(R.id.b2_input_password_for_other_payer_money);

		mPoundage = (TextView) this.findViewById(R.id.b2_input_password_for_other_poundage);
		mCurrey = (TextView) this.findViewById(R.id.b2_input_password_for_other_payer_currey);
		// 收款账户区域
		mPayeeAccount = (TextView) this.findViewById(R.id.b2_input_password_for_other_payee_account);
		mPayeeUsername = (TextView) this.findViewById(R.id.b2_input_password_for_other_payee_name);
		mBranceName = (TextView) this.findViewById(R.id.b2_input_password_for_other_payee_open_branch_name);

		mPasswordEt = (EditText) this.findViewById(R.id.b2_input_password_for_other_password);
		codeET = (EditText) this.findViewById(R.id.b2_input_password_for_other_phone_code);
		// 设置密码键盘
		if (NumberKeyboardUtil.ISOPENKEYBOARD) {
			NumberKeyboardUtil.setPopupWindow(this, mPasswordEt, R.id.b2_input_password_for_other_payer_layout, true, btn);
			mPasswordEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
		}

	}

	@Override
	protected void onResume() {
		super.onResume();
		ActUtil.setSessionCode(this, mPasswordEt);
	}

	/**
	 * Asks the server for the real-time transfer fee for this payer, payee, amount and currency;
	 * on success it fills every confirmation field, and on failure it opens the error screen.
	 */
	private final class CBTransferfeeTask extends GlbsTask<String, Void, Integer> {

		private String json;
		final Dialog progressDialog = progress.getProgressDialog(GLOBAL_CONTEXT, "数据努力加载中");

		public CBTransferfeeTask() {
			// 不允许强制关闭
			super(GLOBAL_CONTEXT, TASK_TYPE_HTTP_JSON);
			// Dialog cannot be dismissed, so the user cannot act before the fee arrives.
			progressDialog.setCancelable(false);
		}

		@Override
		protected void onPreExecute() {
			progressDialog.show();
		}

		@Override
		protected Integer doBackground(String... params) {
			String url = Constantparams.url_api;
			String method = Constantparams.method_account_getrealTimeMoneyTransferFee;
			HashMap<String, String> paramMap = new HashMap<String, String>();
			// The currency text is passed through the "currency" lookup before it is sent.
			String currency = ZYActUtil.getValue(getApplicationContext(), mParam.getPb().getCurrency(), "currency", false);
			String sessionid = SharedPreferencesUtil.getData(getApplicationContext(), "sessionid");
			paramMap.put("sessionid", sessionid);
			paramMap.put("paysno", mParam.getInMoneyPeople().getPaysno());
			paramMap.put("payer_account", mParam.getPayer_account()); // 付款方账户id
			paramMap.put("money", mParam.getMoney() + "");
			paramMap.put("currency", currency + "");
			ZYSignatureUtil.sign(method, paramMap);
			json = getJsonFromServer(url, paramMap);
			// All three failure types become 400; onPostExecute then reparses the raw json to get
			// the message to show.
			try {
				cbTransferfee = CityJsonUtil.parseRapidTransferFee(json);
			} catch (GlbsHttpRequestFailureException e) {
				return 400;
			} catch (GlbsServerReturnCodeFaitureError e) {
				return 400;
			} catch (GlbsServerReturnJsonError e) {
				return 400;
			}
			return 200;
		}

		@Override
		protected void onPostExecute(Integer result) {
			progressDialog.dismiss();
			switch (result) {
			case 200:
				// 转账汇款确认信息展现
				mPayerAccount.setText(ZYActUtil.getSplitCard(mParam.getPayer_account()) + "");
				// Amount and both account numbers go through ZYActUtil formatting helpers rather
				// than being shown raw.
				mPayerMoney.setText((ZYActUtil.format(mParam.getMoney())) + "");
				mPoundage.setText(cbTransferfee.getPoundage() + "");
				mCurrey.setText(mParam.getPb().getCurrency());
				// 收款方账户信息
				mPayeeAccount.setText(ZYActUtil.getSplitCard(mParam.getInMoneyPeople().getPayee_account()) + ""); // 收款方的账户
				mPayeeUsername.setText(mParam.getInMoneyPeople().getUsername() + ""); // 收款方的账户名
				mBranceName.setText(mParam.getInMoneyPeople().getBranch_name() + ""); // 开户行名
				mInput.setText(mParam.getResume() + "");

				break;
			// 失败
			case 400:
				JsonMessage jsonMessage = CityJsonUtil.logJson(json);
				ZYActUtil.setErrorAct(B2_rapidTranferPasswordforOtherAct.this, jsonMessage, true);
				break;
			}
		}
	}

	// 设置支付按钮控制的临听事件
	private final class ClickListener implements View.OnClickListener {

		/**
		 * Checks in order: a stored SMS identifier, a non-empty code, a valid password; only if
		 * all pass is the request completed and sent.
		 */
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.b2_input_password_for_other_next_btn:
				String password = mPasswordEt.getText().toString();
				String transfer_code = codeET.getText().toString().trim();
				String uuid = SharedPreferencesUtil.getString(getApplicationContext(), "transfer_uuid");
				// Requires the identifier saved by GetCodeTask; onCreate deletes it, so a code
				// must be requested on this screen first.
				boolean isUuid = ActUtil.setTransfer_uuid(uuid);
				if (isUuid) {
					if (transfer_code.length() == 0) {
						GlbsToast.toastFromUiThread("请输入验证码");
						return;
					}
					boolean isPasswordValid = ActUtil.setPasswordNull(password);
					if (isPasswordValid) {

						// 密码加密
						InitMessage initMessage = SharedPreferencesUtil.getInitMessage(getApplicationContext());
						// The password is encrypted with the stored bank public key only when that
						// key is non-empty; otherwise mParam's password is not set here.
						if (!"".equals(initMessage.getJLBANK_PUBLIC_KEY())) {
							mParam.setPassword(ZYActUtil.digesTransactionPSW(password, initMessage.getJLBANK_PUBLIC_KEY()));
						}
						mParam.setCbTransferfee(cbTransferfee);
						mParam.setTransfer_uuid(uuid);
						mParam.setTransfer_code(transfer_code);
						// Hides the soft keyboard before the blocking progress dialog appears.
						InputMethodManager imm = (InputMethodManager) mPasswordEt.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
						imm.hideSoftInputFromWindow(mPasswordEt.getWindowToken(), 0);
						// 发起转账
						new TransferTask().doExecute();
					}
				}

				break;
			case R.id.b2_input_password_for_other_code_btn:
				new GetCodeTask().doExecute();
				break;
			default:
				break;
			}
		}
	}

	/**
	 * Asks the server to send a transfer SMS code; the reply's transfer_uuid ties the later submit
	 * to that code.
	 */
	private final class GetCodeTask extends GlbsTask<String, Void, Integer> {

		private String json;
		final Dialog progressDialog = progress.getProgressDialog(GLOBAL_CONTEXT, "数据努力加载中");

		public GetCodeTask() {
			// 不允许强制关闭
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
			paramMap.put("transfer_method", "realTimeMoneyTransfer");
			ZYSignatureUtil.sign(method, paramMap);
			json = getJsonFromServer(url, paramMap);
			try {
				transfer_uuid = ZYJsonUtil.parseString(json, "transfer_uuid");
			} catch (GlbsHttpRequestFailureException e) {
				return 400;
			} catch (GlbsServerReturnCodeFaitureError e) {
				return 400;
			} catch (GlbsServerReturnJsonError e) {
				return 400;
			}
			return 200;
		}

		@Override
		protected void onPostExecute(Integer result) {
			progressDialog.dismiss();
			switch (result) {
			case 200:
				// Persisted so the click handler can read it; a successful transfer deletes it
				// again.
				SharedPreferencesUtil.setString(getApplicationContext(), "transfer_uuid", transfer_uuid);
				// Counts down on codeBtn in 1000 ms steps for ConstantUtil.TIMEDATA.
				TimeCount time = TimeCount.getInstance(ConstantUtil.TIMEDATA, 1000L, codeBtn, getApplicationContext());

				time.start();
				break;
			case 400:
				JsonMessage jsonMessage = ZYJsonUtil.logJson(json);
				ZYActUtil.setErrorAct(B2_rapidTranferPasswordforOtherAct.this, jsonMessage, false);
				break;
			}
		}

	}

	/**
	 * Sends the completed transfer and routes to the result screen, the query screen or an error
	 * screen depending on the reply.
	 */
	private final class TransferTask extends GlbsTask<Void, Void, Integer> {

		private String json;
		private TransferHttpResponse response;
		final Dialog progressDialog = progress.getProgressDialog(GLOBAL_CONTEXT, "数据努力加载中");

		public TransferTask() {
			// Unlike the other two tasks, this one passes the activity itself as the context.
			super(B2_rapidTranferPasswordforOtherAct.this, TASK_TYPE_HTTP_JSON);
			progressDialog.setCancelable(false);
		}

		@Override
		protected void onPreExecute() {
			progressDialog.show();
			// Caches the request on the UI thread before the network call, so an entry exists
			// while the outcome is still unknown.
			transferTask();
		}

		@Override
		protected Integer doBackground(Void... params) {
			String url = Constantparams.url_api;
			String method = Constantparams.method_account_getrealTimeMoneyTransfer;
			// generateParamMap builds the base fields; session, postscript and fee are added after
			// it, and signing comes last.
			HashMap<String, String> paramMap = mParam.generateParamMap(getApplicationContext());
			String sessionid = SharedPreferencesUtil.getData(getApplicationContext(), "sessionid");
			paramMap.put("sessionid", sessionid);
			paramMap.put("postscript", mParam.getResume());
			paramMap.put("charge", cbTransferfee.getPoundage() + "");
			ZYSignatureUtil.sign(method, paramMap);
			// TIMEOUT is static and set to 300000 ms, five minutes; this class never sets it back.
			GlbsNet.TIMEOUT = 300000;
			json = getJsonFromServer(url, paramMap);
			try {
				response = CityJsonUtil.parseRapidTransfer(json);

			} catch (GlbsHttpRequestFailureException e) {
				return 400;
			} catch (GlbsServerReturnCodeFaitureError e) {
				return 400;
			} catch (GlbsServerReturnJsonError e) {
				return 400;
			}
			return 200;
		}

		@Override
		protected void onPostExecute(Integer result) {
			progressDialog.dismiss();
			// The loop bound is taken before any removal; each loop stops right after its one
			// removal, so indices stay valid.
			List<TransferHttpRequest> requests = SharedPreferencesUtil.getTransferHttpRequest(getApplicationContext());
			int size = requests.size();
			list = requests;
			switch (result) {
			case 200:
				for (int i = 0; i < size; i++) {
					// On success the entry for this transaction_id is dropped and the SMS
					// identifier cleared, so the code cannot be reused.
					if (requests.get(i).getTransaction_id().equals(mParam.getTransaction_id())) {// 对比transaction_id
						list.remove(i);
						break;
					}
				}
				SharedPreferencesUtil.addTransferHttpRequest(getApplicationContext(), list);// 存入缓存
				SharedPreferencesUtil.delString(getApplicationContext(), "transfer_uuid");
				// 前进到转账结果显示
				Intent intent = getIntent();
				intent.setClass(GLOBAL_CONTEXT, B2_rapidShowTransferResultAct.class);

				mParam.setResponse(response);
				intent.putExtra("转账时，发往服务器的参数集", mParam);
				intent.putExtra("手续费", cbTransferfee);
				startActivity(intent);
				break;
			case 400:
				JsonMessage jsonMessage = CityJsonUtil.logJson(json);
				// For either of these two codes, the error screen gets edit code Transfer_Mode[3]
				// and true as its last argument.
				if ("-292034".equals(jsonMessage.getCode())||"-292035".equals(jsonMessage.getCode())) {
					jsonMessage.setEditCode(TransferHttpRequest.Transfer_Mode[3]);
					ZYActUtil.setErrorAct(B2_rapidTranferPasswordforOtherAct.this, jsonMessage, true);
				} else if (jsonMessage.getCode().equals("交易提示")) {
					Intent intent2 = getIntent();
					intent2.setClass(GLOBAL_CONTEXT, QueryResultForBankAct.class);
					intent2.putExtra("转账时，发往服务器的参数集", mParam);
					startActivity(intent2);
				}else{
					ZYActUtil.setErrorAct(B2_rapidTranferPasswordforOtherAct.this, jsonMessage, false);	
				}
				// Removes the cached entry for every failure code except "交易提示"; that one stays
				// cached along with its query.
				for (int i = 0; i < size; i++) {
					if (requests.get(i).getTransaction_id().equals(mParam.getTransaction_id())) {
						if (!jsonMessage.getCode().equals("交易提示")) {
							list.remove(i);
							break;
						}
					}
				}
				SharedPreferencesUtil.addTransferHttpRequest(getApplicationContext(), list);
				// Every failure stores its code under SESSION_CODE, whichever branch ran.
				SharedPreferencesUtil.addData(B2_rapidTranferPasswordforOtherAct.this, "SESSION_CODE", jsonMessage.getCode()); // 保存code
				break;
			}
		}

	}

}

/*
 * Runs the password-and-SMS-code step that moves money from a current account into a fixed-term
 * deposit. It then submits the request and opens the operation result screen. The
 * PalmAccountBalance from the launching intent provides the account, amount, currency, deposit
 * type, period and redeposit mode that are shown and sent, and it receives a new transaction id
 * and later the server result. The flow has three stages: GetCodeTask stores the server's
 * transfer_uuid in shared preferences, submitForm validates the inputs and passes that uuid to
 * JsonTask, and goToSuccessPage clears the uuid before starting the result activity.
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
import com.sellatec.citywallet.bean.Huo2Ding;
import com.sellatec.citywallet.bean.InitMessage;
import com.sellatec.citywallet.bean.JsonMessage;
import com.sellatec.citywallet.bean.PalmAccountBalance;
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
 * 活期转定期，输入密码界面
 * 
 */
public final class B3_huo2dingInputPasswordAct extends AppFrameAct {
	private EditText mPassWordEt;

	/**
	 * Read from the intent extra "PalmAccountBalance", changed in place, and sent on again under
	 * the same key.
	 */
	private PalmAccountBalance balance;
	private String password;
	private String transfer_code;
	/**
	 * Set by GetCodeTask's background step and saved to preferences only on success; submitForm
	 * reads the saved copy.
	 */
	private String transfer_uuid = "";
	private Button codeBtn;
	private EditText codeET;

	public B3_huo2dingInputPasswordAct() {
		super(1);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.palm_card_inner_account_info_ok);
		initDate();
		initView();
		// Clearing the uuid after setup means that a submit without a fresh code request stops at
		// the uuid check in submitForm.
		SharedPreferencesUtil.delString(getApplicationContext(),
				"transfer_uuid");
	}

	private void initDate() {
		balance = (PalmAccountBalance) getIntent().getSerializableExtra(
				"PalmAccountBalance");
		// A new id for every creation of the screen, sent as transaction_id with the transfer.
		String transaction_id = ZYActUtil.getTransactionId();
		balance.setTransaction_id(transaction_id);
	}

	private void initView() {
		_setContentTitle(balance.getTitle());
		ClickListener l = new ClickListener();
		Button btn = (Button) findViewById(R.id.palm_card_inner_account_info_ok_next_btn);
		btn.setOnClickListener(l);

		codeBtn = (Button) findViewById(R.id.palm_card_inner_account_info_ok_code_btn);
		codeBtn.setOnClickListener(l);
		// --------------------------------------------------------
		TextView txt = (TextView) findViewById(R.id.account_tv);
		txt.setText(ZYActUtil.getSplitCard(balance.getAccount_number()));

		TextView txt1 = (TextView) findViewById(R.id.unloading_money_tv);
		txt1.setText(ZYActUtil.format(balance.getZhuanChun()));

		TextView txt2 = (TextView) findViewById(R.id.currency_tv);
		txt2.setText(balance.getCurrency());

		TextView txt3 = (TextView) findViewById(R.id.type_tv);
		txt3.setText(balance.getDeposit_type());

		TextView txt4 = (TextView) findViewById(R.id.period_tv);
		txt4.setText(balance.getPeriod());

		// The redeposit label shown here is also what JsonTask compares to pick the redeposit
		// flag.
		TextView txt5 = (TextView) findViewById(R.id.process_mode_tv);
		txt5.setText(balance.getRedeposit());
		// --------------------------------------------------------

		mPassWordEt = (EditText) findViewById(R.id.password_et);
		codeET = (EditText) findViewById(R.id.palm_card_inner_account_info_ok_phone_code);
		// The number keyboard popup and password masking are applied only when the global keyboard
		// flag is set.
		if (NumberKeyboardUtil.ISOPENKEYBOARD) {
			NumberKeyboardUtil.setPopupWindow(this, mPassWordEt,
					R.id.palm_card_inner_account_info_ok_layout, true, btn);

			mPassWordEt
					.setTransformationMethod(PasswordTransformationMethod
							.getInstance());
		}
	}

	private final class ClickListener implements View.OnClickListener {

		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.palm_card_inner_account_info_ok_next_btn:
				submitForm();
				break;

			case R.id.palm_card_inner_account_info_ok_code_btn:
				// A new GetCodeTask per tap; a successful one restarts the countdown on codeBtn.
				new GetCodeTask().doExecute();
				break;
			}
		}
	}

	// 提交表单
	private void submitForm() {
		password = mPassWordEt.getText().toString();
		transfer_code = codeET.getText().toString().trim();
		// Empty or missing unless a GetCodeTask has succeeded since onCreate.
		String uuid = SharedPreferencesUtil.getString(getApplicationContext(),
				"transfer_uuid");
		// The code is trimmed before the empty check, so a code of spaces only counts as empty and
		// shows the toast. Password validation runs only when a code is present.
		if (ActUtil.setTransfer_uuid(uuid)) {
			if (transfer_code.length() == 0) {
				GlbsToast.toastFromUiThread("请输入验证码");
			} else if (ActUtil.setPasswordNull(password)) {
				InputMethodManager imm = (InputMethodManager) mPassWordEt
						.getContext().getSystemService(
								Context.INPUT_METHOD_SERVICE);
				// Closes the soft keyboard before the non-cancelable progress dialog appears.
				imm.hideSoftInputFromWindow(mPassWordEt.getWindowToken(), 0);
				JsonTask task = new JsonTask();
				// The uuid is passed as the task argument and arrives as params[0].
				task.execute(uuid);
			}
		}
	}

	private final class JsonTask extends GlbsTask<String, Void, Integer> {

		private String json;

		private Huo2Ding result;

		/**
		 * Shown in onPreExecute and dismissed first thing in onPostExecute, whatever the outcome.
		 */
		private Dialog progressDialog = progress.getProgressDialog(
				GLOBAL_CONTEXT, "数据努力加载中");

		public JsonTask() {
			super(B3_huo2dingInputPasswordAct.this, TASK_TYPE_HTTP_JSON);
			progressDialog.setCancelable(false);
		}

		protected void onPreExecute() {
			progressDialog.show();
		}

		@Override
		protected Integer doBackground(String... params) {

			String url = Constantparams.url_api;
			String method = Constantparams.method_account_huo2ding;

			HashMap<String, String> paramMap = new HashMap<String, String>();
			String period = ZYActUtil.getPapers(getApplicationContext(),
					balance.getPeriod(), "period", false);
			String depositType = ZYActUtil.getPapers(getApplicationContext(),
					balance.getDeposit_type(), "depositType", false);
			String sessionid = SharedPreferencesUtil.getData(
					getApplicationContext(), "sessionid");
			paramMap.put("sessionid", sessionid);
			paramMap.put("account", balance.getAccount_number() + "");
			paramMap.put("deposit_type", depositType);
			// mis_code is always sent, as an empty string.
			paramMap.put("mis_code", "");
			paramMap.put("period", period);
			paramMap.put("money", balance.getZhuanChun());
			paramMap.put("transaction_id", balance.getTransaction_id() + "");
			paramMap.put("transfer_code", transfer_code + "");
			paramMap.put("transfer_uuid", params[0] + "");
			// Only the exact label "不转存" maps to redeposit "0"; every other label maps to "1".
			if (balance.getRedeposit().equals("不转存")) {
				paramMap.put("redeposit", "0");
			} else {
				paramMap.put("redeposit", "1");
			}
			InitMessage bean = SharedPreferencesUtil
					.getInitMessage(getApplicationContext());
			// The password is sent only if the init message holds a non-empty public key, and then
			// only as the digest helper's output from the password and that key.
			if (!"".equals(bean.getJLBANK_PUBLIC_KEY())) {
				paramMap.put("password", ZYActUtil.digesTransactionPSW(
						password, bean.getJLBANK_PUBLIC_KEY()));
			}

			// Signing comes after every entry has been put, so the signing step sees the complete
			// map.
			ZYSignatureUtil.sign(method, paramMap);

			this.json = getJsonFromServer(url, paramMap);

			// A request failure, a failure return code and bad JSON are all reported as 400; a
			// successful parse sets result and returns 200.
			try {
				result = CityJsonUtil.parseCardInnerDemandToTermJson(json);
				return 200;
			} catch (GlbsHttpRequestFailureException e) {
				return 400;
			} catch (GlbsServerReturnCodeFaitureError e) {
				return 400;
			} catch (GlbsServerReturnJsonError e) {
				return 400;
			}
		}

		@Override
		protected void onPostExecute(Integer result) {
			progressDialog.dismiss();
			// 200 leads to the result page. 400 parses the raw json into a message for the error
			// screen.
			switch (result) {
			case 200:
				goToSuccessPage(this.result);
				break;
			case 400:
				JsonMessage message = CityJsonUtil.logJson(this.json);
				ZYActUtil.setErrorAct(B3_huo2dingInputPasswordAct.this,
						message, false);
				break;
			}
		}
	}// end JsonTask

	/**
	 * 接口成功后跳转
	 */
	public void goToSuccessPage(Huo2Ding result) {
		// Deleted only on success, so after a failure the stored uuid stays and a retry can reuse
		// it.
		SharedPreferencesUtil.delString(getApplicationContext(),
				"transfer_uuid");
		// Retargets the original intent, keeping its extras, and overwrites the balance extra with
		// the copy holding the result and the success text.
		Intent intent = getIntent();
		intent.setClass(GLOBAL_CONTEXT, B3_operationResultAct.class);
		balance.setHuo2Ding(result);
		balance.setResultSucces("交易成功");
		intent.putExtra("PalmAccountBalance", balance);
		startActivity(intent);
	}

	/**
	 * Fetches an SMS code for this flow, and on success stores transfer_uuid and starts the resend
	 * countdown.
	 */
	private final class GetCodeTask extends GlbsTask<String, Void, Integer> {

		private String json;

		final Dialog progressDialog = progress.getProgressDialog(GLOBAL_CONTEXT,
				"数据努力加载中");

		public GetCodeTask() {
			super(B3_huo2dingInputPasswordAct.GLOBAL_CONTEXT,
					TASK_TYPE_HTTP_JSON);
			progressDialog.setCancelable(false);
		}

		protected void onPreExecute() {
			progressDialog.show();
		}

		@Override
		protected Integer doBackground(String... params) {

			String url = Constantparams.url_api;
			String method = Constantparams.method_getTransferSms;

			HashMap<String, String> paramMap = new HashMap<String, String>();
			String sessionid = SharedPreferencesUtil.getData(
					getApplicationContext(), "sessionid");
			paramMap.put("sessionid", sessionid);
			// Names the transfer flow the code is requested for.
			paramMap.put("transfer_method", "demandToTerm");// 活期转定期接口传递参数

			ZYSignatureUtil.sign(method, paramMap);

			this.json = getJsonFromServer(url, paramMap);

			try {
				// A JSON error or a failure return code leaves transfer_uuid unchanged, and
				// onPostExecute opens the error screen instead.
				transfer_uuid = ZYJsonUtil.parseString(json, "transfer_uuid");
				return 200;
			} catch (GlbsHttpRequestFailureException e) {
				return 400;
			} catch (GlbsServerReturnCodeFaitureError e) {
				return 400;
			} catch (GlbsServerReturnJsonError e) {
				return 400;
			}
		}

		@Override
		protected void onPostExecute(Integer result) {
			progressDialog.dismiss();
			switch (result) {
			case 200:

				// The uuid is saved before the countdown starts, so submitForm can find it as soon
				// as the code arrives.
				SharedPreferencesUtil.setString(getApplicationContext(),
						"transfer_uuid", transfer_uuid);
				// The countdown is driven by ConstantUtil.TIMEDATA with a 1000 ms tick and updates
				// codeBtn.
				TimeCount time = TimeCount.getInstance(ConstantUtil.TIMEDATA,
						1000, codeBtn, getApplicationContext());
				time.start();
				break;
			case 400:
				JsonMessage message = ZYJsonUtil.logJson(json);
				ZYActUtil.setErrorAct(B3_huo2dingInputPasswordAct.this,
						message, false);
				break;
			}
		}
	}// end GetCodeTask

}

/*
 * Runs the password-and-SMS-code step of a transfer out of a current account, then submits the
 * transfer and opens a result screen. The incoming PalmAccountBalance supplies the figures shown
 * and the request fields, and it is updated with a fresh transaction id and, on success, the
 * server result. GetCodeTask asks the server for an SMS code and saves the returned transfer_uuid
 * in shared preferences. submitForm reads that uuid back, checks the inputs and starts JsonTask.
 * On success, goToSuccessPage clears the stored uuid and forwards the updated balance.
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
 * 活期转掌支付，输入密码界面
 * 
 */
public final class B3_huo2ZLZFPSWAct extends AppFrameAct {
	private EditText mPassWordEt;

	/**
	 * Deserialized from the launching intent. It is changed in place here and then put back into
	 * the same intent for the result screen.
	 */
	private PalmAccountBalance balance;
	private String password;
	private String transfer_code;
	/**
	 * Written by GetCodeTask on its worker thread and copied to preferences in onPostExecute;
	 * submitForm reads the preferences copy, not this field.
	 */
	private String transfer_uuid = "";
	private Button codeBtn;
	private EditText codeET;

	public B3_huo2ZLZFPSWAct() {
		super(1);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.zlzf_palm_card_inner_account_info_ok);
		initDate();
		initView();
		// Runs after the views are set up and drops any uuid left by an earlier code request, so a
		// submit on this screen needs a code requested here.
		SharedPreferencesUtil.delString(getApplicationContext(), "transfer_uuid");
	}

	private void initDate() {
		balance = (PalmAccountBalance) getIntent().getSerializableExtra("PalmAccountBalance");
		// Each creation of the screen takes a new id, which JsonTask later sends as
		// transaction_id.
		String transaction_id = ZYActUtil.getTransactionId();
		balance.setTransaction_id(transaction_id);
	}

	private void initView() {
		_setContentTitle(balance.getTransfar());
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

		// --------------------------------------------------------

		mPassWordEt = (EditText) findViewById(R.id.password_et);
		codeET = (EditText) findViewById(R.id.palm_card_inner_account_info_ok_phone_code);
		// The popup number keyboard is tied to the password field and the next button, and masking
		// is set here only when the keyboard flag is on; otherwise the field keeps whatever input
		// type the layout gives it.
		if (NumberKeyboardUtil.ISOPENKEYBOARD) {
			NumberKeyboardUtil.setPopupWindow(this, mPassWordEt, R.id.palm_card_inner_account_info_ok_layout, true,
					btn);

			mPassWordEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
		}
	}

	private final class ClickListener implements View.OnClickListener {

		public void onClick(View v) {
			switch (v.getId()) {
				case R.id.palm_card_inner_account_info_ok_next_btn:
					submitForm();
					break;

				case R.id.palm_card_inner_account_info_ok_code_btn:
					// Each tap builds a new task; on success it restarts the countdown on codeBtn.
					new GetCodeTask().doExecute();
					break;
			}
		}
	}

	// 提交表单
	private void submitForm() {
		password = mPassWordEt.getText().toString();
		transfer_code = codeET.getText().toString().trim();
		// Holds the uuid saved by a successful GetCodeTask, or nothing if no code was requested
		// since onCreate.
		String uuid = SharedPreferencesUtil.getString(getApplicationContext(), "transfer_uuid");
		// The checks run in order: the uuid helper, then a non-empty trimmed code (a toast if
		// empty), then the password helper. JsonTask starts only if all pass, and only once per
		// tap.
		if (ActUtil.setTransfer_uuid(uuid)) {
			if (transfer_code.length() == 0) {
				GlbsToast.toastFromUiThread("请输入验证码");
			} else if (ActUtil.setPasswordNull(password)) {
				InputMethodManager imm = (InputMethodManager) mPassWordEt.getContext().getSystemService(
						Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(mPassWordEt.getWindowToken(), 0);
				JsonTask task = new JsonTask();
				// The uuid becomes params[0] in doBackground.
				task.execute(uuid);
			}
		}
	}

	private final class JsonTask extends GlbsTask<String, Void, Integer> {

		private String json;

		private Huo2Ding result;

		/**
		 * Built with the task and made non-cancelable in the constructor, so the user cannot close
		 * it while the request is running.
		 */
		private Dialog progressDialog = progress.getProgressDialog(GLOBAL_CONTEXT, "数据努力加载中");

		public JsonTask() {
			super(B3_huo2ZLZFPSWAct.this, TASK_TYPE_HTTP_JSON);
			progressDialog.setCancelable(false);
		}

		protected void onPreExecute() {
			progressDialog.show();
		}

		@Override
		protected Integer doBackground(String... params) {

			String url = Constantparams.url_api;
			String method = Constantparams.method_demandToIncreased;

			HashMap<String, String> paramMap = new HashMap<String, String>();
			// Both values come from converting the displayed period text through the getPapers
			// helper under the keys "period" and "depositType".
			String period = ZYActUtil.getPapers(
					getApplicationContext(),
					balance.getPeriod(), "period", false);
			String depositType = ZYActUtil.getPapers(
					getApplicationContext(),
					balance.getPeriod(), "depositType", false);
			String sessionid = SharedPreferencesUtil
					.getData(getApplicationContext(), "sessionid");
			paramMap.put("sessionid", sessionid);
			paramMap.put("account", balance
					.getAccount_number()
					+ "");
			paramMap.put("deposit_type", depositType);
			paramMap.put("period", period);
			paramMap.put("money", balance.getZhuanChun());
			paramMap.put("transaction_id", balance
					.getTransaction_id()
					+ "");
			paramMap.put("transfer_code", transfer_code + "");
			paramMap.put("transfer_uuid", params[0] + "");
			paramMap.put("open_or_renew", "1");
			// Only the exact text "不转存" sends redeposit "0"; any other label, for example "自动转存",
			// sends "1".
			if (balance.getRedeposit().equals("不转存")) {
				paramMap.put("redeposit", "0");
			} else {
				paramMap.put("redeposit", "1");
			}
			InitMessage bean = SharedPreferencesUtil
					.getInitMessage(getApplicationContext());
			// The password field is added only when the stored init message has a non-empty public
			// key; the typed password and that key go through the digest helper.
			if (!"".equals(bean.getJLBANK_PUBLIC_KEY())) {
				paramMap.put("password", ZYActUtil.digesTransactionPSW(
						password, bean.getJLBANK_PUBLIC_KEY()));
			}

			// Called after every parameter has been put, so the signing step sees the final map.
			ZYSignatureUtil.sign(method, paramMap);

			this.json = getJsonFromServer(url, paramMap);

			// Any of the three request, return-code or JSON exceptions from parsing becomes 400,
			// and then the raw json is used for the error screen.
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
			// Only 200 and 400 are produced by doBackground, so exactly one branch runs.
			switch (result) {
			case 200:
				goToSuccessPage(this.result);
				break;
			case 400:
				JsonMessage message = CityJsonUtil
						.logJson(this.json);
				ZYActUtil.setErrorAct(B3_huo2ZLZFPSWAct.this, message, false);
				break;
			}
		}
	}// end JsonTask

	/**
	 * 接口成功后跳转
	 */
	public void goToSuccessPage(Huo2Ding result) {
		// Removing the uuid means the code session from this transfer cannot be reused once the
		// server has accepted it.
		SharedPreferencesUtil.delString(getApplicationContext(), "transfer_uuid");
		// Reuses the launching intent, so its other extras carry over, and the PalmAccountBalance
		// extra is replaced with the updated object.
		Intent intent = getIntent();
		intent.setClass(GLOBAL_CONTEXT, B3_ZLZFResultAct.class);
		balance.setHuo2Ding(result);
		balance.setResultSucces("交易成功");
		intent.putExtra("PalmAccountBalance", balance);
		startActivity(intent);
	}

	/**
	 * Requests an SMS verification code. It takes no parameters, and its only output is the
	 * transfer_uuid saved for submitForm.
	 */
	private final class GetCodeTask extends GlbsTask<String, Void, Integer> {

		private String json;

		final Dialog progressDialog = progress.getProgressDialog(GLOBAL_CONTEXT, "数据努力加载中");

		public GetCodeTask() {
			super(B3_huo2ZLZFPSWAct.GLOBAL_CONTEXT, TASK_TYPE_HTTP_JSON);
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
			String sessionid = SharedPreferencesUtil.getData(getApplicationContext(), "sessionid");
			paramMap.put("sessionid", sessionid);
			// Tells the server which transfer flow the code is for.
			paramMap.put("transfer_method", "demandToIncreased");// 活期转掌支付接口传递参数

			ZYSignatureUtil.sign(method, paramMap);

			this.json = getJsonFromServer(url, paramMap);

			try {
				// If the parse succeeds, the uuid is kept in the outer field until onPostExecute
				// runs on the UI thread.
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

					SharedPreferencesUtil.setString(getApplicationContext(), "transfer_uuid", transfer_uuid);
					// The countdown runs on codeBtn with ConstantUtil.TIMEDATA and a 1000 ms tick;
					// it starts only after the uuid has been saved.
					TimeCount time = TimeCount.getInstance(ConstantUtil.TIMEDATA, 1000, codeBtn,getApplicationContext());
					time.start();
					break;
				case 400:
					JsonMessage message = ZYJsonUtil.logJson(json);
					ZYActUtil.setErrorAct(B3_huo2ZLZFPSWAct.this, message, false);
					break;
			}
		}
	}// end GetCodeTask

}

/*
 * Pays a community-card fee described by the intent's COCAccount once the user has fetched an SMS
 * code and entered the transaction password. onCreate clears the stored "transfer_uuid".
 * GetCodeTask then saves a new uuid, which the pay button reads back together with the typed code
 * and the password it encrypts. These three values go to PayTask as task arguments, and a
 * successful reply yields the balance shown in a Pay_DialogAct. The dialog's OK button is handled
 * by the same ClickListener, which reopens COCAccountAct.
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
import com.sellatec.citywallet.bean.COCAccount;
import com.sellatec.citywallet.bean.InitMessage;
import com.sellatec.citywallet.bean.JsonMessage;
import com.sellatec.citywallet.list.progress;
import com.sellatec.citywallet.util.ActUtil;
import com.sellatec.citywallet.util.ConstantUtil;
import com.sellatec.citywallet.util.Constantparams;
import com.sellatec.citywallet.util.NumberKeyboardUtil;
import com.sellatec.citywallet.util.SharedPreferencesUtil;
import com.sellatec.citywallet.util.TimeCount;
import com.sellatec.citywallet.util.ZYActUtil;
import com.sellatec.citywallet.util.ZYJsonUtil;
import com.sellatec.citywallet.util.ZYSignatureUtil;
import com.sellatec.citywallet.view.Pay_DialogAct;

import java.util.HashMap;

/**
 * 社区卡缴费 > 输入交易密码、短信验证码并缴费（COCMoneyAct 传来的 "COCAccount" 带着付款卡号、计费类型、
 * 金额和 COCAccountAct 查询时生成的交易号）。缴费成功后提示计费账户的新余额，回到社区卡界面。
 */
public class COCPasswordAct extends AppFrameAct {

	/**
	 * Every payment field except the password, uuid and code comes from this object, including the
	 * transaction id.
	 */
	private COCAccount cOCAccount;
	private EditText mPasswordEt, codeET;
	private Button button, codeBtn;
	/**
	 * It is written on GetCodeTask's background thread and saved to shared preferences in its
	 * onPostExecute.
	 */
	private String transfer_uuid = "";
	/**
	 * It is assigned only when PayTask succeeds, and the OK case of the listener dismisses it, so
	 * that case relies on the dialog having been shown first.
	 */
	private Pay_DialogAct dialog;

	public COCPasswordAct() {
		super(1);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.coc_password);
		// 先删掉以前获取的 uuid，必须在本界面重新获取验证码
		SharedPreferencesUtil.delString(getApplicationContext(), "transfer_uuid");
		// initView reads this object straight away, so the intent must carry "COCAccount".
		cOCAccount = (COCAccount) getIntent().getSerializableExtra("COCAccount");
		initView();
	}

	private void initView() {
		_setContentTitle("社区一卡通缴费");
		ClickListener listener = new ClickListener();
		((TextView) findViewById(R.id.coc_password_account_tv)).setText(ZYActUtil.getSplitCard(cOCAccount.getAccount()));
		((TextView) findViewById(R.id.coc_password_type_tv)).setText(cOCAccount.getFees_name());
		((TextView) findViewById(R.id.coc_password_money_tv)).setText("￥" + ZYActUtil.format(cOCAccount.getMoney()));
		mPasswordEt = (EditText) findViewById(R.id.coc_password_et);
		codeET = (EditText) findViewById(R.id.coc_password_code_et);
		codeBtn = (Button) findViewById(R.id.coc_password_code_btn);
		button = (Button) findViewById(R.id.coc_password_btn);
		codeBtn.setOnClickListener(listener);
		button.setOnClickListener(listener);
		if (NumberKeyboardUtil.ISOPENKEYBOARD) {
			NumberKeyboardUtil.setPopupWindow(this, mPasswordEt, R.id.coc_password_layout, true, button);
			mPasswordEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
		}
	}

	private final class ClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			// The listener also receives the dialog's OK button, because PayTask passes a new
			// ClickListener to Pay_DialogAct.
			switch (v.getId()) {
			case R.id.coc_password_code_btn:
				new GetCodeTask().doExecute();
				break;
			case R.id.coc_password_btn:
				String password = mPasswordEt.getText().toString().trim();
				String transfer_code = codeET.getText().toString().trim();
				String uuid = SharedPreferencesUtil.getString(getApplicationContext(), "transfer_uuid");
				// Each failed check breaks out of the switch, so nothing is sent. The checks run
				// in order: uuid, then code, then password, then public key.
				if (!ActUtil.setTransfer_uuid(uuid)) {
					break;
				}
				if (transfer_code.length() == 0) {
					GlbsToast.toastFromUiThread("请输入验证码");
					break;
				}
				if (!ActUtil.setPasswordNull(password)) {
					break;
				}
				InitMessage initMessage = SharedPreferencesUtil.getInitMessage(getApplicationContext());
				// With an empty public key the click ends silently; the password is never sent
				// unencrypted.
				if (!"".equals(initMessage.getJLBANK_PUBLIC_KEY())) {
					password = ZYActUtil.digesTransactionPSW(password, initMessage.getJLBANK_PUBLIC_KEY());
				} else {
					break;
				}
				InputMethodManager imm = (InputMethodManager) mPasswordEt.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(mPasswordEt.getWindowToken(), 0);
				// The argument order must match PayTask.doBackground, which reads params[0] as the
				// password, [1] as the uuid and [2] as the code.
				new PayTask().doExecute(password, uuid, transfer_code);
				break;
			case R.id.pay_dialog_button_ok:
				dialog.dismiss();
				// 回到社区卡界面，重新查询计费账户
				Intent intent = new Intent(GLOBAL_CONTEXT, COCAccountAct.class);
				// CLEAR_TOP finishes any activities above an existing COCAccountAct in the task,
				// and finish() removes this screen as well.
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
				finish();
				break;
			default:
				break;
			}
		}
	}

	/** 获取短信验证码 */
	private final class GetCodeTask extends GlbsTask<String, Void, Integer> {
		private String json;
		final Dialog progressDialog = progress.getProgressDialog(GLOBAL_CONTEXT, "数据努力加载中");

		public GetCodeTask() {
			super(GLOBAL_CONTEXT, TASK_TYPE_HTTP_JSON);
			progressDialog.setCancelable(false);
		}

		@Override
		protected void onPreExecute() {
			progressDialog.show();
		}

		@Override
		protected Integer doBackground(String... params) {
			HashMap<String, String> paramMap = new HashMap<String, String>();
			paramMap.put("sessionid", SharedPreferencesUtil.getData(getApplicationContext(), "sessionid"));
			// transfer_method is communityCardPay here, so the code is requested for this payment
			// type.
			paramMap.put("transfer_method", "communityCardPay");
			ZYSignatureUtil.sign(Constantparams.method_getTransferSms, paramMap);
			json = getJsonFromServer(Constantparams.url_api, paramMap);
			try {
				transfer_uuid = ZYJsonUtil.parseString(json, "transfer_uuid");
				return 200;
			} catch (GlbsHttpRequestFailureException | GlbsServerReturnCodeFaitureError | GlbsServerReturnJsonError e) {
				return 400;
			}
		}

		@Override
		protected void onPostExecute(Integer result) {
			progressDialog.dismiss();
			if (result == 200) {
				SharedPreferencesUtil.setString(getApplicationContext(), "transfer_uuid", transfer_uuid);
				// After a code is saved, the countdown ticks every 1000 ms on codeBtn.
				TimeCount time = TimeCount.getInstance(ConstantUtil.TIMEDATA, 1000L, codeBtn, getApplicationContext());
				time.start();
			} else {
				JsonMessage jsonMessage = ZYJsonUtil.logJson(json);
				ZYActUtil.setErrorAct(COCPasswordAct.this, jsonMessage, false);
			}
		}
	}

	/** 缴费：参数依次是加密后的交易密码、验证码 uuid、验证码 */
	private final class PayTask extends GlbsTask<String, Void, Integer> {
		private String json;
		private String balance;
		final Dialog progressDialog = progress.getProgressDialog(GLOBAL_CONTEXT, "数据努力加载中");

		public PayTask() {
			super(COCPasswordAct.this, TASK_TYPE_HTTP_JSON);
			progressDialog.setCancelable(false);
		}

		@Override
		protected void onPreExecute() {
			progressDialog.show();
		}

		@Override
		protected Integer doBackground(String... params) {
			HashMap<String, String> paramMap = new HashMap<String, String>();
			paramMap.put("sessionid", SharedPreferencesUtil.getData(getApplicationContext(), "sessionid"));
			// The money string is sent exactly as stored in COCAccount; it is not reformatted.
			paramMap.put("account", cOCAccount.getAccount());
			paramMap.put("fees_type", cOCAccount.getFees_type());
			paramMap.put("money", cOCAccount.getMoney());
			paramMap.put("password", params[0]);
			paramMap.put("transfer_uuid", params[1]);
			paramMap.put("transfer_code", params[2]);
			paramMap.put("transaction_id", cOCAccount.getTransaction_id());
			ZYSignatureUtil.sign(Constantparams.method_communityCardPay, paramMap);
			json = getJsonFromServer(Constantparams.url_api, paramMap);
			try {
				// Success means the reply parsed and held a "balance" field. Any of the three
				// exceptions is reported as 400.
				balance = ZYJsonUtil.parseString(json, "balance");
				return 200;
			} catch (GlbsHttpRequestFailureException | GlbsServerReturnCodeFaitureError | GlbsServerReturnJsonError e) {
				return 400;
			}
		}

		@Override
		protected void onPostExecute(Integer result) {
			progressDialog.dismiss();
			if (result == 200) {
				// The uuid is cleared only on success. After a failure the stored uuid stays, and
				// the pay button can reuse it.
				SharedPreferencesUtil.delString(getApplicationContext(), "transfer_uuid");
				// The prompt combines the fee name with the new balance, formatted by
				// ZYActUtil.format.
				dialog = new Pay_DialogAct(COCPasswordAct.this, R.style.p_at_prompt_dialog, 0, "",
						cOCAccount.getFees_name() + "缴费成功，账户余额￥" + ZYActUtil.format(balance), new ClickListener());
				dialog.show();
			} else {
				// The raw reply kept in json is turned into the message shown on the error page.
				JsonMessage jsonMessage = ZYJsonUtil.logJson(json);
				ZYActUtil.setErrorAct(COCPasswordAct.this, jsonMessage, false);
			}
		}
	}
}

/*
 * Activity that links a bank account: the user picks an ID type from a spinner, enters an ID
 * number, a card number and a password, and a signed request is sent to the server. The spinner
 * choice is turned into a server code held in actorid_type_id. A click reads that code and the
 * fields, and its checks must pass before AddAccountTask runs the request off the UI thread. On
 * success the card is saved locally with the image string the server returns, and a result screen
 * opens with type 1008. On failure the server JSON is turned into an error screen.
 */
package com.sellatec.citywallet.zhang_yin_act;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import com.sellatec.citywallet.R;
import com.sellatec.citywallet.act.core.GlbsHttpRequestFailureException;
import com.sellatec.citywallet.act.core.GlbsServerReturnCodeFaitureError;
import com.sellatec.citywallet.act.core.GlbsServerReturnJsonError;
import com.sellatec.citywallet.act.core.GlbsTask;
import com.sellatec.citywallet.act.core.GlbsToast;
import com.sellatec.citywallet.bean.InitMessage;
import com.sellatec.citywallet.bean.JsonMessage;
import com.sellatec.citywallet.list.progress;
import com.sellatec.citywallet.util.ActUtil;
import com.sellatec.citywallet.util.CityJsonUtil;
import com.sellatec.citywallet.util.Constantparams;
import com.sellatec.citywallet.util.LogUtil;
import com.sellatec.citywallet.util.NumberKeyboardUtil;
import com.sellatec.citywallet.util.SharedPreferencesUtil;
import com.sellatec.citywallet.util.ZYActUtil;
import com.sellatec.citywallet.util.ZYSignatureUtil;

import java.util.HashMap;

public final class B1_addAccountAct extends AppFrameAct {
	private EditText mNumber, mAccount, mPassword;
	private Spinner mSpinner;

	/* 账户类型传后台的值 */
	private String actorid_type_id = "A";
	private ArrayAdapter<String> adapter;
	private String[] mTypes;
	/**
	 * Set at click time and read again in onPostExecute, so the card saved locally is the same
	 * number that was sent to the server.
	 */
	private String account = "";

	public B1_addAccountAct() {
		super(1);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.palm_add_acount);
		// Must run before initView, because the spinner adapter is built from mTypes.
		getDate();
		initView();
	}

	private void getDate() {
		mTypes = getResources().getStringArray(R.array.spinner_login_type_name);
	}

	private void initView() {
		_setContentTitle("账户管理");
		ClickListener l = new ClickListener();
		Button btn = (Button) findViewById(R.id.palm_card_inner_account_info_ttd_next_btn);
		btn.setOnClickListener(l);
		mNumber = (EditText) findViewById(R.id.add_number_et);
		mAccount = (EditText) findViewById(R.id.add_account_et);
		mPassword = (EditText) findViewById(R.id.add_password_et);
		mSpinner = (Spinner) findViewById(R.id.palm_add_acount_spinner);
		mSpinner.setOnItemSelectedListener(l);

		adapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, mTypes);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		mSpinner.setAdapter(adapter);

		// When the app-wide number-keyboard flag is on, the password field uses the popup keyboard
		// and its text is masked.
		if (NumberKeyboardUtil.ISOPENKEYBOARD) {
			NumberKeyboardUtil.setPopupWindow(this, mPassword,
					R.id.palm_add_acount_spinner_scrollView, true, btn);
			mPassword.setTransformationMethod(PasswordTransformationMethod
					.getInstance());
		}
	}

	private final class ClickListener implements View.OnClickListener,
			AdapterView.OnItemSelectedListener {

		@Override
		public void onClick(View v) {
			// Checks run in order: ID number first, then card number. A field that is empty after
			// trimming shows a toast and stops the click.
			if (mNumber.getText().toString().trim().length() == 0) {
				GlbsToast.toastFromUiThread("请输入证件号码");
				return;
			} else if (mAccount.getText().toString().trim().length() == 0) {
				GlbsToast.toastFromUiThread("请输入卡号");
				return;
			} else {
				String password = mPassword.getText().toString().trim();
				// The request is sent only when ActUtil.setPasswordNull returns true for the
				// trimmed password. Otherwise the click ends here.
				boolean isPSW = ActUtil.setPasswordNull(password);
				if (isPSW) {
					// Upper-cased so that, for example, an ID typed as "12345x" is sent as
					// "12345X".
					String actorid = mNumber.getText().toString().trim()
							.toUpperCase();
					account = mAccount.getText().toString();

					InitMessage mInitMessage = SharedPreferencesUtil
							.getInitMessage(getApplicationContext());

					InputMethodManager imm = (InputMethodManager) mPassword
							.getContext().getSystemService(
									Context.INPUT_METHOD_SERVICE);
					// Hides the soft keyboard before the progress dialog appears.
					imm.hideSoftInputFromWindow(mPassword.getWindowToken(), 0);

					// The argument order matters: doBackground reads params[0] to params[3] as
					// type code, ID number, card number and password. The password is first
					// digested with the bank public key from the stored init message.
					new AddAccountTask()
							.doExecute(
									actorid_type_id,
									actorid,
									account,
									ZYActUtil.digesTransactionPSW(
											password,
											mInitMessage.getJLBANK_PUBLIC_KEY()));
				} else {
					return;
				}
			}
		}

		@Override
		public void onItemSelected(AdapterView<?> parent, View view,
				int position, long id) {
			// The spinner adapter is built from mTypes, so the position indexes straight into it.
			// getPapers maps the display name to the code sent to the server.
			String rbValue = mTypes[position];
			actorid_type_id = ZYActUtil.getPapers(B1_addAccountAct.this,
					rbValue, "orderidType", false);
			LogUtil.i("TestDemo", "rbValue---->" + rbValue);
			LogUtil.i("TestDemo", "actorid_type_id---->" + actorid_type_id);
		}

		@Override
		public void onNothingSelected(AdapterView<?> parent) {

		}
	}

	private final class AddAccountTask extends
			GlbsTask<String, Void, Integer> {
		/**
		 * Built together with the task. Being non-cancelable, it blocks the screen until
		 * onPostExecute dismisses it.
		 */
		final Dialog progressDialog = progress.getProgressDialog(
				GLOBAL_CONTEXT, "数据努力加载中");
		/* Json文本 */
		private String json;
		private String img;

		@Override
		protected void onPreExecute() {
			progressDialog.show();
		}

		public AddAccountTask() {
			super(B1_addAccountAct.this, TASK_TYPE_HTTP_JSON);
			progressDialog.setCancelable(false);
		}

		@Override
		protected Integer doBackground(String... params) {
			String url = Constantparams.url_api;
			String method = Constantparams.method_account_addRelatedAccount;
			HashMap<String, String> paramMap = new HashMap<String, String>();
			String sessionid = SharedPreferencesUtil
					.getSessionid(getApplicationContext());
			paramMap.put("sessionid", sessionid);
			paramMap.put("actorid_type_id", params[0]);
			paramMap.put("actorid", params[1]);
			paramMap.put("account", params[2]);
			paramMap.put("password", params[3]);
			ZYSignatureUtil.sign(method, paramMap);
			json = getJsonFromServer(url, paramMap);
			// The result starts as 400 and becomes 200 only if parseAddAccount returns without
			// throwing. Each of the three caught failures leaves 400, and json is kept for the
			// error path.
			int ret = 400;
			try {
				img = CityJsonUtil.parseAddAccount(json);
				ret = 200;
			} catch (GlbsServerReturnCodeFaitureError e) {
			} catch (GlbsServerReturnJsonError e) {
			} catch (GlbsHttpRequestFailureException e) {
			}
			return ret;
		}

		@Override
		protected void onPostExecute(Integer result) {
			progressDialog.dismiss();
			switch (result) {
			case 200:
				SharedPreferencesUtil
						.addCard(GLOBAL_CONTEXT, account, img);
				// Reuses the launching intent, so its extras travel to the result screen along
				// with type 1008.
				Intent intent = getIntent();
				intent.setClass(GLOBAL_CONTEXT, B_showSuccessOrFailureAct.class);
				intent.putExtra("type", 1008);
				startActivity(intent);
				break;
			case 400:
				// The raw server text is parsed into a JsonMessage, which decides what the error
				// screen shows.
				JsonMessage jsonMessage = CityJsonUtil.logJson(json);
				ZYActUtil.setErrorAct(B1_addAccountAct.this, jsonMessage,
						false);
				break;
			}
		}
	}
}

/*
 * Screen for confirming a payee's account details, in one of two modes. It reads the transfer
 * request from the launching intent. If that request holds no payee, the screen shows an add form.
 * Otherwise it shows the saved payee with update, delete and pay actions. Add and update both
 * validate the form and pass the updated request on to the bank list screen under the same extra
 * key. Delete first asks for confirmation and then runs DeleteTask, which calls the server and
 * opens a success or error screen.
 */
package com.sellatec.citywallet.zhang_yin_act;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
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
import com.sellatec.citywallet.bean.TransferHttpRequest;
import com.sellatec.citywallet.list.progress;
import com.sellatec.citywallet.util.ActUtil;
import com.sellatec.citywallet.util.CityJsonUtil;
import com.sellatec.citywallet.util.Constantparams;
import com.sellatec.citywallet.util.SharedPreferencesUtil;
import com.sellatec.citywallet.util.ZYActUtil;
import com.sellatec.citywallet.util.ZYSignatureUtil;
import com.sellatec.citywallet.view.Pay_PromptDialog;

import java.util.HashMap;

// 账户信息确认
public class B2_rapidTransferAct extends AppFrameAct {

	/**
	 * Payee being shown or edited; it is created empty in add mode, and its payee id is what
	 * DeleteTask sends to the server.
	 */
	private InMoneyPeople mInMoneyPeople;
	private EditText mAccount;
	private EditText mName;
	private EditText mPhone;
	private LinearLayout upDateTv;
	private LinearLayout deleteTv;
	private LinearLayout payTv;
	private Pay_PromptDialog dialog;

	/**
	 * Whichever of the add or update panels is visible; the three EditText fields are looked up
	 * inside it.
	 */
	private View dataPanel;
	/**
	 * Launching intent, reused to start the next screens so its extras travel along.
	 */
	private Intent intent;
	/**
	 * Value from the checked radio button's hint, stored into the request before moving on; it
	 * keeps this default until the user changes the selection.
	 */
	private String rbValue = "是";
	private RadioGroup rGroup;
	private TransferHttpRequest transferHttpRequest;

	public B2_rapidTransferAct() {
		super(1);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.b25_bank2_input_account_detail);
		// Must run before init, which reads transferHttpRequest and mInMoneyPeople.
		initDate();
		init();
	}

	@Override
	protected void onResume() {
		super.onResume();
		ZYActUtil.addActivity(B2_rapidTransferAct.this, false);
	}

	private void initDate() {
		intent = getIntent();
		// The launching screen must supply this extra, since both fields below are read from it.
		transferHttpRequest = (TransferHttpRequest) intent
				.getSerializableExtra("转账时，发往服务器的参数集");
		mInMoneyPeople = transferHttpRequest.getInMoneyPeople();
	}

	private void init() {
		// The flag selects the title here and also whether the radio group is shown further down.
		if (transferHttpRequest.isFlag()) {
			_setContentTitle("转账汇款");
		} else {
			_setContentTitle("收款人管理");
		}

		ClickListener listener = new ClickListener();

		// With no payee in the request, the screen works in add mode with a fresh payee object.
		if (mInMoneyPeople == null) {
			mInMoneyPeople = new InMoneyPeople("0095");
			dataPanel = findViewById(R.id.add_account);
			dataPanel.setVisibility(View.VISIBLE);
			Button button = (Button) dataPanel
					.findViewById(R.id.b25_bank2_input_account_next_btn);
			button.setOnClickListener(listener);
		} else {
			// Update mode: the update panel is pre-filled from the saved payee and the back button
			// is hidden.
			dataPanel = findViewById(R.id.update_account);
			dataPanel.setVisibility(View.VISIBLE);
			_setLeftBtnGone();// 去掉后退键
			TextView txt = (TextView) dataPanel.findViewById(R.id.account_et);
			txt.setText(mInMoneyPeople.getPayee_account());
			TextView txt1 = (TextView) dataPanel.findViewById(R.id.username_et);
			txt1.setText(mInMoneyPeople.getUsername());
			TextView txt2 = (TextView) dataPanel.findViewById(R.id.phone_et);
			txt2.setText(mInMoneyPeople.getPhone());
			TextView txt3 = (TextView) dataPanel.findViewById(R.id.branch_name_tv);
			txt3.setText(mInMoneyPeople.getBranch_name());

			upDateTv = (LinearLayout) dataPanel
					.findViewById(R.id.b25_bank2_input_account_detail_update);
			deleteTv = (LinearLayout) dataPanel
					.findViewById(R.id.b25_bank2_input_account_detail_delete);
			payTv = (LinearLayout) dataPanel
					.findViewById(R.id.b25_bank2_input_account_detail_pay);

			upDateTv.setOnClickListener(listener);
			deleteTv.setOnClickListener(listener);
			payTv.setOnClickListener(listener);
		}
		if (transferHttpRequest.isFlag()) {
			findViewById(R.id.b25_bank2_input_account_detail_layout)
					.setVisibility(View.VISIBLE);
			rGroup = (RadioGroup) findViewById(R.id.b25_bank2_input_account_detail_mGroup);
			rGroup.setVisibility(View.VISIBLE);
			rGroup.setOnCheckedChangeListener(listener);
		}
		// Both panels use the same field ids, so these lookups find the fields of whichever panel
		// is visible.
		mAccount = (EditText) dataPanel.findViewById(R.id.account_et);
		mName = (EditText) dataPanel.findViewById(R.id.username_et);
		mPhone = (EditText) dataPanel.findViewById(R.id.phone_et);
	}

	private final class ClickListener implements View.OnClickListener,
			RadioGroup.OnCheckedChangeListener {
		public void onClick(View v) {

			switch (v.getId()) {
			// The confirm dialog is built with a ClickListener, so its buttons arrive here too.
			case R.id.dialog_button_cancel:
				dialog.dismiss();
				break;
			case R.id.dialog_button_ok:
				dialog.dismiss();
				new DeleteTask().doExecute();
				break;
			case R.id.b25_bank2_input_account_next_btn:
				// There is no break on purpose: adding falls through to the update case so both
				// share the validation and navigation below.
				mInMoneyPeople.setAdd(true);
			case R.id.b25_bank2_input_account_detail_update:
				String account = mAccount.getText().toString();
				// Checks run in order: account not empty, name not blank after trimming, then
				// phone.
				if (account.length() == 0) {
					GlbsToast.toastFromUiThread("请输入收款人账户");
				} else {
					String username = mName.getText().toString();
					if (username == null || username.trim().equals("")) {
						GlbsToast.toastFromUiThread("请输入收款人户名");
					} else {
						String phone = mPhone.getText().toString();
						// Phone is optional, but a non-empty one must be exactly 11 characters;
						// for example, 10 digits shows a toast and the break skips navigation.
						if (phone.length() != 0) {
							if (phone.length() != 11) {
								GlbsToast.toastFromUiThread("请输入11位手机号码");
								break;
							}
						} else {
							phone = "";
						}
						mInMoneyPeople.setPayee_account(account);
						mInMoneyPeople.setUsername(username);
						mInMoneyPeople.setPhone(phone);
						// Reusing the launching intent keeps its extras, and the updated request
						// then replaces the old one under the same key.
						intent.setClass(GLOBAL_CONTEXT,
								B2_rapidBankListAct.class);
							transferHttpRequest.setInMoneyPeople(mInMoneyPeople);
							transferHttpRequest.setRbValue(rbValue);
							intent.putExtra("转账时，发往服务器的参数集", transferHttpRequest);
						startActivity(intent);
					}
				}
				break;
			case R.id.b25_bank2_input_account_detail_delete:
				dialog = new Pay_PromptDialog(B2_rapidTransferAct.this,
						R.style.dialog, 0, "删除收款人", "您确定删除此条收款人信息吗?",
						new ClickListener());
				dialog.show();
				break;
			// Level "1" goes to the register-finish screen. Otherwise bind status "1" goes to the
			// payer list, and anything else, including a missing value, goes to authorization.
			case R.id.b25_bank2_input_account_detail_pay:
				String bind_status = SharedPreferencesUtil.getString(
						B2_rapidTransferAct.this, "bind_status");
				String level_no = SharedPreferencesUtil.getString(
						B2_rapidTransferAct.this, "level_no");
				if ("1".equals(level_no)) {
					intent.setClass(getApplicationContext(),
							Other_RegisterFinishAct.class);
					startActivity(intent);
				} else {
					if ("1".equals(bind_status)) {
						intent.setClass(B2_rapidTransferAct.this,
								B2_outMoneyPeopleListAct.class);
						transferHttpRequest.setInMoneyPeople(mInMoneyPeople);
						intent.putExtra("转账时，发往服务器的参数集",
								transferHttpRequest);
						startActivity(intent);
					} else {
						ActUtil.fromAct(GLOBAL_CONTEXT,
								Contract_AuthorizeAct.class);
					}
				}
				break;
			default:
				break;
			}
		}

		@Override
		public void onCheckedChanged(RadioGroup group, int checkedId) {
			// Uses the button's hint, not its visible text, as the stored value.
			int groupId = group.getCheckedRadioButtonId();
			RadioButton rb = (RadioButton) findViewById(groupId);
			rbValue = rb.getHint().toString().trim();// 选中项文字说明
		}

	}

	@Override
	protected void _SureDoThing() {
		new DeleteTask().doExecute();
	}

	private final class DeleteTask extends GlbsTask<Void, Void, Integer> {

		private String json;
		/**
		 * Field initializer runs before the constructor body, so the dialog already exists when it
		 * is made non-cancelable.
		 */
		final Dialog progressDialog = progress.getProgressDialog(
				GLOBAL_CONTEXT, "数据努力加载中");// 加载页面

		public DeleteTask() {
			super(GLOBAL_CONTEXT, TASK_TYPE_HTTP_JSON);
			progressDialog.setCancelable(false);
		}

		@Override
		protected void onPreExecute() {
			progressDialog.show();
		}

		@Override
		protected Integer doBackground(Void... PayeeInfoList) {

			final String url = Constantparams.url_api;
			final String method = Constantparams.method_account_delPayeeInfo;

			// Request holds the session id, the payee id and a fixed payee type of "3". It is
			// passed with the method name to ZYSignatureUtil.sign before being sent.
			final HashMap<String, String> paramMap = new HashMap<String, String>();
			final String sessionid = SharedPreferencesUtil.getData(
					getApplicationContext(), "sessionid");
			paramMap.put("sessionid", sessionid);
			paramMap.put("payee_id", mInMoneyPeople.getPayee_id() + "");
			paramMap.put("payee_type", "3");
			ZYSignatureUtil.sign(method, paramMap);

			// The response is kept in a field so onPostExecute can parse the error message on
			// failure.
			json = getJsonFromServer(url, paramMap);
			try {
				// Any of the three exceptions below maps to 400; the local copy is removed only
				// when no exception is thrown.
				CityJsonUtil.parseSuccessOrNot(json);
				SharedPreferencesUtil.delPayeeInfo(GLOBAL_CONTEXT,
						mInMoneyPeople.getPayeeType());// 如果删除成功，则将SharedPreferences数据中的相应数据也删去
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
			// 200 opens the result screen with type 1005. 400 builds an error screen from the
			// stored server response.
			switch (result) {
			case 200:
				Intent intent = getIntent();
				intent.setClass(GLOBAL_CONTEXT, B_showSuccessOrFailureAct.class);
				intent.putExtra("type", 1005);
				startActivity(intent);
				break;
			case 400:
				JsonMessage jsonMessage = CityJsonUtil.logJson(json);
				ZYActUtil.setErrorAct(B2_rapidTransferAct.this, jsonMessage, false);
			}
		}
	}

}

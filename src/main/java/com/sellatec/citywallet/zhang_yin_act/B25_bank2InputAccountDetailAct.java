/*
 * Shows a payee form that either adds a new payee or edits an existing one, and takes its cue from
 * the transfer request passed in the starting intent. onCreate must call initDate before init,
 * because init reads the request and its payee. Next and update check the account, name and phone,
 * then pass the request on to bank selection. Pay chooses the next page from the stored level_no
 * and bind_status values. Delete asks for confirmation in a dialog, and its OK button runs
 * DeleteTask, which calls the server and then opens the result page.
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
import com.sellatec.citywallet.util.TextWatcherListener;
import com.sellatec.citywallet.util.ZYActUtil;
import com.sellatec.citywallet.util.ZYSignatureUtil;
import com.sellatec.citywallet.view.Pay_PromptDialog;

import java.util.HashMap;

/**
 * 填单前 收款人处较上一页显示变化
 */
public final class B25_bank2InputAccountDetailAct extends AppFrameAct {

	/** 添加收款人填单部分 */
	private View dataPanel;
	/** 收款人名称 */
	private EditText mName;
	/** 转账时，发往服务器的参数集 */
	private TransferHttpRequest transferRequest;
	/** 转账时，收款人的信息 */
	private InMoneyPeople mInMoneyPeople;

	/** 删除按钮 */
	private LinearLayout deleteTv;
	/** 修改收款人信息按钮 */
	private LinearLayout upDateTv;
	/** 转账汇款按钮 */
	private LinearLayout payTv;

	private RadioGroup rGroup;
	/**
	 * Defaults to "是" and is replaced by the hint of the checked radio button; it is copied into
	 * the request only on the next/update path.
	 */
	private String rbValue = "是";

	/** 删除收款人的确认提示框 */
	private Pay_PromptDialog dialog;

	public B25_bank2InputAccountDetailAct() {
		super(1);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.b25_bank2_input_account_detail);
		// The intent must carry the request extra: initDate dereferences it at once, so a missing
		// extra throws NullPointerException before any view is set up.
		initDate();
		init();
	}

	@Override
	protected void onResume() {
		super.onResume();
		ZYActUtil.addActivity(this, false);
	}

	private void initDate() {
		/* 获取上一页的参数的集合和收款人信息 */
		transferRequest = (TransferHttpRequest) getIntent().getSerializableExtra(
				"转账时，发往服务器的参数集");
		// A null payee here is what makes init choose add mode instead of edit mode.
		mInMoneyPeople = transferRequest.getInMoneyPeople();
	}

	private void init() {
		if (transferRequest.isFlag()) {
			_setContentTitle("转账汇款");
		} else {
			_setContentTitle("收款人管理");
		}
		final ClickListener l = new ClickListener();

		/* 如果收款人为空，显示添加收款人的界面，否则进行修改收款人的操作 */
		if (mInMoneyPeople == null) {
			/* 创建收款人为空的对象 */
			mInMoneyPeople = new InMoneyPeople("0095");
			// Add mode uses the add_account panel with the blank payee created just above, and
			// only the next button gets a listener.
			dataPanel = findViewById(R.id.add_account);
			dataPanel.setVisibility(View.VISIBLE);
			Button button = (Button) dataPanel.findViewById(R.id.b25_bank2_input_account_next_btn);
			button.setOnClickListener(l);
		} else {
			
			dataPanel = findViewById(R.id.update_account);
			dataPanel.setVisibility(View.VISIBLE);
			_setLeftBtnGone();
			TextView accountTv = (TextView) dataPanel.findViewById(R.id.account_et);
			accountTv.setText(mInMoneyPeople.getPayee_account());
			TextView usernameTv = (TextView) dataPanel.findViewById(R.id.username_et);
			usernameTv.setText(mInMoneyPeople.getUsername());
			TextView phoneTv = (TextView) dataPanel.findViewById(R.id.phone_et);
			phoneTv.setText(mInMoneyPeople.getPhone());
			TextView branchNameTv = (TextView) dataPanel.findViewById(R.id.branch_name_tv);
			branchNameTv.setText(mInMoneyPeople.getBranch_name());

			// The update, delete and pay buttons exist only in the edit panel, so only edit mode
			// can reach those onClick cases.
			upDateTv = (LinearLayout) dataPanel
					.findViewById(R.id.b25_bank2_input_account_detail_update);
			/* 删除按钮 */
			deleteTv = (LinearLayout) dataPanel
					.findViewById(R.id.b25_bank2_input_account_detail_delete);
			/* 转账汇款按钮 */
			payTv = (LinearLayout) dataPanel.findViewById(R.id.b25_bank2_input_account_detail_pay);
			/* 设置点击，监听器 */
			upDateTv.setOnClickListener(l);
			deleteTv.setOnClickListener(l);
			payTv.setOnClickListener(l);
		}
		/* 如果是转账汇款按钮过来的，显示radioButton */
		if (transferRequest.isFlag()) {
			// The radio group is shown and listened to only for transfers; otherwise rbValue keeps
			// its default.
			findViewById(R.id.b25_bank2_input_account_detail_layout).setVisibility(View.VISIBLE);
			rGroup = (RadioGroup) findViewById(R.id.b25_bank2_input_account_detail_mGroup);
			rGroup.setVisibility(View.VISIBLE);
			rGroup.setOnCheckedChangeListener(l);
		}

		/* 收款人户名的输入监听 */
		mName = (EditText) dataPanel.findViewById(R.id.username_et);
		// mName is looked up in whichever panel is visible, and both panels use the username_et
		// id, so one validation path serves add and edit.
		mName.addTextChangedListener(new TextWatcherListener(getApplicationContext()));

	}

	/**
	 * One class handles button clicks, dialog button clicks and radio changes; the delete dialog
	 * gets its own instance, which routes OK and Cancel back into onClick.
	 */
	private final class ClickListener implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {
		@Override
		public void onClick(final View v) {
			// The intent that started this page is reused, so its extras travel on, and the
			// request extra is overwritten with the updated copy.
			final Intent intent = getIntent();
			String account;
			String username;
			String phone;

			switch (v.getId()) {
			/* 下一步 */
			case R.id.b25_bank2_input_account_next_btn:
				/* 设置收款人是新增的 */
				mInMoneyPeople.setAdd(true);
				/* 修改收款人 */
			case R.id.b25_bank2_input_account_detail_update:

				// The next button falls through into this case after marking the payee as new, so
				// add and update share the same checks; in edit mode the add flag is left as it
				// was.
				EditText et = (EditText) dataPanel.findViewById(R.id.account_et);
				account = et.getText().toString();
				/* 收款人帐户为空 */
				if (account.length() == 0) {
					GlbsToast.toastFromUiThread("请输入收款人账户");
					// Each failed check shows a toast and breaks out, so nothing is saved to the
					// payee and no page is opened.
					break;
				}

				/* 收款人户名为空 */
				username = mName.getText().toString();
				if (username == null || username.trim().equals("")) {
					GlbsToast.toastFromUiThread("请输入收款人户名");
					break;
				}

				et = (EditText) dataPanel.findViewById(R.id.phone_et);
				phone = et.getText().toString();
				// The phone is optional: empty is kept as "", otherwise exactly 11 characters are
				// needed, so a 10-character entry is rejected. Only the length is checked.
				if (phone.length() == 0) {
					phone = "";
				} else {
					/* 手机号码格式有误 */
					if (phone.length() != 11) {
						GlbsToast.toastFromUiThread("请输入11位手机号码");
						break;
					}
				}
				/* 设置收款人其他信息 */
				mInMoneyPeople.setPayee_account(account);
				mInMoneyPeople.setUsername(username);
				mInMoneyPeople.setPhone(phone);

				// Account, name, phone and rbValue are stored in the request before it goes to
				// bank selection.
				intent.setClass(GLOBAL_CONTEXT, B25_bank2SelectBankAct.class);
				transferRequest.setInMoneyPeople(mInMoneyPeople);
				transferRequest.setRbValue(rbValue);
				intent.putExtra("转账时，发往服务器的参数集", transferRequest);

				startActivity(intent);
				break;
			/* 删除 */
			case R.id.b25_bank2_input_account_detail_delete:
				// The dialog is kept in a field so the OK and Cancel cases can dismiss it later.
				dialog = new Pay_PromptDialog(B25_bank2InputAccountDetailAct.this, R.style.dialog, 0,
						"删除收款人", "您确定删除此条收款人信息吗?", new ClickListener());
				dialog.show();
				break;

			/**
			 * 转帐人汇款<br>
			 * 1.如果level_no为1，跳转到Other_RegisterFinishAct<br>
			 * 2.如果bind_status为1且level_no为2，跳转到B2_outMoneyPeopleListAct<br>
			 * 3.否则跳转到Contract_AuthorizeAct
			 * */
			case R.id.b25_bank2_input_account_detail_pay:
				String bind_status = SharedPreferencesUtil.getString(B25_bank2InputAccountDetailAct.this,
						"bind_status");
				String level_no = SharedPreferencesUtil.getString(B25_bank2InputAccountDetailAct.this,
						"level_no");
				// level_no "1" is tested first and wins whatever bind_status holds. For example,
				// level_no "2" with bind_status "0" falls to Contract_AuthorizeAct. Missing values
				// also fall to that branch, because equals is called on the literal.
				if ("1".equals(level_no)) {
					// This branch does not write the payee back, so the next page gets the request
					// as it arrived.
					intent.setClass(getApplicationContext(), Other_RegisterFinishAct.class);
					startActivity(intent);
				} else if ("1".equals(bind_status) && "2".equals(level_no)) {
					intent.setClass(B25_bank2InputAccountDetailAct.this, B2_outMoneyPeopleListAct.class);
					transferRequest.setInMoneyPeople(mInMoneyPeople);
					intent.putExtra("转账时，发往服务器的参数集", transferRequest);
					startActivity(intent);
				} else {
					// Only the target class is passed here, so the request does not go with this
					// call.
					ActUtil.fromAct(GLOBAL_CONTEXT, Contract_AuthorizeAct.class);
				}
				break;
			/* 弹出的提示框是否删除收款人 */
			case R.id.dialog_button_ok:
				dialog.dismiss();
				new DeleteTask().doExecute();
				break;
			/* 弹出的提示框取消 */
			case R.id.dialog_button_cancel:
				dialog.dismiss();
				break;
			default:
				break;
			}

		}

		@Override
		public void onCheckedChanged(RadioGroup group, int checkedId) {
			// This reads the group's current checked id instead of the checkedId argument, then
			// stores the trimmed hint text of that button as rbValue.
			int Id = group.getCheckedRadioButtonId();
			RadioButton ra = (RadioButton) findViewById(Id);
			rbValue = ra.getHint().toString().trim();
		}

	}

	/**
	 * 不是新增的收款人，删除
	 */
	private final class DeleteTask extends GlbsTask<Void, Void, Integer> {
		/**
		 * The progress dialog is built when the task is constructed and made non-cancelable, so
		 * the user cannot dismiss it while the delete runs.
		 */
		final Dialog progressDialog = progress.getProgressDialog(GLOBAL_CONTEXT, "数据努力加载中");
		private String json;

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
			// These are local codes read only by onPostExecute: 200 means success, and any of the
			// three caught failures sets 400.
			int state = 200;
			final String url = Constantparams.url_api;
			final String method = Constantparams.method_account_delPayeeInfo;
			final HashMap<String, String> paramMap = new HashMap<String, String>();
			final String sessionid = SharedPreferencesUtil.getData(
					B25_bank2InputAccountDetailAct.this.getApplicationContext(), "sessionid");
			paramMap.put("sessionid", sessionid);
			// The payee id is turned into a string by concatenation, and payee_type is always sent
			// as "2".
			paramMap.put("payee_id", mInMoneyPeople.getPayee_id() + "");
			paramMap.put("payee_type", "2");
			// The parameter map is signed with the method name before the request is sent.
			ZYSignatureUtil.sign(method, paramMap);
			json = getJsonFromServer(url, paramMap);

			try {
				CityJsonUtil.parseSuccessOrNot(json);
				// Stored payee info is removed only when parseSuccessOrNot returns without
				// throwing, so a failed server delete leaves local data alone.
				SharedPreferencesUtil.delPayeeInfo(GLOBAL_CONTEXT, mInMoneyPeople.getPayeeType());
			} catch (GlbsHttpRequestFailureException e) {
				state = 400;
			} catch (GlbsServerReturnCodeFaitureError e) {
				state = 400;
			} catch (GlbsServerReturnJsonError e) {
				state = 400;
			}
			return state;
		}

		@Override
		protected void onPostExecute(final Integer result) {
			progressDialog.dismiss();
			switch (result) {
			case 200:
				final Intent intent = getIntent();
				intent.setClass(GLOBAL_CONTEXT, B_showSuccessOrFailureAct.class);
				// The starting intent is reused here too, and the type extra tells the result page
				// which outcome to show.
				intent.putExtra("type", 1005);
				startActivity(intent);
				break;

			case 400:
				// The response is kept in a field so this failure branch can build the error
				// message from what the server sent.
				final JsonMessage jsonMessage = CityJsonUtil.logJson(json);
				ZYActUtil.setErrorAct(B25_bank2InputAccountDetailAct.this, jsonMessage, false);
				break;
			default:
				break;
			}
		}
	}
}

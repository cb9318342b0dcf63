/*
 * An Android screen for adding, editing, deleting or paying a payee by account, phone and name. It
 * reads a serialized transfer request from the launching intent. If that request holds no payee it
 * shows the add panel with a fresh payee; otherwise it shows the update panel with its update,
 * delete and pay buttons. One shared listener validates the fields on every click, copies them
 * into the payee and then either forwards the request to another screen or starts a background
 * task. That task signs and posts an add, modify or delete request, then opens a result or error
 * screen.
 */
package com.sellatec.citywallet.zhang_yin_act;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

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

public final class B25_bank1InputAccountDetailAct extends AppFrameAct {
	/**
	 * The panel made visible in initView; onClick reads its fields through this reference, so it
	 * must be set before any click arrives.
	 */
	private View mWhichPanel;
	private InMoneyPeople inMoneyPeople;
	// 转账参数集
	private TransferHttpRequest transferRequest;
	/**
	 * Only assigned in the update branch of initView, so these stay null when the add panel is
	 * shown.
	 */
	private LinearLayout upDateTv,deleteTv,payTv;
	/**
	 * Set when delete is tapped; the dialog's ok and cancel buttons call back into a
	 * Clicklistener, which dismisses it through this field.
	 */
	private Pay_PromptDialog dialog;
	/**
	 * Only assigned when transferRequest.isFlag() is true.
	 */
	private RadioGroup rGroup;
   /**
    * Holds the trimmed hint of the checked radio button; the default matches the value
    * AddOrUpdateTask checks before clearing cached payee data, and only the value tested in
    * onClick skips the server save.
    */
   private String rbValue="\u662f";

	public B25_bank1InputAccountDetailAct() {
		super(1);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.b25_bank1_input_account_detail);
		// initDate must run first because initView reads both transferRequest and inMoneyPeople.
		initDate();
		initView();
	}

	private void initDate(){
		// The launching intent must carry this extra; without it transferRequest is null and the
		// next line cannot read the payee.
		transferRequest = 
				(TransferHttpRequest) getIntent().
				getSerializableExtra("\u8f6c\u8d26\u65f6\uff0c\u53d1\u5f80\u670d\u52a1\u5668\u7684\u53c2\u6570\u96c6");
		inMoneyPeople = transferRequest.getInMoneyPeople();
	}
	private void initView() {
		// The same flag later decides whether the radio group is shown and where a successful save
		// leads.
		if(transferRequest.isFlag()){
			_setContentTitle("\u8f6c\u8d26\u6c47\u6b3e");
		}else{
			_setContentTitle("\u6536\u6b3e\u4eba\u7ba1\u7406");
		}
		
		Clicklistener listener = new Clicklistener();

		// 我的收款人为空时，展示添加界面.否则展示修改界面
		if (inMoneyPeople == null) {
			// A fresh payee is created so the field setup below and onClick always have an object
			// to read and fill.
			inMoneyPeople = new InMoneyPeople("0094");
			mWhichPanel = findViewById(R.id.add_panel);
			mWhichPanel.setVisibility(View.VISIBLE);
		} else {
			mWhichPanel = findViewById(R.id.update_panel);
			mWhichPanel.setVisibility(View.VISIBLE);
			upDateTv     = (LinearLayout) mWhichPanel.
					                       findViewById(R.id.b25_bank1_input_account_detail_update);
			deleteTv     = (LinearLayout) mWhichPanel.
					                       findViewById(R.id.b25_bank1_input_account_detail_delete);
			payTv        = (LinearLayout) mWhichPanel.
					                      findViewById(R.id.b25_bank1_input_account_detail_pay);
			upDateTv.setOnClickListener(listener);
			deleteTv.setOnClickListener(listener);
			payTv.setOnClickListener(listener);
		}

		View panel = mWhichPanel;
		Button addOrUpdate_btn = (Button) panel.findViewById(R.id.next_btn);
		// The lookup is scoped to the chosen panel, and the button may be absent from it, hence
		// the null check.
		if (addOrUpdate_btn != null) {
			addOrUpdate_btn.setOnClickListener(listener);
		}

		final EditText accountEt = (EditText) panel.findViewById(R.id.account_et);
		accountEt.setText(inMoneyPeople.getPayee_account());

		final EditText phoneEt = (EditText) panel.findViewById(R.id.phone_et);
		phoneEt.setText(inMoneyPeople.getPhone());

		final EditText usernameEt = (EditText) panel.findViewById(R.id.username_et);
		usernameEt.setText(inMoneyPeople.getUsername());
		usernameEt.addTextChangedListener(new TextWatcherListener(getApplicationContext()));
		//显示单选框
		if(transferRequest.isFlag()){
			// These views are looked up on the whole activity, not on the chosen panel.
			findViewById(R.id.b25_bank1_input_account_detail_layout_view)
			           .setVisibility(View.VISIBLE);
			rGroup=(RadioGroup) findViewById(R.id.b25_bank1_input_account_datail_rGroup);
			rGroup.setVisibility(View.VISIBLE);
			rGroup.setOnCheckedChangeListener(listener);
		}
		
	}

	
	private final class Clicklistener implements View.OnClickListener,RadioGroup.OnCheckedChangeListener {

		/**
		 * Every click, including the delete dialog's buttons, passes the same validation before
		 * the button id is checked.
		 */
		public void onClick(View v) {
			View panel = mWhichPanel;
			EditText account_et = (EditText) panel.findViewById(R.id.account_et);
			EditText phone_et = (EditText) panel.findViewById(R.id.phone_et);
			EditText username_et = (EditText) panel.findViewById(R.id.username_et);

			String account = account_et.getText().toString();
			String phone = phone_et.getText().toString().trim();
			String username = username_et.getText().toString();
			
			if (account.length() == 0) {
				GlbsToast.toastFromUiThread("\u8bf7\u8f93\u5165\u8d26\u53f7");
			} else if ((phone.length() == 0) ? false : (phone.length() != 11)) {
				GlbsToast.toastFromUiThread("\u8bf7\u8f93\u516511\u4f4d\u624b\u673a\u53f7\u7801");
			} else if (username == null || username.trim().equals("")) {
				GlbsToast.toastFromUiThread("\u8bf7\u8f93\u5165\u6536\u6b3e\u4eba\u59d3\u540d");
			} else{
				// The edited values are copied before dispatch so every branch, including
				// forwarding and paying, carries what the user typed.
				inMoneyPeople.setUsername(username);
				inMoneyPeople.setPhone(phone);
				inMoneyPeople.setPayee_account(account);
				switch (v.getId()) {
				// No break here, so next_btn falls through and shares the update branch.
				case R.id.next_btn:
					//我的收款人管理--添加收款人或修改收款人信息
				case R.id.b25_bank1_input_account_detail_update:
						// Only this radio value forwards the request to the amount screen without
						// saving; any other value hides the keyboard and saves through the server.
						if(rbValue.equals("\u5426")){
							// getIntent() is reused, so the original extras travel along and the
							// request extra is replaced with the updated payee.
							Intent intent=getIntent();
							intent.setClass(GLOBAL_CONTEXT, B2_inputMoneyforMySelfAct.class);
							transferRequest.setInMoneyPeople(inMoneyPeople);
							intent.putExtra("\u8f6c\u8d26\u65f6\uff0c\u53d1\u5f80\u670d\u52a1\u5668\u7684\u53c2\u6570\u96c6",transferRequest);
							startActivity(intent);
						}else{
							 // 隐藏软键盘
							InputMethodManager imm = (InputMethodManager) phone_et.getContext()
									.getSystemService(Context.INPUT_METHOD_SERVICE);
							imm.hideSoftInputFromWindow(phone_et.getWindowToken(), 0);
							new AddOrUpdateTask().doExecute();
						}
					break;
				case R.id.b25_bank1_input_account_detail_delete:
					// The dialog receives a new Clicklistener, whose onClick handles the
					// dialog_button_ok and dialog_button_cancel cases below.
					dialog = new Pay_PromptDialog(B25_bank1InputAccountDetailAct.this, R.style.dialog, 0, "\u5220\u9664\u6536\u6b3e\u4eba", "\u60a8\u786e\u5b9a\u5220\u9664\u6b64\u6761\u6536\u6b3e\u4eba\u4fe1\u606f\u5417?", new Clicklistener());
					dialog.show();
					break;
				case R.id.b25_bank1_input_account_detail_pay:
					Intent intent=getIntent();
					// Routing uses stored preferences: level_no "1" opens registration completion,
					// bind_status "1" with level_no "2" opens the payer list, and anything else,
					// for example level_no "2" with bind_status "0", opens the contract screen.
					String bind_status = SharedPreferencesUtil.getString(
							B25_bank1InputAccountDetailAct.this, "bind_status");
					String level_no = SharedPreferencesUtil.getString(
							B25_bank1InputAccountDetailAct.this, "level_no");
					if("1".equals(level_no)){//未完成注册，跳转到完成注册界面
						intent.setClass(getApplicationContext(), 
								Other_RegisterFinishAct.class);
						startActivity(intent);
					}else if("1".equals(bind_status) && "2".equals(level_no)){//跳转到我的转出方列表界面
						intent.setClass(B25_bank1InputAccountDetailAct.this, B2_outMoneyPeopleListAct.class);
						transferRequest.setInMoneyPeople(inMoneyPeople);
						intent.putExtra("\u8f6c\u8d26\u65f6\uff0c\u53d1\u5f80\u670d\u52a1\u5668\u7684\u53c2\u6570\u96c6",transferRequest);
						startActivity(intent);
					}  else {// 跳去签订协议界面
						ActUtil.fromAct(GLOBAL_CONTEXT, Contract_AuthorizeAct.class);
					}
					break;
				case R.id.dialog_button_ok:
					// The dialog is dismissed before the delete task starts.
					dialog.dismiss();
					new DeleteTask().doExecute();
					break;
				case R.id.dialog_button_cancel:
					dialog.dismiss();
					break;
				default:
					break;
				}
			}
		}

		//监听的是单选框
		@Override
		public void onCheckedChanged(RadioGroup group, int checkedId) { 
			// 得到被选中的RadioButton的ID值                  
	        int groupId = group.getCheckedRadioButtonId();
	        // 最好使用getCheckedRadioButtonId取出id后使用findViewById
	        RadioButton rb = (RadioButton) B25_bank1InputAccountDetailAct.this
	        		.findViewById(groupId);
	        // The value comes from the button's hint, not its visible text.
	        rbValue= rb.getHint().toString().trim();
			
		}
	}

	/**
	 * Saves the payee; network work runs in doBackground and UI work in onPreExecute and
	 * onPostExecute. The returned 200 or 400 are internal codes for success and failure.
	 */
	private final class AddOrUpdateTask extends GlbsTask<InMoneyPeople, Void, Integer> {
		private String json;
		/**
		 * Built when the task is constructed and made non-cancelable, so the user cannot dismiss
		 * it while the request runs.
		 */
		final Dialog progressDialog = progress.getProgressDialog(GLOBAL_CONTEXT, "\u6570\u636e\u52aa\u529b\u52a0\u8f7d\u4e2d");

		public AddOrUpdateTask() {
			super(GLOBAL_CONTEXT, TASK_TYPE_HTTP_JSON);
			progressDialog.setCancelable(false);
		}

		@Override
		protected void onPreExecute() {
			progressDialog.show();
		}

		@Override
		protected Integer doBackground(InMoneyPeople... PayeeInfoList) {
			final String url = Constantparams.url_api; // 全局接口地址
			String method;

			HashMap<String, String> paramMap = new HashMap<String, String>();
			// The payee id decides the call: for example "15" modifies that payee and sends its
			// id, while "0" adds a new one without an id.
			if (Integer.valueOf(inMoneyPeople.getPayee_id()) > 0) {
				method = Constantparams.method_account_modifyInterBankPayeeInfo;// 修改收款人信息
				paramMap.put("payee_id", inMoneyPeople.getPayee_id() + "");
			} else {
				method = Constantparams.method_account_addInterBankPayeeInfo;// 添加收款人信息
			}
			String sessionid = SharedPreferencesUtil.getData(
					getApplicationContext(), "sessionid");
			paramMap.put("sessionid", sessionid);
			paramMap.put("username", inMoneyPeople.getUsername());
			paramMap.put("account", inMoneyPeople.getPayee_account());
			paramMap.put("phone", inMoneyPeople.getPhone());

			// Signing receives the method and the finished map, so every parameter must be in the
			// map before this call.
			ZYSignatureUtil.sign(method, paramMap);

			// Kept in a field so onPostExecute can build the error message from the same response.
			json = getJsonFromServer(url, paramMap);

			try {
				// A failed request, failing return code or bad JSON raises one of the three
				// exceptions below, each mapped to 400.
				CityJsonUtil.parseSuccessOrNot(json);
				// Cached payee data is cleared on success when not in the flagged flow, or when
				// the radio value is still its default.
				if(!transferRequest.isFlag()||rbValue.equals("\u662f")){
					SharedPreferencesUtil.delPayeeInfo(GLOBAL_CONTEXT, inMoneyPeople.getPayeeType());
				}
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
				// In the flagged flow a successful save continues to the amount screen with the
				// saved payee; otherwise it opens the result screen with type 1000.
				if(transferRequest.isFlag()){
					GlbsToast.toastFromUiThread("\u6dfb\u52a0\u672c\u884c\u6536\u6b3e\u4eba\u6210\u529f");
					Intent  intent=getIntent();
					intent.setClass(GLOBAL_CONTEXT, B2_inputMoneyforMySelfAct.class);
					//将收款人信息加入到转账请求对象中
					transferRequest.setInMoneyPeople(inMoneyPeople);
					intent.putExtra("\u8f6c\u8d26\u65f6\uff0c\u53d1\u5f80\u670d\u52a1\u5668\u7684\u53c2\u6570\u96c6", transferRequest);
					startActivity(intent);
				}else{
					Intent intent = getIntent();
					intent.setClass(GLOBAL_CONTEXT, B_showSuccessOrFailureAct.class);
					intent.putExtra("type", 1000);
					startActivity(intent);
				}
				break;
			case 400:
				// The stored response is parsed into a message that drives the error screen.
				JsonMessage jsonMessage = CityJsonUtil.logJson(json);
				ZYActUtil.setErrorAct(B25_bank1InputAccountDetailAct.this, jsonMessage, false);
				break;
			}
		}
	}

	/**
	 * Deletes the payee, following the same flow as AddOrUpdateTask; it is started only from the
	 * delete dialog's ok button.
	 */
	private final class DeleteTask extends GlbsTask<InMoneyPeople, Void, Integer> {
		private String json;
		final Dialog progressDialog = progress.getProgressDialog(GLOBAL_CONTEXT, "\u6570\u636e\u52aa\u529b\u52a0\u8f7d\u4e2d");

		public DeleteTask() {
			super(GLOBAL_CONTEXT, TASK_TYPE_HTTP_JSON);
			progressDialog.setCancelable(false);
		}

		@Override
		protected void onPreExecute() {
			progressDialog.show();
		}

		@Override
		protected Integer doBackground(InMoneyPeople... PayeeInfoList) {
			final String url = Constantparams.url_api; // 全局接口地址
			final String method = Constantparams.method_account_delPayeeInfo;// 删除收款人信息

			HashMap<String, String> paramMap = new HashMap<String, String>();
			String sessionid = SharedPreferencesUtil.getData(
					getApplicationContext(), "sessionid");
			paramMap.put("sessionid", sessionid);
			// The payee id is sent as text and payee_type is fixed at "1".
			paramMap.put("payee_id", inMoneyPeople.getPayee_id() + "");
			paramMap.put("payee_type", "1");

			ZYSignatureUtil.sign(method, paramMap);

			json = getJsonFromServer(url, paramMap);
			try {
				CityJsonUtil.parseSuccessOrNot(json);
				// On success the cached payee data for this payee's type is cleared.
				SharedPreferencesUtil.delPayeeInfo(GLOBAL_CONTEXT, inMoneyPeople.getPayeeType());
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
				Intent intent = getIntent();
				intent.setClass(GLOBAL_CONTEXT, B_showSuccessOrFailureAct.class);
				// Type 1001 tells the shared result screen that a delete succeeded, as 1000 does
				// for a save.
				intent.putExtra("type", 1001);
				startActivity(intent);
				break;
			case 400:
				JsonMessage jsonMessage = CityJsonUtil.logJson(json);
				ZYActUtil.setErrorAct(B25_bank1InputAccountDetailAct.this, jsonMessage,
						false);

				break;
			}
		}
	}

}

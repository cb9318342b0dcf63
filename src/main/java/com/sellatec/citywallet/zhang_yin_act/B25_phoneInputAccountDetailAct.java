/*
 * Shows the screen for adding, editing, deleting or paying a phone-number payee, chosen by whether
 * the incoming transfer parameters already carry a payee. onCreate reads the serialized
 * TransferHttpRequest, then builds either the add panel or the update panel and wires one shared
 * Clicklistener to it. Clicks validate the phone and name fields, copy them into inMoneyPeople,
 * then either open the next screen or start AddOrUpdateTask or DeleteTask. Both tasks sign a
 * parameter map, post it, map parsing exceptions to 400 and success to 200, and route the user in
 * onPostExecute.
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

public final class B25_phoneInputAccountDetailAct extends AppFrameAct {

	/**
	 * Present only in the update panel; in add mode these stay null.
	 */
	private LinearLayout upDateTv, deleteTv, payTv;
	private InMoneyPeople inMoneyPeople;
	private Pay_PromptDialog dialog;
	/**
	 * Hint text of the checked radio button; only "否" skips the server save in onClick, and with
	 * the radio group hidden it keeps this default.
	 */
	private String rbValue = "是";
	/**
	 * Trimmed field values captured by onClick and later read by AddOrUpdateTask.doBackground, so
	 * a task always sends what was on screen at click time.
	 */
	private String phone;
	private String username;

	/**
	 * Every later findViewById for the form fields goes through this panel, since both panels
	 * reuse the same child IDs.
	 */
	private View mWhichPanel;// 保存哪个面板出场

	private TransferHttpRequest transferRequest;

	public B25_phoneInputAccountDetailAct() {
		super(1);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.b25_phone_input_account_detail);

		// Must run before initView, which reads transferRequest and inMoneyPeople.
		initDate();

		initView();
	}

	private void initDate() {
		// The same extra key is written back when forwarding, so the next screen finds the updated
		// request under it.
		transferRequest = (TransferHttpRequest) this.getIntent()
				.getSerializableExtra("转账时，发往服务器的参数集");
		this.inMoneyPeople = transferRequest.getInMoneyPeople();
	}

	private void initView() {
		// isFlag() separates the transfer flow from plain payee management; it also decides radio
		// visibility and where a successful save leads.
		if(transferRequest.isFlag())_setContentTitle("转账汇款");
		else _setContentTitle("收款人管理");
		Clicklistener clickListener = new Clicklistener();
		// 判断是否带过来的是空的值,如果是空值则是第一次添加这个帐号
		if (this.inMoneyPeople == null) {
			// A fresh payee object keeps later setPhone/setUsername calls and the task from
			// hitting null in add mode.
			inMoneyPeople = new InMoneyPeople("0096");
			// 如果是空的，显示添加界面
			mWhichPanel = this.findViewById(R.id.add_panel);
			mWhichPanel.setVisibility(View.VISIBLE);
		} else {
			// 如果不是空的，显示修改界面
			mWhichPanel = this.findViewById(R.id.update_panel);
			mWhichPanel.setVisibility(View.VISIBLE);
			upDateTv = (LinearLayout) mWhichPanel
					.findViewById(R.id.b25_phone_input_account_detail_update);
			deleteTv = (LinearLayout) mWhichPanel
					.findViewById(R.id.b25_phone_input_account_detail_delete);
			payTv = (LinearLayout) mWhichPanel
					.findViewById(R.id.b25_phone_input_account_detail_pay);
			// 监听区
			upDateTv.setOnClickListener(clickListener);
			deleteTv.setOnClickListener(clickListener);
			payTv.setOnClickListener(clickListener);
		}

		// 获取每个面板的控件
		View panel = mWhichPanel;
		// The lookup can return null, so the listener is attached only when the shown panel has
		// this button.
		Button btn = (Button) panel.findViewById(R.id.next_btn);
		if (btn != null) {
			btn.setOnClickListener(clickListener);
		}
		EditText phoneEditText = (EditText) panel.findViewById(R.id.phone_et);
		// Prefills the form from the passed payee; in add mode this is whatever the fresh object
		// holds.
		phoneEditText.setText(this.inMoneyPeople.getPhone());
		EditText usernameEditText = (EditText) panel
				.findViewById(R.id.username_et);
		usernameEditText.addTextChangedListener(new TextWatcherListener(this
				.getApplicationContext()));
		usernameEditText.setText(this.inMoneyPeople.getUsername());
		// The save-or-not choice is offered only in the transfer flow.
		if(transferRequest.isFlag()){
            panel.findViewById(R.id.b25_phone_input_account_datail_tv).setVisibility(View.VISIBLE);
			RadioGroup rGroup;
			rGroup = (RadioGroup) panel
					.findViewById(R.id.b25_phone_input_account_datail_rGroup);
			rGroup.setVisibility(View.VISIBLE);
			rGroup.setOnCheckedChangeListener(clickListener);
		}
	}

	/**
	 * 两个面板的固定控件ID相同，点击事件和单选切换共用一个监听器，内部按ID判断是哪个控件
	 * */

	private final class Clicklistener implements View.OnClickListener,
			RadioGroup.OnCheckedChangeListener {

		@Override
		public void onClick(View v) {
			// The panel is read here instead of being passed in, so the dialog's separate listener
			// instance still reads the same form.
			View panel = mWhichPanel;
			EditText phone_et = (EditText) panel
					.findViewById(R.id.phone_et);
			EditText username_et = (EditText) panel
					.findViewById(R.id.username_et);
			phone = phone_et.getText().toString().trim();
			username = username_et.getText().toString().trim();
			// Example: "1380013800" has 10 characters and only toasts; an 11-character value moves
			// on to the name check.
			if (null != phone && !phone.trim().equals("")) {
				if(phone.trim().length() != 11){
					GlbsToast.toastFromUiThread("您输入的电话号码不足11位");
				}else{
					if (null != username && !username.trim().equals("")) {
						// Written back before the switch, so every branch, including delete and
						// pay, works with the current field values.
						inMoneyPeople.setUsername(username);
						inMoneyPeople.setPhone(phone);
						// 判读获取哪个面板的id执行响应的操作
						switch (v.getId()) {
						// Dialog button clicks also pass the phone and name checks above, since
						// they share this handler.
						case R.id.dialog_button_ok:
							// 点击Dialog的按钮
							dialog.dismiss();
							new DeleteTask().doExecute();
							break;
						case R.id.dialog_button_cancel:
							dialog.dismiss();
							break;
						case R.id.next_btn:
						case R.id.b25_phone_input_account_detail_update:
							// With "否", the payee is not saved on the server; the edited payee
							// goes straight to the amount screen.
							if (rbValue.equals("否")) {
								// Reusing the launch intent keeps all its incoming extras while
								// setClass retargets it.
								Intent intent = B25_phoneInputAccountDetailAct.this
										.getIntent();
								intent.setClass(B25_phoneInputAccountDetailAct.GLOBAL_CONTEXT,
										B2_inputMoneyforPhoneAct.class);
								transferRequest.setInMoneyPeople(inMoneyPeople);
								intent.putExtra("转账时，发往服务器的参数集",transferRequest);
								startActivity(intent);
							} else {
								// 隐藏软键盘
								InputMethodManager imm = (InputMethodManager) phone_et
										.getContext().getSystemService(
												Context.INPUT_METHOD_SERVICE);
								imm.hideSoftInputFromWindow(
										phone_et.getWindowToken(), 0);
								new AddOrUpdateTask().doExecute();
							}
							break;

						// 删除
						case R.id.b25_phone_input_account_detail_delete:
							// The dialog is stored in the outer field so the ok and cancel
							// branches can dismiss it; its listener is a new instance of this same
							// class.
							dialog = new Pay_PromptDialog(
									B25_phoneInputAccountDetailAct.this,
									R.style.dialog, 0, "删除收款人",
									"您确定删除此条收款人信息吗?", new Clicklistener());
							dialog.show();
							break;
						// 转帐
						case R.id.b25_phone_input_account_detail_pay:
							Intent intent = B25_phoneInputAccountDetailAct.this
									.getIntent();

//		                        bind_status  绑定状态
//                              level_no  二三类户状态
							String bind_status = SharedPreferencesUtil.getString(B25_phoneInputAccountDetailAct.this,"bind_status");
							String level_no = SharedPreferencesUtil.getString(B25_phoneInputAccountDetailAct.this,"level_no");
		                        // Account level and binding status from stored preferences choose
		                        // the target: level "1" finishes registration, bound level "2"
		                        // picks the paying account, anything else, including missing
		                        // values, opens authorization.
		                        if("1".equals (level_no)) { // 一类户
		                            intent.setClass(getApplicationContext(), Other_RegisterFinishAct.class);
		                            startActivity(intent);
		                        }else if("1".equals (bind_status) && "2".equals(level_no)){ // 二三类户--绑定  
		                            intent.setClass(B25_phoneInputAccountDetailAct.this,
		            						B2_outMoneyPeopleListAct.class);
		            				transferRequest.setInMoneyPeople(inMoneyPeople);
		            				intent.putExtra("转账时，发往服务器的参数集",transferRequest);
		            				startActivity(intent);
		                        }else {
		                            ActUtil.fromAct(GLOBAL_CONTEXT, Contract_AuthorizeAct.class);
		                        }
							break;
						default:
							break;
						}
					} else {
						GlbsToast.toastFromUiThread("请输入收款人姓名");
					}
				}

			} else {
				GlbsToast.toastFromUiThread("请输入电话号码");
			}
		}

		@Override
		public void onCheckedChanged(RadioGroup group, int checkedId) {
			// The ID is read from the group instead of checkedId; the chosen button's hint, not
			// its label, becomes rbValue.
			int groupId = group.getCheckedRadioButtonId();
			RadioButton rb = (RadioButton) findViewById(groupId);
			rbValue = rb.getHint().toString().trim();
		}
	}

	// 添加或修改的异步任务
	private final class AddOrUpdateTask extends
			GlbsTask<InMoneyPeople, Void, Integer> {
		/**
		 * Built per task instance, so each click that starts a task gets its own non-cancelable
		 * progress dialog.
		 */
		final Dialog progressDialog = progress.getProgressDialog(
				B25_phoneInputAccountDetailAct.GLOBAL_CONTEXT, "数据努力加载中");

		public AddOrUpdateTask() {
			super(B25_phoneInputAccountDetailAct.GLOBAL_CONTEXT,
					TASK_TYPE_HTTP_JSON);
			progressDialog.setCancelable(false);
		}

		@Override
		protected void onPreExecute() {
			progressDialog.show();

		}

		/**
		 * Kept so onPostExecute can log and show the server message on failure.
		 */
		private String json;

		@Override
		protected Integer doBackground(InMoneyPeople... PayeeInfoList) {
			final String url = Constantparams.url_api;
			String method;
			// 后往服务器传的参数装进HashMap
			@SuppressWarnings("serial")
			HashMap<String, String> paramMap = new HashMap<String, String>();
			// A positive payee ID means the payee already exists: example, "15" sends the modify
			// method with payee_id 15, while "0" sends the add method without a payee_id.
			if (Integer.valueOf(inMoneyPeople.getPayee_id()) > 0) {
				// 说明是修改
				method = Constantparams.method_account_modifyPhonePayeeInfo;
				paramMap.put("payee_id", inMoneyPeople.getPayee_id() + "");
			} else {
				// 说明是添加
				method = Constantparams.method_account_addPhonePayeeInfo;
			}

			String sessionid = SharedPreferencesUtil.getData(
					getApplicationContext(), "sessionid");
			paramMap.put("sessionid", sessionid);// 把登录帐号的sessionid传给服务器，以便于后台把响应的用户的最新的信息取出返回
			paramMap.put("username", username);
			paramMap.put("phone", phone);
			// Runs once the map holds every parameter, right before the request is sent.
			ZYSignatureUtil.sign(method, paramMap);
			json = getJsonFromServer(url, paramMap);
			Integer resultCode;
			try {
				// Throws one of the three caught exceptions when the reply is not a success; each
				// maps to 400.
				CityJsonUtil.parseSuccessOrNot(json);
				// The locally stored payee data for this payee type is dropped after a successful
				// save, unless the transfer flow chose another radio value.
				if (!transferRequest.isFlag()
                        || rbValue.equals("是")) {
					SharedPreferencesUtil.delPayeeInfo(GLOBAL_CONTEXT,
							inMoneyPeople.getPayeeType());
				}
				resultCode = 200;
			} catch (GlbsHttpRequestFailureException e) {
				resultCode = 400;
			} catch (GlbsServerReturnCodeFaitureError e) {
				resultCode = 400;
			} catch (GlbsServerReturnJsonError e) {
				resultCode = 400;
			}
			return resultCode;
		}

		@Override
		protected void onPostExecute(Integer result) {
			progressDialog.dismiss();
			// Only 200 and 400 are ever returned by doBackground, so no default case is needed.
			switch (result) {
			case 400:
				JsonMessage jsonMessage = CityJsonUtil.logJson(json);
				ZYActUtil.setErrorAct(B25_phoneInputAccountDetailAct.this,
						jsonMessage, false);
				break;
			case 200:
				// In the transfer flow a successful save continues to the amount screen with the
				// updated payee; otherwise a result screen follows.
				if (transferRequest.isFlag()) {
					GlbsToast.toastFromUiThread("添加手机号收款人成功");
					Intent intent = B25_phoneInputAccountDetailAct.this
							.getIntent();
					intent.setClass(B25_phoneInputAccountDetailAct.GLOBAL_CONTEXT,
							B2_inputMoneyforPhoneAct.class);
					transferRequest.setInMoneyPeople(inMoneyPeople);
					intent.putExtra("转账时，发往服务器的参数集",transferRequest);
					startActivity(intent);
				} else {
					Intent intent = B25_phoneInputAccountDetailAct.this
							.getIntent();
					intent.setClass(B25_phoneInputAccountDetailAct.GLOBAL_CONTEXT,
							B_showSuccessOrFailureAct.class);
					// Type 1000 marks the add or update result; DeleteTask sends 1001 to the same
					// screen.
					intent.putExtra("type", 1000);
					startActivity(intent);
				}
				break;
			}
		}
	}

	// 删除的异步任务
	private final class DeleteTask extends GlbsTask<InMoneyPeople, Void, Integer> {
		final Dialog progressDialog = progress.getProgressDialog(
				B25_phoneInputAccountDetailAct.GLOBAL_CONTEXT, "数据努力加载中");

		public DeleteTask() {
			super(B25_phoneInputAccountDetailAct.GLOBAL_CONTEXT,
					TASK_TYPE_HTTP_JSON);
			progressDialog.setCancelable(false);
		}

		@Override
		protected void onPreExecute() {
			progressDialog.show();
		}

		private String json;

		@Override
		protected Integer doBackground(InMoneyPeople... PayeeInfoList) {
			final String url = Constantparams.url_api;
			final String method = Constantparams.method_account_delPayeeInfo;
			// 后往服务器传的参数装进HashMap
			@SuppressWarnings("serial")

			HashMap<String, String> paramMap = new HashMap<String, String>();

			String sessionid = SharedPreferencesUtil.getData(
					getApplicationContext(), "sessionid");
			paramMap.put("sessionid", sessionid);// 把登录帐号的sessionid传给服务器，以便于后台把响应的用户的最新的信息取出返回
			// The payee ID is sent as-is for deletion.
			paramMap.put("payee_id", inMoneyPeople.getPayee_id() + "");// 手机收款人的ID
			paramMap.put("payee_type", "4");

			ZYSignatureUtil.sign(method, paramMap);
			json = getJsonFromServer(url, paramMap);
			Integer resultCode;
			try {
				CityJsonUtil.parseSuccessOrNot(json);
				// On success the local payee data for this type is removed, as after a save.
				SharedPreferencesUtil.delPayeeInfo(GLOBAL_CONTEXT,
						inMoneyPeople.getPayeeType());
				resultCode = 200;
			} catch (GlbsHttpRequestFailureException e) {
				resultCode = 400;
			} catch (GlbsServerReturnCodeFaitureError e) {
				resultCode = 400;
			} catch (GlbsServerReturnJsonError e) {
				resultCode = 400;
			}
			return resultCode;
		}

		@Override
		protected void onPostExecute(Integer result) {
			progressDialog.dismiss();
			switch (result) {
			case 400:
				JsonMessage jsonMessage = CityJsonUtil.logJson(json);
				ZYActUtil.setErrorAct(B25_phoneInputAccountDetailAct.this,
						jsonMessage, false);
				break;
			case 200:
				Intent intent = B25_phoneInputAccountDetailAct.this
						.getIntent();
				intent.setClass(B25_phoneInputAccountDetailAct.GLOBAL_CONTEXT,
						B_showSuccessOrFailureAct.class);
				intent.putExtra("type", 1001);
				startActivity(intent);
				break;
			}
		}
	}
}

/*
 * Runs the wallet login screen. It checks the ID number and password, then sends the account and a
 * digest of the password to the user-login API. On success it chains three background tasks, each
 * started from the previous one's onPostExecute: LoginTask, then SaveCardTask for the bank card
 * list, then JsonTask for the profile. The shared fields auth, username, loginJson and
 * progressDialog carry state between these steps, and results are written to SharedPreferences.
 * The last step picks the next screen from is_first, level_no and bind_status in the saved login
 * response. A failed login goes to judgeState, which turns server codes and account status into
 * prompts or screens.
 */
package com.sellatec.citywallet.zhang_yin_act;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.sellatec.citywallet.R;
import com.sellatec.citywallet.act.core.GlbsActivity;
import com.sellatec.citywallet.act.core.GlbsHttpRequestFailureException;
import com.sellatec.citywallet.act.core.GlbsServerReturnCodeFaitureError;
import com.sellatec.citywallet.act.core.GlbsServerReturnJsonError;
import com.sellatec.citywallet.act.core.GlbsTask;
import com.sellatec.citywallet.bean.Auth;
import com.sellatec.citywallet.bean.JsonMessage;
import com.sellatec.citywallet.bean.LoginShow;
import com.sellatec.citywallet.bean.ResRegisterBean;
import com.sellatec.citywallet.bean.ShowMessage;
import com.sellatec.citywallet.bean.SinglePerson;
import com.sellatec.citywallet.list.progress;
import com.sellatec.citywallet.util.ActUtil;
import com.sellatec.citywallet.util.CityJsonUtil;
import com.sellatec.citywallet.util.Constantparams;
import com.sellatec.citywallet.util.IntentKey;
import com.sellatec.citywallet.util.LogUtil;
import com.sellatec.citywallet.util.NumberKeyboardUtil;
import com.sellatec.citywallet.util.PromptUtil;
import com.sellatec.citywallet.util.SharedPreferencesUtil;
import com.sellatec.citywallet.util.StringUtils;
import com.sellatec.citywallet.util.ZYActUtil;
import com.sellatec.citywallet.util.ZYJsonUtil;
import com.sellatec.citywallet.util.ZYSignatureUtil;

import java.util.HashMap;
import java.util.List;

public class BankAppLoginAct extends AppFrameAct {
	/** 页面名称 **/
	public static final String TITLE_NAME = "登录";
	public static final String KEY_FROM_ACT = "from";
	public static final int FROM_ACT_NONE = 0;
	public static final int FROM_ACT_MY_WALLET = 1;
	public static final int FROM_ACT_BANK = 2;

	/** 屏幕打开和关闭的监听 **/
	private static final String SCREEN_OFF_ACTION = "android.intent.action.SCREEN_OFF";
	/**
	 * The screen's views and the state shared by the click listener and the background tasks.
	 */
	private EditText mUsernameEt;
	private EditText mPasswordEt;
	private ImageButton mLoginBen;
	private TextView mRegisterBtn;
	/**
	 * Remember-account flag. It starts true when a saved account exists and is flipped by the
	 * auto-login text. After a successful login it decides whether login_account keeps the
	 * username or the "___no_data___" marker.
	 */
	private boolean isAutoLogin = false;
	private String username;
	private TextView mAutoLoginTv;
	private TextView mForgetPasswordTv;
	private Dialog progressDialog;
	private SinglePerson mSinglePerson;
	private Drawable img;
	/**
	 * LoginTask and judgeState replace this with parsed results. SaveCardTask and JsonTask read
	 * its session id, so they must run only after a successful login.
	 */
	private Auth auth = new Auth();
	private Receiver receiver;
	/**
	 * sub holds the run of asterisks shown in place of the hidden prefix, and subReplce holds the
	 * real prefix. Together they let the login click turn the masked text back into the saved
	 * account.
	 */
	private String sub;
	/**
	 * Raw login response, kept so JsonTask can read level_no, is_first and bind_status after the
	 * card request finishes.
	 */
	private String loginJson = "";
	private String subReplce;

	public BankAppLoginAct() {
		super(1);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lzbank_login_act);
		initView();
	}

	@Override
	protected void onResume() {
		// The null check makes the receiver register only on the first resume. One receiver gets
		// two filters, so a screen-off or a close-system-dialogs broadcast both clear the password
		// field.
		if (receiver == null) {
			receiver = new Receiver();
			IntentFilter receiverDevicefilter = new IntentFilter();
			receiverDevicefilter.addAction(SCREEN_OFF_ACTION);
			registerReceiver(receiver, new IntentFilter("android.intent.action.CLOSE_SYSTEM_DIALOGS"));
			registerReceiver(receiver, receiverDevicefilter); // 注册Receiver
			LogUtil.i("DemoTest", "onResume is start....");
		}
		Intent intent = getIntent();
		// When the launching intent carries TOCODE as true, the screen closes as soon as it
		// resumes. super.onResume() still runs afterwards because Android requires the super call.
		boolean toCode = intent.getBooleanExtra(IntentKey.TOCODE, false);
		if (toCode) {
			this.finish();
		}
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Unregister receiver
		if (receiver != null) {
			unregisterReceiver(receiver);
			LogUtil.i("DemoTest", "onDestroy unregisterReceiver is start....");
		}
	}

	/**
	 * 初始化
	 * 
	 */
	private void initView() {
		Listener listener = new Listener();
		mRegisterBtn = (TextView) findViewById(R.id.at_login_btn_register);
		mRegisterBtn.setOnClickListener(listener);
		mLoginBen = (ImageButton) findViewById(R.id.at_login_btn_login);
		mLoginBen.setOnClickListener(listener);
		mUsernameEt = (EditText) findViewById(R.id.at_login_et_phone_num);
		mPasswordEt = (EditText) findViewById(R.id.at_login_et_password);

		// 忘记密码
		mForgetPasswordTv = (TextView) findViewById(R.id.at_login_tv_forget_password);
		// "___no_data___" is the marker this class writes when no account is remembered. Any other
		// value is a saved account to prefill.
		String login_account = SharedPreferencesUtil.getString(GLOBAL_CONTEXT, "login_account");
		if (!"___no_data___".equals(login_account)) {
			isAutoLogin = true;
			// 账号前部用*遮盖，只显示后四位
			if (login_account.length() > 4) {
				int length = login_account.length();
				subReplce = login_account.substring(0, length - 4);
				StringBuilder builder = new StringBuilder();
				for (int i = 0; i < subReplce.length(); i++) {
					builder.append("*");
				}
				sub = builder.toString();
				login_account = sub + login_account.substring(length - 4, length);
				mUsernameEt.setText(login_account);
			} else {
				mUsernameEt.setText(login_account);
			}
		}
		mForgetPasswordTv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				SharedPreferencesUtil.setValue(getApplicationContext(), "Contract_AuthorizeAct", false);
				ResRegisterBean registerbean = new ResRegisterBean();
				Intent intent = new Intent(BankAppLoginAct.this, Other_RegisterOneAct.class);
				registerbean.setForgetPassword(true);
				intent.putExtra("ResRegisterBean", registerbean);
				BankAppLoginAct.this.startActivity(intent);
			}
		});

		// 记住密码
		mAutoLoginTv = (TextView) findViewById(R.id.at_login_tv_auto_login);
		if (isAutoLogin) {
			img = getResources().getDrawable(R.drawable.app_login_remember_sel);
		} else {
			img = getResources().getDrawable(R.drawable.app_login_remember_unsel);
		}
		// The remember icon is drawn at a fixed 37×37 pixel size; the toggle in the listener uses
		// the same bounds.
		img.setBounds(0, 0, 37 * 1, 37 * 1);
		mAutoLoginTv.setCompoundDrawables(img, null, null, null);
		mAutoLoginTv.setOnClickListener(listener);

		findViewById(R.id.app_back_home_imagebtn).setVisibility(View.GONE);

		// With the app's own number keyboard enabled, the password field uses a popup keyboard
		// tied to the login layout and button. The transformation method keeps the typed text
		// masked.
		if (NumberKeyboardUtil.ISOPENKEYBOARD) {
			ActUtil.setOnEditorAction(this, mUsernameEt);
			NumberKeyboardUtil.setPopupWindow(this, mPasswordEt, R.id.app_login_layout, false, mLoginBen);
			mPasswordEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
		}
	}

	public class Listener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
				case R.id.at_login_btn_login: // 登录按钮
					// The username is trimmed and upper-cased, the same form later saved as
					// login_account_user and compared on the next login.
					username = mUsernameEt.getText().toString().trim().toUpperCase();
					if (StringUtils.isEmptyEditText(mUsernameEt)) {
						PromptUtil.showToast(BankAppLoginAct.this, "请输入证件号码!");
						return;
					}
					if (StringUtils.isEmptyEditText(mPasswordEt)) {
						PromptUtil.showToast(BankAppLoginAct.this, "请输入登录密码");
						return;
					}
					// EditText.length() counts the typed characters, so passwords shorter than six
					// characters are rejected before any request.
					if (mPasswordEt.length() < 6) {
						PromptUtil.showToast(BankAppLoginAct.this, "密码长度不足6位");
						return;
					}
					String password = mPasswordEt.getText().toString();
					// Masked text comes back from the saved prefix. For example,
					// "**************1234" has the asterisk run replaced by subReplce, which
					// rebuilds the full stored account. This works only while the user has left
					// the masked part unedited.
					if (username.startsWith("*")) {
						username = username.replace(sub, subReplce);
					}
					// Only the digest from ZYActUtil.digesPSW is passed to the task, never the raw
					// password. After the task starts, the soft keyboard is hidden.
					new LoginTask().doExecute(new String[] { username, ZYActUtil.digesPSW(password) });
					InputMethodManager imm = (InputMethodManager) mPasswordEt.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(mPasswordEt.getWindowToken(), 0);
					break;
				case R.id.at_login_btn_register: // 注册按钮
					SharedPreferencesUtil.setValue(getApplicationContext(), "Contract_AuthorizeAct", false);
					ResRegisterBean registerbean = new ResRegisterBean();
					Intent intent = new Intent(BankAppLoginAct.this, Other_RegisterServerAct.class);
					intent.putExtra("ResRegisterBean", registerbean);
					BankAppLoginAct.this.startActivity(intent);
					break;
				case R.id.at_login_tv_auto_login: // 自动登录
					// Toggling changes only the flag and icon. Storage happens after the next
					// successful login.
					if (isAutoLogin) {
						isAutoLogin = false;
						Drawable img = getResources().getDrawable(R.drawable.app_login_remember_unsel);
						img.setBounds(0, 0, 37 * 1, 37 * 1);
						mAutoLoginTv.setCompoundDrawables(img, null, null, null);
					} else {
						isAutoLogin = true;
						Drawable img = getResources().getDrawable(R.drawable.app_login_remember_sel);
						img.setBounds(0, 0, 37 * 1, 37 * 1);
						mAutoLoginTv.setCompoundDrawables(img, null, null, null);
					}
					break;
				default:
					break;
			}
		}
	}

	private final class LoginTask extends GlbsTask<String, Void, Integer> {
		String json = "";

		public LoginTask() {
			super(BankAppLoginAct.this, TASK_TYPE_HTTP_JSON);
			// The dialog is kept in the activity field so the later tasks in the chain can dismiss
			// it. Making it non-cancelable keeps it on screen until the chain ends or fails.
			progressDialog = progress.getProgressDialog(GLOBAL_CONTEXT, "数据努力加载中");
			progressDialog.setCancelable(false);
		}

		@Override
		protected void onPreExecute() {
			if (progressDialog != null) {
				progressDialog.show();
			}
		}

		@Override
		protected Integer doBackground(String... params) {
			String url = Constantparams.url_api;
			String method = Constantparams.method_user_login;
			HashMap<String, String> paramMap = new HashMap<String, String>();
			// The account goes in the "orderid" parameter and the digest in "password". The map is
			// then signed for the login method before the request.
			paramMap.put("orderid", params[0]);
			paramMap.put("password", params[1]);
			ZYSignatureUtil.sign(method, paramMap);
			json = getJsonFromServer(url, paramMap);
			// The response is kept in loginJson before parsing, so JsonTask can still read it
			// later.
			loginJson = json;
			try {
				// Any of the three failures maps to 400, and onPostExecute then hands the raw json
				// to judgeState.
				auth = ZYJsonUtil.parseAuthJson(json, false);
				return 200;
			} catch (GlbsServerReturnJsonError e) {
				return 400;
			} catch (GlbsHttpRequestFailureException e) {
				return 400;
			} catch (GlbsServerReturnCodeFaitureError e) {
				return 400;
			}
		}

		@Override
		protected void onPostExecute(Integer result) {
			switch (result) {
				case 200:
					// When a different user logs in than the stored one, preferences are wiped and
					// only "init" and "deviceid" are restored before re-initialising config. For
					// example, stored "A" and now "B" triggers the wipe. A first login, where the
					// stored value is "___no_data___", does not.
					String login_account_user = SharedPreferencesUtil.getString(getApplicationContext(), "login_account_user");
					if (!login_account_user.equals(username) && !login_account_user.equals("___no_data___")) {
						String initValue = SharedPreferencesUtil.getString(getApplicationContext(), "init");
						String deviceid = SharedPreferencesUtil.getString(GlbsActivity.GLOBAL_CONTEXT, "deviceid");
						// 清空存储区
						SharedPreferencesUtil.delShare(BankAppLoginAct.this);
						SharedPreferencesUtil.clearData(BankAppLoginAct.this);
						SharedPreferencesUtil.setString(getApplicationContext(), "init", initValue);
						SharedPreferencesUtil.setString(GlbsActivity.GLOBAL_CONTEXT, "deviceid", deviceid);
						ActUtil.initconfig(BankAppLoginAct.this);
					}
					// 登录的帐号
					SharedPreferencesUtil.setString(GLOBAL_CONTEXT, "login_account_user", username);
					if (isAutoLogin) {
						SharedPreferencesUtil.setString(GLOBAL_CONTEXT, "login_account", username);
					} else {
						SharedPreferencesUtil.setString(GLOBAL_CONTEXT, "login_account", "___no_data___");
					}
					SharedPreferencesUtil.setString(GLOBAL_CONTEXT, "login_account_user", username);
					// Fields of the response's "data" object are copied into preferences:
					// usercode, is_first_set, totp_key, wallet name and phone.
					String data = CityJsonUtil.getString(json, "data");
					SharedPreferencesUtil.setString(BankAppLoginAct.this, "usercode", CityJsonUtil.getString(data, "usercode"));
					String is_first_set = CityJsonUtil.getString(data, "is_first_set");
					SharedPreferencesUtil.setString(getApplicationContext(), "is_first_set", is_first_set);
					SharedPreferencesUtil.setString(getApplicationContext(), "totp_key", CityJsonUtil.getString(data, "totp_key"));
					String wallet_name = CityJsonUtil.getString(data, "username");
					String phone = CityJsonUtil.getString(data, "phone");
					SharedPreferencesUtil.setString(getApplicationContext(), "wallet_name", wallet_name);
					// When is_first_set is "0", the wallet object and its offline password are
					// stored. Otherwise wallet_info is reset to the marker and the offline
					// password to an empty string.
					if ("0".equals(is_first_set)) {
						String wallet = CityJsonUtil.getString(data, "wallet");
						String password = CityJsonUtil.getString(wallet, "offline_password");
						// passwordError is refreshed only when the user changed, and only for
						// status "0" (false) or "2" (true). Any other status leaves the earlier
						// value.
						if (!login_account_user.equals(username)) {
							String status = CityJsonUtil.getString(wallet, "status");
							if (status.equals("0")) {
								SharedPreferencesUtil.setValue(GLOBAL_CONTEXT, "passwordError", false);
							} else if (status.equals("2")) {
								SharedPreferencesUtil.setValue(GLOBAL_CONTEXT, "passwordError", true);
							}
						}
						SharedPreferencesUtil.setValue(GLOBAL_CONTEXT, "toLogin", false);
						SharedPreferencesUtil.setString(getApplicationContext(), "change_device", CityJsonUtil.getString(wallet, "change_device"));
						SharedPreferencesUtil.setString(getApplicationContext(), "wallet_info", wallet);
						SharedPreferencesUtil.setString(getApplicationContext(), "offline_password", password);
					} else {
						SharedPreferencesUtil.setString(getApplicationContext(), "wallet_info", "___no_data___");
						SharedPreferencesUtil.setString(getApplicationContext(), "offline_password", "");
					}
					// The session id and usercode come from the parsed auth, not from the raw data
					// object.
					com.sellatec.citywallet.util.SharedPreferencesUtil.setSessionid(getApplicationContext(), auth.getSessionid());
					com.sellatec.citywallet.util.SharedPreferencesUtil.setUsercode(getApplicationContext(), auth.getUsercode());
					com.sellatec.citywallet.util.SharedPreferencesUtil.setString(GLOBAL_CONTEXT, "phone", phone);
					if (isAutoLogin) {
						SharedPreferencesUtil.setString(GLOBAL_CONTEXT, "login_account", username);
					} else {
						SharedPreferencesUtil.setString(GLOBAL_CONTEXT, "login_account", "___no_data___");
					}
					SharedPreferencesUtil.saveBooleanSharedPreference(getApplicationContext(), "bank_time_out", false);
					// The next step is the card list. The progress dialog stays shown until the
					// chain ends.
					new SaveCardTask().doExecute();
					break;
				case 400:
					judgeState(json);
					break;
			}
		}
	}

	private final class JsonTask extends GlbsTask<String, Void, Integer> {
		private String json;

		public JsonTask() {
			super(BankAppLoginAct.this, TASK_TYPE_HTTP_JSON);
		}

		@Override
		protected void onPreExecute() {
		}

		@Override
		protected Integer doBackground(String... params) {
			String url = Constantparams.url_api;
			String method = Constantparams.method_account_getProfile;
			HashMap<String, String> paramMap = new HashMap<String, String>();
			// The profile request uses the session id obtained by LoginTask.
			paramMap.put("sessionid", auth.getSessionid());
			try {
				ZYSignatureUtil.sign(method, paramMap);
				json = getJsonFromServer(url, paramMap);
				mSinglePerson = ZYJsonUtil.parsePMessageJson(json);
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
			// The dialog is dismissed here, at the end of the chain, on both success and failure.
			if (progressDialog != null) {
				progressDialog.dismiss();
			}
			switch (result) {
				case 200:
					LoginShow loginShow = new LoginShow();
					SharedPreferencesUtil.setValue(getApplicationContext(), "is_show_notice", true);
					SharedPreferencesUtil.setString(getApplicationContext(), "username", mSinglePerson.getName());
					com.sellatec.citywallet.util.SharedPreferencesUtil.setString(getApplicationContext(), "userphone", mSinglePerson.getPhone());
					// These values come from the login response, not from the profile response
					// just fetched.
					String level_no = CityJsonUtil.getString(CityJsonUtil.getJSONData(loginJson), "level_no");
					String is_first = CityJsonUtil.getString(CityJsonUtil.getJSONData(loginJson), "is_first");
					String bind_status = CityJsonUtil.getString(CityJsonUtil.getJSONData(loginJson), "bind_status");
					String success_auth_notice = CityJsonUtil.getString(CityJsonUtil.getJSONData(loginJson), "success_auth_notice");
					String success_auth_tips = CityJsonUtil.getString(CityJsonUtil.getJSONData(loginJson), "success_auth_tips");
					SharedPreferencesUtil.setString(getApplicationContext(), "level_no", level_no);
					SharedPreferencesUtil.setString(getApplicationContext(), "bind_status", bind_status);
					SharedPreferencesUtil.setString(getApplicationContext(), "is_first", is_first);
					loginShow.setSuccess_auth_notice(success_auth_notice);
					loginShow.setSuccess_auth_tips(success_auth_tips);
					// 存储sessionid
					SharedPreferencesUtil.setSessionid(getApplicationContext(), auth.getSessionid());
					com.sellatec.citywallet.util.SharedPreferencesUtil.setSessionid(BankAppLoginAct.this, auth.getSessionid());
					SharedPreferencesUtil.setString(BankAppLoginAct.this, "sessionid", auth.getSessionid());
					// Routing: when is_first is "1", the set-password screen opens and this screen
					// stays. When level_no is "2", bind_status "0" or "2" forwards this screen's
					// own intent, extras included, to Contract_AuthorizeAct and closes; "1" only
					// closes; any other value leaves the screen open. Every other level_no simply
					// closes.
					if ("1".equals(is_first)) {
						Intent intent = new Intent(BankAppLoginAct.this, Contract_SetPasswordAct.class);
						BankAppLoginAct.this.startActivity(intent);
					} else if ("2".equals(level_no)) {
						if ("0".equals(bind_status)) {
							Intent intent = BankAppLoginAct.this.getIntent();
							intent.setClass(BankAppLoginAct.this, Contract_AuthorizeAct.class);
							BankAppLoginAct.this.startActivity(intent);
							BankAppLoginAct.this.finish();
						} else if ("1".equals(bind_status)) {
							BankAppLoginAct.this.finish();
						} else if ("2".equals(bind_status)) {
							Intent intent = BankAppLoginAct.this.getIntent();
							intent.setClass(BankAppLoginAct.this, Contract_AuthorizeAct.class);
							BankAppLoginAct.this.startActivity(intent);
							BankAppLoginAct.this.finish();
						}
					} else {
						BankAppLoginAct.this.finish();
					}
					break;
				case 400:
					// The server message parsed from the profile response is shown through the
					// shared error screen.
					JsonMessage jsonMessage = ZYJsonUtil.logJson(json);
					ZYActUtil.setErrorAct(BankAppLoginAct.this, jsonMessage, false);
					break;
			}
		}
	}

	private final class Receiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			// Clearing the field means a password typed before the screen went off or a system
			// dialog closed has to be entered again.
			mPasswordEt.setText("");
		}
	}

	private final class SaveCardTask extends GlbsTask<String, Void, Integer> {
		private String json;

		@Override
		protected void onPreExecute() {
		}

		public SaveCardTask() {
			super(BankAppLoginAct.this, TASK_TYPE_HTTP_JSON);
		}

		@Override
		protected Integer doBackground(String... params) {
			String url = Constantparams.url_api;
			String method = Constantparams.method_getCardList;
			HashMap<String, String> paramMap = new HashMap<String, String>();
			// Appending "" turns the session id into a string, so a null id is sent as the text
			// "null".
			paramMap.put("sessionid", auth.getSessionid() + "");
			paramMap.put("card_type", "BANK");
			ZYSignatureUtil.sign(method, paramMap);
			json = getJsonFromServer(url, paramMap);
			try {
				List<String> cardList = ZYJsonUtil.parseCardListJson(json);
				// The list is saved, then read back only to be logged.
				SharedPreferencesUtil.setCardList(getApplicationContext(), cardList);
				List<String> list = SharedPreferencesUtil.getCardList(getApplicationContext());
				LogUtil.i("DemoTest", "帐号列表=" + list);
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
			// Only a successful card request continues to the profile task. On failure the chain
			// stops here, the dialog is dismissed and the server error is shown.
			switch (result) {
				case 200:
					new JsonTask().doExecute();
					break;
				case 400:
					if (progressDialog != null) {
						progressDialog.dismiss();
					}
					JsonMessage jsonMessage = ZYJsonUtil.logJson(json);
					ZYActUtil.setErrorAct(BankAppLoginAct.this, jsonMessage, false);
					break;
			}
		}
	}

	/**
	 * 根据登录失败的返回码和账户状态进行提示或跳转
	 */
	private void judgeState(String loginJson) {
		// judgeState ends the login attempt, so the progress dialog is always dismissed first.
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
		JsonMessage jsonMessage = ZYJsonUtil.logJson(loginJson);
		String code = jsonMessage.getCode();
		try {
			// The response is parsed again with the flag true to fill times, status and remaining
			// time. If parsing fails, auth keeps its previous value and only the code decides the
			// branch.
			auth = ZYJsonUtil.parseAuthJson(loginJson, true);
		} catch (GlbsHttpRequestFailureException e) {
		} catch (GlbsServerReturnCodeFaitureError e) {
		} catch (GlbsServerReturnJsonError e) {
		}
		// The branches are checked in order. For code -292003, when times is "4" the server
		// message is replaced with a warning that one more wrong entry locks the account.
		if (code.equals("-292003")) {
			if ("4".equals(auth.getTimes())) {
				jsonMessage.setMessage("登录密码已连续输入4次，再输错一次将被锁定");
			}
			ZYActUtil.setErrorAct(BankAppLoginAct.this, jsonMessage, false);
		} else if ("4".equals(auth.getStatus()) || code.equals("-292050")) {
			Intent intent = new Intent(BankAppLoginAct.this, Contract_SetPasswordAct.class);
			startActivity(intent);
		} else if ("5".equals(auth.getStatus()) || code.equals("-292037")) {
			ShowMessage message = new ShowMessage(null, jsonMessage.getMessage(), "确定", null, "-292037", auth.getRemaining_time());
			ZYActUtil.setGape(BankAppLoginAct.this, message);
		} else if ("9".equals(auth.getStatus()) || code.equals("-292005")) {
			jsonMessage.setMessage("用户已停用");
			ZYActUtil.setErrorAct(BankAppLoginAct.this, jsonMessage, false);
		} else {
			ZYActUtil.setErrorAct(BankAppLoginAct.this, jsonMessage, false);
		}
	}
}

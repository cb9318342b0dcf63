/*
 * Startup screen that prepares stored settings, sends an initialization request to the server, and
 * on success opens SGoods_MainAct. onCreate hides the back buttons, clears SD-card data once per
 * stored marker, loads walletSession from preferences, and writes the group settings. Every
 * onResume reinitializes the application, records the screen size into ConstantUtil and starts
 * InitTask. InitTask's request depends on that size, so display must run before the task is built.
 * walletSession decides whether a progress dialog appears and where the user goes on failure. The
 * other GlbsTask subclasses follow the same sign, request and parse pattern for version checks,
 * package signature checks and fee-kind caching.
 */
package com.sellatec.citywallet.act;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.Display;
import android.view.View;

import com.ih.impl.util.ConstantUtil;
import com.ih.mallstore.act.SGoods_MainAct;
import com.ih.mallstore.bean.MallData;
import com.sellatec.citywallet.R;
import com.sellatec.citywallet.act.core.GlbsActivity;
import com.sellatec.citywallet.act.core.GlbsHttpRequestFailureException;
import com.sellatec.citywallet.act.core.GlbsInit;
import com.sellatec.citywallet.act.core.GlbsServerReturnCodeFaitureError;
import com.sellatec.citywallet.act.core.GlbsServerReturnJsonError;
import com.sellatec.citywallet.act.core.GlbsTask;
import com.sellatec.citywallet.bean.JsonMessage;
import com.sellatec.citywallet.bean.ShowMessage;
import com.sellatec.citywallet.bean.VersionBean;
import com.sellatec.citywallet.list.progress;
import com.sellatec.citywallet.update.AppUpdateAct;
import com.sellatec.citywallet.util.ActUtil;
import com.sellatec.citywallet.util.CityJsonUtil;
import com.sellatec.citywallet.util.Constantparams;
import com.sellatec.citywallet.util.LogUtil;
import com.sellatec.citywallet.util.SharedPreferencesUtil;
import com.sellatec.citywallet.util.ZYActUtil;
import com.sellatec.citywallet.util.ZYJsonUtil;
import com.sellatec.citywallet.util.ZYSignatureUtil;
import com.sellatec.citywallet.zhang_yin_act.AppFrameAct;
import com.sellatec.groupon.utils.SharedPreferencesUtils;

import java.util.HashMap;
import java.util.UUID;

/**
 * 其他APP跳入登录界面
 */
public final class EntryForOtherApp extends AppFrameAct {
	private Dialog progressDialog;
	/**
	 * Server code that InitTask and FeeKindTask treat as success.
	 */
	private static final String CODE = "0";
	private Intent intentClose;
	/**
	 * Loaded in onCreate. Comparing it with "___no_data___" gates the progress dialog and the
	 * navigation after each task.
	 */
	private String walletSession = "";
	private String json;
	/**
	 * Set by CheckVersionTask and read later in onActivityResult.
	 */
	private String update_type;

	public EntryForOtherApp() {
		super(1);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.app_home);
		hideTitlebar();
		initView();
		clearData();
		// Read from the preference key "offline_password".
		walletSession = SharedPreferencesUtil.getString(getApplicationContext(),
				"offline_password");
		MallData.clearTempData(this);
		initGrounpData();
	}

	private void initGrounpData() {
		SharedPreferencesUtils.setParam(getApplicationContext(),
				"title_resid", R.drawable.at_header_bg);
		SharedPreferencesUtils.setParam(getApplicationContext(),
				"APPCHANNEL_CODE_GROUP", "1004");
	}
	/**
	 * 屏幕参数
	 */
	private void display() {
		Display display = getWindowManager().getDefaultDisplay();
		ConstantUtil.SCREEN_WIDTH = display.getWidth();
		ConstantUtil.SCREEN_HEIGHT = display.getHeight();
	}

	/**
	 * 页面初始化
	 */
	private void initView() {
		this.findViewById(R.id.app_back_imagebtn).setVisibility(View.GONE);
		this.findViewById(R.id.app_back_home_imagebtn).setVisibility(View.GONE);
	}

	/**
	 * 清除缓存信息
	 */
	private void clearData() {
		// Deletes only when the stored "is_clear" value differs from "16", then stores "16". For
		// example, on first run the value is something else, so deletion runs and "16" is saved.
		// Later launches then skip the deletion until that value changes.
		if (!SharedPreferencesUtil.getString(getApplicationContext(), "is_clear")
				.equals("16")) {
			ZYActUtil.del_sdCard(false);
			SharedPreferencesUtil.setString(getApplicationContext(), "is_clear", "16");
		}
	}

	/**
	 * 设置设备唯一主键.
	 * @param context
	 */
	public static void setDate(Context context) {
		// The given context is used only for the service lookup, and all writes go through
		// GLOBAL_CONTEXT. The condition holds for a null or empty IMEI. In that case a random UUID
		// is stored only when "deviceid" reads "___no_data___". Otherwise the IMEI is stored,
		// overwriting any earlier UUID.
		TelephonyManager tm = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		String IMEI = tm.getDeviceId();
		if (IMEI == null || "".trim().endsWith(IMEI)) {
			if (SharedPreferencesUtil.getString(GLOBAL_CONTEXT, "deviceid").trim()
					.equals("___no_data___")) {
				String devicei = UUID.randomUUID().toString();
				SharedPreferencesUtil.setString(GLOBAL_CONTEXT, "deviceid", devicei);
				SharedPreferencesUtil.setString(GLOBAL_CONTEXT,
						"deviceid", devicei);
			}
		} else {
			SharedPreferencesUtil.setString(GLOBAL_CONTEXT, "deviceid", IMEI);
		}
	}

	@Override
	protected void onResume() {
		// Runs on every return to the foreground, so InitTask is started again each time.
		super.onResume();
		
		// 全局初实化
		GlbsInit.initApplication(this.getApplicationContext());
		// 屏幕参数
		display();
		// API_Key Query
		new InitTask().execute();
	}

	/**
	 * 接收上个页面传来的值,exitFlag为9时关闭界面并退出应用
	 */
	@Override
	protected void onNewIntent(Intent intent) {
		LogUtil.i("TestDemo", "AppHomeAct  onNewIntent is start......");
		intentClose = intent;
		// An exitFlag of 9 finishes the activity and kills this process. Any other value, or a
		// missing one, is ignored.
		if (intentClose.getIntExtra("exitFlag", 0) == 9) {
			LogUtil.i("TestDemo", "AppHomeAct  onNewIntent is finish......");
			finish();
			android.os.Process.killProcess(android.os.Process.myPid());
			GlbsInit.exitApplication(this.GLOBAL_CONTEXT);
		}
	}

	/**
	 * API_Key获取任务
	 */
	private final class InitTask extends GlbsTask<String, Void, String> {

		private int w;
		private int h;
		private String code = "";
		
		private JsonMessage jsonMessage;

		public InitTask() {
			// The dialog is created only when walletSession equals "___no_data___". It is stored
			// in the outer field, so onPostExecute here and in CheckVersionTask can dismiss it.
			super(EntryForOtherApp.this, (byte) 8);
			if (walletSession.equals("___no_data___")) {
				progressDialog = progress.getProgressDialog(
						GlbsActivity.GLOBAL_CONTEXT, "数据努力加载中");
				progressDialog.setCancelable(false);
			}
			LogUtil.v("DEMO", "" + ConstantUtil.SCREEN_WIDTH + ""
					+ ConstantUtil.SCREEN_HEIGHT);
			// Width is always 600. A screen height of 1280 gives 600x545, while a height of 800
			// gives 600x715.
			if (ConstantUtil.SCREEN_HEIGHT > 854) {
				w = 600;
				h = 545;
			} else {
				h = 715;
				w = 600;
			}
		}

		@Override
		protected void onPreExecute() {
			if (progressDialog != null) {
				progressDialog.show();
			}
		}

		@Override
		protected String doBackground(String... params) {
			String url = Constantparams.url_api;
			String method = com.sellatec.citywallet.login.Constantparams.method_init;
			HashMap<String, String> paramMap = new HashMap<String, String>();
			paramMap.put("version_code", "16");
			paramMap.put("width", w + "");
			paramMap.put("height", h + "");
			// The parameter map is signed with the method name before it is sent.
			ZYSignatureUtil.sign(method, paramMap);
			LogUtil.i("TestDemo", "InitTask json request----->" + paramMap.toString());
			// Kept in the outer json field so that onPostExecute can save the raw reply.
			json = getJsonFromServer(url, paramMap);
			LogUtil.i("TestDemo", "InitTask json response----->" + json);

			jsonMessage = ZYJsonUtil.logJson(json);

			code = jsonMessage.getCode();
			return code;
		}

		@Override
		protected void onPostExecute(String code) {

			// Results are dropped once the activity is finishing.
			if (!isFinishing()) {
				// On failure, the config is initialized and the dialog dismissed. The user then
				// sees the server message when walletSession reads "___no_data___"; otherwise the
				// screen closes. On success, the raw reply is saved under "init", SGoods_MainAct
				// is opened with ListPos forwarded (defaulting to 0), and this screen finishes.
				if (!CODE.equals(code)) {
					ActUtil.initconfig(EntryForOtherApp.this);
					if (progressDialog != null) {
						progressDialog.dismiss();
					}
					
					if (walletSession.equals("___no_data___")) {
						ShowMessage message = new ShowMessage(null,
								jsonMessage.getMessage(), "", "", "", null);
						ZYActUtil.setGape(EntryForOtherApp.this, message);
					} else {
						finish();
					}
				} else {
					SharedPreferencesUtil.setString(getApplicationContext(),
							"init", json);
					ActUtil.initconfig(EntryForOtherApp.this);
					
					Intent intent = new Intent(EntryForOtherApp.this,
							SGoods_MainAct.class);
					intent.putExtra("ListPos",getIntent().getIntExtra("ListPos", 0));
					startActivity(intent);
					finish();
				}
			}
		}
	}

	/**
	 * Does not call super, so the superclass's focus handling never runs for this screen.
	 */
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Handles result codes from activities started for result. Code 1 opens AppMainForVip only
		// when update_type is "1" and walletSession is "___no_data___", and always finishes. Code
		// 3 just finishes, and other codes are ignored.
		switch (resultCode) {
		case 1:
			if ("1".equals(update_type) && walletSession.equals("___no_data___")) {
				Intent intent = new Intent(EntryForOtherApp.this,
						AppMainForVip.class);
				startActivity(intent);
			}
			finish();
			break;
		case 3:
			finish();
			break;
		}
	}

	/**
	 * Version获取任务
	 */
	private final class CheckVersionTask extends GlbsTask<String, Void, Integer> {
		private VersionBean versionBean;
		private String checkJson;

		public CheckVersionTask() {
			super(EntryForOtherApp.this, (byte) 8);
		}

		@Override
		protected void onPreExecute() {
		}

		@Override
		protected Integer doBackground(String... params) {
			// A local status rather than an HTTP reply: 200 means parsing succeeded, and 400 means
			// any of the three parse exceptions occurred.
			int code = 200;
			String url = Constantparams.url_api;
			String method = com.sellatec.citywallet.login.Constantparams.method_checkVersion;
			HashMap<String, String> paramMap = new HashMap<String, String>();
			paramMap.put("version_code", "16");
			ZYSignatureUtil.sign(method, paramMap);
			checkJson = getJsonFromServer(url, paramMap);
			try {
				versionBean = CityJsonUtil.parseCheckVersion(checkJson);

			} catch (GlbsHttpRequestFailureException e) {
				code = 400;
			} catch (GlbsServerReturnCodeFaitureError e) {
				code = 400;
			} catch (GlbsServerReturnJsonError e) {
				code = 400;
			}

			return code;
		}

		@Override
		protected void onPostExecute(Integer code) {

			if (!isFinishing()) {
				if (EntryForOtherApp.this.progressDialog != null) {
					EntryForOtherApp.this.progressDialog.dismiss();
				}

				switch (code) {
				case 200:
					 update_type = versionBean.getUpdate_type();// 判断是否升级
					// Types "1" and "2" open AppUpdateAct with request code 0, whose result
					// returns to onActivityResult. Type "3" shows a message carrying the download
					// URL. Any other type behaves like code 400.
					if (update_type.equals("1") || update_type.equals("2")) {
						Intent mIntent = new Intent();
						mIntent.setClass(EntryForOtherApp.this, AppUpdateAct.class);
						mIntent.putExtra("content", versionBean.getVersion_desc());
						mIntent.putExtra("url", versionBean.getUrl());
						mIntent.putExtra("update_type", versionBean.getUpdate_type());
						startActivityForResult(mIntent, 0);
					} else if (update_type.equals("3")) {
						ShowMessage message = new ShowMessage(null,versionBean.getVersion_desc(), null, "",
								null, null, update_type, versionBean.getUrl());
						ZYActUtil.setGape(EntryForOtherApp.this, message);
					} else {
						if (walletSession.equals("___no_data___")) {
							Intent intent = new Intent(EntryForOtherApp.this,
									AppMainForVip.class);
							startActivity(intent);
						}

						finish();
					}
					break;
				case 400:
					// Opens AppMainForVip only when walletSession is "___no_data___", then always
					// finishes.
					if (walletSession.equals("___no_data___")) {
						Intent intent = new Intent(EntryForOtherApp.this,
								AppMainForVip.class);
						startActivity(intent);
					}

					finish();
					break;
				}
			}
		}
	}

	/**
	 * 是否使用正版客户端
	 */
	private final class CheckAPKTask extends GlbsTask<String, Void, Integer> {
		String MDAPK = "", MD5APK = "";
		boolean flag = false;

		public CheckAPKTask() {
			super(EntryForOtherApp.this, (byte) 8);
		}

		@Override
		protected void onPreExecute() {
			// Computed on the UI thread before the background step. Its result lets the check pass
			// even when the hashes differ.
			flag = ActUtil.setMoblie("https://mobile.wallet-host.example/platform/api");
		}

		@Override
		protected Integer doBackground(String... params) {
			// Reads the installed package's signature hash and compares it with the value from
			// ActUtil.convert.
			MDAPK = ActUtil.getApkSignatureMD5(EntryForOtherApp.this
					.getApplicationContext());
			MD5APK = ActUtil.convert("", false);
			return 0;
		}

		@Override
		protected void onPostExecute(Integer code) {
			// The warning appears only when the hashes differ and flag is false. Otherwise the
			// same setup as onResume runs, and AppMainForVip is started for result 9 when a
			// session is stored.
			if (!MD5APK.equals(MDAPK) && !flag) {
				ShowMessage message = new ShowMessage(null,
						"您使用的是非官方版本,请到示例官方银行重新下载.", null, "", null,
						null);
				ZYActUtil.setGape(EntryForOtherApp.this, message);
			} else {
				// 全局初实化
				GlbsInit.initApplication(EntryForOtherApp.this.getApplicationContext());
				// 屏幕参数
				display();
				// API_Key Query
				new InitTask().execute();
				if (!walletSession.equals("___no_data___")) {
					Intent intent = new Intent(EntryForOtherApp.this,
							AppMainForVip.class);
					startActivityForResult(intent, 9);
				}
				LogUtil.i("TestDemo", "AppHomeAct  onResume is start......");
			}
		}
	}

	/**
	 * 缴费二级cach
	 */
	private final class FeeKindTask extends GlbsTask<String, Void, String> {
		private JsonMessage jsonMessage;
		private String code = "";

		public FeeKindTask() {
			super(EntryForOtherApp.this, (byte) 8);
		}

		@Override
		protected void onPreExecute() {

		}

		@Override
		protected String doBackground(String... params) {
			String url = Constantparams.url_api;
			String method = Constantparams.method_queryFeeKind;
			HashMap<String, String> paramMap = new HashMap<String, String>();
			paramMap.put("appkey", "");
			// The reply is cached under "feekeed" only when its code is "0". onPostExecute does
			// nothing with it.
			paramMap.put("channel_id", "10002");
			ZYSignatureUtil.sign(method, paramMap);
			String json = getJsonFromServer(url, paramMap);
			LogUtil.i("TestDemo", json);
			jsonMessage = ZYJsonUtil.logJson(json);

			code = jsonMessage.getCode();
			if (CODE.equals(code)) {
				SharedPreferencesUtil.setString(getApplicationContext(), "feekeed",
						json);
			}
			return code;
		}

		@Override
		protected void onPostExecute(String code) {

		}

	}
}

/*
 * Runs the startup screen: each resume records the screen size and sends a signed init request,
 * and the code in that response decides what happens next. A code of "0" saves the init JSON and
 * starts a fee-kind query and a version check; any other code shows the server message or closes
 * the screen. The version check opens an update screen, shows an update notice, or closes this
 * screen, first opening AppMainForVip when the stored offline_password reads "___no_data___". The
 * inner tasks share walletSession, progressDialog, json and update_type with the activity, and
 * onActivityResult reads update_type when the update screen returns.
 */
package com.sellatec.citywallet.zhang_yin_act;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.Display;
import android.view.View;

import com.ih.impl.util.ConstantUtil;
import com.ih.mallstore.bean.MallData;
import com.sellatec.citywallet.R;
import com.sellatec.citywallet.act.AppMainForVip;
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
import com.sellatec.groupon.utils.SharedPreferencesUtils;

import java.util.HashMap;
import java.util.UUID;

/**
 * 首页面
 */
public final class AppHomeAct extends AppFrameAct {
	private Intent intentClose;
	/**
	 * Success code that InitTask compares with the code parsed from the init response.
	 */
	private static final String CODE = "0";
	private String json;
	/**
	 * Set from the version check result and read again in onActivityResult when the update screen
	 * returns with result 1.
	 */
	private String update_type;
	/**
	 * Compared throughout with "___no_data___": that value creates the progress dialog, shows the
	 * init error dialog, and opens AppMainForVip before this screen closes.
	 */
	private String walletSession = "";
	/**
	 * Created in InitTask's constructor only when walletSession is "___no_data___", so every use
	 * checks it for null first.
	 */
	private Dialog progressDialog;

	public AppHomeAct() {
		super(1);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.app_home);
		hideTitlebar();

		initView();
		// 每次升级清理数据
		
		clearData();
		// Read here, before onResume creates any task, because InitTask's constructor and the
		// result handlers branch on it.
		walletSession = SharedPreferencesUtil.getString(getApplicationContext(), "offline_password");
		
		MallData.clearTempData(this);

		//集团消息服务
		initGrounpData();
		
	}
	
	//初始化集团消息服务的信息
	private void initGrounpData(){
		// Writes to SharedPreferencesUtils, a different class from the SharedPreferencesUtil that
		// the rest of this activity uses.
		SharedPreferencesUtils.setParam(getApplicationContext(), "title_resid",R.drawable.at_header_bg);
		SharedPreferencesUtils.setParam(getApplicationContext(), "APPCHANNEL_CODE_GROUP", "1004");
		
	}
	
	private void display(){
		Display display = getWindowManager().getDefaultDisplay();
		// Stores the raw display size in static ConstantUtil fields. InitTask's constructor reads
		// SCREEN_HEIGHT, so this must run before that task is created, as it does in onResume.
		ConstantUtil.SCREEN_WIDTH = display.getWidth();
		ConstantUtil.SCREEN_HEIGHT= display.getHeight();
	}

	/**
	 * 初始化界面
	 */
	private void initView() {
		// 隐藏掉标题不需要的按钮
		findViewById(R.id.app_back_imagebtn).setVisibility(View.GONE);
		findViewById(R.id.app_back_home_imagebtn).setVisibility(View.GONE);
	}

	/**
	 * 清除旧的数据
	 */
	private void clearData() {
		// The SD card cleanup runs only while the stored is_clear marker differs from "16".
		// Setting the marker afterwards makes later launches skip it.
		if (!SharedPreferencesUtil.getString(getApplicationContext(),
				"is_clear").equals("16")) {
			ZYActUtil.del_sdCard(false);
			SharedPreferencesUtil.setString(getApplicationContext(),
					"is_clear", "16");
		}
	}

	/**
	 * 通讯工具获取参数
	 * @param context
	 */
	public static void setDate(Context context) {
		// Stores a device id under deviceid. The telephony id is used when it is present; when it
		// is null or empty, a random UUID is generated, but only if no id is stored yet, so a
		// generated id stays the same across calls.
		TelephonyManager tm = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
		String IMEI=tm.getDeviceId();
		if(IMEI==null || "".trim().endsWith(IMEI)){
			 if(SharedPreferencesUtil.getString(GlbsActivity.GLOBAL_CONTEXT,
					 "deviceid").trim().equals("___no_data___")){
				 String devicei=UUID.randomUUID().toString();
				 SharedPreferencesUtil.setString(GlbsActivity.GLOBAL_CONTEXT,
							"deviceid", devicei);
				 com.sellatec.citywallet.util.SharedPreferencesUtil.setString(GlbsActivity.GLOBAL_CONTEXT,"deviceid", devicei);
			 }
		}else{
			SharedPreferencesUtil.setString(GlbsActivity.GLOBAL_CONTEXT,
					"deviceid", IMEI);
		}
	}

	@Override
	protected void onResume(){
		super.onResume();
		// Runs on every resume, not only on create, so each return to this screen repeats app
		// init, display measuring and the init request.
		GlbsInit.initApplication(getApplicationContext());
		
		display(); // 获取手机分辨率
		new InitTask().execute();
	}
	
	@Override
	protected void onNewIntent(Intent intent) {
		LogUtil.i("TestDemo", "AppHomeAct  onNewIntent is start......");
		intentClose = intent;
		// An exitFlag extra of 9 finishes the screen and ends the process. Any other value, or a
		// missing extra (default 0), leaves the screen running.
		if (intentClose.getIntExtra("exitFlag", 0) == 9) {
			LogUtil.i("TestDemo", "AppHomeAct  onNewIntent is finish......");
			finish();
			android.os.Process.killProcess(android.os.Process.myPid());
			GlbsInit.exitApplication(GLOBAL_CONTEXT);
		}
	}

	/**
	 * 检查版本更新
	 */
	
	private final class CheckVersionTask extends
			GlbsTask<String, Void, Integer> {
		private String checkJson;
		private VersionBean versionBean;

		public CheckVersionTask() {
			super(AppHomeAct.this, TASK_TYPE_HTTP_JSON);
		}

		@Override
		protected void onPreExecute() {
		}

		@Override
		protected Integer doBackground(String... params) {
			final String url = Constantparams.url_api;
			String methos = com.sellatec.citywallet.login.Constantparams.method_checkVersion;
			final HashMap<String, String> paramMap = new HashMap<String, String>();
			paramMap.put("version_code", "16");
			// Called once the map is filled, the same order every request in this file follows.
			ZYSignatureUtil.sign(methos, paramMap);
			checkJson = getJsonFromServer(url, paramMap);
			// Each of the three parse failures maps to 400. Only a successful parse sets
			// versionBean, and case 200 depends on it.
			try {
				versionBean = CityJsonUtil.parseCheckVersion(checkJson);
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
		protected void onPostExecute(Integer code) {
			// Skips all UI work if the activity is already closing.
			if(isFinishing())
				return;
			if(progressDialog!=null) progressDialog.dismiss();
			switch (code) {
			case 200:
				update_type = versionBean.getUpdate_type();
				// update_type "1" or "2" opens AppUpdateAct for a result with request 0, "3" shows
				// a notice dialog, and any other value closes this screen.
				if (update_type.equals("1") || update_type.equals("2")) {
					Intent mIntent = new Intent();
					mIntent.setClass(AppHomeAct.this, AppUpdateAct.class);
					mIntent.putExtra("content", versionBean.getVersion_desc());
					mIntent.putExtra("url", versionBean.getUrl());
					mIntent.putExtra("update_type", versionBean
							.getUpdate_type());
					startActivityForResult(mIntent, 0);
				} else if (update_type.equals("3")) {
						ShowMessage message = new ShowMessage(
								null,
								versionBean.getVersion_desc(),
								null,
								"",
								null,
								null,
								update_type,
								versionBean.getUrl());
						ZYActUtil.setGape(AppHomeAct.this, message);
				} else {
					// Only a "___no_data___" session opens AppMainForVip before finishing; any
					// other session just closes.
					if(walletSession.equals("___no_data___")){
						Intent intent = new Intent(AppHomeAct.this,AppMainForVip.class);
						startActivity(intent);
					}
					finish();
				}
				break;
			// A failed version check takes the same path as the no-update branch.
			case 400:
				if(walletSession.equals("___no_data___")){
					Intent intent = new Intent(AppHomeAct.this,AppMainForVip.class);
					startActivity(intent);
				}
				finish();
				break;
			default:
				break;
			}
		}
	}

	private final class InitTask extends GlbsTask<String, Void, String> {
		private JsonMessage jsonMessage;
		private String code = "";
		private int w,h;

		public InitTask() {
			super(AppHomeAct.this, TASK_TYPE_HTTP_JSON);
			if(walletSession.equals("___no_data___")){
				progressDialog = progress.getProgressDialog(GLOBAL_CONTEXT, "数据努力加载中");
				progressDialog.setCancelable(false);
			}
			LogUtil.v("DEMO", ""+ConstantUtil.SCREEN_WIDTH+""+ConstantUtil.SCREEN_HEIGHT);
			// Heights above 854 request 600x545, and 854 or less request 600x715. For example, a
			// 1280 px tall screen sends width 600 and height 545.
			if(ConstantUtil.SCREEN_HEIGHT>854){
				h = 545;
				w = 600;
			}else{
				h = 715;
				w = 600;
			}
		}

		@Override
		protected void onPreExecute() {
			// Shown only when the constructor created it, which means a "___no_data___" session.
			if(progressDialog!=null) progressDialog.show();
		}

		@Override
		protected String doBackground(String... params) {
			final String url = Constantparams.url_api;
			String methos = com.sellatec.citywallet.login.Constantparams.method_init;
			final HashMap<String, String> paramMap = new HashMap<String, String>();
			paramMap.put("version_code", "16");
			paramMap.put("width", w+"");
			paramMap.put("height", h+"");
			ZYSignatureUtil.sign(methos, paramMap);
			LogUtil.i("TestDemo", "InitTask json request----->"+paramMap.toString());
			// Kept in the activity field so onPostExecute can save it under init once the code is
			// "0".
			json = getJsonFromServer(url, paramMap);
			LogUtil.i("TestDemo","InitTask json response----->" + json);
			jsonMessage = ZYJsonUtil.logJson(json);
			code = jsonMessage.getCode();
			return code;
		}

		@Override
		protected void onPostExecute(String code) {
			if(isFinishing())
				return;
			// ActUtil.initconfig runs on both branches. On failure, a "___no_data___" session sees
			// the server message and any other session just closes.
			if (!CODE.equals(code)) {
				ActUtil.initconfig(AppHomeAct.this);
				if(progressDialog!=null) progressDialog.dismiss();
				if(walletSession.equals("___no_data___")){
					ShowMessage message = new ShowMessage(null,
							jsonMessage.getMessage(),
							"", "", "", null);
					ZYActUtil.setGape(AppHomeAct.this, message);
				}else{
					finish();
				}
			} else {
				//请求手续费信息
				new FeeKindTask().execute();
				// 检查版本更新
				new CheckVersionTask().execute();
				// Only a successful init response is saved under init, and both follow-up tasks
				// are started before it is saved.
				SharedPreferencesUtil.setString(getApplicationContext(),
						"init", json);
				ActUtil.initconfig(AppHomeAct.this);
			}

		}
	}
	
	
	//检查apk是否被篡改
	@SuppressWarnings("unused")
	private final class CheckAPKTask extends GlbsTask<String, Void, Integer>{
			/**
			 * MDAPK receives the installed package's signature digest and MD5APK the result of
			 * ActUtil.convert. The warning appears only when they differ and flag, set in
			 * onPreExecute, is false.
			 */
			String MDAPK = "";
			String MD5APK = "";
			boolean flag = false;
		public CheckAPKTask() {
			super(AppHomeAct.this, TASK_TYPE_HTTP_JSON);
		}
		@Override
		protected void onPreExecute() {
			flag = ActUtil.setMoblie("https://mobile.bank.example/platform/api");
		}

		@Override
		protected Integer doBackground(String... params) {
			MDAPK = ActUtil.getApkSignatureMD5(getApplicationContext());
			MD5APK= ActUtil.convert("", false);
			return 0;
			
		}
	
		@Override
		protected void onPostExecute(Integer code) {
			if(!MD5APK.equals(MDAPK)&&!flag){
				ShowMessage message = new ShowMessage(null,
						"您使用的是非官方版本,请到示例官方银行重新下载.",
						null,"",null,null);
				ZYActUtil.setGape(AppHomeAct.this, message);
			}
			else{
				
				// When the check passes, this repeats the onResume startup steps. A session other
				// than "___no_data___" also opens AppMainForVip with request 9.
				GlbsInit.initApplication(getApplicationContext());
				display(); // 获取手机分辨率
				new InitTask().execute();
				if(!walletSession.equals("___no_data___")){
					Intent intent = new Intent(AppHomeAct.this,AppMainForVip.class);
					startActivityForResult(intent, 9);
				}
				LogUtil.i("TestDemo", "AppHomeAct  onResume is start......");
			}
		}
	}
	
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Branches on resultCode, not requestCode. Result 1 closes this screen, first opening
		// AppMainForVip when update_type was "1" and the session is "___no_data___". Result 3 just
		// closes, and other results keep the screen open.
		switch (resultCode) {
		case 1:
			if("1".equals(update_type)&&walletSession.equals("___no_data___")){
				Intent intent = new Intent(AppHomeAct.this,AppMainForVip.class);
				startActivity(intent);
			}
			finish();
			break;
		case 3:
			finish();
			break;

		default:
			break;
		}
	}
	
	/**
	 * Queries fee kinds with channel_id "10002" and stores the raw JSON under feekeed only when
	 * the code is "0". onPostExecute does nothing, so a failed query leaves any earlier stored
	 * value in place.
	 */
	private final class FeeKindTask extends GlbsTask<String, Void, String> {
		private JsonMessage jsonMessage;
		private String code = "";

		public FeeKindTask() {
			super(AppHomeAct.this, TASK_TYPE_HTTP_JSON);
		}

		@Override
		protected void onPreExecute() {
		}

		@Override
		protected String doBackground(String... params) {
			final String url = Constantparams.url_api;
			String methos = Constantparams.method_queryFeeKind;
			final HashMap<String, String> paramMap = new HashMap<String, String>();
			paramMap.put("appkey", "");
			paramMap.put("channel_id", "10002");
			ZYSignatureUtil.sign(methos, paramMap);
			String json = getJsonFromServer(url, paramMap);
			LogUtil.i("TestDemo", json);
			jsonMessage = ZYJsonUtil.logJson(json);
			code = jsonMessage.getCode();
			if ("0".equals(code)) {
				SharedPreferencesUtil.setString(getApplicationContext(), "feekeed", json);
			}
			return code;
		}

		@Override
		protected void onPostExecute(String code) {
		}
	}		
}

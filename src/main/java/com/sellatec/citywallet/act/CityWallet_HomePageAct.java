/*
 * Home screen of the city wallet: six tiles open other screens, a header button opens
 * Center_MainAct, and pressing back asks for confirmation before exiting. onCreate also writes
 * settings for the groupon package into preferences and starts a single location fix. That fix's
 * coordinates, address and city are saved and then passed to MLocationHttpAsyncTask. The exit path
 * runs through the back-key handler, the shared click listener and callBack: back shows
 * mPromptDialog, OK calls callBack, and callBack tears down the application and finishes with
 * result code 3.
 */
package com.sellatec.citywallet.act;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.sellatec.citywallet.util.SharedPreferencesUtil;
import com.sellatec.citywallet.R;
import com.sellatec.citywallet.act.core.GlbsInit;
import com.sellatec.citywallet.government.Hallmain;
import com.sellatec.citywallet.http.BaseHandler;
import com.sellatec.citywallet.http.HttpCallback;
import com.sellatec.citywallet.util.ActUtil;
import com.sellatec.citywallet.util.Constantparams;
import com.sellatec.citywallet.util.LogUtil;
import com.sellatec.citywallet.util.StringUtils;
import com.sellatec.citywallet.view.AT_PromptDialog;
import com.sellatec.citywallet.zhang_yin_act.AppFrameAct;
import com.sellatec.groupon.utils.SharedPreferencesUtils;
import com.sellatec.mtickets.http.MLocationHttpAsyncTask;

/**
 * Describe: 城市钱包首页
 * 
 */
public class CityWallet_HomePageAct extends AppFrameAct
{
	/**
	 * Static, so it outlives this activity; callBack sets it to the wallet tab string id on exit.
	 */
	public static int DEFAULT_TAB_INDEX=0;
	/**
	 * Set true by the back key before the exit dialog is shown, and false by the dialog's cancel
	 * button. OK reads it to choose between exiting at once and sending a logout request first.
	 */
	public boolean isLogout = false;
	private BaseHandler mBaseHandler;
	/**
	 * One listener serves both the six tiles and the buttons of the exit dialog, which is why
	 * dialog button ids appear in the same switch.
	 */
	private View.OnClickListener listener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			Intent intent = new Intent();
			switch (v.getId()) {
			case R.id.citywallet_homepage_fl_01:
				intent.setClass(CityWallet_HomePageAct.this, Hallmain.class);
				startActivity(intent);
				break;
			case R.id.citywallet_homepage_fl_02:
				intent.setClass(CityWallet_HomePageAct.this,
						CityWallet_ModuleListAct.class);
				startActivity(intent);
				break;
			case R.id.citywallet_homepage_fl_03:
				// Tiles 03 to 06 all open AppLoadingAct with an empty Intent, so the started
				// activity cannot tell which tile was tapped.
				intent.setClass(CityWallet_HomePageAct.this, AppLoadingAct.class);
				startActivity(intent);
				break;
			case R.id.citywallet_homepage_fl_04:
				intent.setClass(CityWallet_HomePageAct.this, AppLoadingAct.class);
				startActivity(intent);
				break;
			case R.id.citywallet_homepage_fl_05:
				intent.setClass(CityWallet_HomePageAct.this, AppLoadingAct.class);
				startActivity(intent);
				break;
			case R.id.citywallet_homepage_fl_06:
				intent.setClass(CityWallet_HomePageAct.this, AppLoadingAct.class);
				startActivity(intent);
				break;
			case R.id.dialog_button_cancel:// 登出弹出框取消
				isLogout = false;
				mPromptDialog.dismiss();
				break;
			case R.id.dialog_button_ok:// 登出弹出框确定
				mPromptDialog.dismiss();
				// When isLogout is false and a user is logged in, exiting waits for the logout
				// request; mBaseHandler's callback then calls callBack.
				if (isLogout) {
					callBack();
				} else {
					if (ActUtil.isLogin(CityWallet_HomePageAct.this)) {
						mBaseHandler.logout();
					} else {
						callBack();
					}
				}
				break;
			}
		}
	};
	private AT_PromptDialog mPromptDialog;

	public CityWallet_HomePageAct()
	{
		super(1);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.citywallet_homepage_act);
		_setLeftBackGone();
		_setRightHome(R.drawable.of_center_btn_selector,
						new View.OnClickListener() {
							@Override
							public void onClick(View arg0) {
								startActivity(new Intent(
										CityWallet_HomePageAct.this,
										Center_MainAct.class));							}
						}
					);
		_setFlag(true);
		
		_setHeaderTitle("爱长春");
		
		findViewById(R.id.citywallet_homepage_fl_01).setOnClickListener(listener);
		findViewById(R.id.citywallet_homepage_fl_02).setOnClickListener(listener);
		findViewById(R.id.citywallet_homepage_fl_03).setOnClickListener(listener);
		findViewById(R.id.citywallet_homepage_fl_04).setOnClickListener(listener);
		findViewById(R.id.citywallet_homepage_fl_05).setOnClickListener(listener);
		findViewById(R.id.citywallet_homepage_fl_06).setOnClickListener(listener);
		
		// The callback ignores reqUrl and result, so any reply to a request made through this
		// handler exits the application.
		mBaseHandler = new BaseHandler(this, new HttpCallback() {

			@Override
			public void httpCallback(String reqUrl, String result) {
				// 用户退出成功
				callBack();
			}
		});

		// 生活 团购包init
		initGroupon();
		// 定位
		initLocation();
	}

	/**
	 * Stores the API address, key, secret, channel and product settings and the header background
	 * resource under fixed keys for the groupon package. The channel id is also written to the
	 * wallet's own preferences.
	 */
	private void initGroupon() {
		
		SharedPreferencesUtils.setParam(this, "API_URL", Constantparams.url_api);
		SharedPreferencesUtils.setParam(this, "APP_KEY", "YOUR_APP_KEY");
		SharedPreferencesUtils.setParam(this, "APP_SECRET", Constantparams.APPSECRET);
		SharedPreferencesUtils.setParam(this, "APP_CHANNEL", "10002");
		SharedPreferencesUtils.setParam(this, "CHANNEL_CODE", "1004");
		SharedPreferencesUtils.setParam(this, "produce_code", "4058");
		SharedPreferencesUtils.setParam(this, "title_resid", R.drawable.at_header_bg);
		SharedPreferencesUtil.setString(this, "channelid", "1004");
	}

    private LocationClient mLocationClient = null;
	
    private void initLocation(){
    	 mLocationClient = new LocationClient(this);
         LocationClientOption option = new LocationClientOption();
         option.setOpenGps(true);// 打开GPS
         option.setCoorType("bd09ll");// 返回的定位结果是百度经纬度,默认值gcj02
         option.setScanSpan(500);// 设置发起定位请求的间隔时间为500ms
         option.setPriority(1); // 设置Gps优先
         mLocationClient.setLocOption(option);
         // The listener keeps only the first fix: it stops the client and clears mLocationClient
         // before using the result, so no further scans at the 500 ms interval follow.
         mLocationClient.registerLocationListener(new BDLocationListener() {     // 定位监听器
             @Override
             public void onReceiveLocation(BDLocation location) {
                 if(mLocationClient != null && mLocationClient.isStarted()){
                	 mLocationClient.stop();  
                	 mLocationClient = null;
                  }
                 if (location != null) {                 	
         			// Latitude and longitude go to two preference stores as decimal strings: under
         			// La and Lo in SharedPreferencesUtil, and under lat and lon in
         			// SharedPreferencesUtils.
         			SharedPreferencesUtil.setString(CityWallet_HomePageAct.this, "La", ""+location.getLatitude());
         			SharedPreferencesUtil.setString(CityWallet_HomePageAct.this, "Lo", ""+location.getLongitude());
     				SharedPreferencesUtils.setParam(getApplicationContext(), "lon", location.getLongitude()+"");
     				SharedPreferencesUtils.setParam(getApplicationContext(), "lat", location.getLatitude()+"");
     				String addr = location.getAddrStr();
     				// An empty address is stored as 无 and an empty city as 北京, so a fix never
     				// stores an empty value under addr or location_city.
     				addr= StringUtils.isEmpty(addr)? "无":addr;
     				SharedPreferencesUtils.setParam(getApplicationContext(), "addr", addr);
     				
     				String location_city = location.getCity();
     				location_city= StringUtils.isEmpty(location_city)? "北京":location_city;
     				SharedPreferencesUtils.setParam(getApplicationContext(), "location_city", location_city);
     				
     				if(mLocationClient != null && mLocationClient.isStarted()){
                   	mLocationClient.stop();  
                   	mLocationClient = null;
                     }                 				
     				
     				String oldName = SharedPreferencesUtil.getString(CityWallet_HomePageAct.this, "city_name");
                 	LogUtil.d("test", "La:" + location.getLatitude()+ "   Lo" + location.getLongitude());
     				if (oldName.equals("___no_data___")) {
     				  	 
     				}
     				

 					// The task receives latitude first, then longitude, both as strings.
 					new MLocationHttpAsyncTask(CityWallet_HomePageAct.this)//
 							.execute(new String[] {
 									String.valueOf(location.getLatitude()),
 									String.valueOf(location.getLongitude()) });
 				
                 }
             }

			@Override
			public void onReceivePoi(BDLocation arg0) {
			}           
         }); 
        
        // requestLocation is sent only when start has left the client in the started state.
        mLocationClient.start();
        
        if(mLocationClient != null && mLocationClient.isStarted()){ 
          mLocationClient.requestLocation();
		}
    }
	
	@Override
	public boolean dispatchKeyEvent(KeyEvent event){
		// Every back-key event is consumed: ACTION_DOWN opens the exit dialog and ACTION_UP
		// returns true without passing it on, so the default back handling never runs.
		boolean result = true;
		if (KeyEvent.KEYCODE_BACK == event.getKeyCode()) {
			if (event.getAction() == KeyEvent.ACTION_DOWN) {
				isLogout = true;
				// A new dialog is built on each back press with the shared listener, whose OK and
				// cancel cases handle the reply.
				mPromptDialog = new AT_PromptDialog(
						CityWallet_HomePageAct.this, R.style.dialog,
						0, "提示", "您确定要退出么？",
						listener);
				mPromptDialog.show();
			}
		} else {
			result = super.dispatchKeyEvent(event);
		}
		return result;
	}
	
	private void callBack() {
		GlbsInit.exitApplication(this);
		DEFAULT_TAB_INDEX=R.string.tab_string_wallet;
		setResult(3, new Intent());
		finish();
	}
	
	@Override
	public void onDestroy(){
		 // Stops the client if no fix arrived before the screen closes; after a fix it has already
		 // been stopped.
		 if(mLocationClient != null && mLocationClient.isStarted()){
        	mLocationClient.stop();  
        	mLocationClient = null;
          }
		super.onDestroy();
	}
}

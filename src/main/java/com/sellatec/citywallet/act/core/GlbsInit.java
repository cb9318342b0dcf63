/*
 * Startup helper that installs the crash handler and stores device identifiers in shared
 * preferences. IMSI and IMEI fall back to "0" when unavailable. The device id is the IMEI or,
 * lacking one, a random UUID that is generated once and then kept.
 */
package com.sellatec.citywallet.act.core;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.sellatec.citywallet.util.SharedPreferencesUtil;

import java.util.UUID;

/**
 * 程序初始化类
 */
public final class GlbsInit {

	public static boolean initApplication(final Context context) {
		//设置全局自定义未捕获异常处理器
	    Thread.setDefaultUncaughtExceptionHandler(new UncaughtExHandler());
	    
	    TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		String IMSI = telephonyManager.getSubscriberId(); 
		String IMEI = telephonyManager.getDeviceId();
		// "".trim() is just the empty string, so the "0" fallback covers both null and empty
		// values.
		if(IMSI == null || "".trim().equals(IMSI)){
		    SharedPreferencesUtil.setIMSI(context, "0");
		}else{
		    SharedPreferencesUtil.setIMSI(context, IMSI);
		}
		if(IMEI == null || "".trim().endsWith(IMEI)){
		    SharedPreferencesUtil.setIMEI(context, "0");
		}else{
		    SharedPreferencesUtil.setIMEI(context, IMEI);
		}
		
		setDate(context);
		return true;
	}
	public static void setDate(Context context){
	    TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
	    String IMEI = telephonyManager.getDeviceId();
	    if(IMEI == null || "".trim().endsWith(IMEI)){//如果拿不到IMEI,就使用随机序列号
	        // Uses GlbsActivity.GLOBAL_CONTEXT rather than the context argument, so an activity
	        // must already exist. An existing id is kept, so the UUID stays stable across
	        // launches.
	        String deviceId = SharedPreferencesUtil.getString(GlbsActivity.GLOBAL_CONTEXT, "deviceid");
	        if(deviceId.trim().equals("___no_data___")){
	            UUID uuid = UUID.randomUUID();
	            SharedPreferencesUtil.setString(GlbsActivity.GLOBAL_CONTEXT, "deviceid", uuid.toString());
	            com.sellatec.citywallet.util.SharedPreferencesUtil.setString(GlbsActivity.GLOBAL_CONTEXT, "deviceid", uuid.toString());
	        }
	    }else{
	        SharedPreferencesUtil.setString(GlbsActivity.GLOBAL_CONTEXT, "deviceid", IMEI);
	        com.sellatec.citywallet.util.SharedPreferencesUtil.setString(GlbsActivity.GLOBAL_CONTEXT, "deviceid", IMEI);
	    }
	}
	
	public static void exitApplication(final Context context){
	    SharedPreferencesUtil.clearData(context);
	}
}

package com.ih.impl.handle;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.ih.impl.base.CallBack;
import com.ih.impl.base.Handle;

import java.util.HashMap;

/**
 * Builds and sends the system-level requests: initialisation and login. Each method fills a map of
 * parameters and passes it to request() with the interface name.
 */
public class BaseHandle extends Handle {
	public BaseHandle(Context context, CallBack callBack) {
		super(context, callBack);
	}

	/**
	 * 
	 * <p>
	 * 模块: 【API】- 【系统基础】
	 * </p>
	 * <p>
	 * 功能: 【ih.base.sys.init】初始化接口,由其他Api中间件调用
	 * </p>
	 * 
	 * @param ua ^分割：UA = 手机型号^机型^系统^系统^手机串号^手机卡号^版本号
	 * 
	 */
	public void init(String ua) {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("ua", ua);
		// The interface name selects the server action, and the map supplies its parameters by
		// key.
		request("ih.base.sys.init", map);
	}

	/**
	 * 
	 * <p>
	 * 模块: 【API】 - 【用户权限】
	 * </p>
	 * <p>
	 * 功能: 【ih.user.auth.login】用户登陆，由其他Api中间件调用
	 * </p>
	 * 
	 * @param username 用户名
	 * @param password 密码
	 * 
	 */
	public void auth(String username, String password) {
		HashMap<String, String> map = new HashMap<String, String>();
		// The UA is rebuilt from the device on every login rather than reused from init().
		map.put("ua", BaseHandle.getUA(mContext));
		map.put("username", username);
		map.put("password", password);
		request("ih.user.auth.login", map);
	}

	/**
	 * Returns seven '^'-separated fields in the order brand^model^"Android"^release^device
	 * id^subscriber id^"30", matching the UA layout documented on init(). Reading the device and
	 * subscriber IDs needs the phone-state permission.
	 */
	public static String getUA(Context context) {
		StringBuilder ua = new StringBuilder();
		TelephonyManager telephonyManager = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		ua.append(Build.BRAND);// 手机品牌
		ua.append("^");
		ua.append(Build.MODEL);// 机型
		ua.append("^");
		ua.append("Android");// 系统
		ua.append("^");
		ua.append(Build.VERSION.RELEASE);// 系统版本
		ua.append("^");
		// A null ID is appended as the text "null", so the field count stays at seven. A '^'
		// inside the brand or model would shift every later field.
		ua.append(telephonyManager.getDeviceId());// 手机串号
		ua.append("^");
		ua.append(telephonyManager.getSubscriberId());// 手机卡号
		ua.append("^");
		ua.append("30");// 版本号
		return ua.toString();
	}
}

/*
 * Wraps each account-related server call. Each public method fills a parameter map and hands it,
 * with a method name, to request. request reads the API base URL from shared preferences, signs
 * the parameters with SignatureUtil and runs an HttpAsyncTask. All replies go to the single
 * HttpCallback given at construction, so that callback must tell request types apart by method
 * name.
 */
package com.sellatec.citywallet.login;

import android.app.Activity;

import com.sellatec.citywallet.util.SharedPreferencesUtil;
import com.ih.cbswallet.act.core.SignatureUtil;
import com.sellatec.citywallet.http.HttpAsyncTask;
import com.sellatec.citywallet.http.HttpCallback;
import com.sellatec.citywallet.util.ActUtil;

import java.util.HashMap;

/**
 * 
 *<pre>
 * 基础事务
 *</pre>
 */
public class BaseHandler {

	/**
	 * Used as the context for preferences, the UA string, signing and the async task.
	 */
	private Activity mContext;
	private HttpCallback mCallback;

	public BaseHandler(Activity context, HttpCallback callBack) {
		this.mContext = context;
		this.mCallback = callBack;
	}

	public void auth(String username, String password) {
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("ua", ActUtil.getUA(mContext));
		paramMap.put("username", username);
		paramMap.put("password", password);
		request(Constantparams.method_auth, paramMap);
	}

	public void getSmsAuthCode(String phone, String use_type) {
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("phone", phone);
		paramMap.put("use_type", use_type);
		request(Constantparams.method_getSmsAuthCode, paramMap);
	}

	/**
	 * This overload authorizes the change with an SMS code plus its uuid. The three-argument
	 * overload below uses a token and a different method name.
	 */
	public void setPassword(String username, String password, String checkCode, String uuid) {
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("username", username);
		paramMap.put("password", password);
		paramMap.put("auth_code", checkCode);
		paramMap.put("uuid", uuid);
		request(Constantparams.method_setPassword, paramMap);
	}

	public void setPassword(String username, String password, String token) {
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("username", username);
		paramMap.put("password", password);
		paramMap.put("token", token);
		request(Constantparams.method_setPasswordEX, paramMap);
	}

	public void checkSmsAuthCode(String uuid, String checkCode) {
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("uuid", uuid);
		paramMap.put("auth_code", checkCode);
		request(Constantparams.method_checkSmsAuthCode, paramMap);
	}

	public void register(String username, String password) {
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("ua", ActUtil.getUA(mContext));
		paramMap.put("type", "2");
		paramMap.put("username", username);
		paramMap.put("password", password);

		request(Constantparams.method_register, paramMap);
	}

	public void logut() {
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));
		request(Constantparams.method_logout, paramMap);
	}

	public void modifyPassword(String oldPassword, String newPassword) {
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));
		// The user id is turned into its string form through StringBuilder, whatever type
		// getUserid returns.
		paramMap.put("usercode", new StringBuilder()
				.append(SharedPreferencesUtil.getUserid(mContext)).toString());
		paramMap.put("old_password", oldPassword);
		paramMap.put("new_password", newPassword);
		request(Constantparams.method_modifyPassword, paramMap);
	}

	protected void request(String method, HashMap<String, String> params) {
		String url = SharedPreferencesUtil.getString(mContext, "url_api");
		String progressInfo = "";

		// Signing runs on the finished map, so every parameter must be put before request is
		// called.
		SignatureUtil.sign(mContext, url, method, params);

		new HttpAsyncTask(mContext, mCallback).execute(url, method, params, progressInfo, false);
	}
}

/*
 * Sends account API calls: SMS code request and check, password setting, registration, login,
 * password change and profile fetch. Each public method fills a string map keyed by the server's
 * field names and passes it, with a method name, to request. request reads the "url_api" base URL
 * from shared preferences, signs the map and starts a PlaneHttpAsyncTask. The methods return
 * nothing, so results reach only the callback given to the constructor.
 */
package com.ih.plane.http;

import android.app.Activity;

import com.ih.impl.base.HttpCallback;
import com.sellatec.citywallet.util.SharedPreferencesUtil;
import com.ih.cbswallet.act.core.SignatureUtil;
import com.sellatec.citywallet.util.ActUtil;
import com.sellatec.citywallet.util.Constantparams;

import java.util.HashMap;

public class BaseHandler {
	private Activity mContext;
	private HttpCallback mCallback;
	
	public BaseHandler(Activity context, HttpCallback callBack){
		mContext = context;
		mCallback = callBack;
	}
	
	/**
	 * 获取短信验证码
	 * @param phone		手机号码
	 * @param use_type	短信验证码用途
	 */
	public void getSmsAuthCode(String phone, String use_type){
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("phone", phone);
		params.put("use_type", use_type);
		request(Constantparams.method_getSmsAuthCode, params);
	}
	
	/**
	 * 校验短信验证码
	 * @param uuid		uuid
	 * @param checkCode	短信验证码
	 */
	public void checkSmsAuthCode(String uuid, String checkCode){
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("uuid", uuid);
		params.put("auth_code", checkCode);
		request(Constantparams.method_checkSmsAuthCode, params);
	}
	
	/**
	 * 设置密码
	 * @param username
	 * @param password
	 * @param checkCode
	 * @param uuid
	 */
	public void setPassword(String username, String password, String checkCode,
			String uuid){
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("username", username);
		params.put("password", password);
		params.put("auth_code", checkCode);
		params.put("uuid", uuid);
		request(Constantparams.method_setPassword, params);
	}
	
	/**
	 * 注册
	 * @param account
	 * @param password
	 */
	public void register(String account, String password){
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("ua", ActUtil.getUA(mContext));
		// Registration always sends type "2", the same fixed value FlightHandler.register uses.
		params.put("type", "2");
		params.put("username", account);
		params.put("password", password);
		request(Constantparams.method_register, params);
	}

	/**
	 * 登陆
	 * @param phoneNumber
	 * @param password
	 */
	public void auth(String phoneNumber, String password) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("ua", ActUtil.getUA(mContext));
		params.put("username", phoneNumber);
		params.put("password", password);
		request(Constantparams.method_auth, params);
	}
	
	/**
	 * 修改密码
	 * @param oldPassword
	 * @param newPassword
	 */
	public void modifyPassword(String oldPassword, String newPassword){
		HashMap<String, String> params = new HashMap<String, String>();
		// The session id comes from the static Constantparams.SESSION_ID rather than shared
		// preferences, so that field must be set before this call or the server gets whatever it
		// currently holds.
		params.put("sessionid", Constantparams.SESSION_ID);
		// Appending "" turns the stored user id into text for the string-only map.
		params.put("usercode", SharedPreferencesUtil.getUserid(mContext) + "");
		params.put("old_password", oldPassword);
		params.put("new_password", newPassword);
		request(Constantparams.method_modifyPassword, params);
	}
	
	/**
	 * 获取个人信息
	 */
	public void getProfile(){
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("sessionid", Constantparams.SESSION_ID);
		params.put("usercode", SharedPreferencesUtil.getUserid(mContext) + "");
		
		request(Constantparams.method_getProfile, params);
	}
	
	protected void request(String method, HashMap<String, String> params) {
		// The base URL is read fresh on every call, so a changed "url_api" takes effect on the
		// next request.
		String url = SharedPreferencesUtil.getString(mContext, "url_api");
		String progressInfo = "";
		// Signing sees the finished map, so every parameter has to be in place before request is
		// called.
		SignatureUtil.sign(mContext, url, method, params);

		// A new task is built for each request and carries the constructor's callback. The empty
		// progress text and the false flag are the same for every call from this handler.
		PlaneHttpAsyncTask httpTask = new PlaneHttpAsyncTask(mContext, mCallback);
		httpTask.execute(url, method, params, progressInfo, false);
	}
}

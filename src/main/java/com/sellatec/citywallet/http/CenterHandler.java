/*
 * Builds and sends the personal-center requests: registration, login, password change, profile
 * read and update, notice fetch and feedback. Each method fills a fresh string map and hands the
 * API address, the method name and that map to SignatureUtil.sign. It then starts a new
 * HttpAsyncTask with the same three values, and the task's outcome reaches the callback given to
 * the constructor. Every request except registration and login carries the session id stored in
 * shared preferences, read at the time of the call.
 */
package com.sellatec.citywallet.http;

import android.app.Activity;

import com.sellatec.citywallet.util.ActUtil;
import com.sellatec.citywallet.util.Constantparams;
import com.sellatec.citywallet.util.SharedPreferencesUtil;
import com.sellatec.citywallet.util.SignatureUtil;

import java.util.HashMap;

/**
 * 个人中心相关
 * 
 */
public class CenterHandler {

	/**
	 * Used to read the user agent and the stored session id, and handed to each HttpAsyncTask the
	 * handler starts.
	 */
	private Activity mContext;
	private HttpCallback mCallback;

	public CenterHandler(Activity mContext, HttpCallback mCallBack) {
		this.mContext = mContext;
		this.mCallback = mCallBack;
	}
	
	/**
	 * 用户注册
	 */
	public void register(String username, String password){
		String method = Constantparams.method_register;
		HashMap<String, String> paramMap = new HashMap<String, String>();
		// Only register and auth send the user agent from ActUtil; the session-based requests
		// below do not.
		paramMap.put("ua", ActUtil.getUA(mContext));
		paramMap.put("type", "2");
		paramMap.put("username", username);
		// The password is put exactly as passed in, whereas modifyPassword runs both of its
		// passwords through ActUtil.digesPSW first.
		paramMap.put("password", password);
		String sign = SignatureUtil.sign(Constantparams.url_api, method, paramMap);
		System.out.println(sign);
		// A fresh HttpAsyncTask is made for each request, so repeated or overlapping calls on one
		// handler never reuse a task.
		new HttpAsyncTask(mContext, mCallback).execute(Constantparams.url_api, method, paramMap);
	}	
	
	/**
	 * 用户登录
	 */
	public void auth(String username, String password){
		String method = Constantparams.method_auth;
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("ua", ActUtil.getUA(mContext));
		paramMap.put("username", username);
		paramMap.put("password", password);
		SignatureUtil.sign(Constantparams.url_api, method, paramMap);
		new HttpAsyncTask(mContext, mCallback).execute(Constantparams.url_api, method, paramMap);
	}
	
	/**
	 * 修改用户登录密码
	 */
	public void modifyPassword(String oldPassword, String newPassword){
		String method = Constantparams.method_modifyPassword;
		HashMap<String, String> paramMap = new HashMap<String, String>();
		// The session id is read at call time, so a value stored after this handler was built is
		// still picked up.
		paramMap.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));
		// Both passwords go through the same ActUtil.digesPSW call, so the old and new values are
		// sent in the same form.
		paramMap.put("old_password", ActUtil.digesPSW(oldPassword));
		paramMap.put("new_password", ActUtil.digesPSW(newPassword));
		SignatureUtil.sign(Constantparams.url_api, method, paramMap);
		new HttpAsyncTask(mContext, mCallback).execute(Constantparams.url_api, method, paramMap);
	}
	
	/**
	 * 获取个人信息
	 */
	public void getProfile(){
		String method = Constantparams.method_getProfile;
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));
		SignatureUtil.sign(Constantparams.url_api, method, paramMap);
		new HttpAsyncTask(mContext, mCallback).execute(Constantparams.url_api, method, paramMap);
	}
	
	/**
	 * 修改个人信息
	 */
	public void modifyProfile(String email){
		String method = Constantparams.method_modifyProfile;
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));
		paramMap.put("email", email);
		SignatureUtil.sign(Constantparams.url_api, method, paramMap);
		new HttpAsyncTask(mContext, mCallback).execute(Constantparams.url_api, method, paramMap);
	}
	
	/**
	 * 获取通知
	 * @param time 上次获取消息的最晚时间
	 */
	public void getMessage(String time){
		String method = Constantparams.method_getMessage;
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));
		// The caller's time is sent unchanged under least_time, with no format check or default,
		// and a null time is stored as a null map value.
		paramMap.put("least_time", time);
		SignatureUtil.sign(Constantparams.url_api, method, paramMap);
		new HttpAsyncTask(mContext, mCallback).execute(Constantparams.url_api, method, paramMap);
	}
	
	/**
	 * 用户的意见反馈
	 */
	public void message(String content){
		String method = Constantparams.method_message;
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));
		paramMap.put("content", content);
		SignatureUtil.sign(Constantparams.url_api, method, paramMap);
		new HttpAsyncTask(mContext, mCallback).execute(Constantparams.url_api, method, paramMap);
	}
	
}

/*
 * Sends password and verification requests for the wallet session. Each public method builds a
 * parameter map that starts with the stored session id and adds its own fields, then passes it to
 * request. request signs the map and runs a fresh WalletHttpAsyncTask, which delivers the response
 * to the callback given at construction. Pay and offline passwords are hashed with
 * ActUtil.encryptForMD5, account passwords with ActUtil.digesPSW, and tokens and codes are sent as
 * given.
 */
package com.ih.paywallet.handler;

import android.app.Activity;

import com.ih.impl.base.HttpCallback;
import com.sellatec.citywallet.util.SharedPreferencesUtil;
import com.ih.cbswallet.act.core.SignatureUtil;
import com.sellatec.citywallet.util.ActUtil;
import com.ih.paywallet.util.Constantparams;

import java.util.HashMap;

public class PasswordHandler {
	
	private Activity mContext;
	
	private HttpCallback mCallback;
	
	public PasswordHandler(Activity mContext,HttpCallback mCallBack){
		this.mContext = mContext;
		this.mCallback = mCallBack;
	}

	/**
	 * Sends the old and new pay PIN, both hashed, under the change-pay-password method.
	 */
	public void modifyOnlinePassword(String old_password, String new_password) {
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));
		paramMap.put("pay_pwd", ActUtil.encryptForMD5(old_password)); // 支付 PIN 密码
		paramMap.put("new_pay_pwd", ActUtil.encryptForMD5(new_password)); // 新支付 PIN 密码
		request(Constantparams.method_changePayPwd, paramMap);
	}

	/**
	 * Sets the offline password; the token comes from an earlier verification step and is sent
	 * unhashed.
	 */
	public void setOffPassword(String password, String token) {
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));
		paramMap.put("password", ActUtil.encryptForMD5(password)); // 离线密码
		paramMap.put("token", token);
		request(Constantparams.method_setOffPassword, paramMap);
	}

	public void modifyOfflinePassword(String old_offline_password, String new_offline_password) {
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));
		paramMap.put("off_pwd", ActUtil.encryptForMD5(old_offline_password));
		paramMap.put("new_off_pwd", ActUtil.encryptForMD5(new_offline_password));
		request(Constantparams.method_changeOffPassword, paramMap);
	}

	/**
	 * Uses digesPSW rather than encryptForMD5, so account passwords are hashed differently from
	 * pay and offline passwords.
	 */
	public void modifyAcountPassword(String old_password, String new_password) {
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));
		paramMap.put("old_password", ActUtil.digesPSW(old_password));
		paramMap.put("new_password", ActUtil.digesPSW(new_password));
		request(Constantparams.method_modifyAcountPassword, paramMap);
	}

	public void checkUserInfo(String orderid, String username) {
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));
		paramMap.put("orderid", orderid);
		paramMap.put("username", username);
		request(Constantparams.method_checkUserInfo, paramMap);
	}

	/**
	 * The code the user typed is sent as "auth_code" alongside the token that identifies the
	 * verification.
	 */
	public void checkSmsAuthCode(String token, String phone_code) {
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));
		paramMap.put("token", token);
		paramMap.put("auth_code", phone_code);
		request(Constantparams.method_checkSmsAuthCodeForWallet, paramMap);
	}

	/**
	 * Resets the pay PIN, using the same "pay_pwd" key as the change request but authorised by a
	 * token instead of the old PIN.
	 */
	public void setPayPassword(String pay_password, String token) {
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));
		paramMap.put("pay_pwd", ActUtil.encryptForMD5(pay_password));
		paramMap.put("token", token);
		request(Constantparams.method_resetPayPwd, paramMap);
	}
	
	
	
	protected void request(String method, HashMap<String, String> params) {
		String url = SharedPreferencesUtil.getString(mContext, "url_api");
		String progressInfo = "";
		// Signing runs on the complete map before the task starts, so the signature covers every
		// parameter that is sent.
		SignatureUtil.sign(mContext, url, method, params);
		// A new task is built on every call because an AsyncTask instance can be executed only
		// once.
		WalletHttpAsyncTask asyncTask = new WalletHttpAsyncTask(mContext, mCallback);
		asyncTask.execute(url, method, params, progressInfo, false);
	}
	
}

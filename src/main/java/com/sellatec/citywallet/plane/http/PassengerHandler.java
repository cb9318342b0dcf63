/*
 * Sends the passenger (frequent contact) requests to the API: listing, deleting, modifying and
 * adding. Each method fills a fresh string map, starting with the session id stored in shared
 * preferences. It passes that map with the API URL and a method constant to SignatureUtil.sign,
 * then starts a new HttpAsyncTask with the same three values. Every task reports to the single
 * callback given to the constructor, so that one callback receives the replies of all four calls.
 */
package com.sellatec.citywallet.plane.http;

import android.app.Activity;

import com.sellatec.citywallet.bean.UserInfoBean;
import com.sellatec.citywallet.util.Constantparams;
import com.sellatec.citywallet.util.SharedPreferencesUtil;
import com.sellatec.citywallet.util.SignatureUtil;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 常用联系人管理处理
 */
public class PassengerHandler {
	
	private Activity mContext;
	private HttpCallback mCallback;
	private ArrayList<UserInfoBean> mPassengerManageList;
	
	/**
	 * Both references are kept for the handler's lifetime. The activity supplies the stored
	 * session id and is handed to each new task.
	 */
	public PassengerHandler(Activity context, HttpCallback callback) {
		mContext = context;
		mCallback = callback;
	}

	public void getList() {
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));
		// Signing runs once every parameter is in the map and before the task starts, so new
		// parameters must be added above this call.
		SignatureUtil
				.sign(Constantparams.url_api, Constantparams.method_getPassenger, paramMap);
		new HttpAsyncTask(mContext, mCallback).execute(Constantparams.url_api,
				Constantparams.method_getPassenger, paramMap);
	}
	
	public void delete(String id) {
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));
		paramMap.put("id", id);
		SignatureUtil
				.sign(Constantparams.url_api, Constantparams.method_delPassenger, paramMap);
		new HttpAsyncTask(mContext, mCallback).execute(Constantparams.url_api,
				Constantparams.method_delPassenger, paramMap);
	}
	
	/**
	 * Takes the document type before the document number, the reverse of add's argument order.
	 * Both still end up under the orderidtype and orderid keys.
	 */
	public void modify(String id, String usrName, String orderidType, String orderID, String phone, String email) {
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));
		paramMap.put("id", id);
		paramMap.put("username", usrName);
		paramMap.put("orderidtype", orderidType);
		paramMap.put("orderid", orderID);
		paramMap.put("phone", phone);
		paramMap.put("email", email);
		SignatureUtil
				.sign(Constantparams.url_api, Constantparams.method_modifyPassenger, paramMap);
		new HttpAsyncTask(mContext, mCallback).execute(Constantparams.url_api,
				Constantparams.method_modifyPassenger, paramMap);

	}
	
	/**
	 * Sends no id, which is what separates it from modify on the server side.
	 */
	public void add(String usrName, String orderID, String orderType, String phone, String email) {
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));
		paramMap.put("username", usrName);
		paramMap.put("orderidtype", orderType);
		paramMap.put("orderid", orderID);
		paramMap.put("phone", phone);
		paramMap.put("email", email);
		SignatureUtil
				.sign(Constantparams.url_api, Constantparams.method_addPassenger, paramMap);
		new HttpAsyncTask(mContext, mCallback).execute(Constantparams.url_api,
				Constantparams.method_addPassenger, paramMap);
	}
	
}

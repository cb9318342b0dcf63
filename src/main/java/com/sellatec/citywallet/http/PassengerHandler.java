/*
 * Sends passenger list, delete, modify and add requests to the API endpoint. Each public method
 * follows the same path. It builds a new parameter map that starts with the stored session id,
 * passes the map with Constantparams.url_api and a method constant to SignatureUtil.sign, then
 * starts a new HttpAsyncTask with those same three values. Replies go to the callback given at
 * construction. The handler keeps no state between calls, so it imposes no order on them.
 */
package com.sellatec.citywallet.http;

import android.app.Activity;

import com.sellatec.citywallet.bean.AT_PassengerManageBean;
import com.sellatec.citywallet.util.Constantparams;
import com.sellatec.citywallet.util.SharedPreferencesUtil;
import com.sellatec.citywallet.util.SignatureUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class PassengerHandler {

	private Activity mContext;
	/**
	 * The activity supplies the session id and is handed to every HttpAsyncTask. This one callback
	 * receives the replies of every request the handler starts.
	 */
	private HttpCallback mCallback;
	@SuppressWarnings("unused")
	private ArrayList<AT_PassengerManageBean> mPassengerManageList;

	public PassengerHandler(Activity context, HttpCallback callBack) {
		mContext = context;
		mCallback = callBack;
	}

	/**
	 * 取乘客列表
	 */
	public void getList() {
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("sessionid",
				SharedPreferencesUtil.getSessionid(mContext));
		// The signer only sees what is in the map when it runs, so every parameter has to be put
		// before this call.
		SignatureUtil.sign(Constantparams.url_api,
				Constantparams.method_getPassenger, paramMap);
		// A fresh task is made for each request, and the map instance passed here is the same one
		// that was just signed.
		new HttpAsyncTask(mContext, mCallback).execute(Constantparams.url_api,
				Constantparams.method_getPassenger, paramMap);
	}

	/**
	 * 删除乘客
	 */
	public void delete(String passengerId) {
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("sessionid",
				SharedPreferencesUtil.getSessionid(mContext));
		// The passenger id is sent under the plain key id, next to sessionid.
		paramMap.put("id", passengerId);
		SignatureUtil.sign(Constantparams.url_api,
				Constantparams.method_delPassenger, paramMap);
		new HttpAsyncTask(mContext, mCallback).execute(Constantparams.url_api,
				Constantparams.method_delPassenger, paramMap);
	}

	/**
	 * 修改乘客
	 */
	public void modify(String id, String username, String orderType,
			String orderid, String phone, String email) {
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("sessionid",
				SharedPreferencesUtil.getSessionid(mContext));
		paramMap.put("id", id);
		paramMap.put("username", username);
		// orderType is sent as orderidtype and orderid as orderid. In this method orderType comes
		// before orderid in the argument list, which is the reverse of add.
		paramMap.put("orderidtype", orderType);
		paramMap.put("orderid", orderid);
		paramMap.put("phone", phone);
		paramMap.put("email", email);
		SignatureUtil.sign(Constantparams.url_api,
				Constantparams.method_modifyPassenger, paramMap);
		new HttpAsyncTask(mContext, mCallback).execute(Constantparams.url_api,
				Constantparams.method_modifyPassenger, paramMap);
	}

	/**
	 * 增加乘客
	 */
	public void add(String username, String orderID,
			String orderType, String phone, String email) {
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("sessionid",
				SharedPreferencesUtil.getSessionid(mContext));
		paramMap.put("username", username);
		// In add, orderID comes before orderType in the argument list, the opposite of modify,
		// although the keys they map to are the same.
		paramMap.put("orderidtype", orderType);
		paramMap.put("orderid", orderID);
		paramMap.put("phone", phone);
		paramMap.put("email", email);
		SignatureUtil.sign(Constantparams.url_api,
				Constantparams.method_addPassenger, paramMap);
		new HttpAsyncTask(mContext, mCallback).execute(Constantparams.url_api,
				Constantparams.method_addPassenger, paramMap);
	}
}

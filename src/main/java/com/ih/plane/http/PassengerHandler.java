/*
 * Sends passenger list, add, modify and delete requests for the signed-in session through
 * PlaneHttpAsyncTask. Each method fills a new map that starts with the session id and calls
 * request, which signs the map and starts the task. Replies arrive only through the HttpCallback
 * passed to the constructor.
 */
package com.ih.plane.http;

import android.app.Activity;

import com.ih.impl.base.HttpCallback;
import com.sellatec.citywallet.util.SharedPreferencesUtil;
import com.ih.cbswallet.act.core.SignatureUtil;
import com.sellatec.citywallet.bean.UserInfoBean;
import com.sellatec.citywallet.util.Constantparams;

import java.util.ArrayList;
import java.util.HashMap;

public class PassengerHandler {

	private Activity mContext;
	private HttpCallback mCallback;
	private ArrayList<UserInfoBean> mPassengerManageList;

	public PassengerHandler(Activity mContext, HttpCallback mCallBack) {
		this.mContext = mContext;
		mCallback = mCallBack;
	}

	public void getList() {
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));
		request(Constantparams.method_getPassenger, paramMap);
	}

	public void delete(String passengerId) {
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));
		// Delete and modify identify the passenger under the key id, while OrderHandler uses
		// passenger_id for passengers inside an order.
		paramMap.put("id", passengerId);
		request(Constantparams.method_delPassenger, paramMap);
	}

	public void modify(String passengerId, String username, String orderType,
			String orderId, String phone, String email) {
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));
		paramMap.put("id", passengerId);
		paramMap.put("username", username);
		// orderType and orderId are sent under orderidtype and orderid, the same keys that add
		// uses for papersType and papersID.
		paramMap.put("orderidtype", orderType);
		paramMap.put("orderid", orderId);
		paramMap.put("phone", phone);
		paramMap.put("email", email);
		request(Constantparams.method_modifyPassenger, paramMap);
	}

	public void add(String username, String papersID, String papersType,
			String phone, String email) {
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));
		paramMap.put("username", username);
		paramMap.put("orderidtype", papersType);
		paramMap.put("orderid", papersID);
		paramMap.put("phone", phone);
		paramMap.put("email", email);
		request(Constantparams.method_addPassenger, paramMap);
	}

	/**
	 * Same flow as OrderHandler: the URL is read from url_api, the map is signed, and a new task
	 * is started with the method name at argument index 1.
	 */
	protected void request(String method, HashMap<String, String> params) {
		String url = SharedPreferencesUtil.getString(mContext, "url_api");
		String progressInfo = "";
		SignatureUtil.sign(mContext, url, method, params);
		new PlaneHttpAsyncTask(mContext, mCallback).execute(url, method,
				params, progressInfo, false);
	}

}

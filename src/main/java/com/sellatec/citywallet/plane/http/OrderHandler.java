/*
 * Builds the flight order API requests for one Activity in the same way as FlightHandler. Each
 * method fills a new HashMap, signs it with Constantparams.url_api and a method name through
 * SignatureUtil.sign, and starts a fresh HttpAsyncTask with the same three values. Every request
 * here includes the session id read from SharedPreferencesUtil at call time, so a later login
 * changes what the next call sends. Replies go to the callback given to the constructor, tagged
 * with the method name passed as the second execute argument. On a session-timeout code,
 * HttpAsyncTask offers the login screen instead.
 */
package com.sellatec.citywallet.plane.http;

import android.app.Activity;

import com.sellatec.citywallet.util.Constantparams;
import com.sellatec.citywallet.util.SharedPreferencesUtil;
import com.sellatec.citywallet.util.SignatureUtil;

import java.util.HashMap;

/**
 * @description 机票订单Http请求类
 */
public class OrderHandler {
	/**
	 * Source of the session id, and the host for the dialogs each task shows.
	 */
	private Activity mContext;
	private HttpCallback mCallback;

	// 初始化操作
	public OrderHandler(Activity context, HttpCallback callBack) {
		mContext = context;
		mCallback = callBack;
	}

	// 获取订单列表
	public void getList() {
		// The order list needs only the session id; no paging or filter values are sent.
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));
		SignatureUtil.sign(Constantparams.url_api,
				Constantparams.method_getPlaneOrderList, paramMap);

		// Arguments stay in the order URL, method name, map, which HttpAsyncTask reads by
		// position.
		new HttpAsyncTask(mContext, mCallback).execute(Constantparams.url_api,
				Constantparams.method_getPlaneOrderList, paramMap);
	}

	// 订单信息
	public void getDetail(String orderCode) {
		// order_code selects the order; it is sent as given, even if null or empty.
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));
		paramMap.put("order_code", orderCode);
		SignatureUtil.sign(Constantparams.url_api,
				Constantparams.method_getPlaneOrderDetail, paramMap);

		new HttpAsyncTask(mContext, mCallback).execute(Constantparams.url_api,
				Constantparams.method_getPlaneOrderDetail, paramMap);
	}

	/*********************************************************************
	 * 
	 * 修改乘机人
	 * 
	 *********************************************************************/
	public void modifyPassenger(String orderCode, String passengerId,
			String username, String orderid) {
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));
		paramMap.put("order_code", orderCode);
		paramMap.put("passenger_id", passengerId);
		paramMap.put("username", username);
		// The id type is fixed to the literal "身份证"; only orderid carries the caller's value.
		paramMap.put("orderidtype", "身份证");
		paramMap.put("orderid", orderid);
		SignatureUtil.sign(Constantparams.url_api,
				Constantparams.method_modifyOrderPassenger, paramMap);

		new HttpAsyncTask(mContext, mCallback).execute(Constantparams.url_api,
				Constantparams.method_modifyOrderPassenger, paramMap);
	}

	// 删除乘机人
	public void delPassenger(String order_code, String passenger_id) {
		// Identifies the passenger by order code plus passenger id.
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));
		paramMap.put("order_code", order_code);
		paramMap.put("passenger_id", passenger_id);
		SignatureUtil.sign(Constantparams.url_api,
				Constantparams.method_delOrderPassenger, paramMap);

		new HttpAsyncTask(mContext, mCallback).execute(Constantparams.url_api,
				Constantparams.method_delOrderPassenger, paramMap);
	}

	/*********************************************************************
	 * 
	 * 修改乘机人航意险
	 * 
	 *********************************************************************/
	public void modifyPassengerInsure() {
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));
		paramMap.put("passenger_id", "");
		paramMap.put("insure_id", "");
		paramMap.put("quantity", "");
		SignatureUtil.sign(Constantparams.url_api,
				Constantparams.method_modifyOrderPassengerInsure, paramMap);

		new HttpAsyncTask(mContext, mCallback).execute(Constantparams.url_api,
				Constantparams.method_modifyOrderPassengerInsure, paramMap);
	}

	// 删除乘机人航意险
	public void delPassengerInsure() {
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));
		paramMap.put("order_code", "");
		paramMap.put("passenger_id", "");
		SignatureUtil.sign(Constantparams.url_api,
				Constantparams.method_delOrderPassengerInsure, paramMap);

		new HttpAsyncTask(mContext, mCallback).execute(Constantparams.url_api,
				Constantparams.method_delOrderPassengerInsure, paramMap);
	}

	// 修改联系人
	public void modifyContact(String orderCode, String contactId,
			String username, String phone) {
		// Identifies the contact by order code plus contact id, and sends the new name and phone.
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));
		paramMap.put("order_code", orderCode);
		paramMap.put("contact_id", contactId);
		paramMap.put("username", username);
		paramMap.put("phone", phone);
		SignatureUtil.sign(Constantparams.url_api,
				Constantparams.method_modifyOrderContact, paramMap);

		new HttpAsyncTask(mContext, mCallback).execute(Constantparams.url_api,
				Constantparams.method_modifyOrderContact, paramMap);
	}

	// 修改快递信息
	public void modifyShipping(String orderCode, String shippingId,
			String username, String zipcode, String address) {
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));
		paramMap.put("order_code", orderCode);
		paramMap.put("shipping_id", shippingId);
		paramMap.put("username", username);
		paramMap.put("address", address);
		// HashMap keeps no insertion order, so the order of these put calls has no effect on the
		// request.
		paramMap.put("zipcode", zipcode);
		SignatureUtil.sign(Constantparams.url_api,
				Constantparams.method_modifyOrderShipping, paramMap);

		new HttpAsyncTask(mContext, mCallback).execute(Constantparams.url_api,
				Constantparams.method_modifyOrderShipping, paramMap);
	}

	// 删除机票订单
	public void del(String orderCode) {
		// Deleting an order sends only the session id and the order code.
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));
		paramMap.put("order_code", orderCode);
		SignatureUtil.sign(Constantparams.url_api,
				Constantparams.method_delOrder, paramMap);

		new HttpAsyncTask(mContext, mCallback).execute(Constantparams.url_api,
				Constantparams.method_delOrder, paramMap);
	}
}

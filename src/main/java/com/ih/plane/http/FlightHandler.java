/*
 * Builds flight-booking API calls: register and login, flight list and detail, insurance, booking,
 * shipping fee, city list and refund or change rules. Each method fills a string map and hands it,
 * with a method name, to request. request reads the "url_api" base URL from shared preferences,
 * signs the map and starts a PlaneHttpAsyncTask that reports to the constructor's callback. Only
 * book sends a session id; the searches and lookups go without one.
 */
package com.ih.plane.http;

import android.app.Activity;

import com.ih.impl.base.HttpCallback;
import com.sellatec.citywallet.util.SharedPreferencesUtil;
import com.ih.cbswallet.act.core.SignatureUtil;
import com.sellatec.citywallet.util.ActUtil;
import com.sellatec.citywallet.util.Constantparams;

import java.util.HashMap;

public class FlightHandler {
	private Activity mContext;
	private HttpCallback mCallback;
	
	public FlightHandler(Activity context, HttpCallback callBack){
		mContext = context;
		mCallback = callBack;
	}

	/**
	 * 注册
	 * @param phoneNumber
	 * @param password
	 */
	public void register(String phoneNumber, String password) {
		HashMap<String, String> params = new HashMap<String, String>();
		// Same parameters as BaseHandler.register, including the fixed type "2".
		params.put("ua", ActUtil.getUA(mContext));
		params.put("type", "2");
		params.put("username", phoneNumber);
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


	public void getList(String from, String to, String date) {
		HashMap<String, String> params = new HashMap<String, String>();
		// Departure, destination and date go through as given, with no format check here.
		params.put("departure", from);
		params.put("destination", to);
		params.put("date", date);
		request(Constantparams.method_getFlightList, params);
	}

	public void getDetail(String flight, String date) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("airline", flight);
		params.put("date", date);
		request(Constantparams.method_getFlightDetail, params);
	}

	public void getInsure() {
		HashMap<String, String> params = new HashMap<String, String>();
		request(Constantparams.method_getInsure, params);
	}

	public void buyInsure() {

	}
	
	public void book(String uuid, String fromDate_str, String fromTime_str,
			String from_port, String to_port, String company,
			String airline, String level, String playerids, String name,
			String phone, String send, String code, String address,
			String send_name, String is_dom){
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));
		// The booking uuid travels under the key "guid", the same key getFlightRule uses.
		params.put("guid", uuid);
		params.put("flight_no", airline);
		params.put("class_code", level);
		// playerids is sent as one string, so any joining of several passenger ids has to happen
		// in the caller.
		params.put("passengers", playerids);
		params.put("contact_name", name);
		params.put("contact_phone", phone);

		// Shipping fields are added only when non-empty; for example, send = "" leaves is_shipping
		// out entirely. A null argument throws NullPointerException at length(), so callers pass
		// "" for omitted fields.
		if (send.length() > 0) {
			params.put("is_shipping", send);
		}

		if (code.length() > 0) {
			params.put("shipping_zip", code);
		}

		if (address.length() > 0) {
			params.put("shipping_address", address);
		}

		if (send_name.length() > 0) {
			params.put("shipping_name", send_name);
		}

		request(Constantparams.method_book, params);
	}
	
	public void getShippingFee(){
		HashMap<String, String> params = new HashMap<String, String>();
		request(Constantparams.method_getShippingFee, params);
	}
	
	public void getCitys() {
		HashMap<String, String> params = new HashMap<String, String>();
		request(Constantparams.method_getCITYS, params);
	}
	
	/**
	 * 获取退改签规则
	 * @param uuid
	 * @param flightCode
	 * @param spaceType
	 */
	public void getFlightRule(String uuid, String flightCode, String spaceType){
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("guid", uuid);
		params.put("flight_no", flightCode);
		params.put("room", spaceType);
		request(Constantparams.method_getFlightRule, params);
	}
	
	protected void request(String method, HashMap<String, String> params) {
		String url = SharedPreferencesUtil.getString(mContext, "url_api");
		String progressInfo = "";
		// Signing runs after the optional shipping keys are decided, so the signed map is exactly
		// the one handed to the task.
		SignatureUtil.sign(mContext, url, method, params);

		PlaneHttpAsyncTask httpTask = new PlaneHttpAsyncTask(mContext, mCallback);
		httpTask.execute(url, method, params, progressInfo, false);
	}
}

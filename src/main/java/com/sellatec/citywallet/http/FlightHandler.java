/*
 * Sends the flight requests: searching flights by route and date, reading one flight's details,
 * fetching insurance options and placing a booking. Each of these methods fills a parameter map
 * and signs it with the API address and method name. It then starts a new HttpAsyncTask that
 * reports to the callback given to the constructor. Of the requests sent, only the booking carries
 * the stored session id.
 */
package com.sellatec.citywallet.http;

import android.app.Activity;

import com.sellatec.citywallet.util.Constantparams;
import com.sellatec.citywallet.util.SharedPreferencesUtil;
import com.sellatec.citywallet.util.SignatureUtil;

import java.util.HashMap;

/**
 * 机票
 * 
 */
public class FlightHandler {

	private Activity mContext;
	private HttpCallback mCallback;

	public FlightHandler(Activity mContext, HttpCallback mCallBack) {
		this.mContext = mContext;
		this.mCallback = mCallBack;
	}
	
	/**
	 * 查询机票列表
	 */
	public void getList(String departure, String destination, String date){
		// Route and date go out as given; no check on format or on departure differing from
		// destination happens here.
		String method = Constantparams.method_getFlightList;
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("departure", departure);
		paramMap.put("destination", destination);
		paramMap.put("date", date);
		SignatureUtil.sign(Constantparams.url_api, method, paramMap);
		new HttpAsyncTask(mContext, mCallback).execute(Constantparams.url_api, method, paramMap);
	}	
	
	/**
	 * 查询机票详情
	 */
	public void getDetail(String airline, String date){
		String method = Constantparams.method_getFlightDetail;
		HashMap<String, String> paramMap = new HashMap<String, String>();
		// Details are requested by airline and date, the same two keys that book sends along with
		// the passenger data.
		paramMap.put("airline", airline);
		paramMap.put("date", date);
		SignatureUtil.sign(Constantparams.url_api, method, paramMap);
		new HttpAsyncTask(mContext, mCallback).execute(Constantparams.url_api, method, paramMap);
	}
	
	/**
	 * 保险获取
	 */
	public void getInsure(){
		String method = Constantparams.method_getInsure;
		HashMap<String, String> paramMap = new HashMap<String, String>();
		// The map stays empty, so the sign call and the task receive only the address, the method
		// name and no parameters.
		SignatureUtil.sign(Constantparams.url_api, method, paramMap);
		new HttpAsyncTask(mContext, mCallback).execute(Constantparams.url_api, method, paramMap);
	}
	
	/**
	 * 购买保险
	 */
	public void buyInsure(){
	}
	
	/**
	 * 机票下单
	 */
	public void book(String date, String airline, String passenger, String contact_name, String contact_phone, 
			String shipping_name, String shipping_zipcode, String shipping_address){
		String method = Constantparams.method_book;
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));
		paramMap.put("date", date);
		paramMap.put("airline", airline);
		// Passenger, contact and shipping fields are all passed through unchanged, and nothing
		// here checks that they are filled in.
		paramMap.put("passenger", passenger);
		paramMap.put("contact_name", contact_name);
		paramMap.put("contact_phone", contact_phone);
		paramMap.put("shipping_name", shipping_name);
		paramMap.put("shipping_zipcode", shipping_zipcode);
		paramMap.put("shipping_address", shipping_address);
		SignatureUtil.sign(Constantparams.url_api, method, paramMap);
		new HttpAsyncTask(mContext, mCallback).execute(Constantparams.url_api, method, paramMap);
	}
	
}

/*
 * Builds request parameters for the plane-order server calls and hands them to PlaneHttpAsyncTask.
 * Each public method creates a fresh map, adds the session id read through SharedPreferencesUtil
 * plus its own fields, and passes the map with a Constantparams method name to request. request
 * reads the API URL, signs the map and starts a new task. The result reaches the HttpCallback
 * given to the constructor, so no method returns anything directly and each call runs on its own.
 */
package com.ih.plane.http;

import android.app.Activity;

import com.ih.impl.base.HttpCallback;
import com.sellatec.citywallet.util.SharedPreferencesUtil;
import com.ih.cbswallet.act.core.SignatureUtil;
import com.sellatec.citywallet.util.Constantparams;

import java.util.HashMap;

public class OrderHandler {

	/**
	 * Activity used for preference lookups and signing; it is also passed to every task this
	 * handler starts, which shows its dialogs on it.
	 */
	private Activity mContext;
	/**
	 * Shared by every request this handler sends, so it has to tell replies apart by the method
	 * name the task reports with each response.
	 */
	private HttpCallback mCallback;
	
	public OrderHandler(Activity mContext, HttpCallback mCallBack){
		this.mContext = mContext;
		mCallback = mCallBack;
	}
	
	//订单列表
	public void getList(){
		// The list needs only the session id; a new map per call keeps overlapping requests from
		// sharing parameters.
		HashMap<String,String> paramMap = new HashMap<String,String>();		
		paramMap.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));		
		request(Constantparams.method_getPlaneOrderList, paramMap);
	}
	//获取订单详细信息
	public void getDetail(String orderCode){
		HashMap<String,String> paramMap = new HashMap<String,String>();		
		paramMap.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));
		// Detail, refund rules and order matching all send the same two keys and differ only in
		// the method name passed to request.
		paramMap.put("order_code", orderCode);
		request(Constantparams.method_getPlaneOrderDetail, paramMap);
	}
	//获取退票条件
	public void getRefuseRule(String orderCode){
		HashMap<String,String> paramMap = new HashMap<String,String>();		
		paramMap.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));
		paramMap.put("order_code", orderCode);
		request(Constantparams.method_getPlaneRefuseRule, paramMap);
	}
	//匹配订单
	public void validateOrder(String orderCode){
		HashMap<String,String> paramMap = new HashMap<String,String>();		
		paramMap.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));
		paramMap.put("order_code", orderCode);
		request(Constantparams.method_getValidateOrder, paramMap);
	}
	public void modifyPassenger(String orderCode,String passengerId,String username,String orderid){
		HashMap<String,String> paramMap = new HashMap<String,String>();		
		paramMap.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));
		paramMap.put("order_code", orderCode);
		paramMap.put("passenger_id", passengerId);
		paramMap.put("username", username);
		// The identity type is a fixed literal here, unlike PassengerHandler.modify, which takes
		// it from the caller.
		paramMap.put("orderidtype", "身份证");
		paramMap.put("orderid", orderid);
		request(Constantparams.method_modifyOrderPassenger, paramMap);
	}
	//删除乘客
	public void delPassenger(String order_code,String passenger_id) {
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));
		paramMap.put("order_code", order_code);
		paramMap.put("passenger_id", passenger_id);
		request(Constantparams.method_delOrderPassenger, paramMap);
	}
	//保险改签
	public void modifyPassengerInsure(){
		HashMap<String,String> paramMap = new HashMap<String,String>();		
		paramMap.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));
		paramMap.put("passenger_id", "");
		paramMap.put("insure_id", "");
		paramMap.put("quantity", "");
		request(Constantparams.method_modifyOrderPassengerInsure, paramMap);
	}
	//删除保险
	public void delPassengerInsure(){
		HashMap<String,String> paramMap = new HashMap<String,String>();		
		paramMap.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));
		paramMap.put("order_code", "");
		paramMap.put("passenger_id", "");
		request(Constantparams.method_delOrderPassengerInsure, paramMap);
	}
	//改签联系人
	public void modifyContact(String orderCode, String contactId, String username, String phone){
		HashMap<String,String> paramMap = new HashMap<String,String>();		
		paramMap.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));
		paramMap.put("order_code", orderCode);
		paramMap.put("contact_id", contactId);
		paramMap.put("username", username);
		paramMap.put("phone", phone);
		request(Constantparams.method_modifyOrderContact, paramMap);
	}
	//改签配送地址
	public void modifyShipping(String orderCode, String shippingId, String username, String zipcode,String address){
		HashMap<String,String> paramMap = new HashMap<String,String>();		
		paramMap.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));
		paramMap.put("order_code", orderCode);
		paramMap.put("shipping_id", shippingId);
		paramMap.put("username", username);
		paramMap.put("address", address);
		paramMap.put("zipcode", zipcode);
		request(Constantparams.method_modifyOrderShipping, paramMap);
	}
	//删除订单
	public void del(String orderCode){
		HashMap<String,String> paramMap = new HashMap<String,String>();		
		paramMap.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));
		paramMap.put("order_code", orderCode);
		request(Constantparams.method_delOrder, paramMap);
	}	
	/**
	 * Reads url_api at call time, so a changed endpoint applies to the next request. The filled
	 * map is passed to SignatureUtil.sign and then, as the same object, into the task. The
	 * arguments go in the order url, method, params, progress text, flag, and PlaneHttpAsyncTask
	 * reads index 1 as the method name it reports back.
	 */
	protected void request(String method, HashMap<String,String> params){
    	String url = SharedPreferencesUtil.getString(mContext, "url_api");
    	String progressInfo = "";
    	SignatureUtil.sign(mContext, url, method, params);
        new PlaneHttpAsyncTask(mContext, mCallback).execute(url, method, params, progressInfo, false);
    }
}

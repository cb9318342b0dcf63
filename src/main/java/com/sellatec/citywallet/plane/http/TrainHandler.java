/*
 * Sends the train-ticket requests to the API: creating, listing, viewing and deleting orders, and
 * listing, adding, modifying and deleting the travellers on an account. Every method puts the
 * stored session id in a new string map with its own fields. It then signs the map through the
 * SignatureUtil from com.ih.cbswallet.act.core, whose sign takes the activity as its first
 * argument, and starts a new HttpAsyncTask with the URL, method constant and map. All replies go
 * to the one callback given to the constructor. The URL is Constantparams.url_api everywhere
 * except getPassenger, which reads it from shared preferences.
 */
package com.sellatec.citywallet.plane.http;

import android.app.Activity;

import com.sellatec.citywallet.util.SharedPreferencesUtil;
import com.ih.cbswallet.act.core.SignatureUtil;
import com.sellatec.citywallet.util.Constantparams;

import java.util.HashMap;

/**
 * 火车票管理处理
 */
public class TrainHandler {
	
	private Activity mContext;
	private HttpCallback mCallback;

	/**
	 * The activity is the source of the session id, the first argument of every sign call and the
	 * context of every task.
	 */
	public TrainHandler(Activity context, HttpCallback callback) {
		mContext = context;
		mCallback = callback;
	}

	/**
	 * 创建订单
	 */
	public void orderAdd(String trainDate,String trainTime,String duringTime,String arriveTime,String fromStation,String toStation,
			String trainCode,String passengers,String contactName,String contactPhone,String seat,String amount,String channelid) {
		// All thirteen values go to the server as strings, including amount and the passengers
		// value, so any formatting of them is up to the caller; none is checked here.
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));
		paramMap.put("train_date", trainDate);
		paramMap.put("train_time", trainTime);
		paramMap.put("during_time", duringTime);
		paramMap.put("arrive_time", arriveTime);
		paramMap.put("from_station", fromStation);
		paramMap.put("to_station", toStation);
		paramMap.put("train_code", trainCode);
		paramMap.put("passengers", passengers);
		paramMap.put("contact_name", contactName);
		paramMap.put("contact_phone", contactPhone);
		paramMap.put("seat", seat);
		paramMap.put("amount", amount);
		paramMap.put("channelid", channelid);
		// Signing happens only after the last parameter is added; a new field must be put above
		// this call, otherwise it is added after sign has already run.
		SignatureUtil.sign(mContext,Constantparams.url_api, Constantparams.method_train_orderAdd, paramMap);
		
		new HttpAsyncTask(mContext, mCallback).execute(Constantparams.url_api,Constantparams.method_train_orderAdd, paramMap);
	}
	
	/**
	 * 删除订单
	 * @param id
	 */
	public void orderDel(String id) {
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));
		paramMap.put("id", id);
		SignatureUtil.sign(mContext,Constantparams.url_api,Constantparams.method_train_orderDel, paramMap);
		new HttpAsyncTask(mContext, mCallback).execute(Constantparams.url_api,Constantparams.method_train_orderDel, paramMap);
	}
	
	/**
	 * 查询订单
	 */
	public void orderGet(String last_id) {
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));
		paramMap.put("last_id", last_id);
		// The page size is fixed at "20" here; callers choose only the last_id sent with it.
		paramMap.put("limit", "20");
		SignatureUtil.sign(mContext,Constantparams.url_api,Constantparams.method_train_orderGet, paramMap);
		new HttpAsyncTask(mContext, mCallback).execute(Constantparams.url_api,Constantparams.method_train_orderGet, paramMap);
	}
	
	
	/**
	 * 新增乘车人
	 */
	public void addPassenger(String username,String orderidtype,String orderid, String phone,String email) {
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));
		paramMap.put("username", username);
		paramMap.put("orderidtype", orderidtype);
		paramMap.put("orderid", orderid);
		paramMap.put("phone",phone);
		paramMap.put("email",email);
		SignatureUtil.sign(mContext,Constantparams.url_api,Constantparams.method_train_addPassenger, paramMap);
		new HttpAsyncTask(mContext, mCallback).execute(Constantparams.url_api,Constantparams.method_train_addPassenger, paramMap);
	}
	
	/**
	 * 乘车人列表
	 */
	public void getPassenger() {
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));
		// Unlike every other method, the URL comes from the "url_api" value saved in shared
		// preferences rather than Constantparams.url_api. That one value is used for both signing
		// and the request, so the two cannot point at different endpoints.
		String url = SharedPreferencesUtil.getString(mContext,"url_api");
		SignatureUtil.sign(mContext,url,Constantparams.method_train_getPassenger, paramMap);
		new HttpAsyncTask(mContext, mCallback).execute(url,Constantparams.method_train_getPassenger, paramMap);
	}
	
	
	/**
	 * 修改乘车人
	 * @param id 联系人ID
	 * @param username 姓名
	 * @param orderidtype 证件类型
	 * @param orderid 证件号码
	 * @param phone 联系电话
	 * @param email 电子邮件
	 */
	public void modifyPassenger(String id, String username, String orderidtype, String orderid, String phone, String email) {
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));
		paramMap.put("id", id);
		paramMap.put("username", username);
		paramMap.put("orderidtype", orderidtype);
		paramMap.put("orderid", orderid);
		paramMap.put("phone", phone);
		paramMap.put("email", email);
		SignatureUtil.sign(mContext,Constantparams.url_api,Constantparams.method_train_modifyPassenger, paramMap);
		new HttpAsyncTask(mContext, mCallback).execute(Constantparams.url_api,	Constantparams.method_train_modifyPassenger, paramMap);

	}
	
	/** 
	 * 删除乘车人 
	 * @param id 乘车人ID
	 */
	public void delPassenger(String id) {
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));
		paramMap.put("id", id);
		SignatureUtil.sign(mContext,Constantparams.url_api,Constantparams.method_train_delPassenger, paramMap);
		new HttpAsyncTask(mContext, mCallback).execute(Constantparams.url_api,Constantparams.method_train_delPassenger, paramMap);
	}
	
	/**
	 * 订单详情  
	 * @param id 预定记录ID
	 */
	public void orderDetail(String id) {
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));
		paramMap.put("id", id);
		SignatureUtil.sign(mContext,Constantparams.url_api,Constantparams.method_train_orderDetail, paramMap);
		new HttpAsyncTask(mContext, mCallback).execute(Constantparams.url_api,Constantparams.method_train_orderDetail, paramMap);
	}
	/**
	 * 查询立即订票
	 */
	public void query(String idInfo) {
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));
		paramMap.put("id", idInfo);
		// Uses the orderDetail method constant and the id key, so a call builds exactly the
		// request orderDetail(idInfo) would.
		SignatureUtil.sign(mContext,Constantparams.url_api,Constantparams.method_train_orderDetail, paramMap);
		new HttpAsyncTask(mContext, mCallback).execute(Constantparams.url_api,Constantparams.method_train_orderDetail, paramMap);
	}
}

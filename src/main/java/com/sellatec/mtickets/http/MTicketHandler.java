/*
 * Builds request parameters for ticket, merchant, cart and order operations and passes each set to
 * request, which signs it and sends it asynchronously. Each public method fills a fresh HashMap,
 * mostly with values read from shared preferences such as channelid, sessionid and deviceid. It
 * then calls request with a method name from Constantparams, and the HttpCallback given to the
 * constructor is handed on to the task. Paged lists send a fixed limit of 20 and add last_id only
 * when it is non-empty.
 */
package com.sellatec.mtickets.http;

import android.app.Activity;

import com.ih.impl.base.HttpCallback;
import com.sellatec.citywallet.util.SharedPreferencesUtil;
import com.ih.cbswallet.act.core.SignatureUtil;
import com.sellatec.mtickets.util.Constantparams;

import java.util.HashMap;

public class MTicketHandler {
	/**
	 * Used both to read shared preferences and as the context for each async task started by
	 * request.
	 */
	private Activity mContext;
	private HttpCallback mCallback;
	
	public MTicketHandler(Activity mContext,HttpCallback mCallBack) {
		this.mContext = mContext;
		this.mCallback = mCallBack;
	}
	
	//商品详情
	public void getDetails(String id){
		// Fetches details by supplier_id; no sessionid is sent.
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("supplier_id", id);
		// 附加
		paramMap.put("channelid", SharedPreferencesUtil.getString(mContext, "channelid"));
		request(Constantparams.method_getDetails, paramMap);
	}
	//用户电子票
	public void getUserTickets(String last_id){
		// Fetches pages of 20. Pass a null or empty last_id for the first page, then the last id
		// seen to fetch the next page.
		HashMap<String, String> paramMap = new HashMap<String, String>();
		if(last_id != null && last_id.length() > 0){
			paramMap.put("last_id", last_id);
		}
		String sessionid = SharedPreferencesUtil.getSessionid(mContext);
		paramMap.put("sessionid", sessionid);
		// 附加
		paramMap.put("channelid", SharedPreferencesUtil.getString(mContext, "channelid"));
		paramMap.put("limit", "20");

		request(Constantparams.method_getUserTickets, paramMap);
	}
	//退款
	public void refundTicket(String refund_style,String id){
		HashMap<String, String> paramMap = new HashMap<String, String>();
		String sessionid = SharedPreferencesUtil.getSessionid(mContext);
		paramMap.put("sessionid", sessionid);
		
		// refund_style decides the key for id: "1" sends it as child_order_id, and any other value
		// sends it as ticket_sn. A null refund_style throws NullPointerException. Unlike most
		// calls here, no channelid is added.
		if(refund_style.equals("1"))
			paramMap.put("child_order_id", id);
		else
			paramMap.put("ticket_sn", id);
		paramMap.put("refund_style", refund_style);
		request(Constantparams.method_refund, paramMap);
	}
	//商品列表
	public void getTicketList(String last_id,String supplier_id){
		// Uses the same last_id paging as getUserTickets, filtered by supplier_id.
		HashMap<String, String> paramMap = new HashMap<String, String>();
		if(last_id != null && last_id.length() > 0){
			paramMap.put("last_id", last_id);
		}
		paramMap.put("limit", "20");
		paramMap.put("channelid", SharedPreferencesUtil.getString(mContext, "channelid"));
		paramMap.put("supplier_id", supplier_id);
		request(Constantparams.method_getTicketList, paramMap);
	}
	//商户列表
	public void getMerchantList(String last_id){
		HashMap<String, String> paramMap = new HashMap<String, String>();
		if(last_id != null && last_id.length() > 0){
			paramMap.put("last_id", last_id);
		}
		paramMap.put("limit", "20");
		paramMap.put("channelid", SharedPreferencesUtil.getString(mContext, "channelid"));
		String lng= SharedPreferencesUtil.getString(mContext, "Lo");
		String lat= SharedPreferencesUtil.getString(mContext, "La");
		String city_id= SharedPreferencesUtil.getString(mContext, "city_id");
		// Location and city are sent only when stored. For example, if Lo and La are saved but
		// city_id equals the ___no_data___ marker, the request carries lng and lat without
		// city_id.
		if(!lng.equals("___no_data___")){
			paramMap.put("lng", lng);
		}
		if(!lat.equals("___no_data___")){
			paramMap.put("lat", lat);
		}
		if(!city_id.equals("___no_data___")){
			paramMap.put("city_id", city_id);
		}
		request(Constantparams.method_getList, paramMap);
	}
	//购物车信息
	public void getCartInfo(){
		HashMap<String, String> paramMap = new HashMap<String, String>();
		String sessionid = SharedPreferencesUtil.getSessionid(mContext);
		// A sessionid equal to the ___no_data___ marker is left out, so only deviceid is sent to
		// identify the cart; the other cart methods follow the same rule.
		if(!sessionid.equals("___no_data___")){
			paramMap.put("sessionid", sessionid);
		}
		paramMap.put("deviceid", SharedPreferencesUtil.getString(mContext, "deviceid"));
		paramMap.put("channelid", SharedPreferencesUtil.getString(mContext, "channelid"));
		
		request(Constantparams.method_getCart, paramMap);
	}
	
	/**
	 * Unlike the cart calls, sessionid is put here unconditionally, even when it is the marker.
	 */
	public void cancelOrder(String order_sn){
		HashMap<String, String> paramMap = new HashMap<String, String>();
		String sessionid = SharedPreferencesUtil.getSessionid(mContext);
		paramMap.put("sessionid", sessionid);
		paramMap.put("order_sn", order_sn);
		paramMap.put("channelid", SharedPreferencesUtil.getString(mContext, "channelid"));
		request(Constantparams.method_cancelOrder, paramMap);
	}
	
	/**
	 * All values are passed as strings. ready_time is sent only when it is non-empty, while
	 * supplyerid, config_code and count are always put as given.
	 */
	public void cartAdd(String ready_time, String supplyerid, String config_code, String count){
		HashMap<String, String> paramMap = new HashMap<String, String>();
		String sessionid = SharedPreferencesUtil.getSessionid(mContext);
		if(!sessionid.equals("___no_data___")){
			paramMap.put("sessionid", sessionid);
		}
		paramMap.put("deviceid", SharedPreferencesUtil.getString(mContext, "deviceid"));
		
		paramMap.put("supplyerid", supplyerid);
		paramMap.put("config_code", config_code);
		paramMap.put("count", count);
		if(ready_time != null && ready_time.length() > 0){
			paramMap.put("ready_time", ready_time);	
		}
		
		paramMap.put("channelid", SharedPreferencesUtil.getString(mContext, "channelid"));
		request(Constantparams.method_cartAdd, paramMap);
	}
	
	/**
	 * Changes the quantity of one cart line, identified by ticket_id.
	 */
	public void cartModify(String ticket_id, String count){
		HashMap<String, String> paramMap = new HashMap<String, String>();
		String sessionid = SharedPreferencesUtil.getSessionid(mContext);
		if(!sessionid.equals("___no_data___")){
			paramMap.put("sessionid", sessionid);
		}
		paramMap.put("deviceid", SharedPreferencesUtil.getString(mContext, "deviceid"));
	
		paramMap.put("ticket_id", ticket_id);
		paramMap.put("count", count);
		paramMap.put("channelid", SharedPreferencesUtil.getString(mContext, "channelid"));
		
		request(Constantparams.method_cartModify, paramMap);
	}
	
	/**
	 * Posts to the same method as cartSetSelectedForMany, but keyed by ticket_id for a single
	 * line.
	 */
	public void cartSetSelected(String ticket_id, String is_selected, String is_disable){
		HashMap<String, String> paramMap = new HashMap<String, String>();
		String sessionid = SharedPreferencesUtil.getSessionid(mContext);
		if(!sessionid.equals("___no_data___")){
			paramMap.put("sessionid", sessionid);
		}
		paramMap.put("deviceid", SharedPreferencesUtil.getString(mContext, "deviceid"));
		
		paramMap.put("ticket_id", ticket_id);
		paramMap.put("is_selected", is_selected);
		paramMap.put("channelid", SharedPreferencesUtil.getString(mContext, "channelid"));
		paramMap.put("is_disable", is_disable);
		
		request(Constantparams.method_cartIsSelected, paramMap);
	}
	
	/**
	 * Posts to the same method as cartSetSelected, but keyed by supplier_id instead of ticket_id.
	 */
	public void cartSetSelectedForMany(String supplier_id, String is_selected, String is_disable){
		HashMap<String, String> paramMap = new HashMap<String, String>();
		String sessionid = SharedPreferencesUtil.getSessionid(mContext);
		if(!sessionid.equals("___no_data___")){
			paramMap.put("sessionid", sessionid);
		}
		paramMap.put("deviceid", SharedPreferencesUtil.getString(mContext, "deviceid"));
		
		paramMap.put("supplier_id", supplier_id);
		paramMap.put("is_selected", is_selected);
		paramMap.put("channelid", SharedPreferencesUtil.getString(mContext, "channelid"));
		// Besides channelid, channel_id is filled from the app_channel preference, so both keys
		// are sent together.
		paramMap.put("channel_id", SharedPreferencesUtil.getString(mContext, "app_channel"));
		paramMap.put("is_disable", is_disable);
		
		request(Constantparams.method_cartIsSelected, paramMap);
	}
	
	/**
	 * Removes a single line by ticket_id.
	 */
	public void cartDeleteOne(String ticket_id){
		HashMap<String, String> paramMap = new HashMap<String, String>();
		String sessionid = SharedPreferencesUtil.getSessionid(mContext);
		if(!sessionid.equals("___no_data___")){
			paramMap.put("sessionid", sessionid);
		}
		paramMap.put("deviceid", SharedPreferencesUtil.getString(mContext, "deviceid"));
		
		paramMap.put("ticket_id", ticket_id);
		paramMap.put("channelid", SharedPreferencesUtil.getString(mContext, "channelid"));
		
		request(Constantparams.method_cartDeleteOne, paramMap);
	}
	
	//批量删除
	public void cartDeleteMany(String ticket_id_list){
		// ticket_id_list is sent as one string value, in whatever format the caller built it.
		HashMap<String, String> paramMap = new HashMap<String, String>();
		String sessionid = SharedPreferencesUtil.getSessionid(mContext);
		if(!sessionid.equals("___no_data___")){
			paramMap.put("sessionid", sessionid);
		}
		paramMap.put("deviceid", SharedPreferencesUtil.getString(mContext, "deviceid"));
		
		paramMap.put("ticket_id_list", ticket_id_list);
		paramMap.put("channelid", SharedPreferencesUtil.getString(mContext, "channelid"));
		
		request(Constantparams.method_cartDeleteMany, paramMap);
	}
	
	/**
	 * Submits an order from session and channel data only. The product code comes from the
	 * Produce_code_MTicket preference and is sent under the key producd_id, spelled as here.
	 */
	public void orderAdd(){
		HashMap<String, String> paramMap = new HashMap<String, String>();
		
		paramMap.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));
		paramMap.put("channelid", SharedPreferencesUtil.getString(mContext, "channelid"));
		paramMap.put("channel_id", SharedPreferencesUtil.getString(mContext, "app_channel"));
		
		String appkey = SharedPreferencesUtil.getString(mContext, "app_key");
		paramMap.put("appkey", appkey);
		paramMap.put("producd_id", SharedPreferencesUtil.getString(mContext, "Produce_code_MTicket"));
		// Only these three appkey values take the phone from userphone; any other appkey uses
		// login_phone. A null appkey throws NullPointerException here.
		if(appkey.equals("600020") ||
				appkey.equals("600019") ||
				appkey.equals("640059")){
			paramMap.put("phone", SharedPreferencesUtil.getString(mContext, "userphone"));
		} else {
			paramMap.put("phone", SharedPreferencesUtil.getString(mContext, "login_phone"));
		}
		
		request(Constantparams.method_OrderSubmit, paramMap);
	}
	
	//订单详情
	public void getOrderDetail(String order_id){
		// order_id is sent under the order_sn key.
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));
		paramMap.put("order_sn", order_id);
		paramMap.put("channelid", SharedPreferencesUtil.getString(mContext, "channelid"));
		
		request(Constantparams.method_getOrderDetail, paramMap);
	}
	
	//订单列表
	public void getOrderList(String last_id, boolean is_refund){
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));
		paramMap.put("channelid", SharedPreferencesUtil.getString(mContext, "channelid"));
		
		if(last_id != null && last_id.length() > 0){
			paramMap.put("last_id", last_id);
		}
		paramMap.put("limit", "20");
		// is_refund is always sent, as "1" or "0", so the request carries an explicit filter
		// either way.
		if(is_refund){
			paramMap.put("is_refund", "1");
		} else {
			paramMap.put("is_refund", "0");
		}
		
		request(Constantparams.method_getOrderList, paramMap);
	}
	
	//查询
	public void getQueryMList(String query_info){//门票查询
		// Searches by query_info with a limit of 20 and no last_id, so only the first page is
		// requested.
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("query_info", query_info);
		paramMap.put("channelid", SharedPreferencesUtil.getString(mContext, "channelid"));
		paramMap.put("limit", "20");
		request(Constantparams.method_getQueryMList, paramMap);
	}
	
	/**
	 * Every public method ends here. The API base URL is read from url_api on each call, and the
	 * finished map is passed to SignatureUtil.sign. A new MTicketHttpAsyncTask is then started
	 * with the URL, the method, the map, an empty info string and false. A fresh task is needed
	 * each time because an AsyncTask instance can be executed only once.
	 */
	protected void request(String method, HashMap<String, String> params) {
		String url = SharedPreferencesUtil.getString(mContext,"url_api");
		String info = "";
		SignatureUtil.sign(mContext, url, method, params);
		new MTicketHttpAsyncTask(mContext, mCallback).execute(url,method,params,info, false);
	}
	
	//获取城市列表
	public void getCityList() {
		// Only channelid is sent.
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("channelid", SharedPreferencesUtil.getString(mContext, "channelid"));
		request(Constantparams.method_getCityList, paramMap);
	}
}

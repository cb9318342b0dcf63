/*
 * Sends the life-service requests for products and orders: the product list, the order list, order
 * details, order submission and order status. Here the method names are literal strings, and
 * signing goes through the SignatureUtil from com.ih.cbswallet.act.core, which also takes the
 * activity. Each method fills a parameter map, signs it with the API address and method name, and
 * starts a new HttpAsyncTask. The task reports to the callback given to the constructor.
 */
package com.sellatec.citywallet.http;

import android.app.Activity;

import com.ih.cbswallet.act.core.SignatureUtil;
import com.sellatec.citywallet.util.SharedPreferencesUtil;
import com.sellatec.citywallet.util.Constantparams;

import java.util.HashMap;

/**
 * 生活服务相关
 * 
 */
public class EbpServiceReqHandler {

	private Activity mContext;
	private HttpCallback mCallback;

	public EbpServiceReqHandler(Activity mContext, HttpCallback mCallBack) {
		this.mContext = mContext;
		this.mCallback = mCallBack;
	}
	
	/**
	 * 获取商品列表
	 */
	public void getProductList(String mobileNum){
		String method = "ih.ebp.query.getProductList";
		HashMap<String, String> paramMap = new HashMap<String, String>();
		// Only the mobile number is sent; this is the one request in this handler that goes out
		// without a session id.
		paramMap.put("mobileNum", mobileNum);
		SignatureUtil.sign(mContext, Constantparams.url_api, method, paramMap);
		new HttpAsyncTask(mContext, mCallback).execute(Constantparams.url_api, method, paramMap);
	}	
	
	/**
	 * 获取订单列表
	 */
	public void getOrderList(){
		String method = "ih.ebp.query.getOrderList";
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));
		// The user id comes from SharedPreferencesUtil.getUsercode, while submitOrder reads it
		// through getString under the key usercode.
		paramMap.put("userId", SharedPreferencesUtil.getUsercode(mContext));
		paramMap.put("channel_code", "1004");
		SignatureUtil.sign(mContext, Constantparams.url_api, method, paramMap);
		new HttpAsyncTask(mContext, mCallback).execute(Constantparams.url_api, method, paramMap);
	}
	
	/**
	 * 获取订单详情
	 */
	public void getOrderDetails(String orderId){
		String method = "ih.ebp.query.getOrderDetails";
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));
		paramMap.put("orderId", orderId);
		SignatureUtil.sign(mContext, Constantparams.url_api, method, paramMap);
		new HttpAsyncTask(mContext, mCallback).execute(Constantparams.url_api, method, paramMap);
	}
	
	/**
	 * 提交订单
	 */
	public void submitOrder(String prodId, String prodContent, String salePrice, String telPhone){
		String method = "ih.ebp.pay.submitOrder";
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));
		paramMap.put("userId", SharedPreferencesUtil.getString(mContext, "usercode"));
		paramMap.put("prodId", prodId);
		paramMap.put("prodContent", prodContent);
		// Product content and price are passed as the strings given; nothing here parses them or
		// checks their range.
		paramMap.put("salePrice", salePrice);
		paramMap.put("telPhone", telPhone);
		// Same fixed channel code that getOrderList sends.
		paramMap.put("channel_code", "1004");
		SignatureUtil.sign(mContext, Constantparams.url_api, method, paramMap);
		new HttpAsyncTask(mContext, mCallback).execute(Constantparams.url_api, method, paramMap);
	}
	
	/***
	 * 获取交易状态
	 */
	public void getOrderStatus(String orderId){
		String method = "ih.ebp.pay.getOrderStatus";
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));
		paramMap.put("orderId", orderId);
		SignatureUtil.sign(mContext, Constantparams.url_api, method, paramMap);
		new HttpAsyncTask(mContext, mCallback).execute(Constantparams.url_api, method, paramMap);
	}
	
}

/*
 * Builds parameter maps for the order and product service calls and sends each one as a signed
 * HTTP request. Every public method puts its fields into a new map and calls request(method,
 * params). That call forwards to the four-argument version with the dialog shown and cancelable.
 * That version reads the base URL from preferences, signs the map and starts a NewHttpAsyncTask
 * with this handler as its callback.
 */
package com.ih.paywallet.phone;

import android.app.Activity;

import com.ih.impl.base.Handle;
import com.sellatec.citywallet.util.SharedPreferencesUtil;
import com.ih.cbswallet.act.core.SignatureUtil;
import com.ih.paywallet.handler.NewHttpAsyncTask;
import com.ih.paywallet.handler.WalletCallBack;
import com.ih.paywallet.util.Constantparams;

import java.util.HashMap;

public class EbpServiceReqHandler extends Handle {
	private Activity mContext;

	public EbpServiceReqHandler(Activity context, WalletCallBack mCallBack) {
		super(context, mCallBack);
		this.mContext = context;
	}

	public void getProductList(String mobileNum) {
		String method = Constantparams.method_getProductList_phone;
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("mobileNum", mobileNum);
		request(method, paramMap);
	}

	public void getOrderList() {
		String method = Constantparams.method_getOrderList_phone;
		HashMap<String, String> paramMap = new HashMap<String, String>();
		// The session id and user code are read from preferences on each call, not cached in this
		// handler.
		paramMap.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));
		paramMap.put("userId", SharedPreferencesUtil.getUsercode(mContext));
		paramMap.put("channel_code", "1008");
		request(method, paramMap);
	}

	public void getOrderDetails(String orderId) {
		String method = Constantparams.method_getOrderDetails_phone;
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));
		paramMap.put("orderId", orderId);
		request(method, paramMap);
	}

	public void submitOrder(String prodId, String prodContent, String salePrice, String telPhone) {
		String method = Constantparams.method_submitOrder_phone;
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));
		// userId here is read with the raw usercode key through getString, not through getUsercode
		// as in getOrderList.
		paramMap.put("userId", SharedPreferencesUtil.getString(mContext, "usercode"));
		paramMap.put("prodId", prodId);
		paramMap.put("prodContent", prodContent);
		paramMap.put("salePrice", salePrice);
		paramMap.put("telPhone", telPhone);
		paramMap.put("channel_code", "1008");
		request(method, paramMap);
	}

	public void getOrderStatus(String orderId) {
		String method = Constantparams.method_getOrderStatus_phone;
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));
		paramMap.put("orderId", orderId);
		request(method, paramMap);
	}

	@Override
	protected void request(String method, HashMap<String, String> params) {
		// Sends every public call down the path that shows a dialog and can be cancelled.
		request(method, params, true, true);
	}

	protected void requestNoDialog(String method, HashMap<String, String> params) {
		request(method, params, false, true);
	}

	protected void request(String method, HashMap<String, String> params, boolean showDialog, boolean canBeCancel) {
		String url = SharedPreferencesUtil.getString(mContext, "url_api");
		String progressInfo = "";
		// Signing runs after every parameter is in the map and before the task is created.
		SignatureUtil.sign(mContext, url, method, params);
		// Arguments go by position: the URL, the method, the map, an empty progress text and
		// false. Results come back to this handler.
		new NewHttpAsyncTask(mContext, this, showDialog, canBeCancel).execute(url, method, params, progressInfo, false);
	}

}

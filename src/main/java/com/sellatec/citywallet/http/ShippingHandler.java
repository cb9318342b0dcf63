/*
 * Sends shipping list, delete, modify and add requests to the API endpoint. Each method builds a
 * new map beginning with the stored session id and has SignatureUtil.sign process it with the
 * endpoint and method constant. It then starts a fresh HttpAsyncTask with the same values, whose
 * reply reaches the callback given at construction. No state is kept between calls.
 */
package com.sellatec.citywallet.http;

import android.app.Activity;

import com.sellatec.citywallet.util.Constantparams;
import com.sellatec.citywallet.util.SharedPreferencesUtil;
import com.sellatec.citywallet.util.SignatureUtil;

import java.util.HashMap;

public class ShippingHandler {

	private Activity mContext;
	/**
	 * One callback receives the replies of every request this handler starts.
	 */
	private HttpCallback mCallback;

	public ShippingHandler(Activity context,HttpCallback mCallBack) {
		mContext = context;
		mCallback = mCallBack;
	}

	/**
	 * 取配送列表
	 */
	public void getList() {
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("sessionid",
				SharedPreferencesUtil.getSessionid(mContext));
		// Signing sees only what is already in the map, so fields must be put before this call.
		SignatureUtil.sign(Constantparams.url_api,
				Constantparams.method_getShippingList, paramMap);
		new HttpAsyncTask(mContext, mCallback).execute(Constantparams.url_api,
				Constantparams.method_getShippingList, paramMap);
	}

	/**
	 * 删除配送
	 */
	public void delete(String shipping_id) {
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("sessionid",
				SharedPreferencesUtil.getSessionid(mContext));
		// shipping_id is sent under the plain key id.
		paramMap.put("id", shipping_id);
		SignatureUtil.sign(Constantparams.url_api,
				Constantparams.method_delShipping, paramMap);
		new HttpAsyncTask(mContext, mCallback).execute(Constantparams.url_api,
				Constantparams.method_delShipping, paramMap);
	}

	/**
	 * 修改配送
	 */
	public void modify(String shipping_id, String username, String zipcode,
			String addr) {
		// The argument order here is shipping_id, username, zipcode, addr. add takes addr before
		// zipcode, so callers must not swap them.
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("sessionid",
				SharedPreferencesUtil.getSessionid(mContext));
		paramMap.put("id", shipping_id);
		paramMap.put("username", username);
		paramMap.put("zipcode", zipcode);
		// addr is sent under the key address, the same key add uses.
		paramMap.put("address", addr);
		SignatureUtil.sign(Constantparams.url_api,
				Constantparams.method_modifyShipping, paramMap);
		new HttpAsyncTask(mContext, mCallback).execute(Constantparams.url_api,
				Constantparams.method_modifyShipping, paramMap);
	}

	/**
	 * 增加配送
	 */
	public void add(String username, String addr,
			String zipcode) {
		// No id is sent, so the request carries only the session id, username, address and
		// zipcode.
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("sessionid",
				SharedPreferencesUtil.getSessionid(mContext));
		paramMap.put("username", username);
		paramMap.put("address", addr);
		paramMap.put("zipcode", zipcode);
		SignatureUtil.sign(Constantparams.url_api,
				Constantparams.method_addShipping, paramMap);
		new HttpAsyncTask(mContext, mCallback).execute(Constantparams.url_api,
				Constantparams.method_addShipping, paramMap);
	}
}

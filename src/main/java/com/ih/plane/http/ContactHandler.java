/*
 * Sends contact and mailing-address calls to the API: list, add, modify, delete and add address.
 * Each method puts the session id stored in shared preferences, plus its own fields, into a string
 * map. request then signs the map against the "url_api" base URL and runs a PlaneHttpAsyncTask
 * whose results go to the callback passed to the constructor.
 */
package com.ih.plane.http;

import android.app.Activity;

import com.ih.impl.base.HttpCallback;
import com.sellatec.citywallet.util.SharedPreferencesUtil;
import com.ih.cbswallet.act.core.SignatureUtil;
import com.sellatec.citywallet.util.Constantparams;

import java.util.HashMap;

public class ContactHandler {
	private Activity mContext;
	private HttpCallback mCallback;
	
	public ContactHandler(Activity context, HttpCallback callBack){
		mContext = context;
		mCallback = callBack;
	}
	
	public void getList(){
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));
		request(Constantparams.method_getContact, params);
	}
	
	public void delete(String contactId){
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));
		// Only the id identifies the contact; no name or phone is sent with a delete.
		params.put("id", contactId);
		request(Constantparams.method_delContact, params);
	}
	
	public void modify(String id, String username, String phone){
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));
		// The record id travels alongside the new name and phone in one call.
		params.put("id", id);
		params.put("username", username);
		params.put("phone", phone);
		request(Constantparams.method_modifyContact, params);
	}
	
	public void add(String username, String phone){
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));
		params.put("username", username);
		params.put("phone", phone);
		request(Constantparams.method_addContact, params);
	}
	
	public void addMailingAddress(String username, String phone, String tel,
			String zipcode, String address){
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));
		params.put("username", username);
		params.put("phone", phone);
		params.put("tel", tel);
		params.put("zipcode", zipcode);
		params.put("address", address);
		// is_default is fixed at "1", so every address added through this method is flagged as the
		// default.
		params.put("is_default", "1");
		request(Constantparams.method_addMailingAddress, params);
	}
	
	protected void request(String method, HashMap<String, String> params) {
		String url = SharedPreferencesUtil.getString(mContext, "url_api");
		String progressInfo = "";
		// Signing needs the complete map; this pipeline matches the one in the other handlers.
		SignatureUtil.sign(mContext, url, method, params);

		PlaneHttpAsyncTask httpTask = new PlaneHttpAsyncTask(mContext, mCallback);
		httpTask.execute(url, method, params, progressInfo, false);
	}
}

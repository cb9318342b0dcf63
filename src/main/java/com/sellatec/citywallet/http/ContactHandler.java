/*
 * Sends the contact requests: listing contacts, adding, editing and deleting one. Each method
 * builds a parameter map that starts with the stored session id. It signs that map together with
 * the API address and method name, then starts a new HttpAsyncTask whose result goes to the
 * callback given at construction.
 */
package com.sellatec.citywallet.http;

import android.app.Activity;

import com.sellatec.citywallet.util.Constantparams;
import com.sellatec.citywallet.util.SharedPreferencesUtil;
import com.sellatec.citywallet.util.SignatureUtil;

import java.util.HashMap;

/**
 * 联系人相关
 * 
 */
public class ContactHandler {

	private Activity mContext;
	private HttpCallback mCallback;

	public ContactHandler(Activity mContext, HttpCallback mCallBack) {
		this.mContext = mContext;
		this.mCallback = mCallBack;
	}
	
	/**
	 * 获取联系人列表
	 */
	public void getList(){
		String method = Constantparams.method_getContact;
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));
		// Signing runs on the map as it stands at this point, so every parameter has to be put
		// before this call.
		SignatureUtil.sign(Constantparams.url_api, method, paramMap);
		new HttpAsyncTask(mContext, mCallback).execute(Constantparams.url_api, method, paramMap);
	}	
	
	/**
	 * 删除联系人
	 */
	public void delete(String contactId){
		String method = Constantparams.method_delContact;
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));
		// The contact is chosen by the key id, the same key modify uses for the contact it
		// changes.
		paramMap.put("id", contactId);
		SignatureUtil.sign(Constantparams.url_api, method, paramMap);
		new HttpAsyncTask(mContext, mCallback).execute(Constantparams.url_api, method, paramMap);
	}
	
	/**
	 * 修改联系人
	 */
	public void modify(String contactId, String username, String phone){
		String method = Constantparams.method_modifyContact;
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));
		paramMap.put("id", contactId);
		// add puts the same username and phone keys but no id, so apart from the method name the
		// id is the only difference between an add request and an edit.
		paramMap.put("username", username);
		paramMap.put("phone", phone);
		SignatureUtil.sign(Constantparams.url_api, method, paramMap);
		new HttpAsyncTask(mContext, mCallback).execute(Constantparams.url_api, method, paramMap);
	}
	
	/**
	 * 添加联系人
	 */
	public void add(String username, String phone){
		String method = Constantparams.method_addContact;
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));
		paramMap.put("username", username);
		paramMap.put("phone", phone);
		SignatureUtil.sign(Constantparams.url_api, method, paramMap);
		new HttpAsyncTask(mContext, mCallback).execute(Constantparams.url_api, method, paramMap);
	}
	
}

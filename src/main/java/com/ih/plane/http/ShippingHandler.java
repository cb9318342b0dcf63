/*
 * Sends mailing-address requests (list, add, delete) and the province, city and district lookups
 * through PlaneHttpAsyncTask. Address calls carry the session id, while the three region lookups
 * send only a parent id or nothing, with getCityList taking a province id and getDistrictList a
 * city id. Each method fills a fresh map and passes it to request, which signs the map and starts
 * the task. Results reach the HttpCallback given to the constructor.
 */
package com.ih.plane.http;

import android.app.Activity;

import com.ih.impl.base.HttpCallback;
import com.sellatec.citywallet.util.SharedPreferencesUtil;
import com.ih.cbswallet.act.core.SignatureUtil;
import com.sellatec.citywallet.util.Constantparams;

import java.util.HashMap;

public class ShippingHandler {

	private Activity mContext;
	private HttpCallback mCallback;
	
	public ShippingHandler(Activity mContext, HttpCallback mCallBack){
		this.mContext = mContext;
		mCallback = mCallBack;
	}
	
	//收件地址列表
	public void getList(){
		HashMap<String,String> paramMap = new HashMap<String,String>();		
		paramMap.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));
		request(Constantparams.method_getMailingAddress, paramMap);
	}

	public void add(String username,String province_id,String city_id,String district_id,String address,String zipcode,String tel,String phone,String is_default){
		HashMap<String,String> paramMap = new HashMap<String,String>();		
		paramMap.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));
		paramMap.put("username", username);
		paramMap.put("phone", phone);
		paramMap.put("address", address);
		paramMap.put("zipcode", zipcode);
		paramMap.put("province_id", province_id);
		paramMap.put("tel", tel);
		paramMap.put("is_default", is_default);
		// city_id and district_id are left out when null or empty. For example, city_id "12" with
		// district_id "" sends city_id only. The other fields are put even when null.
		if(city_id != null && city_id.length() > 0){
			paramMap.put("city_id", city_id);
		}
		if(district_id != null && district_id .length() > 0){
			paramMap.put("district_id", district_id);
		}
		paramMap.put("address", address);
		request(Constantparams.method_addMailingAddress, paramMap);
	}
	public void delMailingAddress(String id){
		HashMap<String,String> paramMap = new HashMap<String,String>();		
		paramMap.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));
		paramMap.put("id", id);
		request(Constantparams.method_delMailingAddress, paramMap);
	}
	/**
	 * Same flow as the other handlers: the URL comes from url_api, the map is signed, and a new
	 * task is started.
	 */
	protected void request(String method, HashMap<String,String> params){
    	String url = SharedPreferencesUtil.getString(mContext, "url_api");
    	String progressInfo = "";
    	SignatureUtil.sign(mContext, url, method, params);
        new PlaneHttpAsyncTask(mContext, mCallback).execute(url, method, params, progressInfo, false);
    }

	//省
	public void getProvinceList(){
		HashMap<String,String> paramMap = new HashMap<String,String>();		
		// The province list sends an empty map, which is still signed before the request.
		request(Constantparams.method_getProvinceList, paramMap);
	}

	//市
	public void getCityList(String province_id){
		HashMap<String,String> paramMap = new HashMap<String,String>();		
		paramMap.put("province_id", province_id);
		request(Constantparams.method_getCityList, paramMap);
	}
	//区
	public void getDistrictList(String city_id){
		HashMap<String,String> paramMap = new HashMap<String,String>();		
		paramMap.put("city_id", city_id);
		request(Constantparams.method_getDistrictList, paramMap);
	}	
}

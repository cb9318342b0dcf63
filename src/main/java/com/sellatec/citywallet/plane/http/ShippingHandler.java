/*
 * Sends the mailing-address requests to the API: listing, adding and deleting a user's addresses,
 * and fetching the province, city and district lists used to pick a region. Each method builds a
 * new string map, signs it with SignatureUtil.sign against the API URL and a method constant, then
 * starts a new HttpAsyncTask with the same values. All replies go to the callback passed to the
 * constructor. The address calls carry the stored session id, while the three region lookups send
 * none. The ids a caller collects from those lookups are what add sends as province_id, city_id
 * and district_id.
 */
package com.sellatec.citywallet.plane.http;

import android.app.Activity;

import com.sellatec.citywallet.util.Constantparams;
import com.sellatec.citywallet.util.SharedPreferencesUtil;
import com.sellatec.citywallet.util.SignatureUtil;

import java.util.HashMap;

/**
 * 物流地址管理处理
 */
public class ShippingHandler {
	
	private HttpCallback mCallback;
	private Activity mContext;
	
	public ShippingHandler(Activity context, HttpCallback callback) {
		mContext = context;
		mCallback = callback;
	}

	/** 获取邮寄地址列表 **/		
	public void getList() {
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));
		SignatureUtil
				.sign(Constantparams.url_api, Constantparams.method_getMailingAddress, paramMap);
		new HttpAsyncTask(mContext, mCallback).execute(Constantparams.url_api,
				Constantparams.method_getMailingAddress, paramMap);
	}
	/** 添加邮寄地址 **/
	public void add(String username, String provinceId, String cityId, String districtId, String address, String zipcode, String tel, String phone, String isDef) {
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));
		paramMap.put("username", username);
		paramMap.put("phone", phone);
		paramMap.put("address", address);
		paramMap.put("zipcode", zipcode);
		paramMap.put("province_id", provinceId);
		
		// City and district are optional. A null or empty id leaves the key out of the map
		// altogether instead of sending an empty value. For example, cityId "" sends no city_id,
		// while province_id and the other fields are put even when null.
		if (cityId != null && cityId.length() > 0) 
			paramMap.put("city_id", cityId);
			
		if (districtId != null && districtId.length() > 0) 
			paramMap.put("district_id", districtId);
			
		paramMap.put("address", address);
		paramMap.put("tel", tel);
		paramMap.put("is_default", isDef);
		
		SignatureUtil
				.sign(Constantparams.url_api, Constantparams.method_addMailingAddress, paramMap);
		new HttpAsyncTask(mContext, mCallback).execute(Constantparams.url_api,
				Constantparams.method_addMailingAddress, paramMap);
	}



	/** 删除邮寄地址 **/
	public void delMailingAddress(String id) {
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));
		paramMap.put("id", id);

		// As elsewhere, the map is signed only after its last entry is added and before the task
		// is started.
		SignatureUtil
				.sign(Constantparams.url_api, Constantparams.method_delMailingAddress, paramMap);
		new HttpAsyncTask(mContext, mCallback).execute(Constantparams.url_api,
				Constantparams.method_delMailingAddress, paramMap);
	}
	
	/** 获取省列表 **/
	public void getProvinceList() {
		// Puts no session id, so region lookups work without a stored session; only the signed
		// method call is sent.
		HashMap<String, String> paramMap = new HashMap<String, String>();
		SignatureUtil
				.sign(Constantparams.url_api, Constantparams.method_getProvinceList, paramMap);
		new HttpAsyncTask(mContext, mCallback).execute(Constantparams.url_api,
				Constantparams.method_getProvinceList, paramMap);

	}
	
	/** 获取市列表 **/
	public void getCityList(String provinceId) {
		HashMap<String, String> paramMap = new HashMap<String, String>();
		// The province id chosen from the getProvinceList reply narrows this request to that
		// province's cities.
		paramMap.put("province_id", provinceId);
		SignatureUtil
				.sign(Constantparams.url_api, Constantparams.method_getCityList, paramMap);
		new HttpAsyncTask(mContext, mCallback).execute(Constantparams.url_api,
				Constantparams.method_getCityList, paramMap);

	}
	
	/** 获取区列表 **/
	public void getDistrictList(String cityId) {
		HashMap<String, String> paramMap = new HashMap<String, String>();
		// Same cascade one level down: the city id from getCityList selects the districts, and the
		// same key is what add sends.
		paramMap.put("city_id", cityId);
		SignatureUtil
				.sign(Constantparams.url_api, Constantparams.method_getDistrictList, paramMap);
		new HttpAsyncTask(mContext, mCallback).execute(Constantparams.url_api,
				Constantparams.method_getDistrictList, paramMap);

	}
	
}

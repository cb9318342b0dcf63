/*
 * Issues the restaurant, dish, favourite, booking, takeaway, order and title requests to the API
 * endpoint. Every method fills a new HashMap with its fields and passes it with
 * Constantparams.url_api and a method constant to SignatureUtil.sign. It then hands the same three
 * values to a fresh HttpAsyncTask, whose results go to the callback given at construction. Most
 * methods add the stored session id. getByRecommend, getResType, getResListByName and
 * getResListByType send none, and getResByID sends it only when it differs from the ___no_data___
 * marker. No per-request state is kept, so methods may be called repeatedly and in any order.
 */
package com.sellatec.citywallet.http;

import android.app.Activity;

import com.sellatec.citywallet.util.Constantparams;
import com.sellatec.citywallet.util.SharedPreferencesUtil;
import com.sellatec.citywallet.util.SignatureUtil;

import java.util.HashMap;

public class PayTheBillHandler {

	private Activity mContext;
	/**
	 * All requests from one handler report to this single callback.
	 */
	private HttpCallback mCallback;

	public PayTheBillHandler(Activity context,HttpCallback mCallBack) {		
		this.mContext = context;
		this.mCallback = mCallBack;
	}

	/**
	 * 获取推荐列表
	 */
	public void getByRecommend() {
		// Nothing is put, so both the signer and the task receive an empty map.
		HashMap<String, String> paramMap = new HashMap<String, String>();

		SignatureUtil.sign(Constantparams.url_api, Constantparams.method_getByRecommend, paramMap);
		new HttpAsyncTask(mContext, mCallback).execute(Constantparams.url_api,
				Constantparams.method_getByRecommend, paramMap);
		
	}
	
	/**
	 * 获取所有餐馆类别
	 */
	public void getResType() {
		// Like getByRecommend, this request carries no fields and no session id.
		HashMap<String, String> paramMap = new HashMap<String, String>();
		
		SignatureUtil.sign(Constantparams.url_api,
				Constantparams.method_getRestaurantTags, paramMap);
		new HttpAsyncTask(mContext, mCallback).execute(Constantparams.url_api,
				Constantparams.method_getRestaurantTags, paramMap);
		
	}
	
	/**
	 * 通过ID获取餐馆
	 */
	public void getResByID(String id) {
		HashMap<String, String> paramMap = new HashMap<String, String>();
		
		paramMap.put("id", id);
		// The session id is optional here. When SharedPreferencesUtil returns the ___no_data___
		// marker, the sessionid key is left out instead of being sent with that value.
		String sessionId = SharedPreferencesUtil.getSessionid(mContext);
		if (!sessionId.equals("___no_data___")) {
			paramMap.put("sessionid", sessionId);
		}
		// Signing runs after the optional put, so the signed map is the one that is sent whether
		// or not sessionid was added.
		SignatureUtil.sign(Constantparams.url_api,
				Constantparams.method_getRestaurantById, paramMap);
		new HttpAsyncTask(mContext, mCallback).execute(Constantparams.url_api,
				Constantparams.method_getRestaurantById, paramMap);
	}
	
	/**
	 * 通过餐馆名获取餐馆列表
	 */
	public void getResListByName(String name) {
		HashMap<String, String> paramMap = new HashMap<String, String>();
		
		// Only the name is sent, with no session id.
		paramMap.put("name", name);
		SignatureUtil.sign(Constantparams.url_api,
				Constantparams.method_getRestaurantByName, paramMap);
		new HttpAsyncTask(mContext, mCallback).execute(Constantparams.url_api,
				Constantparams.method_getRestaurantByName, paramMap);
	}

	/**
	 * 通过餐馆类型ID获取餐馆列表
	 */
	public void getResListByType(String tag_id) {
		HashMap<String, String> paramMap = new HashMap<String, String>();

		// The type id goes under tag_id, with no session id. getDishByTypes uses the same key with
		// a different method constant.
		paramMap.put("tag_id", tag_id);
		SignatureUtil.sign(Constantparams.url_api,
				Constantparams.method_getRestaurantByTYPE, paramMap);
		new HttpAsyncTask(mContext, mCallback).execute(Constantparams.url_api,
				Constantparams.method_getRestaurantByTYPE, paramMap);

	}

	/**
	 * 获取收藏列表
	 */
	public void getResListByCollection() {
		HashMap<String, String> paramMap = new HashMap<String, String>();
		
		// The session id is the only field. No check against the ___no_data___ marker is made
		// here, so that value would be sent as is.
		paramMap.put("sessionid",
				SharedPreferencesUtil.getSessionid(mContext));
		
		SignatureUtil.sign(Constantparams.url_api,
				Constantparams.method_getFavRestaurant, paramMap);
		new HttpAsyncTask(mContext, mCallback).execute(Constantparams.url_api,
				Constantparams.method_getFavRestaurant, paramMap);
		
	}

	/**
	 * 获取附近餐馆列表
	 */
	public void getResListByLocation() {
		HashMap<String, String> paramMap = new HashMap<String, String>();
		
		// Only the session id is put, so the map carries no position fields.
		paramMap.put("sessionid",
				SharedPreferencesUtil.getSessionid(mContext));
		
		SignatureUtil.sign(Constantparams.url_api,
				Constantparams.method_getRestaurantByNear, paramMap);
		new HttpAsyncTask(mContext,mCallback).execute(Constantparams.url_api,
				Constantparams.method_getRestaurantByNear, paramMap);
	
	}

	/**
	 * 添加餐馆收藏
	 */
	public void commitCollection(String id) {
		HashMap<String, String> paramMap = new HashMap<String, String>();
		
		// The restaurant id is sent under restaurant_id, the same key used by getDishTypesByID and
		// the booking and takeaway requests.
		paramMap.put("restaurant_id", id);
		paramMap.put("sessionid",
				SharedPreferencesUtil.getSessionid(mContext));
		
		SignatureUtil.sign(Constantparams.url_api, Constantparams.method_addFav,
				paramMap);
		new HttpAsyncTask(mContext, mCallback).execute(Constantparams.url_api,
				Constantparams.method_addFav, paramMap);
	}
	
	/**
	 * 根据餐馆ID获取菜品类型
	 * @param restaurant_id
	 */
	public void getDishTypesByID(String restaurant_id){
		HashMap<String, String> paramMap = new HashMap<String, String>();
		// The restaurant id travels under restaurant_id, together with the session id.
		paramMap.put("restaurant_id", restaurant_id);
		paramMap.put("sessionid",
				SharedPreferencesUtil.getSessionid(mContext));
		SignatureUtil.sign(Constantparams.url_api, Constantparams.method_getFoodTags,
				paramMap);
		new HttpAsyncTask(mContext, mCallback).execute(Constantparams.url_api,
				Constantparams.method_getFoodTags, paramMap);
	}
	
	/**
	 * 获取菜品列表
	 * @param tag_id
	 */
	public void getDishByTypes(String tag_id){
		HashMap<String, String> paramMap = new HashMap<String, String>();
		// The dish type id is sent under tag_id together with the session id.
		paramMap.put("tag_id", tag_id);
		paramMap.put("sessionid",
				SharedPreferencesUtil.getSessionid(mContext));
		SignatureUtil.sign(Constantparams.url_api, Constantparams.method_getFoodByTags,
				paramMap);
		new HttpAsyncTask(mContext, mCallback).execute(Constantparams.url_api,
				Constantparams.method_getFoodByTags, paramMap);
	}
	
	
	/**
	 * 获取有订单的餐馆列表
	 */
	public void getResListWithOrder(){
		HashMap<String, String> paramMap = new HashMap<String, String>();
		// The session id is the only field of this request.
		paramMap.put("sessionid",SharedPreferencesUtil.getSessionid(mContext));
		SignatureUtil.sign(Constantparams.url_api, Constantparams.method_getRestaurantsByOrder, paramMap);
		new HttpAsyncTask(mContext, mCallback).execute(Constantparams.url_api,
				Constantparams.method_getRestaurantsByOrder, paramMap);
	}

	
	/**
	 * Requests the order list, sending the session id as its only field.
	 */
	public void orderList() {
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("sessionid",
				SharedPreferencesUtil.getSessionid(mContext));

		SignatureUtil.sign(Constantparams.url_api,
				Constantparams.method_orderList, paramMap);
		new HttpAsyncTask(mContext, mCallback).execute(Constantparams.url_api,
				Constantparams.method_orderList, paramMap);

	}
	
	/**
	 * Sends the given order_id together with the session id under method_orderCreate.
	 */
	public void orderCreate(String order_id) {
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("sessionid",
				SharedPreferencesUtil.getSessionid(mContext));
		paramMap.put("order_id", order_id);

		SignatureUtil.sign(Constantparams.url_api,
				Constantparams.method_orderCreate, paramMap);
		new HttpAsyncTask(mContext, mCallback).execute(Constantparams.url_api,
				Constantparams.method_orderCreate, paramMap);
	}
	
	/**
	 * Sends a booking. Date, time, customers, name and phone are passed through as the strings
	 * given, with no checking, and restaurrant_id is sent under the key restaurant_id.
	 */
	public void book(String date,String time,String customers,String name,
			String phone,String restaurrant_id) {
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("sessionid",
				SharedPreferencesUtil.getSessionid(mContext));
		paramMap.put("date", date);
		paramMap.put("time", time);
		paramMap.put("customers", customers);
		paramMap.put("name", name);
		paramMap.put("phone",phone);
		paramMap.put("restaurant_id", restaurrant_id);

		SignatureUtil.sign(Constantparams.url_api,
				Constantparams.method_restaurant_book, paramMap);
		new HttpAsyncTask(mContext,mCallback).execute(
				Constantparams.url_api,
				Constantparams.method_restaurant_book, paramMap);
	}
	
	/**
	 * Sends a takeaway request with district_code, address, name and phone, and restaurrant_id
	 * goes under restaurant_id. Unlike book, no date, time or customers field is sent.
	 */
	public void takeaway(String district_code,String address,String name,
			String phone,String restaurrant_id) {
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("sessionid",
				SharedPreferencesUtil.getSessionid(mContext));
		paramMap.put("district_code", district_code);
		paramMap.put("address", address);
		paramMap.put("name", name);
		paramMap.put("phone",phone);
		paramMap.put("restaurant_id", restaurrant_id);

		SignatureUtil.sign(Constantparams.url_api,
				Constantparams.method_restaurant_takeaway, paramMap);
		new HttpAsyncTask(mContext,mCallback).execute(
				Constantparams.url_api,
				Constantparams.method_restaurant_takeaway, paramMap);
	}
	
	/**
	 * Submits dishes for an order. food_ids is a single string value, so several ids must already
	 * be combined into it by the caller. restaurrant_id is sent as restaurant_id.
	 */
	public void submit(String food_ids,String order_id,String from,
			String restaurrant_id) {
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("sessionid",
				SharedPreferencesUtil.getSessionid(mContext));
		paramMap.put("food_ids", food_ids);
		paramMap.put("order_id", order_id);
		paramMap.put("from", from);
		paramMap.put("restaurant_id", restaurrant_id);

		SignatureUtil.sign(Constantparams.url_api,
				Constantparams.method_order_submit, paramMap);
		new HttpAsyncTask(mContext,mCallback).execute(
				Constantparams.url_api,
				Constantparams.method_order_submit, paramMap);
	}
	
	/**
	 * Looks up by the given order_id under method_getByPreId, sending the session id along with
	 * it.
	 */
	public void getByPreId(String order_id) {
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("sessionid",
				SharedPreferencesUtil.getSessionid(mContext));
		paramMap.put("order_id", order_id);
		
		SignatureUtil.sign(Constantparams.url_api,
				Constantparams.method_getByPreId, paramMap);
		new HttpAsyncTask(mContext,mCallback).execute(
				Constantparams.url_api,
				Constantparams.method_getByPreId, paramMap);

	}
	
	/**
	 * Fetches titles with the session id as the only field. The title methods below use the keys
	 * id and content.
	 */
	public void getTitle(){
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("sessionid",SharedPreferencesUtil.getSessionid(mContext));
		SignatureUtil.sign(Constantparams.url_api,
				Constantparams.method_getTitle, paramMap);
		new HttpAsyncTask(mContext,mCallback).execute(
				Constantparams.url_api,
				Constantparams.method_getTitle, paramMap);
	}
	
	/**
	 * Sends both id and content. addTitle sends content without an id, and delTitle sends an id
	 * without content.
	 */
	public void modifyTitle(String id,String content){
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("sessionid",SharedPreferencesUtil.getSessionid(mContext));
		paramMap.put("id", id);
		paramMap.put("content", content);
		SignatureUtil.sign(Constantparams.url_api,
				Constantparams.method_modifyTitle, paramMap);
		new HttpAsyncTask(mContext,mCallback).execute(
				Constantparams.url_api,
				Constantparams.method_modifyTitle, paramMap);
	}
	
	/**
	 * Only the new content and the session id are sent.
	 */
	public void addTitle(String content){
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("sessionid",SharedPreferencesUtil.getSessionid(mContext));
		paramMap.put("content", content);
		SignatureUtil.sign(Constantparams.url_api,
				Constantparams.method_addTitle, paramMap);
		new HttpAsyncTask(mContext,mCallback).execute(
				Constantparams.url_api,
				Constantparams.method_addTitle, paramMap);
	}
	
	/**
	 * Only the title id and the session id are sent.
	 */
	public void delTitle(String id){
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("sessionid",SharedPreferencesUtil.getSessionid(mContext));
		paramMap.put("id", id);
		SignatureUtil.sign(Constantparams.url_api,
				Constantparams.method_delTitle, paramMap);
		new HttpAsyncTask(mContext,mCallback).execute(
				Constantparams.url_api,
				Constantparams.method_delTitle, paramMap);
	}
}

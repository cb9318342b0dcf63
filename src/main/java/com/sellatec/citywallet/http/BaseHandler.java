/*
 * Builds the request parameters for each remote API call, signs them through SignatureUtil and
 * starts a new HttpAsyncTask that is given the base URL from Constantparams.url_api, a method name
 * and the map. Account, login, registration and news calls use SignatureUtil.sign, while the
 * order, collect, like, address, invoice and region calls use SignatureUtil.signMall. Most calls
 * read the session id from SharedPreferencesUtil through the stored activity, some take it as an
 * argument, and modifyPassword reads Constantparams.SESSION_ID. The instance methods return at
 * once without a result. The static getWeatherData is separate: it does a blocking HTTP GET and
 * returns the response body.
 */
package com.sellatec.citywallet.http;

import android.app.Activity;

import com.sellatec.citywallet.bean.ResRegisterBean;
import com.sellatec.citywallet.util.ActUtil;
import com.sellatec.citywallet.util.Constantparams;
import com.sellatec.citywallet.util.LogUtil;
import com.sellatec.citywallet.util.SharedPreferencesUtil;
import com.sellatec.citywallet.util.SignatureUtil;

import java.util.HashMap;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;

public class BaseHandler {

	/**
	 * Activity given to every HttpAsyncTask this handler starts, and also the source for the user
	 * agent, stored session id and stored user id.
	 */
	private Activity mContext;
	/**
	 * Passed unchanged to every task, so all requests made through one handler share this
	 * callback.
	 */
	private HttpCallback mCallback;

	/**
	 * 构造
	 * 
	 * @param mContext
	 * @param mCallBack
	 */
	public BaseHandler(Activity mContext, HttpCallback mCallBack) {
		// Neither argument is checked; a null activity only fails once a method reads preferences
		// or the user agent from it.
		this.mContext = mContext;
		this.mCallback = mCallBack;
	}

	/**
	 * Sends ua, type "2", username and password under method_register. Each call builds a fresh
	 * map and a fresh HttpAsyncTask, because an Android AsyncTask instance can be executed only
	 * once.
	 */
	public void register(String username, String password) {
		HashMap<String, String> paramMap = new HashMap<String, String>();
		// 通信参数
		paramMap.put("ua", ActUtil.getUA(mContext));
		paramMap.put("type", "2");
		paramMap.put("username", username);
		paramMap.put("password", password);
		// The signature string is only printed to standard output below; the task is started with
		// the same url, method and map that were passed to sign.
		String signature = SignatureUtil.sign(Constantparams.url_api,
				Constantparams.method_register, paramMap);
		System.out.println(signature);
		// 请求http
		new HttpAsyncTask(mContext, mCallback).execute(Constantparams.url_api,
				Constantparams.method_register, paramMap);
	}

	/**
	 * Same fields as register without type, sent under method_auth; the value returned by sign is
	 * not used.
	 */
	public void auth(String username, String password) {
		HashMap<String, String> paramMap = new HashMap<String, String>();
		// 通信参数
		paramMap.put("ua", ActUtil.getUA(mContext));
		paramMap.put("username", username);
		paramMap.put("password", password);
		SignatureUtil.sign(Constantparams.url_api,
				Constantparams.method_auth, paramMap);
		// 请求http
		new HttpAsyncTask(mContext, mCallback).execute(Constantparams.url_api,
				Constantparams.method_auth, paramMap);
	}
	
	/**
	 * Sends only the session id stored in preferences, so it needs an earlier login that saved
	 * one.
	 */
	public void logout()
	{
		HashMap<String, String> paramMap = new HashMap<String, String>();
		// 通信参数
		paramMap.put("sessionid",
				SharedPreferencesUtil.getSessionid(mContext));
		SignatureUtil.sign(Constantparams.url_api,
				Constantparams.method_user_logout, paramMap);
		new HttpAsyncTask(mContext, mCallback).execute(Constantparams.url_api,
				Constantparams.method_user_logout, paramMap);
	}

	/**
	 * The session id comes from the static Constantparams.SESSION_ID here, not from
	 * SharedPreferencesUtil as in the other session calls, so that field must already be set when
	 * this runs.
	 */
	public void modifyPassword(String oldPassword, String newPassword) {
		HashMap<String, String> paramMap = new HashMap<String, String>();
		// 通信参数
		paramMap.put("sessionid", Constantparams.SESSION_ID);
		// String.valueOf turns the stored user id into text, for example 42 becomes "42".
		paramMap.put("usercode",
				String.valueOf(SharedPreferencesUtil.getUserid(mContext)));
		paramMap.put("old_password", oldPassword);
		paramMap.put("new_password", newPassword);
		SignatureUtil.sign(Constantparams.url_api,
				Constantparams.method_modifyPassword, paramMap);
		// 请求http
		new HttpAsyncTask(mContext, mCallback).execute(Constantparams.url_api,
				Constantparams.method_modifyPassword, paramMap);
	}

	/**
	 * Identifies the user by the stored usercode alone; no session id is sent.
	 */
	public void getProfile() {
		HashMap<String, String> paramMap = new HashMap<String, String>();
		// 通信参数
		paramMap.put("usercode",
				String.valueOf(SharedPreferencesUtil.getUserid(mContext)));
		SignatureUtil.sign(Constantparams.url_api,
				Constantparams.method_getProfile, paramMap);
		// 请求http
		new HttpAsyncTask(mContext, mCallback).execute(Constantparams.url_api,
				Constantparams.method_getProfile, paramMap);
	}
	
	/**
	 * Blocks the calling thread until the GET finishes or times out, so on Android it must run off
	 * the main thread. Returns the body text only for status 200 and null when the request fails
	 * or any other status comes back.
	 */
	public static String getWeatherData(String code, boolean isCurrent)
	{
		String weatherUrl;
		// Both the connect timeout and the read timeout are 30000 ms, so a dead server can hold
		// the caller for about 30 seconds per phase; the socket buffer is 1048576 bytes.
		HttpParams httpParams = new BasicHttpParams();
        HttpConnectionParams.setConnectionTimeout(httpParams, 30000);
        HttpConnectionParams.setSoTimeout(httpParams,30000);
        HttpConnectionParams.setSocketBufferSize(httpParams, 1048576);
		// isCurrent picks the base path for current readings and the other base path otherwise;
		// both are completed below with the same code and suffix.
		if(isCurrent)
			weatherUrl = "http://www.weather.com.cn/data/sk/";
		else
			weatherUrl = "http://m.weather.com.cn/data/";
		HttpClient httpClient = new DefaultHttpClient(httpParams);
		// code is appended with no encoding, so it must already be valid in a URL path; for code
		// "X" the path ends in "X.html".
		HttpGet httpRequest = new HttpGet(weatherUrl + code + ".html");
		String strResult = null;
		try {
			HttpResponse httpResponse;
			try {
				// The inner catch keeps connection errors apart from body errors and returns null
				// at once; the finally block below still runs on this early return.
				httpResponse = httpClient.execute(httpRequest);
			} catch (Exception e) {
				LogUtil.i("test", "error:" + e.getMessage());
				e.printStackTrace();
				return null;
			}
		    // A status other than 200 leaves strResult null, so the caller cannot tell a bad
		    // status from a network failure.
		    if(httpResponse.getStatusLine().getStatusCode() == 200)
		    {
		    	strResult = EntityUtils.toString(httpResponse.getEntity());
		    	LogUtil.i("test", "Weather: "+strResult);
		    }
		    return strResult;
		} catch (Exception e) {
		    LogUtil.i("test", e.getLocalizedMessage());
		    e.printStackTrace();
		    return strResult;
		} finally {
			// Runs on every exit path, including the early return, so each call's client releases
			// its connections; a new client is built per call, so shutting it down affects nothing
			// else.
			httpClient.getConnectionManager().shutdown();
		}
	}

	/**
	 * Takes the session id as an argument rather than reading the stored one, so callers can pass
	 * a session that has not been saved yet.
	 */
	public void bankAccountAuth(String cardnum, String password, String sessionid) {
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("account", cardnum);
		paramMap.put("password", password);
		paramMap.put("sessionid", sessionid);
		SignatureUtil.sign(Constantparams.url_api, Constantparams.method_bankAccountAuth, paramMap);
		new HttpAsyncTask(mContext, mCallback).execute(Constantparams.url_api, 
				Constantparams.method_bankAccountAuth, paramMap);
	}

	/**
	 * Sends the order id pair, username and token under method_profileAuth; no session id is
	 * included.
	 */
	public void profileAuth(String orderid_type, String orderid, String username,
			String token) {
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("orderid_type", orderid_type);
		paramMap.put("orderid", orderid);
		paramMap.put("username", username);
		paramMap.put("token", token);
		SignatureUtil.sign(Constantparams.url_api, Constantparams.method_profileAuth, paramMap);
		new HttpAsyncTask(mContext, mCallback).execute(Constantparams.url_api, 
				Constantparams.method_profileAuth, paramMap);		
	}
	
	/**
	 * The session id is passed in by the caller, as in bankAccountAuth.
	 */
	public void getSmsAuthCode(String phonenum, String sessionid)
	{
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("phone", phonenum);
		paramMap.put("sessionid", sessionid);
		SignatureUtil.sign(Constantparams.url_api, Constantparams.method_getSmsAuthCode, paramMap);
		new HttpAsyncTask(mContext, mCallback).execute(Constantparams.url_api, 
				Constantparams.method_getSmsAuthCode, paramMap);	
	}
	
	/**
	 * Sends uuid, code and phone without any session id, so it can run before login.
	 */
	public void checkSmsAuthCode(String uuid, String auth_code, String phone)
	{
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("uuid", uuid);
		paramMap.put("auth_code", auth_code);
		paramMap.put("phone", phone);
		SignatureUtil.sign(Constantparams.url_api, Constantparams.method_checkSmsAuthCode, paramMap);
		new HttpAsyncTask(mContext, mCallback).execute(Constantparams.url_api, 
				Constantparams.method_checkSmsAuthCode, paramMap);		
	}
	
	/**
	 * Uses the same method_register as register but with a different set of fields: order id,
	 * phone, account and password in place of ua and type.
	 */
	public void userRegister(String orderid_type, String orderid, String username, String phonenum, String cardnum, String password)
	{
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("orderid_type", orderid_type);
		paramMap.put("orderid", orderid);
		paramMap.put("username", username);
		paramMap.put("phone", phonenum);
		paramMap.put("account", cardnum);
		paramMap.put("password", password);
		SignatureUtil.sign(Constantparams.url_api, Constantparams.method_register, paramMap);
		new HttpAsyncTask(mContext, mCallback).execute(Constantparams.url_api, 
				Constantparams.method_register, paramMap);		
	}

	
	/**
	 * Sends the new password with the stored session id; no old password is sent.
	 */
	public void setPassword(String password) {
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));
		paramMap.put("password", password);
		SignatureUtil.sign(Constantparams.url_api, Constantparams.method_setPassword, paramMap);
		new HttpAsyncTask(mContext, mCallback).execute(Constantparams.url_api, 
				Constantparams.method_setPassword, paramMap);	
	}
	
	
	/**
	 * Sends only the stored session id under method_contract_bind.
	 */
	public void bind(){
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));
		SignatureUtil.sign(Constantparams.url_api, Constantparams.method_contract_bind, paramMap);
		new HttpAsyncTask(mContext, mCallback).execute(Constantparams.url_api, 
				Constantparams.method_contract_bind, paramMap);
	}

	/**
	 * Reads four fields from the bean; a null bean throws before any request is built, and null
	 * fields are stored as null map values.
	 */
	public void forgetPassword(ResRegisterBean registerbean) {
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("orderid_type", registerbean.getOrderid_type());
		paramMap.put("orderid", registerbean.getOrderid());
		paramMap.put("username", registerbean.getUsername());
		paramMap.put("token", registerbean.getToken());
		SignatureUtil.sign(Constantparams.url_api, Constantparams.method_resetPassword, paramMap);
		new HttpAsyncTask(mContext, mCallback).execute(Constantparams.url_api, 
				Constantparams.method_resetPassword, paramMap);	
		
	}
	
	/**
	 * page_size is fixed at "10" and page is passed as given, so page "2" asks the server for the
	 * second block of ten.
	 */
	public void getOrderListByType(String order_type, String page){
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));
		paramMap.put("order_type", order_type);
		paramMap.put("page_size", "10");
		paramMap.put("page", page);
		
		// signMall is used for the order and address calls from here on, while the account calls
		// above use sign.
		String signature = SignatureUtil.signMall(Constantparams.url_api, Constantparams.method_getOrderListByType, paramMap);
		System.out.println(signature);
		new HttpAsyncTask(mContext, mCallback).execute(Constantparams.url_api, 
				Constantparams.method_getOrderListByType, paramMap);
		
	}
	
	
	
	/**
	 * Sends the stored session id and order code under method_getOrderDetailMall.
	 */
	public void getOrderDetail(String order_code){
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));
		paramMap.put("order_code", order_code);
		
		String signature = SignatureUtil.signMall(Constantparams.url_api, Constantparams.method_getOrderDetailMall, paramMap);
		System.out.println(signature);
		new HttpAsyncTask(mContext, mCallback).execute(Constantparams.url_api, 
				Constantparams.method_getOrderDetailMall, paramMap);
	}
	
	/**
	 * Same two fields as getOrderDetail, sent under method_cancelOrder.
	 */
	public void cancelOrder(String order_code){
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));
		paramMap.put("order_code", order_code);
		
		String signature = SignatureUtil.signMall(Constantparams.url_api, Constantparams.method_cancelOrder, paramMap);
		System.out.println(signature);
		new HttpAsyncTask(mContext, mCallback).execute(Constantparams.url_api, 
				Constantparams.method_cancelOrder, paramMap);
	}
	
	/**
	 * Sends obj_type, obj_id, act_type and remark; a null remark is stored as a null value,
	 * because HashMap accepts null values.
	 */
	public void addCollect(String obj_type, String obj_id, String act_type, String remark)
	{
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));
		paramMap.put("obj_type", obj_type);
		paramMap.put("obj_id", obj_id);
		paramMap.put("act_type", act_type);
		paramMap.put("remark", remark);
		
		String signature = SignatureUtil.signMall(Constantparams.url_api, Constantparams.method_addCollect, paramMap);
		System.out.println(signature);
		new HttpAsyncTask(mContext, mCallback).execute(Constantparams.url_api, 
				Constantparams.method_addCollect, paramMap);
		
	}
	
	/**
	 * Filters only by obj_type; no id or paging fields are sent.
	 */
	public void getCollect(String obj_type)
	{
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));
		paramMap.put("obj_type", obj_type);
		
		String signature = SignatureUtil.signMall(Constantparams.url_api, Constantparams.method_getCollect, paramMap);
		System.out.println(signature);
		new HttpAsyncTask(mContext, mCallback).execute(Constantparams.url_api, 
				Constantparams.method_getCollect, paramMap);
		
	}
	
	/**
	 * Same fields as addCollect without remark, sent under method_addLike.
	 */
	public void addLike(String obj_type, String obj_id, String act_type)
	{
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));
		paramMap.put("obj_type", obj_type);
		paramMap.put("obj_id", obj_id);
		paramMap.put("act_type", act_type);
		
		String signature = SignatureUtil.signMall(Constantparams.url_api, Constantparams.method_addLike, paramMap);
		System.out.println(signature);
		new HttpAsyncTask(mContext, mCallback).execute(Constantparams.url_api, 
				Constantparams.method_addLike, paramMap);
		
	}
	
	/**
	 * Sends only the stored session id.
	 */
	public void getMailingAddress()
	{
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));
		
		String signature = SignatureUtil.signMall(Constantparams.url_api, Constantparams.method_getMailingAddress, paramMap);
		System.out.println(signature);
		new HttpAsyncTask(mContext, mCallback).execute(Constantparams.url_api, 
				Constantparams.method_getMailingAddress, paramMap);
		
	}
	
	/**
	 * All nine fields are passed as strings, including is_default and the three region ids.
	 */
	public void addMailingAddress(String username, String province_id, String city_id,
			String district_id, String address, String zipcode, String tel, 
			String phone, String is_default)
	{
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));
		paramMap.put("username", username);
		paramMap.put("province_id", province_id);
		paramMap.put("city_id", city_id);
		paramMap.put("district_id", district_id);
		paramMap.put("address", address);
		paramMap.put("zipcode", zipcode);
		paramMap.put("tel", tel);
		paramMap.put("phone", phone);
		paramMap.put("is_default", is_default);
		
		String signature = SignatureUtil.signMall(Constantparams.url_api, Constantparams.method_addMailingAddress, paramMap);
		System.out.println(signature);
		new HttpAsyncTask(mContext, mCallback).execute(Constantparams.url_api, 
				Constantparams.method_addMailingAddress, paramMap);
		
	}
	
	/**
	 * Unlike addMailingAddress, this sends no district_id field; it identifies the record by id.
	 */
	public void modifyMailingAddress(String id, String username, String province_id,
			String city_id, String address, String zipcode, String tel, String phone,
			String is_default)
	{
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));
		paramMap.put("id", id);
		paramMap.put("username", username);
		paramMap.put("province_id", province_id);
		paramMap.put("city_id", city_id);
		paramMap.put("address", address);
		paramMap.put("zipcode", zipcode);
		paramMap.put("tel", tel);
		paramMap.put("phone", phone);
		paramMap.put("is_default", is_default);
		
		String signature = SignatureUtil.signMall(Constantparams.url_api, Constantparams.method_modifyMailingAddress, paramMap);
		System.out.println(signature);
		new HttpAsyncTask(mContext, mCallback).execute(Constantparams.url_api, 
				Constantparams.method_modifyMailingAddress, paramMap);
		
	}
	
	/**
	 * Identifies the address only by id, together with the stored session id.
	 */
	public void delMailingAddress(String id)
	{
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));
		paramMap.put("id", id);

		String signature = SignatureUtil.signMall(Constantparams.url_api, Constantparams.method_delMailingAddress, paramMap);
		System.out.println(signature);
		new HttpAsyncTask(mContext, mCallback).execute(Constantparams.url_api, 
				Constantparams.method_delMailingAddress, paramMap);
		
	}
	
	/**
	 * Same fields as delMailingAddress, sent under method_setDefaultMailingAddress.
	 */
	public void setDefaultMailingAddress(String id)
	{
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));
		paramMap.put("id", id);

		String signature = SignatureUtil.signMall(Constantparams.url_api, Constantparams.method_setDefaultMailingAddress, paramMap);
		System.out.println(signature);
		new HttpAsyncTask(mContext, mCallback).execute(Constantparams.url_api, 
				Constantparams.method_setDefaultMailingAddress, paramMap);
		
	}
	
	/**
	 * Same fields as setDefaultMailingAddress, sent under method_setInvoicedefault.
	 */
	public void setDefaultInvoice(String id)
	{
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));
		paramMap.put("id", id);

		String signature = SignatureUtil.signMall(Constantparams.url_api, Constantparams.method_setInvoicedefault, paramMap);
		System.out.println(signature);
		new HttpAsyncTask(mContext, mCallback).execute(Constantparams.url_api, 
				Constantparams.method_setInvoicedefault, paramMap);
		
	}
	
	/**
	 * Sends only the stored session id under method_get.
	 */
	public void get()
	{
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));

		String signature = SignatureUtil.signMall(Constantparams.url_api, Constantparams.method_get, paramMap);
		System.out.println(signature);
		new HttpAsyncTask(mContext, mCallback).execute(Constantparams.url_api, 
				Constantparams.method_get, paramMap);
	}
	
	/**
	 * Sends id and content under method_modify.
	 */
	public void modify(String id, String content)
	{
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));
		paramMap.put("id", id);
		paramMap.put("content", content);

		String signature = SignatureUtil.signMall(Constantparams.url_api, Constantparams.method_modify, paramMap);
		System.out.println(signature);
		new HttpAsyncTask(mContext, mCallback).execute(Constantparams.url_api, 
				Constantparams.method_modify, paramMap);

	}
	
	/**
	 * Sends content without an id under method_add.
	 */
	public void add(String content)
	{
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));
		paramMap.put("content", content);

		String signature = SignatureUtil.signMall(Constantparams.url_api, Constantparams.method_add, paramMap);
		System.out.println(signature);
		new HttpAsyncTask(mContext, mCallback).execute(Constantparams.url_api, 
				Constantparams.method_add, paramMap);

	}
	
	/**
	 * Sends id under method_del.
	 */
	public void del(String id)
	{
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));
		paramMap.put("id", id);

		String signature = SignatureUtil.signMall(Constantparams.url_api, Constantparams.method_del, paramMap);
		System.out.println(signature);
		new HttpAsyncTask(mContext, mCallback).execute(Constantparams.url_api, 
				Constantparams.method_del, paramMap);
	}
	
	/**
	 * The map stays empty: no session id or filter is sent, and signMall signs empty parameters.
	 */
	public void getProvinceList()
	{
		HashMap<String, String> paramMap = new HashMap<String, String>();
		String signature = SignatureUtil.signMall(Constantparams.url_api, Constantparams.method_getProvinceList, paramMap);
		System.out.println(signature);
		new HttpAsyncTask(mContext, mCallback).execute(Constantparams.url_api, 
				Constantparams.method_getProvinceList, paramMap);
	}
	
	/**
	 * Takes the province_id of a province from getProvinceList.
	 */
	public void getCityList(String province_id)
	{
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("province_id", province_id);
		String signature = SignatureUtil.signMall(Constantparams.url_api, Constantparams.method_getCityList, paramMap);
		System.out.println(signature);
		new HttpAsyncTask(mContext, mCallback).execute(Constantparams.url_api, 
				Constantparams.method_getCityList, paramMap);
	}

	/**
	 * Takes the city_id of a city from getCityList.
	 */
	public void getDistrictList(String city_id)
	{
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("city_id", city_id);
		String signature = SignatureUtil.signMall(Constantparams.url_api, Constantparams.method_getDistrictList, paramMap);
		System.out.println(signature);
		new HttpAsyncTask(mContext, mCallback).execute(Constantparams.url_api, 
				Constantparams.method_getDistrictList, paramMap);
		
	}
	/**
	 * channel_code is fixed at "1004", and last_id and limit pass through unchanged; this call is
	 * signed with sign, not signMall, and sends no session id.
	 */
	public void messagegetLast(String last_id,String limit) {
		HashMap<String, String> paramMap = new HashMap<String, String>();
		// 通信参数
		paramMap.put("last_id", last_id);
		paramMap.put("limit", limit);
		paramMap.put("channel_code", "1004");
		SignatureUtil.sign(Constantparams.url_api,
				Constantparams.method_getNewsLast, paramMap);
		// 请求http
		new HttpAsyncTask(mContext, mCallback).execute(Constantparams.url_api,
				Constantparams.method_getNewsLast, paramMap);
	}
	

}

/*
 * Builds parameter maps for user, SMS and hotel API calls and starts an asynchronous HTTP task for
 * each, with the stored callback receiving results. Calls go one of two ways: register, auth and
 * addFavoriteHotel go through request, which checks the network, takes the base URL from
 * preferences, prefixes the method and signs the parameters; the rest start the task directly with
 * the fixed url_api and the bare method name, without signing or a network check. Session-bound
 * calls read the session id from preferences, except bindOrder, which takes it as an argument.
 */
package braviria.com.cn.http;

import android.app.Activity;

import com.sellatec.citywallet.util.SharedPreferencesUtil;
import com.ih.cbswallet.act.core.SignatureUtil;

import braviria.com.cn.util.ActUtil;

import java.util.HashMap;

public class BaseHandler {
	/**
	 * Both fields are set once in the constructor and handed to every task started here.
	 */
	private Activity mContext;
	private com.ih.impl.base.HttpCallback mCallback;

	public BaseHandler(Activity context, com.ih.impl.base.HttpCallback callBack) {
		this.mContext = context;
		this.mCallback = callBack;
	}
	
	
	
	/**
	 * 用户注册
	 * @param username
	 * @param password
	 */
	public void register(String username, String password) {
		HashMap<String, String> paramMap = new HashMap<String, String>();
		// The user-agent string from ActUtil and a fixed type value travel with the credentials;
		// the whole map is then signed inside request.
		paramMap.put("ua", ActUtil.getUA(mContext));
		paramMap.put("type", "2");
		paramMap.put("username", username);
		paramMap.put("password", password);
		request(Constantparams.method_register, paramMap);
	}
	
	/**
	 * 登陆认证
	 * @param username
	 * @param password
	 */
	public void auth(String username, String password) {
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("ua", ActUtil.getUA(mContext));
		paramMap.put("username", username);
		paramMap.put("password", password);
		request(Constantparams.method_auth, paramMap);
	}

	/**
	 * 用户登出
	 */
	public void logout() {
		HashMap<String, String> paramMap = new HashMap<String, String>();
		// The session id is read from preferences at call time rather than passed in.
		paramMap.put("sessionid",SharedPreferencesUtil.getSessionid(mContext));
		// Unlike register and auth, this skips request, so there is no signing, no network check,
		// and the fixed url_api is used.
		HttpAsyncTask task = new HttpAsyncTask(mContext,mCallback);
		task.execute(Constantparams.url_api, Constantparams.method_logout, paramMap);
	}
	/**
	 * 获取短信验证码
	 * @param phone
	 * @param use_type
	 */
	public void getSmsAuthCode(String phone,String use_type) {
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("phone",phone);
		paramMap.put("use_type",use_type);
		HttpAsyncTask task = new HttpAsyncTask(mContext,mCallback);
		task.execute(Constantparams.url_api, Constantparams.method_getSmsAuthCode, paramMap);
	}

	/**
	 * 根据手机短信验证
	 * @param checkCode 验证码
	 * @param uuid
	 */
	public void checkSmsAuthCode(String uuid,String checkCode) {
		HashMap<String, String> paramMap = new HashMap<String, String>();
		// The server field is auth_code even though the parameter is checkCode; note the argument
		// order puts uuid first.
		paramMap.put("uuid",uuid);
		paramMap.put("auth_code",checkCode);
		HttpAsyncTask task = new HttpAsyncTask(mContext,mCallback);
		task.execute(Constantparams.url_api, Constantparams.method_checkSmsAuthCode, paramMap);
	}
	/**
	 * 设置密码
	 * @param username 用户名
	 * @param password 密码
	 * @param checkCode 验证码
	 * @param uuid
	 */
	public void setPassword(String username,String password,String checkCode,String uuid) {
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("username", username);
		paramMap.put("password", password);
		paramMap.put("auth_code", checkCode);
		paramMap.put("uuid",uuid);
		HttpAsyncTask task = new HttpAsyncTask(mContext,mCallback);
		task.execute(Constantparams.url_api, Constantparams.method_setPassword, paramMap);
	}
	public void bindOrder(String sessionid,String order_id,String order_price,
			String hotel_name,String room_type,String hotel_longitude,String hotel_latitude,
			String hotel_city){
		HashMap<String, String> paramMap = new HashMap<String, String>();
		// Unlike the other session-bound calls, the session id here is supplied by the caller
		// instead of read from preferences.
		paramMap.put("sessionid", sessionid);
		paramMap.put("order_id", order_id);
		paramMap.put("order_price", order_price);
		paramMap.put("hotel_name", hotel_name);
		paramMap.put("room_type", room_type);
		// Coordinates are passed as strings exactly as given; no parsing or range check happens
		// here.
		paramMap.put("hotel_longitude", hotel_longitude);
		paramMap.put("hotel_latitude", hotel_latitude);
		paramMap.put("hotel_city",hotel_city);
		HttpAsyncTask task = new HttpAsyncTask(mContext,mCallback);
		task.execute(Constantparams.url_api, Constantparams.method_BindOrder, paramMap);
	}
	public void getOrderList(String start_date,String end_date){
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("sessionid",SharedPreferencesUtil.getSessionid(mContext));
		paramMap.put("start_date", start_date);
		paramMap.put("end_date", end_date);
		HttpAsyncTask task = new HttpAsyncTask(mContext,mCallback);
		task.execute(Constantparams.url_api, Constantparams.method_GetOrderList, paramMap);
	}
	public void addCustomerInfo(String name){
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("sessionid",SharedPreferencesUtil.getSessionid(mContext));
		paramMap.put("name", name);
		HttpAsyncTask task = new HttpAsyncTask(mContext,mCallback);
		task.execute(Constantparams.url_api, Constantparams.method_addCustomerInfo, paramMap);
	
	}
	public void getCustomerInfoList(){
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));
		HttpAsyncTask task = new HttpAsyncTask(mContext,mCallback);
		task.execute(Constantparams.url_api, Constantparams.method_getCustomerInfoList, paramMap);
	}
	public void addFavoriteHotel(String hotel_id,String hotel_name,String hotel_addr,String hotel_city,String star,String rating){
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));
		paramMap.put("hotel_id", hotel_id);
		paramMap.put("hotel_name", hotel_name);
		paramMap.put("hotel_addr", hotel_addr);
		paramMap.put("hotel_city", hotel_city);
		paramMap.put("star", star);
		paramMap.put("rating", rating);
		// This is the only hotel call routed through request, so it alone is signed and dropped
		// when offline.
		request(Constantparams.method_addFavoriteHotel, paramMap);
	}
	public void getFavoriteHotelList(){
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));
		HttpAsyncTask task = new HttpAsyncTask(mContext,mCallback);
		task.execute(Constantparams.url_api, Constantparams.method_getFavoriteHotelList, paramMap);
	}
	/**
	 * Returns without any callback when the network is down, so the caller hears nothing in that
	 * case.
	 */
	protected void request(String method,HashMap<String, String> params) {
		// 网络未连接
		if (!ActUtil.isNetworkConnected(mContext)) {
			return;
		}
		// The base URL comes from the url_api preference, not from Constantparams.url_api used by
		// the direct calls.
		String url = SharedPreferencesUtil.getString(mContext, "url_api");
		// The method name is prefixed with ActUtil.getAPICMALL's value; for example register sends
		// that prefix followed by ih.user.auth.register.
		String paramsMethod = ActUtil.getAPICMALL(mContext) + method;
		// Signing runs after every parameter is in the map and before the task starts with that
		// same map.
		SignatureUtil.sign(mContext, url, paramsMethod, params);
		HttpAsyncTask task = new HttpAsyncTask(mContext,mCallback);
		task.execute(url, paramsMethod, params);
	}
	
}

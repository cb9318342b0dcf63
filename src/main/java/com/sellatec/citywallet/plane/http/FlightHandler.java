/*
 * Builds the flight API requests for one Activity. Each request method except the empty buyInsure
 * fills a new HashMap of string parameters. It passes that map with Constantparams.url_api and a
 * method name to SignatureUtil.sign, then starts a fresh HttpAsyncTask with the same URL, method
 * name and map. The reply reaches the HttpCallback given to the constructor together with that
 * method name, so one callback can tell several kinds of request apart. The Activity and callback
 * are shared by every call, while each call gets its own task.
 */
package com.sellatec.citywallet.plane.http;

import android.app.Activity;

import com.sellatec.citywallet.util.ActUtil;
import com.sellatec.citywallet.util.Constantparams;
import com.sellatec.citywallet.util.SharedPreferencesUtil;
import com.sellatec.citywallet.util.SignatureUtil;

import java.util.HashMap;

/**
 * @description 机票Http请求类
 */
public class FlightHandler {
	/**
	 * Used to read the user agent and the stored session id. It is also handed to every
	 * HttpAsyncTask, which shows its progress and error dialogs on it.
	 */
	private Activity mContext;
	/**
	 * Passed to each task; HttpAsyncTask calls it only when the response code is "0".
	 */
	private HttpCallback mCallback;

	// 初始化操作
	public FlightHandler(Activity context, HttpCallback callBack) {
		mContext = context;
		mCallback = callBack;
	}

	/**
	 * Sends the user agent, a fixed type of "2" and the given credentials under the register
	 * method.
	 */
	public void register(String username, String password) {
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("ua", ActUtil.getUA(mContext));
		paramMap.put("type", "2");
		paramMap.put("username", username);
		paramMap.put("password", password);

		// The signature string is only printed to standard output here; the map sent below is the
		// same object that was passed to sign.
		String sign = SignatureUtil.sign(Constantparams.url_api,
				Constantparams.method_register, paramMap);
		System.out.println(sign);

		// Arguments go in by position: HttpAsyncTask reads index 0 as the URL, 1 as the method
		// name echoed to the callback, and 2 as the parameter map, so this order must be kept.
		new HttpAsyncTask(mContext, mCallback).execute(Constantparams.url_api,
				Constantparams.method_register, paramMap);
	}

	/**
	 * Same request shape as register, but without the type field and sent under the auth method.
	 */
	public void auth(String username, String password) {
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("ua", ActUtil.getUA(mContext));
		paramMap.put("username", username);
		paramMap.put("password", password);
		SignatureUtil.sign(Constantparams.url_api,
				Constantparams.method_auth, paramMap);

		new HttpAsyncTask(mContext, mCallback).execute(Constantparams.url_api,
				Constantparams.method_auth, paramMap);
	}

	// 获取航班列表
	public void getList(String departure, String destination, String date) {
		// Unlike booking, the flight list request carries neither the user agent nor the session
		// id, only the three search values as given.
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("departure", departure);
		paramMap.put("destination", destination);
		paramMap.put("date", date);
		SignatureUtil.sign(Constantparams.url_api,
				Constantparams.method_getFlightList, paramMap);

		new HttpAsyncTask(mContext, mCallback).execute(Constantparams.url_api,
				Constantparams.method_getFlightList, paramMap);
	}

	// 航班明细
	public void getDetail(String airline, String date) {
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("airline", airline);
		paramMap.put("date", date);
		SignatureUtil.sign(Constantparams.url_api,
				Constantparams.method_getFlightDetail, paramMap);

		new HttpAsyncTask(mContext, mCallback).execute(Constantparams.url_api,
				Constantparams.method_getFlightDetail, paramMap);
	}

	// 航意险
	public void getInsure() {
		// The map stays empty, so the insurance request has no parameters of its own.
		HashMap<String, String> paramMap = new HashMap<String, String>();
		SignatureUtil.sign(Constantparams.url_api,
				Constantparams.method_getInsure, paramMap);

		new HttpAsyncTask(mContext, mCallback).execute(Constantparams.url_api,
				Constantparams.method_getInsure, paramMap);
	}

	// 购买航意险
	public void buyInsure() {

	}

	// 机票预订
	public void book(String departure_date, String departure_time,
			String board_point, String off_point, String carrier,
			String flight_no, String class_code, String passengers,
			String contact_name, String contact_phone, String is_shipping,
			String shipping_zip, String shipping_address,
			String shipping_name, String is_dom) {
		// The session id is read from shared preferences at call time, so a newly stored id
		// affects the next booking. All fifteen arguments are copied into the map unchanged, with
		// no check for null or format.
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));
		paramMap.put("departure_date", departure_date);
		paramMap.put("departure_time", departure_time);
		paramMap.put("board_point", board_point);
		paramMap.put("off_point", off_point);
		paramMap.put("carrier", carrier);
		paramMap.put("flight_no", flight_no);
		paramMap.put("class_code", class_code);
		paramMap.put("passengers", passengers);
		paramMap.put("contact_name", contact_name);
		paramMap.put("contact_phone", contact_phone);
		paramMap.put("is_shipping", is_shipping);
		paramMap.put("shipping_zip", shipping_zip);
		paramMap.put("shipping_address", shipping_address);
		paramMap.put("shipping_name", shipping_name);
		paramMap.put("is_dom", is_dom);

		SignatureUtil.sign(Constantparams.url_api,
				Constantparams.method_book, paramMap);

		new HttpAsyncTask(mContext, mCallback).execute(Constantparams.url_api,
				Constantparams.method_book, paramMap);
	}

	// 机票预订->获取运费
	public void getShippingFee() {
		// Like getInsure, this sends an empty parameter map.
		HashMap<String, String> paramMap = new HashMap<String, String>();
		SignatureUtil.sign(Constantparams.url_api,
				Constantparams.method_getShippingFee, paramMap);

		new HttpAsyncTask(mContext, mCallback).execute(Constantparams.url_api,
				Constantparams.method_getShippingFee, paramMap);
	}
}

/*
 * Builds request parameters for the app's movie-ticket features and hands each set to the request
 * methods inherited from Handle. These features cover login, cities, cinemas, films, showtimes,
 * seats, orders, coupons and wallet payment. Each public method fills a fresh HashMap from its
 * arguments, usually passes it through SignatureUtil.encode, and ends with one request call. There
 * are two call shapes: request(name, params), which takes a dotted method name or the login
 * constant, and request(url, tag, params, null), which takes a URL joined from the "URL_Movie"
 * shared-preference string, the endpoint name and ".do?". Ids such as waitNo, orderId and
 * sessionid are passed through exactly as the caller supplies them, with no checks here.
 */
package com.ih.impl.handle;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.ih.impl.base.CallBack;
import com.ih.impl.base.Handle;
import com.ih.impl.constants.Urls;
import com.sellatec.citywallet.util.LogUtil;
import com.sellatec.citywallet.util.SharedPreferencesUtil;
import com.ih.cbswallet.act.core.SignatureUtil;

import java.util.HashMap;

/**
 * Declares no fields of its own, so calls do not depend on each other here, and each method is a
 * single self-contained request.
 */
public class MovieHandle extends Handle{
	public MovieHandle(Context ctx, CallBack call) {
		// The context and callback go straight to Handle; the methods below read the inherited
		// mContext.
		super(ctx, call);
	}
	/**
	 * Joins seven fields with '^': brand, model, the literal Android, OS release, device id,
	 * subscriber id and the fixed 30. For example, a device on release 4.4 yields
	 * Brand^Model^Android^4.4^<device id>^<subscriber id>^30. It is static so it needs no handle
	 * instance, and auth is its only caller here.
	 */
	public static String getUA(Context context) {
	    StringBuilder ua = new StringBuilder();
	    // getDeviceId and getSubscriberId need the READ_PHONE_STATE permission, and without it the
	    // platform throws SecurityException before any request is made. StringBuilder writes a
	    // null id as the text "null".
	    TelephonyManager mTelManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
	    ua.append(Build.BRAND).append("^").append(Build.MODEL).append("^").append("Android").append("^")
	      .append(Build.VERSION.RELEASE).append("^").append(mTelManager.getDeviceId()).append("^")
	      .append(mTelManager.getSubscriberId()).append("^").append("30");
	    return ua.toString();
	}
	/** 登录认证 */
	public void auth(String username,String password){
		// Login runs getUA first, so a telephony failure stops the call here. The username and
		// password are added as given, uuid and captcha keys are always present with empty values,
		// and the whole map goes through encode before being sent under
		// Urls.API_MOVIE.METHOD_LOGIN.
		HashMap<String,String> params = new HashMap<String, String>();
		params.put("ua", getUA(mContext));
		params.put("username", username);
		params.put("password", password);
		params.put("uuid", "");
		params.put("captcha", "");
		SignatureUtil.encode(params);
		request(Urls.API_MOVIE.METHOD_LOGIN, params);
	}
	
	
	/** 电影 */
		/** 获取所有城市（分省分市） */
		public void getAllCity(){
			// Nothing is put in before encode, so the map holds only what encode itself adds, if
			// anything.
			HashMap<String,String> params = new HashMap<String, String>();
			SignatureUtil.encode(params);
			LogUtil.i("movie", "url = "+SharedPreferencesUtil.getString(mContext, "URL_Movie")+"getAllCity"+".do?");
			// The URL is plain concatenation, so a base of B gives BgetAllCity.do?, and the stored
			// URL_Movie value must already end with its path separator. The base is re-read from
			// preferences on every call, so a changed value applies to the next request.
			request(SharedPreferencesUtil.getString(mContext, "URL_Movie")+"getAllCity"+".do?", "getAllCity",params, null);
		}

		/** 根据城市名获取该城市信息 */
		public void getCityDetail(String cityName){
			HashMap<String,String> params = new HashMap<String, String>();
			params.put("cityName", cityName);
			SignatureUtil.encode(params);
			// This query string only feeds the log line. The request itself receives the map, and
			// because the values are read after encode ran, the log shows them as encode left
			// them.
			String url = "cityName="+params.get("cityName");
			LogUtil.i("movie", "url = "+SharedPreferencesUtil.getString(mContext, "URL_Movie")+"getCityDetail.do?"+url);
			request(SharedPreferencesUtil.getString(mContext, "URL_Movie")+"getCityDetail"+".do?", "getCityDetail", params, null);
		}
		/** 获取热门城市信息 */
		public void getHotCityList(){
			HashMap<String,String> params = new HashMap<String, String>();
			SignatureUtil.encode(params);
			// Same shape as getAllCity: an empty map, with only the endpoint name differing.
			LogUtil.i("train", "url = "+SharedPreferencesUtil.getString(mContext, "URL_Movie")+"getHotCityList"+".do?");
			request(SharedPreferencesUtil.getString(mContext, "URL_Movie")+"getHotCityList"+".do?", "getHotCityList", params, null);
		}
		/** 根据电影院id查找电影院详情 */
		public void getCinemaDetailById(String cinemaId){
			HashMap<String,String> params = new HashMap<String, String>();
			params.put("cinemaId", cinemaId);
			SignatureUtil.encode(params);
			// Sends the single cinemaId as given; the id is not checked for null or empty here.
			String url = "cinemaId="+params.get("cinemaId");
			LogUtil.i("movie", "url = "+SharedPreferencesUtil.getString(mContext, "URL_Movie")+"getCinemaDetailById"+".do?"+url);
			request(SharedPreferencesUtil.getString(mContext, "URL_Movie")+"getCinemaDetailById"+".do?", "getCinemaDetailById", params, null);
		}
		/** 获取指定城市及相关的影院信息 */
		public void getTicketCinemaByCityId(String cityId){
			HashMap<String,String> params = new HashMap<String, String>();
			// Sends only cityId, the same map getAllCinemaByCityId builds; the two differ only in
			// the endpoint name.
			params.put("cityId", cityId);
			SignatureUtil.encode(params);
			String url = "cityId="+params.get("cityId");
			LogUtil.i("movie", "url = "+SharedPreferencesUtil.getString(mContext, "URL_Movie")+"getTicketCinemaByCityId"+".do?"+url);
			request(SharedPreferencesUtil.getString(mContext, "URL_Movie")+"getTicketCinemaByCityId"+".do?", "getTicketCinemaByCityId", params, null);
		}
		/** 获取指定城市所有影院 */
		public void getAllCinemaByCityId(String cityId){
			HashMap<String,String> params = new HashMap<String, String>();
			// Same single-key map as getTicketCinemaByCityId, sent to the getAllCinemaByCityId
			// endpoint.
			params.put("cityId", cityId);
			SignatureUtil.encode(params);
			String url = "cityId="+params.get("cityId");
			LogUtil.i("movie", "url = "+SharedPreferencesUtil.getString(mContext, "URL_Movie")+"getAllCinemaByCityId"+".do?"+url);
			request(SharedPreferencesUtil.getString(mContext, "URL_Movie")+"getAllCinemaByCityId"+".do?", "getAllCinemaByCityId", params, null);
		}
		/** 根据电影id和影院id 获得排期 */
		public void getWaitingByFilmAndCinema(String filmId,String cinemaId){
			HashMap<String,String> params = new HashMap<String, String>();
			params.put("filmId", filmId);
			params.put("cinemaId", cinemaId);
			SignatureUtil.encode(params);
			// With filmId 12 and cinemaId 7, the logged query reads filmId=12&cinemaId=7; the map
			// carries the same two keys.
			String url = "filmId="+params.get("filmId")+"&cinemaId="+params.get("cinemaId");
			LogUtil.i("movie", "url = "+SharedPreferencesUtil.getString(mContext, "URL_Movie")+"getWaitingByFilmAndCinema"+".do?"+url);
			request(SharedPreferencesUtil.getString(mContext, "URL_Movie")+"getWaitingByFilmAndCinema"+".do?", "getWaitingByFilmAndCinema", params, null);
		}
		/** 根据影片id获取场次及相关的影院影厅信息 */
		public void getWaitingByFilmId(String filmId,String cityId){
			HashMap<String,String> params = new HashMap<String, String>();
			// Uses the same two keys, filmId and cityId, as getCinemaInfoList; only the endpoint
			// differs.
			params.put("filmId", filmId);
			params.put("cityId", cityId);
			SignatureUtil.encode(params);
			String url = "filmId="+params.get("filmId")+"&cityId="+params.get("cityId");
			LogUtil.i("movie", "url = "+SharedPreferencesUtil.getString(mContext, "URL_Movie")+"getWaitingByFilmId"+".do?"+url);
			request(SharedPreferencesUtil.getString(mContext, "URL_Movie")+"getWaitingByFilmId"+".do?", "getWaitingByFilmId", params, null);
		}
		/** 获取指定影片的影院信息 */
		public void getCinemaInfoList(String filmId,String cityId){
			HashMap<String,String> params = new HashMap<String, String>();
			// Same filmId and cityId map as getWaitingByFilmId, sent to getCinemaInfoList.
			params.put("filmId", filmId);
			params.put("cityId", cityId);
			SignatureUtil.encode(params);
			String url = "filmId="+params.get("filmId")+"&cityId="+params.get("cityId");
			LogUtil.i("movie", "url = "+SharedPreferencesUtil.getString(mContext, "URL_Movie")+"getCinemaInfoList"+".do?"+url);
			request(SharedPreferencesUtil.getString(mContext, "URL_Movie")+"getCinemaInfoList"+".do?", "getCinemaInfoList", params, null);
		}
		/**获取指定影院所有场次及影片信息 */
		public void getWaitingByCinemaId(String cinemaId,String cityId){
			HashMap<String,String> params = new HashMap<String, String>();
			// Sends cinemaId together with cityId.
			params.put("cinemaId", cinemaId);
			params.put("cityId", cityId);
			SignatureUtil.encode(params);
			String url = "cinemaId="+params.get("cinemaId")+"&cityId="+params.get("cityId");
			LogUtil.i("movie", "url = "+SharedPreferencesUtil.getString(mContext, "URL_Movie")+"getWaitingByCinemaId"+".do?"+url);
			request(SharedPreferencesUtil.getString(mContext, "URL_Movie")+"getWaitingByCinemaId"+".do?", "getWaitingByCinemaId", params, null);
		}
		/** 根据电影id获取电影的详情信息 */
		public void getFilmDetailById(String filmId){
			HashMap<String,String> params = new HashMap<String, String>();
			// Sends filmId alone.
			params.put("filmId", filmId);
			SignatureUtil.encode(params);
			String url = "filmId="+params.get("filmId");
			LogUtil.i("movie", "url = "+SharedPreferencesUtil.getString(mContext, "URL_Movie")+"getFilmDetailById"+".do?"+url);
			request(SharedPreferencesUtil.getString(mContext, "URL_Movie")+"getFilmDetailById"+".do?", "getFilmDetailById", params, null);
		}
		/** 获取即将上映影片列表信息 */
		public void getWillFilms(){
			HashMap<String,String> params = new HashMap<String, String>();
			// Empty map, like getHotFilms, with the endpoint name being the only difference.
			SignatureUtil.encode(params);
			LogUtil.i("movie", "url = "+SharedPreferencesUtil.getString(mContext, "URL_Movie")+"getWillFilms"+".do?");
			request(SharedPreferencesUtil.getString(mContext, "URL_Movie")+"getWillFilms"+".do?", "getWillFilms", params, null);
		}
		/** 查看热映影片 */
		public void getHotFilms(){
			HashMap<String,String> params = new HashMap<String, String>();
			// Empty map, sent to getHotFilms.
			SignatureUtil.encode(params);
			LogUtil.i("movie", "url = "+SharedPreferencesUtil.getString(mContext, "URL_Movie")+"getHotFilms"+".do?");
			request(SharedPreferencesUtil.getString(mContext, "URL_Movie")+"getHotFilms"+".do?", "getHotFilms", params, null);
		}
		/** 根据waitNo获取场次座位信息 */
		public void getSeatStateByWaitNo(String waitNo){
			HashMap<String,String> params = new HashMap<String, String>();
			// Sends waitNo, the same key lockSeat sends, so the caller passes the same showtime
			// value to both.
			params.put("waitNo", waitNo);
			SignatureUtil.encode(params);
			String url = "waitNo="+params.get("waitNo");
			LogUtil.i("movie", "url = "+SharedPreferencesUtil.getString(mContext, "URL_Movie")+"getSeatStateByWaitNo"+".do?"+url);
			request(SharedPreferencesUtil.getString(mContext, "URL_Movie")+"getSeatStateByWaitNo"+".do?", "getSeatStateByWaitNo", params, null);
		}
		/**锁座订票 */
		public void lockSeat(String seatNo,String waitNo,String handPhone,String price,String userId){
			// All five values are strings as given. Price is neither parsed nor range-checked, so
			// its format is whatever the caller supplies.
			HashMap<String,String> params = new HashMap<String, String>();
			params.put("seatNo", seatNo);
			params.put("waitNo", waitNo);
			params.put("handPhone", handPhone);
			params.put("price", price);
			params.put("userId", userId);
			SignatureUtil.encode(params);
			// The logged query includes handPhone and userId next to the seat and showtime.
			String url = "seatNo="+params.get("seatNo")+"&waitNo="+params.get("waitNo")+"&handPhone="+params.get("handPhone")+"&price="+params.get("price")+"&userId="+params.get("userId");
			LogUtil.i("train", "url = "+SharedPreferencesUtil.getString(mContext, "URL_Movie")+"lockSeat"+".do?"+url);
			request(SharedPreferencesUtil.getString(mContext, "URL_Movie")+"lockSeat"+".do?", "lockSeat", params, null);
		}
		/**获取订单列表 */
		public void getOrderList(String sessionid,String userId,String channel_code){
			// Goes to the same method name as getOrders but adds channel_code to the map.
			HashMap<String,String> params = new HashMap<String, String>();
			params.put("sessionid", sessionid);
			params.put("userId", userId);
			params.put("channel_code", channel_code);
			SignatureUtil.encode(params);
			request("ih.filmticket.query.getOrders", params);
		}
		/** 取票页获取二维码 */
		public void handoutQrcode(String orderId,String userId){
			// Sends orderId with userId.
			HashMap<String,String> params = new HashMap<String, String>();
			params.put("orderId", orderId);
			params.put("userId", userId);
			SignatureUtil.encode(params);
			String url = "orderId="+params.get("orderId")+"&userId="+params.get("userId");
			LogUtil.i("train", "url = "+SharedPreferencesUtil.getString(mContext, "URL_Movie")+"handoutQrcode"+".do?"+url);
			request(SharedPreferencesUtil.getString(mContext, "URL_Movie")+"handoutQrcode"+".do?", "handoutQrcode", params, null);
		}
		/** 电影退票 */
		public void returnTicket(String orderId,String userId,String reason){
			// The reason text is sent unchanged; no length or empty check happens here.
			HashMap<String,String> params = new HashMap<String, String>();
			params.put("orderId", orderId);
			params.put("userId", userId);
			params.put("reason", reason);
			SignatureUtil.encode(params);
			String url = "orderId="+params.get("orderId")+"&userId="+params.get("userId")+"&reason="+params.get("reason");
			LogUtil.i("train", "url = "+SharedPreferencesUtil.getString(mContext, "URL_Movie")+"returnTicket"+".do?"+url);
			request(SharedPreferencesUtil.getString(mContext, "URL_Movie")+"returnTicket"+".do?", "returnTicket", params, null);
		}
		/** 获取交易记录 */
		public void getOrders(String sessionid,String userId){
			// Sends sessionid and userId only.
			HashMap<String,String> params = new HashMap<String, String>();
			params.put("sessionid", sessionid);
			params.put("userId", userId);
			SignatureUtil.encode(params);
			String url = "sessionid="+params.get("sessionid")+"&userId="+params.get("userId");
			request("ih.filmticket.query.getOrders", params);
		}
		/** 获取用户礼券 */
		public void getCoupons(String sessionid,String userId,String channel_code){
			// Carries channel_code in addition to sessionid and userId.
			HashMap<String,String> params = new HashMap<String, String>();
			params.put("sessionid", sessionid);
			params.put("userId", userId);
			params.put("channel_code", channel_code);
			SignatureUtil.encode(params);
			String url = "sessionid="+params.get("sessionid")+"&userId="+params.get("userId");
			request("ih.filmticket.query.getCoupons", params);
		}
		/** 获取具体订单详情 */
		public void getOrderDetails(String sessionid,String orderId){
			// Pairs sessionid with a single orderId.
			HashMap<String,String> params = new HashMap<String, String>();
			params.put("sessionid", sessionid);
			params.put("orderId", orderId);
			SignatureUtil.encode(params);
			request("ih.filmticket.query.getOrderDetails", params);
			
		}
		/** 获取具体券列表 */
		public void getTickets(String sessionid,String userId,String channel_code){
			// Same three keys as getCoupons, sent under getTickets.
			HashMap<String,String> params = new HashMap<String, String>();
			params.put("sessionid", sessionid);
			params.put("userId", userId);
			params.put("channel_code", channel_code);
			SignatureUtil.encode(params);
			String url = "sessionid="+params.get("sessionid")+"&userId="+params.get("userId");
			request("ih.filmticket.query.getTickets", params);
		}
		/** 生成订单 */
		public void submitOrder(String sessionid,String userId,String seatNo,String waitNo,String telPhone,String channeal_code,String price,String payway){
			// Eight keys. The argument channeal_code is stored under channel_code, and payway
			// under payWay with a capital W. Parameter names can change freely, but the key
			// strings are what the request carries.
			HashMap<String,String> params = new HashMap<String, String>();
			params.put("sessionid", sessionid);
			params.put("userId", userId);
			params.put("seatNo", seatNo);
			params.put("waitNo", waitNo);
			params.put("telPhone", telPhone);
			params.put("channel_code", channeal_code);
			params.put("price", price);
			params.put("payWay", payway);
			request("ih.filmticket.pay.submitOrder", params);
			
		}
		/** 选择代金券（点券） */
		public void bookCoupon(String sessionid,String userId,String certId,String count,String telPhone,String channeal_code){
			// Count is a string, sent as given. As in submitOrder, the argument channeal_code maps
			// to the key channel_code.
			HashMap<String,String> params = new HashMap<String, String>();
			params.put("sessionid", sessionid);
			params.put("userId", userId);
			params.put("certId", certId);
			params.put("count", count);
			params.put("telPhone", telPhone);
			params.put("channel_code", channeal_code);
			request("ih.filmticket.pay.bookCoupon", params);
			
		}
		/** 取消订单 */
		public void canceOrder(String sessionid,String userId,String orderId){
			// Sends sessionid, userId and orderId to the pay.cancelOrder method name.
			HashMap<String,String> params = new HashMap<String, String>();
			params.put("sessionid", sessionid);
			params.put("userId", userId);
			params.put("orderId", orderId);
			SignatureUtil.encode(params);
			String url = "sessionid="+params.get("sessionid")+"&userId="+params.get("userId");
			request("ih.filmticket.pay.cancelOrder", params);
		}
		/**获取订单状态*/
		public void getOrderStatus(String sessionid,String orderId){
			// Pairs sessionid with orderId for the pay.getOrderStatus name.
			HashMap<String,String> params = new HashMap<String, String>();
			params.put("sessionid", sessionid);
			params.put("orderId", orderId);
			request("ih.filmticket.pay.getOrderStatus", params);
			
		}
		/** 获取可使用的点券（代金券）列表 */
		public void getCoinCertificateList(String cinemaId){
			// Unlike bookCoupon, this call goes through the URL_Movie endpoint form with only
			// cinemaId.
			HashMap<String,String> params = new HashMap<String, String>();
			params.put("cinemaId", cinemaId);
			SignatureUtil.encode(params);
			String url = "cinemaId="+params.get("cinemaId");
			LogUtil.i("train", "url = "+SharedPreferencesUtil.getString(mContext, "URL_Movie")+"getCoinCertificateList"+".do?"+url);
			request(SharedPreferencesUtil.getString(mContext, "URL_Movie")+"getCoinCertificateList"+".do?", "getCoinCertificateList", params, null);
		}
		// 余额支付
		public void balancepay(String sessionid,String password,String payment_sn){
			// Uses the ih.boss.smtpay names rather than filmticket. The wallet password goes into
			// the map as given, next to sessionid and payment_sn.
			HashMap<String,String> params = new HashMap<String, String>();
			params.put("sessionid", sessionid);
			params.put("password", password);
			params.put("payment_sn", payment_sn);
			SignatureUtil.encode(params);
			request("ih.boss.smtpay.balancepay", params);
		}
		/**
		 * Sends four values (sessionid, order_code, pay_channel, product_code), encoded, to
		 * ih.boss.smtpay.submit, the same namespace as balancepay.
		 */
		public void submit(String sessionid,String order_code,String pay_channel,String product_code){
			HashMap<String,String> params = new HashMap<String, String>();
			params.put("sessionid", sessionid);
			params.put("order_code", order_code);
			params.put("pay_channel", pay_channel);
			params.put("product_code", product_code);
			SignatureUtil.encode(params);
			request("ih.boss.smtpay.submit", params);
		}
}

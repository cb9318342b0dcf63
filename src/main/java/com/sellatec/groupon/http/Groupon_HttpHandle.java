/*
 * Builds and sends the groupon API requests: each public method fills a fresh parameter map, hands
 * it with a method name to SignatureUtil.sign, then posts it to API_URL through the shared
 * HttpUtils with the shared callback. The endpoint and channel code are read from shared
 * preferences once, in the constructor, and reused by every request, while session ids are read
 * anew on each call that sends one. Nothing is returned: replies and errors reach whichever
 * Groupon_RequestCallBack is held when send runs, so callers supply it through the constructor or
 * setRequestCallBack before issuing a request.
 */
package com.sellatec.groupon.http;

import android.content.Context;

import com.sellatec.citywallet.util.SharedPreferencesUtil;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.client.HttpRequest;
import com.sellatec.groupon.utils.SharedPreferencesUtils;
import com.ih.cbswallet.act.core.SignatureUtil;
import com.sellatec.citywallet.util.URLUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 发送HTTP请求
 */
public class Groupon_HttpHandle {
	/**
	 * Read from preferences in the constructor only, so a value stored later is not seen by this
	 * instance.
	 */
	private String API_URL = "";
	private String CHANNEL_ID = "";
	private String CHANNEL_CODE = "";
	private Context mContext;
	private HttpUtils mHttpUtils;
	private Groupon_RequestCallBack mCallBack;

	/**
	 * 构造函数
	 * 
	 * @param context
	 *            应用程序上下文环境
	 */
	public Groupon_HttpHandle(Context context, Groupon_RequestCallBack callBack) {
		this.mContext = context;
		this.mCallBack = callBack;
		this.API_URL = SharedPreferencesUtil.getString(context, "url_api");
		this.CHANNEL_ID = SharedPreferencesUtil.getString(context, "channel_id");
		// When APPCHANNEL_CODE_GROUP has never been stored, the default 1004 is used; the cast
		// throws ClassCastException if a non-String value was stored under that key.
		this.CHANNEL_CODE = (String) SharedPreferencesUtils.getParam(context,
				"APPCHANNEL_CODE_GROUP", "1004");
		// One HttpUtils serves every request sent by this handler.
		mHttpUtils = new HttpUtils();
	}

	/**
	 * 设置请求回调函数
	 */
	public void setRequestCallBack(Groupon_RequestCallBack callBack) {
		// Affects only requests sent after this call, because each send passes the callback held
		// at that moment.
		this.mCallBack = callBack;
	}

	/**
	 * 查询城市
	 */
	public void getCity() {
		// No request-specific parameters are added, so the map handed to sign starts empty.
		String method = "ih.groupon.store.getCity";
		Map<String, String> params = new HashMap<String, String>();
		// The method name is handed only to sign and nothing in this class puts it into the map,
		// so every request relies on this call; it runs after the last put so it sees the complete
		// parameter set.
		SignatureUtil.sign(mContext, API_URL, method, params);

		mHttpUtils
				.send(HttpRequest.HttpMethod.POST, API_URL,
						URLUtil.map2RequestParams(params), mCallBack);
	}

	/**
	 * 团购首页
	 * 
	 * @param lon
	 *            经度
	 * @param lat
	 *            维度
	 * @param city_code
	 *            城市代码
	 */
	public void getHomePage(String lon, String lat, String city_code) {
		String method = "ih.groupon.goods.getHomePage";
		Map<String, String> params = new HashMap<String, String>();
		// Channel code goes under the key channel_code here and in the goods list, store list,
		// order add, order list and activity list requests.
		params.put("channel_code", CHANNEL_CODE);
		params.put("longitude", lon);
		params.put("latitude", lat);
		params.put("city", city_code);
		SignatureUtil.sign(mContext, API_URL, method, params);

		mHttpUtils
				.send(HttpRequest.HttpMethod.POST, API_URL,
						URLUtil.map2RequestParams(params), mCallBack);
	}

	/**
	 * 团购商品列表
	 * 
	 * @param is_today
	 *            是否只显示当天商品
	 * @param cate_id
	 *            商品分类ID
	 * @param district
	 *            城区
	 * @param sort
	 *            正序或倒序
	 * @param page
	 *            分页
	 * @param num
	 *            每页数量
	 * 
	 */
	public void getGoodsList(String province, String city, String lon,
			String lat, String is_today, String cate_id, String district,
			String sort, String page, String num) {
		String method = "ih.groupon.goods.get";
		Map<String, String> params = new HashMap<String, String>();
		params.put("channel_code", CHANNEL_CODE);
		params.put("province", province);
		params.put("city", city);
		params.put("longitude", lon);
		params.put("latitude", lat);
		params.put("is_today", is_today);
		params.put("cate_id", cate_id);
		params.put("district", district);
		params.put("sort", sort);
		// page and num are sent as given; this request names the page size num, whereas the store,
		// coupon and activity lists use page_size.
		params.put("page", page);
		params.put("num", num);
		SignatureUtil.sign(mContext, API_URL, method, params);

		mHttpUtils
				.send(HttpRequest.HttpMethod.POST, API_URL,
						URLUtil.map2RequestParams(params), mCallBack);
	}

	/**
	 * 商品详情
	 * 
	 * @param goods_code
	 *            被查看商品ID
	 * @param brand_id
	 *            品牌ID
	 * @param latitude
	 *            维度
	 * @param longitude
	 *            经度
	 */
	public void getGoodsDetail(String goods_code, String brand_id,
			String latitude, String longitude) {
		String method = "ih.groupon.goods.details";
		Map<String, String> params = new HashMap<String, String>();
		// Sends no channel code; the item is named by goods_code and brand_id, with the
		// coordinates passed as given.
		params.put("goods_code", goods_code);
		params.put("brand_id", brand_id);
		params.put("latitude", latitude);
		params.put("longitude", longitude);
		SignatureUtil.sign(mContext, API_URL, method, params);

		mHttpUtils
				.send(HttpRequest.HttpMethod.POST, API_URL,
						URLUtil.map2RequestParams(params), mCallBack);
	}

	/**
	 * 商品查询
	 * 
	 * @param query_info
	 *            查询内容
	 */
	public void getGoodsQuery(String query_info) {
		String method = "ih.groupon.goods.query";
		Map<String, String> params = new HashMap<String, String>();
		// Channel code is sent under the key channelid here, not channel_code as in the list
		// requests.
		params.put("channelid", CHANNEL_CODE);
		params.put("query_info", query_info);
		SignatureUtil.sign(mContext, API_URL, method, params);

		mHttpUtils
				.send(HttpRequest.HttpMethod.POST, API_URL,
						URLUtil.map2RequestParams(params), mCallBack);
	}

	/**
	 * 商家列表
	 * 
	 * @param city
	 *            城市
	 * @param lon
	 *            经度
	 * @param lat
	 *            维度
	 * @param cate_id
	 *            分类ID
	 * @param district
	 *            地区/商圈
	 * @param sort
	 *            正序或倒序
	 * @param page
	 *            分页页码
	 * @param num
	 *            页面展示数量
	 */
	public void getStoreList(String city, String lon, String lat,
			String cate_id, String district, String sort, String page,
			String num) {
		String method = "ih.groupon.store.get";
		Map<String, String> params = new HashMap<String, String>();
		params.put("channel_code", CHANNEL_CODE);
		params.put("city", city);
		params.put("longitude", lon);
		params.put("latitude", lat);
		params.put("cate_id", cate_id);
		params.put("district", district);
		params.put("sort", sort);
		params.put("page", page);
		// The num argument is sent under the key page_size, not num as in getGoodsList.
		params.put("page_size", num);
		SignatureUtil.sign(mContext, API_URL, method, params);

		mHttpUtils
				.send(HttpRequest.HttpMethod.POST, API_URL,
						URLUtil.map2RequestParams(params), mCallBack);
	}

	/**
	 * 商家详情
	 * 
	 * @param store_id
	 *            商家ID
	 * @param brand_id
	 *            品牌ID
	 */
	public void getStoreDetail(String store_id, String brand_id) {
		String method = "ih.groupon.store.detail";
		Map<String, String> params = new HashMap<String, String>();
		// Like getGoodsDetail, this request sends no channel code.
		params.put("store_id", store_id);
		params.put("brand_id", brand_id);
		SignatureUtil.sign(mContext, API_URL, method, params);

		mHttpUtils
				.send(HttpRequest.HttpMethod.POST, API_URL,
						URLUtil.map2RequestParams(params), mCallBack);
	}

	/**
	 * 提交订单
	 * 
	 * @param goods_ids
	 *            团购商品id和数量
	 * @param phone
	 *            用户手机号
	 */
	public void submitOrder(String goods_ids, String phone) {
		String method = "ih.groupon.order.add";
		Map<String, String> params = new HashMap<String, String>();
		params.put("channel_code", CHANNEL_CODE);
		// The session id is read from preferences at call time, so a login that happened after
		// this handler was built is still picked up; the order detail, refund and coupon requests
		// read it the same way.
		params.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));
		params.put("phone", phone);
		// goods_ids travels as a single string carrying ids and quantities; its format is left
		// entirely to the caller.
		params.put("goods_ids", goods_ids);
		SignatureUtil.sign(mContext, API_URL, method, params);

		mHttpUtils
				.send(HttpRequest.HttpMethod.POST, API_URL,
						URLUtil.map2RequestParams(params), mCallBack);
	}

	/**
	 * 订单列表
	 * 
	 * @param order_type
	 *            订单类型
	 * @param last_id
	 *            最后一个ID
	 * @param limit
	 *            每页条数
	 */
	public void getOrderList(String order_type, String last_id, String limit) {
		String method = "ih.groupon.order.get";
		Map<String, String> params = new HashMap<String, String>();
		params.put("channel_code", CHANNEL_CODE);
		params.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));
		params.put("order_type", order_type);
		// Pages by last_id and limit rather than by a page number as the goods and store lists do.
		params.put("last_id", last_id);
		params.put("limit", limit);
		SignatureUtil.sign(mContext, API_URL, method, params);

		mHttpUtils
				.send(HttpRequest.HttpMethod.POST, API_URL,
						URLUtil.map2RequestParams(params), mCallBack);
	}

	/**
	 * 订单详情
	 * 
	 * @param order_sn
	 *            订单号
	 */
	public void getOrderDetail(String order_sn) {
		String method = "ih.groupon.order.detail";
		Map<String, String> params = new HashMap<String, String>();
		params.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));
		params.put("order_sn", order_sn);
		SignatureUtil.sign(mContext, API_URL, method, params);

		mHttpUtils
				.send(HttpRequest.HttpMethod.POST, API_URL,
						URLUtil.map2RequestParams(params), mCallBack);
	}

	/**
	 * 退款
	 * 
	 * @param order_id
	 *            拼团号
	 * @param child_order_id
	 *            子订单号
	 * @param refund_style
	 *            退款类型
	 * @param refund_reason
	 *            退款原因
	 */
	public void getOrderRefund(String order_id, String child_order_id,
			String refund_style, String refund_reason) {
		String method = "ih.groupon.order.refundEx";
		Map<String, String> params = new HashMap<String, String>();
		params.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));
		// Both the group order number and the sub-order number are sent as given; neither is
		// checked or combined here.
		params.put("order_id", order_id);
		params.put("child_order_id", child_order_id);
		params.put("refund_style", refund_style);
		params.put("refund_reason", refund_reason);
		SignatureUtil.sign(mContext, API_URL, method, params);

		mHttpUtils
				.send(HttpRequest.HttpMethod.POST, API_URL,
						URLUtil.map2RequestParams(params), mCallBack);
	}

	/**
	 * 获取优惠券列表
	 * 
	 * @param channelid
	 *            渠道Id
	 * @param page
	 *            页码
	 * @param page_size
	 *            每页条数
	 */
	public void getCouponList(String channelid, String page, String page_size) {
		String method = "ih.groupon.coupon.get";
		Map<String, String> params = new HashMap<String, String>();
		params.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));
		params.put("channelid", CHANNEL_CODE);
		params.put("page", page);
		params.put("page_size", page_size);
		SignatureUtil.sign(mContext, API_URL, method, params);

		mHttpUtils
				.send(HttpRequest.HttpMethod.POST, API_URL,
						URLUtil.map2RequestParams(params), mCallBack);
	}

	/**
	 * 获取活动列表
	 * 
	 * @param city
	 *            城市
	 * @param longitude
	 *            经度
	 * @param latitude
	 *            维度
	 * @param page
	 *            页码
	 * @param page_size
	 *            每页条数
	 */
	public void getActivityList(String city, String longitude,
			String latitude, String activity_id, String page, String page_size) {
		String method = "ih.groupon.activity.get";
		Map<String, String> params = new HashMap<String, String>();
		params.put("channel_code", CHANNEL_CODE);
		params.put("city", city);
		params.put("latitude", latitude);
		params.put("longitude", longitude);
		// Null or empty arguments go into the HashMap unchanged, as in every request in this
		// class.
		params.put("activity_id", activity_id);
		params.put("page", page);
		params.put("page_size", page_size);
		SignatureUtil.sign(mContext, API_URL, method, params);

		// send returns once the request is queued; the reply arrives later on the callback, so
		// callers must not expect data when this method returns.
		mHttpUtils
				.send(HttpRequest.HttpMethod.POST, API_URL,
						URLUtil.map2RequestParams(params), mCallBack);
	}

}

/*
 * Turns the text of HTTP responses into bean objects for the groupon screens. parseHttpJson splits
 * the outer response into data, return_code and return_message strings. The data string is then
 * passed to one of the section parsers, which fill beans field by field through getString and
 * reach nested arrays by handing the nested JSON text to the list parsers. Every method is static
 * and keeps no state, so calls may run in any order. Missing keys and unparseable text become
 * empty strings or empty lists, never null beans or lists, and parse errors are only logged.
 */
package com.sellatec.groupon.http;

import com.lidroid.xutils.util.LogUtils;
import com.sellatec.groupon.bean.Groupon_ActInfoBean;
import com.sellatec.groupon.bean.Groupon_CateInfoBean;
import com.sellatec.groupon.bean.Groupon_CityInfoBean;
import com.sellatec.groupon.bean.Groupon_CouponListBean;
import com.sellatec.groupon.bean.Groupon_GoodsDetailBean;
import com.sellatec.groupon.bean.Groupon_GoodsListBean;
import com.sellatec.groupon.bean.Groupon_HomePageBean;
import com.sellatec.groupon.bean.Groupon_HttpJsonBean;
import com.sellatec.groupon.bean.Groupon_OrderListBean;
import com.sellatec.groupon.bean.Groupon_PicInfoBean;
import com.sellatec.groupon.bean.Groupon_RecomInfoBean;
import com.sellatec.groupon.bean.Groupon_StoreListBean;
import com.sellatec.citywallet.util.StringUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds only static helpers; nothing is cached, so each call parses again the text it is given.
 */
public class Groupon_HttpParse {

	/**
	 * Returns the value stored under key, or an empty string if the key is
	 * missing or the json cannot be parsed.
	 * 
	 * @param json
	 * @param key
	 * @return
	 */
	public static String getString(String json, String key) {
		// Starts as the empty string, so a missing key and a parse failure both give "", and
		// callers cannot tell either apart from a value that really is empty.
		String str = "";
		try {
			// The whole text is parsed on every call, so a bean filled from twenty keys parses its
			// source twenty times. Only JSONException is caught here.
			JSONObject jsonObject = new JSONObject(json);
			if (jsonObject.has(key)) {
				// The list parsers depend on a nested array or object under the key coming back as
				// its JSON text, which they then parse again as a JSONArray or JSONObject.
				str = jsonObject.getString(key);
			}
		} catch (JSONException e) {
			// The failure is logged and swallowed. For example, getString("", "id") logs the parse
			// error and returns "".
			LogUtils.e(e.getMessage(), e.getCause());
		}
		return str;
	}

	/**
	 * Unwraps the outer response and leaves data as raw JSON text, so the caller can pick the
	 * parser that matches its request. Each of the three getString calls parses result again. If
	 * result is not a JSON object, all three fields are "" and three errors are logged.
	 */
	public static Groupon_HttpJsonBean parseHttpJson(String result) {
		Groupon_HttpJsonBean mHttpJsonBean = new Groupon_HttpJsonBean();
		mHttpJsonBean.setData(getString(result, "data"));
		mHttpJsonBean.setReturn_code(getString(result, "return_code"));
		mHttpJsonBean.setReturn_message(getString(result, "return_message"));
		return mHttpJsonBean;
	}

	/**
	 * Builds the home page from four sections of the same data text. city_info is read as a single
	 * object through parseCityInfoBean, while the other three sections are read as arrays. A
	 * missing section gives an empty list, or a city bean whose fields are all "".
	 */
	public static Groupon_HomePageBean parseHomePage(String data) {
		Groupon_HomePageBean mHomePageBean = new Groupon_HomePageBean();
		mHomePageBean.setmCateInfoBeans(parseCateInfoBeans(getString(data, "cate_info")));
		mHomePageBean.setmCityInfoBeans(parseCityInfoBean(getString(data, "city_info")));
		mHomePageBean.setmRecomInfoBeans(parseRecomInfoBeans(getString(data, "recom_info")));
		mHomePageBean.setmActInfoBeans(parseActInfoBeans(getString(data, "act_info")));
		return mHomePageBean;
	}

	/**
	 * Reads one activity object. It uses title_pic and goods_list, which parseActInfoBeans does
	 * not read. parseActInfoBeans in turn reads only activity_id and act_pic. The two therefore
	 * fill different parts of the same bean type.
	 */
	public static Groupon_ActInfoBean parseActInfoBean(String data) {
		Groupon_ActInfoBean mActInfoBean = new Groupon_ActInfoBean();
		mActInfoBean.setAct_title(getString(data, "act_title"));
		mActInfoBean.setActivity_id(getString(data, "activity_id"));
		mActInfoBean.setmActInfoPicBean(parsePicInfoBean(getString(data, "title_pic")));
		mActInfoBean.setmRecomInfoBeans(parseRecomInfoBeans(getString(data, "goods_list")));
		return mActInfoBean;
	}

	/**
	 * Reads an array of store entries. Each entry carries brand and store ids, a distance and its
	 * own goods_info array, and that array is parsed with the same parser as the home page
	 * recommendations.
	 */
	public static ArrayList<Groupon_GoodsListBean> parseGetGoodsList(String data) {
		ArrayList<Groupon_GoodsListBean> mGetGoodsListBeans = new ArrayList<Groupon_GoodsListBean>();
		try {
			// An empty or missing section arrives as "". The constructor throws on that, so the
			// catch logs it and an empty list is returned.
			JSONArray jsonArray = new JSONArray(data);
			for (int i = 0; i < jsonArray.length(); i++) {
				Groupon_GoodsListBean mGetGoodsListBean = new Groupon_GoodsListBean();
				// jsonArray.getString(i) turns element i back into text, which getString then
				// parses again, once for each field. An element that is not an object still yields
				// a bean, with every field "" and one logged error per field.
				mGetGoodsListBean.setBrand_id(getString(jsonArray.getString(i), "brand_id"));
				mGetGoodsListBean.setBrand_name(getString(jsonArray.getString(i), "brand_name"));
				mGetGoodsListBean.setDistance(getString(jsonArray.getString(i), "distance"));
				mGetGoodsListBean.setStore_id(getString(jsonArray.getString(i), "store_id"));
				mGetGoodsListBean.setmRecomInfoBeans(parseRecomInfoBeans(getString(jsonArray.getString(i), "goods_info")));
				mGetGoodsListBeans.add(mGetGoodsListBean);
			}
			return mGetGoodsListBeans;
		} catch (JSONException e) {
			LogUtils.e(e.getMessage(), e.getCause());
		}
		// Reached only after a JSONException. Beans added before the failing element stay in the
		// list, so a failure at index 2 returns the first two beans.
		return mGetGoodsListBeans;

	}

	/**
	 * Reads an array of orders. Each order has flat fields, a goods_pics array and a child_orders
	 * array, and each array goes to its own list parser. The fields read here match
	 * parseOrderListBean key for key, so a new key must be added to both methods.
	 */
	public static ArrayList<Groupon_OrderListBean> parseOrderListBeans(String data) {
		ArrayList<Groupon_OrderListBean> mOrderListBeans = new ArrayList<Groupon_OrderListBean>();
		try {
			JSONArray jsonArray = new JSONArray(data);
			for (int i = 0; i < jsonArray.length(); i++) {
				Groupon_OrderListBean mOrderListBean = new Groupon_OrderListBean();
				mOrderListBean.setBrand_name(getString(jsonArray.getString(i), "brand_name"));
				mOrderListBean.setCreated_at(getString(jsonArray.getString(i), "created_at"));
				mOrderListBean.setId(getString(jsonArray.getString(i), "id"));
				mOrderListBean.setOrder_sn(getString(jsonArray.getString(i), "order_sn"));
				mOrderListBean.setParent_order_sn(getString(jsonArray.getString(i), "parent_order_sn"));
				mOrderListBean.setStatus(getString(jsonArray.getString(i), "status"));
				// Only total_amount goes through StringUtils.fenToYuan. total_count and the other
				// fields are stored as the server sent them.
				mOrderListBean.setTotal_amount(StringUtils.fenToYuan(getString(jsonArray.getString(i), "total_amount")));
				mOrderListBean.setTotal_count(getString(jsonArray.getString(i), "total_count"));
				mOrderListBean.setAnytime_refund(getString(jsonArray.getString(i), "anytime_refund"));
				mOrderListBean.setExpire_refund(getString(jsonArray.getString(i), "expire_refund"));
				mOrderListBean.setExpire_time(getString(jsonArray.getString(i), "expire_time"));
				mOrderListBean.setDummyid(getString(jsonArray.getString(i), "dummyid"));
				mOrderListBean.setUserphone(getString(jsonArray.getString(i), "userphone"));
				mOrderListBean.setGoods_desc(getString(jsonArray.getString(i), "goods_desc"));
				// The two nested arrays are parsed independently. If one is missing or broken,
				// that list is empty while the flat fields of the order are kept.
				mOrderListBean.setmPicInfoBeans(parsePicInfoBeans(getString(jsonArray.getString(i), "goods_pics")));
				mOrderListBean.setmOrderListSubBeans(parseOrderListSubBeans(getString(jsonArray.getString(i),
						"child_orders")));
				mOrderListBeans.add(mOrderListBean);
			}
			return mOrderListBeans;
		} catch (JSONException e) {
			LogUtils.e(e.getMessage(), e.getCause());
		}
		return mOrderListBeans;
	}
	/**
	 * Reads a single order object with the same keys as each element of parseOrderListBeans. It
	 * returns a bean even when data is "", with every text field "" and both nested lists empty.
	 */
	public static Groupon_OrderListBean parseOrderListBean(String data) {
		Groupon_OrderListBean mOrderListBean = new Groupon_OrderListBean();
		mOrderListBean.setBrand_name(getString(data, "brand_name"));
		mOrderListBean.setCreated_at(getString(data, "created_at"));
		mOrderListBean.setId(getString(data, "id"));
		mOrderListBean.setOrder_sn(getString(data, "order_sn"));
		mOrderListBean.setParent_order_sn(getString(data, "parent_order_sn"));
		mOrderListBean.setStatus(getString(data, "status"));
		mOrderListBean.setTotal_amount(StringUtils.fenToYuan(getString(data, "total_amount")));
		mOrderListBean.setTotal_count(getString(data, "total_count"));
		mOrderListBean.setAnytime_refund(getString(data, "anytime_refund"));
		mOrderListBean.setExpire_refund(getString(data, "expire_refund"));
		mOrderListBean.setExpire_time(getString(data, "expire_time"));
		mOrderListBean.setDummyid(getString(data, "dummyid"));
		mOrderListBean.setUserphone(getString(data, "userphone"));
		mOrderListBean.setGoods_desc(getString(data, "goods_desc"));
		mOrderListBean.setmPicInfoBeans(parsePicInfoBeans(getString(data, "goods_pics")));
		mOrderListBean.setmOrderListSubBeans(parseOrderListSubBeans(getString(data,"child_orders")));
		return mOrderListBean;
	}

	/**
	 * Reads a flat array of coupon entries with no nested arrays. goods_amount and goods_price go
	 * through fenToYuan. goods_count and the order and status fields stay raw.
	 */
	public static ArrayList<Groupon_CouponListBean> parseCouponListBeans(String data) {
		ArrayList<Groupon_CouponListBean> mCouponListBeans = new ArrayList<Groupon_CouponListBean>();
		try {
			JSONArray jsonArray = new JSONArray(data);
			for (int i = 0; i < jsonArray.length(); i++) {
				Groupon_CouponListBean mCouponListBean = new Groupon_CouponListBean();
				mCouponListBean.setBrand_name(getString(jsonArray.getString(i), "brand_name"));
				mCouponListBean.setChild_id(getString(jsonArray.getString(i), "child_id"));
				mCouponListBean.setDummyid(getString(jsonArray.getString(i), "dummyid"));
				mCouponListBean.setExpire_time(getString(jsonArray.getString(i), "expire_time"));
				mCouponListBean.setGoods_amount(StringUtils.fenToYuan(getString(jsonArray.getString(i), "goods_amount")));
				mCouponListBean.setGoods_code(getString(jsonArray.getString(i), "goods_code"));
				mCouponListBean.setGoods_count(getString(jsonArray.getString(i), "goods_count"));
				mCouponListBean.setGoods_name(getString(jsonArray.getString(i), "goods_name"));
				mCouponListBean.setGoods_price(StringUtils.fenToYuan(getString(jsonArray.getString(i), "goods_price")));
				mCouponListBean.setOpen_time(getString(jsonArray.getString(i), "open_time"));
				mCouponListBean.setOrder_sn(getString(jsonArray.getString(i), "order_sn"));
				mCouponListBean.setOrder_sn_parent(getString(jsonArray.getString(i), "order_sn_parent"));
				mCouponListBean.setOrder_status(getString(jsonArray.getString(i), "order_status"));
				mCouponListBeans.add(mCouponListBean);
			}
			return mCouponListBeans;
		} catch (JSONException e) {
			LogUtils.e(e.getMessage(), e.getCause());
		}
		return mCouponListBeans;
	}

	/**
	 * Reads an array of stores. real_price is the only amount that goes through fenToYuan. Each
	 * store's store_pic array becomes its list of pictures.
	 */
	public static ArrayList<Groupon_StoreListBean> parseStoreListBeans(String data) {
		ArrayList<Groupon_StoreListBean> mStoreListBeans = new ArrayList<Groupon_StoreListBean>();
		try {
			JSONArray jsonArray = new JSONArray(data);
			for (int i = 0; i < jsonArray.length(); i++) {
				Groupon_StoreListBean mStoreListBean = new Groupon_StoreListBean();
				mStoreListBean.setBrand_id(getString(jsonArray.getString(i), "brand_id"));
				mStoreListBean.setBrand_name(getString(jsonArray.getString(i), "brand_name"));
				mStoreListBean.setDistance(getString(jsonArray.getString(i), "distance"));
				mStoreListBean.setReal_price(StringUtils.fenToYuan(getString(jsonArray.getString(i), "real_price")));
				mStoreListBean.setStore_id(getString(jsonArray.getString(i), "store_id"));
				mStoreListBean.setStore_name(getString(jsonArray.getString(i), "store_name"));
				mStoreListBean.setmPicInfoBeans(parsePicInfoBeans(getString(jsonArray.getString(i), "store_pic")));
				mStoreListBeans.add(mStoreListBean);
			}
			return mStoreListBeans;
		} catch (JSONException e) {
			LogUtils.e(e.getMessage(), e.getCause());
		}
		return mStoreListBeans;
	}

	/**
	 * Reads the child_orders array of an order. Each child has the same amount handling as a
	 * coupon: goods_amount and goods_price pass through fenToYuan and goods_count does not.
	 */
	public static ArrayList<Groupon_OrderListBean.Groupon_OrderListSubBean> parseOrderListSubBeans(String data) {
		ArrayList<Groupon_OrderListBean.Groupon_OrderListSubBean> mOrderLisSubBeans = new ArrayList<Groupon_OrderListBean.Groupon_OrderListSubBean>();
		try {
			JSONArray jsonArray = new JSONArray(data);
			for (int i = 0; i < jsonArray.length(); i++) {
				Groupon_OrderListBean.Groupon_OrderListSubBean mOrderLisSubBean = new Groupon_OrderListBean.Groupon_OrderListSubBean();
				mOrderLisSubBean.setChild_id(getString(jsonArray.getString(i), "child_id"));
				mOrderLisSubBean.setGoods_amount(StringUtils.fenToYuan(getString(jsonArray.getString(i), "goods_amount")));
				mOrderLisSubBean.setGoods_code(getString(jsonArray.getString(i), "goods_code"));
				mOrderLisSubBean.setGoods_count(getString(jsonArray.getString(i), "goods_count"));
				mOrderLisSubBean.setGoods_name(getString(jsonArray.getString(i), "goods_name"));
				mOrderLisSubBean.setGoods_price(StringUtils.fenToYuan(getString(jsonArray.getString(i), "goods_price")));
				mOrderLisSubBean.setOrder_sn(getString(jsonArray.getString(i), "order_sn"));
				mOrderLisSubBean.setOrder_sn_parent(getString(jsonArray.getString(i), "order_sn_parent"));
				mOrderLisSubBean.setOrder_status(getString(jsonArray.getString(i), "order_status"));
				mOrderLisSubBean.setDummyid(getString(jsonArray.getString(i), "dummyid"));
				mOrderLisSubBean.setExpire_time(getString(jsonArray.getString(i), "expire_time"));
				mOrderLisSubBeans.add(mOrderLisSubBean);
			}
			return mOrderLisSubBeans;
		} catch (JSONException e) {
			LogUtils.e(e.getMessage(), e.getCause());
		}
		return mOrderLisSubBeans;
	}

	/**
	 * Reads one goods detail object. Only market_price, real_price and supplyer_price go through
	 * fenToYuan. refund_fee, refund_rate and the counts are stored as received, so they keep the
	 * server's units.
	 */
	public static Groupon_GoodsDetailBean parseGetGoodsDetail(String data) {
		Groupon_GoodsDetailBean mGoodsDetailBean = new Groupon_GoodsDetailBean();
		mGoodsDetailBean.setAnytime_refund(getString(data, "anytime_refund"));
		mGoodsDetailBean.setBrand_id(getString(data, "brand_id"));
		mGoodsDetailBean.setBrand_name(getString(data, "brand_name"));
		mGoodsDetailBean.setExpire_refund(getString(data, "expire_refund"));
		mGoodsDetailBean.setExpire_time(getString(data, "expire_time"));
		mGoodsDetailBean.setGoods_code(getString(data, "goods_code"));
		mGoodsDetailBean.setGoods_detail(getString(data, "goods_detail"));
		mGoodsDetailBean.setIs_promotion(getString(data, "is_promotion"));
		mGoodsDetailBean.setMarket_price(StringUtils.fenToYuan(getString(data, "market_price")));
		mGoodsDetailBean.setMemo(getString(data, "memo"));
		mGoodsDetailBean.setOpen_time(getString(data, "open_time"));
		mGoodsDetailBean.setPerson_count_lower(getString(data, "person_count_lower"));
		mGoodsDetailBean.setPersonal_count_limit(getString(data, "personal_count_limit"));
		mGoodsDetailBean.setReal_price(StringUtils.fenToYuan(getString(data, "real_price")));
		mGoodsDetailBean.setRefund_fee(getString(data, "refund_fee"));
		mGoodsDetailBean.setRefund_rate(getString(data, "refund_rate"));
		mGoodsDetailBean.setReserved_soldcount(getString(data, "reserved_soldcount"));
		mGoodsDetailBean.setSale_count(getString(data, "sale_count"));
		mGoodsDetailBean.setStatus(getString(data, "status"));
		mGoodsDetailBean.setSupplyer_price(StringUtils.fenToYuan(getString(data, "supplyer_price")));
		mGoodsDetailBean.setTips(getString(data, "tips"));
		mGoodsDetailBean.setTitle(getString(data, "title"));
		mGoodsDetailBean.setTotal_count(getString(data, "total_count"));
		mGoodsDetailBean.setView_count(getString(data, "view_count"));
		// The picture, related goods and store sections are each parsed separately. A missing
		// section leaves only that list empty.
		mGoodsDetailBean.setmPicInfoBeans(parsePicInfoBeans(getString(data, "goods_pic")));
		mGoodsDetailBean.setmRelaInfoBeans(parseGetGoodsDetailRelaInfoBeans(getString(data, "rela_info")));
		mGoodsDetailBean.setmStoreInfoBeans(parseGetGoodsDetailStoreInfoBeans(getString(data, "store_info")));
		return mGoodsDetailBean;
	}

	/**
	 * Reads the category array. Each category carries a sub array of child categories and one
	 * cate_pic object. The object is read with parsePicInfoBean, so a category without a picture
	 * still gets a picture bean with empty fields.
	 */
	public static ArrayList<Groupon_CateInfoBean> parseCateInfoBeans(String data) {
		ArrayList<Groupon_CateInfoBean> mCateInfoBeans = new ArrayList<Groupon_CateInfoBean>();
		try {
			JSONArray jsonArray = new JSONArray(data);
			for (int i = 0; i < jsonArray.length(); i++) {
				Groupon_CateInfoBean mCateInfoBean = new Groupon_CateInfoBean();
				mCateInfoBean.setCate_id(getString(jsonArray.getString(i), "cate_id"));
				mCateInfoBean.setCate_name(getString(jsonArray.getString(i), "cate_name"));
				mCateInfoBean.setShow_in_nav(getString(jsonArray.getString(i), "show_in_nav"));
				// Nesting stops at one level. Child categories get only cate_id and cate_name, and
				// any sub array inside them is not read.
				mCateInfoBean.setmCateInfoSubBeans(parseCateInfoSubBeans(getString(jsonArray.getString(i), "sub")));
				mCateInfoBean.setmPicInfoBean(parsePicInfoBean(getString(jsonArray.getString(i), "cate_pic")));
				mCateInfoBeans.add(mCateInfoBean);
			}
			return mCateInfoBeans;
		} catch (JSONException e) {
			LogUtils.e(e.getMessage(), e.getCause());
		}
		return mCateInfoBeans;
	}

	public static ArrayList<Groupon_CateInfoBean.Groupon_CateInfoSubBean> parseCateInfoSubBeans(String data) {
		ArrayList<Groupon_CateInfoBean.Groupon_CateInfoSubBean> mCateInfoSubBeans = new ArrayList<Groupon_CateInfoBean.Groupon_CateInfoSubBean>();
		try {
			JSONArray jsonArray = new JSONArray(data);
			for (int i = 0; i < jsonArray.length(); i++) {
				Groupon_CateInfoBean.Groupon_CateInfoSubBean mCateInfoSubBean = new Groupon_CateInfoBean.Groupon_CateInfoSubBean();
				mCateInfoSubBean.setCate_id(getString(jsonArray.getString(i), "cate_id"));
				mCateInfoSubBean.setCate_name(getString(jsonArray.getString(i), "cate_name"));
				mCateInfoSubBeans.add(mCateInfoSubBean);
			}
			return mCateInfoSubBeans;
		} catch (JSONException e) {
			LogUtils.e(e.getMessage(), e.getCause());
		}
		return mCateInfoSubBeans;
	}

	/**
	 * Reads one city object with its district array. It is used for the home page, where city_info
	 * is a single object.
	 */
	public static Groupon_CityInfoBean parseCityInfoBean(String data) {
		Groupon_CityInfoBean mCityInfoBean = new Groupon_CityInfoBean();
		mCityInfoBean.setCity_id(getString(data, "city_id"));
		mCityInfoBean.setName(getString(data, "name"));
		mCityInfoBean.setProvince_id(getString(data, "province_id"));
		mCityInfoBean.setmDistrictInfoBeans(parseDistrictInfoBeans(getString(data, "district_info")));
		return mCityInfoBean;
	}

	/**
	 * Reads an array of cities with the same keys as parseCityInfoBean, so the two must change
	 * together.
	 */
	public static ArrayList<Groupon_CityInfoBean> parseCityInfoBeans(String data) {
		ArrayList<Groupon_CityInfoBean> mCityInfoBeans = new ArrayList<Groupon_CityInfoBean>();
		try {
			JSONArray jsonArray = new JSONArray(data);
			for (int i = 0; i < jsonArray.length(); i++) {
				Groupon_CityInfoBean mCityInfoBean = new Groupon_CityInfoBean();
				mCityInfoBean.setCity_id(getString(jsonArray.getString(i), "city_id"));
				mCityInfoBean.setName(getString(jsonArray.getString(i), "name"));
				mCityInfoBean.setProvince_id(getString(jsonArray.getString(i), "province_id"));
				mCityInfoBean.setmDistrictInfoBeans(parseDistrictInfoBeans(getString(jsonArray.getString(i),
						"district_info")));
				mCityInfoBeans.add(mCityInfoBean);
			}
			return mCityInfoBeans;
		} catch (JSONException e) {
			LogUtils.e(e.getMessage(), e.getCause());
		}
		return mCityInfoBeans;
	}

	/**
	 * Reads the district array of a city, keeping only district_id and name for each entry.
	 */
	public static ArrayList<Groupon_CityInfoBean.Groupon_DistrictInfoBean> parseDistrictInfoBeans(String data) {
		ArrayList<Groupon_CityInfoBean.Groupon_DistrictInfoBean> mDistrictInfoBeans = new ArrayList<Groupon_CityInfoBean.Groupon_DistrictInfoBean>();
		try {
			JSONArray jsonArray = new JSONArray(data);
			for (int i = 0; i < jsonArray.length(); i++) {
				Groupon_CityInfoBean.Groupon_DistrictInfoBean mDistrictInfoBean = new Groupon_CityInfoBean.Groupon_DistrictInfoBean();
				mDistrictInfoBean.setDistrict_id(getString(jsonArray.getString(i), "district_id"));
				mDistrictInfoBean.setName(getString(jsonArray.getString(i), "name"));
				mDistrictInfoBeans.add(mDistrictInfoBean);
			}
			return mDistrictInfoBeans;
		} catch (JSONException e) {
			LogUtils.e(e.getMessage(), e.getCause());
		}
		return mDistrictInfoBeans;
	}

	/**
	 * Shared by the home page recom_info, an activity's goods_list and each goods_info inside
	 * parseGetGoodsList. A key added here therefore shows up in all three places. market_price and
	 * real_price pass through fenToYuan, and sale_count stays raw.
	 */
	public static ArrayList<Groupon_RecomInfoBean> parseRecomInfoBeans(String data) {
		ArrayList<Groupon_RecomInfoBean> mRecomInfoBeans = new ArrayList<Groupon_RecomInfoBean>();
		try {
			JSONArray jsonArray = new JSONArray(data);
			for (int i = 0; i < jsonArray.length(); i++) {
				Groupon_RecomInfoBean mRecomInfoBean = new Groupon_RecomInfoBean();
				mRecomInfoBean.setBrand_id(getString(jsonArray.getString(i), "brand_id"));
				mRecomInfoBean.setBrand_id(getString(jsonArray.getString(i), "brand_id"));
				mRecomInfoBean.setBrand_name(getString(jsonArray.getString(i), "brand_name"));
				mRecomInfoBean.setDistance(getString(jsonArray.getString(i), "distance"));
				mRecomInfoBean.setGoods_code(getString(jsonArray.getString(i), "goods_code"));
				mRecomInfoBean.setMarket_price(StringUtils.fenToYuan(getString(jsonArray.getString(i), "market_price")));
				mRecomInfoBean.setMemo(getString(jsonArray.getString(i), "memo"));
				mRecomInfoBean.setReal_price(StringUtils.fenToYuan(getString(jsonArray.getString(i), "real_price")));
				mRecomInfoBean.setSale_count(getString(jsonArray.getString(i), "sale_count"));
				mRecomInfoBean.setStore_id(getString(jsonArray.getString(i), "store_id"));
				mRecomInfoBean.setTitle(getString(jsonArray.getString(i), "title"));
				// Each goods entry carries its own goods_pic array, so every goods entry in the
				// list causes one more pass through parsePicInfoBeans.
				mRecomInfoBean.setmPicInfoBeans(parsePicInfoBeans(getString(jsonArray.getString(i), "goods_pic")));
				mRecomInfoBeans.add(mRecomInfoBean);
			}
			return mRecomInfoBeans;
		} catch (JSONException e) {
			LogUtils.e(e.getMessage(), e.getCause());
		}
		return mRecomInfoBeans;
	}

	/**
	 * Reads an array of picture objects. For example, [{"pic_name":"a","pic_path":"b"}] gives one
	 * bean with name "a" and path "b". An entry without pic_path gets "" for that field.
	 */
	public static ArrayList<Groupon_PicInfoBean> parsePicInfoBeans(String data) {
		ArrayList<Groupon_PicInfoBean> mPicInfoBeans = new ArrayList<Groupon_PicInfoBean>();
		try {
			JSONArray jsonArray = new JSONArray(data);
			for (int i = 0; i < jsonArray.length(); i++) {
				Groupon_PicInfoBean mPicInfoBean = new Groupon_PicInfoBean();
				mPicInfoBean.setPic_name(getString(jsonArray.getString(i), "pic_name"));
				mPicInfoBean.setPic_path(getString(jsonArray.getString(i), "pic_path"));
				mPicInfoBeans.add(mPicInfoBean);
			}
			return mPicInfoBeans;
		} catch (JSONException e) {
			LogUtils.e(e.getMessage(), e.getCause());
		}
		return mPicInfoBeans;
	}

	/**
	 * Reads the activity array of the home page. Each entry gets only an id and its act_pic
	 * object. The title and goods list stay unset here and are filled only by parseActInfoBean.
	 */
	public static ArrayList<Groupon_ActInfoBean> parseActInfoBeans(String data) {
		ArrayList<Groupon_ActInfoBean> mActInfoBeans = new ArrayList<Groupon_ActInfoBean>();
		try {
			JSONArray jsonArray = new JSONArray(data);
			for (int i = 0; i < jsonArray.length(); i++) {
				Groupon_ActInfoBean mActInfoBean = new Groupon_ActInfoBean();
				mActInfoBean.setActivity_id(getString(jsonArray.getString(i), "activity_id"));
				mActInfoBean.setmActInfoPicBean(parsePicInfoBean(getString(jsonArray.getString(i), "act_pic")));
				mActInfoBeans.add(mActInfoBean);
			}
			return mActInfoBeans;
		} catch (JSONException e) {
			LogUtils.e(e.getMessage(), e.getCause());
		}
		return mActInfoBeans;
	}

	/**
	 * Reads the rela_info array of a goods detail. Each entry holds the price, title and pictures
	 * of a related goods item, and both prices pass through fenToYuan.
	 */
	public static ArrayList<Groupon_GoodsDetailBean.Groupon_GetGoodsDetailRelaInfoBean> parseGetGoodsDetailRelaInfoBeans(String data) {
		ArrayList<Groupon_GoodsDetailBean.Groupon_GetGoodsDetailRelaInfoBean> mRelaInfoBeans = new ArrayList<Groupon_GoodsDetailBean.Groupon_GetGoodsDetailRelaInfoBean>();
		try {
			JSONArray jsonArray = new JSONArray(data);
			for (int i = 0; i < jsonArray.length(); i++) {
				Groupon_GoodsDetailBean.Groupon_GetGoodsDetailRelaInfoBean mRelaInfoBean = new Groupon_GoodsDetailBean.Groupon_GetGoodsDetailRelaInfoBean();
				mRelaInfoBean.setBrand_id(getString(jsonArray.getString(i), "brand_id"));
				mRelaInfoBean.setDistance(getString(jsonArray.getString(i), "distance"));
				mRelaInfoBean.setGoods_code(getString(jsonArray.getString(i), "goods_code"));
				mRelaInfoBean.setMarket_price(StringUtils.fenToYuan(getString(jsonArray.getString(i), "market_price")));
				mRelaInfoBean.setReal_price(StringUtils.fenToYuan(getString(jsonArray.getString(i), "real_price")));
				mRelaInfoBean.setTitle(getString(jsonArray.getString(i), "title"));
				mRelaInfoBean.setmPicInfoBeans(parsePicInfoBeans(getString(jsonArray.getString(i), "goods_pic")));
				mRelaInfoBeans.add(mRelaInfoBean);
			}
			return mRelaInfoBeans;
		} catch (JSONException e) {
			LogUtils.e(e.getMessage(), e.getCause());
		}
		return mRelaInfoBeans;
	}

	/**
	 * Reads the store_info array of a goods detail. latitude and longitude stay strings, so any
	 * numeric use must parse them and handle "" for a store without coordinates.
	 */
	public static ArrayList<Groupon_GoodsDetailBean.Groupon_GetGoodsDetailStoreInfoBean> parseGetGoodsDetailStoreInfoBeans(String data) {
		ArrayList<Groupon_GoodsDetailBean.Groupon_GetGoodsDetailStoreInfoBean> mStoreInfoBeans = new ArrayList<Groupon_GoodsDetailBean.Groupon_GetGoodsDetailStoreInfoBean>();
		try {
			JSONArray jsonArray = new JSONArray(data);
			for (int i = 0; i < jsonArray.length(); i++) {
				Groupon_GoodsDetailBean.Groupon_GetGoodsDetailStoreInfoBean mStoreInfoBean = new Groupon_GoodsDetailBean.Groupon_GetGoodsDetailStoreInfoBean();
				mStoreInfoBean.setAddress(getString(jsonArray.getString(i), "address"));
				mStoreInfoBean.setDistance(getString(jsonArray.getString(i), "distance"));
				mStoreInfoBean.setIswifi(getString(jsonArray.getString(i), "iswifi"));
				mStoreInfoBean.setParking(getString(jsonArray.getString(i), "parking"));
				mStoreInfoBean.setSpecial(getString(jsonArray.getString(i), "special"));
				mStoreInfoBean.setStore_code(getString(jsonArray.getString(i), "store_code"));
				mStoreInfoBean.setStore_desc(getString(jsonArray.getString(i), "store_desc"));
				mStoreInfoBean.setStore_id(getString(jsonArray.getString(i), "store_id"));
				mStoreInfoBean.setStore_name(getString(jsonArray.getString(i), "store_name"));
				mStoreInfoBean.setStyle(getString(jsonArray.getString(i), "style"));
				mStoreInfoBean.setTel(getString(jsonArray.getString(i), "tel"));
				mStoreInfoBean.setLatitude(getString(jsonArray.getString(i), "latitude"));
				mStoreInfoBean.setLongitude(getString(jsonArray.getString(i), "longitude"));
				mStoreInfoBean.setmPicInfoBeans(parsePicInfoBeans(getString(jsonArray.getString(i), "store_pic")));
				mStoreInfoBeans.add(mStoreInfoBean);
			}
			return mStoreInfoBeans;
		} catch (JSONException e) {
			LogUtils.e(e.getMessage(), e.getCause());
		}
		return mStoreInfoBeans;
	}

	/**
	 * Reads one picture object for categories and activities. It returns a new bean even for "" or
	 * non-object input, with both fields "", so callers receive no null.
	 */
	public static Groupon_PicInfoBean parsePicInfoBean(String data) {
		Groupon_PicInfoBean mActInfoPicBean = new Groupon_PicInfoBean();
		mActInfoPicBean.setPic_name(getString(data, "pic_name"));
		mActInfoPicBean.setPic_path(getString(data, "pic_path"));
		return mActInfoPicBean;
	}
}

/*
 * Turns server response text into plain values and beans, reading a top-level object that may
 * carry return_code, return_message and a data payload. The single-key readers give back the value
 * as text, or "" when the text will not parse or the key is absent, so those two cases look the
 * same to a caller. The list and bean parsers read data, build one bean per element and copy only
 * keys that are present and not JSON null, leaving other bean fields unset. They return null when
 * data is missing, JSON null or the wrong shape, and an empty list for an empty array.
 */
package com.ih.plane.util;

import com.sellatec.citywallet.util.LogUtil;

import com.sellatec.citywallet.plane.bean.AT_ClassBean;
import com.ih.plane.bean.AT_FlightBean;
import com.ih.plane.bean.CityBean;
import com.sellatec.citywallet.bean.JsonMessage;
import com.sellatec.citywallet.plane.bean.ProvinceListOrCityBean;
import com.ih.plane.bean.RefuseBean;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class JsonUtil {

	/** 成功的状态码 */
	public static final int SUCCESS_RETURN_CODE = 0;
	/**
	 * Set to the lowest int value, so it sits far from SUCCESS_RETURN_CODE and any small status
	 * code.
	 */
	public static final int FAILURE_INT = Integer.MIN_VALUE;

	/** mall的类型 */
	public static String mallType = "1";

	/** 无法与服务器通讯 */
	public static final String FAILURE_STRING = "无法与服务器通讯,请连接到移动数据网络或者wifi";

	/**
	 * 解析用json表示的错误信息
	 * 
	 * @param json
	 * @return
	 */
	public static JsonMessage logJson(String json) {
		// Returned as constructed when json is null or only whitespace.
		JsonMessage jsonMessage = new JsonMessage();
		if (null != json && !"".equals(json.trim())) {
			try {
				// The text is parsed twice, the first time only to log its normalized form; a
				// parse error here skips the second parse and goes straight to the catch.
				LogUtil.d("json", "Json---->" + new JSONObject(json));
				JSONObject jsonObject = new JSONObject(json);
				if (jsonObject.has("return_code")) {
					// return_code is read as an int and turned into text, so 0 becomes "0"; a code
					// that is not numeric throws and lands in the catch.
					jsonMessage.setCode(jsonObject.getInt("return_code") + "");
				}
				// Both branches copy return_message the same way, so the message is set whatever
				// the code is.
				if (jsonMessage.getCode().equals("0")) {
					if (jsonObject.has("return_message")) {
						jsonMessage.setMessage(jsonObject.getString("return_message") + "");
					}
				} else {
					if (jsonObject.has("return_message")) {
						jsonMessage.setMessage(jsonObject.getString("return_message") + "");
					}
				}
			} catch (JSONException e) {
				LogUtil.d("json", "Json->" + json);
				// Text that is not a JSON object becomes the message unchanged, so the raw reply
				// still reaches the caller.
				jsonMessage.setMessage(json);
			}
		}
		return jsonMessage;
	}

	/**
	 * 获得服务器返回的Json字符串的return_message
	 * 
	 * @param jsonStr
	 * @return 返回服务器返回的Json字符串的错误信息
	 */
	public static String getJSONMessage(String jsonStr) {
		// Any parse failure or a missing key yields "", the same result as an empty message.
		String return_message_key = "return_message";
		try {
			JSONObject jsonObject = new JSONObject(jsonStr);
			if (jsonObject.has(return_message_key)) {
				return jsonObject.getString(return_message_key);
			}
		} catch (JSONException e) {
		}
		return "";
	}

	/**
	 * Generalizes the readers below to any top-level key, with the same "" result for bad text or
	 * an absent key.
	 */
	public static String getString(String jsonStr, String keyStr) {
		try {
			JSONObject jsonObject = new JSONObject(jsonStr);
			if (jsonObject.has(keyStr)) {
				return jsonObject.getString(keyStr);
			}
		} catch (JSONException e) {
		}
		return "";
	}

	/**
	 * 获得服务器返回的Json字符串的return_code
	 * 
	 * @param jsonStr
	 * @return 返回服务器返回的Json字符串的错误信息代码
	 */
	public static String getJSONCode(String jsonStr) {
		String return_code_key = "return_code";
		try {
			JSONObject jsonObject = new JSONObject(jsonStr);
			if (jsonObject.has(return_code_key)) {
				// Read with getString, so the code comes back as text rather than the int that
				// logJson reads.
				return jsonObject.getString(return_code_key);
			}
		} catch (JSONException e) {
		}
		return "";
	}

	/**
	 * 获取Json的data内容
	 * 
	 * @param jsonStr
	 * @return
	 */
	public static String getJSONData(String jsonStr) {
		String data_key = "data";
		try {
			JSONObject jsonObject = new JSONObject(jsonStr);
			if (jsonObject.has(data_key)) {
				// The payload is handed back as text, and the list and bean parsers below read
				// data themselves from the full response.
				return jsonObject.getString(data_key);
			}
		} catch (JSONException e) {
		}
		return "";
	}

	/**
	 * 解析Province List
	 * 
	 * @param jsonStr
	 * @return
	 */
	public static ArrayList<ProvinceListOrCityBean> getProvinceListJson(String jsonStr) {
		// Parse errors, and a data value that is not an array, both end in the catch, so the
		// caller gets null rather than a partial list.
		try {
			String data_key = "data";
			JSONObject obj = new JSONObject(jsonStr);
			// isNull is true for a missing key as well as for JSON null, so both cases skip to
			// returning null.
			if (!obj.isNull(data_key)) {
				ArrayList<ProvinceListOrCityBean> list = new ArrayList<ProvinceListOrCityBean>();
				JSONArray data = obj.getJSONArray(data_key);
				// Each element must be an object; every field is optional. For example,
				// [{"province_id":"1"}] yields one bean with only the province id set.
				for (int i = 0; i < data.length(); i++) {
					ProvinceListOrCityBean mInfoBean = new ProvinceListOrCityBean();
					if (!data.getJSONObject(i).isNull("province_id")) {
						mInfoBean.setProvince_id(data.getJSONObject(i).getString("province_id"));
					}
					if (!data.getJSONObject(i).isNull("province_name")) {
						mInfoBean.setProvince_name(data.getJSONObject(i).getString("province_name"));
					}
					list.add(mInfoBean);
				}
				return list;
			}

		} catch (JSONException e) {
		}
		return null;
	}

	/**
	 * 解析CityList
	 * 
	 * @param jsonStr
	 * @return
	 */
	public static ArrayList<ProvinceListOrCityBean> getCityListJson(String jsonStr) {
		// Follows the province list pattern, and also keeps each city's province_id.
		try {
			String data_key = "data";
			JSONObject obj = new JSONObject(jsonStr);
			if (!obj.isNull(data_key)) {
				ArrayList<ProvinceListOrCityBean> list = new ArrayList<ProvinceListOrCityBean>();
				JSONArray data = obj.getJSONArray(data_key);
				for (int i = 0; i < data.length(); i++) {
					ProvinceListOrCityBean mInfoBean = new ProvinceListOrCityBean();
					if (!data.getJSONObject(i).isNull("city_id")) {
						mInfoBean.setCity_id(data.getJSONObject(i).getString("city_id"));
					}
					if (!data.getJSONObject(i).isNull("city_name")) {
						mInfoBean.setCity_name(data.getJSONObject(i).getString("city_name"));
					}
					if (!data.getJSONObject(i).isNull("province_id")) {
						mInfoBean.setProvince_id(data.getJSONObject(i).getString("province_id"));
					}
					list.add(mInfoBean);
				}
				return list;
			}

		} catch (JSONException e) {
		}
		return null;
	}

	/**
	 * 解析DistrictList
	 * 
	 * @param jsonStr
	 * @return
	 */
	public static ArrayList<ProvinceListOrCityBean> getdistrictListJson(String jsonStr) {
		// District beans get only an id and a name, with no province_id.
		try {
			String data_key = "data";
			JSONObject obj = new JSONObject(jsonStr);
			if (!obj.isNull(data_key)) {
				ArrayList<ProvinceListOrCityBean> list = new ArrayList<ProvinceListOrCityBean>();
				JSONArray data = obj.getJSONArray(data_key);
				for (int i = 0; i < data.length(); i++) {
					ProvinceListOrCityBean mInfoBean = new ProvinceListOrCityBean();
					if (!data.getJSONObject(i).isNull("district_id")) {
						mInfoBean.setDistrict_id(data.getJSONObject(i).getString("district_id"));
					}
					if (!data.getJSONObject(i).isNull("district_name")) {
						mInfoBean.setDistrict_name(data.getJSONObject(i).getString("district_name"));
					}
					list.add(mInfoBean);
				}
				return list;
			}

		} catch (JSONException e) {
		}
		return null;
	}

	/**
	 * 解析CityList
	 * 
	 * @param jsonStr
	 * @return
	 */
	public static ArrayList<CityBean> getCityLists(String jsonStr) {
		// Fills CityBean instead of ProvinceListOrCityBean; each of the four keys is copied only
		// when present and not null.
		try {
			String data_key = "data";
			JSONObject obj = new JSONObject(jsonStr);
			if (!obj.isNull(data_key)) {
				ArrayList<CityBean> list = new ArrayList<CityBean>();
				JSONArray data = obj.getJSONArray(data_key);
				for (int i = 0; i < data.length(); i++) {
					CityBean mInfoBean = new CityBean();
					if (!data.getJSONObject(i).isNull("city_name")) {
						mInfoBean.setcity_name(data.getJSONObject(i).getString("city_name"));
					}
					if (!data.getJSONObject(i).isNull("pinyin")) {
						mInfoBean.setpinyin(data.getJSONObject(i).getString("pinyin"));
					}
					if (!data.getJSONObject(i).isNull("id")) {
						mInfoBean.setid(data.getJSONObject(i).getString("id"));
					}
					if (!data.getJSONObject(i).isNull("abbreviation")) {
						mInfoBean.setabbreviation(data.getJSONObject(i).getString("abbreviation"));
					}
					list.add(mInfoBean);
				}
				return list;
			}
		} catch (JSONException e) {
		}
		return null;
	}

	/**
	 * 解析RefuseBean
	 * 
	 * @param jsonStr
	 * @return
	 */
	public static RefuseBean getRefuseBean(String jsonStr) {
		// Here data must be an object, not an array; any other value throws and the method returns
		// null. A data of {} gives a bean with all four fields unset.
		String data_key = "data";
		try {
			JSONObject obj = new JSONObject(jsonStr);
			if (!obj.isNull(data_key)) {
				JSONObject data = obj.getJSONObject(data_key);
				RefuseBean bean = new RefuseBean();
				if (!data.isNull("refund")) {
					bean.setrefund(data.getString("refund"));
				}
				if (!data.isNull("change")) {
					bean.setchange(data.getString("change"));
				}
				if (!data.isNull("upgrades")) {
					bean.setupgrades(data.getString("upgrades"));
				}
				if (!data.isNull("transfer")) {
					bean.settransfer(data.getString("transfer"));
				}
				return bean;
			}
		} catch (JSONException e) {
		}
		return null;
	}

	/**
	 * 解析AT_Flight
	 * 
	 * @param jsonStr
	 * @return
	 */
	public static ArrayList<AT_FlightBean> getFlightLists(String jsonStr) {
		// Flight and class fields are checked with has rather than isNull, so a key that is
		// present with a JSON null value is still read.
		try {
			String data_key = "data";
			JSONObject obj = new JSONObject(jsonStr);
			if (!obj.isNull(data_key)) {
				JSONArray jsonArray = obj.getJSONArray(data_key);
				ArrayList<AT_FlightBean> list = new ArrayList<AT_FlightBean>();
				for (int i = 0; i < jsonArray.length(); i++) {
					JSONObject info_obj = jsonArray.getJSONObject(i);
					AT_FlightBean mFlightBean = new AT_FlightBean();
					if (info_obj.has("logo")) {
						mFlightBean.setLogo(info_obj.getString("logo"));
					}
					if (info_obj.has("guid")) {
						mFlightBean.setguid(info_obj.getString("guid"));
					}
					if (info_obj.has("company")) {
						mFlightBean.setCompany(info_obj.getString("company"));
					}
					if (info_obj.has("carrier")) {
						mFlightBean.setCarrier(info_obj.getString("carrier"));
					}
					if (info_obj.has("flight_no")) {
						mFlightBean.setFlight_no(info_obj.getString("flight_no"));
					}
					if (info_obj.has("depart")) {
						mFlightBean.setDepart(info_obj.getString("depart"));
					}
					if (info_obj.has("depart_at")) {
						mFlightBean.setDepart_at(info_obj.getString("depart_at"));
					}
					if (info_obj.has("arrive")) {
						mFlightBean.setArrive(info_obj.getString("arrive"));
					}
					if (info_obj.has("arrive_at")) {
						mFlightBean.setArrive_at(info_obj.getString("arrive_at"));
					}
					if (info_obj.has("depart_time")) {
						// Keeps only the part after the first space, e.g. "2014-05-01 08:30" gives
						// "08:30". A value without a space is kept whole.
						mFlightBean.setDepart_time(timePart(info_obj.getString("depart_time")));
					}
					if (info_obj.has("arrive_time")) {
						mFlightBean.setArrive_time(timePart(info_obj.getString("arrive_time")));
					}
					if (info_obj.has("plane_model")) {
						mFlightBean.setPlane_model(info_obj.getString("plane_model"));
					}
					if (info_obj.has("lowest_fare")) {
						mFlightBean.setLowest_fare(info_obj.getString("lowest_fare"));
					}
					if (info_obj.has("discount")) {
						mFlightBean.setDiscount(info_obj.getString("discount"));
					}
					if (info_obj.has("taxes")) {
						mFlightBean.setTaxes(info_obj.getString("taxes"));
					}
					if (info_obj.has("fees")) {
						mFlightBean.setFees(info_obj.getString("fees"));
					}
					ArrayList<AT_ClassBean> at_classList = new ArrayList<AT_ClassBean>();
					// Unlike the other keys, "class" is required: a flight without it throws, and
					// the whole call returns null after logging, instead of skipping just that
					// flight.
					JSONArray mJsonArray = jsonArray.getJSONObject(i).getJSONArray("class");
					for (int j = 0; j < mJsonArray.length(); j++) {
						JSONObject info_subobj = mJsonArray.getJSONObject(j);
						AT_ClassBean classBean = new AT_ClassBean();
						if (info_subobj.has("fare")) {
							classBean.setFare(info_subobj.getString("fare"));
						}
						if (info_subobj.has("code")) {
							classBean.setCode(info_subobj.getString("code"));
						}
						if (info_subobj.has("name")) {
							classBean.setName(info_subobj.getString("name"));
						}
						if (info_subobj.has("trid")) {
							classBean.setTrid(info_subobj.getString("trid"));
						}
						if (info_subobj.has("trade_id")) {
							classBean.setTrade_id(info_subobj.getString("trade_id"));
						}
						if (info_subobj.has("seat")) {
							classBean.setSeat(info_subobj.getString("seat"));
						}
						if (info_subobj.has("rate")) {
							classBean.setRate(info_subobj.getString("rate"));
						}
						at_classList.add(classBean);
					}
					// The class list is attached even when the "class" array is empty.
					mFlightBean.setAt_classList(at_classList);
					list.add(mFlightBean);
				}
				return list;
			}
		} catch (JSONException e) {
			// Only this parser logs its failure; the others fail silently.
			LogUtil.e("json", "json error", e);
		}

		// Also reached when data is missing or JSON null, without any logging.
		return null;
	}

	/**
	 * Splits on single spaces and takes the second piece, so "a b c" gives "b" and "a  b" (two
	 * spaces) gives ""; a value with no space, including "", comes back unchanged.
	 */
	private static String timePart(String value) {
		String[] parts = value.split(" ");
		return parts.length > 1 ? parts[1] : value;
	}

}

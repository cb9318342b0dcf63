/*
 * Parses server JSON response strings into beans, messages and lists. The envelope parsers read
 * "return_code", treat 0 as success and then look inside "data". getInitInfoByJson and
 * checkVersion throw a code-failure error for a nonzero code and a JSON error for every other
 * failure path. The plain string getters return "" and the list parsers return null instead of
 * throwing. The class keeps no state beyond constants and the public mutable mallType.
 */
package com.sellatec.citywallet.plane.util;

import com.sellatec.citywallet.act.core.GlbsHttpRequestFailureException;
import com.sellatec.citywallet.act.core.GlbsServerReturnCodeFaitureError;
import com.sellatec.citywallet.act.core.GlbsServerReturnJsonError;
import com.sellatec.citywallet.plane.bean.InitBean;
import com.sellatec.citywallet.bean.JsonMessage;
import com.sellatec.citywallet.plane.bean.ProvinceListOrCityBean;
import com.sellatec.citywallet.bean.VersionBean;
import com.sellatec.citywallet.util.LogUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class JsonUtil {
	public static final String FAILURE_STRING = "解析json失败";
	public static final int FAILURE_INT = Integer.MIN_VALUE;
	/**
	 * Public, static and mutable, so a change by any caller is seen by all others; no method in
	 * this class reads it.
	 */
	public static String mallType = "1";

	public static final int SUCCESS_RETURN_CODE = 0;
	/**
	 * Fills a JsonMessage from an envelope: return_code becomes the code as text (0 becomes "0")
	 * and return_message becomes the message. A null or blank label returns a JsonMessage left as
	 * constructed, and text that is not a JSON object is kept whole as the message.
	 */
	public static JsonMessage logJson(String label) {
		JsonMessage result = new JsonMessage();
		if (label != null && !"".equals(label.trim())) {
			try {
				// This parse exists only for the log; if it throws, the catch below stores the raw
				// text as the message.
				LogUtil.d("JLBANK_S2.json", "Json---->" + new JSONObject(label));
				JSONObject obj = new JSONObject(label);
				if (obj.has("return_code"))
					result.setCode(obj.getInt("return_code") + "");
				if (result.getCode().equals("0")) {
					if (obj.has("return_message")) {
						result.setMessage(obj.getString("return_message") + "");
					}
				} else {
					if (obj.has("return_message")) {
						result.setMessage(obj.getString("return_message") + "");
					}
				}
			} catch (JSONException e) {
				LogUtil.d("JLBANK_S2.json", "Json->" + label);
				result.setMessage(label);
			}
		}
		return result;
	}

	/**
	 * Builds an InitBean from data.config when return_code is 0. Each config key is copied only if
	 * present, so an absent key leaves that bean field unset. A nonzero code throws
	 * GlbsServerReturnCodeFaitureError(-1). A missing return_code or data, a missing config
	 * object, or any parse error ends in GlbsServerReturnJsonError.
	 */
	public static InitBean getInitInfoByJson(String res)
			throws GlbsHttpRequestFailureException,
			GlbsServerReturnCodeFaitureError, GlbsServerReturnJsonError {
		new ArrayList<Object>();
		try {
			JSONObject obj = new JSONObject(res);
			if (obj.has("return_code")) {
				int returnCode = obj.getInt("return_code");
				if (returnCode == SUCCESS_RETURN_CODE) {
					InitBean bean = new InitBean();
					if (obj.has("data")) {
						JSONObject objtag = obj.getJSONObject("data");
						// getJSONObject throws when config is absent, and the catch then turns
						// that into GlbsServerReturnJsonError.
						objtag = objtag.getJSONObject("config");
						if (objtag.has("SCENIC_PIC_URL_IPHONE")) {
							bean.setPIC_PATH(objtag.getString("SCENIC_PIC_URL_IPHONE"));
						}
						if (objtag.has("SCENIC_PIC_URL")) {
							bean.setSCENIC_PIC_URL(objtag.getString("SCENIC_PIC_URL"));
						}

						if (objtag.has("ACOUSTIC_FILEEXT")) {
							bean.setACOUSTIC_FILEEXT(objtag.getString("ACOUSTIC_FILEEXT"));
						}
						if (objtag.has("ACOUSTIC_INTRO")) {
							bean.setACOUSTIC_INTRO(objtag.getString("ACOUSTIC_INTRO"));
						}

						if (objtag.has("PUBLIC_KEY")) {
							bean.setPUBLIC_KEY(objtag.getString("PUBLIC_KEY"));
						}
						if (objtag.has("GIS_PATH_MAIN")) {
							bean.setGIS_PATH_MAIN(objtag.getString("GIS_PATH_MAIN"));
						}
						if (objtag.has("GIS_PATH_MAP")) {
							bean.setGIS_PATH_MAP(objtag.getString("GIS_PATH_MAP"));
						}
						if (objtag.has("PRODUCT_ID")) {
							bean.setPRODUCT_ID(objtag.getString("PRODUCT_ID"));
						}
						if (objtag.has("PLANE_PIC_PATH")) {

							bean.setPLANE_PIC_PATH(objtag.getString("PLANE_PIC_PATH"));
						}

						if (objtag.has("MALL_PIC_PATH")) {
							bean.setMALL_PIC_PATH(objtag.getString("MALL_PIC_PATH"));
						}
						if (objtag.has("IHMALL_LOGO")) {
							bean.setIHMALL_LOGO(objtag.getString("IHMALL_LOGO"));
						}
						if (objtag.has("CMALL_PIC_PATH")) {
							bean.setCMALL_PIC_PATH(objtag.getString("CMALL_PIC_PATH"));
						}
						if (objtag.has("IHCMALL_LOGO")) {
							bean.setIHCMALL_LOGO(objtag.getString("IHCMALL_LOGO"));
						}
						return bean;
					}
				} else {
					// This is not a JSONException, so it passes the catch below and reaches the
					// caller unchanged.
					throw new GlbsServerReturnCodeFaitureError(-1);
				}
			}
		} catch (JSONException e) {
			LogUtil.e("JLBANK_S2.json", "解析json失败", e);
		}
		// Reached when return_code or data is missing, or after a parse failure has been logged.
		throw new GlbsServerReturnJsonError();
	}
	/**
	 * Follows the same envelope rules as getInitInfoByJson, but all five data fields are required.
	 * getString throws if any one is missing, which ends in GlbsServerReturnJsonError rather than
	 * a partly filled bean.
	 */
	public static VersionBean checkVersion(String res)
			throws GlbsHttpRequestFailureException,
			GlbsServerReturnCodeFaitureError, GlbsServerReturnJsonError {
		try {
			JSONObject obj = new JSONObject(res);
			if (obj.has("return_code")) {
				int returnCode = obj.getInt("return_code");
				if (returnCode == SUCCESS_RETURN_CODE) {
					VersionBean bean = new VersionBean();
					if (obj.has("data")) {
						JSONObject objtag = obj.getJSONObject("data");
						bean.setUrl(objtag.getString("url"));
						bean.setUpdate_type(objtag.getString("update_type"));
						bean.setVersion_code(objtag.getString("version_code"));
						bean.setVersion(objtag.getString("version"));
						bean.setVersion_desc(objtag.getString("version_desc"));
						return bean;
					}
				} else {
					throw new GlbsServerReturnCodeFaitureError(-1);
				}
			}
		} catch (JSONException e) {
			LogUtil.e("JLBANK_S2.json", "解析json失败", e);
		}
		throw new GlbsServerReturnJsonError();
	}
	/**
	 * 根据Json字符串获取所需的消息字符串
	 * 
	 * @return 所需的消息字符串
	 */
	public static String getJSONMessage(String str) {
		String head = "return_message";
		try {
			// Returns "" both for text that is not a JSON object and for a missing key, so callers
			// cannot tell the two apart.
			JSONObject jsonObj = new JSONObject(str);
			if (jsonObj.has(head))
				return jsonObj.getString(head);
		} catch (JSONException e) {
			return "";
		}
		return "";
	}

	/**
	 * Follows the same pattern as getJSONMessage with a key chosen by the caller. It returns that
	 * key's value as a string, or "" when the key is absent or str does not parse.
	 */
	public static String getString(String str, String head) {
		try {
			JSONObject jsonObj = new JSONObject(str);
			if (jsonObj.has(head))
				return jsonObj.getString(head);
		} catch (JSONException e) {
			return "";
		}
		return "";
	}

	/**
	 * 根据Json字符串获取消息的return_code
	 * 
	 * @return return_code
	 */
	public static String getJSONCode(String str) {
		String head = "return_code";
		try {
			JSONObject jsonObj = new JSONObject(str);
			if (jsonObj.has(head))
				return jsonObj.getString(head);
		} catch (JSONException e) {
			return "";
		}
		return "";
	}

	/**
	 * 根据Json字符串获取所需的data字符串
	 * 
	 * @return 所需的data字符串
	 */
	public static String getJSONData(String str) {
		String head = "data";
		try {
			JSONObject jsonObj = new JSONObject(str);
			if (jsonObj.has(head))
				return jsonObj.getString(head);
		} catch (JSONException e) {
			return "";
		}
		return "";
	}

	/**
	 * Maps each element of the data array to a bean carrying province_id and province_name.
	 * Returns null when data is absent or JSON null, or when any step throws, such as an element
	 * that is not an object. Example: data [{"province_id":"1"}] gives one bean with id "1" and no
	 * name.
	 */
	public static ArrayList<ProvinceListOrCityBean> getProvinceListJson(
			String json) {
		String head = "data";
		String ip = "province_id";
		String name = "province_name";
		try {
			JSONObject obj = new JSONObject(json);
			if (!obj.isNull(head)) {
				ArrayList<ProvinceListOrCityBean> Provincelist = new ArrayList<ProvinceListOrCityBean>();
				JSONArray objArr = obj.getJSONArray(head);
				for (int i = 0; i < objArr.length(); i++) {
					ProvinceListOrCityBean mInfoBean = new ProvinceListOrCityBean();
					// isNull is true for both a missing key and a JSON null, so either case leaves
					// the field unset while the bean is still added.
					if (!objArr.getJSONObject(i).isNull(ip)) {
						mInfoBean.setProvince_id(objArr.getJSONObject(i)
								.getString(ip));
					}
					if (!objArr.getJSONObject(i).isNull(name)) {
						mInfoBean.setProvince_name(objArr.getJSONObject(i)
								.getString(name));
					}
					Provincelist.add(mInfoBean);
				}
				return Provincelist;
			}
		} catch (JSONException e) {
		}
		return null;
	}

	/**
	 * Works like getProvinceListJson but reads city_id, city_name and province_id, so each city
	 * keeps its parent province id.
	 */
	public static ArrayList<ProvinceListOrCityBean> getCityListJson(String json) {
		String head = "data";
		String ip = "city_id";
		String name = "city_name";
		String pro_id = "province_id";
		try {
			JSONObject obj = new JSONObject(json);
			if (!obj.isNull(head)) {
				ArrayList<ProvinceListOrCityBean> cityList = new ArrayList<ProvinceListOrCityBean>();
				JSONArray objArr = obj.getJSONArray(head);
				for (int i = 0; i < objArr.length(); i++) {
					ProvinceListOrCityBean mInfoBean = new ProvinceListOrCityBean();
					if (!objArr.getJSONObject(i).isNull(ip)) {
						mInfoBean.setCity_id(objArr.getJSONObject(i).getString(
								ip));
					}
					if (!objArr.getJSONObject(i).isNull(name)) {
						mInfoBean.setCity_name(objArr.getJSONObject(i)
								.getString(name));
					}
					if (!objArr.getJSONObject(i).isNull(pro_id)) {
						mInfoBean.setProvince_id(objArr.getJSONObject(i)
								.getString(pro_id));
					}
					cityList.add(mInfoBean);
				}
				return cityList;
			}
		} catch (JSONException e) {
		}
		return null;
	}

	/**
	 * Uses the same pattern for district_id and district_name; no parent id is read.
	 */
	public static ArrayList<ProvinceListOrCityBean> getdistrictListJson(
			String json) {
		String head = "data";
		String id = "district_id";
		String name = "district_name";
		try {
			JSONObject obj = new JSONObject(json);
			if (!obj.isNull(head)) {
				ArrayList<ProvinceListOrCityBean> districList = new ArrayList<ProvinceListOrCityBean>();
				JSONArray objArr = obj.getJSONArray(head);
				for (int i = 0; i < objArr.length(); i++) {
					ProvinceListOrCityBean mInfoBean = new ProvinceListOrCityBean();
					if (!objArr.getJSONObject(i).isNull(id)) {
						mInfoBean.setDistrict_id(objArr.getJSONObject(i)
								.getString(id));
					}
					if (!objArr.getJSONObject(i).isNull(name)) {
						mInfoBean.setDistrict_name(objArr.getJSONObject(i)
								.getString(name));
					}
					districList.add(mInfoBean);
				}
				return districList;
			}
		} catch (JSONException e) {
		}
		return null;
	}


}

package com.sellatec.citywallet.util;

import com.ih.mallstore.bean.ProvinceListOrCityBean;
import com.sellatec.citywallet.act.core.GlbsHttpRequestFailureException;
import com.sellatec.citywallet.act.core.GlbsServerReturnCodeFaitureError;
import com.sellatec.citywallet.act.core.GlbsServerReturnJsonError;
import com.sellatec.citywallet.bean.InvoiceBean;
import com.sellatec.citywallet.bean.P_Pay_Personal;
import com.sellatec.citywallet.bean.P_Pay_Personals;
import com.sellatec.citywallet.bean.PayTheBill_Dish;
import com.sellatec.citywallet.bean.Pay_OrderCreateBean;
import com.sellatec.citywallet.bean.Pay_OrderListBean;
import com.sellatec.citywallet.bean.SMSBean;
import com.sellatec.citywallet.bean.TransferHttpResponse;
import com.sellatec.citywallet.bean.VersionBean;
import com.sellatec.citywallet.bean.Weather_Info;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stateless helpers that turn server JSON into beans and beans into JSON. The response parsers
 * share one shape: a timeout string or missing fields become exceptions, while the plain
 * converters log and return partial results.
 */
public final class CityJsonUtil {

	/**
	 * 解析json 
	 * @param json
	 * @return
	 * @throws GlbsHttpRequestFailureException
	 * @throws GlbsServerReturnCodeFaitureError
	 * @throws GlbsServerReturnJsonError
	 */
	public static ArrayList<Pay_OrderListBean> orderListJson(String json)
			throws GlbsHttpRequestFailureException,
			GlbsServerReturnCodeFaitureError, GlbsServerReturnJsonError {
		ArrayList<Pay_OrderListBean> orderList = new ArrayList<Pay_OrderListBean>();
				logJson(json);
				// The HTTP layer hands back this literal message in place of a body when the
				// request fails, so it is caught before parsing and reported as a request failure,
				// not a JSON error.
				if("网络超时,数据请求失败".equals(json)){
					throw new GlbsHttpRequestFailureException();
				}
				try {
					JSONObject obj = new JSONObject(json);
					// A response without "return_code", or with code 0 but no "data", drops
					// through to the GlbsServerReturnJsonError thrown at the end. Only a nonzero
					// code raises GlbsServerReturnCodeFaitureError.
					if (obj.has("return_code")) {
						int return_code = obj.getInt("return_code");
						if (return_code == 0) {
							if (obj.has("data")) {
								JSONArray array = obj.getJSONArray("data");
								for(int i=0;i<array.length();i++){
									Pay_OrderListBean listBean = new Pay_OrderListBean();
									JSONObject objsub = array.getJSONObject(i);
									// isNull is true both for an absent key and for an explicit
									// JSON null, so either case leaves the bean field at its
									// default.
									if (!objsub.isNull("order_id")) {
										listBean.setOrder_id(objsub.getString("order_id"));
									}
									if (!objsub.isNull("order_price")) {
										listBean.setOrder_price(objsub.getString("order_price"));
									}
									if (!objsub.isNull("pay_status")) {
										listBean.setPay_status(objsub.getString("pay_status"));
									}
									if (!objsub.isNull("created_at")) {
										listBean.setCreated_at(objsub.getString("created_at"));
									}
									if (!objsub.isNull("restaurant_name")) {
										listBean.setRestaurant_name(objsub.getString("restaurant_name"));
									}
									// Every array element yields a bean, even one with no known
									// keys, so the result size always equals the "data" array
									// length.
									orderList.add(listBean);
								}
								return orderList;
							}
						} else {
							throw new GlbsServerReturnCodeFaitureError(
									return_code);
						}
					}
				} catch (JSONException e) {
					LogUtil.e("JLBANK_S2.json", "解析json失败", e);
				}
				// Reached after a JSONException as well as after a missing "return_code" or
				// "data", so callers cannot tell those cases apart.
				throw new GlbsServerReturnJsonError();
	}
	
	/**
	 * 把Pay_OrderCreateBean转换为json字符串
	 * @param mBean
	 * @return
	 */
	public static String pay_OrderCreateBeanToJsonStr(Pay_OrderCreateBean mBean) {
		JSONObject mCreateJO = new JSONObject();
		try {
			mCreateJO.put("order_id", mBean.getOrder_id());
			mCreateJO.put("compartment_charge", mBean.getCompartment_charge());
			mCreateJO.put("total_price", mBean.getTotal_price());
			mCreateJO.put("discount", mBean.getDiscount());
			mCreateJO.put("order_price", mBean.getOrder_price());
			mCreateJO.put("table_number", mBean.getTable_number());
			mCreateJO.put("order_status", mBean.getOrder_status());
			mCreateJO.put("pay_status", mBean.getPay_status());
			// "foods" is stored as a string holding a JSON array, not as a nested array.
			// jsonStrToDishs reads it back from that string form.
			mCreateJO.put("foods", dishsToJsonStr(mBean.getmDishs()));
		} catch (JSONException e) {
			// A JSONException here leaves the keys added so far, so the returned string can be a
			// partial object.
			LogUtil.e("JLBANK_S2.json", "解析json失败", e);
		}
		return mCreateJO.toString();
	}
	
	/**
	 * 把json字符串转换为 Pay_OrderCreateBean
	 * @param jsonStr
	 * @return
	 */
	public static Pay_OrderCreateBean JsonStrToPay_OrderCreateBean(String jsonStr) {
		// Each field is read through getString(jsonStr, key), which re-reads the whole string once
		// per key. "service_charge" is read here but is not written by
		// pay_OrderCreateBeanToJsonStr, so a round trip does not carry it.
		Pay_OrderCreateBean mCreateBean = new Pay_OrderCreateBean();
		mCreateBean.setOrder_id(getString(jsonStr, "order_id"));
		mCreateBean.setService_charge(getString(jsonStr, "service_charge"));
		mCreateBean.setCompartment_charge(getString(jsonStr, "compartment_charge"));
		mCreateBean.setTotal_price(getString(jsonStr, "total_price"));
		mCreateBean.setDiscount(getString(jsonStr, "discount"));
		mCreateBean.setOrder_price(getString(jsonStr, "order_price"));
		mCreateBean.setTable_number(getString(jsonStr, "table_number"));
		mCreateBean.setOrder_status(getString(jsonStr, "order_status"));
		mCreateBean.setPay_status(getString(jsonStr, "pay_status"));
		// The nested "foods" value must be the JSON array text that dishsToJsonStr produces.
		mCreateBean.setmDishs(jsonStrToDishs(getString(jsonStr, "foods")));
		return mCreateBean;
	}

	/**
	 * 把PayTheBill_Dish转换为json字符串
	 * 
	 * @param mDish
	 * @return
	 */
	public static String payTheBill_DishToJsonStr(PayTheBill_Dish mDish) {
		JSONObject mDishJO = new JSONObject();
		try {
			mDishJO.put("id", mDish.getID());
			mDishJO.put("name", mDish.getName());
			// "count" holds getNum() and "current_price" holds getPrice(), while "l_img" holds
			// getb_ImgPath(). The two parsers below read these keys back into the same setters.
			mDishJO.put("count", mDish.getNum());
			mDishJO.put("original_price", mDish.getoriginal_price());
			mDishJO.put("current_price", mDish.getPrice());
			mDishJO.put("l_img", mDish.getb_ImgPath());
		} catch (JSONException e) {
			LogUtil.e("JLBANK_S2.json", "解析json失败", e);
		}
		return mDishJO.toString();
	}

	/**
	 * 解析json
	 * 
	 * @param jsonStr
	 *            PayTheBill_Dish的json格式
	 * @return PayTheBill_Dish
	 */
	public static PayTheBill_Dish jsonStrToPayTheBill_Dish(String jsonStr) {
		PayTheBill_Dish mDish = new PayTheBill_Dish();
		try {
			// Keys are read in order and any missing one ends parsing, so the dish keeps only the
			// fields set before that key.
			JSONObject jsonObject = new JSONObject(jsonStr);
			mDish.setID(jsonObject.getString("id"));
			mDish.setName(jsonObject.getString("name"));
			// Numbers are read as strings and then parsed, so a value like "2" or 2 both give 2. A
			// non-numeric value throws NumberFormatException, which this catch does not handle.
			mDish.setNum(Integer.parseInt(jsonObject.getString("count")));
			mDish.setPrice(Float.parseFloat(jsonObject
					.getString("current_price")));
			mDish.setoriginal_price(Float.parseFloat(jsonObject
					.getString("original_price")));
			mDish.setb_ImgPath(jsonObject.getString("l_img"));
		} catch (JSONException e) {
			LogUtil.e("JLBANK_S2.json", "解析json失败", e);
		}
		return mDish;
	}

	/**
	 * 解析json
	 * 
	 * @param jsonStr
	 *            ArrayList<PayTheBill_Dish>的json格式
	 * @return ArrayList<PayTheBill_Dish>
	 */
	public static ArrayList<PayTheBill_Dish> jsonStrToDishs(String jsonStr) {

		ArrayList<PayTheBill_Dish> mDishs = new ArrayList<PayTheBill_Dish>();
		try {
			JSONArray jsonArray = new JSONArray(jsonStr);
			for (int i = 0; i < jsonArray.length(); i++) {
				// Each element is itself a JSON object string, matching dishsToJsonStr, which puts
				// strings rather than objects into the array. A plain object element still works
				// because getString returns its text.
				JSONObject jsonObject = new JSONObject(jsonArray.getString(i));
				PayTheBill_Dish mDish = new PayTheBill_Dish();
				mDish.setID(jsonObject.getString("id"));
				mDish.setName(jsonObject.getString("name"));
				mDish.setNum(Integer.parseInt(jsonObject.getString("count")));
				mDish.setPrice(Float.parseFloat(jsonObject
						.getString("current_price")));
				mDish.setoriginal_price(Float.parseFloat(jsonObject
						.getString("original_price")));
				mDish.setb_ImgPath(jsonObject.getString("l_img"));
				// A dish is added only after all its keys parse. A bad element ends the loop, and
				// the dishes parsed before it are returned.
				mDishs.add(mDish);
			}
		} catch (JSONException e) {
			LogUtil.e("JLBANK_S2.json", "解析json失败", e);
		}
		return mDishs;
	}

	/**
	 * 把ArrayList<PayTheBill_Dish>转换为json字符串
	 * 
	 * @param mDishs
	 * @return
	 */
	public static String dishsToJsonStr(ArrayList<PayTheBill_Dish> mDishs) {
		JSONArray jsonArray = new JSONArray();
		PayTheBill_Dish mDish;
		// A null list throws NullPointerException. An empty list gives "[]".
		for (int i = 0; i < mDishs.size(); i++) {
			mDish = mDishs.get(i);
			// Each dish is added as a string, so the output looks like ["{\"id\":...}"] rather
			// than an array of objects.
			jsonArray.put(payTheBill_DishToJsonStr(mDish));
		}
		return jsonArray.toString();
	}
	
	/**   
	 * * @MethodName: getJsonWeatherInfo   
	 * @Description: 解析天气信息的json数据
	 * @param json 天气信息json数据
	 */    
	public static Weather_Info getJsonWeatherInfo(String json) {
		try {
			JSONObject obj = new JSONObject(json);
			if (!obj.isNull("weatherinfo")) {
				Weather_Info info = new Weather_Info();
				JSONObject dataObj = obj.getJSONObject("weatherinfo");
				if (!dataObj.isNull("city")) {
					info.setCity(dataObj.getString("city"));
				}
				if (!dataObj.isNull("cityid")) {
					info.setCityid(dataObj.getString("cityid"));
				}
				if (!dataObj.isNull("temp")) {
					info.setTemp(dataObj.getString("temp"));
				}
				if (!dataObj.isNull("WD")) {
					info.setWD(dataObj.getString("WD"));
				}
				if (!dataObj.isNull("WS")) {
					info.setWS(dataObj.getString("WS"));
				}
				if (!dataObj.isNull("SD")) {
					info.setSD(dataObj.getString("SD"));
				}
				if (!dataObj.isNull("WSE")) {
					// The "WSE" key is stored through setWSD.
					info.setWSD(dataObj.getString("WSE"));
				}
				if (!dataObj.isNull("time")) {
					info.setTime(dataObj.getString("time"));
				}
				if (!dataObj.isNull("isRadar")) {
					info.setIsRadar(dataObj.getString("isRadar"));
				}
				if (!dataObj.isNull("Radar")) {
					info.setRadar(dataObj.getString("Radar"));
				}
				return info;
			}
		} catch (JSONException e) {
			LogUtil.e("JLBANK_S2.json", "解析json失败", e);
		}
		return null;
	}
	/**
	 * 解析json 
	 * @param json
	 * @return
	 * @throws GlbsHttpRequestFailureException
	 * @throws GlbsServerReturnCodeFaitureError
	 * @throws GlbsServerReturnJsonError
	 */
	public static ArrayList<InvoiceBean> parseInvoiceBean(String json)
			throws GlbsHttpRequestFailureException,
			GlbsServerReturnCodeFaitureError, GlbsServerReturnJsonError {
		logJson(json);
		if("网络超时,数据请求失败".equals(json)){
			throw new GlbsHttpRequestFailureException();
		}
		try {
			JSONObject obj = new JSONObject(json);
			if (obj.has("return_code")) {
				int return_code = obj.getInt("return_code");
				if (return_code == 0) {
					if (obj.has("data")) {
						JSONArray arr = obj.getJSONArray("data");
						// The list is created only after return_code 0 and "data" are confirmed,
						// so a failed parse never returns a partial list.
						ArrayList<InvoiceBean> invoiceBeans = new ArrayList<InvoiceBean>();
						for (int i = 0; i < arr.length(); i++) {
							JSONObject obj1 = arr.getJSONObject(i);
							InvoiceBean invoiceBean = new InvoiceBean();

							if (!obj1.isNull("id")) {
								invoiceBean.setId(obj1.getString("id"));
							}
							if (!obj1.isNull("content")) {
								invoiceBean.setContent(obj1
										.getString("content"));
							}
							if (!obj1.isNull("is_default")) {
								invoiceBean.setIs_default(obj1
										.getString("is_default"));
							}

							invoiceBeans.add(invoiceBean);
						}
						return invoiceBeans;
					}
				} else {
					throw new GlbsServerReturnCodeFaitureError(return_code);
				}
			}
		} catch (JSONException e) {
			LogUtil.e("JLBANK_S2.json", "解析json失败", e);
		}
		throw new GlbsServerReturnJsonError();
	}
	/**
	 * 解析json 
	 * @param json
	 * @return
	 * @throws GlbsHttpRequestFailureException
	 * @throws GlbsServerReturnCodeFaitureError
	 * @throws GlbsServerReturnJsonError
	 */
	public static VersionBean parseCheckVersion(String json)
			throws GlbsHttpRequestFailureException,
			GlbsServerReturnCodeFaitureError, GlbsServerReturnJsonError {
		logJson(json);
		if("网络超时,数据请求失败".equals(json)){
			throw new GlbsHttpRequestFailureException();
		}
		try {
			JSONObject obj = new JSONObject(json);
			if (obj.has("return_code")) {
				int return_code = obj.getInt("return_code");
				if (return_code == 0) {
					if (obj.has("data")) {
						// obj is reassigned to the "data" object, so from here on the keys are
						// read from data, not from the envelope.
						obj = obj.getJSONObject("data");
						VersionBean versionBean = new VersionBean();
						if (!obj.isNull("update_type")) {
							versionBean.setUpdate_type(obj.getString("update_type"));
						}
						if (!obj.isNull("version_code")) {
							versionBean.setVersion_code(obj.getString("version_code"));
						}
						if (!obj.isNull("version")) {
							versionBean.setVersion(obj.getString("version"));
						}
						if (!obj.isNull("version_desc")) {
							versionBean.setVersion_desc(obj.getString("version_desc"));
						}
						if (!obj.isNull("url")) {
							versionBean.setUrl(obj.getString("url"));
						}
						return versionBean;
					}
				} else {
					throw new GlbsServerReturnCodeFaitureError(return_code);
				}
			}
		} catch (JSONException e) {
			LogUtil.e("JLBANK_S2.json", "解析json失败", e);
		}
		throw new GlbsServerReturnJsonError();
	}
	/**
	 * 解析json 
	 * @param json
	 * @return
	 * @throws GlbsHttpRequestFailureException
	 * @throws GlbsServerReturnCodeFaitureError
	 * @throws GlbsServerReturnJsonError
	 */
	public static TransferHttpResponse parseRapidTransfer(String json)
			throws GlbsHttpRequestFailureException,
			GlbsServerReturnCodeFaitureError, GlbsServerReturnJsonError {
		logJson(json);
		if("网络超时,数据请求失败".equals(json)){
			throw new GlbsHttpRequestFailureException();
		}
		try {
			JSONObject obj = new JSONObject(json);
			if (obj.has("return_code")) {
				int return_code = obj.getInt("return_code");
				if (return_code == 0) {
					if (obj.has("data")) {
						JSONObject obj1 = obj.getJSONObject("data");
						TransferHttpResponse response =new TransferHttpResponse();
						if (!obj1.isNull("transaction_id")) {
							response.setTransaction_id(obj1.getString("transaction_id"));
						}
						if (!obj1.isNull("transaction_date")) {
							response.setTransaction_date(obj1.getString("transaction_date"));
						}
						if (!obj1.isNull("running_num")) {
							// The key "running_num" is stored as the host number.
							response.setHostNumber(obj1.getString("running_num"));
						}
						if (!obj1.isNull("poundage")) {
							response.setPoundage(obj1.getString("poundage"));
						}
						return response;
					}
				} else {
					throw new GlbsServerReturnCodeFaitureError(return_code);
				}
			}
		} catch (JSONException e) {
			LogUtil.e("JLBANK_S2.json", "解析json失败", e);
		}
		throw new GlbsServerReturnJsonError();
	}
	/**
	 * 解析json 个人账单json解析
	 * @param json
	 * @return
	 * @throws GlbsHttpRequestFailureException
	 * @throws GlbsServerReturnCodeFaitureError
	 * @throws GlbsServerReturnJsonError
	 */
	public static P_Pay_Personals getPersonals(String json)
			throws GlbsHttpRequestFailureException,
			GlbsServerReturnCodeFaitureError, GlbsServerReturnJsonError {	
		// personals and list are created before the checks, but they are returned only on the
		// success path.
		P_Pay_Personals personals  = new P_Pay_Personals();
		ArrayList<P_Pay_Personal> list = new ArrayList<P_Pay_Personal>();
		logJson(json);
		if("网络超时,数据请求失败".equals(json)){
			throw new GlbsHttpRequestFailureException();
		}
		try {
			JSONObject obj = new JSONObject(json);
			if (obj.has("return_code")) {
				int return_code = obj.getInt("return_code");
				if (return_code == 0) {
					if (obj.has("data")) {
						obj = obj.getJSONObject("data");
						if (!obj.isNull("total_amt")) {
							personals.setTotal_amt(obj.getString("total_amt"));
						}
						if (!obj.isNull("brc_no")) {
							personals.setBrc_no(obj.getString("brc_no"));
						}
						// Unlike the optional fields above, "bills" is required. If it is missing,
						// getJSONArray throws and the caller gets GlbsServerReturnJsonError.
						JSONArray array = obj.getJSONArray("bills");
						for(int i=0;i<array.length();i++){
							P_Pay_Personal personal = new P_Pay_Personal();
							JSONObject objsub = array.getJSONObject(i);
							if (!objsub.isNull("user_no")) {
								personal.setUser_no(objsub.getString("user_no"));
							}
							if (!objsub.isNull("payer_name")) {
								personal.setPayer_name(objsub.getString("payer_name"));
							}
							if (!objsub.isNull("bill_no")) {
								personal.setBill_no(objsub.getString("bill_no"));
							}
							if (!objsub.isNull("settle_no")) {
								personal.setSettle_no(objsub.getString("settle_no"));
							}
							if (!objsub.isNull("unit_id")) {
								personal.setUnit_id(objsub.getString("unit_id"));
							}
							if (!objsub.isNull("org_name")) {
								personal.setOrg_name(objsub.getString("org_name"));
							}
							if (!objsub.isNull("card_no")) {
								personal.setCard_no(objsub.getString("card_no"));
							}
							if (!objsub.isNull("settle_cyc")) {
								personal.setSettle_cyc(objsub.getString("settle_cyc"));
							}
							if (!objsub.isNull("tran_amt")) {
								personal.setTran_amt(objsub.getString("tran_amt"));
							}
							list.add(personal);
						}
						personals.setList(list);
						return personals;
					}
				} else {
					throw new GlbsServerReturnCodeFaitureError(return_code);
				}
			}
		} catch (JSONException e) {
			LogUtil.e("JLBANK_S2.json", "解析json失败", e);
		}
		throw new GlbsServerReturnJsonError();
	}
	/**
	 * 短信业务信息解析
	 * @return
	 * @throws GlbsHttpRequestFailureException
	 * @throws GlbsServerReturnCodeFaitureError
	 * @throws GlbsServerReturnJsonError 
	 */
	public static SMSBean getSMSBean(String json) throws GlbsHttpRequestFailureException,
	GlbsServerReturnCodeFaitureError, GlbsServerReturnJsonError {
		logJson(json);
		if("网络超时,数据请求失败".equals(json)){
			throw new GlbsHttpRequestFailureException();
		}
		try {
			JSONObject obj = new JSONObject(json);
			if (obj.has("return_code")) {
				int return_code = obj.getInt("return_code");
				if (return_code == 0) {
					if (obj.has("data")) {
						JSONObject object = obj.getJSONObject("data");
						SMSBean smsBean = new SMSBean();
						if (!object.isNull("business_status")) {
							// "business_status" goes to setStatus and "business_type" goes to
							// setBussies.
							smsBean.setStatus(object.getString("business_status"));
						}
						if (!object.isNull("business_type")) {
							smsBean.setBussies(object.getString("business_type"));
						}
						if (!object.isNull("account")) {
							smsBean.setAccount(object.getString("account"));
						}
						if (!object.isNull("phone")) {
							smsBean.setPhone(object.getString("phone"));
						}
						return smsBean;
					}
				} else {
					throw new GlbsServerReturnCodeFaitureError(return_code);
				}
			}
		} catch (JSONException e) {
			LogUtil.e("JLBANK_S2.json", "解析json失败", e);
		}
		throw new GlbsServerReturnJsonError();
	}
	
	/**   
	 * * @MethodName: getProvinceListJson   
	 * @Description: 获取省列表
	 * @param jsonStr 省列表json数据
	 */    
	public static ArrayList<ProvinceListOrCityBean> getProvinceListJson(
			String jsonStr) {
		try {
			String data_key = "data";
			JSONObject obj = new JSONObject(jsonStr);
			if (!obj.isNull(data_key)) {
				ArrayList<ProvinceListOrCityBean> list = new ArrayList<ProvinceListOrCityBean>();
				JSONArray data = obj.getJSONArray(data_key);
				for (int i = 0; i < data.length(); i++) {
					ProvinceListOrCityBean mInfoBean = new ProvinceListOrCityBean();
					// Each getJSONObject(i) call fetches the same element again. Keys missing from
					// an element leave its fields unset.
					if (!data.getJSONObject(i).isNull("province_id")) {
						mInfoBean.setProvince_id(data.getJSONObject(i)
								.getString("province_id"));
					}
					if (!data.getJSONObject(i).isNull("province_name")) {
						mInfoBean.setProvince_name(data.getJSONObject(i)
								.getString("province_name"));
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
	 * * @MethodName: getCityListJson   
	 * @Description: 获取城市列表
	 * @param jsonStr 城市列表json数据
	 */    
	public static ArrayList<ProvinceListOrCityBean> getCityListJson(
			String jsonStr) {
		try {
			String data_key = "data";
			JSONObject obj = new JSONObject(jsonStr);
			if (!obj.isNull(data_key)) {
				ArrayList<ProvinceListOrCityBean> list = new ArrayList<ProvinceListOrCityBean>();
				JSONArray data = obj.getJSONArray(data_key);
				for (int i = 0; i < data.length(); i++) {
					ProvinceListOrCityBean mInfoBean = new ProvinceListOrCityBean();
					if (!data.getJSONObject(i).isNull("city_id")) {
						mInfoBean.setCity_id(data.getJSONObject(i)
								.getString("city_id"));
					}
					if (!data.getJSONObject(i).isNull("city_name")) {
						mInfoBean.setCity_name(data.getJSONObject(i)
								.getString("city_name"));
					}
					// City entries also carry their parent "province_id", so a city can be matched
					// back to its province.
					if (!data.getJSONObject(i).isNull("province_id")) {
						mInfoBean.setProvince_id(data.getJSONObject(i)
								.getString("province_id"));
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
	 * * @MethodName: getdistrictListJson   
	 * @Description: 获取区县列表
	 * @param jsonStr 区县列表json数据
	 */    
	public static ArrayList<ProvinceListOrCityBean> getdistrictListJson(
			String jsonStr) {
		try {
			String data_key = "data";
			JSONObject obj = new JSONObject(jsonStr);
			if (!obj.isNull(data_key)) {
				ArrayList<ProvinceListOrCityBean> list = new ArrayList<ProvinceListOrCityBean>();
				JSONArray data = obj.getJSONArray(data_key);
				for (int i = 0; i < data.length(); i++) {
					ProvinceListOrCityBean mInfoBean = new ProvinceListOrCityBean();
					if (!data.getJSONObject(i).isNull("district_id")) {
						mInfoBean.setDistrict_id(data.getJSONObject(i)
								.getString("district_id"));
					}
					if (!data.getJSONObject(i).isNull("district_name")) {
						mInfoBean.setDistrict_name(data.getJSONObject(i)
								.getString("district_name"));
					}
					list.add(mInfoBean);
				}
				return list;
			}
		} catch (JSONException e) {
		}
		return null;
	}
}

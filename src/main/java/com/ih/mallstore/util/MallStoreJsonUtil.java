/*
 * Turns JSON response text from the mall server into bean objects for orders, favourites,
 * addresses, invoices, region lists, categories, brands, goods, store details, ads, activities and
 * gifts. Every method is static and works only on its own local JSONObject, so nothing is shared
 * between calls except the public mallType field. Each parser builds a JSONObject from the text
 * and checks the envelope: some require a numeric return_code of 0, others only look for a data
 * member. It then walks the nested objects and arrays and copies values into beans through
 * setters. JSONException is caught inside each method, so callers get an empty, partly filled or
 * null result instead of an exception.
 */
package com.ih.mallstore.util;

import android.content.Context;

import com.sellatec.citywallet.util.LogUtil;
import com.sellatec.citywallet.util.SharedPreferencesUtil;
import com.ih.mallstore.bean.AdsBean;
import com.ih.mallstore.bean.CategoryBean;
import com.ih.mallstore.bean.CollectBean;
import com.ih.mallstore.bean.CollectListInfoBean;
import com.ih.mallstore.bean.DesignerCategoryBean;
import com.ih.mallstore.bean.DesignerSubCategory;
import com.ih.mallstore.bean.GiftBean;
import com.ih.mallstore.bean.GoodDetailBean;
import com.ih.mallstore.bean.GoodInfo;
import com.ih.mallstore.bean.GoodsIdsBean;
import com.ih.mallstore.bean.InvoiceBean;
import com.ih.mallstore.bean.InvoiceCategoryBean;
import com.sellatec.citywallet.bean.JsonMessage;
import com.ih.mallstore.bean.MailingAddressInfoBean;
import com.sellatec.citywallet.bean.OrderInfoBean;
import com.sellatec.citywallet.ticket.OrderListByTypeBean;
import com.sellatec.citywallet.plane.bean.ProvinceListOrCityBean;
import com.ih.mallstore.bean.SpecType;
import com.ih.mallstore.bean.StoreActivityBean;
import com.ih.mallstore.bean.StoreInfoBean;
import com.ih.mallstore.bean.SubCategoryBean;
import com.ih.mallstore.yoox.PinYin;
import com.sellatec.citywallet.util.ActUtil;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Has only static members and is final, so no subclass can change its behaviour. Results depend
 * only on the text passed in, which is what makes concurrent calls independent.
 */
public final class MallStoreJsonUtil {
	/**
	 * Public, static and not final, so any caller can change it, and the new value is seen
	 * everywhere in the process. It starts as the string "1".
	 */
	public static String mallType = "1";
	
	
	/**
	 * json 解析类
	 * 
	 */

	public static final int SUCCESS_RETURN_CODE = 0;

	/**
	 * url请求不到时返回的字符串
	 */
	public static final String FAILURE_STRING = "无法与服务器通讯,请连接到移动数据网络或者wifi";
	public static final int FAILURE_INT = Integer.MIN_VALUE;

	/**
	 * 判断是否有错误,只可用于自定义json格式的解析
	 */
	public static JsonMessage logJson(String json) {
		// Returned as it is when the input is null or blank, so callers must cope with a
		// JsonMessage whose code and message were never set here.
		JsonMessage jsonMessage = new JsonMessage();
		if (json == null || "".equals(json.trim())) {
			return jsonMessage;
		}
		try {
			// Text that is not a JSON object goes to the catch, which stores the whole raw text as
			// the message; for example, an HTML error page becomes the message word for word.
			JSONObject jsonObject = new JSONObject(json);
			if (jsonObject.has("return_code")) {

				// getInt accepts a number or a numeric string, and appending "" turns the result
				// back into text, so both 0 and "0" in the response give the code "0". A
				// non-numeric return_code throws, and the raw text then becomes the message.
				jsonMessage.setCode(jsonObject.getInt("return_code") + "");

			}
			// Both branches copy return_message in exactly the same way, so the result does not
			// depend on which branch runs.
			if (jsonMessage.getCode().equals("0")) {
				if (jsonObject.has("return_message")) {
					jsonMessage.setMessage(jsonObject
							.getString("return_message") + "");
				}

			} else {
				if (jsonObject.has("return_message")) {
					jsonMessage.setMessage(jsonObject
							.getString("return_message") + "");

				}

			}

		} catch (JSONException e) {
			jsonMessage.setMessage(json);
		}
		return jsonMessage;
	}

	/**
	 * Returns the member's value as text, or "" when the key is absent or the text does not parse.
	 * getString converts non-string values: a nested object or array comes back as its JSON text,
	 * and the number 12 comes back as "12".
	 */
	public static String getString(String jsonStr, String keyStr) {
		String desc = "";
		try {
			JSONObject obj = new JSONObject(jsonStr);
			if (obj.has(keyStr)) {
				return obj.getString(keyStr);
			}

		} catch (JSONException e) {

		}
		return desc;
	}

	/**
	 * The same lookup as getString with the key fixed to return_code. A numeric 0 in the response
	 * yields "0", and an absent key or bad JSON yields "" rather than null, so equals checks on
	 * the result need no null guard.
	 */
	public static String getJSONCode(String jsonStr) {
		String return_code_key = "return_code";
		try {
			JSONObject obj = new JSONObject(jsonStr);
			if (obj.has(return_code_key)) {
				return obj.getString(return_code_key);
			}

		} catch (JSONException e) {

		}
		return "";
	}

	/**
	 * Returns return_message as text, or "" when it is absent or the input does not parse.
	 */
	public static String getJSONMessage(String jsonStr) {
		String return_message_key = "return_message";
		try {
			JSONObject obj = new JSONObject(jsonStr);
			if (obj.has(return_message_key)) {
				return obj.getString(return_message_key);
			}

		} catch (JSONException e) {

		}
		return "";
	}

	/**
	 * Returns data as text. For an object or array this is its JSON serialisation, which a new
	 * JSONObject or JSONArray can be built from again.
	 */
	public static String getJSONData(String jsonStr) {
		String data_key = "data";
		try {
			JSONObject obj = new JSONObject(jsonStr);
			if (obj.has(data_key)) {
				return obj.getString(data_key);
			}

		} catch (JSONException e) {

		}
		return "";
	}
	
	
	/**
	 * Builds a paged order list from data.total, data.page_total, data.current_page and the
	 * order_info array. The paging fields and the list are set independently, so the paging fields
	 * may be filled while the list stays unset. Any parse error leaves the bean holding whatever
	 * was set before it, and nothing is logged.
	 */
	public static OrderListByTypeBean getOrderListByTypeJson(String json) {
		OrderListByTypeBean mBean = new OrderListByTypeBean();
		try {
			JSONObject obj = new JSONObject(json);
			if (obj.has("return_code")) {
				// getInt throws when return_code is not numeric; that path lands in the catch and
				// returns the empty bean.
				int return_code = obj.getInt("return_code");
				if (return_code == SUCCESS_RETURN_CODE) {
					if (obj.has("data")) {
						obj = obj.getJSONObject("data");
						// isNull is true both for an absent key and for a JSON null, so either
						// case leaves the field unset. Paging values are kept as strings.
						if (!obj.isNull("total")) {
							mBean.setTotal(obj.getString("total"));
						}
						if (!obj.isNull("page_total")) {
							mBean.setPage_total(obj.getString("page_total"));
						}
						if (!obj.isNull("current_page")) {
							mBean.setCurrent_page(obj.getString("current_page"));
						}
						if (obj.has("order_info")) {
							ArrayList<OrderInfoBean> mOrderInfoList = new ArrayList<OrderInfoBean>();
							// Each element must be an object. A non-object element throws, and the
							// list is never attached, because setOrderInfoList runs only after the
							// loop has finished.
							JSONArray data = obj.getJSONArray("order_info");
							for (int i = 0; i < data.length(); i++) {
								OrderInfoBean mOrderInfoBean = new OrderInfoBean();
								if (!data.getJSONObject(i).isNull("code")) {
									mOrderInfoBean.setCode(data.getJSONObject(i)
											.getString("code"));
								}
								if (!data.getJSONObject(i).isNull("amount")) {
									// amount passes through ActUtil.twoDecimal before it is
									// stored; the other money fields in this class go through the
									// same call.
									mOrderInfoBean.setAmount(ActUtil.twoDecimal(data.getJSONObject(i)
											.getString("amount")));
								}
								if (!data.getJSONObject(i).isNull("timestamp")) {
									mOrderInfoBean.setTimestamp(data
											.getJSONObject(i).getString("timestamp"));
								}
								if (!data.getJSONObject(i).isNull("status")) {
									mOrderInfoBean.setStatus(data
											.getJSONObject(i).getString("status"));
								}
								if (!data.getJSONObject(i).isNull("status_desc")) {
									mOrderInfoBean.setStatus_desc(data
											.getJSONObject(i).getString("status_desc"));
								}
								mOrderInfoList.add(mOrderInfoBean);
							}
							mBean.setOrderInfoList(mOrderInfoList);
						}
					}
				}
			}
		} catch (JSONException e) {

		}
		return mBean;
	}
	
	
	/**
	 * Reads one order's detail from data: the scalar order fields, the integral_info block, the
	 * accepted payment types, the shipping fee, the extm_info invoice and consignee block, and the
	 * goods array. Sections are read in source order, so a failure in a later section leaves the
	 * earlier fields set. Unlike the order list parser, this one logs the exception.
	 */
	public static OrderInfoBean getOrderDetailJson(String json) {
		OrderInfoBean mBean = new OrderInfoBean();
		try {
			JSONObject obj = new JSONObject(json);
			if (obj.has("return_code")) {
				int return_code = obj.getInt("return_code");
				if (return_code == SUCCESS_RETURN_CODE) {
					if (obj.has("data")) {
						obj = obj.getJSONObject("data");
						if (!obj.isNull("code")) {
							mBean.setCode(obj.getString("code"));
						}
						if (!obj.isNull("amount")) {
							mBean.setAmount(ActUtil.twoDecimal(obj.getString("amount")));
						}
						if (!obj.isNull("shipping_id")) {
							mBean.setShipping_id(obj.getString("shipping_id"));
						}
						if (!obj.isNull("integral_exchange")) {
							mBean.setIntegral_exchange(obj.getString("integral_exchange"));
						}
						if (!obj.isNull("exchange_point")) {
							mBean.setExchange_point(obj.getString("exchange_point"));
						}
						if (!obj.isNull("invoice_id")) {
							mBean.setInvoice_id(obj.getString("invoice_id"));
						}
						if (!obj.isNull("timestamp")) {
							mBean.setTimestamp(obj.getString("timestamp"));
						}
						if (!obj.isNull("status")) {
							mBean.setStatus(obj.getString("status"));
						}
						if (!obj.isNull("status_desc")) {
							mBean.setStatus_desc(obj.getString("status_desc"));
						}
						if (!obj.isNull("pay_type")) {
							mBean.setPay_type(obj.getString("pay_type"));
						}
						if (!obj.isNull("product_code")) {
							mBean.setProduct_code(obj.getString("product_code"));
						}
						if (!obj.isNull("integral_info")) {
							// integral_info must be an object when it is not null. Its point,
							// convert_rate and exchange_rate values are copied straight onto the
							// order bean, not into a nested bean.
							JSONObject usbobj = obj.getJSONObject("integral_info");
							if (!usbobj.isNull("point")) {
								mBean.setPoint(usbobj.getString("point"));
							}
							if (!usbobj.isNull("convert_rate")) {
								mBean.setConvert_rate(usbobj.getString("convert_rate"));
							}
							if (!usbobj.isNull("exchange_rate")) {
								mBean.setExchange_rate(usbobj.getString("exchange_rate"));
							}
						}
						if (!obj.isNull("pay_support")) {
							String[] types = null;
							// pay_support may be a single value or an array, and the choice is
							// made by looking for a bracket in its text. For example, pay_support
							// 1 gives the one-element array {"1"}, while [1,2] gives {"1","2"} in
							// the same order.
							if (!obj.getString("pay_support").toString().contains("[")) {
								types = new String[] { obj
										.getString("pay_support") };
							} else {
								JSONArray array = obj.getJSONArray("pay_support");
								types = new String[array.length()];
								for (int i = 0; i < array.length(); i++) {
									types[i] = array.getString(i);
								}
							}
							mBean.setPayTypes(types);
						}
						if (!obj.isNull("shipping_fee_desc")) {
							mBean.setShipping_fee_desc(obj.getString("shipping_fee_desc"));
						}
						if (!obj.isNull("shipping_fee")) {
							mBean.setShipping_fee(ActUtil.twoDecimal(obj.getString("shipping_fee")));
						}
						if (!obj.isNull("store_name")) {
							mBean.setStore_name(obj.getString("store_name"));
						}
						if (!obj.isNull("extm_info")) {
							JSONObject data = obj.getJSONObject("extm_info");
							// 从extm_info里面解析出来的是1.发票 2.收货人信息
							if (!data.isNull("invoice_info")) {
								// invoice_info goes to the invoice title and invoice_content to
								// invoiceType. The designer order parser reads its invoice values
								// from invoice_title and invoice_content at the top level instead.
								mBean.setInvoice_title(data.getString("invoice_info"));
							}
							if (!data.isNull("invoice_content")) {
								mBean.setInvoiceType(data.getString("invoice_content"));
							}
							if (!data.isNull("consignee")) {
								mBean.setConsignee(data.getString("consignee"));
							}
							if (!data.isNull("phone_mob")) {
								mBean.setPhone_mob(data.getString("phone_mob"));
							}
							if (!data.isNull("shipping_name")) {
								mBean.setShipping_name(data.getString("shipping_name"));
							}
							if (!data.isNull("address")) {
								mBean.setAddress(data.getString("address"));
							}
							if (!data.isNull("phone_tel")) {
								mBean.setPhone_tel(data.getString("phone_tel"));
							}
							if (!data.isNull("zipcode")) {
								mBean.setZipcode(data.getString("zipcode"));
							}
						}
						if (obj.has("goods")) {
							// Goods lines become GoodsIdsBean entries. The list is attached only
							// after every element has parsed, so one bad element drops the whole
							// goods list while the order fields above stay set.
							ArrayList<GoodsIdsBean> mOrderInfoList = new ArrayList<GoodsIdsBean>();
							JSONArray data = obj.getJSONArray("goods");
							for (int i = 0; i < data.length(); i++) {
								GoodsIdsBean mOrderInfoBean = new GoodsIdsBean();
								if (!data.getJSONObject(i).isNull("goods_price")) {
									mOrderInfoBean.setGoods_price(ActUtil.twoDecimal(data
											.getJSONObject(i).getString("goods_price")));
								}
								if (!data.getJSONObject(i).isNull("goods_name")) {
									mOrderInfoBean.setGoods_name(data
											.getJSONObject(i).getString("goods_name"));
								}
								if (!data.getJSONObject(i).isNull("product_code")) {
									mOrderInfoBean.setProduct_code(data
											.getJSONObject(i).getString("product_code"));
								}
								if (!data.getJSONObject(i).isNull("goods_id")) {
									mOrderInfoBean.setGoods_id(data.getJSONObject(i)
											.getString("goods_id"));
								}
								if (!data.getJSONObject(i).isNull("shipping_code")) {
									mOrderInfoBean.setShipping_code(data
											.getJSONObject(i).getString("shipping_code"));
								}
								if (!data.getJSONObject(i).isNull("goods_num")) {
									mOrderInfoBean.setGoods_num(data.getJSONObject(i)
											.getString("goods_num"));
								}
								if (!data.getJSONObject(i).isNull("goods_img")) {
									mOrderInfoBean.setGoods_img(data.getJSONObject(i)
											.getString("goods_img"));
								}
								if (!data.getJSONObject(i).isNull("spec_qty")) {
									mOrderInfoBean.setSpec_qty(data.getJSONObject(i)
											.getString("spec_qty"));
								}
								if (!data.getJSONObject(i).isNull("spec_info")) {
									// spec_info must be an object. Its spec_v1, spec_v2 and
									// spec_id are flattened onto the goods line as goods_spec1,
									// goods_spec2 and goods_specId.
									JSONObject specinfo = data.getJSONObject(i).getJSONObject("spec_info");
									if (!specinfo.isNull("spec_v1")) {
										mOrderInfoBean.setGoods_spec1(specinfo.getString("spec_v1"));
									}
									if (!specinfo.isNull("spec_v2")) {
										mOrderInfoBean.setGoods_spec2(specinfo.getString("spec_v2"));
									}
									if (!specinfo.isNull("spec_id")) {
										mOrderInfoBean.setGoods_specId(specinfo.getString("spec_id"));
									}
								}
								mOrderInfoList.add(mOrderInfoBean);
							}
							mBean.setGoodsIdsBeans(mOrderInfoList);
						}
					}
				}
			}
		} catch (JSONException e) {
			LogUtil.e("GLBS.json", "解析json失败",e);
		}
		return mBean;
	}

	
	/**
	 * Parses one page of favourite goods. The paging fields are checked with has, which is true
	 * even for a JSON null value; the item fields are checked with isNull, which skips both absent
	 * and null values.
	 */
	public static CollectBean getCollectJson(String json) {
		CollectBean mBean = new CollectBean();
		try {
			JSONObject obj = new JSONObject(json);
			if (obj.has("return_code")) {
				int return_code = obj.getInt("return_code");
				if (return_code == SUCCESS_RETURN_CODE) {
					if (obj.has("data")) {
						obj = obj.getJSONObject("data");
						if (obj.has("type")) {
							mBean.setType(obj.getString("type"));
						}
						if (obj.has("page_total")) {
							mBean.setPage_total(obj.getString("page_total"));
						}
						if (obj.has("current_page")) {
							mBean.setCurrent_page(obj.getString("current_page"));
						}
						if (obj.has("list_info")) {
							ArrayList<CollectListInfoBean> mCollectInfoList = new ArrayList<CollectListInfoBean>();
							JSONArray data = obj.getJSONArray("list_info");
							for (int i = 0; i < data.length(); i++) {
								JSONObject jsonObj = data.getJSONObject(i);
								CollectListInfoBean mInfoBean = new CollectListInfoBean();
								if (!jsonObj.isNull("id")) {
									mInfoBean.setId(jsonObj.getString("id"));
								}
								if (!jsonObj.isNull("name")) {
									mInfoBean.setName(jsonObj.getString("name"));
								}
								if (!jsonObj.isNull("remark")) {
									mInfoBean.setRemark(jsonObj.getString("remark"));
								}
								if (!jsonObj.isNull("good_photo")) {
									// The picture is the img_z of the first good_photo entry. An
									// empty good_photo array throws, which ends the whole parse
									// and leaves the list unset on the bean.
									mInfoBean.setS_pic(jsonObj.getJSONArray("good_photo").getJSONObject(0).getString("img_z"));
								}
								if (!jsonObj.isNull("price")) {
									mInfoBean.setPrice(ActUtil.twoDecimal(jsonObj.getString("price")));
								}
								mCollectInfoList.add(mInfoBean);
							}
							mBean.setCollectListInfoList(mCollectInfoList);
						}
					}
				}
			}
		} catch (JSONException e) {

		}
		return mBean;
	}
	
	/**
	 * Uses the same envelope and paging handling as getCollectJson, but each item carries
	 * product_code and a plain s_pic string instead of a good_photo array.
	 */
	public static CollectBean getStoreCollectJson(String json) {
		CollectBean mBean = new CollectBean();
		try {
			JSONObject obj = new JSONObject(json);
			if (obj.has("return_code")) {
				int return_code = obj.getInt("return_code");
				if (return_code == SUCCESS_RETURN_CODE) {
					if (obj.has("data")) {
						obj = obj.getJSONObject("data");
						if (obj.has("type")) {
							mBean.setType(obj.getString("type"));
						}
						if (obj.has("page_total")) {
							mBean.setPage_total(obj.getString("page_total"));
						}
						if (obj.has("current_page")) {
							mBean.setCurrent_page(obj.getString("current_page"));
						}
						if (obj.has("list_info")) {
							ArrayList<CollectListInfoBean> mCollectInfoList = new ArrayList<CollectListInfoBean>();
							JSONArray data = obj.getJSONArray("list_info");
							for (int i = 0; i < data.length(); i++) {
								JSONObject jsonObj = data.getJSONObject(i);
								CollectListInfoBean mInfoBean = new CollectListInfoBean();
								if (!jsonObj.isNull("id")) {
									mInfoBean.setId(jsonObj.getString("id"));
								}
								if (!jsonObj.isNull("name")) {
									mInfoBean.setName(jsonObj.getString("name"));
								}
								if (!jsonObj.isNull("remark")) {
									mInfoBean.setRemark(jsonObj.getString("remark"));
								}
								if (!jsonObj.isNull("product_code")) {
									mInfoBean.setProduct_code(jsonObj.getString("product_code"));
								}
								if (!jsonObj.isNull("s_pic")) {
									mInfoBean.setS_pic(jsonObj.getString("s_pic"));
								}
								if (!jsonObj.isNull("price")) {
									mInfoBean.setPrice(ActUtil.twoDecimal(jsonObj.getString("price")));
								}
								mCollectInfoList.add(mInfoBean);
							}
							mBean.setCollectListInfoList(mCollectInfoList);
						}
					}
				}
			}
		} catch (JSONException e) {

		}
		return mBean;
	}

	/**
	 * 我的热点-我的地址
	 */
	public static ArrayList<MailingAddressInfoBean> getMailingAddressJson(
			String jsonStr) {
		// Reads the address list from data, which must be an array; return_code is not checked.
		// The result is never null: a missing data member gives an empty list, and an error
		// partway through returns the addresses parsed so far.
		String data_key = "data";
		ArrayList<MailingAddressInfoBean> datalist = new ArrayList<MailingAddressInfoBean>();
		try {
			JSONObject obj = new JSONObject(jsonStr);
			if (!obj.isNull(data_key)) {
				JSONArray data = obj.getJSONArray(data_key);
				for (int i = 0; i < data.length(); i++) {
					MailingAddressInfoBean mInfoBean = new MailingAddressInfoBean();
					if (!data.getJSONObject(i).isNull("id")) {
						mInfoBean.setId(data.getJSONObject(i).getString("id"));
					}
					if (!data.getJSONObject(i).isNull("username")) {
						mInfoBean.setUsername(data.getJSONObject(i).getString(
								"username"));
					}
					if (!data.getJSONObject(i).isNull("province")) {
						// province, city and district each get their own ProvinceListOrCityBean,
						// filled only with that level's fields. For example, the city bean gets
						// city_id, the area code and city_name, but no province values.
						ProvinceListOrCityBean mBean = new ProvinceListOrCityBean();
						JSONObject jsonObj = data.getJSONObject(i)
								.getJSONObject("province");
						if (!jsonObj.isNull("id")) {
							mBean.setProvince_id(jsonObj.getString("id"));
						}
						if (!jsonObj.isNull("name")) {
							mBean.setProvince_name(jsonObj.getString("name"));
						}
						mInfoBean.setProvince(mBean);
					}
					if (!data.getJSONObject(i).isNull("city")) {
						ProvinceListOrCityBean mBean = new ProvinceListOrCityBean();
						JSONObject jsonObj = data.getJSONObject(i)
								.getJSONObject("city");
						if (!jsonObj.isNull("id")) {
							mBean.setCity_id(jsonObj.getString("id"));
						}
						
						// The city's code member is stored as the area code.
						if (!jsonObj.isNull("code")) {
							mBean.setArea_code(jsonObj.getString("code"));
						}
						if (!jsonObj.isNull("name")) {
							mBean.setCity_name(jsonObj.getString("name"));
						}
						mInfoBean.setCity(mBean);
					}
					if (!data.getJSONObject(i).isNull("district")) {
						ProvinceListOrCityBean mBean = new ProvinceListOrCityBean();
						JSONObject jsonObj = data.getJSONObject(i)
								.getJSONObject("district");
						if (!jsonObj.isNull("id")) {
							mBean.setDistrict_id(jsonObj.getString("id"));
						}
						if (!jsonObj.isNull("name")) {
							mBean.setDistrict_name(jsonObj.getString("name"));
						}
						mInfoBean.setDistrict(mBean);
					}
					if (!data.getJSONObject(i).isNull("address")) {
						mInfoBean.setAddress(data.getJSONObject(i).getString(
								"address"));
					}
					if (!data.getJSONObject(i).isNull("zipcode")) {
						mInfoBean.setZipcode(data.getJSONObject(i).getString(
								"zipcode"));
					}
					if (!data.getJSONObject(i).isNull("tel")) {
						mInfoBean.setTel(data.getJSONObject(i).getString("tel"));
					}
					if (!data.getJSONObject(i).isNull("phone")) {
						mInfoBean.setPhone(data.getJSONObject(i).getString(
								"phone"));
					}
					if (!data.getJSONObject(i).isNull("is_default")) {
						mInfoBean.setIs_default(data.getJSONObject(i)
								.getString("is_default"));
					}
					datalist.add(mInfoBean);
				}
				return datalist;
			}
		} catch (JSONException e) {

		}
		return datalist;
	}

	/**
	 * 获取发票json格式
	 */
	public static LinkedList<InvoiceBean> getInvoiceJson(String jsonStr) {
		// Returns null rather than an empty list when data is absent or null, or on any parse
		// error, because the list is created inside the try. An empty data array gives an empty
		// list. Here content is stored as the content; getDesignerInvoiceJson maps the same key
		// differently.
		try {
			String data_key = "data";
			JSONObject obj = new JSONObject(jsonStr);
			if (!obj.isNull(data_key)) {
				LinkedList<InvoiceBean> list = new LinkedList<InvoiceBean>();
				JSONArray data = obj.getJSONArray(data_key);
				for (int i = 0; i < data.length(); i++) {
					InvoiceBean mInfoBean = new InvoiceBean();
					if (!data.getJSONObject(i).isNull("id")) {
						mInfoBean.setId(data.getJSONObject(i).getString("id"));
					}
					if (!data.getJSONObject(i).isNull("content")) {
						mInfoBean.setContent(data.getJSONObject(i).getString(
								"content"));
					}
					if (!data.getJSONObject(i).isNull("is_default")) {
						mInfoBean.setIsDefault(data.getJSONObject(i).getString(
								"is_default"));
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
	 * 获取省份列表
	 */
	public static ArrayList<ProvinceListOrCityBean> getProvinceListJson(
			String jsonStr) {
		// Follows the same null-on-failure rule as getInvoiceJson. Each entry holds only
		// province_id and province_name.
		try {
			String data_key = "data";
			JSONObject obj = new JSONObject(jsonStr);
			if (!obj.isNull(data_key)) {
				ArrayList<ProvinceListOrCityBean> list = new ArrayList<ProvinceListOrCityBean>();
				JSONArray data = obj.getJSONArray(data_key);
				for (int i = 0; i < data.length(); i++) {
					ProvinceListOrCityBean mInfoBean = new ProvinceListOrCityBean();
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
	 * 获取城市列表
	 */
	public static ArrayList<ProvinceListOrCityBean> getCityListJson(
			String jsonStr) {
		// Follows the same null-on-failure rule. Each city entry also keeps its province_id, which
		// links it back to its province.
		try {
			String data_key = "data";
			JSONObject obj = new JSONObject(jsonStr);
			if (!obj.isNull(data_key)) {
				ArrayList<ProvinceListOrCityBean> list = new ArrayList<ProvinceListOrCityBean>();
				JSONArray data = obj.getJSONArray(data_key);
				for (int i = 0; i < data.length(); i++) {
					ProvinceListOrCityBean mInfoBean = new ProvinceListOrCityBean();
					if (!data.getJSONObject(i).isNull("city_id")) {
						mInfoBean.setCity_id(data.getJSONObject(i).getString(
								"city_id"));
					}
					if (!data.getJSONObject(i).isNull("city_name")) {
						mInfoBean.setCity_name(data.getJSONObject(i).getString(
								"city_name"));
					}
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
	 * 获取地区列表
	 */
	public static ArrayList<ProvinceListOrCityBean> getdistrictListJson(
			String jsonStr) {

		// Follows the same null-on-failure rule. Entries carry only district_id and district_name.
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

	public static ArrayList<CategoryBean> getMainCategory(String jsonStr,
			Context con) {
		// Unlike the region list parsers, this never returns null: a missing data member or an
		// error gives an empty list. The tree itself is built by getCategoryBeanByJson.
		String data_key = "data";
		ArrayList<CategoryBean> datalist = new ArrayList<CategoryBean>();
		try {
			JSONObject obj = new JSONObject(jsonStr);
			if (!obj.isNull(data_key)) {
				JSONArray data = obj.getJSONArray(data_key);
				datalist = getCategoryBeanByJson(data);
			}
		} catch (JSONException e) {
			LogUtil.e("JSON", "解析json失败",e);
		}
		return datalist;
	}
	
	/**
	 * Recursively turns an array of category objects into CategoryBean trees. id, name, store_id
	 * and img are required in every item. A missing key throws, and the list returned at that
	 * level holds only the items that came before it.
	 */
	private static ArrayList<CategoryBean> getCategoryBeanByJson(JSONArray data){
		ArrayList<CategoryBean> datalist = new ArrayList<CategoryBean>();
		try {
			for (int i = 0; i < data.length(); i++) {
				JSONObject item = data.getJSONObject(i);
				CategoryBean mInfoBean = new CategoryBean();
				mInfoBean.setId(item.getString("id"));
				mInfoBean.setName(item.getString("name"));
				mInfoBean.setStoreid(item.getString("store_id"));
				mInfoBean.setPic(item.getString("img"));
				
				// sub is read as text first. A JSON array serialises with a leading bracket and is
				// parsed into the sublist; any other value marks the node with depth "-1". For
				// example, sub [] gives an empty sublist, while sub "" or false gives depth "-1"
				// and no sublist.
				if(item.has("sub")){
					if(item.getString("sub").startsWith("[")){
						JSONArray array = item.getJSONArray("sub");
						// A failure inside a nested array is caught by that recursive call. A bad
						// child therefore cuts short only its own sublist, and the parent level
						// carries on with its remaining items.
						mInfoBean.setSublist(getCategoryBeanByJson(array));
					}else{
						mInfoBean.setDepth("-1");
					}
				}
				
				datalist.add(mInfoBean);
			}
			
			return datalist;
		} catch (JSONException e) {
			LogUtil.e("JSON", "解析json失败",e);
		}
		return datalist;
	}

	/**
	 * 获取一级全部分类
	 */
	public static ArrayList<CategoryBean> getAllCategory(String jsonStr,
			Context con) {
		// Returns null when data is absent or on any error. Every item needs id, name, depth, pic
		// and desc, so one item missing a key makes the whole call return null, not a partial
		// list.
		try {
			String data_key = "data";
			JSONObject obj = new JSONObject(jsonStr);
			if (!obj.isNull(data_key)) {
				ArrayList<CategoryBean> list = new ArrayList<CategoryBean>();
				JSONArray data = obj.getJSONArray(data_key);
				// This first bean is replaced on the first pass of the loop and is never added, so
				// it has no effect on the result.
				CategoryBean mInfoBean = new CategoryBean();

				for (int i = 0; i < data.length(); i++) {
					mInfoBean = new CategoryBean();
					mInfoBean.setId(data.getJSONObject(i).getString("id"));
					mInfoBean.setName(data.getJSONObject(i).getString("name"));
					mInfoBean.setDepth(data.getJSONObject(i)
							.getString("depth"));
					mInfoBean.setPic(data.getJSONObject(i).getString("pic"));
					mInfoBean.setDesc(data.getJSONObject(i).getString("desc"));
					list.add(mInfoBean);
				}
				return list;
			}
		} catch (JSONException e) {

		}
		return null;
	}

	/**
	 * 获取全部品牌分类
	 */
	public static ArrayList<CategoryBean> getBrandCategory(String jsonStr) {
		// data must be an object that holds a brand_info array. The result is never null: a null
		// brand_info, a missing data member or an error gives an empty or partial list.
		String data_key = "data";
		ArrayList<CategoryBean> datalist = new ArrayList<CategoryBean>();
		try {
			JSONObject obj = new JSONObject(jsonStr);
			
			if (!obj.isNull(data_key)) {
				JSONObject obj2 = obj.getJSONObject(data_key);
				if (!obj2.isNull("brand_info")) {
					JSONArray data = obj2.getJSONArray("brand_info");
					for (int i = 0; i < data.length(); i++) {
						CategoryBean mInfoBean = new CategoryBean();
						mInfoBean.setId(data.getJSONObject(i).getString("id"));
						mInfoBean.setName(data.getJSONObject(i).getString(
								"name"));
						// cString holds the result of PinYin.getPinYin for the brand name,
						// computed for each item; img is optional and checked with has.
						mInfoBean.setcString(PinYin.getPinYin(data
								.getJSONObject(i).getString("name")));
						if (data.getJSONObject(i).has("img")) {
							mInfoBean.setPic(data.getJSONObject(i).getString(
									"img"));
						}
						datalist.add(mInfoBean);
					}
					return datalist;
				} else {
					return datalist;
				}

			}
		} catch (JSONException e) {

			LogUtil.e("test", "解析json失败",e);
		}
		return datalist;
	}
	
	/**
	 * Uses the same per-brand mapping as getBrandCategory, but here data is itself the array of
	 * brands rather than an object holding brand_info.
	 */
	public static ArrayList<CategoryBean> getAllBrand(String jsonStr) {
		String data_key = "data";
		ArrayList<CategoryBean> datalist = new ArrayList<CategoryBean>();
		try {
			JSONObject obj = new JSONObject(jsonStr);
			
			if (!obj.isNull(data_key)) {
				JSONArray data = obj.getJSONArray(data_key);
				for (int i = 0; i < data.length(); i++) {
					CategoryBean mInfoBean = new CategoryBean();
					mInfoBean.setId(data.getJSONObject(i).getString("id"));
					mInfoBean.setName(data.getJSONObject(i).getString(
							"name"));
					mInfoBean.setcString(PinYin.getPinYin(data
							.getJSONObject(i).getString("name")));
					if (data.getJSONObject(i).has("img")) {
						mInfoBean.setPic(data.getJSONObject(i).getString(
								"img"));
					}
					datalist.add(mInfoBean);
				}
				return datalist;
				
			}
		} catch (JSONException e) {
			
			LogUtil.e("test", "解析json失败",e);
		}
		return datalist;
	}

	/**
	 * 获取子分类列表
	 */
	public static ArrayList<SubCategoryBean> getSubCategory(String jsonStr) {
		// Each sub-category needs id, name, goods_amount and img, and goods_amount is stored as
		// num. An error returns the items parsed before it.
		String data_key = "data";
		ArrayList<SubCategoryBean> datalist = new ArrayList<SubCategoryBean>();
		try {
			JSONObject obj = new JSONObject(jsonStr);
			if (!obj.isNull(data_key)) {
				JSONArray data = obj.getJSONArray(data_key);
				for (int i = 0; i < data.length(); i++) {
					SubCategoryBean mInfoBean = new SubCategoryBean();
					mInfoBean.setId(data.getJSONObject(i).getString("id"));
					mInfoBean.setName(data.getJSONObject(i).getString("name"));
					mInfoBean.setNum(data.getJSONObject(i).getString(
							"goods_amount"));
					mInfoBean.setImg(data.getJSONObject(i).getString("img"));
					datalist.add(mInfoBean);
				}
				return datalist;
			}
		} catch (JSONException e) {

			LogUtil.e("test", "解析json失败",e);
		}
		return datalist;
	}

	/**
	 * 子分类商品列表（筛选参数后的）
	 */
	public static ArrayList<GoodInfo> getSublistGoods(
			String json) {
		// Catches Exception rather than JSONException. A non-object element, whose cast then
		// fails, ends the parse with the goods collected so far instead of throwing to the caller.
		ArrayList<GoodInfo> goods = new ArrayList<GoodInfo>();
		try {
			GoodInfo good;
			JSONObject obj = new JSONObject(json);
			
			if (obj.has("return_code")) {
				int return_code = obj.getInt("return_code");
				
				if (return_code == 0) {
					if (obj.has("data")) {
						JSONObject data = obj.getJSONObject("data");
						
						// goods_info is required once data is present. If it is missing, this
						// throws and the empty list is returned.
						JSONArray array = data.getJSONArray("goods_info");
						
						for (int i = 0; i < array.length(); i++) {
							good = new GoodInfo();
							JSONObject objsub = (JSONObject) array.opt(i);
							// id, name, price and s_pic are required. brand_name and offer_price
							// are optional, and offer_price is stored as it is, without the
							// twoDecimal call used for price.
							good.setId(objsub.getString("id"));
							good.setName(objsub.getString("name"));
							good.setPrice(ActUtil.twoDecimal(objsub.getString("price")));
							good.setImg(objsub.getString("s_pic"));
							if (!objsub.isNull("brand_name")) {
								good.setBrand(objsub.getString("brand_name"));	
							}
							
							if (!objsub.isNull("offer_price")) {
								good.setOprice(objsub.getString("offer_price"));
							}
							goods.add(good);
						}
					}
				}
			}

		} catch (Exception e) {

			LogUtil.e("test", "解析json失败",e);
		}
		return goods;
	}

	/**
	 * 获取商品详情
	 */
	public static GoodDetailBean getGoodDetail(String json) {
		// Fills one GoodDetailBean from data. Most members are optional through has, and a missing
		// one leaves its field unset. When return_code is non-zero, the whole response is logged
		// and the empty bean is returned.
		GoodDetailBean detail = new GoodDetailBean();
		try {
			JSONObject obj = new JSONObject(json);
			if (obj.has("return_code")) {
				int return_code = obj.getInt("return_code");
				if (return_code == 0) {
					if (obj.has("data")) {
						JSONObject objsub = obj.getJSONObject("data");
						if (objsub.has("id")) {
							detail.setId(objsub.getString("id"));
						}
						if (objsub.has("name")) {
							detail.setName(objsub.getString("name"));
						}
						if (objsub.has("store_id")) {
							detail.setStore_id(objsub.getString("store_id"));
						}
						if (objsub.has("store_name")) {
							detail.setStore_name(objsub.getString("store_name"));
						}
						if (objsub.has("price")) {
							detail.setPrice(ActUtil.twoDecimal(objsub.getString("price")));
						}
						
						if (objsub.has("if_show")) {
							detail.setIf_show(objsub.getString("if_show"));
						}
						
						if (objsub.has("original_price")) {
							detail.setOriginal_price(ActUtil.twoDecimal(objsub.getString("original_price")));
						}
						/*
						 * 商品描述
						 */
						if (objsub.has("desc")) {
							detail.setDescription(objsub.getString("desc"));
						}
						/*
						 * 商品标签，如果只有一个了则只显示第一个
						 */
						if (objsub.has("tags")) {
							// tags, s_pics, m_pics and l_pics each accept a single string or an
							// array. Text without a bracket becomes a one-element list; otherwise
							// each array element is added in order. For example, tags "new" gives
							// ["new"], and tags ["new","hot"] gives both in that order.
							ArrayList<String> imgs = null;
							String arr = objsub.getString("tags").toString();
							imgs = new ArrayList<String>();
							if (!arr.contains("[")) {
								String ImgUrl = objsub.getString("tags");
								imgs.add(ImgUrl);
							} else {
								JSONArray array = objsub.getJSONArray("tags");
								for (int i = 0; i < array.length(); i++) {
									String ImgUrl = array.getString(i);
									imgs.add(ImgUrl);
								}
							}
							detail.setTags(imgs);
						
						}
						
						if (objsub.has("sold_amount")) {
							detail.setSold(objsub.getString("sold_amount"));
						}
						
						// product_code is checked with isNull, so a JSON null is skipped, while
						// the neighbouring code member is checked with has.
						if(!objsub.isNull("product_code")){
							detail.setProduct_code(objsub.getString("product_code"));
						}
						
						if(objsub.has("code")){
							detail.setCode(objsub.getString("code"));
						}
						
						/*
						 * 品牌
						 */
						if (objsub.has("brand")) {
							detail.setBrand(objsub.getString("brand"));
						}
						/*
						 * 浏览量
						 */
						if (objsub.has("browse_amount")) {
							detail.setBrowse_amount(objsub
									.getString("browse_amount"));
						}
						/*
						 * 小图
						 */
						if (objsub.has("s_pics")) {
							ArrayList<String> imgs = null;
							String arr = objsub.getString("s_pics").toString();
							imgs = new ArrayList<String>();
							if (!arr.contains("[")) {
								String ImgUrl = objsub.getString("s_pics");
								imgs.add(ImgUrl);
							} else {
								JSONArray array = objsub.getJSONArray("s_pics");
								for (int i = 0; i < array.length(); i++) {
									String ImgUrl = array.getString(i);
									imgs.add(ImgUrl);
								}
							}
							detail.setS_pic(imgs);
						}
						/*
						 * 中图
						 */
						if (objsub.has("m_pics")) {
							ArrayList<String> imgs = null;
							String arr = objsub.getString("m_pics").toString();
							imgs = new ArrayList<String>();
							if (!arr.contains("[")) {
								String ImgUrl = objsub.getString("m_pics");
								imgs.add(ImgUrl);
							} else {
								JSONArray array = objsub.getJSONArray("m_pics");
								for (int i = 0; i < array.length(); i++) {
									String ImgUrl = array.getString(i);
									imgs.add(ImgUrl);
								}
							}
							detail.setM_pic(imgs);
						}
						/*
						 * 大图
						 */
						if (objsub.has("l_pics")) {
							ArrayList<String> imgs = null;
							String arr = objsub.getString("l_pics").toString();
							imgs = new ArrayList<String>();
							if (!arr.contains("[")) {
								String ImgUrl = objsub.getString("l_pics");
								imgs.add(ImgUrl);
							} else {
								JSONArray array = objsub.getJSONArray("l_pics");
								for (int i = 0; i < array.length(); i++) {
									String ImgUrl = array.getString(i);
									imgs.add(ImgUrl);
								}
							}
							detail.setL_pic(imgs);
						}
						/*
						 * 商品1规格种类
						 */
						if (objsub.has("spec_k1")) {
							detail.setSpec_k1(objsub.getString("spec_k1"));
						}
						/*
						 * 商品2规格种类
						 */
						if (objsub.has("spec_k2")) {
							detail.setSpec_k2(objsub.getString("spec_k2"));
						}
						
						/*
						 * 商品的属性
						 */
						if (objsub.has("attrs")) {
							detail.setAttrs(objsub.getString("attrs"));
						}
						
						
						/*
						 * 设计师id
						 */
						
						if (objsub.has("designer_id")) {
							detail.setDesigner_id(objsub.getString("designer_id"));
						}
						/*
						 * 是否收藏了
						 */
						if (objsub.has("is_collected")) {
							detail.setIs_collected(objsub
									.getString("is_collected"));
						}
						/*
						 * 商品时间
						 */
						if (objsub.has("add_time")) {
							detail.setAdd_time(objsub
									.getString("add_time"));
						}
						/*
						 * 设计师名字
						 */
						if (objsub.has("designer_name")) {
							detail.setDesigner_name(objsub.getString("designer_name"));
						}
						/*
						 * 商品收藏量
						 */
						if (objsub.has("collect_amount")) {
							detail.setCollect_amount(objsub
									.getString("collect_amount"));
						}

						/*
						 * 发货及售后说明
						 */
						if (objsub.has("post_desc")) {
							// post_desc must be an object when present. Otherwise getJSONObject
							// throws, and spec_qty, the promotion fields, notice and spec after it
							// are never read.
							JSONObject post_desc = objsub
									.getJSONObject("post_desc");
							if (post_desc.has("shipping_desc")) {
								detail.setShipping_desc(post_desc
										.getString("shipping_desc"));
							}
							if (post_desc.has("shipping_time_desc")) {
								detail.setShipping_time_desc(post_desc
										.getString("shipping_time_desc"));
							}
							if (post_desc.has("refund_desc")) {
								detail.setRefund_desc(post_desc
										.getString("refund_desc"));
							}
						}
						/*
						 * 是否有多个规格
						 */
						if (objsub.has("spec_qty")) {
							detail.setSpec_qty(objsub
									.getString("spec_qty"));
						}
						/*
						 * 是否是促销商品
						 */
						if (objsub.has("is_promotion")) {
							detail.setIs_promotion(objsub
									.getString("is_promotion"));
						}
						/*
						 * 促销额度
						 */
						if (objsub.has("promotion")) {
							detail.setPromotion(objsub
									.getString("promotion"));
						}
						
						/*
						 * 是否在售
						 */
						if (objsub.has("is_show")) {
							detail.setIs_show(objsub
									.getString("is_show"));
						}
						
						/*
						 * 商品温馨提示
						 */
						if (objsub.has("notice")) {
							detail.setNotice(objsub
									.getString("notice"));
						}
						
						
						/**
						 * 是否有规格型号
						 */
						if (objsub.has("spec")) {
							// Every spec entry must carry spec_id, spec_v1, spec_v2, stock,
							// color_rgb, img and price. One missing key throws, and the bean is
							// returned without types.
							List<SpecType> types = new ArrayList<SpecType>();
							JSONArray array = objsub.getJSONArray("spec");
							for (int i = 0; i < array.length(); i++) {
								JSONObject objsub2 = array.getJSONObject(i);
								SpecType type = new SpecType();
								type.setSpec_id(objsub2.getString("spec_id"));
								type.setSpec_v1(objsub2.getString("spec_v1"));
								type.setSpec_v2(objsub2.getString("spec_v2"));
								type.setStock(objsub2.getString("stock"));
								type.setColor_rgb(objsub2.getString("color_rgb"));
								type.setImg(objsub2.getString("img"));
								type.setPrice(ActUtil.twoDecimal(objsub2.getString("price")));
								types.add(type);
							}
							detail.setTypes(types);
						}

						// Logs the whole data object at info level once every section has parsed.
						LogUtil.i("test", objsub.toString());
					}
				} else {
					LogUtil.i("test", "解析json失败:" + obj.toString());
				}
			}
		} catch (JSONException e) {
			LogUtil.e("test", "解析json失败",e);
		}
		return detail;
	}

	/**
	 * Returns data.page_total, or 1 when return_code is absent or non-zero, when data is missing,
	 * or when any exception occurs. A page_total given as the string "3" also yields 3, because
	 * getInt accepts numeric strings.
	 */
	public static int getTotalPage(String json) {
		int num = 1;
		try {
			JSONObject obj = new JSONObject(json);
			if (obj.has("return_code")) {
				int return_code = obj.getInt("return_code");
				if (return_code == 0) {
					if (obj.has("data")) {
						JSONObject data = obj.getJSONObject("data");
						num = data.getInt("page_total");
					}
				}
			}

		} catch (Exception e) {
			LogUtil.e("test", "解析json失败",e);
		}
		return num;
	}

	/**
	 * Works like getTotalPage but reads data.total, and its default is -1, a value that differs
	 * from any real count of zero or more.
	 */
	public static int getTotalNum(String json) {
		int num = -1;
		try {
			JSONObject obj = new JSONObject(json);
			if (obj.has("return_code")) {
				int return_code = obj.getInt("return_code");
				if (return_code == 0) {
					if (obj.has("data")) {
						JSONObject data = obj.getJSONObject("data");
						num = data.getInt("total");
					}
				}
			}

		} catch (Exception e) {
			LogUtil.e("test", "解析json失败",e);
		}
		return num;
	}

	/**
	 * data must be an object holding a hot_words array, and each element is taken as text. An
	 * error returns the words read so far.
	 */
	public static ArrayList<String> getHotSearchWords(String jsonStr) {
		String data_key = "data";
		ArrayList<String> datalist = new ArrayList<String>();
		try {
			JSONObject obj = new JSONObject(jsonStr);
			if (!obj.isNull(data_key)) {
				JSONArray words = obj.getJSONObject(data_key)
						.getJSONArray("hot_words");
				for (int i = 0; i < words.length(); i++) {
					datalist.add(words.getString(i));
				}
				return datalist;
			}
		} catch (JSONException e) {

		}
		return datalist;
	}

	/**
	 * data.id, name, address, image, logo and phone are all required and are set in that order,
	 * with image stored as img. A missing key stops the parse at that point, leaving the earlier
	 * fields filled on the returned bean.
	 */
	public static StoreInfoBean getStoreInfo(String jsonStr) {
		String data_key = "data";
		StoreInfoBean storeinfo = new StoreInfoBean();
		try {
			JSONObject obj = new JSONObject(jsonStr);
			if (!obj.isNull(data_key)) {
				JSONObject data = obj.getJSONObject(data_key);
				storeinfo.setId(data.getString("id"));
				storeinfo.setName(data.getString("name"));
				storeinfo.setAddress(data.getString("address"));
				storeinfo.setImg(data.getString("image"));
				storeinfo.setLogo(data.getString("logo"));
				storeinfo.setPhone(data.getString("phone"));
			}
		} catch (JSONException e) {

		}
		return storeinfo;
	}


	
	// 设计师
	/**
	 * 获取设计师品牌
	 */
	public static ArrayList<DesignerCategoryBean> getCategory_Designer(
			String jsonStr, Context con) {
		// When a Context is given, an extra first entry goes in before the server items: it has a
		// fixed name, a picture read from shared preferences under IHMALL_LOGO, and no id. With a
		// null Context the list holds only server items. Each server item requires id, name, ename
		// and initial.
		String data_key = "data";
		ArrayList<DesignerCategoryBean> datalist = new ArrayList<DesignerCategoryBean>();
		try {
			JSONObject obj = new JSONObject(jsonStr);
			if (!obj.isNull(data_key)) {
				JSONArray data = obj.getJSONArray(data_key);
				DesignerCategoryBean mInfoBean = new DesignerCategoryBean();
				if (con != null) {
					mInfoBean.setName("所有品牌");
					mInfoBean.setPic(SharedPreferencesUtil.getString(con,
							"IHMALL_LOGO"));
					datalist.add(mInfoBean);
				}
				for (int i = 0; i < data.length(); i++) {
					DesignerCategoryBean mInfoBean2 = new DesignerCategoryBean();
					JSONObject item = data.getJSONObject(i);
					mInfoBean2.setId(item.getString("id"));
					mInfoBean2.setName(item.getString("name"));
					mInfoBean2.setEname(item.getString("ename"));
					 if(item.has("parents")){
						 mInfoBean2.setParents(item.getString("parents"));
					 }
					mInfoBean2.setInitial(item.getString("initial"));
					if (item.has("company")) {
						mInfoBean2.setCompany(item.getString("company"));
					}
					if (item.has("countryid")) {
						mInfoBean2.setCountryid(item.getString("countryid"));
					}
					if (item.has("url")) {
						mInfoBean2.setUrl(item.getString("url"));
					}

					if (item.has("brandarea")) {
						mInfoBean2.setBrandarea(item.getString("brandarea"));
					}

					if (item.has("logo")) {
						mInfoBean2.setLogo(item.getString("logo"));
					}

					if (item.has("pic")) {
						mInfoBean2.setPic(item.getString("pic"));
					}

					datalist.add(mInfoBean2);
				}
				return datalist;
			}
		} catch (JSONException e) {

		}
		return datalist;
	}

	/**
	 * 获取设计师子分类列表
	 */
	public static ArrayList<DesignerSubCategory> getDesignerSubCategory(
			String jsonStr) {
		// Each item requires id, name, ename, isshow, priority and initial; the other members are
		// optional. A failure returns the items parsed so far.
		String data_key = "data";
		ArrayList<DesignerSubCategory> datalist = new ArrayList<DesignerSubCategory>();
		try {
			JSONObject obj = new JSONObject(jsonStr);
			if (!obj.isNull(data_key)) {
				JSONArray data = obj.getJSONArray(data_key);
				for (int i = 0; i < data.length(); i++) {
					JSONObject item = data.getJSONObject(i);
					DesignerSubCategory mInfoBean = new DesignerSubCategory();
					mInfoBean.setId(item.getString("id"));
					mInfoBean.setName(item.getString("name"));
					mInfoBean.setEname(item.getString("ename"));
					if(item.has("parents")){
						mInfoBean.setParents(item.getString("parents"));
					}
					mInfoBean.setIsshow(item.getString("isshow"));
					mInfoBean.setPriority(item.getString("priority"));
					mInfoBean.setInitial(item.getString("initial"));
					if (item.has("directoryid")) {
						mInfoBean.setDirectoryid(item.getString("directoryid"));
					}
					if (item.has("brandstory")) {
						mInfoBean.setBrandstory(item.getString("brandstory"));
					}
					if (item.has("company")) {
						mInfoBean.setCompany(item.getString("company"));
					}
					if (item.has("countryid")) {
						mInfoBean.setCountryid(item.getString("countryid"));
					}
					if (item.has("url")) {
						mInfoBean.setUrl(item.getString("url"));
					}

					if (item.has("brandarea")) {
						mInfoBean.setBrandarea(item.getString("brandarea"));
					}

					if (item.has("logo")) {
						mInfoBean.setLogo(item.getString("logo"));
					}

					datalist.add(mInfoBean);
				}
				return datalist;
			}
		} catch (JSONException e) {

		}
		return datalist;
	}

	/**
	 * 设计师子分类商品列表（筛选参数后的）
	 */
	public static ArrayList<GoodInfo> getDesignerSublistGoods(
			
			String json) {
		// Catches Exception, so cast and type failures end the parse with the goods gathered so
		// far.
		ArrayList<GoodInfo> goods = new ArrayList<GoodInfo>();
		try {
			GoodInfo good;
			JSONObject obj = new JSONObject(json);

			if (obj.has("return_code")) {
				int return_code = obj.getInt("return_code");
				if (return_code == 0) {
					if (obj.has("data")) {
						JSONObject data = obj.getJSONObject("data");
						JSONArray array = data.getJSONArray("goods_info");
						for (int i = 0; i < array.length(); i++) {
							good = new GoodInfo();
							JSONObject objsub = (JSONObject) array.opt(i);
							good.setId(objsub.getString("id"));
							good.setName(objsub.getString("name"));
							good.setPrice(ActUtil.twoDecimal(objsub.getString("price")));
							// good_photo is first stored as its raw text, then replaced by the
							// first entry's img_z. With an empty array the raw text, for example
							// "[]", stays as the image. If good_photo is not an array,
							// getJSONArray throws, and this good and every later one are dropped.
							if (objsub.has("good_photo")) {
								good.setImg(objsub.getString("good_photo"));
							}
							if (objsub.has("good_photo")) {
								ArrayList<String> imgs = null;
								JSONArray arr = objsub
										.getJSONArray("good_photo");
								imgs = new ArrayList<String>();
								for (int j = 0; j < arr.length(); j++) {
									String ImgUrl = arr.getJSONObject(j)
											.getString("img_z");
									imgs.add(ImgUrl);
								}
								if (imgs.size() > 0) {
									good.setImg(imgs.get(0));
								}
							}
							goods.add(good);
						}
						return goods;
					}
				}
			}

		} catch (Exception e) {

			LogUtil.e("test", "解析json失败",e);
		}
		return goods;
	}

	/**
	 * 获取达人推荐和设计师推荐数据
	 */
	public static ArrayList<AdsBean> getAdsData(String jsonStr) {
		// data must be an array. id, name, content and img are required; obj_type and obj_id are
		// optional and are stored as type and typeid.
		String data_key = "data";
		ArrayList<AdsBean> datalist = new ArrayList<AdsBean>();
		try {
			JSONObject obj = new JSONObject(jsonStr);
			if (!obj.isNull(data_key)) {


					JSONArray total = obj.getJSONArray(data_key);
					for (int i = 0; i < total.length(); i++) {

						JSONObject data = total.getJSONObject(i);
						AdsBean item = new AdsBean();
						item.setId(data.getString("id"));
						item.setName(data.getString("name"));
						item.setContent(data.getString("content"));
						if (!data.isNull("obj_type")) {
							item.setType(data.getString("obj_type"));
						}
						if (!data.isNull("obj_id")) {
							item.setTypeid(data.getString("obj_id"));
						}
						item.setPic(data.getString("img"));
						datalist.add(item);
					}
					return datalist;

			}
		} catch (JSONException e) {

		}
		return datalist;
	}

	/**
	 * 获取活动商品
	 */
	public static StoreActivityBean getAdsGoods(String jsonStr) {
		// The key names are held in local constants. data needs activity_id, activity_name and a
		// goods_list array, and every goods entry needs goods_id, code, name, price and img.
		String data_key = "data";

		final String activity_id = "activity_id";
		final String activity_name = "activity_name";

		final String goods_list = "goods_list";
		final String goods_id = "goods_id";
		final String code = "code";
		final String name = "name";
		final String price = "price";
		final String img = "img";

		StoreActivityBean activity = new StoreActivityBean();
		try {
			JSONObject obj = new JSONObject(jsonStr);
			if (!obj.isNull(data_key)) {
				GoodInfo item;
				JSONObject dataObj = obj.getJSONObject(data_key);
				// The activity fields are set before the goods loop, so a bad goods entry returns
				// a bean with an id and name but no items.
				activity.setActivity_id(dataObj.getString(activity_id));
				activity.setActivity_name(dataObj.getString(activity_name));

				JSONArray total = dataObj.getJSONArray(goods_list);
				ArrayList<GoodInfo> items = new ArrayList<GoodInfo>();
				for (int i = 0; i < total.length(); i++) {

					JSONObject data = total.getJSONObject(i);
					item = new GoodInfo();
					item.setId(data.getString(goods_id));
					item.setName(data.getString(name));
					item.setPrice(ActUtil.twoDecimal(data.getString(price)));
					item.setCode(data.getString(code));
					item.setImg(data.getString(img));
					items.add(item);
				}
				activity.setItems(items);
				return activity;
			}
		} catch (JSONException e) {

		}
		return activity;
	}

	/**
	 * 获取设计师模块中的发票json
	 */
	public static LinkedList<InvoiceBean> getDesignerInvoiceJson(String jsonStr) {
		// Follows the same null-on-failure rule as getInvoiceJson, but the mapping differs:
		// content is stored as the type, and title as the content.
		try {
			String data_key = "data";
			JSONObject obj = new JSONObject(jsonStr);
			if (!obj.isNull(data_key)) {
				LinkedList<InvoiceBean> list = new LinkedList<InvoiceBean>();
				JSONArray data = obj.getJSONArray(data_key);
				for (int i = 0; i < data.length(); i++) {
					InvoiceBean mInfoBean = new InvoiceBean();
					if (!data.getJSONObject(i).isNull("id")) {
						mInfoBean.setId(data.getJSONObject(i).getString("id"));
					}

					if (!data.getJSONObject(i).isNull("content")) {
						mInfoBean.setType(data.getJSONObject(i).getString(
								"content"));
					}

					if (!data.getJSONObject(i).isNull("is_default")) {
						mInfoBean.setIsDefault(data.getJSONObject(i)
								.getString("is_default"));
					}

					if (!data.getJSONObject(i).isNull("title")) {
						mInfoBean.setContent(data.getJSONObject(i).getString(
								"title"));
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
	 * 获取发票分类json
	 */
	public static ArrayList<InvoiceCategoryBean> getInvoiceCategoryJson(
			String jsonStr, ArrayList<InvoiceCategoryBean> mCategoryBeans) {
		// Appends to the caller's list instead of making a new one, so entries already in it are
		// kept, and calling twice with the same list adds the categories twice. A missing data
		// member or an error returns null, yet any entries appended before the error stay in the
		// caller's list.
		try {
			String data_key = "data";
			JSONObject obj = new JSONObject(jsonStr);
			if (!obj.isNull(data_key)) {
				JSONArray data = obj.getJSONArray(data_key);
				for (int i = 0; i < data.length(); i++) {
					InvoiceCategoryBean mInvoiceCategoryBean = new InvoiceCategoryBean();
					if (!data.getJSONObject(i).isNull("id")) {
						mInvoiceCategoryBean.setId(data.getJSONObject(i).getString("id"));
					}
					
					if (!data.getJSONObject(i).isNull("name")) {
						mInvoiceCategoryBean.setName(data.getJSONObject(i).getString("name"));
					}
					
					mCategoryBeans.add(mInvoiceCategoryBean);
				}
				return mCategoryBeans;
			}
		} catch (JSONException e) {

		}
		return null;
	}
	
	
	/**
	 * The designer counterpart of getOrderDetailJson. yunfei is stored through setOrder_yunfei,
	 * the invoice values are read at the top level, and the address comes from a shipping_info
	 * object that is parsed into a MailingAddressInfoBean with its own province, city and district
	 * beans.
	 */
	public static OrderInfoBean getDesignerOrderDetailJson(String json) {
		OrderInfoBean mBean = new OrderInfoBean();
		try {
			JSONObject obj = new JSONObject(json);
			if (obj.has("return_code")) {
				int return_code = obj.getInt("return_code");
				if (return_code == SUCCESS_RETURN_CODE) {
					if (obj.has("data")) {
						obj = obj.getJSONObject("data");
						if (!obj.isNull("code")) {
							mBean.setCode(obj.getString("code"));
						}
						if (!obj.isNull("amount")) {
							mBean.setAmount(ActUtil.twoDecimal(obj.getString("amount")));
						}
						if (!obj.isNull("shipping_id")) {
							mBean.setShipping_id(obj.getString("shipping_id"));
						}
						if (!obj.isNull("timestamp")) {
							mBean.setTimestamp(obj.getString("timestamp"));
						}
						if (!obj.isNull("yunfei")) {
							mBean.setOrder_yunfei(obj.getString("yunfei"));
						}
						if (!obj.isNull("status")) {
							mBean.setStatus(obj.getString("status"));
						}
						if (!obj.isNull("status_desc")) {
							mBean.setStatus_desc(obj.getString("status_desc"));
						}
						if (!obj.isNull("pay_type")) {
							mBean.setPay_type(obj.getString("pay_type"));
						}
						if (!obj.isNull("invoice_title")) {
							// invoice_title is stored through setInvoiceContent, and
							// invoice_content through setInvoiceType.
							mBean.setInvoiceContent(obj.getString("invoice_title"));
						}
						if (!obj.isNull("invoice_content")) {
							mBean.setInvoiceType(obj.getString("invoice_content"));
						}
						if (!obj.isNull("shipping_info")) {
							JSONObject data = obj.getJSONObject("shipping_info");
							// Unlike the address list parser, this one sets no area code on the
							// city bean.
							MailingAddressInfoBean mInfoBean = new MailingAddressInfoBean();
							if (!data.isNull("username")) {
								mInfoBean.setUsername(data.getString("username"));
							}
							
							if (!data.isNull("tel")) {
								mInfoBean.setTel(data.getString("tel"));
							}
							
							if (!data.isNull("id")) {
								mInfoBean.setId(data.getString("id"));
							}
							
							if (!data.isNull("address")) {
								mInfoBean.setAddress(data.getString("address"));
							}
							
							if (!data.isNull("phone")) {
								mInfoBean.setPhone(data.getString("phone"));
							}
							
							if (!data.isNull("zipcode")) {
								mInfoBean.setZipcode(data.getString("zipcode"));
							}
							
							if (!data.isNull("province")) {
								ProvinceListOrCityBean bean = new ProvinceListOrCityBean();
								JSONObject jsonObj = data.getJSONObject("province");
								if (!jsonObj.isNull("id")) {
									bean.setProvince_id(jsonObj.getString("id"));
								}
								
								if (!jsonObj.isNull("name")) {
									bean.setProvince_name(jsonObj.getString("name"));
								}
								
								mInfoBean.setProvince(bean);
							}
							
							if (!data.isNull("city")) {
								ProvinceListOrCityBean bean = new ProvinceListOrCityBean();
								JSONObject jsonObj = data.getJSONObject("city");
								if (!jsonObj.isNull("id")) {
									bean.setCity_id(jsonObj.getString("id"));
								}
								
								if (!jsonObj.isNull("name")) {
									bean.setCity_name(jsonObj.getString("name"));
								}
								
								mInfoBean.setCity(bean);
							}
							
							if (!data.isNull("district")) {
								ProvinceListOrCityBean bean = new ProvinceListOrCityBean();
								JSONObject jsonObj = data.getJSONObject("district");
								if (!jsonObj.isNull("id")) {
									bean.setDistrict_id(jsonObj.getString("id"));
								}
								
								if (!jsonObj.isNull("name")) {
									bean.setDistrict_name(jsonObj.getString("name"));
								}
								
								mInfoBean.setDistrict(bean);
							}
							
							mBean.setShipping_info(mInfoBean);
						}
						if (obj.has("goods")) {
							ArrayList<GoodsIdsBean> mOrderInfoList = new ArrayList<GoodsIdsBean>();
							JSONArray data = obj.getJSONArray("goods");
							for (int i = 0; i < data.length(); i++) {
								GoodsIdsBean mOrderInfoBean = new GoodsIdsBean();
								if (!data.getJSONObject(i).isNull("goods_price")) {
									mOrderInfoBean.setGoods_price(ActUtil.twoDecimal(data
											.getJSONObject(i).getString("goods_price")));
								}
								if (!data.getJSONObject(i).isNull("goods_name")) {
									mOrderInfoBean.setGoods_name(data
											.getJSONObject(i).getString("goods_name"));
								}
								if (!data.getJSONObject(i).isNull("goods_id")) {
									mOrderInfoBean.setGoods_id(data.getJSONObject(i)
											.getString("goods_id"));
								}
								if (!data.getJSONObject(i).isNull("shipping_code")) {
									mOrderInfoBean.setShipping_code(data
											.getJSONObject(i).getString("shipping_code"));
								}
								if (!data.getJSONObject(i).isNull("goods_num")) {
									mOrderInfoBean.setGoods_num(data.getJSONObject(i)
											.getString("goods_num"));
								}
								// The goods image is the img_z of the first good_photo entry, and
								// an empty array leaves it unset. Each entry must be an object
								// that has img_z; otherwise the whole goods list is lost.
								if (data.getJSONObject(i).has("good_photo")) {
									ArrayList<String> imgs = null;
									JSONArray array = data.getJSONObject(i)
											.getJSONArray("good_photo");
									imgs = new ArrayList<String>();
									for (int j = 0; j < array.length(); j++) {
										String ImgUrl = array.getJSONObject(j)
												.getString("img_z");
										imgs.add(ImgUrl);
									}
									if (imgs.size() > 0) {
										mOrderInfoBean.setGoods_img(imgs.get(0));
									}
								}
								mOrderInfoList.add(mOrderInfoBean);
							}
							mBean.setGoodsIdsBeans(mOrderInfoList);
						}
					}
				}
			}
		} catch (JSONException e) {
			LogUtil.e("GLBS.json", "解析json失败",e);
		}
		return mBean;
	}
	
	public static ArrayList<AdsBean> getActivityData(String jsonStr) {

		// Reads data.category_info. Each entry maps cagid to id, title to name, cagdesc to content
		// and imageurl to pic, and all four are required.
		String data_key = "data";
		ArrayList<AdsBean> datalist = new ArrayList<AdsBean>();
		try {
			JSONObject obj = new JSONObject(jsonStr);
			if (!obj.isNull(data_key)) {

				JSONObject items = obj.getJSONObject(data_key);
				// This bean is replaced on the first pass of the loop and is never added.
				AdsBean item = new AdsBean();
				JSONArray total = items.getJSONArray("category_info");
				for (int i = 0; i < total.length(); i++) {

					JSONObject data = total.getJSONObject(i);
					item = new AdsBean();
					item.setId(data.getString("cagid"));
					item.setName(data.getString("title"));
					item.setContent(data.getString("cagdesc"));
					item.setPic(data.getString("imageurl"));
					datalist.add(item);
				}
				return datalist;
			
			}
		} catch (JSONException e) {
			LogUtil.e("GLBS.json", "解析json失败",e);
		}
		return datalist;
	}
	
	public static  GiftBean getGiftData(String stringExtra) {
		// return_code is not checked here: data.promotion_activity must exist, or the catch
		// returns the empty bean. The scalar fields are checked with isNull, while the goods
		// fields are checked with has.
		GiftBean giftBean = new GiftBean();
		try {
			JSONObject obj = new JSONObject(stringExtra);
			JSONObject data = obj.getJSONObject("data").getJSONObject("promotion_activity");
			if (!data.isNull("id")) {
				giftBean.setId(data.getString("id"));
			}
			if (!data.isNull("name")) {
				giftBean.setName(data.getString("name"));
			}
			if (!data.isNull("promotion_value")) {
				giftBean.setPromotion_value(data.getString("promotion_value"));
			}
			if (!data.isNull("desc")) {
				giftBean.setDesc(data.getString("desc"));
			}
			if (!data.isNull("start_time")) {
				giftBean.setStart_time(data.getString("start_time"));
			}
			if (!data.isNull("end_time")) {
				giftBean.setEnd_time(data.getString("end_time"));
			}
			if (!data.isNull("select_gift_goods")) {
				ArrayList<GoodDetailBean> goodlist = new ArrayList<GoodDetailBean>();
				// select_gift_goods must be an array. The list is attached to the gift only after
				// every entry has parsed.
				JSONArray dataJsonArray = data.getJSONArray("select_gift_goods");
				for (int i = 0; i < dataJsonArray.length(); i++) {
					JSONObject objsub = dataJsonArray.getJSONObject(i);
					GoodDetailBean detailBean = new GoodDetailBean();
					if (objsub.has("goods_id")) {
						detailBean.setId(objsub.getString("goods_id"));
					}
					if (objsub.has("gift_price")) {
						detailBean.setPrice(objsub.getString("gift_price"));
					}
					if (objsub.has("gift_desc")) {
						detailBean.setDescription(objsub.getString("gift_desc"));
					}
					if (objsub.has("goods_name")) {
						detailBean.setName(objsub.getString("goods_name"));
					}
					if (objsub.has("spec_qty")) {
						detailBean.setSpec_qty(objsub.getString("spec_qty"));
					}
					if (objsub.has("spec_k1")) {
						detailBean.setSpec_k1(objsub.getString("spec_k1"));
					}
					if (objsub.has("spec_k2")) {
						detailBean.setSpec_k2(objsub.getString("spec_k2"));
					}
					if (objsub.has("s_pic")) {
						detailBean.setImg(objsub.getString("s_pic"));
					}
					
					if (objsub.has("spec")) {
						List<SpecType> types = new ArrayList<SpecType>();
						JSONArray array = objsub.getJSONArray("spec");
						
						for (int k = 0; k < array.length(); k++) {
							JSONObject objsubitem = array.getJSONObject(k);
							SpecType type = new SpecType();
							type.setSpec_id(objsubitem.getString("spec_id"));
							type.setSpec_v1(objsubitem.getString("spec_v1"));
							type.setSpec_v2(objsubitem.getString("spec_v2"));
							type.setStock(objsubitem.getString("stock"));
							type.setImg(objsubitem.getString("img"));
							// Every spec's price comes from the parent goods entry's gift_price,
							// not from the spec entry. It is the only price here passed through
							// twoDecimal; the goods price above is stored as it is.
							type.setPrice(ActUtil.twoDecimal(objsub.getString("gift_price")));
							types.add(type);
						}
						detailBean.setTypes(types);
					}
					goodlist.add(detailBean);
				}
				giftBean.setSelect_gift_goods(goodlist);
			}
		} catch (JSONException e) {
			LogUtil.e("GLBS.json", "解析json失败",e);
		}
		return giftBean;
	}

	/**
	 * Returns true as soon as any entry in data.order_info has a status other than "10". For
	 * example, statuses "10" and "20" give true at the second entry, while all "10", an empty
	 * array or a parse error give false.
	 */
	public static boolean getHasGift(String jsonMessage) {
		try {
			JSONObject obj = new JSONObject(jsonMessage);
			JSONArray arrayJson = obj.getJSONObject("data").getJSONArray("order_info");
			for (int j = 0; j < arrayJson.length(); j++) {
				if (!arrayJson.getJSONObject(j).getString("status").equals("10")) {
					return true;
				}
			}
		} catch (JSONException e) {
			LogUtil.e("GLBS.json", "解析json失败",e);
		}
		return false;
	}
}

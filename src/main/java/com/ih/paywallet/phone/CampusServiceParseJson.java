/*
 * Turns JSON response strings into beans: a list of orders, a list of products, or the detail of
 * one order. Each parser builds a JSONObject and goes on only when return_code is present, equals
 * SUCCESS_RETURN_CODE, and data is present. It then copies each non-null field, read as a string,
 * into its setter. A JSONException is logged and not rethrown, and the parser returns whatever it
 * had built up to that point.
 */
package com.ih.paywallet.phone;

import android.util.Log;

import com.ih.paywallet.bean.TicketOrdersBean;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CampusServiceParseJson {
	/**
	 * return_code is read with getInt, so the code may arrive as a JSON number or as a numeric
	 * string and still match.
	 */
	public static final int SUCCESS_RETURN_CODE = 0;

	/**
	 * 解析订单数据，paramsJson为返回的数据
	 */
	public static ArrayList<TicketOrdersBean> parseOrderList(String paramsJson,
			ArrayList<TicketOrdersBean> mTicketOrdersBeans) {
		// Parsed orders are appended to the list passed in, and that same list is returned. The
		// list is not cleared first, so two calls with the same list add the orders twice. Any
		// other return_code, or a missing data key, leaves the list unchanged.
		try {
			JSONObject obj = new JSONObject(paramsJson);
			if (obj.has("return_code")) {
				int return_code = obj.getInt("return_code");
				if (return_code == SUCCESS_RETURN_CODE) {
					if (obj.has("data")) {
						JSONArray array = obj.getJSONArray("data");
						// A data element that is not a JSON object throws JSONException mid-loop.
						// Orders parsed before it stay in the list and the rest are skipped.
						for (int i = 0; i < array.length(); i++) {
							JSONObject obj1 = array.getJSONObject(i);
							TicketOrdersBean mTicketOrdersBean = new TicketOrdersBean();
							if (!obj1.isNull("actualPay")) {
								mTicketOrdersBean.setActualPay(obj1.getString("actualPay"));
							}
							if (!obj1.isNull("buyerPhone")) {
								mTicketOrdersBean.setBuyerPhone(obj1.getString("buyerPhone"));
							}
							if (!obj1.isNull("id")) {
								mTicketOrdersBean.setId(obj1.getString("id"));
							}
							if (!obj1.isNull("orderName")) {
								mTicketOrdersBean.setOrderName(obj1.getString("orderName"));
							}
							if (!obj1.isNull("orderStatus")) {
								mTicketOrdersBean.setOrderStatu(obj1.getString("orderStatus"));
							}
							if (!obj1.isNull("orderTime")) {
								mTicketOrdersBean.setOrderTime(obj1.getString("orderTime"));
							}
							if (!obj1.isNull("price")) {
								mTicketOrdersBean.setPrice(obj1.getString("price"));
							}
							// Splits orderTime into display parts. For the form yyyy-MM-dd
							// HH:mm:ss, the date becomes yyyy年MM月, the day dd and the time
							// HH:mm:ss. The value needs a space and two hyphens; otherwise the
							// array index throws, and since that is not a JSONException it leaves
							// this method.
							if (!obj1.isNull("orderTime")) {
								String[] depart_time = obj1.getString("orderTime").split(" ");
								String[] date = depart_time[0].split("-");
								mTicketOrdersBean.setDate(date[0] + "年" + date[1] + "月");
								mTicketOrdersBean.setDay(date[2]);
								mTicketOrdersBean.setTime(depart_time[1]);
							}
							// A bean is added even when every field was null, so each object
							// element that parses yields one entry.
							mTicketOrdersBeans.add(mTicketOrdersBean);
						}
						return mTicketOrdersBeans;
					}

				}
			}
		} catch (JSONException e) {
			Log.e("GLBS.json", "解析json失败", e);
		}
		return mTicketOrdersBeans;
	}

	/**
	 * 解析产品列表数据，paramsJson为返回的数据
	 */
	public static ArrayList<PayPhone_ProductListBean> parseProductList(String paramsJson,
			ArrayList<PayPhone_ProductListBean> mProductListBeans) {
		// Works like parseOrderList: it appends to the caller's list without clearing it and
		// returns that list.
		try {
			JSONObject obj = new JSONObject(paramsJson);
			if (obj.has("return_code")) {
				int return_code = obj.getInt("return_code");
				if (return_code == SUCCESS_RETURN_CODE) {
					if (obj.has("data")) {
						JSONArray array = obj.getJSONArray("data");
						for (int i = 0; i < array.length(); i++) {
							JSONObject obj1 = array.getJSONObject(i);
							PayPhone_ProductListBean mProductListBean = new PayPhone_ProductListBean();
							if (!obj1.isNull("prodContent")) {
								mProductListBean.setProdContent(obj1.getString("prodContent"));
							}
							if (!obj1.isNull("prodDelayTimes")) {
								mProductListBean.setProdDelayTimes(obj1.getString("prodDelayTimes"));
							}
							if (!obj1.isNull("prodId")) {
								mProductListBean.setProdId(obj1.getString("prodId"));
							}
							if (!obj1.isNull("prodIspType")) {
								mProductListBean.setProdIspType(obj1.getString("prodIspType"));
							}
							if (!obj1.isNull("prodPrice")) {
								mProductListBean.setProdPrice(obj1.getString("prodPrice"));
							}
							if (!obj1.isNull("prodProvinceid")) {
								mProductListBean.setProdProvinceid(obj1.getString("prodProvinceid"));
							}
							if (!obj1.isNull("prodType")) {
								mProductListBean.setProdType(obj1.getString("prodType"));
							}

							mProductListBeans.add(mProductListBean);
						}
						return mProductListBeans;
					}

				}
			}
		} catch (JSONException e) {
			Log.e("GLBS.json", "解析json失败", e);
		}
		return mProductListBeans;
	}

	/**
	 * 解析订单详情数据，paramsJson为返回的数据
	 */
	public static PayPhone_OrderDetail parseOrderDetail(String paramsJson) {
		// The bean is created before parsing, so a failure or a non-zero code returns it with its
		// fields unset.
		PayPhone_OrderDetail mOrderDetail = new PayPhone_OrderDetail();
		try {
			JSONObject obj = new JSONObject(paramsJson);
			if (obj.has("return_code")) {
				int return_code = obj.getInt("return_code");
				if (return_code == SUCCESS_RETURN_CODE) {
					if (obj.has("data")) {
						// Here data must be a single object, not an array. An array makes
						// getJSONObject throw, and the bean comes back empty.
						JSONObject obj1 = obj.getJSONObject("data");
						if (!obj1.isNull("actualPay")) {
							mOrderDetail.setActualPay(obj1.getString("actualPay"));
						}
						if (!obj1.isNull("buyCount")) {
							mOrderDetail.setBuyCount(obj1.getString("buyCount"));
						}
						if (!obj1.isNull("buyerId")) {
							mOrderDetail.setBuyerId(obj1.getString("buyerId"));
						}
						if (!obj1.isNull("buyerPhone")) {
							mOrderDetail.setBuyerPhone(obj1.getString("buyerPhone"));
						}
						if (!obj1.isNull("id")) {
							mOrderDetail.setId(obj1.getString("id"));
						}
						if (!obj1.isNull("orderFrom")) {
							mOrderDetail.setOrderFrom(obj1.getString("orderFrom"));
						}
						if (!obj1.isNull("orderStatus")) {
							mOrderDetail.setOrderStatus(obj1.getString("orderStatus"));
						}
						if (!obj1.isNull("orderTime")) {
							mOrderDetail.setOrderTime(obj1.getString("orderTime"));
						}
						if (!obj1.isNull("overTime")) {
							mOrderDetail.setOverTime(obj1.getString("overTime"));
						}
						if (!obj1.isNull("price")) {
							mOrderDetail.setPrice(obj1.getString("price"));
						}
						if (!obj1.isNull("shouldPay")) {
							mOrderDetail.setShouldPay(obj1.getString("shouldPay"));
						}
						return mOrderDetail;
					}

				}
			}
		} catch (JSONException e) {
			Log.e("GLBS.json", "解析json失败", e);
		}
		return mOrderDetail;
	}
}

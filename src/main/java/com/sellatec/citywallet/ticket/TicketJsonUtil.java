/*
 * Static helpers that turn server JSON replies into ticket, order, account-detail and hint beans,
 * and one helper that turns ticket beans back into a reply-shaped JSON string. Most typed parsers
 * share one envelope check: they parse the text, require "return_code", throw
 * GlbsServerReturnCodeFaitureError(-1) when it is non-zero, then read "data". A missing envelope
 * key or a JSONException falls through to a thrown GlbsServerReturnJsonError. The remaining
 * helpers report failure softly instead, returning null, an empty string, a partly filled bean or
 * a default page count.
 */
package com.sellatec.citywallet.ticket;

import android.util.Log;

import com.sellatec.citywallet.act.core.GlbsHttpRequestFailureException;
import com.sellatec.citywallet.act.core.GlbsServerReturnCodeFaitureError;
import com.sellatec.citywallet.act.core.GlbsServerReturnJsonError;
import com.sellatec.citywallet.bean.JsonMessage;
import com.ih.paywallet.bean.PalmAccountDetail;
import com.ih.paywallet.bean.QueryOrderBean;
import com.ih.paywallet.bean.TicketOrdersBean;
import com.sellatec.citywallet.bean.OrderInfoBean;
import com.sellatec.citywallet.util.LogUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * json的解析工具类
 * 
 */
final public class TicketJsonUtil {
	public static final int FAILURE_INT = Integer.MIN_VALUE;
	public static final String FAILURE_STRING = "解析json失败";
	/**
	 * Success value of return_code; the parsers below compare against the literal 0 with the same
	 * meaning.
	 */
	public static final int SUCCESS_RETURN_CODE = 0;

	/**
	 * Parses the reply only to log it and to copy return_code (as text) and return_message into a
	 * JsonMessage. Null or blank input returns the bean untouched. On JSONException the raw text
	 * is logged and stored as the message, so a body that is not JSON still reaches the caller as
	 * readable text.
	 */
	public static JsonMessage logJson(String json) {
		JsonMessage jsonMessage = new JsonMessage();
		if (null != json && !"".equals(json.trim())) {
			try {
				// The text is parsed twice; this first parse only feeds the log line, and a syntax
				// error here already jumps to the catch.
				LogUtil.d("JLBANK_S2.json", "Json---->" + new JSONObject(json));
				JSONObject jsonObject = new JSONObject(json);
				if (jsonObject.has("return_code")) {
					// getInt also accepts a numeric string, so both 0 and "0" end up as the code
					// "0".
					jsonMessage.setCode(jsonObject.getInt("return_code") + "");
				}
				// Success and failure replies copy return_message the same way, so callers read
				// the message from one field either way.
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
				LogUtil.d("JLBANK_S2.json", "Json->" + json);
				jsonMessage.setMessage(json);
			}

		}
		return jsonMessage;
	}

	// 票信息的json解析
	public static ArrayList<TicketBean> getTicketInfoByJson(String json) throws GlbsHttpRequestFailureException,
			GlbsServerReturnCodeFaitureError, GlbsServerReturnJsonError {

		ArrayList<TicketBean> mTicketBeans = new ArrayList<TicketBean>();
		try {
			// Each element of the "data" array becomes one TicketBean, kept in array order. code,
			// price, style_index and name are required, so one element lacking any of them aborts
			// the whole parse through JSONException into GlbsServerReturnJsonError.
			JSONObject obj = new JSONObject(json);
			if (obj.has("return_code")) {
				int return_code = obj.getInt("return_code");
				if (return_code != 0) {
					// The server's own code is not passed on; every non-zero return_code is
					// reported as -1.
					throw new GlbsServerReturnCodeFaitureError(-1);
				} else if (obj.has("data")) {
					JSONArray data = obj.getJSONArray("data");
					for (int i = 0; i < data.length(); i++) {
						TicketBean mTicketBean = new TicketBean();
						mTicketBean.setCode(data.getJSONObject(i).getString("code"));
						mTicketBean.setPrice(data.getJSONObject(i).getString("price"));
						// isNull is true both for an absent key and for JSON null, so an optional
						// field stays unset in either case.
						if (!data.getJSONObject(i).isNull("brief_info")) {
							if (data.getJSONObject(i).get("brief_info") != JSONObject.NULL) {
								// The server's brief_info text is stored as the bean's expire
								// time; ticketBeansToString writes it back under the same key.
								mTicketBean.setExpire_time(data.getJSONObject(i).getString("brief_info"));
							}
						}
						mTicketBean.setStyle_index(data.getJSONObject(i).getString("style_index"));
						if (!data.getJSONObject(i).isNull("open_time")) {
							if (data.getJSONObject(i).get("open_time") != JSONObject.NULL) {
								mTicketBean.setOpen_time(data.getJSONObject(i).getString("open_time"));
							}
						}
						mTicketBean.setName(data.getJSONObject(i).getString("name"));
						if (!data.getJSONObject(i).isNull("description")) {
							if (data.getJSONObject(i).get("description") != JSONObject.NULL) {
								mTicketBean.setDescription(data.getJSONObject(i).getString("description"));
							}
						}
						// count and date_type are checked with has() only, so an explicit JSON
						// null would be read by getString as the text "null".
						if (data.getJSONObject(i).has("count")) {
							mTicketBean.setCount(data.getJSONObject(i).getString("count"));
						}
						if (data.getJSONObject(i).has("date_type")) {
							mTicketBean.setDate_type(data.getJSONObject(i).getString("date_type"));
						}
						if (data.getJSONObject(i).has("departure_time")) {
							if (data.getJSONObject(i).get("departure_time") != JSONObject.NULL) {
								mTicketBean.setDeparture_time(data.getJSONObject(i).getString("departure_time"));
							}
						}
						mTicketBeans.add(mTicketBean);
					}
					return mTicketBeans;
				}
			}
		} catch (JSONException e) {
			LogUtil.e("JLBANK_S2.json", "解析json失败", e);

		}
		// Reached when return_code or data is absent, or when any required field failed to parse.
		throw new GlbsServerReturnJsonError();
	}

	// 我的票的json解析
	public static QueryTicketBean getTicketsByJson(String json) throws GlbsHttpRequestFailureException,
			GlbsServerReturnCodeFaitureError, GlbsServerReturnJsonError {
		// Unlike getTicketInfoByJson, "data" is an object holding "total" and a "tickets" array,
		// and each ticket's key names differ: ticket_code becomes the code and ticket_date the
		// departure time.
		QueryTicketBean mQueryTicketBean = new QueryTicketBean();
		ArrayList<TicketBean> mTicketBeans = new ArrayList<TicketBean>();
		try {
			JSONObject obj = new JSONObject(json);
			if (obj.has("return_code")) {
				int return_code = obj.getInt("return_code");
				if (return_code != 0) {
					throw new GlbsServerReturnCodeFaitureError(-1);
				} else if (obj.has("data")) {
					JSONObject data = obj.getJSONObject("data");
					String total = data.getString("total");
					JSONArray ticketJsonArray = data.getJSONArray("tickets");
					for (int i = 0; i < ticketJsonArray.length(); i++) {
						TicketBean mTicketBean = new TicketBean();
						mTicketBean.setCode(ticketJsonArray.getJSONObject(i).getString("ticket_code"));
						mTicketBean.setOrder_id(ticketJsonArray.getJSONObject(i).getString("order_id"));
						mTicketBean.setPrice(ticketJsonArray.getJSONObject(i).getString("price"));
						// Present but JSON null brief_info is skipped by the NULL comparison, so
						// the net rule matches the isNull checks used elsewhere.
						if (ticketJsonArray.getJSONObject(i).has("brief_info")) {
							if (ticketJsonArray.getJSONObject(i).get("brief_info") != JSONObject.NULL) {
								mTicketBean.setExpire_time(ticketJsonArray.getJSONObject(i).getString("brief_info"));
							}
						}
						if (!ticketJsonArray.getJSONObject(i).isNull("open_time")) {
							if (ticketJsonArray.getJSONObject(i).get("open_time") != JSONObject.NULL) {
								mTicketBean.setOpen_time(ticketJsonArray.getJSONObject(i).getString("open_time"));
							}
						}
						mTicketBean.setDeparture_time(ticketJsonArray.getJSONObject(i).getString("ticket_date"));
						mTicketBean.setName(ticketJsonArray.getJSONObject(i).getString("name"));
						mTicketBean.setStyle_index(ticketJsonArray.getJSONObject(i).getString("style_index"));
						mTicketBean.setTicket_status(ticketJsonArray.getJSONObject(i).getString("ticket_status"));
						// description, ticket_status and ticket_date are required here, whereas
						// getTicketInfoByJson treats description as optional.
						mTicketBean.setDescription(ticketJsonArray.getJSONObject(i).getString("description"));
						mTicketBeans.add(mTicketBean);
						// Status is overwritten on each pass, so the query bean ends with the last
						// ticket's ticket_status; an empty tickets array leaves it unset.
						mQueryTicketBean.setStatus(mTicketBean.getTicket_status());
					}
					// total is copied as the server sent it and is not derived from the size of
					// the tickets list.
					mQueryTicketBean.setTotal(total);
					mQueryTicketBean.setmTicketBeans(mTicketBeans);
					return mQueryTicketBean;
				}
			}
		} catch (JSONException e) {
			LogUtil.e("JLBANK_S2.json", "解析json失败", e);
		}
		throw new GlbsServerReturnJsonError();
	}

	// 订单列表的json解析
	public static QueryOrderBean getOrdersByJson(String json) throws GlbsHttpRequestFailureException,
			GlbsServerReturnCodeFaitureError, GlbsServerReturnJsonError {
		// Reads "data.total" and the "orders" array into TicketOrdersBean entries, splitting each
		// order_time into display parts. Without an "orders" key the method throws
		// GlbsServerReturnJsonError even though total was already read.
		QueryOrderBean mQueryOrderBean = new QueryOrderBean();
		ArrayList<TicketOrdersBean> mTicketOrdersBeans = new ArrayList<TicketOrdersBean>();
		try {
			JSONObject obj = new JSONObject(json);
			if (obj.has("return_code")) {
				int return_code = obj.getInt("return_code");
				if (return_code != 0) {
					throw new GlbsServerReturnCodeFaitureError(-1);
				} else if (obj.has("data")) {
					JSONObject data = obj.getJSONObject("data");
					mQueryOrderBean.setTotal(data.getString("total"));
					if (data.has("orders")) {
						JSONArray details = data.getJSONArray("orders");
						for (int i = 0; i < details.length(); i++) {
							TicketOrdersBean mTicketOrdersBean = new TicketOrdersBean();
							mTicketOrdersBean.setOrder_id(details.getJSONObject(i).getString("order_id"));
							mTicketOrdersBean.setOrder_time(details.getJSONObject(i).getString("order_time"));
							// order_time is expected as "yyyy-MM-dd HH:mm:ss": splitting on the
							// space and then on '-' gives date "yyyy年MM月", day "dd" and time
							// "HH:mm:ss". A value with no space or fewer than three dash parts
							// throws ArrayIndexOutOfBoundsException, which this catch does not
							// handle.
							String[] depart_time = details.getJSONObject(i).getString("order_time").split(" ");
							String[] date = depart_time[0].split("-");
							mTicketOrdersBean.setDate(date[0] + "年" + date[1] + "月");
							mTicketOrdersBean.setDay(date[2]);
							mTicketOrdersBean.setTime(depart_time[1]);
							mTicketOrdersBean.setOrder_amount(details.getJSONObject(i).getString("order_amount"));
							mTicketOrdersBean.setOrder_comment(details.getJSONObject(i).getString("order_comment"));
							mTicketOrdersBean.setOrder_status(details.getJSONObject(i).getString("order_status"));
							mTicketOrdersBeans.add(mTicketOrdersBean);
						}
						mQueryOrderBean.setmOrderBeans(mTicketOrdersBeans);
						return mQueryOrderBean;
					}
				}
			}
		} catch (JSONException e) {
			LogUtil.e("JLBANK_S2.json", "解析json失败", e);
		}
		throw new GlbsServerReturnJsonError();
	}

	// 根据订单获取的票的解析
	public static QueryTicketByOrderBean getTicketsByOrderByJson(String json) throws GlbsHttpRequestFailureException,
			GlbsServerReturnCodeFaitureError, GlbsServerReturnJsonError {
		// Builds a two-level result: each entry of "data.orders" becomes an OrderBean, and each
		// entry of that order's required "tickets" array becomes a TicketBean inside it.
		QueryTicketByOrderBean mQueryTicketByOrderBean = new QueryTicketByOrderBean();
		ArrayList<OrderBean> mOrderBeans = new ArrayList<OrderBean>();
		try {
			JSONObject obj = new JSONObject(json);
			if (obj.has("return_code")) {
				int return_code = obj.getInt("return_code");
				if (return_code != 0) {
					throw new GlbsServerReturnCodeFaitureError(-1);
				} else if (obj.has("data")) {
					JSONObject data = obj.getJSONObject("data");
					mQueryTicketByOrderBean.setTotal(data.getString("total"));
					if (data.has("orders")) {
						JSONArray details = data.getJSONArray("orders");
						for (int i = 0; i < details.length(); i++) {
							OrderBean mOrderBean = new OrderBean();
							mOrderBean.setOrder_id(details.getJSONObject(i).getString("order_id"));
							// Only the date part of create_time is kept and rejoined with slashes,
							// e.g. "yyyy-MM-dd HH:mm:ss" becomes "yyyy/MM/dd"; the same index rule
							// as in getOrdersByJson applies, so a malformed value escapes the
							// JSONException catch.
							String[] date = details.getJSONObject(i).getString("create_time").split(" ")[0]
									.split("-");
							mOrderBean.setCreate_time(date[0] + "/" + date[1] + "/" + date[2]);
							mOrderBean.setOrder_amount(details.getJSONObject(i).getString("order_amount"));
							mOrderBean.setOrder_status(details.getJSONObject(i).getString("order_status"));
							JSONArray mTicketJson = details.getJSONObject(i).getJSONArray("tickets");
							ArrayList<TicketBean> mtTicketBeans = new ArrayList<TicketBean>();
							for (int j = 0; j < mTicketJson.length(); j++) {
								TicketBean mTicketBean = new TicketBean();
								// In this reply the ticket identifier arrives as ticket_id and is
								// stored as the bean's code.
								mTicketBean.setCode(mTicketJson.getJSONObject(j).getString("ticket_id"));
								mTicketBean.setTicket_status(mTicketJson.getJSONObject(j).getString("ticket_status"));
								mTicketBean.setName(mTicketJson.getJSONObject(j).getString("name"));
								if (mTicketJson.getJSONObject(j).has("brief_info")) {
									if (mTicketJson.getJSONObject(j).get("brief_info") != JSONObject.NULL) {
										mTicketBean.setExpire_time(mTicketJson.getJSONObject(j).getString("brief_info"));
									}
								}
								mTicketBean.setStyle_index(mTicketJson.getJSONObject(j).getString("style_index"));
								// has() plus the NULL comparison leaves open_time unset when it is
								// absent or JSON null.
								if (mTicketJson.getJSONObject(j).has("open_time")) {
									if (mTicketJson.getJSONObject(j).get("open_time") != JSONObject.NULL) {
										mTicketBean.setOpen_time(mTicketJson.getJSONObject(j).getString("open_time"));
									}
								}
								mTicketBean.setDeparture_time(mTicketJson.getJSONObject(j).getString("ticket_date"));
								mTicketBean.setPrice(mTicketJson.getJSONObject(j).getString("price"));
								mtTicketBeans.add(mTicketBean);
							}
							mOrderBean.setTickets(mtTicketBeans);
							mOrderBeans.add(mOrderBean);
						}
						mQueryTicketByOrderBean.setmOrderBeans(mOrderBeans);
						return mQueryTicketByOrderBean;
					}
				}
			}
		} catch (JSONException e) {
			LogUtil.e("JLBANK_S2.json", "解析json失败", e);
		}
		throw new GlbsServerReturnJsonError();
	}

	// 订单详情的json解析
	public static TicketOrderDetailBean getDetailByJson(String json) throws GlbsHttpRequestFailureException,
			GlbsServerReturnCodeFaitureError, GlbsServerReturnJsonError {
		// Reads one order's create_time, order_amount and order_status, plus its required
		// "tickets" array, into a TicketOrderDetailBean. Create time is kept exactly as sent, with
		// no reformatting.
		TicketOrderDetailBean mDetailBeans = new TicketOrderDetailBean();
		try {
			JSONObject obj = new JSONObject(json);
			if (obj.has("return_code")) {
				int return_code = obj.getInt("return_code");
				if (return_code != 0) {
					throw new GlbsServerReturnCodeFaitureError(-1);
				} else if (obj.has("data")) {
					JSONObject data = obj.getJSONObject("data");
					mDetailBeans.setCreate_time(data.getString("create_time"));
					mDetailBeans.setAmount(data.getString("order_amount"));
					mDetailBeans.setStatus(data.getString("order_status"));

					ArrayList<TicketBean> mTicketBeans = new ArrayList<TicketBean>();
					JSONArray mTicketJsonArray = data.getJSONArray("tickets");
					// The bound looks the array up again on every pass; it is the same array as
					// mTicketJsonArray, so the count does not change.
					for (int i = 0; i < data.getJSONArray("tickets").length(); i++) {
						TicketBean mTicketBean = new TicketBean();
						mTicketBean.setPrice(mTicketJsonArray.getJSONObject(i).getString("price"));
						if (mTicketJsonArray.getJSONObject(i).has("brief_info")) {
							if (mTicketJsonArray.getJSONObject(i).get("brief_info") != JSONObject.NULL) {
								mTicketBean.setExpire_time(mTicketJsonArray.getJSONObject(i).getString("brief_info"));
							}
						}
						mTicketBean.setName(mTicketJsonArray.getJSONObject(i).getString("name"));
						mTicketBean.setStyle_index(mTicketJsonArray.getJSONObject(i).getString("style_index"));
						if (mTicketJsonArray.getJSONObject(i).has("open_time")) {
							if (mTicketJsonArray.getJSONObject(i).get("open_time") != JSONObject.NULL) {
								mTicketBean.setOpen_time(mTicketJsonArray.getJSONObject(i).getString("open_time"));
							}
						}
						mTicketBean.setDeparture_time(mTicketJsonArray.getJSONObject(i).getString("ticket_date"));
						// The per-ticket quantity is stored through setCount, the same field that
						// getTicketInfoByJson fills from "count".
						if (mTicketJsonArray.getJSONObject(i).has("quantity")) {
							mTicketBean.setCount(mTicketJsonArray.getJSONObject(i).getString("quantity"));
						}

						mTicketBeans.add(mTicketBean);
					}
					mDetailBeans.setTickets(mTicketBeans);
					return mDetailBeans;
				}
			}
		} catch (JSONException e) {
			LogUtil.e("JLBANK_S2.json", "解析json失败", e);
		}
		throw new GlbsServerReturnJsonError();
	}

	public static String mallType = "1";

	/**
	 * @param mTicketBeans
	 * @return 将票转换成json然后转换成字符传后返回
	 * @throws JSONException
	 */
	public static String ticketBeansToString(ArrayList<TicketBean> mTicketBeans) throws JSONException {
		// Writes each bean's fields under the keys getTicketInfoByJson reads, wrapped in a success
		// envelope, so the string can be fed back into that parser. JSONObject.put drops a key
		// whose value is null, so the round trip needs code, price, style_index and name set on
		// every bean.
		JSONObject jsonObject = new JSONObject();
		JSONArray mTicketJsonArray = new JSONArray();
		for (int i = 0; i < mTicketBeans.size(); i++) {
			TicketBean mTicketBean = mTicketBeans.get(i);
			JSONObject mTicketJsonObject = new JSONObject();
			mTicketJsonObject.put("code", mTicketBean.getCode());
			mTicketJsonObject.put("name", mTicketBean.getName());
			mTicketJsonObject.put("price", mTicketBean.getPrice());
			mTicketJsonObject.put("open_time", mTicketBean.getOpen_time());
			mTicketJsonObject.put("brief_info", mTicketBean.getExpire_time());
			mTicketJsonObject.put("style_index", mTicketBean.getStyle_index());
			mTicketJsonObject.put("description", mTicketBean.getDescription());
			mTicketJsonObject.put("count", mTicketBean.getCount());
			mTicketJsonObject.put("date_type", mTicketBean.getDate_type());
			mTicketJsonObject.put("departure_time", mTicketBean.getDeparture_time());
			mTicketJsonArray.put(mTicketJsonObject);
		}
		// return_code is written as the string "0"; getInt converts numeric strings, so the
		// parsers above still treat this as success.
		jsonObject.put("return_code", "0");
		jsonObject.put("return_message", "成功");
		jsonObject.put("data", mTicketJsonArray);
		return jsonObject.toString();
	}

	/**
	 * @param str
	 *            传入json串
	 * @param key
	 *            要取的键
	 * @return 键对应的值，没有则返回空串
	 */
	public static String getString(String str, String key) {
		// getString converts any value type to text, so numbers and nested objects come back as
		// their JSON text. An absent key or unparsable input yields an empty string rather than an
		// exception.
		String s;
		try {
			JSONObject obj = new JSONObject(str);
			if (obj.has(key)) {
				s = obj.getString(key);
				return s;
			}
		} catch (JSONException e) {

		}
		return "";
	}

	/**
	 * 得到 return_code
	 * 
	 * @param str
	 * @return
	 */
	public static String getJSONCode(String str) {
		// Returns return_code as text, e.g. "0" for a numeric 0, or "" when the key is absent or
		// the input is not a JSON object.
		String s, code;
		code = "return_code";
		try {
			JSONObject obj = new JSONObject(str);
			if (obj.has(code)) {
				s = obj.getString(code);
				return s;
			}
		} catch (JSONException e) {

		}
		return "";
	}

	/**
	 * 得到 return_message
	 * 
	 * @param str
	 * @return
	 */
	public static String getJSONMessage(String str) {
		// Same lookup rule as getJSONCode, applied to return_message.
		String s, code;
		code = "return_message";
		try {
			JSONObject obj = new JSONObject(str);
			if (obj.has(code)) {
				s = obj.getString(code);
				return s;
			}
		} catch (JSONException e) {

		}
		return "";
	}

	/**
	 * 得到 data
	 * 
	 * @param str
	 * @return
	 */
	public static String getJSONData(String str) {
		// Same lookup rule applied to "data"; an object or array value comes back as its
		// serialized JSON text.
		String s, code;
		code = "data";
		try {
			JSONObject obj = new JSONObject(str);
			if (obj.has(code)) {
				s = obj.getString(code);
				return s;
			}
		} catch (JSONException e) {

		}
		return "";
	}

	/**
	 * 获取支付流水号 upmp_sn
	 * 
	 * @param json
	 * @return
	 * @throws GlbsHttpRequestFailureException
	 * @throws GlbsServerReturnCodeFaitureError
	 * @throws GlbsServerReturnJsonError
	 */
	public static String getPayInfo(String json) throws GlbsHttpRequestFailureException, GlbsServerReturnCodeFaitureError, GlbsServerReturnJsonError {
		// Applies the shared envelope rules and returns data.upmp_sn as text. A missing upmp_sn
		// raises JSONException and so ends in GlbsServerReturnJsonError.
		String extra = "";
		try {
			JSONObject obj = new JSONObject(json);
			if (obj.has("return_code")) {
				int return_code = obj.getInt("return_code");
				if (return_code != 0) {
					throw new GlbsServerReturnCodeFaitureError(-1);
				} else if (obj.has("data")) {
					JSONObject data = obj.getJSONObject("data");
					extra = data.getString("upmp_sn");
					LogUtil.d("test", "extra:" + extra);
					return extra;
				}
			}
		} catch (JSONException e) {
			LogUtil.e("JLBANK_S2.json", "解析json失败", e);
		}
		throw new GlbsServerReturnJsonError();
	}

	/**
	 * The parameter date carries the whole JSON reply. It is logged through logJson first, then
	 * each entry of "data" becomes a PalmAccountDetail. Bad JSON, a missing return_code or data,
	 * and a non-zero code all return null, while an empty data array returns an empty list.
	 */
	public static ArrayList<PalmAccountDetail> parseLastTransationsJson(String date) {
		logJson(date);
		try {
			JSONObject json = new JSONObject(date);
			if (json.has("return_code")) {
				int code = json.getInt("return_code");
				JSONArray arr = null;
				if (code == 0) {
					if (json.has("data")) {
						arr = json.getJSONArray("data");
						ArrayList<PalmAccountDetail> list = new ArrayList<PalmAccountDetail>();
						for (int i = 0; i < arr.length(); i++) {
							JSONObject obj = arr.getJSONObject(i);
							PalmAccountDetail pad = new PalmAccountDetail();
							// Every field is optional; an entry with none of them still adds an
							// empty PalmAccountDetail, so the list length always matches the array
							// length.
							if (!obj.isNull("transaction_date"))
								pad.setTransaction_date(obj.getString("transaction_date"));
							if (!obj.isNull("money"))
								pad.setMoney(obj.getString("money"));
							if (!obj.isNull("balance"))
								pad.setBalance(obj.getString("balance"));
							if (!obj.isNull("dc_flag"))
								pad.setDc_flag(obj.getString("dc_flag"));
							if (!obj.isNull("resume"))
								pad.setResume(obj.getString("resume"));
							if (!obj.isNull("transaction_time"))
								pad.setTransaction_time(obj.getString("transaction_time"));
							list.add(pad);
						}

						return list;
					}
				}

			}
		} catch (JSONException e) {
			Log.e("JLBANK_S2.json", "解析json失败", e);
		}
		return null;

	}

	/**
	 * Same contract as parseLastTransationsJson, but the transaction date is assembled from
	 * create_date and create_time, and no separate transaction time is set.
	 */
	public static ArrayList<PalmAccountDetail> parseLastTransationsJson2(String date) {
		logJson(date);
		try {
			JSONObject json = new JSONObject(date);
			if (json.has("return_code")) {
				int code = json.getInt("return_code");
				JSONArray arr = null;
				if (code == 0) {
					if (json.has("data")) {
						arr = json.getJSONArray("data");
						ArrayList<PalmAccountDetail> list = new ArrayList<PalmAccountDetail>();
						for (int i = 0; i < arr.length(); i++) {
							JSONObject obj = arr.getJSONObject(i);
							PalmAccountDetail pad = new PalmAccountDetail();
							if (!obj.isNull("create_date")) {
								// Only create_date is checked before both keys are read; if
								// create_time is absent, getString throws and the whole call
								// returns null. Example: "yyyy-MM-dd" and "HH:mm:ss" are joined as
								// "yyyy-MM-dd HH:mm:ss".
								String date1 = obj.getString("create_date") + " " + obj.getString("create_time");
								LogUtil.i("date", date1);
								pad.setTransaction_date(date1);
							}
							if (!obj.isNull("money"))
								pad.setMoney(obj.getString("money"));
							if (!obj.isNull("balance"))
								pad.setBalance(obj.getString("balance"));
							if (!obj.isNull("dc_flag"))
								pad.setDc_flag(obj.getString("dc_flag"));
							if (!obj.isNull("resume"))
								pad.setResume(obj.getString("resume"));
							list.add(pad);
						}

						return list;
					}
				}

			}
		} catch (JSONException e) {
			Log.e("JLBANK_S2.json", "解析json失败", e);
		}
		return null;

	}

	/**
	 * Does not look at return_code. Each entry of "data" is read into an OrderInfoBean, so an
	 * entry lacking code, amount, timestamp, status or status_desc makes the method return an
	 * empty string; otherwise it returns the data array as JSON text.
	 */
	public static String getOrderListJson(String str) {
		try {
			JSONObject obj = new JSONObject(str);
			if (!obj.isNull("data")) {
				ArrayList<OrderInfoBean> mOrderList = new ArrayList<OrderInfoBean>();
				JSONArray data = obj.getJSONArray("data");
				for (int i = 0; i < data.length(); i++) {
					OrderInfoBean mInfoBean = new OrderInfoBean();
					mInfoBean.setCode(data.getJSONObject(i).getString("code"));
					mInfoBean.setAmount(data.getJSONObject(i).getString("amount"));
					mInfoBean.setTimestamp(data.getJSONObject(i).getString("timestamp"));
					mInfoBean.setStatus(data.getJSONObject(i).getString("status"));
					mInfoBean.setStatus_desc(data.getJSONObject(i).getString("status_desc"));
					mOrderList.add(mInfoBean);
				}
				return obj.getString("data");
			}
		} catch (JSONException e) {

		}
		return "";
	}

	/**
	 * 获取OrderListByTypeJson
	 * 
	 * @param json
	 * @return
	 * @throws GlbsHttpRequestFailureException
	 * @throws GlbsServerReturnCodeFaitureError
	 * @throws GlbsServerReturnJsonError
	 */
	public static OrderListByTypeBean getOrderListByTypeJson(String json) throws GlbsHttpRequestFailureException, GlbsServerReturnCodeFaitureError, GlbsServerReturnJsonError {
		// Always returns a bean: it is empty on bad JSON or a non-zero code, holds only the paging
		// totals when order_info is absent, and is fully filled otherwise.
		OrderListByTypeBean mBean = new OrderListByTypeBean();
		try {
			JSONObject obj = new JSONObject(json);
			if (obj.has("return_code")) {
				int return_code = obj.getInt("return_code");
				if (return_code == 0 && obj.has("data")) {
					// obj is repointed at the inner data object, so every lookup below reads
					// data's keys rather than the envelope's.
					obj = obj.getJSONObject("data");
					if (!obj.isNull("total"))
						mBean.setTotal(obj.getString("total"));
					if (!obj.isNull("page_total"))
						mBean.setPage_total(obj.getString("page_total"));
					if (!obj.isNull("current_page"))
						mBean.setCurrent_page(obj.getString("current_page"));
					if (obj.has("order_info")) {
						ArrayList<OrderInfoBean> mOrderInfoList = new ArrayList<OrderInfoBean>();
						JSONArray data = obj.getJSONArray("order_info");
						for (int i = 0; i < data.length(); i++) {
							OrderInfoBean mOrderInfoBean = new OrderInfoBean();
							// Each order field is optional; JSON null or an absent key leaves that
							// setter uncalled.
							if (!data.getJSONObject(i).isNull("code"))
								mOrderInfoBean.setCode(data.getJSONObject(i).getString("code"));
							if (!data.getJSONObject(i).isNull("amount"))
								mOrderInfoBean.setAmount(data.getJSONObject(i).getString("amount"));
							if (!data.getJSONObject(i).isNull("timestamp"))
								mOrderInfoBean.setTimestamp(data.getJSONObject(i).getString("timestamp"));
							if (!data.getJSONObject(i).isNull("status"))
								mOrderInfoBean.setStatus(data.getJSONObject(i).getString("status"));
							if (!data.getJSONObject(i).isNull("status_desc"))
								mOrderInfoBean.setStatus_desc(data.getJSONObject(i).getString("status_desc"));
							mOrderInfoList.add(mOrderInfoBean);
						}
						mBean.setOrderInfoList(mOrderInfoList);
						return mBean;
					}
				}
			}
		} catch (JSONException e) {
			LogUtil.e("JLBANK_S2.json", "解析json失败", e);
		}
		return mBean;
	}

	/**
	 * 获取页面总数
	 * 
	 * @return
	 */
	public static int getTotalPage(String json) {
		// Defaults to 1 and keeps that value unless a success reply carries data.page_total.
		// Because Exception is caught, a non-numeric page_total also gives 1;
		// {"return_code":0,"data":{"page_total":3}} gives 3.
		int num = 1;
		try {
			JSONObject obj = new JSONObject(json);
			if (obj.has("return_code")) {
				int code = obj.getInt("return_code");
				if (code == 0) {
					if (obj.has("data")) {
						obj = obj.getJSONObject("data");
						num = obj.getInt("page_total");
					}
				}
			}
		} catch (Exception e) {
			Log.e("test", "解析json失败", e);
		}
		return num;
	}

	/**
	 * Ignores return_code and walks data[i].tips[k], passing each tip's content, image and title
	 * to the bean in outer-then-inner order. A JSONException partway through returns the bean with
	 * the tips read so far.
	 */
	public static HintBean getHintByJson(String json) {
		HintBean hint = new HintBean();
		try {
			JSONObject obj = new JSONObject(json);
			if (obj.has("data")) {
				JSONArray data = obj.getJSONArray("data");
				for (int i = 0; i < data.length(); i++) {
					JSONArray array = data.getJSONObject(i).getJSONArray("tips");
					for (int k = 0; k < array.length(); k++) {
						JSONObject item = array.getJSONObject(k);
						String txt = item.getString("tip_content");
						hint.setTxts(txt);
						String pic = item.getString("tip_img");
						hint.setPics(pic);
						String title = item.getString("tip_title");
						hint.setTitles(title);
					}
				}
				return hint;
			}

		} catch (JSONException e) {
			LogUtil.e("JLBANK_S2.json", "解析json失败", e);
		}
		return hint;
	}

}

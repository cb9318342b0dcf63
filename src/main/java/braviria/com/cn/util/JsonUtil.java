/*
 * Turns server JSON response text into beans or single strings. Two envelope shapes are read: one
 * with "return_code" plus a "data" array, and one with "Code" plus a "Result" object holding
 * "Orders". Each list parser first passes the text to logJson so the raw response is logged, then
 * checks the code: a non-zero code becomes GlbsServerReturnCodeFaitureError, and a zero code with
 * the expected container yields a list built field by field. A missing code, a missing container
 * or malformed JSON ends in GlbsServerReturnJsonError. The string helpers swallow JSONException
 * and fall back to an empty string.
 */
package braviria.com.cn.util;

import com.sellatec.citywallet.util.LogUtil;

import braviria.com.cn.bean.GetFavoriteHotelListBean;
import braviria.com.cn.bean.GetOrderListBean;
import braviria.com.cn.bean.JsonMessage;
import braviria.com.cn.bean.LocationListBean;
import braviria.com.cn.bean.UserInfoBean;
import com.sellatec.citywallet.act.core.GlbsHttpRequestFailureException;
import com.sellatec.citywallet.act.core.GlbsServerReturnCodeFaitureError;
import com.sellatec.citywallet.act.core.GlbsServerReturnJsonError;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class JsonUtil {

	public static final String FAILURE_STRING="解析json失败";
	/**
	 * Equal to Integer.MIN_VALUE.
	 */
	public static final int FAILURE_INT=-2147483648;
	/**
	 * The parsers below compare with the literal "0" rather than this constant, so changing it
	 * does not change their success test.
	 */
	public static final int SUCCESS_RETURN_CODE=0;

	/**
	 * Null or blank input returns a fresh JsonMessage untouched; otherwise the parsed object is
	 * logged and its return_code and return_message are copied in.
	 */
	public static JsonMessage logJson(String json) {

		JsonMessage msg = new JsonMessage();
		if (json == null || "".equals(json.trim())) {
			return msg;
		} else {
			try {
				// The text is parsed once for this log line and again below; a malformed body
				// throws here, before obj is built, and goes straight to the catch.
				LogUtil.d("GLBS.json", "Json---->"
						+ new JSONObject(json));
				JSONObject obj = new JSONObject(json);
				
				// The code is read with getInt and stored as its decimal string, so 0 becomes "0";
				// a non-numeric value makes getInt throw JSONException, which lands in the catch
				// below.
				if (obj.has("return_code")) {
					msg.setCode(String
							.valueOf(obj.getInt("return_code")));
				}

				// Both branches copy return_message the same way, so the message is set whatever
				// the code is.
				if (msg.getCode().equals("0")) {

					if (obj.has("return_message")) {
						msg.setMessage(String.valueOf(obj.getString("return_message")));
				
					}
				} else {
					if (obj.has("return_message")) {
						msg.setMessage(String.valueOf(obj
								.getString("return_message")));

					}
				}

			} catch (JSONException e) {

				LogUtil.d("GLBS.json", "Json->" + json);
				// On a parse failure the raw text itself becomes the message, so a body that is
				// not JSON still reaches the caller through getMessage().
				msg.setMessage(json);
				
			}
		}

		return msg;
	}

	/**
	 * json解析
	 * 
	 * @param json
	 * @return
	 */
	public static String getJSONMessage(String json) {
		
		String return_message_key = "return_message";
	
		String return_message = "";
		// Any JSONException, including unparsable input, leaves the result as "", so an empty
		// return means either a missing key or bad JSON.
		try {
			JSONObject obj = new JSONObject(json);

			if (obj.has(return_message_key)) {

				return_message = obj.getString(return_message_key);
			}
		} catch (JSONException e) {
		}
		return return_message;
	}
	
	/**
	 * Same pattern as getJSONMessage for the top-level "data" key; callers cannot tell an absent
	 * key from bad JSON, since both return "".
	 */
	public static String getJSONData(String json) {
		
		String data_key = "data";
	
		String return_data = "";
		try {
			JSONObject obj = new JSONObject(json);

			if (obj.has(data_key)) {

				return_data = obj.getString(data_key);
			}
		} catch (JSONException e) {
		}
		return return_data;
	}
	
	/**
	 * Generic form of the two helpers above for any top-level key; nested keys cannot be reached
	 * through it.
	 */
	public static String getString(String json,String keyStr){
		String valueStr = "";
		try {
			JSONObject obj = new JSONObject(json);

			if (obj.has(keyStr)) {

				valueStr = obj.getString(keyStr);
			}
		} catch (JSONException e) {
		}
		return valueStr;
	}

	/**
	 * 获得订单的jsonBean
	 */
	public static ArrayList<GetOrderListBean> getOrderListJson(String jsonStr)
			throws GlbsHttpRequestFailureException,
			GlbsServerReturnCodeFaitureError, GlbsServerReturnJsonError {
		// A list is returned only when Code is "0" and Result exists; if Result lacks Orders the
		// list comes back empty, e.g. {"Code":"0","Result":{}} yields zero beans.
		ArrayList<GetOrderListBean> gerOrderList = new ArrayList<GetOrderListBean>();
		// logJson is called only so the response is logged; its returned message is not consulted.
		@SuppressWarnings("unused")
		JsonMessage entity = logJson(jsonStr);
		try {
			JSONObject obj = new JSONObject(jsonStr);
			// isNull treats both an absent key and an explicit JSON null as missing, and either
			// case falls through to the final GlbsServerReturnJsonError.
			if (!obj.isNull("Code")) {
				String return_code = obj.getString("Code");

				if (!return_code.equals("0")) {// json判断
					// The error carries the numeric code, e.g. Code "5" throws with 5; the throw
					// happens inside the try, but only JSONException is caught.
					throw new GlbsServerReturnCodeFaitureError(Integer.parseInt(return_code));
				} else {
					if (obj.has("Result")) {
						JSONObject allOrders = obj.getJSONObject("Result");
						if (allOrders.has("Orders")) {

							JSONArray orders = allOrders.getJSONArray("Orders");
							for (int i = 0; i < orders.length(); i++) {
								GetOrderListBean bean = new GetOrderListBean();
								// Each array element is expected to be a JSON object for this cast
								// to succeed.
								JSONObject order = (JSONObject) orders.opt(i);

								// Every field is optional: a missing key leaves that bean property
								// at whatever default the bean has.
								if (order.has("OrderId"))// OrderId
									bean.setOrder_id(order.getString("OrderId"));
								if (order.has("Status"))// 订单状态Status
									bean.setOrderStatus(order.getString("Status"));
								if (order.has("TotalPrice"))// 价格TotalPrice
									bean.setOrder_price(order.getString("TotalPrice"));
								if (order.has("CurrencyCode"))// 币种CurrencyCode
									bean.setCurrencyCode(order.getString("CurrencyCode"));
								if (order.has("RoomTypeId"))// 房型集团id
									bean.setRoom_typeID(order.getString("RoomTypeId"));
								if (order.has("RoomTypeName"))// 房型
									bean.setRoom_type(order.getString("RoomTypeName"));
								if (order.has("hotel_city"))// 城市
									bean.setHotel_city(order.getString("hotel_city"));
								if (order.has("HotelName"))// 酒店名称
									bean.setHotel_name(order.getString("HotelName"));
								if (order.has("ArrivalDate"))// 到店时间
									bean.setArrivalDate(order.getString("ArrivalDate"));
								if (order.has("DepartureDate"))// 离店时间
									bean.setDepartureDate(order
											.getString("DepartureDate"));
								// Read under the key "hotel_langitude" exactly as written;
								// getOrderListJsonBraviria reads "hotel_longitude" instead.
								if (order.has("hotel_langitude"))// 经度
									bean.setHotel_longitude(order.getString("hotel_langitude"));
								if (order.has("hotel_latitude"))// 纬度
									bean.setHotel_latitude(order.getString("hotel_latitude"));
								
								if (order.has("NumberOfRooms"))// 订单相关房型间数
									bean.setNumberOfRooms(order.getString("NumberOfRooms"));
								
								gerOrderList.add(bean);
							}
						}
						// Reached with or without Orders; a missing Result skips this return and
						// ends in the JSON error below.
						return gerOrderList;// ok有数据
					}

				}
			}
		} catch (JSONException e) {

		}
		// Reached when Code is missing or null, Result is missing, or the text fails to parse.
		throw new GlbsServerReturnJsonError();// 服务端返回不合法的json
	}
	
	 public static ArrayList<GetOrderListBean> getOrderListJsonBraviria(String jsonStr)
	   throws GlbsHttpRequestFailureException,
	   GlbsServerReturnCodeFaitureError, GlbsServerReturnJsonError {
		// Parses the flat envelope, return_code plus a "data" array of order objects, and fills
		// more bean fields (order time, address, hotel phone, contact name and phone) than
		// getOrderListJson.
		ArrayList<GetOrderListBean> gerOrderList = new ArrayList<GetOrderListBean>();
		@SuppressWarnings("unused")
		JsonMessage entity = logJson(jsonStr);
		try {
			JSONObject obj = new JSONObject(jsonStr);
			if (!obj.isNull("return_code")) {

				String return_code = obj.getString("return_code");

				if (!return_code.equals("0")) {// json判断
					throw new GlbsServerReturnCodeFaitureError(Integer.parseInt(return_code));
				} else {

					// Without "data" the method throws GlbsServerReturnJsonError rather than
					// returning an empty list; "data" must also be an array, or getJSONArray
					// throws and the same error results.
					if (obj.has("data")) {

						JSONArray orders = obj.getJSONArray("data");

						for (int i = 0; i < orders.length(); i++) {

							GetOrderListBean bean = new GetOrderListBean();

							JSONObject order = (JSONObject) orders.opt(i);

							if (order.has("order_id"))
								bean.setOrder_id(order.getString("order_id"));

							if (order.has("order_time"))
								bean.setOrderCreateTime(order
										.getString("order_time"));

							if (order.has("hotel_name"))
								bean.setHotel_name(order.getString("hotel_name"));

							if (order.has("room_type"))
								bean.setRoom_type(order.getString("room_type"));

							if (order.has("hotel_longitude"))
								bean.setHotel_longitude(order
										.getString("hotel_longitude"));

							if (order.has("hotel_latitude"))
								bean.setHotel_latitude(order
										.getString("hotel_latitude"));

							if (order.has("hotel_city"))
								bean.setHotel_city(order.getString("hotel_city"));

							if (order.has("order_price"))
								bean.setOrder_price(order.getString("order_price"));

							if (order.has("hotel_address"))
								bean.setHotelAddress(order
										.getString("hotel_address"));

							if (order.has("hotel_tel"))
								bean.setHotelPhone(order.getString("hotel_tel"));

							if (order.has("arrival_date"))
								bean.setArrivalDate(order
										.getString("arrival_date"));

							if (order.has("departure_date"))
								bean.setDepartureDate(order
										.getString("departure_date"));

							if (order.has("rooms_num"))
								bean.setNumberOfRooms(order
										.getString("rooms_num"));

							if (order.has("name"))
								bean.setConectName(order.getString("name"));

							if (order.has("phone"))
								bean.setConectPhone(order.getString("phone"));
							
							// Status and RoomTypeId use the capitalised keys of the other
							// envelope, while the rest of this object's keys are snake_case.
							if(order.has("Status"))
								bean.setOrderStatus(order.getString("Status"));
							
							if(order.has("RoomTypeId"))
								bean.setRoom_typeID(order.getString("RoomTypeId"));
							
							gerOrderList.add(bean);
						}
						return gerOrderList;// ok有数据
					}
				}
			}
		} catch (JSONException e) {

		}
		throw new GlbsServerReturnJsonError();// 服务端返回不合法的json
	}

	/**
	 * 获取酒店我的常用信息
	 * 
	 * @param jsonStr
	 * @return
	 * @throws GlbsHttpRequestFailureException
	 * @throws GlbsServerReturnCodeFaitureError
	 * @throws GlbsServerReturnJsonError
	 */
	public static ArrayList<UserInfoBean> getUserInfoBeanJson(String jsonStr)
			throws GlbsHttpRequestFailureException,
			GlbsServerReturnCodeFaitureError, GlbsServerReturnJsonError {
		// Only the "name" of each data entry is kept; e.g. data [{"name":"A"},{}] gives two beans,
		// the second with no name set.
		ArrayList<UserInfoBean> useInfoList = new ArrayList<UserInfoBean>();
		@SuppressWarnings("unused")
		JsonMessage entity = logJson(jsonStr);
		try {
			JSONObject obj = new JSONObject(jsonStr);

			// has() checks presence only, unlike the isNull() check in the order parsers, so a
			// code mapped to JSON null passes this test.
			if (obj.has("return_code")) {
				String return_code = obj.getString("return_code");
				if (!return_code.equals("0")) {
					throw new GlbsServerReturnCodeFaitureError(Integer.parseInt(return_code));
				} else {
					if (obj.has("data")) {
						JSONArray array = obj.getJSONArray("data");
						for (int i = 0; i < array.length(); i++) {
							UserInfoBean bean = new UserInfoBean();
							JSONObject objsub = (JSONObject) array.opt(i);
							if (objsub.has("name"))
								bean.setName(objsub.getString("name"));// 我的常用信息名

							useInfoList.add(bean);
						}
						return useInfoList;// ok有数据
					}
				}
			}
		} catch (JSONException e) {

		}
		throw new GlbsServerReturnJsonError();// 服务端返回不合法的json
	}

	/**
	 * 获取酒店我的收藏
	 * 
	 * @param jsonStr
	 * @return
	 * @throws GlbsHttpRequestFailureException
	 * @throws GlbsServerReturnCodeFaitureError
	 * @throws GlbsServerReturnJsonError
	 */
	public static ArrayList<GetFavoriteHotelListBean> GetFavoriteHotelListBeanJson(
			String jsonStr) throws GlbsHttpRequestFailureException,
			GlbsServerReturnCodeFaitureError, GlbsServerReturnJsonError {
		// Maps each data entry to a favourite hotel bean; the other keys are optional, but a
		// picture URL is set on every bean.
		ArrayList<GetFavoriteHotelListBean> favoriteList = new ArrayList<GetFavoriteHotelListBean>();
		@SuppressWarnings("unused")
		JsonMessage entity = logJson(jsonStr);
		try {
			JSONObject obj = new JSONObject(jsonStr);

			if (obj.has("return_code")) {
				String return_code = obj.getString("return_code");
				if (!return_code.equals("0")) {
					throw new GlbsServerReturnCodeFaitureError(Integer.parseInt(return_code));
				} else {
					if (obj.has("data")) {
						JSONArray array = obj.getJSONArray("data");
						for (int i = 0; i < array.length(); i++) {
							GetFavoriteHotelListBean bean = new GetFavoriteHotelListBean();
							JSONObject objsub = (JSONObject) array.opt(i);
							if (objsub.has("hotel_city"))
								bean.setHotel_city(objsub
										.getString("hotel_city"));// city

							if (objsub.has("hotel_id"))
								bean.setHotel_id(objsub.getString("hotel_id"));// 酒店id

							if (objsub.has("hotel_name"))
								bean.setHotel_name(objsub
										.getString("hotel_name"));// 酒店的名字

							if (objsub.has("hotel_addr"))
								bean.setHotel_addr(objsub
										.getString("hotel_addr"));// 酒店的地址

							if (objsub.has("star"))
								bean.setStar(objsub.getString("star"));// 酒店星级

							if (objsub.has("create_time"))
								bean.setCreate_time(objsub
										.getString("create_time"));// 收藏酒店时间

							if (objsub.has("rating"))
								bean.setRating(objsub.getString("rating"));// 酒店的评分

							// When hotel_pic is absent a fixed default picture address is stored
							// instead, so this method never leaves the picture URL unset.
							if (objsub.has("hotel_pic"))
								bean.setHotelPicUrl(objsub
										.getString("hotel_pic"));
							else
								bean.setHotelPicUrl("http://www.elongstatic.com/gp1/M00/88/D9/o4YBAFIwizGAcxXPAABWL7G848Y893.jpg?v=20130722142052");

							favoriteList.add(bean);
						}
						return favoriteList;// ok有数据
					}
				}
			}
		} catch (JSONException e) {

		}
		throw new GlbsServerReturnJsonError();// 服务端返回不合法的json
	}

	/**
	 * 获取城市商圈地标的list
	 * 
	 * @param jsonStr
	 * @return
	 * @throws GlbsHttpRequestFailureException
	 * @throws GlbsServerReturnCodeFaitureError
	 * @throws GlbsServerReturnJsonError
	 */
	public static ArrayList<LocationListBean> GetLocationHotelListBeanJson(
			String jsonStr) throws GlbsHttpRequestFailureException,
			GlbsServerReturnCodeFaitureError, GlbsServerReturnJsonError {
		// Maps CityName, CityCode, geo_Id and name of each data entry onto a LocationListBean; an
		// empty data array returns an empty list.
		ArrayList<LocationListBean> locationList = new ArrayList<LocationListBean>();
		@SuppressWarnings("unused")
		JsonMessage entity = logJson(jsonStr);
		try {
			JSONObject obj = new JSONObject(jsonStr);

			if (obj.has("return_code")) {
				String return_code = obj.getString("return_code");
				if (!return_code.equals("0")) {
					throw new GlbsServerReturnCodeFaitureError(Integer.parseInt(return_code));
				} else {
					if (obj.has("data")) {
						JSONArray array = obj.getJSONArray("data");
						for (int i = 0; i < array.length(); i++) {
							LocationListBean bean = new LocationListBean();
							JSONObject objsub = (JSONObject) array.opt(i);
							if (objsub.has("CityName"))
								bean.setCity(objsub.getString("CityName"));

							if (objsub.has("CityCode"))
								bean.setCityId(objsub.getString("CityCode"));

							if (objsub.has("geo_Id"))
								bean.setgeo_Id(objsub.getString("geo_Id"));

							if (objsub.has("name"))
								bean.setgeoName(objsub.getString("name"));

							locationList.add(bean);
						}
						return locationList;// ok有数据
					}
				}
			}
		} catch (JSONException e) {

		}
		throw new GlbsServerReturnJsonError();// 服务端返回不合法的json
	}
	
	
	/**
	 * 解析绑定订单返回的list
	 * 
	 * @param jsonStr
	 * @return
	 * @throws GlbsHttpRequestFailureException
	 * @throws GlbsServerReturnCodeFaitureError
	 * @throws GlbsServerReturnJsonError
	 */
	public static ArrayList<LocationListBean> getbindOrderJson(
			String jsonStr) throws GlbsHttpRequestFailureException,
			GlbsServerReturnCodeFaitureError, GlbsServerReturnJsonError {
		// Uses exactly the same field mapping and error rules as GetLocationHotelListBeanJson, so
		// the bound-order result comes back as LocationListBean objects rather than order beans.
		ArrayList<LocationListBean> locationList = new ArrayList<LocationListBean>();
		@SuppressWarnings("unused")
		JsonMessage entity = logJson(jsonStr);
		try {
			JSONObject obj = new JSONObject(jsonStr);

			if (obj.has("return_code")) {
				String return_code = obj.getString("return_code");
				if (!return_code.equals("0")) {
					throw new GlbsServerReturnCodeFaitureError(Integer.parseInt(return_code));
				} else {
					if (obj.has("data")) {
						JSONArray array = obj.getJSONArray("data");
						for (int i = 0; i < array.length(); i++) {
							LocationListBean bean = new LocationListBean();
							JSONObject objsub = (JSONObject) array.opt(i);
							if (objsub.has("CityName"))
								bean.setCity(objsub.getString("CityName"));

							if (objsub.has("CityCode"))
								bean.setCityId(objsub.getString("CityCode"));

							if (objsub.has("geo_Id"))
								bean.setgeo_Id(objsub.getString("geo_Id"));

							if (objsub.has("name"))
								bean.setgeoName(objsub.getString("name"));

							locationList.add(bean);
						}
						return locationList;// ok有数据
					}
				}
			}
		} catch (JSONException e) {

		}
		throw new GlbsServerReturnJsonError();// 服务端返回不合法的json
	}

}

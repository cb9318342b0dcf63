/*
 * Turns server JSON response strings into beans for merchants, tickets, cart groups, orders, user
 * tickets and cities, and builds one response-shaped string from a ticket list. Each reader parses
 * the whole response with org.json and looks under a top-level "data" key ("addrList" for the city
 * name). It copies fields, mostly only the non-null ones, into new beans through setters (one cart
 * reader reuses beans) and returns what it has built. JSON errors are caught and logged, so
 * callers get "", an empty or partly filled list, or a partly filled bean. Only getPic,
 * getPicArray and ticketBeansToString pass JSONException on, and the merchant, cart and order
 * readers share the two picture helpers.
 */
package com.sellatec.mtickets.http.parse;

import android.util.Log;

import com.sellatec.citywallet.util.LogUtil;
import com.sellatec.mtickets.bean.CartMerchantBean;
import com.sellatec.mtickets.bean.MCityBean;
import com.sellatec.mtickets.bean.MTicketBean;
import com.sellatec.mtickets.bean.MTicketItem;
import com.sellatec.mtickets.bean.MerchantBean;
import com.ih.paywallet.bean.TicketOrdersBean;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MTicketJsonUtil {
	/**
	 * Log tag for most of the Log.e calls below; getTicketInfoByJson logs under the same literal
	 * text.
	 */
	public static final String TAG = "CampusServiceParseJson.java";
	public static final String FAILURE_STRING = "无法与服务器通讯,请连接到移动数据网络或者wifi";
	/**
	 * This is an int, but getJSONCode returns the code as a String, so a caller must convert one
	 * side before comparing; ticketBeansToString writes the matching text "0".
	 */
	public static final int SUCCESS_RETURN_CODE = 0;

	/**
	 * Returns the value of one top-level key as text, or "" when the key is absent or the input
	 * does not parse as a JSON object. Android's getString turns a number into its text, so
	 * {"n":5} with key "n" gives "5".
	 */
	public static String getString(String jsonStr,String keyStr) {
		String value = "";
		try {
			JSONObject jObject = new JSONObject(jsonStr);
			if(jObject.has(keyStr)){
				value = jObject.getString(keyStr);
			}
		} catch (JSONException e) {
		}
		return value;
	}

	/**
	 * Same lookup as getString, fixed to "return_code"; "" means the code was absent or the
	 * response was unparseable, which a caller can tell apart from a real code such as "0".
	 */
	public static String getJSONCode(String jsonStr) {
		final String return_code_key = "return_code";
		String code = "";
		try {
			JSONObject jObject = new JSONObject(jsonStr);
			if(jObject.has(return_code_key)){
				code = jObject.getString(return_code_key);
			}
		} catch (JSONException e) {
		}
		return code;
	}

	/**
	 * Same lookup for "return_message", with "" returned on absence or a parse failure.
	 */
	public static String getJSONMessage(String jsonStr) {
		final String return_message_key = "return_message";
		String message = "";
		try {
			JSONObject jObject = new JSONObject(jsonStr);
			if(jObject.has(return_message_key)){
				message = jObject.getString(return_message_key);
			}
		} catch (JSONException e) {
		}
		return message;
	}

	/**
	 * Same lookup for "data". When data is an object or array, Android's getString returns its
	 * JSON text, which can be parsed again with JSONObject or JSONArray.
	 */
	public static String getJSONData(String jsonStr) {
		final String data_key = "data";
		String data = "";
		try {
			JSONObject jObject = new JSONObject(jsonStr);
			if(jObject.has(data_key)){
				data = jObject.getString(data_key);
			}
		} catch (JSONException e) {
		}
		return data;
	}

	/**
	 * Reads the merchant array found at data.<tag>. Only when tag is "top_supplier" is the "C"
	 * picture also stored as the top picture. A JSONException anywhere ends the loop but keeps
	 * earlier merchants. For example, with three merchants whose second has a pics entry without
	 * pic_type, only the first is returned.
	 */
	public static ArrayList<MerchantBean> getMerchants(String json,
			String tag) {
		final String data_key = "data";
		ArrayList<MerchantBean> data = new ArrayList<MerchantBean>();
		try {
			JSONObject obj = new JSONObject(json);
			if (obj.has(data_key)) {
				// obj is reassigned here and again for each array element, so the outer response
				// object is not used after this point.
				obj = obj.getJSONObject(data_key);
				// If data has no array under tag, this throws, and the catch returns the
				// still-empty list.
				JSONArray array = obj.getJSONArray(tag);
				for (int i = 0; i < array.length(); i++) {
					obj = array.getJSONObject(i);
					MerchantBean mBean = new MerchantBean();
					if (!obj.isNull("supplierdate")) {
						mBean.setSupplierdate(obj.getString("supplierdate"));
					}
					if (!obj.isNull("city")) {
						mBean.setCity(obj.getString("city"));
					}
					if (!obj.isNull("fax")) {
						mBean.setFax(obj.getString("fax"));
					}
					if (!obj.isNull("tel")) {
						mBean.setTel(obj.getString("tel"));
					}
					if (!obj.isNull("supplierid")) {
						mBean.setSupplierid(obj.getString("supplierid"));
					}
					if (!obj.isNull("distance")) {
						mBean.setDistance(obj.getString("distance"));
					}
					if (!obj.isNull("supplierintroduce")) {
						mBean.setSupplierintroduce(obj
								.getString("supplierintroduce"));
					}
					if (!obj.isNull("level")) {
						mBean.setLevel(obj.getString("level"));
					}
					// getPic returns "" when no "C" entry exists, so a top merchant without such a
					// picture gets an empty top picture, not null.
					if (tag.equals("top_supplier")) {
						if (!obj.isNull("pics")) {
							mBean.setTopPic(getPic(obj,"C"));
						}
					}
					// Collects every "L" path in pics order; getPicArray throws if an entry lacks
					// pic_type, which drops this merchant and all after it.
					if (!obj.isNull("pics")) {
						mBean.setPicpath(getPicArray(obj,"L"));
					}
					if (!obj.isNull("zipcode")) {
						mBean.setZipcode(obj.getString("zipcode"));
					}

					if (!obj.isNull("longitude")) {
						mBean.setLongitude(obj.getString("longitude"));
					}
					if (!obj.isNull("id")) {
						mBean.setId(obj.getString("id"));
					}
					// Both tel and phone are filled from "tel" in this reader, while
					// getMerchantDetail fills phone from "phone".
					if (!obj.isNull("tel")) {
						mBean.setPhone(obj.getString("tel"));
					}

					if (!obj.isNull("supplierprice")) {
						mBean.setSupplierprice(obj.getString("supplierprice"));
					}
					if (!obj.isNull("create_time")) {
						mBean.setCreate_time(obj.getString("create_time"));
					}
					if (!obj.isNull("picname")) {
						mBean.setPicname(obj.getString("picname"));
					}
					if (!obj.isNull("address")) {
						mBean.setAddress(obj.getString("address"));
					}
					if (!obj.isNull("latitude")) {
						mBean.setLatitude(obj.getString("latitude"));
					}
					if (!obj.isNull("is_top")) {
						mBean.setIs_top(obj.getString("is_top"));
					}
					if (!obj.isNull("suppliercode")) {
						mBean.setSuppliercode(obj.getString("suppliercode"));
					}
					if (!obj.isNull("suppliername")) {
						mBean.setSuppliername(obj.getString("suppliername"));
					}
					if (!obj.isNull("is_enable")) {
						mBean.setIs_enable(obj.getString("is_enable"));
					}
					if (!obj.isNull("start_time")) {
						mBean.setStart_time(obj.getString("start_time"));
					}
					if (!obj.isNull("end_time")) {
						mBean.setEnd_time(obj.getString("end_time"));
					}
					if (!obj.isNull("discountinfo")) {
						mBean.setDiscountinfo(obj.getString("discountinfo"));
					}
					if (!obj.isNull("tips")) {
						mBean.setTips(obj.getString("tips"));
					}
					data.add(mBean);
				}
				return data;
			} else {
				return data;
			}
		} catch (JSONException e) {
			Log.e(TAG, "解析json失败", e);
			return data;
		}
	}

	/**
	 * Same field mapping as getMerchants, but here "data" is itself the merchant array. No top
	 * picture and no tips are read.
	 */
	public static ArrayList<MerchantBean> getSearchResult(String json
			) {
		final String data_key = "data";
		ArrayList<MerchantBean> data = new ArrayList<MerchantBean>();
		try {
			JSONObject obj = new JSONObject(json);
			if (obj.has(data_key)) {
				// getJSONArray throws when data is an object rather than an array, which leaves
				// the returned list empty.
				JSONArray array = obj.getJSONArray(data_key);
				for (int i = 0; i < array.length(); i++) {
					obj = array.getJSONObject(i);
					MerchantBean mBean = new MerchantBean();
					if (!obj.isNull("supplierdate")) {
						mBean.setSupplierdate(obj.getString("supplierdate"));
					}
					if (!obj.isNull("city")) {
						mBean.setCity(obj.getString("city"));
					}
					if (!obj.isNull("fax")) {
						mBean.setFax(obj.getString("fax"));
					}
					if (!obj.isNull("tel")) {
						mBean.setTel(obj.getString("tel"));
					}
					if (!obj.isNull("supplierid")) {
						mBean.setSupplierid(obj.getString("supplierid"));
					}
					if (!obj.isNull("distance")) {
						mBean.setDistance(obj.getString("distance"));
					}
					if (!obj.isNull("supplierintroduce")) {
						mBean.setSupplierintroduce(obj
								.getString("supplierintroduce"));
					}
					if (!obj.isNull("level")) {
						mBean.setLevel(obj.getString("level"));
					}
					if (!obj.isNull("pics")) {
						mBean.setPicpath(getPicArray(obj,"L"));
					}
					if (!obj.isNull("zipcode")) {
						mBean.setZipcode(obj.getString("zipcode"));
					}

					if (!obj.isNull("longitude")) {
						mBean.setLongitude(obj.getString("longitude"));
					}
					if (!obj.isNull("id")) {
						mBean.setId(obj.getString("id"));
					}
					if (!obj.isNull("tel")) {
						mBean.setPhone(obj.getString("tel"));
					}

					if (!obj.isNull("supplierprice")) {
						mBean.setSupplierprice(obj.getString("supplierprice"));
					}
					if (!obj.isNull("create_time")) {
						mBean.setCreate_time(obj.getString("create_time"));
					}
					if (!obj.isNull("picname")) {
						mBean.setPicname(obj.getString("picname"));
					}
					if (!obj.isNull("address")) {
						mBean.setAddress(obj.getString("address"));
					}
					if (!obj.isNull("latitude")) {
						mBean.setLatitude(obj.getString("latitude"));
					}
					if (!obj.isNull("is_top")) {
						mBean.setIs_top(obj.getString("is_top"));
					}
					if (!obj.isNull("suppliercode")) {
						mBean.setSuppliercode(obj.getString("suppliercode"));
					}
					if (!obj.isNull("suppliername")) {
						mBean.setSuppliername(obj.getString("suppliername"));
					}
					if (!obj.isNull("is_enable")) {
						mBean.setIs_enable(obj.getString("is_enable"));
					}
					if (!obj.isNull("start_time")) {
						mBean.setStart_time(obj.getString("start_time"));
					}
					if (!obj.isNull("end_time")) {
						mBean.setEnd_time(obj.getString("end_time"));
					}
					if (!obj.isNull("discountinfo")) {
						mBean.setDiscountinfo(obj.getString("discountinfo"));
					}
					data.add(mBean);
				}
				return data;
			} else {
				return data;
			}
		} catch (JSONException e) {
			Log.e(TAG, "解析json失败", e);
			return data;
		}
	}
	/**
	 * Reads a single merchant object at "data". A missing "data" or a parse failure still returns
	 * a bean, so callers only see unset fields, never null. Unlike the list readers, this one
	 * takes phone from "phone", reads no distance, and takes the enabled flag from "is_open".
	 */
	public static MerchantBean getMerchantDetail(String json) {
		final String data_key = "data";
		MerchantBean mBean = new MerchantBean();
		try {
			JSONObject obj = new JSONObject(json);
			if (obj.has(data_key)) {
				obj = obj.getJSONObject(data_key);
				if (!obj.isNull("supplierdate")) {
					mBean.setSupplierdate(obj.getString("supplierdate"));
				}
				if (!obj.isNull("city")) {
					mBean.setCity(obj.getString("city"));
				}
				if (!obj.isNull("fax")) {
					mBean.setFax(obj.getString("fax"));
				}
				if (!obj.isNull("tel")) {
					mBean.setTel(obj.getString("tel"));
				}
				if (!obj.isNull("supplierid")) {
					mBean.setSupplierid(obj.getString("supplierid"));
				}
				if (!obj.isNull("supplierintroduce")) {
					mBean.setSupplierintroduce(obj
							.getString("supplierintroduce"));
				}
				if (!obj.isNull("level")) {
					mBean.setLevel(obj.getString("level"));
				}
				// A malformed pics entry throws here, so the fields after this one (zipcode
				// through tips) stay unset while the ones before it are kept.
				if (!obj.isNull("pics")) {
					mBean.setPicpath(getPicArray(obj,"L"));
				}
				if (!obj.isNull("zipcode")) {
					mBean.setZipcode(obj.getString("zipcode"));
				}
				if (!obj.isNull("longitude")) {
					mBean.setLongitude(obj.getString("longitude"));
				}
				if (!obj.isNull("id")) {
					mBean.setId(obj.getString("id"));
				}
				if (!obj.isNull("phone")) {
					mBean.setPhone(obj.getString("phone"));
				}
				if (!obj.isNull("supplierprice")) {
					mBean.setSupplierprice(obj.getString("supplierprice"));
				}
				if (!obj.isNull("create_time")) {
					mBean.setCreate_time(obj.getString("create_time"));
				}
				if (!obj.isNull("picname")) {
					mBean.setPicname(obj.getString("picname"));
				}
				if (!obj.isNull("address")) {
					mBean.setAddress(obj.getString("address"));
				}
				if (!obj.isNull("latitude")) {
					mBean.setLatitude(obj.getString("latitude"));
				}
				if (!obj.isNull("is_top")) {
					mBean.setIs_top(obj.getString("is_top"));
				}
				if (!obj.isNull("suppliercode")) {
					mBean.setSuppliercode(obj.getString("suppliercode"));
				}
				if (!obj.isNull("suppliername")) {
					mBean.setSuppliername(obj.getString("suppliername"));
				}
				// The enabled flag of the bean is fed from "is_open" in this response, not from
				// "is_enable".
				if (!obj.isNull("is_open")) {
					mBean.setIs_enable(obj.getString("is_open"));
				}
				if (!obj.isNull("start_time")) {
					mBean.setStart_time(obj.getString("start_time"));
				}
				if (!obj.isNull("end_time")) {
					mBean.setEnd_time(obj.getString("end_time"));
				}

				if (!obj.isNull("discountinfo")) {
					mBean.setDiscountinfo(obj.getString("discountinfo"));
				}
				if (!obj.isNull("tips")) {
					mBean.setTips(obj.getString("tips"));
				}
				return mBean;
			} else {
				return mBean;
			}
		} catch (JSONException e) {
			Log.e(TAG, "解析json失败", e);
			return mBean;
		}
	}

	/**
	 * Returns the pic_path of every entry in the "pics" array whose pic_type equals type, in array
	 * order. Given pics [{C,a},{L,b},{L,c}] and type "L", the result is [b, c]. It throws if
	 * "pics" is absent or not an array, or if an entry has no pic_type, so callers test
	 * isNull("pics") first.
	 */
	private static ArrayList<String> getPicArray(JSONObject jObject,String type)
			throws JSONException {
		ArrayList<String> pics = new ArrayList<String>();
			JSONArray picarray = jObject.getJSONArray("pics");
			for (int x = 0; x < picarray.length(); x++) {
				JSONObject pic = picarray.getJSONObject(x);
				// pic_path is read only for matching entries, so a non-matching entry may lack it
				// without failing.
				if (pic.getString("pic_type").equals(type)) {
					pics.add(pic.getString("pic_path"));
				}
			}
		return pics;

	}

	/**
	 * Returns the pic_path of the first entry whose pic_type equals type, or "" when none matches.
	 * With pics [{C,a},{L,b},{L,c}], type "L" gives "b" and type "X" gives "". The throwing cases
	 * are the same as getPicArray.
	 */
	public static String getPic(JSONObject jObject,String type)
			throws JSONException {
			JSONArray picarray = jObject.getJSONArray("pics");
			for (int x = 0; x < picarray.length(); x++) {
				JSONObject pic = picarray.getJSONObject(x);
				if (pic.getString("pic_type").equals(type)) {
					return pic.getString("pic_path");
				}
			}
		return "";
	}

	/**
	 * Reads the ticket array at "data". config_code, real_price, price, name, date_type and
	 * supplyerid are read without checks, so if any one is missing, the catch returns only the
	 * tickets before it. config_code is stored as the id, real_price and price go to separate
	 * fields, and brief_info goes to the description.
	 */
	public static ArrayList<MTicketBean> getTicketInfoByJson(String json) {
		final String data_key = "data";
		ArrayList<MTicketBean> mTicketBeans = new ArrayList<MTicketBean>();
		try {
			JSONObject jsonObject = new JSONObject(json);
			if (jsonObject.has(data_key)) {
				JSONArray data = jsonObject.getJSONArray(data_key);
				for (int i = 0; i < data.length(); i++) {
					MTicketBean mTicketBean = new MTicketBean();
					mTicketBean
							.setId(data.getJSONObject(i).getString("config_code"));
					mTicketBean.setRealprice(data.getJSONObject(i).getString(
							"real_price"));
					mTicketBean.setPrice(data.getJSONObject(i)
							.getString("price"));
					mTicketBean.setName(data.getJSONObject(i).getString("name"));
					mTicketBean.setDate_type(data.getJSONObject(i)
							.getString("date_type"));
					mTicketBean.setSupplyerid(data.getJSONObject(i).getString(
							"supplyerid"));

					// isNull already treats JSONObject.NULL as null, so the inner comparison never
					// changes the outcome; open_time is set only for a non-null value.
					if (!data.getJSONObject(i).isNull("open_time")) {
						if (data.getJSONObject(i).get("open_time") != JSONObject.NULL) {
							mTicketBean.setOpen_time(data.getJSONObject(i)
									.getString("open_time"));
						}
					}

					if (!data.getJSONObject(i).isNull("memo")) {
						if (data.getJSONObject(i).get("memo") != JSONObject.NULL) {
							mTicketBean.setMemo(data.getJSONObject(i)
									.getString("memo"));
						}
					}
					// has() is true even for an explicit null, so the NULL comparison is what
					// keeps a JSON null expire_date from being stored.
					if (data.getJSONObject(i).has("expire_date")) {
						if (data.getJSONObject(i).get("expire_date") != JSONObject.NULL) {
							mTicketBean.setExpire_time(data.getJSONObject(i)
									.getString("expire_date"));
						}
					}
					// These three optional fields are guarded by has() only, so a key that is
					// present with an explicit null still goes through getString.
					if (data.getJSONObject(i).has("count")) {
						mTicketBean.setCount(data.getJSONObject(i).getString(
								"count"));
					}
					if (data.getJSONObject(i).has("brief_info")) {
						mTicketBean.setDescription(data.getJSONObject(i)
								.getString("brief_info"));
					}
					if (data.getJSONObject(i).has("ticket_pic_path")) {
						mTicketBean.setPic(data.getJSONObject(i).getString(
								"ticket_pic_path"));
					}
					mTicketBeans.add(mTicketBean);
				}
				return mTicketBeans;
			} else {
				return mTicketBeans;
			}
		} catch (JSONException e) {
			LogUtil.e("CampusServiceParseJson.java", "解析json失败", e);
			return mTicketBeans;
		}
	}

	/**
	 * Serialises tickets into the same envelope the readers take apart: return_code "0", a
	 * return_message and a "data" array. Key names differ from the reader: the price goes under
	 * real_price and the description under "mome". Android's JSONObject.put drops the key when the
	 * value is null, so a bean with a null name produces an object without "name". An empty input
	 * list gives an empty data array.
	 */
	public static String ticketBeansToString(ArrayList<MTicketBean> mTicketBeans) throws JSONException {
		JSONObject jsonObject = new JSONObject();
		JSONArray mTicketJsonArray = new JSONArray();
		for(int i = 0;i < mTicketBeans.size();i++){
			MTicketBean mTicketBean = mTicketBeans.get(i);
			JSONObject mTicketJsonObject = new JSONObject();
			mTicketJsonObject.put("config_code",mTicketBean.getId());
			mTicketJsonObject.put("name",mTicketBean.getName());
			mTicketJsonObject.put("real_price",mTicketBean.getPrice());
			mTicketJsonObject.put("open_time",mTicketBean.getOpen_time());
			mTicketJsonObject.put("expire_date",mTicketBean.getExpire_time());
			mTicketJsonObject.put("supplyerid",mTicketBean.getSupplyerid());
			mTicketJsonObject.put("mome",mTicketBean.getDescription());
			mTicketJsonObject.put("count",mTicketBean.getCount());
			mTicketJsonObject.put("date_type",mTicketBean.getDate_type());
			mTicketJsonArray.put(mTicketJsonObject);
		}
		jsonObject.put("return_code","0");
		jsonObject.put("return_message","成功");
		jsonObject.put("data",mTicketJsonArray);
		return jsonObject.toString();
	}

	/**
	 * Reads data.<key> as an array of arrays, where each inner array holds the tickets of one
	 * merchant and becomes one CartMerchantBean. Tickets read from "unenable_ticket_list" are
	 * marked with IsEnable "0". A merchant whose inner array is empty gets an empty ticket list,
	 * stays selected and gets no name or id.
	 */
	public static ArrayList<CartMerchantBean> getCartInfo(String json,String key){
		final String data_key = "data";
		ArrayList<CartMerchantBean> data= new ArrayList<CartMerchantBean>();
		try {
			JSONObject obj = new JSONObject(json);
			if(obj.has(data_key)){
				obj = obj.getJSONObject(data_key);
				JSONArray array = obj.getJSONArray(key);
				for(int j = 0;j < array.length();j++){
					CartMerchantBean merchantItem = new CartMerchantBean();
					JSONArray itemArray = array.getJSONArray(j);
					ArrayList<MTicketBean> ticketlist = new ArrayList<MTicketBean>();
					// the merchant counts as selected only if none of its tickets is deselected
					boolean isSelected = true;
					for(int i = 0;i < itemArray.length();i++){
						obj = itemArray.getJSONObject(i);
						MTicketBean mBean = new MTicketBean();
						if(!obj.isNull("comment")){
							mBean.setDescription(obj.getString("comment"));
						}
						// The flag is set only for that key; for other keys the ticket's enable
						// value stays whatever the new bean starts with.
						if (key.equals("unenable_ticket_list")){
							mBean.setIsEnable("0");
						}
						if(!obj.isNull("ready_time")){
							mBean.setDeparture_time(obj.getString("ready_time"));
						}
						if(!obj.isNull("created_at")){
							mBean.setCreated_at(obj.getString("created_at"));
						}
						if(!obj.isNull("goods_count")){
							mBean.setCount(obj.getString("goods_count"));
						}
						if(!obj.isNull("supplyerid")){
							mBean.setSupplyerid(obj.getString("supplyerid"));
						}
						if(!obj.isNull("is_selected")){
							String  selected = obj.getString("is_selected");
							// Only the exact text "0" clears the flag; a missing is_selected or
							// any other value leaves it set. For is_selected values ["1","0"] the
							// merchant ends up unselected.
							if (selected.equals("0")){
								isSelected = false;
							}
							mBean.setIs_selected(selected);
						}
						if(!obj.isNull("ticket_id")){
							mBean.setTicket_id(obj.getString("ticket_id"));
						}
						if(!obj.isNull("pics")){
							// The cart shows one picture per ticket, the first "L" entry, or "" if
							// there is none.
							mBean.setPic(getPic(obj, "L"));
						}
						if(!obj.isNull("name")){
							mBean.setName(obj.getString("name"));
						}
						if(!obj.isNull("suppliername")){
							mBean.setSuppliername(obj.getString("suppliername"));
						}
						if(!obj.isNull("real_price")){
							mBean.setPrice(obj.getString("real_price"));
						}
						if(!obj.isNull("discount_info")){
							// discount_info must be an object here; any other value throws and
							// stops the whole parse.
							JSONObject subItem = obj.getJSONObject("discount_info");
							if(!subItem.isNull("discount")){
								mBean.setDiscount(subItem.getString("discount"));
							}
							if(!subItem.isNull("discount_desc")){
								mBean.setDiscount_desc(subItem.getString("discount_desc"));
							}
						}
						ticketlist.add(mBean);
						// Overwritten for each ticket, so the merchant takes the name and id of
						// its last ticket. These reads are unguarded: a ticket without them
						// throws, and earlier merchants remain in the returned list.
						merchantItem.setSuppliername(obj.getString("suppliername"));
						merchantItem.setSupplyerid(obj.getString("supplyerid"));
					}
					// The selection and ticket list are set only after every ticket of the group
					// has been read.
					merchantItem.setTicketlist(ticketlist);
					merchantItem.setSelected(isSelected);
					data.add(merchantItem);
				}
				return data;
			}else{
				return data;
			}
		}catch (JSONException e){
			Log.e(TAG, "解析json失败", e);
			return data;
		}
	}

	// updates the given list in place, reusing existing merchants and tickets by position
	public static ArrayList<CartMerchantBean> getCartInfo(String json,ArrayList<CartMerchantBean> data){
		final String data_key = "data";
		try {
			JSONObject obj = new JSONObject(json);
			if(obj.has(data_key)){
				obj = obj.getJSONObject(data_key);
				JSONArray array = obj.getJSONArray("ticket_list");
				for(int j = 0;j < array.length();j++){
					CartMerchantBean merchantItem;
					// Merchants are matched to the response by index only, so a reordered response
					// overwrites a bean with another merchant's values.
					if (data.size()>j){
						merchantItem = data.get(j);
					} else {
						merchantItem = new CartMerchantBean();
						data.add(merchantItem);
					}
					JSONArray itemArray = array.getJSONArray(j);
					// size() is called on the returned list and new tickets are added to it, so
					// every merchant reached here must already have a non-null ticket list.
					ArrayList<MTicketBean> ticketlist = merchantItem.getTicketlist();
					for(int i = 0;i < itemArray.length();i++){
						obj = itemArray.getJSONObject(i);
						MTicketBean mBean;
						if (ticketlist.size()>i){
							mBean = ticketlist.get(i);
						} else {
							mBean = new MTicketBean();
							ticketlist.add(mBean);
						}
						if(!obj.isNull("comment")){
							mBean.setDescription(obj.getString("comment"));
						}
						if(!obj.isNull("created_at")){
							mBean.setCreated_at(obj.getString("created_at"));
						}
						if(!obj.isNull("goods_count")){
							mBean.setCount(obj.getString("goods_count"));
						}
						if(!obj.isNull("supplyerid")){
							mBean.setSupplyerid(obj.getString("supplyerid"));
						}
						if(!obj.isNull("is_selected")){
							mBean.setIs_selected(obj.getString("is_selected"));
						}
						if(!obj.isNull("ticket_id")){
							mBean.setTicket_id(obj.getString("ticket_id"));
						}
						if(!obj.isNull("picpath")){
							mBean.setPic(obj.getString("picpath"));
						}
						if(!obj.isNull("name")){
							mBean.setName(obj.getString("name"));
						}
						if(!obj.isNull("suppliername")){
							mBean.setSuppliername(obj.getString("suppliername"));
						}
						if(!obj.isNull("real_price")){
							mBean.setPrice(obj.getString("real_price"));
						}
						// Unguarded reads as in the other overload: the last ticket's supplier
						// wins, and a missing key throws after earlier beans have already been
						// changed in place.
						merchantItem.setSuppliername(obj.getString("suppliername"));
						merchantItem.setSupplyerid(obj.getString("supplyerid"));
					}
				}
				return data;
			}else{
				return data;
			}
		}catch (JSONException e){
			Log.e(TAG, "解析json失败", e);
			return data;
		}
	}

	/**
	 * Reads the order array at "data". order_sn becomes the order id, total_amount the amount and
	 * total_count the count. Each order's child_orders are turned into ticket beans. On failure,
	 * the orders read so far are returned.
	 */
	public static ArrayList<TicketOrdersBean> getOrderList(String json
			) {
		final String data_key = "data";
		ArrayList<TicketOrdersBean> data = new ArrayList<TicketOrdersBean>();
		try {
			JSONObject obj = new JSONObject(json);
			if (obj.has(data_key)) {
				JSONArray array = obj.getJSONArray(data_key);
				for (int i = 0; i < array.length(); i++) {
					obj = array.getJSONObject(i);
					TicketOrdersBean mBean = new TicketOrdersBean();
					if (!obj.isNull("order_sn")) {
						mBean.setOrder_id(obj.getString("order_sn"));
					}
					if (!obj.isNull("id")) {
						mBean.setId(obj.getString("id"));
					}
					if (!obj.isNull("total_amount")) {
						mBean.setOrder_amount(obj.getString("total_amount"));
					}
					if (!obj.isNull("parent_order_sn")) {
						mBean.setParent_order_sn(obj.getString("parent_order_sn"));
					}
					if (!obj.isNull("total_count")) {
						mBean.setNum(obj.getString("total_count"));
					}
					if (!obj.isNull("created_at")) {
						mBean.setTime(obj.getString("created_at"));
					}
					if (!obj.isNull("supplyerid")) {
						mBean.setSupplyerid(obj.getString("supplyerid"));
					}

					if (!obj.isNull("suppliername")) {
						mBean.setSupplyerName(obj.getString("suppliername"));
					}
					if(!obj.isNull("child_orders")){
						ArrayList<MTicketBean> ticketlist = new ArrayList<MTicketBean>();
						JSONArray itemArray = obj.getJSONArray("child_orders");
						for(int j = 0 ; j < itemArray.length();j++){
							// Reusing obj for the child is harmless because the outer loop
							// reassigns it before reading the next order.
							obj = itemArray.getJSONObject(j);
							MTicketBean ticketbean = new MTicketBean();
							if (!obj.isNull("config_code")) {
								ticketbean.setId(obj.getString("config_code"));
							}
							if (!obj.isNull("ticket_name")) {
								ticketbean.setName(obj.getString("ticket_name"));
							}
							if (!obj.isNull("goods_count")) {
								ticketbean.setCount(obj.getString("goods_count"));
							}
							if (!obj.isNull("supplyer_id")) {
								ticketbean.setSupplyerid(obj.getString("supplyer_id"));
							}
							if (!obj.isNull("supplyer_pic_path")) {
								ticketbean.setPic(obj.getString("supplyer_pic_path"));
							}
							// When both keys exist, the first "L" picture overrides
							// supplyer_pic_path because it is set later.
							if (!obj.isNull("pics")) {
								ticketbean.setPic(getPic(obj,"L"));
							}
							if (!obj.isNull("order_status")) {
								ticketbean.setStatus(obj.getString("order_status"));
							}
							if (!obj.isNull("goods_price")) {
								ticketbean.setPrice(obj.getString("goods_price"));
							}
							ticketlist.add(ticketbean);
						}
						mBean.setTicketlist(ticketlist);
					}
					data.add(mBean);
				}
				return data;
			} else {
				return data;
			}
		} catch (JSONException e) {
			Log.e(TAG, "解析json失败", e);
			return data;
		}
	}

	/**
	 * Reads one order object at "data". Unlike getOrderList, the amount comes from goods_amount
	 * and the count from goods_count, and the status is stored. Each child order carries its own
	 * order number, the used and valid times, the location, and a nested "tickets" array of
	 * MTicketItem. It returns from inside once child_orders is parsed; with no data, no
	 * child_orders or a parse failure, it falls through to return the same, possibly partly
	 * filled, bean.
	 */
	public static TicketOrdersBean getOrderDetail(String json) {
		final String data_key = "data";
		TicketOrdersBean mBean = new TicketOrdersBean();
		try {
			JSONObject obj = new JSONObject(json);
			if (obj.has(data_key)) {
				obj = obj.getJSONObject(data_key);
				if (!obj.isNull("status")) {
					mBean.setOrder_status(obj.getString("status"));
				}
				if (!obj.isNull("order_sn")) {
					mBean.setOrder_id(obj.getString("order_sn"));
				}
				if (!obj.isNull("goods_amount")) {
					mBean.setOrder_amount(obj.getString("goods_amount"));
				}
				if (!obj.isNull("parent_order_sn")) {
					mBean.setParent_order_sn(obj.getString("parent_order_sn"));
				}
				if (!obj.isNull("goods_count")) {
					mBean.setNum(obj.getString("goods_count"));
				}
				if (!obj.isNull("created_at")) {
					mBean.setTime(obj.getString("created_at"));
				}
				if (!obj.isNull("supplyerid")) {
					mBean.setSupplyerid(obj.getString("supplyerid"));
				}

				if (!obj.isNull("suppliername")) {
					mBean.setSupplyerName(obj.getString("suppliername"));
				}

				if(!obj.isNull("child_orders")){
					ArrayList<MTicketBean> ticketlist = new ArrayList<MTicketBean>();
					JSONArray itemArray = obj.getJSONArray("child_orders");
					for(int j = 0 ; j < itemArray.length();j++){
						obj = itemArray.getJSONObject(j);
						MTicketBean ticketbean = new MTicketBean();
						if (!obj.isNull("config_code")) {
							ticketbean.setId(obj.getString("config_code"));
						}
						if (!obj.isNull("order_sn")) {
							ticketbean.setOrder_id(obj.getString("order_sn"));
						}
						if (!obj.isNull("dummyid")) {
							ticketbean.setDummyid(obj.getString("dummyid"));
						}
						if (!obj.isNull("goods_count")) {
							ticketbean.setCount(obj.getString("goods_count"));
						}
						if (!obj.isNull("supplyer_id")) {
							ticketbean.setSupplyerid(obj.getString("supplyer_id"));
						}
						if (!obj.isNull("supplyer_pic_path")) {
							ticketbean.setPic(obj.getString("supplyer_pic_path"));
						}
						if (!obj.isNull("pics")) {
							ticketbean.setPic(getPic(obj,"L"));
						}
						if (!obj.isNull("order_status")) {
							ticketbean.setStatus(obj.getString("order_status"));
						}
						if (!obj.isNull("goods_price")) {
							ticketbean.setPrice(obj.getString("goods_price"));
						}
						// used_time is stored as the departure time and valid_time as the expiry
						// time of the child order.
						if (!obj.isNull("used_time")) {
							ticketbean.setDeparture_time(obj.getString("used_time"));
						}
						if (!obj.isNull("valid_time")) {
							ticketbean.setExpire_time(obj.getString("valid_time"));
						}
						if (!obj.isNull("city")) {
							ticketbean.setCity(obj.getString("city"));
						}
						if (!obj.isNull("address")) {
							ticketbean.setAddress(obj.getString("address"));
						}
						if (!obj.isNull("tickets")) {
							JSONArray ticketsArray = obj.getJSONArray("tickets");
							ArrayList<MTicketItem> mTickeItems = new ArrayList<MTicketItem>();
							for(int x=0; x < ticketsArray.length(); x++) {
								// These item fields are read with the same key mapping that
								// getUserTickets uses, for example ticket_sn stored as the ticket
								// id.
								JSONObject tobject = ticketsArray.getJSONObject(x);
								MTicketItem ticketItem = new MTicketItem();
								if (!tobject.isNull("name"))
									ticketItem.setName(tobject.getString("name"));
								if (!tobject.isNull("real_price"))
									ticketItem.setPrice(tobject.getString("real_price"));
								if (!tobject.isNull("open_time"))
									ticketItem.setOpen_time(tobject.getString("open_time"));
								if (!tobject.isNull("used_time"))
									ticketItem.setDeparture_time(tobject.getString("used_time"));
								if (!tobject.isNull("expire_date"))
									ticketItem.setExpire_time(tobject.getString("expire_date"));
								if (!tobject.isNull("ticket_sn"))
									ticketItem.setTicket_id(tobject.getString("ticket_sn"));
								if (!tobject.isNull("dummyid"))
									ticketItem.setDummyid(tobject.getString("dummyid"));
								if (!tobject.isNull("status"))
									ticketItem.setStatus(tobject.getString("status"));
								mTickeItems.add(ticketItem);
							}
							ticketbean.setmTickeItems(mTickeItems);
						}
						ticketlist.add(ticketbean);
					}
					// The ticket list is attached only after every child has parsed; a failure
					// inside leaves the order without children.
					mBean.setTicketlist(ticketlist);
					return mBean;
				}
			}
		} catch (JSONException e) {
			Log.e(TAG, "解析json失败", e);
		}
		return mBean;
	}


	/**
	 * Reads a flat array of ticket items at "data", with the same field mapping as the nested
	 * tickets in getOrderDetail plus status and supplier name. Every field is optional, so only
	 * malformed JSON ends the list early. Errors are logged through LogUtil instead of Log.
	 */
	public static ArrayList<MTicketItem> getUserTickets(String json) {
		final String data_key = "data";
		ArrayList<MTicketItem> mTicketBeans = new ArrayList<MTicketItem>();
		try {
			JSONObject jsonObject = new JSONObject(json);
			if (jsonObject.has(data_key)) {
				JSONArray data = jsonObject.getJSONArray(data_key);
				for(int x=0; x < data.length(); x++) {
					JSONObject tobject = data.getJSONObject(x);
					MTicketItem ticketItem = new MTicketItem();
					if (!tobject.isNull("name"))
						ticketItem.setName(tobject.getString("name"));
					if (!tobject.isNull("real_price"))
						ticketItem.setPrice(tobject.getString("real_price"));
					if (!tobject.isNull("open_time"))
						ticketItem.setOpen_time(tobject.getString("open_time"));
					if (!tobject.isNull("used_time"))
						ticketItem.setDeparture_time(tobject.getString("used_time"));
					if (!tobject.isNull("expire_date"))
						ticketItem.setExpire_time(tobject.getString("expire_date"));
					if (!tobject.isNull("ticket_sn"))
						ticketItem.setTicket_id(tobject.getString("ticket_sn"));
					if (!tobject.isNull("dummyid"))
						ticketItem.setDummyid(tobject.getString("dummyid"));
					if (!tobject.isNull("status")) {
						ticketItem.setStatus(tobject.getString("status"));
					}
					if (!tobject.isNull("suppliername")) {
						ticketItem.setSuppliername(tobject.getString("suppliername"));
					}
					mTicketBeans.add(ticketItem);
				}
				return mTicketBeans;
			} else {
				return mTicketBeans;
			}
		} catch (JSONException e) {
			LogUtil.e(TAG, "解析json失败", e);
			return mTicketBeans;
		}
	}

	/**
	 * Reads the city array at "data", storing city_id and name on each MCityBean. Entries missing
	 * either key still produce a bean with that field unset.
	 */
	public static ArrayList<MCityBean> getCityList(String json
			) {
		final String data_key = "data";
		ArrayList<MCityBean> data = new ArrayList<MCityBean>();
		try {
			JSONObject obj = new JSONObject(json);
			if (obj.has(data_key)) {
				JSONArray array = obj.getJSONArray(data_key);
				for (int i = 0; i < array.length(); i++) {
					obj = array.getJSONObject(i);
					MCityBean mBean = new MCityBean();
					if (!obj.isNull("city_id")) {
						mBean.setCityId(obj.getString("city_id"));
					}
					if (!obj.isNull("name")) {
						mBean.setCityName(obj.getString("name"));
					}
					data.add(mBean);
				}
				return data;
			} else {
				return data;
			}
		} catch (JSONException e) {
			Log.e(TAG, "解析json失败", e);
			return data;
		}
	}

	/**
	 * Reads the "addrList" array. The first entry with a non-null admName decides the result and
	 * later entries are never examined. Returns "" when there is no such entry, when that value
	 * has no comma, or on a parse failure.
	 */
	public static String getCityName(String json
			) {
		final String data_key = "addrList";
		try {
			JSONObject obj = new JSONObject(json);
			if (obj.has(data_key)) {
				JSONArray array = obj.getJSONArray(data_key);
				for (int i = 0; i < array.length(); i++) {
					obj = array.getJSONObject(i);
					if (!obj.isNull("admName")) {
						// admName is comma-separated; the city is the second part
						String city = obj.getString("admName");
						if (city.contains(",")){
							// The limit of -1 keeps trailing empty parts, so "A,B,C" gives "B",
							// "A," gives "" and "A,,B" gives "".
							return city.split(",", -1)[1];
						} else {
							return "";
						}
					}
				}
				return "";
			} else {
				return "";
			}
		} catch (JSONException e) {
			Log.e(TAG, "解析json失败", e);
			return "";
		}
	}
}

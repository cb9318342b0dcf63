package com.sellatec.citywallet.util;
import com.sellatec.citywallet.act.core.GlbsHttpRequestFailureException;
import com.sellatec.citywallet.act.core.GlbsServerReturnCodeFaitureError;
import com.sellatec.citywallet.act.core.GlbsServerReturnJsonError;
import com.sellatec.citywallet.bean.Atm;
import com.sellatec.citywallet.bean.CBTransferfee;
import com.sellatec.citywallet.bean.CouponDetail;
import com.sellatec.citywallet.bean.DetailQuery;
import com.sellatec.citywallet.bean.MerchantGroup;
import com.sellatec.citywallet.bean.MyCouponDetail;
import com.sellatec.citywallet.bean.MyCouponsList;
import com.sellatec.citywallet.bean.PalmAccountDetail;
import com.sellatec.citywallet.bean.SearchCoupon;
import com.sellatec.citywallet.bean.TransferHttpResponse;
import com.sellatec.citywallet.bean.TypeList;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// Parsers that turn server JSON replies into bean objects.
public final class CityJsonUtil {


	/**
	 * 解析转账结果
	 * @param json
	 * @return
	 * @throws GlbsHttpRequestFailureException
	 * @throws GlbsServerReturnCodeFaitureError
	 * @throws GlbsServerReturnJsonError
	 */
	public static TransferHttpResponse parseTransferResponseJson(String json)
			throws GlbsHttpRequestFailureException,
			GlbsServerReturnCodeFaitureError, GlbsServerReturnJsonError {
		// The raw reply is logged before any check, so the timeout text and malformed replies are
		// logged too.
		logJson(json);
		// This exact text stands for a failed request rather than a server reply. Constant first
		// means a null json does not fail here.
		if ("网络超时,数据请求失败".equals(json)) {
			throw new GlbsHttpRequestFailureException();
		}

		// Any JSONException in this block is only logged and ends in GlbsServerReturnJsonError
		// below. The return-code error is not a JSONException, so it passes through to the caller
		// unchanged.
		try {
			JSONObject obj = new JSONObject(json);
			// A reply without return_code, or without data, is not returned and ends in
			// GlbsServerReturnJsonError, just like unparseable text.
			if (obj.has("return_code")) {
				// getInt throws JSONException when the value cannot be read as a number, so that
				// also becomes a JSON error.
				int return_code = obj.getInt("return_code");
				// Any non-zero code fails, and its value is carried in the exception. Fields in
				// data are then never read.
				if (return_code != 0) {
					throw new GlbsServerReturnCodeFaitureError(return_code);
				}
				if (obj.has("data")) {
					JSONObject obj1 = obj.getJSONObject("data");
					TransferHttpResponse response = new TransferHttpResponse();
					// isNull is true both for a missing key and for an explicit JSON null, so
					// either leaves the bean field unset.
					if(!obj1.isNull("transaction_id")){
						response.setTransaction_id(obj1.getString("transaction_id"));
					}
					if(!obj1.isNull("transaction_date")){
						response.setTransaction_date(obj1.getString("transaction_date"));
					}
					if(!obj1.isNull("running_num")){
						// The server's running_num is stored as the host number.
						response.setHostNumber(obj1.getString("running_num"));
					}
					if(!obj1.isNull("payer_account")){
						response.setPayer_account(obj1.getString("payer_account"));
					}
					if(!obj1.isNull("payer_balance")){
						// Both payer_balance and money go through setMoney. When both are present,
						// money wins because it is set last.
						response.setMoney(obj1.getString("payer_balance"));
					}
					if(!obj1.isNull("money")){
						response.setMoney(obj1.getString("money"));
					}
					if(!obj1.isNull("poundage")){
						response.setPoundage(obj1.getString("poundage"));
					}
					return response;

				}
			}
		} catch (JSONException e) {
			LogUtil.e("JLBANK_S2.json", "解析json失败", e);
		}
		throw new GlbsServerReturnJsonError();
	}



	/**
	 * 收取跨行转账手续费
	 * @param json
	 * @return
	 * @throws GlbsHttpRequestFailureException
	 * @throws GlbsServerReturnCodeFaitureError
	 * @throws GlbsServerReturnJsonError
	 */
	public static CBTransferfee parseCrossBankTransferFee(String json)
			throws GlbsHttpRequestFailureException,
			GlbsServerReturnCodeFaitureError, GlbsServerReturnJsonError {
		logJson(json);
		if ("网络超时,数据请求失败".equals(json)) {
			throw new GlbsHttpRequestFailureException();
		}

		try {
			// Same sequence as the transfer parser: timeout text, then return_code, then data.
			JSONObject obj = new JSONObject(json);
			if (obj.has("return_code")) {
				int return_code = obj.getInt("return_code");
				if (return_code != 0) {
					throw new GlbsServerReturnCodeFaitureError(return_code);
				}
				if (obj.has("data")) {
					JSONObject obj1 = obj.getJSONObject("data");
					CBTransferfee transferfee = new CBTransferfee();
					if(!obj1.isNull("transaction_id")){
						transferfee.setTransaction_id(obj1.getString("transaction_id"));
					}
					if(!obj1.isNull("poundage")){
						transferfee.setPoundage(obj1.getString("poundage"));
					}
					if(!obj1.isNull("running_num")){
						transferfee.setRunning_num(obj1.getString("running_num"));
					}
					if(!obj1.isNull("transaction_date")){
						transferfee.setTran_date(obj1.getString("transaction_date"));
					}
					// intra_city is kept as the raw string. This method does not interpret it.
					if(!obj1.isNull("intra_city")){
						transferfee.setIntra_city(obj1.getString("intra_city"));
					}
					return transferfee;
				}
			}
		} catch (JSONException e) {
			LogUtil.e("JLBANK_S2.json", "解析json失败", e);
		}
		throw new GlbsServerReturnJsonError();
	}




	/**
	 * 查询最近交易记录
	 * @param json
	 * @return
	 * @throws GlbsHttpRequestFailureException
	 * @throws GlbsServerReturnCodeFaitureError
	 * @throws GlbsServerReturnJsonError
	 */
	public static ArrayList<PalmAccountDetail> parseLastTransationsJson(String json)
			throws GlbsHttpRequestFailureException,
			GlbsServerReturnCodeFaitureError, GlbsServerReturnJsonError {
		logJson(json);
		if ("网络超时,数据请求失败".equals(json)) {
			throw new GlbsHttpRequestFailureException();
		}

		try {
			JSONObject obj = new JSONObject(json);
			if (obj.has("return_code")) {
				int return_code = obj.getInt("return_code");
				if (return_code != 0) {
					throw new GlbsServerReturnCodeFaitureError(return_code);
				}
				if (obj.has("data")) {
					// getJSONArray throws JSONException if data is not an array, which ends in the
					// JSON error. An empty array returns an empty list, not an error.
					JSONArray arr = obj.getJSONArray("data");
					ArrayList<PalmAccountDetail> palmAccountDetails = new ArrayList<PalmAccountDetail>();
					// Each element must be an object. One element that is not aborts the whole
					// list with the JSON error, so no partial list is returned.
					for(int i=0; i<arr.length();i++){
						JSONObject obj1 = arr.getJSONObject(i);
						PalmAccountDetail pad = new PalmAccountDetail();
						if(!obj1.isNull("transaction_date")){
							pad.setTransaction_date(obj1.getString("transaction_date"));
						}
						if(!obj1.isNull("transaction_time")){
							pad.setTransaction_time(obj1.getString("transaction_time"));
						}
						if(!obj1.isNull("money")){
							pad.setMoney(obj1.getString("money"));
						}
						if(!obj1.isNull("balance")){
							pad.setBalance(obj1.getString("balance"));
						}
						if(!obj1.isNull("dc_flag")){
							pad.setDc_flag(obj1.getString("dc_flag"));
						}
						if(!obj1.isNull("resume")){
							pad.setResume(obj1.getString("resume"));
						}
						// Every element is added even if all its fields were missing, so list size
						// always equals array length.
						palmAccountDetails.add(pad);
					}
					return palmAccountDetails;
				}
			}
		} catch (JSONException e) {
			LogUtil.e("JLBANK_S2.json", "解析json失败", e);
		}
		throw new GlbsServerReturnJsonError();
	}


	/**
	 * 查询转账明细
	 * @param json
	 * @return
	 * @throws GlbsHttpRequestFailureException
	 * @throws GlbsServerReturnCodeFaitureError
	 * @throws GlbsServerReturnJsonError
	 */
	public static ArrayList<DetailQuery> queryDetail(String json)
			throws GlbsHttpRequestFailureException,
			GlbsServerReturnCodeFaitureError, GlbsServerReturnJsonError {
		logJson(json);
		if ("网络超时,数据请求失败".equals(json)) {
			throw new GlbsHttpRequestFailureException();
		}

		try {
			JSONObject obj = new JSONObject(json);
			if (obj.has("return_code")) {
				int return_code = obj.getInt("return_code");
				if (return_code != 0) {
					throw new GlbsServerReturnCodeFaitureError(return_code);
				}
				if (obj.has("data")) {
					JSONArray arr = obj.getJSONArray("data");
					// Entries keep the server's order. Fields that are absent or null stay unset
					// on each DetailQuery.
					ArrayList<DetailQuery> palmAccountDetails = new ArrayList<DetailQuery>();
					for(int i=0; i<arr.length();i++){
						JSONObject obj1 = arr.getJSONObject(i);
						DetailQuery pad = new DetailQuery();
						if(!obj1.isNull("payer_account")){
							pad.setPayer_account(obj1.getString("payer_account"));
						}
						if(!obj1.isNull("payer_name")){
							pad.setPayer_name(obj1.getString("payer_name"));
						}
						if(!obj1.isNull("payer_time")){
							pad.setPayer_time(obj1.getString("payer_time"));
						}
						if(!obj1.isNull("payer_money")){
							pad.setPayer_money(obj1.getString("payer_money"));
						}
						if(!obj1.isNull("payee_account")){
							pad.setPayee_account(obj1.getString("payee_account"));
						}
						if(!obj1.isNull("payee_name")){
							pad.setPayee_name(obj1.getString("payee_name"));
						}
						if(!obj1.isNull("payee_bank")){
							pad.setPayee_bank(obj1.getString("payee_bank"));
						}
						if(!obj1.isNull("payee_resume")){
							pad.setPayee_resume(obj1.getString("payee_resume"));
						}
						if(!obj1.isNull("formalities")){
							pad.setFormalities(obj1.getString("formalities"));
						}
						if(!obj1.isNull("payee_status")){
							pad.setPayee_status(obj1.getString("payee_status"));
						}
						if(!obj1.isNull("payee_describe")){
							pad.setPayee_describe(obj1.getString("payee_describe"));
						}
						palmAccountDetails.add(pad);
					}
					return palmAccountDetails;
				}
			}
		} catch (JSONException e) {
			LogUtil.e("JLBANK_S2.json", "解析json失败", e);
		}
		throw new GlbsServerReturnJsonError();
	}



	/**
	 * 
	 * 查询我的优惠券列表
	 * @param json
	 * @return
	 * @throws GlbsHttpRequestFailureException
	 * @throws GlbsServerReturnCodeFaitureError
	 * @throws GlbsServerReturnJsonError
	 */
	public static ArrayList<MyCouponsList> parseMyCouponsListJson(String json)
			throws GlbsHttpRequestFailureException,
			GlbsServerReturnCodeFaitureError, GlbsServerReturnJsonError {
		logJson(json);
		if ("网络超时,数据请求失败".equals(json)) {
			throw new GlbsHttpRequestFailureException();
		}

		try {
			JSONObject obj = new JSONObject(json);
			if (obj.has("return_code")) {
				int return_code = obj.getInt("return_code");
				if (return_code != 0) {
					throw new GlbsServerReturnCodeFaitureError(return_code);
				}
				if (obj.has("data")) {
					JSONArray arr = obj.getJSONArray("data");
					ArrayList<MyCouponsList> myCouponsLists = new ArrayList<MyCouponsList>();
					for (int i = 0; i < arr.length(); i++) {
						JSONObject obj1 = arr.getJSONObject(i);
						MyCouponsList couponsList = new MyCouponsList();
						// This parser checks has() instead of isNull(). A key present with a JSON
						// null value still gets read, unlike in the transfer parsers.
						if(obj1.has("coupon_id")){
							// coupon_id is read as an int here but as a string in
							// parseSearchCouponJson. A value that is not numeric fails this whole
							// list.
							couponsList.setCoupons_id(obj1.getInt("coupon_id"));
						}
						if(obj1.has("coupon_title")){
							couponsList.setCoupons_title(obj1.getString("coupon_title"));
						}
						if(obj1.has("valid_time")){
							couponsList.setValid_time(obj1.getString("valid_time"));
						}
						myCouponsLists.add(couponsList);
					}
					return myCouponsLists;
				}
			}
		} catch (JSONException e) {
			LogUtil.e("JLBANK_S2.json", "解析json失败", e);
		}
		throw new GlbsServerReturnJsonError();
	}

	/**
	 * 
	 * 查询我的优惠券详情
	 * @param json
	 * @return
	 * @throws GlbsHttpRequestFailureException
	 * @throws GlbsServerReturnCodeFaitureError
	 * @throws GlbsServerReturnJsonError
	 */
	public static MyCouponDetail parseMyCouponsDetailJson(String json)
			throws GlbsHttpRequestFailureException,
			GlbsServerReturnCodeFaitureError, GlbsServerReturnJsonError {
		logJson(json);
		if ("网络超时,数据请求失败".equals(json)) {
			throw new GlbsHttpRequestFailureException();
		}

		try {
			JSONObject obj = new JSONObject(json);
			if (obj.has("return_code")) {
				int return_code = obj.getInt("return_code");
				if (return_code != 0) {
					throw new GlbsServerReturnCodeFaitureError(return_code);
				}
				if (obj.has("data")) {
					// data must be an object here. An array or any other value throws
					// JSONException and ends in the JSON error.
					JSONObject object = obj.getJSONObject("data");
					MyCouponDetail myCouponDetail = new MyCouponDetail();
					if(object.has("coupon_id")){
						// A coupon_id that cannot be read as a number makes the whole detail fail,
						// not just this field.
						myCouponDetail.setCoupon_id(object.getInt("coupon_id"));
					}
					if(object.has("coupon_content")){
						myCouponDetail.setCoupons_content(object.getString("coupon_content"));
					}
					if(object.has("coupon_pic")){
						myCouponDetail.setCoupons_pic(object.getString("coupon_pic"));
					}
					if(object.has("verify_code")){
						myCouponDetail.setVerify_code(object.getString("verify_code"));
					}
					if(object.has("valid_time")){
						myCouponDetail.setValid_time(object.getString("valid_time"));
					}
					if(object.has("pic_brief")){
						myCouponDetail.setPic_brief(object.getString("pic_brief"));
					}
					if(object.has("address")){
						myCouponDetail.setAddress(object.getString("address"));
					}
					if(object.has("merchant_name")){
						myCouponDetail.setMerchant_name(object.getString("merchant_name"));
					}
					
					// Fields the reply does not contain keep whatever default MyCouponDetail gives
					// them.
					return myCouponDetail;
				}
			}
		} catch (JSONException e) {
			LogUtil.e("JLBANK_S2.json", "解析json失败", e);
		}
		throw new GlbsServerReturnJsonError();
	}

	/**
	 * 
	 * 获取商户分组
	 * @param json 
	 * @return
	 * @throws GlbsHttpRequestFailureException
	 * @throws GlbsServerReturnCodeFaitureError
	 * @throws GlbsServerReturnJsonError
	 */
	public static ArrayList<MerchantGroup> parsegetMerchantGroupJson(String json)
			throws GlbsHttpRequestFailureException,
			GlbsServerReturnCodeFaitureError, GlbsServerReturnJsonError {
		
		logJson(json);
		if ("网络超时,数据请求失败".equals(json)) {
			throw new GlbsHttpRequestFailureException();
		}

		try {
			JSONObject obj = new JSONObject(json);
			if (obj.has("return_code")) {
				int return_code = obj.getInt("return_code");
				if (return_code != 0) {
					throw new GlbsServerReturnCodeFaitureError(return_code);
				}
				if (obj.has("data")) {
					JSONArray arr = obj.getJSONArray("data");
					ArrayList<MerchantGroup> merchantGroups = new ArrayList<MerchantGroup>();
					for (int i = 0; i < arr.length(); i++) {
						JSONObject obj1 = arr.getJSONObject(i);
						MerchantGroup merchantGroup= new MerchantGroup();
						if(obj1.has("merchant_group_id")){
							merchantGroup.setMerchant_group_id(obj1.getString("merchant_group_id"));
						}
						// Key lookup is case-sensitive. Only the capitalised Merchant_group key
						// fills this field, while merchant_group_id is lowercase.
						if(obj1.has("Merchant_group")){
							merchantGroup.setMerchant_group(obj1.getString("Merchant_group"));
						}
						merchantGroups.add(merchantGroup);
					}
					return merchantGroups;
				}
			}
		} catch (JSONException e) {
			LogUtil.e("JLBANK_S2.json", "解析json失败", e);
		}
		throw new GlbsServerReturnJsonError();
	}
	/**
	 * Parses the type list reply. It follows the same rules as the other list parsers: timeout
	 * text, non-zero return_code, then one TypeList per data element.
	 */
	public static ArrayList<TypeList> parsegetTypeListJson(String json)
			throws GlbsHttpRequestFailureException,
			GlbsServerReturnCodeFaitureError, GlbsServerReturnJsonError {

		logJson(json);
		if ("网络超时,数据请求失败".equals(json)) {
			throw new GlbsHttpRequestFailureException();
		}

		try {
			JSONObject obj = new JSONObject(json);
			if (obj.has("return_code")) {
				int return_code = obj.getInt("return_code");
				if (return_code != 0) {
					throw new GlbsServerReturnCodeFaitureError(return_code);
				}
				if (obj.has("data")) {
					JSONArray arr = obj.getJSONArray("data");
					ArrayList<TypeList> typeLists = new ArrayList<TypeList>();
					for (int i = 0; i < arr.length(); i++) {
						JSONObject obj1 = arr.getJSONObject(i);
						TypeList typeList= new TypeList();
						if(obj1.has("type_id")){
							typeList.setType_id(obj1.getString("type_id"));
						}
						if(obj1.has("type_name")){
							typeList.setType_name(obj1.getString("type_name"));
						}
						if(obj1.has("total")){
							// total is kept as a string and is not parsed as a number here.
							typeList.setTotal(obj1.getString("total"));
						}
						
						typeLists.add(typeList);
					}
					return typeLists;
				}
			}
		} catch (JSONException e) {
			LogUtil.e("JLBANK_S2.json", "解析json失败", e);
		}
		throw new GlbsServerReturnJsonError();
	}
	
	

	/**
	 * 
	 * 搜索优惠券
	 * @param json
	 * @return
	 * @throws GlbsHttpRequestFailureException
	 * @throws GlbsServerReturnCodeFaitureError
	 * @throws GlbsServerReturnJsonError
	 */
	public static ArrayList<SearchCoupon> parseSearchCouponJson(String json)
			throws GlbsHttpRequestFailureException,
			GlbsServerReturnCodeFaitureError, GlbsServerReturnJsonError {
		logJson(json);
		if ("网络超时,数据请求失败".equals(json)) {
			throw new GlbsHttpRequestFailureException();
		}

		try {
			JSONObject obj = new JSONObject(json);
			if (obj.has("return_code")) {
				int return_code = obj.getInt("return_code");
				if (return_code != 0) {
					throw new GlbsServerReturnCodeFaitureError(return_code);
				}
				if (obj.has("data")) {
					JSONArray arr = obj.getJSONArray("data");
					ArrayList<SearchCoupon> searchCoupons = new ArrayList<SearchCoupon>();
					for (int i = 0; i < arr.length(); i++) {
						JSONObject obj1 = arr.getJSONObject(i);
						SearchCoupon searchCoupon = new SearchCoupon();
						if(obj1.has("coupon_id")){
							// coupon_id is kept as a string here. A numeric JSON value is read
							// through getString too.
							searchCoupon.setCoupons_id(obj1.getString("coupon_id"));
						}
						if(obj1.has("coupon_title")){
							searchCoupon.setCoupons_title(obj1.getString("coupon_title"));
						}
						if(obj1.has("valid_time")){
							// The valid_time key is stored through setValid_date.
							searchCoupon.setValid_date(obj1.getString("valid_time"));
						}
						searchCoupons.add(searchCoupon);
					}
					return searchCoupons;
				}
			}
		} catch (JSONException e) {
			LogUtil.e("JLBANK_S2.json", "解析json失败", e);
		}
		throw new GlbsServerReturnJsonError();
	}


	/**
	 * 优惠券详情
	 * @param json
	 * @return
	 * @throws GlbsHttpRequestFailureException
	 * @throws GlbsServerReturnCodeFaitureError
	 * @throws GlbsServerReturnJsonError
	 */
	public static CouponDetail parseCouponDetailJson(String json)
			throws GlbsHttpRequestFailureException,
			GlbsServerReturnCodeFaitureError, GlbsServerReturnJsonError {
		logJson(json);
		if ("网络超时,数据请求失败".equals(json)) {
			throw new GlbsHttpRequestFailureException();
		}

		try {
			JSONObject obj = new JSONObject(json);
			if (obj.has("return_code")) {
				int return_code = obj.getInt("return_code");
				if (return_code != 0) {
					throw new GlbsServerReturnCodeFaitureError(return_code);
				}
				if(obj.has("data")){
					// The bean is created before data is read, but it is only returned if data is
					// a JSON object.
					CouponDetail detail = new CouponDetail();
					JSONObject obj1 = obj.getJSONObject("data");
					if(obj1.has("coupon_id")){
						detail.setCoupon_id(obj1.getString("coupon_id"));
					}
					if(obj1.has("coupon_title")){
						detail.setCoupon_title(obj1.getString("coupon_title"));
					}
					if(obj1.has("coupon_content")){
						detail.setCoupon_content(obj1.getString("coupon_content"));
					}
					if(obj1.has("coupon_pic")){
						detail.setCoupon_pic(obj1.getString("coupon_pic"));
					}
					if(obj1.has("valid_time")){
						detail.setValid_time(obj1.getString("valid_time"));
					}
					if(obj1.has("pic_brief")){
						detail.setPic_brief(obj1.getString("pic_brief"));
					}
					if(obj1.has("address")){
						detail.setAddress(obj1.getString("address"));
					}
					if(obj1.has("merchant_name")){
						detail.setMerchant_name(obj1.getString("merchant_name"));
					}
					return detail;
				}
			}
		} catch (JSONException e) {
			LogUtil.e("JLBANK_S2.json", "解析json失败", e);
		}
		throw new GlbsServerReturnJsonError();
	}

	/**
	 * 查找ATM
	 * @param json
	 * @return
	 * @throws GlbsHttpRequestFailureException
	 * @throws GlbsServerReturnCodeFaitureError
	 * @throws GlbsServerReturnJsonError
	 */
	public static ArrayList<Atm> parseGetAtmJson(String json)
			throws GlbsHttpRequestFailureException,
			GlbsServerReturnCodeFaitureError, GlbsServerReturnJsonError {
		logJson(json);
		if ("网络超时,数据请求失败".equals(json)) {
			throw new GlbsHttpRequestFailureException();
		}

		try {
			JSONObject obj = new JSONObject(json);
			if (obj.has("return_code")) {
				int return_code = obj.getInt("return_code");
				if (return_code != 0) {
					throw new GlbsServerReturnCodeFaitureError(return_code);
				}
				if (obj.has("data")) {
					JSONArray arr = obj.getJSONArray("data");
					ArrayList<Atm> atms = new ArrayList<Atm>();
					for (int i = 0; i < arr.length(); i++) {
						JSONObject obj1 = arr.getJSONObject(i);
						Atm atm = new Atm();
						// Longitude and latitude stay strings. Turning them into coordinates is
						// left to the caller.
						if(!obj1.isNull("atm_id")){
							atm.setAtm_id(obj1.getString("atm_id"));
						}
						if(!obj1.isNull("brief")){
							atm.setBrief(obj1.getString("brief"));
						}
						if(!obj1.isNull("address")){
							atm.setAddress(obj1.getString("address"));
						}
						if(!obj1.isNull("longitude")){
							atm.setLongitude(obj1.getString("longitude"));
						}
						if(!obj1.isNull("latitude")){
							atm.setLatitude(obj1.getString("latitude"));
						}
						// ATMs keep the order the server sent them in. An empty data array gives
						// an empty list.
						atms.add(atm);
					}
					return atms;
				}
			}
		} catch (JSONException e) {
			LogUtil.e("JLBANK_S2.json", "解析json失败", e);
		}
		throw new GlbsServerReturnJsonError();
	}

}

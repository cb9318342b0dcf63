package com.sellatec.citywallet.util;
import com.sellatec.citywallet.act.core.GlbsHttpRequestFailureException;
import com.sellatec.citywallet.act.core.GlbsServerReturnCodeFaitureError;
import com.sellatec.citywallet.act.core.GlbsServerReturnJsonError;
import com.sellatec.citywallet.bean.P_Pay_Personal;
import com.sellatec.citywallet.bean.P_Pay_Personals;
import com.sellatec.citywallet.bean.YBaoBills;
import com.sellatec.citywallet.bean.YBaoInsurance;
import com.sellatec.citywallet.bean.YBaoMedical;
import com.sellatec.citywallet.bean.YBaoOrgMedical;
import com.sellatec.citywallet.bean.YBaoRow;
import com.sellatec.citywallet.bean.YBaoValidtime;
import com.sellatec.citywallet.fee.Traffic_InfoBean;
import com.sellatec.citywallet.fee.Traffic_ItemBean;
import com.sellatec.citywallet.fee.Traffic_PayResultBean;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class CityJsonUtil {

	/**
	 * 交通违章查询 解析
	 */
	public static Traffic_InfoBean getTrafficInfo(String json, String finetype) {
		//查询
		Traffic_InfoBean mBean = new Traffic_InfoBean();
		try {
			// Unlike the medical-insurance parsers below, the traffic parsers never throw: a parse
			// failure is only logged and an empty or partly filled bean is returned.
			JSONObject obj = new JSONObject(json);
			// When data is absent the bean comes back with every field unset and no info list, so
			// callers must not assume the list is non-null.
			if (obj.has("data")) {
				obj = obj.getJSONObject("data");
				
				if (!obj.isNull("PayType")) {
					mBean.setPayType(obj.getString("PayType"));
				}
				
				// The record-count key is chosen by the caller through finetype, so the same
				// parser serves responses that name this count differently.
				if (!obj.isNull(finetype)) {
					mBean.setJCC005_RecNum(obj.getString(finetype));
				}
				
				// A missing rows array throws here, after PayType and the record count were
				// already set; the caller then receives a bean with those fields but no list.
				JSONArray array = obj.getJSONArray("rows");
				ArrayList<Traffic_ItemBean> infoList = new ArrayList<Traffic_ItemBean>();
				for (int i = 0; i < array.length(); i++) {
					Traffic_ItemBean item = new Traffic_ItemBean();
					JSONObject itemObj = array.getJSONObject(i);
					 //没有的数据 并返回 null
					 if (!itemObj.isNull("PunishSheetClass")) {
						 item.setPunishSheetClass(itemObj.getString("PunishSheetClass"));
					 }
					 if (!itemObj.isNull("PunishRegion")) {
						 item.setPunishRegion(itemObj.getString("PunishRegion"));
					 }
					 if (!itemObj.isNull("PunishSheetNo")) {
						 item.setPunishSheetNo(itemObj.getString("PunishSheetNo"));
					 }
					 if (!itemObj.isNull("PunishedName")) {
						 item.setPunishedName(itemObj.getString("PunishedName"));
					 }
					 if (!itemObj.isNull("PunishCode")) {
						 item.setPunishCode(itemObj.getString("PunishCode"));
					 }
					 if (!itemObj.isNull("IllegalDate")) {
						 item.setIllegalDate(itemObj.getString("IllegalDate"));
					 }
					 if (!itemObj.isNull("DealDate")) {
						 item.setDealDate(itemObj.getString("DealDate"));
					 }
					 if (!itemObj.isNull("PunishedMoney")) {
						 item.setPunishedMoney(itemObj.getString("PunishedMoney"));
					 }
					 if (!itemObj.isNull("IllegalRegion")) {
						 item.setIllegalRegion(itemObj.getString("IllegalRegion"));
					 }
					 infoList.add(item);
				}
				mBean.setInfoList(infoList);
			}
		} catch (JSONException e) {
			LogUtil.e("JLBANK_S2.json","解析json失败",e);
		}
		return mBean;
	}

	/**
	 * 交通违章详细信息 解析
	 */
	public static Traffic_ItemBean getTrafficDetail(String json) {
		Traffic_ItemBean item = new Traffic_ItemBean();
		try {
			JSONObject obj = new JSONObject(json);
			// Without data the returned item has every field unset; callers cannot tell this from
			// a parse failure.
			if (obj.has("data")) {
				obj = obj.getJSONObject("data");
				
				// 没有的数据 并返回 null
				if (!obj.isNull("PayType")) {
					item.setPayType(obj.getString("PayType"));
				}
				if (!obj.isNull("PunishSheetClass")) {
					item.setPunishSheetClass(obj.getString("PunishSheetClass"));
				}
				if (!obj.isNull("PunishRegion")) {
					item.setPunishRegion(obj.getString("PunishRegion"));
				}
				if (!obj.isNull("PunishSheetNo")) {
					item.setPunishSheetNo(obj.getString("PunishSheetNo"));
				}
				if (!obj.isNull("PunishedName")) {
					item.setPunishedName(obj.getString("PunishedName"));
				}
				if (!obj.isNull("PunishedID")) {
					item.setPunishedID(obj.getString("PunishedID"));
				}
				if (!obj.isNull("PunishCode")) {
					item.setPunishCode(obj.getString("PunishCode"));
				}
				if (!obj.isNull("IllegalDate")) {
					item.setIllegalDate(obj.getString("IllegalDate"));
				}
				if (!obj.isNull("DealDate")) {
					item.setDealDate(obj.getString("DealDate"));
				}
				if (!obj.isNull("PunishedMoney")) {
					item.setPunishedMoney(obj.getString("PunishedMoney"));
				}
				if (!obj.isNull("LateFee")) {
					item.setLateFee(obj.getString("LateFee"));
				}
				if (!obj.isNull("TotalAmount")) {
					item.setTotalAmount(obj.getString("TotalAmount"));
				}
				if (!obj.isNull("IllegalRegion")) {
					item.setIllegalRegion(obj.getString("IllegalRegion"));
				}
				if (!obj.isNull("IllegalChargeItem")) {
					item.setIllegalChargeItem(obj.getString("IllegalChargeItem"));
				}
				if (!obj.isNull("CardType")) {
					item.setCardType(obj.getString("CardType"));
				}
				if (!obj.isNull("CardNo")) {
					item.setCardNo(obj.getString("CardNo"));
				}
				if (!obj.isNull("BillNo")) {
					item.setBillNo(obj.getString("BillNo"));
				}
			}
		} catch (JSONException e) {
			LogUtil.e("JLBANK_S2.json","解析json失败",e);
		}
		return item;
	}

	/**
	 * 交通违章缴费返回信息 解析
	 */
	public static Traffic_PayResultBean getPayFeeBack(String json) {
		Traffic_PayResultBean item = new Traffic_PayResultBean();
		try {
			JSONObject obj = new JSONObject(json);
			// Returning an empty result on a missing data object makes a failed payment reply look
			// like a result with no fields set, so callers should check the fields before treating
			// the payment as done.
			if (obj.has("data")) {
				obj = obj.getJSONObject("data");
				
				// 没有的数据 并返回 null
				if (!obj.isNull("PayType")) {
					item.setPayType(obj.getString("PayType"));
				}
				if (!obj.isNull("UserNo")) {
					item.setUserNo(obj.getString("UserNo"));
				}
				if (!obj.isNull("UserName")) {
					item.setUserName(obj.getString("UserName"));
				}
				if (!obj.isNull("BillNo")) {
					item.setBillNo(obj.getString("BillNo"));
				}
				if (!obj.isNull("UnpayAmount")) {
					item.setUnpayAmount(obj.getString("UnpayAmount"));
				}
				if (!obj.isNull("PayAccountNo")) {
					item.setPayAccountNo(obj.getString("PayAccountNo"));
				}
				if (!obj.isNull("SettleAmt")) {
					item.setSettleAmt(obj.getString("SettleAmt"));
				}
				if (!obj.isNull("AccBalance")) {
					item.setAccBalance(obj.getString("AccBalance"));
				}
				if (!obj.isNull("PayDate")) {
					item.setPayDate(obj.getString("PayDate"));
				}
				if (!obj.isNull("AccountFullName")) {
					item.setAccountFullName(obj.getString("AccountFullName"));
				}
				
			}
		} catch (JSONException e) {
			LogUtil.e("JLBANK_S2.json","解析json失败",e);
		}
		return item;
	}
	
	/**
	 * 城乡居民医保查询账单明细  解析
	 * @throws GlbsServerReturnCodeFaitureError 
	 * @throws GlbsHttpRequestFailureException 
	 * @throws GlbsServerReturnJsonError 
	 */
	public static YBaoOrgMedical queryOrgMedicalFee(String json) throws GlbsHttpRequestFailureException, GlbsServerReturnCodeFaitureError, GlbsServerReturnJsonError {
		YBaoOrgMedical personals = new YBaoOrgMedical();
		ArrayList<YBaoBills> list = new ArrayList<YBaoBills>();
		// Logging runs before the timeout check, so the sentinel string is logged too.
		logJson(json);
		// A transport timeout arrives as this exact sentinel string rather than JSON, so it is
		// checked before parsing and mapped to the request-failure exception instead of a format
		// error.
		if ("网络超时,数据请求失败".equals(json)) {
			throw new GlbsHttpRequestFailureException();
		}
		try {
			JSONObject obj = new JSONObject(json);
			// A body without return_code skips all parsing and falls through to the format error
			// below.
			if (obj.has("return_code")) {
				int return_code = obj.getInt("return_code");
				// Only return_code 0 counts as success; a non-integer return_code makes getInt
				// throw and is reported as a format error.
				if (return_code == 0) {
					if (obj.has("data")) {
						obj = obj.getJSONObject("data");
				 		// Summary fields are optional; only the bills array is required for a
				 		// successful parse.
				 		if (!obj.isNull("total_amt")) {
				 			personals.setTotal_amt(obj.getString("total_amt"));
						}
				 		if (!obj.isNull("brc_no")) {
				 			personals.setBrc_no(obj.getString("brc_no"));
						}
						// getJSONArray throws if bills is absent or not an array, which lands in
						// the catch and ends in the format error rather than an empty list; an
						// empty array yields an empty list.
						JSONArray array = obj.getJSONArray("bills");
						for (int i = 0; i < array.length(); i++) {
							YBaoBills personal = new YBaoBills();
							JSONObject objsub = array.getJSONObject(i);
							 //没有的数据 并返回 null
							 if (!objsub.isNull("user_no")) {
								 personal.setUser_no(objsub.getString("user_no"));
							 }
							 if (!objsub.isNull("bill_no")) {
								 personal.setBill_no(objsub.getString("bill_no"));
							 }
							 if (!objsub.isNull("payer_name")) {
								 personal.setPayer_name(objsub.getString("payer_name"));
							 }
							 if (!objsub.isNull("payee_name")) {
								 personal.setPayee_name(objsub.getString("payee_name"));
							 }
							 if (!objsub.isNull("kind")) {
								 personal.setKind(objsub.getString("kind"));
							 }
							 if (!objsub.isNull("tran_amt")) {
								 personal.setTran_amt(objsub.getString("tran_amt"));
							 }
							 list.add(personal);
						}
						personals.setList(list);
						// Returning from inside the try is the only success path; every other path
						// reaches the throw after the catch.
						return personals;
					 }
				}else{
					// Any nonzero return_code, negative or positive, is treated as a server
					// failure and carries the code to the caller; the body is not read further.
					throw new GlbsServerReturnCodeFaitureError(return_code);
				}
			 }
		} catch (JSONException e) {
			LogUtil.e("JLBANK_S2.json","解析json失败",e);
		}
		// 缺少 return_code 或 data 时视为返回格式错误
		throw new GlbsServerReturnJsonError();
	}
	
	/**
	 * 省医保家庭缴费历史明细  解析
	 * @throws GlbsServerReturnCodeFaitureError 
	 * @throws GlbsHttpRequestFailureException 
	 * @throws GlbsServerReturnJsonError 
	 */
	public static P_Pay_Personals getFamilyMedicalFee(String json) throws GlbsHttpRequestFailureException, GlbsServerReturnCodeFaitureError, GlbsServerReturnJsonError {
		P_Pay_Personals personals = new P_Pay_Personals();
		ArrayList<P_Pay_Personal> list = new ArrayList<P_Pay_Personal>();
		logJson(json);
		if ("网络超时,数据请求失败".equals(json)) {
			throw new GlbsHttpRequestFailureException();
		}
		try {
			JSONObject obj = new JSONObject(json);
			// Same envelope rules as the query above: the timeout sentinel, return_code 0 for
			// success, a required data object and a required bills array.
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
						// A missing bills array turns an otherwise successful reply into a format
						// error.
						JSONArray array = obj.getJSONArray("bills");
						for (int i = 0; i < array.length(); i++) {
							P_Pay_Personal personal = new P_Pay_Personal();
							JSONObject objsub = array.getJSONObject(i);
							 //没有的数据 并返回 null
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
							 if (!objsub.isNull("start_date")) {
								 personal.setStart_date(objsub.getString("start_date"));
							 }
							 if (!objsub.isNull("end_date")) {
								 personal.setEnd_date(objsub.getString("end_date"));
							 }
							 if (!objsub.isNull("fee_date")) {
								 personal.setFee_date(objsub.getString("fee_date"));
							 }
							 if (!objsub.isNull("tran_amt")) {
								 personal.setTran_amt(objsub.getString("tran_amt"));
							 }
							 list.add(personal);
						}
						personals.setList(list);
						return personals;
					}
				}else{
					throw new GlbsServerReturnCodeFaitureError(return_code);
				}
			}
		} catch (JSONException e) {
			LogUtil.e("JLBANK_S2.json","解析json失败",e);
		}
		throw new GlbsServerReturnJsonError();
	}
	
	
	/**
	 * 医保查询（家庭医保/城乡医保）  解析
	 * @throws GlbsServerReturnCodeFaitureError 
	 * @throws GlbsHttpRequestFailureException 
	 * @throws GlbsServerReturnJsonError 
	 */
	public static YBaoMedical queryMedicalInsuranceBill(String json) throws GlbsHttpRequestFailureException, GlbsServerReturnCodeFaitureError, GlbsServerReturnJsonError {
		YBaoMedical personals = new YBaoMedical();
		ArrayList<YBaoInsurance> list = new ArrayList<YBaoInsurance>();
		logJson(json);
		if ("网络超时,数据请求失败".equals(json)) {
			throw new GlbsHttpRequestFailureException();
		}
		try {
			JSONObject obj = new JSONObject(json);
			// This envelope matches the bill-detail parsers, but the item array here is named rows
			// rather than bills.
			if (obj.has("return_code")) {
				int return_code = obj.getInt("return_code");
				if (return_code == 0) {
					if (obj.has("data")) {
						obj = obj.getJSONObject("data");
						if (!obj.isNull("brc_no")) {
                            personals.setBrc_no(obj.getString("brc_no"));
						}
						JSONArray array = obj.getJSONArray("rows");
						for (int i = 0; i < array.length(); i++) {
							YBaoInsurance baoInsurance = new YBaoInsurance();
							JSONObject objsub = array.getJSONObject(i);
							// 没有的数据 并返回 null
							if (!objsub.isNull("pay_stat")) {
                                baoInsurance.setPay_stat(objsub.getString("pay_stat"));
							}
							if (!objsub.isNull("begin_date")) {
                                // The server key begin_date is stored through setStart_date, so
                                // the bean and JSON names differ for this field.
                                baoInsurance.setStart_date(objsub.getString("begin_date"));
							}
							if (!objsub.isNull("end_date")) {
                                baoInsurance.setEnd_date(objsub.getString("end_date"));
							}
							if (!objsub.isNull("tran_amt")) {
                                baoInsurance.setTran_amt(objsub.getString("tran_amt"));
							}
							if (!objsub.isNull("memo")) {
                                baoInsurance.setMemo(objsub.getString("memo"));
							}
							list.add(baoInsurance);
						}
						personals.setList(list);
						return personals;
					}
				}else{
					throw new GlbsServerReturnCodeFaitureError(return_code);
				}
			}
		} catch (JSONException e) {
			LogUtil.e("JLBANK_S2.json","解析json失败",e);
		}
		throw new GlbsServerReturnJsonError();
	}
	
	
	/**
	 * 医保查询（家庭医保/城乡医保）省人社有效期 解析
	 * @throws GlbsServerReturnCodeFaitureError 
	 * @throws GlbsHttpRequestFailureException 
	 * @throws GlbsServerReturnJsonError 
	 */
	public static YBaoValidtime queryMedicalInsuranceValidtime(String json) throws GlbsHttpRequestFailureException, GlbsServerReturnCodeFaitureError, GlbsServerReturnJsonError {
		YBaoValidtime personals = new YBaoValidtime();
		ArrayList<YBaoRow> list = new ArrayList<YBaoRow>();
		logJson(json);
		if ("网络超时,数据请求失败".equals(json)) {
			throw new GlbsHttpRequestFailureException();
		}
		try {
			JSONObject obj = new JSONObject(json);
			// Same envelope and error mapping as the other insurance parsers; rows must be present
			// when return_code is 0.
			if (obj.has("return_code")) {
				int return_code = obj.getInt("return_code");
				if (return_code == 0) {
					if (obj.has("data")) {
						obj = obj.getJSONObject("data");
						if (!obj.isNull("brc_no")) {
                            personals.setBrc_no(obj.getString("brc_no"));
						}
						// An empty rows array is a valid result and gives an empty list, while a
						// missing one gives a format error.
						JSONArray array = obj.getJSONArray("rows");
						for (int i = 0; i < array.length(); i++) {
							YBaoRow ybaoRow = new YBaoRow();
							JSONObject objsub = array.getJSONObject(i);
							// 没有的数据 并返回 null
							if (!objsub.isNull("id_no")) {
                                ybaoRow.setId_no(objsub.getString("id_no"));
							}
							if (!objsub.isNull("user_no")) {
                                ybaoRow.setUser_no(objsub.getString("user_no"));
							}
							if (!objsub.isNull("payer_name")) {
                                ybaoRow.setPayer_name(objsub.getString("payer_name"));
							}
							if (!objsub.isNull("bill_no")) {
                                ybaoRow.setBill_no(objsub.getString("bill_no"));
							}
							if (!objsub.isNull("pay_date")) {
                                ybaoRow.setPay_date(objsub.getString("pay_date"));
							}
							if (!objsub.isNull("end_date")) {
                                ybaoRow.setEnd_date(objsub.getString("end_date"));
							}
							if (!objsub.isNull("status")) {
                                ybaoRow.setStatus(objsub.getString("status"));
							}
							if (!objsub.isNull("tran_amt")) {
                                ybaoRow.setTran_amt(objsub.getString("tran_amt"));
							}
							list.add(ybaoRow);
						}
						personals.setList(list);
						return personals;
					}
				}else{
					throw new GlbsServerReturnCodeFaitureError(return_code);
				}
			}
		} catch (JSONException e) {
			LogUtil.e("JLBANK_S2.json","解析json失败",e);
		}
		throw new GlbsServerReturnJsonError();
	}

}

/*
 * Turns server JSON replies shaped as return_code, return_message and data into message objects,
 * strings and bean lists. Most parsers go on only when return_code is 0 and a data key exists,
 * then walk an array (either data itself or a named array inside data) and copy each field that is
 * present and not JSON null as a string into a new bean, leaving other fields unset. On a parse
 * error they log and return what they have: an empty or partly filled list, a default bean, "", or
 * 1 for the page count, while the two transaction parsers return null. The public static mallType
 * is mutable state shared across callers.
 */
package com.ih.paywallet.util;

import android.util.Log;

import com.sellatec.citywallet.util.LogUtil;
import com.ih.paywallet.bean.BillDetailBean;
import com.sellatec.citywallet.bean.JsonMessage;
import com.ih.paywallet.bean.MSPayBean;
import com.ih.paywallet.bean.PalmAccountDetail;
import com.ih.paywallet.bean.PayWalletNameBean;
import com.ih.paywallet.bean.PaytypeBean;
import com.ih.paywallet.bean.SignBean;
import com.ih.paywallet.bean.UserCardInfo;
import com.ih.paywallet.bean.UserInfo;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * Json解析
 * 
 * 
 */
public final class WalletJsonUtil {
	/** json操作代码成功 */
	public static final int SUCCESS_RETURN_CODE = 0;
	/** json解析返回失败数据 */
	public static  final String FAILURE_STRING = "无法与服务器通讯,请连接到移动数据网络或者wifi";
	/** json解析返回数据的失败 */
	public static final int  FAILURE_INT = Integer.MIN_VALUE;
	/** 商户类型 */
	public static String mallType = "1";
	
	/**
	 * 解析json
	 * 
	 * @param json
	 *            JSON原文
	 */
	public static JsonMessage logJson(String json) {

		// A null or blank input returns this object untouched, with no code or message set.
		JsonMessage jMessage = new JsonMessage();
		if (null != json && !"".equals(json.trim())) {
			try {
				// The text is parsed once here only for logging, so malformed input throws at this
				// line and goes straight to the catch.
				LogUtil.d("GLBS.json", "Json---->" + new JSONObject(json));
				JSONObject jsb = new JSONObject(json);
				if (jsb.has("return_code")) {
					// The code is set only when return_code exists; org.json's getInt also accepts
					// numeric strings such as "0" and throws for other text, which lands in the
					// catch.
					jMessage.setCode(jsb.getInt("return_code") + "");
				}
				// Both branches copy return_message the same way, so the message is set whatever
				// the code is.
				if (jMessage.getCode().equals("0")) {
					if (jsb.has("return_message")) {
						jMessage.setMessage(jsb.getString("return_message")
								+ "");
					}
				} else {
					if (jsb.has("return_message")) {
						jMessage.setMessage(jsb.getString("return_message")
								+ "");
					}
				}
			} catch (JSONException e) {
				// 解析失败
				LogUtil.d("GLBS.json", "Json->" + json);
				// On a parse failure the raw reply text becomes the message, so callers may show
				// it directly.
				jMessage.setMessage(json);
			}
		}
		return jMessage;
	}


 

	/**
	 * 得到指定字符串
	 */
	public static String getString(String jo, String key) {
		JSONObject jb;
		try {
			jb = new JSONObject(jo);
			// Both a missing key and unparseable JSON give "", so callers cannot tell them apart.
			return jb.has(key) ? jb.getString(key) : "";
		} catch (JSONException e) {
			return "";
		}
	}

	/**
	 * 得到json执行代码
	 * 
	 * @param json
	 *            JSON原文
	 */
	public static String getJSONCode(String json) {
		String key = "return_code";
		JSONObject jb;
		try {
			jb = new JSONObject(json);
			// getString coerces a numeric 0 to "0", so callers compare against the string form.
			return jb.has(key) ? jb.getString(key) : "";
		} catch (JSONException e) {
			return "";
		}
	}

	/**
	 * 得到得到json执行后返回的消息
	 * 
	 * @param json
	 *            JSON原文
	 */
	public static String getJSONMessage(String json) {
		String key = "return_message";
		JSONObject jb;
		try {
			jb = new JSONObject(json);

			// A missing message and unparseable JSON both give "".
			return jb.has(key) ? jb.getString(key) : "";
		} catch (JSONException e) {
			return "";
		}
	}

	/**
	 * 通过字段名得到data数据内容
	 * 
	 * @param json
	 *            JSON原文
	 */
	public static String getJSONData(String json) {
		String key = "data";
		JSONObject jb;
		try {
			jb = new JSONObject(json);
			// If data holds an object or array, getString returns its JSON text, which callers can
			// parse again.
			return jb.has(key) ? jb.getString(key) : "";
		} catch (JSONException e) {
			return "";
		}
	}

	/**
	 * 
	 * 
	 * 解析交易记录
	 */
	public static ArrayList<PalmAccountDetail> parseLastTransationsJson(
			String json) {
		JSONObject jo;
		try {
			jo = new JSONObject(json);
			// Returns null when return_code is missing or non-zero, when data is missing, or on a
			// parse error; an empty data array gives an empty list.
			if (jo.has("return_code")) {
				int return_code = jo.getInt("return_code");
				if (return_code == 0 && jo.has("data")) {
					JSONArray jarray = jo.getJSONArray("data");
					ArrayList<PalmAccountDetail> palmDetails = null;
					palmDetails = new ArrayList<PalmAccountDetail>();
					JSONObject jobj;
					for (int i = 0; i < jarray.length(); ++i) {
						jobj = jarray.getJSONObject(i);
						PalmAccountDetail pad = new PalmAccountDetail();
						// isNull is true both for an absent key and for an explicit JSON null, so
						// either case leaves the bean field unset.
						if (jobj.isNull("transaction_date") == false)
							pad.setTransaction_date(jobj
									.getString("transaction_date"));
						if (jobj.isNull("money") == false)
							pad.setMoney(jobj.getString("money"));
						if (jobj.isNull("balance") == false)
							pad.setBalance(jobj.getString("balance"));
						if (jobj.isNull("dc_flag") == false)
							pad.setDc_flag(jobj.getString("dc_flag"));
						if (jobj.isNull("resume") == false)
							pad.setResume(jobj.getString("resume"));
						if (jobj.isNull("transaction_time") == false)

							pad.setTransaction_time(jobj
									.getString("transaction_time"));
						palmDetails.add(pad);
					}
					return palmDetails;
				}
			}
		} catch (JSONException e) {

			Log.e("GLBS.json", "解析json失败", e);
		}
		// Reached for every non-success path, so callers must check for null.
		return null;
	}
	/**
	 * 
	 * 
	 * 解析交易记录
	 */
	public static ArrayList<PalmAccountDetail> parseLastTransationsJson2(
			String json) {
		JSONObject jo;
		try {
			jo = new JSONObject(json);
			if (jo.has("return_code")) {
				int return_code = jo.getInt("return_code");
				if (return_code == 0 && jo.has("data")) {
					JSONArray jarray = jo.getJSONArray("data");
					ArrayList<PalmAccountDetail> palmDetails = null;
					palmDetails = new ArrayList<PalmAccountDetail>();
					JSONObject jobj;
					for (int i = 0; i < jarray.length(); ++i) {
						jobj = jarray.getJSONObject(i);
						PalmAccountDetail pad = new PalmAccountDetail();
						if(jobj.isNull("create_date") == false) {
							// Only create_date is checked; if create_time is absent, getString
							// throws and the whole parse returns null. The two parts are joined
							// with a space into the transaction date.
							String date = jobj.getString("create_date")+" "+jobj.getString("create_time");
							LogUtil.i("date", date);
							pad.setTransaction_date(date);
						}
						
						if (jobj.isNull("money") == false)
							pad.setMoney(jobj.getString("money"));
						if (jobj.isNull("balance") == false)
							pad.setBalance(jobj.getString("balance"));
						if (jobj.isNull("dc_flag") == false)
							pad.setDc_flag(jobj.getString("dc_flag"));
						if (jobj.isNull("resume") == false)
							pad.setResume(jobj.getString("resume"));
						// Unlike parseLastTransationsJson, transaction_time is not read here, so
						// that field stays unset.
						palmDetails.add(pad);
					}
					return palmDetails;
				}
			}
		} catch (JSONException e) {
			Log.e("GLBS.json", "解析json失败", e);
		}
		return null;
	}
	
	public static ArrayList<PaytypeBean> getPayChannels(String json) {
		// Created before parsing so the result is never null; if an element fails midway, the
		// items already added are still returned.
		ArrayList<PaytypeBean> payChannels = new ArrayList<PaytypeBean>();
		JSONObject jo;
		try {
			jo = new JSONObject(json);
			if (jo.has("return_code")) {
				int return_code = jo.getInt("return_code");
				if (return_code == 0 && jo.has("data")) {
					JSONArray jarray = jo.getJSONArray("data");
					JSONObject jobj;
					for (int i = 0; i < jarray.length(); i++) {
						jobj = jarray.getJSONObject(i);
						PaytypeBean paytypeBean = new PaytypeBean();
						if (jobj.isNull("paychannel_code") == false)
							paytypeBean.setPaychannel_code(jobj
									.getString("paychannel_code"));
						if (jobj.isNull("type") == false)
							paytypeBean.setType(jobj.getString("type"));
						// Each item is added even when both fields are missing, giving a bean with
						// nothing set.
						payChannels.add(paytypeBean);
					}
					return payChannels;
				}
			}
		} catch (JSONException e) {
			Log.e("GLBS.json", "解析json失败", e);
		}

		return payChannels;
	}
	
	public static ArrayList<PaytypeBean> getPayChannelsMS(String json) {
		ArrayList<PaytypeBean> payChannels = new ArrayList<PaytypeBean>();
		JSONObject jo;
		try {
			jo = new JSONObject(json);
			if (jo.has("return_code")) {
				int return_code = jo.getInt("return_code");
				if (return_code == 0 && jo.has("data")) {
					// Here data must be an object holding a paychannels array; if data is an
					// array, getJSONObject throws and the empty list is returned.
					JSONObject jo2= jo.getJSONObject("data");
					JSONArray jarray = jo2.getJSONArray("paychannels");
					JSONObject jobj;
					for (int i = 0; i < jarray.length(); i++) {
						jobj = jarray.getJSONObject(i);
						PaytypeBean paytypeBean = new PaytypeBean();
						if (jobj.isNull("paychannel_code") == false)
							paytypeBean.setPaychannel_code(jobj
									.getString("paychannel_code"));
						if (jobj.isNull("type") == false)
							paytypeBean.setType(jobj.getString("type"));
						payChannels.add(paytypeBean);
					}
					return payChannels;
				}
			}
		} catch (JSONException e) {
			Log.e("GLBS.json", "解析json失败", e);
		}

		return payChannels;
	}
	
	public static ArrayList<MSPayBean> getPayMS(String json) {
		ArrayList<MSPayBean> payChannels = new ArrayList<MSPayBean>();
		JSONObject jo;
		try {
			jo = new JSONObject(json);
			if (jo.has("return_code")) {
				int return_code = jo.getInt("return_code");
				if (return_code == 0 && jo.has("data")) {
					JSONObject jo2= jo.getJSONObject("data");
					// Card entries come from the cards array inside the data object, with up to
					// six fields per card.
					JSONArray jarray = jo2.getJSONArray("cards");
					JSONObject jobj;
					for (int i = 0; i < jarray.length(); i++) {
						jobj = jarray.getJSONObject(i);
						MSPayBean paytypeBean = new MSPayBean();
						if (jobj.isNull("paychannel_code") == false)
							paytypeBean.setPaychannel_code(jobj
									.getString("paychannel_code"));
						if (jobj.isNull("cardname") == false)
							paytypeBean.setCardname(jobj.getString("cardname"));
						if (jobj.isNull("usercode") == false)
							paytypeBean.setUsercode(jobj.getString("usercode"));
						if (jobj.isNull("card_logo") == false)
							paytypeBean.setCard_logo(jobj.getString("card_logo"));
						
						if (jobj.isNull("card_type") == false)
							paytypeBean.setCard_type(jobj.getString("card_type"));
						
						if (jobj.isNull("card_no") == false)
							paytypeBean.setCard_no(jobj.getString("card_no"));
						
						payChannels.add(paytypeBean);
					}
					return payChannels;
				}
			}
		} catch (JSONException e) {
			Log.e("GLBS.json", "解析json失败", e);
		}

		return payChannels;
	}
	
	public static String getPayInfo(String json) {
		JSONObject jobj2 = null;
		try {
			jobj2 = new JSONObject(json);
			if (jobj2.has("return_code")) {
				int return_code = jobj2.getInt("return_code");
				if (return_code == 0 && jobj2.has("data")) {
					JSONObject jobj = jobj2.getJSONObject("data");
					// upmp_sn is read without a check, so a missing key throws and the method
					// returns "".
					String extra =jobj.getString("upmp_sn");
					LogUtil.d("test", "extra:"+extra);
				    return extra;
				}
			}
		} catch (JSONException e) {
			LogUtil.e("GLBS.json", "解析json失败", e);
		}
		return "";
	}

	public static int getTotalPage(String json) {
		// Defaults to 1 and catches every Exception, so a missing page_total, a non-success code
		// or bad JSON all yield 1.
		int num = 1;
		JSONObject jo;
		try {
			jo = new JSONObject(json);
			if (jo.has("return_code")) {
				int return_code = jo.getInt("return_code");
				if (return_code == 0 && jo.has("data")) {
					JSONObject jobj = jo.getJSONObject("data");
					num = jobj.getInt("page_total");
				}
			}
		} catch (Exception e) {
			Log.e("test", "解析json失败", e);
		}
		return num;
	}


	public static ArrayList<SignBean> getSginList(String json) {
		ArrayList<SignBean> signlist = new ArrayList<SignBean>();
		JSONObject jo;
		try {
			jo = new JSONObject(json);
			if (jo.has("return_code")) {
				int return_code = jo.getInt("return_code");
				if (return_code == 0 && jo.has("data")) {
					JSONObject jo2= jo.getJSONObject("data");
					// Entries come from the sign_list array inside the data object.
					JSONArray jarray = jo2.getJSONArray("sign_list");
					JSONObject jobj;
					for (int i = 0; i < jarray.length(); i++) {
						jobj = jarray.getJSONObject(i);
						SignBean ub = new SignBean();
						if (jobj.isNull("sign_no") == false)
							ub.setSign_no(jobj.getString("sign_no"));
						if (jobj.isNull("card_no") == false)
							ub.setCard_no(jobj.getString("card_no"));
						if (jobj.isNull("mobile_no") == false)
							ub.setMobile_no(jobj.getString("mobile_no"));
						if (jobj.isNull("card_type") == false)
							ub.setCard_type(jobj.getString("card_type"));
						signlist.add(ub);
					}
					return signlist;
				}
			}
		} catch (JSONException e) {
			Log.e("GLBS.json", "解析json失败", e);
		}
		return signlist;
	}

	public static UserInfo getUserInfo(String json) {
		JSONObject jo;
		// Always returned, so a failed parse gives an empty UserInfo rather than null.
		UserInfo userInfo = new UserInfo();
		try {
			jo = new JSONObject(json);
			if (jo.has("return_code")) {
				int return_code = jo.getInt("return_code");
				if (return_code == 0 && jo.has("data")) {
					jo = jo.getJSONObject("data");
					// isNull skips both an absent and an explicit null userinfo, leaving the
					// profile fields unset.
					if (!jo.isNull("userinfo")) {
						JSONObject userInfoObject = jo.getJSONObject("userinfo");
						// These checks use has, not isNull, so a key present with JSON null is
						// still read through getString.
						if (userInfoObject.has("gesture_pwd") )
							userInfo.setGesture_pwd( userInfoObject.getString("gesture_pwd"));
						if (userInfoObject.has("usercode") )
							userInfo.setUsercode( userInfoObject.getString("usercode"));
						// The orderid key is stored through setUserid.
						if (userInfoObject.has("orderid") )
							userInfo.setUserid(userInfoObject.getString("orderid"));
						if (userInfoObject.has("phone") )
							userInfo.setPhone(userInfoObject.getString("phone"));
						if (userInfoObject.has("username") )
							userInfo.setUsername(userInfoObject.getString("username"));
						if (userInfoObject.has("custname") )
							userInfo.setCustname(userInfoObject.getString("custname"));
					}
					// setCards is called only when cards is present and not null, so otherwise the
					// cards field keeps its default.
					ArrayList<UserCardInfo> cards = new ArrayList<UserCardInfo>();
					if (!jo.isNull("cards")) {
						JSONArray array = jo.getJSONArray("cards");
						for (int i = 0; i < array.length(); i++) {
							UserCardInfo card = new UserCardInfo();
							// opt returns the raw element; a non-object element raises
							// ClassCastException and a null one raises NullPointerException,
							// neither caught by the JSONException handler, so both reach the
							// caller.
							JSONObject cardObject = (JSONObject) array.opt(i);
							if (cardObject.has("card_no")) 
								card.setCard_no(cardObject.getString("card_no"));
							if (cardObject.has("card_type"))
								card.setCard_type(cardObject.getString("card_type"));
							if (cardObject.has("card_pic"))
								card.setCard_pic(cardObject.getString("card_pic"));
							if (cardObject.has("is_sign"))
								card.setIs_sign(cardObject.getString("is_sign"));
							if (cardObject.has("create_time"))
								card.setCreate_time(cardObject.getString("create_time"));
							if (cardObject.has("sign_time"))
								card.setSign_time(cardObject.getString("sign_time"));
							if (cardObject.has("cardbin"))
								card.setCardbin(cardObject.getString("cardbin"));
							if (cardObject.has("card_logo"))
								card.setCard_logo(cardObject.getString("card_logo"));
							cards.add(card);
						}
						// The card list is set only after every element has parsed.
						userInfo.setCards(cards);
					}
					return userInfo;
				}
			}
		} catch (JSONException e) {
			LogUtil.e("GLBS.json", "解析json失败", e);
		}
		return userInfo;
	}
	
	/**
	 * 根据手机号获取联系人
	 */
	public static ArrayList<PayWalletNameBean> getContactByPhone(String json) {
		JSONObject jo;
		// Never null; a failure partway through returns the contacts parsed before it.
		ArrayList<PayWalletNameBean> historyDetails = new ArrayList<PayWalletNameBean>();
		try {
			jo = new JSONObject(json);
			if (jo.has("return_code")) {
				int return_code = jo.getInt("return_code");
				if (return_code == 0 && jo.has("data")) {
					JSONArray jarray = jo.getJSONArray("data");
					JSONObject jobj;
					for (int i = 0; i < jarray.length(); ++i) {
						jobj = jarray.getJSONObject(i);
						PayWalletNameBean pad = new PayWalletNameBean();
						// The username key is stored through setName.
						if (jobj.isNull("username") == false)
							pad.setName(jobj.getString("username"));
						if (jobj.isNull("phone") == false)
							pad.setPhone(jobj.getString("phone"));
						if (jobj.isNull("usercode") == false)
							pad.setUsercode(jobj.getString("usercode"));
						if (jobj.isNull("wallet_status") == false)
							pad.setWallet_status(jobj.getString("wallet_status"));
						historyDetails.add(pad);
					}
					return historyDetails;
				}
			}
		} catch (JSONException e) {
			LogUtil.e("GLBS.json", "解析json失败", e);
		}

		return historyDetails;
	}

	/**
	 * 得到账单列表
	 */
	public static ArrayList<BillDetailBean> getBillList(String json) {
		JSONObject jo;
		// Never null; on a failure partway through, the bills parsed so far are returned.
		ArrayList<BillDetailBean> historyDetails = new ArrayList<BillDetailBean>();
		try {
			jo = new JSONObject(json);
			if (jo.has("return_code")) {
				int return_code = jo.getInt("return_code");
				if (return_code == 0 && jo.has("data")) {
					JSONArray jarray = jo.getJSONArray("data");
					JSONObject jobj;
					for (int i = 0; i < jarray.length(); ++i) {
						jobj = jarray.getJSONObject(i);
						BillDetailBean pad = new BillDetailBean();
						if (jobj.isNull("payment_sn") == false)
							pad.setPayment_sn(jobj.getString("payment_sn"));
						if (jobj.isNull("order_type") == false)
							pad.setOrder_type(jobj.getString("order_type"));
						if (jobj.isNull("payer") == false)
							pad.setPayer(jobj.getString("payer"));
						if (jobj.isNull("payee") == false)
							pad.setPayee(jobj.getString("payee"));
						// bill_title, bill_amount and bill_logo are stored through setTitle,
						// setAmount and setLogo.
						if (jobj.isNull("bill_title") == false)
							pad.setTitle(jobj.getString("bill_title"));
						if (jobj.isNull("content") == false)
							pad.setContent(jobj.getString("content"));
						if (jobj.isNull("paychannel") == false)
							pad.setPaychannel(jobj.getString("paychannel"));
						if (jobj.isNull("bill_amount") == false)
							pad.setAmount(jobj.getString("bill_amount"));
						if (jobj.isNull("is_enable") == false)
							pad.setIs_enable(jobj.getString("is_enable"));
						if (jobj.isNull("create_time") == false)
							pad.setCreate_time(jobj.getString("create_time"));
						if (jobj.isNull("order_code") == false)
							pad.setOrder_code(jobj.getString("order_code"));
						if (jobj.isNull("extra_info") == false)
							pad.setExtra_info(jobj.getString("extra_info"));
						if (jobj.isNull("bill_logo") == false)
							pad.setLogo(jobj.getString("bill_logo"));
						if (jobj.isNull("bill_type") == false)
							pad.setBill_type(jobj.getString("bill_type"));
						if (jobj.isNull("bill_status") == false)
							pad.setBill_status(jobj.getString("bill_status"));
						if (jobj.isNull("bill_status_info") == false)
							pad.setBill_status_info(jobj.getString("bill_status_info"));
						historyDetails.add(pad);
					}
					return historyDetails;
				}
			}
		} catch (JSONException e) {
			LogUtil.e("GLBS.json", "解析json失败", e);
		}

		return historyDetails;
	}

	/**
	 * 得到账单详情
	 */
	public static BillDetailBean getBillDetail(String json) {
		JSONObject jo;
		// Returned even on failure, so it may be empty or only partly filled if an exception
		// stopped the copying.
		BillDetailBean detail = new BillDetailBean();
		try {
			jo = new JSONObject(json);
			if (jo.has("return_code")) {
				int return_code = jo.getInt("return_code");
				if (return_code == 0 && jo.has("data")) {
					// data here is a single object, not an array, and replaces jo for the reads
					// that follow.
					jo = jo.getJSONObject("data");
					if (jo.isNull("bill_status") == false)
						detail.setBill_status(jo.getString("bill_status"));
					// status_desc fills bill_status_info, pay_desc fills pay_type and bill_content
					// fills content, which differs from the keys used in getBillList.
					if (jo.isNull("status_desc") == false)
						detail.setBill_status_info(jo.getString("status_desc"));
					if (jo.isNull("pay_desc") == false)
						detail.setPay_type(jo.getString("pay_desc"));
					if (jo.isNull("payment_sn") == false)
						detail.setPayment_sn(jo.getString("payment_sn"));
					if (jo.isNull("bill_amount") == false)
						detail.setAmount(jo.getString("bill_amount"));
					if (jo.isNull("bill_logo") == false)
						detail.setLogo(jo.getString("bill_logo"));
					if (jo.isNull("bill_content") == false)
						detail.setContent(jo.getString("bill_content"));
					if (jo.isNull("create_time") == false)
						detail.setCreate_time(jo.getString("create_time"));
					if (jo.isNull("order_code") == false)
						detail.setOrder_code(jo.getString("order_code"));
					if (jo.isNull("bill_title") == false)
						detail.setTitle(jo.getString("bill_title"));
					if (jo.isNull("merchant_name") == false)
						detail.setMerchant_name(jo.getString("merchant_name"));
					if (jo.isNull("product_name") == false)
						detail.setProduct_name(jo.getString("product_name"));
					if (jo.isNull("transfer_type") == false)
						detail.setTransfer_type(jo.getString("transfer_type"));
					if (jo.isNull("product_code") == false)
						detail.setProduct_code(jo.getString("product_code"));
				}
			}
		} catch (JSONException e) {
			LogUtil.e("GLBS.json", "解析json失败", e);
		}
		return detail;
	}
}

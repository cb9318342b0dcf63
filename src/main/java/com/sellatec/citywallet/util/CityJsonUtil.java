/*
 * Converts the text bodies returned by the wallet's server into beans, lists, a map and plain
 * strings, and also turns order and dish beans into JSON text and back. Most parsers run the same
 * sequence: log the body through logJson, throw GlbsHttpRequestFailureException when the body
 * equals the timeout sentinel text, parse it, throw GlbsServerReturnCodeFaitureError for a
 * non-zero return_code, read the data node, and throw GlbsServerReturnJsonError when return_code
 * or data is missing or org.json rejects the input. A second group skips the code check and
 * returns null, an empty list or a partly filled bean instead of throwing. The class holds only
 * constants, so its static methods share no state and can be called in any order.
 */
package com.sellatec.citywallet.util;

import com.sellatec.citywallet.act.core.GlbsHttpRequestFailureException;
import com.sellatec.citywallet.act.core.GlbsServerReturnCodeFaitureError;
import com.sellatec.citywallet.act.core.GlbsServerReturnJsonError;
import com.sellatec.citywallet.bean.AppListItem;
import com.sellatec.citywallet.bean.Auth;
import com.sellatec.citywallet.bean.Ding2Huo;
import com.sellatec.citywallet.bean.FriendMessage;
import com.sellatec.citywallet.bean.Huo2Ding;
import com.sellatec.citywallet.bean.InMoneyPeople;
import com.sellatec.citywallet.bean.Message;
import com.sellatec.citywallet.bean.SinglePerson;
import com.sellatec.citywallet.bean.Atm;
import com.sellatec.citywallet.bean.CBTransferfee;
import com.sellatec.citywallet.bean.CouponDetail;
import com.sellatec.citywallet.bean.DetailQuery;
import com.sellatec.citywallet.bean.MerchantGroup;
import com.sellatec.citywallet.bean.MyCouponDetail;
import com.sellatec.citywallet.bean.MyCouponsList;
import com.ih.paywallet.bean.PalmAccountDetail;
import com.sellatec.citywallet.bean.SearchCoupon;
import com.sellatec.citywallet.bean.TransferHttpResponse;
import com.sellatec.citywallet.bean.TypeList;
import android.content.Context;
import com.sellatec.citywallet.bean.Bank;
import com.sellatec.citywallet.bean.Branch;
import com.sellatec.citywallet.bean.City;
import com.sellatec.citywallet.bean.EWGBalanceInfo;
import com.sellatec.citywallet.bean.OneCardBalance;
import com.sellatec.citywallet.bean.OutLet;
import com.sellatec.citywallet.bean.Promotion;
import com.sellatec.citywallet.bean.PromotionDetail;
import com.sellatec.citywallet.bean.PromotionTList;
import com.sellatec.citywallet.bean.Province;
import com.sellatec.citywallet.bean.RedPackageType;
import com.sellatec.citywallet.bean.ConvenientAccount;
import com.sellatec.citywallet.bean.GoodDetail;
import com.sellatec.citywallet.bean.Goods;
import com.sellatec.citywallet.bean.JsonMessage;
import com.sellatec.citywallet.bean.RedPackage;
import com.sellatec.citywallet.bean.RedPackageStatus;
import com.sellatec.citywallet.bean.SendRedPackage;
import com.sellatec.citywallet.bean.DeliveryInfo;
import com.sellatec.citywallet.bean.Order;
import com.sellatec.citywallet.bean.OrderResult;
import com.sellatec.citywallet.bean.P_CityList;
import com.sellatec.citywallet.bean.P_InitBean;
import com.sellatec.citywallet.bean.PayGood;
import com.sellatec.citywallet.bean.ScanlistItem;
import com.sellatec.citywallet.bean.Fee_HeatingFee;
import com.sellatec.citywallet.bean.P_BankStyle;
import com.sellatec.citywallet.bean.P_GetHeatingFeeBean;
import com.sellatec.citywallet.bean.P_GetRequiredFeeBean;
import com.sellatec.citywallet.bean.P_HeatingCompany;
import com.sellatec.citywallet.bean.P_QueryBean;
import com.sellatec.citywallet.bean.P_RequiredFeeBean;
import com.sellatec.citywallet.bean.P_ResRegisterBean;
import com.sellatec.citywallet.bean.Pay_getByRecommendBean;
import com.sellatec.citywallet.bean.SysNoticeBean;
import com.sellatec.citywallet.fee.Fee_Intermediary;
import com.sellatec.citywallet.plane.bean.ProvinceListOrCityBean;
import com.sellatec.citywallet.bean.InvoiceBean;
import com.sellatec.citywallet.bean.P_Pay_Personal;
import com.sellatec.citywallet.bean.P_Pay_Personals;
import com.sellatec.citywallet.bean.PayTheBill_Dish;
import com.sellatec.citywallet.bean.Pay_OrderCreateBean;
import com.sellatec.citywallet.bean.Pay_OrderListBean;
import com.sellatec.citywallet.bean.SMSBean;
import com.sellatec.citywallet.bean.VersionBean;
import com.sellatec.citywallet.bean.Weather_Info;
import com.sellatec.citywallet.bean.New12306QueryDataQueryLeftNewDTOBean;
import com.sellatec.citywallet.bean.Notice;
import com.sellatec.citywallet.bean.TrainSeatBean;
import com.sellatec.citywallet.bean.TrainTicketInfoBean;
import com.sellatec.citywallet.bean.Trian_ReqOrderBean;
import com.sellatec.citywallet.bean.YBaoBills;
import com.sellatec.citywallet.bean.YBaoInsurance;
import com.sellatec.citywallet.bean.YBaoMedical;
import com.sellatec.citywallet.bean.YBaoOrgMedical;
import com.sellatec.citywallet.bean.YBaoRow;
import com.sellatec.citywallet.bean.YBaoValidtime;
import com.sellatec.citywallet.fee.Traffic_InfoBean;
import com.sellatec.citywallet.fee.Traffic_ItemBean;
import com.sellatec.citywallet.fee.Traffic_PayResultBean;
import android.util.Log;
import com.sellatec.citywallet.bean.CityFeeBean;
import com.sellatec.citywallet.bean.CountyFeeBean;
import com.sellatec.citywallet.bean.FeeAllBean;
import com.sellatec.citywallet.bean.FeeInfoBean;
import com.sellatec.citywallet.bean.HallBean;
import com.sellatec.citywallet.bean.HallGjjBean;
import com.sellatec.citywallet.bean.MydataFeeBean;
import com.sellatec.citywallet.bean.NewsLastBean;
import com.sellatec.citywallet.bean.PaytypeBean;
import com.sellatec.citywallet.bean.TZCKZQBean;
import com.sellatec.citywallet.bean.WaterbillBean;
import com.sellatec.citywallet.bean.CarDriverInfoBean;
import com.sellatec.citywallet.bean.CarIllegalInfoBean;
import com.sellatec.citywallet.bean.CarInfoBean;
import com.sellatec.citywallet.bean.ElectricTradeBean;
import com.sellatec.citywallet.bean.ElectricbillBean;
import com.sellatec.citywallet.bean.WaterTradeBean;

import java.util.ArrayList;
import java.util.List;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
/**
 * Turns JSON server responses into beans, lists and strings.
 */

public final class CityJsonUtil {
	

	
	/**
	 * Success value of return_code. The earlier parsers compare against this constant while the
	 * later ones compare with a literal 0, so changing it would make the two groups disagree about
	 * what counts as success.
	 */
	public static final int SUCCESS_RETURN_CODE = 0;
	/**
	 * Log message the earliest parsers pass to LogUtil.e when org.json throws; the later parsers
	 * repeat the same text inline rather than referring to this constant.
	 */
	public static final String FAILURE_STRING = "解析json失败";
	public static final int FAILURE_INT = Integer.MIN_VALUE;
	

		/**
	 * 获取认证信息的返回结果
	 * @param json
	 * @return
	 * @throws GlbsHttpRequestFailureException
	 * @throws GlbsServerReturnCodeFaitureError
	 * @throws GlbsServerReturnJsonError
	 */
	public static Auth parseAuthJson(String json, boolean flag)
			throws GlbsHttpRequestFailureException,
			GlbsServerReturnCodeFaitureError, GlbsServerReturnJsonError {
		// Reads the session data returned by an authentication call. With flag false a non-zero
		// return_code throws at once; with flag true the code is ignored and data is still read,
		// so a response with return_code 5 and a data object yields an Auth instead of an
		// exception. The body is logged before the timeout test, so even the sentinel text appears
		// in the log, where logJson records it as the message because it cannot be parsed.
		logJson(json);
		
		// The network layer hands over this fixed text in place of a body when a request times
		// out. It is tested before parsing because new JSONObject would reject it and the failure
		// would otherwise be reported as a JSON error rather than a request failure.
		if ("网络超时,数据请求失败".equals(json)) {
			throw new GlbsHttpRequestFailureException();
		}
		try {
			JSONObject obj = new JSONObject(json);
			if(obj.has("return_code")){
				int return_code = obj.getInt("return_code");
				// Both conditions must hold to throw: a failure code alone is not enough when the
				// caller passed flag true, which lets a caller read the session fields that come
				// with an error code.
				if (return_code != SUCCESS_RETURN_CODE && !flag) {
					throw new GlbsServerReturnCodeFaitureError(return_code);
				}
				// A response that has return_code but no data key falls out of this block and ends
				// in GlbsServerReturnJsonError, even when the code was 0.
				if(obj.has("data")){
				JSONObject obj1 = obj.getJSONObject("data");
				Auth auth = new Auth();
				// isNull is true both for a missing key and for a JSON null value, so each setter
				// runs only for real values and the other Auth fields keep the bean's defaults.
				if (!obj1.isNull("sessionid")) {
					auth.setSessionid(obj1.getString("sessionid"));
				}
				if (!obj1.isNull("status")) {
					auth.setStatus(obj1.getString("status"));
				}
				if (!obj1.isNull("times")) {
					auth.setTimes(obj1.getString("times"));
				}
				if (!obj1.isNull("remaining_time")) {
					auth.setRemaining_time(obj1.getString("remaining_time"));
				}
				return auth;}
			}
		} catch (JSONException e) {
			LogUtil.e("JLBANK_S2.json", FAILURE_STRING, e);
		}
		// Reached when return_code or data is missing, or after org.json threw and the exception
		// was logged; callers cannot tell these cases apart from the exception alone.
		throw new GlbsServerReturnJsonError();
	}
	

	/**
	 * 判断新增好友是否成功
	 * @param json
	 * @return
	 * @throws GlbsHttpRequestFailureException
	 * @throws GlbsServerReturnCodeFaitureError
	 * @throws GlbsServerReturnJsonError
	 */
	public static String parseAddFriMessage(String json)
			throws GlbsHttpRequestFailureException,
			GlbsServerReturnCodeFaitureError, GlbsServerReturnJsonError {	
		// Reports whether adding a friend succeeded: it returns an empty string when return_code
		// is 0, throws the code error otherwise, and never looks at a data node. Unlike most
		// parsers here it does not log the body first, so a failing response leaves no trace of
		// its text in the log.
		if ("网络超时,数据请求失败".equals(json)) {
			throw new GlbsHttpRequestFailureException();
		}
		try {
			JSONObject obj = new JSONObject(json);
			// A body without return_code, including an empty string that org.json refuses, skips
			// this block and ends in GlbsServerReturnJsonError.
			if (obj.has("return_code")) {
				int return_code = obj.getInt("return_code");
				if (return_code != SUCCESS_RETURN_CODE) {
					throw new GlbsServerReturnCodeFaitureError(return_code);
				}
				// The empty string is the only success value; callers test for the absence of an
				// exception rather than for any content.
				return "";
			} 
		} catch (JSONException e) {
			LogUtil.e("JLBANK_S2.json", FAILURE_STRING, e);
		}
		throw new GlbsServerReturnJsonError();
	
	}
	
	
	/**
	 * Flattens a message list into one ArrayList in which each user message is followed directly
	 * by its customer-service replies. User entries get status "0"; entries taken from a
	 * kf_content array get status "1", with kf_code, kf_time and kf_message mapped to the id, time
	 * and text setters. For example two messages, where the first has status "1" and two replies,
	 * produce four items: message, reply, reply, message.
	 */
	public static ArrayList<Message> parsegetGetMessage(String json)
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
				if (return_code != SUCCESS_RETURN_CODE) {
					throw new GlbsServerReturnCodeFaitureError(return_code);
				}
				// With return_code 0 but no data key the method ends in the JSON error rather than
				// returning an empty list.
				if (obj.has("data")) {
					JSONArray arr = obj.getJSONArray("data");
					int len = arr.length();
					ArrayList<Message> messages = new ArrayList<Message>();
					new JSONObject(json);

					for (int i = 0; i < len; i++) {
						JSONObject objChild = arr.getJSONObject(i);
						Message message1 = new Message();
						// Added to the list before its fields are filled and before its replies
						// are appended, which is what places each parent ahead of its own replies.
						messages.add(message1);

						if (!objChild.isNull("message_id")) {
							message1.setMessage_id(objChild
									.getString("message_id"));
						}
						if (!objChild.isNull("message")) {
							message1.setMessage(objChild.getString("message"));
						}
						if (!objChild.isNull("message_time")) {
							message1.setMessage_time(objChild
									.getString("message_time"));

						}

						message1.setStatus("0");// 如果为0，则不是消息回复，1为客服消息回复
						if (!objChild.isNull("status")) {
							// Only the text value "1" triggers reply expansion; kf_content must
							// then be an array, and if it is missing the JSONException turns the
							// whole response into GlbsServerReturnJsonError, discarding the
							// messages already collected.
							if(objChild.getString("status").equals("1")){
								new JSONObject(json);
								JSONArray arrChild = objChild
										.getJSONArray("kf_content");// 把里面的JSON数组取出来
								for (int j = 0; j < arrChild.length(); j++) {
									// Each reply becomes a separate Message appended right after
									// its parent and after earlier replies, so reply order follows
									// the kf_content array.
									Message message2 = new Message();
									messages.add(message2);
									
									JSONObject objCChild = arrChild
											.getJSONObject(j);
									if (!objCChild.isNull("kf_code")) {
										message2.setMessage_id(objCChild
												.getString("kf_code"));
								
									}
									if (!objCChild.isNull("kf_time")) {
										message2.setMessage_time(objCChild
												.getString("kf_time"));
									}
									if (!objCChild.isNull("kf_message")) {
										message2.setMessage(objCChild
												.getString("kf_message"));
									}
									// Fixed to "1" regardless of any status inside the reply
									// object, marking every entry built from kf_content as a
									// reply.
									message2.setStatus("1");
								}
							}
						}

					}
					// Returned only after all top-level entries and their replies have been read;
					// an error part way through never yields a partial list.
					return messages;
				}
			}

		} catch (JSONException e) {
			LogUtil.e("JLBANK_S2.json", FAILURE_STRING, e);
			// Logs the exception text a second time under another tag; the method still ends in
			// the JSON error below.
			LogUtil.i("DemoTest", "e.message--->" + e.getMessage());
		}
		throw new GlbsServerReturnJsonError();

	}
	

	/**
	 * 新增账户，返回卡片图片
	 * @param json
	 * @return
	 * @throws GlbsHttpRequestFailureException
	 * @throws GlbsServerReturnCodeFaitureError
	 * @throws GlbsServerReturnJsonError
	 */
	public static String parseAddAccount(String json)
			throws GlbsHttpRequestFailureException,
			GlbsServerReturnCodeFaitureError, GlbsServerReturnJsonError {
		// Returns the card_pic value from data after an account is added. A success response whose
		// data lacks card_pic, or holds it as JSON null, is treated as malformed and ends in
		// GlbsServerReturnJsonError rather than returning an empty value, so callers always
		// receive a picture value or an exception.
		logJson(json);
		if ("网络超时,数据请求失败".equals(json)) {
			throw new GlbsHttpRequestFailureException();
		}
		try {
			JSONObject obj = new JSONObject(json);
			if (obj.has("return_code")) {
				int return_code = obj.getInt("return_code");
				if (return_code != SUCCESS_RETURN_CODE) {
					throw new GlbsServerReturnCodeFaitureError(return_code);
				}
				if (obj.has("data")) {
					JSONObject object = obj.getJSONObject("data");
					// The isNull test here decides between returning and throwing, not between
					// setting a field and skipping it as in the bean parsers.
					if (!object.isNull("card_pic")) {
						return object
								.getString("card_pic");
					}
				}
			} 
		} catch (JSONException e) {
			LogUtil.e("JLBANK_S2.json", FAILURE_STRING, e);
		}
		throw new GlbsServerReturnJsonError();
	
	}
	
	
	/**
	 * 获取所有的账户列表
	 * @param json
	 * @return
	 * @throws GlbsHttpRequestFailureException
	 * @throws GlbsServerReturnCodeFaitureError
	 * @throws GlbsServerReturnJsonError
	 */
	public static List<String> parseCardListJson(String json)
			throws GlbsHttpRequestFailureException,
			GlbsServerReturnCodeFaitureError, GlbsServerReturnJsonError {
		// Encodes each account as the text is_default!account!card_pic, using an empty string for
		// a missing or null account or picture, so callers split on "!" to get three parts. For
		// example an element with is_default 1, account "A" and card_pic "p" becomes "1!A!p".
		// Entries are ordered by the current is_default value: 1 puts the text at index 0,
		// anything else appends it.
		logJson(json);
		if ("网络超时,数据请求失败".equals(json)) {
			throw new GlbsHttpRequestFailureException();
		}
		try {
			JSONObject obj = new JSONObject(json);
			if (obj.has("return_code")) {
				int return_code = obj.getInt("return_code");
				if (return_code != SUCCESS_RETURN_CODE) {
					throw new GlbsServerReturnCodeFaitureError(return_code);
				}
				if (obj.has("data")) {
					JSONArray arr = obj.getJSONArray("data");
					List<String> cardList = new ArrayList<String>();
					int is_default = 0;
					int len = arr.length();
					for (int i = 0; i < len; i++) {
						JSONObject obj1 = arr.getJSONObject(i);
						StringBuilder buf = new StringBuilder();
						if (obj1.has("is_default")) {
							// getInt rejects an is_default that is not numeric, which fails the
							// whole list as a JSON error instead of treating that card as
							// non-default.
							is_default = obj1.getInt("is_default");
						}
						// Both parts start as empty strings so that a missing or null value still
						// yields two "!" separators and a three-part text, e.g. "0!!" for an
						// element with neither key.
						String cardno = "";
						String image = "";
						if (obj1.isNull("account")) {
							cardno = "";
						} else {
							cardno = obj1.getString("account");
						}
						if (obj1.isNull("card_pic")) {
							image = "";
						} else {
							image = obj1
									.getString("card_pic");
						}

						// Insertion at index 0 means that when several elements are default, the
						// last one read ends up first; defaults at array positions 0 and 2 give
						// the order position 2, position 0, then the rest.
						if (is_default == 1) {
							buf.append(is_default).append("!").append(cardno)
									.append("!").append(image);
							cardList.add(0, buf.toString());
						} else {
							buf.append(is_default).append("!").append(cardno)
									.append("!").append(image);
							cardList.add(buf.toString());
						}
					}
					return cardList;
				}
			} 
		} catch (JSONException e) {
			LogUtil.e("JLBANK_S2.json", FAILURE_STRING, e);
		}
		throw new GlbsServerReturnJsonError();
	
	}



	/**
	 * 提交验证身份,获取返回值；用于账号之间转账(定期转活期)
	 * 
	 * @param json
	 * @return
	 * @throws GlbsHttpRequestFailureException
	 * @throws GlbsServerReturnCodeFaitureError
	 * @throws GlbsServerReturnJsonError
	 */
	public static Ding2Huo parseTermToDemandjson(String json)
			throws GlbsHttpRequestFailureException,
			GlbsServerReturnCodeFaitureError, GlbsServerReturnJsonError {
		// Reads the result of moving money from a term to a demand account into a Ding2Huo bean.
		// transaction_date is stored through setTran_date; running_num, balance, principal,
		// interest, interest_tax, taxed_int and transaction_id map to setters of the same name.
		// Each key is copied only when present and not JSON null, and a success response without
		// data is reported as GlbsServerReturnJsonError.
		logJson(json);

		if ("网络超时,数据请求失败".equals(json)) {
			throw new GlbsHttpRequestFailureException();
		}
		try {
			JSONObject obj = new JSONObject(json);
			if (obj.has("return_code")) {
				int return_code = obj.getInt("return_code");
				if (return_code != SUCCESS_RETURN_CODE) {
					throw new GlbsServerReturnCodeFaitureError(return_code);
				}
				if (obj.has("data")) {
					JSONObject object = obj.getJSONObject("data");
					Ding2Huo termToDemand = new Ding2Huo();
					if (!object.isNull("running_num")) {
						termToDemand.setRunning_num(object
								.getString("running_num"));
					}
					if (!object.isNull("transaction_date")) {
						termToDemand.setTran_date(object
								.getString("transaction_date"));
					}
					// Amounts are kept as text exactly as the server sends them; no rounding or
					// number parsing happens here, so callers format or compute on the strings
					// themselves.
					if (!object.isNull("balance")) {
						termToDemand
								.setBalance(object.getString("balance"));
					}
					if (!object.isNull("principal")) {
						termToDemand.setPrincipal(object
								.getString("principal"));
					}
					if (!object.isNull("interest")) {
						termToDemand.setInterest(object
								.getString("interest"));
					}
					if (!object.isNull("interest_tax")) {
						termToDemand.setInterest_tax(object
								.getString("interest_tax"));
					}
					if(!object.isNull("taxed_int")){
						termToDemand.setTaxed_int(object.getString("taxed_int"));
						
					}
					if (!object.isNull("transaction_id")) {
						termToDemand.setTransaction_id(object
								.getString("transaction_id"));
					}

					// The bean is returned even when none of the keys were present, so an empty
					// data object gives a Ding2Huo with only default fields.
					return termToDemand;
				}
			} 
		} catch (JSONException e) {
			LogUtil.e("JLBANK_S2.json", FAILURE_STRING, e);
		}
		throw new GlbsServerReturnJsonError();

	}

	
	/**
	 * 活期账户转入定期账户(转账成功后返回值)
	 * 
	 * @param json
	 * @return
	 * @throws GlbsHttpRequestFailureException
	 * @throws GlbsServerReturnCodeFaitureError
	 * @throws GlbsServerReturnJsonError
	 */
	public static Huo2Ding parseCardInnerDemandToTermJson(String json)
			throws GlbsHttpRequestFailureException,
			GlbsServerReturnCodeFaitureError, GlbsServerReturnJsonError {

		// Counterpart for demand-to-term transfers: the same envelope checks apply, but data
		// supplies interest_rate and due_date instead of the principal and interest fields. Keys
		// that are missing or JSON null leave the matching Huo2Ding fields at whatever the bean
		// starts with, so callers must not assume every field was filled.
		logJson(json);

		if ("网络超时,数据请求失败".equals(json)) {
			throw new GlbsHttpRequestFailureException();
		}
		try {
			JSONObject obj = new JSONObject(json);
			if (obj.has("return_code")) {
				int return_code = obj.getInt("return_code");
				if (return_code != SUCCESS_RETURN_CODE) {
					throw new GlbsServerReturnCodeFaitureError(return_code);
				}
				if (obj.has("data")) {
					JSONObject dataObj = obj.getJSONObject("data");
					Huo2Ding result = new Huo2Ding();
					if (!dataObj.isNull("running_num")) {
						result.setRunning_num(dataObj
								.getString("running_num"));
					}
					if (!dataObj.isNull("transaction_date")) {
						result.setTran_date(dataObj
								.getString("transaction_date"));
					}
					if (!dataObj.isNull("balance")) {
						result.setBalance(dataObj.getString("balance"));
					}
					// interest_rate and due_date are the two keys this result has that
					// parseTermToDemandjson does not read.
					if (!dataObj.isNull("interest_rate")) {
						result.setInterest_rate(dataObj
								.getString("interest_rate"));
					}
					if (!dataObj.isNull("due_date")) {
						result.setDue_date(dataObj.getString("due_date"));
					}
					if (!dataObj.isNull("transaction_id")) {
						result.setTransaction_id(dataObj
								.getString("transaction_id"));
					}
					return result;
				}
			} 
		} catch (JSONException e) {
			LogUtil.e("JLBANK_S2.json", FAILURE_STRING, e);
		}
		throw new GlbsServerReturnJsonError();

	}	
	
	/**
	 * Builds a friend list in which friend_id is stored through setExtraData alongside name and
	 * phone. Keys are tested with has() rather than isNull(), so a key that is present with a JSON
	 * null value still reaches its setter. The list follows the order of the data array, and an
	 * empty array gives an empty list.
	 */
	public static ArrayList<FriendMessage> parseFriMessageJson(String json)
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
				if (return_code != SUCCESS_RETURN_CODE) {
					throw new GlbsServerReturnCodeFaitureError(return_code);
				}
				if (obj.has("data")) {
					JSONArray array = obj.getJSONArray("data");
					ArrayList<FriendMessage> listMessages = new ArrayList<FriendMessage>();
					for (int i = 0; i < array.length(); i++) {
						JSONObject obj1 = array.getJSONObject(i);
						FriendMessage friendMessages = new FriendMessage();
						// username is stored through setName, so the bean's name field carries the
						// server's user name.
						if (obj1.has("username")) {
							friendMessages.setName(obj1
									.getString("username"));
						}
						if (obj1.has("phone")) {
							friendMessages
									.setPhone(obj1.getString("phone"));
						}
						// friend_id is the key that separates this parser from
						// parseFriendMessageListJson, which reads only name and phone.
						if (obj1.has("friend_id")) {
							friendMessages.setExtraData(obj1
									.getString("friend_id"));
						}
						listMessages.add(friendMessages);
					}
					return listMessages;
				}
			} 
		} catch (JSONException e) {
			LogUtil.e("JLBANK_S2.json", FAILURE_STRING, e);
		}
		throw new GlbsServerReturnJsonError();
	
	}

	/**
	 * 获取个人信息
	 * @param json
	 * @return
	 * @throws GlbsHttpRequestFailureException
	 * @throws GlbsServerReturnCodeFaitureError
	 * @throws GlbsServerReturnJsonError
	 */
	public static SinglePerson parsePMessageJson(String json)
			throws GlbsHttpRequestFailureException,
			GlbsServerReturnCodeFaitureError, GlbsServerReturnJsonError {
		// Maps the personal-profile data onto SinglePerson, translating server keys to bean names:
		// zip_code goes to setPostal, tel to setFixed, username to setName, while phone, address
		// and email keep their names. The bean is returned even if every field is absent, as long
		// as return_code is 0 and data exists.
		logJson(json);
		if ("网络超时,数据请求失败".equals(json)) {
			throw new GlbsHttpRequestFailureException();
		}
		try {
			JSONObject obj = new JSONObject(json);
			if (obj.has("return_code")) {
				int return_code = obj.getInt("return_code");
				if (return_code != SUCCESS_RETURN_CODE) {
					throw new GlbsServerReturnCodeFaitureError(return_code);
				}
				if (obj.has("data")) {
					JSONObject object = obj.getJSONObject("data");
					SinglePerson person = new SinglePerson();
					if (!object.isNull("phone")) {
						person.setPhone(object.getString("phone"));
					}
					if (!object.isNull("username")) {
						person.setName(object.getString("username"));
					}
					if (!object.isNull("address")) {
						person.setAddress(object.getString("address"));
					}
					// zip_code and setPostal hold the same value under different names; a change
					// to either side must keep this mapping.
					if (!object.isNull("zip_code")) {
						person.setPostal(object.getString("zip_code"));
					}
					if (!object.isNull("email")) {
						person.setEmail(object.getString("email"));
					}
					if (!object.isNull("tel")) {
						person.setFixed(object.getString("tel"));
					}
					return person;
				}
			} 
		} catch (JSONException e) {
			LogUtil.e("JLBANK_S2.json", FAILURE_STRING, e);
		}
		throw new GlbsServerReturnJsonError();

	}	
	
	
	/**
	 * Turns notice headers into list rows: notice_title goes to setTop and notice_id to setButtom,
	 * so each row carries both the title and the id. Keys are tested with has(), so a JSON null
	 * title is still passed on. The row order follows the data array.
	 */
	public static ArrayList<AppListItem> parseServiceInteJson(String json)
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
				if (return_code != SUCCESS_RETURN_CODE) {
					throw new GlbsServerReturnCodeFaitureError(return_code);
				}
				if (obj.has("data")) {
					JSONArray array = obj.getJSONArray("data");
					ArrayList<AppListItem> appListItem = new ArrayList<AppListItem>();
					for (int i = 0; i < array.length(); i++) {
						JSONObject obj1 = array.getJSONObject(i);
						AppListItem listItem = new AppListItem();
						if (obj1.has("notice_id")) {
							listItem.setButtom(obj1.getString("notice_id"));
						}
						if (obj1.has("notice_title")) {
							listItem.setTop(obj1.getString("notice_title"));
						}
						appListItem.add(listItem);
					}
			return appListItem;
				}
			} 
		} catch (JSONException e) {
			LogUtil.e("JLBANK_S2.json", FAILURE_STRING, e);
		}
		throw new GlbsServerReturnJsonError();
	
	}


	/**
	 * Returns data.notice_content as text. A success response whose data has no notice_content key
	 * ends in GlbsServerReturnJsonError, while a key that is present with a JSON null value is
	 * still read because has() is used rather than isNull().
	 */
	public static String parseNotice(String json)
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
				if (return_code != SUCCESS_RETURN_CODE) {
					throw new GlbsServerReturnCodeFaitureError(return_code);
				}
				if (obj.has("data")) {
					JSONObject object = obj.getJSONObject("data");
					// The content is returned as is; any markup inside it is left for the display
					// side to handle.
					if (object.has("notice_content")) {
						String return_message = object.getString("notice_content");
						return return_message;
					}
				}
			} 
		} catch (JSONException e) {
			LogUtil.e("JLBANK_S2.json", FAILURE_STRING, e);
		}
		throw new GlbsServerReturnJsonError();
	
	}
	
	
	/**
	 * 获取收款人列表
	 * @param json
	 * @param payeeType
	 * @return
	 * @throws GlbsHttpRequestFailureException
	 * @throws GlbsServerReturnCodeFaitureError
	 * @throws GlbsServerReturnJsonError
	 */
	public static ArrayList<InMoneyPeople> parsegetPayeeInfo(String json, String payeeType)
			throws GlbsHttpRequestFailureException,
			GlbsServerReturnCodeFaitureError, GlbsServerReturnJsonError {
		// Builds payee entries, constructing every InMoneyPeople with the caller's payeeType, so
		// the whole list is tagged with that one type regardless of what the server sends. Each
		// bean is added before its fields are set, and the list order follows the data array.
		// paysno and city_id are copied as text like the other fields.
		logJson(json);
		if ("网络超时,数据请求失败".equals(json)) {
			throw new GlbsHttpRequestFailureException();
		}
		try {
			JSONObject obj = new JSONObject(json);
			if (obj.has("return_code")) {
				int return_code = obj.getInt("return_code");
				if (return_code != SUCCESS_RETURN_CODE) {
					throw new GlbsServerReturnCodeFaitureError(return_code);
				}
				if (obj.has("data")) {
					JSONArray arr = obj.getJSONArray("data");
					int len = arr.length();
					ArrayList<InMoneyPeople> payeeInfos = new ArrayList<InMoneyPeople>();
					for (int i = 0; i < len; i++) {
						JSONObject obj1 = arr.getJSONObject(i);
						// payeeType comes only from the caller; no field of the response overrides
						// it.
						InMoneyPeople payeeInfo = new InMoneyPeople(payeeType);
						payeeInfos.add(payeeInfo);
						if (!obj1.isNull("payee_id")) {
							payeeInfo.setPayee_id(obj1
									.getString("payee_id"));
						}
						if (!obj1.isNull("username")) {
							payeeInfo.setUsername(obj1
									.getString("username"));
						}
						if (!obj1.isNull("payee_account")) {
							payeeInfo.setPayee_account(obj1
									.getString("payee_account"));
						}
						if (!obj1.isNull("phone")) {
							payeeInfo.setPhone(obj1.getString("phone"));
						}
						if (!obj1.isNull("bank_name")) {
							payeeInfo.setBank_name(obj1
									.getString("bank_name"));
						}
						if (!obj1.isNull("branch_name")) {
							payeeInfo.setBranch_name(obj1
									.getString("branch_name"));
						}
						if (!obj1.isNull("paysno")) {
							payeeInfo
									.setPaysno(obj1.getString("paysno"));
						}
						//表示所属省市编号，备用
						if (!obj1.isNull("city_id")) {
							payeeInfo
									.setCity_id(obj1.getString("city_id"));
						}
					}
					return payeeInfos;
				}
			}
		} catch (JSONException e) {
			LogUtil.e("JLBANK_S2.json", FAILURE_STRING, e);
		}
		throw new GlbsServerReturnJsonError();

	
	}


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
		// Reads a transfer result into TransferHttpResponse, storing running_num through
		// setHostNumber and copying transaction id, date, payer account, amount fields and
		// poundage when present and not JSON null. This parser compares return_code with a literal
		// 0 rather than SUCCESS_RETURN_CODE, with the same effect.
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
					JSONObject obj1 = obj.getJSONObject("data");
					TransferHttpResponse response = new TransferHttpResponse();
					if(!obj1.isNull("transaction_id")){
						response.setTransaction_id(obj1.getString("transaction_id"));
					}
					if(!obj1.isNull("transaction_date")){
						response.setTransaction_date(obj1.getString("transaction_date"));
					}
					if(!obj1.isNull("running_num")){
						// running_num is the key; the bean's name for it is HostNumber, so callers
						// reading the host number get this value.
						response.setHostNumber(obj1.getString("running_num"));
					}
					if(!obj1.isNull("payer_account")){
						response.setPayer_account(obj1.getString("payer_account"));
					}
					if(!obj1.isNull("payer_balance")){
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
		// Reads the fee quote for an inter-bank transfer into CBTransferfee, including the
		// intra_city indicator, poundage, running_num and the transaction id. transaction_date is
		// stored through setTran_date. All values are kept as text; a success response without
		// data is a JSON error.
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
					// intra_city is read only by this parser; parseRapidTransferFee fills the same
					// bean type with poundage alone.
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
		// Parses recent transactions into PalmAccountDetail beans in the order of the data array,
		// keeping date and time as separate fields. parseLastTransationsJson2 reads a variant
		// response in which the date is built from create_date and create_time, and returns null
		// instead of throwing.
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
					ArrayList<PalmAccountDetail> palmAccountDetails = new ArrayList<PalmAccountDetail>();
					// The array length is read on each pass; the loop makes one bean per element,
					// so an empty array returns an empty list.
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
		// Parses transfer detail records; each key from payer_account to payee_describe is copied
		// as text when present and not JSON null, so numeric values such as payer_money arrive in
		// their text form. The list follows the data array order and is empty for an empty array.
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
					// The list is named after PalmAccountDetail but holds DetailQuery beans; only
					// the element type matters to callers.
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
		// Parses the user's coupons into MyCouponsList beans with id, title and valid_time. Keys
		// are tested with has(), so JSON null values still reach the setters. The result follows
		// the data array order.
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
						if(obj1.has("coupon_id")){
							// coupon_id is read with getInt, so an id that is not numeric makes
							// the whole list fail as GlbsServerReturnJsonError, whereas
							// parseSearchCouponJson reads the same key as text.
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
		// Reads one of the user's coupons, including verify_code, which parseCouponDetailJson does
		// not read, along with content, picture, validity, picture note, address and merchant
		// name.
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
					JSONObject object = obj.getJSONObject("data");
					MyCouponDetail myCouponDetail = new MyCouponDetail();
					if(object.has("coupon_id")){
						// coupon_id again goes through getInt and must be numeric for the detail
						// to parse at all.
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
		
		// Lists merchant groups as id and name pairs in data array order. Keys are tested with
		// has(), so JSON null values are passed on to the setters.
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
						// Keys are case-sensitive: the group name is read from Merchant_group with
						// a capital M, so a response using a lowercase key leaves the name unset
						// without any error.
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
	 * Lists categories with type_id, type_name and total, all read as text through has() checks;
	 * parsePromotionTypeList reads the same three keys into PromotionTList beans.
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
		// Parses coupon search results into SearchCoupon beans; valid_time is stored through
		// setValid_date and coupon_id is read as text, so the id need not be numeric, unlike in
		// parseMyCouponsListJson.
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
							// The setter names use Coupons_ while the keys use coupon_; the
							// mapping is fixed here.
							searchCoupon.setCoupons_id(obj1.getString("coupon_id"));
						}
						if(obj1.has("coupon_title")){
							searchCoupon.setCoupons_title(obj1.getString("coupon_title"));
						}
						if(obj1.has("valid_time")){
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
		// Reads a coupon's detail into CouponDetail with id, title, content, picture, validity,
		// picture note, address and merchant name. The id is read as text here, not with getInt.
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
					// The bean is created before data is fetched but returned only when data
					// exists; otherwise the method still ends in the JSON error.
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
		// Lists ATMs with id, brief, address and coordinates, all kept as text. isNull() is used,
		// so JSON null values leave the fields unset instead of being passed along.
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
						// Each coordinate is copied independently, so an ATM may end up with a
						// longitude but no latitude if the server omits one.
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

    /**
     * 门店列表
     */
    public static ArrayList<OutLet> parseGetOutLet(String responseString) throws GlbsHttpRequestFailureException,
            GlbsServerReturnCodeFaitureError, GlbsServerReturnJsonError {
        // Lists outlets with the same field layout as parseGetAtmJson under an outlet_id key.
        // Values that are missing or JSON null are skipped, and the list follows the data array
        // order.
        logJson(responseString);
        if ("网络超时,数据请求失败".equals(responseString)) {
            throw new GlbsHttpRequestFailureException();
        }
        try {
            JSONObject jsonObject = new JSONObject(responseString);
            if (jsonObject.has("return_code")) {
                int return_code = jsonObject.getInt("return_code");
                if (return_code != 0) {
                    throw new GlbsServerReturnCodeFaitureError(return_code);
                }
                if (jsonObject.has("data")) {
                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                    ArrayList<OutLet> outLets = new ArrayList<OutLet>();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        // jsonObject is reused for each element; this works only because the
                        // envelope is not read again once data has been fetched.
                        jsonObject = jsonArray.getJSONObject(i);
                        OutLet outLet = new OutLet();
                        if(!jsonObject.isNull("outlet_id")){
                            outLet.setOutlet_id(jsonObject.getString("outlet_id"));
                        }
                        if(!jsonObject.isNull("brief")){
                            outLet.setBrief(jsonObject.getString("brief"));
                        }
                        if(!jsonObject.isNull("address")){
                            outLet.setAddress(jsonObject.getString("address"));
                        }
                        if(!jsonObject.isNull("longitude")){
                            outLet.setLongitude(jsonObject.getString("longitude"));
                        }
                        if(!jsonObject.isNull("latitude")){
                            outLet.setLatitude(jsonObject.getString("latitude"));
                        }
                        outLets.add(outLet);
                    }
                    return outLets;
                }
            }
        } catch (JSONException e) {
            LogUtil.e("JLBANK_S2.json", "解析json失败", e);
        }
        throw new GlbsServerReturnJsonError();
    }



    /**
     * 银行列表
     */
    public static ArrayList<Bank> parseGetBankList(String responseString) throws GlbsHttpRequestFailureException,
            GlbsServerReturnCodeFaitureError, GlbsServerReturnJsonError {
        // Lists banks as id and name pairs; parseGetRapidBankList performs the same mapping for
        // another request. Missing or JSON null values are skipped per field.
        logJson(responseString);
        if ("网络超时,数据请求失败".equals(responseString)) {
            throw new GlbsHttpRequestFailureException();
        }
        try {
            JSONObject jsonObject = new JSONObject(responseString);
            if (jsonObject.has("return_code")) {
                int return_code = jsonObject.getInt("return_code");
                if (return_code != 0) {
                    throw new GlbsServerReturnCodeFaitureError(return_code);
                }
                if (jsonObject.has("data")) {
                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                    ArrayList<Bank> bankLists = new ArrayList<Bank>();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        jsonObject = jsonArray.getJSONObject(i);
                        Bank bankList = new Bank();
                        if(!jsonObject.isNull("bank_id")){
                            bankList.setBank_id(jsonObject.getString("bank_id"));
                        }
                        if(!jsonObject.isNull("bank_name")){
                            bankList.setBank_name(jsonObject.getString("bank_name"));
                        }
                        bankLists.add(bankList);
                    }
                    return bankLists;
                }
            }
        } catch (JSONException e) {
            LogUtil.e("JLBANK_S2.json", "解析json失败", e);
        }
        throw new GlbsServerReturnJsonError();
    }



    /**
     * 省份
     */
    public static ArrayList<Province> parseProvince(String responseString) throws GlbsHttpRequestFailureException,
            GlbsServerReturnCodeFaitureError, GlbsServerReturnJsonError {
        // Lists provinces with id and name; an empty data array gives an empty list.
        logJson(responseString);
        if ("网络超时,数据请求失败".equals(responseString)) {
            throw new GlbsHttpRequestFailureException();
        }
        try {
            JSONObject jsonObject = new JSONObject(responseString);
            if (jsonObject.has("return_code")) {
                int return_code = jsonObject.getInt("return_code");
                if (return_code != 0) {
                    throw new GlbsServerReturnCodeFaitureError(return_code);
                }
                if (jsonObject.has("data")) {
                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                    ArrayList<Province> provinces = new ArrayList<Province>();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        jsonObject = jsonArray.getJSONObject(i);
                        Province province = new Province();
                        // Added before its fields are filled, so an element with neither key still
                        // yields an entry in the list.
                        provinces.add(province);
                        if(!jsonObject.isNull("province_id")){
                            province.setProvince_id(jsonObject.getString("province_id"));
                        }
                        if(!jsonObject.isNull("province_name")){
                            province.setProvince_name(jsonObject.getString("province_name"));
                        }
                    }
                    return provinces;
                }
            }
        } catch (JSONException e) {
            LogUtil.e("JLBANK_S2.json", "解析json失败", e);
        }
        throw new GlbsServerReturnJsonError();
    }


    /**
     * 支行
     */
    public static ArrayList<Branch> parseBranch(String responseString) throws GlbsServerReturnCodeFaitureError,
            GlbsHttpRequestFailureException, GlbsServerReturnJsonError {
        // Lists branches with branch_id, branch_name and paysno; parseRapidBranch differs only by
        // reading the id from paysno_id. The throws clause names the same three exceptions in
        // another order, which changes nothing for callers.
        logJson(responseString);
        if ("网络超时,数据请求失败".equals(responseString)) {
            throw new GlbsHttpRequestFailureException();
        }
        try {
            JSONObject jsonObject = new JSONObject(responseString);
            if (jsonObject.has("return_code")) {
                int return_code = jsonObject.getInt("return_code");
                if (return_code != 0) {
                    throw new GlbsServerReturnCodeFaitureError(return_code);
                }
                if (jsonObject.has("data")) {
                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                    ArrayList<Branch> branchs = new ArrayList<Branch>();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        jsonObject = jsonArray.getJSONObject(i);
                        Branch branch = new Branch();
                        if(!jsonObject.isNull("branch_id")){
                            branch.setBranch_id(jsonObject.getString("branch_id"));
                        }
                        if(!jsonObject.isNull("branch_name")){
                            branch.setBranch_name(jsonObject.getString("branch_name"));
                        }
                        if(!jsonObject.isNull("paysno")){
                            branch.setPaysno(jsonObject.getString("paysno"));
                        }
                        branchs.add(branch);
                    }
                    return branchs;
                }
            }
        } catch (JSONException e) {
            LogUtil.e("JLBANK_S2.json", "解析json失败", e);
        }
        throw new GlbsServerReturnJsonError();
    }

    /**
     * 城市列表
     */
    public static ArrayList<City> parsegetCityList(String responseString) throws GlbsHttpRequestFailureException,
            GlbsServerReturnCodeFaitureError, GlbsServerReturnJsonError {
        // Lists cities as id and name pairs in data array order.
        logJson(responseString);
        if ("网络超时,数据请求失败".equals(responseString)) {
            throw new GlbsHttpRequestFailureException();
        }
        try {
            JSONObject jsonObject = new JSONObject(responseString);
            if (jsonObject.has("return_code")) {
                int return_code = jsonObject.getInt("return_code");
                if (return_code != 0) {
                    throw new GlbsServerReturnCodeFaitureError(return_code);
                }
                if (jsonObject.has("data")) {
                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                    int len = jsonArray.length();
                    // Sized to the array length up front, since each element produces exactly one
                    // City.
                    ArrayList<City> cityList = new ArrayList<City>(len);
                    for (int i = 0; i < len; i++) {
                        jsonObject = jsonArray.getJSONObject(i);
                        City c = new City();
                        cityList.add(c);
                        if(!jsonObject.isNull("city_id")){
                            c.setCity_id(jsonObject.getString("city_id"));
                        }
                        if(!jsonObject.isNull("city_name")){
                            c.setCity_name(jsonObject.getString("city_name"));
                        }
                    }
                    return cityList;
                }
            }
        } catch (JSONException e) {
            LogUtil.e("JLBANK_S2.json", "解析json失败", e);
        }
        throw new GlbsServerReturnJsonError();
    }

    /**
     * 余额查询
     */
    public static EWGBalanceInfo parseEWGBalance(String jsonString) throws GlbsHttpRequestFailureException,
            GlbsServerReturnCodeFaitureError, GlbsServerReturnJsonError {
        // Reads a fee account balance with fee_type, customer_name, balance and user_no.
        // parseGetRequiredJson and getRequiredFee read the same four keys but handle errors
        // differently: one never throws, the other skips the return_code check.
        logJson(jsonString);
        if ("网络超时,数据请求失败".equals(jsonString)) {
            throw new GlbsHttpRequestFailureException();
        }
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            if (jsonObject.has("return_code")) {
                int return_code = jsonObject.getInt("return_code");
                if (return_code != 0) {
                    throw new GlbsServerReturnCodeFaitureError(return_code);
                }
                if (jsonObject.has("data")) {
                    // jsonObject now points at data; the envelope is no longer needed once
                    // return_code has been checked.
                    jsonObject = jsonObject.getJSONObject("data");
                    EWGBalanceInfo balanceInfo = new EWGBalanceInfo();
                    if(!jsonObject.isNull("fee_type")){
                        balanceInfo.setFee_type(jsonObject.getString("fee_type"));
                    }
                    if(!jsonObject.isNull("customer_name")){
                        balanceInfo.setCustomer_name(jsonObject.getString("customer_name"));
                    }
                    if(!jsonObject.isNull("balance")){
                        balanceInfo.setBalance(jsonObject.getString("balance"));
                    }
                    if(!jsonObject.isNull("user_no")){
                        balanceInfo.setUser_no(jsonObject.getString("user_no"));
                    }

                    return balanceInfo;
                }
            }
        } catch (JSONException e) {
            LogUtil.e("JLBANK_S2.json", "解析json失败", e);
        }
        throw new GlbsServerReturnJsonError();
    }

    /**
     * 更改状态
     */
    public static boolean parseUpdateEWGFeeState(String responseString) throws GlbsHttpRequestFailureException,
            GlbsServerReturnCodeFaitureError, GlbsServerReturnJsonError {
        // Acknowledges a fee state change by return_code alone; data is never read.
        logJson(responseString);
        if ("网络超时,数据请求失败".equals(responseString)) {
            throw new GlbsHttpRequestFailureException();
        }
        try {
            JSONObject jsonObject = new JSONObject(responseString);
            if (jsonObject.has("return_code")) {
                int return_code = jsonObject.getInt("return_code");
                if (return_code != 0) {
                    throw new GlbsServerReturnCodeFaitureError(return_code);
                }
                // true is the only value returned, so callers only need to catch the exceptions;
                // false never comes back.
                return true;
            }
        } catch (JSONException e) {
            LogUtil.e("JLBANK_S2.json", "解析json失败", e);
        }
        throw new GlbsServerReturnJsonError();
    }

    /**
     * 一卡通余额
     */
    public static ArrayList<OneCardBalance> parseOneCardBalance(String responseString, Context context)
            throws GlbsHttpRequestFailureException, GlbsServerReturnCodeFaitureError, GlbsServerReturnJsonError {
        // Collects one OneCardBalance per array element holding the balance text; an element
        // without a balance still produces an entry.
        logJson(responseString);
        if ("网络超时,数据请求失败".equals(responseString)) {
            throw new GlbsHttpRequestFailureException();
        }
        try {
            JSONObject jsonObject = new JSONObject(responseString);
            if (jsonObject.has("return_code")) {
                int return_code = jsonObject.getInt("return_code");
                if (return_code != 0) {
                    throw new GlbsServerReturnCodeFaitureError(return_code);
                }
                if (jsonObject.has("data")) {
                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                    ArrayList<OneCardBalance> balances = new ArrayList<OneCardBalance>();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        jsonObject = jsonArray.getJSONObject(i);
                        OneCardBalance balance = new OneCardBalance();
                        balances.add(balance);
                        if(!jsonObject.isNull("balance")){
                            balance.setBalance(jsonObject.getString("balance"));
                        }
                        jsonObject.isNull("account_type");
                    }
                    return balances;
                }
            }
        } catch (JSONException e) {
            LogUtil.e("JLBANK_S2.json", "解析json失败", e);
        }
        throw new GlbsServerReturnJsonError();
    }

    /**
     * 优惠活动列表
     */
    public static ArrayList<Promotion> parsePromotion(String responseString) throws GlbsHttpRequestFailureException,
            GlbsServerReturnCodeFaitureError, GlbsServerReturnJsonError {
        // Lists promotions with id, title and validity; valid_time goes to setValid_date. Keys are
        // tested with has(), so JSON null values reach the setters.
        logJson(responseString);
        if ("网络超时,数据请求失败".equals(responseString)) {
            throw new GlbsHttpRequestFailureException();
        }
        try {
            JSONObject jsonObject = new JSONObject(responseString);
            if (jsonObject.has("return_code")) {
                int return_code = jsonObject.getInt("return_code");
                if (return_code != 0) {
                    throw new GlbsServerReturnCodeFaitureError(return_code);
                }
                if (jsonObject.has("data")) {
                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                    ArrayList<Promotion> promotions = new ArrayList<Promotion>();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        jsonObject = jsonArray.getJSONObject(i);
                        Promotion promotion = new Promotion();
                        promotions.add(promotion);
                        // Each promotion is added before its fields are read, so list positions
                        // match the data array even for empty elements.
                        if(jsonObject.has("promotion_id")){
                            promotion.setPromotion_id(jsonObject.getString("promotion_id"));
                        }
                        if(jsonObject.has("promotion_title")){
                            promotion.setPromotion_title(jsonObject.getString("promotion_title"));
                        }
                        if(jsonObject.has("valid_time")){
                            promotion.setValid_date(jsonObject.getString("valid_time"));
                        }
                    }
                    return promotions;
                }
            }
        } catch (JSONException e) {
            LogUtil.e("JLBANK_S2.json", "解析json失败", e);
        }
        throw new GlbsServerReturnJsonError();
    }

    /**
     * 优惠详情
     */
    public static PromotionDetail parsePromotionDetail(String responseString) throws GlbsHttpRequestFailureException,
            GlbsServerReturnCodeFaitureError, GlbsServerReturnJsonError {
        // Reads a promotion's detail including start_time, which the coupon detail parsers lack,
        // and otherwise uses the same content, picture, validity, picture note, address and
        // merchant keys as parseCouponDetailJson.
        logJson(responseString);
        if ("网络超时,数据请求失败".equals(responseString)) {
            throw new GlbsHttpRequestFailureException();
        }
        try {
            JSONObject jsonObject = new JSONObject(responseString);
            if (jsonObject.has("return_code")) {
                int return_code = jsonObject.getInt("return_code");
                if (return_code != 0) {
                    throw new GlbsServerReturnCodeFaitureError(return_code);
                }
                if (jsonObject.has("data")) {
                    JSONObject object = jsonObject.getJSONObject("data");
                    PromotionDetail promotionDetail = new PromotionDetail();
                    if(object.has("promotion_id")){
                        promotionDetail.setPromotion_id(object.getString("promotion_id"));
                    }
                    if(object.has("promotion_content")){
                        promotionDetail.setPromotion_content(object.getString("promotion_content"));
                    }
                    if(object.has("promotion_pic")){
                        promotionDetail.setPromotion_pic(object.getString("promotion_pic"));
                    }
                    if(object.has("start_time")){
                        promotionDetail.setStart_time(object.getString("start_time"));
                    }
                    if(object.has("valid_time")){
                        promotionDetail.setValid_time(object.getString("valid_time"));
                    }
                    if(object.has("pic_brief")){
                        promotionDetail.setPic_brief(object.getString("pic_brief"));
                    }
                    if(object.has("address")){
                        promotionDetail.setAddress(object.getString("address"));
                    }
                    if(object.has("merchant_name")){
                        promotionDetail.setMerchant_name(object.getString("merchant_name"));
                    }
                    return promotionDetail;
                }
            }
        } catch (JSONException e) {
            LogUtil.e("JLBANK_S2.json", "解析json失败", e);
        }
        throw new GlbsServerReturnJsonError();
    }

    /**
     * 优惠分类查询
     */
    public static ArrayList<PromotionTList> parsePromotionTypeList(String responseString) throws GlbsHttpRequestFailureException,
            GlbsServerReturnCodeFaitureError, GlbsServerReturnJsonError {
        // Lists promotion categories with type_id, type_name and total as text, mirroring
        // parsegetTypeListJson.
        logJson(responseString);
        if ("网络超时,数据请求失败".equals(responseString)) {
            throw new GlbsHttpRequestFailureException();
        }
        try {
            JSONObject jsonObject = new JSONObject(responseString);
            if (jsonObject.has("return_code")) {
                int return_code = jsonObject.getInt("return_code");
                if (return_code != 0) {
                    throw new GlbsServerReturnCodeFaitureError(return_code);
                }
                if (jsonObject.has("data")) {
                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                    ArrayList<PromotionTList> promotionTList = new ArrayList<PromotionTList>();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        jsonObject = jsonArray.getJSONObject(i);
                        PromotionTList p = new PromotionTList();
                        promotionTList.add(p);
                        if(jsonObject.has("type_id")){
                            p.setType_id(jsonObject.getString("type_id"));
                        }
                        if(jsonObject.has("type_name")){
                            p.setType_name(jsonObject.getString("type_name"));
                        }
                        if(jsonObject.has("total")){
                            p.setTotal(jsonObject.getString("total"));
                        }
                    }
                    return promotionTList;
                }
            }
        } catch (JSONException e) {
            LogUtil.e("JLBANK_S2.json", "解析json失败", e);
        }
        throw new GlbsServerReturnJsonError();
    }


    /**
     * 返回了成功或失败
     *
     * @return 成功
     */
    public static boolean parseSuccessOrNot(String responseString) throws GlbsHttpRequestFailureException,
            GlbsServerReturnCodeFaitureError, GlbsServerReturnJsonError {
        // Acknowledgement parser that reads nothing but return_code: true for 0,
        // GlbsServerReturnCodeFaitureError otherwise, and GlbsServerReturnJsonError when
        // return_code is absent. false is never returned.
        logJson(responseString);
        if ("网络超时,数据请求失败".equals(responseString)) {
            throw new GlbsHttpRequestFailureException();
        }
        try {
            JSONObject jsonObject = new JSONObject(responseString);
            if (jsonObject.has("return_code")) {
                int return_code = jsonObject.getInt("return_code");
                if (return_code != 0) {
                    throw new GlbsServerReturnCodeFaitureError(return_code);
                }
                return true;
            }
        } catch (JSONException e) {
            LogUtil.e("JLBANK_S2.json", "解析json失败", e);
        }
        throw new GlbsServerReturnJsonError();
    }

    /**
     * 红包类型列表
     */
    public static ArrayList<RedPackageType> parseRedPackageTypeListJson(String responseString) throws GlbsHttpRequestFailureException,
            GlbsServerReturnCodeFaitureError, GlbsServerReturnJsonError {
        // Lists red packet types as id and name pairs; keys are tested with has(), and each bean
        // is added before its fields are set.
        logJson(responseString);
        if ("网络超时,数据请求失败".equals(responseString)) {
            throw new GlbsHttpRequestFailureException();
        }
        try {
            JSONObject jsonObject = new JSONObject(responseString);
            if (jsonObject.has("return_code")) {
                int return_code = jsonObject.getInt("return_code");
                if (return_code != 0) {
                    throw new GlbsServerReturnCodeFaitureError(return_code);
                }

                if (jsonObject.has("data")) {
                    ArrayList<RedPackageType> list = new ArrayList<RedPackageType>();
                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                    int len = jsonArray.length();
                    for (int i = 0; i < len; i++) {
                        jsonObject = jsonArray.getJSONObject(i);
                        RedPackageType rpt = new RedPackageType();
                        list.add(rpt);
                        if (jsonObject.has("egift_type_id")) {
                            rpt.setEgift_type_id(jsonObject.getString("egift_type_id"));
                        }
                        if (jsonObject.has("egift_type")) {
                            rpt.setEgift_type(jsonObject.getString("egift_type"));
                        }
                    }
                    return list;

                }
            }
        } catch (JSONException e) {
            LogUtil.e("JLBANK_S2.json", "解析json失败", e);
        }
        throw new GlbsServerReturnJsonError();
    }
	
	/**
	 * 拉红包列表的解析方法
	 */
	public static ArrayList<RedPackage> parseRedPackageListJson(String json) throws GlbsHttpRequestFailureException,GlbsServerReturnCodeFaitureError,GlbsServerReturnJsonError{
		// Lists red packets with id, picture and greeting only; amounts and status come from the
		// per-user parsers further down.
		logJson(json);
		if("网络超时,数据请求失败".equals(json)){
			throw new GlbsHttpRequestFailureException();
		}
		try{
			JSONObject obj = new JSONObject(json);
			if(obj.has("return_code")){
				int return_code = obj.getInt("return_code");
				if(return_code != 0){
					//如果状态码不是0，就表示出错
					throw new GlbsServerReturnCodeFaitureError(return_code);
				}
				//取到数据节点
				if(obj.has("data")){
					ArrayList<RedPackage> list = new ArrayList<RedPackage>();
					JSONArray arr = obj.getJSONArray("data");
					int len = arr.length();
					for(int i=0;i<len;i++){
						obj = arr.getJSONObject(i);
						RedPackage rp = new RedPackage();
						// has() lets a JSON null egift_id through to the setter, unlike the
						// isNull-based parsers above.
						if(obj.has("egift_id")){
							rp.setEgift_id(obj.getString("egift_id"));
						}
						if(obj.has("egift_pic")){
							rp.setEgift_pic(obj.getString("egift_pic"));
						}
						if(obj.has("greeting")){
							rp.setGreeting(obj.getString("greeting"));
						}
						
						list.add(rp);
					}
					return list;
					
				}
			}
		}catch(JSONException e){
			LogUtil.e("JLBANK_S2.json", "解析json失败", e);
		}
		//走到这里，说明json解析有问题，所以抛异常出去
		throw new GlbsServerReturnJsonError();
	}
	
	/**
	 * 我收到的红包的解析方法
	 */
	public static ArrayList<RedPackage> parseReceivedRedPackageForUserJson(String json) throws GlbsHttpRequestFailureException,GlbsServerReturnCodeFaitureError,GlbsServerReturnJsonError{
		// Reads red packets the user received: id, type, sender name and phone, status, amount,
		// the service and message fees, greeting, picture, send time and validity. All values are
		// taken as text through has() checks, and the list follows the data array order.
		logJson(json);
		if("网络超时,数据请求失败".equals(json)){
			throw new GlbsHttpRequestFailureException();
		}
		try{
			JSONObject obj = new JSONObject(json);
			if(obj.has("return_code")){
				int return_code = obj.getInt("return_code");
				if(return_code != 0){
					//如果状态码不是0，就表示出错
					throw new GlbsServerReturnCodeFaitureError(return_code);
				}
				//取到数据节点
				if(obj.has("data")){
					ArrayList<RedPackage> list = new ArrayList<RedPackage>();
					JSONArray arr = obj.getJSONArray("data");
					int len = arr.length();
					for(int i=0;i<len;i++){
						obj = arr.getJSONObject(i);
						RedPackage rp = new RedPackage();
						list.add(rp);
						
						if(obj.has("egift_id")){
							rp.setEgift_id(obj.getString("egift_id"));
						}
						if(obj.has("egift_type")){
							rp.setEgift_type(obj.getString("egift_type"));
						}
						if(obj.has("username")){
							rp.setUsername(obj.getString("username"));
						}
						if(obj.has("egift_status")){
							rp.setEgift_status(obj.getString("egift_status"));
						}
						if(obj.has("phone")){
							rp.setPhone(obj.getString("phone"));
						}
						if(obj.has("money")){
							rp.setMoney(obj.getString("money"));
						}
						if(obj.has("is_mms")){
							rp.setIs_mms(obj.getString("is_mms"));
						}
						if(obj.has("service_fee")){
							rp.setService_fee(obj.getString("service_fee"));
						}
						if(obj.has("mms_fee")){
							rp.setMms_fee(obj.getString("mms_fee"));
						}
						if(obj.has("greeting")){
							rp.setGreeting(obj.getString("greeting"));
						}
						if(obj.has("egift_pic")){
							rp.setEgift_pic(obj.getString("egift_pic"));
						}
						if(obj.has("send_time")){
							rp.setSend_time(obj.getString("send_time"));
						}
						if(obj.has("valid_time")){
							rp.setValid_time(obj.getString("valid_time"));
						}
					}
					return list;
				}
			}
		}catch(JSONException e){
			LogUtil.e("JLBANK_S2.json", "解析json失败", e);
		}
		//走到这里，说明json解析有问题，所以抛异常出去
		throw new GlbsServerReturnJsonError();
	}
	
	/**
	 * 获取好友列表解析的方法
	 */
	public static ArrayList<FriendMessage> parseFriendMessageListJson(String json) throws GlbsHttpRequestFailureException,GlbsServerReturnCodeFaitureError,GlbsServerReturnJsonError{
		// Friend list with name and phone only; unlike parseFriMessageJson it does not read
		// friend_id, so callers needing the id must use the other parser.
		logJson(json);
		if("网络超时,数据请求失败".equals(json)){
			throw new GlbsHttpRequestFailureException();
		}
		try{
			JSONObject obj = new JSONObject(json);
			if(obj.has("return_code")){
				int return_code = obj.getInt("return_code");
				if(return_code != 0){
					//如果状态码不是0，就表示出错
					throw new GlbsServerReturnCodeFaitureError(return_code);
				}
				//取到数据节点
				if(obj.has("data")){
					ArrayList<FriendMessage> list = new ArrayList<FriendMessage>();
					JSONArray arr = obj.getJSONArray("data");
					int len = arr.length();
					for(int i=0;i<len;i++){
						obj = arr.getJSONObject(i);
						FriendMessage fm = new FriendMessage();
						list.add(fm);
						if(obj.has("username")){
							fm.setName(obj.getString("username"));
						}
						if(obj.has("phone")){
							fm.setPhone(obj.getString("phone"));
						}
					}
					return list;
				}
			}
		}catch(JSONException e){
			LogUtil.e("JLBANK_S2.json", "解析json失败", e);
		}
		//走到这里，说明json解析有问题，所以抛异常出去
		throw new GlbsServerReturnJsonError();
	}
	
	/**
	 * 获取手续费解析的方法
	 */
	public static String parseGetPoundageJson(String json) throws GlbsHttpRequestFailureException,GlbsServerReturnCodeFaitureError,GlbsServerReturnJsonError{
		// Returns data.poundage as text; a success response without that key, or without data, is
		// a JSON error rather than a zero fee.
		logJson(json);
		if("网络超时,数据请求失败".equals(json)){
			throw new GlbsHttpRequestFailureException();
		}
		try{
			JSONObject obj = new JSONObject(json);
			if(obj.has("return_code")){
				int return_code = obj.getInt("return_code");
				if(return_code != 0){
					//如果状态码不是0，就表示出错
					throw new GlbsServerReturnCodeFaitureError(return_code);
				}
				//取到数据节点
				if(obj.has("data")){
					obj = obj.getJSONObject("data");
					if(obj.has("poundage")){
						// getString yields the value in text form, so callers receive the fee
						// exactly as the server wrote it and convert it themselves.
						return obj.getString("poundage");
					}
				}
			}
		}catch(JSONException e){
			LogUtil.e("JLBANK_S2.json", "解析json失败", e);
		}
		//走到这里，说明json解析有问题，所以抛异常出去
		throw new GlbsServerReturnJsonError();
	}
	
	/**
	 * 发红包解析的方法
	 */
	public static SendRedPackage parseSendRedPackageJson(String json) throws GlbsHttpRequestFailureException,GlbsServerReturnCodeFaitureError,GlbsServerReturnJsonError{
		// Reads the result of sending a red packet: transaction id, expiry days, type, service and
		// message fees, and a success description. The bean is returned even when data is an empty
		// object.
		logJson(json);
		if("网络超时,数据请求失败".equals(json)){
			throw new GlbsHttpRequestFailureException();
		}
		try{
			JSONObject obj = new JSONObject(json);
			if(obj.has("return_code")){
				int return_code = obj.getInt("return_code");
				if(return_code != 0){
					//如果状态码不是0，就表示出错
					throw new GlbsServerReturnCodeFaitureError(return_code);
				}
				//取到数据节点
				if(obj.has("data")){
					obj = obj.getJSONObject("data");
					SendRedPackage sendRedPackage = new SendRedPackage();
					if(obj.has("transaction_id")){
						sendRedPackage.setTransaction_id(obj.getString("transaction_id"));
					}
					if(obj.has("expire_day")){
						sendRedPackage.setExpire_day(obj.getString("expire_day"));
					}
					if(obj.has("egift_type")){
						sendRedPackage.setEgift_type(obj.getString("egift_type"));
					}
					if(obj.has("service_fee")){
						sendRedPackage.setService_fee(obj.getString("service_fee"));
					}
					if(obj.has("mms_fee")){
						sendRedPackage.setMms_fee(obj.getString("mms_fee"));
					}
					if(obj.has("success_describe")){
						sendRedPackage.setSuccess_describe(obj.getString("success_describe"));
					}
					return sendRedPackage;
				}
			}
		}catch(JSONException e){
			LogUtil.e("JLBANK_S2.json", "解析json失败", e);
		}
		//走到这里，说明json解析有问题，所以抛异常出去
		throw new GlbsServerReturnJsonError();
	}
	
	/**
	 * 已领取红包列表的解析方法
	 */
	public static ArrayList<RedPackage> parseHasReceivedRedPackageForUserJson(String json) throws GlbsHttpRequestFailureException,GlbsServerReturnCodeFaitureError,GlbsServerReturnJsonError{
		// Reads red packets the user has already received; compared with
		// parseReceivedRedPackageForUserJson it adds msg_id and receive_time and drops the fee
		// fields, send_time and is_mms.
		logJson(json);
		if("网络超时,数据请求失败".equals(json)){
			throw new GlbsHttpRequestFailureException();
		}
		try{
			JSONObject obj = new JSONObject(json);
			if(obj.has("return_code")){
				int return_code = obj.getInt("return_code");
				if(return_code != 0){
					//如果状态码不是0，就表示出错
					throw new GlbsServerReturnCodeFaitureError(return_code);
				}
				//取到数据节点
				if(obj.has("data")){
					ArrayList<RedPackage> list = new ArrayList<RedPackage>();
					JSONArray arr = obj.getJSONArray("data");
					int len = arr.length();
					for(int i=0;i<len;i++){
						obj = arr.getJSONObject(i);
						RedPackage rp = new RedPackage();
						list.add(rp);
						
						if(obj.has("msg_id")){
							rp.setMsg_id(obj.getString("msg_id"));
						}
						if(obj.has("egift_id")){
							rp.setEgift_id(obj.getString("egift_id"));
						}
						if(obj.has("egift_type")){
							rp.setEgift_type(obj.getString("egift_type"));
						}
						if(obj.has("username")){
							rp.setUsername(obj.getString("username"));
						}
						if(obj.has("egift_status")){
							rp.setEgift_status(obj.getString("egift_status"));
						}
						if(obj.has("phone")){
							rp.setPhone(obj.getString("phone"));
						}
						if(obj.has("money")){
							rp.setMoney(obj.getString("money"));
						}
						if(obj.has("greeting")){
							rp.setGreeting(obj.getString("greeting"));
						}
						if(obj.has("egift_pic")){
							rp.setEgift_pic(obj.getString("egift_pic"));
						}
						if(obj.has("receive_time")){
							rp.setReceive_time(obj.getString("receive_time"));
						}
						if(obj.has("valid_time")){
							rp.setValid_time(obj.getString("valid_time"));
						}
					}
					return list;
				}
			}
		}catch(JSONException e){
			LogUtil.e("JLBANK_S2.json", "解析json失败", e);
		}
		//走到这里，说明json解析有问题，所以抛异常出去
		throw new GlbsServerReturnJsonError();
	}
	
	/**
	 * 检查红包状态的方法
	 */
	public static RedPackageStatus parseRedPackageStatusJson(String json) throws GlbsHttpRequestFailureException,GlbsServerReturnCodeFaitureError,GlbsServerReturnJsonError{
		// Reads the status of one red packet as a card number and amount; both are optional inside
		// data.
		logJson(json);
		if("网络超时,数据请求失败".equals(json)){
			throw new GlbsHttpRequestFailureException();
		}
		try{
			JSONObject obj = new JSONObject(json);
			if(obj.has("return_code")){
				int return_code = obj.getInt("return_code");
				if(return_code != 0){
					//如果状态码不是0，就表示出错
					throw new GlbsServerReturnCodeFaitureError(return_code);
				}
				//取到数据节点
				if(obj.has("data")){
					obj = obj.getJSONObject("data");
					RedPackageStatus rps = new RedPackageStatus();
					if(obj.has("cardno")){
						rps.setCardno(obj.getString("cardno"));
					}
					if(obj.has("money")){
						rps.setMoney(obj.getString("money"));
					}
					return rps;
				}
			}
		}catch(JSONException e){
			LogUtil.e("JLBANK_S2.json", "解析json失败", e);
		}
		//走到这里，说明json解析有问题，所以抛异常出去
		throw new GlbsServerReturnJsonError();
	}
	
	/**
	 * 获取快捷账户列表方法
	 */
	public static ArrayList<ConvenientAccount> getConvenientAccountList(String json) throws GlbsHttpRequestFailureException,GlbsServerReturnCodeFaitureError,GlbsServerReturnJsonError{
		// Lists quick-payment accounts with account number and card picture; missing or JSON null
		// values are skipped per field.
		logJson(json);
		if("网络超时,数据请求失败".equals(json)){
			throw new GlbsHttpRequestFailureException();
		}
		try{
			JSONObject obj=new JSONObject(json);
			if(obj.has("return_code")){
				int return_code = obj.getInt("return_code");
				if(return_code != 0){
					//如果状态码不是0，就表示出错
					throw new GlbsServerReturnCodeFaitureError(return_code);
				}
				//取到数据节点
				if(obj.has("data")){
					JSONArray arr = obj.getJSONArray("data");
					ArrayList<ConvenientAccount> bankLists = new ArrayList<ConvenientAccount>();
					for (int i=0;i< arr.length();i++){
						ConvenientAccount ca=new ConvenientAccount();
						JSONObject obj1 = arr.getJSONObject(i);
						if(!obj1.isNull("account")){
							ca.setAccount(obj1.getString("account"));
						}
						if(!obj1.isNull("card_pic")){
							ca.setCard_pic(obj1.getString("card_pic"));
						}
						bankLists.add(ca);
					}
					return bankLists;
				}
			}
		}catch(JSONException e){
			LogUtil.e("JLBANK_S2.json", "解析json失败", e);
		}
		//走到这里，说明json解析有问题，所以抛异常出去
		throw new GlbsServerReturnJsonError();
	}
	
	/**
	 * 在本类中的每一个解析json的方法中都有调用本方法，可以在log中直观的看出json的内容<br>
	 * 本方法不会改变参数<br>
	 * 本方法可以处理任何json的日志
	 * 
	 * @param json 服务器返回的json字符串
	 * @return 从json中取出的返回码和返回信息
	 */
	public static JsonMessage logJson(String json){
		// Logs a response body and extracts return_code and return_message into a JsonMessage. For
		// a null or blank body nothing is logged and the JsonMessage comes back as constructed. If
		// the body is not JSON, such as the timeout sentinel, the catch logs it raw and stores the
		// whole body as the message. It never throws, and the parsers in this class call it only
		// for logging and ignore its result.
		JsonMessage jsonMessage = new JsonMessage();
		// trim() makes a body of spaces count as blank, so it is neither logged nor parsed.
		if(null!=json && !"".equals(json.trim())){
			try{
				// The body is parsed twice, once for the log text and once for extraction; the
				// first parse is what sends non-JSON input to the catch before any field is read.
				LogUtil.d("JLBANK_S2.json", "Json---->"+new JSONObject(json));
				
				JSONObject jsonObject = new  JSONObject(json);
				//解析json
				if(jsonObject.has("return_code")){
					// return_code is converted to text, so a code of 0 yields "0"; a non-numeric
					// code makes getInt throw into the catch below.
					jsonMessage.setCode(jsonObject.getInt("return_code")+"");
				}
				
				if(jsonMessage.getCode().equals("0")){//0表示返回成功
					if(jsonObject.has("return_message"))
					
						jsonMessage.setMessage(jsonObject.getString("return_message")+ "");
				}else{
					if(jsonObject.has("return_message"))
					jsonMessage.setMessage(jsonObject.getString("return_message")+"");
				}
			}catch(JSONException e){
				// On failure the raw text, not an error description, becomes the message, so a
				// caller reading getMessage sees the body itself.
				LogUtil.d("JLBANK_S2.json", "Json->"+json);
				jsonMessage.setMessage(json);
			}
		}
		return jsonMessage;
	}

	/**
	 * 获得商家提供的商品方法
	 */
	public static ArrayList<Goods> getGoodsPackageJson(String json)
			throws GlbsHttpRequestFailureException,
			GlbsServerReturnCodeFaitureError, GlbsServerReturnJsonError {
		// Created before the timeout test, but it is returned only after a successful parse of the
		// data array.
		ArrayList<Goods> goods = new ArrayList<Goods>();
		logJson(json);
		if("网络超时,数据请求失败".equals(json)){
			throw new GlbsHttpRequestFailureException();
		}
		try{
			JSONObject obj = new JSONObject(json);
			if(obj.has("return_code")){
				int return_code = obj.getInt("return_code");
				if(return_code != 0){
					//如果状态码不是0，就表示出错
					throw new GlbsServerReturnCodeFaitureError(return_code);
				}
				//取到数据节点
				if(obj.has("data")){
					JSONArray array=obj.getJSONArray("data");
					for (int i=0;i<array.length();i++){
						Goods good =new Goods();
						// opt() followed by a cast means each element must be an object; the
						// result follows the data array order.
						JSONObject objsub=(JSONObject)array.opt(i);
						if (objsub.has("id")){
							good.setid(objsub.getString("id"));
						}
						if (objsub.has("name")){
							good.setname(objsub.getString("name"));
						}
						if (objsub.has("price")){
							good.setprice(objsub.getString("price"));
						}
						if (objsub.has("c_pic")){
							good.setc_pic(objsub.getString("c_pic"));
						}
						// Each good is logged as it is built, in addition to the body already
						// logged by logJson.
						LogUtil.i("test", good.toString());
						goods.add(good);
					}
					return goods;
				}
			}
		}catch(JSONException e){
			LogUtil.e("JLBANK_S2.json", "解析json失败", e);
		}
		throw new GlbsServerReturnJsonError();
	}
	
	/**
	 * Reads one product's detail. The picture keys c_pic, s_pic, m_pic and l_pic may hold either a
	 * single string or an array; each is read as text first and, when that text contains '[',
	 * reread as an array whose items go to the setter one by one in order. The merchant's address,
	 * phone and pid come from a nested merchant object when present.
	 */
	public static GoodDetail getGoodDetailPackageJson(String json)
			throws GlbsHttpRequestFailureException,
			GlbsServerReturnCodeFaitureError, GlbsServerReturnJsonError {
		GoodDetail detail = new GoodDetail();
		logJson(json);
		if ("网络超时,数据请求失败".equals(json)) {
			throw new GlbsHttpRequestFailureException();
		}
		try {
			JSONObject obj = new JSONObject(json);
			if (obj.has("return_code")) {
				int return_code = obj.getInt("return_code");
				if (return_code != 0) {
					// 如果状态码不是0，就表示出错
					LogUtil.i("test", "解析json失败:" + obj.toString());
					throw new GlbsServerReturnCodeFaitureError(return_code);
				}
				// 取到数据节点
				if (obj.has("data")) {
					obj = obj.getJSONObject("data");
					if (obj.has("id")) {
						detail.setid(obj.getString("id"));
						LogUtil.i("test", " id in json detail:"+detail.getid());
					}
					// 判断商品图片是一个还是多个
					if (obj.has("c_pic")) {
						// getString on an array value returns its JSON text, so the '[' test tells
						// the two shapes apart; for ["a","b"] the setter is called with "a" and
						// then "b".
						if (!obj.getString("c_pic").toString().contains("[")) {
							detail.setc_pic(obj.getString("c_pic"));
						} else {
							JSONArray array = obj.getJSONArray("c_pic");
							for (int i = 0; i < array.length(); i++) {
								detail.setc_pic(array.getString(i));
							}
						}
					}
					if (obj.has("name")) {
						detail.setname(obj.getString("name"));
					}
					if (obj.has("price")) {
						detail.setprice(obj.getString("price"));
					}
					if (obj.has("original_price")) {
						detail.setoriginal_price(obj
								.getString("original_price"));
					}
					if (obj.has("description")) {
						detail.setdescription(obj.getString("description"));
					}
					if (obj.has("sold")) {
						detail.setsold(obj.getString("sold"));
					}
					if (obj.has("code")) {
						detail.setcode(obj.getString("code"));
					}
					if (obj.has("s_pic")) {
						if (!obj.getString("s_pic").toString().contains("[")) {
							detail.sets_pic(obj.getString("s_pic"));
						} else {
							JSONArray array = obj.getJSONArray("s_pic");
							for (int i = 0; i < array.length(); i++) {
								detail.sets_pic(array.getString(i));
							}
						}
					}
					if (obj.has("m_pic")) {
						if (!obj.getString("m_pic").toString().contains("[")) {
							detail.setm_pic(obj.getString("m_pic"));
						} else {
							JSONArray array = obj.getJSONArray("m_pic");
							for (int i = 0; i < array.length(); i++) {
								detail.setm_pic(array.getString(i));
							}
						}
					}
					if (obj.has("l_pic")) {
						if (!obj.getString("l_pic").toString().contains("[")) {
							detail.setl_pic(obj.getString("l_pic"));
						} else {
							JSONArray array = obj.getJSONArray("l_pic");
							for (int i = 0; i < array.length(); i++) {
								detail.setl_pic(array.getString(i));
							}
						}
					}
					// merchant is optional here, unlike in getDeliveryInfoPackageJson, so a
					// product without it still parses.
					if (obj.has("merchant")) {
						JSONObject obj2 = obj.getJSONObject("merchant");
						LogUtil.i("test",obj2.toString());
						if (obj2.has("address")) {
							detail.setaddress(obj2.getString("address"));
						}
						if (obj2.has("phone")) {
							detail.setphone(obj2.getString("phone"));
						}
						if (obj2.has("pid")) {
							detail.setpid(obj2.getString("pid"));
						}
					}
					LogUtil.i("test", obj.toString());
					return detail;
				}
			}
		} catch (JSONException e) {
			LogUtil.e("JLBANK_S2.json", "解析json失败", e);
		}
		throw new GlbsServerReturnJsonError();
	}

    /**
     * Lists orders with id, creation time, order code, payment time, total and status, in data
     * array order. The list is created before the checks but returned only when data exists.
     */
    public static ArrayList<Order> getOrdersPackageJson(String json) throws GlbsHttpRequestFailureException,
            GlbsServerReturnCodeFaitureError, GlbsServerReturnJsonError {
        ArrayList<Order> orders = new ArrayList<Order>();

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
                } else {
                    if (obj.has("data")) {
                        JSONArray array = obj.getJSONArray("data");
                        for (int i = 0; i < array.length(); i++) {
                            Order order = new Order();
                            // Elements are fetched with opt() and cast, so each must be an object;
                            // has() checks let JSON null values through.
                            JSONObject objsub = (JSONObject) array.opt(i);
                            if (objsub.has("id"))
                                order.setid(objsub.getString("id"));
                            if (objsub.has("create_time"))
                                order.setcreate_time(objsub.getString("create_time"));
                            if (objsub.has("order_code"))
                                order.setorder_code(objsub
                                        .getString("order_code"));
                            if (objsub.has("pay_time"))
                                order.setpay_time(objsub.getString("pay_time"));
                            if (objsub.has("total"))
                                order.settotal(objsub.getString("total"));
                            if (objsub.has("status"))
                                order.setstatus(objsub.getString("status"));
                            LogUtil.i("test", "one order:" + order.toString());
                            orders.add(order);
                        }
                        return orders;
                    }
                }
            }

        } catch (JSONException e) {
            LogUtil.e("JLBANK_S2.json", "解析json失败", e);
        }
        throw new GlbsServerReturnJsonError();
    }

    /**
     * Lists scanned items with id, small picture, name, price and sold count; each element becomes
     * one ScanlistItem in array order.
     */
    public static ArrayList<ScanlistItem> getScanedPackageJson(String json)
            throws GlbsHttpRequestFailureException,
            GlbsServerReturnCodeFaitureError, GlbsServerReturnJsonError {
        ArrayList<ScanlistItem> scanlist = new ArrayList<ScanlistItem>();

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
                } else {
                    if (obj.has("data")) {
                        JSONArray array = obj.getJSONArray("data");
                        for (int i = 0; i < array.length(); i++) {
                            ScanlistItem item = new ScanlistItem();
                            JSONObject objsub = (JSONObject) array.opt(i);
                            if (objsub.has("id"))
                                item.setid(objsub.getString("id"));
                            if (objsub.has("s_pic"))
                                item.sets_pic(objsub.getString("s_pic"));
                            if (objsub.has("name"))
                                item.setname(objsub.getString("name"));
                            if (objsub.has("price"))
                                item.setprice(objsub.getString("price"));
                            if (objsub.has("sold"))
                                item.setsold(objsub.getString("sold"));
                            scanlist.add(item);
                        }
                        return scanlist;
                    }
                }
            }

        } catch (JSONException e) {
            LogUtil.e("JLBANK_S2.json", "解析json失败", e);
        }
        throw new GlbsServerReturnJsonError();
    }

    /**
     * Reads the id, order_code and total of an order result. The bean exists from the start but is
     * returned only after data has been read.
     */
    public static OrderResult getOrderResultPackageJson(String json)
            throws GlbsHttpRequestFailureException,
            GlbsServerReturnCodeFaitureError, GlbsServerReturnJsonError {
        OrderResult result = new OrderResult();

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
                } else {
                    if (obj.has("data")) {
                        obj = obj.getJSONObject("data");
                        if (obj.has("id"))
                            result.setid(obj.getString("id"));
                        if (obj.has("order_code"))
                            result.setorder_code(obj.getString("order_code"));
                        if (obj.has("total"))
                            result.settotal(obj.getString("total"));
                        LogUtil.i("test", obj.toString());
                        return result;
                    }
                }
            }
        } catch (JSONException e) {
            LogUtil.e("JLBANK_S2.json", "解析json失败", e);
        }
        throw new GlbsServerReturnJsonError();
    }

    /**
     * Reads one order plus its goods, each element of the goods array becoming a PayGood passed to
     * setgoods in array order. A success response without data ends in the JSON error.
     */
    public static Order getOrderDetailPackageJson(String json)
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
                } else {
                    // Created only in the success branch, so no Order exists when the code check
                    // fails.
                    Order order = new Order();
                    if (obj.has("data")) {
                        obj = obj.getJSONObject("data");
                        if (obj.has("id"))
                            order.setid(obj.getString("id"));
                        if (obj.has("create_time"))
                            order.setcreate_time(obj.getString("create_time"));
                        if (obj.has("order_code"))
                            order.setorder_code(obj.getString("order_code"));
                        if (obj.has("pay_time"))
                            order.setpay_time(obj.getString("pay_time"));
                        if (obj.has("total"))
                            order.settotal(obj.getString("total"));
                        if (obj.has("status"))
                            order.setstatus(obj.getString("status"));
                        // goods is optional; an order without it still returns, with no goods
                        // passed to the bean.
                        if (obj.has("goods")) {
                            // 包含多个商品
                            JSONArray array = obj.getJSONArray("goods");
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject objsub = (JSONObject) array.opt(i);
                                PayGood item = new PayGood();
                                if (objsub.has("id"))
                                    item.setid(objsub.getString("id"));
                                if (objsub.has("s_pic"))
                                    item.sets_pic(objsub.getString("s_pic"));
                                if (objsub.has("name"))
                                    item.setname(objsub.getString("name"));
                                if (objsub.has("price"))
                                    item.setprice(objsub.getString("price"));
                                if (objsub.has("status"))
                                    item.setstatus(objsub.getString("status"));
                                if (objsub.has("count"))
                                    item.setcount(objsub.getString("count"));
                                order.setgoods(item);
                            }
                        }
                        return order;
                    }
                }
            }

        } catch (JSONException e) {
            LogUtil.e("JLBANK_S2.json", "解析json失败", e);
        }
        throw new GlbsServerReturnJsonError();
    }

    /**
     * Reads delivery data: name, delivery_code and qr_pic from data, then address, phone and pid
     * from data.merchant. merchant is fetched without a presence test, so a response lacking it
     * throws JSONException and is reported as GlbsServerReturnJsonError even though the other
     * fields were already read.
     */
    public static DeliveryInfo getDeliveryInfoPackageJson(String json)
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
                } else {
                    DeliveryInfo info = new DeliveryInfo();
                    if (obj.has("data")) {
                        obj = obj.getJSONObject("data");
                        if (obj.has("name"))
                            info.setname(obj.getString("name"));
                        // delivery_code is the one key here guarded by both has() and isNull(), so
                        // a JSON null delivery code is skipped rather than passed to the setter.
                        if (obj.has("delivery_code")
                                && !obj.isNull("delivery_code"))
                            info.setdelivery_code(obj
                                    .getString("delivery_code"));
                        if (obj.has("qr_pic"))
                            info.setqr_pic(obj.getString("qr_pic"));

                        // obj is replaced by the merchant object, so the keys below are looked up
                        // there and not in data.
                        obj = obj.getJSONObject("merchant");
                        if (obj.has("address"))
                            info.setaddress(obj.getString("address"));
                        if (obj.has("phone"))
                            info.setphone(obj.getString("phone"));
                        if (obj.has("pid"))
                            info.setpid(obj.getString("pid"));
                        return info;
                    }
                }
            }

        } catch (JSONException e) {
            LogUtil.e("JLBANK_S2.json", "解析json失败", e);
        }
        throw new GlbsServerReturnJsonError();
    }

    /**
     * Lists banks for the quick-transfer flow with the same id and name mapping as
     * parseGetBankList; only the variable names differ.
     */
    public static ArrayList<Bank> parseGetRapidBankList(String json)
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
                } else {
                    if (obj.has("data")) {
                        JSONArray arr = obj.getJSONArray("data");
                        ArrayList<Bank> bankLists = new ArrayList<Bank>();
                        for (int i = 0; i < arr.length(); i++) {
                            JSONObject obj1 = arr.getJSONObject(i);
                            Bank bankList = new Bank();
                            if (!obj1.isNull("bank_id")) {
                                bankList.setBank_id(obj1.getString("bank_id"));
                            }
                            if (!obj1.isNull("bank_name")) {
                                bankList.setBank_name(obj1
                                        .getString("bank_name"));
                            }
                            bankLists.add(bankList);
                        }
                        return bankLists;
                    }
                }
            }

        } catch (JSONException e) {
            LogUtil.e("JLBANK_S2.json", "解析json失败", e);
        }

        throw new GlbsServerReturnJsonError();

    }

    /**
     * Lists branches for the quick-transfer flow; the only difference from parseBranch is where
     * the id comes from.
     */
    public static ArrayList<Branch> parseRapidBranch(String json)
            throws GlbsServerReturnCodeFaitureError,
            GlbsHttpRequestFailureException, GlbsServerReturnJsonError {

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
                } else {
                    if (obj.has("data")) {
                        JSONArray arr = obj.getJSONArray("data");
                        ArrayList<Branch> branchs = new ArrayList<Branch>();
                        for (int i = 0; i < arr.length(); i++) {
                            JSONObject obj1 = arr.getJSONObject(i);
                            Branch branch = new Branch();
                            // The branch id is taken from paysno_id here, while parseBranch reads
                            // branch_id; both end up in setBranch_id.
                            if (!obj1.isNull("paysno_id")) {
                                branch.setBranch_id(obj1.getString("paysno_id"));
                            }
                            if (!obj1.isNull("branch_name")) {
                                branch.setBranch_name(obj1
                                        .getString("branch_name"));
                            }
                            if (!obj1.isNull("paysno")) {
                                branch.setPaysno(obj1.getString("paysno"));
                            }
                            branchs.add(branch);

                        }
                        return branchs;
                    }
                }
            }

        } catch (JSONException e) {
            LogUtil.e("JLBANK_S2.json", "解析json失败", e);
        }
        throw new GlbsServerReturnJsonError();
    }

    /**
     * Reads the quick-transfer fee: only poundage is copied into CBTransferfee, so the bean's
     * other fields stay at their defaults.
     */
    public static CBTransferfee parseRapidTransferFee(String json)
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
                } else {
                    if (obj.has("data")) {
                        JSONObject obj1 = obj.getJSONObject("data");
                        CBTransferfee transferfee = new CBTransferfee();
                        if (!obj1.isNull("poundage")) {
                            transferfee.setPoundage(obj1.getString("poundage"));
                        }
                        return transferfee;
                    }
                }
            }

        } catch (JSONException e) {
            LogUtil.e("JLBANK_S2.json", "解析json失败", e);
        }
        throw new GlbsServerReturnJsonError();

    }

    /**
     * Returns the text of keyStr from a JSON object string, or "" when the key is missing, JSON
     * null, or the string is not an object. parseGetRequiredJson and JsonStrToPay_OrderCreateBean
     * rely on it to read fields without exception handling; for {"count":"3"} and key count it
     * returns "3".
     */
    public static String getString(String jsonStr, String keyStr) {
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            // isNull covers both the absent key and a JSON null value, so both give the empty
            // string below.
            if(!jsonObject.isNull(keyStr)){
            	return jsonObject.getString(keyStr);
            }
        } catch (JSONException e) {
        }
        
        return "";
    }

    /**
     * Returns return_code as text, or "" when it is absent or the input is not JSON. Unlike
     * getString it tests with has(), so a JSON null code is not filtered out here.
     */
    public static String getJSONCode(String jsonStr){
    	String return_code_key = "return_code";
    	
    	try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            if(jsonObject.has(return_code_key)){
            	return jsonObject.getString(return_code_key);
            }
        } catch (JSONException e) {
        }
        
        return "";
    }
    
    /**
     * Returns return_message as text, or "" when it is absent or the input is not JSON; no code
     * check is made, so a success message is returned the same way as a failure message.
     */
    public static String getJSONMessage(String jsonStr){
    	String return_message_key = "return_message";
    	
    	try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            if(jsonObject.has(return_message_key)){
            	return jsonObject.getString(return_message_key);
            }
        } catch (JSONException e) {
        }
        
        return "";
    }
    
    /**
     * Returns the data node as text, serialising an object or array back to JSON so it can be
     * handed to getString. For {"data":{"balance":"12.5"}} it returns the text {"balance":"12.5"};
     * on any failure it returns "".
     */
    public static String getJSONData(String jsonStr){
    	String data_key = "data";
    	
    	try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            if(jsonObject.has(data_key)){
            	return jsonObject.getString(data_key);
            }
        } catch (JSONException e) {
        }
        
        return "";
    }
    
    /**
     * Parses the startup configuration. It does not check return_code and returns a bean even when
     * data is absent or null, leaving every field at its default; only a body org.json cannot
     * parse reaches the JSON error. The config keys, the city fee list, user_status and the
     * update_info block are read independently, so any subset may be present.
     */
    public static P_InitBean getInitBean(String json)
            throws GlbsHttpRequestFailureException,
            GlbsServerReturnCodeFaitureError, GlbsServerReturnJsonError {

        logJson(json);
        if ("网络超时,数据请求失败".equals(json)) {
            throw new GlbsHttpRequestFailureException();
        }

        try {
            JSONObject obj = new JSONObject(json);
            P_InitBean bean = new P_InitBean();
            // isNull rather than has, so a JSON null data is treated like a missing one and yields
            // an empty bean.
            if (!obj.isNull("data")) {
                JSONObject dataObj = obj.getJSONObject("data");
                if (!dataObj.isNull("config")) {
                    JSONObject config = dataObj.getJSONObject("config");
                    if (!config.isNull("DEBIT_CARD_PIC_PATH")) {
                        bean.setDEBIT_CARD_PIC_PATH(config
                                .getString("DEBIT_CARD_PIC_PATH"));
                    }
                    if (!config.isNull("PUBLIC_KEY")) {
                        bean.setPUBLIC_KEY(config.getString("PUBLIC_KEY"));
                    }
                    if (!config.isNull("PWD_ERROR_WAITING")) {
                        bean.setPWD_ERROR_WAITING(config
                                .getString("PWD_ERROR_WAITING"));
                    }
                }

                // Here city_fee_list sits directly under data; getPayCityList reads it from
                // data.config instead.
                if (!dataObj.isNull("city_fee_list")) {
                    JSONArray cityLists = dataObj.getJSONArray("city_fee_list");
                    ArrayList<P_CityList> lists = new ArrayList<P_CityList>();
                    int len = cityLists.length();
                    for (int i = 0; i < len; i++) {
                        P_CityList cityList = new P_CityList();
                        JSONObject objList = cityLists.getJSONObject(i);
                        if (!objList.isNull("city_name")) {
                            cityList.setCity_name(objList
                                    .getString("city_name"));
                        }
                        if (!objList.isNull("city_code")) {
                            cityList.setCity_code(objList
                                    .getString("city_code"));
                        }

                        if (!objList.isNull("fee_types")) {
                            JSONArray array = objList.getJSONArray("fee_types");
                            // fee_types is copied element by element into a String[] of the same
                            // length, keeping server order; a list of three types gives an array
                            // of three.
                            String[] result = new String[array.length()];
                            for (int z = 0; z < array.length(); z++) {
                                String word = array.getString(z);
                                LogUtil.i("test", "word: " + word);
                                result[z] = word;
                            }
                            cityList.setFeeTypes(result);
                        }
                        lists.add(cityList);
                    }
                    bean.setCityList(lists);
                }

                // user_status is read from data itself, not from config.
                if (!dataObj.isNull("user_status")) {
                    bean.setUser_status(dataObj.getString("user_status"));
                }

                // The update fields go straight onto P_InitBean, so callers read the version data
                // from the same bean as the configuration.
                if (!dataObj.isNull("update_info")) {
                    JSONObject update_info = dataObj
                            .getJSONObject("update_info");
                    if (!update_info.isNull("version_code")) {
                        bean.setVersion_code(update_info
                                .getString("version_code"));
                    }
                    if (!update_info.isNull("version")) {
                        bean.setVersion(update_info.getString("version"));
                    }
                    if (!update_info.isNull("version_desc")) {
                        bean.setVersion_desc(update_info
                                .getString("version_desc"));
                    }
                    if (!update_info.isNull("update_type")) {
                        bean.setUpdate_type(update_info
                                .getString("update_type"));
                    }
                    if (!update_info.isNull("url")) {
                        bean.setUrl(update_info.getString("url"));
                    }
                }
            }
            // Returned inside the try, so any JSONException above skips this and ends in the JSON
            // error.
            return bean;
        } catch (JSONException e) {
            LogUtil.e("JLBANK_S2.json", "解析json失败", e);
        }

        throw new GlbsServerReturnJsonError();

    }

    /**
     * Reads the city fee list from data.config.city_fee_list, one level deeper than getInitBean's
     * data.city_fee_list, without checking return_code. Each city keeps its name, code and
     * fee_types array.
     */
    public static ArrayList<P_CityList> getPayCityList(String json)
            throws GlbsHttpRequestFailureException,
            GlbsServerReturnCodeFaitureError, GlbsServerReturnJsonError {

        logJson(json);
        if ("网络超时,数据请求失败".equals(json)) {
            throw new GlbsHttpRequestFailureException();
        }

        try {
            JSONObject obj = new JSONObject(json);

            // data is required here: a missing data throws JSONException, while a missing config
            // or list falls through to GlbsServerReturnJsonError.
            JSONObject dataObj = obj.getJSONObject("data");
            if (!dataObj.isNull("config")) {
                JSONObject config = dataObj.getJSONObject("config");

                // Only the list is returned; other config keys present alongside it are ignored by
                // this parser.
                if (!config.isNull("city_fee_list")) {
                    JSONArray cityLists = config.getJSONArray("city_fee_list");
                    ArrayList<P_CityList> lists = new ArrayList<P_CityList>();
                    int len = cityLists.length();
                    for (int i = 0; i < len; i++) {
                        P_CityList cityList = new P_CityList();
                        JSONObject objList = cityLists.getJSONObject(i);
                        if (!objList.isNull("city_name")) {
                            cityList.setCity_name(objList
                                    .getString("city_name"));
                        }
                        if (!objList.isNull("city_code")) {
                            cityList.setCity_code(objList
                                    .getString("city_code"));
                        }

                        if (!objList.isNull("fee_types")) {
                            JSONArray array = objList.getJSONArray("fee_types");
                            String[] result = new String[array.length()];
                            for (int z = 0; z < array.length(); z++) {
                                String word = array.getString(z);
                                LogUtil.i("test", "word: " + word);
                                result[z] = word;
                            }
                            cityList.setFeeTypes(result);
                        }
                        lists.add(cityList);
                    }
                    return lists;
                }
            }
        } catch (JSONException e) {
            LogUtil.e("JLBANK_S2.json", "解析json失败", e);
        }
        throw new GlbsServerReturnJsonError();

    }
    /**
     * Reads a heating bill without checking return_code: card number, name, contents, bill number,
     * area, quantity, price and the amount fields. All amounts stay as text.
     */
    public static P_GetHeatingFeeBean getHeatingFee(String json)
            throws GlbsHttpRequestFailureException, GlbsServerReturnCodeFaitureError,
            GlbsServerReturnJsonError {
        logJson(json);
        if ("网络超时,数据请求失败".equals(json)) {
            throw new GlbsHttpRequestFailureException();
        }
        try {
            JSONObject obj = new JSONObject(json);
            P_GetHeatingFeeBean bean = new P_GetHeatingFeeBean();
            // The bean is returned whenever data is present and not JSON null; a response without
            // data is a JSON error.
            if (!obj.isNull("data")){
                JSONObject dataObj =obj.getJSONObject("data");
                if (!dataObj.isNull("card_no")){
                    bean.setCard_no(dataObj.getString("card_no"));
                }
                if (!dataObj.isNull("name")){
                    bean.setName(dataObj.getString("name"));
                }
                if (!dataObj.isNull("contents")){
                    bean.setContents(dataObj.getString("contents"));
                }
                if (!dataObj.isNull("bill_no")){
                    bean.setBill_no(dataObj.getString("bill_no"));
                }
                if (!dataObj.isNull("area")){  bean.setArea(dataObj.getString("area"));
                }
                if (!dataObj.isNull("quantity")){
                    bean.setQuantity(dataObj.getString("quantity"));
                }
                if (!dataObj.isNull("price")){
                    bean.setPrice(dataObj.getString("price"));
                }
                if (!dataObj.isNull("tran_amt")){
                    bean.setTran_amt(dataObj.getString("tran_amt"));
                }
                if (!dataObj.isNull("other_amt")){
                    bean.setOther_amt(dataObj.getString("other_amt"));
                }
                if (!dataObj.isNull("overdue_amt")){
                    bean.setOverdue_amt(dataObj.getString("overdue_amt"));
                }
                if (!dataObj.isNull("total_amt")){
                    bean.setTotal_amt(dataObj.getString("total_amt"));
                }
                if (!dataObj.isNull("auth_unit")){
                    bean.setAuth_unit(dataObj.getString("auth_unit"));
                }
                if (!dataObj.isNull("fee_unit")){
                    bean.setFee_unit(dataObj.getString("fee_unit"));
                }
                if (!dataObj.isNull("address")){
                    bean.setAddress(dataObj.getString("address"));
                }
                return bean;
            }
        } catch (JSONException e) {
            LogUtil.e("JLBANK_S2.json", "解析json失败", e);
        }
        throw new GlbsServerReturnJsonError();
    }

    /**
     * Never throws: it extracts data as text with getJSONData and reads four fields from it with
     * getString, so each missing field, a missing data node or a non-JSON body gives empty
     * strings. A timeout sentinel therefore produces a bean with four empty strings rather than an
     * exception.
     */
    public static P_GetRequiredFeeBean parseGetRequiredJson(String json) {
        logJson(json);
        // Passing through text lets getString absorb every parse failure; a body without data
        // gives "" here, which getString then treats as unparsable.
        String return_data = getJSONData(json);
        P_GetRequiredFeeBean getRequired = new P_GetRequiredFeeBean();
        getRequired.setFee_type(getString(return_data, "fee_type"));
        getRequired.setBalance(getString(return_data, "balance"));
        getRequired.setCustomer_name(getString(return_data, "customer_name"));
        getRequired.setUser_no(getString(return_data, "user_no"));
        return getRequired;
    }

    /**
     * Throwing counterpart of parseGetRequiredJson for the same four keys; return_code is not
     * checked, and only a missing data node or an unparsable body reaches the JSON error.
     */
    public static P_RequiredFeeBean getRequiredFee(String json)
            throws GlbsHttpRequestFailureException, GlbsServerReturnCodeFaitureError,
            GlbsServerReturnJsonError {
        logJson(json);
        if ("网络超时,数据请求失败".equals(json)) {
            throw new GlbsHttpRequestFailureException();
        }
        try {
            JSONObject obj = new JSONObject(json);
            P_RequiredFeeBean bean = new P_RequiredFeeBean();
            if (!obj.isNull("data")) {
                JSONObject dataObj = obj.getJSONObject("data");
                if (!dataObj.isNull("fee_type")) {
                    bean.setFee_type(dataObj.getString("fee_type"));
                }
                if (!dataObj.isNull("customer_name")) {
                    bean.setCustomer_name(dataObj.getString("customer_name"));
                }
                if (!dataObj.isNull("user_no")) {
                    bean.setUser_no(dataObj.getString("user_no"));
                }
                if (!dataObj.isNull("balance")) {
                    bean.setBalance(dataObj.getString("balance"));
                }
                return bean;
            }
        } catch (JSONException e) {
            LogUtil.e("JLBANK_S2.json", "解析json失败", e);
        }
        throw new GlbsServerReturnJsonError();
    }

    /**
     * 供热单位
     *
     * @param json response
     * @return ArrayList<P_HeatingCompany>
     * @throws GlbsHttpRequestFailureException
     * @throws GlbsServerReturnCodeFaitureError
     * @throws GlbsServerReturnJsonError
     */
    public static ArrayList<P_HeatingCompany> getP_HeatingCompanyJson(String json)
            throws GlbsHttpRequestFailureException, GlbsServerReturnCodeFaitureError,
            GlbsServerReturnJsonError {
        // Lists heating companies with brc_no, brc_name and is_year, in data array order. The list
        // is created before the checks but returned only when data exists; elements are read with
        // opt() and a cast.
        ArrayList<P_HeatingCompany> companies = new ArrayList<>();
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
                    JSONArray array = obj.getJSONArray("data");
                    for (int i = 0; i < array.length(); i++) {
                        P_HeatingCompany company = new P_HeatingCompany();
                        JSONObject objsub = (JSONObject) array.opt(i);
                        if (objsub.has("brc_no")) {
                            company.setBrc_no(objsub.getString("brc_no"));

                        }
                        if (objsub.has("brc_name")) {
                            company.setBrc_name(objsub.getString("brc_name"));
                        }
                        if (objsub.has("is_year")) {
                            company.setIs_year(objsub.getString("is_year"));
                        }
                        companies.add(company);
                    }
                    return companies;
                }
            }
        } catch (JSONException e) {
            LogUtil.e("JLBANK_S2.json", "解析json失败", e);
        }
        throw new GlbsServerReturnJsonError();
    }

    /**
     * Reads a heating fee account only when data.brc_no is present and not JSON null; the
     * remaining fields are read inside that branch, so a response without brc_no is treated as
     * malformed even if the other fields exist. return_code is not checked.
     */
    public static Fee_HeatingFee getFee_HeatingFee(String json)
            throws GlbsHttpRequestFailureException, GlbsServerReturnCodeFaitureError,
            GlbsServerReturnJsonError {
        logJson(json);
        if ("网络超时,数据请求失败".equals(json)) {
            throw new GlbsHttpRequestFailureException();
        }
        try {
            JSONObject obj = new JSONObject(json);
            Fee_HeatingFee bean = new Fee_HeatingFee();
            if (!obj.isNull("data")) {
                JSONObject dataObj = obj.getJSONObject("data");
                // brc_no acts as the marker of a usable record here; the nested checks below run
                // only after it has been set.
                if (!dataObj.isNull("brc_no")){
                    bean.setBrc_no(dataObj.getString("brc_no"));
                    if (!dataObj.isNull("brc_name")) {
                        bean.setBrc_name(dataObj.getString("brc_name"));
                    }
                    if (!dataObj.isNull("user_no")){
                        bean.setUser_no(dataObj.getString("user_no"));
                    }
                    if (!dataObj.isNull("user_name")){
                        bean.setUser_name(dataObj.getString("user_name"));
                    }
                    if (!dataObj.isNull("address")){
                        bean.setAddress(dataObj.getString("address"));
                    }
                    if (!dataObj.isNull("contents")){
                        bean.setContents(dataObj.getString("contents"));
                    }
                    if (!dataObj.isNull("required_fee")){
                        bean.setRequired_fee(dataObj.getString("required_fee"));
                    }
                    if (!dataObj.isNull("bill_no")){
                        bean.setBill_no(dataObj.getString("bill_no"));
                    }
                    return bean;
                }
            }
        } catch (JSONException e) {
            LogUtil.e("JLBANK_S2.json", "解析json失败", e);
        }
        throw new GlbsServerReturnJsonError();
    }
    /**
     * Reads an intermediary fee account with branch, user number, customer name, address,
     * contents, balance and bill number; a non-zero return_code throws as usual.
     */
    public static Fee_Intermediary queryIntermediaryFee(String json)
            throws GlbsHttpRequestFailureException, GlbsServerReturnCodeFaitureError, GlbsServerReturnJsonError {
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
                    JSONObject object = obj.getJSONObject("data");
                    Fee_Intermediary intermediary = new Fee_Intermediary();
                    if (!object.isNull("brc_no")) {
                        intermediary.setBrc_no(object.getString("brc_no"));
                    }
                    if (!object.isNull("user_no")) {
                        intermediary.setUser_no(object.getString("user_no"));
                    }
                    if (!object.isNull("customer_name")) {
                        intermediary.setCustomer_name(object.getString("customer_name"));
                    }
                    if (!object.isNull("address")) {
                        intermediary.setAddress(object.getString("address"));
                    }
                    if (!object.isNull("contents")) {
                        intermediary.setContents(object.getString("contents"));
                    }
                    if (!object.isNull("balance")) {
                        intermediary.setBalance(object.getString("balance"));
                    }
                    if (!object.isNull("bill_no")){
                        // bill_no is stored through setBil_no; the bean's setter name has a single
                        // l.
                        intermediary.setBil_no(object.getString("bill_no"));
                    }
                    return intermediary;
                }
            }
        } catch (JSONException e) {
            LogUtil.e("JLBANK_S2.json", "解析json失败", e);
        }
        throw new GlbsServerReturnJsonError();
    }

    /**
     * 查询记录，按日分组
     *
     * @param json response
     * @return HashMap<String, ArrayList<P_QueryBean>>
     * @throws GlbsHttpRequestFailureException
     * @throws GlbsServerReturnCodeFaitureError
     * @throws GlbsServerReturnJsonError
     */
    public static HashMap<String, ArrayList<P_QueryBean>> queryJson(String json)
            throws GlbsHttpRequestFailureException, GlbsServerReturnCodeFaitureError,
            GlbsServerReturnJsonError {
        // Groups payment records by the keys of the data object, each key mapping to an array of
        // records; every P_QueryBean also receives its key through setToDay. For data
        // {"K":[r1,r2]} the map holds K mapped to two beans, each with toDay K. The result is a
        // HashMap, so key iteration order is not the server's order and callers needing sorted
        // days must sort the keys themselves.
        HashMap<String, ArrayList<P_QueryBean>> map = new HashMap<>();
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
                    JSONObject dataobject = obj.getJSONObject("data");
                    // keys() walks data's own keys; return_code and other envelope keys are not
                    // included because iteration starts at data.
                    Iterator<String> names = dataobject.keys();
                    while (names.hasNext()) {
                        String key = names.next();
                        ArrayList<P_QueryBean> query = new ArrayList<>();
                        // Each value under data must be an array; a non-array value throws and
                        // fails the whole result, not just that day.
                        JSONArray array = dataobject.getJSONArray(key);
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject objsub = (JSONObject) array.get(i);
                            P_QueryBean bean = new P_QueryBean();
                            if (!objsub.isNull("fee_type")) {
                                bean.setFee_type(objsub.getString("fee_type"));
                            }
                            // running_num and transaction_id both go to setTransaction_id;
                            // transaction_id is read second and wins when both are present, so
                            // running_num only fills the field when it appears alone.
                            if (!objsub.isNull("running_num")) {
                                bean.setTransaction_id(objsub.getString("running_num"));
                            }
                            if (!objsub.isNull("transaction_id")) {
                                bean.setTransaction_id(objsub.getString("transaction_id"));
                            }
                            if (!objsub.isNull("fee_time")) {
                                bean.setFee_time(objsub.getString("fee_time"));
                            }
                            if (!objsub.isNull("amount")) {
                                bean.setAmount(objsub.getString("amount"));
                            }
                            if (!objsub.isNull("fee_no")) {
                                bean.setFee_no(objsub.getString("fee_no"));
                            }
                            if (!objsub.isNull("username")) {
                                bean.setUsername(objsub.getString("username"));
                            }
                            if (!objsub.isNull("bill_no")) {
                                bean.setBill_no(objsub.getString("bill_no"));
                            }
                            if (!objsub.isNull("invoice_status")) {
                                bean.setInvoice_status(objsub.getString("invoice_status"));
                            }
                            if (!objsub.isNull("fee_name")) {
                                bean.setFee_name(objsub.getString("fee_name"));
                            }
                            // The day key is copied into each bean so a record can be shown
                            // without its map entry.
                            bean.setToDay(key);
                            query.add(bean);
                        }
                        // An empty array for a key still produces a map entry with an empty list.
                        map.put(key, query);
                    }
                    return map;
                }
            }
        } catch (JSONException e) {
            LogUtil.e("JLBANK_S2.json", "解析json失败", e);
        }
        throw new GlbsServerReturnJsonError();
    }

    /**
     * Writes uuid and captcha into the caller's bean and returns that same object, so the caller's
     * reference is updated as well as returned. return_code is not checked; a missing data node
     * ends in the JSON error with the bean unchanged.
     */
    public static P_ResRegisterBean getSmsAuthCode(String json,
                                           P_ResRegisterBean resRegisterBean) throws GlbsHttpRequestFailureException, GlbsServerReturnCodeFaitureError, GlbsServerReturnJsonError {
        logJson(json);
        if ("网络超时,数据请求失败".equals(json)) {
            throw new GlbsHttpRequestFailureException();
        }
        try {
            JSONObject obj = new JSONObject(json);
            if (!obj.isNull("data")){
                JSONObject dataObj = obj.getJSONObject("data");
                if (!dataObj.isNull("uuid")){
                    resRegisterBean.setUuid(dataObj.getString("uuid"));
                }
                if (!dataObj.isNull("captcha")){
                    resRegisterBean.setCaptcha(dataObj.getString("captcha"));
                }
                return resRegisterBean;
            }
        } catch (JSONException e) {
            LogUtil.e("JLBANK_S2.json", "解析json失败", e);
        }
        throw new GlbsServerReturnJsonError();
    }

    /**
     * Returns one key from the data object, or "" when that key is missing or JSON null. A
     * non-zero return_code still throws, and data must be an object, since getJSONObject fails on
     * an array.
     */
    public static String parseString(String json,String key)
            throws GlbsHttpRequestFailureException, GlbsServerReturnCodeFaitureError, GlbsServerReturnJsonError {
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
                    JSONObject obj1 = obj.getJSONObject("data");
                        // The empty string covers only the missing key; a missing data node ends
                        // in the JSON error instead.
                        return !obj1.isNull(key) ? obj1.getString(key)
                                : "";
                }
            }
        } catch (JSONException e) {
            LogUtil.e("JLBANK_S2.json", "解析json失败", e);
        }
        throw new GlbsServerReturnJsonError();
    }

    /**
     * Lists accounts as P_BankStyle beans with account, card picture and is_default as text;
     * unlike parseCardListJson it keeps the server order and does not move defaults to the front.
     */
    public static ArrayList<P_BankStyle> getCardsPackageJson(String json)
            throws GlbsHttpRequestFailureException, GlbsServerReturnCodeFaitureError,
            GlbsServerReturnJsonError {
        ArrayList<P_BankStyle> banklist = new ArrayList<>();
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
                    JSONArray array = obj.getJSONArray("data");
                    for (int i = 0; i < array.length(); i++) {
                        P_BankStyle card = new P_BankStyle();
                        JSONObject objsub = (JSONObject) array.opt(i);
                        if (objsub.has("account")) {
                            card.setaccount(objsub.getString("account"));
                        }
                        if (objsub.has("card_pic")) {
                            card.setcard_pic(objsub.getString("card_pic"));
                        }
                        if (objsub.has("is_default")) {
                            card.setis_default(objsub.getString("is_default"));
                        }
                        banklist.add(card);
                    }
                    return banklist;
                }
            }
        } catch (JSONException e) {
            LogUtil.e("JLBANK_S2.json", "解析json失败", e);
        }
        throw new GlbsServerReturnJsonError();
    }

    /**
     * Lists system notices with id, title, content and date; the variable name card is reused from
     * getCardsPackageJson but holds SysNoticeBean objects.
     */
    public static ArrayList<SysNoticeBean> sysNoticeBeanJson(String json) throws GlbsHttpRequestFailureException,
            GlbsServerReturnCodeFaitureError, GlbsServerReturnJsonError {
        ArrayList<SysNoticeBean> sysNoticelist = new ArrayList<>();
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
                    JSONArray array = obj.getJSONArray("data");
                    for (int i = 0; i < array.length(); i++) {
                        SysNoticeBean card = new SysNoticeBean();
                        JSONObject objsub = (JSONObject) array.opt(i);
                        if (objsub.has("id")) {
                            card.setId(objsub.getString("id"));
                        }
                        if (objsub.has("title")) {
                            card.setTitle(objsub.getString("title"));
                        }
                        if (objsub.has("content")) {
                            card.setContent(objsub.getString("content"));
                        }
                        if (objsub.has("date")) {
                            card.setDate(objsub.getString("date"));
                        }
                        sysNoticelist.add(card);
                    }
                    return sysNoticelist;
                }
            }
        } catch (JSONException e) {
            LogUtil.e("JLBANK_S2.json", "解析json失败", e);
        }
        throw new GlbsServerReturnJsonError();
    }

    /**
     * Lists recommended entries with id, name, large image and the pointx and pointy values, all
     * as text and each skipped when missing or JSON null.
     */
    public static ArrayList<Pay_getByRecommendBean> getByRecommendJson(String json)
            throws GlbsHttpRequestFailureException, GlbsServerReturnCodeFaitureError,
            GlbsServerReturnJsonError {
        ArrayList<Pay_getByRecommendBean> getByRecommend = new ArrayList<>();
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
                    JSONArray array = obj.getJSONArray("data");
                    for (int i = 0; i < array.length(); i++) {
                        Pay_getByRecommendBean pic = new Pay_getByRecommendBean();
                        JSONObject objsub = array.getJSONObject(i);
                        if (!objsub.isNull("id")) {
                            pic.setId(objsub.getString("id"));
                        }
                        if (!objsub.isNull("name")) {
                            pic.setName(objsub.getString("name"));
                        }
                        if (!objsub.isNull("l_img")) {
                            pic.setL_img(objsub.getString("l_img"));
                        }
                        if (!objsub.isNull("pointx")) {
                            pic.setPointx(objsub.getString("pointx"));
                        }
                        if (!objsub.isNull("pointy")) {
                            pic.setPointy(objsub.getString("pointy"));
                        }
                        getByRecommend.add(pic);
                    }
                    return getByRecommend;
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
	public static ArrayList<Pay_OrderListBean> orderListJson(String json)
			throws GlbsHttpRequestFailureException,
			GlbsServerReturnCodeFaitureError, GlbsServerReturnJsonError {
		// Lists restaurant orders with order id, price, payment status, creation time and
		// restaurant name. The return_code test puts the success branch first and throws in the
		// else, which gives the same outcomes as the other parsers: code 0 with data returns the
		// list, code 0 without data falls to the JSON error.
		ArrayList<Pay_OrderListBean> orderList = new ArrayList<Pay_OrderListBean>();
				logJson(json);
				if("网络超时,数据请求失败".equals(json)){
					throw new GlbsHttpRequestFailureException();
				}
				try {
					JSONObject obj = new JSONObject(json);
					if (obj.has("return_code")) {
						int return_code = obj.getInt("return_code");
						// The list is declared before this test, but only the success path with
						// data returns it.
						if (return_code == 0) {
							if (obj.has("data")) {
								JSONArray array = obj.getJSONArray("data");
								for(int i=0;i<array.length();i++){
									Pay_OrderListBean listBean = new Pay_OrderListBean();
									JSONObject objsub = array.getJSONObject(i);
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
				throw new GlbsServerReturnJsonError();
	}
	
	/**
	 * 把Pay_OrderCreateBean转换为json字符串
	 * @param mBean
	 * @return
	 */
	public static String pay_OrderCreateBeanToJsonStr(Pay_OrderCreateBean mBean) {
		// Serialises an order for sending. foods is the text produced by dishsToJsonStr, so the
		// dish list is embedded as a JSON string rather than a nested array, and
		// JsonStrToPay_OrderCreateBean reverses that by reading foods with getString. A
		// JSONException from put is logged and the partly filled object is still returned as text.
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
			// Placed last so the scalar fields are already in the object when the dish text is
			// built.
			mCreateJO.put("foods", dishsToJsonStr(mBean.getmDishs()));
		} catch (JSONException e) {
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
		// Rebuilds the bean field by field with getString, so a missing field becomes "" instead
		// of failing, and jsonStr is parsed again for each field.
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
		// foods arrives as the string written by pay_OrderCreateBeanToJsonStr; jsonStrToDishs
		// returns an empty list when it is "".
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
		// Encodes one dish: count, original_price and current_price come from getNum,
		// getoriginal_price and getPrice, and l_img from getb_ImgPath. jsonStrToPayTheBill_Dish
		// reads the same six keys back.
		JSONObject mDishJO = new JSONObject();
		try {
			mDishJO.put("id", mDish.getID());
			mDishJO.put("name", mDish.getName());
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
		// Reads the six keys written by payTheBill_DishToJsonStr. A missing key stops parsing at
		// that point and returns the dish with only the earlier fields set.
		PayTheBill_Dish mDish = new PayTheBill_Dish();
		try {
			JSONObject jsonObject = new JSONObject(jsonStr);
			mDish.setID(jsonObject.getString("id"));
			mDish.setName(jsonObject.getString("name"));
			// count must parse as an int and both prices as floats; a non-numeric value raises
			// NumberFormatException, which the JSONException handler below does not catch.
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

		// Decodes the text written by dishsToJsonStr into dishes, applying the same field rules as
		// jsonStrToPayTheBill_Dish. If an element fails, the dishes parsed before it are kept and
		// returned; a three-element array whose second element lacks name returns a one-element
		// list.
		ArrayList<PayTheBill_Dish> mDishs = new ArrayList<PayTheBill_Dish>();
		try {
			JSONArray jsonArray = new JSONArray(jsonStr);
			for (int i = 0; i < jsonArray.length(); i++) {
				// Each array element is itself a JSON string, as written by dishsToJsonStr, so it
				// is read with getString and parsed again.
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
		// Puts each dish as the text from payTheBill_DishToJsonStr, producing a JSON array whose
		// elements are strings holding encoded objects; an empty list gives [].
		JSONArray jsonArray = new JSONArray();
		PayTheBill_Dish mDish;
		for (int i = 0; i < mDishs.size(); i++) {
			mDish = mDishs.get(i);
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
		// Reads the weatherinfo object into Weather_Info and returns null when it is missing, JSON
		// null, or the body is not JSON. It uses no return_code envelope and logs nothing on
		// success.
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
				// The WSE key is stored through setWSD; the key and setter names differ.
				if (!dataObj.isNull("WSE")) {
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
		// null is the single failure signal here, so callers must test for it before use.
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
		// Lists invoice titles with id, content and is_default as text; code 0 without data and a
		// missing return_code both end in the JSON error.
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
		// Reads version information: update type, version code, version name, description and url.
		// These are the same keys getInitBean reads from update_info, but here they sit directly
		// in data.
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
		// Reads a quick-transfer result with transaction id, date, running number and poundage;
		// running_num again goes to setHostNumber.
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
		// Reads a personal bill summary: total_amt and brc_no from data plus a bills array whose
		// entries become P_Pay_Personal beans attached with setList. The list is created before
		// parsing and attached only on success.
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
						// bills has no presence test, so a data object without it throws and is
						// reported as GlbsServerReturnJsonError even though the totals were read.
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
						// The list is attached once after the loop, so the returned object always
						// carries every bill from the array.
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
		// Reads the SMS service state: business_status goes to setStatus, business_type to
		// setBussies, plus account and phone. A non-zero code throws in the else branch.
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
		// Returns provinces from data, or null when data is missing, JSON null, not an array, or
		// the body is not JSON; the exception is swallowed without logging. return_code is not
		// checked.
		try {
			String data_key = "data";
			JSONObject obj = new JSONObject(jsonStr);
			if (!obj.isNull(data_key)) {
				ArrayList<ProvinceListOrCityBean> list = new ArrayList<ProvinceListOrCityBean>();
				JSONArray data = obj.getJSONArray(data_key);
				for (int i = 0; i < data.length(); i++) {
					ProvinceListOrCityBean mInfoBean = new ProvinceListOrCityBean();
					// The element is fetched again for each key; all lookups read the same object.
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
		// Returns cities with city id, name and the owning province_id, so one list can be
		// filtered by province. Failure handling is the same as getProvinceListJson: null, no log.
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
		// Returns districts with id and name from data, or null on any failure; it also shares
		// ProvinceListOrCityBean, leaving the province and city fields unset.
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

	/** 最近交易 */
	public static ArrayList<PalmAccountDetail> parseLastTransationsJson2(String temp) {
		// Non-throwing variant of parseLastTransationsJson that returns null for a non-zero code,
		// missing data, missing return_code or bad JSON. Fields follow the same isNull rule as the
		// throwing version.
		logJson(temp);

		try {
			JSONObject obj = new JSONObject(temp);
			if (obj.has("return_code")) {
				int return_code = obj.getInt("return_code");
				// Both conditions are combined, so a failure code and a missing data node give the
				// same null result.
				if (return_code == 0 && obj.has("data")) {
					JSONArray arr = obj.getJSONArray("data");
					ArrayList<PalmAccountDetail> list = new ArrayList<>();
					for (int i = 0; i < arr.length(); i++) {
						JSONObject obj1 = arr.getJSONObject(i);
						PalmAccountDetail pad = new PalmAccountDetail();
						if (!obj1.isNull("create_date")) {
							// The date field joins create_date and create_time with a space, e.g.
							// D and T give "D T". create_time is read without a test, so when it
							// is missing the JSONException makes the whole call return null.
							String date = obj1.getString("create_date") + " " + obj1.getString("create_time");
							LogUtil.i("date", date);
							pad.setTransaction_date(date);
						}
						if (!obj1.isNull("money")) {
							pad.setMoney(obj1.getString("money"));
						}
						if (!obj1.isNull("balance")) {
							pad.setBalance(obj1.getString("balance"));
						}
						if (!obj1.isNull("dc_flag")) {
							pad.setDc_flag(obj1.getString("dc_flag"));
						}
						if (!obj1.isNull("resume")) {
							pad.setResume(obj1.getString("resume"));
						}

						list.add(pad);
					}
					return list;
				}
			}

		} catch (JSONException e) {
			LogUtil.e("JLBANK_S2.json", "解析json失败", e);
		}

		return null;
	}

	// ======================= 铁路 =======================================
	public static ArrayList<TrainTicketInfoBean> getNewTrainTicketJson(String jsonStr) {

		// Parses a train availability list from data.datas. Each element fills a
		// New12306QueryDataQueryLeftNewDTOBean with the per-train keys and decodes yp_info into
		// TrainSeatBean entries attached with setSeatBeans, then wraps it in a TrainTicketInfoBean
		// with buttonTextInfo, secretStr and validateMessagesShowId. Any JSONException makes the
		// method return null.
		try {
			TrainTicketInfoBean mInfoBean;
			String out_key = "data", data_key = "datas";
			JSONObject out = new JSONObject(jsonStr);
			JSONObject obj;
			New12306QueryDataQueryLeftNewDTOBean mBean;
			// Substituting an empty object when data is absent lets the datas test below fail
			// quietly, so the method returns null instead of throwing.
			if (out.has(out_key)) {
				obj = out.getJSONObject(out_key);
			} else {
				obj = new JSONObject();
			}
			if (obj.has(data_key)) {

				ArrayList<TrainTicketInfoBean> datalist = new ArrayList<TrainTicketInfoBean>();
				JSONArray data = obj.getJSONArray(data_key);
				for (int i = 0; i < data.length(); i++) {

					mInfoBean = new TrainTicketInfoBean();
					if (data.getJSONObject(i).has("buttonTextInfo")) {
						mInfoBean.setButtonTextInfo(data.getJSONObject(i).getString("buttonTextInfo"));
					}
					mBean = new New12306QueryDataQueryLeftNewDTOBean();
					JSONObject queryLeftNewDTOObj = data.getJSONObject(i);
					if (queryLeftNewDTOObj.has("arrive_time")) {
						mBean.setArrive_time(queryLeftNewDTOObj.getString("arrive_time"));
					}
					if (queryLeftNewDTOObj.has("canWebBuy")) {
						mBean.setCanWebBuy(queryLeftNewDTOObj.getString("canWebBuy"));
					}
					if (queryLeftNewDTOObj.has("control_day")) {
						mBean.setControl_day(queryLeftNewDTOObj.getString("control_day"));
					}
					if (queryLeftNewDTOObj.has("control_train_day")) {
						mBean.setControl_train_day(queryLeftNewDTOObj.getString("control_train_day"));
					}
					if (queryLeftNewDTOObj.has("day_difference")) {
						mBean.setDay_difference(queryLeftNewDTOObj.getString("day_difference"));
					}
					if (queryLeftNewDTOObj.has("end_station_name")) {
						mBean.setEnd_station_name(queryLeftNewDTOObj.getString("end_station_name"));
					}
					if (queryLeftNewDTOObj.has("end_station_telecode")) {
						mBean.setEnd_station_telecode(queryLeftNewDTOObj.getString("end_station_telecode"));
					}
					if (queryLeftNewDTOObj.has("from_station_name")) {
						mBean.setFrom_station_name(queryLeftNewDTOObj.getString("from_station_name"));
					}
					if (queryLeftNewDTOObj.has("from_station_no")) {
						mBean.setFrom_station_no(queryLeftNewDTOObj.getString("from_station_no"));
					}
					if (queryLeftNewDTOObj.has("from_station_telecode")) {
						mBean.setFrom_station_telecode(queryLeftNewDTOObj.getString("from_station_telecode"));
					}
					if (queryLeftNewDTOObj.has("gg_num")) {
						mBean.setGg_num(queryLeftNewDTOObj.getString("gg_num"));
					}
					if (queryLeftNewDTOObj.has("gr_num")) {
						mBean.setGr_num(queryLeftNewDTOObj.getString("gr_num"));
					}
					if (queryLeftNewDTOObj.has("is_support_card")) {
						mBean.setIs_support_card(queryLeftNewDTOObj.getString("is_support_card"));
					}
					if (queryLeftNewDTOObj.has("lishi")) {
						mBean.setLishi(queryLeftNewDTOObj.getString("lishi"));
					}
					if (queryLeftNewDTOObj.has("lishiValue")) {
						mBean.setLishiValue(queryLeftNewDTOObj.getString("lishiValue"));
					}
					if (queryLeftNewDTOObj.has("location_code")) {
						mBean.setLocation_code(queryLeftNewDTOObj.getString("location_code"));
					}

					if (queryLeftNewDTOObj.has("qt_num")) {
						mBean.setQt_num(queryLeftNewDTOObj.getString("qt_num"));
					}
					if (queryLeftNewDTOObj.has("rw_num")) {
						mBean.setRw_num(queryLeftNewDTOObj.getString("rw_num"));
					}
					if (queryLeftNewDTOObj.has("rz_num")) {
						mBean.setRz_num(queryLeftNewDTOObj.getString("rz_num"));
					}
					if (queryLeftNewDTOObj.has("sale_time")) {
						mBean.setSale_time(queryLeftNewDTOObj.getString("sale_time"));
					}
					if (queryLeftNewDTOObj.has("seat_feature")) {
						mBean.setSeat_feature(queryLeftNewDTOObj.getString("seat_feature"));
					}
					if (queryLeftNewDTOObj.has("seat_types")) {
						mBean.setSeat_types(queryLeftNewDTOObj.getString("seat_types"));
					}
					if (queryLeftNewDTOObj.has("start_station_name")) {
						mBean.setStart_station_name(queryLeftNewDTOObj.getString("start_station_name"));
					}
					if (queryLeftNewDTOObj.has("start_station_telecode")) {
						mBean.setStart_station_telecode(queryLeftNewDTOObj.getString("start_station_telecode"));
					}
					if (queryLeftNewDTOObj.has("start_time")) {
						mBean.setStart_time(queryLeftNewDTOObj.getString("start_time"));
					}
					if (queryLeftNewDTOObj.has("start_train_date")) {
						mBean.setStart_train_date(queryLeftNewDTOObj.getString("start_train_date"));
					}
					if (queryLeftNewDTOObj.has("station_train_code")) {
						mBean.setStation_train_code(queryLeftNewDTOObj.getString("station_train_code"));
					}
					if (queryLeftNewDTOObj.has("swz_num")) {
						mBean.setSwz_num(queryLeftNewDTOObj.getString("swz_num"));
					}
					if (queryLeftNewDTOObj.has("to_station_name")) {
						mBean.setTo_station_name(queryLeftNewDTOObj.getString("to_station_name"));
					}

					if (queryLeftNewDTOObj.has("to_station_no")) {
						mBean.setTo_station_no(queryLeftNewDTOObj.getString("to_station_no"));
					}
					if (queryLeftNewDTOObj.has("to_station_telecode")) {
						mBean.setTo_station_telecode(queryLeftNewDTOObj.getString("to_station_telecode"));
					}
					if (queryLeftNewDTOObj.has("train_class_name")) {
						mBean.setTrain_class_name(queryLeftNewDTOObj.getString("train_class_name"));
					}
					if (queryLeftNewDTOObj.has("train_no")) {
						mBean.setTrain_no(queryLeftNewDTOObj.getString("train_no"));
					}
					if (queryLeftNewDTOObj.has("train_seat_feature")) {
						mBean.setTrain_seat_feature(queryLeftNewDTOObj.getString("train_seat_feature"));
					}
					if (queryLeftNewDTOObj.has("tz_num")) {
						mBean.setTz_num(queryLeftNewDTOObj.getString("tz_num"));
					}
					if (queryLeftNewDTOObj.has("wz_num")) {
						mBean.setWz_num(queryLeftNewDTOObj.getString("wz_num"));
					}
					if (queryLeftNewDTOObj.has("yb_num")) {
						mBean.setYb_num(queryLeftNewDTOObj.getString("yb_num"));
					}
					if (queryLeftNewDTOObj.has("yp_ex")) {
						mBean.setYp_ex(queryLeftNewDTOObj.getString("yp_ex"));
					}

					ArrayList<TrainSeatBean> mSeatBeans = new ArrayList<TrainSeatBean>();

					// The raw yp_info text is kept on the bean as well as being decoded into seat
					// entries below.
					if (queryLeftNewDTOObj.has("yp_info")) {
						mBean.setYp_info(queryLeftNewDTOObj.getString("yp_info"));
						// The loop consumes yp_info in ten-character steps, so its length is
						// expected to be a multiple of ten; a 30-character value gives three seat
						// entries.
						int length = mBean.getYp_info().length();
						int i1 = 0;
						// yp_info: 10 chars per seat type (code, price, ticket count)
						while (i1 < length) {
							TrainSeatBean mTrainSeatBean = new TrainSeatBean();
							String seatInfo = mBean.getYp_info().substring(i1, i1 + 10);
							String seatName = seatInfo.substring(0, 2);
							String seatPrice = seatInfo.substring(2, 6);
							String seatNum = seatInfo.substring(6, 10);
							// For the ten two-character codes listed, only the name is set here;
							// price and ticket count are filled by the null tests further down.
							// For chunk O000550120 the name is the second-class one, seatPrice is
							// "0055" and seatNum is "0120".
							if ("10".equals(seatName)) {// 硬座
								mTrainSeatBean.setName("硬座 ");
							} else if ("20".equals(seatName)) {// 软座
								mTrainSeatBean.setName("软座 ");
							} else if ("30".equals(seatName)) {// 硬卧
								mTrainSeatBean.setName("硬卧 ");
							} else if ("40".equals(seatName)) {// 软卧
								mTrainSeatBean.setName("软卧");
							} else if ("60".equals(seatName)) {// 高级软卧
								mTrainSeatBean.setName("高级软卧 ");
							} else if ("H0".equals(seatName)) {// 高级软卧
								mTrainSeatBean.setName("高级软卧");
							} else if ("90".equals(seatName)) {// 商务座
								mTrainSeatBean.setName("商务座 ");
							} else if ("M0".equals(seatName)) {// 一等座
								mTrainSeatBean.setName("一等座 ");
							} else if ("O0".equals(seatName)) {// 二等座
								mTrainSeatBean.setName("二等座 ");
							} else if ("P0".equals(seatName)) {// 特等座
								mTrainSeatBean.setName("特等座");
							} else {// 特列
								// Other codes fall back to matching the first character against
								// the same list, and price then spans five characters. Chunk
								// 1123450010 gives the name 硬座 from "1", price 12345 / 10 = 1234
								// and count 10.
								seatName = seatInfo.substring(0, 1);
								if ("10".contains(seatName)) {// 硬座
									mTrainSeatBean.setName("硬座 ");
								} else if ("20".contains(seatName)) {// 软座
									mTrainSeatBean.setName("软座 ");
								} else if ("30".contains(seatName)) {// 硬卧
									mTrainSeatBean.setName("硬卧 ");
								} else if ("40".contains(seatName)) {// 软卧
									mTrainSeatBean.setName("软卧");
								} else if ("60".contains(seatName)) {// 高级软卧
									mTrainSeatBean.setName("高级软卧 ");
								} else if ("H0".contains(seatName)) {// 高级软卧
									mTrainSeatBean.setName("高级软卧");
								} else if ("90".contains(seatName)) {// 商务座
									mTrainSeatBean.setName("商务座 ");
								} else if ("M0".contains(seatName)) {// 一等座
									mTrainSeatBean.setName("一等座 ");
								} else if ("O0".contains(seatName)) {// 二等座
									mTrainSeatBean.setName("二等座 ");
								} else if ("P0".contains(seatName)) {// 特等座
									mTrainSeatBean.setName("特等座");
								}

								seatPrice = seatInfo.substring(1, 6);
								int price = 0;
								if (StringUtils.isNotEmpty(seatPrice)) {
									// Integer division drops the last digit, so a stored value of
									// 00555 becomes 55.
									price = Integer.parseInt(seatPrice) / 10;
								}

								mTrainSeatBean.setPrice(price + "");
								seatNum = seatInfo.substring(6, 10);
								int num = 0;
								if (StringUtils.isNotEmpty(seatNum)) {
									num = Integer.parseInt(seatNum);
								}
								mTrainSeatBean.setTicketNum(num + "");
							}

							// Reached for the named codes above, which set neither count nor
							// price; with seatNum "0120" the count becomes "120", and with
							// seatPrice "0055" the price becomes 55 / 10 = 5.
							if (mTrainSeatBean.getTicketNum() == null) {
								int seat = 0;
								if (StringUtils.isNotEmpty(seatNum)) {
									seat = Integer.parseInt(seatNum);
								}
								mTrainSeatBean.setTicketNum(seat + "");
							}
							if (mTrainSeatBean.getPrice() == null) {
								int seat = 0;
								if (StringUtils.isNotEmpty(seatPrice)) {
									seat = Integer.parseInt(seatPrice) / 10;
								}
								mTrainSeatBean.setPrice(seat + "");
							}

							// Every seat entry is tagged with the train's station_train_code taken
							// from the DTO.
							mTrainSeatBean.setTrainCode(mBean.getStation_train_code());

							// a seat name seen twice: one of the two entries is renamed to 无座
							for (TrainSeatBean mSeatBean : mSeatBeans) {
								String name1 = mTrainSeatBean.getName();
								String name2 = mSeatBean.getName();
								System.out.println();
								// The entry with the larger ticket count is the one renamed 无座,
								// and on equal counts the earlier entry is renamed; an existing 硬座
								// with 5 and a new 硬座 with 100 leave the new one as 无座.
								if (name2 != null && name2.equals(name1) && StringUtils.isNotEmpty(mTrainSeatBean.getTicketNum())
										&& StringUtils.isNotEmpty(mSeatBean.getTicketNum())) {
									int num1 = Integer.parseInt(mTrainSeatBean.getTicketNum());
									int num2 = Integer.parseInt(mSeatBean.getTicketNum());
									if (num1 > num2) {
										mTrainSeatBean.setName("无座");
										mSeatBean.setName(name1);
										continue;
									}
									mSeatBean.setName("无座");
									mTrainSeatBean.setName(name1);
								}
							}

							mSeatBeans.add(mTrainSeatBean);
							i1 = i1 + 10;
						}

						mBean.setSeatBeans(mSeatBeans);
					}
					if (queryLeftNewDTOObj.has("yw_num")) {
						mBean.setYw_num(queryLeftNewDTOObj.getString("yw_num"));
					}
					if (queryLeftNewDTOObj.has("yz_num")) {
						mBean.setYz_num(queryLeftNewDTOObj.getString("yz_num"));
					}
					if (queryLeftNewDTOObj.has("ze_num")) {
						mBean.setZe_num(queryLeftNewDTOObj.getString("ze_num"));
					}
					if (queryLeftNewDTOObj.has("zy_num")) {
						mBean.setZy_num(queryLeftNewDTOObj.getString("zy_num"));
					}
					// Attached after yp_info and the remaining count keys are read, so the info
					// bean holds the fully filled DTO.
					mInfoBean.setQueryLeftNewDTO(mBean);
					if (data.getJSONObject(i).has("secretStr")) {
						mInfoBean.setSecretStr(data.getJSONObject(i).getString("secretStr"));
					}
					if (data.getJSONObject(i).has("validateMessagesShowId")) {
						mInfoBean.setValidateMessagesShowId(data.getJSONObject(i).getString("validateMessagesShowId"));
					}
					datalist.add(mInfoBean);
				}
				return datalist;
			}
		} catch (JSONException e) {
			LogUtil.e("JsonUtil", " JSONException ", e);
		}
		return null;

	}

	/**
	 * Fills the caller's Trian_ReqOrderBean from data with arrival and start stations, times and
	 * train code, and returns it. On a non-zero code, missing data or bad JSON it returns null
	 * instead of throwing, so callers test the result for null.
	 */
	public static Trian_ReqOrderBean getTicketInfoByStationJson(String temp, Trian_ReqOrderBean mBean) {
		logJson(temp);

		try {
			JSONObject obj = new JSONObject(temp);
			if (obj.has("return_code")) {
				int return_code = obj.getInt("return_code");
				// A failure code is not raised as an exception here; it only leads to the null
				// return below.
				if (return_code == 0 && obj.has("data")) {
					obj = obj.getJSONObject("data");
					if (!obj.isNull("arriveStation")) {
						mBean.setArriveStation(obj.getString("arriveStation"));
					}
					if (!obj.isNull("takeTime")) {
						mBean.setTakeTime(obj.getString("takeTime"));
					}
					if (!obj.isNull("trainCode")) {
						mBean.setTrainCode(obj.getString("trainCode"));
					}
					if (!obj.isNull("takeTime")) {
						mBean.setTakeTime(obj.getString("takeTime"));
					}
					if (!obj.isNull("startTime")) {

						mBean.setStartTime(obj.getString("startTime"));
					}
					if (!obj.isNull("startStation")) {

						mBean.setStartStation(obj.getString("startStation"));
					}
					if (!obj.isNull("endTime")) {

						mBean.setEndTime(obj.getString("endTime"));
					}

					return mBean;
				}
			}
		} catch (JSONException e) {
			LogUtil.e("JLBANK_S2.json", "解析json失败", e);
		}
		// The parameter is set to null before returning, which only changes the local reference;
		// the caller's own variable still points to its bean.
		mBean = null;
		return mBean;
	}

	/** 查询公告信息 */
	public static ArrayList<Notice> parseNotices(String temp) throws GlbsHttpRequestFailureException, GlbsServerReturnCodeFaitureError,
			GlbsServerReturnJsonError {
		// Reads notices from data.notice, an array of title, content and date objects; data must
		// be an object here, not the array used by sysNoticeBeanJson.
		logJson(temp);

		if ("网络超时,数据请求失败".equals(temp)) {
			throw new GlbsHttpRequestFailureException();
		}
		try {
			JSONObject obj = new JSONObject(temp);
			if (obj.has("return_code")) {
				int return_code = obj.getInt("return_code");
				if (return_code != 0) {
					throw new GlbsServerReturnCodeFaitureError(return_code);
				}
				if (obj.has("data")) {
					JSONObject obj1 = obj.getJSONObject("data");
					// A data object without notice ends in the JSON error, not in an empty list.
					if (obj1.has("notice")) {
						JSONArray arr = obj1.getJSONArray("notice");
						ArrayList<Notice> notices = new ArrayList<Notice>();
						for (int i = 0; i < arr.length(); i++) {
							obj1 = arr.getJSONObject(i);
							Notice notice = new Notice();
							notices.add(notice);
							if (!obj1.isNull("title")) {
								notice.setTitle(obj1.getString("title"));
							}
							if (!obj1.isNull("content")) {
								notice.setContent(obj1.getString("content"));
							}
							if (!obj1.isNull("date")) {
								notice.setDate(obj1.getString("date"));
							}
						}
						return notices;
					}
				}
			}
		} catch (JSONException e) {
			LogUtil.e("JLBANK_S2.json", "解析json失败", e);
		}
		throw new GlbsServerReturnJsonError();
	}

	/**
	 * 解析图片名称列表
	 */
	public static ArrayList<String> parseLogeString(String temp) throws GlbsHttpRequestFailureException, GlbsServerReturnCodeFaitureError,
			GlbsServerReturnJsonError {
		// Collects picture names from data.pic_names, an array of objects each holding a name.
		logJson(temp);

		if ("网络超时,数据请求失败".equals(temp)) {
			throw new GlbsHttpRequestFailureException();
		}
		try {
			JSONObject obj = new JSONObject(temp);
			if (obj.has("return_code")) {
				int return_code = obj.getInt("return_code");
				if (return_code != 0) {
					throw new GlbsServerReturnCodeFaitureError(return_code);
				}
				if (obj.has("data")) {
					JSONObject obj1 = obj.getJSONObject("data");
					if (obj1.has("pic_names")) {
						JSONArray arr = obj1.getJSONArray("pic_names");
						ArrayList<String> arrayList = new ArrayList<String>();
						for (int i = 0; i < arr.length(); i++) {
							obj1 = arr.getJSONObject(i);
							// Entries with a missing or JSON null name are skipped, so the result
							// can be shorter than the array.
							if (!obj1.isNull("name")) {
								arrayList.add(obj1.getString("name"));
							}
						}
						return arrayList;
					}
				}
			}
		} catch (JSONException e) {
			LogUtil.e("JLBANK_S2.json", "解析json失败", e);
		}
		throw new GlbsServerReturnJsonError();
	}

	/**
	 * 交通违章查询 解析
	 */
	public static Traffic_InfoBean getTrafficInfo(String json, String finetype) {
		//查询
		Traffic_InfoBean mBean = new Traffic_InfoBean();
		// Reads a traffic violation query without any return_code check and returns the bean in
		// every case; a body without data gives an empty bean.
		try {
			JSONObject obj = new JSONObject(json);
			if (obj.has("data")) {
				obj = obj.getJSONObject("data");
				
				if (!obj.isNull("PayType")) {
					mBean.setPayType(obj.getString("PayType"));
				}
				
				// finetype names the key whose value is stored through setJCC005_RecNum, so the
				// caller decides which count field is read.
				if (!obj.isNull(finetype)) {
					mBean.setJCC005_RecNum(obj.getString(finetype));
				}
				
				// rows is required; if it is missing the exception is logged and the bean is
				// returned with PayType and the finetype value set but no info list.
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
		// Reads the detail of one traffic violation from data, adding PunishedID, LateFee,
		// TotalAmount, IllegalChargeItem, CardType, CardNo and BillNo to the keys used by
		// getTrafficInfo. It never throws and never checks return_code; failures return the bean
		// as filled so far.
		Traffic_ItemBean item = new Traffic_ItemBean();
		try {
			JSONObject obj = new JSONObject(json);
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
		// Reads the result of paying a traffic fine: pay type, user number and name, bill number,
		// unpaid and settled amounts, paying account, balance, date and account name. Like the
		// other traffic parsers it returns a bean in every case.
		Traffic_PayResultBean item = new Traffic_PayResultBean();
		try {
			JSONObject obj = new JSONObject(json);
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
		// Reads a resident medical insurance bill: total_amt and brc_no from data, plus a required
		// bills array turned into YBaoBills with user number, bill number, payer and payee names,
		// kind and amount. A data object without bills fails as GlbsServerReturnJsonError.
		YBaoOrgMedical personals = new YBaoOrgMedical();
		ArrayList<YBaoBills> list = new ArrayList<YBaoBills>();
		logJson(json);
		if ("网络超时,数据请求失败".equals(json)) {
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
						// bills is fetched without a presence test, so its absence throws here
						// after the totals have been read.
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
						return personals;
					 }
				}else{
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
		// Family medical insurance history with the same layout as getPersonals plus start_date,
		// end_date and fee_date on each bill; it also returns P_Pay_Personals.
		P_Pay_Personals personals = new P_Pay_Personals();
		ArrayList<P_Pay_Personal> list = new ArrayList<P_Pay_Personal>();
		logJson(json);
		if ("网络超时,数据请求失败".equals(json)) {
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
		// Reads insurance payment rows from data.rows into YBaoInsurance beans; begin_date is
		// stored through setStart_date, and brc_no comes from data itself.
		YBaoMedical personals = new YBaoMedical();
		ArrayList<YBaoInsurance> list = new ArrayList<YBaoInsurance>();
		logJson(json);
		if ("网络超时,数据请求失败".equals(json)) {
			throw new GlbsHttpRequestFailureException();
		}
		try {
			JSONObject obj = new JSONObject(json);
			if (obj.has("return_code")) {
				int return_code = obj.getInt("return_code");
				if (return_code == 0) {
					if (obj.has("data")) {
						obj = obj.getJSONObject("data");
						if (!obj.isNull("brc_no")) {
                            personals.setBrc_no(obj.getString("brc_no"));
						}
						// rows is required; data without it throws and the partly filled
						// YBaoMedical is discarded.
						JSONArray array = obj.getJSONArray("rows");
						for (int i = 0; i < array.length(); i++) {
							YBaoInsurance baoInsurance = new YBaoInsurance();
							JSONObject objsub = array.getJSONObject(i);
							// 没有的数据 并返回 null
							if (!objsub.isNull("pay_stat")) {
                                baoInsurance.setPay_stat(objsub.getString("pay_stat"));
							}
							if (!objsub.isNull("begin_date")) {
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
		// Reads validity rows from data.rows into YBaoRow beans with id number, user number,
		// payer, bill number, pay date, end date, status and amount.
		YBaoValidtime personals = new YBaoValidtime();
		ArrayList<YBaoRow> list = new ArrayList<YBaoRow>();
		logJson(json);
		if ("网络超时,数据请求失败".equals(json)) {
			throw new GlbsHttpRequestFailureException();
		}
		try {
			JSONObject obj = new JSONObject(json);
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
	/**
	 * 缴费-生活缴费
	 */
	public static FeeAllBean getCityFeeInfoByJson(String message) {
		// Builds the life-payment catalogue: data.mydata becomes the user's saved fee entries and
		// data.citydata a tree of cities, each with its own fee list and a list of counties that
		// carry fee lists too. It never throws; any JSONException is logged and the bean is
		// returned.
		FeeAllBean allBean = new FeeAllBean();

		ArrayList<CityFeeBean> citylist = new ArrayList<CityFeeBean>();

		ArrayList<MydataFeeBean> mydataFeeBeans = new ArrayList<MydataFeeBean>();

		// Both lists are attached before parsing starts, so a JSONException midway returns the
		// bean with whatever was added so far, and a body without data yields two empty lists.
		allBean.setMydataFeeBeans(mydataFeeBeans);

		allBean.setCitylist(citylist);
		try {
			JSONObject json = new JSONObject(message);
			JSONObject subJson = json.getJSONObject("data");

			// has() is used for the two sections, so a JSON null mydata reaches getJSONArray and
			// throws, ending parsing with both lists as they stood.
			if (subJson.has("mydata")) {

				JSONArray mydatas = subJson.getJSONArray("mydata");

				for (int i = 0; i < mydatas.length(); i++) {
					MydataFeeBean bean = new MydataFeeBean();

					JSONObject mydata = mydatas.getJSONObject(i);

					if (!mydata.isNull("id")) {
						bean.setId(mydata.getString("id"));
					}

					if (!mydata.isNull("alias_name")) {
						bean.setAlias_name((mydata.getString("alias_name")));
					}
					if (!mydata.isNull("fee_number")) {
						bean.setFee_number((mydata.getString("fee_number")));
					}
					if (!mydata.isNull("fee_id")) {
						bean.setFee_id((mydata.getString("fee_id")));
					}
					if (!mydata.isNull("fee_type")) {
						bean.setFee_type((mydata.getString("fee_type")));
					}
					if (!mydata.isNull("brc_no")) {
						bean.setBrc_no((mydata.getString("brc_no")));
					}
					if (!mydata.isNull("pay_channel")) {
						bean.setPay_channel((mydata.getString("pay_channel")));
					}
					if (!mydata.isNull("fee_name")) {
						bean.setFee_name((mydata.getString("fee_name")));
					}
					if (!mydata.isNull("area_code")) {
						bean.setArea_code((mydata.getString("area_code")));
					}
					if (!mydata.isNull("city_name")) {
						bean.setCity_name((mydata.getString("city_name")));
					}
					if (!mydata.isNull("city_id")) {
						bean.setCity_id((mydata.getString("city_id")));
					}
					if (!mydata.isNull("county_id")) {
						bean.setCounty_id((mydata.getString("county_id")));
					}
					if (!mydata.isNull("county_code")) {
						bean.setCounty_code((mydata.getString("county_code")));
					}
					mydataFeeBeans.add(bean);
				}
			}

			if (subJson.has("citydata")) {
				JSONArray cityLists = subJson.getJSONArray("citydata");

				for (int i = 0; i < cityLists.length(); i++) {
					CityFeeBean city = new CityFeeBean();
					JSONObject cityObj = cityLists.getJSONObject(i);
					if (!cityObj.isNull("city_name")) {
						city.setCity_name((cityObj.getString("city_name")));
					}
					if (!cityObj.isNull("city_id")) {
						city.setCity_id((cityObj.getString("city_id")));
					}
					if (!cityObj.isNull("area_code")) {
						city.setArea_code((cityObj.getString("area_code")));
					}

					// getFeelist is applied to the city object here and to each county object
					// below, so both levels read fee_list with the same keys.
					city.setFeelist(getFeelist(cityObj));

					// A fresh county list is built for each city, so counties never mix between
					// cities; a city without county_list gets an empty list.
					ArrayList<CountyFeeBean> countylist = new ArrayList<CountyFeeBean>();

					if (!cityObj.isNull("county_list")) {
						JSONArray countyObjlist = cityObj
								.getJSONArray("county_list");
						for (int j = 0; j < countyObjlist.length(); j++) {
							CountyFeeBean countyinfo = new CountyFeeBean();
							JSONObject countybj = countyObjlist
									.getJSONObject(j);
							if (!countybj.isNull("county_id")) {
								countyinfo
										.setCounty_id((countybj
												.getString("county_id")));
							}
							if (!countybj.isNull("county_name")) {
								countyinfo.setCounty_name((countybj
										.getString("county_name")));
							}
							if (!countybj.isNull("county_code")) {
								countyinfo.setCounty_code((countybj
										.getString("county_code")));
							}
							countyinfo.setFeelist(getFeelist(countybj));
							countylist.add(countyinfo);
						}
					}
					city.setCountylist(countylist);
					citylist.add(city);
				}
			}

		} catch (JSONException e) {
			LogUtil.e("JLBANK_S2.json", "解析json失败", e);
		}

		return allBean;
	}

	/**
	 * Reads fee_list from the given object into FeeInfoBean entries; a missing or JSON null
	 * fee_list yields an empty list, and a JSONException propagates to getCityFeeInfoByJson's
	 * handler.
	 */
	private static ArrayList<FeeInfoBean> getFeelist(JSONObject cityObj)
			throws JSONException {
		ArrayList<FeeInfoBean> feelist = new ArrayList<FeeInfoBean>();

		// Both return paths give the same list object, empty or filled.
		if (!cityObj.isNull("fee_list")) {
			JSONArray cityObjlist = cityObj.getJSONArray("fee_list");
			for (int i = 0; i < cityObjlist.length(); i++) {
				FeeInfoBean feeinfo = new FeeInfoBean();
				JSONObject feeObj = cityObjlist.getJSONObject(i);
				if (!feeObj.isNull("fee_code")) {
					feeinfo.setFee_code((feeObj.getString("fee_code")));
				}
				if (!feeObj.isNull("fee_type")) {
					feeinfo.setFee_type((feeObj.getString("fee_type")));
				}
				if (!feeObj.isNull("fee_name")) {
					feeinfo.setFee_name((feeObj.getString("fee_name")));
				}
				if (!feeObj.isNull("pay_channel")) {
					feeinfo.setPay_channel((feeObj.getString("pay_channel")));
				}
				if (!feeObj.isNull("brc_no")) {
					feeinfo.setBrc_no((feeObj.getString("brc_no")));
				}
				feelist.add(feeinfo);
			}
			return feelist;
		}

		return feelist;
	}

	/*
	 * 存款账户转定期存款以及定期存款转需存功能
	 */
	public static TZCKZQBean parseTZCKZQjson(String json)
			throws GlbsHttpRequestFailureException,
			GlbsServerReturnCodeFaitureError, GlbsServerReturnJsonError {
		// Reads the result of moving between deposit and term accounts: notify_flag,
		// notify_message and deposit_num, each skipped when missing or JSON null.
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
					JSONObject object = obj.getJSONObject("data");

					TZCKZQBean termToDemand = new TZCKZQBean();
					if (!object.isNull("notify_flag")) {
						termToDemand.setNotify_flag(object
								.getString("notify_flag"));
					}

					if (!object.isNull("notify_message")) {
						termToDemand.setNotify_message(object
								.getString("notify_message"));
					}
					if (!object.isNull("deposit_num")) {
						termToDemand.setDeposit_num(object
								.getString("deposit_num"));
					}

					return termToDemand;
				}
			}
		} catch (JSONException e) {
			LogUtil.e("JLBANK_S2.json", "解析json失败", e);
		}
		throw new GlbsServerReturnJsonError();
	}

	/**
	 * Returns the pay channels as a list that is empty, not null, on a non-zero code, missing data
	 * or bad JSON, keeping entries parsed before an exception. It does not log the body and logs
	 * failures through android.util.Log directly.
	 */
	public static ArrayList<PaytypeBean> getPayChannels(String json) {

		ArrayList<PaytypeBean> payChannels = new ArrayList<PaytypeBean>();
		try {
			JSONObject obj = new JSONObject(json);

			if (obj.has("return_code")) {
				int return_code = obj.getInt("return_code");
				if (return_code == 0) {
					if (obj.has("data")) {
						JSONArray arr = obj.getJSONArray("data");
						for (int i = 0; i < arr.length(); i++) {
							JSONObject obj1 = arr.getJSONObject(i);
							PaytypeBean bean = new PaytypeBean();
							if (!obj1.isNull("paychannel_code")) {
								bean.setPaychannel_code(obj1
										.getString("paychannel_code"));
							}
							if (!obj1.isNull("type")) {
								bean.setType(obj1.getString("type"));
							}
							payChannels.add(bean);
						}
					}
				}
			}
		} catch (JSONException e) {
			Log.e("JLBANK_S2.json", "解析json失败", e);
		}
		return payChannels;
	}

	/*
	 * 新闻动态list
	 */
	public static ArrayList<NewsLastBean> parseNewsLiatLists(String json,
			ArrayList<NewsLastBean> qaLists)
			throws GlbsHttpRequestFailureException,
			GlbsServerReturnCodeFaitureError, GlbsServerReturnJsonError {
		// Appends news items to the caller's qaLists and returns that same list, so successive
		// calls accumulate into one list. The body is not logged.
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
					JSONArray array = obj.getJSONArray("data");

					for (int i = 0; i < array.length(); i++) {
						JSONObject obj1 = array.getJSONObject(i);
						NewsLastBean mList = new NewsLastBean();
						if (!obj1.isNull("news_level")) {
							mList.setNews_level(obj1.getString("news_level"));
						}
						if (!obj1.isNull("title")) {
							mList.setTitle(obj1.getString("title"));
						}
						if (!obj1.isNull("author")) {
							mList.setAuthor(obj1.getString("author"));
						}
						if (!obj1.isNull("news_id")) {
							mList.setNews_id(obj1.getString("news_id"));
						}
						if (!obj1.isNull("source")) {
							mList.setSource(obj1.getString("source"));
						}
						if (!obj1.isNull("time")) {
							mList.setTime(obj1.getString("time"));
						}
						if (!obj1.isNull("is_pic")) {
							mList.setIs_pic(obj1.getString("is_pic"));
						}
						if (!obj1.isNull("news_type")) {
							mList.setNews_type(obj1.getString("news_type"));
						}
						if (!obj1.isNull("c_pic_path")) {
							mList.setC_pic_path(obj1.getString("c_pic_path"));
						}
						if (!obj1.isNull("content")) {
							mList.setContent(obj1.getString("content"));
						}
						// Items are added one by one, so if a later element fails the caller's
						// list keeps the items appended before it even though
						// GlbsServerReturnJsonError is thrown.
						qaLists.add(mList);
					}
					return qaLists;
				}
			}
		} catch (JSONException e) {
			Log.e("JLBANK_S2.json", "解析json失败", e);
		}
		throw new GlbsServerReturnJsonError();
	}

	/*
	 * 社保网点信息
	 * 
	 * @throws GlbsServerReturnJsonError
	 */
	public static ArrayList<HallBean> parseHalls(String json)
			throws GlbsHttpRequestFailureException,
			GlbsServerReturnCodeFaitureError, GlbsServerReturnJsonError {
		// Builds one HallBean per data element, copying ten fields under the server's key names
		// unchanged; the body is not logged.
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
					JSONArray array = obj.getJSONArray("data");

					ArrayList<HallBean> list = new ArrayList<HallBean>();

					for (int i = 0; i < array.length(); i++) {
						JSONObject obj1 = array.getJSONObject(i);
						HallBean mList = new HallBean();
						if (!obj1.isNull("aac002")) {
							mList.setAac002(obj1.getString("aac002"));
						}
						if (!obj1.isNull("aac003")) {
							mList.setAac003(obj1.getString("aac003"));
						}
						if (!obj1.isNull("aac004")) {
							mList.setAac004(obj1.getString("aac004"));
						}
						if (!obj1.isNull("aac008")) {
							mList.setAac008(obj1.getString("aac008"));
						}
						if (!obj1.isNull("aab001")) {
							mList.setAab001(obj1.getString("aab001"));
						}
						if (!obj1.isNull("aab004")) {
							mList.setAab004(obj1.getString("aab004"));
						}
						if (!obj1.isNull("aac031")) {
							mList.setAac031(obj1.getString("aac031"));
						}
						if (!obj1.isNull("aae001")) {
							mList.setAae001(obj1.getString("aae001"));
						}
						if (!obj1.isNull("aac001")) {
							mList.setAac001(obj1.getString("aac001"));
						}
						if (!obj1.isNull("akc087")) {
							mList.setAkc087(obj1.getString("akc087"));
						}
						list.add(mList);
					}
					return list;
				}
			}
		} catch (JSONException e) {
			Log.e("JLBANK_S2.json", "解析json失败", e);
		}
		throw new GlbsServerReturnJsonError();
	}

	/*
	 * 公积金网点信息
	 * 
	 * @throws GlbsServerReturnJsonError
	 */
	public static ArrayList<HallGjjBean> parseHallsGjj(String json)
			throws GlbsHttpRequestFailureException,
			GlbsServerReturnCodeFaitureError, GlbsServerReturnJsonError {
		// Reads a single record; data is an object here, and the result is a one-element list
		// wrapping the HallGjjBean built from it.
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
					JSONObject array = obj.getJSONObject("data");

					ArrayList<HallGjjBean> list = new ArrayList<HallGjjBean>();

					// A data array instead of an object would already have thrown at the
					// getJSONObject call above and become the JSON error.
					JSONObject obj1 = array;
					HallGjjBean mList = new HallGjjBean();
					if (!obj1.isNull("accname")) {
						mList.setaccname(obj1.getString("accname"));
					}
					if (!obj1.isNull("accname1")) {
						mList.setaccname1(obj1.getString("accname1"));
					}
					if (!obj1.isNull("accnum")) {
						mList.setaccnum(obj1.getString("accnum"));
					}
					if (!obj1.isNull("bal")) {
						mList.setbal(obj1.getString("bal"));
					}
					if (!obj1.isNull("basenum")) {
						mList.setbasenum(obj1.getString("basenum"));
					}
					if (!obj1.isNull("begpayym")) {
						mList.setbegpayym(obj1.getString("begpayym"));
					}
					if (!obj1.isNull("certinum")) {
						mList.setcertinum(obj1.getString("certinum"));
					}
					if (!obj1.isNull("indipayamt")) {
						mList.setindipayamt(obj1.getString("indipayamt"));
					}
					if (!obj1.isNull("indipaysum")) {
						mList.setindipaysum(obj1.getString("indipaysum"));
					}
					if (!obj1.isNull("indiprop")) {
						mList.setindiprop(obj1.getString("indiprop"));
					}
					if (!obj1.isNull("instname")) {
						mList.setinstname(obj1.getString("instname"));
					}
					if (!obj1.isNull("lastdrawdate")) {
						mList.setlastdrawdate(obj1.getString("lastdrawdate"));
					}
					if (!obj1.isNull("lasttransdate")) {
						mList.setlasttransdate(obj1.getString("lasttransdate"));
					}
					if (!obj1.isNull("lpaym")) {
						mList.setlpaym(obj1.getString("lpaym"));
					}
					if (!obj1.isNull("opnaccdate")) {
						mList.setopnaccdate(obj1.getString("opnaccdate"));
					}
					if (!obj1.isNull("unitaccname")) {
						mList.setunitaccname(obj1.getString("unitaccname"));
					}
					if (!obj1.isNull("unitaccnum")) {
						mList.setunitaccnum(obj1.getString("unitaccnum"));
					}
					if (!obj1.isNull("unitpayamt")) {
						mList.setunitpayamt(obj1.getString("unitpayamt"));
					}
					if (!obj1.isNull("unitprop")) {
						mList.setunitprop(obj1.getString("unitprop"));
					}
					list.add(mList);
					return list;
				}
			}
		} catch (JSONException e) {
			Log.e("JLBANK_S2.json", "解析json失败", e);
		}
		throw new GlbsServerReturnJsonError();
	}

	/*
	 * 缴水费
	 * 
	 * @throws GlbsServerReturnJsonError
	 */
	public static ArrayList<WaterbillBean> parseWaterBills(String json)
			throws GlbsHttpRequestFailureException,
			GlbsServerReturnCodeFaitureError, GlbsServerReturnJsonError {
		// Reads one water bill from the data object into a one-element list, covering bill number,
		// order code, payer, balance, address, amounts, month type, area and descriptions.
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
					JSONObject array = obj.getJSONObject("data");

					ArrayList<WaterbillBean> list = new ArrayList<WaterbillBean>();

					JSONObject obj1 = array;
					WaterbillBean mList = new WaterbillBean();
					if (!obj1.isNull("billNo")) {
						mList.setbillNo(obj1.getString("billNo"));
					}
					if (!obj1.isNull("order_code")) {
						mList.setorder_code(obj1.getString("order_code"));
					}
					if (!obj1.isNull("payerId")) {
						mList.setpayerId(obj1.getString("payerId"));
					}
					if (!obj1.isNull("payerName")) {
						mList.setpayerName(obj1.getString("payerName"));
					}
					if (!obj1.isNull("bal")) {
						mList.setbal(obj1.getString("bal"));
					}
					if (!obj1.isNull("addr")) {
						mList.setaddr(obj1.getString("addr"));
					}
					if (!obj1.isNull("num")) {
						mList.setnum(obj1.getString("num"));
					}
					if (!obj1.isNull("amt")) {
						mList.setamt(obj1.getString("amt"));
					}
					if (!obj1.isNull("amt1")) {
						mList.setamt1(obj1.getString("amt1"));
					}
					if (!obj1.isNull("amt2")) {
						mList.setamt2(obj1.getString("amt2"));
					}
					if (!obj1.isNull("monType")) {
						mList.setmonType(obj1.getString("monType"));
					}
					if (!obj1.isNull("areaBrc")) {
						mList.setareaBrc(obj1.getString("areaBrc"));
					}
					if (!obj1.isNull("areaName")) {
						mList.setareaName(obj1.getString("areaName"));
					}
					if (!obj1.isNull("desc")) {
						mList.setdesc(obj1.getString("desc"));
					}
					if (!obj1.isNull("billDesc")) {
						mList.setbillDesc(obj1.getString("billDesc"));
					}
					list.add(mList);
					return list;
				}
			}
		} catch (JSONException e) {
			Log.e("JLBANK_S2.json", "解析json失败", e);
		}
		throw new GlbsServerReturnJsonError();
	}

	/**
	 * 解析水费账单信息列表
	 * 
	 * @param responseString
	 * @return 成功后水费账单信息列表 list
	 * @throws GlbsHttpRequestFailureException
	 *             网络请求失败异常
	 * @throws GlbsServerReturnCodeFaitureError
	 *             服务返回错误码错误
	 * @throws GlbsServerReturnJsonError
	 *             服务返回json中有异常
	 */
	public static ArrayList<WaterTradeBean> parseWaterTradeBills(
			String responseString) throws GlbsHttpRequestFailureException,
			GlbsServerReturnCodeFaitureError, GlbsServerReturnJsonError {
		// Lists water payment records from a data array. A missing return_code or data is rejected
		// by explicit throws inside the try rather than by falling through; the outcome,
		// GlbsServerReturnJsonError, is the same.
		if ("网络超时,数据请求失败".equals(responseString)) {
			throw new GlbsHttpRequestFailureException();
		}
		try {
			JSONObject resultJson = new JSONObject(responseString);
			if (resultJson.has("return_code")) {
				int error_code = resultJson.getInt("return_code");
				if (0 != error_code) {
					throw new GlbsServerReturnCodeFaitureError(error_code);
				}
			} else {
				// Thrown inside the try, but as GlbsServerReturnJsonError it is not a
				// JSONException, so it leaves the method directly rather than being logged.
				throw new GlbsServerReturnJsonError();
			}
			if (resultJson.has("data")) {
				JSONArray dataJson = resultJson.getJSONArray("data");
				ArrayList<WaterTradeBean> list = new ArrayList<WaterTradeBean>();
				WaterTradeBean mList;
				for (int i = 0; i < dataJson.length(); i++) {
					JSONObject jsondata = dataJson.getJSONObject(i);
					mList = new WaterTradeBean();
					if (!jsondata.isNull("billDate")) {
						mList.setbillDate(jsondata.getString("billDate"));
					}
					if (!jsondata.isNull("billTime")) {
						mList.setbillTime(jsondata.getString("billTime"));
					}
					if (!jsondata.isNull("amt")) {
						mList.setamt(jsondata.getString("amt"));
					}
					if (!jsondata.isNull("billDesc")) {
						mList.setbillDesc(jsondata.getString("billDesc"));
					}
					if (!jsondata.isNull("status")) {
						mList.setstatus(jsondata.getString("status"));
					}
					if (!jsondata.isNull("payeeName")) {
						mList.setpayeeName(jsondata.getString("payeeName"));
					}
					if (!jsondata.isNull("billNo")) {
						mList.setbillNo(jsondata.getString("billNo"));
					}
					if (!jsondata.isNull("billType")) {
						mList.setbillType(jsondata.getString("billType"));
					}
					list.add(mList);
				}
				return list;
			} else {
				throw new GlbsServerReturnJsonError();
			}
		} catch (JSONException e) {
			Log.e("JLBANK_S2.json", "解析json失败", e);
		}
		throw new GlbsServerReturnJsonError();
	}

	/**
	 * 解析电费账单账单信息(耗费额，余额)
	 * 
	 * @param responseString
	 * @return 成功后电费账单信息列表 list
	 * @throws GlbsHttpRequestFailureException
	 *             网络请求失败异常
	 * @throws GlbsServerReturnCodeFaitureError
	 *             服务返回错误码错误
	 * @throws GlbsServerReturnJsonError
	 *             服务返回json中有异常
	 */
	public static ArrayList<ElectricbillBean> parseElectricBills(
			String responseString) throws GlbsHttpRequestFailureException,
			GlbsServerReturnCodeFaitureError, GlbsServerReturnJsonError {
		// Reads one electricity bill from the data object into a one-element list with customer
		// name, user code, order code, payer, bill number, balance, amount, date, time, status and
		// type.
		if ("网络超时,数据请求失败".equals(responseString)) {
			throw new GlbsHttpRequestFailureException();
		}
		try {
			JSONObject resultJson = new JSONObject(responseString);
			if (resultJson.has("return_code")) {
				int error_code = resultJson.getInt("return_code");
				if (0 != error_code) {
					throw new GlbsServerReturnCodeFaitureError(error_code);
				}
			} else {
				throw new GlbsServerReturnJsonError();
			}
			if (resultJson.has("data")) {
				JSONObject jsondata = resultJson.getJSONObject("data");
				ArrayList<ElectricbillBean> list = new ArrayList<ElectricbillBean>();
				ElectricbillBean mList;
				mList = new ElectricbillBean();
				if (!jsondata.isNull("customerName")) {
					mList.setcustomerName(jsondata.getString("customerName"));
				}
				if (!jsondata.isNull("usercode")) {
					mList.setusercode(jsondata.getString("usercode"));
				}
				if (!jsondata.isNull("order_code")) {
					mList.setorder_code(jsondata.getString("order_code"));
				}
				if (!jsondata.isNull("desc")) {
					mList.setdesc(jsondata.getString("desc"));
				}

				if (!jsondata.isNull("payerName")) {
					mList.setpayerName(jsondata.getString("payerName"));
				}
				if (!jsondata.isNull("payerId")) {
					mList.setpayerId(jsondata.getString("payerId"));
				}
				if (!jsondata.isNull("billNo")) {
					mList.setbillNo(jsondata.getString("billNo"));
				}
				if (!jsondata.isNull("fkId")) {
					mList.setfkId(jsondata.getString("fkId"));
				}
				if (!jsondata.isNull("balance")) {
					mList.setbalance(jsondata.getString("balance"));
				}
				if (!jsondata.isNull("amt")) {
					mList.setamt(jsondata.getString("amt"));
				}

				if (!jsondata.isNull("billDate")) {
					mList.setbillDate(jsondata.getString("billDate"));
				}
				if (!jsondata.isNull("billTime")) {
					mList.setbillTime(jsondata.getString("billTime"));
				}
				if (!jsondata.isNull("billDesc")) {
					mList.setbillDesc(jsondata.getString("billDesc"));
				}
				if (!jsondata.isNull("status")) {
					mList.setstatus(jsondata.getString("status"));
				}
				if (!jsondata.isNull("payeeName")) {
					mList.setpayeeName(jsondata.getString("payeeName"));
				}
				if (!jsondata.isNull("billNo")) {
					mList.setbillNo(jsondata.getString("billNo"));
				}
				if (!jsondata.isNull("billType")) {
					mList.setbillType(jsondata.getString("billType"));
				}
				list.add(mList);
				return list;
			} else {
				throw new GlbsServerReturnJsonError();
			}

		} catch (JSONException e) {
			Log.e("JLBANK_S2.json", "解析json失败", e);
		}
		throw new GlbsServerReturnJsonError();
	}

	/**
	 * 解析车辆详细信息列表
	 * 
	 * @param responseString
	 * @return 成功后车辆详细信息列表 list
	 * @throws GlbsHttpRequestFailureException
	 *             网络请求失败异常
	 * @throws GlbsServerReturnCodeFaitureError
	 *             服务返回错误码错误
	 * @throws GlbsServerReturnJsonError
	 *             服务返回json中有异常
	 */
	public static ArrayList<CarInfoBean> parseCarInfos(String responseString)
			throws GlbsHttpRequestFailureException,
			GlbsServerReturnCodeFaitureError, GlbsServerReturnJsonError {
		// Reads one vehicle record from the data object into a one-element list, copying the
		// listed keys unchanged and decoding the nested violation list when Infos is present.
		if ("网络超时,数据请求失败".equals(responseString)) {
			throw new GlbsHttpRequestFailureException();
		}
		try {
			JSONObject resultJson = new JSONObject(responseString);
			if (resultJson.has("return_code")) {
				int error_code = resultJson.getInt("return_code");
				if (0 != error_code) {
					throw new GlbsServerReturnCodeFaitureError(error_code);
				}
			} else {
				throw new GlbsServerReturnJsonError();
			}
			if (resultJson.has("data")) {
				JSONObject jsondata = resultJson.getJSONObject("data");
				ArrayList<CarInfoBean> list = new ArrayList<CarInfoBean>();
				CarInfoBean mList;
				mList = new CarInfoBean();
				if (!jsondata.isNull("msg")) {
					mList.setmsg(jsondata.getString("msg"));
				}
				if (!jsondata.isNull("hphm")) {
					mList.sethphm(jsondata.getString("hphm"));
				}
				if (!jsondata.isNull("hpzl")) {
					mList.sethpzl(jsondata.getString("hpzl"));
				}
				if (!jsondata.isNull("fdjh")) {
					mList.setfdjh(jsondata.getString("fdjh"));
				}
				if (!jsondata.isNull("csys")) {
					mList.setcsys(jsondata.getString("csys"));
				}
				if (!jsondata.isNull("yxqz")) {
					mList.setyxqz(jsondata.getString("yxqz"));
				}
				if (!jsondata.isNull("qzbfqz")) {
					mList.setqzbfqz(jsondata.getString("qzbfqz"));
				}
				if (!jsondata.isNull("zt")) {
					mList.setzt(jsondata.getString("zt"));
				}
				if (!jsondata.isNull("zsxxdz")) {
					mList.setzsxxdz(jsondata.getString("zsxxdz"));
				}
				if (!jsondata.isNull("lxdh")) {
					mList.setlxdh(jsondata.getString("lxdh"));
				}
				if (!jsondata.isNull("sjhm")) {
					mList.setsjhm(jsondata.getString("sjhm"));
				}
				if (!jsondata.isNull("yzbm1")) {
					mList.setyzbm1(jsondata.getString("yzbm1"));
				}
				if (!jsondata.isNull("hpzl2")) {
					mList.sethpzl2(jsondata.getString("hpzl2"));
				}
				// getString returns the Infos array as JSON text, which parseCarIllegaInfos parses
				// again; that call also tests for the timeout sentinel, which such text never
				// equals.
				if (!jsondata.isNull("Infos")) {
					mList.setillegalInfos(CityJsonUtil
							.parseCarIllegaInfos(jsondata.getString("Infos")));
				}

				list.add(mList);
				return list;
			} else {
				throw new GlbsServerReturnJsonError();
			}

		} catch (JSONException e) {
			Log.e("JLBANK_S2.json", "解析json失败", e);
		}
		throw new GlbsServerReturnJsonError();
	}

	/**
	 * 解析车辆违章信息列表
	 * 
	 * @param responseString
	 * @return 成功后交通违章信息列表 list
	 * @throws GlbsHttpRequestFailureException
	 *             网络请求失败异常
	 * @throws GlbsServerReturnCodeFaitureError
	 *             服务返回错误码错误
	 * @throws GlbsServerReturnJsonError
	 *             服务返回json中有异常
	 */
	public static ArrayList<CarIllegalInfoBean> parseCarIllegaInfos(
			String responseString) throws GlbsHttpRequestFailureException,
			GlbsServerReturnCodeFaitureError, GlbsServerReturnJsonError {
		// Expects a bare JSON array, not the usual envelope, which is why parseCarInfos and
		// parseCarDriverInfos can pass it the Infos text directly. No return_code is checked.
		if ("网络超时,数据请求失败".equals(responseString)) {
			throw new GlbsHttpRequestFailureException();
		}
		try {
			// An empty array gives an empty list; text that is not an array throws and becomes the
			// JSON error.
			JSONArray dataJson = new JSONArray(responseString);
			ArrayList<CarIllegalInfoBean> list = new ArrayList<CarIllegalInfoBean>();
			CarIllegalInfoBean mList;
			for (int i = 0; i < dataJson.length(); i++) {
				JSONObject jsondata = dataJson.getJSONObject(i);
				mList = new CarIllegalInfoBean();
				if (!jsondata.isNull("jszh")) {
					mList.setjszh(jsondata.getString("jszh"));
				}
				if (!jsondata.isNull("wfnr")) {
					mList.setwfnr(jsondata.getString("wfnr"));
				}
				if (!jsondata.isNull("xh")) {
					mList.setxh(jsondata.getString("xh"));
				}
				if (!jsondata.isNull("wfbh")) {
					mList.setwfbh(jsondata.getString("wfbh"));
				}
				if (!jsondata.isNull("hpzl")) {
					mList.sethpzl(jsondata.getString("hpzl"));
				}
				if (!jsondata.isNull("hphm")) {
					mList.sethphm(jsondata.getString("hphm"));
				}
				if (!jsondata.isNull("wfsj")) {
					mList.setwfsj(jsondata.getString("wfsj"));
				}
				if (!jsondata.isNull("wfdz")) {
					mList.setwfdz(jsondata.getString("wfdz"));
				}
				if (!jsondata.isNull("fkje")) {
					mList.setfkje(jsondata.getString("fkje"));
				}
				if (!jsondata.isNull("wfnr")) {
					mList.setwfnr(jsondata.getString("wfnr"));
				}
				if (!jsondata.isNull("jkbj")) {
					mList.setjkbj(jsondata.getString("jkbj"));
				}
				if (!jsondata.isNull("wfjfs")) {
					mList.setwfjfs(jsondata.getString("wfjfs"));
				}
				if (!jsondata.isNull("hpzl2")) {
					mList.sethpzl2(jsondata.getString("hpzl2"));
				}
				list.add(mList);

			}
			return list;
		} catch (JSONException e) {
			Log.e("JLBANK_S2.json", "解析json失败", e);
		}
		throw new GlbsServerReturnJsonError();
	}

	/**
	 * 解析车辆驾驶信息列表
	 * 
	 * @param responseString
	 * @return 成功后驾驶信息列表 list
	 * @throws GlbsHttpRequestFailureException
	 *             网络请求失败异常
	 * @throws GlbsServerReturnCodeFaitureError
	 *             服务返回错误码错误
	 * @throws GlbsServerReturnJsonError
	 *             服务返回json中有异常
	 */
	public static ArrayList<CarDriverInfoBean> parseCarDriverInfos(
			String responseString) throws GlbsHttpRequestFailureException,
			GlbsServerReturnCodeFaitureError, GlbsServerReturnJsonError {
		// Reads one driver record from the data object into a one-element list and decodes its
		// Infos violations with parseCarIllegaInfos, as parseCarInfos does.
		if ("网络超时,数据请求失败".equals(responseString)) {
			throw new GlbsHttpRequestFailureException();
		}
		try {
			JSONObject resultJson = new JSONObject(responseString);
			if (resultJson.has("return_code")) {
				int error_code = resultJson.getInt("return_code");
				if (0 != error_code) {
					throw new GlbsServerReturnCodeFaitureError(error_code);
				}
			} else {
				throw new GlbsServerReturnJsonError();
			}
			if (resultJson.has("data")) {
				JSONObject jsondata = resultJson.getJSONObject("data");
				ArrayList<CarDriverInfoBean> list = new ArrayList<CarDriverInfoBean>();
				CarDriverInfoBean mList;
				mList = new CarDriverInfoBean();
				if (!jsondata.isNull("msg")) {
					mList.setmsg(jsondata.getString("msg"));
				}
				if (!jsondata.isNull("xm")) {
					mList.setxm(jsondata.getString("xm"));
				}
				if (!jsondata.isNull("dabh")) {
					mList.setdabh(jsondata.getString("dabh"));
				}
				if (!jsondata.isNull("sfzmhm")) {
					mList.setsfzmhm(jsondata.getString("sfzmhm"));
				}
				if (!jsondata.isNull("zjcx")) {
					mList.setzjcx(jsondata.getString("zjcx"));
				}
				if (!jsondata.isNull("yxqz")) {
					mList.setyxqz(jsondata.getString("yxqz"));
				}
				if (!jsondata.isNull("yxqs")) {
					mList.setyxqs(jsondata.getString("yxqs"));
				}
				if (!jsondata.isNull("cclzrq")) {
					mList.setcclzrq(jsondata.getString("cclzrq"));
				}
				if (!jsondata.isNull("zt")) {
					mList.setzt(jsondata.getString("zt"));
				}
				if (!jsondata.isNull("ljjf")) {
					mList.setljjf(jsondata.getString("ljjf"));
				}
				if (!jsondata.isNull("lxdh")) {
					mList.setlxdh(jsondata.getString("lxdh"));
				}
				if (!jsondata.isNull("sjhm")) {
					mList.setsjhm(jsondata.getString("sjhm"));
				}
				if (!jsondata.isNull("qfrq")) {
					mList.setqfrq(jsondata.getString("qfrq"));
				}
				if (!jsondata.isNull("syrq")) {
					mList.setsyrq(jsondata.getString("syrq"));
				}
				if (!jsondata.isNull("cfrq")) {
					mList.setcfrq(jsondata.getString("cfrq"));
				}
				if (!jsondata.isNull("lxzsxxdz")) {
					mList.setlxzsxxdz(jsondata.getString("lxzsxxdz"));
				}
				if (!jsondata.isNull("sjhm")) {
					mList.setsjhm(jsondata.getString("sjhm"));
				}
				if (!jsondata.isNull("lxdh")) {
					mList.setlxdh(jsondata.getString("lxdh"));
				}
				if (!jsondata.isNull("lxzsyzbm")) {
					mList.setlxzsyzbm(jsondata.getString("lxzsyzbm"));
				}
				// A failure inside parseCarIllegaInfos surfaces as GlbsServerReturnJsonError from
				// this method, discarding the driver fields already read.
				if (!jsondata.isNull("Infos")) {
					mList.setillegalInfos(CityJsonUtil
							.parseCarIllegaInfos(jsondata.getString("Infos")));
				}
				list.add(mList);
				return list;
			} else {
				throw new GlbsServerReturnJsonError();
			}
		} catch (JSONException e) {
			Log.e("JLBANK_S2.json", "解析json失败", e);
		}
		throw new GlbsServerReturnJsonError();
	}

	/**
	 * 解析电费账单信息列表
	 * 
	 * @param responseString
	 * @return 成功后电费账单信息列表 list
	 * @throws GlbsHttpRequestFailureException
	 *             网络请求失败异常
	 * @throws GlbsServerReturnCodeFaitureError
	 *             服务返回错误码错误
	 * @throws GlbsServerReturnJsonError
	 *             服务返回json中有异常
	 */
	public static ArrayList<ElectricTradeBean> parseElectricTradeBills(
			String responseString) throws GlbsHttpRequestFailureException,
			GlbsServerReturnCodeFaitureError, GlbsServerReturnJsonError {
		// Lists electricity payment records from a data array with the same keys and checks as
		// parseWaterTradeBills, using ElectricTradeBean; an empty array gives an empty list.
		if ("网络超时,数据请求失败".equals(responseString)) {
			throw new GlbsHttpRequestFailureException();
		}
		try {
			JSONObject resultJson = new JSONObject(responseString);
			if (resultJson.has("return_code")) {
				int error_code = resultJson.getInt("return_code");
				if (0 != error_code) {
					throw new GlbsServerReturnCodeFaitureError(error_code);
				}
			} else {
				throw new GlbsServerReturnJsonError();
			}
			if (resultJson.has("data")) {
				JSONArray dataJson = resultJson.getJSONArray("data");
				ArrayList<ElectricTradeBean> list = new ArrayList<ElectricTradeBean>();
				ElectricTradeBean mList;
				for (int i = 0; i < dataJson.length(); i++) {
					JSONObject jsondata = dataJson.getJSONObject(i);
					mList = new ElectricTradeBean();
					if (!jsondata.isNull("billDate")) {
						mList.setbillDate(jsondata.getString("billDate"));
					}
					if (!jsondata.isNull("billTime")) {
						mList.setbillTime(jsondata.getString("billTime"));
					}
					if (!jsondata.isNull("amt")) {
						mList.setamt(jsondata.getString("amt"));
					}
					if (!jsondata.isNull("billDesc")) {
						mList.setbillDesc(jsondata.getString("billDesc"));
					}
					if (!jsondata.isNull("status")) {
						mList.setstatus(jsondata.getString("status"));
					}
					if (!jsondata.isNull("payeeName")) {
						mList.setpayeeName(jsondata.getString("payeeName"));
					}
					if (!jsondata.isNull("billNo")) {
						mList.setbillNo(jsondata.getString("billNo"));
					}
					if (!jsondata.isNull("billType")) {
						mList.setbillType(jsondata.getString("billType"));
					}
					list.add(mList);
				}
				return list;
			} else {
				throw new GlbsServerReturnJsonError();
			}
		} catch (JSONException e) {
			Log.e("JLBANK_S2.json", "解析json失败", e);
		}
		throw new GlbsServerReturnJsonError();
	}

	
	
}

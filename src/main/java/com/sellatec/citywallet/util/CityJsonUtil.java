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

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns JSON server responses into beans, lists and strings.
 */
public final class CityJsonUtil {
	

	
	/**
	 * Any return_code other than this value is turned into GlbsServerReturnCodeFaitureError,
	 * except in parseAuthJson when its flag is true.
	 */
	public static final int SUCCESS_RETURN_CODE = 0;
	/**
	 * This message is written with every caught JSONException before the parser throws
	 * GlbsServerReturnJsonError.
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
		logJson(json);
		
		// The transport layer passes this fixed text instead of a body on timeout. It is checked
		// before parsing so it surfaces as a request failure rather than a JSON error.
		if ("网络超时,数据请求失败".equals(json)) {
			throw new GlbsHttpRequestFailureException();
		}
		try {
			JSONObject obj = new JSONObject(json);
			if(obj.has("return_code")){
				// getInt also accepts a numeric string such as "0"; any other non-numeric value
				// throws JSONException and ends in the JSON error.
				int return_code = obj.getInt("return_code");
				// When flag is true a non-zero return_code is not treated as an error, and the
				// data block is parsed anyway. This lets callers read sessionid or remaining_time
				// from a rejected authentication.
				if (return_code != SUCCESS_RETURN_CODE && !flag) {
					throw new GlbsServerReturnCodeFaitureError(return_code);
				}
				// With no data object, control falls through to the final throw, so a success code
				// alone is not enough to return an Auth.
				if(obj.has("data")){
				JSONObject obj1 = obj.getJSONObject("data");
				Auth auth = new Auth();
				// The JSON keys and setters share names here, and missing fields are simply left
				// unset.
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
		// Reached when return_code or data is missing, or when any JSONException was caught above.
		// Callers therefore never get null back.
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
		// Unlike the other parsers, this one does not log the raw response before checking it.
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
				// A success code returns an empty string, and any data is ignored. Only a missing
				// return_code or bad JSON reaches the JSON error.
				return "";
			} 
		} catch (JSONException e) {
			LogUtil.e("JLBANK_S2.json", FAILURE_STRING, e);
		}
		throw new GlbsServerReturnJsonError();
	
	}
	
	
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
				if (obj.has("data")) {
					JSONArray arr = obj.getJSONArray("data");
					int len = arr.length();
					ArrayList<Message> messages = new ArrayList<Message>();
					new JSONObject(json);

					for (int i = 0; i < len; i++) {
						JSONObject objChild = arr.getJSONObject(i);
						Message message1 = new Message();
						// The message is added before its fields are set, so an element that lacks
						// every key still produces an empty Message with status "0".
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

						// Every top-level entry defaults to "0". Any kf_content replies are
						// appended right after their parent with status "1", so the list stays
						// flat and in order, for example message A, reply A1, reply A2, message B.
						message1.setStatus("0");// 如果为0，则不是消息回复，1为客服消息回复
						if (!objChild.isNull("status")) {
							// A status of "1" requires a kf_content array on the same element; if
							// it is missing or not an array, the JSONException fails the whole
							// parse rather than just this message.
							if(objChild.getString("status").equals("1")){
								new JSONObject(json);
								JSONArray arrChild = objChild
										.getJSONArray("kf_content");// 把里面的JSON数组取出来
								for (int j = 0; j < arrChild.length(); j++) {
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
									message2.setStatus("1");
								}
							}
						}

					}
					return messages;
				}
			}

		} catch (JSONException e) {
			LogUtil.e("JLBANK_S2.json", FAILURE_STRING, e);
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
					// A null or absent card_pic falls through to the JSON error even when
					// return_code is 0.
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
							is_default = obj1.getInt("is_default");
						}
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

						if (is_default == 1) {
							// Each entry is encoded as "is_default!account!card_pic", for example
							// "1!123!a.png". A null account or picture leaves that slot empty, as
							// in "0!!a.png", so split on "!" and keep empty fields.
							buf.append(is_default).append("!").append(cardno)
									.append("!").append(image);
							// A default card is inserted at the front. If several are flagged, the
							// last one in the array ends up first.
							cardList.add(0, buf.toString());
						} else {
							buf.append(is_default).append("!").append(cardno)
									.append("!").append(image);
							cardList.add(buf.toString());
						}
					}
					// An empty data array yields an empty list, not an error.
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
					// Each field is copied only when present and non-null. Absent ones stay at the
					// bean's default, so a success response with an empty data object returns a
					// Ding2Huo with no fields set.
					if (!object.isNull("running_num")) {
						termToDemand.setRunning_num(object
								.getString("running_num"));
					}
					if (!object.isNull("transaction_date")) {
						termToDemand.setTran_date(object
								.getString("transaction_date"));
					}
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
					// Fields follow the same rule as the term-to-demand parser: null or missing
					// keys are left unset rather than treated as errors.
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
						// These checks use has(), so a key present with a JSON null value still
						// reaches getString. The other parsers use isNull and skip such keys.
						if (obj1.has("username")) {
							friendMessages.setName(obj1
									.getString("username"));
						}
						if (obj1.has("phone")) {
							friendMessages
									.setPhone(obj1.getString("phone"));
						}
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
					// zip_code goes into the postal field and tel into the fixed field. The bean's
					// names differ from the JSON keys.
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
						// notice_id is stored as the bottom text and notice_title as the top text
						// of the list item.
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
					// has() is true for a key whose value is JSON null, unlike the isNull checks
					// used elsewhere. A missing notice_content causes the JSON error.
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
						// Every payee is created with the caller's payeeType, whatever the
						// response contains.
						InMoneyPeople payeeInfo = new InMoneyPeople(payeeType);
						// The payee is added before its fields are filled. Any JSONException while
						// reading it still discards the whole list, because the method then
						// throws.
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

	
	
}

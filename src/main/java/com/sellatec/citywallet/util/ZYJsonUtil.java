/*
 * Turns the server's JSON reply strings into app beans, lists or plain strings, with one static
 * method per kind of reply and every parser following the same steps. Each parser first hands the
 * raw text to logJson, then throws GlbsHttpRequestFailureException if the text equals the
 * network-timeout sentinel string, then parses it and reads the integer return_code. A return_code
 * equal to SUCCESS_RETURN_CODE (0) leads to the data member. Any other code is thrown as
 * GlbsServerReturnCodeFaitureError carrying that code. A missing return_code, a caught
 * JSONException or, in many parsers, a missing data member ends in GlbsServerReturnJsonError.
 * Optional fields are copied only when present and not JSON null, and the class keeps no fields of
 * its own between calls.
 */
package com.sellatec.citywallet.util;

import android.content.Context;

import com.sellatec.citywallet.act.core.GlbsHttpRequestFailureException;
import com.sellatec.citywallet.act.core.GlbsServerReturnCodeFaitureError;
import com.sellatec.citywallet.act.core.GlbsServerReturnJsonError;
import com.sellatec.citywallet.bean.Auth;
import com.sellatec.citywallet.bean.Bank;
import com.sellatec.citywallet.bean.Branch;
import com.sellatec.citywallet.bean.CBTransferfee;
import com.sellatec.citywallet.bean.COCAccount;
import com.sellatec.citywallet.bean.COCBank;
import com.sellatec.citywallet.bean.City;
import com.sellatec.citywallet.bean.Ding2Huo;
import com.sellatec.citywallet.bean.FeeKindBean;
import com.sellatec.citywallet.bean.Huo2Ding;
import com.sellatec.citywallet.bean.InMoneyPeople;
import com.sellatec.citywallet.bean.JsonMessage;
import com.sellatec.citywallet.bean.Limit;
import com.sellatec.citywallet.bean.PalmAccountBalance;
import com.ih.paywallet.bean.PalmAccountDetail;
import com.sellatec.citywallet.bean.Pay;
import com.sellatec.citywallet.bean.PayChannels;
import com.sellatec.citywallet.bean.PayTheBill_Dish;
import com.sellatec.citywallet.bean.PayTheBill_DishType;
import com.sellatec.citywallet.bean.PayTheBill_ResListItem;
import com.sellatec.citywallet.bean.PayTheBill_ResTypes;
import com.sellatec.citywallet.bean.PayTheBill_Restaurant;
import com.sellatec.citywallet.bean.Province;
import com.sellatec.citywallet.bean.SinglePerson;
import com.sellatec.citywallet.bean.TransferHttpResponse;
import com.sellatec.citywallet.bean.Transferpay;
import com.sellatec.citywallet.bean.WalletCardInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Json解析 工具类
 */
public final class ZYJsonUtil {
	
	
	/**成功的返回码*/
	public static final int SUCCESS_RETURN_CODE = 0;
	
	/**Int类型解析失败*/
	public static final int FAILURE_INT = Integer.MIN_VALUE;
	
	/**String类型解析失败*/
	public static final String FAILURE_STRING = "解析json失败";
	
	/**个人信息解析*/
	public static Auth parseAuthJson(String strResponse,boolean strIsProtocol) throws GlbsHttpRequestFailureException,
																			GlbsServerReturnCodeFaitureError,
																			GlbsServerReturnJsonError{
		// Logging runs before the timeout check, so even the sentinel text reaches logJson, where
		// it fails to parse as JSON and is kept whole as the message.
		logJson(strResponse);
		// The sentinel is matched by exact string equality. A reply with extra spaces or other
		// wording is parsed as JSON instead and, when that fails, ends in
		// GlbsServerReturnJsonError rather than GlbsHttpRequestFailureException.
		if ("网络超时,数据请求失败".equals(strResponse)) {
			throw new GlbsHttpRequestFailureException();
		}

		try {
			JSONObject object = new JSONObject(strResponse);
			
			// A reply without return_code skips both branches below and drops through to the
			// GlbsServerReturnJsonError at the end of the method.
			if (object.has("return_code")) {
				// getInt accepts a number or text it can convert to an int; any other value throws
				// JSONException, which the catch below turns into GlbsServerReturnJsonError.
				int return_code = object.getInt("return_code");
				// When strIsProtocol is true the code check is skipped, so a failing code still
				// yields an Auth as long as data is present. For example, return_code 5 with
				// strIsProtocol true and a data object returns an Auth, while the same reply with
				// strIsProtocol false throws GlbsServerReturnCodeFaitureError(5).
				if (return_code == SUCCESS_RETURN_CODE || strIsProtocol) {
					if (object.has("data")) {
						// object is reassigned to the data member, so every lookup below reads
						// inside data rather than the envelope; getJSONObject throws JSONException
						// when data is not an object.
						object=object.getJSONObject("data");
						
						// All ten fields are optional strings, so a data object holding none of
						// them still returns an Auth with every field unset.
						Auth auth=new Auth();
						
						// isNull is true both for an absent key and for an explicit JSON null, so
						// either case leaves the setter uncalled and the bean default in place.
						if (!object.isNull("usercode")) {
							auth.setUsercode(object.getString("usercode"));
						}
						if (!object.isNull("username")) {
							auth.setUsername(object.getString("username"));
						}
						if (!object.isNull("sessionid")) {
							auth.setSessionid(object.getString("sessionid"));
						}
						if (!object.isNull("status")) {
							auth.setStatus(object.getString("status"));
						}
						if (!object.isNull("level_no")) {
							auth.setLevel_no(object.getString("level_no"));
						}
						if (!object.isNull("is_first")) {
							auth.setIs_first(object.getString("is_first"));
						}
						if (!object.isNull("bind_status")) {
							auth.setBind_status(object.getString("bind_status"));
						}
						if (!object.isNull("last_login_time")) {
							auth.setLast_login_time(object.getString("last_login_time"));
						}
						if (!object.isNull("times")) {
							auth.setTimes(object.getString("times"));
						}
						if (!object.isNull("remaining_time")) {
							auth.setRemaining_time(object.getString("remaining_time"));
						}
						return auth;
					}
				} else {
					// The failing return_code is passed into the exception, so the caller receives
					// the exact server code rather than a generic failure.
					throw new GlbsServerReturnCodeFaitureError(return_code);
				}
			}
		} catch (JSONException e) {
			// A parse failure is only logged here with FAILURE_STRING as the message; control
			// continues to the throw below, so callers see GlbsServerReturnJsonError and never the
			// JSONException itself.
			LogUtil.e("JLBANK_S2.json", FAILURE_STRING, e);
		}
		// Reached when return_code is missing, when a success reply has no data member, or after a
		// caught JSONException.
		throw new GlbsServerReturnJsonError();
	}
	/**
	 * Checks only the envelope: return_code 0 gives an empty string and any data member is
	 * ignored, so the result carries no payload, only success; failure shows up solely as one of
	 * the three exceptions.
	 */
	public static String parseString(String strResponse) throws GlbsHttpRequestFailureException,
																GlbsServerReturnCodeFaitureError,
																GlbsServerReturnJsonError{
		logJson(strResponse);
		if ("网络超时,数据请求失败".equals(strResponse)) {
			throw new GlbsHttpRequestFailureException();
		}
		try {
			JSONObject object = new JSONObject(strResponse);
			if (object.has("return_code")) {
				int return_code = object.getInt("return_code");
				if (return_code == SUCCESS_RETURN_CODE) {
					return "";
				}else {
					throw new GlbsServerReturnCodeFaitureError(return_code);
				}
			}
		} catch (JSONException e) {
			LogUtil.e("JLBANK_S2.json", FAILURE_STRING,e);
		}
		throw new GlbsServerReturnJsonError();
	}
	
	/**
	 * 解析添加存钱卡返回结果<br/>
	 * input返回类型 { "data": { "card_pic": "xxx 卡图片url " } }
	 * @param strResponse
	 * @return String 储蓄卡图片<br/>
	 */
	public static String parseAddAccount(String strResponse) throws GlbsHttpRequestFailureException, GlbsServerReturnCodeFaitureError, GlbsServerReturnJsonError {
		logJson(strResponse);
		if ("网络超时,数据请求失败".equals(strResponse)) {
			throw new GlbsHttpRequestFailureException();
		}
		JSONObject object = null;
		try {
			object = new JSONObject(strResponse);
			if (object.has("return_code")) {
				int return_code = object.getInt("return_code");
				// Success is not enough here: the reply must also hold a data object with a
				// non-null card_pic, otherwise no return is reached and the zero code still ends
				// in GlbsServerReturnJsonError.
				if (return_code == SUCCESS_RETURN_CODE) {
					if (object.has("data")) {
						object = object.getJSONObject("data");
						if (!object.isNull("card_pic")) {
							// The card picture is returned as the raw string from the server, with
							// no check of its form.
							return object.getString("card_pic");
						}
					}
				} else {
					throw new GlbsServerReturnCodeFaitureError(return_code);
				}
			}
		} catch (JSONException e) {
			LogUtil.e("JLBANK_S2.json",FAILURE_STRING, e);
		}
		throw new GlbsServerReturnJsonError();
	}

	/**
	 * 账户取款账户列表
	 * @param strResponse
	 * @return List<String><br/>
	 * 每个String   是否默认  !   卡号  !    卡图片
	 */
	public static List<String> parseCardListJson(String strResponse) throws GlbsHttpRequestFailureException, GlbsServerReturnCodeFaitureError, GlbsServerReturnJsonError {
		logJson(strResponse);
		if ("网络超时,数据请求失败".equals(strResponse)) {
			throw new GlbsHttpRequestFailureException();
		}
		try {
			JSONObject object = new JSONObject(strResponse);
			if (object.has("return_code")) {
				int return_code = object.getInt("return_code");
				if (return_code == SUCCESS_RETURN_CODE) {
					JSONArray array;
					String cardno,image;
					// is_default lives outside the loop and starts at 0; it is changed only when
					// an item has the key, and a non-numeric value throws JSONException and fails
					// the whole reply.
					int is_default = 0;
 					List<String> cardList = new ArrayList<String>();
					if (object.has("data")) {
						// getJSONArray throws when data is an object or text rather than an array,
						// which fails the reply with GlbsServerReturnJsonError.
						array = object.getJSONArray("data");
						int len = array.length();
						for(int i=0;i<len;i++){
							object = array.getJSONObject(i);
							// A new builder per item keeps each entry independent; the entry text
							// is is_default!account!card_pic, so callers must split on "!" to get
							// the three parts back.
							StringBuilder buf = new StringBuilder();
							if (object.has("is_default"))   is_default = object.getInt("is_default");
							// A missing or null account becomes an empty string, so an entry such
							// as {is_default:0, account:null, card_pic:"p"} becomes "0!!p" and
							// still splits into three parts.
							if(object.isNull("account")) cardno = "";
							else cardno = object.getString("account");
							
							if(object.isNull("card_pic")) image = "";
							else image = object.getString("card_pic");
							
							// Entries with is_default 1 are inserted at index 0 and all others
							// appended, so defaults lead the list in reverse arrival order: items
							// A, B, C with flags 0, 1, 1 end up as C, B, A.
							if(is_default == 1){
								buf.append(is_default).append("!").append(cardno).append("!").append(image);
								cardList.add(0,buf.toString());
							}else{
								buf.append(is_default).append("!").append(cardno).append("!").append(image);
								cardList.add(buf.toString());
							}
							
						}
						
						// An empty data array returns an empty list rather than an error.
						return cardList;
					}
				} else {
					throw new GlbsServerReturnCodeFaitureError(return_code);
				}
			}
		} catch (JSONException e) {
			LogUtil.e("JLBANK_S2.json", FAILURE_STRING,e);
		}
		throw new GlbsServerReturnJsonError();
	}
	//得到存钱卡列表
	public static List<COCBank> parseCardList(String strResponse) throws GlbsHttpRequestFailureException, GlbsServerReturnCodeFaitureError, GlbsServerReturnJsonError {
		logJson(strResponse);
		if ("网络超时,数据请求失败".equals(strResponse)) {
			throw new GlbsHttpRequestFailureException();
		}
		try {
			JSONObject object = new JSONObject(strResponse);
			if (object.has("return_code")) {
				int return_code = object.getInt("return_code");
				if (return_code == SUCCESS_RETURN_CODE) {
					JSONArray array;
					JSONObject bObject;
					// Builds COCBank objects from the same kind of card array that
					// parseCardListJson flattens into strings.
					List<COCBank> cardList = new ArrayList<COCBank>();
					if (object.has("data")) {
						array = object.getJSONArray("data");
						int len = array.length();
						for(int i=0;i<len;i++){
							bObject = array.getJSONObject(i);
							COCBank ss=new COCBank();
							// is_default is stored as a string here, so values such as "1" and "0"
							// reach the bean unconverted.
							if (!bObject.isNull("is_default")) {
								ss.setIs_default(bObject.getString("is_default"));
							}
							if (!bObject.isNull("account")) {
								ss.setAccount(bObject.getString("account"));
							}
							if (!bObject.isNull("card_pic")) {
								ss.setCard_pic(bObject.getString("card_pic"));
							}
							// Unlike the guarded reads above, this getString runs for every item,
							// so an item without is_default throws JSONException and the whole
							// reply becomes GlbsServerReturnJsonError. Only the exact text "1"
							// moves the card to the front; any other value appends it.
							if("1".equals(bObject.getString("is_default"))){
								cardList.add(0,ss);
							}else{
								cardList.add(ss);
							}
							
						}
						
						return cardList;
					}
				} else {
					throw new GlbsServerReturnCodeFaitureError(return_code);
				}
			}
		} catch (JSONException e) {
			LogUtil.e("JLBANK_S2.json", FAILURE_STRING,e);
		}
		throw new GlbsServerReturnJsonError();
	}

	/**
	 * 余额查询结果
	 * @param strResponse
	 * @return ArrayList<PalmAccountBalance><br/>
	 */
	public static ArrayList<PalmAccountBalance> parseBalanceQueryJson(String strResponse,Context context) throws GlbsHttpRequestFailureException, GlbsServerReturnCodeFaitureError, GlbsServerReturnJsonError {
		logJson(strResponse);
		if ("网络超时,数据请求失败".equals(strResponse)) {
			throw new GlbsHttpRequestFailureException();
		}
		try {
			JSONObject object = new JSONObject(strResponse);
			if (object.has("return_code")) {
				int return_code = object.getInt("return_code");
				if (return_code == SUCCESS_RETURN_CODE) {
					JSONArray array;
					JSONObject bObject;
					// Balances are collected in the order of the data array; the context argument
					// is used only for the getPapers lookups below.
					ArrayList<PalmAccountBalance> cardList = new ArrayList<PalmAccountBalance>();
					if (object.has("data")) {
						array = object.getJSONArray("data");
						int len = array.length();
						for(int i=0;i<len;i++){
							bObject = array.getJSONObject(i);
							
							PalmAccountBalance palmAccountBalance = new PalmAccountBalance();
							// Each bean is added before its fields are set; a throw while filling
							// it abandons the whole list, so no half-filled entry ever reaches a
							// caller.
							cardList.add(palmAccountBalance);
							// deposit_type, voucher_type, currency and period are not stored raw:
							// each is passed to ZYActUtil.getPapers with the context, a category
							// key and true, and that call's result is what the bean holds.
							if (!bObject.isNull("deposit_type"))  palmAccountBalance.setDeposit_type(ZYActUtil.getPapers(context, bObject.getString("deposit_type"), "depositType", true));			//存款类型
							if (!bObject.isNull("deposit_type_id"))  palmAccountBalance.setDeposit_type_id(bObject.getString("deposit_type_id"));			//存款类型编号
							if (!bObject.isNull("account_type"))  palmAccountBalance.setAccount_type(bObject.getString("account_type"));					//账户类型
							// The JSON key account is stored through setAccount_number.
							if (!bObject.isNull("account"))  palmAccountBalance.setAccount_number(bObject.getString("account"));					//账户号码
							if (!bObject.isNull("sub_account"))  palmAccountBalance.setSub_account(bObject.getString("sub_account"));				//次账户
							if (!bObject.isNull("branch_no"))  palmAccountBalance.setBranch_no(bObject.getString("branch_no"));					//分行号
							if (!bObject.isNull("branch_name"))  palmAccountBalance.setBranch_name(bObject.getString("branch_name"));				//分行名称
							if (!bObject.isNull("cash_remit"))  palmAccountBalance.setCash_remit(bObject.getString("cash_remit"));					//钞汇
							if (!bObject.isNull("voucher_type"))  palmAccountBalance.setVoucher_type(ZYActUtil.getPapers(context, bObject.getString("voucher_type"), "voucherType", true));			//凭证类别
							if (!bObject.isNull("balance"))  palmAccountBalance.setBalance(bObject.getString("balance"));						//余额
							if (!bObject.isNull("available_balance"))  palmAccountBalance.setAvailable_balance(bObject.getString("available_balance"));	//可用余额
							if (!bObject.isNull("currency"))  palmAccountBalance.setCurrency(ZYActUtil.getPapers(context, bObject.getString("currency"), "currency", true));						//货币
							if (!bObject.isNull("period"))  palmAccountBalance.setPeriod(ZYActUtil.getPapers(context, bObject.getString("period"), "period", true));							//期限
							if (!bObject.isNull("interest_rate"))  palmAccountBalance.setInterest_rate(bObject.getString("interest_rate"));			//利率
							if (!bObject.isNull("redeposit"))  palmAccountBalance.setRedeposit(bObject.getString("redeposit"));						//自动转存
							if (!bObject.isNull("value_date"))  palmAccountBalance.setValue_date(bObject.getString("value_date"));					//生效日期
							if (!bObject.isNull("due_date"))  palmAccountBalance.setDue_date(bObject.getString("due_date"));						//到期日期
							if (!bObject.isNull("open_date"))  palmAccountBalance.setOpen_date(bObject.getString("open_date"));					//开户日期
							// account_status is the only field read with getInt, so a non-numeric
							// status fails the whole reply with GlbsServerReturnJsonError while
							// every other field is accepted as text.
							if (!bObject.isNull("account_status"))  palmAccountBalance.setAccount_status(bObject.getInt("account_status"));				//状态
							if (!bObject.isNull("customer_no"))  palmAccountBalance.setCustomer_no(bObject.getString("customer_no"));				//客户编号
						}
						
						// An empty data array returns an empty list.
						return cardList;
					}
				} else {
					throw new GlbsServerReturnCodeFaitureError(return_code);
				}
			}
		} catch (JSONException e) {
			LogUtil.e("JLBANK_S2.json", FAILURE_STRING,e);
		}
		throw new GlbsServerReturnJsonError();
	}

	
	/**
	 * 定期转活期json解析
	 * @param strResponse
	 */
	public static Ding2Huo parseTermToDemandjson(String  strResponse) throws GlbsHttpRequestFailureException, GlbsServerReturnCodeFaitureError, GlbsServerReturnJsonError {
		logJson(strResponse);
		if ("网络超时,数据请求失败".equals(strResponse)) {
			throw new GlbsHttpRequestFailureException();
		}
		try {
			JSONObject object = new JSONObject(strResponse);
			if (object.has("return_code")) {
				int return_code = object.getInt("return_code");
				if (return_code == SUCCESS_RETURN_CODE) {
					if (object.has("data")) {
						// Fields are read from the data object; a data value that is not an object
						// throws JSONException and ends in GlbsServerReturnJsonError.
						object=object.getJSONObject("data");
						// All eight fields are optional strings, so a success reply whose data has
						// none of them returns an empty Ding2Huo rather than failing.
						Ding2Huo termToDemand=new Ding2Huo(); 
						if (!object.isNull("running_num")) {	//交易流水号
							termToDemand.setRunning_num(object.getString("running_num"));
						}
						if (!object.isNull("transaction_date")) { //交易日期
							// The JSON key transaction_date is stored through setTran_date.
							termToDemand.setTran_date(object.getString("transaction_date"));
						}
						if (!object.isNull("balance")) { 	// 账户余额
							termToDemand.setBalance(object.getString("balance"));
						}
						if (!object.isNull("principal")) {		//定期本金
							termToDemand.setPrincipal(object.getString("principal"));
						}
						if (!object.isNull("interest")) { //定期应付利息
							termToDemand.setInterest(object.getString("interest"));
						}
						if (!object.isNull("interest_tax")) {	//利息一次性扣税
							termToDemand.setInterest_tax(object.getString("interest_tax"));
						}
						if (!object.isNull("taxed_int")) { //税后利息
							termToDemand.setTaxed_int(object.getString("taxed_int"));
						}
						if (!object.isNull("transaction_id")) { //交易id
							termToDemand.setTransaction_id(object.getString("transaction_id"));
						}
						return termToDemand;
					}
				} else {
					throw new GlbsServerReturnCodeFaitureError(return_code);
				}
			}
		} catch (JSONException e) {
			LogUtil.e("JLBANK_S2.json", FAILURE_STRING, e);
		}
		throw new GlbsServerReturnJsonError();
	}
	
		
	/**
	 * 存折内部账户活期转定期json解析
	 * @param reponses
	 * @return
	 */
	public static Huo2Ding parseCardInnerDemandToTermJson(String reponses) throws GlbsHttpRequestFailureException, GlbsServerReturnCodeFaitureError, GlbsServerReturnJsonError {
		logJson(reponses);
		if ("网络超时,数据请求失败".equals(reponses)) {
			throw new GlbsHttpRequestFailureException();
		}
		try {
			JSONObject object = new JSONObject(reponses);
			if (object.has("return_code")) {
				int return_code = object.getInt("return_code");
				if (return_code == SUCCESS_RETURN_CODE) {
					if (object.has("data")) {
						// Data is read into its own variable, so object still points at the
						// envelope; nothing below uses object again.
						JSONObject dataObject=object.getJSONObject("data");
						// All six fields are optional strings; amounts and dates stay as server
						// text and are not converted here.
						Huo2Ding result=new Huo2Ding();
						if (!dataObject.isNull("running_num")) result.setRunning_num(dataObject.getString("running_num"));// 流水号
						// The JSON key transaction_date is stored through setTran_date, as in the
						// term-to-demand parser.
						if (!dataObject.isNull("transaction_date")) result.setTran_date(dataObject.getString("transaction_date"));// 交易日期
						if (!dataObject.isNull("balance")) result.setBalance(dataObject.getString("balance"));//账户余额
						if (!dataObject.isNull("interest_rate")) result.setInterest_rate(dataObject.getString("interest_rate"));//定期利率
						if (!dataObject.isNull("due_date")) result.setDue_date(dataObject.getString("due_date"));// 定期到期日
						if (!dataObject.isNull("transaction_id")) result.setTransaction_id(dataObject.getString("transaction_id"));// 交易Id
						return result;
					}
				} else {
					throw new GlbsServerReturnCodeFaitureError(return_code);
				}
			}
		} catch (JSONException e) {
			LogUtil.e("JLBANK_S2.json", FAILURE_STRING,e);
		}
		throw new GlbsServerReturnJsonError();
	
	}
	
	
/**
 * 获取个人信息<br/>
 * input中的返回类型   {return_code:’xxx’,return_message:”xxx”,data:{
 *  								username:” xx” ,	姓名
 *  								address:"xx"		地址
 *  								zip_code:”xx”		邮编
 *  								email:”xx”			邮箱
 *  								tel:”xx”			固话
 *  								phone:”xx”	}}		手机
 * @param strResponse
 * @return SinglePerson<br/>
 */
	public static SinglePerson parsePMessageJson(String strResponse)
			throws GlbsHttpRequestFailureException,
			GlbsServerReturnCodeFaitureError, GlbsServerReturnJsonError {
		logJson(strResponse);
		if ("网络超时,数据请求失败"
				.equals(strResponse)) {
			throw new GlbsHttpRequestFailureException();
		}
		try {
			JSONObject object = new JSONObject(strResponse);
			if (object.has("return_code")) {
				int return_code = object.getInt("return_code");
				if (return_code == SUCCESS_RETURN_CODE) {
					if (object.has("data")) {
						object = object.getJSONObject("data");
						// Keys map to differently named setters: username to setName, zip_code to
						// setPostal and tel to setFixed; all six fields are optional.
						SinglePerson person = new SinglePerson();
						if (!object.isNull("phone"))
							person.setPhone(object.getString("phone"));// 手机号
						if (!object.isNull("username"))
							person.setName(object.getString("username"));// 姓名
						if (!object.isNull("address"))
							person.setAddress(object.getString("address"));// 地址
						if (!object.isNull("zip_code"))
							person.setPostal(object.getString("zip_code"));// 邮编
						if (!object.isNull("email"))
							person.setEmail(object.getString("email"));// 邮箱
						if (!object.isNull("tel"))
							person.setFixed(object.getString("tel"));// 固定电话
						return person;
					}
				} else {
					throw new GlbsServerReturnCodeFaitureError(return_code);
				}
			}
		} catch (JSONException e) {
			LogUtil.e("JLBANK_S2.json", FAILURE_STRING, e);
		}
		throw new GlbsServerReturnJsonError();

	}
	
	
	/**
	 * 查询收款人信息
	 * @param strResponse
	 * @param payeeType
	 * @return ArrayList<InMoneyPeople>   收款人List
	 */
	public static ArrayList<InMoneyPeople> parsegetPayeeInfo(String strResponse, String payeeType) throws GlbsHttpRequestFailureException, GlbsServerReturnCodeFaitureError, GlbsServerReturnJsonError {
		logJson(strResponse);
		if ("网络超时,数据请求失败".equals(strResponse)) {
			throw new GlbsHttpRequestFailureException();
		}
		// Declared outside the try block so the loop can reuse one variable per item; object is
		// reassigned from the envelope to each array element in turn.
		JSONArray  array;
		JSONObject object;
		ArrayList<InMoneyPeople> payeeInfos;
		InMoneyPeople payeeInfo;
		try {
			object = new JSONObject(strResponse);
			if (object.has("return_code")) {
				int return_code = object.getInt("return_code");
				if (return_code == SUCCESS_RETURN_CODE) {
					if (object.has("data")) {
						array = object.getJSONArray("data");
						int len = array.length();
						payeeInfos = new ArrayList<InMoneyPeople>();
						for(int i=0;i<len;i++){
							object = array.getJSONObject(i);
							// Every payee is built with the caller's payeeType, which is never
							// read from the JSON, so all entries from one call share the same
							// type.
							payeeInfo = new InMoneyPeople(payeeType);
							// The payee is added before its fields are filled; a JSONException in
							// any later field abandons the whole list.
							payeeInfos.add(payeeInfo);
							if(!object.isNull("payee_id"))  payeeInfo.setPayee_id(object.getString("payee_id"));				//收款人ID
							if(!object.isNull("username"))  payeeInfo.setUsername(object.getString("username"));			//收款人姓名
							if(!object.isNull("payee_account")) payeeInfo.setPayee_account(object.getString("payee_account"));		//收款人账号
							if(!object.isNull("phone"))  payeeInfo.setPhone(object.getString("phone"));						//手机号码
							if(!object.isNull("bank_name"))  payeeInfo.setBank_name(object.getString("bank_name"));			//银行名称
							if(!object.isNull("branch_name"))  payeeInfo.setBranch_name(object.getString("branch_name"));		//分行名称
							// paysno is kept as the raw string the server sends.
							if(!object.isNull("paysno"))  payeeInfo.setPaysno(object.getString("paysno"));					//大小额行号
						}
						
						return payeeInfos;
					}
				} else {
					throw new GlbsServerReturnCodeFaitureError(return_code);
				}
			}
		} catch (JSONException e) {
			LogUtil.e("JLBANK_S2.json", FAILURE_STRING,e);
		}
		throw new GlbsServerReturnJsonError();
	}

	/**
	 * 转账到同行账户--本次转账
	 * @param rstr
	 * @return TransferHttpResponse 转账请求响应类<br/>
	 */
	public static TransferHttpResponse parseTransferResponseJson(String rstr) throws GlbsHttpRequestFailureException, GlbsServerReturnCodeFaitureError, GlbsServerReturnJsonError {
		logJson(rstr);
		if ("网络超时,数据请求失败".equals(rstr)) {
			throw new GlbsHttpRequestFailureException();
		}
		try {
			JSONObject object = new JSONObject(rstr);
			if (object.has("return_code")) {
				int return_code = object.getInt("return_code");
				if (return_code == SUCCESS_RETURN_CODE) {
					if (object.has("data")) {
						object = object.getJSONObject("data");
						
						// Seven keys are read, all optional strings; a success reply whose data
						// has none of them returns an empty TransferHttpResponse.
						TransferHttpResponse transferHttpResponse = new TransferHttpResponse();
						
						if (!object.isNull("transaction_id"))  transferHttpResponse.setTransaction_id(object.getString("transaction_id"));					//交易id
						if (!object.isNull("transaction_date"))  transferHttpResponse.setTransaction_date(object.getString("transaction_date"));		//交易时间
						// The JSON key running_num is stored through setHostNumber.
						if (!object.isNull("running_num"))  transferHttpResponse.setHostNumber(object.getString("running_num"));						//主机流水号
						if (!object.isNull("payer_account"))  transferHttpResponse.setPayer_account(object.getString("payer_account"));				//付款人账号
						if (!object.isNull("payer_balance"))  transferHttpResponse.setMoney(object.getString("payer_balance"));					//付款人余额
						if (!object.isNull("money"))  transferHttpResponse.setMoney(object.getString("money"));					//交易金额
						if (!object.isNull("poundage"))  transferHttpResponse.setPoundage(object.getString("poundage"));							//手续费
						return transferHttpResponse;
					}
				} else {
					throw new GlbsServerReturnCodeFaitureError(return_code);
				}
			}
		} catch (JSONException e) {
			LogUtil.e("JLBANK_S2.json",FAILURE_STRING, e);
		}
		throw new GlbsServerReturnJsonError();
	}

	
	/**
	 * 查询跨行转账的手续费<br/>
	 * input中的返回类型 {return_code:’xxx’, return_message:” xxx”,data:{ 			
	 * 				transaction_id:”xxx”, //交易id			poundage:”xxx”,	//手续费				
	 *				running_num:”xxx”,	//主机流水号			transaction_date:”xxx”//交易日期  		}}		
	 * @param jsonStr
	 * @return CBTransferfee<br/>
	 */
	public static CBTransferfee parseCrossBankTransferFee(String jsonStr) throws GlbsHttpRequestFailureException,
																				GlbsServerReturnCodeFaitureError,
																				GlbsServerReturnJsonError{
		logJson(jsonStr);
		if ("网络超时,数据请求失败".equals(jsonStr)) {
			throw new GlbsHttpRequestFailureException();
		}
		try {
			JSONObject object = new JSONObject(jsonStr);
			if (object.has("return_code")) {
				int return_code = object.getInt("return_code");
				if (return_code == SUCCESS_RETURN_CODE) {
					if (object.has("data")) {
						object = object.getJSONObject("data");
						
						// Four optional strings are copied; poundage stays as text and is not
						// turned into a number here.
						CBTransferfee transferfee = new CBTransferfee();
						
						if (!object.isNull("transaction_id"))transferfee.setTransaction_id(object.getString("transaction_id"));	//交易id
						if (!object.isNull("poundage")) 	transferfee.setPoundage(object.getString("poundage"));				//手续费
						if (!object.isNull("running_num")) 	transferfee.setRunning_num(object.getString("running_num"));		//主机流水号
						// The JSON key transaction_date is stored through setTran_date.
						if (!object.isNull("transaction_date")) transferfee.setTran_date(object.getString("transaction_date"));						//交易日期
						
						return transferfee;
					}
				} else {
					throw new GlbsServerReturnCodeFaitureError(return_code);
				}
			}
		} catch (JSONException e) {
			LogUtil.e("JLBANK_S2.json",FAILURE_STRING,e);
		}
		throw new GlbsServerReturnJsonError();
	}

	/**
	 * 查询近期记录
	 * @param strResponse
	 * @return ArrayList<PalmAccountDetail>  账户明细List<br/>
	 */
	public static ArrayList<PalmAccountDetail> parseLastTransationsJson(String strResponse) throws GlbsHttpRequestFailureException, GlbsServerReturnCodeFaitureError, GlbsServerReturnJsonError {
		logJson(strResponse);
		if ("网络超时,数据请求失败".equals(strResponse)) {
			throw new GlbsHttpRequestFailureException();
		}
		try {
			JSONObject object = new JSONObject(strResponse);
			if (object.has("return_code")) {
				int return_code = object.getInt("return_code");
				if (return_code == SUCCESS_RETURN_CODE) {
					if (object.has("data")) {
						JSONArray array = object.getJSONArray("data");
						ArrayList<PalmAccountDetail> palmAccountDetails = new ArrayList<PalmAccountDetail>();
						PalmAccountDetail palmAccountDetail;
						// The array length is read on each pass; the array is not changed inside
						// the loop, so the count stays fixed.
						for(int i = 0; i < array.length(); i++){
							object = array.getJSONObject(i);
							palmAccountDetail = new PalmAccountDetail();
							
							if (!object.isNull("transaction_date")) palmAccountDetail.setTransaction_date(object.getString("transaction_date"));	//交易日期
							if (!object.isNull("money")) palmAccountDetail.setMoney(object.getString("money"));						//交易金额
							if (!object.isNull("balance")) palmAccountDetail.setBalance(object.getString("balance"));					//账户余额
							// dc_flag is kept as the raw server string; its values are not mapped
							// or checked here.
							if (!object.isNull("dc_flag")) palmAccountDetail.setDc_flag(object.getString("dc_flag"));					//借贷标志
							if (!object.isNull("resume"))  palmAccountDetail.setResume(object.getString("resume"));					//摘要
							
							// Entries are appended in server order with no sorting or filtering;
							// an empty data array gives an empty list.
							palmAccountDetails.add(palmAccountDetail);
						}
						return palmAccountDetails;
					}
				} else {
					throw new GlbsServerReturnCodeFaitureError(return_code);
				}
			}
		} catch (JSONException e) {
			LogUtil.e("JLBANK_S2.json",FAILURE_STRING, e);
		}
		throw new GlbsServerReturnJsonError();
	}

	/**
	 * 获取银行列表<br/>
	 * input:{ return_code:’xxx’, return_message:” xxx”,	data: [{ 
	 * 					bank_id:”xxx”,			bank_name:” xxx”	}]}
	 * 
	 * @param jsonStr
	 * @return ArrayList<Bank>
	 */
	public static ArrayList<Bank> parseGetBankList(String jsonStr) throws GlbsHttpRequestFailureException,
																			GlbsServerReturnCodeFaitureError,
																			GlbsServerReturnJsonError{
		logJson(jsonStr);
		if ("网络超时,数据请求失败".equals(jsonStr)) {
			throw new GlbsHttpRequestFailureException();
		}
		
		try {
			JSONObject object = new JSONObject(jsonStr);
			if (object.has("return_code")) {
				int return_code = object.getInt("return_code");
				if (return_code == SUCCESS_RETURN_CODE) {
					if (object.has("data")) {
						JSONArray array = object.getJSONArray("data");
						
						ArrayList<Bank> bankLists = new ArrayList<Bank>();
						
						for(int i = 0; i < array.length(); i++){
							// object is reused for each array element, so after the loop it no
							// longer refers to the envelope.
							object = array.getJSONObject(i);
							Bank bankList = new Bank();
							// bank_id is read as a string, so a numeric id from the server arrives
							// as its text form.
							if (!object.isNull("bank_id"))  	bankList.setBank_id(object.getString("bank_id"));		//银行id
							if (!object.isNull("bank_name")) 	bankList.setBank_name(object.getString("bank_name"));	//银行名称
							
							bankLists.add(bankList);
						}
						
						return bankLists;
					}
				} else {
					throw new GlbsServerReturnCodeFaitureError(return_code);
				}
			}
		} catch (JSONException e) {
			LogUtil.e("JLBANK_S2.json",FAILURE_STRING, e);
		}
		throw new GlbsServerReturnJsonError();
	}
	
	/**
	 *   获取省份列表<br/>
	 * input中的返回类型   {return_code:’xxx’,		return_message:”xxx”
	 * 							data:[{ 				省份 ID province_id
	 * 									province_id:”xx”,  省份名称 province_name
	 * 									province_name:”xx”	}]}
	 * @param jsonStr
	 * @return ArrayList<Province>
	 */
	public static ArrayList<Province> parseProvince(String jsonStr) throws GlbsHttpRequestFailureException,
			GlbsServerReturnCodeFaitureError, GlbsServerReturnJsonError {
		logJson(jsonStr);
		if ("网络超时,数据请求失败"
				.equals(jsonStr)) {
			throw new GlbsHttpRequestFailureException();
		}
		try {
			JSONObject object = new JSONObject(jsonStr);
			if (object.has("return_code")) {
				int return_code = object.getInt("return_code");
				if (return_code == SUCCESS_RETURN_CODE) {
					if (object.has("data")) {
						JSONArray array = object.getJSONArray("data");
						ArrayList<Province> provinces = new ArrayList<Province>();
						Province province;
						for (int i = 0; i < array.length(); i++) {
							object = array.getJSONObject(i);
							province = new Province();

							// The province is added before its fields are set; a JSONException on
							// a later field abandons the whole list.
							provinces.add(province);
							if (!object.isNull("province_id"))
								province.setProvince_id(object
										.getString("province_id"));
							if (!object.isNull("province_name"))
								province.setProvince_name(object
										.getString("province_name"));
						}

						return provinces;
					}
				} else {
					throw new GlbsServerReturnCodeFaitureError(return_code);
				}
			}
		} catch (JSONException e) {
			LogUtil.e("JLBANK_S2.json", FAILURE_STRING, e);
		}
		throw new GlbsServerReturnJsonError();
	}

	
	/**
	 * 获取支行列表<br/>
	 * ArrayList<Branch>
	 * @param jsonStr
	 */
	public static ArrayList<Branch> parseBranch(String jsonStr) throws GlbsServerReturnCodeFaitureError, GlbsHttpRequestFailureException, GlbsServerReturnJsonError {
		logJson(jsonStr);
		if ("网络超时,数据请求失败".equals(jsonStr)) {
			throw new GlbsHttpRequestFailureException();
		}
		try {
			JSONObject object = new JSONObject(jsonStr);
			if (object.has("return_code")) {
				int return_code = object.getInt("return_code");
				if (return_code == SUCCESS_RETURN_CODE) {
					if (object.has("data")) {
						JSONArray array = object.getJSONArray("data");
						ArrayList<Branch> branchs = new ArrayList<Branch>();
						Branch branch;
						for(int i = 0; i < array.length(); i++){
							object = array.getJSONObject(i);
							branch = new Branch();
							// Branch entries carry paysno alongside the id and name; all three are
							// optional strings.
							if (!object.isNull("branch_id")) branch.setBranch_id(object.getString("branch_id"));		//分行编号
							if (!object.isNull("branch_name")) branch.setBranch_name(object.getString("branch_name"));		//分行名称
							if (!object.isNull("paysno")) branch.setPaysno(object.getString("paysno"));		//大小额行号
							
							branchs.add(branch);
						}
						
						return branchs;
					}
				} else {
					throw new GlbsServerReturnCodeFaitureError(return_code);
				}
			}
		} catch (JSONException e) {
			LogUtil.e("JLBANK_S2.json", FAILURE_STRING,e);
		}
		throw new GlbsServerReturnJsonError();
	}

	
	/**
	 * 根据银行的大小额行号获取城市列表<br/>
	 * 城市ArrayList&lt;City&gt;
	 * @param jsonStr
	 * @return 
	 */
	public static ArrayList<City> parsegetCityList(String jsonStr) throws GlbsHttpRequestFailureException,
			GlbsServerReturnCodeFaitureError, GlbsServerReturnJsonError {
		logJson(jsonStr);
		if ("网络超时,数据请求失败"
				.equals(jsonStr)) {
			throw new GlbsHttpRequestFailureException();
		}
		try {
			JSONObject object = new JSONObject(jsonStr);
			if (object.has("return_code")) {
				int return_code = object.getInt("return_code");
				if (return_code == SUCCESS_RETURN_CODE) {
					if (object.has("data")) {
						JSONArray array = object.getJSONArray("data");
						// The list is presized to the array length because exactly one City is
						// added per element.
						ArrayList<City> cityList = new ArrayList<City>(array.length());
						City city;
						int len = array.length();
						for(int i=0;i<len;i++){
							object = array.getJSONObject(i);
							city = new City();
							
							// The city is added before its fields are filled; a throw on a later
							// field discards the list.
							cityList.add(city);
							if (!object.isNull("city_id"))  city.setCity_id(object.getString("city_id"));				//城市id
							if (!object.isNull("city_name")) city.setCity_name(object.getString("city_name"));			//城市名称
						}
						return cityList;
					}
				} else {
					throw new GlbsServerReturnCodeFaitureError(return_code);
				}
			}
		} catch (JSONException e) {
			LogUtil.e("JLBANK_S2.json", FAILURE_STRING,e);
		}
		throw new GlbsServerReturnJsonError();
	}

	/**
	 * 返回码成功则为true
	 * @param rstr
	 * @return
	 */
	public static boolean parseSuccessOrNot(String rstr) throws GlbsHttpRequestFailureException, GlbsServerReturnCodeFaitureError, GlbsServerReturnJsonError {
		logJson(rstr);
		if ("网络超时,数据请求失败".equals(rstr)) {
			throw new GlbsHttpRequestFailureException();
		}
		
		try {
			JSONObject object = new JSONObject(rstr);
			if (object.has("return_code")) {
				int return_code = object.getInt("return_code");
				// This method never returns false: a nonzero code throws
				// GlbsServerReturnCodeFaitureError and every other outcome ends in
				// GlbsServerReturnJsonError, so callers learn of failure only through exceptions.
				if (return_code == SUCCESS_RETURN_CODE) {
					return true;
				}else {
					throw new GlbsServerReturnCodeFaitureError(return_code);
				}
			}
		} catch (JSONException e) {
			LogUtil.e("JLBANK_S2.json", FAILURE_STRING,e);
		}
		throw new GlbsServerReturnJsonError();
	
	}
	
	/**
	 * Sends the reply text to LogUtil.d and builds a JsonMessage from its return_code and
	 * return_message; it never throws, and the parsers in this class call it first and ignore its
	 * result.
	 */
	public static JsonMessage logJson(String json){
		JsonMessage jsonMessage = new JsonMessage();
		// Null or blank input skips all work and returns an empty JsonMessage; trim means a reply
		// of only spaces counts as blank.
		if (json != null && !"".equals(json.trim())) {
            try {
            	// The text is parsed twice, once for the log line and once for reading; a parse
            	// failure in either jumps to the catch below.
            	LogUtil.d("JLBANK_S2.json", "Json---->"+new JSONObject(json));
            	JSONObject jsonObject = new JSONObject(json);
            	// The code is stored as decimal text, so return_code 0 becomes "0" and -3 becomes
            	// "-3"; without the key setCode is never called.
            	if(jsonObject.has("return_code")) jsonMessage.setCode(new StringBuilder().append(jsonObject.getInt("return_code")).toString());
            	// return_message is copied in either branch whenever the key exists.
            	if(jsonMessage.getCode().equals("0")){
            		if(jsonObject.has("return_message"))jsonMessage.setMessage(new StringBuilder().append(jsonObject.getString("return_message")).toString());
            	}else{
            		if(jsonObject.has("return_message"))jsonMessage.setMessage(new StringBuilder().append(jsonObject.getString("return_message")).toString());
            	}
            } catch (JSONException e) {
            	// Text that is not a JSON object, such as the timeout sentinel, is logged raw and
            	// kept whole as the message.
            	LogUtil.d("JLBANK_S2.json", "Json->"+json);
            	jsonMessage.setMessage(json);
            }
        }
		return jsonMessage;
	}

	/**
	 * 获取钱包存钱卡列表json解析<br/>
	 * input中的返回类型 { 	is_default:”xxx”, // 是否是默认卡			is_default
	 * 						account:”xxx”	// 卡号						account
	 * 						card_pic:”xxx”	// 卡图片					cardpic
	 * 							}
	 * @param strResponse
	 * @return List<WalletCardInfo>
	 */
	public static List<WalletCardInfo> getWalletCardListJson(String strResponse) throws GlbsHttpRequestFailureException, GlbsServerReturnCodeFaitureError, GlbsServerReturnJsonError {
		logJson(strResponse);
		if ("网络超时,数据请求失败".equals(strResponse)) {
			throw new GlbsHttpRequestFailureException();
		}
		try {
			JSONObject object = new JSONObject(strResponse);
			if (object.has("return_code")) {
				int return_code = object.getInt("return_code");
				if (return_code == SUCCESS_RETURN_CODE) {
					if (object.has("data")) {
						// Cards keep server order here, unlike parseCardListJson and
						// parseCardList, which move default cards to the front.
						JSONArray array = object.getJSONArray("data");
						ArrayList<WalletCardInfo> cardList = new ArrayList<WalletCardInfo>();
						WalletCardInfo card;
						String cardno, image;
						int len = array.length();
						for(int i=0;i<len;i++){
							card = new WalletCardInfo();
							object = array.getJSONObject(i);
							
							// Without the is_default key the card keeps the WalletCardInfo
							// default; a non-numeric value throws and fails the whole reply.
							if (object.has("is_default"))    card.setisDefaut(object.getInt("is_default"));
							
							// A missing or null account becomes an empty string, so the bean never
							// receives null for the card number.
							if (object.isNull("account")) 		cardno = "";
							else cardno = object.getString("account");
							
							card.setcardnum(cardno);
							
							// card_pic follows the same rule: a missing or null value becomes an
							// empty string.
							if (object.isNull("card_pic"))    image = "";
							else image = object.getString("card_pic");
							
							card.setcardimg(image);
							
							cardList.add(card);
						}
						
						return cardList;
					}
				} else {
					throw new GlbsServerReturnCodeFaitureError(return_code);
				}
			}
		} catch (JSONException e) {
			LogUtil.e("JLBANK_S2.json", FAILURE_STRING,e);
		}
		throw new GlbsServerReturnJsonError();
	}

	
	/**
	 * 获得余额查询json解析<br/>
	 * {“return_code”:”xxx”,	“return_message”:”xxx”,	“data”:{	“amount”:”xxx”		}}
	 * 返回的是一个余额String类型
	 * @param strResponse
	 * @return balancequery
	 */
	public static String getBalanceQueryJson(String strResponse) throws GlbsHttpRequestFailureException,
	GlbsServerReturnCodeFaitureError, GlbsServerReturnJsonError{
		logJson(strResponse);
		if ("网络超时,数据请求失败".equals(strResponse)) {
			throw new GlbsHttpRequestFailureException();
		}
		// Starts as "" so that a success reply without data, or with a null amount, still returns
		// normally with an empty string instead of an error.
		String balance = "";
		try {
			JSONObject object = new JSONObject(strResponse);
			if (object.has("return_code")) {
				int return_code = object.getInt("return_code");
				if (return_code == SUCCESS_RETURN_CODE) {
					if (object.has("data")) {
						JSONObject data = object.getJSONObject("data");
						// amount is returned as server text with no numeric check.
						if (!data.isNull("amount")) {
							balance = data.getString("amount");
						}
					}
					return balance;
				} else {
					throw new GlbsServerReturnCodeFaitureError(return_code);
				}
			}
		} catch (JSONException e) {
			LogUtil.e("JLBANK_S2.json", FAILURE_STRING,e);
		}
		throw new GlbsServerReturnJsonError();
	}
	
	//*************************************************************************存钱卡充值*********************************
	/**
	 * 存钱卡充值json解析<br/>
	 * {“return_code”: ”xxx”,	“return_message”: ”xxx”, “data”: { “running_num”: ”xxx”, //交易流水号“transaction_id”: ”xxx”, 
	 * //交易响应号“transaction_date”: ”xxx”,//交易日期“amount”:”xxx”//交易金额	
	 * @param strResponse
	 * @return balancequery
	 */
	public static String chargeCardJson(String strResponse) throws GlbsHttpRequestFailureException,
	GlbsServerReturnCodeFaitureError, GlbsServerReturnJsonError{
		logJson(strResponse);
		if ("网络超时,数据请求失败".equals(strResponse)) {
			throw new GlbsHttpRequestFailureException();
		}
		// One variable receives each present field in turn, so the result is the last non-null of
		// running_num, transaction_id, transaction_date and amount. For example, with
		// transaction_date and amount both present the amount is returned, and with only
		// running_num present that is returned.
		String balance = "";
		try {
			JSONObject object = new JSONObject(strResponse);
			if (object.has("return_code")) {
				int return_code = object.getInt("return_code");
				if (return_code == SUCCESS_RETURN_CODE) {
					if (object.has("data")) {
						JSONObject data = object.getJSONObject("data");
						if (!data.isNull("running_num")) {
							balance = data.getString("running_num");
						}
						if (!data.isNull("transaction_id")) {
							balance = data.getString("transaction_id");
						}
						if (!data.isNull("transaction_date")) {
							balance = data.getString("transaction_date");
						}
						if (!data.isNull("amount")) {
							balance = data.getString("amount");
						}
					}
					// Returns "" when data is missing or all four fields are null.
					return balance;
				} else {
					throw new GlbsServerReturnCodeFaitureError(return_code);
				}
			}
		} catch (JSONException e) {
			LogUtil.e("JLBANK_S2.json", FAILURE_STRING,e);
		}
		throw new GlbsServerReturnJsonError();
	}
	
	//******************************************************************************餐厅列表
	/**
	 * 获取餐厅数据<br/>
	 * input的返回类型是:{ 						餐厅id       (int)id
	 * 						id 					餐厅名称 	name
	 * 						name:”xxx”			餐厅logo图  l_img
	 * 						l_img:”xxx”			餐厅经度pointx
	 * 						pointx:”xxx”		餐厅纬度 pointy
	 * 						pointy:”xxx”		}  
	 * @param strResponse
	 * @return ArrayList<PayTheBill_ResListItem> 餐厅列表
	 */
	public static ArrayList<PayTheBill_ResListItem> getRestaurantListJson(String strResponse) throws GlbsHttpRequestFailureException, GlbsServerReturnCodeFaitureError, GlbsServerReturnJsonError{
		logJson(strResponse);
		if ("网络超时,数据请求失败".equals(strResponse)) {
			throw new GlbsHttpRequestFailureException();
		}
		// Created before parsing so that a success reply without data returns an empty list
		// instead of GlbsServerReturnJsonError; getRestaurantTypes, getDishType, getDishsByTypes,
		// getRestaurantListByOrder, getPayChannels, getCOCAccount and getFeeFind behave the same
		// way.
		ArrayList<PayTheBill_ResListItem> list = new ArrayList<PayTheBill_ResListItem>();
		try {
			JSONObject object = new JSONObject(strResponse);
			if (object.has("return_code")) {
				int return_code = object.getInt("return_code");
				if (return_code == SUCCESS_RETURN_CODE) {
					if (object.has("data")) {
						JSONArray data = object.getJSONArray("data");
						for(int i = 0; i < data.length(); i++){
							JSONObject itemObject = data.getJSONObject(i);
							PayTheBill_ResListItem Resitem = new PayTheBill_ResListItem();
							// id is read with getString even when the server sends a number, so
							// the bean always gets text.
							if ( !itemObject.isNull("id") )	Resitem.setID( itemObject.getString("id") );	
							if ( !itemObject.isNull("name") ) Resitem.setName( itemObject.getString("name") );
							if ( !itemObject.isNull("l_img") )  Resitem.setImgPath( itemObject.getString("l_img") );		
							// pointx and pointy are stored as text; no conversion to numbers
							// happens here.
							if ( !itemObject.isNull("pointx") )	Resitem.setpointx( itemObject.getString("pointx") );	
							if ( !itemObject.isNull("pointy") )  Resitem.setpointy( itemObject.getString("pointy")  );
							list.add(Resitem);
						}
					}
					return list;
				} else {
					throw new GlbsServerReturnCodeFaitureError(return_code);
				}
			}
		} catch (JSONException e) {
			LogUtil.e("JLBANK_S2.json", FAILURE_STRING,e);
		}
		throw new GlbsServerReturnJsonError();
			
	}
	
	/**
	 * 获取餐厅类型<br/>
	 * input的返回类型是:{ 						餐厅id       (int)id
	 * 				id 					餐厅名称 	name
	 * 				name:”xxx”			 }  
	 * @param strResponse
	 * @return ArrayList<PayTheBill_ResTypes> 餐厅类型列表
	 */
	public static ArrayList<PayTheBill_ResTypes> getRestaurantTypes(String strResponse) throws GlbsHttpRequestFailureException, GlbsServerReturnCodeFaitureError, GlbsServerReturnJsonError{
		logJson(strResponse);
		if ("网络超时,数据请求失败".equals(strResponse)) {
			throw new GlbsHttpRequestFailureException();
		}
		ArrayList<PayTheBill_ResTypes> list = new ArrayList<PayTheBill_ResTypes>();
		try {
			JSONObject object = new JSONObject(strResponse);
			if (object.has("return_code")) {
				int return_code = object.getInt("return_code");
				if (return_code == SUCCESS_RETURN_CODE) {
					if (object.has("data")) {
						JSONArray data = object.getJSONArray("data");
						// Each element yields one PayTheBill_ResTypes with only id and name;
						// elements keep server order.
						for(int i = 0; i < data.length(); i++){
							JSONObject itemObject = data.getJSONObject(i);
							PayTheBill_ResTypes Resitem = new PayTheBill_ResTypes();
							if ( !itemObject.isNull("id") )	Resitem.setID( itemObject.getString("id") );	
							if ( !itemObject.isNull("name") ) Resitem.setName( itemObject.getString("name") );
							list.add(Resitem);
						}
					}
					return list;
				} else {
					throw new GlbsServerReturnCodeFaitureError(return_code);
				}
			}
		} catch (JSONException e) {
			LogUtil.e("JLBANK_S2.json", FAILURE_STRING,e);
		}
		throw new GlbsServerReturnJsonError();
			
	}
	/**
	 * 根据id得到餐厅详情<br/>
	 * input{ id:(int)”xxx”, name:”xxx”,  description:”xxx”, 	address:”xxx”,  
	 * tel:”xxx”,contact:”xxx”, booking:”xxx”,takeaway:”xxx”,order_dishes:”xxx”,		
	 * status:”xxx”,is_fav:”xxx”,	recommend_foods:[{ 		name:”xxx”,		m_img:”xxx”		}] 	}
	 * @param strResponse
	 * @return PayTheBill_Restaurant 餐厅实体
	 */
	public static PayTheBill_Restaurant getRestaurantDetail(String strResponse) throws GlbsHttpRequestFailureException, GlbsServerReturnCodeFaitureError, GlbsServerReturnJsonError{
		logJson(strResponse); 
		if ("网络超时,数据请求失败".equals(strResponse)) {
			throw new GlbsHttpRequestFailureException();
		}
		// The bean exists before parsing, so a success reply without data returns a
		// PayTheBill_Restaurant with no fields set.
		PayTheBill_Restaurant item = new PayTheBill_Restaurant();
		try {
			JSONObject object = new JSONObject(strResponse);
			if (object.has("return_code")) {
				int return_code = object.getInt("return_code");
				if (return_code == SUCCESS_RETURN_CODE) {
					if (object.has("data")) {
						JSONObject data = object.getJSONObject("data");
						// Eleven optional scalar fields are copied as strings, including flags
						// such as order_dishes, status and is_fav, which are not interpreted here.
						if ( !data.isNull("id") )	item.setID( data.getString("id") );					//餐厅id
						if ( !data.isNull("name") ) item.setName( data.getString("name") );		//餐厅名称
						if ( !data.isNull("description") )	item.setDescription( data.getString("description") );		//餐厅介绍
						if ( !data.isNull("address") )	item.setAddress( data.getString("address")  );				//餐厅地址
						if ( !data.isNull("tel") ) item.setTel(data.getString("tel") );								//电话
						if ( !data.isNull("contact") ) item.setContact(data.getString("contact") );				//联系人
						if ( !data.isNull("booking") ) item.setBooking( data.getString("booking"));				//订餐电话
						if ( !data.isNull("takeaway") ) item.setTakeaway(data.getString("takeaway"));			//外卖点菜电话
						if ( !data.isNull("order_dishes") ) item.setOrder_dishes(data.getString("order_dishes"));	//可网上订餐
						if ( !data.isNull("status") ) item.setStatus(data.getString("status"));					//餐厅状态
						if ( !data.isNull("is_fav") ) item.setIs_fav(data.getString("is_fav"));						//是否是收藏的餐厅
						
						// recommend_foods is optional. When present, each element becomes a
						// PayTheBill_Dish with only name and m_img, appended through addDishs in
						// array order. A value that is not an array throws and fails the whole
						// reply.
						if ( !data.isNull("recommend_foods") ) { 
							JSONArray array = data.getJSONArray("recommend_foods");								//该餐厅的推荐菜
							for(int i = 0; i < array.length(); i++){
								JSONObject itemdata = array.getJSONObject(i);			
								PayTheBill_Dish dish = new PayTheBill_Dish();
								if ( !itemdata.isNull("name") )	dish.setName( itemdata.getString("name") );
								if ( !itemdata.isNull("m_img") )	dish.setImgPath( itemdata.getString("m_img") );	
								item.addDishs(dish);
							}
						} 
					}
					return item;
				} else {
					throw new GlbsServerReturnCodeFaitureError(return_code);
				}
			}
		} catch (JSONException e) {
			LogUtil.e("JLBANK_S2.json", FAILURE_STRING,e);
		}
		throw new GlbsServerReturnJsonError();
	}
	
	/**
	 * 获取即墨餐种类<br/>
	 *	{ return_code:’xxx’, return_message:” xxx”,		data: [{				id:” xxx” ,		name:”xxx”		} ] }
	 * @param strResponse
	 * @return
	 */
	public static ArrayList<PayTheBill_DishType> getDishType(String strResponse) throws GlbsHttpRequestFailureException, GlbsServerReturnCodeFaitureError, GlbsServerReturnJsonError{
		logJson(strResponse); 
		if ("网络超时,数据请求失败".equals(strResponse)) {
			throw new GlbsHttpRequestFailureException();
		}
		ArrayList<PayTheBill_DishType> dishtypes = new ArrayList<PayTheBill_DishType>();
		try {
			JSONObject object = new JSONObject(strResponse);
			if (object.has("return_code")) {
				int return_code = object.getInt("return_code");
				if (return_code == SUCCESS_RETURN_CODE) {
					if (object.has("data")) {
						JSONArray data = object.getJSONArray("data");
						for(int i = 0; i < data.length(); i++){
							JSONObject item = data.getJSONObject(i);	
							PayTheBill_DishType dishtype = new PayTheBill_DishType();
							// The JSON keys id and name are stored through setDishtypeid and
							// setDishtypename.
							if (!item.isNull("id")) dishtype.setDishtypeid(item.getString("id"));
							if (!item.isNull("name")) dishtype.setDishtypename(item.getString("name"));
							
							
							dishtypes.add(dishtype);
						}
					}
					return dishtypes;
				} else {
					throw new GlbsServerReturnCodeFaitureError(return_code);
				}
			}
		} catch (JSONException e) {
			LogUtil.e("JLBANK_S2.json", FAILURE_STRING,e);
		}
		throw new GlbsServerReturnJsonError();
	}
	
	
	/**
	 * 获得某种类型的菜<br/>
	 * { 	return_code”:”xxx”,		“return_message”:”xxx”,			“data”: [{		
	 * “id”: ”xxx”,			“name”: ”xxx”,			“original_price”: ”xxx”,		
	 * “current_price”: ”xxx”,“is_new”: ”xxx”,	“s_img”: ”xxx”,	“m_img”: ”xxx”,			
	 * “l_img”:”xxx”, “is_hot”: ”xxx”,	“is_recommend”: ”xxx”		}] }
	 * 
	 * @param strResponse
	 * @return
	 */
	public static ArrayList<PayTheBill_Dish> getDishsByTypes(String strResponse) throws GlbsHttpRequestFailureException, GlbsServerReturnCodeFaitureError, GlbsServerReturnJsonError{
		logJson(strResponse); 
		if ("网络超时,数据请求失败".equals(strResponse)) {
			throw new GlbsHttpRequestFailureException();
		}
		ArrayList<PayTheBill_Dish> list = new ArrayList<PayTheBill_Dish>();
		try {
			JSONObject object = new JSONObject(strResponse);
			if (object.has("return_code")) {
				int return_code = object.getInt("return_code");
				if (return_code == SUCCESS_RETURN_CODE) {
					if (object.has("data")) {
						JSONArray data = object.getJSONArray("data");
						for(int i = 0; i < data.length(); i++){
							JSONObject itemobj = data.getJSONObject(i);
							PayTheBill_Dish item = new PayTheBill_Dish();
							// Each dish keeps id and name as text; prices below are the only
							// fields converted to numbers.
							if (!itemobj.isNull("id"))       item.setID(itemobj.getString("id"));
							if (!itemobj.isNull("name"))       item.setName(itemobj.getString("name"));
							String oprice,price;
							// Prices arrive as text and go through Float.valueOf, so "12.5"
							// becomes 12.5f; an empty string is skipped and the bean keeps its
							// default price.
							if (!itemobj.isNull("original_price")) {
								oprice = itemobj.getString("original_price");
								// Text that is not a number makes Float.valueOf throw
								// NumberFormatException, which the JSONException catch does not
								// handle, so it reaches the caller unchecked instead of becoming
								// GlbsServerReturnJsonError.
								if(!oprice.equals("")) item.setoriginal_price(Float.valueOf(oprice));
							}
							if (!itemobj.isNull("current_price")) {
								price = itemobj.getString("current_price");
								if(!price.equals("")) item.setPrice(Float.valueOf(price));
							}
							// is_new, is_hot and is_recommend stay as the raw flag strings.
							if (!itemobj.isNull("is_new")) item.setisNew(itemobj.getString("is_new"));
							if (!itemobj.isNull("is_hot")) item.setisHot(itemobj.getString("is_hot"));
							if (!itemobj.isNull("is_recommend")) item.setis_recommend(itemobj.getString("is_recommend"));
							// The three image sizes map to separate setters: s_img to
							// sets_ImgPath, m_img to setImgPath and l_img to setb_ImgPath.
							if (!itemobj.isNull("s_img"))   item.sets_ImgPath(itemobj.getString("s_img"));
							if (!itemobj.isNull("m_img"))   item.setImgPath(itemobj.getString("m_img"));
							if (!itemobj.isNull("l_img")) 	item.setb_ImgPath(itemobj.getString("l_img"));
							
							list.add(item);
						}
					}
					return list;
				} else {
					throw new GlbsServerReturnCodeFaitureError(return_code);
				}
			}
		} catch (JSONException e) {
			LogUtil.e("JLBANK_S2.json", FAILURE_STRING,e);
		}
		throw new GlbsServerReturnJsonError();
	}
	
	
	/**
	 * 获取最近在即墨餐点菜的餐厅<br/>
	 * { return_code:’xxx’,return_message:” xxx”,data: [{	restaurant_id:” xxx” ,			
	 * restaurant_name:”xxx”,	order_id:”xxx”,		restaurant_m_img:”xxx”,	
	 * order_price:”xxx”,	created_at:”xxx”	} ] }
	 * @param strResponse
	 * @return
	 */
	public static ArrayList<PayTheBill_ResListItem> getRestaurantListByOrder(String strResponse) throws GlbsHttpRequestFailureException, GlbsServerReturnCodeFaitureError, GlbsServerReturnJsonError{
		logJson(strResponse); 
		if ("网络超时,数据请求失败".equals(strResponse)) {
			throw new GlbsHttpRequestFailureException();
		}
		ArrayList<PayTheBill_ResListItem> dishtypes = new ArrayList<PayTheBill_ResListItem>();
		try {
			JSONObject object = new JSONObject(strResponse);
			if (object.has("return_code")) {
				int return_code = object.getInt("return_code");
				if (return_code == SUCCESS_RETURN_CODE) {
					if (object.has("data")) {
						JSONArray data = object.getJSONArray("data");
						for(int i = 0; i < data.length(); i++){
							JSONObject item = data.getJSONObject(i);	
							// Order history reuses PayTheBill_ResListItem: restaurant_id and
							// restaurant_name fill the same id and name setters as the restaurant
							// list, while order_id, order_price and created_at use their own
							// setters.
							PayTheBill_ResListItem dishtype = new PayTheBill_ResListItem();
							if (!item.isNull("restaurant_id")) dishtype.setID(item.getString("restaurant_id"));
							if (!item.isNull("restaurant_name")) dishtype.setName(item.getString("restaurant_name"));
							if (!item.isNull("order_id")) dishtype.setOrderid(item.getString("order_id"));
							// restaurant_m_img is stored through setImgPath, the same setter the
							// restaurant list fills from l_img.
							if (!item.isNull("restaurant_m_img")) dishtype.setImgPath(item.getString("restaurant_m_img"));
							if (!item.isNull("order_price")) dishtype.setOrder_price(item.getString("order_price"));
							if (!item.isNull("created_at")) dishtype.setCreated_time(item.getString("created_at"));
							dishtypes.add(dishtype);
						}
					}
					return dishtypes;
				} else {
					throw new GlbsServerReturnCodeFaitureError(return_code);
				}
			}
		} catch (JSONException e) {
			LogUtil.e("JLBANK_S2.json", FAILURE_STRING,e);
		}
		throw new GlbsServerReturnJsonError();
	}
	
	
	/**
	 * 查询交易限制Json解析
	 * @param reponse
	 * @return
	 */
	public static Limit getLimit(String reponse) throws GlbsHttpRequestFailureException, GlbsServerReturnCodeFaitureError, GlbsServerReturnJsonError{
		logJson(reponse);
		if ("网络超时,数据请求失败".equals(reponse)) {
			throw new GlbsHttpRequestFailureException();
		}
		try {
			JSONObject object = new JSONObject(reponse);
			if (object.has("return_code")) {
				int return_code = object.getInt("return_code");
				if (return_code == SUCCESS_RETURN_CODE) {
					if (object.has("data")) {
						// The Limit is created only inside the data branch, so a success reply
						// without data ends in GlbsServerReturnJsonError rather than returning an
						// empty Limit.
						Limit limit = new Limit();
						object = object.getJSONObject("data");
						
						if (!object.isNull("account_id"))//账户编号
							limit.setAccount_id(object.getString("account_id"));
						// time_limited and date_limited are copied as text; no limit values are
						// parsed or compared here.
						if (!object.isNull("time_limited"))
							limit.setTime_limited(object.getString("time_limited"));
						if (!object.isNull("date_limited"))
							limit.setDate_limited(object.getString("date_limited"));
						return limit;
					}	
				} else {
				    		throw new GlbsServerReturnCodeFaitureError(return_code);
				}
			}
		} catch (JSONException e) {
			LogUtil.e("JLBANK_S2.json", FAILURE_STRING,e);
		}
		throw new GlbsServerReturnJsonError();
	}
	
	/**
	 * Returns the text of the data member named by strKeyToOCString, or "" when that key is
	 * missing or null; for example, data {"a":"x"} with key "a" gives "x". Unlike the one-argument
	 * parseString, a success reply must carry a data object or the call ends in
	 * GlbsServerReturnJsonError.
	 */
	public static String parseString(String strResponse,String strKeyToOCString) throws GlbsHttpRequestFailureException,
																GlbsServerReturnCodeFaitureError,
																GlbsServerReturnJsonError{
		logJson(strResponse);
		if ("网络超时,数据请求失败".equals(strResponse)) {
			throw new GlbsHttpRequestFailureException();
		}
		try {
			JSONObject object = new JSONObject(strResponse);
			if (object.has("return_code")) {
				int return_code = object.getInt("return_code");
				if (return_code == SUCCESS_RETURN_CODE) {
					if (object.has("data")) {
						JSONObject dataObject=object.getJSONObject("data");
						// getString turns a numeric or boolean value into its text form, so any
						// non-null value type is returned as a string.
						if(!dataObject.isNull(strKeyToOCString)){
							return dataObject.getString(strKeyToOCString);
						}
						return "";
					}
				}else {
					throw new GlbsServerReturnCodeFaitureError(return_code);
				}
			}
		} catch (JSONException e) {
			LogUtil.e("JLBANK_S2.json", FAILURE_STRING,e);
		}
		throw new GlbsServerReturnJsonError();
	}
	/**
	 * 获取第三方支付通道json解析<br/>
	 * {return_code:’xxx’, return_message:”xxx”,
	 * data: [ { paychannel_code:”xxx” ,name:”xxx”, type:”xxx”,	desc:”xxx”	} ]
	 * @param strResponse
	 * @return ArrayList<PayChannels>
	 */
	public static ArrayList<PayChannels> getPayChannels(String strResponse) throws GlbsHttpRequestFailureException, GlbsServerReturnCodeFaitureError, GlbsServerReturnJsonError{
		logJson(strResponse); 
		if ("网络超时,数据请求失败".equals(strResponse)) {
			throw new GlbsHttpRequestFailureException();
		}
		ArrayList<PayChannels> payChannels = new ArrayList<PayChannels>();
		try {
			JSONObject object = new JSONObject(strResponse);
			if (object.has("return_code")) {
				int return_code = object.getInt("return_code");
				if (return_code == SUCCESS_RETURN_CODE) {
					if (object.has("data")) {
						JSONArray data = object.getJSONArray("data");
						for(int i = 0; i < data.length(); i++){
							JSONObject item = data.getJSONObject(i);	
							PayChannels channels = new PayChannels();
							// Each channel holds four optional strings; type and desc are copied
							// without interpretation.
							if (!item.isNull("paychannel_code")) channels.setPaychannel_code(item.getString("paychannel_code"));//通道编号
							if (!item.isNull("name")) channels.setName(item.getString("name"));//通道名称
							if (!item.isNull("type")) channels.setType(item.getString("type"));
							if (!item.isNull("desc")) channels.setDesc(item.getString("desc"));
							
							payChannels.add(channels);
						}
					}
					return payChannels;
				} else {
					throw new GlbsServerReturnCodeFaitureError(return_code);
				}
			}
		} catch (JSONException e) {
			LogUtil.e("JLBANK_S2.json", FAILURE_STRING,e);
		}
		throw new GlbsServerReturnJsonError();
	}

	
	/**
	 * 转账到钱包json解析
	 * @param strResponse
	 * @return
	 */
	public static Transferpay parseTransferpay(String strResponse)
			throws GlbsHttpRequestFailureException,
			GlbsServerReturnCodeFaitureError, GlbsServerReturnJsonError {
		logJson(strResponse);
		if ("网络超时,数据请求失败"
				.equals(strResponse)) {
			throw new GlbsHttpRequestFailureException();
		}
		try {
			JSONObject object = new JSONObject(strResponse);
			if (object.has("return_code")) {
				int return_code = object.getInt("return_code");
				if (return_code == SUCCESS_RETURN_CODE) {
					if (object.has("data")) {
						object = object.getJSONObject("data");
						// Only trace_sn and payment_sn are read; a data object without them
						// returns an empty Transferpay.
						Transferpay transferpay = new Transferpay();

						if (!object.isNull("trace_sn"))
							transferpay.setTrace_sn(object
									.getString("trace_sn"));
						if (!object.isNull("payment_sn"))
							transferpay.setPayment_sn(object
									.getString("payment_sn"));
						return transferpay;
					}
				} else {
					throw new GlbsServerReturnCodeFaitureError(return_code);
				}
			}
		} catch (JSONException e) {
			LogUtil.e("JLBANK_S2.json", FAILURE_STRING, e);
		}
		throw new GlbsServerReturnJsonError();
	}
	/**
	 * 支付json解析
	 * @param strResponse
	 * @return
	 */
	public static Pay parsePay(String strResponse)
			throws GlbsHttpRequestFailureException,
			GlbsServerReturnCodeFaitureError, GlbsServerReturnJsonError {
		logJson(strResponse);
		if ("网络超时,数据请求失败"
				.equals(strResponse)) {
			throw new GlbsHttpRequestFailureException();
		}
		try {
			JSONObject object = new JSONObject(strResponse);
			if (object.has("return_code")) {
				int return_code = object.getInt("return_code");
				if (return_code == SUCCESS_RETURN_CODE) {
					if (object.has("data")) {
						object = object.getJSONObject("data");
						// Only trace_sn and settle_time are read; settle_time stays as server
						// text.
						Pay pay = new Pay();

						if (!object.isNull("trace_sn"))
							pay.setTrace_sn(object
									.getString("trace_sn"));
						if (!object.isNull("settle_time"))
							pay.setSettle_time(object
									.getString("settle_time"));
						return pay;
					}
				} else {
					throw new GlbsServerReturnCodeFaitureError(return_code);
				}
			}
		} catch (JSONException e) {
			LogUtil.e("JLBANK_S2.json", FAILURE_STRING, e);
		}
		throw new GlbsServerReturnJsonError();
	}
	/**
	 * 得到公共计费账号的json解析
	 * @param strResponse
	 * @return
	 */
	public static ArrayList<COCAccount> getCOCAccount(String strResponse)  throws GlbsHttpRequestFailureException, GlbsServerReturnCodeFaitureError, GlbsServerReturnJsonError{
		logJson(strResponse); 
		if ("网络超时,数据请求失败".equals(strResponse)) {
			throw new GlbsHttpRequestFailureException();
		}
		ArrayList<COCAccount> COCAccounts = new ArrayList<COCAccount>();
		try {
			JSONObject object = new JSONObject(strResponse);
			if (object.has("return_code")) {
				int return_code = object.getInt("return_code");
				if (return_code == SUCCESS_RETURN_CODE) {
					if (object.has("data")) {
						JSONArray data = object.getJSONArray("data");
						for(int i = 0; i < data.length(); i++){
							JSONObject item = data.getJSONObject(i);	
							COCAccount cOCAccount = new COCAccount();
							// fees_type, balance and fees_name are copied as text; balance is not
							// converted to a number.
							if (!item.isNull("fees_type")) cOCAccount.setFees_type(item.getString("fees_type"));//计费标识
							if (!item.isNull("balance")) cOCAccount.setBalance(item.getString("balance"));//账户余额
							if (!item.isNull("fees_name")) cOCAccount.setFees_name(item.getString("fees_name"));//计费账户名称
							COCAccounts.add(cOCAccount);
						}
					}
					return COCAccounts;
				} else {
					throw new GlbsServerReturnCodeFaitureError(return_code);
				}
			}
		} catch (JSONException e) {
			LogUtil.e("JLBANK_S2.json", FAILURE_STRING,e);
		}
		throw new GlbsServerReturnJsonError();
	}
	/**
	 * 根据城市查询费项json解析
	 * @param reponse
	 * @return
	 */
	public static ArrayList<FeeKindBean> getFeeFind(String reponse)  throws GlbsHttpRequestFailureException, GlbsServerReturnCodeFaitureError, GlbsServerReturnJsonError{
		logJson(reponse); 
		if ("网络超时,数据请求失败".equals(reponse)) {
			throw new GlbsHttpRequestFailureException();
		}
		ArrayList<FeeKindBean> kindBeans = new ArrayList<FeeKindBean>();
		try {
			JSONObject object = new JSONObject(reponse);
			if (object.has("return_code")) {
				int return_code = object.getInt("return_code");
				if (return_code == SUCCESS_RETURN_CODE) {
					if (object.has("data")) {
						JSONArray data = object.getJSONArray("data");
						for(int i = 0; i < data.length(); i++){
							JSONObject item = data.getJSONObject(i);	
							// Each fee kind carries five optional strings, including status and
							// fee_code, in server order.
							FeeKindBean bean =	new FeeKindBean();
							if (!item.isNull("kind_id")) bean.setKind_id(item.getString("kind_id"));
							if (!item.isNull("name")) bean.setName(item.getString("name"));
							if (!item.isNull("title")) bean.setTitle(item.getString("title"));
							if (!item.isNull("status")) bean.setStatus(item.getString("status"));
							if (!item.isNull("fee_code")) bean.setFee_code(item.getString("fee_code"));
							kindBeans.add(bean);
						}
					}
					return kindBeans;
				} else {
					throw new GlbsServerReturnCodeFaitureError(return_code);
				}
			}
		} catch (JSONException e) {
			LogUtil.e("JLBANK_S2.json", FAILURE_STRING,e);
		}
		throw new GlbsServerReturnJsonError();
	
	}
}

/*
 * Builds the request parameters for each wallet and payment API call and sends them
 * asynchronously, with the reply delivered to the callback supplied at construction. Each public
 * method fills a fresh HashMap, usually starting with the session id read from shared preferences.
 * It adds its own fields, turning passwords into digests first, and then hands the map to request
 * or requestNoDialog. Those two read the API base url from preferences, pass url, method name and
 * parameters to SignatureUtil.sign, and start a new WalletHttpAsyncTask. No method returns a
 * result. The only state shared across calls is the activity and callback fields.
 */
package com.ih.paywallet.handler;

import android.app.Activity;

import com.ih.impl.base.HttpCallback;
import com.sellatec.citywallet.util.SharedPreferencesUtil;
import com.ih.cbswallet.act.core.SignatureUtil;
import com.sellatec.citywallet.util.ActUtil;
import com.ih.paywallet.util.Constantparams;

import java.util.HashMap;

/**
 * One instance can issue any number of calls. Each call builds its own map, so calls do not share
 * or keep parameters between them.
 */
public class WalletHandler {
	/**
	 * On every call this is used to read the session id, app key, channel, API url, user code and
	 * public key from shared preferences, and it is also handed to each WalletHttpAsyncTask.
	 */
	private Activity mContext;
	/**
	 * A single callback is passed unchanged to every task created here, so responses to all
	 * methods of this handler arrive at the same object.
	 */
	private HttpCallback mCallback;
	public WalletHandler(Activity mContext, HttpCallback mCallBack) {
		super();
		this.mContext = mContext;
		this.mCallback = mCallBack;
	}
	
	//验证身份信息
	public void checkId(String orderid_type,String orderid) {
		HashMap<String, String> paramMap = new HashMap<String, String>();
		// The session id is read when the call is made rather than stored in a field, so a session
		// saved after this handler was built is still picked up.
		paramMap.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));
		paramMap.put("orderid_type", orderid_type);
		paramMap.put("orderid", orderid);
		// Every public method ends the same way: its map is complete before request is called,
		// because the map is passed to SignatureUtil.sign and then to the task.
		request(Constantparams.method_checkId, paramMap);
	}
	//设置在线密码
	public void registerOnline(String token ,String orderid_type,String orderid,String username,String password){
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));
		paramMap.put("orderid_type", orderid_type);
		paramMap.put("orderid", orderid);
		paramMap.put("username", username);
		// The plain password is replaced by ActUtil.encryptForMD5 before it enters the map.
		// checkPayPassword, registerOffline, balancepay, confirmTransfer, payChargeConfirm and
		// payQuickConfirm do the same with their password argument.
		paramMap.put("password", ActUtil.encryptForMD5(password));
		// The token comes from the caller, presumably from an earlier verification step. It is
		// sent beside the session id, not in place of it.
		paramMap.put("token", token);
		request(Constantparams.method_registerOnline, paramMap);
	}
	
	//获取冲值卡余额
	public void getCardBalance() {
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));
		// The only parameter sent is the session id (plus whatever SignatureUtil.sign adds), so
		// the balance returned depends entirely on the stored session.
		request(Constantparams.method_getCardBalance, paramMap);
	}
	
	//找回离线支付密码
	public void lockOffPassword(){
		HashMap<String, String> paramMap = new HashMap<String, String>();
		// This is the one method here that sends no session id. It identifies the user by the
		// "usercode" string kept in shared preferences.
		paramMap.put("usercode", SharedPreferencesUtil.getString(mContext, "usercode"));
		request(Constantparams.method_lockOffPassword, paramMap);
	}
	
	//获取交易记录
	public void getCardLogs( String startDate, String endDate) {
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));
		paramMap.put("start_date", startDate);
		paramMap.put("end_date", endDate);
		// The page size is fixed at 30 and sent as the string "30". Callers can only choose the
		// date range, and there is no page parameter.
		paramMap.put("limit", 30 + "");
		request(Constantparams.method_getCardLogs, paramMap);
	}
	
	//获取钱包支持的充值渠道
	public void getDepositChannels() {
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));
		request(Constantparams.method_getDepositChannels, paramMap);
	}
	//认证卡充值
	public void prepaidcard(String card_no,String pwd) {
		HashMap<String, String> paramMap = new HashMap<String, String>();
		// The card argument must hold the card number followed by three more characters. A string
		// shorter than 3 characters makes substring throw StringIndexOutOfBoundsException, and a
		// null one throws NullPointerException.
		paramMap.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));
		// 卡号末三位为 CVN
		int cardNumberLength = card_no.length();
		// Example: card_no "1234567890123" has length 13, so card_no is sent as "1234567890"
		// (indices 0 to 9) and cvn as "123" (indices 10 to 12).
		paramMap.put("card_no", card_no.substring(0, cardNumberLength-3)+"");
		paramMap.put("cvn", card_no.substring(cardNumberLength-3, cardNumberLength)+"");
		// The card password is not hashed with encryptForMD5 like the others. It goes through
		// ActUtil.digesTransactionPSW together with the "PUBLIC_KEY" string stored in shared
		// preferences.
		paramMap.put("pwd", ActUtil.digesTransactionPSW(pwd,SharedPreferencesUtil.getString(mContext, "PUBLIC_KEY")));
		request(Constantparams.method_prepaidcard, paramMap);
	}
	
	
	public void getUserLevel() {
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));
		// This is the only call that names its API method with a literal instead of a
		// Constantparams field, and the only caller of requestNoDialog.
		requestNoDialog("ih.xdining.user.level", paramMap);
	}
	
	public void checkUserInfo(String orderid_type, String orderid, String username) {
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));
		paramMap.put("orderid_type", orderid_type);
		paramMap.put("orderid", orderid);
		paramMap.put("username", username);
		// orderid_type, orderid and username are sent exactly as given, with no check for null or
		// empty values.
		request(Constantparams.method_checkUserInfo, paramMap);
	}
	
	public void checkPayPassword(String password){
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));
		paramMap.put("password", ActUtil.encryptForMD5(password));
		request(Constantparams.method_checkPayPassword, paramMap);
	}
	
	public void registerOffline(String token, String off_password) {
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));
		// The offline password is hashed the same way as the online one, but it is sent under the
		// key "password" to the method_setOffPassword endpoint.
		paramMap.put("password", ActUtil.encryptForMD5(off_password));
		paramMap.put("token", token);
		request(Constantparams.method_setOffPassword, paramMap);
	}
	
	public void chargeByBank( String amount, String paychannel) {
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));
		paramMap.put("amount", amount);
		paramMap.put("paychannel", paychannel);
		request(Constantparams.method_chargeByBank, paramMap);
	}
	
	public void chargeByAlipay(String pay_method ,String amount, String return_url, String goods_name, String goods_desc) {
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("appkey", SharedPreferencesUtil.getString(mContext, "app_key"));
		// The channel is fixed here rather than passed in. The app key and channel id come from
		// preferences, and the session id is added afterwards; order does not matter because the
		// map is unordered.
		paramMap.put("paychannel", "PO_ALIPAY");
		paramMap.put("channel_id", SharedPreferencesUtil.getString(mContext, "app_channel"));
		paramMap.put("pay_method", pay_method);
		paramMap.put("amount", amount);
		paramMap.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));
		paramMap.put("return_url", return_url);
		paramMap.put("goods_name", goods_name);
		paramMap.put("goods_desc", goods_desc);
		request(Constantparams.method_chargeByAlipay, paramMap);
	}
	
	public void getLogs(String startDate, String endDate, int page, int count) {
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));
		//钱包拿交易记录
		paramMap.put("code", "");
		paramMap.put("start_date", startDate);
		paramMap.put("end_date", endDate);
		// This call uses the same endpoint as getCardLogs but pages with page and count instead of
		// a fixed limit. For example, page 2 and count 15 become "2" and "15".
		paramMap.put("page", page + "");
		paramMap.put("count", count + "");
		request(Constantparams.method_getCardLogs, paramMap);
	}
	
	public void balancepay(String payment_sn, String password) {
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));
		paramMap.put("payment_sn", payment_sn);
		paramMap.put("password", ActUtil.encryptForMD5(password));
		request(Constantparams.method_balancePay, paramMap);
	}
	//查用户
	public void queryContactByPhone(String phone){
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));
		paramMap.put("phone", phone);
		request(Constantparams.method_queryContactByPhone, paramMap);
	}
	
	public void walletTransfer(String payee_phone, String payee_name, String amount, String comment) {
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));
		paramMap.put("payee_phone", payee_phone);
		paramMap.put("payee_name", payee_name);
		// The amount is passed through ActUtil.getCashs before sending, unlike chargeByBank and
		// payChargeSubmit, which send the amount string exactly as given.
		paramMap.put("amount",ActUtil.getCashs(amount));
		// A null or empty comment leaves the "comment" key out of the request entirely instead of
		// sending an empty value.
		if (comment != null && comment.length() > 0) {
			paramMap.put("comment", comment);
		}
		request(Constantparams.method_walletTransfer, paramMap);
	}
	
	public void confirmTransfer(String payment_sn, String password) {
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));
		paramMap.put("payment_sn", payment_sn);
		paramMap.put("password", ActUtil.encryptForMD5(password));
		request(Constantparams.method_confirmTransfer, paramMap);
	}
	
	public void replaceApply(String product_code, String order_code, String amount, 
			String rep_usercode, String rep_userphone) {
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));	// 用户ID
		paramMap.put("product_code", product_code);	// 商户code
		paramMap.put("order_code", order_code);
		paramMap.put("amount", amount);
		// Both rep_usercode and rep_userphone are optional. Each is added only when it is non-null
		// and non-empty, so a caller may send either one, both, or neither.
		if (rep_usercode != null && rep_usercode.length() > 0)
			paramMap.put("rep_usercode", rep_usercode);
		if (rep_userphone != null && rep_userphone.length() > 0)
			paramMap.put("rep_userphone", rep_userphone);
		request(Constantparams.method_replaceApply, paramMap);
	}
	
	public void submitBank( String product_code, String order_code, String amount, String paychannel) {
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("appkey", SharedPreferencesUtil.getString(mContext, "app_key"));
		paramMap.put("product_code", product_code);	// 商户code
		paramMap.put("order_code", order_code);
		paramMap.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));
		paramMap.put("paychannel", paychannel);
		// The amount is optional here. If it is null or empty, no "amount" key is sent, and the
		// server decides the amount from product_code and order_code.
		if (amount != null && amount.length() > 0)
			paramMap.put("amount", amount);
		request(Constantparams.method_upmpSubmit, paramMap);
	}
	
	/**
	 * This overload sends the same keys to the same endpoint as the four-argument submitBank, plus
	 * order_description. Because both overloads take String arguments, the argument count alone
	 * decides which one runs.
	 */
	public void submitBank(String order_description, String product_code, String order_code, String amount, String paychannel) {
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("appkey", SharedPreferencesUtil.getString(mContext, "app_key"));
		paramMap.put("product_code", product_code);	// 商户code
		paramMap.put("order_description", order_description);
		paramMap.put("order_code", order_code);
		paramMap.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));
		paramMap.put("paychannel", paychannel);
		if (amount != null && amount.length() > 0)
			paramMap.put("amount", amount);
		request(Constantparams.method_upmpSubmit, paramMap);
	}
	
	public void submitAlipay(String pay_method, String product_code, String order_code, String return_url, 
			String goods_name, String goods_desc, String amount) {
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("appkey", SharedPreferencesUtil.getString(mContext, "app_key"));
		// For this endpoint the fixed channel goes under the key "pay_channel", while
		// chargeByAlipay sends the same value under "paychannel". Key spelling must match what
		// each endpoint reads.
		paramMap.put("pay_channel", "PO_ALIPAY");
		paramMap.put("pay_method", pay_method);
		paramMap.put("product_code", product_code);	// 商户code
		paramMap.put("order_code", order_code);
		paramMap.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));
		paramMap.put("return_url", return_url);
		paramMap.put("goods_name", goods_name);
		if (amount != null && amount.length() > 0)
			paramMap.put("amount", amount);
		request(Constantparams.method_alipaySubmit, paramMap);
	}
	
	public void submitPayment(String order_code, String product_code, String amount) {
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));	// 用户ID
		// This method sends the app key under "app_key", whereas most other methods here use
		// "appkey". The key names are kept per endpoint.
		paramMap.put("app_key", SharedPreferencesUtil.getString(mContext, "app_key"));
		paramMap.put("product_code", product_code);	// 商户code
		paramMap.put("order_code", order_code);
		// The payment channel is a fixed literal, so callers of this method cannot choose a
		// channel.
		paramMap.put("pay_channel", "PB_SMT");
		if (amount != null && amount.length() > 0)
			paramMap.put("amount", amount);
		request(Constantparams.method_submitPayment, paramMap);
	}
	
	public void getPayChannels(String product_code) {
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));	// 用户ID
		paramMap.put("app_key", SharedPreferencesUtil.getString(mContext, "app_key"));
		paramMap.put("product_code", product_code);	// 商户code
		paramMap.put("channel_id", SharedPreferencesUtil.getString(mContext, "app_channel"));
		request(Constantparams.method_getPayChannels, paramMap);
	}
	
	public void getResultForFilm(String orderId) {
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));	// 用户ID
		paramMap.put("orderId", orderId);
		request(Constantparams.method_getResultForFilm, paramMap);
	}
	
	public void getBillList(String bill_type, String bill_status, int page) {
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));
		paramMap.put("bill_type", bill_type);	// 订单类型 01：餐饮订单 02：交易订单
		paramMap.put("bill_status", bill_status);	// 预留字段
		// The page size is fixed at 20. Example: page 3 is sent as page "3" with limit "20".
		int limit = 20;
		paramMap.put("limit", limit + "");		// 每页条目数
		paramMap.put("page", page + "");		// 页码
		request(Constantparams.method_getBillList, paramMap);
	}
	
	public void getBillDetail(String bill_type, String ordercode) {
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));
		paramMap.put("bill_type", bill_type);		// 订单类型 01：餐饮订单 02：交易订单
		// The detail request has to carry the same bill_type used for the list, together with the
		// order code from a list entry.
		paramMap.put("ordercode", ordercode);		// 订单ID
		request(Constantparams.method_getBillDetail, paramMap);
	}
	
	public void payUserTerminate(String sign_no) {
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));	// 用户ID
		paramMap.put("appkey", SharedPreferencesUtil.getString(mContext, "app_key"));
		paramMap.put("channel_id", SharedPreferencesUtil.getString(mContext, "app_channel"));
		// sign_no selects which signed agreement to end. The app key and channel id are read from
		// preferences as in payUserSign and queryPaySgin.
		paramMap.put("sign_no", sign_no);
		request(Constantparams.method_payUserTerminate, paramMap);
	}
	
	public void payUserSign(String paychannel,String card_no,String user_name,String mobile_no,String paper_type,String paper_no,String card_type) {
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));	// 用户ID
		paramMap.put("appkey", SharedPreferencesUtil.getString(mContext, "app_key"));
		paramMap.put("channel_id", SharedPreferencesUtil.getString(mContext, "app_channel"));
		paramMap.put("paychannel", paychannel);
		paramMap.put("card_no", card_no);
		paramMap.put("user_name", user_name);
		paramMap.put("mobile_no", mobile_no);
		paramMap.put("paper_type", paper_type);
		paramMap.put("paper_no", paper_no);
		// All card and identity fields are sent exactly as given, with no hashing or trimming,
		// unlike the password fields elsewhere in this handler.
		paramMap.put("card_type", card_type);
		request(Constantparams.method_payUserSgin, paramMap);
	}
	
	public void queryPaySgin() {
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));	// 用户ID
		paramMap.put("appkey", SharedPreferencesUtil.getString(mContext, "app_key"));
		paramMap.put("channel_id", SharedPreferencesUtil.getString(mContext, "app_channel"));
		request(Constantparams.method_QueryPaySgin, paramMap);
	}
	
	public void payChargeSubmit(String paychannel, String sign_no, String amount) {
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));	// 用户ID
		paramMap.put("appkey", SharedPreferencesUtil.getString(mContext, "app_key"));
		paramMap.put("paychannel", paychannel);
		paramMap.put("amount", amount);
		paramMap.put("sign_no", sign_no);
		// This is the first step of a two-step charge. The server's reply to it supplies the
		// payment_sn that payChargeConfirm needs.
		request(Constantparams.method_payChargeSubmit, paramMap);
	}
	
	public void payChargeConfirm(String paychannel, String payment_sn, String password, String verify_code) {
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));	// 用户ID
		paramMap.put("paychannel", paychannel);
		paramMap.put("payment_sn", payment_sn);
		paramMap.put("password", ActUtil.encryptForMD5(password));
		// verify_code is always put in the map here, even when it is null, unlike payMSCard, which
		// leaves it out when it is empty.
		paramMap.put("verify_code", verify_code);
		request(Constantparams.method_payChargeConfirm, paramMap);
	}
	
	public void payQuickSubmit(String paychannel, String sign_no, String product_code, String order_code) {
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));	// 用户ID
		paramMap.put("appkey", SharedPreferencesUtil.getString(mContext, "app_key"));
		paramMap.put("paychannel", paychannel);
		paramMap.put("product_code", product_code);
		paramMap.put("order_code", order_code);
		paramMap.put("sign_no", sign_no);
		// Like payChargeSubmit, this quick-pay submit uses a sign_no from an earlier signing, but
		// it pays an order identified by product_code and order_code instead of an amount.
		request(Constantparams.method_payQuickSubmit, paramMap);
	}
	
	public void payVoucher(String order_id, String voucherCode) {
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));
		paramMap.put("order_id", order_id);
		// The voucher code is sent under the key "promotion_code".
		paramMap.put("promotion_code", voucherCode);
		request(Constantparams.method_pay_voucher, paramMap);
	}
	
	public void payMSBank(String product_code, String order_code, String account, String pay_channel, String method) {
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));
		paramMap.put("product_code", product_code);
		paramMap.put("order_code", order_code);
		paramMap.put("account", account);
		paramMap.put("pay_channel", pay_channel);
		paramMap.put("order_code", order_code);
		// Callers supply the API method name, so one map layout serves any endpoint they pass in.
		request(method, paramMap);
	}
	
	public void getProfile() {
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));
		request(Constantparams.method_getProfile, paramMap);
	}
	
	public void setProfileForICC(String username,String standard_orderid, String phone){
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));
		paramMap.put("name", username);
		paramMap.put("address", standard_orderid);
		request(Constantparams.method_setProfile, paramMap);
		
	}
	
	public void setProfile(String message, String avatar, String username) {
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));
		paramMap.put("message", message);
		paramMap.put("avatar", avatar);
		paramMap.put("name", username);
		request(Constantparams.method_setProfile, paramMap);
	}
	
	public void payMSCard(String payment_sn, String password, String transaction_id, String verify_code, String account, String method) {
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));
		paramMap.put("payment_sn", payment_sn);
		paramMap.put("account", account);
		paramMap.put("transaction_id", transaction_id);
		// verify_code is added only when it is non-null and non-empty, so the same method can
		// cover a step without an SMS code.
		if (verify_code != null && verify_code.length() > 0) {
			paramMap.put("verify_code", verify_code);
		}
		// As in payMSBank, the endpoint name comes from the caller instead of Constantparams.
		request(method, paramMap);
	}
	
	public void sendCode(String payment_sn) {
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));
		// Only the session and payment_sn are sent, so the server finds the target of the message
		// from the payment record.
		paramMap.put("payment_sn", payment_sn);
		request(Constantparams.method_sendMsg, paramMap);
	}
	
	public void payABCbank(String pay_method, String product_code, String order_code, String paychannel, String ip ,String return_url) {
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));
		paramMap.put("appkey", SharedPreferencesUtil.getString(mContext, "app_key"));
		paramMap.put("paychannel",paychannel);
		paramMap.put("channel_id", SharedPreferencesUtil.getString(mContext, "app_channel"));
		paramMap.put("product_code", product_code);
		paramMap.put("order_code", order_code);
		// The ip argument is sent under "customer_ip", and the caller must supply it; nothing in
		// this method detects the address.
		paramMap.put("customer_ip", ip);
		paramMap.put("return_url", return_url);
		paramMap.put("pay_method", pay_method);
		request(Constantparams.method_payABCBank, paramMap);
	}
	
	public void payQuickConfirm(String paychannel, String payment_sn, String password, String verify_code, String transaction_id) {
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));	// 用户ID
		paramMap.put("paychannel", paychannel);
		paramMap.put("payment_sn", payment_sn);
		paramMap.put("password", ActUtil.encryptForMD5(password));
		paramMap.put("verify_code", verify_code);
		// The confirm step sends the hashed password, verify_code and transaction_id together.
		// Missing values are sent as null map entries, not skipped.
		paramMap.put("transaction_id", transaction_id);
		request(Constantparams.method_payQuickConfirm, paramMap);
	}
	
	protected void request(String method, HashMap<String, String> params) {
		// The base url is read from preferences on every request, so a url stored after this
		// handler was created is used by the next call.
		String url = SharedPreferencesUtil.getString(mContext , "url_api");
		String progressInfo = "";
		// Signing comes after the caller has put every parameter into the map, and before the task
		// is built and started.
		SignatureUtil.sign(mContext, url, method, params);
		// A new task is created for every call, so several requests from one handler can be in
		// flight at once, all reporting to mCallback.
		WalletHttpAsyncTask requestTask = new WalletHttpAsyncTask(mContext, mCallback);
		// The arguments are passed in the order url, method, params, progressInfo (always an empty
		// string here) and a constant false.
		requestTask.execute(url, method, params, progressInfo, false);
	}
	
	protected void requestNoDialog(String method, HashMap<String, String> params) {
		String url = SharedPreferencesUtil.getString(mContext , "url_api");
		String progressInfo = "";
		SignatureUtil.sign(mContext, url, method, params);
		// The only difference from request is the extra false given to the WalletHttpAsyncTask
		// constructor. The url, the signing step and the execute arguments are the same.
		WalletHttpAsyncTask requestTask = new WalletHttpAsyncTask(mContext, mCallback, false);
		requestTask.execute(url, method, params, progressInfo, false);
	}
	
}

/*
 * Sends ticket, order, payment and account requests to the server for one Activity. Every method
 * follows the same steps: it fills a fresh HashMap of parameters, usually starting with the
 * session ID stored in shared preferences. It passes the map to SignatureUtil.signTicket with the
 * API URL and method constant, then hands the same map to a new HttpAsyncTask. Results come back
 * asynchronously through the single HttpCallback given to the constructor, which all requests
 * share.
 */
package com.sellatec.citywallet.ticket;

import android.app.Activity;

import com.sellatec.citywallet.http.HttpAsyncTask;
import com.sellatec.citywallet.http.HttpCallback;
import com.sellatec.citywallet.util.Constantparams;
import com.sellatec.citywallet.util.SharedPreferencesUtil;
import com.sellatec.citywallet.util.SignatureUtil;
import com.sellatec.citywallet.util.StringUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Random;

/**
 * 车票管理类
 * 
 */
public class TicketHandler {

	/**
	 * Used both as the context for reading the stored session ID and user ID, and as the Activity
	 * each HttpAsyncTask is bound to.
	 */
	private Activity mContext;
	/**
	 * Shared by every request this handler starts, so when calls overlap, all of their responses
	 * reach this one callback.
	 */
	private HttpCallback mCallback;

	public TicketHandler(Activity mContext, HttpCallback mCallBack) {
		this.mContext = mContext;
		mCallback = mCallBack;
	}

	/**
	 * 获取票信息
	 */
	public void getTicketInfo(String code) {
		HashMap<String, String> param = new HashMap<String, String>();
		// The code parameter is sent only when StringUtils.isNotNull accepts it; otherwise the
		// request goes out with only what signing adds.
		if (StringUtils.isNotNull(code)) {
			param.put("code", code);
		}
		// Signing happens before the task is built, and the task receives the same map instance,
		// so the request is sent with whatever the map holds once signing returns.
		SignatureUtil.signTicket(Constantparams.url_api,
				Constantparams.method_getTicketInfo, param);
		// A new task is made for each request because an Android AsyncTask instance can be
		// executed only once.
		HttpAsyncTask httpAsyncTask = new HttpAsyncTask(mContext, mCallback);
		httpAsyncTask.execute(Constantparams.url_api,
				Constantparams.method_getTicketInfo, param);
	}

	/**
	 * 确认预定
	 */
	public void submit(String ticket_types) {
		HashMap<String, String> param = new HashMap<String, String>();
		param.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));
		// SimpleDateFormat uses the device's default time zone, so the transaction prefix is local
		// time.
		SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");
		String nowTime = formatter.format(new Date());
		Random random = new Random();
		// The transaction ID is the 14-digit timestamp followed by nextInt(999), a number from 0
		// to 998 with no zero padding. A random value of 7 adds one digit and 512 adds three, so
		// the ID is 15 to 17 characters long. Two submits in the same second can still produce the
		// same ID.
		param.put("transaction", nowTime + random.nextInt(999));
		param.put("ticket_types", ticket_types);
		// The app and product identifiers are fixed literals sent with every booking submission.
		param.put("app_key", "610101");
		param.put("product_id", "1006");
		SignatureUtil.signTicket(Constantparams.url_api,
				Constantparams.method_submit, param);
		HttpAsyncTask httpAsyncTask = new HttpAsyncTask(mContext, mCallback);
		httpAsyncTask.execute(Constantparams.url_api,
				Constantparams.method_submit, param);
	}

	/**
	 * 获取票订单列表
	 */
	public void getOrders(String page) {
		HashMap<String, String> param = new HashMap<String, String>();
		param.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));
		// The page argument is sent as the "start" parameter unchanged, so the caller decides
		// whether it is a page number or an offset.
		param.put("start", page);
		SignatureUtil.signTicket(Constantparams.url_api,
				Constantparams.method_getOrders, param);
		HttpAsyncTask httpAsyncTask = new HttpAsyncTask(mContext, mCallback);
		httpAsyncTask.execute(Constantparams.url_api,
				Constantparams.method_getOrders, param);
	}

	/**
	 * 获取票订单详情
	 */
	public void getOrdersDetail(String order_id) {
		HashMap<String, String> param = new HashMap<String, String>();
		param.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));
		param.put("order_id", order_id);
		SignatureUtil.signTicket(Constantparams.url_api,
				Constantparams.method_getDetail, param);
		HttpAsyncTask httpAsyncTask = new HttpAsyncTask(mContext, mCallback);
		httpAsyncTask.execute(Constantparams.url_api,
				Constantparams.method_getDetail, param);
	}

	/**
	 * 获取票
	 */
	public void getTickets(String type, String page) {
		HashMap<String, String> param = new HashMap<String, String>();
		param.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));
		param.put("type", type);
		param.put("start", page);
		SignatureUtil.signTicket(Constantparams.url_api,
				Constantparams.method_getTickets, param);
		HttpAsyncTask httpAsyncTask = new HttpAsyncTask(mContext, mCallback);
		httpAsyncTask.execute(Constantparams.url_api,
				Constantparams.method_getTickets, param);
	}

	/**
	 * 获取可退票列表
	 */
	public void getTicketsForRefund(String page) {
		HashMap<String, String> param = new HashMap<String, String>();
		param.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));
		param.put("start", page);
		SignatureUtil.signTicket(Constantparams.url_api,
				Constantparams.method_getTicketsForRefund, param);
		HttpAsyncTask httpAsyncTask = new HttpAsyncTask(mContext, mCallback);
		httpAsyncTask.execute(Constantparams.url_api,
				Constantparams.method_getTicketsForRefund, param);
	}

	/**
	 * 退票
	 */
	public void refund(String id) {
		HashMap<String, String> param = new HashMap<String, String>();
		param.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));
		param.put("ticket_id", id);
		SignatureUtil.signTicket(Constantparams.url_api,
				Constantparams.method_refund, param);
		HttpAsyncTask httpAsyncTask = new HttpAsyncTask(mContext, mCallback);
		httpAsyncTask.execute(Constantparams.url_api,
				Constantparams.method_refund, param);
	}

	/**
	 * 支付
	 */
	public void pay(String order_id) {
		HashMap<String, String> param = new HashMap<String, String>();
		param.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));
		// The payment request carries the order under the key "order_code", and the fixed
		// identifiers under "appkey" and "product_code". These key names differ from the ones
		// submit uses.
		param.put("order_code", order_id);
		param.put("appkey", "610101");
		param.put("product_code", "1006");
		SignatureUtil.signTicket(Constantparams.url_api,
				Constantparams.method_pay, param);
		HttpAsyncTask httpAsyncTask = new HttpAsyncTask(mContext, mCallback);
		httpAsyncTask.execute(Constantparams.url_api,
				Constantparams.method_pay, param);
	}

	/**
	 * 使用代金券进行支付
	 */
	public void payVoucher(String order_id, String voucherCode) {
		HashMap<String, String> param = new HashMap<String, String>();
		param.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));
		// Unlike pay, the voucher payment sends the order under "order_id" and the voucher under
		// "promotion_code".
		param.put("order_id", order_id);
		param.put("promotion_code", voucherCode);
		SignatureUtil.signTicket(Constantparams.url_api,
				Constantparams.method_pay_voucher, param);
		HttpAsyncTask httpAsyncTask = new HttpAsyncTask(mContext, mCallback);
		httpAsyncTask.execute(Constantparams.url_api,
				Constantparams.method_pay_voucher, param);
	}

	/**
	 * 取消订单
	 */
	public void cancel(String order_id) {
		HashMap<String, String> param = new HashMap<String, String>();
		param.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));
		param.put("order_id", order_id);
		SignatureUtil.signTicket(Constantparams.url_api,
				Constantparams.method_cancel, param);
		HttpAsyncTask httpAsyncTask = new HttpAsyncTask(mContext, mCallback);
		httpAsyncTask.execute(Constantparams.url_api,
				Constantparams.method_cancel, param);
	}

	/**
	 * 修改用户登录密码
	 */
	public void modifyPassword(String oldPassword, String newPassword) {
		HashMap<String, String> param = new HashMap<String, String>();
		param.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));
		// Appending "" turns the stored user ID into the String the parameter map requires.
		param.put("usercode",
				SharedPreferencesUtil.getUserid(mContext) + "");
		param.put("old_password", oldPassword);
		param.put("new_password", newPassword);
		SignatureUtil.signTicket(Constantparams.url_api,
				Constantparams.method_modifyPassword, param);
		HttpAsyncTask httpAsyncTask = new HttpAsyncTask(mContext, mCallback);
		httpAsyncTask.execute(Constantparams.url_api,
				Constantparams.method_modifyPassword, param);
	}

	/**
	 * 获取手机短信验证码
	 */
	public void getSmsAuthCode(String phone, String use_type) {
		// Needs no session ID, so it can run before the user is logged in.
		HashMap<String, String> param = new HashMap<String, String>();
		param.put("phone", phone);
		param.put("use_type", use_type);
		SignatureUtil.signTicket(Constantparams.url_api,
				Constantparams.method_getSmsAuthCode, param);
		HttpAsyncTask httpAsyncTask = new HttpAsyncTask(mContext, mCallback);
		httpAsyncTask.execute(Constantparams.url_api,
				Constantparams.method_getSmsAuthCode, param);
	}

	/**
	 * 验证手机短信验证码
	 */
	public void checkSmsAuthCode(String uuid, String checkCode) {
		// The uuid pairs this check with an earlier code request, and setPassword sends the same
		// uuid and code again.
		HashMap<String, String> param = new HashMap<String, String>();
		param.put("uuid", uuid);
		param.put("auth_code", checkCode);
		SignatureUtil.signTicket(Constantparams.url_api,
				Constantparams.method_checkSmsAuthCode, param);
		HttpAsyncTask httpAsyncTask = new HttpAsyncTask(mContext, mCallback);
		httpAsyncTask.execute(Constantparams.url_api,
				Constantparams.method_checkSmsAuthCode, param);
	}

	/**
	 * 设置密码
	 */
	public void setPassword(String username, String password, String checkCode,
			String uuid) {
		HashMap<String, String> param = new HashMap<String, String>();
		param.put("username", username);
		param.put("password", password);
		param.put("auth_code", checkCode);
		param.put("uuid", uuid);
		SignatureUtil.signTicket(Constantparams.url_api,
				Constantparams.method_setPassword, param);
		HttpAsyncTask httpAsyncTask = new HttpAsyncTask(mContext, mCallback);
		httpAsyncTask.execute(Constantparams.url_api,
				Constantparams.method_setPassword, param);
	}

	/**
	 * 轮询票状态
	 */
	public void pollingTicketStatus(String ticket_code) {
		// Sends a single status request for one ticket code; any repeated polling must be driven
		// by the caller, for example from the callback.
		HashMap<String, String> param = new HashMap<String, String>();
		param.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));
		param.put("ticket_code", ticket_code);
		SignatureUtil.signTicket(Constantparams.url_api,
				Constantparams.method_pollingTicketStatus, param);
		HttpAsyncTask httpAsyncTask = new HttpAsyncTask(mContext, mCallback);
		httpAsyncTask.execute(Constantparams.url_api,
				Constantparams.method_pollingTicketStatus, param);
	}
}

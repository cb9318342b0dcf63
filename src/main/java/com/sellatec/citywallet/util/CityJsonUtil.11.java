package com.sellatec.citywallet.util;

import android.util.Log;

import com.sellatec.citywallet.act.core.GlbsHttpRequestFailureException;
import com.sellatec.citywallet.act.core.GlbsServerReturnCodeFaitureError;
import com.sellatec.citywallet.act.core.GlbsServerReturnJsonError;
import com.sellatec.citywallet.bean.CarDriverInfoBean;
import com.sellatec.citywallet.bean.CarIllegalInfoBean;
import com.sellatec.citywallet.bean.CarInfoBean;
import com.sellatec.citywallet.bean.ElectricTradeBean;
import com.sellatec.citywallet.bean.ElectricbillBean;
import com.sellatec.citywallet.bean.WaterTradeBean;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Static parsers that turn server response strings into bean lists. Every method maps failures the
 * same way: the timeout sentinel string becomes GlbsHttpRequestFailureException, a non-zero
 * return_code becomes GlbsServerReturnCodeFaitureError, and any other malformed or unexpected JSON
 * becomes GlbsServerReturnJsonError.
 */
public final class CityJsonUtil {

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
		// The network layer delivers this exact text instead of JSON when a request times out. The
		// check has to run before parsing, or the text would fail as bad JSON and report the wrong
		// error type.
		if ("网络超时,数据请求失败".equals(responseString)) {
			throw new GlbsHttpRequestFailureException();
		}
		try {
			JSONObject resultJson = new JSONObject(responseString);
			// A response must carry return_code, and only 0 counts as success. A missing code is
			// treated as malformed JSON, not as success.
			if (resultJson.has("return_code")) {
				// getInt also accepts a numeric string such as "0". A non-numeric value throws
				// JSONException and ends in GlbsServerReturnJsonError.
				int error_code = resultJson.getInt("return_code");
				if (0 != error_code) {
					throw new GlbsServerReturnCodeFaitureError(error_code);
				}
			} else {
				throw new GlbsServerReturnJsonError();
			}
			// A successful code without a data key is still an error, so callers never receive
			// null.
			if (resultJson.has("data")) {
				// Here data must be an array. An object in its place throws JSONException and is
				// reported as GlbsServerReturnJsonError.
				JSONArray dataJson = resultJson.getJSONArray("data");
				ArrayList<WaterTradeBean> list = new ArrayList<WaterTradeBean>();
				WaterTradeBean mList;
				// An empty data array returns an empty list rather than an error. Beans keep the
				// server's order.
				for (int i = 0; i < dataJson.length(); i++) {
					JSONObject jsondata = dataJson.getJSONObject(i);
					mList = new WaterTradeBean();
					// isNull is true both for a missing key and for a JSON null. In either case
					// the setter is skipped and the bean keeps its default value. getString turns
					// numbers into text, so amt stays a string such as "12.50".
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
			// The exception is only logged here. Control then falls to the throw below, so a
			// JSONException never reaches the caller.
			Log.e("JLBANK_S2.json", "解析json失败", e);
		}
		// Reached only after a JSONException. The custom exceptions thrown inside the try are not
		// JSONExceptions, so they pass through the catch unchanged.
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
				// Unlike the trade-bill parsers, data here is a single object. The result is
				// always a list of exactly one bean.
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
				// The list holds one element so callers can treat this like the other
				// list-returning parsers.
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
				// data is a single object. A successful parse always returns a one-element list.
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
				// getString on a nested array returns its JSON text, which is then parsed again as
				// a bare array. Errors from that call propagate out of this method unchanged. A
				// JSONException inside it has already been turned into GlbsServerReturnJsonError
				// there, so it does not reach the catch below.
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
		// Called both with raw responses and with the nested "Infos" text, so the timeout check
		// also runs on nested input.
		if ("网络超时,数据请求失败".equals(responseString)) {
			throw new GlbsHttpRequestFailureException();
		}
		try {
			// The input is a bare JSON array with no return_code or data envelope. No server code
			// is checked, and a top-level object fails with GlbsServerReturnJsonError. An empty
			// array returns an empty list.
			JSONArray dataJson = new JSONArray(responseString);
			ArrayList<CarIllegalInfoBean> list = new ArrayList<CarIllegalInfoBean>();
			CarIllegalInfoBean mList;
			for (int i = 0; i < dataJson.length(); i++) {
				// Every element must be an object. One non-object element fails the whole list,
				// not just that entry.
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
				// data is a single object, so this returns a list holding exactly one driver bean.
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
				// The nested violation list goes through the same bare-array parser as in
				// parseCarInfos, with the same error propagation.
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
				// As in the water-bill parser, data must be an array here. Each element becomes
				// one ElectricTradeBean, and an empty array yields an empty list.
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

package com.sellatec.citywallet.util;
import android.util.Log;
import com.sellatec.citywallet.act.core.GlbsHttpRequestFailureException;
import com.sellatec.citywallet.act.core.GlbsServerReturnCodeFaitureError;
import com.sellatec.citywallet.act.core.GlbsServerReturnJsonError;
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

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Static parsers that turn server JSON replies into beans. Absent or JSON-null fields are skipped,
 * so the matching bean fields keep their defaults.
 */
public final class CityJsonUtil {
	/**
	 * 缴费-生活缴费
	 */
	public static FeeAllBean getCityFeeInfoByJson(String message) {
		// Both lists are attached before parsing, so the bean returned after a JSONException still
		// holds every entry parsed up to the failure. It never holds null lists.
		FeeAllBean allBean = new FeeAllBean();

		ArrayList<CityFeeBean> citylist = new ArrayList<CityFeeBean>();

		ArrayList<MydataFeeBean> mydataFeeBeans = new ArrayList<MydataFeeBean>();

		allBean.setMydataFeeBeans(mydataFeeBeans);

		allBean.setCitylist(citylist);
		try {
			JSONObject json = new JSONObject(message);
			// A missing "data" throws JSONException, and the method then returns the empty bean.
			// This method never checks "return_code".
			JSONObject subJson = json.getJSONObject("data");

			// "mydata" and "citydata" are each optional here; a reply without them yields empty
			// lists.
			if (subJson.has("mydata")) {

				JSONArray mydatas = subJson.getJSONArray("mydata");

				for (int i = 0; i < mydatas.length(); i++) {
					MydataFeeBean bean = new MydataFeeBean();

					JSONObject mydata = mydatas.getJSONObject(i);

					// isNull is true for both an absent key and a JSON null, so each setter runs
					// only when a real value is present. getString turns numbers into text.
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

					// A city's own "fee_list" is stored apart from the fee lists of its counties.
					// Each county gets its own fee list at line 136.
					city.setFeelist(getFeelist(cityObj));

					ArrayList<CountyFeeBean> countylist = new ArrayList<CountyFeeBean>();

					// A missing or null "county_list" still gives the city an empty list, never
					// null.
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
			// A failure midway leaves the earlier entries in place. Lines that failed mid-parse
			// are dropped, since the bean is added only at the loop end.
			LogUtil.e("JLBANK_S2.json", "解析json失败", e);
		}

		return allBean;
	}

	/**
	 * Reads the "fee_list" array from a city or county object. It returns an empty list when the
	 * key is absent or null. JSONException goes to the caller, which ends the whole outer parse.
	 */
	private static ArrayList<FeeInfoBean> getFeelist(JSONObject cityObj)
			throws JSONException {
		ArrayList<FeeInfoBean> feelist = new ArrayList<FeeInfoBean>();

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
		logJson(json);

		// A reply equal to this exact text is a request failure, not JSON, so it becomes
		// GlbsHttpRequestFailureException before any parsing.
		if ("网络超时,数据请求失败".equals(json)) {
			throw new GlbsHttpRequestFailureException();
		}
		try {
			JSONObject obj = new JSONObject(json);

			if (obj.has("return_code")) {
				int return_code = obj.getInt("return_code");
				// Any nonzero code is thrown as-is and is never caught by the JSONException
				// handler below.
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
		// Reached when there is no "return_code" or no "data", or when parsing failed. A
		// JSONException is logged and then turned into GlbsServerReturnJsonError, so callers never
		// get null back.
		throw new GlbsServerReturnJsonError();
	}

	/**
	 * Returns the channels only when "return_code" is 0. Any other code, a missing key or bad JSON
	 * all give an empty list, so callers cannot tell failure from no channels.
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
						// Each item is added in the same order as the server array.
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
					// If "data" is an array or a non-object value, getJSONObject throws and the
					// caller gets GlbsServerReturnJsonError.
					JSONObject array = obj.getJSONObject("data");

					ArrayList<HallGjjBean> list = new ArrayList<HallGjjBean>();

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
					// Amounts are kept as the server's strings and are not parsed into numbers
					// here.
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

}

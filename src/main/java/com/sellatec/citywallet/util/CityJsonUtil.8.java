package com.sellatec.citywallet.util;

import com.sellatec.citywallet.act.core.GlbsHttpRequestFailureException;
import com.sellatec.citywallet.act.core.GlbsServerReturnCodeFaitureError;
import com.sellatec.citywallet.act.core.GlbsServerReturnJsonError;
import com.sellatec.citywallet.bean.New12306QueryDataQueryLeftNewDTOBean;
import com.sellatec.citywallet.bean.Notice;
import com.sellatec.citywallet.bean.PalmAccountDetail;
import com.sellatec.citywallet.bean.TrainSeatBean;
import com.sellatec.citywallet.bean.TrainTicketInfoBean;
import com.sellatec.citywallet.bean.Trian_ReqOrderBean;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSON parsing helpers that turn server responses into beans and lists.
 */
public final class CityJsonUtil {

	/** 最近交易 */
	public static ArrayList<PalmAccountDetail> parseLastTransationsJson2(String temp) {
		logJson(temp);

		try {
			JSONObject obj = new JSONObject(temp);
			if (obj.has("return_code")) {
				int return_code = obj.getInt("return_code");
				if (return_code == 0 && obj.has("data")) {
					JSONArray arr = obj.getJSONArray("data");
					ArrayList<PalmAccountDetail> list = new ArrayList<>();
					// An empty data array yields an empty list; a missing data key or a nonzero
					// return_code yields null, so callers must handle both.
					for (int i = 0; i < arr.length(); i++) {
						JSONObject obj1 = arr.getJSONObject(i);
						PalmAccountDetail pad = new PalmAccountDetail();
						if (!obj1.isNull("create_date")) {
							// create_time is read with getString without its own null check, so an
							// entry with create_date but no create_time throws, and the whole
							// parse returns null.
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

		try {
			TrainTicketInfoBean mInfoBean;
			String out_key = "data", data_key = "datas";
			JSONObject out = new JSONObject(jsonStr);
			JSONObject obj;
			New12306QueryDataQueryLeftNewDTOBean mBean;
			// A missing data object is replaced by an empty one, so the result is null rather than
			// an exception.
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
					// buttonTextInfo, secretStr and validateMessagesShowId are read from the same
					// element as the DTO fields, not from a nested object.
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

					// Seat beans are attached only when yp_info is present; otherwise getSeatBeans
					// stays at the bean's default.
					if (queryLeftNewDTOObj.has("yp_info")) {
						mBean.setYp_info(queryLeftNewDTOObj.getString("yp_info"));
						int length = mBean.getYp_info().length();
						int i1 = 0;
						// yp_info: 10 chars per seat type (code, price, ticket count)
						while (i1 < length) {
							TrainSeatBean mTrainSeatBean = new TrainSeatBean();
							// Each yp_info entry is a fixed 10-character block: chars 0-1 seat
							// code, 2-5 price, 6-9 ticket count. A length not a multiple of 10
							// makes substring throw StringIndexOutOfBoundsException, which is not
							// a JSONException and so is not caught here.
							String seatInfo = mBean.getYp_info().substring(i1, i1 + 10);
							String seatName = seatInfo.substring(0, 2);
							String seatPrice = seatInfo.substring(2, 6);
							String seatNum = seatInfo.substring(6, 10);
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
								// Fallback for an unknown two-character code: only the first
								// character is matched, so any first char that appears in a code
								// string (for example '0') picks the first branch whose string
								// contains it, and a code like "1x" becomes 硬座. If nothing
								// matches, the name stays null.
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

								// In the fallback, price is read from chars 1-5 (five digits), not
								// 2-5, and divided by 10 with integer division, for example
								// "00455" gives 45. A non-numeric slice throws
								// NumberFormatException, which is not caught here.
								seatPrice = seatInfo.substring(1, 6);
								int price = 0;
								if (StringUtils.isNotEmpty(seatPrice)) {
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

							// These null checks only fill in for the known-code branches, which
							// set a name but no price or count; the fallback branch has already
							// set both.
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
									// Known-code price is chars 2-5 divided by 10, for example
									// "0455" gives 45; the remainder is dropped.
									seat = Integer.parseInt(seatPrice) / 10;
								}
								mTrainSeatBean.setPrice(seat + "");
							}

							// Every seat entry carries the train code, which is set before this
							// point only if station_train_code was present.
							mTrainSeatBean.setTrainCode(mBean.getStation_train_code());

							// a seat name seen twice: one of the two entries is renamed to 无座
							for (TrainSeatBean mSeatBean : mSeatBeans) {
								String name1 = mTrainSeatBean.getName();
								String name2 = mSeatBean.getName();
								System.out.println();
								if (name2.equals(name1) && StringUtils.isNotEmpty(mTrainSeatBean.getTicketNum())
										&& StringUtils.isNotEmpty(mSeatBean.getTicketNum())) {
									int num1 = Integer.parseInt(mTrainSeatBean.getTicketNum());
									int num2 = Integer.parseInt(mSeatBean.getTicketNum());
									// On a tie (num1 == num2) the entry already in the list is the
									// one renamed.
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
	 * Fills the caller's bean in place and returns that same bean on success; on any failure it
	 * returns null, but fields already set on the passed bean stay set.
	 */
	public static Trian_ReqOrderBean getTicketInfoByStationJson(String temp, Trian_ReqOrderBean mBean) {
		logJson(temp);

		try {
			JSONObject obj = new JSONObject(temp);
			if (obj.has("return_code")) {
				int return_code = obj.getInt("return_code");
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
					// Repeats the takeTime read above; it has no further effect.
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
		// Reached for a missing return_code, a nonzero code, a missing data key, or a parse error.
		mBean = null;
		return mBean;
	}

	/** 查询公告信息 */
	public static ArrayList<Notice> parseNotices(String temp) throws GlbsHttpRequestFailureException, GlbsServerReturnCodeFaitureError,
			GlbsServerReturnJsonError {
		logJson(temp);

		// A fixed timeout message string stands for a failed request, so it is checked before JSON
		// parsing, which would fail on it.
		if ("网络超时,数据请求失败".equals(temp)) {
			throw new GlbsHttpRequestFailureException();
		}
		try {
			JSONObject obj = new JSONObject(temp);
			if (obj.has("return_code")) {
				int return_code = obj.getInt("return_code");
				// A nonzero return_code throws its own exception carrying the code, which the
				// JSONException catch below does not intercept.
				if (return_code != 0) {
					throw new GlbsServerReturnCodeFaitureError(return_code);
				}
				if (obj.has("data")) {
					JSONObject obj1 = obj.getJSONObject("data");
					if (obj1.has("notice")) {
						JSONArray arr = obj1.getJSONArray("notice");
						ArrayList<Notice> notices = new ArrayList<Notice>();
						for (int i = 0; i < arr.length(); i++) {
							obj1 = arr.getJSONObject(i);
							Notice notice = new Notice();
							// The notice is added before its fields are set, so entries with null
							// title, content or date stay in the list with those fields unset.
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
		// Every path that does not return a list ends here: missing return_code, data or notice,
		// or malformed JSON.
		throw new GlbsServerReturnJsonError();
	}

	/**
	 * 解析图片名称列表
	 */
	public static ArrayList<String> parseLogeString(String temp) throws GlbsHttpRequestFailureException, GlbsServerReturnCodeFaitureError,
			GlbsServerReturnJsonError {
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
							// Each pic_names element must be an object; a plain string element
							// throws a JSONException and leads to GlbsServerReturnJsonError.
							// Elements with a null or missing name are skipped.
							obj1 = arr.getJSONObject(i);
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
		// Same fall-through as parseNotices: any missing key or parse failure ends in
		// GlbsServerReturnJsonError.
		throw new GlbsServerReturnJsonError();
	}
	
}

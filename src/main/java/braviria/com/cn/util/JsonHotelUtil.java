/*
 * Turns the JSON text of hotel-service responses into the app's bean objects, with one static
 * method per kind of response. logJson classifies a raw response as success or error, with a
 * message for the user, from either a Code/Result envelope or a return_code/data envelope. The
 * bean parsers then read fields key by key, copy most values as text, and mostly skip keys that
 * are absent or JSON null. Several parsers wrap sub-sections in their own catch blocks, so one bad
 * section leaves the rest of the bean filled. The only checked exception these methods throw
 * themselves is GlbsServerReturnJsonError, and only for a JSON failure that no inner catch
 * absorbs.
 */
package braviria.com.cn.util;

import com.sellatec.citywallet.util.LogUtil;

import braviria.com.cn.bean.AirportRailwayTagInfosBean;
import braviria.com.cn.bean.CommentsBean;
import braviria.com.cn.bean.GenerateHotelOrderBean;
import braviria.com.cn.bean.GetHotelCommentsBean;
import braviria.com.cn.bean.GetHotelDetailBean;
import braviria.com.cn.bean.GetHotelListBean;
import braviria.com.cn.bean.GetHotelOrderDetailBean;
import braviria.com.cn.bean.GetHotelOrderListByPartnerBean;
import braviria.com.cn.bean.GetLimitTimeCityListBean;
import braviria.com.cn.bean.GetLocationListV2Bean;
import braviria.com.cn.bean.HotelListBean;
import braviria.com.cn.bean.HotelOrder;
import braviria.com.cn.bean.JsonHotelMessage;
import braviria.com.cn.bean.LimitTimeCityInfoBean;
import braviria.com.cn.bean.LocationListBean;
import braviria.com.cn.bean.PayTypeBean;
import braviria.com.cn.bean.ReqHotelListBean;
import braviria.com.cn.bean.RoomAdditionInfoBean;
import braviria.com.cn.bean.RoomsBean;
import braviria.com.cn.bean.SubwayStationTagInfosBean;
import braviria.com.cn.bean.ValueAddBean;
import braviria.com.cn.bean.VouchSetBean;
import com.sellatec.citywallet.act.core.GlbsHttpRequestFailureException;
import com.sellatec.citywallet.act.core.GlbsServerReturnCodeFaitureError;
import com.sellatec.citywallet.act.core.GlbsServerReturnJsonError;
import braviria.com.cn.http.Constantparams;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 酒店项目JSON处理类，对对象数据属性进行赋值的操作类。
 */
public final class JsonHotelUtil {

	/**
	 * Numeric success code. The parsers in this class compare return codes as the text "0" rather
	 * than against this constant.
	 */
	public static final int SUCCESS_RETURN_CODE = 0;
	
	public static final int FAILURE_INT = Integer.MIN_VALUE;
	
	/**
	 * The message logJson stores whenever either of its parse passes hits a JSONException.
	 */
	public static final String FAILURE_STRING = "联网错误，解析失败,请重新请求。";

	/**
	 * 进行json解析，判断json是否有效 当json值有异常时，返回json 当json解析无效时，返回异常json
	 */
	public static JsonHotelMessage logJson(String json, String method) {
		// Makes two independent passes over the same text. The first reads the
		// IsError/ErrorMessage and Code/Result envelope; the second reads the
		// return_code/return_message/data envelope. Both write to one message object, and the
		// second pass can only raise the error flag, never clear it. method is compared with
		// equals on several paths to choose wording and exemptions, so it must be non-null there:
		// only JSONException is caught.
		JsonHotelMessage jsonMessage = new JsonHotelMessage();
		LogUtil.e("JsonHotelMessage", "json" + json);

		JSONObject jsonObject;
		try {
			// Null input, blank text and text that trims to the literal "null" (for example "
			// null ") are rejected with an early return, so the second pass never sees them.
			if (null != json && (null != json.trim()) && (!"".equals(json.trim())) && (!"null".equals(json.trim()))) {

				jsonObject = new JSONObject(json);
				// A missing IsError counts as no error. ErrorMessage is copied only when IsError
				// is true.
				if (jsonObject.has("IsError")) {
					jsonMessage.setError(jsonObject.getBoolean("IsError"));
				} else {
					jsonMessage.setError(false);
				}
				if (jsonMessage.isError() && jsonObject.has("ErrorMessage")) {
					jsonMessage.setMessage(jsonObject.getString("ErrorMessage"));
				}

				// When Code is present it can turn a success into an error but never the reverse.
				// Any Code other than "0" marks an error; Code "0" marks one only for an empty
				// result page.
				if (jsonObject.has("Code")) {
					if (jsonObject.getString("Code").equals("0")) {
						if (jsonObject.has("Result")) {
							JSONObject res = new JSONObject();
							res = jsonObject.getJSONObject("Result");
							// Count is read as text and compared with "0". Example:
							// method_GetHotelList with Result {"Count":"0"} ends with error true
							// and the hotel-list tip. GenerateHotelOrderList instead returns at
							// once with whatever IsError produced, skipping the second pass.
							if (res.has("Count") && res.getString("Count").equals("0")) {
								String tips = "已经没有更多的了，请更改条件继续查找!";
								if (method.equals(Constantparams.GenerateHotelOrderList)) {
									return jsonMessage;
								}

								if (method.equals(Constantparams.method_GetHotelList)) {
									tips = "已经没有更多的酒店了，请更改条件继续查找！";
								} else if (method.equals(Constantparams.GetHotelDetail)) {
									tips = "已经没有更多的酒店详情了";
								}
								jsonMessage.setError(true);
								jsonMessage.setMessage(tips);
							} else {
								// With a non-zero or absent Count, the credit-card check also
								// returns immediately and skips the second pass. A hotel-list
								// result that lacks a Hotels key is still reported as an empty
								// page.
								if (method.equals(Constantparams.method_creditcard_Check)) {
									return jsonMessage;
								} else if (method.equals(Constantparams.method_GetHotelList) && !res.has("Hotels")) {
									String tips = "已经没有更多的酒店了，请更改条件继续查找！";
									jsonMessage.setError(true);
									jsonMessage.setMessage(tips);
								}
							}
						}
					} else {
						// A non-zero Code takes its message from Result when present, otherwise
						// from the Code text itself; for example {"Code":"5"} yields the message
						// "5".
						jsonMessage.setError(true);
						if (jsonObject.has("Result")) {
							jsonMessage.setMessage(jsonObject.getString("Result"));
						} else {
							jsonMessage.setMessage(jsonObject.getString("Code"));
						}
					}
				}

			} else {
				jsonMessage.setError(true);
				jsonMessage.setMessage("数据错误，null！");
				return jsonMessage;
			}
		} catch (JSONException e) {
			// A parse failure here does not return. Control still reaches the second pass, which
			// parses the same text again and normally fails the same way, leaving FAILURE_STRING
			// as the message.
			e.printStackTrace();
			jsonMessage.setError(true);
			LogUtil.e("解析艺龙出错", "" + e.toString());
			jsonMessage.setMessage(FAILURE_STRING);
		}

		try {
			// The second pass applies only when the response has return_code; a Code-style
			// response goes through it unchanged.
			jsonObject = new JSONObject(json);

			if (jsonObject.has("return_code")) {
				// return_code is compared as text. Any value other than "0" is an error, using
				// return_message or a generic message.
				if (!jsonObject.getString("return_code").equals("0")) {
					jsonMessage.setError(true);
					if (jsonObject.has("return_message")) {
						jsonMessage.setMessage(jsonObject.getString("return_message"));
					} else {
						jsonMessage.setMessage("数据异常");
					}

				} else {
					// For a successful return_code, data is read as a JSON array except for the
					// bind-order and cancel-order methods. For other methods, a data value that is
					// not an array throws, and the catch turns that into FAILURE_STRING.
					if (jsonObject.getString("return_code").equals("0") && jsonObject.has("data")
							&& !method.equals(Constantparams.method_BindOrder)
							&& !method.equals(Constantparams.method_cancalOrderList)) {
						JSONArray jsonArray = jsonObject.getJSONArray("data");
						// An empty data array marks an error with the no-more-data tip. The
						// favourite-hotel list is the exception: there an empty array stays a
						// success.
						if (jsonArray.length() < 1 && !method.equals(Constantparams.method_getFavoriteHotelList)) {
							jsonMessage.setError(true);
							String tips = "已经没有更多的数据了!";
							if (method.equals(Constantparams.method_getFavoriteHotelList)) {
								tips = "亲，你还没有收藏酒店";
							}
							jsonMessage.setMessage(tips);
						}
					}
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
			LogUtil.e("解析小付出错", "" + e.toString());
			jsonMessage.setError(true);
			jsonMessage.setMessage(FAILURE_STRING);
		}

		return jsonMessage;

	}

	/**
	 * 对 HotelList的对象数据属性进行赋值的操作
	 */

	public static HotelListBean jsonHotelListBean(String json) throws GlbsHttpRequestFailureException,
			GlbsServerReturnCodeFaitureError, GlbsServerReturnJsonError {
		// Parses a hotel search page. Result is required. Its absence, or any JSONException
		// outside the guarantee and prepay blocks, becomes GlbsServerReturnJsonError, so a single
		// malformed hotel fails the whole page. Without a Hotels key, the bean is returned with
		// only the counters set.
		try {
			HotelListBean bean = new HotelListBean();

			JSONObject obj = new JSONObject(json);
			JSONObject Result = obj.getJSONObject("Result");
			if (!Result.isNull("Count")) {
				bean.setHotelCount(Result.getString("Count"));
			}

			if (!Result.isNull("IsDataFromKPI")) {
				bean.setIsDataFromKPI(Result.getString("IsDataFromKPI"));
			}

			if (Result.has("Hotels")) {
				JSONArray array = Result.getJSONArray("Hotels");
				ArrayList<GetHotelListBean> list = new ArrayList<GetHotelListBean>();
				// Creates one GetHotelListBean per element of Hotels, in response order; each
				// element must be a JSON object.
				for (int i = 0; i < array.length(); i++) {
					JSONObject mHotelObject = array.getJSONObject(i);
					GetHotelListBean getHotelList = new GetHotelListBean();

					if (!mHotelObject.isNull("HotelId")) {
						getHotelList.setHotelId(mHotelObject.getString("HotelId"));
					}

					if (!mHotelObject.isNull("Distance")) {
						getHotelList.setDistance(mHotelObject.getString("Distance"));
					}

					if (!mHotelObject.isNull("Facilities")) {
						getHotelList.setFacilities(mHotelObject.getString("Facilities"));
					}

					// Name, location, rating and picture fields come from the nested Detail
					// object. A hotel without Detail keeps only its top-level fields.
					if (mHotelObject.has("Detail")) {
						JSONObject mDETAILObject = mHotelObject.getJSONObject("Detail");
						if (mDETAILObject.has("Review")) {
							// Review's Good, Poor and Count fill the comment counters, and Score
							// is stored as the good-comment rate.
							JSONObject Review = mDETAILObject.getJSONObject("Review");
							if (!Review.isNull("Good")) {
								getHotelList.setGoodCommentCount(Review.getString("Good"));
							}
							if (!Review.isNull("Poor")) {
								getHotelList.setBadCommentCount(Review.getString("Poor"));
							}
							if (!Review.isNull("Count")) {
								getHotelList.setTotalCommentCount(Review.getString("Count"));
							}

							if (!Review.isNull("Poor")) {
								getHotelList.setBadCommentCount(Review.getString("Poor"));
							}

							if (!Review.isNull("Score")) {
								getHotelList.setGoodCommentRate(Review.getString("Score"));
							}
						}

						if (!mDETAILObject.isNull("BusinessZone")) {
							getHotelList.setBusinessAreaName(mDETAILObject.getString("BusinessZone"));
						}

						if (!mDETAILObject.isNull("District")) {
							getHotelList.setDistrictName(mDETAILObject.getString("District"));
						}

						if (!mDETAILObject.isNull("HotelName")) {
							getHotelList.setHotelName(mDETAILObject.getString("HotelName"));
						}

						if (!mDETAILObject.isNull("Phone")) {
							getHotelList.setHotelPhone(mDETAILObject.getString("Phone"));
						}

						if (!mDETAILObject.isNull("Category")) {
							getHotelList.setStarCode(mDETAILObject.getString("Category"));
						}
						if (!mDETAILObject.isNull("Longitude")) {
							getHotelList.setLongitude(mDETAILObject.getString("Longitude"));
						}
						if (!mDETAILObject.isNull("Latitude")) {
							getHotelList.setLatitude(mDETAILObject.getString("Latitude"));
						}

						if (!mDETAILObject.isNull("Address")) {
							getHotelList.setAddress(mDETAILObject.getString("Address"));
						}
						if (!mDETAILObject.isNull("City")) {
							getHotelList.setCityID(mDETAILObject.getString("City"));
						}

						// A missing or null ThumbNailUrl falls back to a fixed placeholder image
						// URL, so every hotel that has Detail gets a picture URL.
						if (!mDETAILObject.isNull("ThumbNailUrl")) {
							getHotelList.setPicUrl(mDETAILObject.getString("ThumbNailUrl"));
						} else {
							// 没有图片时显示
							getHotelList.setPicUrl("http://www.elongstatic.com/hotels/pic/room_no.png");
						}
					}
					if (!mHotelObject.isNull("RecommendRooms")) {
						getHotelList.setRecommendRooms(mHotelObject.getString("RecommendRooms"));
					}

					if (!mHotelObject.isNull("LowRate")) {
						getHotelList.setLowestPrice(mHotelObject.getString("LowRate"));
					}

					if (!mHotelObject.isNull("CurrencyCode")) {
						getHotelList.setCurrency(mHotelObject.getString("CurrencyCode"));
					}

					if (!mHotelObject.isNull("Rating")) {
						getHotelList.setRating(mHotelObject.getString("Rating"));
					}

					if (!mHotelObject.isNull("HotelGiftDesp")) {
						getHotelList.setHotelGiftDesp(mHotelObject.getString("HotelGiftDesp"));
					}
					if (!mHotelObject.isNull("LastMinutesDesp")) {
						getHotelList.setLastMinutesDesp(mHotelObject.getString("LastMinutesDesp"));
					}
					if (!mHotelObject.isNull("RecomandReason")) {
						getHotelList.setRecomandReason(mHotelObject.getString("RecomandReason"));

					}
					if (!mHotelObject.isNull("RatingDesp")) {
						getHotelList.setRatingDesp(mHotelObject.getString("RatingDesp"));

					}
					// Only the first GuaranteeRules entry is used. Any exception in this block,
					// including one from an empty array, is swallowed; the hotel then has no
					// VouchSetBean but is still listed.
					if (mHotelObject.has("GuaranteeRules")) {

						try {
							JSONObject mVouchObj = mHotelObject.getJSONArray("GuaranteeRules").getJSONObject(0);
							VouchSetBean vouchBean = new VouchSetBean();
							if (mVouchObj.has("IsTimeGuarantee")) {
								vouchBean.setIsArriveTimeVouch(mVouchObj.getString("IsTimeGuarantee"));
							}
							if (mVouchObj.has("IsAmountGuarantee")) {

								vouchBean.setIsRoomCountVouch(mVouchObj.getString("IsAmountGuarantee"));
							}

							if (mVouchObj.has("DateType")) {
								vouchBean.setDateType(mVouchObj.getString("DateType"));
							}
							if (mVouchObj.has("EndTime")) {
								vouchBean.setVouchEndTime(mVouchObj.getString("EndTime"));
							}
							if (mVouchObj.has("IsTomorrow")) {
								vouchBean.setisTomorrow(mVouchObj.getString("IsTomorrow"));
							}
							if (mVouchObj.has("StartTime")) {
								vouchBean.setVouchStartTime(mVouchObj.getString("StartTime"));
							}
							if (mVouchObj.has("StartDate")) {
								vouchBean.setVouchStartDate(mVouchObj.getString("StartDate"));
							}
							if (mVouchObj.has("EndDate")) {
								vouchBean.setVouchEndDate(mVouchObj.getString("EndDate"));
							}
							if (mVouchObj.has("Amount")) {
								vouchBean.setRoomCount(mVouchObj.getString("Amount"));
							}
							if (mVouchObj.has("VouchMoneyType")) {
								vouchBean.setVouchMoneyType(mVouchObj.getString("VouchMoneyType"));
							}
							if (mVouchObj.has("Description")) {
								vouchBean.setDescrition(mVouchObj.getString("Description"));
							}
							if (mVouchObj.has("WeekSet")) {
								vouchBean.setIsWeekEffective(mVouchObj.getString("WeekSet"));
							}

							if (mVouchObj.has("GuaranteeType")) {
								vouchBean.setGuaranteeType(mVouchObj.getString("GuaranteeType"));
							}
							if (mVouchObj.has("GuranteeRuleId")) {
								vouchBean.setGuaranteeID(mVouchObj.getString("GuranteeRuleId"));
							}
							getHotelList.setVouchSetBean(vouchBean);

						} catch (Exception e) {
						}
					}

					// The hotel is added before PrepayRules is read. The list holds the same
					// object, so the later setVouchSetBean still reaches the listed entry.
					list.add(getHotelList);
					// When PrepayRules is present and parses, its VouchSetBean replaces the one
					// built from GuaranteeRules, because both use the same setter. FullNightCost
					// is read without a has() check. If it is missing, getString throws, the catch
					// skips the setter, and the guarantee-based bean stays.
					if (mHotelObject.has("PrepayRules")) {
						try {
							JSONObject mVouchObj = mHotelObject.getJSONArray("PrepayRules").getJSONObject(0);
							VouchSetBean vouchBean = new VouchSetBean();
							if (mVouchObj.has("IsTimeGuarantee")) {
								vouchBean.setIsArriveTimeVouch(mVouchObj.getString("IsTimeGuarantee"));
							}
							if (mVouchObj.has("IsAmountGuarantee")) {

								vouchBean.setIsRoomCountVouch(mVouchObj.getString("IsAmountGuarantee"));
							}
							if (mVouchObj.has("Description")) {
								vouchBean.setDescrition(mVouchObj.getString("Description"));
							}

							vouchBean.setGuaranteeType(mVouchObj.getString("FullNightCost"));

							getHotelList.setVouchSetBean(vouchBean);

						} catch (Exception e) {
						}
					}
				}

				bean.setGetHotelListBean(list);
			}
			return bean;

		} catch (JSONException e) {
			throw new GlbsServerReturnJsonError();
		}

	}

	/**
	 * 对返回的JSON进行解析，并将数据存入对象的属性当中的操作
	 */
	public static GetHotelDetailBean jsonGetHotelDetailBean(String json) throws GlbsHttpRequestFailureException,
			GlbsServerReturnCodeFaitureError, GlbsServerReturnJsonError {
		// Parses one hotel's detail. Only the first element of Result.Hotels is read, and a
		// missing Result, missing Hotels or empty Hotels array throws GlbsServerReturnJsonError.
		// The Detail section has its own catch, so a bad Detail only loses the fields not yet
		// copied. Pictures, rooms and the closing text fields follow in that order.
		try {
			GetHotelDetailBean bean = new GetHotelDetailBean();
			JSONObject obj0 = new JSONObject(json);
			JSONObject Result = obj0.getJSONObject("Result");
			JSONArray mHotels = Result.getJSONArray("Hotels");
			JSONObject obj = mHotels.getJSONObject(0);
			// 详情
			try {
				if (obj.has("Detail")) {
					JSONObject mdetail = obj.getJSONObject("Detail");
					if (!mdetail.isNull("HotelName")) {
						bean.setHotelName(mdetail.getString("HotelName"));
					}

					if (!mdetail.isNull("StarRate")) {
						bean.setStar(mdetail.getString("StarRate"));
					}

					if (!mdetail.isNull("Phone")) {
						bean.setPhone(mdetail.getString("Phone"));
					}

					// City is stored both as the id and as a name looked up through
					// ActUtil.getCityById. A CityName key at the hotel's top level, read near the
					// end, replaces that name.
					if (!mdetail.isNull("City")) {
						String name = ActUtil.getCityById(mdetail.getString("City"));
						bean.setCityName(name);
						bean.setCityID(mdetail.getString("City"));
					}

					if (!mdetail.isNull("Longitude")) {
						bean.setLongitude(mdetail.getString("Longitude"));
					}
					if (!mdetail.isNull("Latitude")) {
						bean.setLatitude(mdetail.getString("Latitude"));
					}
					// Traffic is copied only when Address is also present and non-null.
					if (!mdetail.isNull("Address")) {
						bean.setAddress(mdetail.getString("Address"));

						if (!mdetail.isNull("Traffic")) {
							bean.setTrafficAndAroundInformations(mdetail.getString("Traffic"));
						}
					}

					if (!mdetail.isNull("Features")) {
						bean.setFeatureInfo(mdetail.getString("Features"));
					}

					if (!mdetail.isNull("GeneralAmenities")) {
						bean.setGeneralAmenities(mdetail.getString("GeneralAmenities"));
					}

					// ThumbNailUrl fills both the list picture and the detail picture; the image
					// handling below may replace either one.
					if (mdetail.has("ThumbNailUrl")) {
						bean.setPicUrl(mdetail.getString("ThumbNailUrl"));
						bean.setDetailPicUrl(mdetail.getString("ThumbNailUrl"));
					}

					// Review has its own catch, so a malformed Review keeps the Detail fields read
					// before it. Score is stored as the hotel rating.
					try {
						if (mdetail.has("Review")) {

							JSONObject mtemp = mdetail.getJSONObject("Review");
							if (!mtemp.isNull("Good")) {
								bean.setGoodCommentCount(mtemp.getString("Good"));
							}

							if (!mtemp.isNull("Poor")) {
								bean.setBadCommentCount(mtemp.getString("Poor"));
							}

							if (!mtemp.isNull("Count")) {
								bean.setTotalCommentCount(mtemp.getString("Count"));
							}

							if (!mtemp.isNull("Score")) {
								bean.setRating(mtemp.getString("Score"));
							}

						}
					} catch (Exception e) {
						LogUtil.e("review parse error", e.getMessage().toString());
					}
				}
			} catch (Exception e) {
				LogUtil.e("Detail parse error", e.getMessage().toString());
			}

			// 外层
			if (!obj.isNull("HotelId")) {
				bean.setHotelId(obj.getString("HotelId"));
			}
			if (!obj.isNull("NewStarCode")) {
				bean.setNewStarCode(obj.getString("NewStarCode"));
			}
			if (!obj.isNull("AreaName")) {
				bean.setAreaName(obj.getString("AreaName"));
			}
			if (!obj.isNull("BookingRuleDesc")) {
				bean.setBookingRuleDesc(obj.getString("BookingRuleDesc"));
			}
			// Without an Images key, a fixed set of thirteen picture URLs is used, grouped in five
			// rows; a row's index decides its category.
			if (!obj.has("Images")) {
				String ImgUrl16 = "http://www.elongstatic.com/gp1/M00/11/A5/o4YBAFItovSAXH3aAAIK0yUbZc8468.png?v=20130722142049";
				String ImgUrl26 = "http://www.elongstatic.com/gp1/M00/51/E7/pYYBAFIwaFCAaD_vAAKUHVS5_v0089.png?v=20130722142101";
				String ImgUr66 = "http://www.elongstatic.com/gp1/M00/BA/63/pYYBAFIwzOSAb850AAIfeosWr1I848.png?v=20130722142104";
				String ImgUr662 = "http://www.elongstatic.com/gp1/M00/9D/58/o4YBAFItpJqAAknFAAIdh-Ds-S4938.png?v=20130722142105";
				String ImgUr663 = "http://www.elongstatic.com/gp1/M00/C6/EB/pYYBAFIwlcKAZa3qAAI4YIpvzDU928.png?v=20130722142109";
				String ImgUrl86 = "http://www.elongstatic.com/gp1/M00/F5/91/pYYBAFIwizGAZMRYAAFndRnENpw309.png?v=20130722142052";
				String ImgUrl862 = "http://www.elongstatic.com/gp1/M00/7F/24/o4YBAFIuEU6Afxy2AAIIxwD15-w635.png?v=20130722142053";
				String ImgUrl863 = "http://www.elongstatic.com/gp1/M00/80/28/o4YBAFIwPWKAExIgAAIpYg3c7kM071.png?v=20130722142056";
				String ImgUrl864 = "http://www.elongstatic.com/gp1/M00/A6/E5/pIYBAFIuP16AUDhiAAIku6nh4Jg231.png?v=20130722142058";
				String ImgUrl865 = "http://www.elongstatic.com/gp1/M00/5C/B7/pYYBAFIwOT6AFm4XAAI_4qG7ZKI558.png?v=20130722142100";
				String ImgUrl866 = "http://www.elongstatic.com/gp1/M00/CF/03/pIYBAFIuAY2AZJZfAAIwi1DIlBg726.png?v=20130722142108";
				String ImgUrl56 = "http://www.elongstatic.com/gp1/M00/4F/83/o4YBAFIuZxyAAiiIAAKQn10fPj8025.png?v=20130722142103";
				String ImgUrl116 = "http://www.elongstatic.com/gp1/M00/56/53/pIYBAFItmcyAVLPMAAG70c_ZxLA876.png?v=20130722142045";
				String addimg[][] = { { ImgUrl16, ImgUrl26 }, { ImgUrl56 },
						{ ImgUrl86, ImgUrl862, ImgUrl864, ImgUrl863, ImgUrl865, ImgUrl866 }, { ImgUr66, ImgUr662, ImgUr663 },
						{ ImgUrl116 } };
				ArrayList<String> picUrls = new ArrayList<String>();
				ArrayList<String> faciliPicUrls = new ArrayList<String>();
				ArrayList<String> facePicUrls = new ArrayList<String>();
				ArrayList<String> hostPicUrls = new ArrayList<String>();
				ArrayList<String> otherPicUrls = new ArrayList<String>();
				ArrayList<String> roomTypePicUrls = new ArrayList<String>();

				// Row 0 goes to facility pictures, row 1 to face pictures, row 2 to room-type
				// pictures, row 3 to host pictures and row 4 to other pictures. Every URL also
				// goes into picUrls, which ends with 2+1+6+3+1 = 13 entries in row order.
				for (int i = 0; i < addimg.length; i++) {
					for (int j = 0; j < addimg[i].length; j++) {
						if (i == 0) {
							faciliPicUrls.add(addimg[i][j]);

						}
						if (i == 1) {

							facePicUrls.add(addimg[i][j]);

						}
						if (i == 2) {
							roomTypePicUrls.add(addimg[i][j]);
						}
						if (i == 3) {
							hostPicUrls.add(addimg[i][j]);
						}
						if (i == 4) {
							otherPicUrls.add(addimg[i][j]);
						}
						picUrls.add(addimg[i][j]);
					}
				}
				// The list picture becomes the single row-1 URL. The detail picture is not touched
				// on this path, so it keeps any ThumbNailUrl value read from Detail.
				bean.setPicUrls(picUrls);
				bean.setPicUrl(ImgUrl56);
				bean.setfaciliPicUrls(faciliPicUrls);
				bean.setfacePicUrls(facePicUrls);
				bean.setroomTypePicUrls(roomTypePicUrls);
				bean.sethostPicUrls(hostPicUrls);
				bean.setotherPicUrls(otherPicUrls);

			} else {

				// With Images present, each image's Type picks its category, and only locations
				// whose SizeType is "7" are kept. Any exception abandons the whole block before
				// the setters run, so no picture lists are set for the hotel.
				try {
					JSONArray Images = obj.getJSONArray("Images");

					ArrayList<String> picUrls = new ArrayList<String>();
					ArrayList<String> faciliPicUrls = new ArrayList<String>();
					ArrayList<String> facePicUrls = new ArrayList<String>();
					ArrayList<String> hostPicUrls = new ArrayList<String>();
					ArrayList<String> otherPicUrls = new ArrayList<String>();
					ArrayList<String> roomTypePicUrls = new ArrayList<String>();

					for (int i = 0; i < Images.length(); i++) {
						JSONObject Image = Images.getJSONObject(i);

						// Type and SizeType default to "1". SizeType is declared per image, not
						// per location, so a location without SizeType reuses the value from the
						// previous location of the same image.
						String Type = "1";
						String SizeType = "1";
						if (Image.has("Type")) {
							Type = Image.getString("Type");
						}
						if (Image.has("RoomId")) {
							Image.getString("RoomId");
						}
						if (Image.has("Locations")) {
							JSONArray Locations = Image.getJSONArray("Locations");
							for (int l = 0; l < Locations.length(); l++) {
								JSONObject Location = Locations.getJSONObject(l);
								if (Location.has("SizeType")) {
									SizeType = Location.getString("SizeType");
								}
								if (Location.has("Url")) {
									String newURl = "";
									// 根据SizeType进行加载
									if (SizeType.equals("7")) {
										newURl = Location.getString("Url");
										// A URL is filed only when ActUtil.checkSamePitcures
										// returns false for it against the URLs gathered so far in
										// picUrls.
										if (!ActUtil.checkSamePitcures(picUrls, newURl)) {
											picUrls.add(newURl);
											// Types 1 to 4 are facility, 5 face, 6 host and 8 room
											// type. The else pairs only with the Type 8 test, so
											// every URL whose Type is not 8, including types 1 to
											// 6, also lands in otherPicUrls. Example: a Type "5"
											// image goes into picUrls, facePicUrls and
											// otherPicUrls.
											if (Type.equals("1")
													|| Type.equals("2")
													|| Type.equals("3")
													|| Type.equals("4")) {
												faciliPicUrls.add(newURl);

											}

											if (Type.equals("5")) {
												facePicUrls.add(newURl);
											}

											if (Type.equals("6")) {
												hostPicUrls.add(newURl);
											}

											if (Type.equals("8")) {
												roomTypePicUrls.add(newURl);
											} else {
												otherPicUrls.add(newURl);
											}
										}
									}
								}

							}

						}

					}
					bean.setPicUrls(picUrls);
					bean.setfaciliPicUrls(faciliPicUrls);
					bean.setfacePicUrls(facePicUrls);

					// The detail picture prefers the first face picture, then the first host
					// picture, then the first picture of any kind; if nothing was gathered, the
					// earlier value stays. Example: no Type 5 images but one Type 6 image gives
					// the host picture.
					if (null != facePicUrls && facePicUrls.size() > 0) {
						bean.setDetailPicUrl(facePicUrls.get(0));
					} else if (null != hostPicUrls && hostPicUrls.size() > 0) {
						bean.setDetailPicUrl(hostPicUrls.get(0));
					} else if (null != picUrls && picUrls.size() > 0) {
						bean.setDetailPicUrl(picUrls.get(0));
					}

					bean.sethostPicUrls(hostPicUrls);
					bean.setroomTypePicUrls(roomTypePicUrls);
					bean.setotherPicUrls(otherPicUrls);

				} catch (Exception e) {

				}
				// A top-level ImageUrl replaces the list picture, including one taken from
				// ThumbNailUrl.
				if (obj.has("ImageUrl")) {
					bean.setPicUrl(obj.getString("ImageUrl"));
				}

			}

			// Flattens Rooms × RatePlans into one RoomsBean per rate plan, copying the room's bed,
			// network, area, floor, name, description and picture into each. Every room must have
			// a RatePlans array; a room without one throws JSONException and fails the whole
			// detail parse.
			if (obj.has("Rooms")) {
				JSONArray mRooms = obj.getJSONArray("Rooms");
				ArrayList<RoomsBean> list = new ArrayList<RoomsBean>();
				// The index starts at 1 and is shifted down by one on access, so each room is
				// still visited exactly once.
				for (int i = 1; i <= mRooms.length(); i++) {
					LogUtil.e("d", "--rooms.length()----" + mRooms.length());

					JSONObject room = mRooms.getJSONObject(i - 1);
					// One addition-info list is created per room, and the same instance is handed
					// to the bean of every rate plan in that room; nothing in this method adds to
					// it.
					ArrayList<RoomAdditionInfoBean> arrlistadditioninfo = new ArrayList<RoomAdditionInfoBean>();
					JSONArray rateplans = room.getJSONArray("RatePlans");
					for (int j = 1; j <= rateplans.length(); j++) {
						LogUtil.e("d", "--ratePlans.length()----" + rateplans.length());

						RoomsBean mBean = new RoomsBean();
						mBean.setAdditionInfoList(arrlistadditioninfo);
						JSONObject rateplan = rateplans.getJSONObject(j - 1);

						if (!room.isNull("BedType")) {
							String str_bed = room.getString("BedType");
							// The bed type is cut at the first full-width opening parenthesis; for
							// example "大床（1.8米）" becomes "大床". A missing or null BedType becomes
							// an empty string.
							if (str_bed.contains("（")) {

								int end = str_bed.indexOf("（");
								str_bed = str_bed.substring(0, end);
							}
							mBean.setbed(str_bed);
						} else {
							mBean.setbed("");
						}

						if (!room.isNull("Broadnet")) {
							String str_net = room.getString("Broadnet");
							// Broadnet "0" shows as no broadband, "1" and "2" both show as
							// broadband, and any other value or a missing key gives an empty
							// string.
							if (str_net.equals("0")) {

								mBean.setwifi("无宽带");
							} else if (str_net.equals("1")) {

								mBean.setwifi("宽带");
							} else if (str_net.equals("2")) {

								mBean.setwifi("宽带");
							} else {

								mBean.setwifi("");
							}
						} else {
							mBean.setwifi("");
						}

						if (!room.isNull("Area")) {
							String str_area = room.getString("Area");
							mBean.setarea(str_area);
						} else {
							mBean.setarea("");
						}
						if (!room.isNull("Floor")) {
							mBean.setfloor(room.getString("Floor"));
						} else {
							mBean.setfloor("");
						}

						/**
						 * 取房型的保证金rule信息
						 */
						if (rateplan.has("GuaranteeRuleIds")) {
							if (rateplan.has("GuaranteeRuleIds")) {
								if (rateplan.getString("GuaranteeRuleIds").equals("")) {

								} else {

								}
							}
						}
						if (rateplan.has("GuaranteeRuleIds")) {
							mBean.setGuaranteeRuleIds(rateplan.getString("GuaranteeRuleIds"));
						}

						if (rateplan.has("RatePlanId")) {
							mBean.setRatePlanId(rateplan.getString("RatePlanId"));
						}
						// 第一天房价
						if (rateplan.has("NightlyRates")) {
							// The first-night price is the Member value of the first NightlyRates
							// entry. An empty NightlyRates array throws here and fails the whole
							// detail parse.
							mBean.setFirstDayPrice(rateplan.getJSONArray("NightlyRates").getJSONObject(0).getString("Member"));
						}
						// 产品类型
						if (rateplan.has("ProductTypes")) {
							mBean.setProductTypes(rateplan.getString("ProductTypes"));
						}
						if (rateplan.has("IsLastMinuteSale")) {
							mBean.setIsLastMinuteSale(rateplan.getString("IsLastMinuteSale"));
						}
						if (rateplan.has("StartTime")) {
							mBean.setStartTime(rateplan.getString("StartTime"));
						}
						if (rateplan.has("EndTime")) {
							mBean.setEndTime(rateplan.getString("EndTime"));
						}
						// 最少预订间数
						if (rateplan.has("MinAmount")) {
							mBean.setMinCheckinRooms(rateplan.getString("MinAmount"));
						}
						// 最少住店天数
						if (rateplan.has("MinDays")) {
							mBean.setMinDays(rateplan.getString("MinDays"));
						}
						// 是否可以预订，直接赋值
						mBean.setIsAvailable("true");
						// 平均价格
						if (rateplan.has("AverageRate")) {
							mBean.setAveragePrice(rateplan.getString("AverageRate"));
						}
						// 总价
						if (rateplan.has("TotalRate")) {
							mBean.setTotalPrice(rateplan.getString("TotalRate"));
						}
						// 入住客人类型
						if (rateplan.has("CustomerType")) {
							// A rate plan with this customer type is dropped: continue skips
							// list.add, so the fields already set on mBean are discarded.
							if (rateplan.getString("CustomerType").equals("OtherForeign")) {
								// 跳过 OtherForeign 类型的价格计划
								continue;
							} else {
								mBean.setGuestType(rateplan.getString("CustomerType"));
							}
						}
						// 货币类型
						if (rateplan.has("CurrencyCode")) {
							mBean.setCurrency(rateplan.getString("CurrencyCode"));
						}
						if (rateplan.has("IsLimitTimeSale")) {
							mBean.setIsLastMinutesRoom(rateplan.getString("IsLimitTimeSale"));
						}
						// 原平均价格
						if (rateplan.has("AverageBaseRate")) {
							mBean.setOriginalPrice(rateplan.getString("AverageBaseRate"));
						}
						if (rateplan.has("IsCustomerNameEn")) {
							mBean.setIsCustomerNameEn(rateplan.getString("IsCustomerNameEn"));
						}
						if (rateplan.has("RoomTypeId")) {
							mBean.setRoomTypeId(rateplan.getString("RoomTypeId"));
						}
						// 支付方式
						if (rateplan.has("PaymentType")) {
							mBean.setPaymentType(rateplan.getString("PaymentType"));
						}
						if (rateplan.has("RatePlanName")) {
							mBean.setRatePlanName(rateplan.getString("RatePlanName"));
						}
						if (room.has("Name")) {
							mBean.setRoomTypeName(room.getString("Name"));
						}
						if (room.has("Description")) {
							mBean.setDescription(room.getString("Description"));
						}

						/**
						 * 取房型的早餐
						 */
						if (rateplan.has("ValueAddIds")) {

							if (rateplan.getString("ValueAddIds").equals("")) {
								LogUtil.e("ValueAddIds", "ValueAddIds是空；价格是：" + rateplan.getString("AverageRate"));
							}
						}

						// The breakfast text comes from the rate plan's comma-separated
						// ValueAddIds, matched against the hotel's ValueAdds. Ids are tried in
						// order, and the first match whose TypeCode is "01" decides and ends the
						// loop. A match with any other TypeCode sets 无早 only when it is the last
						// id. An empty id list, or a hotel without ValueAdds, also gives 无早.
						if (rateplan.has("ValueAddIds")) {
							if (!rateplan.getString("ValueAddIds").equals("")) {
								if (obj.has("ValueAdds")) {

									String newAddIds[] = null;
									String roomValueAddId = rateplan.getString("ValueAddIds");
									if (roomValueAddId.contains(",")) {
										newAddIds = roomValueAddId.split("\\,");
									} else {
										newAddIds = new String[1];
										newAddIds[0] = roomValueAddId;
									}
									// Example: ValueAddIds "3,7", where 3 has TypeCode "02" and 7
									// has TypeCode "01" with IsInclude "true" and Amount "2", ends
									// with 双早, and value-add 7 is the stored ValueAddBean.
									for (int k = 0; k < newAddIds.length; k++) {
										roomValueAddId = newAddIds[k];
										try {

											JSONArray valueAddArrar = obj.getJSONArray("ValueAdds");
											JSONObject valueAddObj = null;

											// The scan does not stop at a match, so when an id
											// appears more than once in ValueAdds, the last
											// matching entry wins. If no entry matches, nothing is
											// set for this id.
											for (int m = 0; m < valueAddArrar.length(); m++) {
												JSONObject valueAddObjtemp = valueAddArrar.getJSONObject(m);
												String valueAddId = valueAddObjtemp.getString("ValueAddId");
												if (roomValueAddId.equals(valueAddId)) {
													valueAddObj = valueAddArrar.getJSONObject(m);
												}
											}

											ValueAddBean valueAddbean = new ValueAddBean();

											if (valueAddObj != null) {
												if (valueAddObj.has("ValueAddId")) {
													valueAddbean.setValueAddId(valueAddObj.getString("ValueAddId"));
												}

												if (valueAddObj.has("TypeCode")) {
													valueAddbean.setTypeCode(valueAddObj.getString("TypeCode"));
												}

												if (valueAddObj.has("Description")) {
													valueAddbean.setDescription(valueAddObj.getString("Description"));
												}

												if (valueAddObj.has("IsInclude")) {
													valueAddbean.setIsInclude(valueAddObj.getString("IsInclude"));
												}

												if (valueAddObj.has("Amount")) {
													valueAddbean.setAmount(valueAddObj.getString("Amount"));
												}

												if (valueAddObj.has("CurrencyCode")) {
													valueAddbean.setCurrencyCode(valueAddObj.getString("CurrencyCode"));
												}

												if (valueAddObj.has("PriceOption")) {
													valueAddbean.setPriceOption(valueAddObj.getString("PriceOption"));
												}

												if (valueAddObj.has("Price")) {
													valueAddbean.setPrice(valueAddObj.getString("Price"));
												}
												mBean.setValueAddBean(valueAddbean);
												// Included breakfast with an Amount other than "1"
												// or "2" leaves the food text unset, yet the break
												// still ends the search.
												if (valueAddbean.getTypeCode().equals("01")) {

													if (valueAddbean.getIsInclude().equals("true")) {
														if (valueAddbean.getAmount().equals("1")) {
															mBean.setfood("单早");
														} else if (valueAddbean.getAmount().equals("2")) {
															mBean.setfood("双早");
														}
													} else if (valueAddbean.getIsInclude().equals("false")) {
														mBean.setfood("无早");
													}
													break;
												} else {
													if (k == newAddIds.length - 1) {
														mBean.setfood("无早");
													}
												}

											}
										} catch (Exception e) {
										}
									}
								} else {
									mBean.setfood("无早");
								}
							} else {
								mBean.setfood("无早");
							}
						} else {
							mBean.setfood("无早");
						}

						/**
						 * 取房型的保证金rule信息
						 */

						if (obj.has("GuaranteeRules")) {

							// The rate plan's GuaranteeRuleIds text is compared whole with each
							// rule's GuranteeRuleId, and the last equal rule is used. With no
							// match, mVouchObj stays null, the first has() call throws, and the
							// catch leaves this rate plan without a VouchSetBean.
							if (rateplan.has("GuaranteeRuleIds")) {
								if (rateplan.getString("GuaranteeRuleIds").equals("")) {

								} else {

									String roomGuardId = mBean.getGuaranteeRuleIds();

									try {
										JSONArray mVouchSetJsonObjects = obj.getJSONArray("GuaranteeRules");
										JSONObject mVouchObj = null;
										for (int k = 0; k < mVouchSetJsonObjects.length(); k++) {
											JSONObject mVouchSetJsonObjects_temp = mVouchSetJsonObjects.getJSONObject(k);
											String roGuardId = mVouchSetJsonObjects_temp
													.getString("GuranteeRuleId");
											if (roomGuardId.equals(roGuardId)) {
												mVouchObj = mVouchSetJsonObjects.getJSONObject(k);
											}
										}

										VouchSetBean vouchBean = new VouchSetBean();
										if (mVouchObj.has("IsTimeGuarantee")) {
											vouchBean.setIsArriveTimeVouch(mVouchObj.getString("IsTimeGuarantee"));
										}
										if (mVouchObj.has("IsAmountGuarantee")) {

											vouchBean.setIsRoomCountVouch(mVouchObj.getString("IsAmountGuarantee"));
										}

										if (mVouchObj.has("DateType")) {
											vouchBean.setDateType(mVouchObj.getString("DateType"));
										}
										if (mVouchObj.has("EndTime")) {
											vouchBean.setVouchEndTime(mVouchObj.getString("EndTime"));
										}
										if (mVouchObj.has("IsTomorrow")) {
											vouchBean.setisTomorrow(mVouchObj.getString("IsTomorrow"));
										}
										if (mVouchObj.has("StartTime")) {
											vouchBean.setVouchStartTime(mVouchObj.getString("StartTime"));
										}
										if (mVouchObj.has("StartDate")) {
											vouchBean.setVouchStartDate(mVouchObj.getString("StartDate"));
										}
										if (mVouchObj.has("EndDate")) {
											vouchBean.setVouchEndDate(mVouchObj.getString("EndDate"));
										}
										if (mVouchObj.has("Amount")) {
											vouchBean.setRoomCount(mVouchObj.getString("Amount"));
										}
										if (mVouchObj.has("VouchMoneyType")) {
											vouchBean.setVouchMoneyType(mVouchObj.getString("VouchMoneyType"));
										}
										if (mVouchObj.has("Description")) {
											vouchBean.setDescrition(mVouchObj.getString("Description"));
										}
										if (mVouchObj.has("WeekSet")) {
											vouchBean.setIsWeekEffective(mVouchObj.getString("WeekSet"));
										}

										if (mVouchObj.has("GuaranteeType")) {
											vouchBean.setGuaranteeType(mVouchObj.getString("GuaranteeType"));
										}
										if (mVouchObj.has("GuranteeRuleId")) {
											vouchBean.setGuaranteeID(mVouchObj.getString("GuranteeRuleId"));
										}
										mBean.setVouchSetBean(vouchBean);
									} catch (Exception e) {
									}

								}
							}

						}

						// 房型图片地址
						if (room.has("ImageUrl")) {
							mBean.setPicUrl(room.getString("ImageUrl"));
						} else {
							mBean.setPicUrl("http://www.elongstatic.com/hotels/pic/room_no.png");
						}

						list.add(mBean);
							
					}

				}
				bean.setRooms(list);
			}
			/**
			 * 简介
			 */
			if (!obj.isNull("HelpfulTips")) {
				// These closing hotel-level text fields are read last, so CityName here wins over
				// the name derived from the Detail city id.
				bean.setHelpfulTips(obj.getString("HelpfulTips"));
			}
			if (!obj.isNull("ExtendByteField")) {
				bean.setExtendByteField(obj.getString("ExtendByteField"));
			}
			if (!obj.isNull("ExtendDespField")) {
				bean.setExtendDespField(obj.getString("ExtendDespField"));
			}
			if (!obj.isNull("ExtendByteField")) {
				bean.setExtendByteField(obj.getString("ExtendByteField"));
			}
			if (!obj.isNull("CityName")) {
				bean.setCityName(obj.getString("CityName"));
			}
			if (!obj.isNull("SmallPicUrls")) {
				bean.setSmallPicUrls(obj.getString("SmallPicUrls"));
			}
			if (!obj.isNull("HotelSpecialType")) {
				bean.setHotelSpecialType(obj.getString("HotelSpecialType"));
			}
			return bean;

		} catch (JSONException e) {
			throw new GlbsServerReturnJsonError();
		}
	}

	/**
	 * 获取酒店评论内容
	 */
	public static GetHotelCommentsBean jsonGetHotelCommentsBean(String json) throws GlbsHttpRequestFailureException,
			GlbsServerReturnCodeFaitureError, GlbsServerReturnJsonError {
		// Builds the comment page from the top-level counters and the Comments array; without
		// Comments, only the counters are set. Each comment needs Id, HotelId, UserName, Content,
		// RecommendType and CommentDateTime. A missing one throws and fails the whole page with
		// GlbsServerReturnJsonError.
		try {
			GetHotelCommentsBean bean = new GetHotelCommentsBean();
			JSONObject obj = new JSONObject(json);
			if (!obj.isNull("HotelId")) {
				bean.setHotelId(obj.getString("HotelId"));
			}

			if (!obj.isNull("TotalCount")) {
				bean.setTotalCount(obj.getString("TotalCount"));
			}

			if (!obj.isNull("GoodCount")) {
				bean.setGoodCount(obj.getString("GoodCount"));
			}

			if (!obj.isNull("BadCount")) {
				bean.setBadCount(obj.getString("BadCount"));
			}

			if (obj.has("Comments")) {
				JSONArray array = obj.getJSONArray("Comments");
				ArrayList<CommentsBean> list = new ArrayList<CommentsBean>();
				for (int i = 0; i < array.length(); i++) {
					CommentsBean mBean = new CommentsBean();
					mBean.setId(array.getJSONObject(i).getString("Id"));
					mBean.setHotelId(array.getJSONObject(i).getString("HotelId"));
					mBean.setUserName(array.getJSONObject(i).getString("UserName"));
					mBean.setContent(array.getJSONObject(i).getString("Content"));
					mBean.setRecommendType(array.getJSONObject(i).getString("RecommendType"));
					mBean.setCommentDateTime(array.getJSONObject(i).getString("CommentDateTime"));
					list.add(mBean);
				}
				bean.setComments(list);
			}
			return bean;

		} catch (JSONException e) {
			throw new GlbsServerReturnJsonError();
		}
	}

	/**
	 * 提交酒店订单
	 */
	public static GenerateHotelOrderBean jsonGenerateHotelOrder(String json) throws GlbsHttpRequestFailureException,
			GlbsServerReturnCodeFaitureError, GlbsServerReturnJsonError {
		// Reports the order result from the return_code envelope and the order data from the data
		// object. Without return_code, isSucceed is left unset rather than set to true or false.
		try {
			GenerateHotelOrderBean bean = new GenerateHotelOrderBean();
			JSONObject obj = new JSONObject(json);
			if (obj.has("return_code")) {

				// A failure requires return_message. If it is missing, getString throws and the
				// call ends in GlbsServerReturnJsonError instead of returning a failed bean.
				if (!obj.getString("return_code").equals("0")) {
					// 返回失败时，直接显示错误信息
					bean.setIsSucceed("false");
					bean.setErrorMessage("" + obj.getString("return_message"));
				} else {
					bean.setIsSucceed("true");
				}

			}

			// When present, data must be an object. The four order fields are copied even when
			// return_code reported a failure.
			if (obj.has("data")) {
				JSONObject Result = obj.getJSONObject("data");
				if (!Result.isNull("OrderId")) {
					bean.setOrderNo(Result.getString("OrderId"));
				}

				if (!Result.isNull("CancelTime")) {
					bean.setCancalTime(Result.getString("CancelTime"));
				}

				if (!Result.isNull("GuaranteeAmount")) {
					bean.setGuaranteeAmount(Result.getString("GuaranteeAmount"));
				}

				if (!Result.isNull("CurrencyCode")) {
					bean.setCurrencyCode(Result.getString("CurrencyCode"));
				}

			}
			return bean;

		} catch (JSONException e) {
			throw new GlbsServerReturnJsonError();
		}
	}

	/**
	 * Like jsonGenerateHotelOrder, but reads the order from Result instead of data.
	 */
	public static GenerateHotelOrderBean jsonGenerateHotelOrderFromSamll(String json)
			throws GlbsHttpRequestFailureException, GlbsServerReturnCodeFaitureError, GlbsServerReturnJsonError {
		try {
			GenerateHotelOrderBean bean = new GenerateHotelOrderBean();
			JSONObject obj = new JSONObject(json);

			if (obj.has("return_code")) {
				if (!obj.getString("return_code").equals("0")) {
					bean.setIsSucceed("false");
					bean.setErrorMessage("" + obj.getString("return_message"));
				} else {
					bean.setIsSucceed("true");
				}
			}

			// A response that has data but no Result yields a bean with only the success flag and
			// error message.
			if (obj.has("Result")) {
				JSONObject Result = obj.getJSONObject("Result");
				if (!Result.isNull("OrderId")) {
					bean.setOrderNo(Result.getString("OrderId"));
				}

				if (!Result.isNull("CancelTime")) {
					bean.setCancalTime(Result.getString("CancelTime"));
				}

				if (!Result.isNull("GuaranteeAmount")) {
					bean.setGuaranteeAmount(Result.getString("GuaranteeAmount"));
				}

				if (!Result.isNull("CurrencyCode")) {
					bean.setCurrencyCode(Result.getString("CurrencyCode"));
				}

			}
			return bean;

		} catch (JSONException e) {
			throw new GlbsServerReturnJsonError();
		}
	}

	/**
	 * 根据合作方获取该合约下订单列表
	 */
	public static GetHotelOrderListByPartnerBean jsonGetHotelOrderListByPartner(String json)
			throws GlbsHttpRequestFailureException, GlbsServerReturnCodeFaitureError, GlbsServerReturnJsonError {
		// Maps each element of Orders to a HotelOrder, copying every present, non-null key as
		// text. TotalCount is stored as given, not checked against the array length. A null Orders
		// value is skipped like a missing one, leaving the order list unset.
		try {
			GetHotelOrderListByPartnerBean bean = new GetHotelOrderListByPartnerBean();
			JSONObject obj = new JSONObject(json);
			if (!obj.isNull("TotalCount")) {
				bean.setTotalCount(obj.getString("TotalCount"));
			}
			if (!obj.isNull("Orders")) {
				JSONArray array = obj.getJSONArray("Orders");
				ArrayList<HotelOrder> list = new ArrayList<HotelOrder>();
				for (int i = 0; i < array.length(); i++) {
					HotelOrder mBean = new HotelOrder();
					JSONObject objsub = array.getJSONObject(i);
					if (!objsub.isNull("ArriveDate")) {
						mBean.setArriveDate(objsub.getString("ArriveDate"));
					}
					if (!objsub.isNull("Cost")) {
						mBean.setCost(objsub.getString("Cost"));
					}

					if (!objsub.isNull("ArriveDate")) {
						mBean.setArriveDate(objsub.getString("ArriveDate"));
					}
					if (!objsub.isNull("CreateTime")) {
						mBean.setCreateTime(objsub.getString("CreateTime"));
					}

					if (!objsub.isNull("CreatorName")) {
						mBean.setCreatorName(objsub.getString("CreatorName"));
					}

					if (!objsub.isNull("DoubleCredit")) {
						mBean.setDoubleCredit(objsub.getString("DoubleCredit"));
					}

					if (!objsub.isNull("ArriveDate")) {
						mBean.setArriveDate(objsub.getString("ArriveDate"));
					}

					if (!objsub.isNull("GuestCount")) {
						mBean.setGuestCount(objsub.getString("GuestCount"));
					}

					if (!objsub.isNull("GuestName")) {
						mBean.setGuestName(objsub.getString("GuestName"));
					}

					if (!objsub.isNull("HotelAddress")) {
						mBean.setHotelAddress(objsub.getString("HotelAddress"));
					}

					if (!objsub.isNull("HotelId")) {
						mBean.setHotelId(objsub.getString("HotelId"));
					}

					if (!objsub.isNull("HotelName")) {
						mBean.setHotelName(objsub.getString("HotelName"));
					}

					if (!objsub.isNull("IsConfirmed")) {
						mBean.setIsConfirmed(objsub.getString("IsConfirmed"));
					}

					if (!objsub.isNull("IsSpecialPrice")) {
						mBean.setIsSpecialPrice(objsub.getString("IsSpecialPrice"));
					}

					if (!objsub.isNull("LatestChangeTime")) {
						mBean.setLatestChangeTime(objsub.getString("LatestChangeTime"));
					}

					if (!objsub.isNull("LeaveDate")) {
						mBean.setLeaveDate(objsub.getString("LeaveDate"));
					}

					if (!objsub.isNull("OrderNo")) {
						mBean.setOrderNo(objsub.getString("OrderNo"));
					}

					if (!objsub.isNull("RoomCount")) {
						mBean.setRoomCount(objsub.getString("RoomCount"));
					}

					if (!objsub.isNull("RoomTypeId")) {
						mBean.setRoomTypeId(objsub.getString("RoomTypeId"));
					}

					if (!objsub.isNull("RoomTypeName")) {
						mBean.setRoomTypeName(objsub.getString("RoomTypeName"));
					}

					if (!objsub.isNull("StateCode")) {
						mBean.setStateCode(objsub.getString("StateCode"));
					}

					if (!objsub.isNull("StateName")) {
						mBean.setStateName(objsub.getString("StateName"));
					}

					if (!objsub.isNull("SumPrice")) {
						mBean.setSumPrice(objsub.getString("SumPrice"));
					}

					if (!objsub.isNull("TimeEarly")) {
						mBean.setTimeEarly(objsub.getString("TimeEarly"));
					}

					if (!objsub.isNull("TimeLate")) {
						mBean.setTimeLate(objsub.getString("TimeLate"));
					}

					if (!objsub.isNull("VouchSet")) {
						mBean.setVouchSet(objsub.getString("VouchSet"));
					}

					if (!objsub.isNull("Cancelable")) {
						mBean.setCancelable(objsub.getString("Cancelable"));
					}

					if (!objsub.isNull("Currency")) {
						mBean.setCurrency(objsub.getString("Currency"));
					}

					if (!objsub.isNull("CityName")) {
						mBean.setCityName(objsub.getString("CityName"));
					}

					list.add(mBean);
				}
				bean.setOrders(list);

			}
			return bean;

		} catch (JSONException e) {

			throw new GlbsServerReturnJsonError();
		}
	}

	/**
	 * 取消酒店订单
	 */
	public static boolean jsonGetHotelOrderCancal(String json) {
		// Succeeds only when return_code is the text "0". Any failure, including unparseable text
		// or a missing return_code, is swallowed and reported as false, so a refused cancellation
		// and a malformed reply look the same to callers.
		boolean isSulcces = false;
		try {
			JSONObject obj = new JSONObject(json);
			if (obj.getString("return_code").equals("0")) {
				isSulcces = true;
			}

		} catch (Exception e) {
		}
		return isSulcces;
	}

	/**
	 * 获取某一单酒店订单明细
	 */
	public static GetHotelOrderDetailBean jsonGetHotelOrderDetail(String json) throws GlbsHttpRequestFailureException,
			GlbsServerReturnCodeFaitureError, GlbsServerReturnJsonError {
		// Reads a single order from Result, which is required. Some response keys feed two bean
		// fields: TotalPrice fills both cost and sum price, and EarliestArrivalTime and
		// LatestArrivalTime fill both the arrival-time and the early/late fields.
		try {
			GetHotelOrderDetailBean bean = new GetHotelOrderDetailBean();
			JSONObject obj = new JSONObject(json);
			JSONObject Result = obj.getJSONObject("Result");

			if (!Result.isNull("ArrivalDate")) {
				bean.setArriveDate(Result.getString("ArrivalDate"));
			}

			if (!Result.isNull("EarliestArrivalTime")) {
				bean.setEarliestArrivalTime(Result.getString("EarliestArrivalTime"));
			}

			if (!Result.isNull("LatestArrivalTime")) {
				bean.setLatestArrivalTime(Result.getString("LatestArrivalTime"));
			}

			if (!Result.isNull("DepartureDate")) {
				bean.setLeaveDate(Result.getString("DepartureDate"));
			}

			if (!Result.isNull("TotalPrice")) {
				bean.setCost(Result.getString("TotalPrice"));
			}

			if (!Result.isNull("CreationDate")) {
				bean.setCreateTime(Result.getString("CreationDate"));
			}

			if (!Result.isNull("CancelTime")) {
				bean.setCancelTime(Result.getString("CancelTime"));
			}

			// The contact's Name and Mobile become the creator name and phone.
			if (Result.has("Contact")) {
				JSONObject mContact = Result.getJSONObject("Contact");
				if (!mContact.isNull("Name")) {
					bean.setCreatorName(mContact.getString("Name"));
				}
				if (!mContact.isNull("Mobile")) {
					bean.setCreatorPhone(mContact.getString("Mobile"));
				}
			}

			if (!Result.isNull("DoubleCredit")) {
				bean.setDoubleCredit(Result.getString("DoubleCredit"));
			}

			if (!Result.isNull("NumberOfCustomers")) {
				bean.setGuestCount(Result.getString("NumberOfCustomers"));
			}

			// Guest names from every room's Customers are joined, each followed by a comma; for
			// example, customers A and B give "A,B,". Any failure, such as a room without
			// Customers, drops all names, because the setter runs only after both loops.
			try {
				if (!Result.isNull("OrderRooms")) {
					String guestname = "";
					JSONArray orderroom = Result.getJSONArray("OrderRooms");
					JSONObject mtemp;
					for (int j = 0; j < orderroom.length(); j++) {
						mtemp = orderroom.getJSONObject(j);
						JSONArray CustomersArr = mtemp.getJSONArray("Customers");

						for (int i = 0; i < CustomersArr.length(); i++) {
							JSONObject mCustomersObj = CustomersArr.getJSONObject(i);
							guestname += mCustomersObj.getString("Name") + ",";
						}
					}
					bean.setGuestName(guestname);
				}
			} catch (Exception e) {
			}

			if (!Result.isNull("HotelAddress")) {
				bean.setHotelAddress(Result.getString("HotelAddress"));
			}

			if (!Result.isNull("HotelId")) {
				bean.setHotelId(Result.getString("HotelId"));
			}

			if (!Result.isNull("HotelName")) {
				bean.setHotelName(Result.getString("HotelName"));
			}

			if (!Result.isNull("IsConfirmed")) {
				bean.setIsConfirmed(Result.getString("IsConfirmed"));
			}

			if (!Result.isNull("IsSpecialPrice")) {
				bean.setIsSpecialPrice(Result.getString("IsSpecialPrice"));
			}

			if (!Result.isNull("LatestChangeTime")) {
				bean.setLatestChangeTime(Result.getString("LatestChangeTime"));
			}

			if (!Result.isNull("OrderId")) {
				bean.setOrderNo(Result.getString("OrderId"));
			}

			if (!Result.isNull("NumberOfRooms")) {
				bean.setRoomCount(Result.getString("NumberOfRooms"));
			}

			if (!Result.isNull("RoomTypeId")) {
				bean.setRoomTypeId(Result.getString("RoomTypeId"));
			}

			if (!Result.isNull("RoomTypeName")) {
				bean.setRoomTypeName(Result.getString("RoomTypeName"));
			}

			// Status is stored as the state code.
			if (!Result.isNull("Status")) {
				bean.setStateCode(Result.getString("Status"));
			}

			if (!Result.isNull("StateName")) {
				bean.setStateName(Result.getString("StateName"));
			}

			if (!Result.isNull("TotalPrice")) {
				bean.setSumPrice(Result.getString("TotalPrice"));
			}

			if (!Result.isNull("EarliestArrivalTime")) {
				bean.setTimeEarly(Result.getString("EarliestArrivalTime"));
			}

			if (!Result.isNull("LatestArrivalTime")) {
				bean.setTimeLate(Result.getString("LatestArrivalTime"));
			}

			if (!Result.isNull("GuaranteeRule")) {
				bean.setVouchSet(Result.getString("GuaranteeRule"));
			}

			if (!Result.isNull("Cancelable")) {
				bean.setCancelable(Result.getString("Cancelable"));
			}

			if (!Result.isNull("Currency")) {
				bean.setCurrency(Result.getString("Currency"));
			}

			if (!Result.isNull("CityName")) {
				bean.setCityName(Result.getString("CityName"));
			}

			if (!Result.isNull("PaymentType")) {
				bean.setPaymentType(Result.getString("PaymentType"));
			}
			return bean;
		} catch (JSONException e) {
			throw new GlbsServerReturnJsonError();
		}
	}

	/**
	 * Returns the HotelInfoList value as text via getString. Returns an empty string when the key
	 * is missing or the text is not a JSON object, since parse errors are swallowed.
	 */
	public static String getJSONData(String resultString) {
		String data_key = "HotelInfoList";
		try {
			JSONObject jsonObject = new JSONObject(resultString);
			if (jsonObject.has(data_key)) {
				return jsonObject.getString(data_key);
			}
		} catch (JSONException e) {
		}

		return "";
	}

	/**
	 * Parses a HotelInfoList array into detail beans and returns only when HotelInfoList is
	 * present; a missing key or any JSONException ends in GlbsServerReturnJsonError. Room fields
	 * are read with getString without checks, so one room missing, for example, RoomTypeId or
	 * PicUrl fails the whole call.
	 */
	public static ArrayList<GetHotelDetailBean> jsonOrderListByBean(String json)
			throws GlbsHttpRequestFailureException, GlbsServerReturnCodeFaitureError, GlbsServerReturnJsonError {
		ArrayList<GetHotelDetailBean> mDetialArr = new ArrayList<GetHotelDetailBean>();
		try {
			JSONObject obj = new JSONObject(json);

			if (obj.has("HotelInfoList")) {
				JSONArray ja = obj.getJSONArray("HotelInfoList");
				for (int m = 0; m < ja.length(); m++) {
					GetHotelDetailBean bean = new GetHotelDetailBean();
					// Every element is cast to JSONObject. A non-object element raises
					// ClassCastException, which the JSONException catch does not handle.
					JSONObject objsub = (JSONObject) ja.opt(m);

					if (!objsub.isNull("HotelName")) {
						bean.setHotelName(objsub.getString("HotelName"));
					}

					if (!objsub.isNull("HotelId")) {
						bean.setHotelId(objsub.getString("HotelId"));
					}

					if (!objsub.isNull("Star")) {
						bean.setStar(objsub.getString("Star"));
					}

					if (!objsub.isNull("NewStarCode")) {
						bean.setNewStarCode(objsub.getString("NewStarCode"));
					}

					if (!objsub.isNull("PicUrl")) {
						bean.setPicUrl(objsub.getString("PicUrl"));
					}

					// PicUrls must be an array of strings, and its order is kept.
					if (objsub.has("PicUrls")) {
						JSONArray pics = objsub.getJSONArray("PicUrls");
						ArrayList<String> picUrls = new ArrayList<String>();
						for (int i = 0; i < pics.length(); i++) {
							picUrls.add(pics.getString(i));
						}
						bean.setPicUrls(picUrls);
					}

					if (!objsub.isNull("GoodCommentCount")) {
						bean.setGoodCommentCount(objsub.getString("GoodCommentCount"));
					}

					if (!objsub.isNull("BadCommentCount")) {
						bean.setBadCommentCount(objsub.getString("BadCommentCount"));
					}

					if (!objsub.isNull("TotalCommentCount")) {
						bean.setTotalCommentCount(objsub.getString("TotalCommentCount"));
					}

					if (!objsub.isNull("Rating")) {
						bean.setRating(objsub.getString("Rating"));
					}

					if (!objsub.isNull("Phone")) {
						bean.setPhone(objsub.getString("Phone"));
					}

					if (!objsub.isNull("Longitude")) {
						bean.setLongitude(objsub.getString("Longitude"));
					}

					if (!objsub.isNull("Latitude")) {
						bean.setLatitude(objsub.getString("Latitude"));
					}

					if (!objsub.isNull("Address")) {
						bean.setAddress(objsub.getString("Address"));
					}

					if (!objsub.isNull("AreaName")) {
						bean.setAreaName(objsub.getString("AreaName"));
					}

					if (!objsub.isNull("FeatureInfo")) {
						bean.setFeatureInfo(objsub.getString("FeatureInfo"));
					}

					if (!objsub.isNull("GeneralAmenities")) {
						bean.setGeneralAmenities(objsub.getString("GeneralAmenities"));
					}

					if (!objsub.isNull("BookingRuleDesc")) {
						bean.setBookingRuleDesc(objsub.getString("BookingRuleDesc"));
					}

					if (!objsub.isNull("TrafficAndAroundInformations")) {
						bean.setTrafficAndAroundInformations(objsub.getString("TrafficAndAroundInformations"));
					}

					if (objsub.has("Rooms")) {
						JSONArray mDetailRoomsArr = objsub.getJSONArray("Rooms");
						ArrayList<RoomsBean> mDetailRoomList = new ArrayList<RoomsBean>();
						for (int i = 0; i < mDetailRoomsArr.length(); i++) {
							RoomsBean mBean = new RoomsBean();
							JSONObject mRoom = mDetailRoomsArr.getJSONObject(i);

							// Each AdditionInfoList entry needs Key, Desp and Content; a missing
							// one fails the whole call.
							if (!mRoom.isNull("AdditionInfoList")) {
								JSONArray arrlist = mRoom.getJSONArray("AdditionInfoList");
								ArrayList<RoomAdditionInfoBean> additioninfoList = new ArrayList<RoomAdditionInfoBean>();
								for (int j = 0; j < arrlist.length(); j++) {
									JSONObject objArrlist = arrlist.getJSONObject(j);
									RoomAdditionInfoBean listBean = new RoomAdditionInfoBean();
									listBean.setKey(objArrlist.getString("Key"));
									listBean.setDesp(objArrlist.getString("Desp"));
									listBean.setContent(objArrlist.getString("Content"));
									additioninfoList.add(listBean);
								}
								mBean.setAdditionInfoList(additioninfoList);
							}

							mBean.setRoomTypeId(mDetailRoomsArr.getJSONObject(i).getString("RoomTypeId"));
							mBean.setRatePlanId(mDetailRoomsArr.getJSONObject(i).getString("RatePlanId"));
							mBean.setRoomTypeName(mDetailRoomsArr.getJSONObject(i).getString("RoomTypeName"));
							mBean.setFirstDayPrice(mDetailRoomsArr.getJSONObject(i).getString("FirstDayPrice"));
							mBean.setAveragePrice(mDetailRoomsArr.getJSONObject(i).getString("AveragePrice"));
							mBean.setTotalPrice(mDetailRoomsArr.getJSONObject(i).getString("TotalPrice"));
							mBean.setIsAvailable(mDetailRoomsArr.getJSONObject(i).getString("IsAvailable"));
							mBean.setDescription(mDetailRoomsArr.getJSONObject(i).getString("Description"));

							mBean.setDescription(mDetailRoomsArr.getJSONObject(i).getString("Description"));
							mBean.setPicUrl(mDetailRoomsArr.getJSONObject(i).getString("PicUrl"));

							// VouchSet is first read as text: an empty string means no guarantee
							// rule, otherwise it is read as an object whose keys differ from the
							// search response's. Any error here is swallowed and only drops the
							// VouchSetBean.
							try {
								JSONObject mVouchSetJsonObject = mDetailRoomsArr.getJSONObject(i);
								if (!mVouchSetJsonObject.getString("VouchSet").equals("")) {
									mVouchSetJsonObject = mVouchSetJsonObject.getJSONObject("VouchSet");
									VouchSetBean vouchBean = new VouchSetBean();
									vouchBean.setIsArriveTimeVouch(mVouchSetJsonObject.getString("IsArriveTimeVouch"));
									vouchBean.setIsRoomCountVouch(mVouchSetJsonObject.getString("IsRoomCountVouch"));
									vouchBean.setDateType(mVouchSetJsonObject.getString("DateType"));
									vouchBean.setVouchEndTime(mVouchSetJsonObject.getString("ArriveEndTime"));
									vouchBean.setVouchStartTime(mVouchSetJsonObject.getString("ArriveStartTime"));
									vouchBean.setVouchStartDate(mVouchSetJsonObject.getString("StartDate"));
									vouchBean.setVouchEndDate(mVouchSetJsonObject.getString("EndDate"));
									vouchBean.setRoomCount(mVouchSetJsonObject.getString("RoomCount"));
									vouchBean.setVouchMoneyType(mVouchSetJsonObject.getString("VouchMoneyType"));
									vouchBean.setDescrition(mVouchSetJsonObject.getString("Descrition"));
									vouchBean.setIsWeekEffective(mVouchSetJsonObject.getString("IsWeekEffective"));
									mBean.setVouchSetBean(vouchBean);
								}
							} catch (Exception e) {
							}

							// PayType follows the same pattern: empty text means none, otherwise
							// an object whose two payment flags are copied. Errors drop only the
							// PayTypeBean.
							try {
								JSONObject payTypeJsonObject = mDetailRoomsArr.getJSONObject(i);
								if (!payTypeJsonObject.getString("PayType").equals("")) {
									payTypeJsonObject = payTypeJsonObject.getJSONObject("PayType");
									PayTypeBean payTypeBean = new PayTypeBean();
									payTypeBean.setPayAtElong(payTypeJsonObject.getString("PayAtElong"));
									payTypeBean.setPayAtHotel(payTypeJsonObject.getString("PayAtHotel"));
									mBean.setPayTypeBean(payTypeBean);
								}
							} catch (Exception e) {
							}
							// These six keys are required, like the room fields above.
							mBean.setMinCheckinRooms(mDetailRoomsArr.getJSONObject(i).getString("MinCheckinRooms"));
							mBean.setGuestType(mDetailRoomsArr.getJSONObject(i).getString("GuestType"));
							mBean.setCurrency(mDetailRoomsArr.getJSONObject(i).getString("Currency"));
							mBean.setIsLastMinutesRoom(mDetailRoomsArr.getJSONObject(i).getString("IsLastMinutesRoom"));
							mBean.setOriginalPrice(mDetailRoomsArr.getJSONObject(i).getString("OriginalPrice"));
							mBean.setIsCustomerNameEn(mDetailRoomsArr.getJSONObject(i).getString("IsCustomerNameEn"));
							mDetailRoomList.add(mBean);
						}
						bean.setRooms(mDetailRoomList);
					}

					if (!objsub.isNull("HelpfulTips")) {
						bean.setHelpfulTips(objsub.getString("HelpfulTips"));
					}

					if (!objsub.isNull("ExtendByteField")) {
						bean.setExtendByteField(objsub.getString("ExtendByteField"));
					}

					if (!objsub.isNull("ExtendDespField")) {
						bean.setExtendDespField(objsub.getString("ExtendDespField"));
					}

					if (!objsub.isNull("ExtendByteField")) {
						bean.setExtendByteField(objsub.getString("ExtendByteField"));
					}

					if (!objsub.isNull("CityName")) {
						bean.setCityName(objsub.getString("CityName"));
					}

					if (!objsub.isNull("SmallPicUrls")) {
						bean.setSmallPicUrls(objsub.getString("SmallPicUrls"));
					}

					if (!objsub.isNull("HotelSpecialType")) {
						bean.setHotelSpecialType(objsub.getString("HotelSpecialType"));
					}
					mDetialArr.add(bean);
				}
				return mDetialArr;
			}

		} catch (JSONException e) {
		}
		throw new GlbsServerReturnJsonError();
	}

	/**
	 * Reads three optional arrays, LocationList, SubwayStationTagInfos and AirportRailwayTagInfos,
	 * each into its own list. A missing array leaves only that list unset. A JSON error anywhere
	 * throws GlbsServerReturnJsonError.
	 */
	public static GetLocationListV2Bean getLocationListV2Json(String json) throws GlbsHttpRequestFailureException,
			GlbsServerReturnCodeFaitureError, GlbsServerReturnJsonError {
		try {
			GetLocationListV2Bean bean = new GetLocationListV2Bean();
			JSONObject obj = new JSONObject(json);
			if (obj.has("LocationList")) {
				JSONArray array = obj.getJSONArray("LocationList");
				ArrayList<LocationListBean> list = new ArrayList<LocationListBean>();
				// Each location item copies every present, non-null key as text, coordinates
				// included.
				for (int i = 0; i < array.length(); i++) {
					LocationListBean mBean = new LocationListBean();
					JSONObject objsub = array.getJSONObject(i);

					if (!objsub.isNull("CityId")) {
						mBean.setCityId(objsub.getString("CityId"));
					}

					if (!objsub.isNull("TypeName")) {
						mBean.setTypeName(objsub.getString("TypeName"));
					}

					if (!objsub.isNull("TypeID")) {
						mBean.setTypeID(objsub.getString("TypeID"));
					}

					if (!objsub.isNull("TagName")) {
						mBean.setTagName(objsub.getString("TagName"));
					}

					if (!objsub.isNull("TagID")) {
						mBean.setTagID(objsub.getString("TagID"));
					}
					if (!objsub.isNull("DataName")) {
						mBean.setDataName(objsub.getString("DataName"));
					}
					if (!objsub.isNull("DataID")) {
						mBean.setDataID(objsub.getString("DataID"));
					}
					if (!objsub.isNull("DataNamePy")) {
						mBean.setDataNamePy(objsub.getString("DataNamePy"));
					}

					if (!objsub.isNull("Lat")) {
						mBean.setLat(objsub.getString("Lat"));
					}

					if (!objsub.isNull("Lng")) {
						mBean.setLng(objsub.getString("Lng"));
					}

					list.add(mBean);
				}
				bean.setLocationLists(list);
			}

			// Subway tags and airport/railway tags carry only TagID and TagName.
			if (obj.has("SubwayStationTagInfos")) {
				JSONArray array = obj.getJSONArray("SubwayStationTagInfos");
				ArrayList<SubwayStationTagInfosBean> list = new ArrayList<SubwayStationTagInfosBean>();
				for (int i = 0; i < array.length(); i++) {
					SubwayStationTagInfosBean mBean = new SubwayStationTagInfosBean();
					JSONObject objsub = array.getJSONObject(i);

					if (!objsub.isNull("TagID")) {
						mBean.setTagID(objsub.getString("TagID"));
					}

					if (!objsub.isNull("TagName")) {
						mBean.setTagName(objsub.getString("TagName"));
					}

					list.add(mBean);
				}
				bean.setSubwayStationTagInfos(list);
			}

			if (obj.has("AirportRailwayTagInfos")) {
				JSONArray array = obj.getJSONArray("AirportRailwayTagInfos");
				ArrayList<AirportRailwayTagInfosBean> list = new ArrayList<AirportRailwayTagInfosBean>();
				for (int i = 0; i < array.length(); i++) {
					AirportRailwayTagInfosBean mBean = new AirportRailwayTagInfosBean();
					JSONObject objsub = array.getJSONObject(i);

					if (!objsub.isNull("TagID")) {
						mBean.setTagID(objsub.getString("TagID"));
					}

					if (!objsub.isNull("TagName")) {
						mBean.setTagName(objsub.getString("TagName"));
					}

					list.add(mBean);
				}
				bean.setAirportRailwayTagInfos(list);
			}
			return bean;

		} catch (JSONException e) {

			throw new GlbsServerReturnJsonError();
		}

	}

	/**
	 * The default city info is kept as raw text, and each CityList entry becomes a
	 * LimitTimeCityInfoBean with its id, name and LeftTime copied as text. CityListCount is stored
	 * as given, not recomputed from the array.
	 */
	public static GetLimitTimeCityListBean getLimitTimeCityListJson(String json) throws GlbsHttpRequestFailureException,
			GlbsServerReturnCodeFaitureError, GlbsServerReturnJsonError {
		try {
			GetLimitTimeCityListBean bean = new GetLimitTimeCityListBean();
			JSONObject obj = new JSONObject(json);

			if (!obj.isNull("DefaultLimitTimeCityInfo")) {
				bean.setDefaultLimitTimeCityInfo(obj.getString("DefaultLimitTimeCityInfo"));
			}

			if (!obj.isNull("CityListCount")) {
				bean.setCityListCount(obj.getString("CityListCount"));
			}

			if (obj.has("CityList")) {
				JSONArray array = obj.getJSONArray("CityList");
				ArrayList<LimitTimeCityInfoBean> list = new ArrayList<LimitTimeCityInfoBean>();
				for (int i = 0; i < array.length(); i++) {
					LimitTimeCityInfoBean mBean = new LimitTimeCityInfoBean();
					JSONObject objsub = array.getJSONObject(i);

					if (!objsub.isNull("CityID")) {
						mBean.setCityID(objsub.getString("CityID"));
					}

					if (!objsub.isNull("CityName")) {
						mBean.setCityName(objsub.getString("CityName"));
					}

					if (!objsub.isNull("LeftTime")) {
						mBean.setLeftTime(objsub.getString("LeftTime"));
					}

					list.add(mBean);
				}
				bean.setLimitTimeCityInfoList(list);
			}
			return bean;

		} catch (JSONException e) {

			throw new GlbsServerReturnJsonError();
		}

	}

	/**
	 * Stores the LocationTypeInfos value as text on a new ReqHotelListBean without parsing it
	 * further. A missing or null key leaves it unset; only unparseable JSON throws.
	 */
	public static ReqHotelListBean getLocationTypeInfosJson(String json) throws GlbsHttpRequestFailureException,
			GlbsServerReturnCodeFaitureError, GlbsServerReturnJsonError {
		try {
			ReqHotelListBean bean = new ReqHotelListBean();
			JSONObject obj = new JSONObject(json);
			if (!obj.isNull("LocationTypeInfos")) {
				bean.setLocationTypeInfosBean(obj.getString("LocationTypeInfos"));
			}
			return bean;

		} catch (JSONException e) {

			throw new GlbsServerReturnJsonError();
		}
	}

}

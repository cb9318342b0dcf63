/*
 * Supplies fixed sample data for the plane screens. Every getter builds fresh beans filled with
 * hard-coded values and returns them, with no network access or shared mutable state. List getters
 * fill ten, three or two entries, and the three-entry ones take names from the shared username
 * array by loop index. isUseNativeData is a compile-time constant set to false.
 */
package com.ih.plane.http;

import com.sellatec.citywallet.plane.bean.AT_AirlineBean;
import com.sellatec.citywallet.plane.bean.AT_ContactBean;
import com.ih.plane.bean.AT_FlightBean;
import com.sellatec.citywallet.plane.bean.AT_FreightSpaceBean;
import com.sellatec.citywallet.plane.bean.AT_InsureBean;
import com.sellatec.citywallet.plane.bean.AT_OrderBean;
import com.ih.plane.bean.AT_PassengerOrderBean;
import com.sellatec.citywallet.plane.bean.AT_ShippingBean;
import com.sellatec.citywallet.bean.UserInfoBean;

import java.util.ArrayList;

public class NativeData {
	public static final String TAG = "NativeData";
	/**
	 * Because the field is static final, its value is inlined wherever it is read, so turning
	 * sample data on means changing it here and recompiling every reader.
	 */
	public static final boolean isUseNativeData = false;
	/**
	 * Holds three names. The three-entry loops index this array by i, so raising their count above
	 * three throws ArrayIndexOutOfBoundsException.
	 */
	public static final String[] username = { "张三", "李四", "王五" };

	public static ArrayList<AT_FlightBean> getFlightData() {
		ArrayList<AT_FlightBean> arrayList = new ArrayList<AT_FlightBean>();
		// Builds ten identical flights, each a separate object, so changing one leaves the others
		// untouched.
		for (int i = 0; i < 10; i++) {
			AT_FlightBean mFlightBean = new AT_FlightBean();
			mFlightBean.setCompany("中国国际航空公司");
			mFlightBean.setFlight_no("CZ3151");
			mFlightBean.setDepart("宝安国际机场");
			mFlightBean.setArrive("首都国际机场");
			mFlightBean.setDepart_time("22:30");
			mFlightBean.setArrive_time("23:25");
			mFlightBean.setPlane_model("A330");
			mFlightBean.setLowest_fare("1750");
			mFlightBean.setDiscount("6折");
			arrayList.add(mFlightBean);
		}

		return arrayList;
	}

	public static ArrayList<AT_FreightSpaceBean> getFreightSpaceData() {
		String[] spaceTypes = { "经济舱", "商务舱", "头等舱" };
		String[] fares = { "800.00", "1400.00", "2300.00" };
		String[] prices = { "600.00", "1200.00", "2100.00" };
		// spaceTypes, prices and rules are parallel arrays read with the same index, so entry 0
		// pairs the first space type with 600.00 and the first rule.
		String[] rules = {
				"不得退票，不得改期，不得签转",
				"在航班起飞之前，收取票面价（不含税）30% 的退票费；在航班起飞之后，收取票面价（不含税）40% 的退票费；航班离站时间前（含）每次收取各舱位对应票价10% 变更费，航班离站时间后每次收取各舱位对应票价20% 变更费",
				"在航班起飞之前，收取票面价（不含税）30% 的退票费；在航班起飞之后，收取票面价（不含税）40% 的退票费；航班离站时间前（含）每次收取各舱位对应票价10% 变更费，航班离站时间后每次收取各舱位对应票价20% 变更费" };

		ArrayList<AT_FreightSpaceBean> arrayList = new ArrayList<AT_FreightSpaceBean>();
		for (int i = 0; i < 3; i++) {
			AT_FreightSpaceBean mSpaceBean = new AT_FreightSpaceBean();
			mSpaceBean.setDiscount("6折");
			mSpaceBean.setFare(prices[i]);
			mSpaceBean.setSpaceType(spaceTypes[i]);
			// Taxes and fees are the same for every space type.
			mSpaceBean.setTaxes("150");
			mSpaceBean.setFees("50");
			mSpaceBean.setTicket_policy(rules[i]);
			arrayList.add(mSpaceBean);
		}
		return arrayList;
	}

	public static ArrayList<AT_InsureBean> getInsureData() {
		ArrayList<AT_InsureBean> arrayList = new ArrayList<AT_InsureBean>();
		for (int i = 0; i < 2; i++) {
			AT_InsureBean mInsureBean = new AT_InsureBean();
			// Ids are the loop index as text, so the two entries get "0" and "1".
			mInsureBean.setId(i + "");
			mInsureBean.setPrice("20");
			arrayList.add(mInsureBean);
		}
		return arrayList;
	}

	public static ArrayList<UserInfoBean> getPassengerData() {
		ArrayList<UserInfoBean> arrayList = new ArrayList<UserInfoBean>();
		for (int i = 0; i < 3; i++) {
			UserInfoBean mPassengerManageBean = new UserInfoBean();
			// Every passenger gets the same document and contact values; only the id and name
			// differ, and buyInsure starts false.
			mPassengerManageBean.setId(i + "");
			mPassengerManageBean.setUsername(username[i]);
			mPassengerManageBean.setPaperstype("A");
			mPassengerManageBean.setPapersid("2839192921391919191");
			mPassengerManageBean.setPhone("20301010100");
			mPassengerManageBean.setEmail("passenger@mail.example");
			mPassengerManageBean.setBuyInsure(false);
			arrayList.add(mPassengerManageBean);
		}
		return arrayList;
	}

	public static ArrayList<AT_ContactBean> getContactData() {
		ArrayList<AT_ContactBean> arrayList = new ArrayList<AT_ContactBean>();
		for (int i = 0; i < 3; i++) {
			AT_ContactBean mContactBean = new AT_ContactBean();
			mContactBean.setId(i + "");
			mContactBean.setUsername(username[i]);
			mContactBean.setPhone("13800000000");
			mContactBean.setEmail("contact@mail.example");
			arrayList.add(mContactBean);
		}
		return arrayList;
	}

	public static ArrayList<AT_ShippingBean> getShippingData() {
		ArrayList<AT_ShippingBean> arrayList = new ArrayList<AT_ShippingBean>();
		for (int i = 0; i < 3; i++) {
			AT_ShippingBean mShippingBean = new AT_ShippingBean();
			mShippingBean.setId(i + "");
			mShippingBean.setUsername(username[i]);
			mShippingBean.setZipcode("1300001");
			mShippingBean
					.setAddress("示例市示例区示例路1号1单元101室");
			arrayList.add(mShippingBean);
		}
		return arrayList;
	}

	public static AT_OrderBean getOrderData() {
		// Only the amount is set; every other field keeps its bean default.
		AT_OrderBean mOrderBean = new AT_OrderBean();
		mOrderBean.setAmount("1750");
		return mOrderBean;
	}

	public static AT_AirlineBean getAirlineData() {
		AT_AirlineBean mAirlineBean = new AT_AirlineBean();
		// A single route record whose flight number matches the one used in getFlightData.
		mAirlineBean.setAirline("CZ3151");
		mAirlineBean.setDeparture("北京");
		mAirlineBean.setDepart("首都国际机场");
		mAirlineBean.setDestination("上海");
		mAirlineBean.setArrive("虹桥机场");
		return mAirlineBean;
	}

	public static ArrayList<AT_PassengerOrderBean> getOrderPassengerData() {
		ArrayList<AT_PassengerOrderBean> arrayList = new ArrayList<AT_PassengerOrderBean>();
		for (int i = 0; i < 3; i++) {
			// Only the id and name are set, with ids "0" to "2" matching the other three-entry
			// lists.
			AT_PassengerOrderBean mPassengerBean = new AT_PassengerOrderBean();
			mPassengerBean.setId(i + "");
			mPassengerBean.setUsername(username[i]);
			arrayList.add(mPassengerBean);
		}
		return arrayList;
	}
}

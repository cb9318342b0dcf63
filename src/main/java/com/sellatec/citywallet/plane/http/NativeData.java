/*
 * Supplies fixed sample data for the flight screens without any network call. Each static method
 * builds new bean objects filled with constant values and returns them, so callers get fresh
 * objects on every call. The shared username array feeds the passenger, contact, shipping and
 * order passenger lists by index. isUseNativeData is a constant flag that is false here.
 */
package com.sellatec.citywallet.plane.http;

import com.sellatec.citywallet.plane.bean.AT_AirlineBean;
import com.sellatec.citywallet.plane.bean.AT_ContactBean;
import com.ih.plane.bean.AT_FlightBean;
import com.sellatec.citywallet.plane.bean.AT_FreightSpaceBean;
import com.sellatec.citywallet.plane.bean.AT_InsureBean;
import com.sellatec.citywallet.plane.bean.AT_OrderBean;
import com.sellatec.citywallet.plane.bean.AT_PassengerOrderBean;
import com.sellatec.citywallet.plane.bean.AT_ShippingBean;
import com.sellatec.citywallet.bean.UserInfoBean;

import java.util.ArrayList;

/**
 * @description 本地数据, 供测试使用
 */
public class NativeData {
	public static final String TAG = "NativeData";
	public static final boolean isUseNativeData = false;
	/**
	 * Three names read by loop counters 0 to 2 in four methods; with fewer than three entries
	 * those loops throw ArrayIndexOutOfBoundsException.
	 */
	public static final String[] username = { "张三", "王五", "赵六" };

	/*********************************************************************
	 * 
	 * 机票
	 * 
	 *********************************************************************/
	// 获取航班列表
	public static ArrayList<AT_FlightBean> getFlightData() {
		ArrayList<AT_FlightBean> beansAdapter = new ArrayList<AT_FlightBean>();
		// Builds ten separate beans with identical contents; changing one does not affect the
		// others.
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
			beansAdapter.add(mFlightBean);
		}
		return beansAdapter;
	}

	// 获取舱位列表
	public static ArrayList<AT_FreightSpaceBean> getFreightSpaceData() {
		// Parallel arrays read with the same i, so their lengths must match the loop bound of 3.
		// For example, i = 1 yields 商务舱 with fare "1200.00" from price and the second rule text.
		String[] level = { "经济舱", "商务舱", "头等舱" };
		String[] fare = { "800.00", "1400.00", "2300.00" };
		String price[] = { "600.00", "1200.00", "2100.00" };
		String[] rule = {
				"不得退票，不得改期，不得签转",
				"在航班起飞之前，收取票面价（不含税）30% 的退票费；在航班起飞之后，收取票面价（不含税）40% 的退票费；航班离站时间前（含）每次收取各舱位对应票价10% 变更费，航班离站时间后每次收取各舱位对应票价20% 变更费",
				"在航班起飞之前，收取票面价（不含税）30% 的退票费；在航班起飞之后，收取票面价（不含税）40% 的退票费；航班离站时间前（含）每次收取各舱位对应票价10% 变更费，航班离站时间后每次收取各舱位对应票价20% 变更费" };
		ArrayList<AT_FreightSpaceBean> beansAdapter = new ArrayList<AT_FreightSpaceBean>();
		for (int i = 0; i < 3; i++) {
			AT_FreightSpaceBean mSpaceBean = new AT_FreightSpaceBean();
			mSpaceBean.setDiscount("6折");
			mSpaceBean.setFare(price[i]);
			mSpaceBean.setSpaceType(level[i]);
			// Taxes "150", fees "50" and the discount are the same for every class.
			mSpaceBean.setTaxes("150");
			mSpaceBean.setFees("50");
			mSpaceBean.setTicket_policy(rule[i]);
			beansAdapter.add(mSpaceBean);
		}
		return beansAdapter;
	}

	// 获取航意险
	public static ArrayList<AT_InsureBean> getInsureData() {
		ArrayList<AT_InsureBean> beansAapater = new ArrayList<AT_InsureBean>();
		// Two insurance options with ids "0" and "1", both priced "20".
		for (int i = 0; i < 2; i++) {
			AT_InsureBean mInsureBean = new AT_InsureBean();
			mInsureBean.setId(i + "");
			mInsureBean.setPrice("20");
			beansAapater.add(mInsureBean);
		}
		return beansAapater;
	}

	// 获取预订乘机人
	public static ArrayList<UserInfoBean> getPassengerData() {
		ArrayList<UserInfoBean> beansAapater = new ArrayList<UserInfoBean>();
		for (int i = 0; i < 3; i++) {
			UserInfoBean mPassengerManageBean = new UserInfoBean();
			// Ids "0" to "2" come from string concatenation. Only the name differs between
			// passengers, and insurance is off for all of them.
			mPassengerManageBean.setId("" + i);
			mPassengerManageBean.setUsername(username[i]);
			mPassengerManageBean.setPaperstype("A");
			mPassengerManageBean.setPapersid("2839192921391919191");
			mPassengerManageBean.setPhone("10000000001");
			mPassengerManageBean.setEmail("passenger@mail.example");
			mPassengerManageBean.setBuyInsure(false);
			beansAapater.add(mPassengerManageBean);
		}
		return beansAapater;
	}

	// 获取预订联系人
	public static ArrayList<AT_ContactBean> getContactData() {
		ArrayList<AT_ContactBean> beansAdapter = new ArrayList<AT_ContactBean>();
		// Same id and name scheme as the passenger list, with one phone and email shared by all
		// contacts.
		for (int i = 0; i < 3; i++) {
			AT_ContactBean mContactBean = new AT_ContactBean();
			mContactBean.setId(i + "");
			mContactBean.setUsername(username[i]);
			mContactBean.setPhone("10000000002");
			mContactBean.setEmail("contact@mail.example");
			beansAdapter.add(mContactBean);
		}
		return beansAdapter;
	}

	// 获取预订快递信息
	public static ArrayList<AT_ShippingBean> getShippingData() {
		ArrayList<AT_ShippingBean> beansAdapter = new ArrayList<AT_ShippingBean>();
		for (int i = 0; i < 3; i++) {
			AT_ShippingBean mShippingBean = new AT_ShippingBean();
			mShippingBean.setId(i + "");
			mShippingBean.setUsername(username[i]);
			mShippingBean.setZipcode("1300001");
			mShippingBean.setAddress("示例省示例市示例路1号");
			beansAdapter.add(mShippingBean);
		}
		return beansAdapter;
	}

	// 获取预订订单金额
	public static AT_OrderBean getOrderData() {
		// Only the amount is set; the other fields keep their defaults.
		AT_OrderBean mOrderBean = new AT_OrderBean();
		mOrderBean.setAmount("1750");

		return mOrderBean;
	}

	public static AT_AirlineBean getAirlineData() {
		// Builds a single route bean rather than a list.
		AT_AirlineBean mAirlineBean = new AT_AirlineBean();
		mAirlineBean.setAirline("CZ3151");
		mAirlineBean.setDeparture("北京");
		mAirlineBean.setDepart("首都国际机场");
		mAirlineBean.setDestination("上海");
		mAirlineBean.setArrive("虹桥机场");
		return mAirlineBean;
	}

	// 订单中的乘机人
	public static ArrayList<AT_PassengerOrderBean> getOrderPassengerData() {
		ArrayList<AT_PassengerOrderBean> beansAdapter = new ArrayList<AT_PassengerOrderBean>();
		// Order passengers carry only an id and a name.
		for (int i = 0; i < 3; i++) {
			AT_PassengerOrderBean mPassengerBean = new AT_PassengerOrderBean();
			mPassengerBean.setId("" + i);
			mPassengerBean.setUsername(username[i]);
			beansAdapter.add(mPassengerBean);
		}
		return beansAdapter;
	}
}

/*
 * Gathers the data for one flight order request into a single Serializable object: flight data,
 * passenger and insurance lists, contact and shipping details, and price parts. Every member is a
 * plain getter and setter pair with no validation. Callers fill the fields they need in any order
 * and read them back unchanged.
 */
package com.sellatec.citywallet.plane.bean;

import com.ih.plane.bean.AT_FlightBean;
import com.sellatec.citywallet.bean.UserInfoBean;

import java.io.Serializable;
import java.util.ArrayList;

public class  AT_ReqOrderBean  implements Serializable{
	
	/**
	 * Kept fixed at 1. If it changes, instances serialized earlier no longer deserialize and throw
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * A public constant, so every place that stores or reads this object by key uses exactly the
	 * same string.
	 */
	public static final String Intent_Key = "社区参数bean";//跳转页面参数传递bean
	
	/**
	 * Default serialization writes these nested beans too, so it throws NotSerializableException
	 * if a non-null one is of a type that is not Serializable.
	 */
	private AT_ContactBean at_ContactBean;
	private AT_ShippingBean at_ShippingBean;
	
	private String order_code;
	
	/**
	 * The shipping, is_shipping, shipping_fee and is_dom fields default to empty strings, so their
	 * getters return null only after a setter passes null. The other String fields start as null.
	 */
	private String shipping_name = "";

	private String shipping_zip = "";

	private String shipping_address = "";

	private String is_shipping = "";
	private String shipping_fee = "";
	
	private String is_dom = "";

	/**
	 * Created eagerly, so getAt_FlightBean returns a usable object on a fresh instance.
	 * setAt_FlightBean replaces the reference rather than copying into it.
	 */
	private AT_FlightBean at_FlightBean = new AT_FlightBean();
	
	/**
	 * Both lists start null, not empty, so readers must check before iterating. The setters store
	 * the caller's list itself, so later changes to that list show through here.
	 */
	private ArrayList<UserInfoBean> mPassengerList;//乘机人
	private ArrayList<AT_InsureBean> mInsureList;//保险信息
	
	/**
	 * Prices and charges are text, and no sum of fare, taxes and fees is computed here, so any
	 * arithmetic needs parsing first.
	 */
	private String spaceType;
	private String price;
	private String fare;
	private String taxes;
	private String fees;
	
	
	private String inSurePrice;

	
	private String departure_date;//出发日期

	private String departure_time;//出发时间

	private String board_point;//起飞机场

	private String off_point;//降落机场

	private String carrier;//航空公司

	private String flight_no;//航班号

	private String class_code;//舱位代码

	private String passengers;//乘客

	private String contact_name;//联系人

	private String contact_phone;//联系电话

	/**
	 * Its getter is isOrderList and its setter is setOrderList, so bean tools see a boolean
	 * property named orderList.
	 */
	private boolean isOrderList = false;

	public String getDeparture_date() {
		return departure_date;
	}

	public void setDeparture_date(String departure_date) {
		this.departure_date = departure_date;
	}

	public String getDeparture_time() {
		return departure_time;
	}

	public void setDeparture_time(String departure_time) {
		this.departure_time = departure_time;
	}

	public String getBoard_point() {
		return board_point;
	}

	public void setBoard_point(String board_point) {
		this.board_point = board_point;
	}

	public String getOff_point() {
		return off_point;
	}

	public void setOff_point(String off_point) {
		this.off_point = off_point;
	}

	public String getCarrier() {
		return carrier;
	}

	public void setCarrier(String carrier) {
		this.carrier = carrier;
	}

	public String getFlight_no() {
		return flight_no;
	}

	public void setFlight_no(String flight_no) {
		this.flight_no = flight_no;
	}

	public String getClass_code() {
		return class_code;
	}

	public void setClass_code(String class_code) {
		this.class_code = class_code;
	}

	public String getPassengers() {
		return passengers;
	}

	public void setPassengers(String passengers) {
		this.passengers = passengers;
	}

	public String getContact_name() {
		return contact_name;
	}

	public void setContact_name(String contact_name) {
		this.contact_name = contact_name;
	}

	public String getContact_phone() {
		return contact_phone;
	}

	public void setContact_phone(String contact_phone) {
		this.contact_phone = contact_phone;
	}

	public String getShipping_name() {
		return shipping_name;
	}

	public void setShipping_name(String shipping_name) {
		this.shipping_name = shipping_name;
	}

	public String getShipping_zip() {
		return shipping_zip;
	}

	public void setShipping_zip(String shipping_zip) {
		this.shipping_zip = shipping_zip;
	}

	public String getShipping_address() {
		return shipping_address;
	}

	public void setShipping_address(String shipping_address) {
		this.shipping_address = shipping_address;
	}

	public String getIs_dom() {
		return is_dom;
	}

	public void setIs_dom(String is_dom) {
		this.is_dom = is_dom;
	}

	/**
	 * Static, so it reports the fixed serialization id without needing an instance.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	public AT_FlightBean getAt_FlightBean() {
		return at_FlightBean;
	}

	public void setAt_FlightBean(AT_FlightBean at_FlightBean) {
		this.at_FlightBean = at_FlightBean;
	}

	public ArrayList<UserInfoBean> getmPassengerList() {
		return mPassengerList;
	}

	public void setmPassengerList(ArrayList<UserInfoBean> mPassengerList) {
		this.mPassengerList = mPassengerList;
	}

	public ArrayList<AT_InsureBean> getmInsureList() {
		return mInsureList;
	}

	public void setmInsureList(ArrayList<AT_InsureBean> mInsureList) {
		this.mInsureList = mInsureList;
	}

	public String getSpaceType() {
		return spaceType;
	}

	public void setSpaceType(String spaceType) {
		this.spaceType = spaceType;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getFare() {
		return fare;
	}

	public void setFare(String fare) {
		this.fare = fare;
	}

	public String getTaxes() {
		return taxes;
	}

	public void setTaxes(String taxes) {
		this.taxes = taxes;
	}

	public String getFees() {
		return fees;
	}

	public void setFees(String fees) {
		this.fees = fees;
	}

	public String getInSurePrice() {
		return inSurePrice;
	}

	public void setInSurePrice(String inSurePrice) {
		this.inSurePrice = inSurePrice;
	}

	public String getOrder_code() {
		return order_code;
	}

	public void setOrder_code(String order_code) {
		this.order_code = order_code;
	}

	public AT_ContactBean getAt_ContactBean() {
		return at_ContactBean;
	}

	public void setAt_ContactBean(AT_ContactBean at_ContactBean) {
		this.at_ContactBean = at_ContactBean;
	}

	public AT_ShippingBean getAt_ShippingBean() {
		return at_ShippingBean;
	}

	public void setAt_ShippingBean(AT_ShippingBean at_ShippingBean) {
		this.at_ShippingBean = at_ShippingBean;
	}

	public String getIs_shipping() {
		return is_shipping;
	}

	public void setIs_shipping(String is_shipping) {
		this.is_shipping = is_shipping;
	}

	public boolean isOrderList() {
		return isOrderList;
	}

	public void setOrderList(boolean isOrderList) {
		this.isOrderList = isOrderList;
	}

	public String getShipping_fee() {
		return shipping_fee;
	}

	public void setShipping_fee(String shipping_fee) {
		this.shipping_fee = shipping_fee;
	}
}

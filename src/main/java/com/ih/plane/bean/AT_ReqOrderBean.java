package com.ih.plane.bean;

import com.sellatec.citywallet.plane.bean.AT_ContactBean;
import com.sellatec.citywallet.plane.bean.AT_ShippingBean;
import com.sellatec.citywallet.plane.bean.AT_InsureBean;
import com.sellatec.citywallet.bean.UserInfoBean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 机票下单请求Bean
 *
 */
public class AT_ReqOrderBean implements Serializable{
	
	/** 
	 * @Fields serialVersionUID : 
	 * 用于序列化的UID
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * Same key text as AT_FlightBean.Intent_Key, so both beans are looked up under an identical
	 * key; putting both into one Intent extras bundle would make the second overwrite the first.
	 */
	public static final String Intent_Key = "社区参数bean";
	/**
	 * Fields without an initialiser start as null, unlike the shipping and is_dom fields below,
	 * which start as empty strings.
	 */
	private String order_code;
	/**获取产品GUID**/
	private String guid;
	/**出发日期**/
	private String departure_date;
	/**出发时间**/
	private String departure_time;
	/**出发机场编码**/
	private String board_point;
	/**到达机场编码**/
	private String off_point;
	/**公司二字码**/
	private String carrier;
	/**航班号**/
	private String flight_no;
	/**舱位**/
	private String class_code;
	/**乘客列表**/
	private String passengers;
	/**舱位类型**/
	private String spaceType;
	/**价格**/
	private String price;
	/**出发城市机场三字码**/
	private String star_pos_code;
	/**到达城市机场三字码**/
	private String end_pos_code;
	/**底价**/
	private String fare;
	/**税费**/
	private String taxes;
	/**附加**/
	private String fees;
	/**保险价格**/
	private String inSurePrice;
	
	/**快递 收件人**/
	private String shipping_name = "";
	/**快递 邮编**/
	private String shipping_zip = "";
	/**快递 街道**/
	private String shipping_address = "";
	/**是否要送票入户*/ 
	private String is_shipping = "";
	/**快递费         */
	private String shipping_fee = "";
	/**是否国内票       */
	private String is_dom = "";
	
	/**联系人Bean**/
	private AT_ContactBean at_ContactBean;
	/**物流信息Bean**/
	private AT_ShippingBean at_ShippingBean;
	/**航班信息与舱位Bean*/
	private AT_FlightBean at_FlightBean = new AT_FlightBean();
	/***********************************************************************************************
	 * 集合
	************************************************************************************************/
	/**乘客集合**/
	private ArrayList<UserInfoBean> mPassengerList;
	/**保险集合*/
	private ArrayList<AT_InsureBean> mInsureList;
	/**是否是托运单*/
	private boolean isOrderList = false;

	/**
	 * @return the is_shipping
	 */
	public String getIs_shipping() {
		// Starts as an empty string rather than null, so a request built without shipping data
		// still yields "" from this and the other shipping getters.
		return is_shipping;
	}
	/**
	 * @param is_shipping the is_shipping to set
	 */
	public void setIs_shipping(String is_shipping) {
		this.is_shipping = is_shipping;
	}
	/**
	 * @return the inSurePrice
	 */
	public String getInSurePrice() {
		return inSurePrice;
	}
	
	/**
	 * @param inSurePrice the inSurePrice to set
	 */
	public void setInSurePrice(String inSurePrice) {
		this.inSurePrice = inSurePrice;
	}
	/**
	 * @return the order_code
	 */
	public String getOrder_code() {
		return order_code;
	}
	/**
	 * @param order_code the order_code to set
	 */
	public void setOrder_code(String order_code) {
		this.order_code = order_code;
	}
	/**
	 * @return the taxes
	 */
	public String getTaxes() {
		return taxes;
	}
	/**
	 * @param taxes the taxes to set
	 */
	public void setTaxes(String taxes) {
		this.taxes = taxes;
	}
	/**
	 * @return the fees
	 */
	public String getFees() {
		return fees;
	}
	/**
	 * @param fees the fees to set
	 */
	public void setFees(String fees) {
		this.fees = fees;
	}
	/**
	 * @return the spaceType
	 */
	public String getSpaceType() {
		return spaceType;
	}
	/**
	 * @param spaceType the spaceType to set
	 */
	public void setSpaceType(String spaceType) {
		this.spaceType = spaceType;
	}
	/**
	 * @return the price
	 */
	public String getPrice() {
		return price;
	}
	/**
	 * @param price the price to set
	 */
	public void setPrice(String price) {
		this.price = price;
	}
	/**
	 * @return the fare
	 */
	public String getFare() {
		return fare;
	}
	/**
	 * @param fare the fare to set
	 */
	public void setFare(String fare) {
		this.fare = fare;
	}
	/**
	 * @return the star_pos_code
	 */
	public String getstar_pos_code() {
		// Lower-case accessor names (getstar_pos_code, getguid, getend_pos_code) do not follow
		// bean naming; any reflection-based mapping sees these exact spellings.
		return star_pos_code;
	}
	/**
	 * @param star_pos_code the star_pos_code to set
	 */
	public void setstar_pos_code(String star_pos_code) {
		this.star_pos_code = star_pos_code;
	}
	/**
	 * @return the guid
	 */
	public String getguid() {
		return guid;
	}
	/**
	 * @param guid the guid to set
	 */
	public void setguid(String guid) {
		this.guid = guid;
	}
	/**
	 * @return the end_pos_code
	 */
	public String getend_pos_code() {
		return end_pos_code;
	}
	/**
	 * @param end_pos_code the end_pos_code to set
	 */
	public void setend_pos_code(String end_pos_code) {
		this.end_pos_code = end_pos_code;
	}
	/**
	 * @return the departure_date
	 */
	public String getDeparture_date() {
		return departure_date;
	}
	/**
	 * @param departure_date the departure_date to set
	 */
	public void setDeparture_date(String departure_date) {
		this.departure_date = departure_date;
	}
	/**
	 * @return the departure_time
	 */
	public String getDeparture_time() {
		return departure_time;
	}
	/**
	 * @param departure_time the departure_time to set
	 */
	public void setDeparture_time(String departure_time) {
		this.departure_time = departure_time;
	}
	/**
	 * @return the board_point
	 */
	public String getBoard_point() {
		return board_point;
	}
	/**
	 * @param board_point the board_point to set
	 */
	public void setBoard_point(String board_point) {
		this.board_point = board_point;
	}
	/**
	 * @return the off_point
	 */
	public String getOff_point() {
		return off_point;
	}
	/**
	 * @param off_point the off_point to set
	 */
	public void setOff_point(String off_point) {
		this.off_point = off_point;
	}
	/**
	 * @return the carrier
	 */
	public String getCarrier() {
		return carrier;
	}
	/**
	 * @param carrier the carrier to set
	 */
	public void setCarrier(String carrier) {
		this.carrier = carrier;
	}
	/**
	 * @return the flight_no
	 */
	public String getFlight_no() {
		return flight_no;
	}
	/**
	 * @param flight_no the flight_no to set
	 */
	public void setFlight_no(String flight_no) {
		this.flight_no = flight_no;
	}
	/**
	 * @return the class_code
	 */
	public String getClass_code() {
		return class_code;
	}
	/**
	 * @param class_code the class_code to set
	 */
	public void setClass_code(String class_code) {
		this.class_code = class_code;
	}
	/**
	 * @return the passengers
	 */
	public String getPassengers() {
		// Passengers are held here as a single String, separate from mPassengerList; nothing in
		// this class keeps the two in step.
		return passengers;
	}
	/**
	 * @param passengers the passengers to set
	 */
	public void setPassengers(String passengers) {
		this.passengers = passengers;
	}
	/**
	 * @return the at_ContactBean
	 */
	public AT_ContactBean getAt_ContactBean() {
		return at_ContactBean;
	}
	/**
	 * @param at_ContactBean the at_ContactBean to set
	 */
	public void setAt_ContactBean(AT_ContactBean at_ContactBean) {
		this.at_ContactBean = at_ContactBean;
	}
	/**
	 * @return the at_ShippingBean
	 */
	public AT_ShippingBean getAt_ShippingBean() {
		return at_ShippingBean;
	}
	/**
	 * @param at_ShippingBean the at_ShippingBean to set
	 */
	public void setAt_ShippingBean(AT_ShippingBean at_ShippingBean) {
		this.at_ShippingBean = at_ShippingBean;
	}
	/**
	 * @return the serialversionuid
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}
	/**
	 * @return the at_FlightBean
	 */
	public AT_FlightBean getAt_FlightBean() {
		// Never null on a fresh instance because the field is initialised with a new
		// AT_FlightBean; it becomes null only if null is passed to the setter.
		return at_FlightBean;
	}
	/**
	 * @param at_FlightBean the at_FlightBean to set
	 */
	public void setAt_FlightBean(AT_FlightBean at_FlightBean) {
		this.at_FlightBean = at_FlightBean;
	}
	
	/**
	 * @return the contact_name
	 */
	public String getContact_name() {
		// Backed by a field declared further down; it has no initialiser, so it returns null until
		// set.
		return contact_name;
	}
	/**
	 * @param contact_name the contact_name to set
	 */
	public void setContact_name(String contact_name) {
		this.contact_name = contact_name;
	}
	/**
	 * @return the contact_phone
	 */
	public String getContact_phone() {
		return contact_phone;
	}
	/**
	 * @param contact_phone the contact_phone to set
	 */
	public void setContact_phone(String contact_phone) {
		this.contact_phone = contact_phone;
	}
	/**个人联系信息*/
	private String contact_name;
	private String contact_phone;
	
	/**
	 * @return the shipping_name
	 */
	public String getShipping_name() {
		return shipping_name;
	}
	/**
	 * @param shipping_name the shipping_name to set
	 */
	public void setShipping_name(String shipping_name) {
		this.shipping_name = shipping_name;
	}
	/**
	 * @return the shipping_zip
	 */
	public String getShipping_zip() {
		return shipping_zip;
	}
	/**
	 * @param shipping_zip the shipping_zip to set
	 */
	public void setShipping_zip(String shipping_zip) {
		this.shipping_zip = shipping_zip;
	}
	/**
	 * @return the shipping_address
	 */
	public String getShipping_address() {
		return shipping_address;
	}
	/**
	 * @param shipping_address the shipping_address to set
	 */
	public void setShipping_address(String shipping_address) {
		this.shipping_address = shipping_address;
	}
	/**
	 * @return the is_dom
	 */
	public String getIs_dom() {
		return is_dom;
	}
	/**
	 * @param is_dom the is_dom to set
	 */
	public void setIs_dom(String is_dom) {
		this.is_dom = is_dom;
	}
	/**
	 * @return the mPassengerList
	 */
	public ArrayList<UserInfoBean> getmPassengerList() {
		// Both lists start as null, not empty; callers must check before iterating or adding.
		return mPassengerList;
	}
	/**
	 * @param mPassengerList the mPassengerList to set
	 */
	public void setmPassengerList(ArrayList<UserInfoBean> mPassengerList) {
		this.mPassengerList = mPassengerList;
	}
	/**
	 * @return the mInsureList
	 */
	public ArrayList<AT_InsureBean> getmInsureList() {
		return mInsureList;
	}
	/**
	 * @param mInsureList the mInsureList to set
	 */
	public void setmInsureList(ArrayList<AT_InsureBean> mInsureList) {
		this.mInsureList = mInsureList;
	}
	/**
	 * @return the isOrderList
	 */
	public boolean isOrderList() {
		// Defaults to false; the setter is named setOrderList, so the bean property is "orderList"
		// rather than "isOrderList".
		return isOrderList;
	}
	/**
	 * @param isOrderList the isOrderList to set
	 */
	public void setOrderList(boolean isOrderList) {
		this.isOrderList = isOrderList;
	}
	/**
	 * Starts as an empty string, so an unset fee reads as "" and must be handled before any
	 * numeric parse.
	 */
	public String getShipping_fee() {
		return shipping_fee;
	}
	public void setShipping_fee(String shipping_fee) {
		this.shipping_fee = shipping_fee;
	}
}

package com.ih.plane.bean;

import com.sellatec.citywallet.plane.bean.AT_ClassBean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 航班信息与订单信息Bean
 *
 */
public class AT_FlightBean implements Serializable{
	
	/** 
	 * @Fields serialVersionUID : 
	 * 用于序列化的UID
	 */
	private static final long serialVersionUID = 1L;
	/**航班信息Bean*/
	public static final String Intent_Key = "社区参数bean";
	/**公司logo**/
	private String logo;
	/**产品GUID**/
	private String guid;
	/**公司名**/
	private String company;
	/**公司二字码**/
	private String carrier;
	/**公司航班号**/
	private String flight_no;
	/**出发城市三字码**/
	private String depart;
	/**出发机场**/
	private String depart_at;
	/**到达城市三字码**/
	private String arrive;
	/**到达机场**/
	private String arrive_at;
	/**起飞时间**/
	private String depart_time;
	/**到达时间**/
	private String arrive_time;
	/**机型**/
	private String plane_model;
	/**最低票价**/
	private String lowest_fare;
	/**全价仓折扣**/
	private String discount;
	/**机票税费**/
	private String taxes;
	/**机票附加费**/
	private String fees;
	/**
	 * @return the logo
	 */
	public String getLogo() {
		// Every field in this bean is a String, so fares, discount, taxes and fees arrive and
		// leave as text; callers parse them and must handle null, since no field has a default.
		return logo;
	}
	/**
	 * @param logo the logo to set
	 */
	public void setLogo(String logo) {
		// Setters store the reference as given with no validation, so an empty or null value
		// passes straight through to whoever reads it later.
		this.logo = logo;
	}
	/**
	 * @return the guid
	 */
	public String getguid() {
		// The lower-case "guid" in getguid/setguid breaks the usual bean naming; reflection or
		// mapping code that derives property names from accessors would see "guid" spelled this
		// way.
		return guid;
	}
	/**
	 * @param guid the guid to set
	 */
	public void setguid(String guid) {
		this.guid = guid;
	}
	/**
	 * @return the company
	 */
	public String getCompany() {
		return company;
	}
	/**
	 * @param company the company to set
	 */
	public void setCompany(String company) {
		this.company = company;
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
	 * @return the depart
	 */
	public String getDepart() {
		return depart;
	}
	/**
	 * @param depart the depart to set
	 */
	public void setDepart(String depart) {
		this.depart = depart;
	}
	/**
	 * @return the depart_at
	 */
	public String getDepart_at() {
		return depart_at;
	}
	/**
	 * @param depart_at the depart_at to set
	 */
	public void setDepart_at(String depart_at) {
		this.depart_at = depart_at;
	}
	/**
	 * @return the arrive
	 */
	public String getArrive() {
		return arrive;
	}
	/**
	 * @param arrive the arrive to set
	 */
	public void setArrive(String arrive) {
		this.arrive = arrive;
	}
	/**
	 * @return the arrive_at
	 */
	public String getArrive_at() {
		return arrive_at;
	}
	/**
	 * @param arrive_at the arrive_at to set
	 */
	public void setArrive_at(String arrive_at) {
		this.arrive_at = arrive_at;
	}
	/**
	 * @return the depart_time
	 */
	public String getDepart_time() {
		return depart_time;
	}
	/**
	 * @param depart_time the depart_time to set
	 */
	public void setDepart_time(String depart_time) {
		this.depart_time = depart_time;
	}
	/**
	 * @return the arrive_time
	 */
	public String getArrive_time() {
		return arrive_time;
	}
	/**
	 * @param arrive_time the arrive_time to set
	 */
	public void setArrive_time(String arrive_time) {
		this.arrive_time = arrive_time;
	}
	/**
	 * @return the plane_model
	 */
	public String getPlane_model() {
		return plane_model;
	}
	/**
	 * @param plane_model the plane_model to set
	 */
	public void setPlane_model(String plane_model) {
		this.plane_model = plane_model;
	}
	/**
	 * @return the lowest_fare
	 */
	public String getLowest_fare() {
		// Returned as text exactly as set; comparing two fares as strings orders them by
		// characters, so "1000" sorts before "900".
		return lowest_fare;
	}
	/**
	 * @param lowest_fare the lowest_fare to set
	 */
	public void setLowest_fare(String lowest_fare) {
		this.lowest_fare = lowest_fare;
	}
	/**
	 * @return the discount
	 */
	public String getDiscount() {
		return discount;
	}
	/**
	 * @param discount the discount to set
	 */
	public void setDiscount(String discount) {
		this.discount = discount;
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
	/**对应的舱位Bean集合**/
	private ArrayList<AT_ClassBean> at_classList;

	/**
	 * @param at_classList the at_classList to set
	 */
	public void setAt_classList(ArrayList<AT_ClassBean> at_classList) {
		// The list is stored by reference, so later changes the caller makes to it show up here,
		// and the reverse.
		this.at_classList = at_classList;
	}
	/**
	 * @return the at_classList
	 */
	public ArrayList<AT_ClassBean> getAt_classList() {
		// Returns null until setAt_classList is called; callers iterating the class list must
		// check for that.
		return at_classList;
	}
	
}

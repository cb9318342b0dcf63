/*
 * Holds one merchant's details as text fields, each starting as the empty string, plus a list of
 * picture paths. The route-planning screen receives it as the "bean" extra and reads its name,
 * address, city and coordinates, which is why it is Serializable. Setters store exactly what they
 * are given, so a null argument replaces the non-null default.
 */
package com.sellatec.mtickets.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 商户（景点）信息；文字字段未返回时为空串，picpath 为 "L" 类图片地址
 */
public class MerchantBean implements Serializable {
	/**
	 * Deserialization does not run field initialisers, so any field missing from the stored form
	 * returns as null; the fixed value keeps such forms loadable after fields are added.
	 */
	private static final long serialVersionUID = 1L;

	private String id = "";
	private String supplierid = "";
	private String suppliercode = "";
	/**
	 * Shown as the merchant title on the route screen and as the title of the map marker, with the
	 * address as the marker's snippet.
	 */
	private String suppliername = "";
	private String supplierdate = "";
	private String supplierintroduce = "";
	private String supplierprice = "";
	/**
	 * The route screen uses it as the starting city until a location fix names one, and always as
	 * the destination city for driving and walking searches.
	 */
	private String city = "";
	private String address = "";
	/**
	 * tel and phone are separate text fields; nothing here checks or formats either one.
	 */
	private String tel = "";
	private String phone = "";
	private String fax = "";
	private String zipcode = "";
	/**
	 * Kept as text exactly as set; nothing here converts it to a number.
	 */
	private String distance = "";
	private String level = "";
	private String topPic = "";
	private String picname = "";
	/**
	 * The route screen parses longitude and latitude with Double.parseDouble and scales them by
	 * 1e6. The empty default, or any non-numeric text, leaves the merchant without a map point, so
	 * no route can be searched.
	 */
	private String longitude = "";
	private String latitude = "";
	private String create_time = "";
	private String is_top = "";
	private String is_enable = "";
	private String start_time = "";
	private String end_time = "";
	private String discountinfo = "";
	private String tips = "";
	/**
	 * Starts empty; getPicpath returns this same list, and setPicpath stores the given list
	 * itself.
	 */
	private ArrayList<String> picpath = new ArrayList<String>();

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getSupplierid() {
		return supplierid;
	}

	public void setSupplierid(String supplierid) {
		this.supplierid = supplierid;
	}

	public String getSuppliercode() {
		return suppliercode;
	}

	public void setSuppliercode(String suppliercode) {
		this.suppliercode = suppliercode;
	}

	public String getSuppliername() {
		return suppliername;
	}

	public void setSuppliername(String suppliername) {
		this.suppliername = suppliername;
	}

	public String getSupplierdate() {
		return supplierdate;
	}

	public void setSupplierdate(String supplierdate) {
		this.supplierdate = supplierdate;
	}

	public String getSupplierintroduce() {
		return supplierintroduce;
	}

	public void setSupplierintroduce(String supplierintroduce) {
		this.supplierintroduce = supplierintroduce;
	}

	public String getSupplierprice() {
		return supplierprice;
	}

	public void setSupplierprice(String supplierprice) {
		this.supplierprice = supplierprice;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getTel() {
		return tel;
	}

	public void setTel(String tel) {
		this.tel = tel;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getFax() {
		return fax;
	}

	public void setFax(String fax) {
		this.fax = fax;
	}

	public String getZipcode() {
		return zipcode;
	}

	public void setZipcode(String zipcode) {
		this.zipcode = zipcode;
	}

	public String getDistance() {
		return distance;
	}

	public void setDistance(String distance) {
		this.distance = distance;
	}

	public String getLevel() {
		return level;
	}

	public void setLevel(String level) {
		this.level = level;
	}

	public String getTopPic() {
		return topPic;
	}

	public void setTopPic(String topPic) {
		this.topPic = topPic;
	}

	public String getPicname() {
		return picname;
	}

	public void setPicname(String picname) {
		this.picname = picname;
	}

	public String getLongitude() {
		return longitude;
	}

	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}

	public String getLatitude() {
		return latitude;
	}

	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	public String getCreate_time() {
		return create_time;
	}

	public void setCreate_time(String create_time) {
		this.create_time = create_time;
	}

	public String getIs_top() {
		return is_top;
	}

	public void setIs_top(String is_top) {
		this.is_top = is_top;
	}

	public String getIs_enable() {
		return is_enable;
	}

	public void setIs_enable(String is_enable) {
		this.is_enable = is_enable;
	}

	public String getStart_time() {
		return start_time;
	}

	public void setStart_time(String start_time) {
		this.start_time = start_time;
	}

	public String getEnd_time() {
		return end_time;
	}

	public void setEnd_time(String end_time) {
		this.end_time = end_time;
	}

	public String getDiscountinfo() {
		return discountinfo;
	}

	public void setDiscountinfo(String discountinfo) {
		this.discountinfo = discountinfo;
	}

	public String getTips() {
		return tips;
	}

	public void setTips(String tips) {
		this.tips = tips;
	}

	public ArrayList<String> getPicpath() {
		return picpath;
	}

	public void setPicpath(ArrayList<String> picpath) {
		this.picpath = picpath;
	}
}

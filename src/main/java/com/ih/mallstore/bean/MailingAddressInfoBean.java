/*
 * Serializable delivery address made up of the recipient, three region levels, the street address,
 * postcode, two phone numbers and a default flag. The province, city and district fields each
 * start as their own new ProvinceListOrCityBean, so their getters return an object rather than
 * null until a setter stores null.
 */
package com.ih.mallstore.bean;

import com.sellatec.citywallet.plane.bean.ProvinceListOrCityBean;

import java.io.Serializable;

/**
 * 收货地址：收货人、省/市/区、详细地址、邮编、固定电话、手机与是否默认（"1" 为默认）。
 */
public class MailingAddressInfoBean implements Serializable {

	private static final long serialVersionUID = 1L;

	private String id = "";
	private String username = "";
	/**
	 * Each region level gets a separate instance, so setting a value on the province object does
	 * not change city or district.
	 */
	private ProvinceListOrCityBean province = new ProvinceListOrCityBean();
	private ProvinceListOrCityBean city = new ProvinceListOrCityBean();
	private ProvinceListOrCityBean district = new ProvinceListOrCityBean();
	private String address = "";
	private String zipcode = "";
	/**
	 * The tel field holds the landline number and phone holds the mobile number, following the
	 * class comment.
	 */
	private String tel = "";
	private String phone = "";
	/**
	 * It starts as "0", so a new address is not the default until is_default is set to "1".
	 */
	private String is_default = "0";

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public ProvinceListOrCityBean getProvince() {
		return province;
	}

	/**
	 * The supplied region object is stored by reference, not copied.
	 */
	public void setProvince(ProvinceListOrCityBean province) {
		this.province = province;
	}

	public ProvinceListOrCityBean getCity() {
		return city;
	}

	public void setCity(ProvinceListOrCityBean city) {
		this.city = city;
	}

	public ProvinceListOrCityBean getDistrict() {
		return district;
	}

	public void setDistrict(ProvinceListOrCityBean district) {
		this.district = district;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getZipcode() {
		return zipcode;
	}

	public void setZipcode(String zipcode) {
		this.zipcode = zipcode;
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

	public String getIs_default() {
		return is_default;
	}

	public void setIs_default(String is_default) {
		this.is_default = is_default;
	}
}

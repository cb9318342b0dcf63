package com.sellatec.citywallet.plane.bean;

import java.io.Serializable;

/**
 * 配送地址 (ih.base.shipping.getMailingAddress: id, username, phone, address, zipcode and the names of
 * province, city and district); selected marks the one picked in a list.
 */
public class AT_ShippingBean implements Serializable {

	private static final long serialVersionUID = 1L;

	private String id;
	/** 收件人 */
	private String username;
	private String phone;
	/** 详细地址 */
	private String address;
	/** 邮编 */
	private String zipcode;
	/** 省名 */
	private String province;
	/** 市名 */
	private String city;
	/** 区县名 */
	private String district;
	/** 列表中是否选中 */
	private boolean selected;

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

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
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

	public String getProvince() {
		return province;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getDistrict() {
		return district;
	}

	public void setDistrict(String district) {
		this.district = district;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}
}

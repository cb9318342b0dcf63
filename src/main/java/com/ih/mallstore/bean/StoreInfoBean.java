/*
 * Serializable store profile with its id, name, address, image, logo and phone number, all of them
 * strings that start empty.
 */
package com.ih.mallstore.bean;

import java.io.Serializable;

/**
 * 店铺信息：id、名称、地址、图片、标志与电话。
 */
public class StoreInfoBean implements Serializable {

	private static final long serialVersionUID = 1L;

	private String id = "";
	private String name = "";
	private String address = "";
	/**
	 * The img and logo fields are kept separately, so a store can have both a picture and a logo.
	 */
	private String img = "";
	private String logo = "";
	private String phone = "";

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getImg() {
		return img;
	}

	public void setImg(String img) {
		this.img = img;
	}

	public String getLogo() {
		return logo;
	}

	public void setLogo(String logo) {
		this.logo = logo;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}
}

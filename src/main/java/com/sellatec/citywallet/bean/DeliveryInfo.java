/*
 * Serializable record of a delivery: name, delivery_code, qr_pic, address, phone and pid, all
 * strings that start empty.
 */
package com.sellatec.citywallet.bean;

import java.io.Serializable;

/**
 * DeliveryInfo（字段取自解析和显示它的代码）
 */
public class DeliveryInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	private String name = "";
	private String delivery_code = "";
	/**
	 * qr_pic is only stored; nothing in this class renders or checks it.
	 */
	private String qr_pic = "";
	private String address = "";
	private String phone = "";
	private String pid = "";

	/**
	 * Each accessor puts the field name after get or set unchanged, e.g. getqr_pic, so callers
	 * must use these exact spellings.
	 */
	public String getname() {
		return name;
	}

	public void setname(String name) {
		this.name = name;
	}

	public String getdelivery_code() {
		return delivery_code;
	}

	public void setdelivery_code(String delivery_code) {
		this.delivery_code = delivery_code;
	}

	public String getqr_pic() {
		return qr_pic;
	}

	public void setqr_pic(String qr_pic) {
		this.qr_pic = qr_pic;
	}

	public String getaddress() {
		return address;
	}

	public void setaddress(String address) {
		this.address = address;
	}

	public String getphone() {
		return phone;
	}

	public void setphone(String phone) {
		this.phone = phone;
	}

	public String getpid() {
		return pid;
	}

	public void setpid(String pid) {
		this.pid = pid;
	}

}

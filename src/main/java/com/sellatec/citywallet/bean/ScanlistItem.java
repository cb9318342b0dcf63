/*
 * Carries one list item: id, small picture, name, price and sold count, all text and null until
 * set. The fixed serialVersionUID keeps serialized copies readable as long as the class shape
 * matches.
 */
package com.sellatec.citywallet.bean;

import java.io.Serializable;

/**
 * 首页轮播实体类(扫码支付)
 * 
 * 
 */
public class ScanlistItem implements Serializable {
	private static final long serialVersionUID = 1826571644613959296L;
	private String id;
	private String s_pic;
	private String name;
	/**
	 * Price and sold count are strings; convert them before any arithmetic.
	 */
	private String price;
	private String sold;

	public String getid() {
		return id;
	}

	public void setid(String id) {
		this.id = id;
	}

	public String gets_pic() {
		return s_pic;
	}

	public void sets_pic(String s_pic) {
		this.s_pic = s_pic;
	}

	public String getname() {
		return name;
	}

	public void setname(String name) {
		this.name = name;
	}

	public String getprice() {
		return price;
	}

	public void setprice(String price) {
		this.price = price;
	}

	public String getsold() {
		return sold;
	}

	public void setsold(String sold) {
		this.sold = sold;
	}

}

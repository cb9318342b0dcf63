/*
 * Holds six string properties whose accessors keep the field spelling in lower case after get and
 * set, such as getid and sets_pic; every field starts as the empty string.
 */
package com.sellatec.citywallet.bean;

import java.io.Serializable;

/**
 * PayGood（字段取自解析和显示它的代码）
 */
public class PayGood implements Serializable {

	private static final long serialVersionUID = 1L;

	private String id = "";
	private String s_pic = "";
	private String name = "";
	private String price = "";
	private String status = "";
	private String count = "";

	/**
	 * Callers must use this exact lower-case name; the class has no getId.
	 */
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

	/**
	 * The price is a string, so any arithmetic needs parsing first and must handle the empty
	 * default.
	 */
	public String getprice() {
		return price;
	}

	public void setprice(String price) {
		this.price = price;
	}

	public String getstatus() {
		return status;
	}

	public void setstatus(String status) {
		this.status = status;
	}

	public String getcount() {
		return count;
	}

	public void setcount(String count) {
		this.count = count;
	}

}

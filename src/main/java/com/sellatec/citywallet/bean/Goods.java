/*
 * Holds one item's id, name, price and picture path as serializable text fields.
 */
package com.sellatec.citywallet.bean;

import java.io.Serializable;

/**
 * Goods（字段取自解析和显示它的代码）
 */
public class Goods implements Serializable {

	private static final long serialVersionUID = 1L;

	private String id = "";
	private String name = "";
	private String price = "";
	private String c_pic = "";

	/**
	 * Accessor names append the field name unchanged after get or set, so callers use getid,
	 * setprice and so on rather than getId or setPrice.
	 */
	public String getid() {
		return id;
	}

	public void setid(String id) {
		this.id = id;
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

	public String getc_pic() {
		return c_pic;
	}

	public void setc_pic(String c_pic) {
		this.c_pic = c_pic;
	}

}

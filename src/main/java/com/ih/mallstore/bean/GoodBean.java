/*
 * Serializable cart row holding a product's name, price, thumbnail, chosen spec values, quantity
 * and owning store. Rows from one store carry the same storeid and storeName, and the first row of
 * each store has isheader set so a list can draw a store heading above it.
 */
package com.ih.mallstore.bean;

import java.io.Serializable;

/**
 * 购物车（或赠品单）里的一行：商品、所选规格（type 为规格 id）、数量和所属店铺；isheader 标出每个店铺的第一行。
 */
public class GoodBean implements Serializable {

	private static final long serialVersionUID = 1L;

	private String id = "";
	private String name = "";
	private String price = "";
	private String s_pic = "";
	/**
	 * The two spec values are the chosen options that correspond to the spec id kept in type.
	 */
	private String spec1 = "";
	private String spec2 = "";
	private String type = "";
	/**
	 * Quantity is an int here, unlike the string counts in the other beans, and it starts at 0.
	 */
	private int num = 0;
	/**
	 * Rows are grouped by storeid, while storeName is only the display text for that group.
	 */
	private String storeid = "";
	private String storeName = "";
	private String product_code = "";
	/**
	 * It starts false, so a row counts as a header only when a setter marks it.
	 */
	private boolean isheader = false;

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

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getS_pic() {
		return s_pic;
	}

	public void setS_pic(String s_pic) {
		this.s_pic = s_pic;
	}

	public String getSpec1() {
		return spec1;
	}

	public void setSpec1(String spec1) {
		this.spec1 = spec1;
	}

	public String getSpec2() {
		return spec2;
	}

	public void setSpec2(String spec2) {
		this.spec2 = spec2;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public int getNum() {
		return num;
	}

	public void setNum(int num) {
		this.num = num;
	}

	public String getStoreid() {
		return storeid;
	}

	public void setStoreid(String storeid) {
		this.storeid = storeid;
	}

	public String getStoreName() {
		return storeName;
	}

	public void setStoreName(String storeName) {
		this.storeName = storeName;
	}

	public String getProduct_code() {
		return product_code;
	}

	public void setProduct_code(String product_code) {
		this.product_code = product_code;
	}

	/**
	 * The boolean getter keeps the field name, which gives the doubled prefix isIsheader.
	 */
	public boolean isIsheader() {
		return isheader;
	}

	public void setIsheader(boolean isheader) {
		this.isheader = isheader;
	}
}

/*
 * Serializable product entry for listings: id, name, current and original price, image, brand and
 * product code. Every field starts as an empty string.
 */
package com.ih.mallstore.bean;

import java.io.Serializable;

/**
 * 商品列表中的一件商品：id、名称、价格、小图、品牌、原价与商品编码。
 */
public class GoodInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	private String id = "";
	private String name = "";
	/**
	 * Price and oprice are both strings; a list can show oprice as the price before discount next
	 * to price.
	 */
	private String price = "";
	private String img = "";
	private String brand = "";
	private String oprice = "";
	/**
	 * The code field holds the product code, which is separate from id.
	 */
	private String code = "";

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

	public String getImg() {
		return img;
	}

	public void setImg(String img) {
		this.img = img;
	}

	public String getBrand() {
		return brand;
	}

	public void setBrand(String brand) {
		this.brand = brand;
	}

	public String getOprice() {
		return oprice;
	}

	public void setOprice(String oprice) {
		this.oprice = oprice;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}
}

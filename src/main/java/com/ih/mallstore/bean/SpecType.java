/*
 * Serializable variant of a product, combining the spec id, two option values, stock, a colour
 * swatch, an image and the variant's own price. Every field is a string.
 */
package com.ih.mallstore.bean;

import java.io.Serializable;

/**
 * 商品的一种规格组合：规格 id、两个规格值、库存、颜色、图片与价格。
 */
public class SpecType implements Serializable {

	private static final long serialVersionUID = 1L;

	private String spec_id = "";
	private String spec_v1 = "";
	private String spec_v2 = "";
	/**
	 * Stock defaults to "0", so a variant whose stock was never set reads as out of stock rather
	 * than empty.
	 */
	private String stock = "0";
	/**
	 * Colour value for the swatch; its format is whatever the source supplies.
	 */
	private String color_rgb = "";
	private String img = "";
	/**
	 * Price of this particular variant, held as text.
	 */
	private String price = "";

	public String getSpec_id() {
		return spec_id;
	}

	public void setSpec_id(String spec_id) {
		this.spec_id = spec_id;
	}

	public String getSpec_v1() {
		return spec_v1;
	}

	public void setSpec_v1(String spec_v1) {
		this.spec_v1 = spec_v1;
	}

	public String getSpec_v2() {
		return spec_v2;
	}

	public void setSpec_v2(String spec_v2) {
		this.spec_v2 = spec_v2;
	}

	public String getStock() {
		return stock;
	}

	public void setStock(String stock) {
		this.stock = stock;
	}

	public String getColor_rgb() {
		return color_rgb;
	}

	public void setColor_rgb(String color_rgb) {
		this.color_rgb = color_rgb;
	}

	public String getImg() {
		return img;
	}

	public void setImg(String img) {
		this.img = img;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}
}

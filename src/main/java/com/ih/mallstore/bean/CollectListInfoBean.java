/*
 * Serializable record for one favourited or viewed product, as shown in a favourites list. All six
 * fields are strings that start empty.
 */
package com.ih.mallstore.bean;

import java.io.Serializable;

/**
 * 收藏或浏览过的一件商品：id、名称、备注、小图、价格与所属产品编码。
 */
public class CollectListInfoBean implements Serializable {

	private static final long serialVersionUID = 1L;

	private String id = "";
	private String name = "";
	private String remark = "";
	/**
	 * This is the thumbnail picture reference.
	 */
	private String s_pic = "";
	/**
	 * Price is kept as text exactly as received, and is not parsed here.
	 */
	private String price = "";
	private String product_code = "";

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

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getS_pic() {
		return s_pic;
	}

	public void setS_pic(String s_pic) {
		this.s_pic = s_pic;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	/**
	 * Product code links the entry back to its product.
	 */
	public String getProduct_code() {
		return product_code;
	}

	public void setProduct_code(String product_code) {
		this.product_code = product_code;
	}
}

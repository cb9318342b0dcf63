/*
 * Serializable subcategory with an id, name, product count and image.
 */
package com.ih.mallstore.bean;

import java.io.Serializable;

/**
 * 子分类：id、名称、商品数与图片。
 */
public class SubCategoryBean implements Serializable {

	private static final long serialVersionUID = 1L;

	private String id = "";
	private String name = "";
	/**
	 * The product count is stored as text and must be parsed before any numeric use.
	 */
	private String num = "";
	private String img = "";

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

	public String getNum() {
		return num;
	}

	public void setNum(String num) {
		this.num = num;
	}

	public String getImg() {
		return img;
	}

	public void setImg(String img) {
		this.img = img;
	}
}

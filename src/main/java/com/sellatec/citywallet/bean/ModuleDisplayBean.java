/*
 * Holds one module display setting: product code and name, a display value and a sort value, all
 * as serializable text.
 */
package com.sellatec.citywallet.bean;

import java.io.Serializable;

/**
 * 系统初始化下发的模块显示配置（MODULE_DISPLAY 中的一项）
 */
public class ModuleDisplayBean implements Serializable {

	private static final long serialVersionUID = 1L;

	private String product_code = "";
	private String product_name = "";
	/**
	 * Display and sort are text, so if sort holds numbers, comparing them as strings puts "10"
	 * before "9"; numeric ordering needs a conversion first.
	 */
	private String display = "";
	private String sort = "";

	public String getProduct_code() {
		return product_code;
	}

	public void setProduct_code(String product_code) {
		this.product_code = product_code;
	}

	public String getProduct_name() {
		return product_name;
	}

	public void setProduct_name(String product_name) {
		this.product_name = product_name;
	}

	public String getDisplay() {
		return display;
	}

	public void setDisplay(String display) {
		this.display = display;
	}

	public String getSort() {
		return sort;
	}

	public void setSort(String sort) {
		this.sort = sort;
	}

}

/*
 * Holds a city's name and code with an array of fee types, as serializable fields.
 */
package com.sellatec.citywallet.bean;

import java.io.Serializable;

/**
 * P_CityList（字段取自解析和显示它的代码）
 */
public class P_CityList implements Serializable {

	private static final long serialVersionUID = 1L;

	private String city_name = "";
	private String city_code = "";
	/**
	 * The array has no initializer, so it is null until set; the getter returns the same array, so
	 * writing into it changes this bean.
	 */
	private String[] feeTypes;

	public String getCity_name() {
		return city_name;
	}

	public void setCity_name(String city_name) {
		this.city_name = city_name;
	}

	public String getCity_code() {
		return city_code;
	}

	public void setCity_code(String city_code) {
		this.city_code = city_code;
	}

	public String[] getFeeTypes() {
		return feeTypes;
	}

	public void setFeeTypes(String[] feeTypes) {
		this.feeTypes = feeTypes;
	}

}

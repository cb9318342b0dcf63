/*
 * Holds a province as an id and a name, both strings that start empty and are set and read through
 * plain accessors without validation.
 */
package com.sellatec.citywallet.bean;

import java.io.Serializable;

/**
 * 省份
 */
public class Province implements Serializable {

	private static final long serialVersionUID = 1L;

	private String province_id = "";// 省份 ID
	private String province_name = "";// 省份名称

	public String getProvince_id() {
		return province_id;
	}

	public void setProvince_id(String province_id) {
		this.province_id = province_id;
	}

	public String getProvince_name() {
		return province_name;
	}

	public void setProvince_name(String province_name) {
		this.province_name = province_name;
	}

}

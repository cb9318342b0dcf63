/*
 * Serializable pair of a city's id and name, both strings that start empty; with no equals
 * defined, two instances compare by identity.
 */
package com.sellatec.citywallet.bean;

import java.io.Serializable;

/**
 * 城市
 */
public class City implements Serializable {

	private static final long serialVersionUID = 1L;

	private String city_id = "";// 城市id
	private String city_name = "";// 城市名称

	public String getCity_id() {
		return city_id;
	}

	public void setCity_id(String city_id) {
		this.city_id = city_id;
	}

	public String getCity_name() {
		return city_name;
	}

	public void setCity_name(String city_name) {
		this.city_name = city_name;
	}

}

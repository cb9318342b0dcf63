/*
 * Holds a city's id and name, both empty strings until set. It is Serializable, so it can be
 * placed in an Intent or a Bundle.
 */
package com.sellatec.mtickets.bean;

import java.io.Serializable;

/**
 * 电子票城市
 */
public class MCityBean implements Serializable {
	private static final long serialVersionUID = 1L;

	private String cityId = "";
	private String cityName = "";

	public String getCityId() {
		return cityId;
	}

	public void setCityId(String cityId) {
		this.cityId = cityId;
	}

	public String getCityName() {
		return cityName;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}
}

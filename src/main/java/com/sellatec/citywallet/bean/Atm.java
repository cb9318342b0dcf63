/*
 * Serializable holder of one ATM record: id, name, address and coordinates, all kept as strings
 * that start empty.
 */
package com.sellatec.citywallet.bean;

import java.io.Serializable;

/**
 * ATM
 */
public class Atm implements Serializable {

	private static final long serialVersionUID = 1L;

	private String atm_id = "";// ATM id
	private String brief = "";// 名称
	private String address = "";// 地址
	/**
	 * The coordinates stay strings, so any use as numbers needs parsing, and the empty default
	 * does not parse as a number.
	 */
	private String longitude = "";// 经度
	private String latitude = "";// 纬度

	public String getAtm_id() {
		return atm_id;
	}

	public void setAtm_id(String atm_id) {
		this.atm_id = atm_id;
	}

	public String getBrief() {
		return brief;
	}

	public void setBrief(String brief) {
		this.brief = brief;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getLongitude() {
		return longitude;
	}

	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}

	public String getLatitude() {
		return latitude;
	}

	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}

}

/*
 * Holds one service point's id, name, address and coordinates as serializable text fields, each
 * starting empty.
 */
package com.sellatec.citywallet.bean;

import java.io.Serializable;

/**
 * 网点
 */
public class OutLet implements Serializable {

	private static final long serialVersionUID = 1L;

	private String outlet_id = "";// 网点id
	private String brief = "";// 网点名称
	private String address = "";// 地址
	/**
	 * The coordinates are text; a map or distance calculation must parse them, and
	 * Double.parseDouble on the empty default throws NumberFormatException.
	 */
	private String longitude = "";// 经度
	private String latitude = "";// 纬度

	public String getOutlet_id() {
		return outlet_id;
	}

	public void setOutlet_id(String outlet_id) {
		this.outlet_id = outlet_id;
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

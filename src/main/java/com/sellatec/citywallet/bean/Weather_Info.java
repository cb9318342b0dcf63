/*
 * Carries weather values as ten string properties, each with a plain getter and setter and no
 * parsing or checks. It is Serializable with a fixed serial version, so an instance can be stored
 * or passed whole between components.
 */
package com.sellatec.citywallet.bean;

import java.io.Serializable;

/**
 * Weather_Info（字段取自解析和显示它的代码）
 */
public class Weather_Info implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Every field starts as "", so a property that was never set reads as an empty string instead
	 * of null; a setter can still store null.
	 */
	private String city = "";
	private String cityid = "";
	private String temp = "";
	/**
	 * The upper-case fields keep their exact spelling in accessor names (getWD, setWSD), so
	 * renaming a field or accessor breaks callers that use those names.
	 */
	private String WD = "";
	private String WS = "";
	private String SD = "";
	private String WSD = "";
	private String time = "";
	/**
	 * isRadar is a String, not a boolean, so callers compare its text rather than test it as a
	 * flag.
	 */
	private String isRadar = "";
	private String radar = "";

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getCityid() {
		return cityid;
	}

	public void setCityid(String cityid) {
		this.cityid = cityid;
	}

	public String getTemp() {
		return temp;
	}

	public void setTemp(String temp) {
		this.temp = temp;
	}

	public String getWD() {
		return WD;
	}

	public void setWD(String WD) {
		this.WD = WD;
	}

	public String getWS() {
		return WS;
	}

	public void setWS(String WS) {
		this.WS = WS;
	}

	public String getSD() {
		return SD;
	}

	public void setSD(String SD) {
		this.SD = SD;
	}

	public String getWSD() {
		return WSD;
	}

	public void setWSD(String WSD) {
		this.WSD = WSD;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getIsRadar() {
		return isRadar;
	}

	public void setIsRadar(String isRadar) {
		this.isRadar = isRadar;
	}

	public String getRadar() {
		return radar;
	}

	public void setRadar(String radar) {
		this.radar = radar;
	}

}

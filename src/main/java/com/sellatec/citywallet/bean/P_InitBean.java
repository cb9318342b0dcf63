/*
 * Holds one set of values as plain mutable properties: nine strings and one list of P_CityList,
 * each read and written through its own getter and setter with no checks or conversion. Every
 * string starts as the empty string, so its getter returns "" rather than null until a setter
 * stores something else, while the city list starts as null. Being Serializable, an instance can
 * be written and read whole with Java serialization.
 */
package com.sellatec.citywallet.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * P_InitBean（字段取自解析和显示它的代码）
 */
public class P_InitBean implements Serializable {

	/**
	 * An explicit value keeps the stream class identity stable instead of one computed from the
	 * class shape, so adding or removing a field does not by itself make older serialized
	 * instances unreadable.
	 */
	private static final long serialVersionUID = 1L;

	private String DEBIT_CARD_PIC_PATH = "";
	private String PUBLIC_KEY = "";
	private String PWD_ERROR_WAITING = "";
	/**
	 * Unlike the string fields this starts as null, so a caller must test for null before
	 * iterating if setCityList may never have run.
	 */
	private ArrayList<P_CityList> cityList;
	private String user_status = "";
	private String version_code = "";
	private String version = "";
	private String version_desc = "";
	private String update_type = "";
	private String url = "";

	public String getDEBIT_CARD_PIC_PATH() {
		return DEBIT_CARD_PIC_PATH;
	}

	public void setDEBIT_CARD_PIC_PATH(String DEBIT_CARD_PIC_PATH) {
		this.DEBIT_CARD_PIC_PATH = DEBIT_CARD_PIC_PATH;
	}

	public String getPUBLIC_KEY() {
		return PUBLIC_KEY;
	}

	public void setPUBLIC_KEY(String PUBLIC_KEY) {
		this.PUBLIC_KEY = PUBLIC_KEY;
	}

	public String getPWD_ERROR_WAITING() {
		return PWD_ERROR_WAITING;
	}

	public void setPWD_ERROR_WAITING(String PWD_ERROR_WAITING) {
		this.PWD_ERROR_WAITING = PWD_ERROR_WAITING;
	}

	public ArrayList<P_CityList> getCityList() {
		return cityList;
	}

	/**
	 * Stores the caller's list itself, not a copy, so later changes to that list show through
	 * getCityList.
	 */
	public void setCityList(ArrayList<P_CityList> cityList) {
		this.cityList = cityList;
	}

	public String getUser_status() {
		return user_status;
	}

	public void setUser_status(String user_status) {
		this.user_status = user_status;
	}

	public String getVersion_code() {
		return version_code;
	}

	public void setVersion_code(String version_code) {
		this.version_code = version_code;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public String getVersion_desc() {
		return version_desc;
	}

	public void setVersion_desc(String version_desc) {
		this.version_desc = version_desc;
	}

	public String getUpdate_type() {
		return update_type;
	}

	public void setUpdate_type(String update_type) {
		this.update_type = update_type;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

}

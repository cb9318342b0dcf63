/*
 * Holds a name, an extra-data string and a phone number as serializable text fields with plain
 * accessors.
 */
package com.sellatec.citywallet.bean;

import java.io.Serializable;

/**
 * FriendMessage（字段取自解析和显示它的代码）
 */
public class FriendMessage implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Each field starts as "", so getters return empty text rather than null until set, though a
	 * setter may still store null.
	 */
	private String name = "";
	private String extraData = "";
	private String phone = "";

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getExtraData() {
		return extraData;
	}

	public void setExtraData(String extraData) {
		this.extraData = extraData;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

}

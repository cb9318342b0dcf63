package com.sellatec.citywallet.plane.bean;

import java.io.Serializable;

/**
 * 机票联系人 (ih.airticket.contact.*: id, username, phone, email); selected marks the one picked in a list.
 */
public class AT_ContactBean implements Serializable {

	private static final long serialVersionUID = 1L;

	private String id;
	/** 姓名 */
	private String username;
	/** 手机号码 */
	private String phone;
	private String email;
	/** 列表中是否选中 */
	private boolean selected;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}
}

/*
 * Holds six contact strings, all starting empty, with plain getters and setters. Nothing here
 * checks the format of the phone, postal code or email, so a caller that needs valid values must
 * check them before setting.
 */
package com.sellatec.citywallet.bean;

import java.io.Serializable;

/**
 * 个人信息
 */
public class SinglePerson implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * An empty string, not null, marks a field that was never set, so an emptiness test needs no
	 * separate null check.
	 */
	private String name = "";// 姓名
	private String phone = "";// 手机
	private String address = "";// 地址
	private String postal = "";// 邮编
	private String email = "";// 邮箱
	private String fixed = "";// 固话

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getPostal() {
		return postal;
	}

	public void setPostal(String postal) {
		this.postal = postal;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getFixed() {
		return fixed;
	}

	public void setFixed(String fixed) {
		this.fixed = fixed;
	}

}

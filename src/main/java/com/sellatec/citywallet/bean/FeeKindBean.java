/*
 * Holds one fee kind as five text fields with plain get and set pairs; instances are Serializable
 * and carry no logic beyond storing and returning values.
 */
package com.sellatec.citywallet.bean;

import java.io.Serializable;

/**
 * 一个城市可缴的费项种类.
 */
public class FeeKindBean implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * No field has an initializer, so every getter returns null until its setter runs; callers
	 * reading status or fee_code must handle null.
	 */
	private String kind_id;
	private String name;
	private String title;
	private String status;
	private String fee_code;

	public String getKind_id() {
		return kind_id;
	}

	public void setKind_id(String kind_id) {
		this.kind_id = kind_id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getFee_code() {
		return fee_code;
	}

	public void setFee_code(String fee_code) {
		this.fee_code = fee_code;
	}
}

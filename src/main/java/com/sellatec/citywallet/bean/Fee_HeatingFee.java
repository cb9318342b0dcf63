/*
 * Carries one heating-fee query result as eight text fields; setters store values as given and
 * getters return them unchanged, with no validation or conversion.
 */
package com.sellatec.citywallet.bean;

import java.io.Serializable;

/**
 * 供热费查询结果.
 */
public class Fee_HeatingFee implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * All eight fields start as null rather than empty text, so a field that is never set reads
	 * back as null.
	 */
	private String brc_no;
	private String brc_name;
	private String user_no;
	private String user_name;
	private String address;
	private String contents;
	/**
	 * The fee is kept as text, so a value such as "128.50" is never parsed here; arithmetic or
	 * comparison needs the caller to convert it first.
	 */
	private String required_fee;
	private String bill_no;

	public String getBrc_no() {
		return brc_no;
	}

	public void setBrc_no(String brc_no) {
		this.brc_no = brc_no;
	}

	public String getBrc_name() {
		return brc_name;
	}

	public void setBrc_name(String brc_name) {
		this.brc_name = brc_name;
	}

	public String getUser_no() {
		return user_no;
	}

	public void setUser_no(String user_no) {
		this.user_no = user_no;
	}

	public String getUser_name() {
		return user_name;
	}

	public void setUser_name(String user_name) {
		this.user_name = user_name;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getContents() {
		return contents;
	}

	public void setContents(String contents) {
		this.contents = contents;
	}

	public String getRequired_fee() {
		return required_fee;
	}

	public void setRequired_fee(String required_fee) {
		this.required_fee = required_fee;
	}

	public String getBill_no() {
		return bill_no;
	}

	public void setBill_no(String bill_no) {
		this.bill_no = bill_no;
	}
}

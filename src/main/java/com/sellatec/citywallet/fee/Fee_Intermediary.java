/*
 * Carries one fee query result as seven string properties with plain getters and setters and no
 * checks. It is Serializable with a fixed serial version.
 */
package com.sellatec.citywallet.fee;

import java.io.Serializable;

/**
 * 中介费 (物业等) 查询结果; bill_no 存在 bil_no.
 */
public class Fee_Intermediary implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * No field has an initial value, so each getter returns null until its setter has run.
	 */
	private String brc_no;
	private String user_no;
	private String customer_name;
	private String address;
	private String contents;
	/**
	 * balance is kept as text, so any arithmetic on it needs parsing by the caller first.
	 */
	private String balance;
	private String bil_no;

	public String getBrc_no() {
		return brc_no;
	}

	public void setBrc_no(String brc_no) {
		this.brc_no = brc_no;
	}

	public String getUser_no() {
		return user_no;
	}

	public void setUser_no(String user_no) {
		this.user_no = user_no;
	}

	public String getCustomer_name() {
		return customer_name;
	}

	public void setCustomer_name(String customer_name) {
		this.customer_name = customer_name;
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

	public String getBalance() {
		return balance;
	}

	public void setBalance(String balance) {
		this.balance = balance;
	}

	public String getBil_no() {
		return bil_no;
	}

	public void setBil_no(String bil_no) {
		this.bil_no = bil_no;
	}
}

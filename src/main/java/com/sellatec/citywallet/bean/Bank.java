/*
 * Serializable pair of a bank's id and display name, both strings that start empty rather than
 * null.
 */
package com.sellatec.citywallet.bean;

import java.io.Serializable;

/**
 * 银行
 */
public class Bank implements Serializable {

	private static final long serialVersionUID = 1L;

	private String bank_id = "";// 银行id
	private String bank_name = "";// 银行名称

	public String getBank_id() {
		return bank_id;
	}

	public void setBank_id(String bank_id) {
		this.bank_id = bank_id;
	}

	public String getBank_name() {
		return bank_name;
	}

	public void setBank_name(String bank_name) {
		this.bank_name = bank_name;
	}

}

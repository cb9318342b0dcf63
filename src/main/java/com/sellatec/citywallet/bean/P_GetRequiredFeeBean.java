/*
 * Holds a fee type, balance, customer name and user number as serializable text fields that start
 * empty.
 */
package com.sellatec.citywallet.bean;

import java.io.Serializable;

/**
 * P_GetRequiredFeeBean（字段取自解析和显示它的代码）
 */
public class P_GetRequiredFeeBean implements Serializable {

	private static final long serialVersionUID = 1L;

	private String fee_type = "";
	/**
	 * The balance is text and never parsed here, so a value like "-12.30" keeps its sign and
	 * format exactly as set; arithmetic needs a conversion first.
	 */
	private String balance = "";
	private String customer_name = "";
	private String user_no = "";

	public String getFee_type() {
		return fee_type;
	}

	public void setFee_type(String fee_type) {
		this.fee_type = fee_type;
	}

	public String getBalance() {
		return balance;
	}

	public void setBalance(String balance) {
		this.balance = balance;
	}

	public String getCustomer_name() {
		return customer_name;
	}

	public void setCustomer_name(String customer_name) {
		this.customer_name = customer_name;
	}

	public String getUser_no() {
		return user_no;
	}

	public void setUser_no(String user_no) {
		this.user_no = user_no;
	}

}

/*
 * Serializable holder for one string, the available balance, kept as text rather than a number and
 * null until set.
 */
package com.sellatec.citywallet.bean;

import java.io.Serializable;

public class P_GetAccountInfoBean implements Serializable {
	
	private static final long serialVersionUID = 1L;
	private String available_balance; // 账户余额

	public String getAvailable_balance() {
		return available_balance;
	}

	public void setAvailable_balance(String available_balance) {
		this.available_balance = available_balance;
	}
	
	
	
}

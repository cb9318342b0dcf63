/*
 * Wraps a single balance as serializable text, starting as "" and stored exactly as set, with no
 * numeric parsing.
 */
package com.sellatec.citywallet.bean;

import java.io.Serializable;

/**
 * OneCardBalance（字段取自解析和显示它的代码）
 */
public class OneCardBalance implements Serializable {

	private static final long serialVersionUID = 1L;

	private String balance = "";

	public String getBalance() {
		return balance;
	}

	public void setBalance(String balance) {
		this.balance = balance;
	}

}

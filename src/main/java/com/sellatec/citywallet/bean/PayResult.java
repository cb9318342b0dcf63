package com.sellatec.citywallet.bean;

import java.io.Serializable;

/**
 * A completed payment as the payment-result screen shows it: the paying account and the amount.
 */
public class PayResult implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * No defaults here: account and money are null until set, unlike most beans in this package.
	 */
	private String account;
	private String money;

	public String getAccount() {
		return account;
	}

	public void setAccount(String account) {
		this.account = account;
	}

	public String getMoney() {
		return money;
	}

	public void setMoney(String money) {
		this.money = money;
	}
}

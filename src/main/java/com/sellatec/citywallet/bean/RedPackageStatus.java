/*
 * Holds cardno and money as two strings that start empty; money is text, so any arithmetic on it
 * needs parsing first.
 */
package com.sellatec.citywallet.bean;

import java.io.Serializable;

/**
 * RedPackageStatus（字段取自解析和显示它的代码）
 */
public class RedPackageStatus implements Serializable {

	private static final long serialVersionUID = 1L;

	private String cardno = "";
	private String money = "";

	public String getCardno() {
		return cardno;
	}

	public void setCardno(String cardno) {
		this.cardno = cardno;
	}

	public String getMoney() {
		return money;
	}

	public void setMoney(String money) {
		this.money = money;
	}

}

/*
 * Serializable pair of an account string and a card_pic string, both starting empty rather than
 * null.
 */
package com.sellatec.citywallet.bean;

import java.io.Serializable;

/**
 * ConvenientAccount（字段取自解析和显示它的代码）
 */
public class ConvenientAccount implements Serializable {

	private static final long serialVersionUID = 1L;

	private String account = "";
	private String card_pic = "";

	public String getAccount() {
		return account;
	}

	public void setAccount(String account) {
		this.account = account;
	}

	public String getCard_pic() {
		return card_pic;
	}

	public void setCard_pic(String card_pic) {
		this.card_pic = card_pic;
	}

}

/*
 * Serializable holder for one bank card entry with three strings: picture address, default marker
 * and card number, all starting as null.
 */
package com.sellatec.citywallet.bean;

import java.io.Serializable;

public class BankStyle implements Serializable{
	
	private static final long serialVersionUID = -1950138642810526366L;
	private String card_pic;//图片地址
	/**
	 * Stored as text, not as a boolean; the setter accepts any string without checking it.
	 */
	private String is_default;//是否默认[0,1]
	private String account;//银行卡号

	public String getis_default() {
		return is_default;
	}

	public void setis_default(String is_default) {
		this.is_default = is_default;
	}

	public String getcard_pic() {
		return card_pic;
	}

	public void setcard_pic(String card_pic) {
		this.card_pic = card_pic;
	}

	public String getaccount() {
		return account;
	}

	public void setaccount(String account) {
		this.account = account;
	}
}

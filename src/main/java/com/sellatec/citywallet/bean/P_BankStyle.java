/*
 * Serializable card entry holding a default flag, a card picture and an account as strings, each
 * with lowercase get/set names.
 */
package com.sellatec.citywallet.bean;

import java.io.Serializable;

public class P_BankStyle implements Serializable {
	
	private static final long serialVersionUID = -1950138642810526366L;
	private String is_default;
	private String card_pic;
	/**
	 * Only account has an initializer, so getaccount returns "" when unset while the other two
	 * getters return null.
	 */
	private String account = "";
	
	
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

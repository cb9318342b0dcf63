/*
 * Serializable holder for one account entry: an account string, a default flag, a transaction id,
 * a url and a PalmAccountBalance reference, each reached through a plain getter and setter.
 */
package com.sellatec.citywallet.bean;

import java.io.Serializable;

public class AccountBean implements Serializable {
	/**
	 * The value is the text "AccountBean", the same as the class's simple name.
	 */
	public static final String Intent_key = "AccountBean";

	private static final long serialVersionUID = 1L;

	private String account;
	private boolean is_default;
	private String transaction_id;
	private String url;
	/**
	 * Serialized together with the bean, so writing an AccountBean whose pb is set needs
	 * PalmAccountBalance to be Serializable.
	 */
	private PalmAccountBalance pb;
	
	public PalmAccountBalance getPb() {
		return pb;
	}

	public void setPb(PalmAccountBalance pb) {
		this.pb = pb;
	}

	public String getAccount() {
		return account;
	}

	public void setAccount(String account) {
		this.account = account;
	}

	public boolean isIs_default() {
		return is_default;
	}

	public void setIs_default(boolean is_default) {
		this.is_default = is_default;
	}

	public String getTransaction_id() {
		return transaction_id;
	}

	public void setTransaction_id(String transaction_id) {
		this.transaction_id = transaction_id;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}

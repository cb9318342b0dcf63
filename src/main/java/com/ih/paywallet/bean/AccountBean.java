package com.ih.paywallet.bean;

import java.io.Serializable;

/*
 * 关联账户
 */
public class AccountBean implements Serializable {
	/**
	 * Key under which this bean is passed through an Intent extra.
	 */
	public final static String Intent_key = "AccountBean";
	/**
	 * Changing this value stops instances serialized earlier from being read back.
	 */
	private static final long serialVersionUID = 1L;
	private String account;
	/**
	 * Default flag for this linked account; a new instance reads false until it is set.
	 */
	private boolean is_default;
	private String transaction_id;

	/**
	 * @return the account
	 */
	public String getAccount() {
		return account;
	}

	/**
	 * @param account
	 *            the account to set
	 */
	public void setAccount(String account) {
		this.account = account;
	}

	/**
	 * @return the is_default
	 */
	public boolean isIs_default() {
		return is_default;
	}

	/**
	 * @param is_default
	 *            the is_default to set
	 */
	public void setIs_default(boolean is_default) {
		this.is_default = is_default;
	}

	/**
	 * @return the transaction_id
	 */
	public String getTransaction_id() {
		return transaction_id;
	}

	/**
	 * @param transaction_id
	 *            the transaction_id to set
	 */
	public void setTransaction_id(String transaction_id) {
		this.transaction_id = transaction_id;
	}

}

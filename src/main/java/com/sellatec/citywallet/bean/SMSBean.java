/*
 * Holds five strings for status, business type, account, phone and transaction id, all starting
 * empty, plus a boolean named from that defaults to false. All are plain properties with no
 * checks.
 */
package com.sellatec.citywallet.bean;

import java.io.Serializable;

/**
 * 短信通知业务：账户的开通状态
 */
public class SMSBean implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * The status is kept as text with no mapping here, so callers must match exact strings.
	 */
	private String status = "";// 业务状态 business_status
	private String bussies = "";// 业务类型 business_type
	private String account = "";// 账号
	private String phone = "";// 手机号
	private String transaction_id = "";// 交易id
	/**
	 * Holds only true or false; when setFrom never runs, the value is false.
	 */
	private boolean from;

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getBussies() {
		return bussies;
	}

	public void setBussies(String bussies) {
		this.bussies = bussies;
	}

	public String getAccount() {
		return account;
	}

	public void setAccount(String account) {
		this.account = account;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getTransaction_id() {
		return transaction_id;
	}

	public void setTransaction_id(String transaction_id) {
		this.transaction_id = transaction_id;
	}

	public boolean isFrom() {
		return from;
	}

	public void setFrom(boolean from) {
		this.from = from;
	}

}

/*
 * Holds the details of one transfer record as plain strings: who paid, who received, the amount,
 * the fee, the summary and the outcome. Every field starts as an empty string and is read and
 * written only through its getter and setter pair, so a fresh instance reports "" rather than null
 * until it is filled. It implements Serializable so a filled instance can be passed or stored as
 * one object.
 */
package com.sellatec.citywallet.bean;

import java.io.Serializable;

public class DetailQuery implements Serializable {

	/**
	 * Fixed at 1, so serialized instances stay readable after changes that keep the field layout
	 * compatible.
	 */
	private static final long serialVersionUID = 1L;

	private String payer_account = "";	//转账付款人账号
	private String payer_name = "";	//转账付款人账号名
	private String payer_time = "";	//转账交易时间
	/**
	 * The amount is text, not a number, so callers parse it themselves, and the "" default is not
	 * a valid number.
	 */
	private String payer_money = "";	//订单金额
	private String payee_account = "";	//转账收款人账号
	private String payee_name = "";	//转收款人账号名
	private String payee_bank = "";  	//转账收款人银行
	private String payee_resume = "";   	//订单摘要
	private String formalities = "";	//手续费
	private String payee_status = ""; // 转账状态
	private String payee_describe = "";	// 转账描述

	public String getPayer_account() {
		return payer_account;
	}

	public void setPayer_account(String payer_account) {
		this.payer_account = payer_account;
	}

	public String getPayer_name() {
		return payer_name;
	}

	public void setPayer_name(String payer_name) {
		this.payer_name = payer_name;
	}

	public String getPayer_time() {
		return payer_time;
	}

	public void setPayer_time(String payer_time) {
		this.payer_time = payer_time;
	}

	public String getPayer_money() {
		return payer_money;
	}

	public void setPayer_money(String payer_money) {
		this.payer_money = payer_money;
	}

	public String getPayee_account() {
		return payee_account;
	}

	public void setPayee_account(String payee_account) {
		this.payee_account = payee_account;
	}

	public String getPayee_name() {
		return payee_name;
	}

	public void setPayee_name(String payee_name) {
		this.payee_name = payee_name;
	}

	public String getPayee_bank() {
		return payee_bank;
	}

	public void setPayee_bank(String payee_bank) {
		this.payee_bank = payee_bank;
	}

	public String getPayee_resume() {
		return payee_resume;
	}

	public void setPayee_resume(String payee_resume) {
		this.payee_resume = payee_resume;
	}

	public String getFormalities() {
		return formalities;
	}

	public void setFormalities(String formalities) {
		this.formalities = formalities;
	}

	public String getPayee_status() {
		return payee_status;
	}

	public void setPayee_status(String payee_status) {
		this.payee_status = payee_status;
	}

	public String getPayee_describe() {
		return payee_describe;
	}

	public void setPayee_describe(String payee_describe) {
		this.payee_describe = payee_describe;
	}

}

/*
 * Holds six strings for a transfer: transaction id, date, host number, payer account, money and
 * poundage. All start empty and pass through plain accessors with no checks.
 */
package com.sellatec.citywallet.bean;

import java.io.Serializable;

/**
 * 转账请求响应
 */
public class TransferHttpResponse implements Serializable {

	private static final long serialVersionUID = 1L;

	private String transaction_id = "";// 交易id
	/**
	 * The date is text in whatever form it was set, and nothing here parses it.
	 */
	private String transaction_date = "";// 交易时间
	private String hostNumber = "";// 主机流水号
	private String payer_account = "";// 付款人账号
	private String money = "";// 交易金额 / 付款人余额
	/**
	 * The fee and the amount are text, so any arithmetic on them needs parsing first, with the
	 * empty default handled.
	 */
	private String poundage = "";// 手续费

	public String getTransaction_id() {
		return transaction_id;
	}

	public void setTransaction_id(String transaction_id) {
		this.transaction_id = transaction_id;
	}

	public String getTransaction_date() {
		return transaction_date;
	}

	public void setTransaction_date(String transaction_date) {
		this.transaction_date = transaction_date;
	}

	public String getHostNumber() {
		return hostNumber;
	}

	public void setHostNumber(String hostNumber) {
		this.hostNumber = hostNumber;
	}

	public String getPayer_account() {
		return payer_account;
	}

	public void setPayer_account(String payer_account) {
		this.payer_account = payer_account;
	}

	public String getMoney() {
		return money;
	}

	public void setMoney(String money) {
		this.money = money;
	}

	public String getPoundage() {
		return poundage;
	}

	public void setPoundage(String poundage) {
		this.poundage = poundage;
	}

}

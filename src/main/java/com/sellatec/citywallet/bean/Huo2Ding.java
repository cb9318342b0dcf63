/*
 * Holds the six result fields of one deposit transfer as serializable text, each exposed through a
 * plain get and set pair.
 */
package com.sellatec.citywallet.bean;

import java.io.Serializable;

/**
 * 活期转定期（整存整取、零存整取、增利账户）的结果
 */
public class Huo2Ding implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Every field starts as "", so reading an unset field yields blank text rather than null,
	 * unless a caller has passed null to its setter.
	 */
	private String running_num = "";// 流水号
	private String tran_date = "";// 交易日期
	/**
	 * Balance and rate stay text and are never checked as numbers, so a value like "3.25" must be
	 * parsed by whoever needs it as a number.
	 */
	private String balance = "";// 账户余额
	private String interest_rate = "";// 定期利率
	private String due_date = "";// 定期到期日
	private String transaction_id = "";// 交易Id

	public String getRunning_num() {
		return running_num;
	}

	public void setRunning_num(String running_num) {
		this.running_num = running_num;
	}

	public String getTran_date() {
		return tran_date;
	}

	public void setTran_date(String tran_date) {
		this.tran_date = tran_date;
	}

	public String getBalance() {
		return balance;
	}

	public void setBalance(String balance) {
		this.balance = balance;
	}

	public String getInterest_rate() {
		return interest_rate;
	}

	public void setInterest_rate(String interest_rate) {
		this.interest_rate = interest_rate;
	}

	public String getDue_date() {
		return due_date;
	}

	public void setDue_date(String due_date) {
		this.due_date = due_date;
	}

	public String getTransaction_id() {
		return transaction_id;
	}

	public void setTransaction_id(String transaction_id) {
		this.transaction_id = transaction_id;
	}

}

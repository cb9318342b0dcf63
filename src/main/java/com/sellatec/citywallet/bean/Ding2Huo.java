/*
 * Holds the reply to a fixed-to-current transfer as eight strings that start empty, so amounts
 * arrive as text and are neither parsed nor checked here.
 */
package com.sellatec.citywallet.bean;

import java.io.Serializable;

/**
 * 定期转活期的结果
 */
public class Ding2Huo implements Serializable {

	/**
	 * Fixed at 1; fields absent from an older stream deserialize as null, not "", because these
	 * initializers don't run then.
	 */
	private static final long serialVersionUID = 1L;

	private String running_num = "";// 交易流水号
	/**
	 * A plain string, with no date format imposed.
	 */
	private String tran_date = "";// 交易日期
	private String balance = "";// 账户余额
	private String principal = "";// 定期本金
	/**
	 * No relation among interest, interest_tax and taxed_int is computed or enforced; each keeps
	 * whatever text was set.
	 */
	private String interest = "";// 定期应付利息
	private String interest_tax = "";// 利息一次性扣税
	private String taxed_int = "";// 税后利息
	private String transaction_id = "";// 交易id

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

	public String getPrincipal() {
		return principal;
	}

	public void setPrincipal(String principal) {
		this.principal = principal;
	}

	public String getInterest() {
		return interest;
	}

	public void setInterest(String interest) {
		this.interest = interest;
	}

	public String getInterest_tax() {
		return interest_tax;
	}

	public void setInterest_tax(String interest_tax) {
		this.interest_tax = interest_tax;
	}

	public String getTaxed_int() {
		return taxed_int;
	}

	public void setTaxed_int(String taxed_int) {
		this.taxed_int = taxed_int;
	}

	public String getTransaction_id() {
		return transaction_id;
	}

	public void setTransaction_id(String transaction_id) {
		this.transaction_id = transaction_id;
	}

}

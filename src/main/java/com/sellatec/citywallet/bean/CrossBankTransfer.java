/*
 * Final Serializable holder for five strings: transaction id, transaction date, payer balance,
 * poundage and postscript. Each starts as an empty string and is reached through a plain getter
 * and setter.
 */
package com.sellatec.citywallet.bean;

import java.io.Serializable;

public final class CrossBankTransfer implements Serializable{

	private static final long serialVersionUID = 1L;
	private String Transaction_id = "";
	private String Transaction_date = "";
	private String payer_balance = "";
	private String poundage  = "";
	private String postscript= "";
	
	public String getPostscript() {
		return postscript;
	}

	public void setPostscript(String postscript) {
		this.postscript = postscript;
	}

	public String getTransaction_id() {
		return Transaction_id;
	}

	public void setTransaction_id(String transaction_id) {
		// The field Transaction_id differs from the parameter transaction_id only in case, so this
		// assignment reaches the field without this.; the date setter below relies on the same
		// difference.
		Transaction_id = transaction_id;
	}

	public String getTransaction_date() {
		return Transaction_date;
	}

	public void setTransaction_date(String transaction_date) {
		Transaction_date = transaction_date;
	}

	public String getPayer_balance() {
		return payer_balance;
	}

	public void setPayer_balance(String payer_balance) {
		this.payer_balance = payer_balance;
	}

	public String getPoundage() {
		return poundage;
	}

	public void setPoundage(String poundage) {
		this.poundage = poundage;
	}
}

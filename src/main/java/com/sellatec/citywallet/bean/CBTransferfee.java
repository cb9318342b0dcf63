/*
 * Serializable record of a transfer fee result holding five strings: date, running number, fee
 * amount, transaction id and an intra_city value. Only the fee setter changes its input, passing
 * it through ZYActUtil.format before storing it.
 */
package com.sellatec.citywallet.bean;

import com.sellatec.citywallet.util.ZYActUtil;

import java.io.Serializable;

public class CBTransferfee implements Serializable {

	public static final String Intent_Key_CBTransferfee = "手续费";

	private static final long serialVersionUID = 1L;

	/**
	 * With empty defaults, getters return "" until a setter runs, though the setters will store
	 * null if given it.
	 */
	private String tran_date = "";
	private String running_num = "";
	private String poundage = "";
	private String transaction_id = "";
	private String intra_city = "";
	
	public String getIntra_city() {
		return intra_city;
	}

	public void setIntra_city(String intra_city) {
		this.intra_city = intra_city;
	}

	public String getTransaction_id() {
		return transaction_id;
	}

	public void setTransaction_id(String transaction_id) {
		this.transaction_id = transaction_id;
	}

	public String getTran_date() {
		return tran_date;
	}

	public void setTran_date(String tran_date) {
		this.tran_date = tran_date;
	}

	public String getRunning_num() {
		return running_num;
	}

	public void setRunning_num(String running_num) {
		this.running_num = running_num;
	}

	public String getPoundage() {
		return poundage;
	}

	public void setPoundage(String poundage) {
		// getPoundage therefore returns the formatted text, not what was passed in; how null or
		// non-numeric input turns out depends on ZYActUtil.format.
		this.poundage = ZYActUtil.format(poundage);
	}
}

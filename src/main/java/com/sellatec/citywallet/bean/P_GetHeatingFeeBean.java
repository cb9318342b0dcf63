/*
 * Holds one heating-fee bill as fourteen serializable text fields with plain accessors and no
 * computation.
 */
package com.sellatec.citywallet.bean;

import java.io.Serializable;

/**
 * 供热费账单.
 */
public class P_GetHeatingFeeBean implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * No field has an initializer, so each reads as null until its setter runs.
	 */
	private String card_no;
	private String name;
	private String contents;
	private String bill_no;
	/**
	 * Area, quantity and price are separate text fields; nothing here multiplies them or checks
	 * them against an amount.
	 */
	private String area;
	private String quantity;
	private String price;
	private String tran_amt;
	private String other_amt;
	private String overdue_amt;
	/**
	 * The total is stored as received and never computed from tran_amt, other_amt and overdue_amt,
	 * so a bill with parts 100.00, 5.00 and 2.00 keeps whatever total_amt was set, even if it is
	 * not 107.00.
	 */
	private String total_amt;
	/**
	 * auth_unit and fee_unit are independent fields; setting one leaves the other unchanged.
	 */
	private String auth_unit;
	private String fee_unit;
	private String address;

	public String getCard_no() {
		return card_no;
	}

	public void setCard_no(String card_no) {
		this.card_no = card_no;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getContents() {
		return contents;
	}

	public void setContents(String contents) {
		this.contents = contents;
	}

	public String getBill_no() {
		return bill_no;
	}

	public void setBill_no(String bill_no) {
		this.bill_no = bill_no;
	}

	public String getArea() {
		return area;
	}

	public void setArea(String area) {
		this.area = area;
	}

	public String getQuantity() {
		return quantity;
	}

	public void setQuantity(String quantity) {
		this.quantity = quantity;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getTran_amt() {
		return tran_amt;
	}

	public void setTran_amt(String tran_amt) {
		this.tran_amt = tran_amt;
	}

	public String getOther_amt() {
		return other_amt;
	}

	public void setOther_amt(String other_amt) {
		this.other_amt = other_amt;
	}

	public String getOverdue_amt() {
		return overdue_amt;
	}

	public void setOverdue_amt(String overdue_amt) {
		this.overdue_amt = overdue_amt;
	}

	public String getTotal_amt() {
		return total_amt;
	}

	public void setTotal_amt(String total_amt) {
		this.total_amt = total_amt;
	}

	public String getAuth_unit() {
		return auth_unit;
	}

	public void setAuth_unit(String auth_unit) {
		this.auth_unit = auth_unit;
	}

	public String getFee_unit() {
		return fee_unit;
	}

	public void setFee_unit(String fee_unit) {
		this.fee_unit = fee_unit;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}
}

/*
 * Carries the fields of one payment result as plain strings, with a getter and setter for each and
 * no checks or conversion, so amounts, balances and dates keep whatever text was stored. It
 * implements Serializable so an instance can be written out whole, for example into an Intent
 * extra or a Bundle.
 */
package com.sellatec.citywallet.fee;

import java.io.Serializable;

public class Traffic_PayResultBean  implements Serializable{
	/**
	 * Fixed at 1 so the serialized form is tagged with the same version across builds; renaming,
	 * removing or retyping a field changes that form without changing this number.
	 */
	private static final long serialVersionUID = 1L;
	private String PayType;
	private String UserNo;
	private String UserName;
	private String BillNo;
	private String UnpayAmount;
	private String PayAccountNo;
	private String SettleAmt;
	private String AccBalance;
	private String PayDate;
	private String AccountFullName;
	
	public String getPayType() {
		return PayType;
	}
	public void setPayType(String PayType) {
		this.PayType = PayType;
	}
	public String getUserNo() {
		return UserNo;
	}
	public void setUserNo(String UserNo) {
		this.UserNo = UserNo;
	}
	public String getUserName() {
		return UserName;
	}
	public void setUserName(String UserName) {
		this.UserName = UserName;
	}
	public String getBillNo() {
		return BillNo;
	}
	public void setBillNo(String BillNo) {
		this.BillNo = BillNo;
	}
	public String getUnpayAmount() {
		return UnpayAmount;
	}
	public void setUnpayAmount(String UnpayAmount) {
		this.UnpayAmount = UnpayAmount;
	}
	public String getPayAccountNo() {
		return PayAccountNo;
	}
	public void setPayAccountNo(String PayAccountNo) {
		this.PayAccountNo = PayAccountNo;
	}
	public String getSettleAmt() {
		return SettleAmt;
	}
	public void setSettleAmt(String SettleAmt) {
		this.SettleAmt = SettleAmt;
	}
	public String getAccBalance() {
		return AccBalance;
	}
	public void setAccBalance(String AccBalance) {
		this.AccBalance = AccBalance;
	}
	public String getPayDate() {
		return PayDate;
	}
	public void setPayDate(String PayDate) {
		this.PayDate = PayDate;
	}
	public String getAccountFullName() {
		return AccountFullName;
	}
	public void setAccountFullName(String AccountFullName) {
		this.AccountFullName = AccountFullName;
	}
}

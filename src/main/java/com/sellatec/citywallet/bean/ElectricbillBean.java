/*
 * Gathers the fields of one bill: customer and balance, amount, date and time, description,
 * status, payee, bill number and type, payer id and name, an order code and a user code. Each is a
 * String starting at "" and exposed through a setX/getX pair whose name repeats the field name
 * exactly, including the underscore in setorder_code. No field depends on another, and nothing is
 * checked or converted on set.
 */
package com.sellatec.citywallet.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the serialization runtime derives one from the class
 * structure. Any added, removed or retyped field changes it and stops data written before the
 * change from being read.
 */
public class ElectricbillBean implements Serializable{
	
	private String fkId = "";
	private String customerName = "";
	/**
	 * balance and amt are both text, so callers must parse them before doing arithmetic.
	 */
	private String balance = "";
	private String amt = "";
	private String billDate = "";
	private String billTime = "";
	private String billDesc = "";
	private String status = "";
	private String payeeName = "";
	private String billNo = "";
	private String billType = "";
	private String payerId = "";
	private String payerName = "";
	private String desc = "";
	private String order_code = "";
	private String usercode = "";
	
	public void setusercode(String usercode) {
		this.usercode = usercode;
	}
	public String getusercode() {
		return this.usercode;
	}
	
	public void setorder_code(String order_code) {
		this.order_code = order_code;
	}
	public String getorder_code() {
		return this.order_code;
	}
	public void setdesc(String desc) {
		this.desc = desc;
	}
	public String getdesc() {
		return this.desc;
	}
	
	public void setpayerName(String payerName) {
		this.payerName = payerName;
	}
	public String getpayerName() {
		return this.payerName;
	}
	public void setpayerId(String payerId) {
		this.payerId = payerId;
	}
	public String getpayerId() {
		return this.payerId;
	}
	
	public void setbillType(String billType) {
		this.billType = billType;
	}
	public String getbillType() {
		return this.billType;
	}
	public void setbillNo(String billNo) {
		this.billNo = billNo;
	}
	public String getbillNo() {
		return this.billNo;
	}
	public void setpayeeName(String payeeName) {
		this.payeeName = payeeName;
	}
	public String getpayeeName() {
		return this.payeeName;
	}
	public void setstatus(String status) {
		this.status = status;
	}
	public String getstatus() {
		return this.status;
	}
	public void setbillDesc(String billDesc) {
		this.billDesc = billDesc;
	}
	public String getbillDesc() {
		return this.billDesc;
	}
	public void setbillTime(String billTime) {
		this.billTime = billTime;
	}
	public String getbillTime() {
		return this.billTime;
	}
	public void setbillDate(String billDate) {
		this.billDate = billDate;
	}
	public String getbillDate() {
		return this.billDate;
	}
	public void setfkId(String fkId) {
		this.fkId = fkId;
	}
	public String getfkId() {
		return this.fkId;
	}
	public void setcustomerName(String customerName) {
		this.customerName = customerName;
	}
	public String getcustomerName() {
		return this.customerName;
	}
	public void setbalance(String balance) {
		this.balance = balance;
	}
	public String getbalance() {
		return this.balance;
	}
	public void setamt(String amt) {
		this.amt = amt;
	}
	public String getamt() {
		return this.amt;
	}
}

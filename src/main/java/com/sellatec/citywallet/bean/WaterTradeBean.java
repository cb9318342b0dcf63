/*
 * One bill or trade entry, stored as a serializable set of strings: date, time, amount,
 * description, status, payee name, bill number and bill type. Every field starts as "", and the
 * status and type are numeric codes kept as text. Callers must compare them as strings and parse
 * `amt` before doing arithmetic. The lowercase-named accessors only read and replace fields.
 */
package com.sellatec.citywallet.bean;

import java.io.Serializable;

public class WaterTradeBean implements Serializable {
	/**
	 * Constant key for handing this bean between components. Its text does not match the class
	 * name, so both sides should use the constant.
	 */
	public static final String Intent_key = "HallBean";

	private static final long serialVersionUID = 1L;

	private String billDate = "";

	private String billTime = "";
	
	/**
	 * The amount is text, so any sum or comparison needs parsing, and "" must be handled since it
	 * is the default.
	 */
	private String amt = "";
	
	private String billDesc = "";
	
	private String status = "";//2交易成功5待确认6交易失败
	
	private String payeeName = "";
	
	private String billNo = "";//订单号
	
	private String billType = "";//交易类型 2消费 3充值 4退款 5提现
	
	public void setbillDate(String billDate){
		this.billDate = billDate;
	}

	public String getbillDate(){
		return this.billDate;
	}
	public void setbillTime(String billTime){
		this.billTime = billTime;
	}

	public String getbillTime(){
		return this.billTime;
	}
	
	public void setamt(String amt){
		this.amt = amt;
	}

	public String getamt(){
		return this.amt;
	}
	
	public void setbillDesc(String billDesc){
		this.billDesc = billDesc;
	}

	public String getbillDesc(){
		return this.billDesc;
	}
	
	 public void setstatus(String status){
		this.status = status;
	}

	public String getstatus(){
		return status;
	}
	
	public void setpayeeName(String payeeName){
		this.payeeName = payeeName;
	}

	public String getpayeeName(){
		return payeeName;
	}
	
	public void setbillNo(String billNo){
		this.billNo = billNo;
	}

	public String getbillNo(){
		return billNo;
	}
	
	public void setbillType(String billType){
		this.billType = billType;
	}

	public String getbillType(){
		return billType;
	}
}

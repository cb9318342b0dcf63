/*
 * Carries one payment record (date, time, amount, description, status, payee, bill number and
 * type) as strings that default to "". The accessor names begin with a lower-case field name, as
 * in getbillDate.
 */
package com.sellatec.citywallet.bean;

import java.io.Serializable;

public class ElectricTradeBean implements Serializable{
	/**
	 * Key string for passing an instance by name; it holds the same value as
	 * HallGjjBean.Intent_key, so the two cannot share one keyed container without overwriting each
	 * other.
	 */
	public static final String Intent_key = "HallBean";
	
	private static final long serialVersionUID = 1L;
	
	private String billDate = "";   //缴费日期
	private String billTime = "";   //缴费时间
	/**
	 * Stored as text; it reads "" until setamt is called.
	 */
	private String amt = "";   //缴费金额
	private String billDesc = "";
	private String status = "";
	private String payeeName = "";   //客户名
	private String billNo = "";   //缴费号
	private String billType = "";
	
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
		return this.status;
	}
	public void setpayeeName(String payeeName){
		this.payeeName = payeeName;
	}
	public String getpayeeName(){
		return this.payeeName;
	}
	public void setbillNo(String billNo){
		this.billNo = billNo;
	}
	public String getbillNo(){
		return this.billNo;
	}
	public void setbillType(String billType){
		this.billType = billType;
	}
	public String getbillType(){
		return this.billType;
	}
}

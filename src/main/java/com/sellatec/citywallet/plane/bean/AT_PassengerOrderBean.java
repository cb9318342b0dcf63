/*
 * Holds one passenger's insurance record as six plain text fields, each with a getter and setter,
 * and does no checks or conversion.
 */
package com.sellatec.citywallet.plane.bean;

/**
 * 机酒服务乘客信息保险信息
 */
public class AT_PassengerOrderBean {

	/**
	 * Every field starts as null and stays null until its setter runs. insure_amount and
	 * insure_time are kept as raw strings, so any numeric or date parsing falls to the caller.
	 */
	private String id;
	private String  username;
	private String insure_amount;
	private String orderidtype;
	private String orderid;
	private String insure_time;
	
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getUsername() {
		return username;
	}
	public void setUsername(String username) {
		this.username = username;
	}
	public String getInsure_amount() {
		return insure_amount;
	}
	public void setInsure_amount(String insure_amount) {
		this.insure_amount = insure_amount;
	}
	public String getOrderidtype() {
		return orderidtype;
	}
	public void setOrderidtype(String orderidtype) {
		this.orderidtype = orderidtype;
	}
	public String getOrderid() {
		return orderid;
	}
	public void setOrderid(String orderid) {
		this.orderid = orderid;
	}
	public String getInsure_time() {
		return insure_time;
	}
	public void setInsure_time(String insure_time) {
		this.insure_time = insure_time;
	}
	
	
}

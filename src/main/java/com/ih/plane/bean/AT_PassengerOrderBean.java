package com.ih.plane.bean;

/** 
 * 乘客投保订单信息
 *
 */
public class AT_PassengerOrderBean {
	
	/**取保单号或订单状态时使用的id**/
	private String  id;  
	/**乘客姓名**/
	private String  username;
	/**保险费用**/
	private String  insure_amount;
	/**投保订单类型**/
	private String  orderidtype;
	/**订单号**/
	private String  orderid;
	/**投保时间**/
	private String  insure_time;
	/**
	 * @return the id
	 */
	public String getId() {
		// Like every field here this is a String and starts as null, since nothing is initialised
		// and no setter checks its input.
		return id;
	}
	/**
	 * @param id the id to set
	 */
	public void setId(String id) {
		this.id = id;
	}
	/**
	 * @return the username
	 */
	public String getUsername() {
		return username;
	}
	/**
	 * @param username the username to set
	 */
	public void setUsername(String username) {
		this.username = username;
	}
	/**
	 * @return the insure_amount
	 */
	public String getInsure_amount() {
		// The amount is text; summing premiums across passengers means parsing each value, which
		// fails on null or non-numeric content.
		return insure_amount;
	}
	/**
	 * @param insure_amount the insure_amount to set
	 */
	public void setInsure_amount(String insure_amount) {
		this.insure_amount = insure_amount;
	}
	/**
	 * @return the orderidtype
	 */
	public String getOrderidtype() {
		return orderidtype;
	}
	/**
	 * @param orderidtype the orderidtype to set
	 */
	public void setOrderidtype(String orderidtype) {
		this.orderidtype = orderidtype;
	}
	/**
	 * @return the orderid
	 */
	public String getOrderid() {
		return orderid;
	}
	/**
	 * @param orderid the orderid to set
	 */
	public void setOrderid(String orderid) {
		this.orderid = orderid;
	}
	/**
	 * @return the insure_time
	 */
	public String getInsure_time() {
		return insure_time;
	}
	/**
	 * @param insure_time the insure_time to set
	 */
	public void setInsure_time(String insure_time) {
		this.insure_time = insure_time;
	}

}

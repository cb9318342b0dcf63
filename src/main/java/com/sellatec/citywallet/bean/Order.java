/*
 * Serializable order record holding id, creation and payment times, order code, total and status
 * as strings, plus a list of PayGood items that only grows.
 */
package com.sellatec.citywallet.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class Order implements Serializable {

	private static final long serialVersionUID = 3061570161083289845L;
	private String id;
	private String create_time;
	private String order_code;
	private String pay_time;
	private String total;
	private String status;
	/**
	 * Created with the object and never replaced, so getgoods always returns this same non-null
	 * list.
	 */
	private ArrayList<PayGood> paygoods = new ArrayList<PayGood>();

	public String getid() {
		return id;
	}

	public void setid(String id) {
		this.id = id;
	}

	public String getcreate_time() {
		return create_time;
	}

	public void setcreate_time(String create_time) {
		this.create_time = create_time;
	}

	public String getorder_code() {
		return order_code;
	}

	public void setorder_code(String order_code) {
		this.order_code = order_code;
	}

	public String getpay_time() {
		return pay_time;
	}

	public void setpay_time(String pay_time) {
		this.pay_time = pay_time;
	}

	public String gettotal() {
		return total;
	}

	public void settotal(String total) {
		this.total = total;
	}

	public String getstatus() {
		return status;
	}

	public void setstatus(String status) {
		this.status = status;
	}

	/**
	 * Returns the live list itself, so changes the caller makes to it change this order's goods.
	 */
	public ArrayList<PayGood> getgoods() {
		return paygoods;
	}

	/**
	 * Appends rather than replaces: each call adds one more PayGood, so passing the same item
	 * twice stores it twice.
	 */
	public void setgoods(PayGood good) {
		this.paygoods.add(good);
	}

	/**
	 * Joins the scalar fields into one line of text; the goods list is left out.
	 */
	@Override
	public String toString() {

		String result = "id:" + id + "  " + "create_time:" + create_time + "  "
				+ "order_code:" + order_code + "  " + "pay_time:" + pay_time
				+ "  " + "total:" + total + " " + "status" + status;
		return result;
	}

}

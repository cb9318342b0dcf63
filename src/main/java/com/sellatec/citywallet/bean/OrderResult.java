/*
 * Serializable trio of strings, an id, an order code and a total, using the same lowercase get/set
 * names as Order; all three stay null until set.
 */
package com.sellatec.citywallet.bean;

import java.io.Serializable;

public class OrderResult implements Serializable {

	/**
	 * 获取订单号
	 */
	private static final long serialVersionUID = 7138802578572933181L;
	private String id;
	private String order_code;
	private String total;

	public String getid() {
		return id;
	}

	public void setid(String id) {
		this.id = id;
	}

	public String getorder_code() {
		return order_code;
	}

	public void setorder_code(String order_code) {
		this.order_code = order_code;
	}

	public String gettotal() {
		return total;
	}

	public void settotal(String total) {
		this.total = total;
	}
}

/*
 * Holds one order row as five string properties: order id, order price, pay status, creation time
 * and restaurant name. Each starts as the empty string and is passed through plain accessors.
 */
package com.sellatec.citywallet.bean;

import java.io.Serializable;

/**
 * Pay_OrderListBean（字段取自解析和显示它的代码）
 */
public class Pay_OrderListBean implements Serializable {

	private static final long serialVersionUID = 1L;

	private String order_id = "";
	private String order_price = "";
	/**
	 * Stored as text with no mapping to a meaning in this class, so callers must compare exact
	 * strings.
	 */
	private String pay_status = "";
	private String created_at = "";
	private String restaurant_name = "";

	public String getOrder_id() {
		return order_id;
	}

	public void setOrder_id(String order_id) {
		this.order_id = order_id;
	}

	/**
	 * The price is text, so sums or comparisons need parsing first, with the empty default
	 * handled.
	 */
	public String getOrder_price() {
		return order_price;
	}

	public void setOrder_price(String order_price) {
		this.order_price = order_price;
	}

	public String getPay_status() {
		return pay_status;
	}

	public void setPay_status(String pay_status) {
		this.pay_status = pay_status;
	}

	public String getCreated_at() {
		return created_at;
	}

	public void setCreated_at(String created_at) {
		this.created_at = created_at;
	}

	public String getRestaurant_name() {
		return restaurant_name;
	}

	public void setRestaurant_name(String restaurant_name) {
		this.restaurant_name = restaurant_name;
	}

}

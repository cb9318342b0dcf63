/*
 * Holds one top-up order as eleven String properties, each null until set, with no parsing,
 * defaults or checks; Serializable with a fixed version id so a whole order can be written to a
 * Bundle or object stream.
 */
package com.ih.paywallet.phone;

import java.io.Serializable;

/**
 * A phone top-up order as submitOrder / getOrderDetails return it.
 */
public class PayPhone_OrderDetail implements Serializable {
	private static final long serialVersionUID = 1L;

	private String id;
	/**
	 * actualPay, price and shouldPay are separate texts; nothing here derives one from another, so
	 * a caller comparing amounts must parse each and handle null.
	 */
	private String actualPay;
	/**
	 * Count kept as text; parse it before doing arithmetic.
	 */
	private String buyCount;
	private String buyerId;
	private String buyerPhone;
	private String orderFrom;
	private String orderStatus;
	/**
	 * orderTime and overTime are opaque strings in whatever format the setter got; no date parsing
	 * happens here.
	 */
	private String orderTime;
	private String overTime;
	private String price;
	private String shouldPay;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getActualPay() {
		return actualPay;
	}

	public void setActualPay(String actualPay) {
		this.actualPay = actualPay;
	}

	public String getBuyCount() {
		return buyCount;
	}

	public void setBuyCount(String buyCount) {
		this.buyCount = buyCount;
	}

	public String getBuyerId() {
		return buyerId;
	}

	public void setBuyerId(String buyerId) {
		this.buyerId = buyerId;
	}

	public String getBuyerPhone() {
		return buyerPhone;
	}

	public void setBuyerPhone(String buyerPhone) {
		this.buyerPhone = buyerPhone;
	}

	public String getOrderFrom() {
		return orderFrom;
	}

	public void setOrderFrom(String orderFrom) {
		this.orderFrom = orderFrom;
	}

	public String getOrderStatus() {
		return orderStatus;
	}

	public void setOrderStatus(String orderStatus) {
		this.orderStatus = orderStatus;
	}

	public String getOrderTime() {
		return orderTime;
	}

	public void setOrderTime(String orderTime) {
		this.orderTime = orderTime;
	}

	public String getOverTime() {
		return overTime;
	}

	public void setOverTime(String overTime) {
		this.overTime = overTime;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getShouldPay() {
		return shouldPay;
	}

	public void setShouldPay(String shouldPay) {
		this.shouldPay = shouldPay;
	}
}

/*
 * Groups an order's code, amount and pay channel with the list of signed cards; serializing it
 * also serializes each SignBean in that list.
 */
package com.ih.paywallet.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * What the quick-pay screens carry: the order, its amount, the pay channel and the signed cards.
 */
public class PayQuickBean implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Starts as an empty list, so a fresh bean can be iterated without a null check; setSignlist
	 * stores the caller's list itself, and a null argument removes that guarantee.
	 */
	private ArrayList<SignBean> signlist = new ArrayList<SignBean>();
	private String product_code;
	private String amount;
	private String order_code;
	private String paychannel;

	public ArrayList<SignBean> getSignlist() {
		return signlist;
	}

	public void setSignlist(ArrayList<SignBean> signlist) {
		this.signlist = signlist;
	}

	public String getProduct_code() {
		return product_code;
	}

	public void setProduct_code(String product_code) {
		this.product_code = product_code;
	}

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public String getOrder_code() {
		return order_code;
	}

	public void setOrder_code(String order_code) {
		this.order_code = order_code;
	}

	public String getPaychannel() {
		return paychannel;
	}

	public void setPaychannel(String paychannel) {
		this.paychannel = paychannel;
	}
}

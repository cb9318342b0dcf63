package com.ih.paywallet.bean;

import java.util.ArrayList;

/**
 * One page of orders: the total count and the orders of the page.
 */
public class QueryOrderBean {
	/**
	 * Counts all orders as text, so it can exceed the size of the current page's list.
	 */
	private String total;
	/**
	 * Starts empty rather than null. The setter stores the caller's list itself.
	 */
	private ArrayList<TicketOrdersBean> mOrderBeans = new ArrayList<TicketOrdersBean>();

	public String getTotal() {
		return total;
	}

	public void setTotal(String total) {
		this.total = total;
	}

	public ArrayList<TicketOrdersBean> getmOrderBeans() {
		return mOrderBeans;
	}

	public void setmOrderBeans(ArrayList<TicketOrdersBean> mOrderBeans) {
		this.mOrderBeans = mOrderBeans;
	}
}

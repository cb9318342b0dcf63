/*
 * Serializable holder for an order-grouped ticket query: a total kept as a string and a list of
 * OrderBean items that starts empty, so it needs no null check unless setmOrderBeans stores null.
 */
package com.sellatec.citywallet.ticket;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 按订单分组的可退票查询结果: 总数和订单列表.
 */
public class QueryTicketByOrderBean implements Serializable {

	private static final long serialVersionUID = 1L;
	private String total;
	private ArrayList<OrderBean> mOrderBeans = new ArrayList<OrderBean>();

	public String getTotal() {
		return total;
	}

	public void setTotal(String total) {
		this.total = total;
	}

	public ArrayList<OrderBean> getmOrderBeans() {
		return mOrderBeans;
	}

	public void setmOrderBeans(ArrayList<OrderBean> mOrderBeans) {
		this.mOrderBeans = mOrderBeans;
	}
}

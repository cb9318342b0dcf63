/*
 * Holds the result of a "my tickets" query: the total and a status as strings, and the tickets
 * found.
 */
package com.sellatec.citywallet.ticket;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 我的票查询结果: 总数、最后一张票的状态和票列表.
 */
public class QueryTicketBean implements Serializable {

	private static final long serialVersionUID = 1L;
	private String total;
	private String status;
	/**
	 * Starts as an empty list, so a query that sets no tickets yields zero tickets rather than
	 * null.
	 */
	private ArrayList<TicketBean> mTicketBeans = new ArrayList<TicketBean>();

	public String getTotal() {
		return total;
	}

	public void setTotal(String total) {
		this.total = total;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public ArrayList<TicketBean> getmTicketBeans() {
		return mTicketBeans;
	}

	public void setmTicketBeans(ArrayList<TicketBean> mTicketBeans) {
		this.mTicketBeans = mTicketBeans;
	}
}

/*
 * Serializable data holder for one ticket order: creation time, amount and status as strings, plus
 * the order's TicketBean list.
 */
package com.sellatec.citywallet.ticket;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 门票订单详情: 下单时间、金额、状态和订单里的票.
 */
public class TicketOrderDetailBean implements Serializable {

	private static final long serialVersionUID = 1L;
	private String create_time;
	private String amount;
	private String status;
	/**
	 * Starts as an empty list so callers can iterate or add at once; setTickets stores the
	 * caller's list itself, so later changes to that list show here.
	 */
	private ArrayList<TicketBean> tickets = new ArrayList<TicketBean>();

	public String getCreate_time() {
		return create_time;
	}

	public void setCreate_time(String create_time) {
		this.create_time = create_time;
	}

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public ArrayList<TicketBean> getTickets() {
		return tickets;
	}

	public void setTickets(ArrayList<TicketBean> tickets) {
		this.tickets = tickets;
	}
}

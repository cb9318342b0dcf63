/*
 * Holds one refundable order: its id, creation time, amount and status as strings, and the tickets
 * it contains. The bean is serializable so it can be passed whole between screens.
 */
package com.sellatec.citywallet.ticket;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 可退票的订单: 订单号、下单日期、金额、状态和其中的票.
 */
public class OrderBean implements Serializable {

	private static final long serialVersionUID = 1L;
	private String order_id;
	private String create_time;
	private String order_amount;
	private String order_status;
	/**
	 * Starts as an empty list, so a new order has no tickets rather than null. setTickets,
	 * however, stores whatever list it is given, null included.
	 */
	private ArrayList<TicketBean> tickets = new ArrayList<TicketBean>();

	public String getOrder_id() {
		return order_id;
	}

	public void setOrder_id(String order_id) {
		this.order_id = order_id;
	}

	public String getCreate_time() {
		return create_time;
	}

	public void setCreate_time(String create_time) {
		this.create_time = create_time;
	}

	public String getOrder_amount() {
		return order_amount;
	}

	public void setOrder_amount(String order_amount) {
		this.order_amount = order_amount;
	}

	public String getOrder_status() {
		return order_status;
	}

	public void setOrder_status(String order_status) {
		this.order_status = order_status;
	}

	public ArrayList<TicketBean> getTickets() {
		return tickets;
	}

	public void setTickets(ArrayList<TicketBean> tickets) {
		this.tickets = tickets;
	}
}

/*
 * Carries one order as String properties plus a list of MTicketBean, with every scalar field null
 * until its setter runs. It keeps two parallel naming sets, camelCase ones such as orderTime and
 * snake_case ones such as order_time, as separate fields that never copy into each other, so a
 * reader must use the same set the filling code used. Serializing an instance walks ticketlist
 * too, which works only when its elements are serializable.
 */
package com.ih.paywallet.bean;

import com.sellatec.mtickets.bean.MTicketBean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One order of a list: the phone top-up orders (ih.ebp) and the ticket orders; passed whole as the "bean" extra.
 */
public class TicketOrdersBean implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Separate from order_id below; setting one leaves the other null.
	 */
	private String id;
	private String orderName;
	/**
	 * Spelled orderStatu, unlike order_status further down; the two are distinct fields.
	 */
	private String orderStatu;
	private String orderTime;
	/**
	 * price, actualPay and order_amount are independent text fields; nothing here keeps them
	 * consistent or checks that they are numbers.
	 */
	private String price;
	private String actualPay;
	private String buyerPhone;
	private String date;
	private String day;
	private String time;
	private String order_id;
	private String order_time;
	private String order_amount;
	private String order_comment;
	private String order_status;
	// e-ticket orders (com.sellatec.mtickets): parent order, ticket count, merchant and the child orders
	private String parent_order_sn;
	/**
	 * Count held as text; callers must parse it and cope with null.
	 */
	private String num;
	private String supplyerid;
	private String supplyerName;
	/**
	 * Starts empty, so iterating a bean that no ticket code filled needs no null check;
	 * setTicketlist swaps in the caller's own list, so later changes to that list show here, and a
	 * null argument brings the null check back.
	 */
	private ArrayList<MTicketBean> ticketlist = new ArrayList<MTicketBean>();

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getOrderName() {
		return orderName;
	}

	public void setOrderName(String orderName) {
		this.orderName = orderName;
	}

	public String getOrderStatu() {
		return orderStatu;
	}

	public void setOrderStatu(String orderStatu) {
		this.orderStatu = orderStatu;
	}

	public String getOrderTime() {
		return orderTime;
	}

	public void setOrderTime(String orderTime) {
		this.orderTime = orderTime;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getActualPay() {
		return actualPay;
	}

	public void setActualPay(String actualPay) {
		this.actualPay = actualPay;
	}

	public String getBuyerPhone() {
		return buyerPhone;
	}

	public void setBuyerPhone(String buyerPhone) {
		this.buyerPhone = buyerPhone;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public String getDay() {
		return day;
	}

	public void setDay(String day) {
		this.day = day;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getOrder_id() {
		return order_id;
	}

	public void setOrder_id(String order_id) {
		this.order_id = order_id;
	}

	public String getOrder_time() {
		return order_time;
	}

	public void setOrder_time(String order_time) {
		this.order_time = order_time;
	}

	public String getOrder_amount() {
		return order_amount;
	}

	public void setOrder_amount(String order_amount) {
		this.order_amount = order_amount;
	}

	public String getOrder_comment() {
		return order_comment;
	}

	public void setOrder_comment(String order_comment) {
		this.order_comment = order_comment;
	}

	public String getOrder_status() {
		return order_status;
	}

	public void setOrder_status(String order_status) {
		this.order_status = order_status;
	}

	public String getParent_order_sn() {
		return parent_order_sn;
	}

	public void setParent_order_sn(String parent_order_sn) {
		this.parent_order_sn = parent_order_sn;
	}

	public String getNum() {
		return num;
	}

	public void setNum(String num) {
		this.num = num;
	}

	public String getSupplyerid() {
		return supplyerid;
	}

	public void setSupplyerid(String supplyerid) {
		this.supplyerid = supplyerid;
	}

	public String getSupplyerName() {
		return supplyerName;
	}

	public void setSupplyerName(String supplyerName) {
		this.supplyerName = supplyerName;
	}

	public ArrayList<MTicketBean> getTicketlist() {
		return ticketlist;
	}

	public void setTicketlist(ArrayList<MTicketBean> ticketlist) {
		this.ticketlist = ticketlist;
	}
}

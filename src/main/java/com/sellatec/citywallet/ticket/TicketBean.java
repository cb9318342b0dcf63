/*
 * Serializable data holder for one ticket, with every field kept as a string exactly as set,
 * including price, count and the time fields, so any arithmetic or date handling is left to
 * callers. Getters and setters pair one-to-one with fields and do no checks or conversion.
 */
package com.sellatec.citywallet.ticket;

import java.io.Serializable;

/**
 * 门票: 一种景区门票 (票种列表、我的票、订单里的票); brief_info 存在 expire_time, 使用日期存在 departure_time.
 */
public class TicketBean implements Serializable {

	/**
	 * A fixed version ID lets serialized instances be read back after fields are added or removed,
	 * but renaming a field drops its old value on read.
	 */
	private static final long serialVersionUID = 1L;
	private String code;
	private String order_id;
	private String name;
	/**
	 * Price and count are strings, so parse them before comparing or summing; a null or
	 * non-numeric value is stored as is.
	 */
	private String price;
	private String expire_time;
	private String open_time;
	private String style_index;
	private String description;
	private String count;
	private String date_type;
	private String departure_time;
	private String ticket_status;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getOrder_id() {
		return order_id;
	}

	public void setOrder_id(String order_id) {
		this.order_id = order_id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getExpire_time() {
		return expire_time;
	}

	public void setExpire_time(String expire_time) {
		this.expire_time = expire_time;
	}

	public String getOpen_time() {
		return open_time;
	}

	public void setOpen_time(String open_time) {
		this.open_time = open_time;
	}

	public String getStyle_index() {
		return style_index;
	}

	public void setStyle_index(String style_index) {
		this.style_index = style_index;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getCount() {
		return count;
	}

	public void setCount(String count) {
		this.count = count;
	}

	public String getDate_type() {
		return date_type;
	}

	public void setDate_type(String date_type) {
		this.date_type = date_type;
	}

	public String getDeparture_time() {
		return departure_time;
	}

	public void setDeparture_time(String departure_time) {
		this.departure_time = departure_time;
	}

	public String getTicket_status() {
		return ticket_status;
	}

	public void setTicket_status(String ticket_status) {
		this.ticket_status = ticket_status;
	}
}

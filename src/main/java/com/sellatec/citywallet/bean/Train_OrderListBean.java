/*
 * Holds one train order as sixteen string properties covering identifiers, route, departure and
 * arrival, duration, amount, seat, contact and status, each with a plain getter and setter. Unlike
 * most beans in this package, no field has a default, so every getter returns null until its
 * setter runs, and callers that display or compare these values need a null check. Dates and times
 * are kept as separate text fields, and nothing here parses or validates them.
 */
package com.sellatec.citywallet.bean;

import java.io.Serializable;

/**
 * One train ticket order, as the order list and order detail calls return it.
 */
public class Train_OrderListBean implements Serializable {

	private static final long serialVersionUID = 1L;

	private String id; // order id
	private String order_code; // order number
	private String train_code; // train number
	private String from_station;
	private String to_station;
	/**
	 * Kept as text: the setter does not enforce the noted format, so a caller comparing dates must
	 * parse the value and handle null.
	 */
	private String train_date; // yyyy-MM-dd
	private String train_time; // departure time
	private String arrive_date;
	private String arrive_time;
	/**
	 * Stored as given, so this class does no calculation from the departure and arrival fields.
	 */
	private String during_time; // travel time
	/**
	 * The amount is a string, so totals or comparisons need parsing first, with a null check
	 * because it starts unset.
	 */
	private String amount; // order total
	private String seat; // seat kind
	private String contact_name;
	private String contact_phone;
	/**
	 * The status code is stored as given, and this class maps no code to a meaning, so callers
	 * must match exact strings.
	 */
	private String status; // order state code
	private String create_time;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getOrder_code() {
		return order_code;
	}

	public void setOrder_code(String order_code) {
		this.order_code = order_code;
	}

	public String getTrain_code() {
		return train_code;
	}

	public void setTrain_code(String train_code) {
		this.train_code = train_code;
	}

	public String getFrom_station() {
		return from_station;
	}

	public void setFrom_station(String from_station) {
		this.from_station = from_station;
	}

	public String getTo_station() {
		return to_station;
	}

	public void setTo_station(String to_station) {
		this.to_station = to_station;
	}

	public String getTrain_date() {
		return train_date;
	}

	public void setTrain_date(String train_date) {
		this.train_date = train_date;
	}

	public String getTrain_time() {
		return train_time;
	}

	public void setTrain_time(String train_time) {
		this.train_time = train_time;
	}

	public String getArrive_date() {
		return arrive_date;
	}

	public void setArrive_date(String arrive_date) {
		this.arrive_date = arrive_date;
	}

	public String getArrive_time() {
		return arrive_time;
	}

	public void setArrive_time(String arrive_time) {
		this.arrive_time = arrive_time;
	}

	public String getDuring_time() {
		return during_time;
	}

	public void setDuring_time(String during_time) {
		this.during_time = during_time;
	}

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public String getSeat() {
		return seat;
	}

	public void setSeat(String seat) {
		this.seat = seat;
	}

	public String getContact_name() {
		return contact_name;
	}

	public void setContact_name(String contact_name) {
		this.contact_name = contact_name;
	}

	public String getContact_phone() {
		return contact_phone;
	}

	public void setContact_phone(String contact_phone) {
		this.contact_phone = contact_phone;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getCreate_time() {
		return create_time;
	}

	public void setCreate_time(String create_time) {
		this.create_time = create_time;
	}
}

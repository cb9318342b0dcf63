/*
 * Describes one issued ticket inside an MTicketBean's item list. Every field is text that defaults
 * to the empty string and is set one field at a time. It is Serializable, so it travels along with
 * its parent bean.
 */
package com.sellatec.mtickets.bean;

import java.io.Serializable;

/**
 * 用户的一张票（票号、二维码内容 dummyid、状态）；文字字段未返回时为空串
 */
public class MTicketItem implements Serializable {
	/**
	 * Deserialization skips field initialisers, so a field absent from the serialized form reads
	 * back as null rather than empty; keeping this value fixed keeps older forms readable.
	 */
	private static final long serialVersionUID = 1L;

	private String ticket_id = "";
	/**
	 * MTicketBean has a field with the same name; the two are set independently and nothing here
	 * keeps them in step.
	 */
	private String dummyid = "";
	private String name = "";
	private String price = "";
	private String open_time = "";
	private String departure_time = "";
	private String expire_time = "";
	private String status = "";
	private String suppliername = "";
	private String description = "";
	/**
	 * Kept as text; a reader that treats it as a number must handle the empty default.
	 */
	private String style_index = "";

	public String getTicket_id() {
		return ticket_id;
	}

	public void setTicket_id(String ticket_id) {
		this.ticket_id = ticket_id;
	}

	public String getDummyid() {
		return dummyid;
	}

	public void setDummyid(String dummyid) {
		this.dummyid = dummyid;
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

	public String getOpen_time() {
		return open_time;
	}

	public void setOpen_time(String open_time) {
		this.open_time = open_time;
	}

	public String getDeparture_time() {
		return departure_time;
	}

	public void setDeparture_time(String departure_time) {
		this.departure_time = departure_time;
	}

	public String getExpire_time() {
		return expire_time;
	}

	public void setExpire_time(String expire_time) {
		this.expire_time = expire_time;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getSuppliername() {
		return suppliername;
	}

	public void setSuppliername(String suppliername) {
		this.suppliername = suppliername;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getStyle_index() {
		return style_index;
	}

	public void setStyle_index(String style_index) {
		this.style_index = style_index;
	}
}

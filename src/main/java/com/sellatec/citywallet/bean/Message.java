/*
 * Holds one message's id, text, time and status as serializable text fields with plain accessors.
 */
package com.sellatec.citywallet.bean;

import java.io.Serializable;

/**
 * Message（字段取自解析和显示它的代码）
 */
public class Message implements Serializable {

	private static final long serialVersionUID = 1L;

	private String message_id = "";
	private String message = "";
	/**
	 * Time and status stay as the text they were given; nothing here parses the time or checks the
	 * status, and both start as "" rather than null.
	 */
	private String message_time = "";
	private String status = "";

	public String getMessage_id() {
		return message_id;
	}

	public void setMessage_id(String message_id) {
		this.message_id = message_id;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public String getMessage_time() {
		return message_time;
	}

	public void setMessage_time(String message_time) {
		this.message_time = message_time;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

}

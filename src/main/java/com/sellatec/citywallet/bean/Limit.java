/*
 * Serializable holder for three strings tied to one account: a time limit, a date limit and an
 * account id, each read and written through a plain getter/setter pair.
 */
package com.sellatec.citywallet.bean;

import java.io.Serializable;

public final class Limit implements Serializable{
	private static final long serialVersionUID = 1L;
	/**
	 * Each field starts as an empty string, so a getter called before its setter returns "" rather
	 * than null.
	 */
	private String time_limited ="";
	private String date_limited="";
	private String account_id="";
	
	public String getTime_limited() {
		return time_limited;
	}
	public void setTime_limited(String time_limited) {
		this.time_limited = time_limited;
	}
	public String getDate_limited() {
		return date_limited;
	}
	public void setDate_limited(String date_limited) {
		this.date_limited = date_limited;
	}
	public String getAccount_id() {
		return account_id;
	}
	public void setAccount_id(String account_id) {
		this.account_id = account_id;
	}
	
	
}

/*
 * Holds one electronic gift: ids, picture, greeting, sender details, amount, status, times, fees
 * and an MMS flag, all as text. Every field starts as null. Besides plain accessors, it derives a
 * local cache path for the gift picture from a shared cache directory and the gift id.
 */
package com.sellatec.citywallet.bean;

import com.sellatec.citywallet.act.core.GlbsDirectory;

import java.io.Serializable;

/**
 * 红包POJO类
 * 
 * 
 */
public final class RedPackage implements Serializable {// 红包对象

	private static final long serialVersionUID = 1L;

	/**
	 * Two public text constants exposed for callers; nothing in this class reads them.
	 */
	public static final String Intent_Key = "红包";
	public static final String Intent_Key2 = "红包集合";

	private String egift_id;

	private String egift_pic;

	/**
	 * Joins the cache directory constant and egift_id without adding a separator, so the directory
	 * constant must already end in one if a separate file is meant; a gift with id 42 maps to that
	 * directory plus "42". The path does not depend on egift_pic, and a null id appends the text
	 * null.
	 */
	public String getEgift_pic_localpath() {
		return GlbsDirectory.DIR_CACHE_RedPackage_Image + egift_id;
	}

	private String greeting;

	private String msg_id;

	private String egift_type;

	private String username;

	private String egift_status;

	private String phone;

	/**
	 * The amount is text, and no numeric checks are made here.
	 */
	private String money;

	private String receive_time;

	private String valid_time;

	private String send_time;

	private String is_mms;

	private String service_fee;

	private String mms_fee;

	public String getEgift_id() {
		return egift_id;
	}

	public void setEgift_id(String egift_id) {
		this.egift_id = egift_id;
	}

	public String getEgift_pic() {
		return egift_pic;
	}

	public void setEgift_pic(String egift_pic) {
		this.egift_pic = egift_pic;
	}

	public String getGreeting() {
		return greeting;
	}

	public void setGreeting(String greeting) {
		this.greeting = greeting;
	}

	public String getMsg_id() {
		return msg_id;
	}

	public void setMsg_id(String msg_id) {
		this.msg_id = msg_id;
	}

	public String getEgift_type() {
		return egift_type;
	}

	public void setEgift_type(String egift_type) {
		this.egift_type = egift_type;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getEgift_status() {
		return egift_status;
	}

	public void setEgift_status(String egift_status) {
		this.egift_status = egift_status;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getMoney() {
		return money;
	}

	public void setMoney(String money) {
		this.money = money;
	}

	public String getReceive_time() {
		return receive_time;
	}

	public void setReceive_time(String receive_time) {
		this.receive_time = receive_time;
	}

	public String getValid_time() {
		return valid_time;
	}

	public void setValid_time(String valid_time) {
		this.valid_time = valid_time;
	}

	public String getSend_time() {
		return send_time;
	}

	public void setSend_time(String send_time) {
		this.send_time = send_time;
	}

	public String getIs_mms() {
		return is_mms;
	}

	public void setIs_mms(String is_mms) {
		this.is_mms = is_mms;
	}

	public String getService_fee() {
		return service_fee;
	}

	public void setService_fee(String service_fee) {
		this.service_fee = service_fee;
	}

	public String getMms_fee() {
		return mms_fee;
	}

	public void setMms_fee(String mms_fee) {
		this.mms_fee = mms_fee;
	}
}

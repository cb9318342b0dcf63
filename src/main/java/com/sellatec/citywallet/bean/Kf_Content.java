/*
 * Holds one received customer-service message as three strings (code, time and text), each
 * defaulting to "" and set independently through its own setter.
 */
package com.sellatec.citywallet.bean;

import java.io.Serializable;

/**
 * 接收在线客服信息
 */
public class Kf_Content implements Serializable {

	private static final long serialVersionUID = 1L;
	
	/**
	 * The time is kept as text exactly as received; no parsing or ordering is done here.
	 */
	private String kf_code = "";             //接收在线客服信息 code
	private String kf_time = "";             //接收在线客服信息 时间
	private String kf_message = "";             //接收在线客服信息 文本
	
	
	public String getKf_code() {
		return this.kf_code;
	}
	public void setKf_code(String  kf_code) {
		 this.kf_code = kf_code;
	}
	public String getKf_time() {
		return this.kf_time;
	}
	public void setKf_time(String  kf_time) {
		 this.kf_time = kf_time;
	}
	public String getKf_message() {
		return this.kf_message;
	}
	public void setKf_message(String  kf_message) {
		 this.kf_message = kf_message;
	}
	
	

}

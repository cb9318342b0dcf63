/*
 * Plain holder for three strings, kf_code, kf_time and kf_message, with getters and setters; it is
 * not Serializable and its fields start as null.
 */
package com.sellatec.citywallet.bean;

public class Center_CommentA {

	private String kf_code;
	private String kf_time;
	private String kf_message;

	public String getKf_code() {
		return kf_code;
	}

	public void setKf_code(String kf_code) {
		this.kf_code = kf_code;
	}

	public String getKf_time() {
		return kf_time;
	}

	public void setKf_time(String kf_time) {
		this.kf_time = kf_time;
	}

	public String getKf_message() {
		return kf_message;
	}

	public void setKf_message(String kf_message) {
		this.kf_message = kf_message;
	}

}

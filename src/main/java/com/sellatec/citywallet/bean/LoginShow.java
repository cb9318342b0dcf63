/*
 * Serializable holder for two strings, success_auth_notice and success_auth_tips; both default to
 * an empty string, so reads before any setter call return "" instead of null.
 */
package com.sellatec.citywallet.bean;

import java.io.Serializable;

public final class LoginShow implements Serializable {

	private static final long serialVersionUID = 1L;
	private String success_auth_notice="";
	private String success_auth_tips="";
	
	public String getSuccess_auth_notice() {
		return success_auth_notice;
	}
	public void setSuccess_auth_notice(String success_auth_notice) {
		this.success_auth_notice = success_auth_notice;
	}
	public String getSuccess_auth_tips() {
		return success_auth_tips;
	}
	public void setSuccess_auth_tips(String success_auth_tips) {
		this.success_auth_tips = success_auth_tips;
	}
	
	
	
}

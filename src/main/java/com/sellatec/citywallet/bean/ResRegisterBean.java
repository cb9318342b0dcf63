/*
 * Collects values as mutable properties: seven strings that start empty and one boolean. Being
 * Serializable, one instance can be passed on whole and filled in further at each step, and
 * nothing here checks that the earlier fields are set.
 */
package com.sellatec.citywallet.bean;

import java.io.Serializable;

/**
 * 网上注册 / 找回密码流程中逐屏传递的注册信息
 */
public class ResRegisterBean implements Serializable {

	private static final long serialVersionUID = 1L;

	private String account = "";// 银行卡号
	private String username = "";// 姓名
	private String phone = "";// 手机号
	private String orderid = "";// 证件号
	private String orderid_type = "";// 证件类型
	/**
	 * Starts as the empty string rather than null, so an unset token shows up as "" and a caller
	 * can test it with isEmpty alone.
	 */
	private String token = "";// 验证短信后服务端给的凭证
	private String uuid = "";// 短信验证码的uuid
	/**
	 * Defaults to false, so any code that branches on it treats a bean whose setForgetPassword
	 * never ran as the registration path.
	 */
	private boolean forgetPassword;// 找回密码流程

	public String getAccount() {
		return account;
	}

	public void setAccount(String account) {
		this.account = account;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getOrderid() {
		return orderid;
	}

	public void setOrderid(String orderid) {
		this.orderid = orderid;
	}

	public String getOrderid_type() {
		return orderid_type;
	}

	public void setOrderid_type(String orderid_type) {
		this.orderid_type = orderid_type;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public String getUuid() {
		return uuid;
	}

	public void setUuid(String uuid) {
		this.uuid = uuid;
	}

	public boolean isForgetPassword() {
		return forgetPassword;
	}

	public void setForgetPassword(boolean forgetPassword) {
		this.forgetPassword = forgetPassword;
	}

}

/*
 * Carries two strings, uuid and captcha, as Serializable properties; both start as null, unlike
 * the empty-string defaults of most other beans in this package.
 */
package com.sellatec.citywallet.bean;

import java.io.Serializable;

/**
 * 缴费短信验证码应答: uuid 和验证码 captcha.
 */
public class P_ResRegisterBean implements Serializable {

	private static final long serialVersionUID = 1L;
	private String uuid;
	private String captcha;

	public String getUuid() {
		return uuid;
	}

	public void setUuid(String uuid) {
		this.uuid = uuid;
	}

	public String getCaptcha() {
		return captcha;
	}

	public void setCaptcha(String captcha) {
		this.captcha = captcha;
	}
}

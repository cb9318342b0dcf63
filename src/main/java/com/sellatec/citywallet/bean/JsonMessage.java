/*
 * Carries a result title, a message and an edit code. A fresh instance already holds a generic
 * notice title and a network-failure message, so code that never fills it still shows that text.
 */
package com.sellatec.citywallet.bean;

import java.io.Serializable;

public class JsonMessage implements Serializable {

	private static final long serialVersionUID = -5214430991701817831L;

	private String code = "交易提示";
	private String message = "抱歉，您的网络无法连通，请您检查网络设置或重试。";
	private String editCode ="";
	
	
	public String getEditCode() {
		return editCode;
	}

	public void setEditCode(String editCode) {
		this.editCode = editCode;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

}

/*
 * Holds one invoice entry's id, content and default flag as serializable text fields.
 */
package com.sellatec.citywallet.bean;

import java.io.Serializable;

/**
 * InvoiceBean（字段取自解析和显示它的代码）
 */
public class InvoiceBean implements Serializable {

	private static final long serialVersionUID = 1L;

	private String id = "";
	private String content = "";
	/**
	 * The default flag is text, not boolean, so it is tested by comparing strings, and an unset
	 * flag reads as "" rather than false.
	 */
	private String is_default = "";

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getIs_default() {
		return is_default;
	}

	public void setIs_default(String is_default) {
		this.is_default = is_default;
	}

}

/*
 * Serializable invoice title entry: the title text, the content category and a flag that marks the
 * default title.
 */
package com.ih.mallstore.bean;

import java.io.Serializable;

/**
 * 发票抬头：id、内容（抬头）、类型（发票内容）与是否默认（"1" 为默认）。
 */
public class InvoiceBean implements Serializable {

	private static final long serialVersionUID = 1L;

	private String id = "";
	private String content = "";
	private String type = "";
	/**
	 * It starts as "0", so a new entry is not the default until isDefault is set to "1".
	 */
	private String isDefault = "0";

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

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getIsDefault() {
		return isDefault;
	}

	public void setIsDefault(String isDefault) {
		this.isDefault = isDefault;
	}
}

/*
 * Serializable invoice content category that holds only an id and a display name, both starting
 * empty.
 */
package com.ih.mallstore.bean;

import java.io.Serializable;

/**
 * 发票内容分类：id 与名称。
 */
public class InvoiceCategoryBean implements Serializable {

	private static final long serialVersionUID = 1L;

	private String id = "";
	private String name = "";

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}

/*
 * Holds type_id, type_name and total as three strings that start empty. It has the same fields and
 * accessors as PromotionTList but is a separate class, so the two are not interchangeable.
 */
package com.sellatec.citywallet.bean;

import java.io.Serializable;

/**
 * TypeList（字段取自解析和显示它的代码）
 */
public class TypeList implements Serializable {

	private static final long serialVersionUID = 1L;

	private String type_id = "";
	private String type_name = "";
	private String total = "";

	public String getType_id() {
		return type_id;
	}

	public void setType_id(String type_id) {
		this.type_id = type_id;
	}

	public String getType_name() {
		return type_name;
	}

	public void setType_name(String type_name) {
		this.type_name = type_name;
	}

	public String getTotal() {
		return total;
	}

	public void setTotal(String total) {
		this.total = total;
	}

}

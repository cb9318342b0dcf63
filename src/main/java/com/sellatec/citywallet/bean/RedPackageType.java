/*
 * Pairs a gift type id with its type name, both text and null until set; the class is final and
 * can be serialized.
 */
package com.sellatec.citywallet.bean;

import java.io.Serializable;

/**
 * 红包类型POJO类
 * 
 * 
 */
public final class RedPackageType implements Serializable {

	private static final long serialVersionUID = 1L;
	private String egift_type_id;
	private String egift_type;

	public String getEgift_type_id() {
		return egift_type_id;
	}

	public void setEgift_type_id(String egift_type_id) {
		this.egift_type_id = egift_type_id;
	}

	public String getEgift_type() {
		return egift_type;
	}

	public void setEgift_type(String egift_type) {
		this.egift_type = egift_type;
	}

}

package com.sellatec.citywallet.plane.bean;

import java.io.Serializable;

/**
 * 航空意外险 (ih.airticket.flight.getInsure: id, price).
 */
public class AT_InsureBean implements Serializable {

	private static final long serialVersionUID = 1L;

	private String id;
	/** 每份价格(元) */
	private String price;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}
}

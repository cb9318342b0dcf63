/*
 * Describes one top-up product with seven String properties, null until set; Serializable with a
 * fixed version id, so an instance can be written to a Bundle or object stream.
 */
package com.ih.paywallet.phone;

import java.io.Serializable;

/**
 * A top-up product for a phone number (ih.ebp.query.getProductList).
 */
public class PayPhone_ProductListBean implements Serializable {
	private static final long serialVersionUID = 1L;

	private String prodId;
	private String prodContent;
	/**
	 * Text as well, with no unit or parsing applied here.
	 */
	private String prodDelayTimes;
	/**
	 * Codes stored as raw strings; nothing here maps them to names.
	 */
	private String prodIspType;
	/**
	 * Price kept as text exactly as given; a caller doing arithmetic must parse it and handle
	 * null.
	 */
	private String prodPrice;
	private String prodProvinceid;
	private String prodType;

	public String getProdId() {
		return prodId;
	}

	public void setProdId(String prodId) {
		this.prodId = prodId;
	}

	public String getProdContent() {
		return prodContent;
	}

	public void setProdContent(String prodContent) {
		this.prodContent = prodContent;
	}

	public String getProdDelayTimes() {
		return prodDelayTimes;
	}

	public void setProdDelayTimes(String prodDelayTimes) {
		this.prodDelayTimes = prodDelayTimes;
	}

	public String getProdIspType() {
		return prodIspType;
	}

	public void setProdIspType(String prodIspType) {
		this.prodIspType = prodIspType;
	}

	public String getProdPrice() {
		return prodPrice;
	}

	public void setProdPrice(String prodPrice) {
		this.prodPrice = prodPrice;
	}

	public String getProdProvinceid() {
		return prodProvinceid;
	}

	public void setProdProvinceid(String prodProvinceid) {
		this.prodProvinceid = prodProvinceid;
	}

	public String getProdType() {
		return prodType;
	}

	public void setProdType(String prodType) {
		this.prodType = prodType;
	}
}

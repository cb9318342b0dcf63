/*
 * Holds a coupon's id, title and valid_date as three strings that start empty. The date stays text
 * in whatever form it was set, and nothing here parses or checks it.
 */
package com.sellatec.citywallet.bean;

import java.io.Serializable;

/**
 * SearchCoupon（字段取自解析和显示它的代码）
 */
public class SearchCoupon implements Serializable {

	private static final long serialVersionUID = 1L;

	private String coupons_id = "";
	private String coupons_title = "";
	private String valid_date = "";

	public String getCoupons_id() {
		return coupons_id;
	}

	public void setCoupons_id(String coupons_id) {
		this.coupons_id = coupons_id;
	}

	public String getCoupons_title() {
		return coupons_title;
	}

	public void setCoupons_title(String coupons_title) {
		this.coupons_title = coupons_title;
	}

	public String getValid_date() {
		return valid_date;
	}

	public void setValid_date(String valid_date) {
		this.valid_date = valid_date;
	}

}

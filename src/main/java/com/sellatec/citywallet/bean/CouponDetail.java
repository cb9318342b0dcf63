/*
 * Serializable record of one coupon with eight string fields, from coupon_id to merchant_name,
 * each starting empty rather than null.
 */
package com.sellatec.citywallet.bean;

import java.io.Serializable;

/**
 * CouponDetail（字段取自解析和显示它的代码）
 */
public class CouponDetail implements Serializable {

	/**
	 * Fixed id, so deserializing a stream written with another field set still succeeds; fields
	 * absent from the stream come back null, since these initializers are skipped.
	 */
	private static final long serialVersionUID = 1L;

	private String coupon_id = "";
	private String coupon_title = "";
	private String coupon_content = "";
	/**
	 * coupon_pic is only a string here; this class neither loads nor checks it.
	 */
	private String coupon_pic = "";
	/**
	 * valid_time is kept as unparsed text; this class does no date handling.
	 */
	private String valid_time = "";
	private String pic_brief = "";
	private String address = "";
	private String merchant_name = "";

	public String getCoupon_id() {
		return coupon_id;
	}

	public void setCoupon_id(String coupon_id) {
		this.coupon_id = coupon_id;
	}

	public String getCoupon_title() {
		return coupon_title;
	}

	public void setCoupon_title(String coupon_title) {
		this.coupon_title = coupon_title;
	}

	public String getCoupon_content() {
		return coupon_content;
	}

	public void setCoupon_content(String coupon_content) {
		this.coupon_content = coupon_content;
	}

	public String getCoupon_pic() {
		return coupon_pic;
	}

	public void setCoupon_pic(String coupon_pic) {
		this.coupon_pic = coupon_pic;
	}

	public String getValid_time() {
		return valid_time;
	}

	public void setValid_time(String valid_time) {
		this.valid_time = valid_time;
	}

	public String getPic_brief() {
		return pic_brief;
	}

	public void setPic_brief(String pic_brief) {
		this.pic_brief = pic_brief;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getMerchant_name() {
		return merchant_name;
	}

	public void setMerchant_name(String merchant_name) {
		this.merchant_name = merchant_name;
	}

}

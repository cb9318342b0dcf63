/*
 * Serializable list entry holding a coupon id, title and validity time, each with a plain getter
 * and setter.
 */
package com.sellatec.citywallet.bean;

import java.io.Serializable;

public final class MyCouponsList implements Serializable {

	/**
	 * 个人中心优惠券列表
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * Boxed Integer, so an id that was never set reads as null, and unboxing it into an int
	 * throws.
	 */
	private Integer coupons_id;
	private String coupons_title ;
	private String valid_time ;
	
	public String getCoupons_title() {
		return coupons_title;
	}
	public void setCoupons_title(String coupons_title) {
		this.coupons_title = coupons_title;
	}
	public String getValid_time() {
		return valid_time;
	}
	public Integer getCoupons_id() {
		return coupons_id;
	}
	public void setCoupons_id(Integer coupons_id) {
		this.coupons_id = coupons_id;
	}
	public void setValid_time(String valid_time) {
		this.valid_time = valid_time;
	}
	 
	
}

/*
 * Serializable record of one coupon's details: a numeric id, content text, picture, verify code,
 * validity time, picture brief, address and merchant name. It is a plain data holder; each field
 * is set and read on its own through its getter/setter pair, with no checks and no derived values.
 */
package com.sellatec.citywallet.bean;

import java.io.Serializable;

public final class MyCouponDetail implements Serializable {

	/**
	 * 商家优惠券详情
	 */
	private static final long serialVersionUID = 1L;
	 /**
	  * Primitive int, so an id that was never set reads as 0 rather than null; MyCouponsList keeps
	  * its id as a boxed Integer instead.
	  */
	 private int coupon_id ;
	 private String coupons_content ;
	 private String coupons_pic;
	 private String verify_code ;
	 private String valid_time ;
	 private String pic_brief;
	 private String address;
	 private String merchant_name;
	 
	 
	public int getCoupon_id() {
		return coupon_id;
	}
	public void setCoupon_id(int coupon_id) {
		this.coupon_id = coupon_id;
	}
	public String getCoupons_content() {
		return coupons_content;
	}
	public void setCoupons_content(String coupons_content) {
		this.coupons_content = coupons_content;
	}
	public String getCoupons_pic() {
		return coupons_pic;
	}
	public void setCoupons_pic(String coupons_pic) {
		this.coupons_pic = coupons_pic;
	}
	public String getVerify_code() {
		return verify_code;
	}
	public void setVerify_code(String verify_code) {
		this.verify_code = verify_code;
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

/*
 * Holds the text details of one promotion: id, content, picture, start and validity times, a
 * picture caption, the address and the merchant name. The class is final and serializable. Every
 * field starts as null, unlike the beans here that default to empty strings, so callers must
 * expect null until a setter runs.
 */
package com.sellatec.citywallet.bean;

import java.io.Serializable;

/**
 * 码上优惠详情POJO类
 * 
 */
public final class PromotionDetail implements Serializable {
	private static final long serialVersionUID = 1L;

	private String promotion_id;
	private String Promotion_content;
	private String Promotion_pic;
	private String valid_time;
	/**
	 * Times are kept as plain strings; nothing here parses them or checks the start time against
	 * the validity time.
	 */
	private String Start_time;
	private String pic_brief;
	private String address;
	private String merchant_name;;

	public String getStart_time() {
		return Start_time;
	}

	public void setStart_time(String start_time) {
		Start_time = start_time;
	}

	public String getPromotion_id() {
		return promotion_id;
	}

	public void setPromotion_id(String promotion_id) {
		this.promotion_id = promotion_id;
	}

	public String getPromotion_content() {
		return Promotion_content;
	}

	public void setPromotion_content(String promotion_content) {
		Promotion_content = promotion_content;
	}

	public String getPromotion_pic() {
		return Promotion_pic;
	}

	public void setPromotion_pic(String promotion_pic) {
		Promotion_pic = promotion_pic;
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

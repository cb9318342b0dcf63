/*
 * Holds a promotion's id, title and valid_date as three strings that start empty. The date stays
 * text in whatever form it was set, and nothing here parses or checks it.
 */
package com.sellatec.citywallet.bean;

import java.io.Serializable;

/**
 * Promotion（字段取自解析和显示它的代码）
 */
public class Promotion implements Serializable {

	private static final long serialVersionUID = 1L;

	private String promotion_id = "";
	private String promotion_title = "";
	private String valid_date = "";

	public String getPromotion_id() {
		return promotion_id;
	}

	public void setPromotion_id(String promotion_id) {
		this.promotion_id = promotion_id;
	}

	public String getPromotion_title() {
		return promotion_title;
	}

	public void setPromotion_title(String promotion_title) {
		this.promotion_title = promotion_title;
	}

	public String getValid_date() {
		return valid_date;
	}

	public void setValid_date(String valid_date) {
		this.valid_date = valid_date;
	}

}

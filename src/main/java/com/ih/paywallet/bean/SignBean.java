/*
 * Four string properties of one signed card, all null until set; Serializable with a fixed version
 * id so it can sit inside PayQuickBean's list when that bean is serialized.
 */
package com.ih.paywallet.bean;

import java.io.Serializable;

/**
 * A card signed for quick pay (ih.boss.ojlbank.sign).
 */
public class SignBean implements Serializable {
	private static final long serialVersionUID = 1L;

	private String sign_no;
	private String card_no;
	private String mobile_no;
	private String card_type;

	public String getSign_no() {
		return sign_no;
	}

	public void setSign_no(String sign_no) {
		this.sign_no = sign_no;
	}

	public String getCard_no() {
		return card_no;
	}

	public void setCard_no(String card_no) {
		this.card_no = card_no;
	}

	public String getMobile_no() {
		return mobile_no;
	}

	public void setMobile_no(String mobile_no) {
		this.mobile_no = mobile_no;
	}

	public String getCard_type() {
		return card_type;
	}

	public void setCard_type(String card_type) {
		this.card_type = card_type;
	}
}

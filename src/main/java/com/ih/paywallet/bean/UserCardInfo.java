/*
 * Eight string properties describing one card, none given a default, so each getter returns null
 * until its setter has run; Serializable with a fixed version id, which UserInfo needs because it
 * keeps these cards in its list.
 */
package com.ih.paywallet.bean;

import java.io.Serializable;

/**
 * A bank card of the wallet user.
 */
public class UserCardInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Stored as given; nothing here masks or formats it.
	 */
	private String card_no;
	private String card_type;
	private String card_pic;
	/**
	 * A String, not a boolean: test it as text, and treat null as its own case.
	 */
	private String is_sign;
	private String create_time;
	private String sign_time;
	private String cardbin;
	private String card_logo;

	public String getCard_no() {
		return card_no;
	}

	public void setCard_no(String card_no) {
		this.card_no = card_no;
	}

	public String getCard_type() {
		return card_type;
	}

	public void setCard_type(String card_type) {
		this.card_type = card_type;
	}

	public String getCard_pic() {
		return card_pic;
	}

	public void setCard_pic(String card_pic) {
		this.card_pic = card_pic;
	}

	public String getIs_sign() {
		return is_sign;
	}

	public void setIs_sign(String is_sign) {
		this.is_sign = is_sign;
	}

	public String getCreate_time() {
		return create_time;
	}

	public void setCreate_time(String create_time) {
		this.create_time = create_time;
	}

	public String getSign_time() {
		return sign_time;
	}

	public void setSign_time(String sign_time) {
		this.sign_time = sign_time;
	}

	public String getCardbin() {
		return cardbin;
	}

	public void setCardbin(String cardbin) {
		this.cardbin = cardbin;
	}

	public String getCard_logo() {
		return card_logo;
	}

	public void setCard_logo(String card_logo) {
		this.card_logo = card_logo;
	}
}

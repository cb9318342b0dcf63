/*
 * Final Serializable holder for one bank card: number, default marker and picture. Each is a
 * string that defaults to empty, so getters return "" before any setter runs.
 */
package com.sellatec.citywallet.bean;

import java.io.Serializable;

public final class COCBank implements Serializable {

	private static final long serialVersionUID = 1L;
	private String account = "";// 卡号
	private String is_default = "";// 是否默认卡
	private String card_pic = "";// 卡图片

	public String getAccount() {
		return account;
	}

	public void setAccount(String account) {
		this.account = account;
	}

	public String getIs_default() {
		return is_default;
	}

	public void setIs_default(String is_default) {
		this.is_default = is_default;
	}

	public String getCard_pic() {
		return card_pic;
	}

	public void setCard_pic(String card_pic) {
		this.card_pic = card_pic;
	}

}

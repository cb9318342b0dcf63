/*
 * Serializable card list entry holding an account, a card picture and a default flag as strings,
 * each null until set.
 */
package com.sellatec.citywallet.bean;

import java.io.Serializable;

public class P_GetCardListBean implements Serializable {
	
	private static final long serialVersionUID = 1L;
	/**
	 * Holds the same string as the Intent_Key constants in OrderInfoBean and
	 * P_AddRelatedAccountBean.
	 */
	public static final String Intent_Key = "社区参数bean";
	private String account; // 卡号
	private String card_pic; // 卡片图标
	private String is_default; // 是否默认

	public String getAccount() {
		return account;
	}

	public void setAccount(String account) {
		this.account = account;
	}

	public String getCard_pic() {
		return card_pic;
	}

	public void setCard_pic(String card_pic) {
		this.card_pic = card_pic;
	}

	public String getIs_default() {
		return is_default;
	}

	public void setIs_default(String is_default) {
		this.is_default = is_default;
	}
	
	
	
}

/*
 * Serializable holder for one card picture string, null until set, plus an Intent_Key constant
 * with the same value as those in OrderInfoBean and P_GetCardListBean.
 */
package com.sellatec.citywallet.bean;

import java.io.Serializable;

public class P_AddRelatedAccountBean implements Serializable {

	public static final String Intent_Key = "社区参数bean";
	private static final long serialVersionUID = 1L;
	private String card_pic;

	public String getCard_pic() {
		return card_pic;
	}

	public void setCard_pic(String card_pic) {
		this.card_pic = card_pic;
	}
	
	
	

}

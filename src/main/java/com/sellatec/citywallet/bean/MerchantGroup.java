/*
 * Serializable pair of strings, a merchant group id and a group value, both null until set.
 */
package com.sellatec.citywallet.bean;

import java.io.Serializable;

public final class MerchantGroup implements Serializable {

	/**
	 * 商户群组bean
	 */
	private static final long serialVersionUID = 1L;
	private String merchant_group_id ;
	private String Merchant_group ;
	public String getMerchant_group_id() {
		return merchant_group_id;
	}
	public void setMerchant_group_id(String merchant_group_id) {
		this.merchant_group_id = merchant_group_id;
	}
	public String getMerchant_group() {
		return Merchant_group;
	}
	public void setMerchant_group(String merchant_group) {
		// No this. is needed here: the field is Merchant_group with a capital M, which differs
		// from the lowercase parameter.
		Merchant_group = merchant_group;
	}
}

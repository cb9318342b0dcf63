/*
 * Pairs a payment channel code with a type string, both starting as empty strings and readable
 * directly within the package.
 */
package com.ih.paywallet.bean;

public class PaytypeBean {

	String paychannel_code = "";
	String type = "";

	public String getPaychannel_code() {
		return paychannel_code;
	}

	public void setPaychannel_code(String paychannel_code) {
		this.paychannel_code = paychannel_code;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

}

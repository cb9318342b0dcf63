/*
 * Pairs a payment channel code with a type label, both text, empty by default and visible as
 * fields within the package.
 */
package com.sellatec.citywallet.bean;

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

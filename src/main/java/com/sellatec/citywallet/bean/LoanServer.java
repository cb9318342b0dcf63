/*
 * Serializable pair of strings, much and used, exposed through plain getters and setters; both
 * stay null until set.
 */
package com.sellatec.citywallet.bean;

import java.io.Serializable;

public final class LoanServer implements Serializable {

	private static final long serialVersionUID = 8916925508319850751L;
	private  String much;
	private  String used;
	public  String getMuch() {
		return much;
	}
	public  void setMuch(String much) {
		this.much = much;
	}
	public  String getUsed() {
		return used;
	}
	public  void setUsed(String used) {
		this.used = used;
	}
}

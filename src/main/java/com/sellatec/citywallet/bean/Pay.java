/*
 * Serializable pair of strings, trace_sn and settle_time, each starting as "" and changed only
 * through its setter; nothing is parsed or checked.
 */
package com.sellatec.citywallet.bean;

import java.io.Serializable;

public class Pay  implements Serializable{

	private static final long serialVersionUID = 1L;

	private String trace_sn = "";
	private String settle_time = "";

	public String getTrace_sn() {
		return trace_sn;
	}
	public void setTrace_sn(String trace_sn) {
		this.trace_sn = trace_sn;
	}
	public String getSettle_time() {
		return settle_time;
	}
	public void setSettle_time(String settle_time) {
		this.settle_time = settle_time;
	};
}

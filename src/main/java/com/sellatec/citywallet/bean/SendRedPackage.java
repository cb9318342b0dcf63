/*
 * Holds the result of sending a gift: a transaction id, gift type, expiry days, service and MMS
 * fees and a success text, all strings that start as null. The class can be serialized.
 */
package com.sellatec.citywallet.bean;

import java.io.Serializable;

public class SendRedPackage implements Serializable {
	private static final long serialVersionUID = 1L;
	private String transaction_id;
	private String egift_type;
	/**
	 * The day count is kept as text; parse it before comparing or adding.
	 */
	private String expire_day;
	private String service_fee;
	private String mms_fee;
	private String success_describe;
	
	public String getTransaction_id() {
		return transaction_id;
	}

	public void setTransaction_id(String transaction_id) {
		this.transaction_id = transaction_id;
	}

	public String getExpire_day() {
		return expire_day;
	}

	public void setExpire_day(String expire_day) {
		this.expire_day = expire_day;
	}

	public String getService_fee() {
		return service_fee;
	}

	public void setService_fee(String service_fee) {
		this.service_fee = service_fee;
	}

	public String getMms_fee() {
		return mms_fee;
	}

	public void setMms_fee(String mms_fee) {
		this.mms_fee = mms_fee;
	}

	public String getSuccess_describe() {
		return success_describe;
	}

	public void setSuccess_describe(String success_describe) {
		this.success_describe = success_describe;
	}

	/**
	 * A static getter that returns the class's serialVersionUID constant of 1; it touches no
	 * instance state.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	public String getEgift_type() {
		return egift_type;
	}

	public void setEgift_type(String egift_type) {
		this.egift_type = egift_type;
	}

}

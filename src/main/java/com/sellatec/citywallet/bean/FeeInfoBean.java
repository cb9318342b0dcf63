/*
 * Serializable record of one fee item with six string fields, none initialized, so each is null
 * until its setter runs.
 */
package com.sellatec.citywallet.bean;

import java.io.Serializable;

/**
 * 一个缴费项目 (城市或区县的 fee_list 中的一项), 及所查的缴费号码.
 */
public class FeeInfoBean implements Serializable {

	private static final long serialVersionUID = 1L;
	private String fee_code;
	private String fee_type;
	private String fee_name;
	/**
	 * pay_channel and brc_no are stored as given; nothing here checks or converts them.
	 */
	private String pay_channel;
	private String brc_no;
	/**
	 * fee_number can be set on the very instance held in a CountyFeeBean's feelist, since that
	 * list holds references.
	 */
	private String fee_number;

	public String getFee_code() {
		return fee_code;
	}

	public void setFee_code(String fee_code) {
		this.fee_code = fee_code;
	}

	public String getFee_type() {
		return fee_type;
	}

	public void setFee_type(String fee_type) {
		this.fee_type = fee_type;
	}

	public String getFee_name() {
		return fee_name;
	}

	public void setFee_name(String fee_name) {
		this.fee_name = fee_name;
	}

	public String getPay_channel() {
		return pay_channel;
	}

	public void setPay_channel(String pay_channel) {
		this.pay_channel = pay_channel;
	}

	public String getBrc_no() {
		return brc_no;
	}

	public void setBrc_no(String brc_no) {
		this.brc_no = brc_no;
	}

	public String getFee_number() {
		return fee_number;
	}

	public void setFee_number(String fee_number) {
		this.fee_number = fee_number;
	}
}

/*
 * Holds one saved fee number with its alias, fee type and name, branch, pay channel and city and
 * county ids and codes, as thirteen serializable text fields with plain accessors.
 */
package com.sellatec.citywallet.bean;

import java.io.Serializable;

/**
 * 用户常用的缴费号码 (启动应答 mydata 中的一项).
 */
public class MydataFeeBean implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * No field has an initializer, so any field never set reads back as null, and code that
	 * concatenates or compares these values must guard against null.
	 */
	private String id;
	private String alias_name;
	/**
	 * The fee number and ids are text, so a value like "0012" keeps its leading zeros exactly;
	 * converting it to a number would drop them.
	 */
	private String fee_number;
	private String fee_id;
	private String fee_type;
	private String brc_no;
	private String pay_channel;
	private String fee_name;
	/**
	 * City and county each appear both as an id and as a code, and the bean keeps these separately
	 * without checking that they agree.
	 */
	private String area_code;
	private String city_name;
	private String city_id;
	private String county_id;
	private String county_code;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getAlias_name() {
		return alias_name;
	}

	public void setAlias_name(String alias_name) {
		this.alias_name = alias_name;
	}

	public String getFee_number() {
		return fee_number;
	}

	public void setFee_number(String fee_number) {
		this.fee_number = fee_number;
	}

	public String getFee_id() {
		return fee_id;
	}

	public void setFee_id(String fee_id) {
		this.fee_id = fee_id;
	}

	public String getFee_type() {
		return fee_type;
	}

	public void setFee_type(String fee_type) {
		this.fee_type = fee_type;
	}

	public String getBrc_no() {
		return brc_no;
	}

	public void setBrc_no(String brc_no) {
		this.brc_no = brc_no;
	}

	public String getPay_channel() {
		return pay_channel;
	}

	public void setPay_channel(String pay_channel) {
		this.pay_channel = pay_channel;
	}

	public String getFee_name() {
		return fee_name;
	}

	public void setFee_name(String fee_name) {
		this.fee_name = fee_name;
	}

	public String getArea_code() {
		return area_code;
	}

	public void setArea_code(String area_code) {
		this.area_code = area_code;
	}

	public String getCity_name() {
		return city_name;
	}

	public void setCity_name(String city_name) {
		this.city_name = city_name;
	}

	public String getCity_id() {
		return city_id;
	}

	public void setCity_id(String city_id) {
		this.city_id = city_id;
	}

	public String getCounty_id() {
		return county_id;
	}

	public void setCounty_id(String county_id) {
		this.county_id = county_id;
	}

	public String getCounty_code() {
		return county_code;
	}

	public void setCounty_code(String county_code) {
		this.county_code = county_code;
	}
}

/*
 * Serializable holder for string settings in three groups: a public key with status, version and
 * update fields; picture URL and path settings plus a coupon picture address and a rate; and three
 * more JLBANK-prefixed values with a card picture path. Every field starts as an empty string, and
 * each getter/setter pair reads or overwrites one field as it is, with no parsing or validation.
 * Values that look numeric, such as versions, times and rates, are kept as text, so any arithmetic
 * on them is left to callers.
 */
package com.sellatec.citywallet.bean;

import java.io.Serializable;

public class P_InitMessage implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Every field is initialized to an empty string, so a getter called before its setter returns
	 * "" and code that concatenates or compares the value never meets null.
	 */
	private String JLBANK_PUBLIC_KEY = "";
	private String status = "";
	private String user_status = "";
	private String update_type = "";
	/**
	 * version_code and version are separate fields, and nothing here keeps them consistent with
	 * each other.
	 */
	private String version_code = "";
	private String remaining_time = "";
	private String version = "";
	private String version_desc = "";
	private String url = "";

	/**
	 * Picture location settings: one URL and several path strings, stored separately and never
	 * joined here, so combining a base with a path is up to whoever reads them.
	 */
	private String GOODS_PIC_URL = "";
	private String GOODS_CPIC_PATH = "";
	private String GOODS_SPIC_PATH = "";
	private String GOODS_MPIC_PATH = "";
	private String GOODS_LPIC_PATH = "";
	private String GOODS_QRPIC_PATH = "";
	private String GOODS_DELIVERYPIC_PATH = "";
	private String COUPON_PIC_IPADDR = "";
	private String MBANK_CROSS_BANK_RATE = "";

	/**
	 * None of these limit values is parsed or checked against the current date or time in this
	 * class.
	 */
	private String JLBANK_DATE_LIMITED = "";
	private String JLBANK_TIME_LIMITED = "";
	private String DEBIT_CARD_PIC_PATH = "";
	private String JLBANK_DEMANDTOTERM_LEAST = "";

	public String getJLBANK_PUBLIC_KEY() {
		return JLBANK_PUBLIC_KEY;
	}

	/**
	 * The uppercase field name differs from the lowercased parameter, so setters like this one
	 * assign without this.
	 */
	public void setJLBANK_PUBLIC_KEY(String jLBANK_PUBLIC_KEY) {
		JLBANK_PUBLIC_KEY = jLBANK_PUBLIC_KEY;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getUser_status() {
		return user_status;
	}

	public void setUser_status(String user_status) {
		this.user_status = user_status;
	}

	public String getUpdate_type() {
		return update_type;
	}

	/**
	 * The remaining-time accessors sit between getUpdate_type and setUpdate_type; the order of
	 * declaration has no effect on behaviour.
	 */
	public String getRemaining_time() {
		return remaining_time;
	}

	public void setRemaining_time(String remaining_time) {
		this.remaining_time = remaining_time;
	}

	public void setUpdate_type(String update_type) {
		this.update_type = update_type;
	}

	public String getVersion_code() {
		return version_code;
	}

	public void setVersion_code(String version_code) {
		this.version_code = version_code;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public String getVersion_desc() {
		return version_desc;
	}

	public void setVersion_desc(String version_desc) {
		this.version_desc = version_desc;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getGOODS_PIC_URL() {
		return GOODS_PIC_URL;
	}

	public void setGOODS_PIC_URL(String gOODS_PIC_URL) {
		GOODS_PIC_URL = gOODS_PIC_URL;
	}

	public String getGOODS_CPIC_PATH() {
		return GOODS_CPIC_PATH;
	}

	public void setGOODS_CPIC_PATH(String gOODS_CPIC_PATH) {
		GOODS_CPIC_PATH = gOODS_CPIC_PATH;
	}

	public String getGOODS_SPIC_PATH() {
		return GOODS_SPIC_PATH;
	}

	public void setGOODS_SPIC_PATH(String gOODS_SPIC_PATH) {
		GOODS_SPIC_PATH = gOODS_SPIC_PATH;
	}

	public String getGOODS_MPIC_PATH() {
		return GOODS_MPIC_PATH;
	}

	public void setGOODS_MPIC_PATH(String gOODS_MPIC_PATH) {
		GOODS_MPIC_PATH = gOODS_MPIC_PATH;
	}

	public String getGOODS_LPIC_PATH() {
		return GOODS_LPIC_PATH;
	}

	public void setGOODS_LPIC_PATH(String gOODS_LPIC_PATH) {
		GOODS_LPIC_PATH = gOODS_LPIC_PATH;
	}

	public String getGOODS_QRPIC_PATH() {
		return GOODS_QRPIC_PATH;
	}

	public void setGOODS_QRPIC_PATH(String gOODS_QRPIC_PATH) {
		GOODS_QRPIC_PATH = gOODS_QRPIC_PATH;
	}

	public String getGOODS_DELIVERYPIC_PATH() {
		return GOODS_DELIVERYPIC_PATH;
	}

	public void setGOODS_DELIVERYPIC_PATH(String gOODS_DELIVERYPIC_PATH) {
		GOODS_DELIVERYPIC_PATH = gOODS_DELIVERYPIC_PATH;
	}

	public String getCOUPON_PIC_IPADDR() {
		return COUPON_PIC_IPADDR;
	}

	public void setCOUPON_PIC_IPADDR(String cOUPON_PIC_IPADDR) {
		COUPON_PIC_IPADDR = cOUPON_PIC_IPADDR;
	}

	public String getMBANK_CROSS_BANK_RATE() {
		return MBANK_CROSS_BANK_RATE;
	}

	/**
	 * The rate stays a raw string and is not converted to a number here, so a malformed value
	 * fails only where it is parsed.
	 */
	public void setMBANK_CROSS_BANK_RATE(String mBANK_CROSS_BANK_RATE) {
		MBANK_CROSS_BANK_RATE = mBANK_CROSS_BANK_RATE;
	}

	public String getJLBANK_DATE_LIMITED() {
		return JLBANK_DATE_LIMITED;
	}

	public void setJLBANK_DATE_LIMITED(String jLBANK_DATE_LIMITED) {
		JLBANK_DATE_LIMITED = jLBANK_DATE_LIMITED;
	}

	public String getJLBANK_TIME_LIMITED() {
		return JLBANK_TIME_LIMITED;
	}

	public void setJLBANK_TIME_LIMITED(String jLBANK_TIME_LIMITED) {
		JLBANK_TIME_LIMITED = jLBANK_TIME_LIMITED;
	}

	public String getDEBIT_CARD_PIC_PATH() {
		return DEBIT_CARD_PIC_PATH;
	}

	public void setDEBIT_CARD_PIC_PATH(String dEBIT_CARD_PIC_PATH) {
		DEBIT_CARD_PIC_PATH = dEBIT_CARD_PIC_PATH;
	}

	public String getJLBANK_DEMANDTOTERM_LEAST() {
		return JLBANK_DEMANDTOTERM_LEAST;
	}

	public void setJLBANK_DEMANDTOTERM_LEAST(String jLBANK_DEMANDTOTERM_LEAST) {
		JLBANK_DEMANDTOTERM_LEAST = jLBANK_DEMANDTOTERM_LEAST;
	}

}

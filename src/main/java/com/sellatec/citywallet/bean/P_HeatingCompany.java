/*
 * Serializable record of a number, a name and an is_year flag, all kept as strings.
 */
package com.sellatec.citywallet.bean;

import java.io.Serializable;

public class P_HeatingCompany implements Serializable {
	private static final long serialVersionUID = 1L;

	private String brc_no = "";
	private String brc_name = "";
	/**
	 * Defaults to "0" while the other two fields default to empty, so an unset flag still reads as
	 * a digit string.
	 */
	private String is_year = "0";

	public String getBrc_no() {
		return brc_no;
	}

	public void setBrc_no(String brc_no) {
		this.brc_no = brc_no;
	}

	public String getBrc_name() {
		return brc_name;
	}

	public void setBrc_name(String brc_name) {
		this.brc_name = brc_name;
	}

	public String getIs_year() {
		return is_year;
	}

	public void setIs_year(String is_year) {
		this.is_year = is_year;
	}

	
	

}

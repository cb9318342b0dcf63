/*
 * Serializable record of one county and its fee items, held as a list of FeeInfoBean.
 */
package com.sellatec.citywallet.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 一个区县及其缴费项目.
 */
public class CountyFeeBean implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * Unlike feelist, the three county strings start null.
	 */
	private String county_id;
	private String county_name;
	private String county_code;
	private ArrayList<FeeInfoBean> feelist = new ArrayList<FeeInfoBean>();

	public String getCounty_id() {
		return county_id;
	}

	public void setCounty_id(String county_id) {
		this.county_id = county_id;
	}

	public String getCounty_name() {
		return county_name;
	}

	public void setCounty_name(String county_name) {
		this.county_name = county_name;
	}

	public String getCounty_code() {
		return county_code;
	}

	public void setCounty_code(String county_code) {
		this.county_code = county_code;
	}

	/**
	 * Returns the list itself, so adding to it changes this bean; setFeelist replaces the
	 * reference and stores a null as given.
	 */
	public ArrayList<FeeInfoBean> getFeelist() {
		return feelist;
	}

	public void setFeelist(ArrayList<FeeInfoBean> feelist) {
		this.feelist = feelist;
	}
}

/*
 * Serializable holder for one city's data: id, area code and name strings, plus one list of
 * FeeInfoBean and one of CountyFeeBean entries. The strings start empty and both lists start as
 * empty ArrayLists, so getters return non-null values until a setter stores null.
 */
package com.sellatec.citywallet.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class CityFeeBean implements Serializable {

	private static final long serialVersionUID = 1L;
	private String city_id = "";
	private String area_code = "";
	private String city_name = "";
	/**
	 * Serializing the bean also writes both lists and every element in them, so FeeInfoBean and
	 * CountyFeeBean must be Serializable for that to succeed.
	 */
	private ArrayList<FeeInfoBean> feelist = new ArrayList<FeeInfoBean>();
	private ArrayList<CountyFeeBean> countylist = new ArrayList<CountyFeeBean>();

	public ArrayList<FeeInfoBean> getFeelist() {
		// Returns the stored list itself, so edits by the caller change this bean.
		return feelist;
	}

	public void setFeelist(ArrayList<FeeInfoBean> feelist) {
		this.feelist = feelist;
	}

	public ArrayList<CountyFeeBean> getCountylist() {
		return countylist;
	}

	public void setCountylist(ArrayList<CountyFeeBean> countylist) {
		this.countylist = countylist;
	}

	public String getCity_id() {
		return city_id;
	}

	public void setCity_id(String city_id) {
		this.city_id = city_id;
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

}

/*
 * Wraps two lists, one of CityFeeBean and one of MydataFeeBean, so that they travel together as
 * one Serializable object.
 */
package com.sellatec.citywallet.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class FeeAllBean implements Serializable{
	
	public static final String Intent_Key_CBTransferfee= "MydataFeeBean";
	
	private final static long serialVersionUID = 1L;
	private ArrayList<CityFeeBean> citylist = new ArrayList<CityFeeBean>();			//手续费列表
	private ArrayList<MydataFeeBean> mydataFeeBeans = new ArrayList<MydataFeeBean>();

	/**
	 * Returns the list itself, not a copy, so edits made by the caller change this bean's
	 * contents.
	 */
	public ArrayList<CityFeeBean> getCitylist() {
		return citylist;
	}

	public void setCitylist(ArrayList<CityFeeBean> citylist) {
		this.citylist = citylist;
	}

	public ArrayList<MydataFeeBean> getMydataFeeBeans() {
		return mydataFeeBeans;
	}

	public void setMydataFeeBeans(ArrayList<MydataFeeBean> mydataFeeBeans) {
		this.mydataFeeBeans = mydataFeeBeans;
	}

}

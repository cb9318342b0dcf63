/*
 * Serializable result of a plate or licence violation query: a pay type, a record number string
 * and the list of records that the history screen displays.
 */
package com.sellatec.citywallet.fee;

import java.io.Serializable;
import java.util.ArrayList;

/***
 * 违章查询实体
 * */
public class Traffic_InfoBean implements Serializable {

	private static final long serialVersionUID = 1L;
	private String PayType;
	/***查询编号 */
	private String JCC005_RecNum;
	
	/**
	 * Starts as an empty list, not null, so the adapter can size it until setInfoList replaces it.
	 */
	ArrayList<Traffic_ItemBean> infoList = new ArrayList<Traffic_ItemBean>();
	
	
	public String getPayType() {
		return PayType;
	}
	public void setPayType(String payType) {
		PayType = payType;
	}
	public String getJCC005_RecNum() {
		return JCC005_RecNum;
	}
	public void setJCC005_RecNum(String jCC005_RecNum) {
		JCC005_RecNum = jCC005_RecNum;
	}
	public ArrayList<Traffic_ItemBean> getInfoList() {
		return infoList;
	}
	public void setInfoList(ArrayList<Traffic_ItemBean> infoList) {
		this.infoList = infoList;
	}
}

package com.sellatec.citywallet.bean;

import java.io.Serializable;

/**
 * 乘机人 / 乘车人 (ih.airticket.passenger.*: id, username, orderidtype, orderid, phone, email), with what the
 * booking screens add to it: the class chosen and the insurance bought for this passenger.
 */
public class UserInfoBean implements Serializable {

	private static final long serialVersionUID = 1L;

	private String id;
	/** 姓名 */
	private String username;
	/** 证件类型 */
	private String paperstype;
	/** 证件号码 */
	private String papersid;
	private String phone;
	private String email;
	/** 舱位 */
	private String spaceType;
	/** 是否购买保险 */
	private boolean buyInsure;
	/** 保险id */
	private String insureID;
	/** 保险份数 */
	private String insureNum;
	/** 保险单价 */
	private String insurePrice;
	/** 列表中是否选中 */
	private boolean selected;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getPaperstype() {
		return paperstype;
	}

	public void setPaperstype(String paperstype) {
		this.paperstype = paperstype;
	}

	public String getPapersid() {
		return papersid;
	}

	public void setPapersid(String papersid) {
		this.papersid = papersid;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getSpaceType() {
		return spaceType;
	}

	public void setSpaceType(String spaceType) {
		this.spaceType = spaceType;
	}

	public boolean isBuyInsure() {
		return buyInsure;
	}

	public void setBuyInsure(boolean buyInsure) {
		this.buyInsure = buyInsure;
	}

	public String getInsureID() {
		return insureID;
	}

	public void setInsureID(String insureID) {
		this.insureID = insureID;
	}

	public String getInsureNum() {
		return insureNum;
	}

	public void setInsureNum(String insureNum) {
		this.insureNum = insureNum;
	}

	public String getInsurePrice() {
		return insurePrice;
	}

	public void setInsurePrice(String insurePrice) {
		this.insurePrice = insurePrice;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}
}

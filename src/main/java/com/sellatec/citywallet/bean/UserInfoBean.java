/*
 * Holds one passenger record plus the choices made while booking, as ten strings and two booleans,
 * and makes the object both Serializable and Parcelable. The Parcel constructor reads the fields
 * in exactly the order that writeToParcel writes them, carrying each boolean as an int, and
 * CREATOR rebuilds instances and arrays for Android. Every string starts as null, so getters
 * return null until a setter runs. A field added later must be written and read at the same
 * position in both methods.
 */
package com.sellatec.citywallet.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * 乘机人 / 乘车人 (ih.airticket.passenger.*: id, username, orderidtype, orderid, phone, email), with what the
 * booking screens add to it: the class chosen and the insurance bought for this passenger.
 */
public class UserInfoBean implements Serializable, Parcelable {

	private static final long serialVersionUID = 1L;

	/**
	 * Like every other field here, it has no default, unlike the empty-string defaults of most
	 * beans in this package.
	 */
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

	public UserInfoBean() {
	}

	/**
	 * Protected rather than private, so a subclass can reuse it; its reads must match
	 * writeToParcel field for field.
	 */
	protected UserInfoBean(Parcel in) {
		id = in.readString();
		username = in.readString();
		paperstype = in.readString();
		papersid = in.readString();
		phone = in.readString();
		email = in.readString();
		spaceType = in.readString();
		// Any non-zero int reads as true; writeToParcel writes only 1 or 0, so both flags survive
		// the round trip.
		buyInsure = in.readInt() != 0;
		insureID = in.readString();
		insureNum = in.readString();
		insurePrice = in.readString();
		selected = in.readInt() != 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(id);
		dest.writeString(username);
		dest.writeString(paperstype);
		dest.writeString(papersid);
		dest.writeString(phone);
		dest.writeString(email);
		dest.writeString(spaceType);
		// The flag sits between spaceType and insureID in the parcel, so the constructor must read
		// the int at exactly that point.
		dest.writeInt(buyInsure ? 1 : 0);
		dest.writeString(insureID);
		dest.writeString(insureNum);
		dest.writeString(insurePrice);
		dest.writeInt(selected ? 1 : 0);
	}

	@Override
	public int describeContents() {
		// Zero declares that the parcel holds no file descriptors or other special objects.
		return 0;
	}

	/**
	 * Must be a public static field named CREATOR, because Android looks it up by that name when
	 * it unparcels this type.
	 */
	public static final Parcelable.Creator<UserInfoBean> CREATOR = new Parcelable.Creator<UserInfoBean>() {
		@Override
		public UserInfoBean createFromParcel(Parcel in) {
			return new UserInfoBean(in);
		}

		@Override
		public UserInfoBean[] newArray(int size) {
			return new UserInfoBean[size];
		}
	};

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

	/**
	 * The count and the unit price are both text, so a total needs both parsed: for example "2"
	 * and "20" give 40. Both start as null and must be checked first.
	 */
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

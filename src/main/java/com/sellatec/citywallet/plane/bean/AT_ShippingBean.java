/*
 * Holds one mailing address as strings, plus a selected flag for the list it is shown in. It
 * travels between screens by Java serialization or as a Parcel. The Parcel constructor and
 * writeToParcel handle the same nine values in the same order, with the flag last and written as
 * an int.
 */
package com.sellatec.citywallet.plane.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * 配送地址 (ih.base.shipping.getMailingAddress: id, username, phone, address, zipcode and the names of
 * province, city and district); selected marks the one picked in a list.
 */
public class AT_ShippingBean implements Serializable, Parcelable {

	/**
	 * Kept fixed so that serialized copies still read after compatible changes to the class.
	 */
	private static final long serialVersionUID = 1L;

	private String id;
	/** 收件人 */
	private String username;
	private String phone;
	/** 详细地址 */
	private String address;
	/** 邮编 */
	private String zipcode;
	/** 省名 */
	private String province;
	/** 市名 */
	private String city;
	/** 区县名 */
	private String district;
	/** 列表中是否选中 */
	private boolean selected;

	public AT_ShippingBean() {
	}

	/**
	 * Fields are read in the order writeToParcel writes them; a field moved in one method but not
	 * the other gives every later field the wrong value.
	 */
	protected AT_ShippingBean(Parcel in) {
		id = in.readString();
		username = in.readString();
		phone = in.readString();
		address = in.readString();
		zipcode = in.readString();
		province = in.readString();
		city = in.readString();
		district = in.readString();
		// Parcel has no plain boolean read here, so the flag comes back as an int, and any nonzero
		// value counts as selected.
		selected = in.readInt() != 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(id);
		dest.writeString(username);
		dest.writeString(phone);
		dest.writeString(address);
		dest.writeString(zipcode);
		dest.writeString(province);
		dest.writeString(city);
		dest.writeString(district);
		// Only 1 or 0 is written, matching the readInt check in the Parcel constructor.
		dest.writeInt(selected ? 1 : 0);
	}

	@Override
	public int describeContents() {
		// No file descriptors among the fields, so no content flags.
		return 0;
	}

	/**
	 * Found by its name when Android unparcels the bean; renaming it breaks reading from intents
	 * and bundles.
	 */
	public static final Parcelable.Creator<AT_ShippingBean> CREATOR = new Parcelable.Creator<AT_ShippingBean>() {
		@Override
		public AT_ShippingBean createFromParcel(Parcel in) {
			return new AT_ShippingBean(in);
		}

		@Override
		public AT_ShippingBean[] newArray(int size) {
			return new AT_ShippingBean[size];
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

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getZipcode() {
		return zipcode;
	}

	public void setZipcode(String zipcode) {
		this.zipcode = zipcode;
	}

	public String getProvince() {
		return province;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getDistrict() {
		return district;
	}

	public void setDistrict(String district) {
		this.district = district;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}
}

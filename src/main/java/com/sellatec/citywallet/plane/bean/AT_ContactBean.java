/*
 * Holds one ticket contact as four strings plus a selection flag. It can be passed whole either by
 * Java serialization or as a Parcelable, with the Parcel constructor reading fields in the order
 * writeToParcel writes them.
 */
package com.sellatec.citywallet.plane.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * 机票联系人 (ih.airticket.contact.*: id, username, phone, email); selected marks the one picked in a list.
 */
public class AT_ContactBean implements Serializable, Parcelable {

	private static final long serialVersionUID = 1L;

	private String id;
	/** 姓名 */
	private String username;
	/** 手机号码 */
	private String phone;
	private String email;
	/** 列表中是否选中 */
	private boolean selected;

	public AT_ContactBean() {
	}

	protected AT_ContactBean(Parcel in) {
		id = in.readString();
		username = in.readString();
		phone = in.readString();
		email = in.readString();
		// Any non-zero int reads as selected; writeToParcel writes 1 or 0.
		selected = in.readInt() != 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(id);
		dest.writeString(username);
		dest.writeString(phone);
		dest.writeString(email);
		// Parcel is written with writeInt rather than a boolean call; the constructor above must
		// read it back with readInt at this same position.
		dest.writeInt(selected ? 1 : 0);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Parcelable.Creator<AT_ContactBean> CREATOR = new Parcelable.Creator<AT_ContactBean>() {
		@Override
		public AT_ContactBean createFromParcel(Parcel in) {
			return new AT_ContactBean(in);
		}

		@Override
		public AT_ContactBean[] newArray(int size) {
			return new AT_ContactBean[size];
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

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}
}

/*
 * Holds one passenger as eight strings and a selected flag, and makes the object both Serializable
 * and Parcelable. The private Parcel constructor reads the fields in exactly the order that
 * writeToParcel writes them, with the flag carried as an int, and CREATOR is what Android calls to
 * rebuild single instances and arrays. Any new field must be written and read at the same position
 * in both methods, or every later field is read from the wrong slot.
 */
package com.sellatec.citywallet.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * A train passenger (as listed by the passenger calls and in an order's details); Parcelable, since the passenger screens pass lists of them in intents.
 */
public class Train_PassengerBean implements Serializable, Parcelable {

	private static final long serialVersionUID = 1L;

	private String id; // passenger id on the server
	private String username; // name
	private String orderidtype; // id-document type code
	private String orderid; // id-document number
	private String phone;
	private String email;
	private String psg_type; // adult / child ticket
	private String money; // fare of this passenger
	/**
	 * Defaults to false and travels in the parcel as well, so selection state survives when a list
	 * of passengers is passed on.
	 */
	private boolean selected;

	public Train_PassengerBean() {
	}

	/**
	 * Private, so only CREATOR builds instances from a parcel.
	 */
	private Train_PassengerBean(Parcel in) {
		id = in.readString();
		username = in.readString();
		orderidtype = in.readString();
		orderid = in.readString();
		phone = in.readString();
		email = in.readString();
		psg_type = in.readString();
		money = in.readString();
		// Only 1 reads as true here; writeToParcel writes only 1 or 0, so the flag survives the
		// round trip.
		selected = in.readInt() == 1;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(id);
		dest.writeString(username);
		dest.writeString(orderidtype);
		dest.writeString(orderid);
		dest.writeString(phone);
		dest.writeString(email);
		dest.writeString(psg_type);
		dest.writeString(money);
		// Written last, so the constructor must read it last as well.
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
	public static final Parcelable.Creator<Train_PassengerBean> CREATOR = new Parcelable.Creator<Train_PassengerBean>() {
		@Override
		public Train_PassengerBean createFromParcel(Parcel in) {
			return new Train_PassengerBean(in);
		}

		@Override
		public Train_PassengerBean[] newArray(int size) {
			return new Train_PassengerBean[size];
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

	public String getOrderidtype() {
		return orderidtype;
	}

	public void setOrderidtype(String orderidtype) {
		this.orderidtype = orderidtype;
	}

	public String getOrderid() {
		return orderid;
	}

	public void setOrderid(String orderid) {
		this.orderid = orderid;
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

	public String getPsg_type() {
		return psg_type;
	}

	public void setPsg_type(String psg_type) {
		this.psg_type = psg_type;
	}

	public String getMoney() {
		return money;
	}

	public void setMoney(String money) {
		this.money = money;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}
}

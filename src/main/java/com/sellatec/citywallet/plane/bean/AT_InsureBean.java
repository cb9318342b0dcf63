/*
 * Holds one insurance option as an id and a price, both strings. It can be passed whole either by
 * Java serialization or as a Parcelable, with id read and written before price.
 */
package com.sellatec.citywallet.plane.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * 航空意外险 (ih.airticket.flight.getInsure: id, price).
 */
public class AT_InsureBean implements Serializable, Parcelable {

	private static final long serialVersionUID = 1L;

	private String id;
	/** 每份价格(元) */
	private String price;

	public AT_InsureBean() {
	}

	protected AT_InsureBean(Parcel in) {
		id = in.readString();
		price = in.readString();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(id);
		dest.writeString(price);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Parcelable.Creator<AT_InsureBean> CREATOR = new Parcelable.Creator<AT_InsureBean>() {
		@Override
		public AT_InsureBean createFromParcel(Parcel in) {
			return new AT_InsureBean(in);
		}

		@Override
		public AT_InsureBean[] newArray(int size) {
			return new AT_InsureBean[size];
		}
	};

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	/**
	 * The price is text, so a caller must parse it before multiplying it by a number of units.
	 */
	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}
}

/*
 * Holds one ticket class offer as six string fields with plain accessors. It can be passed whole
 * either by Java serialization or as a Parcelable. The Parcel constructor reads the fields in
 * exactly the order writeToParcel writes them, so both must change together.
 */
package com.sellatec.citywallet.plane.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * 舱位: type of space and its fare, discount, taxes, fees and ticket policy.
 */
public class AT_FreightSpaceBean implements Serializable, Parcelable {

	private static final long serialVersionUID = 1L;

	/** 舱位名称 */
	private String spaceType;
	/** 票价 */
	private String fare;
	/** 折扣 */
	private String discount;
	/** 机建费 */
	private String taxes;
	/** 燃油费 */
	private String fees;
	/** 退改签规定 */
	private String ticket_policy;

	public AT_FreightSpaceBean() {
	}

	/**
	 * The read order spaceType, fare, discount, taxes, fees, ticket_policy must match
	 * writeToParcel below.
	 */
	protected AT_FreightSpaceBean(Parcel in) {
		spaceType = in.readString();
		fare = in.readString();
		discount = in.readString();
		taxes = in.readString();
		fees = in.readString();
		ticket_policy = in.readString();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// All amounts, including fare and discount, travel as text; callers parse them before
		// doing any arithmetic.
		dest.writeString(spaceType);
		dest.writeString(fare);
		dest.writeString(discount);
		dest.writeString(taxes);
		dest.writeString(fees);
		dest.writeString(ticket_policy);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Android finds this factory by the name CREATOR to rebuild instances and arrays from a
	 * Parcel.
	 */
	public static final Parcelable.Creator<AT_FreightSpaceBean> CREATOR = new Parcelable.Creator<AT_FreightSpaceBean>() {
		@Override
		public AT_FreightSpaceBean createFromParcel(Parcel in) {
			return new AT_FreightSpaceBean(in);
		}

		@Override
		public AT_FreightSpaceBean[] newArray(int size) {
			return new AT_FreightSpaceBean[size];
		}
	};

	public String getSpaceType() {
		return spaceType;
	}

	public void setSpaceType(String spaceType) {
		this.spaceType = spaceType;
	}

	public String getFare() {
		return fare;
	}

	public void setFare(String fare) {
		this.fare = fare;
	}

	public String getDiscount() {
		return discount;
	}

	public void setDiscount(String discount) {
		this.discount = discount;
	}

	public String getTaxes() {
		return taxes;
	}

	public void setTaxes(String taxes) {
		this.taxes = taxes;
	}

	public String getFees() {
		return fees;
	}

	public void setFees(String fees) {
		this.fees = fees;
	}

	public String getTicket_policy() {
		return ticket_policy;
	}

	public void setTicket_policy(String ticket_policy) {
		this.ticket_policy = ticket_policy;
	}
}

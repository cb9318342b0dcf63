/*
 * Holds one class of a flight as seven string fields with plain accessors. It can be passed whole
 * either by Java serialization or as a Parcelable. The Parcel constructor must read the fields in
 * the same order writeToParcel writes them: fare, code, name, trid, trade_id, seat, rate.
 */
package com.sellatec.citywallet.plane.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * 航班的一个舱位 (flight.getList: class[] of fare, code, name, trid, trade_id, seat, rate).
 */
public class AT_ClassBean implements Serializable, Parcelable {

	private static final long serialVersionUID = 1L;

	/** 票价 */
	private String fare;
	/** 舱位代码 */
	private String code;
	/** 舱位名称 */
	private String name;
	private String trid;
	private String trade_id;
	/** 剩余座位 */
	private String seat;
	/** 折扣 */
	private String rate;

	public AT_ClassBean() {
	}

	/**
	 * Mirrors writeToParcel field for field; any change to one needs the same change in the other.
	 */
	protected AT_ClassBean(Parcel in) {
		fare = in.readString();
		code = in.readString();
		name = in.readString();
		trid = in.readString();
		trade_id = in.readString();
		seat = in.readString();
		rate = in.readString();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(fare);
		dest.writeString(code);
		dest.writeString(name);
		dest.writeString(trid);
		dest.writeString(trade_id);
		dest.writeString(seat);
		dest.writeString(rate);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Android rebuilds instances and arrays from a Parcel through this field, found by the name
	 * CREATOR.
	 */
	public static final Parcelable.Creator<AT_ClassBean> CREATOR = new Parcelable.Creator<AT_ClassBean>() {
		@Override
		public AT_ClassBean createFromParcel(Parcel in) {
			return new AT_ClassBean(in);
		}

		@Override
		public AT_ClassBean[] newArray(int size) {
			return new AT_ClassBean[size];
		}
	};

	public String getFare() {
		return fare;
	}

	public void setFare(String fare) {
		this.fare = fare;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getTrid() {
		return trid;
	}

	public void setTrid(String trid) {
		this.trid = trid;
	}

	public String getTrade_id() {
		return trade_id;
	}

	public void setTrade_id(String trade_id) {
		this.trade_id = trade_id;
	}

	/**
	 * seat, like rate and fare, is kept as text, so callers parse it before comparing numbers.
	 */
	public String getSeat() {
		return seat;
	}

	public void setSeat(String seat) {
		this.seat = seat;
	}

	public String getRate() {
		return rate;
	}

	public void setRate(String rate) {
		this.rate = rate;
	}
}

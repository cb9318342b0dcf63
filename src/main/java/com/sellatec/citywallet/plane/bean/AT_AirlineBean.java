/*
 * Holds the flight part of an order as sixteen string fields, which can be passed between
 * components either by Java serialization or as a Parcelable. The Parcel constructor reads the
 * fields in exactly the order writeToParcel writes them, one string each. Adding, removing or
 * reordering a field needs the same change in both places, or values land in the wrong fields.
 * Android uses CREATOR to rebuild single instances and arrays from a Parcel.
 */
package com.sellatec.citywallet.plane.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * 订单中的航班 (order.getDetail data.airline).
 */
public class AT_AirlineBean implements Serializable, Parcelable {

	/**
	 * Fixed serial version; changing the fields without changing this value can break reading
	 * instances serialized earlier.
	 */
	private static final long serialVersionUID = 1L;

	/** 起飞时间 */
	private String depart_time;
	/** 到达时间 */
	private String arrive_time;
	/** 机建费 */
	private String taxes;
	/** 舱位 */
	private String at_Class;
	/** 票价 */
	private String fare;
	/** 燃油费 */
	private String fees;
	/** 航空公司及航班 */
	private String airline;
	/** 出发城市 */
	private String departure;
	/** 出发机场 */
	private String depart;
	/** 出发航站楼 */
	private String depart_at;
	/** 到达城市 */
	private String destination;
	/** 到达机场 */
	private String arrive;
	/** 到达航站楼 */
	private String arrive_at;
	/** 机型 */
	private String plane_model;
	/** 退改签规定 */
	private String ticket_policy;
	/** 配送费 */
	private String shipping_fee;

	/**
	 * Leaves every field null; values come in through the setters.
	 */
	public AT_AirlineBean() {
	}

	/**
	 * Reads in write order; a null string written by writeToParcel comes back as null.
	 */
	protected AT_AirlineBean(Parcel in) {
		depart_time = in.readString();
		arrive_time = in.readString();
		taxes = in.readString();
		at_Class = in.readString();
		fare = in.readString();
		fees = in.readString();
		airline = in.readString();
		departure = in.readString();
		depart = in.readString();
		depart_at = in.readString();
		destination = in.readString();
		arrive = in.readString();
		arrive_at = in.readString();
		plane_model = in.readString();
		ticket_policy = in.readString();
		shipping_fee = in.readString();
	}

	/**
	 * flags is not used, and every field is written as a string, so amounts such as fare, taxes
	 * and fees stay as text.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(depart_time);
		dest.writeString(arrive_time);
		dest.writeString(taxes);
		dest.writeString(at_Class);
		dest.writeString(fare);
		dest.writeString(fees);
		dest.writeString(airline);
		dest.writeString(departure);
		dest.writeString(depart);
		dest.writeString(depart_at);
		dest.writeString(destination);
		dest.writeString(arrive);
		dest.writeString(arrive_at);
		dest.writeString(plane_model);
		dest.writeString(ticket_policy);
		dest.writeString(shipping_fee);
	}

	/**
	 * Returns 0 because only strings are written, with no file descriptors.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Android finds this factory by its exact name CREATOR, so it must stay public, static and
	 * final.
	 */
	public static final Parcelable.Creator<AT_AirlineBean> CREATOR = new Parcelable.Creator<AT_AirlineBean>() {
		@Override
		public AT_AirlineBean createFromParcel(Parcel in) {
			return new AT_AirlineBean(in);
		}

		@Override
		public AT_AirlineBean[] newArray(int size) {
			return new AT_AirlineBean[size];
		}
	};

	public String getDepart_time() {
		return depart_time;
	}

	public void setDepart_time(String depart_time) {
		this.depart_time = depart_time;
	}

	public String getArrive_time() {
		return arrive_time;
	}

	public void setArrive_time(String arrive_time) {
		this.arrive_time = arrive_time;
	}

	public String getTaxes() {
		return taxes;
	}

	public void setTaxes(String taxes) {
		this.taxes = taxes;
	}

	/**
	 * The accessor names keep the field's mixed case: getAt_Class and setAt_Class.
	 */
	public String getAt_Class() {
		return at_Class;
	}

	public void setAt_Class(String at_Class) {
		this.at_Class = at_Class;
	}

	public String getFare() {
		return fare;
	}

	public void setFare(String fare) {
		this.fare = fare;
	}

	public String getFees() {
		return fees;
	}

	public void setFees(String fees) {
		this.fees = fees;
	}

	public String getAirline() {
		return airline;
	}

	public void setAirline(String airline) {
		this.airline = airline;
	}

	public String getDeparture() {
		return departure;
	}

	public void setDeparture(String departure) {
		this.departure = departure;
	}

	public String getDepart() {
		return depart;
	}

	public void setDepart(String depart) {
		this.depart = depart;
	}

	public String getDepart_at() {
		return depart_at;
	}

	public void setDepart_at(String depart_at) {
		this.depart_at = depart_at;
	}

	public String getDestination() {
		return destination;
	}

	public void setDestination(String destination) {
		this.destination = destination;
	}

	public String getArrive() {
		return arrive;
	}

	public void setArrive(String arrive) {
		this.arrive = arrive;
	}

	public String getArrive_at() {
		return arrive_at;
	}

	public void setArrive_at(String arrive_at) {
		this.arrive_at = arrive_at;
	}

	public String getPlane_model() {
		return plane_model;
	}

	public void setPlane_model(String plane_model) {
		this.plane_model = plane_model;
	}

	public String getTicket_policy() {
		return ticket_policy;
	}

	public void setTicket_policy(String ticket_policy) {
		this.ticket_policy = ticket_policy;
	}

	public String getShipping_fee() {
		return shipping_fee;
	}

	public void setShipping_fee(String shipping_fee) {
		this.shipping_fee = shipping_fee;
	}
}

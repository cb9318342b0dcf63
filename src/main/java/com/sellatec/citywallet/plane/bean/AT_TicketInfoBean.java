/*
 * Holds one ticket of a plane order as seven strings, to be carried by Java serialization or as a
 * Parcel. The Parcel constructor reads the fields in the order writeToParcel writes them, and the
 * two must change together. Status and money stay text and are never converted here.
 */
package com.sellatec.citywallet.plane.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * 订单中的一张机票 (order.getDetail data.tickets_info[]).
 */
public class AT_TicketInfoBean implements Serializable, Parcelable {

	/**
	 * Kept fixed so that serialized copies still read after compatible changes to the class.
	 */
	private static final long serialVersionUID = 1L;

	/** 票号 */
	private String ticket_no;
	/** 乘机人 */
	private String name;
	/** 票价 */
	private String money;
	/** 舱位代码 */
	private String class_code;
	/** 航空公司代码 */
	private String carrier;
	/** 航班号 */
	private String flight_no;
	/** 机票状态 "0"-"6" */
	private String status;

	public AT_TicketInfoBean() {
	}

	/**
	 * The order here must match writeToParcel field for field; for example, swapping carrier and
	 * flight_no in one method alone would show the airline code as the flight number.
	 */
	protected AT_TicketInfoBean(Parcel in) {
		ticket_no = in.readString();
		name = in.readString();
		money = in.readString();
		class_code = in.readString();
		carrier = in.readString();
		flight_no = in.readString();
		status = in.readString();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Null strings are allowed and come back as null from readString.
		dest.writeString(ticket_no);
		dest.writeString(name);
		dest.writeString(money);
		dest.writeString(class_code);
		dest.writeString(carrier);
		dest.writeString(flight_no);
		dest.writeString(status);
	}

	@Override
	public int describeContents() {
		// No file descriptors among the fields, so no content flags.
		return 0;
	}

	/**
	 * Looked up by the name CREATOR when the ticket is unparceled, for example from a list extra
	 * of tickets.
	 */
	public static final Parcelable.Creator<AT_TicketInfoBean> CREATOR = new Parcelable.Creator<AT_TicketInfoBean>() {
		@Override
		public AT_TicketInfoBean createFromParcel(Parcel in) {
			return new AT_TicketInfoBean(in);
		}

		@Override
		public AT_TicketInfoBean[] newArray(int size) {
			return new AT_TicketInfoBean[size];
		}
	};

	public String getTicket_no() {
		return ticket_no;
	}

	public void setTicket_no(String ticket_no) {
		this.ticket_no = ticket_no;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getMoney() {
		return money;
	}

	public void setMoney(String money) {
		this.money = money;
	}

	public String getClass_code() {
		return class_code;
	}

	public void setClass_code(String class_code) {
		this.class_code = class_code;
	}

	public String getCarrier() {
		return carrier;
	}

	public void setCarrier(String carrier) {
		this.carrier = carrier;
	}

	public String getFlight_no() {
		return flight_no;
	}

	public void setFlight_no(String flight_no) {
		this.flight_no = flight_no;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}
}

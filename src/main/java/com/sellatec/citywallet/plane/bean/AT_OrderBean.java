/*
 * Holds one plane-ticket order as plain strings, to be passed between screens either by Java
 * serialization or inside a Parcel. The Parcel constructor and writeToParcel must handle the nine
 * fields in the same order, because a Parcel carries no field names. The getters and setters only
 * store and return values, with no checks or conversions.
 */
package com.sellatec.citywallet.plane.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * 机票订单 (order.getDetail: f_order_code, order_code, amount, order_time, depart_time, plane_model; the
 * order list rows also carry state, departure and destination).
 */
public class AT_OrderBean implements Serializable, Parcelable {

	/**
	 * Kept fixed so that serialized copies still read after compatible changes to the class;
	 * change it only when older stored forms must be refused.
	 */
	private static final long serialVersionUID = 1L;

	private String f_order_code;
	/** 订单号 */
	private String order_code;
	/** 订单金额 */
	private String amount;
	/** 下单时间 */
	private String order_time;
	/** 起飞时间 yyyy-MM-dd HH:mm */
	private String depart_time;
	/** 机型 */
	private String plane_model;
	/** 订单状态: 0 已支付, 1 待支付, 2 已退款, 3 已取消, 9 已完成 */
	private String state;
	/** 出发城市 */
	private String departure;
	/** 到达城市 */
	private String destination;

	public AT_OrderBean() {
	}

	/**
	 * Reads the nine strings back in exactly the order writeToParcel wrote them. A field added,
	 * removed or moved in one method must change in the other too, or every later field shifts;
	 * for example, state would get the value of departure.
	 */
	protected AT_OrderBean(Parcel in) {
		f_order_code = in.readString();
		order_code = in.readString();
		amount = in.readString();
		order_time = in.readString();
		depart_time = in.readString();
		plane_model = in.readString();
		state = in.readString();
		departure = in.readString();
		destination = in.readString();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Null fields are written as well, and readString gives them back as null, so an order
		// without a plane_model still round-trips.
		dest.writeString(f_order_code);
		dest.writeString(order_code);
		dest.writeString(amount);
		dest.writeString(order_time);
		dest.writeString(depart_time);
		dest.writeString(plane_model);
		dest.writeString(state);
		dest.writeString(departure);
		dest.writeString(destination);
	}

	@Override
	public int describeContents() {
		// None of the fields is a file descriptor, so no content flags are reported.
		return 0;
	}

	/**
	 * Android looks this field up by the name CREATOR when it rebuilds the object, for example
	 * from getParcelableExtra, so it must keep this name and stay public static.
	 */
	public static final Parcelable.Creator<AT_OrderBean> CREATOR = new Parcelable.Creator<AT_OrderBean>() {
		@Override
		public AT_OrderBean createFromParcel(Parcel in) {
			return new AT_OrderBean(in);
		}

		@Override
		public AT_OrderBean[] newArray(int size) {
			return new AT_OrderBean[size];
		}
	};

	public String getF_order_code() {
		return f_order_code;
	}

	public void setF_order_code(String f_order_code) {
		this.f_order_code = f_order_code;
	}

	public String getOrder_code() {
		return order_code;
	}

	public void setOrder_code(String order_code) {
		this.order_code = order_code;
	}

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public String getOrder_time() {
		return order_time;
	}

	public void setOrder_time(String order_time) {
		this.order_time = order_time;
	}

	public String getDepart_time() {
		return depart_time;
	}

	public void setDepart_time(String depart_time) {
		this.depart_time = depart_time;
	}

	public String getPlane_model() {
		return plane_model;
	}

	public void setPlane_model(String plane_model) {
		this.plane_model = plane_model;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public String getDeparture() {
		return departure;
	}

	public void setDeparture(String departure) {
		this.departure = departure;
	}

	public String getDestination() {
		return destination;
	}

	public void setDestination(String destination) {
		this.destination = destination;
	}
}

/*
 * Holds one train row from a query as forty-four text fields and one seat list, each exposed by a
 * plain get and set pair. Every text field starts as "", so an unset field reads as blank text
 * rather than null, while the seat list has no initializer and starts as null. Nothing here parses
 * times, dates or numbers; values stay as the text they were given.
 */
package com.sellatec.citywallet.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * New12306QueryDataQueryLeftNewDTOBean（字段取自解析和显示它的代码）
 */
public class New12306QueryDataQueryLeftNewDTOBean implements Serializable {

	/**
	 * Keeping this value fixed lets serialized instances read back after compatible field changes;
	 * changing it makes older serialized data fail to load with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Times are held as given; a value such as "08:15" is never parsed, so comparing or sorting
	 * rows by time needs conversion by the caller.
	 */
	private String arrive_time = "";
	/**
	 * canWebBuy and is_support_card are text flags, not booleans, so tests against them are string
	 * comparisons and an unset flag reads as "" rather than false.
	 */
	private String canWebBuy = "";
	private String control_day = "";
	private String control_train_day = "";
	/**
	 * day_difference is text; Integer.parseInt on its empty default throws NumberFormatException,
	 * so an unset value must be checked before any arithmetic.
	 */
	private String day_difference = "";
	private String end_station_name = "";
	/**
	 * Each station appears as a name and as a telecode in separate fields, and the bean never
	 * checks that a name and its code match.
	 */
	private String end_station_telecode = "";
	private String from_station_name = "";
	private String from_station_no = "";
	private String from_station_telecode = "";
	/**
	 * The _num fields are stored without validation and returned unchanged; code that treats one
	 * as a number must parse it and handle text that is not a number.
	 */
	private String gg_num = "";
	private String gr_num = "";
	private String is_support_card = "";
	private String lishi = "";
	private String lishiValue = "";
	private String location_code = "";
	private String qt_num = "";
	private String rw_num = "";
	private String rz_num = "";
	private String sale_time = "";
	private String seat_feature = "";
	private String seat_types = "";
	private String start_station_name = "";
	private String start_station_telecode = "";
	private String start_time = "";
	private String start_train_date = "";
	private String station_train_code = "";
	private String swz_num = "";
	private String to_station_name = "";
	private String to_station_no = "";
	private String to_station_telecode = "";
	private String train_class_name = "";
	private String train_no = "";
	private String train_seat_feature = "";
	private String tz_num = "";
	private String wz_num = "";
	private String yb_num = "";
	/**
	 * yp_ex and yp_info are opaque here: the bean stores and returns them unchanged and never
	 * splits or interprets them.
	 */
	private String yp_ex = "";
	private String yp_info = "";
	/**
	 * The only field without an initializer, so it is null until setSeatBeans runs and callers
	 * must check before iterating. When a bean with a non-null list is serialized, each
	 * TrainSeatBean in it is written too, so that type must be serializable for serialization to
	 * succeed.
	 */
	private ArrayList<TrainSeatBean> seatBeans;
	private String yw_num = "";
	private String yz_num = "";
	private String ze_num = "";
	private String zy_num = "";

	public String getArrive_time() {
		return arrive_time;
	}

	public void setArrive_time(String arrive_time) {
		this.arrive_time = arrive_time;
	}

	public String getCanWebBuy() {
		return canWebBuy;
	}

	public void setCanWebBuy(String canWebBuy) {
		this.canWebBuy = canWebBuy;
	}

	public String getControl_day() {
		return control_day;
	}

	public void setControl_day(String control_day) {
		this.control_day = control_day;
	}

	public String getControl_train_day() {
		return control_train_day;
	}

	public void setControl_train_day(String control_train_day) {
		this.control_train_day = control_train_day;
	}

	public String getDay_difference() {
		return day_difference;
	}

	public void setDay_difference(String day_difference) {
		this.day_difference = day_difference;
	}

	public String getEnd_station_name() {
		return end_station_name;
	}

	public void setEnd_station_name(String end_station_name) {
		this.end_station_name = end_station_name;
	}

	public String getEnd_station_telecode() {
		return end_station_telecode;
	}

	public void setEnd_station_telecode(String end_station_telecode) {
		this.end_station_telecode = end_station_telecode;
	}

	public String getFrom_station_name() {
		return from_station_name;
	}

	public void setFrom_station_name(String from_station_name) {
		this.from_station_name = from_station_name;
	}

	public String getFrom_station_no() {
		return from_station_no;
	}

	public void setFrom_station_no(String from_station_no) {
		this.from_station_no = from_station_no;
	}

	public String getFrom_station_telecode() {
		return from_station_telecode;
	}

	public void setFrom_station_telecode(String from_station_telecode) {
		this.from_station_telecode = from_station_telecode;
	}

	public String getGg_num() {
		return gg_num;
	}

	public void setGg_num(String gg_num) {
		this.gg_num = gg_num;
	}

	public String getGr_num() {
		return gr_num;
	}

	public void setGr_num(String gr_num) {
		this.gr_num = gr_num;
	}

	public String getIs_support_card() {
		return is_support_card;
	}

	public void setIs_support_card(String is_support_card) {
		this.is_support_card = is_support_card;
	}

	/**
	 * lishi and lishiValue are separate fields with their own setters, so setting one never
	 * updates the other.
	 */
	public String getLishi() {
		return lishi;
	}

	public void setLishi(String lishi) {
		this.lishi = lishi;
	}

	public String getLishiValue() {
		return lishiValue;
	}

	public void setLishiValue(String lishiValue) {
		this.lishiValue = lishiValue;
	}

	public String getLocation_code() {
		return location_code;
	}

	public void setLocation_code(String location_code) {
		this.location_code = location_code;
	}

	public String getQt_num() {
		return qt_num;
	}

	public void setQt_num(String qt_num) {
		this.qt_num = qt_num;
	}

	public String getRw_num() {
		return rw_num;
	}

	public void setRw_num(String rw_num) {
		this.rw_num = rw_num;
	}

	public String getRz_num() {
		return rz_num;
	}

	public void setRz_num(String rz_num) {
		this.rz_num = rz_num;
	}

	public String getSale_time() {
		return sale_time;
	}

	public void setSale_time(String sale_time) {
		this.sale_time = sale_time;
	}

	public String getSeat_feature() {
		return seat_feature;
	}

	public void setSeat_feature(String seat_feature) {
		this.seat_feature = seat_feature;
	}

	public String getSeat_types() {
		return seat_types;
	}

	public void setSeat_types(String seat_types) {
		this.seat_types = seat_types;
	}

	public String getStart_station_name() {
		return start_station_name;
	}

	/**
	 * The start and end station fields are separate from the from and to station fields, and none
	 * is derived from another, so each group must be set on its own.
	 */
	public void setStart_station_name(String start_station_name) {
		this.start_station_name = start_station_name;
	}

	public String getStart_station_telecode() {
		return start_station_telecode;
	}

	public void setStart_station_telecode(String start_station_telecode) {
		this.start_station_telecode = start_station_telecode;
	}

	public String getStart_time() {
		return start_time;
	}

	public void setStart_time(String start_time) {
		this.start_time = start_time;
	}

	public String getStart_train_date() {
		return start_train_date;
	}

	public void setStart_train_date(String start_train_date) {
		this.start_train_date = start_train_date;
	}

	public String getStation_train_code() {
		return station_train_code;
	}

	public void setStation_train_code(String station_train_code) {
		this.station_train_code = station_train_code;
	}

	public String getSwz_num() {
		return swz_num;
	}

	public void setSwz_num(String swz_num) {
		this.swz_num = swz_num;
	}

	public String getTo_station_name() {
		return to_station_name;
	}

	public void setTo_station_name(String to_station_name) {
		this.to_station_name = to_station_name;
	}

	public String getTo_station_no() {
		return to_station_no;
	}

	public void setTo_station_no(String to_station_no) {
		this.to_station_no = to_station_no;
	}

	public String getTo_station_telecode() {
		return to_station_telecode;
	}

	public void setTo_station_telecode(String to_station_telecode) {
		this.to_station_telecode = to_station_telecode;
	}

	public String getTrain_class_name() {
		return train_class_name;
	}

	public void setTrain_class_name(String train_class_name) {
		this.train_class_name = train_class_name;
	}

	public String getTrain_no() {
		return train_no;
	}

	public void setTrain_no(String train_no) {
		this.train_no = train_no;
	}

	public String getTrain_seat_feature() {
		return train_seat_feature;
	}

	public void setTrain_seat_feature(String train_seat_feature) {
		this.train_seat_feature = train_seat_feature;
	}

	public String getTz_num() {
		return tz_num;
	}

	public void setTz_num(String tz_num) {
		this.tz_num = tz_num;
	}

	public String getWz_num() {
		return wz_num;
	}

	public void setWz_num(String wz_num) {
		this.wz_num = wz_num;
	}

	public String getYb_num() {
		return yb_num;
	}

	public void setYb_num(String yb_num) {
		this.yb_num = yb_num;
	}

	public String getYp_ex() {
		return yp_ex;
	}

	public void setYp_ex(String yp_ex) {
		this.yp_ex = yp_ex;
	}

	public String getYp_info() {
		return yp_info;
	}

	public void setYp_info(String yp_info) {
		this.yp_info = yp_info;
	}

	/**
	 * Returns the stored list object itself, so adding or removing elements through the result
	 * changes this bean's list.
	 */
	public ArrayList<TrainSeatBean> getSeatBeans() {
		return seatBeans;
	}

	/**
	 * Stores the caller's list reference without copying, so later changes to that list show
	 * through this bean; passing null returns the field to its unset state.
	 */
	public void setSeatBeans(ArrayList<TrainSeatBean> seatBeans) {
		this.seatBeans = seatBeans;
	}

	public String getYw_num() {
		return yw_num;
	}

	public void setYw_num(String yw_num) {
		this.yw_num = yw_num;
	}

	public String getYz_num() {
		return yz_num;
	}

	public void setYz_num(String yz_num) {
		this.yz_num = yz_num;
	}

	public String getZe_num() {
		return ze_num;
	}

	public void setZe_num(String ze_num) {
		this.ze_num = ze_num;
	}

	public String getZy_num() {
		return zy_num;
	}

	public void setZy_num(String zy_num) {
		this.zy_num = zy_num;
	}

	/** 车次等级（高铁、动车、特快……），由查询界面按车次填写 */
	private String trainGrade = "";

	/**
	 * Reads "" until setTrainGrade runs, like the other text fields; being declared after the
	 * accessors does not change how it is initialized or serialized.
	 */
	public String getTrainGrade() {
		return trainGrade;
	}

	public void setTrainGrade(String trainGrade) {
		this.trainGrade = trainGrade;
	}
}

/*
 * Carries one train's ticket details through the screens of a ticket flow, and it is serializable
 * so it can be handed on whole. The train, station, time and seat fields are public and also have
 * getters and setters, so code may read them either way. Query fields such as date, station
 * telecodes and train class are private and start as "". A second group holds order data, and
 * `isOrderList` marks whether the bean is being used for an order entry.
 */
package com.sellatec.citywallet.bean;

import java.io.Serializable;

public class Trian_ReqOrderBean implements Serializable{

	/**
	 * Constant key for handing this bean between components. Its text is descriptive, so readers
	 * and writers should both use the constant rather than retyping the text.
	 */
	public static final String Intent_Key = "社区参数bean";

	private static final long serialVersionUID = 1L;
	
	/**
	 * The public fields have no initializer, so each is null until assigned, unlike the private
	 * fields below. Direct assignment skips the setters.
	 */
	public String ticketId;
	public String ticketTrainNo;

	public String startStation;
	public String startTime;
	/**
	 * `isStart` and `isEnd` are plain flags with no logic attached here. Their accessors are
	 * `isStart`/`setStart` and `isEnd`/`setEnd`.
	 */
	public boolean isStart;
	public String arriveStation;
	public String endTime;
	public boolean isEnd;
	/**
	 * The only public field that starts as "" rather than null. Its getter and setter use
	 * `TakeTime` with a capital letter.
	 */
	public String TakeTime = "";

	public String trainCode;
	/**
	 * Each seat field holds one text value per seat class as supplied by the caller. The bean does
	 * no parsing, so their format is whatever the data source gives.
	 */
	public String businessSeat;
	public String superSeat;
	public String firstSeat;
	public String secondSeat;
	public String seniorSoftBerth;
	public String softBerth;
	public String hardBerth;
	public String softSeat;
	public String sardSeat;//硬座
	public String nullSeat;
	public String elseSeat;
	/**
	 * From here on, every private string starts as "", so their getters return null only after a
	 * setter has been given null.
	 */
	private String train_date = "";//乘车日期

	private String from_station_telecode = "";//出发站电报码
	private String to_station_telecode = "";//到达站电报码
	private String train_no = "";//列车编号
	private String trainPassType = "";//是否经停
	private String trainClass = "";//列车等级种类G：高铁；C：城际；D：动车；T:特快；Z：直达；K：快速；其他
	private String includeStudent = "";//是否学生票
	private String seatTypeAndNum = "";//席别及数量
	private String start_time_str = "";//出发时间

/***********************以下属性在订单中有用*************************/
	private String order_code = "";//编号
	/**
	 * `id`, `seatType` and the contact fields belong to the order group. Like the others, they
	 * start as "".
	 */
	private String id="";
	private String seatType="";
	private String contactName="";
	private String contactPhone = "";

	public String getOrder_code() {
		return order_code;
	}

	public void setOrder_code(String order_code) {
		this.order_code = order_code;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getContactName() {
		return contactName;
	}

	public void setContactName(String contactName) {
		this.contactName = contactName;
	}

	public String getContactPhone() {
		return contactPhone;
	}

	public void setContactPhone(String contactPhone) {
		this.contactPhone = contactPhone;
	}

	/**
	 * This accessor appears before the field it reads. Java runs field initializers at
	 * construction regardless of where methods sit, so the field still starts false.
	 */
	public boolean isOrderList() {
		return isOrderList;
	}

	public void setOrderList(boolean isOrderList) {
		this.isOrderList = isOrderList;
	}

	/**
	 * Defaults to false. Only `setOrderList` changes it.
	 */
	private boolean isOrderList = false;

	/**
	 * Grade, price and count are kept as strings, so any arithmetic on price or count needs
	 * parsing by the caller.
	 */
	private String trainGrade = "";
	private String ticketPrice = "";
	private String ticketNum = "";

	public String getSeatType() {
		return seatType;
	}

	public void setSeatType(String seatType) {
		this.seatType = seatType;
	}

	public String getTrainGrade() {
		return trainGrade;
	}

	public void setTrainGrade(String trainGrade) {
		this.trainGrade = trainGrade;
	}

	public String getTicketPrice() {
		return ticketPrice;
	}

	public void setTicketPrice(String ticketPrice) {
		this.ticketPrice = ticketPrice;
	}

	public String getTicketNum() {
		return ticketNum;
	}

	public void setTicketNum(String ticketNum) {
		this.ticketNum = ticketNum;
	}

	public String getTrain_date() {
		return train_date;
	}

	public void setTrain_date(String train_date) {
		this.train_date = train_date;
	}

	public String getFrom_station_telecode() {
		return from_station_telecode;
	}

	public void setFrom_station_telecode(String from_station_telecode) {
		this.from_station_telecode = from_station_telecode;
	}

	public String getTo_station_telecode() {
		return to_station_telecode;
	}

	public void setTo_station_telecode(String to_station_telecode) {
		this.to_station_telecode = to_station_telecode;
	}

	public String getTrain_no() {
		return train_no;
	}

	public void setTrain_no(String train_no) {
		this.train_no = train_no;
	}

	public String getTrainPassType() {
		return trainPassType;
	}

	public void setTrainPassType(String trainPassType) {
		this.trainPassType = trainPassType;
	}

	public String getTrainClass() {
		return trainClass;
	}

	public void setTrainClass(String trainClass) {
		this.trainClass = trainClass;
	}

	public String getIncludeStudent() {
		return includeStudent;
	}

	public void setIncludeStudent(String includeStudent) {
		this.includeStudent = includeStudent;
	}

	public String getSeatTypeAndNum() {
		return seatTypeAndNum;
	}

	public void setSeatTypeAndNum(String seatTypeAndNum) {
		this.seatTypeAndNum = seatTypeAndNum;
	}

	public String getStart_time_str() {
		return start_time_str;
	}

	public void setStart_time_str(String start_time_str) {
		this.start_time_str = start_time_str;
	}

	public String getTrainCode() {
		return trainCode;
	}

	public void setTrainCode(String trainCode) {
		this.trainCode = trainCode;
	}

	public String getTicketId() {
		return ticketId;
	}

	public void setTicketId(String ticketId) {
		this.ticketId = ticketId;
	}

	public String getTicketTrainNo() {
		return ticketTrainNo;
	}

	public void setTicketTrainNo(String ticketTrainNo) {
		this.ticketTrainNo = ticketTrainNo;
	}

	public String getStartStation() {
		return startStation;
	}

	public void setStartStation(String startStation) {
		this.startStation = startStation;
	}

	public String getStartTime() {
		return startTime;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public boolean isStart() {
		return isStart;
	}

	public void setStart(boolean isStart) {
		this.isStart = isStart;
	}

	public String getArriveStation() {
		return arriveStation;
	}

	public void setArriveStation(String arriveStation) {
		this.arriveStation = arriveStation;
	}

	public String getEndTime() {
		return endTime;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public boolean isEnd() {
		return isEnd;
	}

	public void setEnd(boolean isEnd) {
		this.isEnd = isEnd;
	}

	public String getTakeTime() {
		return TakeTime;
	}

	/**
	 * The parameter name differs from the field only in case, so the assignment needs no `this`
	 * and still targets the field.
	 */
	public void setTakeTime(String takeTime) {
		TakeTime = takeTime;
	}

	public String getBusinessSeat() {
		return businessSeat;
	}

	public void setBusinessSeat(String businessSeat) {
		this.businessSeat = businessSeat;
	}

	public String getSuperSeat() {
		return superSeat;
	}

	public void setSuperSeat(String superSeat) {
		this.superSeat = superSeat;
	}

	public String getFirstSeat() {
		return firstSeat;
	}

	public void setFirstSeat(String firstSeat) {
		this.firstSeat = firstSeat;
	}

	public String getSecondSeat() {
		return secondSeat;
	}

	public void setSecondSeat(String secondSeat) {
		this.secondSeat = secondSeat;
	}

	public String getSeniorSoftBerth() {
		return seniorSoftBerth;
	}

	public void setSeniorSoftBerth(String seniorSoftBerth) {
		this.seniorSoftBerth = seniorSoftBerth;
	}

	public String getSoftBerth() {
		return softBerth;
	}

	public void setSoftBerth(String softBerth) {
		this.softBerth = softBerth;
	}

	public String getHardBerth() {
		return hardBerth;
	}

	public void setHardBerth(String hardBerth) {
		this.hardBerth = hardBerth;
	}

	public String getSoftSeat() {
		return softSeat;
	}

	public void setSoftSeat(String softSeat) {
		this.softSeat = softSeat;
	}

	public String getSardSeat() {
		return sardSeat;
	}

	public void setSardSeat(String sardSeat) {
		this.sardSeat = sardSeat;
	}

	public String getNullSeat() {
		return nullSeat;
	}

	public void setNullSeat(String nullSeat) {
		this.nullSeat = nullSeat;
	}

	public String getElseSeat() {
		return elseSeat;
	}

	public void setElseSeat(String elseSeat) {
		this.elseSeat = elseSeat;
	}
}

/*
 * Holds a set of guarantee settings as String fields with a getter and setter each, and is
 * Serializable so the set can be passed as one object. Every field starts as an empty string, and
 * the two public constants give callers fixed key strings for storing and finding such beans.
 */
package braviria.com.cn.bean;

import java.io.Serializable;

/** 社区政策中的担保设置信息 */
public class VouchSetBean implements Serializable {
	/**
	 * Code that stores a bean under one of these keys and code that reads it back must use the
	 * same constant, or the lookup will not match.
	 */
	public static final String Intent_Key="社区参数bean";
	public static final String Intent_VouchKey="担保bean";
	/**
	 * Serialized copies stay readable only while this id and a compatible field layout are kept.
	 * Changing the id makes data serialized earlier fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * Because each field starts as "", its getter returns "" instead of null until a setter is
	 * called, unless null is passed in.
	 */
	private String VouchMoney = "";	//担保金额

	private String IsArriveTimeVouch = "";//到达时间担保

	private String IsRoomCountVouch = "";//房间数担保

	private String DateType = "";//日期类型

	private String vouchEndTime = "";//担保到达结束时间

	private String vouchStartTime = "";//担保到达起始时间

	private String isTomorrow = "";//是否保留到次日

	private String vouchStartDate = "";//担保到达开始日期

	private String vouchEndDate = "";//担保到达结束日期

	private String RoomCount = "";//房间数量

	private String VouchMoneyType = "";//担保方式类型

	private String Descrition = "";//抵充说明

	private String IsWeekEffective = "";//星期生效

	private String GuaranteeType = "";//担保类型

	private String GuaranteeID = "";//担保主键


	public String getVouchMoney() {
		return VouchMoney;
	}

	public void setVouchMoney(String vouchMoney) {
		VouchMoney = vouchMoney;
	}

	public String getIsArriveTimeVouch() {
		return IsArriveTimeVouch;
	}

	public void setIsArriveTimeVouch(String isArriveTimeVouch) {
		IsArriveTimeVouch = isArriveTimeVouch;
	}

	public String getIsRoomCountVouch() {
		return IsRoomCountVouch;
	}

	public void setIsRoomCountVouch(String isRoomCountVouch) {
		IsRoomCountVouch = isRoomCountVouch;
	}

	public String getDateType() {
		return DateType;
	}

	public void setDateType(String dateType) {
		DateType = dateType;
	}

	public String getVouchEndTime() {
		return vouchEndTime;
	}

	/**
	 * The parameter is named arriveEndTime but the value is stored in vouchEndTime; the start-time
	 * setter below works the same way.
	 */
	public void setVouchEndTime(String arriveEndTime) {
		vouchEndTime = arriveEndTime;
	}

	public String getVouchStartTime() {
		return vouchStartTime;
	}

	public void setVouchStartTime(String arriveStartTime) {
		vouchStartTime = arriveStartTime;
	}
	/**
	 * These two accessors use a lowercase "is" after get/set, so callers must use the exact names
	 * setisTomorrow and getisTomorrow.
	 */
	public void setisTomorrow(String isTomorrow){
		this.isTomorrow = isTomorrow;
	}
	public String getisTomorrow(){
		return this.isTomorrow;
	}

	public String getVouchStartDate() {
		return vouchStartDate;
	}

	public void setVouchStartDate(String startDate) {
		vouchStartDate = startDate;
	}

	public String getVouchEndDate() {
		return vouchEndDate;
	}

	public void setVouchEndDate(String endDate) {
		vouchEndDate = endDate;
	}

	public String getRoomCount() {
		return RoomCount;
	}

	public void setRoomCount(String roomCount) {
		RoomCount = roomCount;
	}

	public String getVouchMoneyType() {
		return VouchMoneyType;
	}

	public void setVouchMoneyType(String vouchMoneyType) {
		VouchMoneyType = vouchMoneyType;
	}

	public String getDescrition() {
		return Descrition;
	}

	/**
	 * The getter and setter keep the field's Descrition spelling, so callers must use
	 * getDescrition and setDescrition.
	 */
	public void setDescrition(String descrition) {
		Descrition = descrition;
	}

	public String getIsWeekEffective() {
		return IsWeekEffective;
	}

	public void setIsWeekEffective(String isWeekEffective) {
		IsWeekEffective = isWeekEffective;
	}
	public void setGuaranteeType(String GuaranteeType){
		this.GuaranteeType = GuaranteeType;
	}
	public String getGuaranteeType(){
		return this.GuaranteeType;
	}
	public void setGuaranteeID(String GuaranteeID){
		this.GuaranteeID = GuaranteeID;
	}
	public String getGuaranteeID(){
		return this.GuaranteeID;
	}
}

/*
 * Holds the detail of one hotel order as strings plus a Boolean error flag, and is Serializable so
 * the whole object can be serialized. Almost every accessor just stores or returns its field. The
 * exception is the state code: setStateCode stores the code and then calls getOrderStateName to
 * derive StateName, so the readable name follows the code unless setStateName is called
 * afterwards. IsError and ErrorMessage sit beside the order fields, so one object carries error
 * data as well as order data.
 */
package braviria.com.cn.bean;

import java.io.Serializable;

public class GetHotelOrderDetailBean implements Serializable {

	// 入口参数
	public static final String Intent_Key = "社区参数bean";
	/**
	 * Fixed at 1L, as in the other beans here, so field changes do not by themselves stop older
	 * serialized copies from loading.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * 到店时间
	 */
	private String ArriveDate;
	/**
	 * 取消时间
	 */
	private String CancelTime;
	/**
	 * 返回值显示此订单是否可以被取消
	 */
	private String Cancelable;

	private String CityName;

	private String Cost;
	/**
	 * 创建时间
	 */
	private String CreateTime;

	private String CreatorName;
	/**
	 * 创建人手机号
	 */
	private String CreatorPhone;
	/**
	 * 币种
	 */
	private String Currency;

	private String DoubleCredit;
	/**
	 * 最早到店时间
	 */
	private String EarliestArrivalTime;
	//错误信息
	private String ErrorMessage;
	/**
	 * 入住人数
	 */
	private String GuestCount;
	/**
	 * 入住人名字
	 */
	private String GuestName;

	private String HotelAddress;

	/**
	 * 酒店ID
	 */
	private String HotelId;
	/**
	 * 酒店名
	 */
	private String HotelName;

	/**
	 * 酒店电话
	 */
	private String HotelPhone;

	private String IsConfirmed;

	/**
	 * Boxed Boolean, so it is null until setIsError runs; unboxing it in an if-test before then
	 * throws NullPointerException.
	 */
	private Boolean IsError;
	/**
	 * 是否特价房
	 */
	private String IsSpecialPrice;
	/**
	 * 最晚到店时间
	 */
	private String LatestArrivalTime;
	/**
	 * 最末修改时间
	 */
	private String LatestChangeTime;
	/**
	 * 离店时间
	 */
	private String LeaveDate;
	/**
	 * 订单号
	 */
	private String OrderNo;

	private String PaymentType;
	/**
	 * 房间数
	 */
	private String RoomCount;
	/**
	 * 房型id
	 */
	private String RoomTypeId;
	/**
	 * 房型名字
	 */
	private String RoomTypeName;
	/**
	 * 订单显示时间
	 */
	private String SaveTime;
	/**
	 * 订单状态码
	 */
	private String StateCode;
	/**
	 * 订单状态名
	 */
	private String StateName;

	/**
	 * 总价
	 */
	private String SumPrice;
	private String TimeEarly;
	private String TimeLate;
	/**
	 * Kept as plain text, unlike the VouchSetBean object held by GetHotelListBean.
	 */
	private String VouchSet;

	
	
	
	
	
	public Boolean getIsError() {
		return IsError;
	}

	public void setIsError(Boolean isError) {
		IsError = isError;
	}

	public String getCancelTime() {
		return CancelTime;
	}

	public void setCancelTime(String CancelTime) {
		this.CancelTime = CancelTime;
	}
	
	public String getEarliestArrivalTime() {
		return EarliestArrivalTime;
	}

	public void setEarliestArrivalTime(String EarliestArrivalTime) {
		this.EarliestArrivalTime = EarliestArrivalTime;
	}
	
	public String getLatestArrivalTime() {
		return LatestArrivalTime;
	}

	public void setLatestArrivalTime(String LatestArrivalTime) {
		this.LatestArrivalTime = LatestArrivalTime;
	}
	
	public String getErrorMessage() {
		return ErrorMessage;
	}

	public void setErrorMessage(String errorMessage) {
		ErrorMessage = errorMessage;
	}

	public String getArriveDate() {
		return ArriveDate;
	}

	public void setArriveDate(String arriveDate) {
		ArriveDate = arriveDate;
	}

	public String getSaveTime() {
		return SaveTime;
	}

	public void setSaveTime(String SaveTime) {
		this.SaveTime = SaveTime;
	}

	public String getCost() {
		return Cost;
	}

	public void setCost(String cost) {
		Cost = cost;
	}

	public String getHotelPhone() {
		return HotelPhone;
	}

	public void setHotelPhone(String HotelPhone) {
		this.HotelPhone = HotelPhone;
	}

	public String getCreateTime() {
		return CreateTime;
	}

	public void setCreateTime(String createTime) {
		CreateTime = createTime;
	}

	public String getCreatorName() {
		return CreatorName;
	}

	public void setCreatorName(String creatorName) {
		CreatorName = creatorName;
	}

	public String getCreatorPhone() {
		return CreatorPhone;
	}

	public void setCreatorPhone(String CreatorPhone) {
		this.CreatorPhone = CreatorPhone;
	}

	public String getDoubleCredit() {
		return DoubleCredit;
	}

	public void setDoubleCredit(String doubleCredit) {
		DoubleCredit = doubleCredit;
	}

	public String getGuestCount() {
		return GuestCount;
	}

	public void setGuestCount(String guestCount) {
		GuestCount = guestCount;
	}

	public String getGuestName() {
		return GuestName;
	}

	public void setGuestName(String guestName) {
		GuestName = guestName;
	}

	public String getHotelAddress() {
		return HotelAddress;
	}

	public void setHotelAddress(String hotelAddress) {
		HotelAddress = hotelAddress;
	}

	public String getHotelId() {
		return HotelId;
	}

	public void setHotelId(String hotelId) {
		HotelId = hotelId;
	}

	public String getHotelName() {
		return HotelName;
	}

	public void setHotelName(String hotelName) {
		HotelName = hotelName;
	}

	public String getIsConfirmed() {
		return IsConfirmed;
	}

	public void setIsConfirmed(String isConfirmed) {
		IsConfirmed = isConfirmed;
	}

	public String getIsSpecialPrice() {
		return IsSpecialPrice;
	}

	public void setIsSpecialPrice(String isSpecialPrice) {
		IsSpecialPrice = isSpecialPrice;
	}

	public String getLatestChangeTime() {
		return LatestChangeTime;
	}

	public void setLatestChangeTime(String latestChangeTime) {
		LatestChangeTime = latestChangeTime;
	}

	public String getLeaveDate() {
		return LeaveDate;
	}

	public void setLeaveDate(String leaveDate) {
		LeaveDate = leaveDate;
	}

	public String getOrderNo() {
		return OrderNo;
	}

	public void setOrderNo(String orderNo) {
		OrderNo = orderNo;
	}

	public String getRoomCount() {
		return RoomCount;
	}

	public void setRoomCount(String roomCount) {
		RoomCount = roomCount;
	}

	public String getRoomTypeId() {
		return RoomTypeId;
	}

	public void setRoomTypeId(String roomTypeId) {
		RoomTypeId = roomTypeId;
	}

	public String getRoomTypeName() {
		return RoomTypeName;
	}

	public void setRoomTypeName(String roomTypeName) {
		RoomTypeName = roomTypeName;
	}

	public String getStateCode() {
		return StateCode;
	}

	/**
	 * Order matters: this overwrites StateName with the derived name, e.g. "E" gives 取消 and an
	 * unknown code gives "". A null code makes getOrderStateName throw NullPointerException after
	 * StateCode has already been stored.
	 */
	public void setStateCode(String stateCode) {
		StateCode = stateCode;
		setStateName(getOrderStateName(StateCode));
	}

	public String getStateName() {
		return StateName;
	}

	/**
	 * A direct call replaces the name that setStateCode derived; a later setStateCode replaces it
	 * again.
	 */
	public void setStateName(String stateName) {
		StateName = stateName;
	}
	
	/**
	 * Maps a state code to its display name by exact, case-sensitive comparison against a fixed
	 * set of codes. It reads no fields, so it can be called for any code. Multi-character codes
	 * such as "B1" match only themselves, never "B".
	 */
	public String getOrderStateName(String state) {
		// Starts as "", so any code outside the chain, such as "a" or " A", yields the empty
		// string rather than null.
		String name = "";
		// Calls equals on the argument, so a null state throws NullPointerException here.
		if (state.equals("A")) {
			name = "已确认";
		} else if (state.equals("B")) {
			// The only entry whose name is kept in English.
			name = "NO SHOW";
		} else if (state.equals("B1")) {
			name = "有预定未查到";
		} else if (state.equals("B2")) {
			name = "待查";
		} else if (state.equals("B3")) {
			name = "暂不确定";
		} else if (state.equals("C")) {
			name = "已结帐";
		} else if (state.equals("D")) {
			name = "删除";
		} else if (state.equals("E")) {
			name = "取消";
		} else if (state.equals("F")) {
			name = "已入住";
		} else if (state.equals("G")) {
			name = "变价";
		} else if (state.equals("H")) {
			name = "变更";
		} else if (state.equals("I")) {
			name = "大单";
		} else if (state.equals("N")) {
			name = "新单";
		} else if (state.equals("O")) {
			name = "满房";
		} else if (state.equals("P")) {
			name = "暂无价格";
		} else if (state.equals("S")) {
			name = "特殊";
		} else if (state.equals("T")) {
			name = "计划中";
		} else if (state.equals("V")) {
			name = "已审";
		} else if (state.equals("W")) {
			name = "虚拟";
		} else if (state.equals("Z")) {
			name = "删除,另换酒店";
		}
		return name;
	}
	
	
	
	public String getSumPrice() {
		return SumPrice;
	}

	public void setSumPrice(String sumPrice) {
		SumPrice = sumPrice;
	}

	/**
	 * TimeEarly and TimeLate are independent of EarliestArrivalTime and LatestArrivalTime; no
	 * setter here keeps these pairs in step.
	 */
	public String getTimeEarly() {
		return TimeEarly;
	}

	public void setTimeEarly(String timeEarly) {
		TimeEarly = timeEarly;
	}

	public String getTimeLate() {
		return TimeLate;
	}

	public void setTimeLate(String timeLate) {
		TimeLate = timeLate;
	}

	public String getVouchSet() {
		return VouchSet;
	}

	public void setVouchSet(String vouchSet) {
		VouchSet = vouchSet;
	}

	/**
	 * Held as text, not Boolean like IsError, so callers compare its value as a string.
	 */
	public String getCancelable() {
		return Cancelable;
	}

	public void setCancelable(String cancelable) {
		Cancelable = cancelable;
	}

	public String getCurrency() {
		return Currency;
	}

	public void setCurrency(String currency) {
		Currency = currency;
	}

	public String getCityName() {
		return CityName;
	}

	public void setCityName(String cityName) {
		CityName = cityName;
	}

	public String getPaymentType() {
		return PaymentType;
	}

	public void setPaymentType(String PaymentType) {
		this.PaymentType = PaymentType;
	}

}

/*
 * Holds one hotel order from a partner order listing as strings plus a Boolean error flag, and is
 * Serializable so the whole object can be serialized. Every accessor only stores or returns its
 * own field. Unlike GetHotelOrderDetailBean, setStateCode does not derive StateName. Whoever fills
 * this bean must therefore set both the code and the name, or StateName stays null.
 */
package braviria.com.cn.bean;

import java.io.Serializable;

public class GetHotelOrderPartnerBean implements Serializable {

	// 入口参数
	public static final String Intent_Key = "社区参数bean";
	/**
	 * Fixed at 1L like the other beans, so field changes do not by themselves stop older
	 * serialized copies from loading.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * 到店时间
	 */
	private String ArriveDate;

	/**
	 * 返回值显示此订单是否可以被取消
	 */
	private String Cancelable;

	/**
	 * Plain field; nothing here derives it from a city id, unlike setCityID in GetHotelListBean.
	 */
	private String CityName;

	private String Cost;
	/**
	 * 创建时间
	 */
	private String CreateTime;

	private String CreatorName;
	/**
	 * 币种
	 */
	private String Currency;

	private String DoubleCredit;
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


	private String IsConfirmed;

	/**
	 * Boxed Boolean: null until setIsError is called, and unboxing it before then throws
	 * NullPointerException.
	 */
	private Boolean IsError;
	/**
	 * 是否特价房
	 */
	private String IsSpecialPrice;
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
	/**
	 * TimeEarly and TimeLate are separate strings with no check that one comes before the other.
	 */
	private String TimeEarly;
	private String TimeLate;
	/**
	 * VouchSet is plain text here, as in GetHotelOrderDetailBean.
	 */
	private String VouchSet;

	
	
	
	
	
	public Boolean getIsError() {
		return IsError;
	}

	public void setIsError(Boolean isError) {
		IsError = isError;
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


	public String getCost() {
		return Cost;
	}

	public void setCost(String cost) {
		Cost = cost;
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

	/**
	 * No setter checks LeaveDate against ArriveDate; both are stored exactly as given.
	 */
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
	 * Stores only the code and leaves StateName as it was, so code and name can disagree unless
	 * both setters get matching values. GetHotelOrderDetailBean.getOrderStateName can produce the
	 * name from the code.
	 */
	public void setStateCode(String stateCode) {
		StateCode = stateCode;
	}

	public String getStateName() {
		return StateName;
	}

	/**
	 * Never filled automatically in this class; StateName stays null until this setter runs.
	 */
	public void setStateName(String stateName) {
		StateName = stateName;
	}
	
	
	public String getSumPrice() {
		return SumPrice;
	}

	public void setSumPrice(String sumPrice) {
		SumPrice = sumPrice;
	}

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
	 * Text, not Boolean, so callers compare its value as a string.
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

}

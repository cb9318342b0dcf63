/*
 * Holds one hotel order record as strings, each defaulting to "" and set unchanged by its setter.
 * Flags, counts, prices and dates all stay as text, so callers parse them as needed. Unlike
 * GetOrderListBean, dates here keep any time part. The status code and its name are also stored
 * side by side rather than one being derived from the other.
 */
package braviria.com.cn.bean;

import java.io.Serializable;

public class HotelOrder  implements Serializable {
	public static final String Intent_Key="社区参数bean";
	private static final long serialVersionUID = 1L;


	private String ArriveDate = "";//到店时间
	private String Cost = "";//花费
	private String CreateTime = "";//下订单时间
	private String CreatorName = "";//发订单人用户名
	/**
	 * A flag kept as text; the class attaches no meaning to particular values.
	 */
	private String DoubleCredit = "";//是否使用双倍积分
	private String GuestCount = "";//房间入住人数
	private String GuestName = "";//住客姓名
	private String HotelAddress = "";//酒店地址
	private String HotelId = "";//酒店id
	private String HotelName = "";//酒店名
	/**
	 * Flag stored as text, like DoubleCredit and Cancelable; the bean does no boolean conversion.
	 */
	private String IsConfirmed = "";//是否确认
	private String IsSpecialPrice = "";//是否特价房
	private String LatestChangeTime = "";//最后修改时间
	/**
	 * Stored exactly as given, with no trimming at "T" as GetOrderListBean does for its dates.
	 */
	private String LeaveDate = "";//离店时间
	private String OrderNo = "";//订单号
	private String RoomCount = "";//房间数
	private String RoomTypeId = "";//房型id
	private String RoomTypeName = "";//房型名
	/**
	 * StateCode and StateName are set independently, so nothing here keeps them consistent with
	 * each other.
	 */
	private String StateCode = "";//状态码
	private String StateName = "";//状态
	/**
	 * Total price as text; it is not computed from Cost, RoomCount or any other field.
	 */
	private String SumPrice = "";//总价
	/**
	 * These three values are stored and returned unchanged, with no parsing.
	 */
	private String TimeEarly = "";
	private String TimeLate = "";
	private String VouchSet = "";
	private String Cancelable = "";//是否能取消
	private String Currency = "";//货币
	private String CityName = "";//城市名称


	public String getArriveDate() {
		return ArriveDate;
	}
	/**
	 * Every setter in this class assigns its argument as is, so passing null replaces the ""
	 * default with null.
	 */
	public void setArriveDate(String arriveDate) {
		this.ArriveDate = arriveDate;
	}
	public String getCost() {
		return Cost;
	}
	public void setCost(String cost) {
		this.Cost = cost;
	}
	public String getCreateTime() {
		return CreateTime;
	}
	public void setCreateTime(String createTime) {
		this.CreateTime = createTime;
	}
	public String getCreatorName() {
		return CreatorName;
	}
	public void setCreatorName(String creatorName) {
		this.CreatorName = creatorName;
	}
	public String getDoubleCredit() {
		return DoubleCredit;
	}
	public void setDoubleCredit(String doubleCredit) {
		this.DoubleCredit = doubleCredit;
	}
	public String getGuestCount() {
		return GuestCount;
	}
	public void setGuestCount(String guestCount) {
		this.GuestCount = guestCount;
	}
	public String getGuestName() {
		return GuestName;
	}
	public void setGuestName(String guestName) {
		this.GuestName = guestName;
	}
	public String getHotelAddress() {
		return HotelAddress;
	}
	public void setHotelAddress(String hotelAddress) {
		this.HotelAddress = hotelAddress;
	}
	public String getHotelId() {
		return HotelId;
	}
	public void setHotelId(String hotelId) {
		this.HotelId = hotelId;
	}
	public String getHotelName() {
		return HotelName;
	}
	public void setHotelName(String hotelName) {
		this.HotelName = hotelName;
	}

	public String getIsConfirmed() {
		return IsConfirmed;
	}
	public void setIsConfirmed(String isConfirmed) {
		this.IsConfirmed = isConfirmed;
	}
	public String getIsSpecialPrice() {
		return IsSpecialPrice;
	}
	public void setIsSpecialPrice(String isSpecialPrice) {
		this.IsSpecialPrice = isSpecialPrice;
	}

	/**
	 * 最后修改时间
	 */
	public String getLatestChangeTime() {
		return LatestChangeTime;
	}
	public void setLatestChangeTime(String latestChangeTime) {
		this.LatestChangeTime = latestChangeTime;
	}
	/**
	 * 离店日期
	 */
	public String getLeaveDate() {
		return LeaveDate;
	}
	public void setLeaveDate(String leaveDate) {
		this.LeaveDate = leaveDate;
	}

	/**
	 * 订单号
	 */
	public String getOrderNo() {
		return OrderNo;
	}
	public void setOrderNo(String orderNo) {
		this.OrderNo = orderNo;
	}

	/**
	 * 订单填写的房型数量
	 */
	public String getRoomCount() {
		return RoomCount;
	}
	public void setRoomCount(String roomCount) {
		this.RoomCount = roomCount;
	}

	/**
	 * 房型id
	 */
	public String getRoomTypeId() {
		return RoomTypeId;
	}
	public void setRoomTypeId(String roomTypeId) {
		this.RoomTypeId = roomTypeId;
	}

	/**
	 * 房型名称
	 */
	public String getRoomTypeName() {
		return RoomTypeName;
	}
	public void setRoomTypeName(String roomTypeName) {
		this.RoomTypeName = roomTypeName;
	}

	/**
	 * 订单状态码
	 */
	public String getStateCode() {
		return StateCode;
	}
	public void setStateCode(String stateCode) {
		this.StateCode = stateCode;
	}

	public String getStateName() {
		return StateName;
	}
	public void setStateName(String stateName) {
		this.StateName = stateName;
	}

	public String getSumPrice() {
		return SumPrice;
	}
	public void setSumPrice(String sumPrice) {
		this.SumPrice = sumPrice;
	}
	public String getTimeEarly() {
		return TimeEarly;
	}
	public void setTimeEarly(String timeEarly) {
		this.TimeEarly = timeEarly;
	}
	public String getTimeLate() {
		return TimeLate;
	}
	public void setTimeLate(String timeLate) {
		this.TimeLate = timeLate;
	}
	public String getVouchSet() {
		return VouchSet;
	}
	public void setVouchSet(String vouchSet) {
		this.VouchSet = vouchSet;
	}
	public String getCancelable() {
		return Cancelable;
	}
	public void setCancelable(String cancelable) {
		this.Cancelable = cancelable;
	}
	public String getCurrency() {
		return Currency;
	}
	public void setCurrency(String currency) {
		this.Currency = currency;
	}
	public String getCityName() {
		return CityName;
	}
	public void setCityName(String cityName) {
		this.CityName = cityName;
	}




}

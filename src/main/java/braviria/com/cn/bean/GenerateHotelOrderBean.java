/*
 * Carries the result of an order-generation request: the success flag, error message and order
 * number, plus display details of the booked hotel. VouchSetPayAct reads IsSucceed to choose
 * between an error dialog and the confirmation screen, and it fills HotelName itself after
 * parsing. Every String field starts as "", so a getter returns null only if null was set.
 */
package braviria.com.cn.bean;

import java.io.Serializable;
import java.text.DecimalFormat;

public class GenerateHotelOrderBean implements Serializable {
	
	public GenerateHotelOrderBean() {}

	/**
	 * This is the same text as the Intent_Key of GetHotelCommentsBean and GetHotelDetailBean, so
	 * putting one of these beans into an intent overwrites another put under their key.
	 */
	public static final String Intent_Key = "社区参数bean";

	private static final long serialVersionUID = 1L;
	private String order_price = "";//总价
	private String room_type = "";//房间类型
	//预定成功信息
	private String HotelName = "";
	private String SaveTime = "";
	private String HotelPhone = "";
	private String hotel_city = "";

	private String IsSucceed = "";//是否预定成功
	private String ErrorMessage = "";
	private String OrderNo = "";

	private String hotel_longitude = "";//酒店经纬度
	private String hotel_latitude = "";
	private String cancalTime = "";
	private String guaranteeAmount = "";
	private String currencyCode = "";

	public String getOrder_price() {
		return order_price;
	}
	/**
	 * Normalizes the price to two decimals: "12.5" becomes "12.50" and "3" becomes "3.00". A null
	 * or non-numeric argument throws before the field changes. DecimalFormat formats with the
	 * default locale's decimal separator.
	 */
	public void setOrder_price(String order_price) {
		Double num = Double.parseDouble(order_price);
		DecimalFormat df = new DecimalFormat("0.00");
		String st = df.format(num);
		this.order_price = st;
	}
	public String getRoom_type() {
		return room_type;
	}
	public void setRoom_type(String room_type) {
		this.room_type = room_type;
	}
	public String getErrorMessage() {
		return ErrorMessage;
	}
	public void setErrorMessage(String ErrorMessage) {
		this.ErrorMessage = ErrorMessage;
	}
	public String getOrderNo() {
		return OrderNo;
	}
	public void setOrderNo(String no) {
		this.OrderNo = no;
	}
	public String getCurrencyCode() {
		return currencyCode;
	}
	public void setCurrencyCode(String code) {
		this.currencyCode = code;
	}
	public String getCancalTime() {
		return cancalTime;
	}
	public void setCancalTime(String time) {
		this.cancalTime = time;
	}
	public String getGuaranteeAmount() {
		return guaranteeAmount;
	}
	public void setGuaranteeAmount(String num) {
		this.guaranteeAmount = num;
	}
	///***预定成功信息
	public String getHotelName() {
		return HotelName;
	}
	public void setHotelName(String hotelName) {
		this.HotelName = hotelName;
	}

	public String getSaveTime() {
		return SaveTime;
	}
	public void setSaveTime(String SaveTime) {
		this.SaveTime = SaveTime;
	}

	public String getHotelPhone() {
		return HotelPhone;
	}
	public void setHotelPhone(String HotelPhone) {
		this.HotelPhone = HotelPhone;
	}
	//***预定成功信息

	public String getIsSucceed() {
		return IsSucceed;
	}
	public void setIsSucceed(String isSucceed) {
		this.IsSucceed = isSucceed;
	}


	public String getHotel_longitude() {
		return hotel_longitude;
	}
	public void setHotel_longitude(String hotel_longitude) {
		this.hotel_longitude = hotel_longitude;
	}

	public String getHotel_latitude() {
		return hotel_latitude;
	}
	public void setHotel_latitude(String hotel_latitude) {
		this.hotel_latitude = hotel_latitude;
	}

	public String getHotel_city() {
		return hotel_city;
	}
	public void setHotel_city(String hotel_city) {
		this.hotel_city = hotel_city;
	}
}

/*
 * Carries one hotel order as display-ready strings, each field starting as an empty string and
 * most setters storing their argument unchanged. Two kinds of setter reshape the data instead. The
 * status setter stores a raw code that getOrderStatus turns into a Chinese label. The arrival and
 * departure setters keep only the date part of a timestamp. The class is Serializable, so a filled
 * instance can be written and read back whole.
 */
package braviria.com.cn.bean;

import java.io.Serializable;

public class GetOrderListBean implements Serializable {
	private static final long serialVersionUID = 1L;

	private String order_id = "";//订单号
	/**
	 * Read and written through getOrderCreateTime and setOrderCreateTime, whose names differ from
	 * this field's name.
	 */
	private String orderOrderCreateTime = "";//订单填写日期
	private String order_time = "";//确认日期

	private String hotel_city = "";//城市的id
	private String hotel_name = "";//酒店名称
	private String conectName = "";//联系人姓名
	private String conectPhone = "";//联系人手机

	private String hotel_Id = "";//酒店  （hotelid）
	private String HotelPhone = "";//酒店电话
	private String HotelAddress = "";//酒店地址

	private String order_price = "";//订单总价格
	private String room_type = "";//房型名称
	private String room_typeID = "";//房型id

	/**
	 * Longitude and latitude are kept as text, so callers must parse them before any arithmetic.
	 */
	private String hotel_longitude = "";//经纬度
	private String hotel_latitude = "";
	private String ArrivalDate = "";//到店日期
	private String DepartureDate = "";//离店日期
	/**
	 * Raw status code, written only by setOrderStatus and read only by getOrderStatus; no accessor
	 * returns the code itself.
	 */
	private String state = "";//订单状态
	private String CurrencyCode = "";//货币类型
	private String NumberOfRooms = "";
	public String getOrder_id() {
		return order_id;
	}
	public void setOrder_id(String order_id) {
		this.order_id = order_id;
	}
	public String getOrderCreateTime() {
		return orderOrderCreateTime;
	}
	public void setOrderCreateTime(String OrderCreateTime) {
		this.orderOrderCreateTime = OrderCreateTime;
	}
	public String getCurrencyCode() {
		return CurrencyCode;
	}
	public void setCurrencyCode(String CurrencyCode) {
		this.CurrencyCode = CurrencyCode;
	}

	public String getConectName() {
		return conectName;
	}
	public void setConectName(String conectName) {
		this.conectName = conectName;
	}
	public String getConectPhone() {
		return conectPhone;
	}
	public void setConectPhone(String ConectPhone) {
		this.conectPhone = ConectPhone;
	}


	/**
	 * Compares the stored code against a fixed chain of exact, case-sensitive matches and returns
	 * the first label found. For example, "B1" gives "有预定未查到", while "b1", an unknown code or the
	 * default empty string gives "". Because the comparison calls equals on state, a null passed
	 * to setOrderStatus makes this method throw NullPointerException.
	 */
	public String getOrderStatus() {//获取订单状态
		String name = "";
		if(state.equals("A")){
			name=("已确认");
		}else if(state.equals("B")){
			name=("NO SHOW");
		}else if(state.equals("B1")){
			name=("有预定未查到");
		}else if(state.equals("B2")){
			name=("待查");
		}else if(state.equals("B3")){
			name=("暂不确定");
		}else if(state.equals("C")){
			name=("已结帐");
		}else if(state.equals("D")){
			name=("删除");
		}else if(state.equals("E")){
			name=("取消");
		}else if(state.equals("F")){
			name=("已入住");
		}else if(state.equals("G")){
			name=("变价");
		}else if(state.equals("H")){
			name=("变更");
		}else if(state.equals("I")){
			name=("大单");
		}else if(state.equals("N")){
			name=("新单");
		}else if(state.equals("O")){
			name=("满房");
		}else if(state.equals("P")){
			name=("暂无价格");
		}else if(state.equals("S")){
			name=("特殊");
		}else if(state.equals("T")){
			name=("计划中");
		}else if(state.equals("V")){
			name=("已审");
		}else if(state.equals("W")){
			name=("虚拟");
		}else if(state.equals("Z")){
			name=("删除,另换酒店");
		}
		return name;  
	}
	/**
	 * Stores the code as given, with no check against the codes getOrderStatus knows.
	 */
	public void setOrderStatus(String Status) {
		this.state = Status;
	}
	public String getOrder_time() {
		return order_time;
	}
	public void setOrder_time(String order_time) {
		this.order_time = order_time;
	}


	public String getHotelAddress() {
		return HotelAddress;
	}
	public void setHotelAddress(String HotelAddress) {
		this.HotelAddress = HotelAddress;
	}



	public String getHotelPhone() {
		return HotelPhone;
	}
	public void setHotelPhone(String HotelPhone) {
		this.HotelPhone = HotelPhone;
	}

	public String getHotel_name() {
		return hotel_name;
	}
	public void setHotel_name(String hotel_name) {
		this.hotel_name = hotel_name;
	}



	public String getOrder_price() {
		return order_price;
	}
	public void setOrder_price(String order_price) {
		this.order_price = order_price;
	}

	/**
	 * 到店日期
	 */
	public String getArrivalDate() {
		return ArrivalDate;
	}
	//只保留 "T" 之前的日期部分
	public void setArrivalDate(String date) {
		String[] dates = date.split("T");
		if(dates!=null && dates[0]!=null){
			this.ArrivalDate = dates[0];
		}else{
			this.ArrivalDate = date;
		}
	}
	public String getDepartureDate() {
		return DepartureDate;
	}
	/**
	 * Applies the same rule as setArrivalDate: the text before the first "T" is stored, and a
	 * value without "T" is kept whole.
	 */
	public void setDepartureDate(String date) {
		String[] dates = date.split("T");
		if(dates!=null && dates[0]!=null){
			this.DepartureDate = dates[0];
		}else{
			this.DepartureDate = date;
		}
	}
	public String getRoom_type() {
		return room_type;
	}
	public void setRoom_type(String room_type) {
		this.room_type = room_type;
	}
	public String getRoom_typeID() {
		return room_typeID;
	}
	public void setRoom_typeID(String room_typeID) {
		this.room_typeID = room_typeID;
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
	/**
	 * The room count is stored as text, like every other field, with no numeric check.
	 */
	public String getNumberOfRooms() {
		return NumberOfRooms;
	}
	public void setNumberOfRooms(String NumberOfRooms) {
		this.NumberOfRooms = NumberOfRooms;
	}
	public String getHotel_city() {
		return hotel_city;
	}
	public void setHotel_city(String hotel_city) {
		this.hotel_city = hotel_city;
	}
	public String getHotel_Id() {
		return hotel_Id;
	}
	public void setHotel_Id(String hotel_Id) {
		this.hotel_Id = hotel_Id;
	}


}

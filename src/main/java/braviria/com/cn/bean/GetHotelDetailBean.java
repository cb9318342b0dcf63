/*
 * Holds the full detail of one hotel for display and booking. This covers identity and star
 * rating, picture URL lists grouped by kind, comment counts, contact and location, descriptive
 * texts, the stay dates, and the bookable room types as RoomsBean entries. Each accessor only
 * reads or stores one field, with no parsing or checks, so numbers such as Rating or Longitude
 * stay text that callers must parse. Because it is Serializable it can travel between screens as
 * an intent extra, and VouchSetPayAct uses this class's Intent_Key to read a RoomsBean.
 */
package braviria.com.cn.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class GetHotelDetailBean implements Serializable {

	/**
	 * This text is shared with GenerateHotelOrderBean and GetHotelCommentsBean, so extras stored
	 * under any of these keys replace one another within a single intent.
	 */
	public static final String Intent_Key = "社区参数bean";

	public GetHotelDetailBean() {}
	/**
	 * Fixed at 1, so a field whose type changes breaks the reading of instances serialized
	 * earlier. Fields added later read back as null, not "", because field initializers do not run
	 * during deserialization.
	 */
	private static final long serialVersionUID = 1L;
	private String HotelId = "";// 酒店Id
	private String HotelName = "";// 酒店名
	private String Star = "";// 酒店星级
	private String NewStarCode = "";// 星级编码
	/**
	 * The picture lists are null until set. Each setter keeps the passed list itself, so later
	 * changes made through the caller's reference show up here.
	 */
	private ArrayList<String> picUrls;//全部图片
	private ArrayList<String> faciliPicUrls;//设施
	private ArrayList<String> facePicUrls;//外观
	private ArrayList<String> hostPicUrls;//主图
	private ArrayList<String> otherPicUrls;//其他
	private ArrayList<String> roomTypePicUrls;//房间图片
	private String PicUrl = "";// 酒店小图
	private String DetailPicUrl = "";// 酒店大图
	/**
	 * The comment counts are text, and nothing here checks that good plus bad equals the total.
	 */
	private String GoodCommentCount = "";// 好评数
	private String BadCommentCount = "";// 差评数
	private String TotalCommentCount = "";// 总评数
	private String Rating = "";// 评分
	private String Phone = "";// 酒店电话
	private String Longitude = "";// 经度
	private String Latitude = "";// 纬度
	private String Address = "";// 地址
	private String AreaName = "";// 所属行政区
	private String FeatureInfo = "";// 酒店特色
	private String GeneralAmenities = "";// 通用设施
	private String BookingRuleDesc = "";// 入扣离店描述
	private String TrafficAndAroundInformations = "";// 酒店交通和周边信息
	/**
	 * Every RoomsBean here and the VouchSetBean below must be Serializable; otherwise serializing
	 * this bean fails with NotSerializableException while they are non-null.
	 */
	private ArrayList<RoomsBean> Rooms;// 房型
	private String HelpfulTips = "";
	private String ExtendByteField = "";// 扩展字段
	private String ExtendDespField = "";// 扩展字段
	private String CityName = "";// 城市名
	private String CityID = "";// 城市ID
	/**
	 * Held as one string, not as a list like picUrls.
	 */
	private String SmallPicUrls = "";// 缩略图组
	private String HotelSpecialType = "";// 酒店特色
	/**
	 * Unlike the String fields above, the stay dates start as null rather than "".
	 */
	private String CheckInDate;// 入住日期
	private String CheckOutDate;// 离店日期
	private VouchSetBean VouchSetBean;//担保规则
	public ArrayList<String> getPicUrls() {
		return picUrls;
	}
	public void setPicUrls(ArrayList<String> picUrls) {
		this.picUrls = picUrls;
	}

	public ArrayList<String> getfaciliPicUrls() {
		return faciliPicUrls;
	}
	public void setfaciliPicUrls(ArrayList<String> faciliPicUrls) {
		this.faciliPicUrls = faciliPicUrls;
	}

	public ArrayList<String> getfacePicUrls() {
		return facePicUrls;
	}
	public void setfacePicUrls(ArrayList<String> facePicUrls) {
		this.facePicUrls = facePicUrls;
	}

	public ArrayList<String> gethostPicUrls() {
		return hostPicUrls;
	}
	public void sethostPicUrls(ArrayList<String> hostPicUrls) {
		this.hostPicUrls = hostPicUrls;
	}

	public ArrayList<String> getotherPicUrls() {
		return otherPicUrls;
	}
	public void setotherPicUrls(ArrayList<String> otherPicUrls) {
		this.otherPicUrls = otherPicUrls;
	}

	public ArrayList<String> getroomTypePicUrls() {
		return roomTypePicUrls;
	}
	public void setroomTypePicUrls(ArrayList<String> roomTypePicUrls) {
		this.roomTypePicUrls = roomTypePicUrls;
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
	public String getStar() {
		return Star;
	}
	public void setStar(String star) {
		this.Star = star;
	}
	public String getNewStarCode() {
		return NewStarCode;
	}
	public void setNewStarCode(String newStarCode) {
		this.NewStarCode = newStarCode;
	}

	public String getPicUrl() {
		return PicUrl;
	}
	public void setPicUrl(String picUrl) {
		this.PicUrl = picUrl;
	}

	public String getDetailPicUrl() {
		return DetailPicUrl;
	}
	/**
	 * Stores into DetailPicUrl, even though the parameter has the same name as in setPicUrl.
	 */
	public void setDetailPicUrl(String picUrl) {
		this.DetailPicUrl = picUrl;
	}
	public String getGoodCommentCount() {
		return GoodCommentCount;
	}
	public void setGoodCommentCount(String goodCommentCount) {
		this.GoodCommentCount = goodCommentCount;
	}
	public String getBadCommentCount() {
		return BadCommentCount;
	}
	public void setBadCommentCount(String badCommentCount) {
		this.BadCommentCount = badCommentCount;
	}
	public String getTotalCommentCount() {
		return TotalCommentCount;
	}
	public void setTotalCommentCount(String totalCommentCount) {
		this.TotalCommentCount = totalCommentCount;
	}
	public String getRating() {
		return Rating;
	}
	public void setRating(String rating) {
		this.Rating = rating;
	}
	public String getPhone() {
		return Phone;
	}
	public void setPhone(String phone) {
		this.Phone = phone;
	}
	public String getLongitude() {
		return Longitude;
	}
	public void setLongitude(String longitude) {
		this.Longitude = longitude;
	}
	public String getLatitude() {
		return Latitude;
	}
	public void setLatitude(String latitude) {
		this.Latitude = latitude;
	}
	public String getAddress() {
		return Address;
	}
	public void setAddress(String address) {
		this.Address = address;
	}

	public String getAreaName() {
		return AreaName;
	}
	public void setAreaName(String areaName) {
		this.AreaName = areaName;
	}
	public String getFeatureInfo() {
		return FeatureInfo;
	}
	public void setFeatureInfo(String featureInfo) {
		this.FeatureInfo = featureInfo;
	}
	public String getGeneralAmenities() {
		return GeneralAmenities;
	}
	public void setGeneralAmenities(String generalAmenities) {
		this.GeneralAmenities = generalAmenities;
	}
	public String getBookingRuleDesc() {
		return BookingRuleDesc;
	}
	public void setBookingRuleDesc(String bookingRuleDesc) {
		this.BookingRuleDesc = bookingRuleDesc;
	}
	public String getTrafficAndAroundInformations() {
		return TrafficAndAroundInformations;
	}
	public void setTrafficAndAroundInformations(String trafficAndAroundInformations) {
		this.TrafficAndAroundInformations = trafficAndAroundInformations;
	}
	/**
	 * Returns the held list itself, so a caller that edits it changes this bean's rooms.
	 */
	public ArrayList<RoomsBean> getRooms() {
		return Rooms;
	}
	public void setRooms(ArrayList<RoomsBean> rooms) {
		this.Rooms = rooms;
	}
	public String getHelpfulTips() {
		return HelpfulTips;
	}
	public void setHelpfulTips(String helpfulTips) {
		this.HelpfulTips = helpfulTips;
	}
	public String getExtendByteField() {
		return ExtendByteField;
	}
	public void setExtendByteField(String extendByteField) {
		this.ExtendByteField = extendByteField;
	}
	public String getExtendDespField() {
		return ExtendDespField;
	}
	public void setExtendDespField(String extendDespField) {
		this.ExtendDespField = extendDespField;
	}
	public String getCityName() {
		return CityName;
	}
	public void setCityName(String cityName) {
		this.CityName = cityName;
	}
	public String getCityID() {
		return CityID;
	}
	/**
	 * The parameter shares the field's name, so this. is what makes the assignment reach the
	 * field.
	 */
	public void setCityID(String CityID) {
		this.CityID = CityID;
	}
	public String getSmallPicUrls() {
		return SmallPicUrls;
	}
	public void setSmallPicUrls(String smallPicUrls) {
		this.SmallPicUrls = smallPicUrls;
	}
	public String getHotelSpecialType() {
		return HotelSpecialType;
	}
	public void setHotelSpecialType(String hotelSpecialType) {
		this.HotelSpecialType = hotelSpecialType;
	}

	public String getCheckInDate() {
		return CheckInDate;
	}
	public void setCheckInDate(String checkInDate) {
		this.CheckInDate = checkInDate;
	}
	public String getCheckOutDate() {
		return CheckOutDate;
	}
	public void setCheckOutDate(String checkOutDate) {
		this.CheckOutDate = checkOutDate;
	}
}

/*
 * Holds one hotel entry of a hotel list as plain strings plus a nested VouchSetBean, and is
 * Serializable so the whole object can be serialized in one piece. Most accessors store and return
 * their field unchanged. Two setters do more: setLowestPrice rewrites the price with two decimals,
 * and setCityID also fills CityName through ActUtil.getCityById. Because of that, the order of
 * setCityID and setCityName calls decides which city name is kept.
 */
package braviria.com.cn.bean;

import braviria.com.cn.util.ActUtil;

import java.io.Serializable;
import java.text.DecimalFormat;

public class GetHotelListBean implements Serializable {

	// 入口参数
	public static final String Intent_Key = "社区参数bean";
	/**
	 * Kept fixed at 1L, so serialized copies still load after fields are added or removed; fields
	 * absent from the stream come back with default values such as null.
	 */
	private static final long serialVersionUID = 1L;

	private String HotelId;
	/**
	 * 酒店名
	 */
	private String HotelName;

	private String BusinessAreaName;

	/**
	 * 地址
	 */
	private String Address;

	/**
	 * 图片URL
	 */
	private String PicUrl;
	/**
	 * 距离
	 */
	private String Distance;

	/**
	 * 星级标识
	 */
	private String StarCode;

	/**
	 * 纬度
	 */
	private String Latitude;

	/**
	 * 经度
	 */
	private String Longitude;

	/**
	 * 纬度
	 */
	private String LatBaiDu = null;

	/**
	 * 经度
	 */
	private String LonBaiDu = null;

	/**
	 * 推荐房型
	 */
	private String RecommendRooms;
	/**
	 * 好评数
	 */
	private String GoodCommentCount;
	/**
	 * 差评数
	 */
	private String BadCommentCount;

	/**
	 * 总评数
	 */
	private String TotalCommentCount;
	/**
	 * 好评率
	 */
	private String goodCommentRate = "100%";

	/**
	 * 最底价
	 */
	private String LowestPrice;

	/**
	 * 币种
	 */
	private String Currency;

	/**
	 * 新星级标志
	 */
	private String NewStarCode;

	/**
	 * 评分
	 */
	private String Rating;
	
	private String Phone;
	
	private String DistrictName;
	
	private String HotelGiftDesp;
	
	private String LastMinutesDesp;

	private String RecomandReason;
	/**
	 * 标签
	 */
	private String Facilities = "";

	private String RatingDesp;

	/**
	 * 城市id
	 */
	private String CityID;
	/**
	 * 城市名称
	 */
	private String CityName;
	
	/**
	 * The field has the same simple name as its type, and the type is written fully qualified here
	 * and in its accessors.
	 */
	private braviria.com.cn.bean.VouchSetBean VouchSetBean;

	
	
	public String getHotelId() {
		return HotelId;
	}

	public void setHotelId(String hotelId) {
		HotelId = hotelId;
	}

	/**
	 * Returns the empty string rather than null until set, because the field starts as "";
	 * setFacilities can still store null.
	 */
	public String getFacilities() {
		return Facilities;
	}

	public void setFacilities(String Facilities) {
		this.Facilities = Facilities;
	}

	public String getHotelName() {
		return HotelName;
	}
	
	/**
	 * The accessors for Phone are named setHotelPhone/getHotelPhone, so anything that matches bean
	 * properties by accessor name sees hotelPhone, not phone.
	 */
	public void setHotelPhone(String Phone) {
		this.Phone = Phone;
	}

	public String getHotelPhone() {
		return Phone;
	}

	public void setHotelName(String hotelName) {
		HotelName = hotelName;
	}

	public String getStarCode() {
		return StarCode;
	}

	public void setStarCode(String starCode) {
		StarCode = starCode;
	}

	public String getNewStarCode() {
		return NewStarCode;
	}

	public void setNewStarCode(String newStarCode) {
		NewStarCode = newStarCode;
	}

	public String getLatitude() {
		return Latitude;
	}

	public void setLatitude(String latitude) {
		Latitude = latitude;
	}

	public String getLongitude() {
		return Longitude;
	}

	public void setLongitude(String longitude) {
		Longitude = longitude;
	}

	public String getLatBaiDu() {
		return LatBaiDu;
	}

	/**
	 * Stored apart from Latitude/Longitude; setting one pair never updates the other.
	 */
	public void setLatBaiDu(String latitude) {
		LatBaiDu = latitude;
	}

	public String getLonBaiDu() {
		return LonBaiDu;
	}

	public void setLonBaiDu(String longitude) {
		LonBaiDu = longitude;
	}

	public String getAddress() {
		return Address;
	}

	public void setAddress(String address) {
		Address = address;
	}

	public String getDistance() {
		return Distance;
	}

	public void setDistance(String distance) {
		Distance = distance;
	}

	public String getPicUrl() {
		return PicUrl;
	}

	public void setPicUrl(String picUrl) {
		PicUrl = picUrl;
	}

	public String getRecommendRooms() {
		return RecommendRooms;
	}

	public void setRecommendRooms(String recommendRooms) {
		RecommendRooms = recommendRooms;
	}

	public String getGoodCommentCount() {
		return GoodCommentCount;
	}

	public void setGoodCommentCount(String goodCommentCount) {
		GoodCommentCount = goodCommentCount;
	}

	public String getBadCommentCount() {
		return BadCommentCount;
	}

	public void setBadCommentCount(String badCommentCount) {
		BadCommentCount = badCommentCount;
	}

	public String getTotalCommentCount() {
		return TotalCommentCount;
	}

	public void setTotalCommentCount(String totalCommentCount) {
		TotalCommentCount = totalCommentCount;
	}

	/**
	 * Returns "100%" until setGoodCommentRate is called; the rate is never computed from the good,
	 * bad or total comment counts.
	 */
	public String getGoodCommentRate() {
		return goodCommentRate;
	}

	public void setGoodCommentRate(String goodCommentRate) {
		this.goodCommentRate = goodCommentRate;
	}

	public String getLowestPrice() {
		return LowestPrice;
	}

	/**
	 * Parses the text as a double and stores it again with exactly two decimal places, e.g. "88"
	 * becomes "88.00" and "123.456" becomes "123.46". Null input throws NullPointerException and
	 * non-numeric text throws NumberFormatException, both before the assignment, so LowestPrice
	 * keeps its old value.
	 */
	public void setLowestPrice(String lowestPrice) {
		Double num = Double.parseDouble(lowestPrice);
		// A DecimalFormat built from a pattern alone uses the default locale's symbols, so the
		// stored text may carry a comma instead of a dot as decimal separator.
		DecimalFormat  df =new DecimalFormat("0.00");  
		String st=df.format(num); 
		LowestPrice = st;
	}

	public String getCurrency() {
		return Currency;
	}

	public void setCurrency(String currency) {
		Currency = currency;
	}

	public String getRating() {
		return Rating;
	}

	public void setRating(String rating) {
		Rating = rating;
	}

	public String getDistrictName() {
		return DistrictName;
	}

	public void setDistrictName(String districtName) {
		DistrictName = districtName;
	}

	public String getHotelGiftDesp() {
		return HotelGiftDesp;
	}

	public void setHotelGiftDesp(String hotelGiftDesp) {
		HotelGiftDesp = hotelGiftDesp;
	}

	public String getLastMinutesDesp() {
		return LastMinutesDesp;
	}

	public void setLastMinutesDesp(String lastMinutesDesp) {
		LastMinutesDesp = lastMinutesDesp;
	}

	public String getRecomandReason() {
		return RecomandReason;
	}

	public void setRecomandReason(String recomandReason) {
		RecomandReason = recomandReason;
	}

	public String getBusinessAreaName() {
		return BusinessAreaName;
	}

	public void setBusinessAreaName(String businessAreaName) {
		BusinessAreaName = businessAreaName;
	}

	public String getCityID() {
		return CityID;
	}

	/**
	 * Stores the id and then overwrites CityName with what ActUtil.getCityById returns for it, so
	 * a name set earlier through setCityName is lost; call setCityName afterwards to keep a
	 * different name.
	 */
	public void setCityID(String cityID) {
		CityID = cityID;
		//通过城市id获取城市名
		setCityName(ActUtil.getCityById(CityID));
	}

	public String getCityName() {
		return CityName;
	}

	public void setCityName(String CityName) {
		this.CityName = CityName;
	}

	public String getRatingDesp() {
		return RatingDesp;
	}

	public void setRatingDesp(String ratingDesp) {
		RatingDesp = ratingDesp;
	}

	public braviria.com.cn.bean.VouchSetBean getVouchSetBean() {
		return VouchSetBean;
	}

	public void setVouchSetBean(
			braviria.com.cn.bean.VouchSetBean vouchSetBean) {
		VouchSetBean = vouchSetBean;
	}
	
}

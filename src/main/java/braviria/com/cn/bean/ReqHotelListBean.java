/*
 * Serializable holder of hotel-list search criteria: paging, city and area, coordinates and
 * radius, price and rating bounds, star, brand and filter strings, check-in and check-out dates,
 * sort order, a set of boolean mode flags, and lists of location, tag and favorite beans. Every
 * accessor reads or writes exactly one field, with no validation or cross-field checks, so callers
 * own consistency such as keeping a low bound under its high bound. Several fields overlap in
 * meaning yet are stored independently: the latitude/longitude pair versus Position, and Radius
 * versus Position's radius.
 */
package braviria.com.cn.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class ReqHotelListBean implements Serializable {

	/**
	 * Public key strings for callers; nothing in this class reads them.
	 */
	public static final String Intent_Key01 = "社区参数beano1";
	public static final String Intent_Key02 = "locationListsbeano";
	/**
	 * Serialization compares this value, so data written under one field layout reads back under
	 * another only while this stays the same.
	 */
	private static final long  serialVersionUID = 1L;

	/**
	 * Paging values are strings, so nothing here rejects a non-numeric or negative page such as
	 * "-1".
	 */
	private String PageSize;
	private String PageIndex;
	/**
	 * ProductProperties starts as "All" and sortType as "default"; most other strings have no
	 * initializer, so their getters return null until set.
	 */
	private String ProductProperties = "All";
	private String CityName;
	private String CityID;
	private String CityId;
	private String AreaName;
	/**
	 * Independent of Position's radius; setting one leaves the other unchanged.
	 */
	private int Radius;
	private Position Position;
	/**
	 * Standalone coordinates; setLatitude and setLongitude never touch the Position object, and
	 * setPosition never updates these.
	 */
	private double Latitude;
	private double Longitude;
	private String HotelName;
	private HotelListBean hotelListBean;
	private String QueryText; //语义化搜索
	private String OrderBy;
	 
	private String Filter;
	private String MutilpleFilter;
	private String BrandId;

	/**
	 * Bounds are primitives starting at 0, so a bound that was never set cannot be told apart from
	 * an explicit 0.
	 */
	private int HighestPrice;
	private int LowestPrice;
	private int HighRate; // 用户评分
	private int LowRate; // 用户评分

	private String StarCode;
	private String PaymentType;
	private String StarRate;
	private String QueryType;
	private String GroupId; // 集团ID
	private String ArrivalDate;
	private String DepartureDate;
	private String sortType = "default";
	private String CustomerType;
	/**
	 * Boxed Boolean with no initializer, so getIsSearchAgain returns null until set, and unboxing
	 * that null into a boolean throws NullPointerException.
	 */
	private Boolean IsSearchAgain; // 重新预订参数
	private String Facilities; // 特色酒店参数
	private String TagName;	 
	private boolean isMyHotel=false;
	/**
	 * Start as empty strings rather than null, unlike most other string fields here.
	 */
	private String bussinessID = "";
	private String ZoneID = "";

	/**
	 * Each mode flag starts false and its setter changes only that flag, so isArea and isCity can
	 * both be true at once.
	 */
	private boolean isArea = false;
	private boolean isCity = false;
	/**
	 * Holds a single String, not a list; it is separate from the locationTypeInfosBeans list
	 * below.
	 */
	private String  locationTypeInfosBean;
	/**
	 * List fields keep the caller's ArrayList by reference: each getter returns that same list, so
	 * edits through either side show in both.
	 */
	private ArrayList<GetFavoriteHotelListBean> GetFavoriteBeans;
	private ArrayList<LocationListBean> locationListBeans;
	private ArrayList<LocationTagInfosBean> locationTagInfosBeans;//标签
	private ArrayList<LocationTypeInfosBean> locationTypeInfosBeans;
	private GetHotelOrderDetailBean getHotelOrderPartnerBean;
	private GetLimitTimeCityListBean  getLimitTimeCityListBean;

	/**
	 * String form kept beside getLocationListV2Beans; setting one never changes the other.
	 */
	private String  locationListV2Str;
	private ArrayList<GetLocationListV2Bean> getLocationListV2Beans;
	
	private boolean isRightCity = false;
	
	private boolean isBookAgain = false;
	
	/**
	 * Four independent flags, each false until its setter is called.
	 */
	private boolean isDiTie = false;
	private boolean isShangQuang = false;
	private boolean isJiaoTong = false;
	private boolean isXingZheng = false;

	public String getLocationTypeInfosBean() {
		return locationTypeInfosBean;
	}

	public void setLocationTypeInfosBean(String locationTypeInfosBean) {
		this.locationTypeInfosBean = locationTypeInfosBean;
	}

	public ArrayList<LocationTypeInfosBean> getLocationTypeInfosBeans() {
		return locationTypeInfosBeans;
	}

	public void setLocationTypeInfosBeans(
			ArrayList<LocationTypeInfosBean> locationTypeInfosBeans) {
		this.locationTypeInfosBeans = locationTypeInfosBeans;
	}

	public ArrayList<GetFavoriteHotelListBean> getGetFavoriteBeans() {
		return GetFavoriteBeans;
	}

	public void setGetFavoriteBeans(
			ArrayList<GetFavoriteHotelListBean> getFavoriteBeans) {
		GetFavoriteBeans = getFavoriteBeans;
	}

 

	public ArrayList<LocationListBean> getLocationListBeans() {
		return locationListBeans;
	}

	public void setLocationListBeans(ArrayList<LocationListBean> locationListBeans) {
		this.locationListBeans = locationListBeans;
	}

	public ArrayList<LocationTagInfosBean> getLocationTagInfosBeans() {
		return locationTagInfosBeans;
	}

	public void setLocationTagInfosBeans(ArrayList<LocationTagInfosBean> locationTagInfosBeans) {
		this.locationTagInfosBeans = locationTagInfosBeans;
	}

	public ArrayList<GetLocationListV2Bean> getGetLocationListV2Beans() {
		return getLocationListV2Beans;
	}

	public void setGetLocationListV2Beans(
			ArrayList<GetLocationListV2Bean> getLocationListV2Beans) {
		this.getLocationListV2Beans = getLocationListV2Beans;
	}

	public String getCityName() {
		return CityName;
	}

	public void setCityName(String cityName) {
		CityName = cityName;
	}

	public String getQueryText() {
		return QueryText;
	}

	public void setQueryText(String QueryText) {
		this.QueryText = QueryText;
	}

	public String getSortType() {
		return sortType;
	}

	public void setSortType(String sortType) {
		this.sortType = sortType;
	}

	public String getProductProperties() {
		return ProductProperties;
	}

	public void setProductProperties(String ProductProperties) {
		this.ProductProperties = ProductProperties;
	}

	public String getCityID() {
		return CityID;
	}

	public void setCityID(String CityID) {
		this.CityID = CityID;
	}

	public String getHotelName() {
		return HotelName;
	}

	public void setHotelName(String hotelName) {
		HotelName = hotelName;
	}

	public int getHighestPrice() {
		return HighestPrice;
	}

	public void setHighestPrice(int highestPrice) {
		HighestPrice = highestPrice;
	}

	public int getLowestPrice() {
		return LowestPrice;
	}

	public void setLowestPrice(int lowestPrice) {
		LowestPrice = lowestPrice;
	}

	public int getHighRate() {
		return HighRate;
	}

	public void setHighRate(int highRate) {
		HighRate = highRate;
	}

	public int getLowRate() {
		return LowRate;
	}

	public void setLowRate(int lowRate) {
		LowRate = lowRate;
	}

	public String getAreaName() {
		return AreaName;
	}

	public void setStarRate(String StarRate) {
		this.StarRate = StarRate;
	}

	public String getStarRate() {
		return StarRate;
	}

	public void setBrandId(String BrandId) {
		this.BrandId = BrandId;
	}

	public String getBrandId() {
		return BrandId;
	}

	public void setAreaName(String areaName) {
		AreaName = areaName;
	}

	public int getRadius() {
		return Radius;
	}

	public void setRadius(int radius) {
		Radius = radius;
	}

	/**
	 * Check-in date is stored in ArrivalDate, which has no accessor of its own, so this pair is
	 * the only way to reach it; the text is kept with no format check.
	 */
	public void setCheckInDate(String s) {
		this.ArrivalDate = s;
	}

	public String getCheckInDate() {
		return ArrivalDate;
	}

	/**
	 * Check-out date goes into DepartureDate, mirroring setCheckInDate, and is stored unchecked.
	 */
	public void setCheckOutDate(String s) {
		this.DepartureDate = s;
	}

	public String getCheckOutDate() {
		return DepartureDate;
	}

	public String getStarCode() {
		return StarCode;
	}

	public void setStarCode(String starCode) {
		StarCode = starCode;
	}

	/**
	 * Returns the stored object itself, or null when setPosition was never called.
	 */
	public Position getPosition() {
		return Position;
	}

	public void setPosition(Position position) {
		Position = position;
	}

	public String getOrderBy() {
		return OrderBy;
	}

	public void setOrderBy(String orderBy) {
		OrderBy = orderBy;
	}

	public double getLatitude() {
		return Latitude;
	}

	public void setLatitude(double latitude) {
		Latitude = latitude;
	}

	public double getLongitude() {
		return Longitude;
	}

	public void setLongitude(double longitude) {
		Longitude = longitude;
	}

	public String getPageSize() {
		return PageSize;
	}

	public void setPageSize(String pageSize) {
		PageSize = pageSize;
	}

	public String getPageIndex() {
		return PageIndex;
	}

	public void setPageIndex(String pageIndex) {
		PageIndex = pageIndex;
	}

	public String getFilter() {
		return Filter;
	}

	public void setFilter(String filter) {
		Filter = filter;
	}

	public Boolean getIsSearchAgain() {
		return IsSearchAgain;
	}

	public void setIsSearchAgain(Boolean isSearchAgain) {
		IsSearchAgain = isSearchAgain;
	}

	public String getMutilpleFilter() {
		return MutilpleFilter;
	}

	public void setMutilpleFilter(String mutilpleFilter) {
		MutilpleFilter = mutilpleFilter;
	}

	public boolean isBookAgain() {
		return isBookAgain;
	}

	public void setBookAgain(boolean isBookAgain) {
		this.isBookAgain = isBookAgain;
	}

	/**
	 * Field is typed GetHotelOrderDetailBean; getter and setter pass that object through
	 * unchanged.
	 */
	public GetHotelOrderDetailBean getGetHotelOrderPartnerBean() {
		return getHotelOrderPartnerBean;
	}

	public void setGetHotelOrderPartnerBean(
			GetHotelOrderDetailBean getHotelOrderPartnerBean) {
		this.getHotelOrderPartnerBean = getHotelOrderPartnerBean;
	}
	
	public GetLimitTimeCityListBean getGetLimitTimeCityListBean() {
		return getLimitTimeCityListBean;
	}

	public void setGetLimitTimeCityListBean(
			GetLimitTimeCityListBean getLimitTimeCityListBean) {
		this.getLimitTimeCityListBean = getLimitTimeCityListBean;
	}

	public boolean isArea() {
		return isArea;
	}

	public void setArea(boolean isArea) {
		this.isArea = isArea;
	}
	
	public String getBussinessID() {
		return bussinessID;
	}

	public void setBussinessID(String bussinessID) {
		this.bussinessID = bussinessID;
	}

	public String getZoneID() {
		return ZoneID;
	}

	public void setZoneID(String zoneID) {
		ZoneID = zoneID;
	}

	public boolean isCity() {
		return isCity;
	}

	public void setCity(boolean isCity) {
		this.isCity = isCity;
	}

	public boolean isRightCity() {
		return isRightCity;
	}

	public void setRightCity(boolean isRightCity) {
		this.isRightCity = isRightCity;
	}

	public boolean isMyHotel() {
		return isMyHotel;
	}

	public void setMyHotel(boolean isMyHotel) {
		this.isMyHotel = isMyHotel;
	}


	public boolean isXingZheng() {
		return isXingZheng;
	}

	public void setXingZheng(boolean isXingZheng) {
		this.isXingZheng = isXingZheng;
	}

	public boolean isShangQuang() {
		return isShangQuang;
	}

	public void setShangQuang(boolean isShangQuang) {
		this.isShangQuang = isShangQuang;
	}

	public boolean isDiTie() {
		return isDiTie;
	}

	public void setDiTie(boolean isDiTie) {
		this.isDiTie = isDiTie;
	}
	

	public boolean isJiaoTong() {
		return isJiaoTong;
	}

	public void setJiaoTong(boolean isJiaoTong) {
		this.isJiaoTong = isJiaoTong;
	}

	public String getTagName() {
		return TagName;
	}

	public void setTagName(String tagName) {
		TagName = tagName;
	}

	/**
	 * Serializing this bean also serializes every non-null nested bean and list, so each of those
	 * objects must be Serializable or writing fails with NotSerializableException.
	 */
	public HotelListBean getHotelListBean() {
		return hotelListBean;
	}

	public void setHotelListBean(HotelListBean hotelListBean) {
		this.hotelListBean = hotelListBean;
	}

	public String getLocationListV2Str() {
		return locationListV2Str;
	}

	public void setLocationListV2Str(String locationListV2Str) {
		this.locationListV2Str = locationListV2Str;
	}
	
	
}

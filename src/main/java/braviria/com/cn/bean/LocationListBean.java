/*
 * Holds a location selection and the hotel search filters that go with it. Ids, names and
 * coordinates default to "". The filter fields instead default to display labels meaning no
 * restriction, default sort or any star rating, and the city defaults to "北京". A fresh instance
 * therefore already describes an unfiltered search rather than an empty one. Accessors return and
 * set each value unchanged.
 */
package braviria.com.cn.bean;

import java.io.Serializable;

public class LocationListBean  implements Serializable {
	
	/**
	 * 位置类型ID  CityID(Intent传递)  类型Name    标签名Name(Intent传递)
	 * 标签id     地标名（url传递）     拼音_地址    纬度Lat    经度lng 
	 */
	public static final String Intent_Key="社区参数bean";
	
	private static final long serialVersionUID = 1L;
	private String CityId = "";
	private String TypeName = "";
	private String TypeID = "";//类型id
	private String TagName = "";//标签名name
	private String TagID = "";//标签id
	private String DataName = "";//地标名    
	private String DataID = "";
	/**
	 * Per its comment, this holds pinyin plus the address, or the landmark id.
	 */
	private String DataNamePy = "";//拼音_地址 (地标id)
	/**
	 * Latitude and longitude are strings, so "" marks an unset coordinate; callers parse before
	 * use.
	 */
	private String Lat = "";//纬度
	private String Lng = "";//经度
	private String geo_Id = "";//国家ID
	private String geoName = "";//国家名字
	
	/**
	 * The price, sort and star defaults are label text shown to the user, not codes, so code
	 * comparing them must match these exact strings.
	 */
	private String price = "价格不限";//价格
	private String sort = "默认排序";//排序
	private String star = "星级不限";//星级
	/**
	 * Defaults to a city name, while CityId stays "", so the two can disagree until both are set.
	 */
	private String city = "北京";//Intent传值   城市
	/**
	 * The five filter categories default to "不限", whereas LocationTypeInfosBean leaves them null
	 * or "".
	 */
	private String SubwayStation = "不限";//地铁
	private String Airport_Railway = "不限";//机场
	private String District = "不限";//行政区域
	private String Commercial = "不限";//商圈
	private String HotelBrand = "不限";//酒店品牌
	
	public String getCityId() {
		return CityId;
	}
	public void setCityId(String cityId) {
		this.CityId = cityId;
	}
	
	/**
	 * Accessor names copy the field names verbatim (getgeo_Id, getgeoName) rather than
	 * capitalising them, so callers must use these exact names.
	 */
	public  String getgeo_Id() {
		return this.geo_Id;
	}
	public void setgeo_Id(String geo_Id) {
		this.geo_Id = geo_Id;
	}
	public  String getgeoName() {
		return this.geoName;
	}
	public void setgeoName(String geoName) {
		this.geoName = geoName;
	}
	
	
	public String getTypeName() {
		return TypeName;
	}
	public void setTypeName(String typeName) {
		this.TypeName = typeName;
	}
	public String getTypeID() {
		return TypeID;
	}
	public void setTypeID(String typeID) {
		this.TypeID = typeID;
	} 
	public String getTagName() {
		return TagName;
	}
	public void setTagName(String tagName) {
		this.TagName = tagName;
	}
	public String getTagID() {
		return TagID;
	}
	public void setTagID(String tagID) {
		this.TagID = tagID;
	}
	
	public String getDataName() {
		return DataName;
	}
	public void setDataName(String dataName) {
		this.DataName = dataName;
	}
	public String getDataID() {
		return DataID;
	}
	public void setDataID(String dataID) {
		this.DataID = dataID;
	}
	public String getDataNamePy() {
		return DataNamePy;
	}
	public void setDataNamePy(String dataNamePy) {
		this.DataNamePy = dataNamePy;
	}
	
	public String getLat() {
		return Lat;
	}
	/**
	 * Assigns without "this" because the capitalised field name differs from the parameter; the
	 * same pattern is used for Lng and the filter setters.
	 */
	public void setLat(String lat) {
		Lat = lat;
	}
	public String getLng() {
		return Lng;
	}
	public void setLng(String lng) {
		Lng = lng;
	}
	public String getPrice() {
		return price;
	}
	public void setPrice(String price) {
		this.price = price;
	}
	public String getSort() {
		return sort;
	}
	public void setSort(String sort) {
		this.sort = sort;
	}
	public String getStar() {
		return star;
	}
	public void setStar(String star) {
		this.star = star;
	}
	public String getCity() {
		return city;
	}
	public void setCity(String city) {
		this.city = city;
	}
	public String getSubwayStation() {
		return SubwayStation;
	}
	public void setSubwayStation(String subwayStation) {
		SubwayStation = subwayStation;
	}
	public String getAirport_Railway() {
		return Airport_Railway;
	}
	public void setAirport_Railway(String airport_Railway) {
		Airport_Railway = airport_Railway;
	}
	public String getDistrict() {
		return District;
	}
	public void setDistrict(String district) {
		District = district;
	}
	public String getCommercial() {
		return Commercial;
	}
	public void setCommercial(String commercial) {
		Commercial = commercial;
	}
	public String getHotelBrand() {
		return HotelBrand;
	}
	public void setHotelBrand(String hotelBrand) {
		HotelBrand = hotelBrand;
	}
	
	
	
	
}

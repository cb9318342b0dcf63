/*
 * Holds the five location filter categories as plain strings. SubwayStation, Airport_Railway and
 * District start null, while Commercial and HotelBrand start as "". A caller reading an unset
 * value must therefore handle both null and empty.
 */
package braviria.com.cn.bean;

import java.io.Serializable;

public class LocationTypeInfosBean  implements Serializable {
	
	
	public static final String Intent_Key="社区参数bean";
	private static final long serialVersionUID = 1L;
	
	/**
	 * No initialiser, so this and the next two fields are null until their setters run.
	 */
	private String SubwayStation ;//String  地铁
	private String Airport_Railway ;//String  机场
	private String District ;//String  行政区域
	/**
	 * Defaults to "", unlike the three fields above, so an unset value here reads as empty rather
	 * than null.
	 */
	private String Commercial = "";//String   商圈
	private String HotelBrand = "";//String  酒店品牌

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

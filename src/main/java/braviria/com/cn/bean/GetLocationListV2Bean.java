/*
 * Groups three location lists: general locations, subway station tags, and airport or railway
 * tags. Each list stays null until its setter runs and is stored and returned by reference, not
 * copied.
 */
package braviria.com.cn.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class GetLocationListV2Bean implements Serializable {

	// 入口参数
	public static final String Intent_Key = "社区参数bean";
	private static final long serialVersionUID = 1L;
	
	/**
	 * Declared as ArrayList rather than List, so each field's own type is Serializable, and
	 * callers must pass an ArrayList.
	 */
	private ArrayList<LocationListBean> locationLists;
	private ArrayList<SubwayStationTagInfosBean> subwayStationTagInfos;
	private ArrayList<AirportRailwayTagInfosBean> airportRailwayTagInfos;

	public ArrayList<LocationListBean> getLocationLists() {
		return locationLists;
	}

	public void setLocationLists(ArrayList<LocationListBean> locationLists) {
		this.locationLists = locationLists;
	}

	public ArrayList<SubwayStationTagInfosBean> getSubwayStationTagInfos() {
		return subwayStationTagInfos;
	}

	public void setSubwayStationTagInfos(
			ArrayList<SubwayStationTagInfosBean> subwayStationTagInfos) {
		this.subwayStationTagInfos = subwayStationTagInfos;
	}

	public ArrayList<AirportRailwayTagInfosBean> getAirportRailwayTagInfos() {
		return airportRailwayTagInfos;
	}

	public void setAirportRailwayTagInfos(
			ArrayList<AirportRailwayTagInfosBean> airportRailwayTagInfos) {
		this.airportRailwayTagInfos = airportRailwayTagInfos;
	}
}

/*
 * Pairs a city's display name with its id. Both fields start null until set, unlike the beans here
 * that default to empty strings.
 */
package braviria.com.cn.bean;

import java.io.Serializable;

public class HotelCity implements Serializable {

	private String cityName;//城市的名称
	private String cityId;//城市的id

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}
	public String getCityName() {
		return cityName;
	}
	public void setCityId(String cityId) {
		this.cityId = cityId;
	}
	public String getCityId() {
		return cityId;
	}
}

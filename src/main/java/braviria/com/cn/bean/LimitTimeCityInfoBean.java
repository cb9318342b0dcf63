/*
 * Carries a city's id, its name and the time left on its offer, all as unparsed strings, so any
 * countdown has to parse leftTime itself.
 */
package braviria.com.cn.bean;

import java.io.Serializable;

/**
 * A city with a limited-time offer (GetLimitTimeCityList).
 */
public class LimitTimeCityInfoBean implements Serializable {
	private static final long serialVersionUID = 1L;

	/** 城市id */
	private String cityID;
	/** 城市名称 */
	private String cityName;
	/** 剩余时间 */
	private String leftTime;

	public String getCityID() {
		return cityID;
	}

	public void setCityID(String cityID) {
		this.cityID = cityID;
	}

	public String getCityName() {
		return cityName;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	public String getLeftTime() {
		return leftTime;
	}

	public void setLeftTime(String leftTime) {
		this.leftTime = leftTime;
	}

}

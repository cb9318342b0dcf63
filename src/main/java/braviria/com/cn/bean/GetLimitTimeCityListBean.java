/*
 * Carries a list of limited-time city entries together with a default city value and a count; each
 * is set from outside and returned as given.
 */
package braviria.com.cn.bean;

import java.io.Serializable;
import java.util.List;

public class GetLimitTimeCityListBean implements Serializable {

	// 入口参数
	public static final String Intent_Key = "社区参数bean";
	private static final long serialVersionUID = 1L;
	
	private String DefaultLimitTimeCityInfo;
	/**
	 * A separate string that is never computed from limitTimeCityInfoList, so it can differ from
	 * the list's size.
	 */
	private String CityListCount;
	private List<LimitTimeCityInfoBean> limitTimeCityInfoList;

	public String getDefaultLimitTimeCityInfo() {
		return DefaultLimitTimeCityInfo;
	}

	public void setDefaultLimitTimeCityInfo(String defaultLimitTimeCityInfo) {
		DefaultLimitTimeCityInfo = defaultLimitTimeCityInfo;
	}

	public String getCityListCount() {
		return CityListCount;
	}

	public void setCityListCount(String cityListCount) {
		CityListCount = cityListCount;
	}

	public List<LimitTimeCityInfoBean> getLimitTimeCityInfoList() {
		return limitTimeCityInfoList;
	}

	public void setLimitTimeCityInfoList(
			List<LimitTimeCityInfoBean> limitTimeCityInfoList) {
		// Keeps the caller's list reference, so later changes made to that list show up through
		// the getter.
		this.limitTimeCityInfoList = limitTimeCityInfoList;
	}
}

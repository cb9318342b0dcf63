/*
 * Serializable wrapper holding one GetHotelDetailBean, which starts null and is read and replaced
 * through its getter and setter.
 */
package braviria.com.cn.bean;

import java.io.Serializable;

public class OrderListByBean implements Serializable {
	private static final long serialVersionUID = 1L;
	private GetHotelDetailBean HotelInfoList;
	public GetHotelDetailBean getHotelInfoList() {
		return HotelInfoList;
	}
	public void setHotelInfoList(GetHotelDetailBean hotelInfoList) {
		HotelInfoList = hotelInfoList;
	}


}

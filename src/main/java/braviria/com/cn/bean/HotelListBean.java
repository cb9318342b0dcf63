/*
 * Wraps a hotel query result. It holds the count as text, a list of hotel entries, one or more
 * hotel detail beans, and an order bean. Every field starts null until set. Getters hand back the
 * stored list objects themselves, so a caller adding to a returned list changes this bean's
 * contents.
 */
package braviria.com.cn.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class HotelListBean  implements Serializable {

	/**
	 * The same string value is declared as Intent_Key in HotelOrder, LocationListBean and
	 * LocationTypeInfosBean.
	 */
	public static final String Intent_Key="社区参数bean";
	private static final long serialVersionUID = 1L;
	
	/**
	 * Stored as received text, for example "5"; it is not derived from the size of the list below.
	 */
	private String HotelCount ;//获取数量多少：  "HotelCount":"5"
	private ArrayList<GetHotelListBean> GetHotelListBean;
	
	private String IsDataFromKPI;//字段   IsDataFromKPI
	
	/**
	 * A single detail bean, held separately from the detail list below; setting one does not
	 * update the other.
	 */
	private GetHotelDetailBean getHotelDetailBean;//酒店详情bean
	private ArrayList<GetHotelDetailBean> getHotelDetailBeans;//酒店详情bean

	private OrderListByBean orderListByBean;//订单详情类bean
	
	
	
	
	public String getHotelCount() {
		return HotelCount;
	}
	public void setHotelCount(String hotelCount) {
		HotelCount = hotelCount;
	}
	public ArrayList<GetHotelListBean> getGetHotelListBean() {
		return GetHotelListBean;
	}
	public void setGetHotelListBean(ArrayList<GetHotelListBean> getHotelListBean) {
		GetHotelListBean = getHotelListBean;
	}
	public String getIsDataFromKPI() {
		return IsDataFromKPI;
	}
	public void setIsDataFromKPI(String isDataFromKPI) {
		IsDataFromKPI = isDataFromKPI;
	}
	
	public GetHotelDetailBean getGetHotelDetailBean() {
		return getHotelDetailBean;
	}
	public void setGetHotelDetailBean(GetHotelDetailBean getHotelDetailBean) {
		this.getHotelDetailBean = getHotelDetailBean;
	}
	
	public OrderListByBean getOrderListByBean() {
		return orderListByBean;
	}
	public void setOrderListByBean(OrderListByBean orderListByBean) {
		this.orderListByBean = orderListByBean;
	}
	public ArrayList<GetHotelDetailBean> getGetHotelDetailBeans() {
		return getHotelDetailBeans;
	}
	public void setGetHotelDetailBeans(ArrayList<GetHotelDetailBean> getHotelDetailBeans) {
		this.getHotelDetailBeans = getHotelDetailBeans;
	}


	
	
	
}

/*
 * Wraps a page of partner hotel orders: TotalCount as text, defaulting to "" rather than null, and
 * the HotelOrder list, which stays null until setOrders runs and is stored and returned as given,
 * without copying.
 */
package braviria.com.cn.bean;

import java.io.Serializable;
import java.util.List;

public class GetHotelOrderListByPartnerBean implements Serializable {

	// 入口参数
	public static final String Intent_Key = "社区参数bean";
	private static final long serialVersionUID = 1L;

	private String TotalCount = "";
	
	private List<HotelOrder> Orders;

	
	public String getTotalCount() {
		return TotalCount;
	}

	public void setTotalCount(String totalCount) {
		TotalCount = totalCount;
	}

	public List<HotelOrder> getOrders() {
		return Orders;
	}

	public void setOrders(List<HotelOrder> orders) {
		Orders = orders;
	}
	
}

/*
 * Holds one page of an order list queried by type: the total, the page count and current page as
 * strings, and the orders of that page.
 */
package com.sellatec.citywallet.ticket;

import com.sellatec.citywallet.bean.OrderInfoBean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 按类型查询的订单列表: 总数、页数、当前页和订单.
 */
public class OrderListByTypeBean implements Serializable {

	private static final long serialVersionUID = 1L;
	private String total;
	private String page_total;
	private String current_page;
	/**
	 * Unlike the other list beans, this list starts null, so callers must set it before reading
	 * it.
	 */
	private ArrayList<OrderInfoBean> orderInfoList;

	public String getTotal() {
		return total;
	}

	public void setTotal(String total) {
		this.total = total;
	}

	public String getPage_total() {
		return page_total;
	}

	public void setPage_total(String page_total) {
		this.page_total = page_total;
	}

	public String getCurrent_page() {
		return current_page;
	}

	public void setCurrent_page(String current_page) {
		this.current_page = current_page;
	}

	public ArrayList<OrderInfoBean> getOrderInfoList() {
		return orderInfoList;
	}

	public void setOrderInfoList(ArrayList<OrderInfoBean> orderInfoList) {
		this.orderInfoList = orderInfoList;
	}
}

/*
 * Serializable page of a favourites listing: the list type, the paging counters and the items on
 * the current page.
 */
package com.ih.mallstore.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 收藏列表应答：类型、页数、当前页与收藏项。
 */
public class CollectBean implements Serializable {

	private static final long serialVersionUID = 1L;

	private String type = "";
	/**
	 * Both paging counters are strings, so callers must parse them before comparing, for example
	 * to see whether current_page has reached page_total.
	 */
	private String page_total = "";
	private String current_page = "";
	/**
	 * Starts as an empty list, so a response that has no items still iterates safely.
	 */
	private ArrayList<CollectListInfoBean> collectListInfoList = new ArrayList<CollectListInfoBean>();

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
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

	public ArrayList<CollectListInfoBean> getCollectListInfoList() {
		return collectListInfoList;
	}

	public void setCollectListInfoList(ArrayList<CollectListInfoBean> collectListInfoList) {
		this.collectListInfoList = collectListInfoList;
	}
}

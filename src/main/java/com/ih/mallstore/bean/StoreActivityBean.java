/*
 * Serializable promotion that groups a list of GoodInfo products under an activity id and name.
 */
package com.ih.mallstore.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 促销活动及其商品。
 */
public class StoreActivityBean implements Serializable {

	private static final long serialVersionUID = 1L;

	private String activity_id = "";
	private String activity_name = "";
	/**
	 * It starts empty, so an activity with no products still iterates without a null check.
	 */
	private ArrayList<GoodInfo> items = new ArrayList<GoodInfo>();

	public String getActivity_id() {
		return activity_id;
	}

	public void setActivity_id(String activity_id) {
		this.activity_id = activity_id;
	}

	public String getActivity_name() {
		return activity_name;
	}

	public void setActivity_name(String activity_name) {
		this.activity_name = activity_name;
	}

	/**
	 * This returns the live list, so adding items to the result changes the activity.
	 */
	public ArrayList<GoodInfo> getItems() {
		return items;
	}

	public void setItems(ArrayList<GoodInfo> items) {
		this.items = items;
	}
}

/*
 * Serializable promotion with its display text, its value, its time window and an optional list of
 * gift goods.
 */
package com.ih.mallstore.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 促销活动（赠品）：活动信息与可选的赠品商品。
 */
public class GiftBean implements Serializable {

	private static final long serialVersionUID = 1L;

	private String id = "";
	private String name = "";
	/**
	 * The promotion value is plain text; nothing here interprets it as an amount or a rate.
	 */
	private String promotion_value = "";
	private String desc = "";
	/**
	 * Start and end times are stored as strings with no format imposed by this class.
	 */
	private String start_time = "";
	private String end_time = "";
	/**
	 * Gift goods are GoodDetailBean entries; the list starts empty, so a promotion with no
	 * selectable gift has zero entries rather than null.
	 */
	private ArrayList<GoodDetailBean> select_gift_goods = new ArrayList<GoodDetailBean>();

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPromotion_value() {
		return promotion_value;
	}

	public void setPromotion_value(String promotion_value) {
		this.promotion_value = promotion_value;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public String getStart_time() {
		return start_time;
	}

	public void setStart_time(String start_time) {
		this.start_time = start_time;
	}

	public String getEnd_time() {
		return end_time;
	}

	public void setEnd_time(String end_time) {
		this.end_time = end_time;
	}

	/**
	 * This returns the live list, so changes made through it alter the bean.
	 */
	public ArrayList<GoodDetailBean> getSelect_gift_goods() {
		return select_gift_goods;
	}

	public void setSelect_gift_goods(ArrayList<GoodDetailBean> select_gift_goods) {
		this.select_gift_goods = select_gift_goods;
	}
}

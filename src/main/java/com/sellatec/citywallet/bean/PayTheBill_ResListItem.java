/*
 * Holds eight string properties for one list entry: an ID, a name, an image path, the pair pointx
 * and pointy, and an order id, order price and creation time; all start as the empty string and
 * pass through plain accessors unchanged.
 */
package com.sellatec.citywallet.bean;

import java.io.Serializable;

/**
 * PayTheBill_ResListItem（字段取自解析和显示它的代码）
 */
public class PayTheBill_ResListItem implements Serializable {

	private static final long serialVersionUID = 1L;

	private String ID = "";
	private String name = "";
	private String imgPath = "";
	/**
	 * The coordinates are kept as text, so a caller that needs numbers must parse them and cope
	 * with the empty default.
	 */
	private String pointx = "";
	private String pointy = "";
	private String orderid = "";
	private String order_price = "";
	private String created_time = "";

	public String getID() {
		return ID;
	}

	public void setID(String ID) {
		this.ID = ID;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getImgPath() {
		return imgPath;
	}

	public void setImgPath(String imgPath) {
		this.imgPath = imgPath;
	}

	/**
	 * The accessors for pointx and pointy keep the lower-case field name: getpointx, not
	 * getPointx.
	 */
	public String getpointx() {
		return pointx;
	}

	public void setpointx(String pointx) {
		this.pointx = pointx;
	}

	public String getpointy() {
		return pointy;
	}

	public void setpointy(String pointy) {
		this.pointy = pointy;
	}

	public String getOrderid() {
		return orderid;
	}

	public void setOrderid(String orderid) {
		this.orderid = orderid;
	}

	public String getOrder_price() {
		return order_price;
	}

	public void setOrder_price(String order_price) {
		this.order_price = order_price;
	}

	public String getCreated_time() {
		return created_time;
	}

	public void setCreated_time(String created_time) {
		this.created_time = created_time;
	}

}

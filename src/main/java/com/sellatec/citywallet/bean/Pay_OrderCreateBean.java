/*
 * Describes one created order: identifiers, the charges and prices, status texts, the table number
 * and the list of dishes ordered. All money values are stored as text exactly as given, and
 * nothing here computes or checks totals. PayTheBill_Dish is also Serializable, so the whole
 * order, dishes included, can be written with Java serialization.
 */
package com.sellatec.citywallet.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 交易明细POJO层
 * 
 * 
 */
public class Pay_OrderCreateBean implements Serializable {
	private static final long serialVersionUID = 1L;

	private String order_id = ""; // 订单ID
	private String order_code = ""; // 订单编号
	private String service_charge = ""; // 服务费
	private String compartment_charge = ""; // 包间费
	private String total_price = ""; // 订单总价
	private String discount = ""; // 折扣
	private String order_price = "";//抹去零头的价格
	private String order_status = "";// 订单状态
	private String table_number = "";

	private String pay_status = "";

	/**
	 * Has no initializer, so it stays null until setmDishs is called; code reading it must handle
	 * a null list as well as an empty one.
	 */
	private ArrayList<PayTheBill_Dish> mDishs;

	public String getOrder_id() {
		return order_id;
	}

	public void setOrder_id(String order_id) {
		this.order_id = order_id;
	}

	public String getOrder_code() {
		return order_code;
	}

	public void setOrder_code(String order_code) {
		this.order_code = order_code;
	}

	public String getService_charge() {
		return service_charge;
	}

	public void setService_charge(String service_charge) {
		this.service_charge = service_charge;
	}

	public String getCompartment_charge() {
		return compartment_charge;
	}

	public void setCompartment_charge(String compartment_charge) {
		this.compartment_charge = compartment_charge;
	}

	public String getTotal_price() {
		return total_price;
	}

	public void setTotal_price(String total_price) {
		this.total_price = total_price;
	}

	public String getDiscount() {
		return discount;
	}

	public void setDiscount(String discount) {
		this.discount = discount;
	}

	public String getOrder_price() {
		return order_price;
	}

	public void setOrder_price(String order_price) {
		this.order_price = order_price;
	}

	public String getTable_number() {
		return table_number;
	}

	public void setTable_number(String table_number) {
		this.table_number = table_number;
	}

	public String getPay_status() {
		return pay_status;
	}

	public void setPay_status(String pay_status) {
		this.pay_status = pay_status;
	}

	/**
	 * Returns the stored list itself, so changes the caller makes to it show up in this order.
	 */
	public ArrayList<PayTheBill_Dish> getmDishs() {
		return mDishs;
	}

	/**
	 * Keeps the caller's list reference rather than copying it.
	 */
	public void setmDishs(ArrayList<PayTheBill_Dish> mDishs) {
		this.mDishs = mDishs;
	}

	public String getOrder_status() {
		return order_status;
	}

	public void setOrder_status(String order_status) {
		this.order_status = order_status;
	}
}

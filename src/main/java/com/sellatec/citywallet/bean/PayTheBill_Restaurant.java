/*
 * Holds one restaurant record as eleven string properties plus a list of PayTheBill_Dish items.
 * The strings start empty and go through plain getters and setters. The dish list is instead
 * created together with the object and has no setter, and it grows only through addDishs, so a
 * caller fills it one item at a time. booking, takeaway, order_dishes, status and is_fav are
 * stored as text, and this class gives them no meaning.
 */
package com.sellatec.citywallet.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * PayTheBill_Restaurant（字段取自解析和显示它的代码）
 */
public class PayTheBill_Restaurant implements Serializable {

	private static final long serialVersionUID = 1L;

	private String ID = "";
	private String name = "";
	private String description = "";
	private String address = "";
	private String tel = "";
	private String contact = "";
	private String booking = "";
	private String takeaway = "";
	private String order_dishes = "";
	private String status = "";
	private String is_fav = "";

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

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getTel() {
		return tel;
	}

	public void setTel(String tel) {
		this.tel = tel;
	}

	public String getContact() {
		return contact;
	}

	public void setContact(String contact) {
		this.contact = contact;
	}

	public String getBooking() {
		return booking;
	}

	public void setBooking(String booking) {
		this.booking = booking;
	}

	public String getTakeaway() {
		return takeaway;
	}

	public void setTakeaway(String takeaway) {
		this.takeaway = takeaway;
	}

	public String getOrder_dishes() {
		return order_dishes;
	}

	public void setOrder_dishes(String order_dishes) {
		this.order_dishes = order_dishes;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getIs_fav() {
		return is_fav;
	}

	public void setIs_fav(String is_fav) {
		this.is_fav = is_fav;
	}

	/** 推荐菜 */
	private ArrayList<PayTheBill_Dish> dishs = new ArrayList<PayTheBill_Dish>();

	/**
	 * Returns the live list, not a copy, so changes made through it change this object; the shown
	 * code never sets it to null, because the field is initialized where it is declared.
	 */
	public ArrayList<PayTheBill_Dish> getDishs() {
		return dishs;
	}

	/**
	 * Appends without checking for null or duplicates, so adding the same dish twice keeps both
	 * entries.
	 */
	public void addDishs(PayTheBill_Dish dish) {
		dishs.add(dish);
	}
}

/*
 * Groups one merchant's tickets in the cart together with a selection flag. Unlike the other
 * ticket beans, it is not Serializable.
 */
package com.sellatec.mtickets.bean;

import java.util.ArrayList;

/**
 * 购物车中一个商户的票；商户的票全部勾选时 selected 为 true
 */
public class CartMerchantBean {
	private String supplyerid = "";
	private String suppliername = "";
	/**
	 * Starts as true, so a new group counts as fully ticked until it is cleared.
	 */
	private boolean selected = true;
	private ArrayList<MTicketBean> ticketlist = new ArrayList<MTicketBean>();

	public String getSupplyerid() {
		return supplyerid;
	}

	public void setSupplyerid(String supplyerid) {
		this.supplyerid = supplyerid;
	}

	public String getSuppliername() {
		return suppliername;
	}

	public void setSuppliername(String suppliername) {
		this.suppliername = suppliername;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	public ArrayList<MTicketBean> getTicketlist() {
		return ticketlist;
	}

	/**
	 * Stores the given list itself, so later changes to that list show in this bean; passing null
	 * replaces the empty default.
	 */
	public void setTicketlist(ArrayList<MTicketBean> ticketlist) {
		this.ticketlist = ticketlist;
	}
}

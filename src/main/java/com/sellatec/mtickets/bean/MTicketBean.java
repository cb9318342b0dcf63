/*
 * Carries one ticket's data as text fields that all default to the empty string, plus the list of
 * individual ticket items attached to it. Several screens fill this same type, so which fields
 * hold values depends on whatever set them. Numbers, flags and times stay as strings and are
 * parsed by whoever reads them. The bean is Serializable, and so is each MTicketItem in its list,
 * so a whole bean can be passed between screens.
 */
package com.sellatec.mtickets.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 电子票（票种、购物车中的票、订单中的子订单）；价格为分，文字字段未返回时为空串
 */
public class MTicketBean implements Serializable {
	/**
	 * Field initialisers do not run when an object is deserialized, so a field missing from the
	 * serialized form comes back null rather than empty; keeping this value fixed lets such older
	 * forms still load.
	 */
	private static final long serialVersionUID = 1L;

	private String id = "";
	private String ticket_id = "";
	private String order_id = "";
	private String name = "";
	/**
	 * Kept as text; the empty default does not parse as a number, so any reader that converts it
	 * must handle that case.
	 */
	private String price = "";
	private String realprice = "";
	/**
	 * Also text, with the same rule: the empty default must be handled before any arithmetic.
	 */
	private String count = "";
	private String date_type = "";
	private String supplyerid = "";
	private String suppliername = "";
	private String open_time = "";
	private String expire_time = "";
	private String departure_time = "";
	private String created_at = "";
	private String memo = "";
	private String description = "";
	private String pic = "";
	private String isEnable = "";
	/**
	 * is_selected and isEnable are string flags whose values are not checked here;
	 * CartMerchantBean keeps its own boolean selected flag per merchant.
	 */
	private String is_selected = "";
	private String discount = "";
	private String discount_desc = "";
	private String dummyid = "";
	private String status = "";
	private String city = "";
	private String address = "";
	/**
	 * Starts empty and non-null; getmTickeItems returns this same list, so callers can add to it
	 * directly.
	 */
	private ArrayList<MTicketItem> mTickeItems = new ArrayList<MTicketItem>();

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getTicket_id() {
		return ticket_id;
	}

	public void setTicket_id(String ticket_id) {
		this.ticket_id = ticket_id;
	}

	public String getOrder_id() {
		return order_id;
	}

	public void setOrder_id(String order_id) {
		this.order_id = order_id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getRealprice() {
		return realprice;
	}

	public void setRealprice(String realprice) {
		this.realprice = realprice;
	}

	public String getCount() {
		return count;
	}

	public void setCount(String count) {
		this.count = count;
	}

	public String getDate_type() {
		return date_type;
	}

	public void setDate_type(String date_type) {
		this.date_type = date_type;
	}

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

	public String getOpen_time() {
		return open_time;
	}

	public void setOpen_time(String open_time) {
		this.open_time = open_time;
	}

	public String getExpire_time() {
		return expire_time;
	}

	public void setExpire_time(String expire_time) {
		this.expire_time = expire_time;
	}

	public String getDeparture_time() {
		return departure_time;
	}

	public void setDeparture_time(String departure_time) {
		this.departure_time = departure_time;
	}

	public String getCreated_at() {
		return created_at;
	}

	public void setCreated_at(String created_at) {
		this.created_at = created_at;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getPic() {
		return pic;
	}

	public void setPic(String pic) {
		this.pic = pic;
	}

	public String getIsEnable() {
		return isEnable;
	}

	public void setIsEnable(String isEnable) {
		this.isEnable = isEnable;
	}

	public String getIs_selected() {
		return is_selected;
	}

	public void setIs_selected(String is_selected) {
		this.is_selected = is_selected;
	}

	public String getDiscount() {
		return discount;
	}

	public void setDiscount(String discount) {
		this.discount = discount;
	}

	public String getDiscount_desc() {
		return discount_desc;
	}

	public void setDiscount_desc(String discount_desc) {
		this.discount_desc = discount_desc;
	}

	public String getDummyid() {
		return dummyid;
	}

	public void setDummyid(String dummyid) {
		this.dummyid = dummyid;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public ArrayList<MTicketItem> getmTickeItems() {
		return mTickeItems;
	}

	/**
	 * Stores the given list itself, not a copy; passing null replaces the empty default.
	 */
	public void setmTickeItems(ArrayList<MTicketItem> mTickeItems) {
		this.mTickeItems = mTickeItems;
	}
}

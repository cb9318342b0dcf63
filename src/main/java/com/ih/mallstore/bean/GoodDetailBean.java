/*
 * Holds all the fields of one product's detail record, with a getter and a setter for each.
 * Display fields start with a placeholder text, count and flag fields start as "0", and the others
 * start empty, so views bound before the data arrives show something. It is Serializable so a
 * whole record can travel between screens in an Intent, along with its picture lists and SpecType
 * list.
 */
package com.ih.mallstore.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GoodDetailBean implements Serializable  {
	
	/**
	 * A fixed value keeps serialized records readable across rebuilds as long as the fields stay
	 * compatible.
	 */
	private static final long serialVersionUID = 1L;
	
	private String id="";
	/**
	 * name, price, original_price, description and sold share one non-empty placeholder, so a
	 * screen drawn before the detail reply comes in shows that text instead of blank fields.
	 */
	private String name="读取中";
	private String price="读取中";
	private String original_price="读取中";
	private String description="读取中";
	private String sold="读取中";
	private String code="";
	
	/**
	 * s_pic, m_pic and l_pic start empty, never null. Their getters return the live lists and
	 * their setters store the caller's list itself.
	 */
	private ArrayList<String> s_pic=new ArrayList<String>();
	private ArrayList<String> m_pic=new ArrayList<String>();
	private ArrayList<String> l_pic=new ArrayList<String>();
	/**
	 * A single image name kept apart from the three picture lists.
	 */
	private String img="";	

	private String address="";
	private String phone="";

	/**
	 * Starts as "0" while collect_amount starts as "", so Integer.parseInt works on an unset
	 * browse_amount but throws NumberFormatException on an unset collect_amount.
	 */
	private String browse_amount="0";
	private String brand="";
	/**
	 * tags starts as an empty list and is handed out live, like the picture lists.
	 */
	private ArrayList<String> tags=new ArrayList<String>();
	private String attrs="";
	private String store_id="";
	private String store_name="";
	private String designer_id="";
	private String is_collected="";
	private String add_time="";
	private String designer_name="";
	private String collect_amount="";	
	/**
	 * Declared as List but starts as an ArrayList. Serializing the bean also serializes each
	 * SpecType element, which Java serialization requires to be Serializable.
	 */
	private List<SpecType> types=new ArrayList<SpecType>();
	private String spec_k2="";
	private String spec_k1="";	
	private String shipping_desc="";
	private String shipping_time_desc="";
	private String refund_desc="";
	/**
	 * Starts as "0" so it can be parsed as a number before any value is set.
	 */
	private String spec_qty="0";
	
	private String promotion="";
	/**
	 * is_show, is_promotion and if_show are flags kept as strings that start as "0", so callers
	 * compare string values, not booleans.
	 */
	private String is_show="0";
	private String notice="";
	private String is_promotion="0";
	
	/**
	 * A product code kept apart from the plain code field, which starts as "" too.
	 */
	private String product_code="";
	
	private String if_show="0";
	
	public String getImg() {
		return img;
	}
	public void setImg(String img) {
		this.img = img;
	}
	public String getIf_show() {
		return if_show;
	}
	public void setIf_show(String if_show) {
		this.if_show = if_show;
	}
	public String getProduct_code() {
		return product_code;
	}
	public void setProduct_code(String product_code) {
		this.product_code = product_code;
	}
	public String getPromotion() {
		return promotion;
	}
	public void setPromotion(String promotion) {
		this.promotion = promotion;
	}
	public String getIs_show() {
		return is_show;
	}
	public void setIs_show(String is_show) {
		this.is_show = is_show;
	}
	public String getNotice() {
		return notice;
	}
	public void setNotice(String notice) {
		this.notice = notice;
	}
	public String getIs_promotion() {
		return is_promotion;
	}
	public void setIs_promotion(String is_promotion) {
		this.is_promotion = is_promotion;
	}
	public String getSpec_qty() {
		return spec_qty;
	}
	public void setSpec_qty(String spec_qty) {
		this.spec_qty = spec_qty;
	}

	public String getShipping_time_desc() {
		return shipping_time_desc;
	}
	public void setShipping_time_desc(String shipping_time_desc) {
		this.shipping_time_desc = shipping_time_desc;
	}
	public String getRefund_desc() {
		return refund_desc;
	}
	public void setRefund_desc(String refund_desc) {
		this.refund_desc = refund_desc;
	}
	public String getShipping_desc() {
		return shipping_desc;
	}
	public void setShipping_desc(String shipping_desc) {
		this.shipping_desc = shipping_desc;
	}
	public String getStore_name() {
		return store_name;
	}
	public void setStore_name(String store_name) {
		this.store_name = store_name;
	}
	public String getStore_id() {
		return store_id;
	}
	public void setStore_id(String store_id) {
		this.store_id = store_id;
	}
	public String getSpec_k2() {
		return spec_k2;
	}
	public void setSpec_k2(String spec_k2) {
		this.spec_k2 = spec_k2;
	}
	public String getSpec_k1() {
		return spec_k1;
	}
	public void setSpec_k1(String spec_k1) {
		this.spec_k1 = spec_k1;
	}


	public List<SpecType> getTypes() {
		return types;
	}
	/**
	 * Stores any List the caller passes, replacing the default ArrayList.
	 */
	public void setTypes(List<SpecType> types) {
		this.types = types;
	}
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

	public String getPrice() {
		return price;
	}
	public void setPrice(String price) {
		this.price = price;
	}
	public String getOriginal_price() {
		return original_price;
	}
	public void setOriginal_price(String original_price) {
		this.original_price = original_price;
	}
	
	public String getDescription() {
		return description;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public String getSold() {
		return sold;
	}
	public void setSold(String sold) {
		this.sold = sold;
	}
	public String getCode() {
		return code;
	}
	public void setCode(String code) {
		this.code = code;
	}
	public ArrayList<String> getS_pic() {
		return s_pic;
	}
	public void setS_pic(ArrayList<String> s_pic) {
		this.s_pic = s_pic;
	}
	public ArrayList<String> getM_pic() {
		return m_pic;
	}
	public void setM_pic(ArrayList<String> m_pic) {
		this.m_pic = m_pic;
	}
	public ArrayList<String> getL_pic() {
		return l_pic;
	}
	public void setL_pic(ArrayList<String> l_pic) {
		this.l_pic = l_pic;
	}
	
	public String getAddress() {
		return address;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public String getPhone() {
		return phone;
	}
	public void setPhone(String phone) {
		this.phone = phone;
	}
	public String getBrowse_amount() {
		return browse_amount;
	}
	public void setBrowse_amount(String browse_amount) {
		this.browse_amount = browse_amount;
	}
	public String getBrand() {
		return brand;
	}
	public void setBrand(String brand) {
		this.brand = brand;
	}
	public ArrayList<String> getTags() {
		return tags;
	}
	public void setTags(ArrayList<String> tags) {
		this.tags = tags;
	}
	public String getAttrs() {
		return attrs;
	}
	public void setAttrs(String attrs) {
		this.attrs = attrs;
	}

	public String getDesigner_id() {
		return designer_id;
	}
	public void setDesigner_id(String designer_id) {
		this.designer_id = designer_id;
	}
	public String getIs_collected() {
		return is_collected;
	}
	public void setIs_collected(String is_collected) {
		this.is_collected = is_collected;
	}
	public String getAdd_time() {
		return add_time;
	}
	public void setAdd_time(String add_time) {
		this.add_time = add_time;
	}
	public String getDesigner_name() {
		return designer_name;
	}
	public void setDesigner_name(String designer_name) {
		this.designer_name = designer_name;
	}
	public String getCollect_amount() {
		return collect_amount;
	}
	public void setCollect_amount(String collect_amount) {
		this.collect_amount = collect_amount;
	}

}

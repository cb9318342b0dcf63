/*
 * Holds one product's details: id and pid, name, price and original price, description, sold
 * count, barcode, address and phone as strings, plus four lists of picture paths labelled c, s, m
 * and l. Unlike the beans that give their fields a default, these string fields have none, so they
 * read null until set.
 */
package com.sellatec.citywallet.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class GoodDetail implements Serializable {

	/**
	 * 商品详情
	 */
	private static final long serialVersionUID = 5346035252513506739L;

	private String id;  			//商品ID
	/**
	 * The lists are created with the object and no method replaces them, so each picture getter
	 * returns the same live list.
	 */
	private ArrayList<String> c_pic = new ArrayList<String>();  			//商品图片  (大)
	private String name;   			//名称
	private String price;  			//价格
	private String original_price; 	//原价
	private String description; 	//描述
	private String sold;  			//已售量
	private String code;   			//商品条码

	private ArrayList<String> s_pic = new ArrayList<String>();  			//商品图片  (小)
	private ArrayList<String> m_pic = new ArrayList<String>();  			//商品图片  (中)
	private ArrayList<String> l_pic = new ArrayList<String>();  			//商品图片  (大)
	private String address; 	//商品营业地址
	private String phone; 		//商品营业电话
	private String pid; 		//商品ID

	public String  getid() {
		return this.id;
	}
	public void  setid(String id) {
		this.id = id;
	}
	public ArrayList<String>  getc_pic() {
		return this.c_pic;
	}
	/**
	 * Appends one path on each call rather than replacing the list, so two calls leave two
	 * entries.
	 */
	public void  setc_pic(String c_pic) {
		this.c_pic.add(c_pic);
	}
	public String  getname() {
		return this.name;
	}
	public void  setname(String name) {
		this.name = name;
	}
	public String  getprice() {
		return this.price;
	}
	public void  setprice(String price) {
		this.price = price;
	}
	public String  getoriginal_price() {
		return this.original_price;
	}
	public void  setoriginal_price(String original_price) {
		this.original_price = original_price;
	}
	public String  getdescription() {
		return this.description;
	}
	public void  setdescription(String description) {
		this.description = description;
	}
	public String  getsold() {
		return this.sold;
	}
	public void  setsold(String sold) {
		this.sold = sold;
	}
	public String  getcode() {
		return this.code;
	}
	public void  setcode(String code) {
		this.code = code;
	}
	
	public ArrayList<String>  gets_pic() {
		return this.s_pic;
	}
	/**
	 * Appends in the same way as setc_pic, as do the m and l setters.
	 */
	public void  sets_pic(String s_pic) {
		this.s_pic.add(s_pic);
	}
	public ArrayList<String>  getm_pic() {
		return this.m_pic;
	}
	public void  setm_pic(String m_pic) {
		this.m_pic.add(m_pic);
	}
	public ArrayList<String>  getl_pic() {
		return this.l_pic;
	}
	public void  setl_pic(String l_pic) {
		this.l_pic.add(l_pic);
	}
	public String  getaddress() {
		return this.address;
	}
	public void  setaddress(String address) {
		this.address = address;
	}
	public String  getphone() {
		return this.phone;
	}
	public void  setphone(String phone) {
		this.phone = phone;
	}
	public String  getpid() {
		return this.pid;
	}
	public void  setpid(String pid) {
		this.pid = pid;
	}
	
	@Override
	public String toString() {
		// Builds a debug string from the c_pic list's own toString, then price, name and id. Unset
		// strings print as "null", so a bean with only the picture "a.jpg" gives "String:[a.jpg]
		// null null null".
		return "String:"+c_pic+" "+price+" "+name+" "+id;
	}

}

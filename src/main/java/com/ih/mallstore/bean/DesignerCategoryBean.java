/*
 * Holds one top-level designer category as the app's JSON parsing fills it, with its child
 * categories kept in sublist. Every field is a String that starts empty, and the accessors only
 * read or replace fields without checking them.
 */
package com.ih.mallstore.bean;

import java.util.ArrayList;

/**
 * @desc 设计师分类（一级分类）
 */
public class DesignerCategoryBean {
	
	/**
	 * Every scalar field starts as "", so getters return "" for keys never set, and return null
	 * only when a setter was given null.
	 */
	private String id="";
	private String name="";
	private String ename="";
	private String parents="";
	private String isshow="";
	private String priority="";
	private String initial="";
	private String pic="";
	private String company="";
	private String countryid="";
	private String url="";
	private String brandarea="";
	private String logo="";
	/**
	 * Starts as an empty list. The getter returns the live list, so callers that add to it change
	 * this bean, and setSublist swaps in the caller's list itself.
	 */
	private ArrayList<DesignerSubCategory> sublist=new ArrayList<DesignerSubCategory>();
	
	
	public ArrayList<DesignerSubCategory> getSublist() {
		return sublist;
	}
	public void setSublist(ArrayList<DesignerSubCategory> sublist) {
		this.sublist = sublist;
	}
	public String getCompany() {
		return company;
	}
	public void setCompany(String company) {
		this.company = company;
	}
	public String getCountryid() {
		return countryid;
	}
	public void setCountryid(String countryid) {
		this.countryid = countryid;
	}
	public String getUrl() {
		return url;
	}
	public void setUrl(String url) {
		this.url = url;
	}
	public String getBrandarea() {
		return brandarea;
	}
	public void setBrandarea(String brandarea) {
		this.brandarea = brandarea;
	}
	public String getLogo() {
		return logo;
	}
	public void setLogo(String logo) {
		this.logo = logo;
	}
	public String getPic() {
		return pic;
	}
	public void setPic(String pic) {
		this.pic = pic;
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
	public String getEname() {
		return ename;
	}
	public void setEname(String ename) {
		this.ename = ename;
	}
	public String getParents() {
		return parents;
	}
	public void setParents(String parents) {
		this.parents = parents;
	}
	public String getIsshow() {
		return isshow;
	}
	public void setIsshow(String isshow) {
		this.isshow = isshow;
	}
	public String getPriority() {
		return priority;
	}
	public void setPriority(String priority) {
		this.priority = priority;
	}
	public String getInitial() {
		return initial;
	}
	public void setInitial(String initial) {
		this.initial = initial;
	}

}

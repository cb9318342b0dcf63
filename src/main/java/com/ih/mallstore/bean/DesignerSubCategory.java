/*
 * Holds one child designer category, the element type of DesignerCategoryBean's sublist. It has
 * the parent's scalar fields plus directoryid and brandstory, all Strings that start empty, and it
 * is Serializable so it can be put into a Bundle or Intent.
 */
package com.ih.mallstore.bean;

import java.io.Serializable;

public class DesignerSubCategory implements Serializable{

	/**
	 * A fixed value lets saved or passed forms still be read after rebuilds, as long as the fields
	 * stay compatible.
	 */
	private static final long serialVersionUID = 1L;
	
	/**
	 * Every field starts as "", so getters never return null unless a setter stored null.
	 */
	private String id="";
	private String name="";
	private String ename="";
	private String parents="";
	private String isshow="";
	private String priority="";
	private String initial="";
	private String pic="";
	/**
	 * directoryid and brandstory exist only here, not in DesignerCategoryBean.
	 */
	private String directoryid="";
	private String brandstory="";
	private String company="";
	private String countryid="";
	private String url="";
	private String brandarea="";
	private String logo="";
	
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
	public String getPic() {
		return pic;
	}
	public void setPic(String pic) {
		this.pic = pic;
	}
	public String getDirectoryid() {
		return directoryid;
	}
	public void setDirectoryid(String directoryid) {
		this.directoryid = directoryid;
	}
	public String getBrandstory() {
		return brandstory;
	}
	public void setBrandstory(String brandstory) {
		this.brandstory = brandstory;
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
}

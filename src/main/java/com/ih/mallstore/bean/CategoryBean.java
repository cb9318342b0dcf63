/*
 * Serializable category node that is also used for brands. Through sublist it forms a tree of
 * further CategoryBean nodes. Every string starts empty, and the child list starts as an empty
 * list.
 */
package com.ih.mallstore.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 商品分类（也用于品牌）：id、名称、店铺、图片、层级、描述、名称拼音（cString，品牌索引用）与子分类。
 * depth 为 "-1" 表示该分类下没有子分类列表。
 */
public class CategoryBean implements Serializable {

	private static final long serialVersionUID = 1L;

	private String id = "";
	private String name = "";
	private String storeid = "";
	private String pic = "";
	/**
	 * Depth is stored as text, so callers compare it as a string, for example against "-1", rather
	 * than as a number.
	 */
	private String depth = "";
	private String desc = "";
	private String cString = "";
	/**
	 * Children are beans of this same class, so the tree can nest to any depth; the empty default
	 * lets callers iterate without a null check.
	 */
	private ArrayList<CategoryBean> sublist = new ArrayList<CategoryBean>();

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

	public String getStoreid() {
		return storeid;
	}

	public void setStoreid(String storeid) {
		this.storeid = storeid;
	}

	public String getPic() {
		return pic;
	}

	public void setPic(String pic) {
		this.pic = pic;
	}

	public String getDepth() {
		return depth;
	}

	public void setDepth(String depth) {
		this.depth = depth;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public String getcString() {
		return cString;
	}

	public void setcString(String cString) {
		this.cString = cString;
	}

	/**
	 * This returns the bean's own list, so adding to or clearing the result changes this category.
	 */
	public ArrayList<CategoryBean> getSublist() {
		return sublist;
	}

	/**
	 * The given list reference is stored as it is; passing null replaces the empty default with
	 * null.
	 */
	public void setSublist(ArrayList<CategoryBean> sublist) {
		this.sublist = sublist;
	}
}

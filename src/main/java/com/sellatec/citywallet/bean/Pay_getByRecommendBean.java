/*
 * Holds five string properties, id, name, L_img, pointx and pointy, each starting empty and
 * exposed through plain getters and setters.
 */
package com.sellatec.citywallet.bean;

import java.io.Serializable;

/**
 * Pay_getByRecommendBean（字段取自解析和显示它的代码）
 */
public class Pay_getByRecommendBean implements Serializable {

	private static final long serialVersionUID = 1L;

	private String id = "";
	private String name = "";
	private String L_img = "";
	/**
	 * The coordinates are text, so a caller must parse them and cope with the empty default before
	 * using them as numbers.
	 */
	private String pointx = "";
	private String pointy = "";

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

	public String getL_img() {
		return L_img;
	}

	public void setL_img(String L_img) {
		this.L_img = L_img;
	}

	public String getPointx() {
		return pointx;
	}

	public void setPointx(String pointx) {
		this.pointx = pointx;
	}

	public String getPointy() {
		return pointy;
	}

	public void setPointy(String pointy) {
		this.pointy = pointy;
	}

}

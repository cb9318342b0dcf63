/*
 * Serializable holder of the two strings buttom and top, each starting as an empty string rather
 * than null until a setter stores something else.
 */
package com.sellatec.citywallet.bean;

import java.io.Serializable;

/**
 * AppListItem（字段取自解析和显示它的代码）
 */
public class AppListItem implements Serializable {

	private static final long serialVersionUID = 1L;

	private String buttom = "";
	private String top = "";

	public String getButtom() {
		return buttom;
	}

	public void setButtom(String buttom) {
		this.buttom = buttom;
	}

	public String getTop() {
		return top;
	}

	public void setTop(String top) {
		this.top = top;
	}

}

/*
 * Holds a dish type as two string properties, dishtypeid and dishtypename, each starting as the
 * empty string and read or replaced through plain accessors with no checks.
 */
package com.sellatec.citywallet.bean;

import java.io.Serializable;

/**
 * PayTheBill_DishType（字段取自解析和显示它的代码）
 */
public class PayTheBill_DishType implements Serializable {

	private static final long serialVersionUID = 1L;

	private String dishtypeid = "";
	private String dishtypename = "";

	public String getDishtypeid() {
		return dishtypeid;
	}

	public void setDishtypeid(String dishtypeid) {
		this.dishtypeid = dishtypeid;
	}

	public String getDishtypename() {
		return dishtypename;
	}

	public void setDishtypename(String dishtypename) {
		this.dishtypename = dishtypename;
	}

}

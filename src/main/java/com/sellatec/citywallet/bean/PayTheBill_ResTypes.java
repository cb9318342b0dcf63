/*
 * Holds an ID and a name as two string properties, both starting empty, with plain getters and
 * setters and no validation.
 */
package com.sellatec.citywallet.bean;

import java.io.Serializable;

/**
 * PayTheBill_ResTypes（字段取自解析和显示它的代码）
 */
public class PayTheBill_ResTypes implements Serializable {

	private static final long serialVersionUID = 1L;

	private String ID = "";
	private String name = "";

	public String getID() {
		return ID;
	}

	public void setID(String ID) {
		this.ID = ID;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

}

/*
 * Serializable record of one bank branch: its id, name and paysno, all strings that start empty
 * rather than null.
 */
package com.sellatec.citywallet.bean;

import java.io.Serializable;

/**
 * 支行
 */
public class Branch implements Serializable {

	private static final long serialVersionUID = 1L;

	private String branch_id = "";// 分行编号
	private String branch_name = "";// 分行名称
	/**
	 * Held as a String, so any leading zeros in the number survive.
	 */
	private String paysno = "";// 大小额行号

	public String getBranch_id() {
		return branch_id;
	}

	public void setBranch_id(String branch_id) {
		this.branch_id = branch_id;
	}

	public String getBranch_name() {
		return branch_name;
	}

	public void setBranch_name(String branch_name) {
		this.branch_name = branch_name;
	}

	public String getPaysno() {
		return paysno;
	}

	public void setPaysno(String paysno) {
		this.paysno = paysno;
	}

}

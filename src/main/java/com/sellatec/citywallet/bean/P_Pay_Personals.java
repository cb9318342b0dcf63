/*
 * Groups a list of P_Pay_Personal items with a total and a branch number. total_amt is stored on
 * its own and is never summed from the list, so the caller has to set it to match; list stays null
 * until setList is called.
 */
package com.sellatec.citywallet.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 个人缴费信息列表及合计
 */
public class P_Pay_Personals implements Serializable {

	private static final long serialVersionUID = 1L;

	private String total_amt = "0";  //总费用

	private String brc_no = "";
	
	private ArrayList<P_Pay_Personal> list;

	public String getTotal_amt() {
		return total_amt;
	}

	public void setTotal_amt(String total_amt) {
		this.total_amt = total_amt;
	}

	public String getBrc_no() {
		return brc_no;
	}

	public void setBrc_no(String brc_no) {
		this.brc_no = brc_no;
	}

	public ArrayList<P_Pay_Personal> getList() {
		return list;
	}

	public void setList(ArrayList<P_Pay_Personal> list) {
		this.list = list;
	}
	
}

/*
 * Groups a total amount and a number with a list of YBaoInsurance periods. total_amt starts at "0"
 * rather than "", and list stays null until setList runs.
 */
package com.sellatec.citywallet.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class YBaoMedical implements Serializable
{
	private static final long serialVersionUID = 1L;
	//金额
	private String total_amt = "0";
	//账单号
	private String brc_no = "";
	private ArrayList<YBaoInsurance> list;

	public String getTotal_amt()
	{
		return total_amt;
	}

	public void setTotal_amt(String total_amt)
	{
		this.total_amt = total_amt;
	}

	public String getBrc_no()
	{
		return brc_no;
	}

	public void setBrc_no(String brc_no)
	{
		this.brc_no = brc_no;
	}

	public ArrayList<YBaoInsurance> getList()
	{
		return list;
	}

	/**
	 * Keeps the caller's list itself, and getList returns that same list.
	 */
	public void setList(ArrayList<YBaoInsurance> list)
	{
		this.list = list;
	}
}

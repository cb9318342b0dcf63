/*
 * Pairs a number and a total with a list of YBaoBills entries, plus a boolean flag that starts
 * true. Here total_amt starts as "", and list stays null until setList runs.
 */
package com.sellatec.citywallet.bean;

import java.io.Serializable;
import java.util.ArrayList;

public final class YBaoOrgMedical implements Serializable
{
	private static final long serialVersionUID = 1L;
	//账单号
	private String brc_no = "";
	//金额
	private String total_amt = "";
	private ArrayList<YBaoBills> list;
	private boolean isFlag = true;

	public String getBrc_no()
	{
		return brc_no;
	}

	public void setBrc_no(String brc_no)
	{
		this.brc_no = brc_no;
	}

	public String getTotal_amt()
	{
		return total_amt;
	}

	public void setTotal_amt(String total_amt)
	{
		this.total_amt = total_amt;
	}

	public ArrayList<YBaoBills> getList()
	{
		return list;
	}

	public void setList(ArrayList<YBaoBills> list)
	{
		this.list = list;
	}

	/**
	 * The field is named isFlag, but its accessors are isFlag() and setFlag, so bean-style tools
	 * see the property as "flag".
	 */
	public boolean isFlag()
	{
		return isFlag;
	}

	public void setFlag(boolean isFlag)
	{
		this.isFlag = isFlag;
	}
}

/*
 * Holds a paying-unit code and a list of YBaoRow entries. The code starts as "", but the list
 * stays null until setList runs, so readers must check it.
 */
package com.sellatec.citywallet.bean;

import java.io.Serializable;
import java.util.ArrayList;

public final class YBaoValidtime implements Serializable
{
	private static final long serialVersionUID = 1L;
	//缴费单位代码
	private String brc_no = "";

	public String getBrc_no()
	{
		return brc_no;
	}

	public void setBrc_no(String brc_no)
	{
		this.brc_no = brc_no;
	}

	private ArrayList<YBaoRow> list;

	public ArrayList<YBaoRow> getList()
	{
		return list;
	}

	public void setList(ArrayList<YBaoRow> list)
	{
		this.list = list;
	}
}

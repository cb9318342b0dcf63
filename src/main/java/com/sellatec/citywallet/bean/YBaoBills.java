/*
 * Carries one bill entry for a lookup: payer and payee names, bill number, query kind, transaction
 * amount and user number. Each of these is a string that starts as "". The kinds array has no
 * start value and stays null until setKinds is called.
 */
package com.sellatec.citywallet.bean;

import java.io.Serializable;

public final class YBaoBills implements Serializable
{
	private static final long serialVersionUID = 1L;
	// 查询方式(1-账单号 2-姓名)
	private String[] kinds;
	private String payer_name = "";
	private String payee_name = "";
	private String bill_no = "";
	private String kind = "";
	private String tran_amt = "";
	private String user_no = "";

	public String[] getKinds()
	{
		return kinds;
	}

	/**
	 * Stores the caller's array itself, so later changes to that array show through getKinds, and
	 * getKinds hands out the same array.
	 */
	public void setKinds(String[] kinds)
	{
		this.kinds = kinds;
	}

	public String getPayer_name()
	{
		return payer_name;
	}

	public void setPayer_name(String payer_name)
	{
		this.payer_name = payer_name;
	}

	public String getPayee_name()
	{
		return payee_name;
	}

	public void setPayee_name(String payee_name)
	{
		this.payee_name = payee_name;
	}

	public String getBill_no()
	{
		return bill_no;
	}

	public void setBill_no(String bill_no)
	{
		this.bill_no = bill_no;
	}

	public String getKind()
	{
		return kind;
	}

	public void setKind(String kind)
	{
		this.kind = kind;
	}

	public String getTran_amt()
	{
		return tran_amt;
	}

	public void setTran_amt(String tran_amt)
	{
		this.tran_amt = tran_amt;
	}

	public String getUser_no()
	{
		return user_no;
	}

	public void setUser_no(String user_no)
	{
		this.user_no = user_no;
	}
}

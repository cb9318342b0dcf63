/*
 * One insurance period entry: start and end date, payment status, memo and amount. Each is a
 * string that starts as "", so getters return empty text rather than null until a setter passes
 * null. YBaoMedical holds a list of these.
 */
package com.sellatec.citywallet.bean;

import java.io.Serializable;

public final class YBaoInsurance implements Serializable
{
	private static final long serialVersionUID = 1L;
	/**
	 * Dates are kept as unparsed text, so their format depends entirely on whoever fills them.
	 */
	private String start_date = "";
	private String end_date = "";
	private String pay_stat = "";
	private String memo = "";
	private String tran_amt = "";

	public String getStart_date()
	{
		return start_date;
	}

	public void setStart_date(String start_date)
	{
		this.start_date = start_date;
	}

	public String getEnd_date()
	{
		return end_date;
	}

	public void setEnd_date(String end_date)
	{
		this.end_date = end_date;
	}

	public String getPay_stat()
	{
		return pay_stat;
	}

	public void setPay_stat(String pay_stat)
	{
		this.pay_stat = pay_stat;
	}

	public String getTran_amt()
	{
		return tran_amt;
	}

	public void setTran_amt(String tran_amt)
	{
		this.tran_amt = tran_amt;
	}

	public String getMemo()
	{
		return memo;
	}

	public void setMemo(String memo)
	{
		this.memo = memo;
	}
}

/*
 * One transaction entry in YBaoValidtime's list: serial number, payer account and name, bill
 * number, trade date, validity end date, status and amount. Every field is a string that starts as
 * "", with a plain getter and setter and no checks. Rules such as date layout, allowed status
 * values or a numeric amount are therefore left to whoever fills and reads the entry.
 */
package com.sellatec.citywallet.bean;

import java.io.Serializable;

public final class YBaoRow implements Serializable
{
	private static final long serialVersionUID = 1L;
	private String id_no = "";//流水号 
	private String user_no = "";//缴费人账号 
	private String payer_name = "";//缴费人户名 
	private String bill_no = "";//账单号
	private String pay_date = "";//交易日期 
	private String end_date = "";//有效期限
	/**
	 * Status is free text, and no set of allowed values is enforced here.
	 */
	private String status = "";//交易状态 
	private String tran_amt = "";//金额 

	public String getId_no()
	{
		return id_no;
	}
	public void setId_no(String id_no)
	{
		this.id_no = id_no;
	}
	public String getUser_no()
	{
		return user_no;
	}
	public void setUser_no(String user_no)
	{
		this.user_no = user_no;
	}
	public String getPayer_name()
	{
		return payer_name;
	}
	public void setPayer_name(String payer_name)
	{
		this.payer_name = payer_name;
	}
	public String getBill_no()
	{
		return bill_no;
	}
	public void setBill_no(String bill_no)
	{
		this.bill_no = bill_no;
	}
	public String getPay_date()
	{
		return pay_date;
	}
	public void setPay_date(String pay_date)
	{
		this.pay_date = pay_date;
	}
	public String getEnd_date()
	{
		return end_date;
	}
	public void setEnd_date(String end_date)
	{
		this.end_date = end_date;
	}
	public String getStatus()
	{
		return status;
	}
	public void setStatus(String status)
	{
		this.status = status;
	}
	public String getTran_amt()
	{
		return tran_amt;
	}
	public void setTran_amt(String tran_amt)
	{
		this.tran_amt = tran_amt;
	}
}

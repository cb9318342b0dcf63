/*
 * Holds one palm account transaction as strings: date, time, description, debit or credit flag,
 * amount and balance. Every field starts as an empty string, so getters return "" rather than null
 * until a setter stores something else.
 */
package com.ih.paywallet.bean;

import java.io.Serializable;

public final class PalmAccountDetail implements Serializable
{
	private static final long serialVersionUID = 1L;
	/**
	 * 账单日期
	 */
	private String transaction_date = "";
	/**
	 * 交易详情
	 */
	private String resume = "";
	/**
	 * 借贷标志 1：借 2：贷
	 */
	private String dc_flag = "";
	/**
	 * 交易金额
	 */
	private String money = "";
	/**
	 * 账户余额
	 */
	private String balance = "";
	/**
	 * 交易时间
	 */
	private String transaction_time = "";

	public String getDc_flag()
	{
		return dc_flag;
	}

	public void setDc_flag(String dc_flag)
	{
		this.dc_flag = dc_flag;
	}

	/**
	 * The date and the time are stored as separate strings and are not validated or combined here.
	 */
	public String getTransaction_date()
	{
		return transaction_date;
	}

	public void setTransaction_date(String transaction_date)
	{
		this.transaction_date = transaction_date;
	}

	public String getResume()
	{
		return resume;
	}

	public void setResume(String resume)
	{
		this.resume = resume;
	}

	public String getMoney()
	{
		return money;
	}

	public void setMoney(String money)
	{
		this.money = money;
	}

	public String getBalance()
	{
		return balance;
	}

	public void setBalance(String balance)
	{
		this.balance = balance;
	}

	public String getTransaction_time()
	{
		return transaction_time;
	}

	public void setTransaction_time(String transaction_time)
	{
		this.transaction_time = transaction_time;
	}

}

/*
 * Holds one utility-bill payment record as plain strings, with a getter and setter per field. The
 * record covers bill and order numbers, payer id and name, address, meter account, amounts, month
 * type, charging unit and area, and two descriptions. The constructor sets every field to an empty
 * string, so a new bean returns "" rather than null until a setter stores something else. The
 * class is Serializable so a record can be passed between screens, and Intent_key is a shared key
 * string that other screens use to read extras.
 */
package com.sellatec.citywallet.bean;

import java.io.Serializable;

public class WaterbillBean implements Serializable
{
	/**
	 * The key text "HallBean" differs from this class name, so readers and writers of the extra
	 * must both use this constant rather than spelling the key themselves.
	 */
	public static final String Intent_key = "HallBean";
	/**
	 * The version id is fixed. If fields are added later, older serialized data still loads, but
	 * the new fields come back null, because deserialization skips the constructor that fills in
	 * the empty strings.
	 */
	private static final long serialVersionUID = 1L;
	private String billNo;//电费账单号 
	private String order_code;//订单号
	private String payerId;//缴费人标识 
	private String payerName;//缴费人姓名 
	private String addr;//地址 
	private String num;//电表户号 
	/**
	 * Amounts are kept as text and nothing here parses or validates them, so callers must handle
	 * non-numeric or empty values themselves.
	 */
	private String amt;//缴费金额 
	private String amt1;//预估电费金额 
	private String amt2;//预估电费罚金 
	private String bal;//预估电费余额 
	private String monType;//缴费月份类型 
	private String areaBrc;//收费单位代码 
	private String areaName;//缴费地名称 
	private String desc;//说明 
	private String billDesc;//缴费说明 
	/**
	 * Giving every field a start value of "" lets callers test length() on any getter result of a
	 * fresh bean without a null check.
	 */
	public WaterbillBean()
	{
		billNo = "";
		order_code = "";
		payerId = "";
		payerName = "";
		addr = "";
		num = "";
		amt = "";
		amt1 = "";
		amt2 = "";
		bal = "";
		monType = "";
		areaBrc = "";
		areaName = "";
		desc = "";
		billDesc = "";
	}
	public String getbillNo()
	{
		return billNo;
	}
	public void setbillNo(String billNo)
	{
		this.billNo = billNo;
	}
	public String getorder_code()
	{
		return order_code;
	}
	
	public void setorder_code(String order_code)
	{
		this.order_code = order_code;
	}
	
	public String getpayerId()
	{
		return payerId;
	}
	public void setpayerId(String payerId)
	{
		this.payerId = payerId;
	}
	public void setpayerName(String payerName)
	{
		this.payerName = payerName;
	}
	public String getpayerName()
	{
		return payerName;
	}
	public void setaddr(String addr)
	{
		this.addr = addr;
	}
	public String getaddr()
	{
		return addr;
	}
	public void setnum(String num)
	{
		this.num = num;
	}
	public String getnum()
	{
		return num;
	}
	public void setamt(String amt)
	{
		this.amt = amt;
	}
	public String getamt()
	{
		return amt;
	}
	public void setamt1(String amt1)
	{
		this.amt1 = amt1;
	}
	public String getamt1()
	{
		return amt1;
	}
	public void setamt2(String amt2)
	{
		this.amt2 = amt2;
	}
	public String getamt2()
	{
		return amt2;
	}
	public void setbal(String bal)
	{
		this.bal = bal;
	}
	public String getbal()
	{
		return bal;
	}
	public void setmonType(String monType)
	{
		this.monType = monType;
	}
	public String getmonType()
	{
		return monType;
	}
	public void setareaBrc(String areaBrc)
	{
		this.areaBrc = areaBrc;
	}
	public String getareaBrc()
	{
		return areaBrc;
	}
	public void setareaName(String areaName)
	{
		this.areaName = areaName;
	}
	public String getareaName()
	{
		return areaName;
	}
	public void setdesc(String desc)
	{
		this.desc = desc;
	}
	public String getdesc()
	{
		return desc;
	}
	public void setbillDesc(String billDesc)
	{
		this.billDesc = billDesc;
	}
	public String getbillDesc()
	{
		return billDesc;
	}
}

/*
 * Holds one account record as strings: the names accname and accname1, account number, balance,
 * basenum, first payment date, certinum, individual monthly amount and running total, indiprop,
 * instname, the last draw and last transaction dates, lpaym, unit name, number, monthly amount and
 * rate, and opening date. Every field starts as "" and has a setX/getX pair named after the field;
 * nothing is validated or derived. It implements Serializable so the record can be passed as one
 * object.
 */
package com.sellatec.citywallet.bean;

import java.io.Serializable;

public class HallGjjBean implements Serializable{
	/**
	 * Holds the same value as ElectricTradeBean.Intent_key, so a lookup by key alone cannot tell
	 * which bean type was stored, and the reader must know which class to expect.
	 */
	public static final String Intent_key = "HallBean";
	
	private static final long serialVersionUID = 1L;
	
	private String accname = "";   //姓名
	private String accname1 = "";
	private String accnum = "";   //账号
	/**
	 * The balance and amount fields are text, so arithmetic needs parsing and the "" default fails
	 * that parsing.
	 */
	private String bal = "";   //　帐户余额
	private String basenum = "";
	private String begpayym = "";   //首次缴交日期
	private String certinum = "";
	private String indipayamt = "";   //    个人月缴交额
	private String indipaysum = "";   //    个人累计缴额
	private String indiprop = "";
	private String instname = "";
	private String lastdrawdate = "";   //		最后一次销户日期
	private String lasttransdate = "";   //		最后一次制定用途日期
	private String lpaym = "";
	private String unitaccname = "";   //		单位名称
	private String opnaccdate = "";   //		开户日期
	private String unitaccnum = "";   //		单位账号
	private String unitpayamt = "";   //		单位月缴交额
	private String unitprop = "";   //		单位缴交比率
	
	
	/**
	 * Setters accept null without complaint, and afterwards the getter returns null instead of the
	 * "" default.
	 */
	public void setaccname(String accname) {
		this.accname = accname;
	}
	
	public String getaccname() {
		return this.accname;
	}
	/**
	 * accname1 is kept apart from accname; the two are set independently and are never compared or
	 * merged here.
	 */
	public void setaccname1(String accname1) {
		this.accname1 = accname1;
	}
	
	public String getaccname1() {
		return this.accname1;
	}
	public void setaccnum(String accnum) {
		this.accnum = accnum;
	}
	
	public String getaccnum() {
		return this.accnum;
	}
	
	public void setbal(String bal) {
		this.bal = bal;
	}
	
	public String getbal() {
		return this.bal;
	}
	public void setbasenum(String basenum) {
		this.basenum = basenum;
	}
	
	public String getbasenum() {
		return this.basenum;
	}
	public void setbegpayym(String begpayym) {
		this.begpayym = begpayym;
	}
	
	public String getbegpayym() {
		return this.begpayym;
	}
	/**
	 * indiprop and unitprop are plain strings, and no format is enforced on them.
	 */
	public void setindiprop(String indiprop) {
		this.indiprop = indiprop;
	}
	
	public String getindiprop() {
		return this.indiprop;
	}
	public void setinstname(String instname) {
		this.instname = instname;
	}
	
	public String getinstname() {
		return this.instname;
	}
	
	public void setlastdrawdate(String lastdrawdate) {
		this.lastdrawdate = lastdrawdate;
	}
	
	public String getlastdrawdate() {
		return this.lastdrawdate;
	}
	
	public void setlasttransdate(String lasttransdate) {
		this.lasttransdate = lasttransdate;
	}
	
	public String getlasttransdate() {
		return this.lasttransdate;
	}
	public void setunitaccname(String unitaccname) {
		this.unitaccname = unitaccname;
	}
	
	public String getunitaccname() {
		return this.unitaccname;
	}
	
	public void setopnaccdate(String opnaccdate) {
		this.opnaccdate = opnaccdate;
	}
	
	public String getopnaccdate() {
		return this.opnaccdate;
	}
	
	public void setunitaccnum(String unitaccnum) {
		this.unitaccnum = unitaccnum;
	}
	
	public String getunitaccnum() {
		return this.unitaccnum;
	}
	
	public void setunitpayamt(String unitpayamt) {
		this.unitpayamt = unitpayamt;
	}
	
	public String getunitpayamt() {
		return this.unitpayamt;
	}
	public void setlpaym(String lpaym) {
		this.lpaym = lpaym;
	}
	
	public String getlpaym() {
		return this.lpaym;
	}
	public void setunitprop(String unitprop) {
		this.unitprop = unitprop;
	}
	
	public String getunitprop() {
		return this.unitprop;
	}
	
	public void setcertinum(String certinum) {
		this.certinum = certinum;
	}
	
	public String getcertinum() {
		return this.certinum;
	}
	
	public void setindipayamt(String indipayamt) {
		this.indipayamt = indipayamt;
	}
	
	public String getindipayamt() {
		return this.indipayamt;
	}
	
	public void setindipaysum(String indipaysum) {
		this.indipaysum = indipaysum;
	}
	
	public String getindipaysum() {
		return this.indipaysum;
	}
}

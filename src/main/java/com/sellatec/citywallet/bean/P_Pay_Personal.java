/*
 * Holds one personal provident-fund payment item as strings: payer, bill and account numbers,
 * organisation, bound card, payment period, amount and date range. The accessors only store and
 * return values. P_Pay_Personals groups these items in its list.
 */
package com.sellatec.citywallet.bean;

import java.io.Serializable;

/**
 * 个人公积金   信息
 */
public class P_Pay_Personal implements Serializable {

	/**
	 * A fixed version id, so serialized items stay readable as long as this value and the field
	 * layout stay compatible.
	 */
	private static final long serialVersionUID = 1L;

	private String user_no = "";// 客户代码
	private String payer_name = "";// 交费人
	private String bill_no = "";// 账单号
	private String settle_no = "";// 个人账号
	private String unit_id = ""; // 机构代码
	private String org_name = "";// 机构名称
	private String card_no = "";  // 当前绑定银行卡号
	private String settle_cyc = ""; // 缴费周期
	/**
	 * The amount is held as text and is not parsed or checked here.
	 */
	private String tran_amt = ""; // 缴费金额
	/**
	 * Unlike every other field, this one has no initializer, so getFee_date() returns null until
	 * it is set and callers must handle that.
	 */
	private String fee_date;// 费用时间
	private String start_date = "";// 开始时间
	private String end_date = "";// 结束时间

	public String getUser_no() {
		return user_no;
	}

	public void setUser_no(String user_no) {
		this.user_no = user_no;
	}

	public String getPayer_name() {
		return payer_name;
	}

	public void setPayer_name(String payer_name) {
		this.payer_name = payer_name;
	}

	public String getBill_no() {
		return bill_no;
	}

	public void setBill_no(String bill_no) {
		this.bill_no = bill_no;
	}

	public String getSettle_no() {
		return settle_no;
	}

	public void setSettle_no(String settle_no) {
		this.settle_no = settle_no;
	}

	public String getUnit_id() {
		return unit_id;
	}

	public void setUnit_id(String unit_id) {
		this.unit_id = unit_id;
	}

	public String getOrg_name() {
		return org_name;
	}

	public void setOrg_name(String org_name) {
		this.org_name = org_name;
	}

	public String getCard_no() {
		return card_no;
	}

	public void setCard_no(String card_no) {
		this.card_no = card_no;
	}

	public String getSettle_cyc() {
		return settle_cyc;
	}

	public void setSettle_cyc(String settle_cyc) {
		this.settle_cyc = settle_cyc;
	}

	public String getTran_amt() {
		return tran_amt;
	}

	public void setTran_amt(String tran_amt) {
		this.tran_amt = tran_amt;
	}

	public String getFee_date() {
		return fee_date;
	}

	public void setFee_date(String fee_date) {
		this.fee_date = fee_date;
	}

	public String getStart_date() {
		return start_date;
	}

	public void setStart_date(String start_date) {
		this.start_date = start_date;
	}

	public String getEnd_date() {
		return end_date;
	}

	public void setEnd_date(String end_date) {
		this.end_date = end_date;
	}
	
	

}

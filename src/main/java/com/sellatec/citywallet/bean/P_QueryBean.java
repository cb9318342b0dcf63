/*
 * Holds one transaction record as strings and orders records by when they happened. compareTo
 * joins toDay and fee_time with a space, parses the result with the pattern yyyy-MM-dd HH:mm:ss
 * and compares the millisecond values, so sorting a list puts the earliest record first. Any
 * failure while parsing or reading the other record gives 0, which treats the pair as equal.
 */
package com.sellatec.citywallet.bean;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 *描述：交易记录
 */
public class P_QueryBean implements Serializable, Comparable<P_QueryBean> {
	private static final long serialVersionUID = 1L;

	private String fee_type = "";

	private String transaction_id = "";

	private String running_num = "";// 流水号（记录唯一记录）

	private String fee_time = "";

	private String amount = "";// 金额

	private String fee_no = "";

	private String username = "";

	private String bill_no = "";

	private String invoice_status = "";// 状态01:待处理02:处理中11:处理成功12:处理失败13:到账失败

	/**
	 * For compareTo, toDay must be in yyyy-MM-dd form and fee_time in HH:mm:ss form, since the two
	 * are joined with a single space before parsing.
	 */
	private String toDay = "";

	private String fee_name = "";

	public String getToDay() {
		return toDay;
	}

	public void setToDay(String toDay) {
		this.toDay = toDay;
	}

	public String getFee_type() {
		return fee_type;
	}

	public void setFee_type(String fee_type) {
		this.fee_type = fee_type;
	}

	public String getTransaction_id() {
		return transaction_id;
	}

	public void setTransaction_id(String transaction_id) {
		this.transaction_id = transaction_id;
	}

	public String getRunning_num() {
		return running_num;
	}

	public void setRunning_num(String running_num) {
		this.running_num = running_num;
	}

	public String getFee_time() {
		return fee_time;
	}

	public void setFee_time(String fee_time) {
		this.fee_time = fee_time;
	}

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public String getFee_no() {
		return fee_no;
	}

	public void setFee_no(String fee_no) {
		this.fee_no = fee_no;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getBill_no() {
		return bill_no;
	}

	public void setBill_no(String bill_no) {
		this.bill_no = bill_no;
	}

	public String getInvoice_status() {
		return invoice_status;
	}

	public void setInvoice_status(String invoice_status) {
		this.invoice_status = invoice_status;
	}

	public String getFee_name() {
		return fee_name;
	}

	public void setFee_name(String fee_name) {
		this.fee_name = fee_name;
	}

	@Override
	public int compareTo(P_QueryBean another) {
		int result = 0;
		// A new formatter is built on each call because SimpleDateFormat keeps internal state and
		// is not safe to share between threads.
		DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		try {
			// For example, with the same toDay, fee_time "08:30:00" on this record and "09:00:00"
			// on the other makes dt1 earlier, so the result is -1.
			Date dt1 = df.parse(this.getToDay() + " " + this.getFee_time());
			Date dt2 = df.parse(another.getToDay() + " "
					+ another.getFee_time());
			// Explicit branches are used instead of subtracting the two long values, because
			// casting that difference to int could overflow and flip the sign.
			if (dt1.getTime() > dt2.getTime()) {
				result = 1;
			} else if (dt1.getTime() < dt2.getTime()) {
				result = -1;
			} else {
				result = 0;
			}
		} catch (Exception e) {
			// A value that does not fit the pattern, such as the default empty toDay, or a null
			// argument lands here; the stack trace is printed and result stays 0, so such records
			// sort as equal to anything.
			e.printStackTrace();
		}
		return result;
	}
}

/*
 * Holds the data for a payment call: an invoice flag, invoice text, the amount due and an order
 * id, all stored as strings with plain accessors. is_invoice starts as "0", so no invoice is
 * requested unless the caller sets "1". Intent_key supplies a fixed string to use as a key when
 * passing the bean along.
 */
package com.sellatec.citywallet.bean;

import java.io.Serializable;

/**
 * 描述：省直医保,缴费接口数据bean
 * 
 * 
 */
public class PayBean implements Serializable {

	private static final long serialVersionUID = 1L;

	private String is_invoice = "0"; // 是否开具发票1：是 0：否,

	private String invoice_content = ""; // 发票内容

	/**
	 * The amount is kept as text, and nothing here checks that it is numeric.
	 */
	private String money = ""; // 需要支付的费用

	private String order_id = "";

	public static final String Intent_key = "PayBean";

	public String getIs_invoice() {
		return is_invoice;
	}

	public void setIs_invoice(String is_invoice) {
		this.is_invoice = is_invoice;
	}

	public String getInvoice_content() {
		return invoice_content;
	}

	public void setInvoice_content(String invoice_content) {
		this.invoice_content = invoice_content;
	}

	public String getMoney() {
		return money;
	}

	public void setMoney(String money) {
		this.money = money;
	}

	public String getOrder_id() {
		return order_id;
	}

	public void setOrder_id(String order_id) {
		this.order_id = order_id;
	}

}

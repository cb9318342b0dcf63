/*
 * Holds one bill as plain String properties, each starting as the empty string so a getter returns
 * "" rather than null for any field no setter has touched. The class is Serializable, so a whole
 * bill can be put into a Bundle or an object stream.
 */
package com.ih.paywallet.bean;

import java.io.Serializable;

/**
 * One wallet bill (ih.boss.bill.get) or its detail (ih.boss.bill.getDetail); fields default to "".
 */
public class BillDetailBean implements Serializable {
	/**
	 * Fixed version id for Java serialization; keep it unchanged while the fields stay compatible,
	 * or copies written with the old id will fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;

	private String payment_sn = "";
	private String order_type = "";
	private String payer = "";
	private String payee = "";
	private String title = "";
	private String content = "";
	private String paychannel = "";
	/**
	 * Kept as text exactly as received; nothing here checks that it is a number, so a caller doing
	 * arithmetic must parse it and handle the "" default.
	 */
	private String amount = "";
	/**
	 * A String, not a boolean: compare it as text, and treat the "" of an unset bill as its own
	 * case.
	 */
	private String is_enable = "";
	/**
	 * Also plain text with no parsing; its format is whatever the setter was given.
	 */
	private String create_time = "";
	private String order_code = "";
	private String extra_info = "";
	private String logo = "";
	private String bill_type = "";
	private String bill_status = "";
	private String bill_status_info = "";
	private String pay_type = "";
	private String merchant_name = "";
	private String product_name = "";
	private String transfer_type = "";
	private String product_code = "";

	public String getPayment_sn() {
		return payment_sn;
	}

	/**
	 * Setters store the argument as given, null included, so the empty-string default holds only
	 * for fields never set.
	 */
	public void setPayment_sn(String payment_sn) {
		this.payment_sn = payment_sn;
	}

	public String getOrder_type() {
		return order_type;
	}

	public void setOrder_type(String order_type) {
		this.order_type = order_type;
	}

	public String getPayer() {
		return payer;
	}

	public void setPayer(String payer) {
		this.payer = payer;
	}

	public String getPayee() {
		return payee;
	}

	public void setPayee(String payee) {
		this.payee = payee;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getPaychannel() {
		return paychannel;
	}

	public void setPaychannel(String paychannel) {
		this.paychannel = paychannel;
	}

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public String getIs_enable() {
		return is_enable;
	}

	public void setIs_enable(String is_enable) {
		this.is_enable = is_enable;
	}

	public String getCreate_time() {
		return create_time;
	}

	public void setCreate_time(String create_time) {
		this.create_time = create_time;
	}

	public String getOrder_code() {
		return order_code;
	}

	public void setOrder_code(String order_code) {
		this.order_code = order_code;
	}

	public String getExtra_info() {
		return extra_info;
	}

	public void setExtra_info(String extra_info) {
		this.extra_info = extra_info;
	}

	public String getLogo() {
		return logo;
	}

	public void setLogo(String logo) {
		this.logo = logo;
	}

	public String getBill_type() {
		return bill_type;
	}

	public void setBill_type(String bill_type) {
		this.bill_type = bill_type;
	}

	public String getBill_status() {
		return bill_status;
	}

	public void setBill_status(String bill_status) {
		this.bill_status = bill_status;
	}

	public String getBill_status_info() {
		return bill_status_info;
	}

	public void setBill_status_info(String bill_status_info) {
		this.bill_status_info = bill_status_info;
	}

	public String getPay_type() {
		return pay_type;
	}

	public void setPay_type(String pay_type) {
		this.pay_type = pay_type;
	}

	public String getMerchant_name() {
		return merchant_name;
	}

	public void setMerchant_name(String merchant_name) {
		this.merchant_name = merchant_name;
	}

	public String getProduct_name() {
		return product_name;
	}

	public void setProduct_name(String product_name) {
		this.product_name = product_name;
	}

	public String getTransfer_type() {
		return transfer_type;
	}

	public void setTransfer_type(String transfer_type) {
		this.transfer_type = transfer_type;
	}

	public String getProduct_code() {
		return product_code;
	}

	public void setProduct_code(String product_code) {
		this.product_code = product_code;
	}
}

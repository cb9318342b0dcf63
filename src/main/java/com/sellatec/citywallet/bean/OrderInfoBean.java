package com.sellatec.citywallet.bean;

import java.io.Serializable;

/**
 * Serializable order record; all String fields have defaults, so a freshly built instance is safe
 * to display.
 */
public class OrderInfoBean implements Serializable {

	/**
	 * Same key string as the other beans in this package that declare it, so it alone does not
	 * tell which bean type an intent carries.
	 */
	public static final String Intent_Key = "社区参数bean";
	private static final long serialVersionUID = 1L;

	private String code = "";
	private String amount = "";
	private String timestamp = "";
	private String status = "";
	private String status_desc = "";
	private String pay_type = "";
	private String shipping_id = "";

	/**
	 * Starts as a fresh InvoiceBean, so the getter is non-null unless a caller passes null to the
	 * setter.
	 */
	private InvoiceBean invoice_info = new InvoiceBean();// 发票信息

	private String invoiceContent = "";
	private String invoiceType = "";

	/**
	 * Shipping fee text and invoice id default to "0" rather than "", so a parse of either
	 * succeeds on a fresh instance.
	 */
	private String order_yunfei = "0";
	private String invoice_id = "0";
	/**
	 * Three independent flags; nothing here stops more than one being true at once.
	 */
	private boolean isHarvestOrders = false;
	private boolean isPayMentOrders = false;
	private boolean isFinishOrders = false;
	/**
	 * Unlike the other flags it has no initializer, but as a primitive it still starts false.
	 */
	private boolean isMovie;



	private String store_name = "";
	public String getStore_name() {
		return store_name;
	}

	public void setStore_name(String store_name) {
		this.store_name = store_name;
	}

	private String shipping_fee_desc="";

	public String getShipping_fee_desc() {
		return shipping_fee_desc;
	}

	public void setShipping_fee_desc(String shipping_fee_desc) {
		this.shipping_fee_desc = shipping_fee_desc;
	}

	/**
	 * Field starts with a capital letter, so its setter assigns without "this."; the accessor name
	 * uses Produce_code.
	 */
	private String Produce_code = "";

	// 以下是详细的商品订单详情
	private String consignee = "";
	private String address = "";
	private String zipcode = "";
	private String phone_tel = "";
	private String phone_mob = "";
	private String shipping_name = "";
	private String shipping_fee = "";
	private String invoice_title = "";

	public String getConsignee() {
		return consignee;
	}

	public void setConsignee(String consignee) {
		this.consignee = consignee;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getZipcode() {
		return zipcode;
	}

	public void setZipcode(String zipcode) {
		this.zipcode = zipcode;
	}

	public String getPhone_tel() {
		return phone_tel;
	}

	public void setPhone_tel(String phone_tel) {
		this.phone_tel = phone_tel;
	}

	public String getPhone_mob() {
		return phone_mob;
	}

	public void setPhone_mob(String phone_mob) {
		this.phone_mob = phone_mob;
	}

	public String getShipping_name() {
		return shipping_name;
	}

	public void setShipping_name(String shipping_name) {
		this.shipping_name = shipping_name;
	}

	public String getShipping_fee() {
		return shipping_fee;
	}

	public void setShipping_fee(String shipping_fee) {
		this.shipping_fee = shipping_fee;
	}

	public String getInvoice_title() {
		return invoice_title;
	}

	public void setInvoice_title(String invoice_title) {
		this.invoice_title = invoice_title;
	}

	public String getInvoice_id() {
		return invoice_id;
	}

	public void setInvoice_id(String invoice_id) {
		this.invoice_id = invoice_id;
	}

	public String getOrder_yunfei() {
		return order_yunfei;
	}

	public void setOrder_yunfei(String order_yunfei) {
		this.order_yunfei = order_yunfei;
	}

	public String getInvoiceContent() {
		return invoiceContent;
	}

	public void setInvoiceContent(String invoiceContent) {
		this.invoiceContent = invoiceContent;
	}

	public String getInvoiceType() {
		return invoiceType;
	}

	public void setInvoiceType(String invoiceType) {
		this.invoiceType = invoiceType;
	}

	public String getProduce_code() {
		return Produce_code;
	}

	public void setProduce_code(String produce_code) {
		Produce_code = produce_code;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public String getTimestamp() {
		return timestamp;
	}

	public void setTimestamp(String timestamp) {
		this.timestamp = timestamp;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getStatus_desc() {
		return status_desc;
	}

	public void setStatus_desc(String status_desc) {
		this.status_desc = status_desc;
	}

	public String getPay_type() {
		return pay_type;
	}

	public void setPay_type(String pay_type) {
		this.pay_type = pay_type;
	}

	public String getShipping_id() {
		return shipping_id;
	}

	public void setShipping_id(String shipping_id) {
		this.shipping_id = shipping_id;
	}

	public boolean isHarvestOrders() {
		return isHarvestOrders;
	}

	public void setHarvestOrders(boolean isHarvestOrders) {
		this.isHarvestOrders = isHarvestOrders;
	}

	public boolean isPayMentOrders() {
		return isPayMentOrders;
	}

	public void setPayMentOrders(boolean isPayMentOrders) {
		this.isPayMentOrders = isPayMentOrders;
	}

	public boolean isFinishOrders() {
		return isFinishOrders;
	}

	public void setFinishOrders(boolean isFinishOrders) {
		this.isFinishOrders = isFinishOrders;
	}

	public InvoiceBean getInvoice_info() {
		return invoice_info;
	}

	public void setInvoice_info(InvoiceBean invoice_info) {
		this.invoice_info = invoice_info;
	}

	/**
	 * Static accessors expose class constants; they read no instance state.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	public static String getIntentKey() {
		return Intent_Key;
	}

	/**
	 * These payment fields also default to "", keeping every String getter in this bean non-null
	 * until set to null.
	 */
	private String payment_sn = "";
	private String trace_sn = "";
	private String extra = "";
	private String verify_flag = "";
	private String card = "";
	private String transaction_id = "";

	public String getPayment_sn() {
		return payment_sn;
	}

	public void setPayment_sn(String payment_sn) {
		this.payment_sn = payment_sn;
	}

	public String getTrace_sn() {
		return trace_sn;
	}

	public void setTrace_sn(String trace_sn) {
		this.trace_sn = trace_sn;
	}

	public String getExtra() {
		return extra;
	}

	public void setExtra(String extra) {
		this.extra = extra;
	}

	public String getVerify_flag() {
		return verify_flag;
	}

	public void setVerify_flag(String verify_flag) {
		this.verify_flag = verify_flag;
	}

	public String getCard() {
		return card;
	}

	public void setCard(String card) {
		this.card = card;
	}

	public String getTransaction_id() {
		return transaction_id;
	}

	public void setTransaction_id(String transaction_id) {
		this.transaction_id = transaction_id;
	}

	public boolean isMovie() {
		return isMovie;
	}

	public void setMovie(boolean isMovie) {
		this.isMovie = isMovie;
	}

}

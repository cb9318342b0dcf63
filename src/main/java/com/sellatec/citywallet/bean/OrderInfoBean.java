/*
 * Serializable holder for one order's details: order code, amount, timestamp, status and its
 * description, payment and shipping data, consignee contact and address, invoice data, payment
 * trace fields and state flags. A further block of mall-store fields holds points, rates, pay
 * types, goods and a shipping address. Each getter returns its field as stored and each setter
 * overwrites it; nothing is computed or checked. All String fields start as an empty string or
 * "0", so unset values read as those defaults rather than null; payTypes is the exception and
 * stays null until setPayTypes is called.
 */
package com.sellatec.citywallet.bean;

import java.io.Serializable;

public class OrderInfoBean implements Serializable {

	/**
	 * Holds the same string as the Intent_Key constants of P_AddRelatedAccountBean and
	 * P_GetCardListBean, so code keyed by it must know which bean type to expect; getIntentKey
	 * returns this value.
	 */
	public static final String Intent_Key = "社区参数bean";
	private static final long serialVersionUID = 1L;

	/**
	 * Empty-string defaults let these values be concatenated or shown without a null check;
	 * joining a null String would yield the text "null".
	 */
	private String code = "";
	private String amount = "";
	private String timestamp = "";
	private String status = "";
	private String status_desc = "";
	private String pay_type = "";
	private String shipping_id = "";

	/**
	 * Built with the order, so getInvoice_info returns a usable object until setInvoice_info
	 * replaces it, possibly with null.
	 */
	private InvoiceBean invoice_info = new InvoiceBean();// 发票信息

	private String invoiceContent = "";
	private String invoiceType = "";

	/**
	 * Starts as "0" rather than empty, as does invoice_id, so an unset value is still a numeric
	 * string.
	 */
	private String order_yunfei = "0";
	private String invoice_id = "0";
	/**
	 * Three independent flags, all false by default; nothing in the class stops more than one of
	 * them being true at once.
	 */
	private boolean isHarvestOrders = false;
	private boolean isPayMentOrders = false;
	private boolean isFinishOrders = false;
	/**
	 * Has no initializer, but as a primitive boolean it still starts as false.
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
	 * The capitalized field name lets setProduce_code assign it without this; setProduct_code
	 * writes it too, so whichever setter runs last decides what both getters return.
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

	/**
	 * Returns the held InvoiceBean itself, so edits made through it change this order's invoice
	 * data.
	 */
	public InvoiceBean getInvoice_info() {
		return invoice_info;
	}

	public void setInvoice_info(InvoiceBean invoice_info) {
		this.invoice_info = invoice_info;
	}

	/**
	 * Static accessor for serialVersionUID, the value Java serialization compares when reading a
	 * stored instance back.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	public static String getIntentKey() {
		return Intent_Key;
	}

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

	/* ---- 商城订单（com.ih.mallstore）的字段 ---- */
	/** 积分抵扣的金额 */
	private String integral_exchange = "0";
	/** 已使用的积分 */
	private String exchange_point = "0";
	/** 用户积分及换算比例 */
	private String point = "0";
	/**
	 * The two rate fields default to an empty string, unlike the point fields above them, which
	 * default to "0".
	 */
	private String convert_rate = "";
	private String exchange_rate = "";
	/** 订单支持的支付方式 */
	private String[] payTypes;
	/** 订单中的商品 */
	private java.util.ArrayList<com.ih.mallstore.bean.GoodsIdsBean> goodsIdsBeans = new java.util.ArrayList<com.ih.mallstore.bean.GoodsIdsBean>();
	/** 收货地址 */
	private com.ih.mallstore.bean.MailingAddressInfoBean shipping_info = new com.ih.mallstore.bean.MailingAddressInfoBean();

	/** 订单所属产品编码（与 Produce_code 为同一字段） */
	public String getProduct_code() {
		return Produce_code;
	}

	public void setProduct_code(String product_code) {
		this.Produce_code = product_code;
	}

	public String getIntegral_exchange() {
		return integral_exchange;
	}

	public void setIntegral_exchange(String integral_exchange) {
		this.integral_exchange = integral_exchange;
	}

	public String getExchange_point() {
		return exchange_point;
	}

	public void setExchange_point(String exchange_point) {
		this.exchange_point = exchange_point;
	}

	public String getPoint() {
		return point;
	}

	public void setPoint(String point) {
		this.point = point;
	}

	public String getConvert_rate() {
		return convert_rate;
	}

	public void setConvert_rate(String convert_rate) {
		this.convert_rate = convert_rate;
	}

	public String getExchange_rate() {
		return exchange_rate;
	}

	public void setExchange_rate(String exchange_rate) {
		this.exchange_rate = exchange_rate;
	}

	/**
	 * Returns the array itself, so writes into it change this bean; the result is null until
	 * setPayTypes runs.
	 */
	public String[] getPayTypes() {
		return payTypes;
	}

	public void setPayTypes(String[] payTypes) {
		this.payTypes = payTypes;
	}

	/**
	 * Starts as an empty list; the setter stores the caller's list itself, so later changes to
	 * that list show through this bean.
	 */
	public java.util.ArrayList<com.ih.mallstore.bean.GoodsIdsBean> getGoodsIdsBeans() {
		return goodsIdsBeans;
	}

	public void setGoodsIdsBeans(java.util.ArrayList<com.ih.mallstore.bean.GoodsIdsBean> goodsIdsBeans) {
		this.goodsIdsBeans = goodsIdsBeans;
	}

	/**
	 * Created with the bean, so it is non-null until setShipping_info replaces it.
	 */
	public com.ih.mallstore.bean.MailingAddressInfoBean getShipping_info() {
		return shipping_info;
	}

	public void setShipping_info(com.ih.mallstore.bean.MailingAddressInfoBean shipping_info) {
		this.shipping_info = shipping_info;
	}

}

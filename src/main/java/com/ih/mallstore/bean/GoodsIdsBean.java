/*
 * Serializable line of an order, describing one product with its price, quantity, image, codes and
 * the spec the buyer chose. All eleven fields are strings that start empty, so even the quantity
 * must be parsed before doing arithmetic.
 */
package com.ih.mallstore.bean;

import java.io.Serializable;

/**
 * 订单中的一件商品：价格、名称、数量、图片、规格与发货编码。
 */
public class GoodsIdsBean implements Serializable {

	private static final long serialVersionUID = 1L;

	private String goods_id = "";
	private String goods_name = "";
	private String goods_price = "";
	/**
	 * Quantity is text here, whereas GoodBean.num is an int, so converting between the two needs
	 * an explicit parse.
	 */
	private String goods_num = "";
	private String goods_img = "";
	/**
	 * Product code and shipping code are stored side by side; the class gives neither one a
	 * meaning beyond holding the value.
	 */
	private String product_code = "";
	private String shipping_code = "";
	/**
	 * The spec_qty field is kept separately from goods_num and is also held as text.
	 */
	private String spec_qty = "";
	/**
	 * The two spec values and goods_specId together describe the variant that was bought.
	 */
	private String goods_spec1 = "";
	private String goods_spec2 = "";
	/**
	 * Spec id of the chosen variant, playing the same role as GoodBean.type.
	 */
	private String goods_specId = "";

	public String getGoods_id() {
		return goods_id;
	}

	public void setGoods_id(String goods_id) {
		this.goods_id = goods_id;
	}

	public String getGoods_name() {
		return goods_name;
	}

	public void setGoods_name(String goods_name) {
		this.goods_name = goods_name;
	}

	public String getGoods_price() {
		return goods_price;
	}

	public void setGoods_price(String goods_price) {
		this.goods_price = goods_price;
	}

	public String getGoods_num() {
		return goods_num;
	}

	public void setGoods_num(String goods_num) {
		this.goods_num = goods_num;
	}

	public String getGoods_img() {
		return goods_img;
	}

	public void setGoods_img(String goods_img) {
		this.goods_img = goods_img;
	}

	public String getProduct_code() {
		return product_code;
	}

	public void setProduct_code(String product_code) {
		this.product_code = product_code;
	}

	public String getShipping_code() {
		return shipping_code;
	}

	public void setShipping_code(String shipping_code) {
		this.shipping_code = shipping_code;
	}

	public String getSpec_qty() {
		return spec_qty;
	}

	public void setSpec_qty(String spec_qty) {
		this.spec_qty = spec_qty;
	}

	public String getGoods_spec1() {
		return goods_spec1;
	}

	public void setGoods_spec1(String goods_spec1) {
		this.goods_spec1 = goods_spec1;
	}

	public String getGoods_spec2() {
		return goods_spec2;
	}

	public void setGoods_spec2(String goods_spec2) {
		this.goods_spec2 = goods_spec2;
	}

	public String getGoods_specId() {
		return goods_specId;
	}

	public void setGoods_specId(String goods_specId) {
		this.goods_specId = goods_specId;
	}
}

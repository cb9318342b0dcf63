/*
 * Carries one electronic coupon's order and goods data as raw strings. The code never parses
 * names, times, prices, amounts or counts, so callers must convert and check them. It can be
 * filled in one of two ways: the five-argument constructor for a quick list row, or the empty
 * constructor followed by setters. It implements Serializable, so a whole instance can be written
 * out and read back, for example to pass it between screens.
 */
package com.sellatec.groupon.bean;

import java.io.Serializable;

/**
 * 文件名：Groupon_CouponListBean.java
 * 描    述：电子券Bean
 */

public class Groupon_CouponListBean implements Serializable {
    /**
     * Fixed so that stored or passed instances still deserialize after compatible field changes;
     * changing it makes older serialized copies fail with InvalidClassException.
     */
    private static final long serialVersionUID = -4118598361001434258L;
    private String brand_name;
    private String open_time;
    private String expire_time;
    private String order_sn;
    private String goods_code;
    private String goods_name;

    /**
     * This accessor sits above its field's declaration, which Java allows because field order does
     * not matter to methods.
     */
    public String getGoods_price() {
        return goods_price;
    }

    public void setGoods_price(String goods_price) {
        this.goods_price = goods_price;
    }

    private String goods_amount;
    private String goods_count;
    /**
     * Kept exactly as the server sends it; nothing here gives it a meaning.
     */
    private String dummyid;
    //优惠券ID
    private String child_id;
    private String order_sn_parent;
    private String order_status;
    private String goods_price;

    /**
     * Sets only name, dummyid, price, expiry and status; brand, times, order numbers, code,
     * amount, count and child_id stay null until their setters are called.
     */
    public Groupon_CouponListBean(String goods_name, String dummyid, String goods_price, String expire_time, String order_status) {
        this.goods_name = goods_name;
        this.dummyid = dummyid;
        this.goods_price = goods_price;
        this.expire_time = expire_time;
        this.order_status = order_status;
    }

    /**
     * Leaves every field null, for code that fills the bean field by field.
     */
    public Groupon_CouponListBean() {
    }

    public String getBrand_name() {
        return brand_name;
    }

    public void setBrand_name(String brand_name) {
        this.brand_name = brand_name;
    }

    public String getOpen_time() {
        return open_time;
    }

    public void setOpen_time(String open_time) {
        this.open_time = open_time;
    }

    public String getExpire_time() {
        return expire_time;
    }

    public void setExpire_time(String expire_time) {
        this.expire_time = expire_time;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public String getGoods_code() {
        return goods_code;
    }

    public void setGoods_code(String goods_code) {
        this.goods_code = goods_code;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getGoods_amount() {
        return goods_amount;
    }

    public void setGoods_amount(String goods_amount) {
        this.goods_amount = goods_amount;
    }

    public String getGoods_count() {
        return goods_count;
    }

    public void setGoods_count(String goods_count) {
        this.goods_count = goods_count;
    }

    public String getOrder_sn_parent() {
        return order_sn_parent;
    }

    public void setOrder_sn_parent(String order_sn_parent) {
        this.order_sn_parent = order_sn_parent;
    }

    public String getOrder_status() {
        return order_status;
    }

    public void setOrder_status(String order_status) {
        this.order_status = order_status;
    }

    public String getChild_id() {
        return child_id;
    }

    public void setChild_id(String child_id) {
        this.child_id = child_id;
    }

    public String getDummyid() {
        return dummyid;
    }

    public void setDummyid(String dummyid) {
        this.dummyid = dummyid;
    }
}

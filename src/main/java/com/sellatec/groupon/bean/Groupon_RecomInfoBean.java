/*
 * One deal entry in list form: the brand and store it belongs to, the distance, prices, sale count
 * and title as strings, plus its picture list. It is Serializable, and its only non-String field
 * is a list of the Serializable Groupon_PicInfoBean, so an entry can be serialised on its own.
 */
package com.sellatec.groupon.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 文件名：Groupon_RecomInfoBean.java
 * 描    述：推荐商品（首页、活动、商品列表共用；价格已由分转成元）
 */
public class Groupon_RecomInfoBean implements Serializable {
    /**
     * Changing this ID stops older serialised entries from being read back.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Every scalar field is text and null until set. Nothing here parses prices, counts or
     * distances, so callers that sort or compare must convert them.
     */
    private String brand_id;
    private String brand_name;
    private String distance;
    private String goods_code;
    private String market_price;
    private String memo;
    private String real_price;
    private String sale_count;
    /**
     * Store ID sits next to brand_id, so an entry can point at a specific store rather than only
     * at a brand.
     */
    private String store_id;
    private String title;
    /**
     * The setter keeps the given list itself. The getter returns that same list, or null if it was
     * never set.
     */
    private ArrayList<Groupon_PicInfoBean> mPicInfoBeans;

    public String getBrand_id() {
        return brand_id;
    }

    public void setBrand_id(String brand_id) {
        this.brand_id = brand_id;
    }

    public String getBrand_name() {
        return brand_name;
    }

    public void setBrand_name(String brand_name) {
        this.brand_name = brand_name;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getGoods_code() {
        return goods_code;
    }

    public void setGoods_code(String goods_code) {
        this.goods_code = goods_code;
    }

    public String getMarket_price() {
        return market_price;
    }

    public void setMarket_price(String market_price) {
        this.market_price = market_price;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getReal_price() {
        return real_price;
    }

    public void setReal_price(String real_price) {
        this.real_price = real_price;
    }

    public String getSale_count() {
        return sale_count;
    }

    public void setSale_count(String sale_count) {
        this.sale_count = sale_count;
    }

    public String getStore_id() {
        return store_id;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public ArrayList<Groupon_PicInfoBean> getmPicInfoBeans() {
        return mPicInfoBeans;
    }

    public void setmPicInfoBeans(ArrayList<Groupon_PicInfoBean> mPicInfoBeans) {
        this.mPicInfoBeans = mPicInfoBeans;
    }
}

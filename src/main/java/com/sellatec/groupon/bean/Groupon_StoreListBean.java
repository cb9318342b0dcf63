/*
 * One row of a store listing: brand and store identity, distance, a price and pictures, all as
 * strings plus a picture list. Unlike the deal beans, it does not implement Serializable, though
 * the picture beans it holds do.
 */
package com.sellatec.groupon.bean;

import java.util.ArrayList;

/**
 * 文件名：Groupon_StoreListBean.java
 * 描    述：商家列表
 */
public class Groupon_StoreListBean {
    private String brand_id;
    private String brand_name;
    private String distance;
    /**
     * A single price for the whole store row, held as text like the deal prices.
     */
    private String real_price;
    private String store_id;
    private String store_name;
    /**
     * Shared by reference with whoever called the setter; null until set.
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

    public String getReal_price() {
        return real_price;
    }

    public void setReal_price(String real_price) {
        this.real_price = real_price;
    }

    public String getStore_id() {
        return store_id;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public String getStore_name() {
        return store_name;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    public ArrayList<Groupon_PicInfoBean> getmPicInfoBeans() {
        return mPicInfoBeans;
    }

    public void setmPicInfoBeans(ArrayList<Groupon_PicInfoBean> mPicInfoBeans) {
        this.mPicInfoBeans = mPicInfoBeans;
    }
}

/*
 * Groups deals under one store: the brand and store identity, the distance as text, and the list
 * of that store's deals as Groupon_RecomInfoBean entries. All fields are set and read through
 * plain accessors, with no checking or conversion.
 */
package com.sellatec.groupon.bean;

import java.util.ArrayList;

/**
 * 文件名：Groupon_GoodsListBean.java
 * 描    述：按商家分组的商品列表（排序为距离时的返回）
 */
public class Groupon_GoodsListBean {
    private String brand_id;
    private String brand_name;
    /**
     * Distance is text and is not derived from the deals in the list. A caller sorting groups must
     * parse it.
     */
    private String distance;
    private String store_id;
    /**
     * The setter stores the given list reference, and the getter returns it; null until set.
     */
    private ArrayList<Groupon_RecomInfoBean> mRecomInfoBeans;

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

    public String getStore_id() {
        return store_id;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public ArrayList<Groupon_RecomInfoBean> getmRecomInfoBeans() {
        return mRecomInfoBeans;
    }

    public void setmRecomInfoBeans(ArrayList<Groupon_RecomInfoBean> mRecomInfoBeans) {
        this.mRecomInfoBeans = mRecomInfoBeans;
    }
}

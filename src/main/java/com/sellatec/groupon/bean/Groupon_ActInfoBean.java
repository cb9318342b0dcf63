/*
 * Holds one activity entry: its title and id, a picture bean, and a list of recommendation beans,
 * read and written through plain getters and setters that never validate. No constructor sets
 * anything, so every field stays null until its setter runs. The commented JSON near the end
 * sketches the matching server payload: title, id, picture, and a goods_infos array whose entries
 * carry id, name, picture, activity price and original price.
 */
package com.sellatec.groupon.bean;

import java.util.ArrayList;

/**
 * 文件名：Groupon_ActInfoBean.java
 * 描    述：活动图片
 */

public class Groupon_ActInfoBean {
    private String act_title;
    private String activity_id;

    public String getActivity_id() {
        return activity_id;
    }

    public void setActivity_id(String activity_id) {
        this.activity_id = activity_id;
    }

    private Groupon_PicInfoBean mActInfoPicBean;
    /**
     * The setter keeps the caller's list reference and the getter returns that same list, so
     * changes made through either show up for every holder.
     */
    private ArrayList<Groupon_RecomInfoBean> mRecomInfoBeans;

    public Groupon_PicInfoBean getmActInfoPicBean() {
        return mActInfoPicBean;
    }

    public void setmActInfoPicBean(Groupon_PicInfoBean mActInfoPicBean) {
        this.mActInfoPicBean = mActInfoPicBean;
    }

    public String getAct_title() {
        return act_title;
    }

    public void setAct_title(String act_title) {
        this.act_title = act_title;
    }

    public ArrayList<Groupon_RecomInfoBean> getmRecomInfoBeans() {
        return mRecomInfoBeans;
    }

    public void setmRecomInfoBeans(ArrayList<Groupon_RecomInfoBean> mRecomInfoBeans) {
        this.mRecomInfoBeans = mRecomInfoBeans;
    }

//  act_title": "活动名称",
//          "activity_id": "活动ID",
//          "act_pic": "活动图片",

//          "goods_infos"：[
//        {
//            "goods_id": "商品ID",
//                "goods_name": "商品名词",
//                "act_pic": "商品图片",
//                "current_price": "活动价格",
//                "goods_price": "原价"
//        }
//        ]
}

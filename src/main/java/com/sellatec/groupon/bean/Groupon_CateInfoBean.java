/*
 * Holds one goods category as parsed from the server: id, name, a navigation flag, sub-categories
 * and a picture. It is a plain mutable holder; each getter returns the stored object itself, so a
 * caller that changes a returned list changes this bean's list. Groupon_GoodsHomeAct.setupCates
 * reads show_in_nav, cate_id, cate_name and the picture's path.
 */
package com.sellatec.groupon.bean;

import java.util.ArrayList;

/**
 * 文件名：Groupon_CateInfoBean.java
 * 描    述：商品分类（含子分类和分类图片）
 */
public class Groupon_CateInfoBean {
    private String cate_id;
    private String cate_name;
    /**
     * Kept as text. The home screen shows a category in its navigation only when this equals "1",
     * and null fails that check.
     */
    private String show_in_nav;
    private ArrayList<Groupon_CateInfoSubBean> mCateInfoSubBeans;
    /**
     * setupCates calls getmPicInfoBean().getPic_path() without a null check, so categories shown
     * in navigation need this set.
     */
    private Groupon_PicInfoBean mPicInfoBean;

    public String getCate_id() {
        return cate_id;
    }

    public void setCate_id(String cate_id) {
        this.cate_id = cate_id;
    }

    public String getCate_name() {
        return cate_name;
    }

    public void setCate_name(String cate_name) {
        this.cate_name = cate_name;
    }

    public String getShow_in_nav() {
        return show_in_nav;
    }

    public void setShow_in_nav(String show_in_nav) {
        this.show_in_nav = show_in_nav;
    }

    public ArrayList<Groupon_CateInfoSubBean> getmCateInfoSubBeans() {
        return mCateInfoSubBeans;
    }

    public void setmCateInfoSubBeans(ArrayList<Groupon_CateInfoSubBean> mCateInfoSubBeans) {
        this.mCateInfoSubBeans = mCateInfoSubBeans;
    }

    public Groupon_PicInfoBean getmPicInfoBean() {
        return mPicInfoBean;
    }

    public void setmPicInfoBean(Groupon_PicInfoBean mPicInfoBean) {
        this.mPicInfoBean = mPicInfoBean;
    }

    /**
     * 子分类
     */
    public static class Groupon_CateInfoSubBean {
        private String cate_id;
        private String cate_name;

        public String getCate_id() {
            return cate_id;
        }

        public void setCate_id(String cate_id) {
            this.cate_id = cate_id;
        }

        public String getCate_name() {
            return cate_name;
        }

        public void setCate_name(String cate_name) {
            this.cate_name = cate_name;
        }
    }
}

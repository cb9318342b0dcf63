/*
 * Groups the home page data in one container: a single city bean plus lists of activity, category
 * and recommendation beans. Each setter stores the given reference without copying, and each
 * getter returns it unchanged. Any field that is never set reads back as null, not as an empty
 * list, so callers should check before iterating.
 */
package com.sellatec.groupon.bean;

import java.util.ArrayList;

/**
 * 文件名：Groupon_HomePageBean.java
 * 描    述：首页Bean
 */

public class Groupon_HomePageBean {
    /**
     * Holds one Groupon_CityInfoBean, not a list, despite the plural in its name.
     */
    private Groupon_CityInfoBean mCityInfoBeans;
    private ArrayList<Groupon_ActInfoBean> mActInfoBeans;
    private ArrayList<Groupon_CateInfoBean> mCateInfoBeans;
    private ArrayList<Groupon_RecomInfoBean> mRecomInfoBeans;

    public ArrayList<Groupon_RecomInfoBean> getmRecomInfoBeans() {
        return mRecomInfoBeans;
    }

    public void setmRecomInfoBeans(ArrayList<Groupon_RecomInfoBean> mRecomInfoBeans) {
        this.mRecomInfoBeans = mRecomInfoBeans;
    }


    public ArrayList<Groupon_CateInfoBean> getmCateInfoBeans() {
        return mCateInfoBeans;
    }

    public void setmCateInfoBeans(ArrayList<Groupon_CateInfoBean> mCateInfoBeans) {
        this.mCateInfoBeans = mCateInfoBeans;
    }

    public ArrayList<Groupon_ActInfoBean> getmActInfoBeans() {
        return mActInfoBeans;
    }

    public void setmActInfoBeans(ArrayList<Groupon_ActInfoBean> mActInfoBeans) {
        this.mActInfoBeans = mActInfoBeans;
    }

    public Groupon_CityInfoBean getmCityInfoBeans() {
        return mCityInfoBeans;
    }

    public void setmCityInfoBeans(Groupon_CityInfoBean mCityInfoBeans) {
        this.mCityInfoBeans = mCityInfoBeans;
    }
}

/*
 * Holds one city and its districts as plain string fields: a city ID, a name, a province ID and a
 * list of nested district beans, each with its own ID and name. Nothing here checks, converts or
 * fills in values; callers set every field through the setters and read them back through the
 * getters.
 */
package com.sellatec.groupon.bean;

import java.util.ArrayList;

/**
 * 文件名：Groupon_CityInfoBean.java
 * 描    述：城市（含城区）
 */
public class Groupon_CityInfoBean {
    private String city_id;
    private String name;
    private String province_id;
    /**
     * Stays null until setmDistrictInfoBeans is called, and the setter keeps the very list it is
     * given, so later changes to that list show through getmDistrictInfoBeans.
     */
    private ArrayList<Groupon_DistrictInfoBean> mDistrictInfoBeans;

    public String getCity_id() {
        return city_id;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProvince_id() {
        return province_id;
    }

    public void setProvince_id(String province_id) {
        this.province_id = province_id;
    }

    public ArrayList<Groupon_DistrictInfoBean> getmDistrictInfoBeans() {
        return mDistrictInfoBeans;
    }

    public void setmDistrictInfoBeans(ArrayList<Groupon_DistrictInfoBean> mDistrictInfoBeans) {
        this.mDistrictInfoBeans = mDistrictInfoBeans;
    }

    /**
     * 城区
     */
    public static class Groupon_DistrictInfoBean {
        /**
         * Static nested class, so a district can be created and used without any city instance.
         */
        private String district_id;
        private String name;

        public String getDistrict_id() {
            return district_id;
        }

        public void setDistrict_id(String district_id) {
            this.district_id = district_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}

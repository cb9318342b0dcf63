/*
 * Carries the full detail of one deal: its text, price, count and refund fields, plus three lists
 * for pictures, related deals and stores that can use the deal. Every scalar value is a String, so
 * any arithmetic or comparison needs a parse by the caller. The outer class and both nested
 * classes implement Serializable and hold only Strings, ArrayLists and Groupon_PicInfoBean, which
 * is itself Serializable. That lets the whole graph be written through Java serialization in one
 * piece. Any field type added later must keep that property.
 */
package com.sellatec.groupon.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 文件名：Groupon_GoodsDetailBean.java
 * 描    述：商品详情（价格已由分转成元；含相关商品和门店）
 */
public class Groupon_GoodsDetailBean implements Serializable {
    /**
     * Fixed version ID. Java serialization checks it when reading a bean back, so changing it
     * makes beans written under the old value fail to load.
     */
    private static final long serialVersionUID = 1L;

    /**
     * All fields below are Strings and start out null. A getter returns null for anything the
     * caller never set, so display code must allow for that.
     */
    private String anytime_refund;
    private String brand_id;
    private String brand_name;
    private String expire_refund;
    private String expire_time;
    private String goods_code;
    private String goods_detail;
    /**
     * Kept as text, not boolean, so the caller decides what counts as promoted by comparing the
     * string.
     */
    private String is_promotion;
    /**
     * Prices are strings, so they are never recalculated here. Summing or comparing them means
     * parsing first: for example "12.5" and "9" compare wrongly as text, because '1' sorts before
     * '9'.
     */
    private String market_price;
    private String memo;
    private String open_time;
    /**
     * Both person-count limits are text too. A caller that enforces them must parse them and
     * handle null or non-numeric values itself.
     */
    private String person_count_lower;
    private String personal_count_limit;
    private String real_price;
    private String refund_fee;
    private String refund_rate;
    private String reserved_soldcount;
    /**
     * Sale, view and total counts are text as well. Showing them needs no parse, but a numeric
     * comparison does.
     */
    private String sale_count;
    private String status;
    private String supplyer_price;
    private String tips;
    private String title;
    private String total_count;
    private String view_count;
    /**
     * Picture list for the deal itself. Like the other two lists, the setter stores the given
     * reference and the getter returns it, so the bean shares the list with whoever set it.
     */
    private ArrayList<Groupon_PicInfoBean> mPicInfoBeans;
    /**
     * Related deals. Each entry carries its own title, prices, distance and picture list.
     */
    private ArrayList<Groupon_GetGoodsDetailRelaInfoBean> mRelaInfoBeans;
    /**
     * Stores where the deal applies. Each entry has its own address, contact, coordinate and
     * picture fields.
     */
    private ArrayList<Groupon_GetGoodsDetailStoreInfoBean> mStoreInfoBeans;

    public String getAnytime_refund() {
        return anytime_refund;
    }

    public void setAnytime_refund(String anytime_refund) {
        this.anytime_refund = anytime_refund;
    }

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

    public String getExpire_refund() {
        return expire_refund;
    }

    public void setExpire_refund(String expire_refund) {
        this.expire_refund = expire_refund;
    }

    public String getExpire_time() {
        return expire_time;
    }

    public void setExpire_time(String expire_time) {
        this.expire_time = expire_time;
    }

    public String getGoods_code() {
        return goods_code;
    }

    public void setGoods_code(String goods_code) {
        this.goods_code = goods_code;
    }

    public String getGoods_detail() {
        return goods_detail;
    }

    public void setGoods_detail(String goods_detail) {
        this.goods_detail = goods_detail;
    }

    public String getIs_promotion() {
        return is_promotion;
    }

    public void setIs_promotion(String is_promotion) {
        this.is_promotion = is_promotion;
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

    public String getOpen_time() {
        return open_time;
    }

    public void setOpen_time(String open_time) {
        this.open_time = open_time;
    }

    public String getPerson_count_lower() {
        return person_count_lower;
    }

    public void setPerson_count_lower(String person_count_lower) {
        this.person_count_lower = person_count_lower;
    }

    public String getPersonal_count_limit() {
        return personal_count_limit;
    }

    public void setPersonal_count_limit(String personal_count_limit) {
        this.personal_count_limit = personal_count_limit;
    }

    public String getReal_price() {
        return real_price;
    }

    public void setReal_price(String real_price) {
        this.real_price = real_price;
    }

    public String getRefund_fee() {
        return refund_fee;
    }

    public void setRefund_fee(String refund_fee) {
        this.refund_fee = refund_fee;
    }

    public String getRefund_rate() {
        return refund_rate;
    }

    public void setRefund_rate(String refund_rate) {
        this.refund_rate = refund_rate;
    }

    public String getReserved_soldcount() {
        return reserved_soldcount;
    }

    public void setReserved_soldcount(String reserved_soldcount) {
        this.reserved_soldcount = reserved_soldcount;
    }

    public String getSale_count() {
        return sale_count;
    }

    public void setSale_count(String sale_count) {
        this.sale_count = sale_count;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getSupplyer_price() {
        return supplyer_price;
    }

    public void setSupplyer_price(String supplyer_price) {
        this.supplyer_price = supplyer_price;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTotal_count() {
        return total_count;
    }

    public void setTotal_count(String total_count) {
        this.total_count = total_count;
    }

    public String getView_count() {
        return view_count;
    }

    public void setView_count(String view_count) {
        this.view_count = view_count;
    }

    public ArrayList<Groupon_PicInfoBean> getmPicInfoBeans() {
        return mPicInfoBeans;
    }

    public void setmPicInfoBeans(ArrayList<Groupon_PicInfoBean> mPicInfoBeans) {
        this.mPicInfoBeans = mPicInfoBeans;
    }

    public ArrayList<Groupon_GetGoodsDetailRelaInfoBean> getmRelaInfoBeans() {
        return mRelaInfoBeans;
    }

    public void setmRelaInfoBeans(ArrayList<Groupon_GetGoodsDetailRelaInfoBean> mRelaInfoBeans) {
        this.mRelaInfoBeans = mRelaInfoBeans;
    }

    public ArrayList<Groupon_GetGoodsDetailStoreInfoBean> getmStoreInfoBeans() {
        return mStoreInfoBeans;
    }

    public void setmStoreInfoBeans(ArrayList<Groupon_GetGoodsDetailStoreInfoBean> mStoreInfoBeans) {
        this.mStoreInfoBeans = mStoreInfoBeans;
    }

    /**
     * 相关商品
     */
    public static class Groupon_GetGoodsDetailRelaInfoBean implements Serializable {
        /**
         * Separate version ID for the nested class. Java serialization checks it apart from the
         * outer class's ID.
         */
        private static final long serialVersionUID = 1L;

        private String brand_id;
        /**
         * Distance comes as text like every other field. Sorting related deals by it requires a
         * parse by the caller.
         */
        private String distance;
        private String goods_code;
        private String market_price;
        private String real_price;
        private String title;
        /**
         * A related deal's own pictures, kept separately from the outer deal's mPicInfoBeans.
         */
        private ArrayList<Groupon_PicInfoBean> mPicInfoBeans;

        public String getBrand_id() {
            return brand_id;
        }

        public void setBrand_id(String brand_id) {
            this.brand_id = brand_id;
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

        public String getReal_price() {
            return real_price;
        }

        public void setReal_price(String real_price) {
            this.real_price = real_price;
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

    /**
     * 适用门店（经纬度为服务器给的文字）
     */
    public static class Groupon_GetGoodsDetailStoreInfoBean implements Serializable {
        /**
         * Version ID for store entries. It is checked on deserialisation independently of the
         * other two classes.
         */
        private static final long serialVersionUID = 1L;

        private String address;
        private String distance;
        /**
         * The Wi-Fi and parking flags are text as well. Display code compares the string values
         * directly.
         */
        private String iswifi;
        private String parking;
        private String special;
        private String store_code;
        private String store_desc;
        private String store_id;
        private String store_name;
        private String style;
        private String tel;
        /**
         * Latitude and longitude are kept as strings. A map or distance calculation must parse
         * both and cope with null or malformed text.
         */
        private String latitude;
        private String longitude;
        /**
         * Store pictures. The setter keeps the given list reference, as for the outer class.
         */
        private ArrayList<Groupon_PicInfoBean> mPicInfoBeans;

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public String getIswifi() {
            return iswifi;
        }

        public void setIswifi(String iswifi) {
            this.iswifi = iswifi;
        }

        public String getParking() {
            return parking;
        }

        public void setParking(String parking) {
            this.parking = parking;
        }

        public String getSpecial() {
            return special;
        }

        public void setSpecial(String special) {
            this.special = special;
        }

        public String getStore_code() {
            return store_code;
        }

        public void setStore_code(String store_code) {
            this.store_code = store_code;
        }

        public String getStore_desc() {
            return store_desc;
        }

        public void setStore_desc(String store_desc) {
            this.store_desc = store_desc;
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

        public String getStyle() {
            return style;
        }

        public void setStyle(String style) {
            this.style = style;
        }

        public String getTel() {
            return tel;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public ArrayList<Groupon_PicInfoBean> getmPicInfoBeans() {
            return mPicInfoBeans;
        }

        public void setmPicInfoBeans(ArrayList<Groupon_PicInfoBean> mPicInfoBeans) {
            this.mPicInfoBeans = mPicInfoBeans;
        }
    }
}

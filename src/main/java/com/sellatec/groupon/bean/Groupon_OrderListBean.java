/*
 * Describes one order for list and detail screens as raw server strings. Status, amounts, counts,
 * times and refund flags are never parsed. Each order can own two lists: sub-beans for its
 * individual coupons or goods, and picture beans. The outer class and the nested sub-bean both
 * implement Serializable, so an order can be written out with its lists. That works only if every
 * element in those lists can be serialized too. The sub-bean repeats the coupon-level fields of
 * Groupon_CouponListBean (order_sn, goods_code, goods_name, goods_amount, goods_count,
 * order_sn_parent, order_status, child_id, goods_price, dummyid, expire_time), so mapping code can
 * copy between the two field by field.
 */
package com.sellatec.groupon.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 文件名：Groupon_OrderListBean.java
 */

public class Groupon_OrderListBean implements Serializable {
    /**
     * Pinned so serialized orders stay readable across compatible changes; a different value makes
     * existing serialized copies fail to load.
     */
    private static final long serialVersionUID = 4860864406705697861L;
    private String status;
    private String order_sn;
    private String total_amount;
    private String brand_name;
    private String dummyid;
    private String parent_order_sn;
    private String total_count;
    private String created_at;
    private String goods_desc;
    private String userphone;
    private String expire_time;
    /**
     * Kept as the server's string flag; no code here reads or interprets it.
     */
    private String anytime_refund;
    private String expire_refund;

    /**
     * A separate string identifier kept beside order_sn and parent_order_sn; nothing here relates
     * them.
     */
    private String id;

    //订单详情子Bean
    private ArrayList<Groupon_OrderListSubBean> mOrderListSubBeans;
    /**
     * Like the sub-bean list, this is stored and returned by reference and is null until set.
     * Serialization also writes its elements, so Groupon_PicInfoBean must be serializable when an
     * order is serialized.
     */
    private ArrayList<Groupon_PicInfoBean> mPicInfoBeans;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public String getTotal_amount() {
        return total_amount;
    }

    public void setTotal_amount(String total_amount) {
        this.total_amount = total_amount;
    }

    public String getParent_order_sn() {
        return parent_order_sn;
    }

    public void setParent_order_sn(String parent_order_sn) {
        this.parent_order_sn = parent_order_sn;
    }

    public String getTotal_count() {
        return total_count;
    }

    public void setTotal_count(String total_count) {
        this.total_count = total_count;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Returns the stored list itself, so adding to it changes this order's contents.
     */
    public ArrayList<Groupon_OrderListSubBean> getmOrderListSubBeans() {
        return mOrderListSubBeans;
    }

    public void setmOrderListSubBeans(ArrayList<Groupon_OrderListSubBean> mOrderListSubBeans) {
        this.mOrderListSubBeans = mOrderListSubBeans;
    }


    public String getBrand_name() {
        return brand_name;
    }

    public void setBrand_name(String brand_name) {
        this.brand_name = brand_name;
    }

    public String getDummyid() {
        return dummyid;
    }

    public void setDummyid(String dummyid) {
        this.dummyid = dummyid;
    }

    public String getGoods_desc() {
        return goods_desc;
    }

    public void setGoods_desc(String goods_desc) {
        this.goods_desc = goods_desc;
    }

    public String getUserphone() {
        return userphone;
    }

    public void setUserphone(String userphone) {
        this.userphone = userphone;
    }

    public String getExpire_time() {
        return expire_time;
    }

    public void setExpire_time(String expire_time) {
        this.expire_time = expire_time;
    }

    public String getAnytime_refund() {
        return anytime_refund;
    }

    public void setAnytime_refund(String anytime_refund) {
        this.anytime_refund = anytime_refund;
    }

    public String getExpire_refund() {
        return expire_refund;
    }

    public void setExpire_refund(String expire_refund) {
        this.expire_refund = expire_refund;
    }

    public ArrayList<Groupon_PicInfoBean> getmPicInfoBeans() {
        return mPicInfoBeans;
    }

    public void setmPicInfoBeans(ArrayList<Groupon_PicInfoBean> mPicInfoBeans) {
        this.mPicInfoBeans = mPicInfoBeans;
    }

    /**
     * Declared static so it holds no hidden reference to an outer order. It can be created, and
     * serialized, on its own. It must implement Serializable because the outer bean's ArrayList
     * field writes each element when the order is serialized.
     */
    public static class Groupon_OrderListSubBean implements Serializable {
        /**
         * Versioned apart from the outer class, so each can change its fields without breaking the
         * other's stored form.
         */
        private static final long serialVersionUID = -8720530184699653077L;
        private String order_sn;

        private String goods_code;
        private String goods_name;
        private String goods_amount;
        private String goods_count;
        /**
         * Links this item to its parent order number, while order_sn names the item's own order.
         */
        private String order_sn_parent;
        private String order_status;
        //优惠券ID
        private String child_id;
        private String goods_price;
        private String dummyid;
        /**
         * Each item keeps its own expiry string, apart from the order-level expire_time.
         */
        private String expire_time;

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


        public String getGoods_price() {
            return goods_price;
        }

        public void setGoods_price(String goods_price) {
            this.goods_price = goods_price;
        }

        public String getDummyid() {
            return dummyid;
        }

        public void setDummyid(String dummyid) {
            this.dummyid = dummyid;
        }

        public String getExpire_time() {
            return expire_time;
        }

        public void setExpire_time(String expire_time) {
            this.expire_time = expire_time;
        }
    }
}

/*
 * Gathers the server's base address and the remote method names, sorted into nested groups for
 * group-buying, bank outlets and ticket checking. Every method name joins its group's prefix and a
 * dotted suffix. For example, "ih.groupon." plus "store.getCity" gives "ih.groupon.store.getCity".
 * All values are static final strings built only from literals, so they are compile-time
 * constants. The compiler copies them into the code that uses them, so after a change, callers
 * must be recompiled to see the new value.
 */
package com.sellatec.groupon.constants;

/**
 * 文件名：Urls.java
 * 描    述：接口相关常量
 */

public class Urls {
    //实际接口
    public static final String URL_API = "http://203.0.113.10:8080/platform/api";

    /**
     * 团购API信息
     */
    public static class API_GROUPON {
        /**
         * This prefix begins every groupon method name below. The field shares its simple name
         * with the enclosing class, which Java allows; inside the class, the bare name refers to
         * this string. Editing it renames all the group's methods at once, for example
         * "ih.groupon." plus "order.refundEx" gives "ih.groupon.order.refundEx".
         */
        public static final String API_GROUPON = "ih.groupon.";
        /**
         * 获得城市列表
         */
        public static final String METHOD_STORE_GETCITY = API_GROUPON + "store.getCity";

        /**
         * 获得首页信息
         */
        public static final String METHOD_GOODS_GETHOMEPAGE = API_GROUPON + "goods.getHomePage";

        /**
         * 获得商品列表
         */
        public static final String METHOD_GOODS_GETGOODSLIST = API_GROUPON + "goods.get";

        /**
         * 获得商品详情列表
         */
        public static final String METHOD_GOODS_GETGOODSDETAIL = API_GROUPON + "goods.details";


        /**
         * 获得分会场信息列表
         */
        public static final String METHOD_STORE_GET = API_GROUPON + "store.get";
        /**
         * 获得分会场信息详细
         */
        public static final String METHOD_STORE_DETAIL = API_GROUPON + "store.detail";

        /**
         * 获得活动信息
         */
        public static final String METHOD_ACTIVITY_GET = API_GROUPON + "activity.get";
        /**
         * 获得电子券列表
         */
        public static final String METHOD_COUPON_GET = API_GROUPON + "coupon.get";
        /**
         * 添加订单
         */
        public static final String METHOD_ORDER_ADD = API_GROUPON + "order.add";
        /**
         * 订单退款
         */
        public static final String METHOD_ORDER_REFUND = API_GROUPON + "order.refundEx";
        /**
         * 获得订单列表
         */
        public static final String METHOD_ORDER_GET = API_GROUPON + "order.get";
        /**
         * 获得订单详细信息
         */
        public static final String METHOD_ORDER_DETAIL = API_GROUPON + "order.detail";
        /**
         * 删除订单
         */
        public static final String METHOD_ORDER_DEL = API_GROUPON + "order.del";
        /**
         * 商品搜索过滤
         */
        public static final String METHOD_GOODS_QUERY = API_GROUPON + "goods.query";

    }

    /**
     * 直销银行网点查询
     */
    public static class API_NUMCHECK {

        /**
         * Prefix for both outlet methods in this group, for example "ih.bank." plus
         * "outlet.getOutlets" gives "ih.bank.outlet.getOutlets". The class name and this prefix
         * differ, so look up methods by prefix, not by class name.
         */
        public static final String API_BANK = "ih.bank.";

        /**
         * 城市
         */
        public static final String METHOD_OUTLET_GETCITYS = API_BANK
                + "outlet.getCitys";

        /**
         * 获得网点信息列表
         */
        public static final String METHOD_OUTLET_GETOUTLETS = API_BANK
                + "outlet.getOutlets";

    }

    /**
     * 入场券查验
     */
    public static class API_TICKETCHECK {

        /**
         * Prefix for the four ticket check methods. For example, "ih.eticket." plus
         * "check.deviceLogin" gives "ih.eticket.check.deviceLogin". Here too the field and the
         * class share a name.
         */
        public static final String API_TICKETCHECK = "ih.eticket.";

        /**
         * 查验设备登陆
         */
        public static final String METHOD_CHECK_DEVICELOGIN = API_TICKETCHECK
                + "check.deviceLogin";

        /**
         * 查验机修改登陆密码
         */
        public static final String METHOD_CHECK_ALTERDEVICELOGINPWD = API_TICKETCHECK
                + "check.alterDeviceLoginPwd";

        /**
         * 入场券验证
         */
        public static final String METHOD_CHECK_CHECKTICKET = API_TICKETCHECK
                + "check.checkTicket";

        /**
         * 入场券使用统计
         */
        public static final String METHOD_CHECK_TICKETSTATISTICS = API_TICKETCHECK
                + "check.ticketStatistics";
    }
}

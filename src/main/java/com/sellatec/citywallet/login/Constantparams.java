/*
 * Central store of app-wide constants: an exit event code, version, channel and credential
 * strings, a picture save directory, three message keys, and the names of remote API methods. Each
 * method name is built once, at class initialization, by joining a dotted namespace prefix to a
 * "group.action" suffix; for example, API_PERFIX + "base.init" gives "ih.cbsticket.base.init".
 * Some names are written out in full, and the store-style group near the end carries no namespace
 * at all. The method-name fields, PRODUCT_ID and SESSION_ID are non-final statics, so any class
 * can reassign them, and every reader then sees the new value.
 */
package com.sellatec.citywallet.login;

import android.os.Environment;

/**
 * 常用常量类
 */
public class Constantparams {
    /**
     * app退出事件
     **/
    public static final int EXIT_APPLICATION = 0x09;

    /**
     * Kept as a String, so any caller that needs a numeric version must parse it.
     */
    public static final String VERSION_CODE = "1";// 版本号

    /**
     * Not final, so it can be overwritten at runtime and the new value is shared by every reader.
     */
    public static String PRODUCT_ID = "";
    /**
     * Not final. Readers get this initial literal until some code assigns a new session value.
     */
    public static String SESSION_ID = "临时写死";  //登录和获取版本都要用

    public static final String APPCHANNEL = "10002";

    /**
     * These three, like VERSION_CODE and APPCHANNEL, are static final Strings with literal values,
     * so Java inlines them into the classes that use them; changing one means recompiling those
     * classes as well.
     */
    public static final String APP_ID = "YOUR_APP_ID";   // appid
    public static final String APP_KEY = "YOUR_APP_KEY";
    public static final String AppSecret = "YOUR_APP_SECRET";

    /**
     * Worked out once, when the class loads, from the external storage directory. It ends with a
     * slash, so a file name can be appended directly. Since it comes from a method call it is not
     * inlined, and it will not follow a storage change made after loading.
     */
    public static final String SAVEPIC_PATH = Environment.getExternalStorageDirectory().toString()
            + "/XFMall/";

    /**
     * Groups three key strings. Their values all differ, so the three entries never collide when
     * they are stored side by side in one keyed container.
     */
    public static class ShowMsgActivity {
        public static final String STitle = "showmsg_title";
        public static final String SMessage = "showmsg_message";
        public static final String BAThumbData = "showmsg_thumb_data";
    }

    /**
     * Private, and used for the base, ticket info/order/user and virtual-wallet account groups. As
     * a compile-time constant it is folded into each concatenation, so the fields below do not
     * depend on declaration order.
     */
    private static final String API_PERFIX = "ih.cbsticket.";
    /**
     * Private prefix for the mall groups (goods, orders, collections, invoices) and for every
     * ...ForDesigner address and area variant.
     */
    private static final String API_MAIL = "ih.allcmall.";

    /** 系统基础 **/
    public static final String API_BASE = "ih.base.";
    /**
     * 机票
     **/
    public static final String API_PERAIR = "ih.airticket.";

    /**
     * API_BOSS, API_CARD and API_SX are not used anywhere in this class; the "ih.boss.",
     * "ih.cardcenter." and "ih.sxbank." names further down are full literals, so editing these
     * prefixes leaves those names unchanged.
     */
    public static final String API_BOSS = "ih.boss.";
    public static final String API_CARD = "ih.cardcenter.";
    public static final String API_SX = "ih.sxbank.";
    /**
     * Used only by the password and SMS-code fields. Register, login and logout spell their
     * "ih.user.auth." names out in full.
     */
    public static final String API_USER = "ih.user.";

    /**
     * 一、基础接口
     **/
    public static String method_getCommonInfo = API_PERFIX + "base.init";
    /**
     * Resolves to ih.cbsticket.base.checkVersion. The field method_checkVersion further down
     * resolves to ih.base.sys.checkVersion, so the two point to different namespaces.
     */
    public static String method_checkVer = API_PERFIX + "base.checkVersion";
    public static String method_sysNotice = API_PERFIX + "base.sysNotice";

    /**
     * Ⅱ、机票接口
     **/
    public static String method_getFlightList = API_PERAIR + "flight.getList";
    /**
     * The split across lines is still a single concatenation, evaluated once when the class
     * initializes.
     */
    public static String method_getFlightDetail = API_PERAIR
            + "flight.getDetail";
    public static String method_getInsure = API_PERAIR + "flight.getInsure";
    public static String method_buyInsure = API_PERAIR + "flight.buyInsure";
    public static String method_book = API_PERAIR + "flight.book";
    public static String method_getShippingFee = API_PERAIR
            + "flight.getShippingFee";

    /**
     * Passenger add/modify/del share the passenger group under the flight prefix; the contact
     * fields below follow the same pattern.
     */
    public static String method_getPassenger = API_PERAIR
            + "passenger.getList";
    public static String method_addPassenger = API_PERAIR + "passenger.add";
    public static String method_modifyPassenger = API_PERAIR
            + "passenger.modify";
    public static String method_delPassenger = API_PERAIR + "passenger.del";

    public static String method_getContact = API_PERAIR + "contact.getList";
    public static String method_addContact = API_PERAIR + "contact.add";
    public static String method_modifyContact = API_PERAIR + "contact.modify";
    public static String method_delContact = API_PERAIR + "contact.del";

    /**
     * Order-level operations on an existing flight booking, as opposed to the passenger and
     * contact lists above.
     */
    public static String method_getPlaneOrderList = API_PERAIR
            + "order.getList";
    public static String method_getPlaneOrderDetail = API_PERAIR
            + "order.getDetail";
    public static String method_modifyOrderPassenger = API_PERAIR
            + "order.modifyPassenger";
    public static String method_delOrderPassenger = API_PERAIR
            + "order.delPassenger";
    public static String method_modifyOrderPassengerInsure = API_PERAIR
            + "order.modifyPassengerInsure";
    public static String method_delOrderPassengerInsure = API_PERAIR
            + "order.delPassengerInsure";

    public static String method_modifyOrderContact = API_PERAIR
            + "order.modifyContact";
    public static String method_modifyOrderShipping = API_PERAIR
            + "order.modifyShipping";
    public static String method_delOrder = API_PERAIR + "order.del";

    /**
     * Flight payment sits in its own "pay" group under the flight prefix, apart from the union-pay
     * and voucher names used by tickets.
     */
    public static String method_airticket_pay=API_PERAIR + "pay.pay";

    /**
     * 门票接口
     **/
    public static String method_getScenicArea = API_PERFIX + "info.getScenicArea";
    /**
     * Start of the ticket info group. Each field here joins API_PERFIX with an "info." action.
     */
    public static String method_getScenicAreaPath = API_PERFIX + "info.getScenicAreaPath";

    public static String method_getPlaceInfo = API_PERFIX + "info.getPlaceInfo";

    public static String method_getPlaceSite = API_PERFIX + "info.getPlaceSite";

    public static String method_getBookingTip = API_PERFIX + "info.getBookingTip";

    public static String method_getSiteTypeDetail = API_PERFIX + "info.getSiteTypeDetail";

    public static String method_getOtherPlaceInfo = API_PERFIX + "info.getOtherPlaceInfo";

    public static String method_getTicketInfo = API_PERFIX + "info.getTicketInfo";

    /**
     * Ticket order submission. The mall has a separate method_submitOrder built on API_MAIL.
     */
    public static String method_submit = API_PERFIX + "order.submit";

    public static String method_getDetail = API_PERFIX + "order.getDetail";

    public static String method_getOrders = API_PERFIX + "user.getOrders";

    public static String method_getTickets = API_PERFIX + "user.getTickets";


    public static String method_getTicketsForRefund = API_PERFIX + "user.getTicketsForRefund";

    public static String method_refund = API_PERFIX + "user.refund";

    /**
     * A full literal in the "ih.boss." namespace rather than the ticket prefix. It holds the same
     * string as method_upmpSubmit at the end of the class.
     */
    public static String method_pay = "ih.boss.unionpay.submit";//银联submit提交

    /**
     * Written as a literal, but it currently equals API_PERFIX + "promotion.pay", so changing
     * API_PERFIX will not update it.
     */
    public static String method_pay_voucher = "ih.cbsticket.promotion.pay";

    public static String method_cancel = API_PERFIX + "order.cancel";

    /**
     * Register, login and logout are full literals under ih.user.auth., whereas the neighbouring
     * password fields are built from API_USER.
     */
    public static String method_register = "ih.user.auth.register";

    public static String method_auth = "ih.user.auth.login";

    public static String method_logout = "ih.user.auth.logout";

    /**
     * 设置密码
     **/
    public static String method_modifyPassword = API_USER + "auth.modifyPassword";

    /**
     * 获取验证码
     **/
    public static String method_getSmsAuthCode = API_USER + "auth.getSmsAuthCode";
    /**
     * Check step that pairs with method_getSmsAuthCode. The wallet card group has its own pair
     * further down.
     */
    public static String method_checkSmsAuthCode = API_USER + "auth.checkSmsAuthCode";

    public static String method_setPassword = API_USER + "auth.setPassword";
    /**
     * Differs from method_setPassword only by the "Ex" suffix, so the two point to separate server
     * actions.
     */
    public static String method_setPasswordEX = API_USER + "auth.setPasswordEx";
    public static String method_pollingTicketStatus = API_PERFIX + "user.pollingTicketStatus";

    public static String method_getPlaceSiteWithSound = API_PERFIX + "info.getPlaceSiteWithSound";

    /**
     * Profile get/set live in the base namespace, not the user namespace.
     */
    public static String method_setProfile = API_BASE + "user.setProfile";
    public static String method_getProfile = API_BASE + "user.getProfile";


    /**
     * 初始化系统数据
     **/
    public static String method_init = API_BASE + "sys.init";

    /**
     * 检查版本
     **/
    public static String method_checkVersion = API_BASE + "sys.checkVersion";

    /**获取大分类*/
    public static String method_getTopList = API_MAIL + "gcategory.getTopList";
    /**获取二级分类*/
    public static String method_getSubList = API_MAIL + "gcategory.getSubList";
    /**获取品牌分类，选择分类*/
    public static String method_getBrandSubList = API_MAIL + "brand.getCategoryList";
    /**获取品牌分类下品牌列表*/
    public static String method_getBrandList = API_MAIL + "brand.getList";
    /***获取商品列表*/
    public static String method_getGoodsList = API_MAIL + "goods.getGoodsList";
    /**根据id获取商品列表*/
    public static String method_getGoodsByIdList = API_MAIL + "goods.getGoodsByIdList";
    /**获取商品信息（单个）**/
    public static String method_getGoods = API_MAIL + "goods.getGoods";

    /**获取商品详情*/
    public static String method_getGoodsDetail = API_MAIL + "goods.getGoodsDetail";
    /**获取设计师信息*/
    public static String method_getDesignerInfo = API_MAIL + "designer.getInfo";

    /**
     * Mall order submission. The store-style variant further down uses the suffix
     * "order.submitOrderS", a different action name.
     */
    public static String method_submitOrder = API_MAIL + "order.submitOrder";
    /**获取用户订单*/
    public static String method_getOrderList = API_MAIL + "order.getOrderList";
    /**获取用户订单*/
    public static String method_getOrderListByType = API_MAIL + "order.getOrderListByType";
    /**订单详情*/
    public static String method_getOrderDetail = API_MAIL + "order.getOrderDetail";
    /**订单取消*/
    public static String method_cancelOrder = API_MAIL + "order.cancelOrder";

    /**添加收藏*/
    public static String method_addCollect = API_MAIL + "operation.addCollect";

    /**获取收藏*/
    public static String method_getCollect = API_MAIL + "operation.getCollect";

    /**
     * Same suffix as method_addLike_Store, but prefixed with API_MAIL.
     */
    public static String method_addLike = API_MAIL + "ation.addLike";

    /**地址相关**/
    public static String method_getMailingAddress = API_BASE + "shipping.getMailingAddress";
    /**
     * Each address action has a base version and a ForDesigner version with the same suffix under
     * API_MAIL; the caller picks the namespace by choosing the field.
     */
    public static String method_getMailingAddressForDesigner = API_MAIL + "shipping.getMailingAddress";

    public static String method_addMailingAddress = API_BASE + "shipping.addMailingAddress";

    public static String method_addMailingAddressForDesigner = API_MAIL + "shipping.addMailingAddress";

    public static String method_modifyMailingAddress = API_BASE + "shipping.modifyMailingAddress";
    public static String method_modifyMailingAddressForDesigner = API_MAIL + "shipping.modifyMailingAddress";

    public static String method_delMailingAddress = API_BASE + "shipping.delMailingAddress";
    public static String method_delMailingAddressForDesigner = API_MAIL + "shipping.delMailingAddress";

    public static String method_setDefaultMailingAddress = API_BASE + "shipping.setDefaultMailingAddress";
    public static String method_setDefaultMailingAddressForDesigner = API_MAIL + "shipping.setDefaultMailingAddress";


    /**发票**/
    public static String method_setInvoicedefault = API_BASE + "invoice.default";
    /**
     * These short names (get, modify, add, del) all belong to the base invoice group. The mall
     * invoice names near the end use the same suffixes under API_MAIL.
     */
    public static String method_get = API_BASE + "invoice.get";
    public static String method_modify = API_BASE + "invoice.modify";
    public static String method_add = API_BASE + "invoice.add";
    public static String method_del = API_BASE + "invoice.del";
    public static String method_getCategory = API_BASE + "invoice.getCategory";



    /**区域**/
    public static String method_getProvinceList = API_BASE + "area.getProvinceList";
    /**
     * The area lookups also come in base and ForDesigner pairs, like the address fields.
     */
    public static String method_getProvinceListForDesigner = API_MAIL + "area.getProvinceList";

    public static String method_getCityList = API_BASE + "area.getCityList";
    public static String method_getCityListForDesigner = API_MAIL + "area.getCityList";

    public static String method_getDistrictList = API_BASE + "area.getDistrictList";
    public static String method_getDistrictListForDesigner = API_MAIL + "area.getDistrictList";


    /**支付**/
    public static String method_submitPayment = "ih.boss.smtpay.submit";
    /**
     * Unlike its neighbours, which are literals in ih.boss.smtpay, this one belongs to the mall
     * payment group.
     */
    public static String method_submitDesignerPayment = API_MAIL + "payment.getOrderInfo";
    public static String method_balancePay = "ih.boss.smtpay.balancepay";


    /**收货地址*/

    //    获取用户收货地址
    public static String method_getShippingList = "ih.sxbank.shipping.getMailingAddress";
    //添加用户收货地址
    public static String method_addShipping = "ih.sxbank.shipping.addMailingAddress";
    //修改用户收货地址
    public static String method_modifyShipping = "ih.sxbank.shipping.modify";
    //删除用户收货地址
    public static String method_delShipping = "ih.sxbank.shipping.del";
    //设置用户默认收货地址
    public static String method_defaultShipping = "ih.sxbank.shipping.setDefault";


    /*发票相关*/
    /**增加发票信息**/
    public static String method_addInvoice = API_MAIL + "invoice.add";
    /**删除发票信息**/
    public static String method_delInvoice = API_MAIL + "invoice.del";

    /**
     * Mall counterpart of method_get: same "invoice.get" suffix, mall prefix.
     */
    public static String method_getInvoice = API_MAIL + "invoice.get";

    /**设置默认发票**/
    public static String method_setDefaultInvoice = API_MAIL + "invoice.default";

    /** 获取活动列表*/
    public static String method_getActivity = API_MAIL + "goods.getTuiguang";

    /**获取活动组列表*/
    public static String method_getActivityDetail = API_MAIL + "goods.getTGFenZu";

    /**
     * No namespace prefix, only "group.action". The same holds for every field down to
     * method_addLike_Store.
     */
    public static String method_getAdsList = "activity.getList";

    public static String method_getAdsListData = "activity.getDetail";

    /**
     * Matches method_getTopList except that it lacks the API_MAIL prefix; most store-style fields
     * mirror a mall field in the same way.
     */
    public static String method_getTopList_Store = "gcategory.getTopList";
    public static String method_getAllTopList_Store = "gcategory.getAllNames";
    public static String method_getSubList_Store = "gcategory.getSubList";
    public static String method_getBrandSubList_Store = "brand.getCategoryList";
    public static String method_getBrandList_Store = "brand.getList";
    public static String method_getGoodsList_Store = "goods.getGoodsList";
    public static String method_getRecommendGoodsList_Store = "goods.getRecommendGoodsList";
    public static String method_searchGoods_Store = "search.searchGoods";

    public static String method_getStoreAllGoodsList_Store = "goods.getStoreAllGoodsList";

    public static String method_getHotSearchList_Store = "search.getHotSearchList";

    public static String method_getGoodsByIdList_Store = "goods.getGoodsByIdList";
    public static String method_getGoodsDetail_Store = "goods.getGoodsDetail";
    /**
     * Lookup by code exists only in the store-style set, with no mall counterpart.
     */
    public static String method_getGoodsDetailByCode_Store = "goods.getGoodsDetailByCode";
    public static String method_getDesignerInfo_Store = "designer.getInfo";
    public static String method_getStoreInfo_Store = "store.getStoreInfo";


    public static String method_getShippingTrace = "order.shippingTrace";
    public static String method_takeOverOrder = "order.takeOverOrder";

    /**
     * The trailing "S" makes this a different action from the mall's order.submitOrder, not just
     * the same action without a prefix.
     */
    public static String method_submitOrder_Store = "order.submitOrderS";

    public static String method_getOrderList_Store = "order.getOrderList";
    public static String method_getOrderListByType_Store = "order.getOrderListByType";
    public static String method_getOrderDetail_Store = "order.getOrderDetail";
    public static String method_cancelOrder_Store = "order.cancelOrder";


    public static String method_addCollect_Store = "operation.addCollect";

    public static String method_getCollect_Store = "operation.getCollect";

    /**
     * Shares the "ation.addLike" suffix with method_addLike, minus the mall prefix.
     */
    public static String method_addLike_Store = "ation.addLike";


    /****虚拟钱包相关****/
    // 获取虚拟钱包余额
    public static String method_paycard_getVirtualBalance = API_PERFIX + "account.getBalance";
    // 虚拟钱包充值
    public static String method_paycard_virtualRecharge = API_PERFIX + "account.recharge";
    // 获取虚拟钱包操作记录
    public static String method_paycard_getHistoryRecord = API_PERFIX + "account.getHistoryRecord";

    /**
     * 钱包身份认证与密码设置
     **/
    public static String method_checkId = "ih.user.wallet.checkId"; // 身份认证
    /**
     * Both wallet identity fields are literals under ih.user.wallet.
     */
    public static String method_registerOnline = "ih.user.wallet.registerOnline"; // 认证成功后设置信息
    /**
     * Holds the same string as method_modifyPassword (API_USER + "auth.modifyPassword"), so the
     * two fields name one server action.
     */
    public static String method_modifyAcountPassword = "ih.user.auth.modifyPassword"; // 设置密码
    /**
     * 钱包充值接口
     **/
    public static String method_prepaidcard = "ih.boss.deposit.prepaidcard";
    /**
     * 钱包卡片接口
     **/
    // 锁定关闭免密
    public static String method_lockOffPassword = "ih.cardcenter.card.lockOffPassword";
    // 重置支付密码
    public static String method_resetPayPwd = "ih.cardcenter.card.resetPayPwd";
    // 校验支付密码
    public static String method_checkPayPassword = "ih.cardcenter.card.checkPayPassword";
    // 设置关闭免密
    public static String method_setOffPassword = "ih.cardcenter.card.setOffPassword";
    // 获取卡余额
    public static String method_getCardBalance = "ih.cardcenter.card.getCardBalance";
    // 获取卡交易记录
    public static String method_getCardLogs = "ih.cardcenter.card.getCardLogs";
    // 修改支付密码
    public static String method_changePayPwd = "ih.cardcenter.card.changePayPwd";
    /**
     * 获取验证码
     **/
    public static String method_getSmsAuthCodeForWallet = "ih.cardcenter.card.getSmsAuthCode";
    /**
     * Wallet-card SMS pair under ih.cardcenter.card, kept apart from the ih.user.auth SMS pair.
     */
    public static String method_checkSmsAuthCodeForWallet = "ih.cardcenter.card.checkSmsAuthCode";
    /**
     * 用户信息校验接口
     **/
    public static String method_checkUserInfo = "ih.cardcenter.card.checkUserInfo";
    /**
     * 提交充值接口
     **/
    //if 银行卡充值-小额鉴权请求申请接口
    public static String method_submitCharge = "ih.boss.deposit.debitcard.submit";
    //if 银行卡充值-小额鉴权申请确认接口
    public static String method_chargeConfirm = "ih.boss.deposit.debitcard.confirm";

    //if 修改免密付款开关及金额接口
    public static String method_changeOffPassword = "ih.cardcenter.card.changeOffPassword";
    //if 充值提交接口
    public static String method_chargeByBank = "ih.boss.deposit.unionpay.submit";
    //if 充值提交接口
    public static String method_upmpSubmit = "ih.boss.unionpay.submit";


    /**
     * The only name in the ih.xdining. namespace, and no prefix constant is defined for it.
     */
    public static String method_offPayment = "ih.xdining.payment.offpay";
}

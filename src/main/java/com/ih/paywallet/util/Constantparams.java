/*
 * Holds the names of remote API methods as static strings, plus a few app-wide values: a broadcast
 * exit code, channel and version text, two external-storage paths and two mutable session fields.
 * Almost every name joins a service prefix that ends in a dot with a resource.action pair. The
 * class has no methods, and its fields are set during class initialization. Every method name
 * except method_getUserLevel is non-final and can be reassigned at run time. Some names share one
 * string, such as method_init and method_initMall, method_alipaySubmit and method_payQuickSubmit,
 * or method_chargeByAlipay and method_payChargeSubmit.
 */
package com.ih.paywallet.util;

import android.os.Environment;

/**
 * Field order matters for names built from a prefix. Java initializes static fields from top to
 * bottom, and every prefix is declared before its first use. All prefixes are compile-time
 * constants, so their text is also inlined wherever they are joined. method_getResultForFilm is
 * the one method name written out in full rather than joined from a prefix field.
 */
public class Constantparams {

	/*******************************************************************
	 **************************** 广播 Intent类型 ************************
	 *******************************************************************/
	public static final int EXIT_APPLICATION = 9;

	/*******************************************************************
	 *********************************** mall资源 **********************
	 *******************************************************************/

	public static final String APPCHANNEL = "10002";

	/**
	 * This is a final String initialized with a literal, so it is a compile-time constant. Its
	 * text is copied into any class that reads it when that class is compiled, so changing it
	 * means recompiling those readers. Compare it with equals, not ==, or parse it first if a
	 * number is needed.
	 */
	public static final String VERSION_CODE = "1";

	/**
	 * Starts empty and is not final, so it is a single process-wide value. Any class may assign
	 * it, and a reader gets whatever was last assigned, or the empty text if nothing has been.
	 */
	public static String PRODUCT_ID = "";
	/**
	 * Non-final like PRODUCT_ID, so its initial fixed text lasts only until some code assigns a
	 * new value. As a static field, it goes back to that text whenever the process restarts.
	 */
	public static String SESSION_ID = "临时写死";

	/**
	 * Computed once at class initialization from Environment.getExternalStorageDirectory(), so it
	 * does not follow later storage changes. It uses toString() and ends with a slash, so a file
	 * name can be appended directly.
	 */
	public static final String SAVEPIC_PATH = Environment
			.getExternalStorageDirectory().toString()
			+ "/CBSwallet/img/";
	/**
	 * Uses getAbsolutePath() and has no trailing slash, unlike SAVEPIC_PATH, so a separator must
	 * be added before a file name. Because it calls a method, it is not a compile-time constant
	 * and is evaluated when the class loads.
	 */
	public static final String BANK_PIC_PATH = Environment
			.getExternalStorageDirectory().getAbsolutePath()
			+ "/CBSbank";

	// api用配置文件参数
	public static final String API_BASE = "ih.base.";
	/**
	 * Prefix for the payment-side service: union and smt payments, balance pay, deposits, bills,
	 * transfers, signing, resendotp and the ms_* bank calls at the end. Like every prefix it ends
	 * with a dot, so the joined action must not start with one. For example, API_BOSS + "bill.get"
	 * gives ih.boss.bill.get.
	 */
	public static final String API_BOSS = "ih.boss.";
	/**
	 * Prefix for card-account calls: pay password check, change and reset, password-free payment
	 * settings, balance, logs and user-info check. It also covers the wallet SMS code calls, which
	 * are separate fields from the API_USER SMS calls.
	 */
	public static final String API_CARD = "ih.cardcenter.";
	/**
	 * Prefix for account calls: register, login, logout, password and profile changes, and SMS
	 * code requests. It also covers wallet identity check, online registration and payee lookup by
	 * phone. method_modifyAcountPassword resolves here to the same string as
	 * method_modifyPassword.
	 */
	public static final String API_USER = "ih.user.";

	/**
	 * Private, so names built on it come only from this class's fields. It serves ticketing: base
	 * init, version check, notices, scenic-area info, ticket orders, refunds, status polling,
	 * voucher payment, and the account balance, recharge and history calls.
	 */
	private static final String API_PERFIX = "ih.cbsticket.";
	/**
	 * Private prefix for the _Store fields, activities, search, store info and shipping trace.
	 * Several actions have the same text as API_MAIL ones, so only the prefix tells the two apart.
	 * For example, goods.getGoodsList appears under each.
	 */
	private static final String API_CMAIL = "ih.cmall.";
	/**
	 * Private prefix for categories, brands, goods, designers, orders, collections, promotion data
	 * and invoices. It also serves the ForDesigner address and area variants, whose API_BASE
	 * counterparts carry the same action text.
	 */
	private static final String API_MAIL = "ih.mall.";
	/**
	 * Public prefix for the flight service: flight search and detail, insurance, booking, shipping
	 * fee, passenger and contact lists, flight order edits, and pay.pay.
	 */
	public static final String API_PERAIR = "ih.airticket.";
	/**
	 * Used by exactly five shipping-address names. Their modify, del and setDefault actions are
	 * shorter than the API_BASE and API_MAIL address actions, while the get and add actions match
	 * them.
	 */
	public static final String API_SX = "ih.sxbank.";
	/**
	 * Used only by the five _phone names at the end of the file: product and order queries under
	 * query.*, and order submit and status under pay.*.
	 */
	public static final String API_EBP = "ih.ebp.";
	/**
	 * Used only by method_getUserLevel, directly below.
	 */
	public static final String API_ORDERFOOD = "ih.xdining.";

	/**
	 * The one method name declared final. Both parts are constants, so it is itself a compile-time
	 * constant, ih.xdining.user.level, copied into the classes that read it. Changing it needs
	 * those classes recompiled.
	 */
	public static final String method_getUserLevel = API_ORDERFOOD + "user.level";

	/*******************************************************************
	 *********************************** ticket资源 *********************
	 *******************************************************************/
	// OC初始化接口，下载公用配置信息
	public static String method_getCommonInfo = API_PERFIX + "base.init";
	// 版本检查接口(servant)
	public static String method_checkVersion = API_PERFIX + "base.checkVersion";
	// 系统通知接口（看板）
	public static String method_sysNotice = API_PERFIX + "base.sysNotice";
	// 查询航班列表接口
	public static String method_getFlightList = API_PERAIR + "flight.getList";
	// flight.getDetail获取航班详细接口
	public static String method_getFlightDetail = API_PERAIR
			+ "flight.getDetail";
	// flight.getInsure获取保险列表接口
	public static String method_getInsure = API_PERAIR + "flight.getInsure";
	// 提交购买保险接口
	public static String method_buyInsure = API_PERAIR + "flight.buyInsure";
	// flight.book提交订单接口（预定生成@订单）
	public static String method_book = API_PERAIR + "flight.book";
	// 获取配送费接口查询快递费
	public static String method_getShippingFee = API_PERAIR
			+ "flight.getShippingFee";
	// passenger.getList获取乘客列表接口
	public static String method_getPassenger = API_PERAIR + "passenger.getList";
	// passenger.add新增乘客接口
	public static String method_addPassenger = API_PERAIR + "passenger.add";
	// passenger.modify修改乘客接口
	public static String method_modifyPassenger = API_PERAIR
			+ "passenger.modify";
	// passenger.del删除乘客接口
	public static String method_delPassenger = API_PERAIR + "passenger.del";
	// contact.getList获取联系人列表接口
	public static String method_getContact = API_PERAIR + "contact.getList";
	// contact.add新增联系人接口
	public static String method_addContact = API_PERAIR + "contact.add";
	// contact.modify修改联系人接口
	public static String method_modifyContact = API_PERAIR + "contact.modify";
	// contact.del删除联系人接口
	public static String method_delContact = API_PERAIR + "contact.del";
	// order.getList获取机票订单列表接口
	public static String method_getPlaneOrderList = API_PERAIR + "order.getList";
	// order.getDetail获取订单详细接口
	public static String method_getPlaneOrderDetail = API_PERAIR
			+ "order.getDetail";
	// order.modifyPassenger修改订单乘客接口
	public static String method_modifyOrderPassenger = API_PERAIR
			+ "order.modifyPassenger";
	// order.delPassenger删除订单乘客接口
	public static String method_delOrderPassenger = API_PERAIR
			+ "order.delPassenger";
	// order.modifyPassengerInsure修改订单乘客保险接口
	public static String method_modifyOrderPassengerInsure = API_PERAIR
			+ "order.modifyPassengerInsure";
	// order.delPassengerInsure删除订单乘客保险接口
	public static String method_delOrderPassengerInsure = API_PERAIR
			+ "order.delPassengerInsure";
	// order.modifyContact修改订单联系人接口
	public static String method_modifyOrderContact = API_PERAIR
			+ "order.modifyContact";
	// order.modifyShipping修改订单配送接口
	public static String method_modifyOrderShipping = API_PERAIR
			+ "order.modifyShipping";
	// order.del删除订单接口
	public static String method_delOrder = API_PERAIR + "order.del";
	// pay.pay提交支付接口
	public static String method_airticket_pay = API_PERAIR + "pay.pay";
	// 获取景区列表
	public static String method_getScenicArea = API_PERFIX
			+ "info.getScenicArea";
	// 获取景区旅游线路
	public static String method_getScenicAreaPath = API_PERFIX
			+ "info.getScenicAreaPath";
	// 获取景点场馆信息
	public static String method_getPlaceInfo = API_PERFIX + "info.getPlaceInfo";
	// 获取某景点场次
	public static String method_getPlaceSite = API_PERFIX + "info.getPlaceSite";
	// 获取订票须知
	public static String method_getBookingTip = API_PERFIX
			+ "info.getBookingTip";
	// 获取场次下票种类型
	public static String method_getSiteTypeDetail = API_PERFIX
			+ "info.getSiteTypeDetail";
	// 获取景区周边景点、场次
	public static String method_getOtherPlaceInfo = API_PERFIX
			+ "info.getOtherPlaceInfo";
	// 获取购票历史
	public static String method_getTicketInfo = API_PERFIX + "info.getTicketInfo";
	// 提交订单
	public static String method_submit = API_PERFIX + "order.submit";
	// 获取订单详情
	public static String method_getDetail = API_PERFIX + "order.getDetail";
	// 订单列表
	public static String method_getOrders = API_PERFIX + "user.getOrders";
	// 我的出票历史
	public static String method_getTickets = API_PERFIX + "user.getTickets";
	// 我的退票历史
	public static String method_getTicketsForRefund = API_PERFIX
			+ "user.getTicketsForRefund";
	// 提交退票
	public static String method_refund = API_PERFIX + "user.refund";
	// 提交支付
	public static String method_pay = API_BOSS + "unionpay.submit";
	//提交支付（币或者券）
	public static String method_pay_voucher = API_PERFIX + "promotion.pay";
	
	// 取消出票
	public static String method_cancel = API_PERFIX + "order.cancel";

	// 移机用户注册
	public static String method_register = API_USER + "auth.register";

	// 移机用户登陆
	public static String method_auth = API_USER + "auth.login";
	
	// 退出
	public static String method_logout = API_USER + "auth.logout";

	// api密码变更方法
	public static String method_modifyPassword = API_USER + "auth.modifyPassword";

	// api短信认证码获取方法
	public static String method_getSmsAuthCode = API_USER + "auth.getSmsAuthCode";

	// APP检验短信认证码
	public static String method_checkSmsAuthCode = API_USER
			+ "auth.checkSmsAuthCode";

	// 设置密码
	public static String method_setPassword = API_USER + "auth.setPassword";

	// 轮询
	public static String method_pollingTicketStatus = API_PERFIX
			+ "user.pollingTicketStatus";

	// 获取场次下语音介绍
	public static String method_getPlaceSiteWithSound = API_PERFIX
			+ "info.getPlaceSiteWithSound";

	// 设置用户信息
	public static String method_setProfile = API_USER + "auth.setProfile";
	// 用户信息
	public static String method_getProfile = API_USER + "auth.getProfile";

	// 初始化
	public static String method_init = API_BASE + "sys.init";
	// 初始化
	public static String method_initMall = API_BASE + "sys.init";
	// 顶级属性树
	public static String method_getTopList = API_MAIL + "gcategory.getTopList";
	// 子属性树
	public static String method_getSubList = API_MAIL + "gcategory.getSubList";
	// 品牌子属性树
	public static String method_getBrandSubList = API_MAIL
			+ "brand.getCategoryList";
	// 品牌列表
	public static String method_getBrandList = API_MAIL + "brand.getList";
	// 商品列表
	public static String method_getGoodsList = API_MAIL
			+ "goods.getGoodsList";
	// 商品列表(from收藏)
	public static String method_getGoodsByIdList = API_MAIL 
			+ "goods.getGoodsByIdList";
	// 商品
	public static String method_getGoods = API_MAIL + "goods.getGoods";
	// 商品详情
	public static String method_getGoodsDetail = API_MAIL
			+ "goods.getGoodsDetail";
	// 获取设计师信息
	public static String method_getDesignerInfo = API_MAIL
			+ "designer.getInfo";
	// 提交订单
	public static String method_submitOrder = API_MAIL + "order.submitOrder";
	// 订单列表
	public static String method_getOrderList = API_MAIL + "order.getOrderList";
	// 订单列表详细
	public static String method_getOrderListByType = API_MAIL
			+ "order.getOrderListByType";
	// 订单详情
	public static String method_getOrderDetail = API_MAIL + "order.getOrderDetail";
	// 订单取消
	public static String method_cancelOrder = API_MAIL + "order.cancelOrder";
	// 收藏商品
	public static String method_addCollect = API_MAIL + "operation.addCollect";

	// 获取收藏的商品信息列表
	public static String method_getCollect = API_MAIL + "operation.getCollect";
	// 给搭配套赞
	public static String method_addLike = API_MAIL + "ation.addLike";
	// 收货地址列表
	public static String method_getMailingAddress = API_BASE
			+ "shipping.getMailingAddress";
	// 收货地址列表
	public static String method_getMailingAddressForDesigner = API_MAIL
			+ "shipping.getMailingAddress";
	// 收货地址添加
	public static String method_addMailingAddress = API_BASE
			+ "shipping.addMailingAddress";
	// 收货地址添加(商品)
	public static String method_addMailingAddressForDesigner = API_MAIL
			+ "shipping.addMailingAddress";
	// 收货地址修改
	public static String method_modifyMailingAddress = API_BASE
			+ "shipping.modifyMailingAddress";
	// 收货地址修改(商品)
	public static String method_modifyMailingAddressForDesigner = API_MAIL
			+ "shipping.modifyMailingAddress";
	// 收货地址删除
	public static String method_delMailingAddress = API_BASE
			+ "shipping.delMailingAddress";
	// 收货地址删除(商品)
	public static String method_delMailingAddressForDesigner = API_MAIL
			+ "shipping.delMailingAddress";
	// 设置收货地址默认
	public static String method_setDefaultMailingAddress = API_BASE
			+ "shipping.setDefaultMailingAddress";
	// 设置收货地址默认(商品)
	public static String method_setDefaultMailingAddressForDesigner = API_MAIL
			+ "shipping.setDefaultMailingAddress";
	// 发票设置默认
	public static String method_setInvoicedefault = API_BASE + "invoice.default";
	// 发票详情
	public static String method_get = API_BASE + "invoice.get";
	// 发票修改
	public static String method_modify = API_BASE + "invoice.modify";
	// 发票添加
	public static String method_add = API_BASE + "invoice.add";
	// 发票删除
	public static String method_del = API_BASE + "invoice.del";
	// 地区省级列表
	public static String method_getProvinceList = API_BASE
			+ "area.getProvinceList";
	// 地区省级列表(商品)
	public static String method_getProvinceListForDesigner = API_MAIL
			+ "area.getProvinceList";
	// 地区市级列表
	public static String method_getCityList = API_BASE + "area.getCityList";
	// 地区市级列表(商品)
	public static String method_getCityListForDesigner = API_MAIL
			+ "area.getCityList";

	// 地区区级列表
	public static String method_getDistrictList = API_BASE
			+ "area.getDistrictList";
	// 地区区级列表(商品)
	public static String method_getDistrictListForDesigner = API_MAIL
			+ "area.getDistrictList";
	// 提交支付
	public static String method_submitPayment = API_BOSS + "smtpay.submit";
	// 支付(兑换)
	public static String method_submitDesignerPayment = API_MAIL
			+ "payment.getOrderInfo";
	// 余额支付
	public static String method_balancePay = API_BOSS + "smtpay.balancepay";
	// 自习银行————收货地址获取方法
	public static String method_getShippingList = API_SX
			+ "shipping.getMailingAddress";
	// 自习银行————收货地址添加方法
	public static String method_addShipping = API_SX
			+ "shipping.addMailingAddress";
	// 自习银行————收货地址编辑方法
	public static String method_modifyShipping = API_SX + "shipping.modify";
	// 自习银行————收货地址删除方法
	public static String method_delShipping = API_SX + "shipping.del";
	// 自习银行————收货地址默认方法
	public static String method_defaultShipping = API_SX
			+ "shipping.setDefault";
	// 发票添加
	public static String method_addInvoice = API_MAIL + "invoice.add";
	// 发票删除
	public static String method_delInvoice = API_MAIL + "invoice.del";
	// 发票详情
	public static String method_getInvoice = API_MAIL + "invoice.get";
	// 发票设置默认
	public static String method_setDefaultInvoice = API_MAIL + "invoice.default";
	
	/**
	 * 获取主页推广数据
	 */
	public static String method_getActivity = API_MAIL+ "goods.getTuiguang";
	
	/**
	 * 获取推广参数
	 */
	public static String method_getActivityDetail = API_MAIL+ "goods.getTGFenZu";
	
	
	
	
	/*******************************************************************
	 *********************************** 商城资源 **********************
	 *******************************************************************/
	// 活动列表
	public static String method_getAdsList = API_CMAIL + "activity.getList";
	// 活动详情
	public static String method_getAdsListData = API_CMAIL + "activity.getDetail";
	// 顶级属性树
	public static String method_getTopList_Store = API_CMAIL
			+ "gcategory.getTopList";
	// 子属性树
	public static String method_getSubList_Store = API_CMAIL
			+ "gcategory.getSubList";
	// 品牌子属性树
	public static String method_getBrandSubList_Store = API_CMAIL
			+ "brand.getCategoryList";
	// 品牌列表
	public static String method_getBrandList_Store = API_CMAIL + "brand.getList";
	// 商品列表
	public static String method_getGoodsList_Store = API_CMAIL
			+ "goods.getGoodsList";
	// 系列商品
	public static String method_getRecommendGoodsList_Store = API_CMAIL 
			+ "goods.getRecommendGoodsList";
	// 搜索
	public static String method_searchGoods_Store = API_CMAIL 
			+ "search.searchGoods";
	// 更多商品
	public static String method_getStoreAllGoodsList_Store = API_CMAIL 
			+ "goods.getStoreAllGoodsList";
	// 热门搜索
	public static String method_getHotSearchList_Store = API_CMAIL 
			+ "search.getHotSearchList";
	//商品列表(from收藏)
	public static String method_getGoodsByIdList_Store = API_CMAIL 
			+ "goods.getGoodsByIdList";	
	
	// 商品详情
	public static String method_getGoodsDetail_Store = API_CMAIL
			+ "goods.getGoodsDetail";
	// 获取设计师信息
	public static String method_getDesignerInfo_Store = API_CMAIL
			+ "designer.getInfo";
	//获取店铺信息
	public static String method_getStoreInfo_Store = API_CMAIL
			+ "store.getStoreInfo";
	//物流信息
	public static String method_getShippingTrace = API_CMAIL
			+ "shipping.shippingTrace";
	// 提交订单
	public static String method_submitOrder_Store = API_CMAIL
			+ "order.submitOrder";
	// 订单列表
	public static String method_getOrderList_Store = API_CMAIL
			+ "order.getOrderList";
	// 订单列表详细
	public static String method_getOrderListByType_Store = API_CMAIL
			+ "order.getOrderListByType";
	// 订单详情
	public static String method_getOrderDetail_Store = API_CMAIL
			+ "order.getOrderDetail";
	// 订单取消
	public static String method_cancelOrder_Store = API_CMAIL
			+ "order.cancelOrder";
	// 收藏商品
	public static String method_addCollect_Store = API_CMAIL
			+ "operation.addCollect";
	// 获取收藏的商品信息列表
	public static String method_getCollect_Store = API_CMAIL
			+ "operation.getCollect";
	// 给搭配套赞
	public static String method_addLike_Store = API_CMAIL + "ation.addLike";

	/*******************************************************************
	 ********************************** 代金卡资源 ************************
	 ******************************************************************
	 */
	// 获取会员虚拟账户余额
	public static String method_paycard_getVirtualBalance = API_PERFIX
			+ "account.getBalance";

	// 虚拟账户充值
	public static String method_paycard_virtualRecharge = API_PERFIX
			+ "account.recharge";

	// 消费/充值记录查询
	public static String method_paycard_getHistoryRecord = API_PERFIX
			+ "account.getHistoryRecord";

	/*******************************************************************
	 ******************************** 钱包资源 ***************************
	 *******************************************************************/
	// 呼我检测身份证
	public static String method_checkId = API_USER + "wallet.checkId";

	// 呼我注册
	public static String method_registerOnline = API_USER
			+ "wallet.registerOnline";

	// 呼我修改钱包账户密码
	public static String method_modifyAcountPassword = API_USER
			+ "auth.modifyPassword";
	// 卡中心充值
	public static String method_prepaidcard = API_BOSS + "deposit.prepaidcard";
	// 获取我的充值渠道列表
	public static String method_getDepositChannels = API_BOSS
			+ "info.getDepositChannels";

	// 关闭免密支付
	public static String method_lockOffPassword = API_CARD
			+ "card.lockOffPassword";

	// 重置支付密码
	public static String method_resetPayPwd = API_CARD
			+ "card.resetPayPwd";

	// 验证钱包账户支付密码
	public static String method_checkPayPassword = API_CARD
			+ "card.checkPayPassword";

	// 设置免密支付
	public static String method_setOffPassword = API_CARD
			+ "card.setOffPassword";

	// 获取钱包账户余额
	public static String method_getCardBalance = API_CARD
			+ "card.getCardBalance";

	// 获取钱包账户钱包账户消费记录
	public static String method_getCardLogs = API_CARD + "card.getCardLogs";
	// 获取修改支付密码所需短信认证码
	public static String method_getSmsAuthCodeForWallet = API_CARD
			+ "card.getSmsAuthCode";
	// 验证修改支付密码短信认证码
	public static String method_checkSmsAuthCodeForWallet = API_CARD
			+ "card.checkSmsAuthCode";
	// 修改支付密码
	public static String method_changePayPwd = API_CARD
			+ "card.changePayPwd";
	// 验证充值用户信息接口
	public static String method_checkUserInfo = API_CARD
			+ "card.checkUserInfo";
	// 体验卡充值接口
	public static String method_submitCharge = API_BOSS
			+ "deposit.debitcard.submit";
	// 体验卡充值确认接口
	public static String method_chargeConfirm = API_BOSS
			+ "deposit.debitcard.confirm";
	// 修改免密金额
	public static String method_changeOffPassword = API_CARD
			+ "card.changeOffPassword";
	// 银联充值
	public static String method_chargeByBank = API_BOSS
			+ "deposit.upmp.submit";
	// 支付宝充值
	public static String method_chargeByAlipay = API_BOSS
			+ "deposit.submit";
	// 南京银联支付
	public static String method_upmpSubmit = API_BOSS + "upmp.submit";
	// 支付宝支付
	public static String method_alipaySubmit = API_BOSS + "pay.submit";
	// 获取消费或充值渠道列表
	public static String method_getPayChannels = API_BOSS
			+ "info.getPayChannels";
	// 账单列表
	public static String method_getBillList = API_BOSS + "bill.get";

	// 账单详情
	public static String method_getBillDetail = API_BOSS + "bill.getDetail";

	// 电影订单状态查询
	public static String method_getResultForFilm = "ih.filmticket.pay.getOrderStatus";

	// oc查询转账人姓名
	public static String method_queryContactByPhone = API_USER
			+ "wallet.getPayeeByPhone";
	// 呼我银行卡更换提交
	public static String method_replaceApply = API_BOSS + "pay.replace_apply";

	// oc快捷支付签约
	public static String method_payUserSgin = API_BOSS + "ojlbank.sign";

	// oc钱包钱包转账
	public static String method_walletTransfer = API_BOSS + "smttransfer.submit";

	// oc钱包转账提交
	public static String method_confirmTransfer = API_BOSS + "smttransfer.confirm";
	// OC快捷解约
	public static String method_payUserTerminate = API_BOSS + "ojlbank.terminate";
	// OC查询签约关系
	public static String method_QueryPaySgin = API_BOSS
			+ "ojlbank.querySignList";

	// wallet充值确认
	public static String method_payChargeConfirm = API_BOSS
			+ "deposit.confirm";

	// wallet充值提交
	public static String method_payChargeSubmit = API_BOSS
			+ "deposit.submit";
	// wallet快捷支付提交
	public static String method_payQuickSubmit = API_BOSS + "pay.submit";
	// wallet快捷支付确认
	public static String method_payQuickConfirm = API_BOSS
			+ "pay.payConfirm";
	// wallet农行支付
	public static String method_payABCBank = API_BOSS + "abc.submit";
	// wallet民生银行认证
	public static String method_payMSBank = API_BOSS + "mspay.submit";
	/**
	 * Same submit action as method_payMSBank but on the ms_ceb service, giving
	 * ih.boss.ms_ceb.submit. It pairs with method_payMScebCard, which targets ms_ceb.pay.
	 */
	public static String method_payMScebBank = API_BOSS + "ms_ceb.submit";
	/**
	 * Gives ih.boss.ms_abc.submit. The part after MS in the field name matches the ms_ segment in
	 * the string, a pattern all five submit fields keep.
	 */
	public static String method_payMSabcBank = API_BOSS + "ms_abc.submit";
	/**
	 * Gives ih.boss.ms_ccb.submit, matched by method_payMSccbCard below. Each ms_* service in this
	 * group has both a submit field and a pay field with the same segment.
	 */
	public static String method_payMSccbBank = API_BOSS + "ms_ccb.submit";
	/**
	 * Gives ih.boss.ms_icbc.submit. Like the others it is non-final, so any code that assigns it
	 * can replace the string at run time.
	 */
	public static String method_payMSicbcBank = API_BOSS + "ms_icbc.submit";
	/**
	 * Gives ih.boss.ms_boc.submit, the last submit variant. method_payMSBank above is the one
	 * submit name in this group on mspay rather than an ms_* service.
	 */
	public static String method_payMSbocBank = API_BOSS + "ms_boc.submit";
	// wallet民生银行支付
	public static String method_payMSCard = API_BOSS + "mspay.pay";
	/**
	 * Pay counterpart of method_payMScebBank, with the same ms_ceb segment and the action pay
	 * instead of submit, giving ih.boss.ms_ceb.pay.
	 */
	public static String method_payMScebCard = API_BOSS + "ms_ceb.pay";
	/**
	 * Gives ih.boss.ms_abc.pay. Field names end in Card for pay and Bank for submit, so the two
	 * halves of a pair differ in more than the action word.
	 */
	public static String method_payMSabcCard = API_BOSS + "ms_abc.pay";
	/**
	 * Gives ih.boss.ms_ccb.pay, pairing with method_payMSccbBank.
	 */
	public static String method_payMSccbCard = API_BOSS + "ms_ccb.pay";
	/**
	 * Gives ih.boss.ms_icbc.pay. Renaming the segment here without its submit partner would split
	 * the pair across two services.
	 */
	public static String method_payMSicbcCard = API_BOSS + "ms_icbc.pay";
	/**
	 * Gives ih.boss.ms_boc.pay, the last of the five pay variants. method_payMSCard above uses
	 * mspay.pay under the same prefix.
	 */
	public static String method_payMSbocCard = API_BOSS + "ms_boc.pay";
	// 通用短信验证
	public static String method_sendMsg = API_BOSS + "resendotp";

	/*******************************************************************
	 ***************************** 一手租车资源 *************************
	 ******************************************************************* */
	// 产品列表
	public static String method_getProductList_phone = API_EBP
			+ "query.getProductList";
	// 订单列表
	public static String method_getOrderList_phone = API_EBP
			+ "query.getOrderList";
	// 订单详情
	public static String method_getOrderDetails_phone = API_EBP
			+ "query.getOrderDetails";
	// 提交订单
	public static String method_submitOrder_phone = API_EBP
			+ "pay.submitOrder";
	// 订单支付状态
	public static String method_getOrderStatus_phone = API_EBP
			+ "pay.getOrderStatus";

}

/*
 * Holds the API method names this app's requests use, inheriting the login constants and adding
 * the platform address, signing secret, a service phone number and a picture folder. Most names
 * are a module prefix joined to a group and method part, e.g. API_FEE + "query.queryFeeKind" is
 * "ih.fee.query.queryFeeKind". Some names are full literals, some come whole from Urls, and the
 * store names are bare tails. The public fields are static but not final, so any code can reassign
 * them and later readers see the change.
 */
package com.sellatec.citywallet.util;

import android.os.Environment;

import com.ih.impl.constants.Urls;

/**
 * 常用常量类：login.Constantparams 的全部常量（继承），加上平台地址、密钥和其余接口方法名。
 * 方法名按 ih.<模块>.<分组>.<方法> 的规则命名；客户端和本地服务用同一组常量。
 */
public class Constantparams extends com.sellatec.citywallet.login.Constantparams {

	/** 平台接口地址 */
	public static String url_api = Urls.URL_API;

	/** AppSecret（签名用） */
	public static final String APPSECRET = AppSecret;

	/** 客服电话 */
	public static final String PHONE = "4000000000";

	/** 会话超时返回码 */
	public static final String SEESION_CODE = "-112004";

	/** 图片保存路径（无结尾分隔符） */
	public static final String BANK_PIC_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/CBSbank";

	/**
	 * Prefixes must stay declared above the fields that use them, since Java rejects a simple-name
	 * forward reference in a static initializer; API_FEE is a literal constant, so its uses are
	 * fixed at compile time.
	 */
	private static final String API_FEE = "ih.fee.";
	private static final String API_HALL = "ih.hall.";
	/**
	 * API_SX is inherited, and the superclass is initialized before this class, so it is set when
	 * this line runs; account names read as API_SX + "account.getProfile" and so on.
	 */
	private static final String API_ACCOUNT = API_SX + "account.";
	private static final String API_RESTAURANT = "ih.restaurant.";
	/**
	 * The train prefix comes from Urls; only method_train_orderDetail builds on it, while the
	 * other train names are taken whole from Urls.API_TRAIN.
	 */
	private static final String API_TRAIN = Urls.API_TRAIN.API_TRAIN;

	/** 用户 **/
	public static String method_user_login = API_USER + "auth.login";
	/**
	 * User auth calls share API_USER plus an "auth." group; contract.bind also uses API_USER,
	 * while modifyProfile switches to API_BASE with a "user." group.
	 */
	public static String method_user_logout = API_USER + "auth.logout";
	public static String method_resetPassword = API_USER + "auth.resetPassword";
	public static String method_profileAuth = API_USER + "auth.profileAuth";
	/**
	 * Profile and bank account verification are auth-group calls too: "auth.profileAuth" and
	 * "auth.bankAccountAuth" after API_USER.
	 */
	public static String method_bankAccountAuth = API_USER + "auth.bankAccountAuth";
	public static String method_contract_bind = API_USER + "contract.bind";
	public static String method_modifyProfile = API_BASE + "user.modifyProfile";
	/** 消息推送绑定设备号 */
	public static String method_iosToken = API_BASE + "push.iosToken";
	/** 意见反馈 */
	public static String method_getMessage = API_BASE + "feedback.getMessage";
	/**
	 * Pairs with method_getMessage: this value ends in "feedback.message", the other in
	 * "feedback.getMessage".
	 */
	public static String method_message = API_BASE + "feedback.message";
	/** 新闻 */
	public static String method_getNewsLast = "ih.campus.sns.news.getLast";
	/** 发票抬头 */
	public static String method_getTitle = API_BASE + "invoice.getTitle";
	/**
	 * Add, modify and delete for invoice titles mirror method_getTitle and share its API_BASE +
	 * "invoice." group.
	 */
	public static String method_addTitle = API_BASE + "invoice.addTitle";
	public static String method_modifyTitle = API_BASE + "invoice.modifyTitle";
	public static String method_delTitle = API_BASE + "invoice.delTitle";
	/** 商城订单详情 */
	public static String method_getOrderDetailMall = "ih.cmall.order.getOrderDetail";
	/** 转账支付提交 */
	public static String method_transferpay_submit = API_BOSS + "transferpay.submit";

	/** 缴费 **/
	public static String method_queryFeeKind = API_FEE + "query.queryFeeKind";
	/**
	 * Fee queries share API_FEE + "query."; this one is "ih.fee.query.queryFeeType".
	 */
	public static String method_queryFeeType = API_FEE + "query.queryFeeType";
	public static String method_query = API_FEE + "query.query";
	public static String method_getRequiredFee = API_FEE + "query.getRequiredFee";
	public static String method_queryHeatingCompany = API_FEE + "query.queryHeatingCompany";
	public static String method_queryHeatingFee = API_FEE + "query.queryHeatingFee";
	public static String method_queryIntermediaryFee = API_FEE + "query.queryIntermediaryFee";
	/**
	 * Payment calls move to the "pay." group under the same fee prefix.
	 */
	public static String method_payRequiredFee = API_FEE + "pay.payRequiredFee";
	public static String method_payFee = API_FEE + "pay.payFee";
	public static String method_jcpayFee = API_FEE + "pay.jcpayFee";
	public static String method_delalias = API_FEE + "alias.delalias";
	/**
	 * These fee account names resolve under "ih.fee.account.", separate from the API_ACCOUNT names
	 * below even where the method part matches, such as getAccountInfo and addRelatedAccount.
	 */
	public static String method_getAccountInfo = API_FEE + "account.getAccountInfo";
	public static String method_getCardList = API_FEE + "account.getCardList";
	public static String method_addRelatedAccount = API_FEE + "account.addRelatedAccount";
	public static String method_removeRelated = API_FEE + "account.removeRelated";
	public static String method_checkCaptcha = API_FEE + "account.checkCaptcha";
	public static String method_modifyAuthPhone = API_FEE + "account.modifyAuthPhone";
	/** 医保 */
	public static String method_queryPersonalMedicalFee = API_FEE + "medical.queryPersonalMedicalFee";
	/**
	 * Medical queries use the "medical." group under API_FEE, e.g.
	 * "ih.fee.medical.queryFamilyMedicalFee".
	 */
	public static String method_queryFamilyMedicalFee = API_FEE + "medical.queryFamilyMedicalFee";
	public static String method_queryOrgMedicalFee = API_FEE + "medical.queryOrgMedicalFee";
	public static String method_querySchoolMedicalFee = API_FEE + "medical.querySchoolMedicalFee";
	public static String method_queryMedicalInsuranceValidtime = API_FEE + "medical.queryMedicalInsuranceValidtime";
	public static String method_queryMedicalInsuranceBill = API_FEE + "medical.queryMedicalInsuranceBill";
	/** 交通罚款 */
	public static String method_cardquery = API_FEE + "traffic.cardquery";
	/**
	 * Traffic fine names keep their lower-case method parts as written, for example
	 * "ih.fee.traffic.driverquery".
	 */
	public static String method_driverquery = API_FEE + "traffic.driverquery";
	public static String method_queryjc = API_FEE + "traffic.queryjc";

	/** 政务大厅、水电、车辆 **/
	public static String method_queryYbInfo = API_HALL + "query.queryYbInfo";
	/**
	 * Hall names group by service into query, water, electric and car, e.g.
	 * "ih.hall.water.getBillInfo" for method_getBillInfo.
	 */
	public static String method_queryGjjInfo = API_HALL + "query.queryGjjInfo";
	public static String method_getBillInfo = API_HALL + "water.getBillInfo";
	public static String method_queryWaterBill = API_HALL + "water.queryWaterBill";
	public static String method_confirmBillOrder = API_HALL + "water.confirmBillOrder";
	public static String method_queryWaterTradeRecord = API_HALL + "water.queryWaterTradeRecord";
	public static String method_getElectricBillInfo = API_HALL + "electric.getElectricBillInfo";
	public static String method_queryElectricBill = API_HALL + "electric.queryElectricBill";
	/**
	 * Electric confirm mirrors water's confirmBillOrder but has its own method part,
	 * confirmElectricBillOrder.
	 */
	public static String method_confirmElectricBillOrder = API_HALL + "electric.confirmElectricBillOrder";
	public static String method_queryElectricTradeRecord = API_HALL + "electric.queryElectricTradeRecord";
	public static String method_getCarInfo = API_HALL + "car.getCarInfo";
	public static String method_getCarDriverInfo = API_HALL + "car.getCarDriverInfo";

	/** 利率计算器 **/
	public static String method_getDepositRates = "ih.calculator.rate.getDepositRates";
	/**
	 * Calculator names are full literals, not built from a prefix, so changing a module prefix
	 * does not touch them.
	 */
	public static String method_getLendingRates = "ih.calculator.rate.getLendingRates";
	public static String method_getFinancialProductRates = "ih.calculator.rate.getFinancialProductRates";

	/** 餐厅 **/
	public static String method_getRestaurantById = API_RESTAURANT + "query.getRestaurantById";
	/**
	 * Restaurant names split into query, fav and order groups under "ih.restaurant.".
	 */
	public static String method_getRestaurantByName = API_RESTAURANT + "query.getRestaurantByName";
	public static String method_getRestaurantByNear = API_RESTAURANT + "query.getRestaurantByNear";
	public static String method_getRestaurantByTYPE = API_RESTAURANT + "query.getRestaurantByTYPE";
	public static String method_getRestaurantsByOrder = API_RESTAURANT + "query.getRestaurantsByOrder";
	public static String method_getRestaurantTags = API_RESTAURANT + "query.getRestaurantTags";
	public static String method_getFoodTags = API_RESTAURANT + "query.getFoodTags";
	public static String method_getFoodByTags = API_RESTAURANT + "query.getFoodByTags";
	public static String method_getByPreId = API_RESTAURANT + "query.getByPreId";
	public static String method_getByRecommend = API_RESTAURANT + "query.getByRecommend";
	public static String method_addFav = API_RESTAURANT + "fav.addFav";
	public static String method_getFavRestaurant = API_RESTAURANT + "fav.getFavRestaurant";
	public static String method_orderCreate = API_RESTAURANT + "order.create";
	/**
	 * The field name says orderList but the value is "ih.restaurant.order.getList".
	 */
	public static String method_orderList = API_RESTAURANT + "order.getList";
	/**
	 * Submit, book and takeaway are separate order methods under the same "ih.restaurant.order."
	 * group.
	 */
	public static String method_order_submit = API_RESTAURANT + "order.submit";
	public static String method_restaurant_book = API_RESTAURANT + "order.book";
	public static String method_restaurant_takeaway = API_RESTAURANT + "order.takeaway";

	/** 火车票 **/
	public static String method_train_orderAdd = Urls.API_TRAIN.METHOD_ORDER_ADD;
	/**
	 * Taken whole from Urls.API_TRAIN, so their values follow that class rather than API_TRAIN
	 * plus a suffix.
	 */
	public static String method_train_orderDel = Urls.API_TRAIN.METHOD_ORDER_DEL;
	public static String method_train_orderGet = Urls.API_TRAIN.METHOD_ORDER_GET;
	public static String method_train_orderDetail = API_TRAIN + "order.getDetail";
	public static String method_train_addPassenger = Urls.API_TRAIN.METHOD_USER_PASSENGER_ADD;
	public static String method_train_delPassenger = Urls.API_TRAIN.METHOD_USER_PASSENGER_DEL;
	public static String method_train_getPassenger = Urls.API_TRAIN.METHOD_USER_PASSENGER_GET;
	public static String method_train_modifyPassenger = Urls.API_TRAIN.METHOD_USER_PASSENGER_MODIFY;

	/** 银行账户 **/
	public static String method_account_getProfile = API_ACCOUNT + "getProfile";
	public static String method_account_getAccountInfo = API_ACCOUNT + "getAccountInfo";
	public static String method_account_addRelatedAccount = API_ACCOUNT + "addRelatedAccount";
	/**
	 * The field name ends in an extra t; the value is API_SX + "account.removeRelated".
	 */
	public static String method_account_removeRelatedt = API_ACCOUNT + "removeRelated";
	public static String method_account_setDefaultAccount = API_ACCOUNT + "setDefaultAccount";
	/**
	 * The method part is spelled getLastTransations and is used exactly as written.
	 */
	public static String method_account_getLastTransations = API_ACCOUNT + "getLastTransations";
	public static String method_account_getLimited = API_ACCOUNT + "getLimited";
	public static String method_account_setLimited = API_ACCOUNT + "setLimited";
	public static String method_account_loseReport = API_ACCOUNT + "loseReport";
	public static String method_account_getStatusByTransactionId = API_ACCOUNT + "getStatusByTransactionId";
	public static String method_account_internalTransfer = API_ACCOUNT + "internalTransfer";
	public static String method_account_interBankTransfer = API_ACCOUNT + "interBankTransfer";
	public static String method_account_phoneTransfer = API_ACCOUNT + "phoneTransfer";
	public static String method_account_crossBankTransferFee = API_ACCOUNT + "crossBankTransferFee";
	/**
	 * The value has no get: API_SX + "account.realTimeMoneyTransfer"; the fee name below likewise
	 * ends in "realTimeMoneyTransferFee".
	 */
	public static String method_account_getrealTimeMoneyTransfer = API_ACCOUNT + "realTimeMoneyTransfer";
	public static String method_account_getrealTimeMoneyTransferFee = API_ACCOUNT + "realTimeMoneyTransferFee";
	public static String method_account_getRealTimeMoneyTransferBankList = API_ACCOUNT + "getRealTimeMoneyTransferBankList";
	public static String method_account_getRealTimeMoneyTransferPaysnoList = API_ACCOUNT + "getRealTimeMoneyTransferPaysnoList";
	public static String method_account_getRealTimeMoneyTransferPayeeInfo = API_ACCOUNT + "getRealTimeMoneyTransferPayeeInfo";
	/**
	 * The field name starts with getadd but the value is "addRealTimeMoneyTransferPayeeInfo"; the
	 * next field's getModify likewise maps to "modifyRealTimeMoneyTransferPayeeInfo".
	 */
	public static String method_account_getaddRealTimeMoneyTransferPayeeInfo = API_ACCOUNT + "addRealTimeMoneyTransferPayeeInfo";
	public static String method_account_getModifyRealTimeMoneyTransferPayeeInfo = API_ACCOUNT + "modifyRealTimeMoneyTransferPayeeInfo";
	public static String method_account_getInterPayeeInfo = API_ACCOUNT + "getInterPayeeInfo";
	public static String method_account_addInterBankPayeeInfo = API_ACCOUNT + "addInterBankPayeeInfo";
	public static String method_account_modifyInterBankPayeeInfo = API_ACCOUNT + "modifyInterBankPayeeInfo";
	public static String method_account_getPhonePayeeInfo = API_ACCOUNT + "getPhonePayeeInfo";
	public static String method_account_addPhonePayeeInfo = API_ACCOUNT + "addPhonePayeeInfo";
	public static String method_account_modifyPhonePayeeInfo = API_ACCOUNT + "modifyPhonePayeeInfo";
	public static String method_account_addCrossBankPayeeInfo = API_ACCOUNT + "addCrossBankPayeeInfo";
	public static String method_account_modifyCrossBankPayeeInfo = API_ACCOUNT + "modifyCrossBankPayeeInfo";
	public static String method_account_delPayeeInfo = API_ACCOUNT + "delPayeeInfo";
	public static String method_account_getCrossBankList = API_ACCOUNT + "getCrossBankList";
	public static String method_account_getCrossBankProvinceList = API_ACCOUNT + "getCrossBankProvinceList";
	public static String method_account_getCrossBankCityList = API_ACCOUNT + "getCrossBankCityList";
	public static String method_account_getCrossBranchList = API_ACCOUNT + "getCrossBranchList";
	/**
	 * huo2ding and ding2huo are used as written in both field names and values.
	 */
	public static String method_account_huo2ding = API_ACCOUNT + "huo2ding";
	public static String method_account_ding2huo = API_ACCOUNT + "ding2huo";
	public static String method_account_getCityList = API_ACCOUNT + "getCityList";
	public static String method_account_getAtm = API_ACCOUNT + "getAtm";
	public static String method_account_getOutlet = API_ACCOUNT + "getOutlet";
	/**
	 * Names from here to the group's end drop account_ from the field name but still resolve under
	 * API_ACCOUNT.
	 */
	public static String method_getTransferSms = API_ACCOUNT + "getTransferSms";
	public static String method_detailQuery = API_ACCOUNT + "detailQuery";
	public static String method_demandToIncreased = API_ACCOUNT + "demandToIncreased";
	public static String method_increasedEarlyWithdraw = API_ACCOUNT + "increasedEarlyWithdraw";
	public static String method_communityCardPayQuery = API_ACCOUNT + "communityCardPayQuery";
	public static String method_communityCardPay = API_ACCOUNT + "communityCardPay";
	/** 短信通知 */
	public static String method_smsNoticeQuery = API_SX + "smsNotice.query";
	/**
	 * SMS notice calls sit directly under API_SX in a "smsNotice." group, not under the account
	 * prefix.
	 */
	public static String method_smsNoticeRegiest = API_SX + "smsNotice.regiest";
	public static String method_smsNoticeCancell = API_SX + "smsNotice.cancell";
	/** 机票 (com.ih.plane)：城市列表、退改签规定、支付前订单校验 */
	public static String method_getCITYS = API_PERAIR + "city.getList";
	/**
	 * API_PERAIR is inherited; these resolve to its value followed by a city, flight or order
	 * group.
	 */
	public static String method_getFlightRule = API_PERAIR + "flight.getRule";
	public static String method_getPlaneRefuseRule = API_PERAIR + "order.getRefuseRule";
	public static String method_getValidateOrder = API_PERAIR + "order.validate";
	/** 商城（接口名由 ActUtil.getAPICMALL 前缀 ih.allcmall. 与下列方法名拼成） */
	public static String method_openUserPoint_Store = "point.openUserPoint";
	/**
	 * Unlike the other fields, store values carry no module prefix: method_getUserPoint_Store is
	 * just "point.getUserPoint".
	 */
	public static String method_getUserPoint_Store = "point.getUserPoint";
	public static String method_usePoint_Store = "order.usePoint";
	public static String method_submitGifts_Store = "order.submitGifts";
	public static String method_getNewGoodList_Store = "goods.getNewGoodList";
	public static String method_getAllBrandList_Store = "brand.getAllBrandList";
	public static String method_searchGoodsByOrder_Store = "search.searchGoodsByOrder";
	/**
	 * Has no _Store suffix but is the same bare group and method tail as the store names above.
	 */
	public static String method_getGoodsByGid = "goods.getGoodsByGid";
}

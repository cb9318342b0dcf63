/*
 * Holds the string constants the app uses to reach its backend: most method_ fields are dotted
 * remote method names made by joining one of seven namespace prefixes to an operation such as
 * "cart.add", and url_api holds the endpoint address. Every field is static, so all callers share
 * one copy. The prefixes are compile-time constants. The method names, url_api and PRODUCT_ID are
 * not final and can be reassigned at runtime, which changes what every later reader sees. A few
 * entries are plain words or complete external URLs rather than namespaced names.
 */
package com.sellatec.mtickets.util;

import android.os.Environment;

public class Constantparams {

	/**
	 * Each prefix ends in "." so appending an operation gives a dotted name, e.g. API_BASE +
	 * "sys.init" gives "ih.base.sys.init". These are constant variables, so other classes that
	 * read them have the value inlined when they are compiled; changing a prefix therefore needs
	 * those classes rebuilt as well, not just this one.
	 */
	public static final String API_BASE = "ih.base.";
	public static final String API_USER = "ih.user.";
	public static final String API_CARD = "ih.cardcenter.";
	public static final String API_BOSS = "ih.boss.";
	/**
	 * Private, so code outside this class never sees the bare prefix, only the composed names
	 * below that use it, such as "ih.eticket.cart.add".
	 */
	private static final String API_ETICKET = "ih.eticket.";
	/**
	 * This prefix repeats the text of API_CAMPUS_SNS and adds "market.", so market names nest
	 * inside the SNS namespace.
	 */
	public static final String API_CAMPUS_MARKET = "ih.campus.sns.market.";
	public static final String API_CAMPUS_SNS = "ih.campus.sns.";

	public static final String VERSION_CODE = "1";
	public static final String APPCHANNEL = "10002";
	public static final String mode = "uat/";
	/**
	 * Neither final nor set anywhere else in this class, so any class may assign it at runtime,
	 * and every later reader sees that value.
	 */
	public static String PRODUCT_ID = "";
	public static final int EXIT_APPLICATION = 9;

	/**
	 * Evaluated once when the class loads, so it reflects external storage as it was then, not
	 * when a picture is saved. The value ends in "/" so callers can append a file name directly,
	 * e.g. "<external root>/SellaTec/CarExpo/img/" + "a.jpg".
	 */
	public static final String SAVEPIC_PATH = Environment
			.getExternalStorageDirectory().toString() + "/" + "SellaTec/CarExpo"
			+ "/" + "img/";
			
	/**
	 * Unlike the prefixes, this field is not final, so the endpoint can be replaced at runtime
	 * without touching any method name.
	 */
	public static String url_api = "http://192.168.0.36:10000/platform/api";

	/**
	 * The method_ fields are not final, so they are not constant variables and are not inlined
	 * into other classes. Readers fetch the current value, and an assignment from anywhere changes
	 * what every later reader gets. Their initial values are still computed from the final
	 * prefixes when this class loads.
	 */
	public static String method_getCommonInfo =API_BASE + "sys.init";

	public static String method_checkVersion = API_BASE + "sys.checkVersion";
	public static String method_base_register =API_BASE + "user.register";
	public static String method_getList = API_ETICKET + "supplier.get2";
	public static String method_getDetails =API_ETICKET + "supplier.detail";
	public static String method_getUserTickets =API_ETICKET + "ticket.getTickets";
	public static String method_getTicketList =API_ETICKET +"ticket.get";
	public static String method_refund =API_ETICKET +"order.request";
	public static String method_getCart =API_ETICKET + "cart.get";
	public static String method_cartAdd = API_ETICKET +"cart.add";
	public static String method_cartModify =API_ETICKET + "cart.modify";
	public static String method_cartIsSelected =API_ETICKET + "cart.isSelected";
	public static String method_cartDeleteOne =API_ETICKET + "cart.deleteOne";
	public static String method_cartDeleteMany =API_ETICKET + "cart.deleteMany";
	public static String method_OrderSubmit =API_ETICKET + "order.add";
	public static String method_getOrderList =API_ETICKET + "order.get";
	public static String method_getOrderDetail =API_ETICKET + "order.detail";
	public static String method_cancelOrder =API_ETICKET + "order.del";
	public static String method_getCityList =API_ETICKET + "supplier.getCity";
	public static String method_getQueryMList =API_ETICKET + "supplier.query";

	/**
	 * method_register, method_auth and method_logout resolve to the same strings as
	 * method_user_register, method_user_login and method_user_logout below, e.g.
	 * "ih.user.auth.login". Each is a separate field, so reassigning one leaves its twin
	 * unchanged.
	 */
	public static String method_register =API_USER + "auth.register";
	public static String method_auth =API_USER +"auth.login";
	public static String method_logout =API_USER +  "auth.logout";
	public static String method_modifyPassword =API_USER + "auth.modifyPassword";
	public static String method_getSmsAuthCode =API_USER + "auth.getSmsAuthCode";
	public static String method_checkSmsAuthCode = API_USER + "auth.checkSmsAuthCode";
	public static String method_setPassword = API_USER + "auth.setPassword";

	public static String method_invoice_get =API_BASE + "invoice.get";
	public static String method_invoice_modify = API_BASE + "invoice.modify";
	public static String method_invoice_del = API_BASE + "invoice.del";
	public static String method_invoice_add =API_BASE + "invoice.add";

	public static String method_shipping_get = API_BASE + "shipping.getMailingAddress";
	public static String method_shipping_add = API_BASE + "shipping.addMailingAddress";
	public static String method_shipping_modify =API_BASE +  "shipping.modifyMailingAddress";
	public static String method_shipping_del =API_BASE + "shipping.delMailingAddress";

	public static String method_iosToken =API_BASE +  "push.iosToken";
	
	/**
	 * The text matches method_auth above; the two fields are independent, so code reading either
	 * one sees only that field's current value.
	 */
	public static String method_user_login =API_USER +  "auth.login";
	public static String method_user_register =API_USER + "auth.register";
	public static String method_user_logout =API_USER +  "auth.logout";

	public static String method_campus_sns_user_login =API_CAMPUS_SNS + "user.loginV2";
	public static String method_campus_sns_user_check =API_CAMPUS_SNS + "user.check";
	public static String method_campus_sns_user_register =API_CAMPUS_SNS + "user.register";
	public static String method_campus_sns_user_get =API_CAMPUS_SNS + "user.get";
	public static String method_campus_sns_user_setAvatar =API_CAMPUS_SNS + "user.setAvatar";
	public static String method_campus_sns_user_update =API_CAMPUS_SNS + "user.update";
	public static String method_campus_sns_user_getExt =API_CAMPUS_SNS + "user.getExt ";
	public static String method_campus_sns_user_queryUser =API_CAMPUS_SNS + "user.queryUser";
	public static String method_campus_sns_user_getUserHomePageInfoList =API_CAMPUS_SNS + "user.getUserHomePageInfoList";
	public static String method_campus_sns_user_getLastLoginUserList =API_CAMPUS_SNS + "user.getLastLoginUserList";
	public static String method_campus_sns_user_getLastLoginUserListUp =API_CAMPUS_SNS + "user.getLastLoginUserListUp";
	public static String method_campus_sns_user_setStuPic =API_CAMPUS_SNS + "user.setStuPic";
	public static String method_campus_sns_user_response =API_CAMPUS_SNS + "user.response";
	/**
	 * The field names drop the V2 suffix that the composed names carry, e.g. this one resolves to
	 * "ih.campus.sns.timeline.getLastV2", and the "_up" field to "timeline.getLastUpV2".
	 */
	public static String method_campus_sns_timeline_getlast =API_CAMPUS_SNS + "timeline.getLastV2";
	public static String method_campus_sns_timeline_getlast_up =API_CAMPUS_SNS + "timeline.getLastUpV2";
	public static String method_campus_sns_relation_getAttentionList =API_CAMPUS_SNS + "relation.getAttentionList";
	public static String method_campus_sns_relation_getFollowList =API_CAMPUS_SNS + "relation.getFollowList";
	public static String method_campus_sns_relation_follow =API_CAMPUS_SNS + "relation.follow";
	public static String method_campus_sns_relation_unfollow =API_CAMPUS_SNS + "relation.unfollow";
	public static String method_campus_sns_relation_getFriendList =API_CAMPUS_SNS + "relation.getFriendList";
	public static String method_campus_sns_gallery_upload =API_CAMPUS_SNS + "gallery.upload";
	public static String method_campus_sns_gallery_delete =API_CAMPUS_SNS + "gallery.delete";
	public static String method_campus_sns_gallery_getpics =API_CAMPUS_SNS + "gallery.getpics";
	public static String method_campus_sns_gallery_getpicsV2 =API_CAMPUS_SNS + "gallery.getpicsV2";
	public static String method_campus_sns_gallery_getCommentList =API_CAMPUS_SNS + "gallery.getCommentList";
	public static String method_campus_sns_gallery_comment =API_CAMPUS_SNS + "gallery.comment";
	public static String method_campus_sns_gallery_getpicDetails =API_CAMPUS_SNS + "gallery.getpicDetails";
	public static String method_campus_sns_message_send =API_CAMPUS_SNS + "message.sendEx";
	public static String method_campus_sns_message_refreshFriendMsgs =API_CAMPUS_SNS + "message.refreshFriendMsgs";
	public static String method_campus_sns_message_delete =API_CAMPUS_SNS + "message.delete";
	public static String method_campus_sns_message_getList =API_CAMPUS_SNS + "message.getList";
	public static String method_campus_sns_message_getFriendMsgs =API_CAMPUS_SNS + "message.getFriendMsgs";
	public static String method_campus_sns_qa_publish =API_CAMPUS_SNS + "qa.publish";
	public static String method_campus_sns_qa_modify =API_CAMPUS_SNS + "qa.modify";
	public static String method_campus_sns_qa_delete =API_CAMPUS_SNS + "qa.delete";
	public static String method_campus_sns_qa_comment =API_CAMPUS_SNS + "qa.comment";
	public static String method_campus_sns_qa_getLast =API_CAMPUS_SNS + "qa.getLast";
	public static String method_campus_sns_qa_getLast_up =API_CAMPUS_SNS + "qa.getLastUp";
	public static String method_campus_sns_qa_getDetail =API_CAMPUS_SNS + "qa.getDetails";
	public static String method_campus_sns_qa_setBestComment =API_CAMPUS_SNS + "qa.setBestComment";
	public static String method_campus_sns_activity_publish =API_CAMPUS_SNS + "activity.publish";
	public static String method_campus_sns_activity_modify =API_CAMPUS_SNS + "activity.modify";
	public static String method_campus_sns_activity_cancel =API_CAMPUS_SNS + "activity.cancel";
	public static String method_campus_sns_activity_quit =API_CAMPUS_SNS + "activity.quit";
	public static String method_campus_sns_activity_join =API_CAMPUS_SNS + "activity.join";
	public static String method_campus_sns_activity_getLast =API_CAMPUS_SNS + "activity.getLast";
	public static String method_campus_sns_activity_getLast_up =API_CAMPUS_SNS + "activity.getLastUp";
	public static String method_campus_sns_activity_getDetail =API_CAMPUS_SNS + "activity.getDetails";
	public static String method_campus_sns_activity_comment =API_CAMPUS_SNS + "activity.comment";
	public static String method_campus_sns_activity_getLastParticipants =API_CAMPUS_SNS + "activity.getLastParticipants";
	/**
	 * Market names combine API_CAMPUS_MARKET with the operation, e.g. this one resolves to
	 * "ih.campus.sns.market.info.publish".
	 */
	public static String method_campus_market_info_publish =API_CAMPUS_MARKET + "info.publish";
	public static String method_campus_market_info_modify =API_CAMPUS_MARKET + "info.modify";
	public static String method_campus_market_info_delete =API_CAMPUS_MARKET + "info.delete";
	public static String method_campus_market_info_comment =API_CAMPUS_MARKET + "info.comment";
	public static String method_campus_market_info_getLast =API_CAMPUS_MARKET + "info.getLast";
	public static String method_campus_market_info_getLast_up =API_CAMPUS_MARKET + "info.getLastUp";
	public static String method_campus_market_info_getDetail =API_CAMPUS_MARKET + "info.getDetails";
	public static String method_campus_market_info_getCommentList =API_CAMPUS_MARKET + "info.getCommentList";
	public static String method_campus_sns_microblog_publish =API_CAMPUS_SNS + "microblog.publish";
	public static String method_campus_sns_microblog_getDetails =API_CAMPUS_SNS + "microblog.getDetails";
	public static String method_campus_sns_microblog_getLast =API_CAMPUS_SNS + "microblog.getLast";
	public static String method_campus_sns_microblog_delete =API_CAMPUS_SNS + "microblog.delete";
	public static String method_campus_sns_microblog_getCommentList =API_CAMPUS_SNS + "microblog.getCommentList";
	public static String method_campus_sns_microblog_comment =API_CAMPUS_SNS + "microblog.comment";
	/**
	 * The V2 fields map to operation names that end in "2", not "V2", e.g.
	 * "ih.campus.sns.notification.publish2".
	 */
	public static String method_campus_sns_notification_publishV2 =API_CAMPUS_SNS + "notification.publish2";
	public static String method_campus_sns_notification_getLastV2 =API_CAMPUS_SNS + "notification.getLast2";
	public static String method_campus_sns_notification_getLastUpV2 =API_CAMPUS_SNS + "notification.getLastUp2";
	public static String method_campus_sns_notification_getPushToInfoV2 =API_CAMPUS_SNS + "notification.getPushToInfo2";
	public static String method_campus_sns_infocenter_getLast =API_CAMPUS_SNS +"infocenter.getLast";
	public static String method_campus_sns_infocenter_getLastUp =API_CAMPUS_SNS + "infocenter.getLastUp";	
	public static String method_campus_sns_help_getLast =API_CAMPUS_SNS + "help.getLast";
	/**
	 * This value and method_sina_collections carry no namespace prefix, so they are bare words
	 * rather than "ih." method names; this class gives them no meaning beyond their text.
	 */
	public static String method_yuedu = "yuedu";
	/**
	 * A complete HTTPS URL with its own host, so it does not depend on url_api or any prefix.
	 */
	public static String method_collections = "https://api.douban.com/v2/book/user/68123866/collections";
	/**
	 * Ends in "/" so a value can be appended directly as the final path segment.
	 */
	public static String method_detiall = "https://api.douban.com/v2/book/isbn/";
	public static String method_getLastl = API_CAMPUS_SNS + "book.getLast";
	public static String method_getBookComments = API_CAMPUS_SNS + "book.getBookComments";
	public static String method_getNewsLast =  API_CAMPUS_SNS+ "news.getLast";
	public static String method_getNewsDetails = API_CAMPUS_SNS + "news.getNewsDetails";
	public static String method_sina_collections = "sina";
	/**
	 * This value and method_sina_detail end in "?", so query parameters can be appended directly
	 * without adding a separator.
	 */
	public static String method_sina = "http://api.slide.news.sina.com.cn/album?";
	public static String method_sina_detail = "http://api.slide.news.sina.com.cn/image?";

	/**
	 * These account names sit under the campus SNS namespace, not under API_CARD, e.g.
	 * "ih.campus.sns.account.getBalance".
	 */
	public static String method_paycard_getVirtualBalance =API_CAMPUS_SNS + "account.getBalance";
	public static String method_paycard_virtualRecharge =API_CAMPUS_SNS + "account.recharge";
	public static String method_paycard_getHistoryRecord =API_CAMPUS_SNS + "account.getHistoryRecord";
	public static String method_checkId =API_USER + "wallet.checkId";
	public static String method_registerOnline =API_USER + "wallet.registerOnline";
	/**
	 * Resolves to "ih.user.auth.modifyPassword", the same text as method_modifyPassword, held in a
	 * separate field.
	 */
	public static String method_modifyAcountPassword =API_USER + "auth.modifyPassword";
	/**
	 * API_BOSS is used by three names in this class: this one, resolving to
	 * "ih.boss.deposit.prepaidcard", and the two debitcard names further down.
	 */
	public static String method_prepaidcard =API_BOSS + "deposit.prepaidcard";
	/**
	 * The card names share API_CARD, e.g. this one resolves to
	 * "ih.cardcenter.card.lockOffPassword".
	 */
	public static String method_lockOffPassword = API_CARD + "card.lockOffPassword";
	public static String method_resetPayPwd =API_CARD + "card.resetPayPwd";
	public static  String method_checkPayPassword = API_CARD + "card.checkPayPassword";
	public static  String method_setOffPassword = API_CARD + "card.setOffPassword";
	public static  String method_getCardBalance = API_CARD + "card.getCardBalance";
	public static  String method_getCardLogs = API_CARD + "card.getCardLogs";

	public static  String method_changePayPwd = API_CARD + "card.changePayPwd";
	/**
	 * Resolves under API_CARD to "ih.cardcenter.card.getSmsAuthCode", so it is a different name
	 * from method_getSmsAuthCode in the user namespace. The same holds for the check pair.
	 */
	public static  String method_getSmsAuthCodeForWallet = API_CARD + "card.getSmsAuthCode";
	public static  String method_checkSmsAuthCodeForWallet = API_CARD + "card.checkSmsAuthCode";
	public static  String method_checkUserInfo =API_CARD  + "card.checkUserInfo";
	/**
	 * Submit and confirm are separate names under API_BOSS: "ih.boss.deposit.debitcard.submit" and
	 * "ih.boss.deposit.debitcard.confirm".
	 */
	public static  String method_submitCharge =API_BOSS + "deposit.debitcard.submit";
	public static  String method_chargeConfirm =API_BOSS + "deposit.debitcard.confirm";
	public static  String method_changeOffPassword =API_CARD + "card.changeOffPassword";
}

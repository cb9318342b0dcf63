/*
 * Shared constants for the HTTP layer: API method names built from prefixes, the default API URL,
 * local image folders, and method names for a separate hotel service. Fields not marked final can
 * be reassigned at run time, so code reading them sees the latest value.
 */
package braviria.com.cn.http;

import android.os.Environment;

public class Constantparams {
	public static String KEY = "YOUR_API_KEY"; // 第三方接口 key
	public static String CHANNELID = "shujizaixian";
	public static String DEVICEID = "TestWeb";
	public static final int EXIT_APPLICATION = 9;// 退出

	public static String VERSION = "200";
	public static final String APPCHANNEL = "10002";
	public static final String VERSION_CODE = "14";
	public static String CLIENTTYPE = "1";
	/**
	 * Ends with a dot, so method_auth becomes ih.user.auth.login.
	 */
	public static final String API_BASE = "ih.user.";
	/**
	 * Has no trailing dot, so its suffixes start with one: method_BindOrder is
	 * ih.hotel.order.submitOrder.
	 */
	public static final String API_HOTEL = "ih.hotel";

	/**
	 * Ends with a dot; method_checkVersion becomes ih.cbsticket.base.checkVersion.
	 * method_modifyPassword uses this prefix, not API_BASE like the other auth names.
	 */
	private static final String API_PERFIX = "ih.cbsticket.";
	/**
	 * BaseHandler's direct calls send to this address; its request method reads the URL from
	 * preferences instead.
	 */
	public static String url_api = "http://203.0.113.10/platform/api";
	/**
	 * Built once when the class initializes, from the external storage root; this path ends with a
	 * slash, BANK_PIC_PATH does not.
	 */
	public static final String SAVEPIC_PATH = Environment.getExternalStorageDirectory().toString()+ "/hotel/img/";
	public static final String BANK_PIC_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/hotel";
	public static final boolean isUseNativeData = false;
	// 公共
	public static String method_getCommonInfo =  API_PERFIX + "base.init";
	public static String method_checkVersion =  API_PERFIX + "base.checkVersion";
	
	/**
	 * Register and login share the ih.user.auth. namespace with logout and the SMS calls.
	 */
	public static String method_register = API_BASE + "auth.register";
	public static String method_auth = API_BASE + "auth.login";

	public static String method_logout = API_BASE+"auth.logout";
	public static String method_modifyPassword = API_PERFIX+"auth.modifyPassword";
	public static String method_getSmsAuthCode =API_BASE+"auth.getSmsAuthCode";
	public static String method_checkSmsAuthCode = API_BASE+"auth.checkSmsAuthCode";
	public static String method_setPassword = API_BASE+"auth.setPassword";
	
	public static String method_BindOrder = API_HOTEL + ".order.submitOrder";
	public static String method_GetOrderList = API_HOTEL + ".order.getOrderList";
	public static String method_cancalOrderList = API_HOTEL + ".order.cancelOrder";
	public static String method_addCustomerInfo = API_HOTEL + ".user.addCustomerInfo";
	public static String method_getCustomerInfoList = API_HOTEL + ".user.getCustomerInfoList";
	public static String method_addFavoriteHotel = API_HOTEL + ".user.addFavoriteHotel";
	public static String method_getFavoriteHotelList = API_HOTEL + ".user.getFavoriteHotelList";
	
	public static String method_getGeoHotelList = API_HOTEL + ".geo.getGeoList";
	/**
	 * These two names carry no prefix.
	 */
	public static String method_getGeoZone = "zonelists";
	public static String method_getGeoBusiness = "businesslists";
	
	
	
	
	//艺龙 url
	public static String HotalUrl = "http://mobile-api.elong.com/openapitest/JsonService/Hotel.aspx";
	/**
	 * The hotel-service URLs and the plain method names below take no prefix from the API
	 * constants above.
	 */
	public static String HotalPartnerUrl = "http://mobile-api.elong.com/openapitest/JsonService/Partner.aspx";
	public static String HotalPushUrl = "http://mobile-api.elong.com/openapitest/JsonService/Push.aspx";
	public static String HotalGetLocationUrl = "http://mobile-api.elong.com/openapitest/JsonService/OtherService.aspx";
	public static String GetHotelDetail = "hotel.detail";
	public static String method_GetHotelList = "hotel.list";
	public static String method_creditcard_Check = "common.creditcard.validate";
	public static String GetHotelComments = "GetHotelComments";
	public static String GenerateHotelOrder = "hotel.order.create";
	public static String GenerateHotelOrderList = "hotel.order.list";
	public static String GenerateHotelOrderDetail = "hotel.order.detail";
	public static String GenerateHotelOrderCancel = "hotel.order.cancel";
	public static String method_CheckRoomAvailable = "CheckRoomAvailable";
	public static String GetHotelOrderListByPartner = "GetHotelOrderListByPartner";
	public static String GetHotelOrderByPartner = "GetHotelOrderByPartner";
	public static String GetHotelDetailListByIds = "GetHotelDetailListByIds";
	
	public static String method_GetLocationTypeInfo = "GetLocationTypeInfo";
	public static String method_GetLocationList = "GetLocationList";
	public static String method_GetLocationTagInfo ="GetLocationTagInfo";
	public static String method_GetLocationListV2 ="GetLocationListV2";
	/**
	 * Holds the same string as method_GetLocationListV2, so both send the same method.
	 */
	public static String method_GetJiaoTongShuNiuListV2 ="GetLocationListV2";
	public static String method_GetLimitTimeCityList ="GetLimitTimeCityList";

}

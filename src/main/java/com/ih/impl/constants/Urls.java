/*
 * Collects base URLs and the method-name strings that identify remote operations, grouped into one
 * nested class per service area. Most names are full dotted strings that begin with their group's
 * prefix constant but are written out literally, so editing a prefix leaves them unchanged. Only
 * API_MOVIE builds names by concatenating a prefix constant. Because those operands are themselves
 * constants, the results are still compile-time constants. The class holds only strings and has no
 * logic.
 */
package com.ih.impl.constants;

public class Urls {
	/**
	 * MOVIE_URL_API ends in a slash while URL_API does not, so a path appended to each needs
	 * different handling to avoid a missing or doubled slash.
	 */
	public static final String URL_API = "http://203.0.113.1:8080/platform/api";
	public static final String MOVIE_URL_API = "http://203.0.113.2:8080/xjmovie/yppt/";
	/**
	 * Each value is the group prefix followed by area and action, for example "ih.autoexpo." plus
	 * "car.getCarBrandList". It is spelled out in full rather than concatenated from API_CAR_EXPO.
	 */
	public static class API_CAR_EXPO {
		public static final String API_CAR_EXPO = "ih.autoexpo.";
		/**
		 * Most list methods come in pairs: a base name and the same name with an Up suffix, such
		 * as getCarBrandList and getCarBrandListUp. Each of the two is a separate operation
		 * string.
		 */
		public static final String METHOD_CAR_GETCARBRANDLIST = "ih.autoexpo.car.getCarBrandList";
		public static final String METHOD_CAR_GETCARBRANDLISTUP = "ih.autoexpo.car.getCarBrandListUp";
		public static final String METHOD_CAR_GETCARDETAILS = "ih.autoexpo.car.getCarDetails";
		public static final String METHOD_CAR_GETCARLIST = "ih.autoexpo.car.getCarsList";
		public static final String METHOD_CAR_GETCARLISTUP = "ih.autoexpo.car.getCarsListUp";
		public static final String METHOD_CAR_GETCARSLISTBYBRAND = "ih.autoexpo.car.getCarsListByBrand";
		public static final String METHOD_CAR_GETCARSLISTBYBRANDUP = "ih.autoexpo.car.getCarsListByBrandUp";
		public static final String METHOD_CAR_GETRECOMMENDEDCARSLIST = "ih.autoexpo.car.getRecommendedCarsList";
		public static final String METHOD_CAR_GETRECOMMENEDCARSLISTUP = "ih.autoexpo.car.getRecommenedCarsListUp";
		public static final String METHOD_CAR_GETVIDEOLIST = "ih.autoexpo.car.getVideosList";
		public static final String METHOD_CAR_GETVIDEOLISTUP = "ih.autoexpo.car.getVideosListUp";
		/**
		 * These news methods match those in API_SNS except for the prefix, so the two groups
		 * differ only in the service part of the string.
		 */
		public static final String METHOD_NEWS_GETLAST = "ih.autoexpo.news.getLast";
		public static final String METHOD_NEWS_GETLASTUP = "ih.autoexpo.news.getLastUp";
		public static final String METHOD_NEWS_GETNEWSDETAILS = "ih.autoexpo.news.getNewsDetails";
		public static final String METHOD_SYS_INIT = "ih.autoexpo.sys.init";
		public static final String METHOD_TIMELINE_COMMENT = "ih.autoexpo.timeline.comment";
		public static final String METHOD_TIMELINE_DELETE = "ih.autoexpo.timeline.delete";
		public static final String METHOD_TIMELINE_DELETECOMMENT = "ih.autoexpo.timeline.deleteComment";
		public static final String METHOD_TIMELINE_GETCOMMENTLASHUP = "ih.autoexpo.timeline.getCommentLastUp";
		public static final String METHOD_TIMELINE_GETCOMMENTLAST = "ih.autoexpo.timeline.getCommentLast";
		public static final String METHOD_TIMELINE_GETLAST = "ih.autoexpo.timeline.getLast";
		public static final String METHOD_TIMELINE_GETLASTUP = "ih.autoexpo.timeline.getLastUp";
		public static final String METHOD_TIMELINE_PUBLISH = "ih.autoexpo.timeline.publish";
		/**
		 * The user methods here include getUserHomePage, which API_SNS does not define.
		 */
		public static final String METHOD_USER_GET = "ih.autoexpo.user.get";
		public static final String METHOD_USER_GETUSERGALLERY = "ih.autoexpo.user.getUserGallery";
		public static final String METHOD_USER_GETUSERHOMEPAGE = "ih.autoexpo.user.getUserHomePage";
		public static final String METHOD_USER_LOGIN = "ih.autoexpo.user.login";
		public static final String METHOD_USER_REGISTER = "ih.autoexpo.user.register";
		public static final String METHOD_USER_SETAVATAR = "ih.autoexpo.user.setAcatar";
		public static final String METHOD_USER_UPDATE = "ih.autoexpo.user.update";
	}
	/**
	 * This group repeats many API_CAR_EXPO field names with the ih.sns. prefix but has no car
	 * methods. Identically named fields in the two classes hold different values, so the
	 * qualifying class name decides which service string a caller gets.
	 */
	public static class API_SNS {
		public static final String API_SNS = "ih.sns.";
		public static final String METHOD_NEWS_GETLAST = "ih.sns.news.getLast";
		public static final String METHOD_NEWS_GETLASTUP = "ih.sns.news.getLastUp";
		public static final String METHOD_NEWS_GETNEWSDETAILS = "ih.sns.news.getNewsDetails";
		public static final String METHOD_SYS_INIT = "ih.sns.sys.init";
		public static final String METHOD_TIMELINE_COMMENT = "ih.sns.timeline.comment";
		public static final String METHOD_TIMELINE_DELETE = "ih.sns.timeline.delete";
		public static final String METHOD_TIMELINE_DELETECOMMENT = "ih.sns.timeline.deleteComment";
		public static final String METHOD_TIMELINE_GETCOMMENTLASHUP = "ih.sns.timeline.getCommentLastUp";
		public static final String METHOD_TIMELINE_GETCOMMENTLAST = "ih.sns.timeline.getCommentLast";
		public static final String METHOD_TIMELINE_GETLAST = "ih.sns.timeline.getLast";
		public static final String METHOD_TIMELINE_GETLASTUP = "ih.sns.timeline.getLastUp";
		public static final String METHOD_TIMELINE_PUBLISH = "ih.sns.timeline.publish";
		public static final String METHOD_USER_GET = "ih.sns.user.get";
		public static final String METHOD_USER_GETUSERGALLERY = "ih.sns.user.getUserGallery";
		public static final String METHOD_USER_LOGIN = "ih.sns.user.login";
		public static final String METHOD_USER_REGISTER = "ih.sns.user.register";
		public static final String METHOD_USER_SETAVATAR = "ih.sns.user.setAcatar";
		public static final String METHOD_USER_UPDATE = "ih.sns.user.update";
	}
	/**
	 * API_BASE holds only sys.init. API_CAR_EXPO, API_SNS and API_BASE each define METHOD_SYS_INIT
	 * with their own prefix, so the three values differ.
	 */
	public static class API_BASE {
		public static final String API_BASE = "ih.base.";
		public static final String METHOD_SYS_INIT = "ih.base.sys.init";
	}
	/**
	 * This group mixes three full URLs with ih.train. method names, and its last three method
	 * names carry no prefix at all.
	 */
	public static class API_TRAIN {
		/**
		 * TRAIN_GET_URL uses https and already ends in a question mark, so a query string can be
		 * appended directly; the other two URLs use http and have no trailing separator.
		 */
		public static final String GET_URL = "http://dynamic.12306.cn/otsquery/query/queryRemanentTicketAction.do";
		public static final String TRAIN_GET_URL = "https://kyfw.12306.cn/otn/lcxxcx/query?";
		public static final String YU_TICKET_QUERY_URL = "http://12306.php10086.com/yupiao.php";
		public static final String API_TRAIN = "ih.train.";
		public static final String METHOD_ORDER_ADD = "ih.train.order.add";
		public static final String METHOD_ORDER_DEL = "ih.train.order.del";
		public static final String METHOD_ORDER_GET = "ih.train.order.get";
		public static final String METHOD_QUERY_GETTICKETINFO = "ih.train.query.getTicketInfo";
		public static final String METHOD_QUERY_GETTICKETINFOBYSTATION = "ih.train.query.getTicketInfoByStation";
		public static final String METHOD_USER_PASSENGER_ADD = "ih.train.user.addPassenger";
		public static final String METHOD_USER_PASSENGER_DEL = "ih.train.user.delPassenger";
		public static final String METHOD_USER_PASSENGER_GET = "ih.train.user.getPassenger";
		public static final String METHOD_USER_PASSENGER_MODIFY = "ih.train.user.modifyPassenger";
		/**
		 * Unlike the ih.train. names above, these three are bare action names.
		 */
		public static final String METHOD_YUPIAO_REMAIN = "remain";
		public static final String METHOD_QUERY_TIME_TABLE = "queryaTrainStopTimeByTrainNo";
		public static final String METHOD_QUERY_TICKET = "queryLeftTicket";
	}
	/**
	 * All authentication methods share the ih.user.auth. stem, e.g. API_USER plus "auth.login"
	 * gives the login value.
	 */
	public static class API_USER {
		public static final String API_USER = "ih.user.";
		public static final String METHOD_AUTH_CHECKSMSAUTHCODE = "ih.user.auth.checkSmsAuthCode";
		public static final String METHOD_AUTH_GETSMSAUTHCODE = "ih.user.auth.getSmsAuthCode";
		public static final String METHOD_AUTH_LOGIN = "ih.user.auth.login";
		public static final String METHOD_AUTH_LOGOUT = "ih.user.auth.logout";
		public static final String METHOD_AUTH_MODIFYPASSWORD = "ih.user.auth.modifyPassword";
		public static final String METHOD_AUTH_REGISTER = "ih.user.auth.register";
		public static final String METHOD_AUTH_SETPASSWORD = "ih.user.auth.setPassword";
	}

	public static class API_MOVIE {
		/**
		 * Private and used only by METHOD_LOGIN, which becomes "ih.dining.user.login".
		 */
		private static final String API_PERFIX = "ih.dining.";
		public static final String API_FILMTICKET = "ih.filmticket.";
		/**
		 * This is the only field in Urls that is not final, so it is not a compile-time constant.
		 * Callers read its current value at run time, and any code can reassign it.
		 */
		public static String METHOD_LOGIN = API_PERFIX + "user.login";
		/**
		 * API_FILMTICKET + "pay.cancelOrder" gives "ih.filmticket.pay.cancelOrder". Both operands
		 * are constants, so the compiler folds the result into a single literal.
		 */
		public static final String METHOD_SMTPAT_CANCEL_ORDER = API_FILMTICKET + "pay.cancelOrder";
		/**
		 * The two smtpay methods carry a literal ih.boss. prefix instead of either prefix constant
		 * in this class.
		 */
		public static final String METHOD_SMTPAT_SUBMIT = "ih.boss.smtpay.submit";
		public static final String METHOD_QUERY_GETORDERS = API_FILMTICKET + "query.getOrders";
		public static final String METHOD_PAY_BOOKCOUPON = API_FILMTICKET + "pay.bookCoupon";
		public static final String METHOD_SMTPAT_BALANCEPAY = "ih.boss.smtpay.balancepay";
		public static final String METHOD_SMTPAT_ORDERSTATUS = API_FILMTICKET + "pay.getOrderStatus";
		public static final String METHOD_QUERY_GETCOUPONS = API_FILMTICKET + "query.getCoupons";
		/**
		 * From here on, most names are bare action names with no dotted prefix. The exceptions are
		 * METHOD_QUERY_GETTICKETS and the last two fields, which are built on API_FILMTICKET.
		 */
		public static final String METHOD_GETALLCITY = "getAllCity";
		public static final String METHOD_GETALLCINEMABYCITYID = "getAllCinemaByCityId";
		public static final String METHOD_GETCINEMADETAILBYID = "getCinemaDetailById";
		public static final String METHOD_GETTICKETCINEMABYCITYID="getTicketCinemaByCityId";
		public static final String METHOD_GETFILMDETAILBYID = "getFilmDetailById";
		public static final String METHOD_GETCINEMAINFOLIST="getCinemaInfoList";
		public static final String METHOD_GETDETAIL = "getCityDetail";
		public static final String METHOD_GETORDERLIST="getOrderList";
		public static final String METHOD_GETCOINCERTIFICATELIST="getCoinCertificateList";
		public static final String METHOD_GETHOTCITY = "getHotCityList";
		public static final String METHOD_GETHOTFILMS="getHotFilms";
		public static final String METHOD_GETWILLFILMS="getWillFilms";
		public static final String METHOD_HANDOUTQRCODE="handoutQrcode";
		public static final String METHOD_LOCKSEAT="lockSeat";
		public static final String METHOD_QUERY_GETTICKETS=API_FILMTICKET+"query.getTickets";
		public static final String METHOD_RETURNTICKET="returnTicket";
		public static final String METHOD_GETSEATSTATEBYWAITNO="getSeatStateByWaitNo";
		public static final String METHOD_GETWAITINGBYCINEMAID="getWaitingByCinemaId";
		public static final String METHOD_GETWAITINGBYFILMID="getWaitingByFilmId";
		public static final String METHOD_GETWAITINGBYFILMANDCINEMA="getWaitingByFilmAndCinema";
		/**
		 * Like METHOD_QUERY_GETORDERS above, this concatenation yields a full ih.filmticket. name,
		 * here "ih.filmticket.pay.submitOrder".
		 */
		public static final String METHOD_PAY_SUBMITORDER = API_FILMTICKET +"pay.submitOrder";
		public static final String METHOD_QUERY_GETORDERDETAILS=API_FILMTICKET+"query.getOrderDetails";
	}

}

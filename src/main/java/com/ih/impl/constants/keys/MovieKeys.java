/*
 * Holds the request parameter names for movie order calls as string constants nested in holder
 * classes, so a caller writes MovieKeys.ORDER_ADD.REQUEST_KEY_X as a key when filling a request
 * map. Each value is sent as the parameter name, so editing a value renames that parameter in
 * every request that uses it. Because these are static final String constants, Java inlines them
 * into calling classes, and a changed value only reaches callers once they are recompiled.
 */
package com.ih.impl.constants.keys;

/**
 * Holds no fields of its own; its one member is the nested ORDER_ADD holder.
 */
public class MovieKeys {
	/**
	 * 订单完成接口
	 */
	public final static class ORDER_ADD {

		/**
		 * 用户ID
		 */
		public final static String REQUEST_KEY_USERID = "userId";
		
		/**
		 * 订单id
		 */
		public final static String REQUEST_KEY_ORDERID = "orderId";

		/**
		 * 座位号 其中列和行用逗号隔开 如：1,7,3,8~1,7,3,9~1,7,3,10
		 * */
		public final static String REQUEST_KEY_SEATNO = "seatNo";

		/**
		 * 取票码
		 * */
		public final static String REQUEST_KEY_CERTID = "certId";

		/**
		 * 手机充值密码
		 */
		public final static String REQUEST_KEY_PASSWORD = "password";
		/**
		 * 票数
		 * */
		public final static String REQUEST_KEY_COUNT = "count";
		/**
		 * 城市Id
		 * */
		public final static String REQUEST_KEY_CITYID = "cityId";
		/**
		 * 城市名称
		 * */
		public final static String REQUEST_KEY_CITYNAME = "cityName";

		/**
		 * 手机号
		 * */
		public final static String REQUEST_KEY_HANDPHONE = "handPhone";
		/**
		 * 电影id
		 * */
		public final static String REQUEST_KEY_FILMID = "filmId";
		/**
		 * 价格
		 * */
		public final static String REQUEST_KEY_PRICE = "price";

		/**
		 * 联系电话
		 * */
		public final static String REQUEST_KEY_TELPHONE = "telPhone";

		/**
		 * The value is snake_case while most keys in this class are camelCase. It stays distinct
		 * from the payWay and channel_code keys below, which are separate parameters.
		 */
		public final static String REQUEST_KEY_PAY_CHANNEL = "pay_channel";

		/**
		 * Snake_case like pay_channel, order_code and payment_sn; the key text must be kept
		 * exactly as written.
		 */
		public final static String REQUEST_KEY_PRODUCT_CODE = "product_code";
		/**
		 * 订单号
		 * */
		public final static String REQUEST_KEY_ORDERCODE = "order_code";
		/**
		 * 流水号
		 * */
		public final static String REQUEST_KEY_PAYMENT_SN = "payment_sn";
		/**
		 * 取消订单缘由
		 * */
		public final static String REQUEST_KEY_REASON = "reason";

		/**
		 * 支付方式
		 */
		public static final String REQUEST_KEY_PAYWAY = "payWay";
		/**
		 * 支付渠道
		 */
		public static final String REQUEST_KEY_CHANNEAL_CODE = "channel_code";
		/**
		 * 电影院ID
		 */
		public final static String REQUEST_KEY_CINEMAID = "cinemaId";
		/**
		 * 排队号 其中列和行用逗号隔开
		 * */
		public final static String REQUEST_KEY_WAITNO = "waitNo";

		/**
		 * session ID
		 */
		public final static String REQUEST_KEY_SESSIONID = "sessionid";

		/**
		 * Nested inside ORDER_ADD. Its station and date keys are startStation, arriveStation and
		 * date, which differ from the from_station, to_station and start_date keys of the holder
		 * with the same name in TrainKeys, so the two holders cannot be swapped for each other.
		 */
		public final static class YU_PIAO {
			/**
			 * 请求接口
			 */
			public final static String REQUEST_KEY_ACT = "act";
			/**
			 * 出发地
			 */
			public final static String REQUEST_KEY_STARTSTATION = "startStation";
			/**
			 * 目的地
			 */
			public final static String REQUEST_KEY_ARRIVE_STASTION = "arriveStation";
			/**
			 * 出发日期
			 */
			public final static String REQUEST_KEY_DATE = "date";

		}
	}

}

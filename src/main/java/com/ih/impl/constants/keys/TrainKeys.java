/*
 * Holds the request parameter names for train calls, one nested holder per call: time table and
 * ticket queries, adding, reading, deleting and changing passengers, reading, creating and
 * deleting orders, and YU_PIAO. The same key is repeated with the same value in several holders,
 * for example "sessionid", so each call's keys can be read from its own holder alone. QUERY_TICKET
 * prefixes its date, station, time and train keys with "orderRequest." but not its seat, class,
 * student and pass type keys, so the prefix is part of the name actually sent. All values are
 * static final Strings that are inlined into callers at compile time, so callers must be rebuilt
 * after a value changes.
 */
package com.ih.impl.constants.keys;

/**
 * Holds no fields of its own, only the nested holders.
 */
public class TrainKeys {
	/**
	 * 查询时刻表请求参数
	 * */
	public final static class QUERY_TIME_TABLE {

		/**
		 * 请求接口
		 */
		public final static String REQUEST_KEY_METHOD = "method";
		/**
		 * 出发日期
		 */
		public final static String REQUEST_KEY_DEPART_DATE = "depart_date";
		/**
		 * 车次
		 */
		public final static String REQUEST_KEY_TRAIN_NO = "train_no";
		/**
		 * 出发站电话代码
		 */
		public final static String REQUEST_KEY_FROM_STATION_TELECODE = "from_station_telecode";
		/**
		 * 到达站电话代码
		 */
		public final static String REQUEST_KEY_TO_STATION_TELECODE = "to_station_telecode";
	}

	/**
	 * 查询车票请求参数
	 * */
	public final static class QUERY_TICKET {

		/**
		 * 请求接口
		 */
		public final static String REQUEST_KEY_METHOD = "method";
		/**
		 * 出发日期
		 */
		public final static String REQUEST_KEY_TRAIN_DATE = "orderRequest.train_date";
		/**
		 * 出发车站
		 */
		public final static String REQUEST_KEY_FROM_STATION_TELECODE = "orderRequest.from_station_telecode";
		/**
		 * 到达车站
		 */
		public final static String REQUEST_KEY_TO_STATION_TELECODE = "orderRequest.to_station_telecode";
		/**
		 * 出发时间
		 */
		public final static String REQUEST_KEY_START_TIME_STR = "orderRequest.start_time_str";
		/**
		 * 列车号
		 */
		public final static String REQUEST_KEY_TRAIN_NO = "orderRequest.train_no";
		/**
		 * 座位类型
		 */
		public final static String REQUEST_KEY_SEAT_TYPE_AND_NUM = "seatTypeAndNum";
		/**
		 * 车次类型
		 */
		public final static String REQUEST_KEY_TRAIN_CLASS = "trainClass";
		/**
		 * 是否包含学生
		 */
		public final static String REQUEST_KEY_INCLUDE_STUDENT = "includeStudent";
		/**
		 * 通行类型(全程，单程)
		 */
		public final static String REQUEST_KEY_TRAIN_PASS_TYPE = "trainPassType";

	}

	/**
	 * 用户添加乘车人接口请求参数
	 * */
	public final static class USER_PASSENGER_ADD {
		/**
		 * session ID
		 */
		public final static String REQUEST_KEY_SESSIONID = "sessionid";
		/**
		 * 用户名
		 */
		public final static String REQUEST_KEY_USERNAME = "username";
		/**
		 * 手机号
		 */
		public final static String REQUEST_KEY_PHONE = "phone";
		/**
		 * 邮箱
		 */
		public final static String REQUEST_KEY_EMAIL = "email";
		/**
		 * 证件号
		 */
		public final static String REQUEST_KEY_ORDER_ID = "orderid";
		/**
		 * 证件类别
		 */
		public final static String REQUEST_KEY_ORDER_ID_TYPE = "orderidtype";

	}

	/**
	 * 获取当前用户的订单接口请求参数
	 * */
	public final static class ORDER_GET {
		/**
		 * session ID
		 */
		public final static String REQUEST_KEY_SESSIONID = "sessionid";

	}

	/**
	 * 创建订单接口
	 * */
	public final static class ORDER_ADD {
		/**
		 * session ID
		 */
		public final static String REQUEST_KEY_SESSIONID = "sessionid";

		/**
		 * 渠道ID
		 */
		public final static String REQUEST_KEY_CHANNELID = "channelid";
		/**
		 * 列车号
		 */
		public final static String REQUEST_KEY_TRAIN_CODE = "train_code";
		/**
		 * 列车日期
		 */
		public final static String REQUEST_KEY_TRAIN_DATE = "train_date";
		/**
		 * 列车时间
		 */
		public final static String REQUEST_KEY_TRAIN_TIME = "train_time";
		/**
		 * 出发站
		 */
		public final static String REQUEST_KEY_FROM_STATION = "from_station";
		/**
		 * 到达站
		 */
		public final static String REQUEST_KEY_TO_STATION = "to_station";
		/**
		 * 联系人姓名
		 */
		public final static String REQUEST_KEY_CONTACT_NAME = "contact_name";
		/**
		 * 联系人电话
		 */
		public final static String REQUEST_KEY_CONTACT_PHONE = "contact_phone";
		/**
		 * 座位号
		 */
		public final static String REQUEST_KEY_SEAT = "seat";
		/**
		 * 乘客
		 */
		public final static String REQUEST_KEY_PASSENGERS = "passengers";
	}

	/**
	 * 删除订单接口
	 * */
	public final static class ORDER_DEL {
		/**
		 * session ID
		 */
		public final static String REQUEST_KEY_SESSIONID = "sessionid";
		/**
		 * 订单号
		 */
		public final static String REQUEST_KEY_ORDER_CODE = "order_code";
	}

	/**
	 * 获取乘车人接口
	 * */
	public final static class USER_PASSENGER_GET {
		/**
		 * session ID
		 */
		public final static String REQUEST_KEY_SESSIONID = "sessionid";

	}

	/**
	 * 用户删除乘车人接口请求参数
	 * */
	public final static class USER_PASSENGER_DEL {
		/**
		 * session ID
		 */
		public final static String REQUEST_KEY_SESSIONID = "sessionid";
		/**
		 * 乘客ID
		 */
		public final static String REQUEST_KEY_ID = "id";

	}

	/**
	 * Holds the same six values as USER_PASSENGER_ADD plus "id", the key that USER_PASSENGER_DEL
	 * also uses. A modify request can therefore be built like an add request with one extra entry.
	 */
	public final static class USER_PASSENGER_MODIFY {
		/**
		 * session ID
		 */
		public final static String REQUEST_KEY_SESSIONID = "sessionid";
		/**
		 * 乘客ID
		 */
		public final static String REQUEST_KEY_ID = "id";
		/**
		 * 用户名
		 */
		public final static String REQUEST_KEY_USERNAME = "username";
		/**
		 * 手机号
		 */
		public final static String REQUEST_KEY_PHONE = "phone";
		/**
		 * 邮箱
		 */
		public final static String REQUEST_KEY_EMAIL = "email";
		/**
		 * 证件号
		 */
		public final static String REQUEST_KEY_ORDER_ID = "orderid";
		/**
		 * 证件类别
		 */
		public final static String REQUEST_KEY_ORDER_ID_TYPE = "orderidtype";
	}

	/**
	 * from_station and to_station match the ORDER_ADD keys, and train_no matches QUERY_TIME_TABLE.
	 * The date key is start_date, whereas ORDER_ADD uses train_date and QUERY_TIME_TABLE uses
	 * depart_date, so a date value moved between these calls needs a different key.
	 */
	public final static class YU_PIAO {
		/**
		 * 请求接口
		 */
		public final static String REQUEST_KEY_ACT = "act";
		/**
		 * 出发地
		 */
		public final static String REQUEST_KEY_FROM_STATION = "from_station";
		/**
		 * 目的地
		 */
		public final static String REQUEST_KEY_TO_STASTION = "to_station";
		/**
		 * 出发日期
		 */
		public final static String REQUEST_KEY_DATE = "start_date";
		/**
		 * 车次
		 */
		public final static String REQUEST_KEY_TRAIN_NO = "train_no";

	}
}

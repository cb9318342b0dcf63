/*
 * Holds shared constants: a debug flag, log tags, intent extra keys, and request parameter names
 * grouped into one nested class per API call. There is no logic or mutable state; every field is a
 * static final primitive or String set to a literal, so each is a compile-time constant. The
 * compiler copies such values into each class that uses them, so changing one requires recompiling
 * those callers as well. The nested classes only namespace the names, and the same key string
 * often appears in several of them.
 */
package com.ih.impl.constants;

/**
 * 项目的属性的常量类，通常放置项目内的常量
 *
 */
public final class GlbsProp {
	/**
	 * As a compile-time constant, code guarded by if (DEBUG) is kept when the flag is true and
	 * dropped by the compiler when it is false, so flipping it changes behaviour only after
	 * callers are rebuilt.
	 */
	public static final boolean DEBUG = true;

	/**
	 * Each sub-tag is the base tag plus a dot and a topic, e.g. "GLBS" + ".net", so filtering log
	 * output on the prefix GLBS matches all of them.
	 */
	public static final String TAG_GLBS = "GLBS";
	public static final String TAG_GLBS_ERROR = "GLBS.error";
	public static final String TAG_GLBS_NET = "GLBS.net";
	public static final String TAG_GLBS_TASK = "GLBS.task";
	public static final String TAG_GLBS_TOAST = "GLBS.toast";
	public static final String TAG_GLBS_JSON = "GLBS.json";
	public static final String TAG_GLBS_LOGIN = "GLBS.login";
	public static final String TAG_GLBS_REDPACKAGE = "GLBS.redpackage";

	/**
	 * The key's value is descriptive text rather than a short identifier. Extras are matched by
	 * exact string, so sender and receiver must both use this constant and not retype the text.
	 */
	public static final String Intent_Key_UiTitle = "界面顶部显示的标题";
	/** 跑完一个业务操作流程后，点击确认按钮应该回到的界面 */
	public static final String Intent_Key_BackActivity = "跑完一个业务操作流程后，点击确认按钮应该回到的界面";

	/**
	 * Only the literal values matter to whatever reads these parameters; the Java field names are
	 * labels, so renaming a field is harmless but editing a value changes the key itself.
	 */
	public static final class SIGNATURE {
		public static final String APPKEY = "appkey";
		public static final String METHOD = "method";
		public static final String API_VERSION = "api_version";
		public static final String UA = "ua";
		public static final String CHANNEL_ID = "channel_id";
		public static final String NONCE = "nonce";
		public static final String TIMESTAMP = "timestamp";
		public static final String IMEI = "imei";
		public static final String IMSI = "imsi";
		public static final String DEVICEID = "deviceid";
	}

	/**
	 * 示例注册请求参数
	 *
	 */
	public static final class USER_REGISTER {
		// 请求参数
		public static final String REQUEST_KEY_USERNAME = "username";
		/**
		 * Register and login use the same username, password and ua strings, and register adds
		 * only type; CAREXPO repeats these again, so changing one of these keys means editing each
		 * copy.
		 */
		public static final String REQUEST_KEY_PASSWORD = "password";
		public static final String REQUEST_KEY_TYPE = "type";
		public static final String REQUEST_KEY_UA = "ua";//app soure
	}

	/**
	 * 示例登录请求参数
	 *
	 */
	public static final class USER_LOGIN {
		// 请求参数
		public static final String REQUEST_KEY_USERNAME = "username";
		public static final String REQUEST_KEY_PASSWORD = "password";
		public static final String REQUEST_KEY_UA = "ua";//app soure
	}

	/**
	 * 车展请求参数
	 *
	 */
	public static final class CAREXPO {
		//请求参数
		public static final String REQUEST_KEY_SESSIONID = "sessionid";
		public static final String REQUEST_KEY_UA = "ua";//app soure
		/**
		 * Two paging styles share this class: last_id with limit for cursor-style lists, and page
		 * with page_size for numbered pages.
		 */
		public static final String REQUEST_KEY_TL_ID = "tl_id";
		public static final String REQUEST_KEY_LAST_ID = "last_id";
		public static final String REQUEST_KEY_LIMIT = "limit";
		public static final String REQUEST_KEY_NEWS_ID = "news_id";
		public static final String REQUEST_KEY_CHANNEL_CODE = "channel_code";
		public static final String REQUEST_KEY_COMMENT_ID = "comment_id";
		public static final String REQUEST_KEY_BRAND_ID = "brand_id";
		public static final String REQUEST_KEY_PAGE = "page";
		public static final String REQUEST_KEY_PAGE_SIZE = "page_size";
		public static final String REQUEST_KEY_USERNAME = "username";
		public static final String REQUEST_KEY_PASSWORD = "password";
		public static final String REQUEST_KEY_TITLE = "title";
		public static final String REQUEST_KEY_BODY = "body";
		public static final String REQUEST_KEY_CONTENT = "content";
		public static final String REQUEST_KEY_TYPE = "type";
		public static final String REQUEST_KEY_USERCODE = "usercode";
		public static final String REQUEST_KEY_AVATAR_PATH = "avatar_path";
		public static final String REQUEST_KEY_ALIAS = "alias";
		public static final String REQUEST_KEY_CONSTELLATION = "constellation";
		public static final String REQUEST_KEY_PERSONAL = "personal";
		public static final String REQUEST_KEY_INTEREST = "interest";
		public static final String REQUEST_KEY_GENDER = "gender";
		public static final String REQUEST_KEY_BIRTHDAY = "birthday";
		public static final String REQUEST_KEY_PERSONAL_SIGNATURE = "personal_signature";
		public static final String REQUEST_KEY_PICS = "pics";
		public static final String REQUEST_KEY_M_TYPE = "m_type";
		public static final String REQUEST_KEY_M_ID = "m_id";
		public static final String REQUEST_KEY_P_PIC_TYPE = "p_pic_type";
		public static final String REQUEST_KEY_CAR_ID = "car_id";
		public static final String REQUEST_KEY_REQ_PARAM = "req_param";
		public static final String REQUEST_KEY_PHONE = "phone";
	}

	/**
	 * 下订单
	 *
	 */
	public static final class TRAIN_ORDER_ADD {
		//请求参数
		public static final String REQUEST_KEY_SESSIONID = "sessionid";
		/**
		 * sessionid is defined separately in all three train order classes with the same value, so
		 * each copy must be kept in step.
		 */
		public static final String REQUEST_KEY_FROM_STATION = "from_station";
		public static final String REQUEST_KEY_TO_STATION = "to_station";
		public static final String REQUEST_KEY_TRAIN_CODE = "train_code";
		public static final String REQUEST_KEY_TRAIN_TIME = "train_time";
		public static final String REQUEST_KEY_TRAIN_DATE = "train_date";
		public static final String REQUEST_KEY_PASSENGERS = "passengers";
	}

	/**
	 * 删除订单
	 *
	 */
	public static final class TRAIN_ORDER_DEL {
		//请求参数
		public static final String REQUEST_KEY_ORDER_CODE = "order_code";
		public static final String REQUEST_KEY_SESSIONID = "sessionid";
	}

	/**
	 * 获取订单
	 *
	 */
	public static final class TRAIN_ORDER_GET {
		//请求参数
		public static final String REQUEST_KEY_SESSIONID = "sessionid";
	}

}

/*
 * Collects the string keys used for SharedPreferences entries, including the login name and flags,
 * a clear flag, an error count, timing values and cached nearby data; the class holds only
 * constants.
 */
package com.sellatec.citywallet.util;

/**
 * SharedPreference的key值定义
 */
public class ShareKey
{
	public static final String WALLET_PAGE = "walletPage";
	/**
	 * Unlike most entries, this value is not a lowercase form of the constant's name.
	 */
	public static final String REPLACEALL = "0-0-0-0";
	public static final String FEEKEED = "feekeed";
	/**自己的登录名**/
	public static final String LOGIN_ACCOUNT_USER = "login_account_user";
	/** 登陆标识**/
	public static final String IS_LOGIN = "is_login";
	public static final String ISALIVE = "isAlive";
	/** 清理标识**/
	public static final String IS_CLEAR = "is_clear";
	public static final String ERROR_NUM = "error_Num";
	public static final String GLBS_WHENTIME = "glbs_whenTime";
	public static final String IS_SHOW_NOTICE = "is_show_notice";
	public static final String LOGIN_SHOW = "login_show";
	public static final String LOGIN_AUTHORIZE = "login_authorize";
	public static final String BANK_TIME_OUT = "bank_time_out";
	/**周边的网点与ATM数据**/
	public static final String NET_ATM_AROUND = "net_atm_around";
	/**中转ID**/
	public static final String TRANSFER_UUID = "transfer_uuid";
	

}

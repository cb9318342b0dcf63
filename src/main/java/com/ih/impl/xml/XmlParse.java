/*
 * Returns fixed class names for the login, payment and home screens and for the progress dialog.
 * The Context argument is never read, so every call gives the same name. HttpAsyncTask loads the
 * dialog class by this name through reflection.
 */
package com.ih.impl.xml;

import android.content.Context;

/**
 * 模块跳转配置：登录、支付、首页界面和进度框的类名（本应用的类）
 */
public class XmlParse {

	/** 登录界面 */
	private static final String LOGIN_ACTION = "com.sellatec.citywallet.login.AppLoginAct";
	/** 收银台（支付方式选择） */
	private static final String PAY_ACTION = "com.ih.paywallet.act.Pay_SelectionAct";
	/** 首页 */
	private static final String HOME_ACTION = "com.sellatec.citywallet.act.AppMainForVip";
	/** 进度框：含无参构造和 getProgressDialog(Context, String) */
	private static final String DIALOG_PROGRESS = "com.sellatec.citywallet.list.progress";

	public static String getIntentLoginAction(Context context) {
		return LOGIN_ACTION;
	}

	public static String getIntentPayAction(Context context) {
		return PAY_ACTION;
	}

	public static String getIntentHomeAction(Context context) {
		return HOME_ACTION;
	}

	public static String getDialogProgress(Context context) {
		return DIALOG_PROGRESS;
	}
}

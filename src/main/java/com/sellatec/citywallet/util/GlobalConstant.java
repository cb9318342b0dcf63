/*
 * Holds fixed string constants: a namespace tag, an error tag sharing its "BANK" prefix, and a
 * preferences name.
 */
package com.sellatec.citywallet.util;

/**
 * 声明全局变量的文件，下面的变量值均为最终值，不允许值变更。
 */
public final class GlobalConstant {
	public GlobalConstant() {
	}

	//标签
	/**名字空间BANK****/
	public final static String TAG_BANK = "BANK";
	public final static String TAG_GLBS_ERROR = "BANK.error";
	/**
	 * preferences名称
	 */
	public final static String PREFERENCES_NAME = "braviria";
}

/*
 * Holds two public static string keys, "fromCode" and "toCode".
 */
package com.sellatec.citywallet.util;

public class IntentKey
{
	public static String FROMCODE="fromCode";
	public static String TOCODE="toCode";
}

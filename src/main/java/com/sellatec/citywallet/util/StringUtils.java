package com.sellatec.citywallet.util;

import android.widget.EditText;

public class StringUtils {
	
	public static boolean isNotNull(String source){
		return !isNull(source);
	}
	
	/**
	 * Unlike isNull(String), only "" and a single space count as blank here. "  " still counts as
	 * not null.
	 */
	public static boolean isNotNull(Object source){
		return !(source == null || "".equals(source) || "null".equals(source) ||" ".equals(source));
	}
	
	public static boolean isNotNull(String[] result){
		return !isNull(result);
	}
	
	/**
	 * Treats the literal text "null" and whitespace-only strings as null.
	 */
	public static boolean isNull(String source) {
		return (source == null || "".equals(source) || "null".equals(source) || source.trim().length() <= 0);
	}	

	public static boolean isNull(Object obj) {
		return (obj == null);
	}	
	
	public static boolean isNull(String[] result) {
		return (result == null  || result.length == 0 ? true : false);
	}
	
	public static String trim(String source){
		// Null and "null" both become "".
		return  (source != null  && !"null".equals(source)) ? source.trim() :"";
	}
	
	public static String getString(String[] result, int index) {
		// Gives null when the index is past the end. A negative index throws.
		return ((result != null && result.length > index)) ? result[index] : null;
	}

	public static boolean isEmptyEditText(EditText et){
		String source = et.getText().toString().trim();
		// Blank input and the text "null" count as empty.
		return (source == null || "".equals(source) || "null".equals(source) ||" ".equals(source) || source.length() <= 0);
	}

	public static boolean isNotEmpty(String s){
		return (s != null && !"".equals(s.trim()));
	}
	public static boolean isEmpty(String s){
		return (s == null || "".equals(s.trim()));
	}

	/**
	 * Replaces {0}, {1} and so on in order. For example, format("{0}-{1}", "a", 2) gives "a-2". A
	 * null argument throws.
	 */
	public static String format(String src, Object... objects) {
		int k = 0;
		for (Object obj: objects) {
			src = src.replace("{" + k + "}", obj.toString());
			k++;
		}
		return src;
	}


}

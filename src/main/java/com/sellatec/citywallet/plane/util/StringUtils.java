/*
 * Null and blank checks, trimming, placeholder formatting and text-width helpers for strings and
 * Android text views.
 */
package com.sellatec.citywallet.plane.util;

import android.graphics.Paint;
import android.widget.EditText;
import android.widget.TextView;

/**
 * 字符串类
 */
public class StringUtils {

	public static boolean isNotNull(String str) {
		return !(isNull(str));
	}

	public static boolean isNotNull(Object obj) {
		// Compares with equals, so only the null object, "", "null" and " " count as null. A
		// string of two spaces counts as not null.
		return obj != null && !"".equals(obj) && !"null".equals(obj) && !" ".equals(obj);
	}
	
	public static boolean isNotNull(String[] result) {
		return !(isNull(result));
	}

	public static boolean isNull(String str) {
		// Treats "null" and a single space as null, but not longer whitespace.
		return str == null || "".equals(str) || "null".equals(str) || " ".equals(str) || str.length() <= 0;
	}

	public static boolean isNull(Object obj) {
		// Checks only for null, so isNotNull(Object) is not its exact negation.
		return obj == null;
	}
	public static boolean isNull(String[] result) {
		return result == null || result.length == 0;
	}
	
	public static String trim(String src) {
		// Returns "" for null or the literal "null"; otherwise it trims.
		return src == null || "null".equals(src) ? "" : src.trim();
	}
	
	public static String getString(String[] result, int index) {
		// Returns null for a null array or an index past the end. A negative index still throws.
		return result != null && result.length > index ? result[index] : null;
	}
	
	/**
	 * EditText是否为空
	 */
	public static boolean isEmptyEditText(EditText editText) {
		String str = editText.getText().toString();
		return str == null || "".equals(str) || "null".equals(str) || " ".equals(str) || str.length() <= 0;
	}
	
	public static boolean isNotEmpty(String src) {
		return src != null && !"".equals(src.trim());
	}
	public static boolean isEmpty(String src) {
		// Any whitespace-only string counts as empty here, unlike isNull.
		return src == null || "".equals(src.trim());
	}
	
	/**
	 * Replaces "{0}", "{1}" and so on in order. For example, format("{0}-{1}", "a", 2) gives
	 * "a-2". A null argument throws on toString.
	 */
	public static String format(String src, Object ... objects) {
		int k = 0;
		for (Object object : objects) {
			src = src.replace("{" + (k++) + "}", object.toString());
		}
		return src;
	}
	
	/**
	 * 计算TextView中字符串的长度
	 */
	public static int getTextLength(TextView currentTextView) {
		Paint paint = new Paint();
		paint.setTextSize(currentTextView.getTextSize());
		// Measures the text width in pixels at the view's text size with a default Paint,
		// truncated to int.
		int nFontLength = (int) paint.measureText(currentTextView.getText().toString());
		return nFontLength;
	}
}

/*
 * Static helpers for null and blank checks on strings, objects and arrays, trimming,
 * bounds-checked array reads, numbered placeholder substitution and measuring the pixel width of a
 * TextView's text.
 */
package com.ih.paywallet.util;

import android.graphics.Paint;
import android.widget.EditText;
import android.widget.TextView;

/**
 * 字符串工具类
 */
public class StringUtils {

	public static boolean isNotNull(String source) {
		return !isNull(source);
	}

	/**
	 * For a non-String argument only null counts as empty, since the literal comparisons use
	 * equals and a String never equals another type.
	 */
	public static boolean isNotNull(Object source) {
		return !(source == null || "".equals(source) || "null".equals(source)
				|| " ".equals(source));
	}

	public static boolean isNotNull(String[] result) {
		return !isNull(result);
	}

	public static boolean isNull(String source) {
		// The literal text "null" and a single space count as empty, but two spaces do not.
		return (source == null || "".equals(source) || "null".equals(source)
				|| " ".equals(source) || source.length() <= 0);
	}

	/**
	 * Only null counts here, so this is not the negation of isNotNull(Object), which also rejects
	 * "", "null" and " ".
	 */
	public static boolean isNull(Object obj) {
		return (obj == null);
	}

	public static boolean isNull(String[] result) {
		return (result == null || result.length == 0);
	}

	public static String trim(String source) {
		return (source == null || "null".equals(source)) ? "" : source.trim();
	}

	public static String getString(String[] result, int index) {
		// A negative index is not guarded and throws ArrayIndexOutOfBoundsException.
		return (result != null && result.length > index) ? result[index]
				: null;
	}

	public static boolean isEmptyEditText(EditText et) {
		String source = et.getText().toString();
		return (source == null || "".equals(source) || "null".equals(source)
				|| " ".equals(source) || source.length() <= 0);

	}

	public static boolean isNotEmpty(String s) {
		// Trims first, so any whitespace-only string counts as empty, unlike isNull.
		return s != null && !"".equals(s.trim());
	}

	public static boolean isEmpty(String s) {
		return s == null || "".equals(s.trim());
	}

	/** 文字替换 */
	public static String format(String src, Object... objects) {
		// Replaces every occurrence of {k} with the k-th argument, e.g. format("{0}/{1}", "a", 2)
		// gives "a/2"; a null argument throws NullPointerException.
		int k = 0;
		for (Object obj : objects) {
			src = src.replace("{" + k + "}", obj.toString());
			k++;
		}
		return src;
	}

	/**
	 * 
	 * @param currentTextView
	 *            当前TextView组件
	 */
	public static int getTextLength(TextView currentTextView) {
		// Only the text size is copied onto the fresh Paint, and the measured width is truncated
		// to int.
		Paint paint = new Paint();
		paint.setTextSize(currentTextView.getTextSize());
		int textLength = (int) paint.measureText(currentTextView.getText()
				.toString());
		return textLength;
	}
}

/*
 * Null and blank checks for strings, objects, arrays and EditText contents, plus placeholder
 * substitution and text-width measurement. The isNull/isNotNull family treats null, empty, a
 * single space and the literal text "null" as empty. isEmpty/isNotEmpty treat any all-whitespace
 * string as empty but accept "null".
 */
package com.ih.mallstore.util;

import android.graphics.Paint;
import android.widget.EditText;
import android.widget.TextView;

public class StringUtils {
	public static boolean isNotNull(String source) {
		return !isNull(source);
	}

	public static boolean isNotNull(Object source) {
		return !(source == null || "".equals(source) || "null".equals(source) || " "
				.equals(source));
	}

	public static boolean isNotNull(String[] result) {
		return !isNull(result);
	}

	public static boolean isNull(String source) {
		return (source == null || "".equals(source) || "null".equals(source)
				|| " ".equals(source) || (source.length() <= 0));
	}

	/**
	 * Chosen only when the argument's static type is neither String nor String[]. It checks for
	 * null alone, so an empty string typed as Object is not null here, unlike isNotNull(Object).
	 */
	public static boolean isNull(Object obj) {
		return (obj == null);
	}

	public static boolean isNull(String[] result) {
		return (result == null || result.length == 0);
	}

	public static String trim(String source) {
		return (source != null && !"null".equals(source)) ? source.trim() : "";
	}

	/**
	 * Returns null instead of throwing when index is at or past the end; a negative index still
	 * throws.
	 */
	public static String getString(String[] result, int index) {
		return (result != null && result.length > index) ? result[index] : null;
	}
	public static boolean isEmptyEditText(EditText et) {
		String source=et.getText().toString();
		return (source == null || "".equals(source) || "null".equals(source)
				|| " ".equals(source) || (source.length() <= 0));
	}

	/**
	 * 判断字符串s是否为非空
	 * @param s
	 * @return
	 */
	public static boolean isNotEmpty(String s) {
		return s != null && !"".equals(s.trim());
	}
	
	/**
	 * 判断字符串s是否为空
	 * @param s
	 * @return
	 */
	public static boolean isEmpty(String s) {
		return s == null || "".equals(s.trim());
	}
	
	/**
	 * Replaces each "{k}" with the k-th argument's toString: format("{0} of {1}", 3, 5) gives "3
	 * of 5". A null argument throws at toString.
	 */
	public static String format(String src,Object...objects){
		int k=0;
		for (Object obj :objects){
			src=src.replace("{"+k+"}", obj.toString());
			k++;
		}
		return src;
	}
	/**
	 * 判断需要显示的内容长度
	 * @param currentTextView
	 * @return
	 */
	public static  int getTextLength(TextView currentTextView) {
		// Width in pixels of the view's text at its text size. It measures with a new Paint, so
		// the view's typeface is not applied.
		Paint paint = new Paint();
		paint.setTextSize(currentTextView.getTextSize());
		return (int) paint.measureText(currentTextView.getText().toString());
	}
}

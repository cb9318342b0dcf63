/*
 * Provides String and array emptiness checks, placeholder formatting and text-width measurement
 * for Android views. The isNull and isNotNull String overloads treat a value as empty when it is
 * null, "", the literal "null" or a single space. The Object and array overloads use their own
 * narrower rules.
 */
package com.ih.plane.util;

import android.graphics.Paint;
import android.widget.EditText;
import android.widget.TextView;

public class StringUtils {

	/**
	 * 与isNull（）方法相反
	 * 
	 * @param source
	 * @return
	 */
	public static boolean isNotNull(String source) {
		return !isNull(source);
	}

	/**
	 * 不能为null与“”
	 * @param source
	 * @return
	 */
	public static boolean isNotNull(Object source) {
		// String equality is tested on an Object, so only String sources equal to "", "null" or "
		// " count as empty; any other non-null object passes.
		if (null != source && !"".equals(source) && !"null".equals(source)
				&& !" ".equals(source)) {
			return true;
		}
		return false;
	}

	/**
	 * 与isNull（）方法相反
	 * 
	 * @param source
	 * @return
	 */
	public static boolean isNotNull(String[] result) {
		return !isNull(result);
	}

	/**
	 * 判断对象是否为空
	 * 
	 * @param source
	 * @return
	 */
	public static boolean isNull(String source) {
		// Only exact matches count: " " (one space) is empty but "  " (two spaces) is not; use
		// isEmpty for trimmed checks.
		if (null == source || "".equals(source) || "null".equals(source)
				|| " ".equals(source) || source.length() <= 0) {
			return true;
		}
		return false;
	}

	/**
	 * 判断对象是否为空
	 * 
	 * @param source
	 * @return
	 */
	public static boolean isNull(Object source) {
		if (null == source) {
			return true;
		}
		return false;
	}

	/**
	 * 
	 * @param result
	 * @return
	 */
	public static boolean isNull(String[] result) {
		// A zero-length array counts as null, so new String[0] gives true.
		if (null == result || result.length == 0) {
			return true;
		}
		return false;
	}

	/**
	 * 将字符串"null"或者null转为"";
	 * 
	 * @param source
	 * @return
	 */
	public static String trim(String source) {
		return (source == null || "null".equals(source)) ? "" : source.trim();
	}

	/**
	 * 可以用来控制不规范的返回客户端数据的判断,不至于每次判断String[]的长度
	 * 
	 * @param result
	 * @param index
	 * @return
	 */
	public static String getString(String[] result, int index) {
		// Returns null instead of throwing when the index is past the end, e.g. index 2 on a
		// two-element array.
		return (null == result || result.length <= index) ? null
				: result[index];
	}

	/**
	 * 为空判断
	 * 
	 * @param et
	 * @return
	 */
	public static boolean isEmptyEditText(EditText et) {
		String source = et.getText().toString();
		if (null == source || "".equals(source) || "null".equals(source)
				|| " ".equals(source) || source.length() <= 0) {
			return true;
		}
		return false;
	}

	public static boolean isNotEmpty(String s) {
		return s != null && !"".equals(s.trim());
	}

	public static boolean isEmpty(String s) {
		return s == null || "".equals(s.trim());
	}

	/**
	 * format("My name is {0} , my age is {1}", name, 18);
	 */
	public static String format(String src,Object... objects){
		int k=0;
		for(Object obj : objects){
			// Each argument replaces every "{k}" for its position: format("{0}-{1}-{0}", "a", 2)
			// gives "a-2-a". A null argument throws NullPointerException at toString.
			src = src.replace("{"+k+"}", obj.toString());
			k++;
		}
		return src;
	}
	
	//得到textView宽
	public static int getTextLength(TextView currentTextView) {
        // Only the view's text size is copied to the Paint, so the pixel width ignores the view's
        // typeface and other styling.
        Paint paint = new Paint();
        paint.setTextSize(currentTextView.getTextSize());// 字体大小
        int i = (int) paint.measureText(currentTextView.getText().toString());// 得到总体长度
        return i;// 返回总体长度

	}
}

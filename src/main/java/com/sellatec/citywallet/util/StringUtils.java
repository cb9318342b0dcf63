/*
 * Null and blank checks for strings and arrays, placeholder substitution, and two-decimal money
 * formatting.
 */
package com.sellatec.citywallet.util;

import android.widget.EditText;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class StringUtils {
	
	public static boolean isNotNull(String source){
		return !isNull(source);
	}
	
	/**
	 * Unlike isNull(String), this check does not trim: "", "null" and one space count as empty,
	 * but two spaces do not. The argument's static type decides which overload runs.
	 */
	public static boolean isNotNull(Object source){
		return !(source == null || "".equals(source) || "null".equals(source) ||" ".equals(source));
	}
	
	public static boolean isNotNull(String[] result){
		return !isNull(result);
	}
	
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
		return  (source != null  && !"null".equals(source)) ? source.trim() :"";
	}
	
	public static String getString(String[] result, int index) {
		return ((result != null && result.length > index)) ? result[index] : null;
	}

	public static boolean isEmptyEditText(EditText et){
		String source = et.getText().toString().trim();
		return (source == null || "".equals(source) || "null".equals(source) ||" ".equals(source) || source.length() <= 0);
	}

	public static boolean isNotEmpty(String s){
		return (s != null && !"".equals(s.trim()));
	}
	public static boolean isEmpty(String s){
		return (s == null || "".equals(s.trim()));
	}

	/**
	 * Replaces every {0}, {1}, ... with the arguments in order, e.g. format("{0}/{1}", "a", 2)
	 * gives "a/2".
	 */
	public static String format(String src, Object... objects) {
		int k = 0;
		for (Object obj: objects) {
			src = src.replace("{" + k + "}", obj.toString());
			k++;
		}
		return src;
	}

	/**
	 * 分转成元，保留两位小数，如 "5990" 为 "59.90"；空串原样返回，不是数字时原样返回
	 */
	public static String fenToYuan(String fen) {
		if (isEmpty(fen)) {
			return fen;
		}
		try {
			// movePointLeft(2) divides by 100 exactly, e.g. "5" gives "0.05" and "-120" gives
			// "-1.20".
			return new BigDecimal(fen.trim()).movePointLeft(2).setScale(2, RoundingMode.HALF_UP).toPlainString();
		} catch (NumberFormatException e) {
			return fen;
		}
	}

	/**
	 * 金额文字保留两位小数（去掉浮点误差），如 "119.79999" 为 "119.80"；不是数字时原样返回
	 */
	public static String toFloat(String value) {
		if (isEmpty(value)) {
			return value;
		}
		try {
			// HALF_UP rounds "1.005" to "1.01"; whole numbers gain two decimals, e.g. "3" gives
			// "3.00".
			return new BigDecimal(value.trim()).setScale(2, RoundingMode.HALF_UP).toPlainString();
		} catch (NumberFormatException e) {
			return value;
		}
	}

}

/*
 * Case-insensitive prefix test: null on either side gives false, and an empty keyword matches any
 * non-null value.
 */
package com.ih.mallstore.yoox;

/**
 * 品牌索引用的字符串匹配：value 以 keyword 开头（不区分大小写）即为匹配。
 */
public class StringMatcher {

	public static boolean match(String value, String keyword) {
		if (value == null || keyword == null) {
			return false;
		}
		if (keyword.length() > value.length()) {
			return false;
		}
		return value.regionMatches(true, 0, keyword, 0, keyword.length());
	}
}

/*
 * Accepts only input that, once trimmed, is exactly one JSON object or array. Null input, a bare
 * string, number or literal, or anything after the first value (for example "{} {}") makes
 * validate return false.
 */
package com.ih.impl.util;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * 判断字符串是否为合法的 JSON（对象或数组）
 */
public class JsonValidator {

	public boolean validate(String input) {
		if (input == null)
			return false;
		String s = input.trim();
		try {
			JSONTokener tokener = new JSONTokener(s);
			Object value = tokener.nextValue();
			if (!(value instanceof JSONObject) && !(value instanceof JSONArray))
				return false;
			// 只接受一个完整的 JSON 值，后面不能有其它内容
			return !tokener.more();
		} catch (JSONException e) {
			return false;
		}
	}
}

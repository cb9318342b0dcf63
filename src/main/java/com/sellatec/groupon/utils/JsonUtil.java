/*
 * Reads one top-level field of a JSON object text as a string; three helpers are fixed to the keys
 * return_code, return_message and data. Each returns an empty string when the text is not a JSON
 * object or the key is absent, so callers cannot tell these cases apart.
 */
package com.sellatec.groupon.utils;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtil {
	public static String getString(String jsonStr, String keyStr){
		try {			
			JSONObject jsonObject = new JSONObject(jsonStr);
			// getString turns non-string values into text, so a nested object comes back as its
			// JSON text.
			if(jsonObject.has(keyStr))
				return jsonObject.getString(keyStr);
		} catch (JSONException e) {
			
		}
		return "";
	}
	
	public static String getJSONCode(String jsonStr) {
		String return_code_key = "return_code";
		try {
			JSONObject jsonObject = new JSONObject(jsonStr);
			if (jsonObject.has(return_code_key))
				return jsonObject.getString(return_code_key);
		} catch (JSONException e) {

		}
		return "";
	}

	public static String getJSONMessage(String jsonStr) {
		String return_message_key = "return_message";
		try {
			JSONObject jsonObject = new JSONObject(jsonStr);
			if (jsonObject.has(return_message_key))
				return jsonObject.getString(return_message_key);
		} catch (JSONException e) {

		}
		return "";
	}

	public static String getJSONData(String jsonStr) {
		String data_key = "data";
		try {
			JSONObject jsonObject = new JSONObject(jsonStr);
			if (jsonObject.has(data_key))
				return jsonObject.getString(data_key);
		} catch (JSONException e) {

		}
		return "";
	}
	
}

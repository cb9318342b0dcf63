/*
 * Reads one top-level value from JSON object text as a string: any named key, or the return_code,
 * return_message and data keys of a response. Every method returns an empty string when the key is
 * absent or the text does not parse as a JSON object.
 */
package com.ih.impl.util;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSON处理工具类
 */
public class JsonUtil {

	/**
	 * Android's getString coerces non-string values, e.g. {"a":1} with key "a" gives "1".
	 */
	public static String getString(String json,String key){
		try {
			JSONObject jsonObj = new JSONObject(json);
			if(jsonObj.has(key)){
				return jsonObj.getString(key);
			} 
		} catch (JSONException e) {
			return "";
		}
		return "";
	}
	public static String getJSONCode(String json){
		String return_code_key = "return_code";
		try {
			JSONObject jsonObj = new JSONObject(json);
			if(jsonObj.has(return_code_key)){
				return jsonObj.getString(return_code_key);
			} 
		} catch (JSONException e) {
			return "";
		}
		return "";
	}
	
	public static String getJSONMessage(String json){
		String return_message_key = "return_message";
		
		try {
			JSONObject jsonObj = new JSONObject(json);
			if(jsonObj.has(return_message_key)){
				return jsonObj.getString(return_message_key);
			} 
		} catch (JSONException e) {
			return "";
		}
		return "";
	}
	
	public static String getJSONData(String json){
		String data_key = "data";
		
		try {
			JSONObject jsonObj = new JSONObject(json);
			if(jsonObj.has(data_key)){
				return jsonObj.getString(data_key);
			} 
		} catch (JSONException e) {
			return "";
		}
		return "";
	}
}

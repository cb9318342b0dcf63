/*
 * Turns a string parameter map into a k=v query string or into xUtils form-body fields, both in
 * the map's iteration order, so passing a TreeMap gives key-sorted output.
 */
package com.sellatec.citywallet.util;

import com.lidroid.xutils.http.RequestParams;

import java.util.Map;

/**
 * URL 参数工具
 */
public final class URLUtil {

	/**
	 * 把参数表拼成 k1=v1&k2=v2 （按 Map 的顺序；值不再编码，调用方已编码）
	 */
	public static String map2string(Map<String, String> params) {
		StringBuilder sb = new StringBuilder();
		for (Map.Entry<String, String> kv : params.entrySet()) {
			if (sb.length() > 0)
				sb.append("&");
			// An empty map gives an empty string; a null key or value is written as the text null.
			sb.append(kv.getKey()).append("=").append(kv.getValue());
		}
		return sb.toString();
	}

	/**
	 * 把参数表放进 xUtils 的请求参数（表单字段，按 Map 的顺序）
	 */
	public static RequestParams map2RequestParams(Map<String, String> params) {
		RequestParams requestParams = new RequestParams();
		for (Map.Entry<String, String> kv : params.entrySet()) {
			requestParams.addBodyParameter(kv.getKey(), kv.getValue());
		}
		return requestParams;
	}
}

/*
 * Builds signed request parameters. sign and signMall fill the caller's map with device
 * identifiers, fixed app values, the method name, a nonce and a timestamp, then percent-encode
 * every value through encode. The encoded map goes through MapUtil.sort and URLUtil.map2string and
 * is appended to the encoded lowercase URL to form a base string, which HmacSha signs with
 * Constantparams.APPSECRET. The signature is written back into the same map under "sign", so
 * callers use the mutated map, and the returned string is url followed by the map's toString text.
 */
package com.ih.cbswallet.act.core;

import android.content.Context;

import com.sellatec.citywallet.util.Constantparams;
import com.sellatec.citywallet.util.HmacSha;
import com.sellatec.citywallet.util.LogUtil;
import com.sellatec.citywallet.util.MapUtil;
import com.sellatec.citywallet.util.SharedPreferencesUtil;
import com.sellatec.citywallet.util.URLUtil;
import com.sellatec.mtickets.util.ActUtil;

import java.net.URLEncoder;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;

/**
 * 获取签名
 */
public final class SignatureUtil  {
	public static String url;
	/**
	 * 获取签名
	 * @param con
	 * @param url_api
	 * @param method
	 * @param params
	 * @return
	 * 返回值为 url 与参数表拼接后的字符串
	 */
	public static String sign(Context con,String url_api, String method,Map<String, String> params) {
		String url = url_api;
		// api_version is set only for these three cases; any other method keeps whatever
		// api_version the caller already put in the map, or none.
		if (method.equals(Constantparams.method_sysNotice)) {//消息
			params.put("api_version", "1");
		} else if (method.contains("ih.ebp.")) {
			params.put("api_version", "1");
		} else if (method.equals(Constantparams.method_iosToken)) {//消息推送绑定设备号
			params.put("api_version", "2");
		} 
		params.put("deviceid", SharedPreferencesUtil.getString(con, "deviceid").trim());
		params.put("imsi", SharedPreferencesUtil.getIMSI(con));
		params.put("imei", SharedPreferencesUtil.getIMEI(con));
		
		params.put("appkey", "610101");
		params.put("channel_id", "10002");
		
		params.put("method", method);
		// A new random UUID and the current Unix time in seconds on every call, so two calls with
		// identical input still produce different signatures.
		params.put("nonce", UUID.randomUUID().toString());
		params.put("timestamp", (System.currentTimeMillis() / 1000) + "");
		
		// This runs before the try below, so a RuntimeException thrown by encode reaches the
		// caller instead of being logged.
		encode(params);	//urlencode编码键值对
		
		Map<String, String> encodeParams = MapUtil.sort(params);
		String param1 = URLUtil.map2string(encodeParams);
		LogUtil.i("TestDemo", "param1---->" + param1);
		
		String baseString = "";
		try {
			// Values in param1 are already percent-encoded, so encoding param1 again
			// double-encodes them in the base string; the URL is lowercased before encoding.
			baseString = URLEncoder
					.encode(url.toLowerCase(), "utf-8")
					+ URLEncoder.encode(param1, "utf-8");
			baseString = baseString.replaceAll("\\+", "%20")
					.replaceAll("\\!", "%21").replaceAll("\\~", "%7E")
					.replaceAll("\\*", "%2A");
			LogUtil.i("TestDemo", "baseString---->" + baseString);
			String signature = URLEncoder.encode(HmacSha.getSignature(baseString,
					Constantparams.APPSECRET), "utf-8");
			// Reached only if every step above succeeded; on any Throwable the map keeps no sign
			// entry and the method still returns normally.
			params.put("sign", signature);
		
			LogUtil.i("TestDemo", "post - " + url + params.toString());
			
			// This query string is built only for the log line below, where replaceFirst turns its
			// leading & into ?.
			StringBuffer get = new StringBuffer();
			for (Map.Entry<String, String> kv : params.entrySet()) {
				get.append("&").append(kv.getKey()).append("=")
						.append(kv.getValue());
			}
			LogUtil.i("TestDemo", "get - " + url
					+ get.toString().replaceFirst("&", "?"));
		} catch (Throwable e) {
			LogUtil.e("GLBS.error", "获取signature失败", e);
		}
		return url + params.toString();
	}


	public static String signMall(Context con,String url_api, String method,Map<String, String> params) {
		String url = url_api;
		params.put("deviceid", SharedPreferencesUtil.getString(con, "deviceid").trim());
		params.put("imsi", SharedPreferencesUtil.getIMSI(con));
		params.put("imei", SharedPreferencesUtil.getIMEI(con));
		params.put("appkey", "610101");
		params.put("channel_id", "10002");
		// When the looked-up value equals the method name itself, the version falls back by
		// prefix: for example ih.user.login gives 1 and ih.pay.order gives 2.
		String versionNum=ActUtil.getPapers(con, method, "method", false);
		if (versionNum.equals(method)) {
			if (method.startsWith("ih.user") || method.startsWith("ih.boss") || method.startsWith("ih.cmall")) {
				versionNum = "1";
			} else {
				versionNum = "2";
			}
		}
		params.put("api_version", versionNum);
		params.put("method", method);
		params.put("nonce", UUID.randomUUID().toString());
		params.put("timestamp", (System.currentTimeMillis() / 1000) + "");
		
		encode(params);	//urlencode编码键值对
		
		Map<String, String> encodeParams = MapUtil.sort(params);
		String param1 = URLUtil.map2string(encodeParams);
		LogUtil.i("TestDemo", "param1---->" + param1);
		
		String baseString = "";
		try {
			baseString = URLEncoder
					.encode(url.toLowerCase(), "utf-8")
					+ URLEncoder.encode(param1, "utf-8");
			baseString = baseString.replaceAll("\\+", "%20")
					.replaceAll("\\!", "%21").replaceAll("\\~", "%7E")
					.replaceAll("\\*", "%2A");
			LogUtil.i("TestDemo", "baseString---->" + baseString);
			String signature = URLEncoder.encode(HmacSha.getSignature(baseString,
					Constantparams.APPSECRET), "utf-8");
			params.put("sign", signature);
			
			LogUtil.i("TestDemo",url+ params.toString());
			
			
		} catch (Throwable e) {
			LogUtil.e("GLBS.error", "获取signature失败", e);
		}
		return url + params.toString();
	}

	
	/**
	 * urlencode编码，包括普通字符串和url
	 * @param params
	 *            request 的参数列表
	 */
	public static void encode(Map<String, String> params) {
		// Each value is replaced with put on a key that already exists, which does not change the
		// map's structure, so the iteration can continue. Example: "a b*" becomes "a+b*" from
		// URLEncoder, then "a%20b%2A" after the replacements.
		Iterator<Map.Entry<String, String>> it = params.entrySet().iterator();
		Map.Entry<String, String> kv;
		String k, v;
		while (it.hasNext()) {
			kv = it.next();
			k = kv.getKey();
			v = kv.getValue();
			LogUtil.i("TestDemo", "param4---->" + k + " * " + v);
			try {
				v = URLEncoder.encode(v, "utf-8")
						.replaceAll("\\+", "%20").replaceAll("\\!", "%21")
						.replaceAll("\\~", "%7E").replaceAll("\\*", "%2A");
				params.put(k, v);
			} catch (Exception e) {
				// A null value also fails inside URLEncoder.encode and ends up wrapped here, which
				// stops the whole signing call.
				throw new RuntimeException("编码参数失败，请检查参数是否合法", e);
			}
		}
	}
	

}

/*
 * Builds signed request strings. Each public method fills the caller's parameter map with device
 * identifiers, fixed app fields, the method name, a random nonce and a timestamp in seconds, then
 * calls encode to percent-encode every value in place. The map is sorted by key through
 * MapUtil.sort and joined by URLUtil.map2string. The lowercased url and that joined string are
 * percent-encoded again and concatenated into a base string, which HmacSha signs with
 * Constantparams.APPSECRET. The URL-encoded signature is stored under "sign", and the url followed
 * by the map's toString is returned.
 */
package com.sellatec.citywallet.util;

import com.sellatec.citywallet.act.core.GlbsActivity;

import java.net.URLEncoder;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;

public final class SignatureUtil {

	public static String url;

	/**
	 * 加签
	 * 
	 * @param url
	 * @param method
	 * @param params
	 * @return
	 */
	public static String sign(String url,String method, Map<String, String> params) {

        // The caller's map is changed in place and keeps every added entry after the call returns.
        params.put("deviceid",
                SharedPreferencesUtil.getString(GlbsActivity.GLOBAL_CONTEXT, "deviceid").trim());
        params.put("imsi",
                SharedPreferencesUtil.getIMSI(GlbsActivity.GLOBAL_CONTEXT));
        params.put("imei",
                SharedPreferencesUtil.getIMEI(GlbsActivity.GLOBAL_CONTEXT));
		params.put("appkey", "610101");
		params.put("channel_id", "10002");
		params.put("method", method);
		params.put("ua", ZYActUtil.getUA(GlbsActivity.GLOBAL_CONTEXT));
		// When the lookup returns a string equal to method, api_version becomes "1"; any other
		// result, for example "2", is used as it stands.
		String api_version = ZYActUtil.getPapers(GlbsActivity.GLOBAL_CONTEXT, method, "method", false);
		LogUtil.i("TestDemo", "api_version---->" + api_version);
		if(api_version.equals(method)) {
			api_version = "1";
		}
		params.put("api_version",api_version);
		// A fresh nonce and a timestamp in whole seconds change every base string; for example
		// 12345678 ms gives "12345".
		params.put("nonce", UUID.randomUUID().toString());
		params.put("timestamp",
				System.currentTimeMillis() / 1000 + "");
		// Values are encoded before joining, and the joined string is encoded again below, so a
		// space becomes %20 here and %2520 in the base string.
		encode(params);
		// 按key排序
		Map<String, String> sortParams = MapUtil.sort(params);
		String param1 = URLUtil.map2string(sortParams);
		LogUtil.i("TestDemo", "param1---->" + param1);
		try {
			StringBuffer sbuTemp = new StringBuffer()
					.append(URLEncoder.encode(url.toLowerCase(),
							"utf-8"))
					.append(URLEncoder.encode(param1, "utf-8"));
			// After these replacements a '+' that URLEncoder wrote for a space reads %20, and a
			// '*', which URLEncoder leaves alone, reads %2A.
			String basestring = sbuTemp.toString()
					.replaceAll("\\+", "%20").replaceAll("\\!", "%21").replaceAll("\\~", "%7E").replaceAll("\\*", "%2A");
			LogUtil.i("TestDemo", "baseString---->" + basestring);
			// "sign" is put only after the base string is built, so it is not part of what is
			// signed.
			String signature = URLEncoder.encode(HmacSha.getSignature(
					basestring, Constantparams.APPSECRET), "utf-8");
			params.put("sign", signature);
			LogUtil.i("TestDemo", url + params.toString());
		} catch (Throwable e) {
			LogUtil.e("JLBANK_S2.error", "获取signature失败", e);
		}

		return url + params.toString();
	}

    /**
     * 加签
     *
     * @param url
     * @param method
     * @param params
     * @return
     */
    public static String signTicket(String url,String method, Map<String, String> params) {

        // Same steps as sign, except that neither ua nor api_version is added.
        params.put("deviceid",
                SharedPreferencesUtil.getString(GlbsActivity.GLOBAL_CONTEXT, "deviceid").trim());
        params.put("imsi",
                SharedPreferencesUtil.getIMSI(GlbsActivity.GLOBAL_CONTEXT));
        params.put("imei",
                SharedPreferencesUtil.getIMEI(GlbsActivity.GLOBAL_CONTEXT));
        params.put("appkey", "610101");
        params.put("channel_id", "10002");
        params.put("method", method);
        params.put("nonce", UUID.randomUUID().toString());
        params.put("timestamp",
                System.currentTimeMillis() / 1000 + "");
        encode(params);
        // 按key排序
        Map<String, String> sortParams = MapUtil.sort(params);
        String param1 = URLUtil.map2string(sortParams);
        LogUtil.i("TestDemo", "param1---->" + param1);
        try {
            StringBuffer sbuTemp = new StringBuffer()
                    .append(URLEncoder.encode(url.toLowerCase(),
                            "utf-8"))
                    .append(URLEncoder.encode(param1, "utf-8"));
            String basestring = sbuTemp.toString()
                    .replaceAll("\\+", "%20").replaceAll("\\!", "%21").replaceAll("\\~", "%7E").replaceAll("\\*", "%2A");
            LogUtil.i("TestDemo", "baseString---->" + basestring);
            String signature = URLEncoder.encode(HmacSha.getSignature(
                    basestring, Constantparams.APPSECRET), "utf-8");
            params.put("sign", signature);
            LogUtil.i("TestDemo", url + params.toString());
        } catch (Throwable e) {
            LogUtil.e("JLBANK_S2.error", "获取signature失败", e);
        }

        return url + params.toString();
    }


    /**
     * 加签
     *
     * @param url
     * @param method
     * @param params
     * @return
     */
    public static String signMall(String url,String method, Map<String, String> params) {

        params.put("deviceid",
                SharedPreferencesUtil.getString(GlbsActivity.GLOBAL_CONTEXT, "deviceid").trim());
        params.put("imsi",
                SharedPreferencesUtil.getIMSI(GlbsActivity.GLOBAL_CONTEXT));
        params.put("imei",
                SharedPreferencesUtil.getIMEI(GlbsActivity.GLOBAL_CONTEXT));
        params.put("appkey", "610101");
        params.put("channel_id", "10002");
        // Defaults to "2"; methods under ih.user or ih.boss use "1", e.g. "ih.user.login" gives
        // "1" and "ih.order.list" gives "2". No ua is added.
        String api_version = "2";
        if(method.startsWith("ih.user") || method.startsWith("ih.boss")) {
            api_version = "1";
        }
        params.put("api_version",api_version);
        params.put("method", method);
        params.put("nonce", UUID.randomUUID().toString());
        params.put("timestamp",
                System.currentTimeMillis() / 1000 + "");
        encode(params);
        // 按key排序
        Map<String, String> sortParams = MapUtil.sort(params);
        String param1 = URLUtil.map2string(sortParams);
        LogUtil.i("TestDemo", "param1---->" + param1);
        try {
            StringBuffer sbuTemp = new StringBuffer()
                    .append(URLEncoder.encode(url.toLowerCase(),
                            "utf-8"))
                    .append(URLEncoder.encode(param1, "utf-8"));
            String basestring = sbuTemp.toString()
                    .replaceAll("\\+", "%20").replaceAll("\\!", "%21").replaceAll("\\~", "%7E").replaceAll("\\*", "%2A");
            LogUtil.i("TestDemo", "baseString---->" + basestring);
            String signature = URLEncoder.encode(HmacSha.getSignature(
                    basestring, Constantparams.APPSECRET), "utf-8");
            params.put("sign", signature);
            LogUtil.i("TestDemo", url + params.toString());
        } catch (Throwable e) {
            LogUtil.e("JLBANK_S2.error", "获取signature失败", e);
        }

        return url + params.toString();
    }

	// url参数集合编码
	private static void encode(Map<String, String> map) {
		// Each non-null value is replaced by its UTF-8 percent-encoding under the same key; null
		// values stay as they are.
		Iterator<Map.Entry<String, String>> it = map.entrySet().iterator();
		while (it.hasNext()) {
			Map.Entry<String, String> e = it.next();
			String key = e.getKey();
			String value = e.getValue();
			LogUtil.i("TestDemo", "param4---->" + key + " * " + value);
			if (value != null) {
				try {
					// Example: "a b*" becomes "a+b*" from URLEncoder and then "a%20b%2A".
					value = URLEncoder.encode(value, "utf-8").replaceAll("\\+", "%20").replaceAll("\\!", "%21").replaceAll("\\~", "%7E").replaceAll("\\*", "%2A");
					map.put(key, value);
				} catch (Exception ex) {
					// Callers run encode outside their try blocks, so this exception reaches
					// whoever called sign, signTicket or signMall.
					throw new RuntimeException("编码参数失败，请检查参数是否合法", ex);
				}
			}
		}
	}
}

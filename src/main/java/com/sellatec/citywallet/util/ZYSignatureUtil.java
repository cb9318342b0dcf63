/*
 * Adds the common request fields to the caller's parameter map, percent-encodes every value in
 * place and puts an HMAC signature under sign. The text that is signed is the encoded lowercase
 * API URL followed by the encoded, sorted parameter string, keyed with the app secret. The
 * caller's map is changed in place. Device fields are read through GlbsActivity.GLOBAL_CONTEXT, so
 * that context has to be set before sign is called.
 */
package com.sellatec.citywallet.util;

import com.sellatec.citywallet.act.core.GlbsActivity;

import java.net.URLEncoder;
import java.util.Map;
import java.util.UUID;

public final class ZYSignatureUtil {

    public static void sign(String method, Map<String, String> params) {
        String url = Constantparams.url_api;
        params.put("deviceid", SharedPreferencesUtil.getString(GlbsActivity.GLOBAL_CONTEXT, "deviceid").trim());
        params.put("imsi", SharedPreferencesUtil.getIMSI(GlbsActivity.GLOBAL_CONTEXT));
        params.put("imei", SharedPreferencesUtil.getIMEI(GlbsActivity.GLOBAL_CONTEXT));
        params.put("appkey", "YOUR_APP_KEY");
        params.put("channel_id", "10002");
        params.put("method", method);
        params.put("nonce", UUID.randomUUID().toString());
        params.put("ua", ZYActUtil.getUA(GlbsActivity.GLOBAL_CONTEXT));
        // Looks the method up from value to key in the method dict of plist.xml; getting the
        // method name back means there is no entry, so the version defaults to 1.
        String api_version = ZYActUtil.getPapers(GlbsActivity.GLOBAL_CONTEXT, method, "method", false);
        if (api_version.equals(method)) {
            api_version = "1";
        }
        params.put("api_version", api_version);
        // Seconds, not milliseconds.
        params.put("timestamp", System.currentTimeMillis() / 1000 + "");

        // Values are encoded before sorting and signing, so the signed string is built from the
        // same encoded values that are sent.
        encode(params);

        Map<String, String> sortedParams = MapUtil.sort(params);
        String paramString = URLUtil.map2string(sortedParams);
        LogUtil.i("TestDemo", "paramString---->" + paramString);
        try {
            // The already encoded values are encoded a second time here: a space is %20 in the map
            // and %2520 in the signed text.
            String baseString = URLEncoder.encode(url.toLowerCase(), "utf-8") +
                    URLEncoder.encode(paramString, "utf-8");
            paramString = paramString.replaceAll("\\+", "%20")
                    .replaceAll("\\!", "%21")
                    .replaceAll("\\~", "%7E")
                    .replaceAll("\\*", "%2A");
            // The signature is URL-encoded on its own because it is added after encode() has
            // already run.
            String signature = URLEncoder.encode(HmacSha.getSignature(baseString, Constantparams.APPSECRET), "utf-8");
            params.put("sign", signature);
            LogUtil.i("TestDemo", Constantparams.url_api + params.toString());
        } catch (Throwable e) {
            // When anything in this block fails, the map is left without a sign entry and the
            // error is only logged.
            LogUtil.e("JLBANK_S2.error", "获取signature失败", e);
        }
    }

    private static void encode(Map<String, String> params) {
        for (Map.Entry<String, String> kv : params.entrySet()) {
            String k = kv.getKey();
            String v = kv.getValue();
            if (v != null) {
                try {
                    // Turns URLEncoder's form encoding into percent forms: %20 for a space, and
                    // %21, %7E and %2A for !, ~ and *.
                    v = URLEncoder.encode(v, "utf-8").replaceAll("\\+", "%20")
                            .replaceAll("\\!", "%21")
                            .replaceAll("\\~", "%7E")
                            .replaceAll("\\*", "%2A");
                } catch (Exception e) {
                    throw new RuntimeException("编码参数失败，请检查参数是否合法", e);
                }
                // Putting a new value under an existing key while iterating changes no map
                // structure; null values are left as they are.
                params.put(k, v);
            }
        }
    }

}

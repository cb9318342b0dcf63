/*
 * Builds signed request strings for the app's API. Each sign variant fills the caller's parameter
 * map with device, app and routing fields, a fresh nonce and a timestamp in seconds. It then
 * URL-encodes every value in place, sorts by key, joins the map into one string, and HMAC-signs
 * the lower-cased URL followed by that string. The key is the converted appsecret. The sign goes
 * back into the same map, and the URL plus the map's toString form is returned.
 */
package com.sellatec.citywallet.plane.util;

import com.sellatec.citywallet.util.Constantparams;

import com.sellatec.citywallet.act.core.GlbsActivity;
import com.sellatec.citywallet.util.HmacSha;
import com.sellatec.citywallet.util.LogUtil;
import com.sellatec.citywallet.util.MapUtil;
import com.sellatec.citywallet.util.SharedPreferencesUtil;
import com.sellatec.citywallet.util.URLUtil;
import com.sellatec.citywallet.util.ZYActUtil;

import java.net.URLEncoder;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;

public final class SignatureUtil {
	
	/**
	 * Sent unchanged as the "appkey" parameter of every signed request.
	 */
	public static String appkey = "";
	/**
	 * Never sent as a parameter; only its ActUtil.convert form is used, as the HMAC key.
	 */
	private static String appsecret = "";
	public static String url;   	//域名地址
	/**
	 * Mutates the caller's map: it gains the common fields, has every value replaced by its
	 * encoded form and finally holds "sign". The returned text is url_api followed by
	 * params.toString().
	 */
	public static String sign(String url_api,String method,Map<String, String> params) {
		// This local shadows the static url field, so only the address passed in is signed and
		// returned.
		String url = url_api;
		//初始化设置
		String api_version = "2";	//路由版本
		// The eight train passenger and order methods route as version 1; every other method gets
		// version 2.
		if(method.equals(Constantparams.method_train_addPassenger)||
				method.equals(Constantparams.method_train_delPassenger)||
				method.equals(Constantparams.method_train_getPassenger)||
				method.equals(Constantparams.method_train_modifyPassenger)||
				method.equals(Constantparams.method_train_orderAdd)||
				method.equals(Constantparams.method_train_orderDel)||
				method.equals(Constantparams.method_train_orderGet)||
				method.equals(Constantparams.method_train_orderDetail)
				){
			api_version="1";
		}
		
		params.put("api_version", api_version);
		params.put("deviceid", SharedPreferencesUtil.getString(GlbsActivity.GLOBAL_CONTEXT, "deviceid").trim());
		params.put("imsi", SharedPreferencesUtil.getIMSI(GlbsActivity.GLOBAL_CONTEXT));
		params.put("imei", SharedPreferencesUtil.getIMEI(GlbsActivity.GLOBAL_CONTEXT));
		params.put("appkey", appkey);
		params.put("channel_id", "10002");
		params.put("method", method);
		// A new UUID per call, so signing the same parameters twice gives two different signs.
		params.put("nonce", UUID.randomUUID().toString());
		// Whole seconds since the epoch; for example, 1700000000123 ms becomes "1700000000".
		params.put("timestamp",""+ System.currentTimeMillis() / 1000L);
		//对参数内特殊字符做Encode
		encode(params);
		//按键排序
		Map<String, String> treeMapParam = MapUtil.sort(params);
		//将map转换成String
		String param1 = URLUtil.map2string(treeMapParam);
		LogUtil.i("TestDemo","param1---->" + param1);
		// Values are encoded twice for the base string, once by encode and once here. For example,
		// a space becomes "%20" in params and "%2520" in baseString.
		try {
			//获取签名的基本形式
			String baseString = URLEncoder.encode(url.toLowerCase(), "utf-8") + URLEncoder.encode(param1, "utf-8");
			//替换特殊符
			baseString = baseString.replaceAll("\\+","%20").replaceAll("\\!","%21").replaceAll("\\~","").replaceAll("\\*","");
			LogUtil.i("TestDemo","baseString---->" + baseString);
			//进行HMAC签名
			String sign = URLEncoder.encode(HmacSha.getSignature(baseString, com.sellatec.citywallet.util.ActUtil.convert(appsecret, false)), "utf-8");
			//将'sign'键加入到params的map中对应的键值
			params.put("sign", sign);
			LogUtil.i("TestDemo",url+params.toString());
		} catch (Throwable e) {
			// On any failure "sign" is not added, yet the URL and params are still returned below.
			LogUtil.e("JLBANK_S2.error", "", e);
		}
		return url+params.toString();
	}
	/**
	 * 对特殊字符做处理
	 * <p>最终Url参数需为utf-8格式</p>
	 */
	private static void encode(Map<String, String> para) {
		// 得到封装para所有的键值对，使用迭代器迭代
		Iterator<Map.Entry<String, String>> it = para.entrySet().iterator();
		Map.Entry<String, String> entry = null;
		String key = null;
		String value = null;

		// 迭代
		while (it.hasNext()) {
			entry = it.next();
			key = entry.getKey();
			// 得到key所对应的值
			value = entry.getValue();
			// Null, empty and whitespace-only values are all sent as "".
			if (StringUtils.isEmpty(value)) {
				value = "";
			}
			LogUtil.i("TestDemo","param4---->"+key+" * "+value);
			try {
				// For example, "a b!" becomes "a+b%21" from URLEncoder and then "a%20b%21" after
				// the replacements.
				value = URLEncoder.encode(value, "utf-8");
				//替换特殊符
				value = value.replaceAll("\\+","%20").replaceAll("\\!","%21").replaceAll("\\~","").replaceAll("\\*","");
				// Only existing keys are overwritten, so the map's structure does not change while
				// the iterator walks it.
				para.put(key, value);
			} catch (Exception e) {
				// UTF-8 is a charset every Java runtime supports, so this wrap applies only to
				// unexpected failures.
				throw new RuntimeException("", e);
			}
		}
	}
	/**
	 * sign 商城接口拼接
	 */
	public static String signMall(String url_api,String method,Map<String, String> params) {
		String url = url_api;
		//初始化设置
		params.put("deviceid", SharedPreferencesUtil.getString(GlbsActivity.GLOBAL_CONTEXT, "deviceid").trim());
		params.put("imsi", SharedPreferencesUtil.getIMSI(GlbsActivity.GLOBAL_CONTEXT));
		params.put("imei", SharedPreferencesUtil.getIMEI(GlbsActivity.GLOBAL_CONTEXT));
		params.put("appkey", appkey);
		params.put("channel_id", "10002");
		// The saved lookup returns the method name itself when nothing is stored, which the next
		// test relies on.
		String api_version = ZYActUtil.getPapers(GlbsActivity.GLOBAL_CONTEXT, method, "method", false);//路由版本
		if (api_version.equals(method)) {//未保存结果取默认值
			// For example, "ih.user.login" gets "1" and "ih.order.list" gets "2".
			if (method.startsWith("ih.user")||method.startsWith("ih.boss")||method.startsWith("ih.cmall")) {
				api_version = "1";//路由版本
			}else {
				api_version = "2";
			}
		}
		// The insertion order of fields does not matter, because the map is sorted by key before
		// it is joined and signed.
		params.put("api_version", api_version);
		params.put("method", method);
		params.put("nonce", UUID.randomUUID().toString());
		params.put("timestamp",""+ System.currentTimeMillis() / 1000L);
		//对参数内特殊字符做Encode
		encode(params);
		//按键排序
		Map<String, String> treeMapParam = MapUtil.sort(params);
		//将map转换成String
		String param1 = URLUtil.map2string(treeMapParam);
		LogUtil.i("TestDemo","param1---->" + param1);
		try {
			//获取签名的基本形式
			String baseString = URLEncoder.encode(url.toLowerCase(), "utf-8") + URLEncoder.encode(param1, "utf-8");
			//替换特殊符
			baseString = baseString.replaceAll("\\+","%20").replaceAll("\\!","%21").replaceAll("\\~","").replaceAll("\\*","");
			LogUtil.i("TestDemo","baseString---->" + baseString);
			//进行HMAC签名
			String sign = URLEncoder.encode(HmacSha.getSignature(baseString, com.sellatec.citywallet.util.ActUtil.convert(appsecret, false)), "utf-8");
			//将'sign'键加入到params的map中对应的键值
			params.put("sign", sign);
			LogUtil.i("TestDemo",url+params.toString());
		} catch (Throwable e) {
			LogUtil.e("JLBANK_S2.error", "", e);
		}
		return url+params.toString();
	}
}

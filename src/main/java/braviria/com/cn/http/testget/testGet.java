/*
 * Builds signed GET requests for an API and returns the raw reply text. start wraps the request
 * JSON in an envelope with version and locale, then signs it with an MD5 over the timestamp, the
 * hashed envelope plus app key, and the secret key. It puts the URL-encoded envelope into the
 * query string and sends it with GlbsNet.doGet for the hotel order method, or with the local get
 * helper for any other method. httpGet instead goes through FinalHttp, whose callbacks store their
 * outcome in the shared static result field.
 */
package braviria.com.cn.http.testget;

import com.ih.cbswallet.act.core.GlbsNet;
import braviria.com.cn.http.Constantparams;
import braviria.com.cn.httpadd.http.AjaxCallBack;
import braviria.com.cn.httpadd.http.AjaxParams;
import braviria.com.cn.httpadd.http.FinalHttp;
import braviria.com.cn.util.ConstantUtil;
import com.sellatec.citywallet.util.LogUtil;
import braviria.com.cn.util.MD5;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

public class testGet {
	/**
	 * Shared by all httpGet calls: the callbacks overwrite it, and httpGet returns whatever it
	 * holds when fh.get returns.
	 */
	static String result="数据错误";
	public static String start(String ypurl,String data){
		String rr = null;
		// Seconds since the epoch. The same value goes into both the signature and the timestamp
		// parameter, so the two always match.
		long time = System.currentTimeMillis() / 1000;
		
		try{
		JSONObject json2 = new JSONObject();
		JSONObject json1 = new JSONObject(data);
		json2.put("Version", "1.1");
		json2.put("Local", "zh_CN");
		json2.put("Request", json1);
		
		// The signature is MD5(time + MD5(envelopeJson + appKey) + secretKey), where the time is
		// concatenated as decimal text.
		String key = MD5.GetMD5Code(time+ MD5.GetMD5Code(json2+ConstantUtil.appKey)+ConstantUtil.secretKey);
		JSONObject json = new JSONObject();
		String url = "";
		// Both branches build the same URL; the method only changes which sender is used below.
		if( ypurl.equals(Constantparams.GenerateHotelOrder)){
			url = ConstantUtil.Localhost+ConstantUtil.SpliteStr+"format=json"+"&method="+ypurl+"&user="+ConstantUtil.user+"&timestamp="+time+"&signature="+key+"&data="+encodeUri(json2.toString())+ConstantUtil.SpliteStr;

		}else{
			url = ConstantUtil.Localhost+ConstantUtil.SpliteStr+"format=json"+"&method="+ypurl+"&user="+ConstantUtil.user+"&timestamp="+time+"&signature="+key+"&data="+encodeUri(json2.toString())+ConstantUtil.SpliteStr;

		}
		LogUtil.e("---json---",json2.toString());
		if( ypurl.equals(Constantparams.GenerateHotelOrder)){
			rr = GlbsNet.doGet(url);
			
		}else{
			rr = get(url);
		}
		}catch(Exception e){
			
		}
		
		// rr is still null if data is not valid JSON or any step throws, because the catch
		// discards the exception.
		return rr;
		
	}
	
	/**
	 * URL-encodes the text as UTF-8; if that fails, the input is returned unencoded.
	 */
	public static String encodeUri(String uri){
		String newUri = uri;
		try {
			newUri = URLEncoder.encode(uri, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		
		return newUri;
	}
	/**
	 * 发送Get请求
	 */
	public static String get(String url){
		
		// Returns the body on status 200, a fixed failure text on any other status, and null if
		// execution throws.
		String strRet = null;
		HttpGet httpRequest = new HttpGet(url);
		
		try
		{
			DefaultHttpClient httpClient = new DefaultHttpClient();
			httpClient.getParams()
			.setParameter("http.protocol.allow-circular-redirects", true);
			LogUtil.e("URL===", url);
			HttpResponse httpResponse = httpClient.execute(httpRequest);
			LogUtil.e("--==", "请求成功");
			if (httpResponse.getStatusLine().getStatusCode() == 200)
			{
				strRet = EntityUtils.toString(httpResponse.getEntity(),"utf-8");

				LogUtil.e("--strResult-----", "结果是：" + strRet);
			}
			else
			{
				strRet = "联网失败";
			}
		}
		catch (Exception e)
		{
			String errorStr = e.getMessage().toString();
			strRet = null;
		}
		return strRet;
	}
	
	/**
	 * Returns the shared result field, so concurrent callers can see each other's replies or the
	 * initial error text.
	 */
	public static String httpGet(String reqMethod,String Url){
		try
		{
		FinalHttp fh = new FinalHttp();
		AjaxParams params = new AjaxParams();
		fh.get(null,reqMethod, Url, new AjaxCallBack<Object>()
		{
			
			@Override
			public void onSuccess(Object t, String method) {
			super.onSuccess(t, method);
			System.out.println(t);
			// Assumes the success payload is a String; any other type would throw
			// ClassCastException inside the callback.
			String json = (String) t;
			result = json;
			LogUtil.e("Success",result);
			
			}
			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg)
			{
			super.onFailure(t, errorNo, strMsg);
			result = strMsg;
			LogUtil.e("Failure",result);
			
			}
		});
		}catch (Exception e){
			e.printStackTrace();
			LogUtil.e("Exception",result);
			
		}
		return result;
	}
}

/*
 * Keeps one lazily built Apache HttpClient, backed by a thread-safe connection pool, in a static
 * field that every helper here shares. getPost builds a POST request, with a URL-encoded form body
 * when pairs are given. The getString overloads run a request through the shared client and return
 * the response body as text only for status 200. The overloads that take a count retry up to that
 * many times and, when no attempt succeeds, return a short error text instead of the body.
 * shutdown closes the pool and clears the field, so the next getHttpClient call builds a new
 * client.
 */
package com.sellatec.mtickets.http;

import android.util.Log;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.HttpVersion;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.conn.params.ConnManagerParams;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;

public class HttpUtil {
	private static HttpClient httpClient;
	private static final String TAG ="HttpUtil";
	
	/**
	 * Synchronized so that two threads arriving while the field is still null cannot each build a
	 * client; later calls return the same instance.
	 */
	public static synchronized HttpClient getHttpClient(){
		if(httpClient ==null){
		
			HttpParams params = new BasicHttpParams();
			
			// 设置一些基本参数
			HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);
			HttpProtocolParams.setContentCharset(params, HTTP.UTF_8);
			HttpProtocolParams.setUseExpectContinue(params, true);
			//user agent
			HttpProtocolParams.setUserAgent(params, "Mozilla/5.0(Linux;U;Android 2.2.1;en-us;Nexus One Build.FRG83) AppleWebKit/553.1(KHTML,like Gecko) Version/4.0 Mobile Safari/533.1");
			// Timeouts are in milliseconds: 1 s to get a pooled connection, 1 s to connect, then 4
			// s of socket inactivity while reading.
			ConnManagerParams.setTimeout(params, 1000);
			HttpConnectionParams.setConnectionTimeout(params, 1000);
			HttpConnectionParams.setSoTimeout(params, 4000);
			SchemeRegistry schReg = new SchemeRegistry();
			schReg.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
			schReg.register(new Scheme("https", SSLSocketFactory.getSocketFactory(), 443));
			// ThreadSafeClientConnManager lets the single shared client serve requests from
			// several threads at once.
			ClientConnectionManager conMgr = new ThreadSafeClientConnManager(params, schReg);
			httpClient = new DefaultHttpClient(conMgr, params);
		}
		return httpClient;
	}
	
	/**
	 * 获取POST方法
	 * @param url
	 * @param nameValuePairs
	 * @return
	 */

	
	public static HttpPost getPost(String url,List<BasicNameValuePair> nameValuePairs){
		HttpPost post = new HttpPost(url);
		// With a null list the POST is sent with no body, which getString(String,int) relies on.
		if(nameValuePairs != null)
		try {
			post.setEntity(new UrlEncodedFormEntity(nameValuePairs));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return post;
	}
	/**
	 * Makes a single attempt and returns the body for status 200, otherwise null. A non-200
	 * response aborts the request, and protocol or I/O errors are logged and also yield null.
	 */
	public static String getString(HttpPost post){
		String result = null;
		HttpClient httpClient = HttpUtil.getHttpClient();
		try {
			HttpResponse response = httpClient.execute(post);
			if(response.getStatusLine().getStatusCode()!=HttpStatus.SC_OK){
				post.abort();
				Log.v(TAG, "响应失败,请求终止.");
			}else{
				Log.v(TAG, "响应成功.");
				result = EntityUtils.toString(response.getEntity());
			}
		} catch (ClientProtocolException e) {
			e.printStackTrace();
			Log.e(TAG, e.getMessage());
		} catch (IOException e) {
			e.printStackTrace();
			Log.e(TAG, e.getMessage());
		}
		return result;
	}
	
	/**
	 * A count below 1 returns null without sending anything. Each pass re-executes the same
	 * HttpPost. A 200 returns the body at once, while any other status or exception stores an
	 * error text in result and moves on, so after count failures the text from the last attempt is
	 * returned. For example, with count 3, two connect timeouts followed by a 500 return the
	 * response-failure text.
	 */
	public static String getString(HttpPost post,int count){
		if(count <1)
			return null;
		String result = null;
		int i =0;
		while(i <count){
			HttpClient httpClient = HttpUtil.getHttpClient();
			try {
				i++;
				HttpResponse response = httpClient.execute(post);
				if(response.getStatusLine().getStatusCode()==HttpStatus.SC_OK){
					Log.v(TAG, "响应成功.");					
					return EntityUtils.toString(response.getEntity());
				}else{
					// Draining the entity of a non-200 response releases its connection to the
					// pool before the next attempt reuses the client.
					if(response.getEntity() != null)
						response.getEntity().consumeContent();
					Log.v(TAG, "响应失败,请求终止.");
					result = "响应失败,请求终止.";
				}
			} catch (ClientProtocolException e) {
				Log.e(TAG, e.getMessage());
				if(i>count){
					return "请求失败.";	
				}
				System.out.println("ClientProtocolException");
			} catch (IOException e) {
				Log.e(TAG, e.getMessage());
				// ConnectTimeoutException is a subclass of IOException, so it is told apart here
				// to give the timeout text instead of the generic I/O text.
				result = (e instanceof ConnectTimeoutException)?"连接超时.":"IO异常.";
				if(i>count){
					return result;
				}
				System.out.println("IOException");
			}finally{
				System.out.println("finally");
			}
		}
		return result;
	}
	/**
	 * Uses the same retry loop as getString(HttpPost,int), but posts a request with no body to
	 * url. An IOException here sets the error text without logging it.
	 */
	public static String getString(String url,int count){
		if(count <1)
			return null;
		String result = null;
		HttpPost post = HttpUtil.getPost(url, null);
		int i =0;
		while(i <count){
			HttpClient httpClient = HttpUtil.getHttpClient();
			try {
				i++;
				HttpResponse response = httpClient.execute(post);
				if(response.getStatusLine().getStatusCode()==HttpStatus.SC_OK){
					Log.v(TAG, "响应成功.");					
					return EntityUtils.toString(response.getEntity());
				}else{
					if(response.getEntity() != null)
						response.getEntity().consumeContent();
					Log.v(TAG, "响应失败,请求终止.");
					result = "响应失败,请求终止.";
				}
			} catch (ClientProtocolException e) {
				Log.e(TAG, e.getMessage());
				if(i>count){
					return "请求失败.";	
				}
				System.out.println("ClientProtocolException");
			} catch (IOException e) {
				result = (e instanceof ConnectTimeoutException)?"连接超时.":"IO异常.";
				if(i>count){
					return result;
				}
			}finally{
				System.out.println("finally");
			}
		}
		return result;
	}
	/**
	 * After this call the field is null until getHttpClient runs again, which then creates a fresh
	 * client and pool.
	 */
	public static void shutdown(){
		httpClient.getConnectionManager().shutdown();
		httpClient = null;
	}
}

/*
 * Callback that HttpAsyncTask calls with the request's method name and raw JSON when the response
 * code is "0".
 */
package com.sellatec.citywallet.plane.http;

/**
 * @description Http请求, Activity回调
 */
public interface HttpCallback extends com.sellatec.citywallet.http.HttpCallback {
	public void httpCallback(String reqMethod, String jsonResponse);
}

package com.ih.impl.base;

/**
 * 
 * @ClassName: HttpCallback
 * @Description: HTTP请求回调
 */
public interface HttpCallback {

	/**
	 * 请求结果回调
	 * 
	 * @param data
	 *            返回结果
	 */
	public void httpCallback(String reqUrl, String data);
}

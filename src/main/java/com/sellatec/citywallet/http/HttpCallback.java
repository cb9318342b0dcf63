package com.sellatec.citywallet.http;

/**
 * 简述: 提交回调借口
 */
public interface HttpCallback {
	
	/**
	 * 远程请求结果回调函数
	 * @param urlRequest 请求的方法
	 * @param content 请求后回应的正文内容
	 */
	void httpCallback(String urlRequest, String content);

}

package com.ih.impl.base;

/**
 * 请求结果回调：Handle 按返回码调用其中一个方法。子类重写需要的方法。
 */
public class CallBack {

	/**
	 * 返回码为 "0"
	 * @param method 接口方法名
	 * @param jsonMessage 返回的 JSON 字符串
	 */
	public void onSuccess(String method, String jsonMessage) {
	}

	/**
	 * 返回码不为 "0"
	 */
	public void onFailure(String method, String jsonMessage) {
	}

	/**
	 * 返回内容不是 JSON（网络或服务器异常）
	 */
	public void onHTTPException(String method, String message) {
	}
}

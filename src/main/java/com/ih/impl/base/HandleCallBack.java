package com.ih.impl.base;

/**
 * 
 * @ClassName: HandleCallBack
 * @Description: 请求回调
 */
public interface HandleCallBack {

	/**
	 * 回调
	 * @param msg	回调结果的JSON字符串
	 */
	public void handleCallback(String msg);
}

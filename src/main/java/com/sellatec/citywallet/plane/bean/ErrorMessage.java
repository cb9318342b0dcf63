/*
 * Carries the flag, title and text of an error prompt. The defaults mean a fresh instance already
 * holds a network-connection notice with an empty title.
 */
package com.sellatec.citywallet.plane.bean;

import java.io.Serializable;

/**
 * 关于数据加载的错误信息处理
 */
public class ErrorMessage implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * A boxed Boolean, so setmFlag accepts null, and unboxing that null throws
	 * NullPointerException.
	 */
	private Boolean mFlag = true;
	private String mTitle = "";// 错误提示标题
	private String mMessage = "抱歉，您的网络无法连通，请您检查网络设置或重试。";// 错误提示信息

	public Boolean getmFlag() {
		return mFlag;
	}

	public void setmFlag(Boolean mFlag) {
		this.mFlag = mFlag;
	}

	public String getmTitle() {
		return mTitle;
	}

	public void setmTitle(String mTitle) {
		this.mTitle = mTitle;
	}

	public String getmMessage() {
		return mMessage;
	}

	public void setmMessage(String mMessage) {
		this.mMessage = mMessage;
	}

}

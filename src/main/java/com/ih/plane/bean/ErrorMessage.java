package com.ih.plane.bean;

import java.io.Serializable;

/**错误信息返回Bean**/
public class ErrorMessage implements Serializable{
	
	/** 
	 * @Fields serialVersionUID : 
	 * 用于序列化的UID
	 */
	private static final long serialVersionUID = 1L;
	/**返回状态*/
	private Boolean mFlag = true;
	/**提示信息标题*/
	private String mTitle = "";
	/**提示信息内容*/
	private String mMessage = "抱歉，您的网络无法连通，请您检查网络设置或重试。";
	
	/**
	 * @return the mFlag
	 */
	public Boolean getmFlag() {
		// mFlag defaults to true and mMessage to the network-failure text, so a bean that is never
		// filled in still reads as that state.
		return mFlag;
	}
	/**
	 * @param mFlag the mFlag to set
	 */
	public void setmFlag(Boolean mFlag) {
		// The type is Boolean, so null can be stored; unboxing it in a condition throws
		// NullPointerException.
		this.mFlag = mFlag;
	}
	/**
	 * @return the mTitle
	 */
	public String getmTitle() {
		return mTitle;
	}
	/**
	 * @param mTitle the mTitle to set
	 */
	public void setmTitle(String mTitle) {
		this.mTitle = mTitle;
	}
	/**
	 * @return the mMessage
	 */
	public String getmMessage() {
		return mMessage;
	}
	/**
	 * @param mMessage the mMessage to set
	 */
	public void setmMessage(String mMessage) {
		this.mMessage = mMessage;
	}
}

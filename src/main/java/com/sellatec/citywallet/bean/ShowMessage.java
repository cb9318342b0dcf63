/*
 * Holds what a result message needs: a code, a state, the message text, two button labels, extra
 * data, update and url texts, and optionally the request behind it. Which fields are set depends
 * on the constructor chosen; the rest keep their initializers or stay null.
 */
package com.sellatec.citywallet.bean;

import java.io.Serializable;

/**
 * 返回结果实体类
 */
public class ShowMessage implements Serializable {
	private static final long serialVersionUID = 1L;

	private String mCode = "";
	private String state;
	private String otherDate = "";
	private String update = "";
	private String url = "";
	private String mLift;
	private String mRight;
	/**
	 * Default network-failure text. Only the no-argument constructor keeps it, because every other
	 * constructor overwrites it with its argument, even when that argument is null.
	 */
	private String mMessage = "抱歉，您的网络无法连通，请您检查网络设置或重试。";
	private TransferHttpRequest request;

	/**
	 * Sets only the right-hand label; mLift and state stay null, and the other strings keep their
	 * initializers.
	 */
	public ShowMessage() {
		this.mRight = "退    出";
	}

	public ShowMessage(String mCode, String mMessage, String mLift,
			String mRight, String state, String otherDate) {
		this.mMessage = mMessage;
		this.mLift = mLift;
		this.mRight = mRight;
		this.mCode = mCode;
		this.state = state;
		this.otherDate = otherDate;
	}

	/**
	 * The only constructor that fills update and url; the others leave them empty.
	 */
	public ShowMessage(String mCode, String mMessage, String mLift,
			String mRight, String state, String otherDate, String update,
			String url) {
		this.mMessage = mMessage;
		this.mLift = mLift;
		this.mRight = mRight;
		this.mCode = mCode;
		this.state = state;
		this.otherDate = otherDate;
		this.update = update;
		this.url = url;
	}

	/**
	 * The only constructor that stores a request; with the others it stays null until setRequest
	 * is called.
	 */
	public ShowMessage(String mCode, String mMessage, String mLift,
			String mRight, String state, String otherDate,
			TransferHttpRequest request) {
		this.mMessage = mMessage;
		this.mLift = mLift;
		this.mRight = mRight;
		this.mCode = mCode;
		this.state = state;
		this.otherDate = otherDate;
		this.request = request;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getUpdate() {
		return update;
	}

	public void setUpdate(String update) {
		this.update = update;
	}

	public String getOtherDate() {
		return otherDate;
	}

	public void setOtherDate(String otherDate) {
		this.otherDate = otherDate;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public String getmCode() {
		return mCode;
	}

	public void setmCode(String mCode) {
		this.mCode = mCode;
	}

	public String getmRight() {
		return mRight;
	}

	public void setmRight(String mRight) {
		this.mRight = mRight;
	}

	public String getmLift() {
		return mLift;
	}

	public void setmLift(String mLift) {
		this.mLift = mLift;
	}

	public String getmMessage() {
		return mMessage;
	}

	public void setmMessage(String mMessage) {
		this.mMessage = mMessage;
	}

	public TransferHttpRequest getRequest() {
		return request;
	}

	public void setRequest(TransferHttpRequest request) {
		this.request = request;
	}

}

/*
 * Holds a notification flag, its message and a deposit amount, all strings starting empty; the
 * amount is text, so callers must parse it before any arithmetic.
 */
package com.sellatec.citywallet.bean;

public class TZCKZQBean {
	private String notify_flag = "";// 通知类型
	private String notify_message = "";// 通知内容
	private String deposit_num = "";// 押金金额

	public String getNotify_flag() {
		return notify_flag;
	}

	public void setNotify_flag(String notify_flag) {
		this.notify_flag = notify_flag;
	}

	public String getNotify_message() {
		return notify_message;
	}

	public void setNotify_message(String notify_message) {
		this.notify_message = notify_message;
	}

	public String getDeposit_num() {
		return deposit_num;
	}

	public void setDeposit_num(String deposit_num) {
		this.deposit_num = deposit_num;
	}

}

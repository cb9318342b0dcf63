/*
 * Serializable record of one metered fee account and a payment against it: fee type, balance,
 * names, an icon, the paying card, the amount and a transaction id.
 */
package com.sellatec.citywallet.bean;

import java.io.Serializable;

/**
 * 社区卡计费账户（水、燃气、电费）
 */
public class COCAccount implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Kept as a string so codes such as "01" keep their leading zero.
	 */
	private String fees_type = "";// 计费标识 01 水 02 燃气 03 电
	private String balance = "";// 账户余额
	private String fees_name = "";// 计费账户名称
	private String name = "";// 显示名称
	/**
	 * img is an int with no initializer, so it starts at 0 while every string field starts empty;
	 * it stays 0 until setImg runs.
	 */
	private int img;// 图标
	private String account = "";// 付款卡号
	private String money = "";// 缴费金额
	private String transaction_id = "";// 交易id

	public String getFees_type() {
		return fees_type;
	}

	public void setFees_type(String fees_type) {
		this.fees_type = fees_type;
	}

	public String getBalance() {
		return balance;
	}

	public void setBalance(String balance) {
		this.balance = balance;
	}

	public String getFees_name() {
		return fees_name;
	}

	public void setFees_name(String fees_name) {
		this.fees_name = fees_name;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getImg() {
		return img;
	}

	public void setImg(int img) {
		this.img = img;
	}

	public String getAccount() {
		return account;
	}

	public void setAccount(String account) {
		this.account = account;
	}

	public String getMoney() {
		return money;
	}

	public void setMoney(String money) {
		this.money = money;
	}

	public String getTransaction_id() {
		return transaction_id;
	}

	public void setTransaction_id(String transaction_id) {
		this.transaction_id = transaction_id;
	}

}

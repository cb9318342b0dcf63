/*
 * Serializable bundle of payment inputs: card number, fee type, city id, balance, amount,
 * password, names, phone and user number as strings, plus an EWGBalanceInfo reference. The fields
 * are public and also have getters and setters that only read or assign, so writing a field
 * directly has the same effect as calling its setter.
 */
package com.sellatec.citywallet.bean;

import java.io.Serializable;

/** 充物业费参数 */
public class CommunityFeeBean implements Serializable {

	public static final String Intent_Key = "社区参数bean";

	private static final long serialVersionUID = 4768413607327815275L;

	/**
	 * Serialized with the bean, so EWGBalanceInfo must be Serializable when this field is set; it
	 * starts as null, unlike the string fields.
	 */
	public EWGBalanceInfo ewgBalanceInfo;

	public String cardno = "";
	public String fee_type = "";
	/**
	 * Unlike the other strings, city_id starts as "1" and balance as "0.0", and getters return
	 * these values until a setter replaces them.
	 */
	public String city_id = "1";
	public String balance = "0.0";
	public String fee_num = "";
	public String money = "";
	public String password = "";
	public String p_name = "";
	public String phone_num = "";
	public String cus_name = "";
	public String user_no = "";

	public EWGBalanceInfo getEwgBalanceInfo() {
		return ewgBalanceInfo;
	}

	public void setEwgBalanceInfo(EWGBalanceInfo ewgBalanceInfo) {
		this.ewgBalanceInfo = ewgBalanceInfo;
	}

	public String getCardno() {
		return cardno;
	}

	public void setCardno(String cardno) {
		this.cardno = cardno;
	}

	public String getFee_type() {
		return fee_type;
	}

	public void setFee_type(String fee_type) {
		this.fee_type = fee_type;
	}

	public String getCity_id() {
		return city_id;
	}

	public String getUser_no() {
		return user_no;
	}

	public void setUser_no(String user_no) {
		this.user_no = user_no;
	}

	public void setCity_id(String city_id) {
		this.city_id = city_id;
	}

	public String getBalance() {
		return balance;
	}

	public void setBalance(String balance) {
		this.balance = balance;
	}

	public String getFee_num() {
		return fee_num;
	}

	public void setFee_num(String fee_num) {
		this.fee_num = fee_num;
	}

	public String getMoney() {
		return money;
	}

	public void setMoney(String money) {
		this.money = money;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getP_name() {
		return p_name;
	}

	public void setP_name(String p_name) {
		this.p_name = p_name;
	}

	public String getPhone_num() {
		return phone_num;
	}

	public void setPhone_num(String phone_num) {
		this.phone_num = phone_num;
	}

	public String getCus_name() {
		return cus_name;
	}

	public void setCus_name(String cus_name) {
		this.cus_name = cus_name;
	}

}

/*
 * Describes one payee: name, account, phone, bank, branch, region ids and an add-or-edit flag, all
 * mutable except the payee type. The type is fixed in the constructor and has no setter, so an
 * instance always keeps the payee type it was built with.
 */
package com.sellatec.citywallet.bean;

import java.io.Serializable;

/**
 * 收款人信息（手机号、本行、跨行收款人）；payeeType 是收款人类型，作本地缓存的键（0094 本行、0095 跨行、0096 手机号、0097 跨行实时）
 */
public class InMoneyPeople implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * A fresh instance has payee_id "0" and every other text field set to "", so only the fields a
	 * caller sets carry real data.
	 */
	private String payee_id = "0";// 收款人ID（0：新收款人，未保存）
	private String username = "";// 收款人姓名
	private String payee_account = "";// 收款人账号
	private String phone = "";// 手机号码
	private String bank_name = "";// 银行名称
	private String branch_name = "";// 分行名称
	private String paysno = "";// 大小额行号
	private String city_id = "";// 城市id
	private String bank_id = "";// 银行id
	private String branch_id = "";// 支行id
	private String province_id = "";// 省份id
	/**
	 * As a boolean with no initializer this starts false, so a new instance counts as an edit
	 * until setAdd(true) is called.
	 */
	private boolean add;// 新增（true）还是修改（false）收款人

	/**
	 * Final and assigned only in the constructor, so the type cannot change after creation; moving
	 * a payee to another type means building a new instance and copying the other fields across.
	 */
	private final String payeeType;// 收款人类型

	public InMoneyPeople(String payeeType) {
		this.payeeType = payeeType;
	}

	public String getPayeeType() {
		return payeeType;
	}

	public String getPayee_id() {
		return payee_id;
	}

	public void setPayee_id(String payee_id) {
		this.payee_id = payee_id;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getPayee_account() {
		return payee_account;
	}

	public void setPayee_account(String payee_account) {
		this.payee_account = payee_account;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getBank_name() {
		return bank_name;
	}

	public void setBank_name(String bank_name) {
		this.bank_name = bank_name;
	}

	public String getBranch_name() {
		return branch_name;
	}

	public void setBranch_name(String branch_name) {
		this.branch_name = branch_name;
	}

	public String getPaysno() {
		return paysno;
	}

	public void setPaysno(String paysno) {
		this.paysno = paysno;
	}

	public String getCity_id() {
		return city_id;
	}

	public void setCity_id(String city_id) {
		this.city_id = city_id;
	}

	public boolean isAdd() {
		return add;
	}

	public void setAdd(boolean add) {
		this.add = add;
	}

	public String getBank_id() {
		return bank_id;
	}

	public void setBank_id(String bank_id) {
		this.bank_id = bank_id;
	}

	public String getBranch_id() {
		return branch_id;
	}

	public void setBranch_id(String branch_id) {
		this.branch_id = branch_id;
	}

	public String getProvince_id() {
		return province_id;
	}

	public void setProvince_id(String province_id) {
		this.province_id = province_id;
	}

}

/*
 * Request bean for a balance query that carries the fee type, customer name, user number and a
 * balance string. The customer-name setter masks the name before storing it, and the other
 * accessors only store and return values.
 */
package com.sellatec.citywallet.bean;

import java.io.Serializable;

/**
 * 描述：查询余额接口请求
 */
public class P_RequiredFeeBean implements Serializable {

	private static final long serialVersionUID = 1L;

	private String fee_type;// 业务类型,String,7,1

	private String customer_name;// 客户姓名，String，32，1

	private String user_no;

	/**
	 * Only this field has a default; fee_type, customer_name and user_no stay null until set.
	 */
	private String balance = "0";

	public String getFee_type() {
		return fee_type;
	}

	public void setFee_type(String fee_type) {
		this.fee_type = fee_type;
	}

	public String getCustomer_name() {
		return customer_name;
	}

	// 只保留姓名最后一个字，其余用*遮盖
	public void setCustomer_name(String customer_name) {
		StringBuilder stress = new StringBuilder();
		// A null, empty or one-character name is stored unchanged. A longer name gets one "*" per
		// character except the last; for example, a three-character name gives leng 2, so it is
		// stored as "**" followed by its last character. The unmasked name is not kept anywhere.
		if (customer_name != null && customer_name.length() > 1) {
			int leng = customer_name.length() - 1;
			String endStr = customer_name.substring(customer_name.length() - 1,customer_name.length());
			for (int i = 1; i <= leng; i++) {
				stress.append("*");
			}
			customer_name = stress.toString() + endStr;
		}
		this.customer_name = customer_name;
	}

	public String getUser_no() {
		return user_no;
	}

	public void setUser_no(String user_no) {
		this.user_no = user_no;
	}

	public String getBalance() {
		return balance;
	}

	public void setBalance(String balance) {
		this.balance = balance;
	}
}

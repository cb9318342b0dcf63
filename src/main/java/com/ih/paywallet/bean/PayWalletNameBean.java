package com.ih.paywallet.bean;

import java.io.Serializable;

/**
 * A wallet account found by phone number (payee of a transfer or payer of a pay-for-me); wallet_status 1 usable, 0 not opened, 2 unusable.
 */
public class PayWalletNameBean implements Serializable {
	/**
	 * Fixed so that serialized copies stay readable when fields change.
	 */
	private static final long serialVersionUID = 1L;

	private String name = "";
	private String phone = "";
	private String usercode = "";
	/**
	 * Compared as text: "1", "0" or "2". The default "" matches none of them.
	 */
	private String wallet_status = "";

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getUsercode() {
		return usercode;
	}

	public void setUsercode(String usercode) {
		this.usercode = usercode;
	}

	public String getWallet_status() {
		return wallet_status;
	}

	public void setWallet_status(String wallet_status) {
		this.wallet_status = wallet_status;
	}
}

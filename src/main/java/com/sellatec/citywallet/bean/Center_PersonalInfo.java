package com.sellatec.citywallet.bean;

import java.io.Serializable;

/**
 * The user's profile as the personal-info screen shows it: name, phone and e-mail.
 */
public class Center_PersonalInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * All three fields are null until set, not empty text.
	 */
	private String username;
	private String phone;
	private String email;

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}
}

/*
 * Holds one user's string properties and an ArrayList of UserCardInfo; serializing it also
 * serializes every card in the list.
 */
package com.ih.paywallet.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The wallet user and the cards bound to the wallet.
 */
public class UserInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Plain String with no transformation here; whatever the setter receives is what gets
	 * serialized with the rest of the object.
	 */
	private String gesture_pwd;
	private String usercode;
	private String userid;
	private String phone;
	private String username;
	private String custname;
	/**
	 * Starts empty, so a user with no cards parsed can be iterated without a null check; setCards
	 * keeps the caller's list reference, so a null argument makes getCards return null.
	 */
	private ArrayList<UserCardInfo> cards = new ArrayList<UserCardInfo>();

	public String getGesture_pwd() {
		return gesture_pwd;
	}

	public void setGesture_pwd(String gesture_pwd) {
		this.gesture_pwd = gesture_pwd;
	}

	public String getUsercode() {
		return usercode;
	}

	public void setUsercode(String usercode) {
		this.usercode = usercode;
	}

	public String getUserid() {
		return userid;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getCustname() {
		return custname;
	}

	public void setCustname(String custname) {
		this.custname = custname;
	}

	public ArrayList<UserCardInfo> getCards() {
		return cards;
	}

	public void setCards(ArrayList<UserCardInfo> cards) {
		this.cards = cards;
	}
}

/*
 * A serializable record for one wallet card: its number, an image reference and `isDefaut`. The
 * card number and image start as "". `isDefaut` is an int flag starting at 0, so it is compared
 * numerically rather than as a boolean.
 */
package com.sellatec.citywallet.bean;

import java.io.Serializable;

public class WalletCardInfo implements Serializable {

	private static final long serialVersionUID = 1L;
	
	private String cardnum = "";
	private String cardimg = "";
	private int isDefaut = 0;
	
	public String getcardnum() {
		return cardnum;
	}
	public void setcardnum(String cardnum) {
		this.cardnum = cardnum;
	}
	public String getcardimg() {
		return cardimg;
	}
	public void setcardimg(String cardimg) {
		this.cardimg = cardimg;
	}
	public int getisDefaut() {
		return isDefaut;
	}
	public void setisDefaut(int isDefaut) {
		this.isDefaut = isDefaut;
	}

	
}

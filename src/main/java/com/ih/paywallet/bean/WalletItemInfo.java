package com.ih.paywallet.bean;

/**
 * A function tile of the wallet page: its icon and its name, both resource ids.
 */
public class WalletItemInfo {
	/**
	 * Both are 0 until set, and 0 is never a valid Android resource id.
	 */
	private int imgRes;
	private int name;

	public int getImgRes() {
		return imgRes;
	}

	public void setImgRes(int imgRes) {
		this.imgRes = imgRes;
	}

	public int getName() {
		return name;
	}

	public void setName(int name) {
		this.name = name;
	}
}

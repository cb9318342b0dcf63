package com.ih.paywallet.bean;

/**
 * 首期、分期额预刷卡实体类
 * 
 */
public class MSPayBean {

	/**
	 * Every field starts as an empty string rather than null, so getters return "" for any field
	 * never set.
	 */
	private String usercode = "";
	private String cardname = "";
	/**
	 * Pay channel code; PaytypeBean carries a field of the same name.
	 */
	private String paychannel_code = "";
	private String card_pic = "";
	private String card_type = "";
	private String card_logo = "";
	/**
	 * Card number kept as a string, so it is stored exactly as given with no numeric parsing.
	 */
	private String card_no = "";

	/**
	 * @return the usercode
	 */
	public String getUsercode() {
		return usercode;
	}

	/**
	 * @param usercode
	 *            the usercode to set
	 */
	public void setUsercode(String usercode) {
		this.usercode = usercode;
	}

	/**
	 * @return the cardname
	 */
	public String getCardname() {
		return cardname;
	}

	/**
	 * @param cardname
	 *            the cardname to set
	 */
	public void setCardname(String cardname) {
		this.cardname = cardname;
	}

	/**
	 * @return the paychannel_code
	 */
	public String getPaychannel_code() {
		return paychannel_code;
	}

	/**
	 * @param paychannel_code
	 *            the paychannel_code to set
	 */
	public void setPaychannel_code(String paychannel_code) {
		this.paychannel_code = paychannel_code;
	}

	/**
	 * @return the card_pic
	 */
	public String getCard_pic() {
		return card_pic;
	}

	/**
	 * @param card_pic
	 *            the card_pic to set
	 */
	public void setCard_pic(String card_pic) {
		this.card_pic = card_pic;
	}

	/**
	 * @return the card_type
	 */
	public String getCard_type() {
		return card_type;
	}

	/**
	 * @param card_type
	 *            the card_type to set
	 */
	public void setCard_type(String card_type) {
		this.card_type = card_type;
	}

	/**
	 * @return the card_logo
	 */
	public String getCard_logo() {
		return card_logo;
	}

	/**
	 * @param card_logo
	 *            the card_logo to set
	 */
	public void setCard_logo(String card_logo) {
		this.card_logo = card_logo;
	}

	/**
	 * @return the card_no
	 */
	public String getCard_no() {
		return card_no;
	}

	/**
	 * @param card_no
	 *            the card_no to set
	 */
	public void setCard_no(String card_no) {
		this.card_no = card_no;
	}

}

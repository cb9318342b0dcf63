/*
 * Holds one payment card's number, security code, expiry year and month, and holder name, plus the
 * holder's ID type and number. All values are plain strings with no validation or formatting.
 */
package braviria.com.cn.bean;

import java.io.Serializable;

public class CreditCardBean implements Serializable {

	String cardNo;
	String cardCVV; // 信用卡验证码
	String cardExpirationYear; // 信用卡过期年份
	String cardExpirationMonth; // 信用卡过期月份
	String cardHolderName; // 信用卡持卡人

	String cardIdType; // 持卡人证件类型
	String cardIdNo; // 持卡人证件号码

	/**
	 * Every field stays null until its setter is called.
	 */
	public CreditCardBean() {
		
	}
	
	public void setNo(String str) {
		this.cardNo = str;
	}
	
	public String getNo() {
		return cardNo;
	}
	
	public void setcardCVV(String str) {
		this.cardCVV = str;
	}
	
	public String getcardCVV() {
		return cardCVV;
	}
	
	/**
	 * Stores into cardExpirationYear, and setcardMonth likewise fills cardExpirationMonth; both
	 * keep the text exactly as given.
	 */
	public void setcardYear(String str) {
		this.cardExpirationYear = str;
	}
	
	public String getcardYear() {
		return cardExpirationYear;
	}
	
	public void setcardMonth(String str) {
		this.cardExpirationMonth = str;
	}
	
	public String getcardMonth() {
		return cardExpirationMonth;
	}
	
	public void setcardHolderName(String str) {
		this.cardHolderName = str;
	}
	
	public String getcardHolderName() {
		return cardHolderName;
	}
	
	public void setcardIdType(String str) {
		this.cardIdType = str;
	}
	
	public String getcardIdType() {
		return cardIdType;
	}
	
	public void setcardIdNo(String str) {
		this.cardIdNo = str;
	}
	
	public String getcardIdNo() {
		return cardIdNo;
	}
}

package com.ih.plane.bean;

/**
 * @param change
 * @param upgrades
 * @param transfer
 * @param refund
 * 退改签对象
 */
public class RefuseBean {
	/**
	 * Fields are package-private, so code in com.ih.plane.bean can set them without the setters;
	 * all start as null.
	 */
	String change;//改签
	String upgrades;//升舱
	String transfer;//转签
	String refund;//退票

	public  void setchange(String change){
		this.change = change;
	}

	public String getchange(){
		return change;
	}

	public void setupgrades(String upgrades){
		this.upgrades = upgrades;
	}

	public String getupgrades(){
		return upgrades;
	}

	public void settransfer(String transfer){
		this.transfer = transfer;
	}

	public String gettransfer(){
		return transfer;
	}

	/**
	 * The parameter is called name, but it sets the refund field.
	 */
	public void setrefund(String name){
		this.refund = name;
	}

	public String getrefund(){
		return refund;
	}
}

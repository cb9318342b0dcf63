/*
 * Serializable record for one traffic violation, carried inside P_PayRequiredFeeBean through
 * intent extras. Every field, amounts included, is a String. Screens show the values as given and
 * do no arithmetic on them. The total amount is copied as-is into the bean as the money to pay.
 */
package com.sellatec.citywallet.fee;

import java.io.Serializable;

public class Traffic_ItemBean implements Serializable {
	
	
	/**
	 * Kept fixed so that copies of this class serialized into intents read back with the same
	 * version id.
	 */
	private static final long serialVersionUID = 1L;
	
	/***** 违法处置id*/
	private String PunishedID;
	/***** 罚款编号*/
	private String PunishSheetNo;
	/**** 罚没金额*/
	private String PunishedMoney;
	/*****滞纳金 */
	private String LateFee;
	/***** 总额*/
	private String TotalAmount;
	/****付费类型*/
	private String PayType;
	private String BillNo;
	/***** 证件号*/
	private String CardNo;
	/*****卡类型 */
	private String CardType;
	/**
	 * Separate from PunishCode; the shown screens display only PunishCode.
	 */
	private String IllegalChargeItem;//违法代码
	/**
	 * Kept as received text; the list and detail screens show it unparsed.
	 */
	private String IllegalDate;//违法时间
	private String IllegalRegion;//违法地点
	private String DealDate;//处置日期
	/**
	 * Passed through ActUtil.setName before display and before being stored as the payer name.
	 */
	private String PunishedName;//违法人姓名
	private String PunishRegion;//处罚区域
	private String PunishSheetClass;//处罚决定类别
	/**
	 * The history rows show it after the label "违法行为代码：", and the detail screen shows it as the
	 * penalty code.
	 */
	private String PunishCode;//处罚代码
	
	
	
	
	
	public String getPunishedID() {
		return PunishedID;
	}
	public void setPunishedID(String punishedID) {
		PunishedID = punishedID;
	}
	public String getIllegalChargeItem() {
		return IllegalChargeItem;
	}
	public void setIllegalChargeItem(String illegalChargeItem) {
		IllegalChargeItem = illegalChargeItem;
	}
	public String getPayType() {
		return PayType;
	}
	public void setPayType(String payType) {
		PayType = payType;
	}
	public String getCardType() {
		return CardType;
	}
	public void setCardType(String cardType) {
		CardType = cardType;
	}
	public String getCardNo() {
		return CardNo;
	}
	public void setCardNo(String cardNo) {
		CardNo = cardNo;
	}
	public String getBillNo() {
		return BillNo;
	}
	public void setBillNo(String billNo) {
		BillNo = billNo;
	}
	public String getLateFee() {
		return LateFee;
	}
	public void setLateFee(String lateFee) {
		LateFee = lateFee;
	}
	/**
	 * The detail screen shows this value twice and copies it into the bean as the payment money.
	 */
	public String getTotalAmount() {
		return TotalAmount;
	}
	public void setTotalAmount(String totalAmount) {
		TotalAmount = totalAmount;
	}
	public String getPunishSheetClass() {
		return PunishSheetClass;
	}
	public void setPunishSheetClass(String punishSheetClass) {
		PunishSheetClass = punishSheetClass;
	}
	public String getPunishRegion() {
		return PunishRegion;
	}
	public void setPunishRegion(String punishRegion) {
		PunishRegion = punishRegion;
	}
	/**
	 * The history screen sends this value to queryjc to fetch the full record.
	 */
	public String getPunishSheetNo() {
		return PunishSheetNo;
	}
	public void setPunishSheetNo(String punishSheetNo) {
		PunishSheetNo = punishSheetNo;
	}
	public String getPunishedName() {
		return PunishedName;
	}
	public void setPunishedName(String punishedName) {
		PunishedName = punishedName;
	}
	public String getPunishCode() {
		return PunishCode;
	}
	public void setPunishCode(String punishCode) {
		PunishCode = punishCode;
	}
	public String getIllegalDate() {
		return IllegalDate;
	}
	public void setIllegalDate(String illegalDate) {
		IllegalDate = illegalDate;
	}
	public String getDealDate() {
		return DealDate;
	}
	public void setDealDate(String dealDate) {
		DealDate = dealDate;
	}
	/**
	 * The history rows show it with a "￥ " prefix.
	 */
	public String getPunishedMoney() {
		return PunishedMoney;
	}
	public void setPunishedMoney(String punishedMoney) {
		PunishedMoney = punishedMoney;
	}
	public String getIllegalRegion() {
		return IllegalRegion;
	}
	public void setIllegalRegion(String illegalRegion) {
		IllegalRegion = illegalRegion;
	}
	
	
	
	
	
}

/*
 * Stores raw strings for a transfer confirmation and returns most of them with a fixed Chinese
 * label in front, ready for display. Setters store values as given, while getters add the label,
 * so a value read back differs from the one that was set. getTransferTypeTV is the only getter
 * that returns its field unchanged.
 */
package com.sellatec.citywallet.bean;

public class AccountConfirm {

	private String payeeTV;
	private String serialTV;
	private String openBankTV;
	private String rightPayeeTV;
	private String payNumberTV;
	private String rigthMoneyTV;
	private String leftMoneyTV;
	private String transferTV;
	private String transferTypeTV;
	private String moneyDataTV;

	public String getPayeeTV() {
		// String concatenation turns an unset field into the text "null"; if payeeTV was never
		// set, the result is the label followed by "null".
		return "收款人：" + payeeTV;
	}

	public void setPayeeTV(String payeeTV) {
		this.payeeTV = payeeTV;
	}

	public String getSerialTV() {
		return "流水号：" + serialTV;
	}

	public void setSerialTV(String serialTV) {
		this.serialTV = serialTV;
	}

	public String getOpenBankTV() {
		return "开户行：" + openBankTV;
	}

	public void setOpenBankTV(String openBankTV) {
		this.openBankTV = openBankTV;
	}

	public String getRightPayeeTV() {
		// Uses the same label as getPayeeTV but reads the separate rightPayeeTV field.
		return "收款人：" + rightPayeeTV;
	}

	public void setRightPayeeTV(String rightPayeeTV) {
		this.rightPayeeTV = rightPayeeTV;
	}

	public String getPayNumberTV() {
		return "收款账号：" + payNumberTV;
	}

	public void setPayNumberTV(String payNumberTV) {
		this.payNumberTV = payNumberTV;
	}

	public String getRigthMoneyTV() {
		return "金额(元)：" + rigthMoneyTV;
	}

	public void setRigthMoneyTV(String rigthMoneyTV) {
		this.rigthMoneyTV = rigthMoneyTV;
	}

	public String getLeftMoneyTV() {
		return "金额：" + leftMoneyTV;
	}

	public void setLeftMoneyTV(String leftMoneyTV) {
		this.leftMoneyTV = leftMoneyTV;
	}

	public String getTransferTV() {
		return "转款人：" + transferTV;
	}

	public void setTransferTV(String transferTV) {
		this.transferTV = transferTV;
	}

	public String getTransferTypeTV() {
		return transferTypeTV;
	}

	public void setTransferTypeTV(String transferTypeTV) {
		this.transferTypeTV = transferTypeTV;
	}

	public String getMoneyDataTV() {
		// Joins payNumberTV, a money label and moneyDataTV in that order; with payNumberTV "123"
		// and moneyDataTV "50" the result is "123金额(元)：50".
		return "" + payNumberTV + "金额(元)：" + moneyDataTV;
	}

	public void setMoneyDataTV(String moneyDataTV) {
		this.moneyDataTV = moneyDataTV;
	}

}

/*
 * Holds three strings and one New12306QueryDataQueryLeftNewDTOBean as plain properties; the
 * strings start empty, while queryLeftNewDTO starts as null.
 */
package com.sellatec.citywallet.bean;

import java.io.Serializable;

/**
 * TrainTicketInfoBean（字段取自解析和显示它的代码）
 */
public class TrainTicketInfoBean implements Serializable {

	private static final long serialVersionUID = 1L;

	private String buttonTextInfo = "";
	/**
	 * Not initialized, so getQueryLeftNewDTO returns null until it is set. Because this class is
	 * Serializable, the object stored here must be serializable too, or writing this bean throws
	 * NotSerializableException.
	 */
	private New12306QueryDataQueryLeftNewDTOBean queryLeftNewDTO;
	private String secretStr = "";
	private String validateMessagesShowId = "";

	public String getButtonTextInfo() {
		return buttonTextInfo;
	}

	public void setButtonTextInfo(String buttonTextInfo) {
		this.buttonTextInfo = buttonTextInfo;
	}

	public New12306QueryDataQueryLeftNewDTOBean getQueryLeftNewDTO() {
		return queryLeftNewDTO;
	}

	/**
	 * Keeps the caller's object itself, so later changes to it are visible through this bean.
	 */
	public void setQueryLeftNewDTO(New12306QueryDataQueryLeftNewDTOBean queryLeftNewDTO) {
		this.queryLeftNewDTO = queryLeftNewDTO;
	}

	public String getSecretStr() {
		return secretStr;
	}

	public void setSecretStr(String secretStr) {
		this.secretStr = secretStr;
	}

	public String getValidateMessagesShowId() {
		return validateMessagesShowId;
	}

	public void setValidateMessagesShowId(String validateMessagesShowId) {
		this.validateMessagesShowId = validateMessagesShowId;
	}

}

package com.sellatec.citywallet.plane.bean;

import java.io.Serializable;

/**
 * 舱位: type of space and its fare, discount, taxes, fees and ticket policy.
 */
public class AT_FreightSpaceBean implements Serializable {

	private static final long serialVersionUID = 1L;

	/** 舱位名称 */
	private String spaceType;
	/** 票价 */
	private String fare;
	/** 折扣 */
	private String discount;
	/** 机建费 */
	private String taxes;
	/** 燃油费 */
	private String fees;
	/** 退改签规定 */
	private String ticket_policy;

	public String getSpaceType() {
		return spaceType;
	}

	public void setSpaceType(String spaceType) {
		this.spaceType = spaceType;
	}

	public String getFare() {
		return fare;
	}

	public void setFare(String fare) {
		this.fare = fare;
	}

	public String getDiscount() {
		return discount;
	}

	public void setDiscount(String discount) {
		this.discount = discount;
	}

	public String getTaxes() {
		return taxes;
	}

	public void setTaxes(String taxes) {
		this.taxes = taxes;
	}

	public String getFees() {
		return fees;
	}

	public void setFees(String fees) {
		this.fees = fees;
	}

	public String getTicket_policy() {
		return ticket_policy;
	}

	public void setTicket_policy(String ticket_policy) {
		this.ticket_policy = ticket_policy;
	}
}

package com.sellatec.citywallet.bean;

import java.io.Serializable;

/**
 * TrainSeatBean（字段取自解析和显示它的代码）
 */
public class TrainSeatBean implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * name and trainCode do default to "", so on a fresh bean only price and ticketNum can read as
	 * null.
	 */
	private String name = "";
	// null until set: the parser fills in a missing price or count by checking for null
	private String price;
	private String ticketNum;
	private String trainCode = "";

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getTicketNum() {
		return ticketNum;
	}

	public void setTicketNum(String ticketNum) {
		this.ticketNum = ticketNum;
	}

	public String getTrainCode() {
		return trainCode;
	}

	public void setTrainCode(String trainCode) {
		this.trainCode = trainCode;
	}

}

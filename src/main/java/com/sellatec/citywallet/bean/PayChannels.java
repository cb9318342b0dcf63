/*
 * Holds four string properties, paychannel_code, name, type and desc, through plain accessors;
 * each starts as the empty string, so a getter returns null only if a setter was given null.
 */
package com.sellatec.citywallet.bean;

import java.io.Serializable;

/**
 * PayChannels（字段取自解析和显示它的代码）
 */
public class PayChannels implements Serializable {

	private static final long serialVersionUID = 1L;

	private String paychannel_code = "";
	private String name = "";
	private String type = "";
	private String desc = "";

	public String getPaychannel_code() {
		return paychannel_code;
	}

	public void setPaychannel_code(String paychannel_code) {
		this.paychannel_code = paychannel_code;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

}

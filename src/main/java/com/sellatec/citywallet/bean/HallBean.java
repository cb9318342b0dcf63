/*
 * Holds the ten coded fields listed in the class comment as serializable text, each with a plain
 * get and set pair and no logic.
 */
package com.sellatec.citywallet.bean;

import java.io.Serializable;

/**
 * 社保个人参保信息 (aac001 个人编号, aac002 身份证号, aac003 姓名, aac004 性别, aac008 参保状态, aab001 单位编号, aab004 单位名称, aac031 缴费状态, aae001 年度, akc087 个人账户余额).
 */
public class HallBean implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * None of the fields has an initializer, so each reads as null until set; this differs from
	 * beans in this package that default to the empty string.
	 */
	private String aac001;
	private String aac002;
	private String aac003;
	private String aac004;
	private String aac008;
	private String aab001;
	private String aab004;
	private String aac031;
	private String aae001;
	/**
	 * The balance is text, so it is stored exactly as received and any number formatting or
	 * parsing happens outside this class.
	 */
	private String akc087;

	public String getAac001() {
		return aac001;
	}

	public void setAac001(String aac001) {
		this.aac001 = aac001;
	}

	public String getAac002() {
		return aac002;
	}

	public void setAac002(String aac002) {
		this.aac002 = aac002;
	}

	public String getAac003() {
		return aac003;
	}

	public void setAac003(String aac003) {
		this.aac003 = aac003;
	}

	public String getAac004() {
		return aac004;
	}

	public void setAac004(String aac004) {
		this.aac004 = aac004;
	}

	public String getAac008() {
		return aac008;
	}

	public void setAac008(String aac008) {
		this.aac008 = aac008;
	}

	public String getAab001() {
		return aab001;
	}

	public void setAab001(String aab001) {
		this.aab001 = aab001;
	}

	public String getAab004() {
		return aab004;
	}

	public void setAab004(String aab004) {
		this.aab004 = aab004;
	}

	public String getAac031() {
		return aac031;
	}

	public void setAac031(String aac031) {
		this.aac031 = aac031;
	}

	public String getAae001() {
		return aae001;
	}

	public void setAae001(String aae001) {
		this.aae001 = aae001;
	}

	public String getAkc087() {
		return akc087;
	}

	public void setAkc087(String akc087) {
		this.akc087 = akc087;
	}
}

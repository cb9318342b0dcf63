/*
 * Carries the result of a version check as five string properties with plain getters and setters
 * and no logic of its own. It is Serializable, so an instance can be stored or passed whole.
 */
package com.sellatec.citywallet.bean;

import java.io.Serializable;

/**
 * 版本检查结果：update_type 1、2 升级，3 提示信息
 */
public class VersionBean implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Fields start as "" rather than null, so an unset property reads as an empty string; setters
	 * store whatever they are given, null included.
	 */
	private String update_type = "";
	private String version_code = "";
	private String version = "";
	private String version_desc = "";
	private String url = "";

	public String getUpdate_type() {
		return update_type;
	}

	public void setUpdate_type(String update_type) {
		this.update_type = update_type;
	}

	public String getVersion_code() {
		return version_code;
	}

	public void setVersion_code(String version_code) {
		this.version_code = version_code;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public String getVersion_desc() {
		return version_desc;
	}

	public void setVersion_desc(String version_desc) {
		this.version_desc = version_desc;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

}

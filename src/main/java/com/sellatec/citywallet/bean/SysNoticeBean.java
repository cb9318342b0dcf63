/*
 * Holds one notice as id, title, content and date strings, each starting empty and passed through
 * plain accessors. The date is text and is not parsed or checked here.
 */
package com.sellatec.citywallet.bean;

import java.io.Serializable;

/**
 * SysNoticeBean（字段取自解析和显示它的代码）
 */
public class SysNoticeBean implements Serializable {

	private static final long serialVersionUID = 1L;

	private String id = "";
	private String title = "";
	private String content = "";
	private String date = "";

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

}

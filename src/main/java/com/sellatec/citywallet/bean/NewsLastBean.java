/*
 * Holds one news item's level, title, author, id, source, time, picture flag, type, picture path
 * and content as serializable text, each starting empty.
 */
package com.sellatec.citywallet.bean;

import java.io.Serializable;

/**
 * NewsLastBean（字段取自解析和显示它的代码）
 */
public class NewsLastBean implements Serializable {

	private static final long serialVersionUID = 1L;

	private String news_level = "";
	private String title = "";
	private String author = "";
	private String news_id = "";
	private String source = "";
	private String time = "";
	/**
	 * is_pic is a text flag rather than a boolean, so checks against it compare strings and an
	 * unset item reads as "" instead of false.
	 */
	private String is_pic = "";
	private String news_type = "";
	/**
	 * The field name starts with a capital C, so its accessors are getC_pic_path and
	 * setC_pic_path; the setter parameter shares the field's name, which is why it assigns through
	 * this.C_pic_path.
	 */
	private String C_pic_path = "";
	private String content = "";

	public String getNews_level() {
		return news_level;
	}

	public void setNews_level(String news_level) {
		this.news_level = news_level;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getAuthor() {
		return author;
	}

	public void setAuthor(String author) {
		this.author = author;
	}

	public String getNews_id() {
		return news_id;
	}

	public void setNews_id(String news_id) {
		this.news_id = news_id;
	}

	public String getSource() {
		return source;
	}

	public void setSource(String source) {
		this.source = source;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getIs_pic() {
		return is_pic;
	}

	public void setIs_pic(String is_pic) {
		this.is_pic = is_pic;
	}

	public String getNews_type() {
		return news_type;
	}

	public void setNews_type(String news_type) {
		this.news_type = news_type;
	}

	public String getC_pic_path() {
		return C_pic_path;
	}

	public void setC_pic_path(String C_pic_path) {
		this.C_pic_path = C_pic_path;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

}

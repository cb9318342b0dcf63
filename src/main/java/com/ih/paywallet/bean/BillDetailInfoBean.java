package com.ih.paywallet.bean;

/**
 * One row of the bill detail page: a title and its content; an empty title draws a divider.
 */
public class BillDetailInfoBean {
	private String title;
	private String content;

	/**
	 * Title and content are stored as given, null included. The divider rule depends on title
	 * being exactly empty.
	 */
	public BillDetailInfoBean(String title, String content) {
		this.title = title;
		this.content = content;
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
}

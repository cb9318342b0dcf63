package com.sellatec.citywallet.bean;

import java.io.Serializable;

/**
 * One picture of a news item: the address it is loaded from.
 */
public class ImageListBean implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Starts as null, unlike the empty-string defaults in most of these beans.
	 */
	private String pic_path;

	public String getPic_path() {
		return pic_path;
	}

	public void setPic_path(String pic_path) {
		this.pic_path = pic_path;
	}
}

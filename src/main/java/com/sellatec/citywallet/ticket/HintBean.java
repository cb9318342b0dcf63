/*
 * Collects the pages of the booking notes in three lists, where index i of pics, txts and titles
 * together make page i.
 */
package com.sellatec.citywallet.ticket;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 订票须知: 每页一张图片、一个标题和一段文字, 三个列表按页对齐.
 */
public class HintBean implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * Each setter appends rather than replaces, so pages must be added in the same order to all
	 * three lists, or the pictures and texts of different pages get paired.
	 */
	public ArrayList<String> pics = new ArrayList<String>();
	public ArrayList<String> txts = new ArrayList<String>();
	public ArrayList<String> titles = new ArrayList<String>();

	public ArrayList<String> getPics() {
		return pics;
	}

	/** 追加一页的图片地址. */
	public void setPics(String pic) {
		pics.add(pic);
	}

	public ArrayList<String> getTxts() {
		return txts;
	}

	/** 追加一页的文字. */
	public void setTxts(String txt) {
		txts.add(txt);
	}

	public ArrayList<String> getTitles() {
		return titles;
	}

	/** 追加一页的标题. */
	public void setTitles(String title) {
		titles.add(title);
	}
}

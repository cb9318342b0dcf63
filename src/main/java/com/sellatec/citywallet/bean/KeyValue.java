/*
 * Three plain serializable fields with get and set pairs; nothing is computed.
 */
package com.sellatec.citywallet.bean;

import java.io.Serializable;

/**
 * 确认页和成功页的一行: 左边的名称, 右边的内容, 以及内容是否用醒目颜色 (金额).
 */
public class KeyValue implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * The two texts start as null and color as false, so a row built without setters has null
	 * texts and no highlight.
	 */
	private String lift;
	private String right;
	private boolean color;

	public String getLift() {
		return lift;
	}

	public void setLift(String lift) {
		this.lift = lift;
	}

	public String getRight() {
		return right;
	}

	public void setRight(String right) {
		this.right = right;
	}

	public boolean isColor() {
		return color;
	}

	public void setColor(boolean color) {
		this.color = color;
	}
}

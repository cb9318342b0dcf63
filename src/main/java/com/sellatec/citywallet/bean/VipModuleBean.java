/*
 * Describes one entry of a VIP module list: four int resource ids for text, icon, background and
 * text colour, plus a product code, display text and a visibility flag. The ints default to 0,
 * which Android never assigns to a real resource, so each must be set before the entry is drawn.
 * An entry is visible unless `setVisible(false)` is called.
 */
package com.sellatec.citywallet.bean;

import java.io.Serializable;

/**
 * vip模块实体类
 */
public class VipModuleBean implements Serializable {
	private static final long serialVersionUID = 5403505758079063443L;

	/**
	 * 字符串资源编号
	 */
	private int str_res;
	/**
	 * 图标资源编号
	 */
	private int icon_res;
	/**
	 * 背景图资源编号
	 */
	private int bg_res;
	/**
	 * 字体颜色资源编号
	 */
	private int color_res;

	/**
	 * `product_code` and `display` are plain strings with no default, so they are null until set.
	 */
	private String product_code;

	private String display;

	/**
	 * 控制某业务模块是否需要显示
	 */
	private boolean isVisible = true;

	public boolean isVisible() {
		return isVisible;
	}

	public void setVisible(boolean isVisible) {
		this.isVisible = isVisible;
	}

	public int getStr_res() {
		return str_res;
	}

	public void setStr_res(int str_res) {
		this.str_res = str_res;
	}

	public int getIcon_res() {
		return icon_res;
	}

	public void setIcon_res(int icon_res) {
		this.icon_res = icon_res;
	}

	public int getBg_res() {
		return bg_res;
	}

	public void setBg_res(int bg_res) {
		this.bg_res = bg_res;
	}

	public int getColor_res() {
		return color_res;
	}

	public void setColor_res(int color_res) {
		this.color_res = color_res;
	}

	public String getProduct_code() {
		return product_code;
	}

	public void setProduct_code(String product_code) {
		this.product_code = product_code;
	}

	public String getDisplay() {
		return display;
	}

	public void setDisplay(String display) {
		this.display = display;
	}
}

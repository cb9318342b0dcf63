package com.ih.mallstore.bean;

import java.io.Serializable;

/**
 * 景区 (门票所属的景点). 门票列表界面只持有它的列表, 不读不写其中的字段.
 */
public class SpotsBean implements Serializable {

	/**
	 * Has no fields, so serializing an instance carries no data.
	 */
	private static final long serialVersionUID = 1L;
}

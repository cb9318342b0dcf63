package com.sellatec.citywallet.bean;

public class P_Data {//静态数据集合

	// 缴费图标的 drawable 资源 id
	public static final int[] fee_icon_bottom = {2130838805,
		2130838808,2130838812,2130838811,2130838803};

}

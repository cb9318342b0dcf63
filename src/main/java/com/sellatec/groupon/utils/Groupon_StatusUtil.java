package com.sellatec.groupon.utils;

import com.sellatec.groupon.R;

public class Groupon_StatusUtil {
	/**
	 * Integer.parseInt throws NumberFormatException on null or non-numeric status; codes outside 1
	 * to 9 return 0, which names no drawable.
	 */
	public static int getGrouponOrderStatusResId(String status){
		int resId = 0;
		switch (Integer.parseInt(status)) {
		case 1:
			resId = R.drawable.tg_image_order_01;
			break;
		case 2:
			resId = R.drawable.tg_image_order_02;
			break;
		case 3:
			resId = R.drawable.tg_image_order_03;
			break;
		case 4:
			resId = R.drawable.tg_image_order_04;
			break;
		case 5:
			resId = R.drawable.tg_image_order_05;
			break;
		case 6:
			resId = R.drawable.tg_image_order_06;
			break;
		case 7:
			resId = R.drawable.tg_image_order_07;
			break;
		case 8:
			resId = R.drawable.tg_image_order_08;
			break;
		case 9:
			resId = R.drawable.tg_image_order_09;
			break;
		default:
			break;
		}
		return resId;
	}
	
	/**
	 * Same codes as getGrouponOrderStatusResId; unknown codes give an empty string, and
	 * non-numeric input throws.
	 */
	public static String getGrouponOrderStatusStr(String status){
		String resId = "";
		switch (Integer.parseInt(status)) {
		case 1:
			resId = "等待支付";
			break;
		case 2:
			resId = "待使用";
			break;
		case 3:
			resId = "已过期";
			break;
		case 4:
			resId = "已取消";
			break;
		case 5:
			resId = "已使用";
			break;
		case 6:
			resId = "退款中";
			break;
		case 7:
			resId = "已退款";
			break;
		case 8:
			resId = "部分退款中";
			break;
		case 9:
			resId = "已部分退款";
			break;
		default:
			break;
		}
		return resId;
	}
	
	
}

/*
 * Maps an order status code, given as a decimal string, to a drawable resource and to a display
 * label; only codes 1 through 9 are known.
 */
package com.sellatec.groupon.utils;

import com.sellatec.groupon.R;

public class Groupon_StatusUtil {
	public static int getGrouponOrderStatusResId(String status){
		int resId = 0;
		// parseInt throws NumberFormatException for a null, empty or non-numeric status, and it is
		// not caught here.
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
		// Any other code returns 0, which is not a valid resource id.
		default:
			break;
		}
		return resId;
	}
	
	public static String getGrouponOrderStatusStr(String status){
		String statusStr = "";
		switch (Integer.parseInt(status)) {
		case 1:
			statusStr = "等待支付";
			break;
		case 2:
			statusStr = "待使用";
			break;
		case 3:
			statusStr = "已过期";
			break;
		case 4:
			statusStr = "已取消";
			break;
		case 5:
			statusStr = "已使用";
			break;
		case 6:
			statusStr = "退款中";
			break;
		case 7:
			statusStr = "已退款";
			break;
		case 8:
			statusStr = "部分退款中";
			break;
		case 9:
			statusStr = "已部分退款";
			break;
		// An unknown code gives an empty label.
		default:
			break;
		}
		return statusStr;
	}
	
	
}

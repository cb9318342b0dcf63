/*
 * Maps numeric codes, passed as decimal strings, to Android drawable resource IDs, and keeps a
 * table of order status labels. Each getter parses its argument with Integer.parseInt, so a null
 * or non-numeric string throws NumberFormatException before any drawable is chosen. A switch then
 * picks the resource. The getters share no state and can be called in any order.
 */
package com.sellatec.mtickets.util;

import com.sellatec.mtickets.R;

/**
 * 系统需要使用的图片集合，可根据需要扩展
 */
public class MTSampleUtil {

	/**
	 * Order status labels read by index; the array holds 16 entries, so only indexes 0 to 15 are
	 * valid.
	 */
	public static final String[] orderstatus = {
			"已完成","等待支付","待出票","已失效","已取消","已关闭","等待出票确认","已出票","出票失败","退款中","已退款","等待支付确认","部分退款中","已部分退款","已退单","已部分退单"};
	
	/**
	 * Codes 0 through 16 each map to the icon_order_status drawable with the same number, so "12"
	 * gives icon_order_status_12. Any other number matches no case and returns 0, which is not a
	 * drawable ID.
	 */
	public static int getOrderStatusResID(String index)
	{
		int resID = 0;
		switch(Integer.parseInt(index)){
		case 0:
			resID = R.drawable.icon_order_status_0;
			break;
		case 1:
			resID = R.drawable.icon_order_status_1;
			break;
		case 2:
			resID = R.drawable.icon_order_status_2;
			break;
		case 3:
			resID = R.drawable.icon_order_status_3;
			break;
		case 4:
			resID = R.drawable.icon_order_status_4;
			break;
		case 5:
			resID = R.drawable.icon_order_status_5;
			break;
		case 6:
			resID = R.drawable.icon_order_status_6;
			break;
		case 7:
			resID = R.drawable.icon_order_status_7;
			break;
		case 8:
			resID = R.drawable.icon_order_status_8;
			break;
		case 9:
			resID = R.drawable.icon_order_status_9;
			break;
		case 10:
			resID = R.drawable.icon_order_status_10;
			break;
		case 11:
			resID = R.drawable.icon_order_status_11;
			break;
		case 12:
			resID = R.drawable.icon_order_status_12;
			break;
		case 13:
			resID = R.drawable.icon_order_status_13;
			break;
			
		case 14:
			resID = R.drawable.icon_order_status_14;
			break;
		case 15:
			resID = R.drawable.icon_order_status_15;
			break;
			
		case 16:
			resID = R.drawable.icon_order_status_16;
			break;
		}
		return resID;
		
	}
	
	/**
	 * Same mapping as getOrderStatusResID, but over the icon_cbs_order_status set. Unlisted
	 * numbers also return 0.
	 */
	public static int getOrderStatusResIDNew(String index)
	{
		int resID = 0;
		switch(Integer.parseInt(index)){
		case 0:
			resID = R.drawable.icon_cbs_order_status_0;
			break;
		case 1:
			resID = R.drawable.icon_cbs_order_status_1;
			break;
		case 2:
			resID = R.drawable.icon_cbs_order_status_2;
			break;
		case 3:
			resID = R.drawable.icon_cbs_order_status_3;
			break;
		case 4:
			resID = R.drawable.icon_cbs_order_status_4;
			break;
		case 5:
			resID = R.drawable.icon_cbs_order_status_5;
			break;
		case 6:
			resID = R.drawable.icon_cbs_order_status_6;
			break;
		case 7:
			resID = R.drawable.icon_cbs_order_status_7;
			break;
		case 8:
			resID = R.drawable.icon_cbs_order_status_8;
			break;
		case 9:
			resID = R.drawable.icon_cbs_order_status_9;
			break;
		case 10:
			resID = R.drawable.icon_cbs_order_status_10;
			break;
		case 11:
			resID = R.drawable.icon_cbs_order_status_11;
			break;
		case 12:
			resID = R.drawable.icon_cbs_order_status_12;
			break;
		case 13:
			resID = R.drawable.icon_cbs_order_status_13;
			break;
			
		case 14:
			resID = R.drawable.icon_cbs_order_status_14;
			break;
		case 15:
			resID = R.drawable.icon_cbs_order_status_15;
			break;
			
		case 16:
			resID = R.drawable.icon_cbs_order_status_16;
			break;
		}
		return resID;
		
	}
	
	/**
	 * Every parsed value, including 0, yields ticket_sample_a_0. The parse still runs, so a
	 * non-numeric string throws even though the result never depends on it.
	 */
	public static int getTicketsSampleAResId(String index)
	{
		int resID = 0;
		switch(Integer.parseInt(index)){
		case 0:
			resID = R.drawable.ticket_sample_a_0;
			break;
		default:
			resID = R.drawable.ticket_sample_a_0;
			break;
		}
		return resID;
		
	}
	/**
	 * Always returns the ticket_sample_b_0 selector for any numeric string, and throws on a
	 * non-numeric one.
	 */
	public static int getTicketsSampleBtnResId(String index)
	{
		int resID = 0;
		switch(Integer.parseInt(index)){
		case 0:
			resID = R.drawable.ticket_sample_b_0_selector;
			break;
		default:
			resID = R.drawable.ticket_sample_b_0_selector;
			break;
		}
		return resID;
	}
	
	/**
	 * Starts from the processing icon, so codes without a case, such as 5 or 11, return that icon
	 * rather than 0. Code 10 maps to icon_mt_status_14.
	 */
	public static int getTicketStatusResID(String index)
	{
		int resID = R.drawable.return_icon_processing;
		switch(Integer.parseInt(index)){
		case 0:
			resID = R.drawable.icon_mt_status_0;
			break;
		case 1:
			resID = R.drawable.icon_mt_status_1;
			break;
		case 2:
			resID = R.drawable.icon_mt_status_2;
			break;
		case 3:
			resID = R.drawable.icon_mt_status_3;
			break;
		case 4:
			resID = R.drawable.icon_mt_status_4;
			break;
		case 9:
			resID = R.drawable.icon_mt_status_9;
			break;
		case 10:
			resID = R.drawable.icon_mt_status_14;
			break;
		case 16:
			resID = R.drawable.icon_mt_status_16;
			break;
		}
		return resID;
		
	}
}

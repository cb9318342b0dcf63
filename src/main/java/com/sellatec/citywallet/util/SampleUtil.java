/*
 * Maps numeric type or status codes, passed as strings, either to drawable resource ids or to a
 * status label and colour written onto a TextView. Each method parses its argument with
 * Integer.parseInt, so null or non-numeric input throws NumberFormatException. A parsed code with
 * no matching case falls to the default branch. The id methods then return 0, and the TextView
 * method leaves the view unchanged.
 */
package com.sellatec.citywallet.util;

import android.graphics.Color;
import android.widget.TextView;

import com.sellatec.citywallet.R;

public class SampleUtil
{
	/**
	 * Codes 0 to 9 select ticket_sample_a_0 to ticket_sample_a_9. For example, "3" gives
	 * ticket_sample_a_3, while "12" gives 0, which Android never uses as a resource id.
	 */
	public static int getTicketsSampleAResId(String tickeetType) {
		int ticketsSampleAResId = 0;
		switch (Integer.parseInt(tickeetType)) {
 		case 0: ticketsSampleAResId = R.drawable.ticket_sample_a_0; break;
 		case 1: ticketsSampleAResId = R.drawable.ticket_sample_a_1; break;
 		case 2: ticketsSampleAResId = R.drawable.ticket_sample_a_2; break;
 		case 3: ticketsSampleAResId = R.drawable.ticket_sample_a_3; break;
 		case 4: ticketsSampleAResId = R.drawable.ticket_sample_a_4; break;
 		case 5: ticketsSampleAResId = R.drawable.ticket_sample_a_5; break;
 		case 6: ticketsSampleAResId = R.drawable.ticket_sample_a_6; break;
 		case 7: ticketsSampleAResId = R.drawable.ticket_sample_a_7; break;
 		case 8: ticketsSampleAResId = R.drawable.ticket_sample_a_8; break;
 		case 9: ticketsSampleAResId = R.drawable.ticket_sample_a_9; break;
 		default: break;
 		}
		return ticketsSampleAResId;
	}
	
	/**
	 * Same code range and 0 fallback as the A variant, but it chooses from the ticket_sample_c
	 * drawables.
	 */
	public static int getTicketsSampleCResId(String tickeetType) {
		int ticketsSampleCResId = 0;
		switch (Integer.parseInt(tickeetType)) {
 		case 0: ticketsSampleCResId = R.drawable.ticket_sample_c_0; break;
 		case 1: ticketsSampleCResId = R.drawable.ticket_sample_c_1; break;
 		case 2: ticketsSampleCResId = R.drawable.ticket_sample_c_2; break;
 		case 3: ticketsSampleCResId = R.drawable.ticket_sample_c_3; break;
 		case 4: ticketsSampleCResId = R.drawable.ticket_sample_c_4; break;
 		case 5: ticketsSampleCResId = R.drawable.ticket_sample_c_5; break;
 		case 6: ticketsSampleCResId = R.drawable.ticket_sample_c_6; break;
 		case 7: ticketsSampleCResId = R.drawable.ticket_sample_c_7; break;
 		case 8: ticketsSampleCResId = R.drawable.ticket_sample_c_8; break;
 		case 9: ticketsSampleCResId = R.drawable.ticket_sample_c_9; break;
 		default: break;
 		}
		return ticketsSampleCResId;
	}
	
	/**
	 * Codes 0 to 9 map to the ticket_sample_b selector drawables; any other code gives 0.
	 */
	public static int getTicketsSampleBtnResId(String tickeetType) {
		int ticketsSampleBtnResId = 0;
		switch (Integer.parseInt(tickeetType)) {
 		case 0: ticketsSampleBtnResId = R.drawable.ticket_sample_b_0_selector; break;
 		case 1: ticketsSampleBtnResId = R.drawable.ticket_sample_b_1_selector; break;
 		case 2: ticketsSampleBtnResId = R.drawable.ticket_sample_b_2_selector; break;
 		case 3: ticketsSampleBtnResId = R.drawable.ticket_sample_b_3_selector; break;
 		case 4: ticketsSampleBtnResId = R.drawable.ticket_sample_b_4_selector; break;
 		case 5: ticketsSampleBtnResId = R.drawable.ticket_sample_b_5_selector; break;
 		case 6: ticketsSampleBtnResId = R.drawable.ticket_sample_b_6_selector; break;
 		case 7: ticketsSampleBtnResId = R.drawable.ticket_sample_b_7_selector; break;
 		case 8: ticketsSampleBtnResId = R.drawable.ticket_sample_b_8_selector; break;
 		case 9: ticketsSampleBtnResId = R.drawable.ticket_sample_b_9_selector; break;
 		default: break;
 		}
		return ticketsSampleBtnResId;
	}
	
	/**
	 * 根据订单状态获取对应的状态图标。
	 * @param status
	 * @return
	 */
	public static int getOrderStatusResID(String status) {
		// Covers codes 0 to 16 with one icon each: "16" yields icon_order_status_16, while "17" or
		// "-1" yields 0.
		int resId = 0;
		switch (Integer.parseInt(status)) {
 		case 0: resId = R.drawable.icon_order_status_0; break;
 		case 1: resId = R.drawable.icon_order_status_1; break;
 		case 2: resId = R.drawable.icon_order_status_2; break;
 		case 3: resId = R.drawable.icon_order_status_3; break;
 		case 4: resId = R.drawable.icon_order_status_4; break;
 		case 5: resId = R.drawable.icon_order_status_5; break;
 		case 6: resId = R.drawable.icon_order_status_6; break;
 		case 7: resId = R.drawable.icon_order_status_7; break;
 		case 8: resId = R.drawable.icon_order_status_8; break;
 		case 9: resId = R.drawable.icon_order_status_9; break;
 		case 10: resId = R.drawable.icon_order_status_10; break;
 		case 11: resId = R.drawable.icon_order_status_11; break;
 		case 12: resId = R.drawable.icon_order_status_12; break;
 		case 13: resId = R.drawable.icon_order_status_13; break;
 		case 14: resId = R.drawable.icon_order_status_14; break;
 		case 15: resId = R.drawable.icon_order_status_15; break;
 		case 16: resId = R.drawable.icon_order_status_16; break;
 		default: break;
 		}
		return resId;
	}
	
	/**
	 * 根据票劵状态获取票劵的状态图标。
	 * @param status
	 * @return
	 */
	public static int getTicketStatusResID(String status) {
		int resId = 0;
		switch (Integer.parseInt(status)) {
 		case 0: resId = R.drawable.icon_ticket_status_0; break;
 		// Code 1 reuses the code-0 icon, so both statuses show the same image.
 		case 1: resId = R.drawable.icon_ticket_status_0; break;
 		case 2: resId = R.drawable.icon_ticket_status_2; break;
 		case 3: resId = R.drawable.icon_ticket_status_3; break;
 		case 4: resId = R.drawable.icon_ticket_status_4; break;
 		case 5: resId = R.drawable.icon_ticket_status_5; break;
 		case 6: resId = R.drawable.icon_ticket_status_6; break;
 		case 7: resId = R.drawable.icon_ticket_status_7; break;
 		case 8: resId = R.drawable.icon_ticket_status_8; break;
 		case 9: resId = R.drawable.icon_ticket_status_9; break;
 		case 10: resId = R.drawable.icon_ticket_status_10; break;
 		// Codes 11 to 13 have no case and return 0, while 14 has its own icon.
 		case 14: resId = R.drawable.icon_ticket_status_14; break;
 		
 		default: break;
 		}
		return resId;
	}
	/**
	 * 根据订单状态设置状态文字与颜色。
	 * @param status
	 * @param txtstatus
	 */
	public static void getOrderStatusResID(String status,TextView txtstatus) {
		
		// This overload shares the name but returns nothing: it writes a label and colour into
		// txtstatus instead of returning an id. Only codes 0, 1, 2, 7 and 8 are handled, and for
		// any other code the view keeps its previous text and colour.
		switch (Integer.parseInt(status)) {
 		// Unpaid uses rgb(121, 165, 167). Paid and successful top-up share rgb(62, 122, 56). Both
 		// top-up failures, one with refund pending and one refunded, use Color.RED.
 		case 0: txtstatus.setTextColor(Color.rgb(121, 165, 167));txtstatus.setText("未支付"); break;
 		case 1: txtstatus.setTextColor(Color.rgb(62, 122, 56));txtstatus.setText("已支付"); break;
 		case 2: txtstatus.setTextColor(Color.rgb(62, 122, 56));txtstatus.setText("充值成功"); break;
 		
 		case 7: txtstatus.setTextColor(Color.RED);txtstatus.setText("充值失败（待退款）"); break;
 		
 		case 8: txtstatus.setTextColor(Color.RED);txtstatus.setText("充值失败（已退款）"); break;
 		default: break;
 		}
		
	}
	
}

/*
 * Maps a numeric string to an Android drawable resource ID for ticket sample images, booking-type
 * button selectors, order status icons and ticket status icons. Each method parses its argument
 * with Integer.parseInt, picks a drawable in a switch, and returns 0 when the number has no case.
 * No state is shared, so the methods can be called in any order.
 */
package com.sellatec.citywallet.ticket;

import com.sellatec.citywallet.R;

public class SampleUtil {
	/**
	 * Returns the "a" sample drawable for indexes 0 through 9; for example "3" gives
	 * ticket_sample_a_3 and "12" gives 0.
	 */
	public static int getTicketsSampleAResId(String index) {
		// 0 is the fallback for any number without a case, so callers must treat 0 as "no image"
		// rather than as a real resource ID.
		int resid = 0;
		// A null, blank or non-numeric argument makes Integer.parseInt throw NumberFormatException
		// before the switch, so the 0 fallback only covers well-formed numbers that are out of
		// range.
		switch (Integer.parseInt(index)) {
		case 0:
			resid = R.drawable.ticket_sample_a_0;
			break;
		case 1:
			resid = R.drawable.ticket_sample_a_1;
			break;
		case 2:
			resid = R.drawable.ticket_sample_a_2;
			break;
		case 3:
			resid = R.drawable.ticket_sample_a_3;
			break;
		case 4:
			resid = R.drawable.ticket_sample_a_4;
			break;
		case 5:
			resid = R.drawable.ticket_sample_a_5;
			break;
		case 6:
			resid = R.drawable.ticket_sample_a_6;
			break;
		case 7:
			resid = R.drawable.ticket_sample_a_7;
			break;
		case 8:
			resid = R.drawable.ticket_sample_a_8;
			break;
		case 9:
			resid = R.drawable.ticket_sample_a_9;
			break;
		default:
			break;
		}
		return resid;
	}

	/**
	 * Same lookup as the "a" series but over the "c" drawables, again for indexes 0 through 9,
	 * with 0 for anything else.
	 */
	public static int getTicketsSampleCResId(String index) {
		int resid = 0;
		switch (Integer.parseInt(index)) {
		case 0:
			resid = R.drawable.ticket_sample_c_0;
			break;
		case 1:
			resid = R.drawable.ticket_sample_c_1;
			break;
		case 2:
			resid = R.drawable.ticket_sample_c_2;
			break;
		case 3:
			resid = R.drawable.ticket_sample_c_3;
			break;
		case 4:
			resid = R.drawable.ticket_sample_c_4;
			break;
		case 5:
			resid = R.drawable.ticket_sample_c_5;
			break;
		case 6:
			resid = R.drawable.ticket_sample_c_6;
			break;
		case 7:
			resid = R.drawable.ticket_sample_c_7;
			break;
		case 8:
			resid = R.drawable.ticket_sample_c_8;
			break;
		case 9:
			resid = R.drawable.ticket_sample_c_9;
			break;
		default:
			break;
		}
		return resid;
	}

	/**
	 * 得到预定种类按钮背景图
	 */
	public static int getTicketsSampleBtnResId(String index) {
		// Returns a selector drawable rather than a plain image, so the button background can
		// change with its pressed or selected state.
		int resid = 0;
		switch (Integer.parseInt(index)) {
		case 0:
			resid = R.drawable.ticket_sample_b_0_selector;
			break;
		case 1:
			resid = R.drawable.ticket_sample_b_1_selector;
			break;
		case 2:
			resid = R.drawable.ticket_sample_b_2_selector;
			break;
		case 3:
			resid = R.drawable.ticket_sample_b_3_selector;
			break;
		case 4:
			resid = R.drawable.ticket_sample_b_4_selector;
			break;
		case 5:
			resid = R.drawable.ticket_sample_b_5_selector;
			break;
		case 6:
			resid = R.drawable.ticket_sample_b_6_selector;
			break;
		case 7:
			resid = R.drawable.ticket_sample_b_7_selector;
			break;
		case 8:
			resid = R.drawable.ticket_sample_b_8_selector;
			break;
		case 9:
			resid = R.drawable.ticket_sample_b_9_selector;
			break;
		default:
			break;
		}
		return resid;
	}

	/**
	 * 得到订单状态图
	 */
	public static int getOrderStatusResID(String status) {
		// Covers order statuses 0 through 16; for example "16" gives icon_cbs_order_status_16 and
		// "17" gives 0.
		int resid = 0;
		switch (Integer.parseInt(status)) {
		case 0:
			resid = R.drawable.icon_cbs_order_status_0;
			break;
		case 1:
			resid = R.drawable.icon_cbs_order_status_1;
			break;
		case 2:
			resid = R.drawable.icon_cbs_order_status_2;
			break;
		case 3:
			resid = R.drawable.icon_cbs_order_status_3;
			break;
		case 4:
			resid = R.drawable.icon_cbs_order_status_4;
			break;
		case 5:
			resid = R.drawable.icon_cbs_order_status_5;
			break;
		case 6:
			resid = R.drawable.icon_cbs_order_status_6;
			break;
		case 7:
			resid = R.drawable.icon_cbs_order_status_7;
			break;
		case 8:
			resid = R.drawable.icon_cbs_order_status_8;
			break;
		case 9:
			resid = R.drawable.icon_cbs_order_status_9;
			break;
		case 10:
			resid = R.drawable.icon_cbs_order_status_10;
			break;
		case 11:
			resid = R.drawable.icon_cbs_order_status_11;
			break;
		case 12:
			resid = R.drawable.icon_cbs_order_status_12;
			break;
		case 13:
			resid = R.drawable.icon_cbs_order_status_13;
			break;
		case 14:
			resid = R.drawable.icon_cbs_order_status_14;
			break;
		case 15:
			resid = R.drawable.icon_cbs_order_status_15;
			break;
		case 16:
			resid = R.drawable.icon_cbs_order_status_16;
			break;
		default:
			break;
		}
		return resid;
	}

	/**
	 * 得到票相关图
	 */
	public static int getTicketStatusResID(String status) {
		// Ticket statuses have cases for 0 through 10 and for 14 only.
		int resid = 0;
		switch (Integer.parseInt(status)) {
		case 0:
			resid = R.drawable.icon_ticket_status_0;
			break;
		case 1:
			resid = R.drawable.icon_ticket_status_0;
			break;
		case 2:
			resid = R.drawable.icon_ticket_status_2;
			break;
		case 3:
			resid = R.drawable.icon_ticket_status_3;
			break;
		case 4:
			resid = R.drawable.icon_ticket_status_4;
			break;
		case 5:
			resid = R.drawable.icon_ticket_status_5;
			break;
		case 6:
			resid = R.drawable.icon_ticket_status_6;
			break;
		case 7:
			resid = R.drawable.icon_ticket_status_7;
			break;
		case 8:
			resid = R.drawable.icon_ticket_status_8;
			break;
		case 9:
			resid = R.drawable.icon_ticket_status_9;
			break;
		case 10:
			resid = R.drawable.icon_ticket_status_10;
			break;
		// Statuses 11, 12 and 13 have no case, so they fall to default and return 0, the same
		// result as an unknown status.
		case 14:
			resid = R.drawable.icon_ticket_status_14;
			break;
		default:
			break;
		}
		return resid;
	}
}

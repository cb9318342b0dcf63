package com.sellatec.mtickets;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;
import android.widget.TextView;

import com.sellatec.mtickets.act.MTicket_CenterAct;
import com.sellatec.mtickets.act.MTicket_CenterTicketList;
import com.sellatec.mtickets.act.MTicket_MenuAct;
import com.sellatec.mtickets.act.MTicket_OrderConfirm;
import com.sellatec.mtickets.act.MTicket_TicketListAct;
import com.sellatec.mtickets.act.MTickets_CartAct;
import com.sellatec.mtickets.act.MTickets_MerchantListAct;
import com.sellatec.mtickets.act.MTickets_OrderDetailAct;
import com.sellatec.mtickets.act.MTickets_OrderListAct;
import com.sellatec.mtickets.act.MTickets_QRcode;

import localserver.GrouponFixture;

import org.junit.Test;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowPowerManager;

/** After paying: my tickets with their QR codes, a refund request, the orders. */
public class MTicketsMyTicketsTest extends MTicketsTestBase {

    /** Orders count adult tickets of 净月潭 through the cart; returns the order number. */
    private static String order(int count) {
        chosenCity("220100", "长春市");
        MTicket_TicketListAct tickets = MTicketsCartTest.tickets("长春市净月区净月大街5840号");
        TextView total = (TextView) tickets.findViewById(R.id.buyticket_ticketlist_tv_total);
        // Each tap adds one ticket. Waiting for 24 x i after each tap (48.00 after the second)
        // keeps taps from overtaking the updates.
        for (int i = 1; i <= count; i++) {
            clickInRow((ListView) tickets.findViewById(R.id.buyticket_ticket_list_listview), "净月潭 成人票",
                    R.id.buyticket_ticket_list_item_btn);
            String expected = String.format("%d.00", 24 * i);
            waitFor("added", () -> expected.equals(total.getText().toString()));
        }
        click(tickets, R.id.buyticket_ticket_btn);
        MTickets_CartAct cart = follow(MTickets_CartAct.class);
        waitFor("cart", () -> texts(cart).contains("净月潭 成人票"));
        // Submitting the cart creates the order, and the confirm screen shows its number before
        // any payment.
        click(cart, R.id.cartSubmit);
        MTicket_OrderConfirm confirm = follow(MTicket_OrderConfirm.class);
        return ((TextView) confirm.findViewById(R.id.orderId)).getText().toString();
    }

    /** The e-ticket menu of the merchant list (我的票 menuBtn3, 我的订单 menuBtn4). */
    private static MTicket_MenuAct menu() {
        MTickets_MerchantListAct list = merchants();
        click(list, R.id.menuButton);
        return follow(MTicket_MenuAct.class);
    }

    /**
     * The e-ticket personal centre (我的票 0, 我的订单 1, 购物车 2, 我要退票 3); the app's centre has its case
     * (Center_MainAct) but doesn't list it, so it is started as that case starts it.
     */
    private static MTicket_CenterAct centre() {
        return start(MTicket_CenterAct.class);
    }

    /** The order list that a tap brought up: opens order sn, once its detail shows state. */
    private static MTickets_OrderDetailAct orderDetail(String sn, String state) {
        // Follows the order list that the caller's last tap opened.
        MTickets_OrderListAct orders = follow(MTickets_OrderListAct.class);
        waitFor("orders", () -> texts(orders).contains(sn));
        clickRow((ListView) orders.findViewById(R.id.mtticketsOrderList), sn);
        MTickets_OrderDetailAct detail = follow(MTickets_OrderDetailAct.class);
        // Waits for the state, so callers can require 已出票 or 等待支付 before going on.
        waitFor("detail", () -> texts(detail).contains(state));
        return detail;
    }

    /** The order's 净月潭 成人票 tickets, opened from its detail. */
    private static MTicket_CenterTicketList ticketsOf(MTickets_OrderDetailAct detail) {
        clickRow((ListView) detail.findViewById(R.id.mtticketsOrderList), "净月潭 成人票");
        return follow(MTicket_CenterTicketList.class);
    }

    /** Refunds the first 净月潭 成人票 of the list (退票, then 确定 on the question). */
    private static void refund(MTicket_CenterTicketList tickets) {
        // The refund buttons appear only once the tickets have loaded.
        waitFor("tickets", () -> texts(tickets).contains("退票"));
        clickInRow((ListView) tickets.findViewById(R.id.pull_refresh_list), "净月潭 成人票", R.id.refundBtn);
        assertTrue(dialog().contains("确认退票?"));
        pressOnDialog(R.id.dialog_button_ok);
        // The success dialog stays open; callers that go on must close it.
        waitFor("refund", () -> dialog().contains("操作成功"));
    }

    @Test
    public void myTicketsQrCodeAndRefund() {
        loggedIn("13700000011");
        String sn = order(2);
        // Marked paid by the fixture, so the order's tickets are issued.
        assertTrue(GrouponFixture.paid(sn));

        click(menu(), R.id.menuBtn3); // 我的票
        MTicket_CenterTicketList mine = follow(MTicket_CenterTicketList.class);
        waitFor("tickets", () -> texts(mine).contains("净月潭 成人票"));
        clickRow((ListView) mine.findViewById(R.id.pull_refresh_list), "净月潭 成人票");
        MTickets_QRcode qr = follow(MTickets_QRcode.class);
        waitFor("QR code", () -> texts(qr).contains("票号："));
        String s = screen(qr);
        assertTrue(s, s.contains("票号：") && s.contains("ET") && s.contains("入园时请出示二维码"));

        // Entry 3 is 我要退票, which opens the order list that orderDetail follows.
        click(centre(), 3); // 我要退票
        refund(ticketsOf(orderDetail(sn, "已出票")));

        // one ticket is being refunded, the other is still usable
        click(menu(), R.id.menuBtn4); // 我的订单
        // Two tickets with one refunding give 部分退款中.
        orderDetail(sn, "部分退款中");
    }

    /** Back from a refund (result 3), the order detail shows the order's new state. */
    @Test
    public void orderDetailReloadsAfterRefund() {
        loggedIn("13700000013");
        String sn = order(1);
        assertTrue(GrouponFixture.paid(sn));
        click(centre(), 3); // 我要退票
        MTickets_OrderDetailAct detail = orderDetail(sn, "已出票");
        MTicket_CenterTicketList toRefund = ticketsOf(detail);
        refund(toRefund);
        // Closes the success dialog left open by refund().
        pressOnDialog(R.id.dialog_button_ok);
        // The ticket list's result code is handed to the detail by hand, with no data.
        shadowOf(detail).receiveResult(toRefund.getIntent(), shadowOf(toRefund).getResultCode(), null);
        // The reload must replace 已出票, not only add 退款中.
        waitFor("reloaded", () -> texts(detail).contains("退款中") && !texts(detail).contains("已出票"));
    }

    /** The ticket's QR code shown, hidden, shown again (换票): leaving the screen lets it sleep again. */
    @Test
    public void qrCodeShownTwiceThenLeftReleasesWakeLock() {
        loggedIn("13700000014");
        String sn = order(1);
        assertTrue(GrouponFixture.paid(sn));
        click(menu(), R.id.menuBtn4); // 我的订单
        MTicket_CenterTicketList ticket = ticketsOf(orderDetail(sn, "已出票"));
        // Three taps: shown, hidden, shown again.
        for (int i = 0; i < 3; i++) {
            click(ticket, R.id.mticket_right_btn);
        }
        // Only a pause happens here, so the wake lock must already be released when the screen is
        // paused.
        ShadowInstrumentation.getInstrumentation().callActivityOnPause(ticket);
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
    }

    @Test
    public void unpaidOrderOffersPayment() {
        loggedIn("13700000012");
        String sn = order(1);
        click(menu(), R.id.menuBtn4); // 我的订单
        // An order that was never paid stays 等待支付.
        MTickets_OrderDetailAct detail = orderDetail(sn, "等待支付");
        String s = screen(detail);
        assertTrue(s, s.contains("去支付") && s.contains("￥24.00") && s.contains("净月潭国家森林公园"));
    }
}

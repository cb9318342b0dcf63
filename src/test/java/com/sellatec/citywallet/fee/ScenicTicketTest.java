/*
 * Exercises the ticket shop against the fixture. One test fills the cart from the list screen,
 * submits it, and hands the order to the cashier; with the fixture reporting it paid, the ticket
 * appears under my tickets and is then refunded. Two shorter tests check that two taps on a ticket
 * count two and that an empty cart is not submitted. Screens are mostly started directly, and
 * dialogs are found through Robolectric's ShadowDialog.
 */
package com.sellatec.citywallet.fee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ListView;

import com.ih.paywallet.act.Pay_SelectionAct;
import com.sellatec.citywallet.R;
import com.sellatec.citywallet.ticket.BuyTicket_TicketListAct;
import com.sellatec.citywallet.ticket.Center_MyTicketAct;
import com.sellatec.citywallet.ticket.Center_OrderDetail;
import com.sellatec.citywallet.ticket.Center_RefundAct;
import com.sellatec.citywallet.ticket.Center_ShoppingAct;

import localserver.FeeFixture;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Ticket list -> cart -> submit -> order detail -> cashier; the paid ticket under my tickets,
 * then refunded.
 */
public class ScenicTicketTest extends FeeTestBase {

    /** Opens the ticket list, adds the first (undated) ticket to the cart and leaves the screen. */
    private static void addFirstTicketToCart() {
        // A controller of its own lets the list screen be paused and stopped after the tap, as a
        // user leaving it would.
        ActivityController<BuyTicket_TicketListAct> c = Robolectric.buildActivity(BuyTicket_TicketListAct.class).setup();
        BuyTicket_TicketListAct list = c.get();
        waitForText(list, "净月潭国家森林公园 成人票");
        ListView lv = (ListView) list.findViewById(R.id.buyticket_ticket_list_listview);
        // waitForText has made sure rows exist, so child 0 is the first ticket's row.
        lv.getChildAt(0).findViewById(R.id.buyticket_ticket_list_item_btn).performClick();
        idle();
        c.pause().stop();
    }

    @Test
    public void cartIsSubmittedAndTheOrderPaidThroughTheCashier() {
        loggedIn();
        addFirstTicketToCart();
        Center_ShoppingAct cart = start(Center_ShoppingAct.class);
        assertTrue(screen(cart), screen(cart).contains("净月潭国家森林公园 成人票") && screen(cart).contains("30"));
        click(cart, R.id.paythebill_order_b_btn_submit);

        Center_OrderDetail detail = follow(Center_OrderDetail.class);
        waitForText(detail, "净月潭国家森林公园 成人票");
        // The order id is read from the detail screen's intent so the cashier intent can be
        // matched against it.
        String order = detail.getIntent().getStringExtra("order_id");
        click(detail, R.id.center_order_detail_pay);
        Intent pay = intentFor(Pay_SelectionAct.class);
        // The cashier gets product code 1006, this order and the amount 30 that the cart showed.
        assertEquals("1006", pay.getStringExtra("Produce_code"));
        assertEquals(order, pay.getStringExtra("Order"));
        assertEquals("30", pay.getStringExtra("Amount"));

        // The cashier screen is not run; FeeFixture.paid must return true for this order before my
        // tickets is opened.
        assertTrue(FeeFixture.paid(order));
        Center_MyTicketAct mine = start(Center_MyTicketAct.class);
        waitForText(mine, "净月潭国家森林公园 成人票");

        Center_RefundAct refunds = start(Center_RefundAct.class);
        waitFor("refundable ticket", () -> screen(refunds).contains("退票"));
        // The refund control is found by its exact text anywhere under the window's decor view.
        View refund = find(refunds.getWindow().getDecorView(), "退票");
        refund.performClick();
        idle();
        // The confirmation is the latest dialog, the one the refund tap opened.
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.dialog_button_ok).performClick();
        // Every shown dialog is checked, not only the latest, and the wait ends when one still
        // showing has the success text.
        waitFor("refund reply", () -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                TextView t = (TextView) d.findViewById(R.id.pay_dialog_tv_content);
                if (d.isShowing() && t != null && String.valueOf(t.getText()).contains("退款申请成功")) {
                    return true;
                }
            }
            return false;
        });
        // No "退票" left on screen means the refunded ticket no longer offers a refund.
        assertTrue(screen(refunds), !screen(refunds).contains("退票"));
    }

    /** The view showing exactly this text. */
    private static View find(View v, String text) {
        // Depth-first, parent before children: the first exact match wins, a mere containing text
        // does not count, and null comes back when nothing matches.
        if (v instanceof TextView && text.equals(String.valueOf(((TextView) v).getText()))) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    @Test
    public void theSameTicketAddedTwiceCountsTwo() {
        loggedIn();
        BuyTicket_TicketListAct list = start(BuyTicket_TicketListAct.class);
        waitForText(list, "净月潭国家森林公园 成人票");
        ListView lv = (ListView) list.findViewById(R.id.buyticket_ticket_list_listview);
        lv.getChildAt(0).findViewById(R.id.buyticket_ticket_list_item_btn).performClick();
        // Settling between taps lets the first tap's posted work finish before the second tap.
        settle();
        lv.getChildAt(0).findViewById(R.id.buyticket_ticket_list_item_btn).performClick();
        settle();
        assertEquals("2", ((TextView) list.findViewById(R.id.ticketsnum_txt)).getText().toString());
    }

    @Test
    public void emptyCartIsNotSubmitted() {
        loggedIn();
        Center_ShoppingAct cart = start(Center_ShoppingAct.class);
        assertTrue(screen(cart), screen(cart).contains("购物车为空"));
        click(cart, R.id.paythebill_order_b_btn_submit);
        // No queued intent means the submit button started no screen.
        assertEquals(null, nextIntent());
    }
}

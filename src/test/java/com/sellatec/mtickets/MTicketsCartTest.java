/*
 * Buys e-tickets end to end: a merchant's ticket list, an undated ticket and a dated one chosen
 * through the calendar, and the cart with its quantity dialog and merchant discount. It then
 * narrows the selection, confirms the order and checks the intent for the cashier. tickets reaches
 * a merchant's ticket list from the city's merchant list, and addDated plays the calendar by hand
 * and hands its result back to the ticket list. The totals below are checked at each step, so the
 * expected amounts follow from 24.00 per adult ticket, 48.00 per 森林浴场 ticket and a 5.00 discount
 * per adult ticket.
 */
package com.sellatec.mtickets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ih.paywallet.act.Pay_SelectionAct;
import com.sellatec.mtickets.act.MTicket_CalendarAct;
import com.sellatec.mtickets.act.MTicket_OrderConfirm;
import com.sellatec.mtickets.act.MTicket_TicketListAct;
import com.sellatec.mtickets.act.MTickets_CartAct;
import com.sellatec.mtickets.act.MTickets_MerchantDetailAct;
import com.sellatec.mtickets.act.MTickets_MerchantListAct;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Tickets and cart: tickets of a merchant, a day and count, the cart with its discount, the order, the cashier. */
public class MTicketsCartTest extends MTicketsTestBase {

    /** The ticket list of the merchant (its row found by address) of the city's list. */
    static MTicket_TicketListAct tickets(String address) {
        MTickets_MerchantListAct list = merchants();
        // The merchant's row is found by its address, which is unique in the list.
        clickRow((ListView) list.findViewById(R.id.pull_refresh_list), address);
        MTickets_MerchantDetailAct detail = follow(MTickets_MerchantDetailAct.class);
        click(detail, R.id.buyBtn);
        MTicket_TicketListAct tickets = follow(MTicket_TicketListAct.class);
        // The rows appear only after the tickets load, so the add-to-cart button text is waited
        // for.
        waitFor("tickets", () -> texts(tickets).contains("加入购物车"));
        return tickets;
    }

    /** Adds the ticket kind of the day's (date_type 1) list through the calendar with count tickets. */
    static void addDated(MTicket_TicketListAct tickets, String name, int count) {
        clickInRow((ListView) tickets.findViewById(R.id.buyticket_ticket_list_listview), name,
                R.id.buyticket_ticket_list_item_btn);
        // The row's button asks for the calendar, and that intent is taken so it can be started
        // and answered by hand.
        Intent asked = nextIntent();
        MTicket_CalendarAct calendar = start(MTicket_CalendarAct.class, asked);
        // The calendar's count starts at one, so count tickets need count minus one presses of
        // add.
        for (int i = 1; i < count; i++) {
            click(calendar, R.id.buyticket_calendar_ib_add);
        }
        click(calendar, R.id.buyticket_calendar_btn_ok);
        // The calendar's result code and data go back to the ticket list as the answer to the same
        // intent it sent. Without this, the list never learns the chosen day and count.
        shadowOf(tickets).receiveResult(asked, shadowOf(calendar).getResultCode(), shadowOf(calendar).getResultIntent());
        idle();
    }

    @Test
    public void cartDiscountOrderAndPay() {
        loggedIn();
        chosenCity("220100", "长春市");
        MTicket_TicketListAct tickets = tickets("长春市净月区净月大街5840号");
        String s = screen(tickets);
        assertTrue(s, s.contains("净月潭 成人票") && s.contains("￥24.00") && s.contains("森林浴场"));

        clickInRow((ListView) tickets.findViewById(R.id.buyticket_ticket_list_listview), "净月潭 成人票",
                R.id.buyticket_ticket_list_item_btn);
        TextView total = (TextView) tickets.findViewById(R.id.buyticket_ticketlist_tv_total);
        // One adult ticket makes the total 24.00.
        waitFor("added", () -> "24.00".equals(total.getText().toString()));
        addDated(tickets, "森林浴场", 2);
        // The two 森林浴场 tickets add 2 x 48: 24 + 96 = 120.00.
        waitFor("added", () -> "120.00".equals(total.getText().toString()));
        // The badge counts tickets, not kinds: 1 + 2 = 3.
        assertEquals("3", ((TextView) tickets.findViewById(R.id.ticketsnum_txt)).getText().toString());

        click(tickets, R.id.buyticket_ticket_btn);
        MTickets_CartAct cart = follow(MTickets_CartAct.class);
        waitFor("cart", () -> texts(cart).contains("预定日期："));
        s = screen(cart);
        assertTrue(s, s.contains("净月潭国家森林公园") && s.contains("长期有效") && s.contains("120.00"));

        // three adult tickets get the merchant's discount: 3 x 24 - 3 x 5 + 2 x 48 = 153
        clickInRow((ListView) cart.findViewById(R.id.mtticketsOrderDetailList), "长期有效", R.id.ticketNumText);
        // Tapping the count opens a dialog whose field sets the row's new quantity.
        EditText num = (EditText) ShadowDialog.getLatestDialog().findViewById(R.id.ticketNum);
        num.setText("3");
        pressOnDialog(R.id.dialog_button_ok);
        waitFor("discount", () -> texts(cart).contains("153.00") && texts(cart).contains("已优惠：￥15.00"));
        s = screen(cart);
        // 168.00 is the sum before the discount (3 x 24 + 2 x 48), and 15.00 is 3 x 5 off it.
        assertTrue(s, s.contains("￥15.00") && s.contains("￥168.00") && s.contains("已优惠：￥15.00"));

        // only the adult tickets are ordered
        clickInRow((ListView) cart.findViewById(R.id.mtticketsOrderDetailList), "预定日期：", R.id.itemSelector);
        // With the dated row unselected, the total is the adult tickets only: 72 - 15 = 57.00.
        waitFor("unselected", () -> texts(cart).contains("57.00"));
        click(cart, R.id.cartSubmit);
        MTicket_OrderConfirm confirm = follow(MTicket_OrderConfirm.class);
        s = screen(confirm);
        // The confirm screen shows the 57.00 amount and a text with DP.
        assertTrue(s, s.contains("￥57.00") && s.contains("DP"));
        click(confirm, R.id.payBtn);
        Intent pay = nextIntent();
        assertEquals(Pay_SelectionAct.class.getName(), pay.getComponent().getClassName());
        // The cashier gets the amount as a yuan string with two decimals, and product code 1024
        // for tickets.
        assertEquals("57.00", pay.getStringExtra("Amount"));
        assertEquals("1024", pay.getStringExtra("Produce_code"));
    }
}

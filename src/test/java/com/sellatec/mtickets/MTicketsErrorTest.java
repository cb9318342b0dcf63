/*
 * Covers cart errors for e-tickets. A count of zero asks to delete the row, which empties the
 * cart, and a submit then finds the cart empty. A submit after the server dropped the session asks
 * for a new login. Each test logs in with its own phone, so cartWithOneAdult always starts from an
 * empty cart holding one adult ticket.
 */
package com.sellatec.mtickets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.sellatec.citywallet.login.AppLoginAct;
import com.sellatec.mtickets.act.MTicket_TicketListAct;
import com.sellatec.mtickets.act.MTickets_CartAct;

import localserver.CoreFixture;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** E-tickets: an empty cart, a count of zero, an expired session. */
public class MTicketsErrorTest extends MTicketsTestBase {

    /**
     * Puts one 24.00 adult ticket of 净月潭 in the cart and opens the cart once that row shows.
     */
    private static MTickets_CartAct cartWithOneAdult() {
        chosenCity("220100", "长春市");
        MTicket_TicketListAct tickets = MTicketsCartTest.tickets("长春市净月区净月大街5840号");
        clickInRow((ListView) tickets.findViewById(R.id.buyticket_ticket_list_listview), "净月潭 成人票",
                R.id.buyticket_ticket_list_item_btn);
        TextView total = (TextView) tickets.findViewById(R.id.buyticket_ticketlist_tv_total);
        waitFor("added", () -> "24.00".equals(total.getText().toString()));
        click(tickets, R.id.buyticket_ticket_btn);
        MTickets_CartAct cart = follow(MTickets_CartAct.class);
        waitFor("cart", () -> texts(cart).contains("净月潭 成人票"));
        return cart;
    }

    @Test
    public void countZeroDeletesThenCartIsEmpty() {
        // A phone used by no other test, so the cart holds nothing from earlier tests.
        loggedIn("13700000031");
        MTickets_CartAct cart = cartWithOneAdult();
        clickInRow((ListView) cart.findViewById(R.id.mtticketsOrderDetailList), "净月潭 成人票", R.id.ticketNumText);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.ticketNum)).setText("0");
        // A count of zero is not applied as is; it opens a second dialog asking whether to delete
        // the row.
        pressOnDialog(R.id.dialog_button_ok);
        assertTrue(dialog().contains("是否删除该项"));
        pressOnDialog(R.id.dialog_button_ok);
        // Deleting the only row leaves the cart's empty text.
        waitFor("empty cart", () -> texts(cart).contains("购物车还是空的"));

        click(cart, R.id.cartSubmit);
        // Submitting an empty cart is refused with a dialog, not an order.
        assertTrue(dialog().contains("购物车为空"));
    }

    @Test
    public void expiredSessionAsksForLogin() {
        loggedIn("13700000032");
        MTickets_CartAct cart = cartWithOneAdult();
        // The session is expired after the cart is filled, so only the submit meets the expired
        // session.
        CoreFixture.expireSessions("13700000032");
        click(cart, R.id.cartSubmit);
        // The server's answer comes after the click, so the timeout dialog is waited for.
        waitFor("timeout", () -> dialog().contains("会话超时，请重新登录"));
        pressOnDialog(R.id.dialog_button_ok);
        // Confirming the dialog starts the login screen.
        assertEquals(AppLoginAct.class.getName(), nextIntent().getComponent().getClassName());
    }
}

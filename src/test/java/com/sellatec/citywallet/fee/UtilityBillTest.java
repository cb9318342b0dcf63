/*
 * Walks the utility bills reached from the pay main screen. A water bill is queried, confirmed to
 * the cashier, paid through the fixture and then found among the records, and an electricity bill
 * is queried. An empty number must not be queried, and the remember-number box is tested on the
 * water, electricity and TV query screens. bill() is the shared path from tile to detail screen.
 */
package com.sellatec.citywallet.fee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.Spinner;

import com.ih.paywallet.act.Pay_SelectionAct;
import com.sellatec.citywallet.R;
import com.sellatec.citywallet.water.Electricdetail;
import com.sellatec.citywallet.water.Electricquery;
import com.sellatec.citywallet.water.PayMainAct;
import com.sellatec.citywallet.water.TVdetail;
import com.sellatec.citywallet.water.TVquery;
import com.sellatec.citywallet.water.WaterTradeBillListAct;
import com.sellatec.citywallet.water.Waterdetail;
import com.sellatec.citywallet.water.Waterquery;
import com.sellatec.citywallet.view.MTXListView;

import localserver.FeeFixture;

import org.junit.Test;

/**
 * Water bill by account number -> detail -> confirm -> cashier; the paid bill in the records.
 * The electricity bill of the card number typed.
 */
public class UtilityBillTest extends FeeTestBase {

    /** From the utility tiles: the tile, the account number typed on its query screen, the bill. */
    private static <T extends Activity> T bill(int tile, Class<? extends Activity> query, String number, Class<T> detail) {
        // bill() logs in itself, so the tests that call it do not.
        loggedIn();
        PayMainAct main = start(PayMainAct.class);
        click(main, tile);
        Activity q = follow(query);
        type(q, R.id.reg3_orderid, number);
        click(q, R.id.queryBtn);
        return follow(detail);
    }

    @Test
    public void waterBillIsConfirmedToTheCashierAndListedOncePaid() {
        Waterdetail detail = bill(R.id.water_layout, Waterquery.class, "3301002", Waterdetail.class);
        String bill = screen(detail);
        assertTrue(bill, bill.contains("长水号") && bill.contains("3301002") && bill.contains("欠费金额"));
        click(detail, R.id.commitPayBtn);

        Intent pay = intentFor(Pay_SelectionAct.class);
        // The cashier intent carries product code 1101, and the order id must begin with the same
        // digits.
        assertEquals("1101", pay.getStringExtra("Produce_code"));
        String order = pay.getStringExtra("Order");
        assertTrue(order, order.startsWith("1101"));
        // The amount must parse as a number above zero; text that is not a number throws and fails
        // the test.
        assertTrue(Double.parseDouble(pay.getStringExtra("Amount")) > 0);
        assertTrue(FeeFixture.paid(order));

        Waterquery records = start(Waterquery.class);
        ((Spinner) records.findViewById(R.id.reg3_acount_spinner)).setSelection(1);
        idle();
        click(records, R.id.queryBtn);
        WaterTradeBillListAct list = follow(WaterTradeBillListAct.class);
        assertTrue(screen(list), screen(list).contains("水费"));
        MTXListView rows = (MTXListView) list.findViewById(R.id.mtticketsOrderList);
        // Child 1 is clicked with position 1 and id 0, and it must open a water detail in the paid
        // state for the same account.
        rows.performItemClick(rows.getChildAt(1), 1, 0);
        Waterdetail paid = follow(Waterdetail.class);
        assertTrue(screen(paid), screen(paid).contains("已缴费") && screen(paid).contains("户号3301002"));
    }

    @Test
    public void electricBillOfTheCardNumberTyped() {
        Electricdetail detail = bill(R.id.ele_layout, Electricquery.class, "5502017", Electricdetail.class);
        String bill = screen(detail);
        assertTrue(bill, bill.contains("电卡号") && bill.contains("5502017") && bill.contains("欠费金额"));
    }

    @Test
    public void emptyAccountNumberIsNotQueried() {
        loggedIn();
        Waterquery query = start(Waterquery.class);
        type(query, R.id.reg3_orderid, "");
        click(query, R.id.queryBtn);
        idle();
        // The empty number started no screen.
        assertEquals(null, nextIntent());
    }

    @Test
    public void numberIsNoLongerKeptOnceRememberingIsTurnedOff() {
        loggedIn();
        // The same remember check runs for the water, electricity and TV query screens, each with
        // its own number.
        remembering(Waterquery.class, Waterdetail.class, "3301002");
        remembering(Electricquery.class, Electricdetail.class, "5502017");
        remembering(TVquery.class, TVdetail.class, "7700315");
    }

    /** Remembered on the first query; turned off on the second, the next visit starts empty. */
    private static void remembering(Class<? extends Activity> query, Class<? extends Activity> detail, String number) {
        // The number is typed only once. In pass one the box is clicked (turned on), the query is
        // run and the screen restarted, and the field must show the number. In pass two the box is
        // clicked again (turned off), and after the restart the field must be empty.
        Activity q = start(query);
        type(q, R.id.reg3_orderid, number);
        for (String shown : new String[] {number, ""}) {
            click(q, R.id.isremember_num);
            click(q, R.id.queryBtn);
            follow(detail);
            // q now points at the fresh screen, so the next pass clicks on the screen just
            // checked.
            q = start(query);
            assertEquals(shown, ((EditText) q.findViewById(R.id.reg3_orderid)).getText().toString());
        }
    }
}

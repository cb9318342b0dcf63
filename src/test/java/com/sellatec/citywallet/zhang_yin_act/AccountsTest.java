/*
 * Runs the bank module's account management screens against the local bank fixture: relating a
 * card, querying its balance, setting limits, listing bookings, making a card the default,
 * reporting it lost and unlinking it. Each test logs in through the shared base, seeds cards in
 * BankFixture, then walks from the hub through activities taken with open(), which waits for the
 * app to start each one. Checks read both the screen texts and the fixture's stored state, so a
 * success screen is also confirmed on the bank's side.
 */
package com.sellatec.citywallet.zhang_yin_act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.Gallery;
import android.widget.ListView;

import com.sellatec.citywallet.R;

import localserver.BankFixture;

import org.junit.Test;

/** Account management. */
public class AccountsTest extends BankTestBase {

    /**
     * The list later shows this number in groups of four, as "6217  9900  0000  0101".
     */
    private static final String CARD = "6217990000000101";

    @Test
    public void addRelatedAccountThenQueryBalanceAndSetLimits() {
        startedAndLoggedIn("13811110001");
        // Opens the card in the bank only; it is not related to the phone, so the list starts
        // empty and the add form below relates it.
        BankFixture.card(CARD, "王五", "220102199001011111", "246810", "1200.50");
        B_firstAct hub = hub();
        tapRow(hub.findViewById(R.id.b1_first_act), 0);
        B1_listAccountAct list = open(B1_listAccountAct.class);
        // no card yet: the only tile adds one
        tapCard(list, R.id.b1_list_account_act_card_listview, 0);
        B1_addAccountAct add = open(B1_addAccountAct.class);
        type(add, R.id.add_number_et, "220102199001011111");
        type(add, R.id.add_account_et, CARD);
        type(add, R.id.add_password_et, "246810");
        // ID number, card number and password must match what BankFixture.card stored for the
        // card.
        click(add, R.id.palm_card_inner_account_info_ttd_next_btn);
        B_showSuccessOrFailureAct ok = open(B_showSuccessOrFailureAct.class);
        waitForText(ok, "增加关联卡成功！");
        click(ok, R.id.app_frame_left_button);
        // Leaving the success screen starts a new card list activity, so list is taken again.
        list = open(B1_listAccountAct.class);
        waitForText(list, "6217  9900  0000  0101");

        // the card's functions (the card-out animation ends in refresh()), then 余额查询
        tapCard(list, R.id.b1_list_account_act_card_listview, 0);
        // Called by hand in place of the end of the card-out animation, which would otherwise fill
        // the functions gallery.
        list.refresh();
        Gallery functions = list.findViewById(R.id.b1_list_account_act_card_gallery);
        // Gallery position 1 is 余额查询; position 0, used below, is 额度设置.
        tapRow(functions, 1);
        B1_selectBalanceQueryAct balance = open(B1_selectBalanceQueryAct.class);
        waitForText(balance, "活期储蓄");
        // The fixture stored "1200.50"; the screen shows it with a thousands separator.
        assertTrue(texts(balance).contains("1,200.50"));

        // 额度设置: the limits the bank keeps, then new ones
        tapRow(functions, 0);
        B1_densitySetAct limits = open(B1_densitySetAct.class);
        // "20000.00" is the limit the bank holds before this test changes anything.
        waitFor("limits", () -> texts(limits).contains("20000.00"));
        type(limits, R.id.b1_density_set_time_limited, "3000");
        type(limits, R.id.b1_density_set_date_limited, "10000");
        click(limits, R.id.b1_density_set_money_but_act);
        // Saving finishes the limits screen; the success text is a toast, read only once the
        // screen is finishing.
        waitFor("limits saved", limits::isFinishing);
        assertEquals("额度设置成功！", toast());
        tapRow(functions, 0);
        B1_densitySetAct again = open(B1_densitySetAct.class);
        // The new per-transaction limit 3000 comes back from the bank as "3000.00" on a fresh
        // screen.
        waitFor("new limits", () -> texts(again).contains("3000.00"));
        // Setting limits leaves the balance as the fixture seeded it.
        assertEquals("1200.50", BankFixture.balance(CARD));
    }


    @Test
    public void balanceQueryPastTheLastRowAsksForNoNewLogin() {
        String phone = "13811119101";
        startedAndLoggedIn(phone);
        // myCard relates the card and puts it on the app's list, so no add flow is needed.
        myCard(phone, "6217990000910101", "韩一", "220102199201011234", "135790", "300.00");
        tapRow(hub().findViewById(R.id.b1_first_act), 0);
        B1_listAccountAct list = open(B1_listAccountAct.class);
        waitForText(list, "6217  9900  0091  0101");
        tapRow(functionsOf(list, 0), 1); // 余额查询
        B1_selectBalanceQueryAct balance = open(B1_selectBalanceQueryAct.class);
        waitForText(balance, "300.00");
        // 查看更多 (the list's footer): the next page has no rows
        ListView rows = balance.findViewById(R.id.palm_account_balance_listview);
        // The last adapter position is the footer 查看更多; its view is built from the adapter and
        // clicked directly.
        rows.getAdapter().getView(rows.getAdapter().getCount() - 1, null, rows).performClick();
        // Waits until no dialog shows, that is, until the next page's request is answered.
        answered();
        // An empty next page must not be read as a lost session, and the first page's row must
        // stay.
        assertFalse(texts(balance).contains("请重新登录"));
        assertTrue(texts(balance).contains("300.00"));
    }

    /** The functions of a card of the list (the card-out animation ends in refresh()). */
    private static Gallery functionsOf(B1_listAccountAct list, int card) {
        // A visible commit layout means a card is already out; its image is clicked first, so
        // another card can be tapped in the same test.
        if (list.findViewById(R.id.b1_list_account_act_card_commitlayout).getVisibility() == android.view.View.VISIBLE) {
            click(list, R.id.b1_list_account_act_card_img);
        }
        tapCard(list, R.id.b1_list_account_act_card_listview, card);
        list.refresh();
        return list.findViewById(R.id.b1_list_account_act_card_gallery);
    }

    @Test
    public void detailsThenDefaultCardLossReportAndUnlink() {
        String phone = "13811110017";
        String first = "6217990000001701";
        String second = "6217990000001702";
        startedAndLoggedIn(phone);
        myCard(phone, first, "秦二二", "220102199101011234", "802468", "100.00");
        myCard(phone, second, "秦二二", "220102199101011234", "802468", "50.00");
        // A booking of 2500 labelled 工资 on the first card: 100.00 plus 2500 gives the 2,600.00
        // checked in the details.
        BankFixture.paidIn(first, "2500", "工资");
        B_firstAct hub = hub();
        tapRow(hub.findViewById(R.id.b1_first_act), 0);
        B1_listAccountAct list = open(B1_listAccountAct.class);
        waitForText(list, "6217  9900  0000  1702");

        // 交易明细 of the first card: the last seven days
        tapRow(functionsOf(list, 0), 2);
        B1_JYQuery details = open(B1_JYQuery.class);
        ListView lines = details.findViewById(R.id.b1_jiao_yi_message_list);
        // rows() builds every adapter row, also those off screen, so the booking is found wherever
        // it lies.
        waitFor("bookings", () -> rows(lines).contains("工资"));
        assertTrue(rows(lines).contains("2,600.00"));

        // 设为默认 on the second card (a card that is not the default has six functions)
        Gallery functions = functionsOf(list, 1);
        // Positions used in this test: 2 交易明细, 3 口头挂失, 4 解除关联, 5 设为默认.
        assertEquals(6, functions.getAdapter().getCount());
        tapRow(functions, 5);
        B1_setDefultAccountAct setDefault = open(B1_setDefultAccountAct.class);
        click(setDefault, R.id.app_frame_left_button);
        B_showSuccessOrFailureAct ok = open(B_showSuccessOrFailureAct.class);
        assertTrue(texts(ok).contains("默认账户修改成功"));
        click(ok, R.id.app_frame_left_button);
        list = open(B1_listAccountAct.class);
        // In the fixture the new default card is first among the phone's related cards.
        assertEquals(second, BankFixture.related(phone).get(0));

        // 口头挂失 of the first card (now the second row), with its password
        tapRow(functionsOf(list, 1), 3);
        B1_guaShiInputPasswordAct loss = open(B1_guaShiInputPasswordAct.class);
        type(loss, R.id.gua_shi_password_et, "802468");
        click(loss, R.id.palm_account_balance_next_btn);
        // The confirm dialog is picked by its OK button id among all shown dialogs.
        android.app.Dialog confirm = dialogWith(R.id.dialog_button_ok);
        assertTrue(rowsOf(confirm.getWindow().getDecorView()).contains("口头挂失"));
        confirm.findViewById(R.id.dialog_button_ok).performClick();
        ok = open(B_showSuccessOrFailureAct.class);
        assertTrue(texts(ok).contains("账号挂失成功！"));
        // The loss is recorded in the fixture, not only shown on screen.
        assertTrue(BankFixture.lost(first));
        click(ok, R.id.app_frame_left_button);
        list = open(B1_listAccountAct.class);

        // 解除关联 of the first card
        tapRow(functionsOf(list, 1), 4);
        B1_delAccountAct unlink = open(B1_delAccountAct.class);
        click(unlink, R.id.app_frame_left_button);
        ok = open(B_showSuccessOrFailureAct.class);
        assertTrue(texts(ok).contains("解除关联账号成功！"));
        // Only the second card stays related after unlinking the first.
        assertEquals(java.util.Arrays.asList(second), BankFixture.related(phone));
    }
}

/*
 * Pays an electricity fee from a community card through the hub's second row, the community
 * account screen, a fee amount screen and a password screen with an SMS code. The card is opened
 * and related in BankFixture only, not added to the app's card list. The test waits for the screen
 * to load exactly one card and four fee accounts, then checks the balances both in the dialog and
 * in the fixture.
 */
package com.sellatec.citywallet.zhang_yin_act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.Gallery;
import android.widget.ListView;

import com.sellatec.citywallet.R;

import localserver.BankFixture;

import org.junit.Test;

/** The community card: card list, balance query, paying a fee with the password. */
public class CommunityCardTest extends BankTestBase {

    private static final String PHONE = "13811110007";
    private static final String CARD = "6217990000000701";

    @Test
    public void payTheElectricityFeeFromTheCommunityCard() {
        startedAndLoggedIn(PHONE);
        BankFixture.communityCard(CARD, "吴十", "220102198404041234", "778899", "300.00");
        BankFixture.relate(PHONE, CARD);
        B_firstAct hub = hub();
        tapRow(hub.findViewById(R.id.b1_first_act), 1);
        COCAccountAct coc = open(COCAccountAct.class);
        ListView cards = cards(coc, R.id.b1_list_account_act_card_listview);
        waitFor("community cards", () -> cards.getAdapter() != null && cards.getAdapter().getCount() == 1);
        tapCard(coc, R.id.b1_list_account_act_card_listview, 0);
        // Stands in for the end of the card-out animation, which fills the fee gallery.
        coc.refresh();
        Gallery fees = coc.findViewById(R.id.b1_list_account_act_card_gallery);
        waitFor("fee accounts", () -> fees.getAdapter() != null && fees.getAdapter().getCount() == 4);
        assertTrue(rows(fees).contains("电  费"));

        // 查询余额
        tapRow(fees, 0);
        ErrorAct balance = open(ErrorAct.class);
        waitForText(balance, "￥300.00");
        balance.finish();

        // 电费: amount, then SMS code and password
        tapRow(fees, 3);
        COCMoneyAct money = open(COCMoneyAct.class);
        assertTrue(texts(money).contains("电费账户"));
        type(money, R.id.coc_money_ok_et, "45.5");
        click(money, R.id.coc_money_btn);
        COCPasswordAct pay = open(COCPasswordAct.class);
        assertTrue(texts(pay).contains("6217  9900  0000  0701"));
        smsCode(pay, R.id.coc_password_code_btn, R.id.coc_password_code_et);
        type(pay, R.id.coc_password_et, "778899");
        click(pay, R.id.coc_password_btn);
        Dialog paid = dialogWith(R.id.pay_dialog_button_ok);
        // The card's 300.00 less 45.50 leaves 254.50, while the electricity account reported in
        // the dialog holds 75.50.
        assertTrue(rowsOf(paid.getWindow().getDecorView()).contains("缴费成功，账户余额￥75.50"));
        assertEquals("254.50", BankFixture.balance(CARD));
        assertEquals("75.50", BankFixture.feeBalance(CARD, "03"));
        paid.findViewById(R.id.pay_dialog_button_ok).performClick();
        // Confirming the dialog leads back to the community account screen.
        open(COCAccountAct.class);
    }

}

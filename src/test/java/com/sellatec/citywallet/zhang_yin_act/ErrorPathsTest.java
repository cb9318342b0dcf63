/*
 * Robolectric tests of the bank module's error replies and amount checks, run against the local
 * BankFixture server. setUp logs in a phone, gives it a payer card holding 800.00 with password
 * 654321, and registers a second card as its in-bank payee. toPassword walks from the hub to the
 * transfer password screen with a given amount. The tests cover wrong passwords up to a lock,
 * amounts refused on the device, a failing transfer call that leads to a result query, an expired
 * session, the lock screen, and the saved transfer list across a rotation.
 */
package com.sellatec.citywallet.zhang_yin_act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.widget.TextView;

import com.sellatec.citywallet.R;
import com.sellatec.citywallet.act.AppMainForVip;
import com.sellatec.citywallet.login.AppLoginAct;
import com.sellatec.citywallet.util.Constantparams;
import com.sellatec.citywallet.util.SharedPreferencesUtil;

import localserver.BankFixture;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The error paths the code handles (special reply codes), and the amount check. */
public class ErrorPathsTest extends BankTestBase {

    /** 转账汇款 > 本行转账 > card > the saved payee > amount; returns the password screen. */
    private static B2_inputPasswordforMyselfAct toPassword(String money) {
        B_firstAct hub = hub();
        tapRow(hub.findViewById(R.id.b1_first_act), 2);
        B2_firstAct modes = open(B2_firstAct.class);
        tapRow(modes.findViewById(R.id.app_listview), 2);
        B2_outMoneyPeopleListAct out = open(B2_outMoneyPeopleListAct.class);
        tapCard(out, R.id.b2_out_money_people_list_card, 0);
        out.refresh();
        click(out, R.id.b2_out_money_people_list_card_pay_img);
        B2_inMoneyPeopleListAct list = open(B2_inMoneyPeopleListAct.class);
        waitFor("payees", () -> list.<android.widget.ListView>findViewById(R.id.app_listview).getAdapter().getCount() > 0);
        tapRow(list.findViewById(R.id.app_listview), 0);
        B2_inputMoneyforMySelfAct amount = open(B2_inputMoneyforMySelfAct.class);
        waitForText(amount, "可用余额");
        // The amount is typed only once the balance has loaded, recognised as text containing .00.
        waitFor("balance", () -> texts(amount).contains(".00"));
        type(amount, R.id.b2_input_money_for_myself_payer_money, money);
        click(amount, R.id.b2_input_money_for_myself_next_btn);
        return open(B2_inputPasswordforMyselfAct.class);
    }

    /**
     * The payee card starts empty with its own password; only the payer's card is tied to the
     * logged-in phone, through myCard.
     */
    private static void setUp(String phone, String payer, String payee) {
        startedAndLoggedIn(phone);
        myCard(phone, payer, "孙八", "220102198101011234", "654321", "800.00");
        BankFixture.card(payee, "周九", "220102198202021234", "111111", "0.00");
        BankFixture.inBankPayee(phone, "周九", payee);
    }

    @Test
    public void wrongTransactionPasswordShowsTheBanksMessageAndLocksTheAccountAtTheThird() {
        setUp("13811110003", "6217990000000301", "6217990000000302");
        // Three attempts are made with the wrong password 000000. The first two show the remaining
        // count (2, then 1) with code -292034; the third shows -292037 and a red account-locked
        // message.
        for (int i = 1; i <= 3; i++) {
            B2_inputPasswordforMyselfAct pay = toPassword("100");
            smsCode(pay, R.id.b2_input_password_for_myself_code_btn, R.id.b2_input_password_for_myself_code);
            type(pay, R.id.b2_input_password_for_myself_password, "000000");
            click(pay, R.id.b2_input_password_for_myself_next_btn);
            ErrorAct error = open(ErrorAct.class);
            if (i < 3) {
                waitForText(error, "交易密码错误，您还可以输入" + (3 - i) + "次");
                assertTrue(texts(error).contains("-292034"));
            } else {
                waitForText(error, "-292037");
                TextView message = error.findViewById(R.id.error_act_message);
                assertTrue(message.getText().toString().contains("账户已锁定"));
                assertEquals(Color.parseColor("#ad0505"), message.getCurrentTextColor());
            }
        }
        // No attempt went through, so the payer keeps 800.00.
        assertEquals("800.00", BankFixture.balance("6217990000000301"));
    }

    @Test
    public void anAmountAboveTheBalanceIsRefusedBeforeAnythingIsSent() {
        setUp("13811110004", "6217990000000401", "6217990000000402");
        B_firstAct hub = hub();
        tapRow(hub.findViewById(R.id.b1_first_act), 2);
        B2_firstAct modes = open(B2_firstAct.class);
        tapRow(modes.findViewById(R.id.app_listview), 2);
        B2_outMoneyPeopleListAct out = open(B2_outMoneyPeopleListAct.class);
        tapCard(out, R.id.b2_out_money_people_list_card, 0);
        out.refresh();
        click(out, R.id.b2_out_money_people_list_card_pay_img);
        B2_inMoneyPeopleListAct list = open(B2_inMoneyPeopleListAct.class);
        waitFor("payees", () -> list.<android.widget.ListView>findViewById(R.id.app_listview).getAdapter().getCount() > 0);
        tapRow(list.findViewById(R.id.app_listview), 0);
        B2_inputMoneyforMySelfAct amount = open(B2_inputMoneyforMySelfAct.class);
        waitFor("balance", () -> texts(amount).contains("800.00"));
        // 800.01 is one cent above the balance, and 0 is not a valid amount. Both are refused with
        // a toast, and no screen is started.
        type(amount, R.id.b2_input_money_for_myself_payer_money, "800.01");
        click(amount, R.id.b2_input_money_for_myself_next_btn);
        assertEquals("你账户上的余额不足", toast());
        type(amount, R.id.b2_input_money_for_myself_payer_money, "0");
        click(amount, R.id.b2_input_money_for_myself_next_btn);
        assertEquals("请输入有效金额", toast());
        assertEquals(null, nextIntent());
    }

    @Test
    public void anUnknownOutcomeLeadsToTheQueryOfTheTransaction() {
        setUp("13811110005", "6217990000000501", "6217990000000502");
        B2_inputPasswordforMyselfAct pay = toPassword("50");
        smsCode(pay, R.id.b2_input_password_for_myself_code_btn, R.id.b2_input_password_for_myself_code);
        type(pay, R.id.b2_input_password_for_myself_password, "654321");
        // The fixture makes the transfer method fail, so its outcome is unknown. restore in
        // finally puts the method back even when an assertion fails.
        BankFixture.failing(Constantparams.method_account_interBankTransfer);
        try {
            click(pay, R.id.b2_input_password_for_myself_next_btn);
            QueryResultForBankAct unknown = open(QueryResultForBankAct.class);
            assertTrue(texts(unknown).contains("交易结果未知"));
            // From the unknown-result screen, the right button opens the transaction query.
            click(unknown, R.id.query_result_for_bank_act_right_bnt);
            open(B2_TranQueryAct.class);
        } finally {
            BankFixture.restore();
        }
    }

    @Test
    public void anExpiredSessionLeadsToTheLogin() {
        String phone = "13811110006";
        setUp(phone, "6217990000000601", "6217990000000602");
        // Sessions of this phone are expired on the server, so the balance query answers -112004
        // and the error button leads to login.
        BankFixture.expireSessions(phone);
        B_firstAct hub = hub();
        tapRow(hub.findViewById(R.id.b1_first_act), 0);
        B1_listAccountAct list = open(B1_listAccountAct.class);
        tapCard(list, R.id.b1_list_account_act_card_listview, 0);
        list.refresh();
        // Row 1 of the card gallery opens the balance query.
        tapRow(list.findViewById(R.id.b1_list_account_act_card_gallery), 1);
        open(B1_selectBalanceQueryAct.class);
        ErrorAct error = open(ErrorAct.class);
        waitForText(error, "-112004");
        assertTrue(texts(error).contains("会话超时"));
        click(error, R.id.error_act_bnt);
        open(AppLoginAct.class);
    }

    @Test
    public void theLockScreenWithoutASavedTimeLeadsToTheLogin() {
        // With no saved time, the lock screen sends the user to login.
        start(OpenLockAct.class);
        intentFor(AppLoginAct.class);
    }

    @Test
    public void theSavedTransfersSurviveARotationAndTheHomeButtonOpensHomeOnce() {
        Context c = RuntimeEnvironment.getApplication();
        // One saved transfer request, T1, is stored as JSON before the screen is built.
        SharedPreferencesUtil.setString(c, "requests", "[{\"type\":\"0\",\"transaction_id\":\"T1\"}]");
        Configuration turned = new Configuration(c.getResources().getConfiguration());
        turned.orientation = Configuration.ORIENTATION_LANDSCAPE;
        // The screen is set up and then rotated to landscape. No new screen may be started, and T1
        // must still be listed.
        ActivityController<Login_QueryAct> q = Robolectric.buildActivity(Login_QueryAct.class).setup().configurationChange(turned);
        assertEquals(null, nextIntent());
        assertTrue(rows(q.get().findViewById(R.id.app_listview)).contains("T1"));
        click(q.get(), R.id.app_back_home_imagebtn);
        q.destroy();
        // Destroying the screen after the home tap must leave exactly one intent for the home
        // screen and nothing after it.
        intentFor(AppMainForVip.class);
        assertEquals(null, nextIntent());
    }
}

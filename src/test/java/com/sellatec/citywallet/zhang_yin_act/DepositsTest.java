/*
 * Moves money between the current, fixed and increased-yield accounts of one card through the 理财服务
 * list, each leg started afresh from the hub. service(row) opens that list and picks a row.
 * confirm() asks for the SMS code and types it with the card password "102938", so each card given
 * to myCard must use that password. The first test checks the card's balance in BankFixture after
 * each leg; the second closes the current account and checks that both transfer forms stop.
 */
package com.sellatec.citywallet.zhang_yin_act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import com.sellatec.citywallet.R;

import localserver.BankFixture;

import org.junit.Test;

/** Deposits: current to fixed, fixed back to current, current to the increased-yield account. */
public class DepositsTest extends BankTestBase {

    private static final String PHONE = "13811110008";
    private static final String CARD = "6217990000000801";

    /** 理财服务 > a row of its list. */
    private static void service(int row) {
        B_firstAct hub = hub();
        // Row 3 of the hub is 理财服务.
        tapRow(hub.findViewById(R.id.b1_first_act), 3);
        B3_personalServiceAct service = open(B3_personalServiceAct.class);
        tapRow(service.findViewById(R.id.app_list_act_listview), row);
    }

    /** The card, then the SMS code and the password, on the confirm screen. */
    private static void confirm(android.app.Activity ok, int codeBtn, int code, int password, int next) {
        // smsCode waits for the button's count-down before typing the code the fixture last sent.
        smsCode(ok, codeBtn, code);
        type(ok, password, "102938");
        click(ok, next);
    }

    @Test
    public void currentToFixedThenBackThenToTheIncreasedYieldAccount() {
        startedAndLoggedIn(PHONE);
        // 80000.00 in the current account, shown as "80,000.00" on the forms.
        myCard(PHONE, CARD, "郑十一", "220102198505051234", "102938", "80000.00");

        // 活期转定期 > card > 整存整取: 3000.00 for three months
        service(0);
        B3_selectOutAccountAct select = open(B3_selectOutAccountAct.class);
        tapRow(select.findViewById(R.id.app_listview), 0);
        B3_firstAct kinds = open(B3_firstAct.class);
        // Row 0 is 整存整取, the fixed deposit listed again in the second leg.
        tapRow(kinds.findViewById(R.id.app_list_act_listview), 0);
        B3_huo2dingOutAccountDetailAct form = open(B3_huo2dingOutAccountDetailAct.class);
        waitForText(form, "80,000.00");
        type(form, R.id.num_todeal, "3000");
        click(form, R.id.palm_card_inner_account_info_next_btn);
        B3_huo2dingInputPasswordAct ok = open(B3_huo2dingInputPasswordAct.class);
        // The test sets no term, so the three-month term shown here comes from the form itself.
        assertTrue(texts(ok).contains("三个月"));
        confirm(ok, R.id.palm_card_inner_account_info_ok_code_btn, R.id.palm_card_inner_account_info_ok_phone_code,
                R.id.password_et, R.id.palm_card_inner_account_info_ok_next_btn);
        B3_operationResultAct done = open(B3_operationResultAct.class);
        waitForText(done, "交易成功");
        // 80000.00 less 3000 leaves 77000.00.
        assertEquals("77000.00", BankFixture.balance(CARD));

        // 定期转活期 > card > the new lump-sum deposit
        service(1);
        select = open(B3_selectOutAccountAct.class);
        tapRow(select.findViewById(R.id.app_listview), 0);
        B3_ding2huoOutAccountDetailAct fixed = open(B3_ding2huoOutAccountDetailAct.class);
        ListView subs = fixed.findViewById(R.id.b3_ding2huo_out_account_detail_list);
        // Exactly one fixed deposit: the one the first leg made.
        waitFor("fixed deposits", () -> subs.getAdapter() != null && subs.getAdapter().getCount() == 1);
        assertTrue(rows(subs).contains("整存整取"));
        tapRow(subs, 0);
        B3_ding2huoInputPasswordAct back = open(B3_ding2huoInputPasswordAct.class);
        assertTrue(texts(back).contains("3,000.00"));
        confirm(back, R.id.palm_card_inner_account_info_ttd_ok_code_btn, R.id.palm_card_inner_account_info_ttd_ok_phone_code,
                R.id.ttd_password_et, R.id.palm_card_inner_account_info_ttd_ok_btn);
        done = open(B3_operationResultAct.class);
        waitForText(done, "交易成功");
        // Turning the 3000.00 deposit back restores 80000.00.
        assertEquals("80000.00", BankFixture.balance(CARD));

        // 增利账户 > 活期转增利账户 > terms > card: 60000.00 as a one-day call deposit
        service(2);
        B3_ZLZFfirstAct increased = open(B3_ZLZFfirstAct.class);
        tapRow(increased.findViewById(R.id.app_list_act_listview), 0);
        B3_ZLZFHttpAct terms = open(B3_ZLZFHttpAct.class);
        assertTrue(texts(terms).contains("增利账户服务说明"));
        // The terms must be accepted before the card list opens.
        click(terms, R.id.other_register_server_button_next);
        select = open(B3_selectOutAccountAct.class);
        tapRow(select.findViewById(R.id.app_listview), 0);
        B3_huo2ZLZFDetailAct in = open(B3_huo2ZLZFDetailAct.class);
        waitForText(in, "80,000.00");
        type(in, R.id.num_todeal, "60000");
        click(in, R.id.palm_card_inner_account_info_next_btn);
        B3_huo2ZLZFPSWAct inOk = open(B3_huo2ZLZFPSWAct.class);
        assertTrue(texts(inOk).contains("一天通知存款"));
        confirm(inOk, R.id.palm_card_inner_account_info_ok_code_btn, R.id.palm_card_inner_account_info_ok_phone_code,
                R.id.password_et, R.id.palm_card_inner_account_info_ok_next_btn);
        B3_ZLZFResultAct result = open(B3_ZLZFResultAct.class);
        waitForText(result, "交易成功");
        // 80000.00 less 60000 leaves 20000.00.
        assertEquals("20000.00", BankFixture.balance(CARD));
    }

    /** A card whose current account the bank no longer lists: 活期转定期 and 活期转增利账户 refuse, without a crash. */
    @Test
    public void currentAccountListsNoRow() {
        startedAndLoggedIn("13811110232");
        myCard("13811110232", "6217990000023201", "朱二三", "220102199202021234", "102938", "80000.00");
        // The card stays related; only its current account is missing from the bank's reply.
        BankFixture.currentClosed("6217990000023201");
        service(0);
        tapRow(open(B3_selectOutAccountAct.class).findViewById(R.id.app_listview), 0);
        tapRow(open(B3_firstAct.class).findViewById(R.id.app_list_act_listview), 0);
        B3_huo2dingOutAccountDetailAct form = open(B3_huo2dingOutAccountDetailAct.class);
        // Waits for the account request to be answered, so the form works on its empty answer and
        // not on a pending one.
        answered();
        type(form, R.id.num_todeal, "3000");
        click(form, R.id.palm_card_inner_account_info_next_btn);
        // No further activity is asked for: the fixed-deposit form stays on screen.
        assertNull(nextIntent());
        service(2);
        tapRow(open(B3_ZLZFfirstAct.class).findViewById(R.id.app_list_act_listview), 0);
        click(open(B3_ZLZFHttpAct.class), R.id.other_register_server_button_next);
        tapRow(open(B3_selectOutAccountAct.class).findViewById(R.id.app_listview), 0);
        B3_huo2ZLZFDetailAct in = open(B3_huo2ZLZFDetailAct.class);
        answered();
        type(in, R.id.num_todeal, "60000");
        click(in, R.id.palm_card_inner_account_info_next_btn);
        // With no current account row, the increased-yield form refuses 60000 with the toast for
        // insufficient available balance.
        assertEquals("可用余额不足", toast());
    }
}

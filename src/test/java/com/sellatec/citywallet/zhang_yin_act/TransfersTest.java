/*
 * Covers an in-bank transfer to a payee entered on the spot. payees(2) walks hub row 2, the
 * in-bank mode row and paying card 0 to the payee list, where the new payee is added. The test
 * then enters an amount and a remark and confirms with an SMS code and the card PIN. It checks the
 * result rows and both fixture balances, then opens the transfer history from the result screen.
 */
package com.sellatec.citywallet.zhang_yin_act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import com.sellatec.citywallet.R;

import localserver.BankFixture;

import org.junit.Test;

/** Transfers. */
public class TransfersTest extends BankTestBase {

    private static final String PHONE = "13811110002";
    private static final String PAYER = "6217990000000201";
    private static final String PAYEE = "6217990000000202";

    /** 转账汇款 > the mode's row > the paying card > the payee list. */
    private static B2_inMoneyPeopleListAct payees(int mode) {
        B_firstAct hub = hub();
        tapRow(hub.findViewById(R.id.b1_first_act), 2);
        B2_firstAct modes = open(B2_firstAct.class);
        tapRow(modes.findViewById(R.id.app_listview), mode);
        B2_outMoneyPeopleListAct out = open(B2_outMoneyPeopleListAct.class);
        tapCard(out, R.id.b2_out_money_people_list_card, 0);
        out.refresh();
        click(out, R.id.b2_out_money_people_list_card_pay_img);
        return open(B2_inMoneyPeopleListAct.class);
    }

    @Test
    public void inBankTransferToANewPayeeWithSmsCodeAndPassword() {
        startedAndLoggedIn(PHONE);
        myCard(PHONE, PAYER, "赵六", "220102198803031234", "135790", "5000.00");
        BankFixture.card(PAYEE, "钱七", "220102197707071234", "112233", "100.00");

        B2_inMoneyPeopleListAct list = payees(2);
        click(list, R.id.app_frame_left_button);
        B25_bank1InputAccountDetailAct payee = open(B25_bank1InputAccountDetailAct.class);
        type(payee, R.id.username_et, "钱七");
        type(payee, R.id.account_et, PAYEE);
        type(payee, R.id.phone_et, "13822220000");
        click(payee, R.id.next_btn);

        B2_inputMoneyforMySelfAct amount = open(B2_inputMoneyforMySelfAct.class);
        // The payer's 5000.00 balance is shown with a thousands separator.
        waitForText(amount, "5,000.00");
        type(amount, R.id.b2_input_money_for_myself_payer_money, "1234.5");
        type(amount, R.id.b2_input_money_for_myself_payee_input, "房租");
        click(amount, R.id.b2_input_money_for_myself_next_btn);

        B2_inputPasswordforMyselfAct pay = open(B2_inputPasswordforMyselfAct.class);
        assertTrue(texts(pay).contains("钱七"));
        // The typed 1234.5 is shown as 1,234.50, with two decimals and grouping.
        assertTrue(texts(pay).contains("1,234.50"));
        // smsCode takes the button that requests the code and the field the code goes into.
        smsCode(pay, R.id.b2_input_password_for_myself_code_btn, R.id.b2_input_password_for_myself_code);
        type(pay, R.id.b2_input_password_for_myself_password, "135790");
        click(pay, R.id.b2_input_password_for_myself_next_btn);

        B2_showTransferResultAct result = open(B2_showTransferResultAct.class);
        ListView lines = result.findViewById(R.id.app_listview);
        assertTrue(rows(lines).contains("交易成功"));
        assertTrue(rows(lines).contains("钱七"));
        // The payer goes from 5000.00 − 1234.50 = 3765.50, and the payee from 100.00 + 1234.50 =
        // 1334.50.
        assertEquals("3765.50", BankFixture.balance(PAYER));
        assertEquals("1334.50", BankFixture.balance(PAYEE));

        // 转账记录
        click(result, R.id.b2_show_transfer_result_next_btn);
        B2_TranQueryAct history = open(B2_TranQueryAct.class);
        waitForText(history, "钱七");
        ListView rows = history.findViewById(R.id.b1_jiao_yi_message_list);
        // The check asks for at least one row, not exactly one. The wait above has already found
        // the payee's name.
        assertTrue(rows.getAdapter().getCount() >= 1);
    }
}

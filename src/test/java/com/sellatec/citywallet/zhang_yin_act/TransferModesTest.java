/*
 * Covers three transfer modes against the bank fixture. Each is reached through payees(mode),
 * which walks hub row 2, the mode's row, paying card 0 and its payee list. The first test moves
 * money between the user's two cards, then to a new phone payee, then to a saved payee of another
 * bank. It checks fixture balances after each step, and each step starts from the balances the
 * last one left. The second test checks that the own-account flow still reaches the password
 * screen when the second card's current account is closed.
 */
package com.sellatec.citywallet.zhang_yin_act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import com.sellatec.citywallet.R;

import localserver.BankFixture;

import org.junit.Test;

/** The other transfer modes: between own accounts, to a phone number, real-time to another bank. */
public class TransferModesTest extends BankTestBase {

    private static final String PHONE = "13811110014";
    private static final String MAIN = "6217990000001401";
    private static final String SAVING = "6217990000001402";
    private static final String FRIEND = "13811110015";
    private static final String FRIENDS_CARD = "6217990000001501";

    /** 转账汇款 > a mode > the paying card (the first) > its payees. */
    private static B2_inMoneyPeopleListAct payees(int mode) {
        // The mode indices used below are 0 for a phone number, 1 for own accounts and 3 for
        // real-time transfers to another bank. Card 0 is the paying card, and its pay image opens
        // the payee list.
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
    public void ownAccountsThenAPhoneNumberThenRealTimeToAnotherBank() {
        startedAndLoggedIn(PHONE);
        myCard(PHONE, MAIN, "蒋十八", "220102198909091234", "975310", "10000.00");
        myCard(PHONE, SAVING, "蒋十八", "220102198909091234", "975310", "0.00");
        // The friend gets a session and a related card, so money sent to the friend's phone number
        // can land on that card. The real-time payee is saved for the payer beforehand.
        BankFixture.session(FRIEND, "x9y8z7");
        BankFixture.card(FRIENDS_CARD, "沈十九", "220102199009091234", "000111", "5.00");
        BankFixture.relate(FRIEND, FRIENDS_CARD);
        BankFixture.realTimePayee(PHONE, "韩二十", "6228480011223344", "103", "1501");

        // 本人账户互转: the other card
        B2_inMoneyPeopleListAct own = payees(1);
        ListView cards = own.findViewById(R.id.app_listview);
        // Own-account payees are the user's other cards. Row 0 is tapped, and the balances below
        // confirm that the saving card received the money.
        assertTrue(rows(cards).contains("6217990000001402"));
        tapRow(cards, 0);
        B2_inputMoneyforOwnAct amount = open(B2_inputMoneyforOwnAct.class);
        // The payer's balance is shown with a thousands separator.
        waitForText(amount, "10,000.00");
        type(amount, R.id.b2_input_money_for_own_payer_money, "2000");
        click(amount, R.id.b2_input_money_for_own_next_btn);
        B2_inputPasswordforOwnAct ownPay = open(B2_inputPasswordforOwnAct.class);
        smsCode(ownPay, R.id.b2_input_password_for_own_code_btn, R.id.b2_input_password_for_own_code);
        type(ownPay, R.id.b2_input_password_for_own_password, "975310");
        click(ownPay, R.id.b2_input_password_for_own_next_btn);
        B2_showTransferResultAct ownDone = open(B2_showTransferResultAct.class);
        assertTrue(rows(ownDone.findViewById(R.id.app_listview)).contains("交易成功"));
        // The main card goes from 10000.00 − 2000 = 8000.00, and the saving card from 0.00 + 2000
        // = 2000.00.
        assertEquals("8000.00", BankFixture.balance(MAIN));
        assertEquals("2000.00", BankFixture.balance(SAVING));

        // 手机号转账: a new phone payee, then amount, code and password
        B2_inMoneyPeopleListAct phones = payees(0);
        click(phones, R.id.app_frame_left_button);
        B25_phoneInputAccountDetailAct payee = open(B25_phoneInputAccountDetailAct.class);
        type(payee, R.id.username_et, "沈十九");
        type(payee, R.id.phone_et, FRIEND);
        click(payee, R.id.next_btn);
        B2_inputMoneyforPhoneAct phoneAmount = open(B2_inputMoneyforPhoneAct.class);
        answered();
        type(phoneAmount, R.id.b2_input_money_for_phone_money, "500");
        click(phoneAmount, R.id.b2_input_money_for_phone_next_btn);
        B2_inputPasswordforPhoneAct phonePay = open(B2_inputPasswordforPhoneAct.class);
        assertTrue(texts(phonePay).contains(FRIEND));
        smsCode(phonePay, R.id.b2_input_password_for_phone_code_btn, R.id.b2_input_password_for_phone_code);
        type(phonePay, R.id.b2_input_password_for_phone_password, "975310");
        click(phonePay, R.id.b2_input_password_for_phone_next_btn);
        open(B2_showTransferResultAct.class);
        // The payer goes from 8000.00 − 500 = 7500.00. The friend's card goes from 5.00 to 505.00,
        // which shows the phone number led to it.
        assertEquals("7500.00", BankFixture.balance(MAIN));
        assertEquals("505.00", BankFixture.balance(FRIENDS_CARD));

        // 跨行实时转账: the saved payee of another bank; a fee is charged
        B2_inMoneyPeopleListAct others = payees(3);
        ListView saved = others.findViewById(R.id.app_listview);
        waitFor("payees", () -> rows(saved).contains("韩二十"));
        tapRow(saved, 0);
        B2_rapidTransferForOtherrAct rapid = open(B2_rapidTransferForOtherrAct.class);
        waitForText(rapid, "7,500.00");
        type(rapid, R.id.b2_input_money_for_other_payer_money, "1000");
        click(rapid, R.id.b2_input_money_for_other_next_btn);
        B2_rapidTranferPasswordforOtherAct rapidPay = open(B2_rapidTranferPasswordforOtherAct.class);
        // 2.00 is the fee shown for this 1000 transfer.
        waitForText(rapidPay, "2.00");
        smsCode(rapidPay, R.id.b2_input_password_for_other_code_btn, R.id.b2_input_password_for_other_phone_code);
        type(rapidPay, R.id.b2_input_password_for_other_password, "975310");
        click(rapidPay, R.id.b2_input_password_for_other_next_btn);
        B2_rapidShowTransferResultAct rapidDone = open(B2_rapidShowTransferResultAct.class);
        assertTrue(rows(rapidDone.findViewById(R.id.app_listview)).contains("韩二十"));
        // The balance is 7500.00 − 1000 − the 2.00 fee = 6498.00. The other bank's account is not
        // in the fixture, so only the payer side is checked.
        assertEquals("6498.00", BankFixture.balance(MAIN));
    }

    /** 本人账户互转 to an own card whose current account the bank no longer lists (no payee row). */
    @Test
    public void ownAccountsWhenTheOtherCardListsNoCurrentAccount() {
        startedAndLoggedIn("13811110231");
        myCard("13811110231", "6217990000023101", "朱二二", "220102199101011234", "975310", "300.00");
        myCard("13811110231", "6217990000023102", "朱二二", "220102199101011234", "975310", "0.00");
        // The second card's current account is closed. The own-account transfer of 100 from the
        // 300.00 card must still get as far as the password screen.
        BankFixture.currentClosed("6217990000023102");
        tapRow(payees(1).findViewById(R.id.app_listview), 0);
        B2_inputMoneyforOwnAct amount = open(B2_inputMoneyforOwnAct.class);
        waitForText(amount, "300.00");
        type(amount, R.id.b2_input_money_for_own_payer_money, "100");
        click(amount, R.id.b2_input_money_for_own_next_btn);
        open(B2_inputPasswordforOwnAct.class);
    }
}

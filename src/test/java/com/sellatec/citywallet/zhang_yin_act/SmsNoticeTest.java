/*
 * Walks the SMS balance notice of one card. From the hub, card 0 is chosen and its notice is
 * queried as not enabled. The notice is then registered for a phone and queried as enabled with
 * that phone. Finally it is cancelled after a confirmation dialog and queried as not enabled
 * again. query() opens a fresh query screen each time, and the test finishes each one before the
 * next action on the account screen.
 */
package com.sellatec.citywallet.zhang_yin_act;

import static org.junit.Assert.assertTrue;

import com.sellatec.citywallet.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** SMS notice of a card: query, register, cancel. */
public class SmsNoticeTest extends BankTestBase {

    private static final String PHONE = "13811110009";
    private static final String CARD = "6217990000000901";

    private static SMSQueryAct query(SMSListAccountAct sms) {
        click(sms, R.id.sms_account_query);
        return open(SMSQueryAct.class);
    }

    @Test
    public void registerQueryAndCancelTheBalanceNotice() {
        startedAndLoggedIn(PHONE);
        myCard(PHONE, CARD, "王十二", "220102198606061234", "565656", "100.00");
        B_firstAct hub = hub();
        tapRow(hub.findViewById(R.id.b1_first_act), 6);
        SMSListAccountAct sms = open(SMSListAccountAct.class);
        tapCard(sms, R.id.sms_account_card_listview, 0);
        // refresh() is called after card 0 is chosen and before any of the account screen's
        // buttons is used.
        sms.refresh();

        SMSQueryAct before = query(sms);
        assertTrue(texts(before).contains("未开通"));
        before.finish();

        click(sms, R.id.sms_account_zhuche);
        SMSRegistAct register = open(SMSRegistAct.class);
        type(register, R.id.sms_zhuche_phone_et, "13911112222");
        // The notice password typed here is the card's PIN set by myCard above.
        type(register, R.id.sms_zhuche_password_et, "565656");
        click(register, R.id.sms_zhuche_next_btn);
        ErrorAct registered = open(ErrorAct.class);
        waitForText(registered, "您已成功注册账户余额变动业务");
        registered.finish();

        SMSQueryAct after = query(sms);
        assertTrue(texts(after).contains("已开通"));
        assertTrue(texts(after).contains("13911112222"));
        after.finish();

        click(sms, R.id.sms_account_zhuxiao);
        SMSAct cancel = open(SMSAct.class);
        type(cancel, R.id.sms_zhuche_phone_et, "13911112222");
        type(cancel, R.id.sms_zhuci_zhuxi_password_et, "565656");
        click(cancel, R.id.sms_zhuci_zhuxi_next_btn);
        // Cancelling needs confirmation in a dialog before the result screen opens.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_button_ok).performClick();
        ErrorAct cancelled = open(ErrorAct.class);
        waitForText(cancelled, "您已成功注销账户余额变动业务");

        assertTrue(texts(query(sms)).contains("未开通"));
    }
}

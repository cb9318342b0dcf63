/*
 * Transfers money between two fixture wallets. It first tries a number that is too short, then the
 * right payee, whose masked name the confirmation dialog shows. On the input screen a password
 * that is too short is refused before the right one passes. The test ends by checking the finish
 * text and both balances in WalletFixture.
 */
package com.ih.paywallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.ih.paywallet.act.Pay_ByOtherPhone_Finish;
import com.ih.paywallet.act.Pay_Transfer;
import com.ih.paywallet.act.Pay_Transfer_Input;
import com.sellatec.citywallet.util.ActUtil;

import localserver.WalletFixture;

import org.junit.Test;

/** A transfer to a payee found by phone; both balances change. */
public class TransferTest extends WalletTestBase {

    private static final String PAYER = "13900000401";
    private static final String PAYEE = "13900000402";

    @Test
    public void transferMovesMoneyBetweenWallets() {
        // The payee is given a session and a wallet directly, without loggedIn, so the app's
        // stored login stays the payer's.
        WalletFixture.session(PAYEE);
        WalletFixture.wallet(PAYEE, "郑十一", "220102199001091234", ActUtil.encryptForMD5("111111"), 500);
        // withWallet runs last so that its loggedIn writes are the ones left in preferences.
        withWallet(PAYER, "冯十二", "220102199001101234", 10000);

        Pay_Transfer t = start(Pay_Transfer.class);
        click(t, R.id.b2_in_money_phone_num_et);
        // Ten digits, one short, so the next click shows the eleven-digit toast.
        type(t, R.id.b2_in_money_phone_num_et, "1390000040");
        click(t, R.id.b2_in_money_phone_hintLayout);
        assertEquals("请输入11位手机号", toastText());
        type(t, R.id.b2_in_money_phone_num_et, PAYEE);
        assertTrue(texts(t).contains("给  " + PAYEE + " 转账"));
        click(t, R.id.b2_in_money_phone_hintLayout);
        // The payee's registered name is shown with all but its last character masked.
        Dialog d = waitForDialog("是否确定给(**一)转账？");
        d.findViewById(R.id.view_dialog_button_ok).performClick();

        Pay_Transfer_Input in = follow(Pay_Transfer_Input.class);
        // 100.00 matches the payer's 10000 cents in yuan.
        assertTrue(texts(in).contains("100.00"));
        type(in, R.id.new_b2_input_money_et, "10.5");
        // The typed 10.5 is echoed in capital form as ten yuan five jiao.
        assertTrue(texts(in).contains("壹拾元伍角"));
        type(in, R.id.new_b2_input_zCommentEt, "午饭");
        // Three characters fail the 6-12 length rule, so the dialog below appears and the transfer
        // is not sent.
        type(in, R.id.new_b2_input_password, "123");
        click(in, R.id.new_b2_input_money_next_btn);
        waitForDialog("请输入6-12位密码").dismiss();
        type(in, R.id.new_b2_input_password, PAY_PWD);
        click(in, R.id.new_b2_input_money_next_btn);

        Pay_ByOtherPhone_Finish fin = follow(Pay_ByOtherPhone_Finish.class);
        assertTrue(texts(fin), texts(fin).contains("您已成功向**一(139****0402)转账 ￥10.5"));
        // 10.5 yuan is 1050 cents, taken from the payer and added to the payee.
        assertEquals(10000 - 1050, WalletFixture.balance(PAYER));
        assertEquals(500 + 1050, WalletFixture.balance(PAYEE));
    }
}

/*
 * Covers the phone top-up flow from the product screen through the order, payment from the wallet
 * balance and the order list. It also checks that an amount can be chosen again after the number
 * changes. The first test follows each activity the app asks for, pays with PAY_PWD and checks
 * that the fixture balance fell by the paid amount in cents. The second answers the number picker
 * by hand through receiveResult, as if the picker had returned.
 */
package com.ih.paywallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.ih.paywallet.act.PayWallet_PayFinishAct;
import com.ih.paywallet.act.Pay_SelectionAct;
import com.ih.paywallet.act.Payment_EnterPassword;
import com.ih.paywallet.phone.Center_OrderListAct;
import com.ih.paywallet.phone.PayPhone_ConfirmAct;
import com.ih.paywallet.phone.PayPhone_MainAct;
import com.ih.paywallet.phone.PayPhone_OrderDetailAct;

import localserver.WalletFixture;

import org.junit.Test;

/** The wallet's phone top-up: products of the number, the order, paying it, its status. */
public class PhoneTopUpTest extends WalletTestBase {

    private static final String PHONE = "13800000901";

    @Test
    public void topUpIsOrderedPaidFromTheWalletAndListed() {
        withWallet(PHONE, "韩十九", "220102199001161234", 10000);
        PayPhone_MainAct main = start(PayPhone_MainAct.class);
        waitForText(main, "吉林移动");
        // The number is displayed grouped 3-4-4, not as stored.
        assertTrue(texts(main).contains("138 0000 0901"));
        click(main, R.id.payphone_btn_30);
        click(main, R.id.payphone_btn_recharge);
        // The dialog's OK button is pressed rather than the dialog dismissed, so the flow goes on
        // to the confirm screen that follow waits for next.
        waitForDialog("请在10分钟内支付").findViewById(R.id.dialog_button_ok).performClick();

        PayPhone_ConfirmAct confirm = follow(PayPhone_ConfirmAct.class);
        assertTrue(texts(confirm).contains(PHONE));
        click(confirm, R.id.payphone_btn_pay);
        Pay_SelectionAct pay = follow(Pay_SelectionAct.class);
        // The price is taken from the intent rather than fixed, so the test holds whatever the
        // server charges for the 30 product.
        String amount = pay.getIntent().getStringExtra("Amount");
        // After the price shows, the first child of the action layout is clicked to pay from the
        // wallet, which leads to the password screen.
        waitForText(pay, "￥" + amount);
        ((LinearLayout) pay.findViewById(R.id.actionlayout)).getChildAt(0).performClick();
        Payment_EnterPassword pwd = follow(Payment_EnterPassword.class);
        type(pwd, R.id.passwordEt, PAY_PWD);
        click(pwd, R.id.confirmPayment);
        follow(PayWallet_PayFinishAct.class);
        // The yuan string is turned into cents and rounded so that double error cannot cost a
        // cent; for example "29.85" gives 2985, leaving 10000 - 2985 = 7015.
        assertEquals(10000 - Math.round(Double.parseDouble(amount) * 100), WalletFixture.balance(PHONE));

        Center_OrderListAct orders = start(Center_OrderListAct.class);
        // Once the product name shows, item 0 of the list is opened as the order just paid.
        waitForText(orders, "移动手机充值30元");
        ((ListView) orders.findViewById(R.id.at_order_list_list)).performItemClick(null, 0, 0);
        PayPhone_OrderDetailAct detail = follow(PayPhone_OrderDetailAct.class);
        assertTrue(texts(detail), texts(detail).contains("充值成功"));
    }

    @Test
    public void sameAmountIsPickedAgainAfterTheNumberChanges() {
        loggedIn("13800000902");
        PayPhone_MainAct main = start(PayPhone_MainAct.class);
        waitForText(main, "吉林移动");
        click(main, R.id.payphone_btn_30);
        click(main, R.id.payphone_tv_phonenum);
        // The picker's own intent is handed back with result code 1 and a phoneNum extra holding a
        // number of another carrier.
        shadowOf(main).receiveResult(nextIntent(), 1, new Intent().putExtra("phoneNum", "13000000902"));
        waitForText(main, "吉林联通");
        // After the carrier changes, picking 30 again must still produce an order, shown by the
        // payment-time dialog.
        click(main, R.id.payphone_btn_30);
        click(main, R.id.payphone_btn_recharge);
        waitForDialog("请在10分钟内支付").dismiss();
    }
}

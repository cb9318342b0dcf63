/*
 * Follows a phone top-up that starts on the utility payment screen. The path runs through the
 * amounts offered for the logged-in number, the order confirmation and the intent to the payment
 * selection screen. After the fixture marks the order paid, it checks the order list and the order
 * detail. Separate tests check the number edit screen's result and the toast when no amount is
 * chosen. Server replies are awaited by the text they bring.
 */
package com.sellatec.citywallet.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.ih.paywallet.act.Pay_SelectionAct;
import com.sellatec.citywallet.R;
import com.sellatec.citywallet.act.payment.Center_OrderListAct;
import com.sellatec.citywallet.act.payment.PayPhone_ConfirmAct;
import com.sellatec.citywallet.act.payment.PayPhone_EditAct;
import com.sellatec.citywallet.act.payment.PayPhone_MainAct;
import com.sellatec.citywallet.act.payment.PayPhone_OrderDetailAct;
import com.sellatec.citywallet.water.PayMainAct;

import localserver.HomeFixture;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Phone top-up from the utility screen: amounts for the number, order, payment; order list. */
public class PhoneTopUpTest extends HomeTestBase {

    @Test
    public void topUpIsOrderedPaidAndListed() {
        loggedIn();
        PayMainAct bills = start(PayMainAct.class);
        click(bills, R.id.phone_layout);
        PayPhone_MainAct main = follow(PayPhone_MainAct.class);
        // the amounts the server sells for the logged-in number (a 移动 number)
        waitForText(main, "吉林移动");
        // The logged-in number is shown in groups of 3, 4 and 4 digits.
        assertTrue(texts(main).contains("138 0000 0002"));
        // The 50 button must have its listener before it is clicked; otherwise the click would do
        // nothing and the flow would stall at the dialog.
        assertTrue(main.findViewById(R.id.payphone_btn_50).hasOnClickListeners());

        click(main, R.id.payphone_btn_50);
        click(main, R.id.payphone_btn_recharge);
        Dialog d = ShadowDialog.getLatestDialog();
        // Confirming the dialog starts the confirm screen that follow picks up.
        d.findViewById(R.id.dialog_button_ok).performClick();
        PayPhone_ConfirmAct confirm = follow(PayPhone_ConfirmAct.class);
        String s = texts(confirm);
        // The confirm screen shows the number, the face value 50.00 and the price to pay, 49.75.
        assertTrue(s, s.contains("13800000002") && s.contains("50.00") && s.contains("49.75"));

        click(confirm, R.id.payphone_btn_pay);
        Intent pay = intentFor(Pay_SelectionAct.class);
        // The payment screen gets product code 1015 and the amount 49.75. Its Order extra is the
        // code the fixture then marks paid.
        assertEquals("1015", pay.getStringExtra("Produce_code"));
        assertEquals("49.75", pay.getStringExtra("Amount"));
        String order = pay.getStringExtra("Order");

        // once paid, the order list shows it topped up
        assertTrue(HomeFixture.paid(order));
        Center_OrderListAct orders = start(Center_OrderListAct.class);
        waitForText(orders, "移动手机充值50元");
        ((ListView) orders.findViewById(R.id.at_order_list_list)).performItemClick(null, 0, 0);
        PayPhone_OrderDetailAct detail = follow(PayPhone_OrderDetailAct.class);
        assertTrue(texts(detail), texts(detail).contains("充值成功"));
    }

    @Test
    public void anEditedNumberIsConfirmed() {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), PayPhone_EditAct.class);
        i.putExtra("phoneNum", PHONE);
        PayPhone_EditAct edit = start(PayPhone_EditAct.class, i);
        type(edit, R.id.payphone_et_phonenum, "13900001234");
        View ok = edit.findViewById(R.id.app_frame_right_button);
        assertTrue("the confirm button is shown", ok.isShown());
        ok.performClick();
        // The edit screen returns result code 1, with the typed number in phoneNum.
        assertEquals(1, shadowOf(edit).getResultCode());
        assertEquals("13900001234", shadowOf(edit).getResultIntent().getStringExtra("phoneNum"));
    }

    @Test
    public void numberWithoutAmountIsRefused() {
        loggedIn();
        PayPhone_MainAct main = start(PayPhone_MainAct.class);
        waitForText(main, "吉林移动");
        click(main, R.id.payphone_btn_recharge);
        // No amount was chosen, so the recharge button refuses with this toast and the flow stops
        // there.
        assertEquals("手机号码或充值金额选择不正确", toast());
    }
}

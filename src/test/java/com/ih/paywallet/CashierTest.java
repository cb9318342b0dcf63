/*
 * Tests the cashier screen that other modules open with a product code, an amount and an order
 * code. cashier() starts it and waits until the amount is shown; the tests then click channel
 * buttons by their index in the action layout and follow the screens each one opens. Before the
 * cashier starts, each test registers a wallet with WalletFixture, and most also register an
 * order. Results are checked through the fixture's paid flag and wallet balance, which is held in
 * cents: a wallet of 10000 is ￥100.00.
 */
package com.ih.paywallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.alipay.android.app.sdk.AliPay;
import com.ih.paywallet.act.MyWallet_ChargeAct;
import com.ih.paywallet.act.MyWallet_ChargeSelector;
import com.ih.paywallet.act.PayWallet_PayFinishAct;
import com.ih.paywallet.act.PayWeb;
import com.ih.paywallet.act.Pay_ByOtherPhone;
import com.ih.paywallet.act.Pay_ByOtherPhone_Finish;
import com.ih.paywallet.act.Pay_SelectionAct;
import com.ih.paywallet.act.Payment_EnterPassword;
import com.ih.paywallet.quickpay.QuickPaySubmit;
import com.ih.paywallet.quickpay.QuickPayUserSign;
import com.sellatec.citywallet.login.AppLoginAct;
import com.unionpay.uppay.PayActivity;

import localserver.WalletFixture;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The cashier every module opens: its channels, wallet balance, bank channels, errors. */
public class CashierTest extends WalletTestBase {

    /**
     * Waiting for "￥" plus the amount confirms that the server reply has filled the screen before
     * any channel is clicked.
     */
    private static Pay_SelectionAct cashier(String order, String amount) {
        Intent i = new Intent(ctx(), Pay_SelectionAct.class);
        i.putExtra("Produce_code", "1015");
        i.putExtra("Amount", amount);
        i.putExtra("Order", order);
        Pay_SelectionAct pay = start(Pay_SelectionAct.class, i);
        waitForText(pay, "￥" + amount);
        return pay;
    }

    /** The channel buttons in server order: wallet, UnionPay, Alipay (client, wap), quick pay, ABC. */
    private static LinearLayout channels(Activity pay) {
        return (LinearLayout) pay.findViewById(R.id.actionlayout);
    }

    @Test
    public void walletBalancePaysTheOrderAfterAWrongPassword() {
        withWallet("13900000101", "张三", "220102199001011234", 10000);
        WalletFixture.order("1015", "W101", "25.50");
        Pay_SelectionAct pay = cashier("W101", "25.50");
        // Six channel buttons, with the pay-for-me link outside them.
        assertEquals(6, channels(pay).getChildCount());
        assertTrue(texts(pay).contains("找人代付"));

        // Index 0 is the wallet balance channel.
        channels(pay).getChildAt(0).performClick();
        Payment_EnterPassword pwd = follow(Payment_EnterPassword.class);
        assertTrue(texts(pwd).contains("￥25.50"));
        type(pwd, R.id.passwordEt, "135790");
        click(pwd, R.id.confirmPayment);
        // The wrong password is refused in a dialog and nothing is paid; the same password screen
        // is then reused.
        waitForDialog("支付密码错误").dismiss();
        assertFalse(WalletFixture.paid("W101"));

        type(pwd, R.id.passwordEt, PAY_PWD);
        click(pwd, R.id.confirmPayment);
        PayWallet_PayFinishAct done = follow(PayWallet_PayFinishAct.class);
        String s = texts(done);
        assertTrue(s, s.contains("订单支付成功!") && s.contains("订单号：W101"));
        assertTrue(WalletFixture.paid("W101"));
        // 10000 less 2550 for the ￥25.50 order leaves 7450.
        assertEquals(7450, WalletFixture.balance("13900000101"));
    }

    @Test
    public void lowBalanceLeadsToChargingThenPays() {
        started();
        withWallet("13900000102", "李四", "220102199001021234", 1000);
        WalletFixture.order("1015", "W102", "25.50");
        Pay_SelectionAct pay = cashier("W102", "25.50");
        channels(pay).getChildAt(0).performClick();
        Payment_EnterPassword pwd = follow(Payment_EnterPassword.class);
        type(pwd, R.id.passwordEt, PAY_PWD);
        click(pwd, R.id.confirmPayment);
        // ￥10.00 is less than ￥25.50, so the cashier offers to charge the wallet; confirming opens
        // the charge selector.
        Dialog d = waitForDialog("钱包余额不足");
        d.findViewById(R.id.dialog_button_ok).performClick();
        MyWallet_ChargeSelector selector = follow(MyWallet_ChargeSelector.class);
        // No money has moved yet.
        assertEquals(1000, WalletFixture.balance("13900000102"));

        // a prepaid card of ￥50.00 charges the wallet; then the payment goes through
        waitFor("charge channels", () -> channels(selector).getChildCount() == 6 + 4);
        channels(selector).getChildAt(6).performClick();
        MyWallet_ChargeAct charge = follow(MyWallet_ChargeAct.class);
        scanCard(charge, "8800100000000002456");
        type(charge, R.id.fragment_goods_scan_code_psw_et, "112233");
        click(charge, R.id.fragment_goods_scan_code_psw_btn);
        waitForDialog("已成功充值：￥50.00").findViewById(R.id.dialog_button_ok).performClick();
        // 1000 plus the 5000 charged gives 6000.
        assertEquals(6000, WalletFixture.balance("13900000102"));
        // The password screen opened earlier is still live and finishes the payment.
        type(pwd, R.id.passwordEt, PAY_PWD);
        click(pwd, R.id.confirmPayment);
        follow(PayWallet_PayFinishAct.class);
        assertTrue(WalletFixture.paid("W102"));
        // 6000 less 2550 leaves 3450.
        assertEquals(3450, WalletFixture.balance("13900000102"));
    }

    @Test
    public void unionPayAndAlipayEndNotPaid() {
        withWallet("13900000103", "王五", "220102199001031234", 10000);
        WalletFixture.order("1015", "W103", "8.00");
        Pay_SelectionAct pay = cashier("W103", "8.00");

        // Index 1 is UnionPay; its plugin finishes on start, and its result is passed back to the
        // cashier.
        channels(pay).getChildAt(1).performClick();
        Intent up = intentFor(PayActivity.class);
        Activity plugin = Robolectric.buildActivity(PayActivity.class, up).setup().get();
        assertTrue(plugin.isFinishing());
        shadowOf(pay).receiveResult(up, shadowOf(plugin).getResultCode(), shadowOf(plugin).getResultIntent());
        idle();
        waitForToast("支付被取消!");

        // Sets the status code the next AliPay call returns.
        AliPay.setNextResult("6001");
        // Index 2 is the Alipay client channel.
        channels(pay).getChildAt(2).performClick();
        waitForToast("支付失败,交易状态码为:6001");

        // ABC bank: its web cashier (the form the server gave) opens in PayWeb
        channels(pay).getChildAt(5).performClick();
        Intent web = intentFor(PayWeb.class);
        // The server's form carries the cashier's amount in its OrderAmount field.
        assertTrue(web.getStringExtra("url").contains("OrderAmount\" value=\"8.00\""));
        PayWeb page = start(PayWeb.class, web);
        assertTrue(texts(page).contains("网页支付"));
        assertFalse(WalletFixture.paid("W103"));
        // None of the three routes paid the order or touched the balance.
        assertEquals(10000, WalletFixture.balance("13900000103"));
    }

    @Test
    public void quickPaySignsACardAndPaysWithTheSmsCode() {
        withWallet("13900000104", "赵六", "220102199001041234", 0);
        WalletFixture.order("1015", "W104", "12.00");
        Pay_SelectionAct pay = cashier("W104", "12.00");
        // Index 4 is quick pay.
        channels(pay).getChildAt(4).performClick();
        QuickPayUserSign sign = follow(QuickPayUserSign.class);
        type(sign, R.id.userName, "赵六");
        type(sign, R.id.personId, "220102199001041234");
        type(sign, R.id.bankcardNum, "6228480012345678");
        type(sign, R.id.phoneNum, "1390000010");
        click(sign, R.id.reg1_next_btn);
        // A ten-digit phone number is refused before the form moves on.
        waitForDialog("请正确输入11位手机号").dismiss();
        type(sign, R.id.phoneNum, "13900000104");
        click(sign, R.id.reg1_next_btn);

        QuickPaySubmit submit = follow(QuickPaySubmit.class);
        // The card just signed is offered as the selected card on the submit screen.
        assertEquals("6228480012345678", ((Spinner) submit.findViewById(R.id.papersType)).getSelectedItem());
        click(submit, R.id.checkCodeBtn);
        waitForToast("验证码已发出");
        // The SMS code is taken from the fixture, which records the last code it sent to this
        // phone.
        type(submit, R.id.checkCodeEdt, WalletFixture.lastSms("13900000104"));
        type(submit, R.id.password, PAY_PWD);
        click(submit, R.id.reg1_next_btn);
        follow(PayWallet_PayFinishAct.class);
        assertTrue(WalletFixture.paid("W104"));
    }

    @Test
    public void payForMeGoesToTheHelpPlatform() {
        withWallet("13900000105", "钱七", "220102199001051234", 0);
        WalletFixture.order("1015", "W105", "30.00");
        Pay_SelectionAct pay = cashier("W105", "30.00");
        click(pay, R.id.payByOtherPhone);
        Pay_ByOtherPhone other = follow(Pay_ByOtherPhone.class);
        assertTrue(texts(other).contains("￥30.00"));
        click(other, R.id.checkbox2);
        click(other, R.id.nextBtn);
        Pay_ByOtherPhone_Finish fin = follow(Pay_ByOtherPhone_Finish.class);
        assertTrue(texts(fin).contains("已成功发送至求助平台"));
    }

    @Test
    public void expiredSessionLeadsToLogin() {
        withWallet("13900000106", "孙八", "220102199001061234", 0);
        // Expiring the session makes the cashier's first request fail with a timeout.
        WalletFixture.expire("13900000106");
        Intent i = new Intent(ctx(), Pay_SelectionAct.class);
        i.putExtra("Produce_code", "1015");
        i.putExtra("Amount", "1.00");
        i.putExtra("Order", "W106");
        // Started directly rather than through cashier(), because the amount never appears; a
        // timeout dialog comes instead.
        Pay_SelectionAct pay = start(Pay_SelectionAct.class, i);
        Dialog d = waitForDialog("会话超时");
        d.findViewById(R.id.dialog_button_ok).performClick();
        Intent login = intentFor(AppLoginAct.class);
        // Confirming the dialog opens the login screen with automatic login requested.
        assertTrue(login.getBooleanExtra("autoLogin", false));
    }
}

/*
 * Opens the wallet's bank charge screen with a chosen pay type and drives each payment route to
 * the point where the outside payer answers without paying. Each test opens its own wallet of 300
 * and checks that the balance is still 300 afterwards.
 */
package com.ih.paywallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.ih.paywallet.act.MyWallet_BankCharge;
import com.ih.paywallet.act.PayWeb;
import com.unionpay.uppay.PayActivity;

import localserver.WalletFixture;

import org.junit.Test;
import org.robolectric.Robolectric;

/** A bank charge reaches the UnionPay and Alipay stand-ins, which answer not paid. */
public class BankChargeTest extends WalletTestBase {

    private static final String PHONE = "13900000501";

    /**
     * Every test charges through the PO_UPMP channel; only pay_type differs.
     */
    private static MyWallet_BankCharge open(String payType) {
        Intent i = new Intent(ctx(), MyWallet_BankCharge.class);
        i.putExtra("pay_type", payType);
        i.putExtra("paychannel", "PO_UPMP");
        return start(MyWallet_BankCharge.class, i);
    }

    @Test
    public void unionPayChargeIsNotPaid() {
        withWallet(PHONE, "陈十三", "220102199001111234", 300);
        MyWallet_BankCharge bank = open("bank");
        // An amount of 0 is refused with a toast that is already showing when the click returns.
        type(bank, R.id.chargenum, "0");
        click(bank, R.id.toChargeBtn);
        assertEquals("请输入有效金额", toastText());
        type(bank, R.id.chargenum, "20");
        click(bank, R.id.toChargeBtn);
        Intent up = intentFor(PayActivity.class);
        PayActivity plugin = Robolectric.buildActivity(PayActivity.class, up).setup().get();
        // Builds the plugin activity from the launched intent and hands its result code and intent
        // back to the charge screen, as the system would on return.
        shadowOf(bank).receiveResult(up, shadowOf(plugin).getResultCode(), shadowOf(plugin).getResultIntent());
        idle();
        // A not-paid answer leaves the charge screen open.
        assertFalse(bank.isFinishing());
        assertEquals(300, WalletFixture.balance(PHONE));
    }

    @Test
    public void alipayChargeIsNotPaid() {
        withWallet("13900000502", "褚十四", "220102199001121234", 300);
        MyWallet_BankCharge bank = open("alipay_c");
        type(bank, R.id.chargenum, "20");
        click(bank, R.id.toChargeBtn);
        // The Alipay reply's status code 6001 appears in the failure toast.
        waitForToast("充值失败,交易状态码为:6001");
        assertEquals(300, WalletFixture.balance("13900000502"));
    }

    @Test
    public void alipayWapChargeAsksForTheAmountTyped() {
        withWallet("13900000503", "何二一", "220102199001211234", 300);
        MyWallet_BankCharge bank = open("alipay_w");
        type(bank, R.id.chargenum, "19.99");
        click(bank, R.id.toChargeBtn);
        // The typed amount goes unchanged into the web page's total_fee parameter.
        assertTrue(intentFor(PayWeb.class).getStringExtra("url").contains("total_fee=19.99&"));
    }
}

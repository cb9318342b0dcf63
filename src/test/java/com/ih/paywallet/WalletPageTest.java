/*
 * Runs the full app start, then opens a wallet with no money and charges it with a prepaid card.
 * The 200.00 charge is then followed through the balance dialog, the week's transactions and the
 * finished bills with their detail. The card is read through scanCard, a wrong card password is
 * refused, and the final balance is checked in WalletFixture in cents.
 */
package com.ih.paywallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ih.paywallet.act.B1_JYQuery;
import com.ih.paywallet.act.MyWallet_ChargeAct;
import com.ih.paywallet.act.MyWallet_ChargeSelector;
import com.ih.paywallet.act.MyWallet_RegisterOnlineAct;
import com.ih.paywallet.frg.MyWallet_OrderListAct;

import localserver.WalletFixture;

import org.junit.Test;

/** The wallet page (balance, charge channels), a prepaid card charge, transactions, bills. */
public class WalletPageTest extends WalletTestBase {

    private static final String PHONE = "13900000301";

    @Test
    public void prepaidChargeShowsInBalanceTransactionsAndBills() {
        started();
        withWallet(PHONE, "吴十", "220102199001081234", 0);
        MyWallet_RegisterOnlineAct wallet = start(MyWallet_RegisterOnlineAct.class);
        waitForText(wallet, "账户余额");
        click(wallet, R.id.balanceBtn);
        // An empty balance is shown as ￥0.00.
        waitForDialog("您的账户余额为: ￥0.00").dismiss();

        // the charge channels of the server: prepaid card, UnionPay, Alipay (client and wap)
        click(wallet, R.id.chargeBtn);
        MyWallet_ChargeSelector selector = follow(MyWallet_ChargeSelector.class);
        LinearLayout channels = (LinearLayout) selector.findViewById(R.id.actionlayout);
        // Six children come before the server's four channels, so index 6 is the first channel,
        // the prepaid card.
        assertEquals(6 + 4, channels.getChildCount());
        channels.getChildAt(6).performClick();
        MyWallet_ChargeAct charge = follow(MyWallet_ChargeAct.class);

        // the card's QR code is read by the scanner, then its password typed
        scanCard(charge, "http://card.example/c/8800100000000003789");
        type(charge, R.id.fragment_goods_scan_code_psw_et, "000000");
        click(charge, R.id.fragment_goods_scan_code_psw_btn);
        // The password 000000 does not belong to the card, so the charge is refused and can be
        // retried.
        waitForDialog("卡号或密码错误").dismiss();
        type(charge, R.id.fragment_goods_scan_code_psw_et, "987654");
        click(charge, R.id.fragment_goods_scan_code_psw_btn);
        waitForDialog("已成功充值：￥200.00").findViewById(R.id.dialog_button_ok).performClick();
        assertTrue(charge.isFinishing());
        // ￥200.00 is 20000 cents in the fixture.
        assertEquals(20000, WalletFixture.balance(PHONE));

        click(wallet, R.id.balanceBtn);
        waitForDialog("您的账户余额为: ￥200.00").dismiss();

        // transactions of the last week
        click(wallet, R.id.jymxBtn);
        B1_JYQuery log = follow(B1_JYQuery.class);
        waitForText(log, "充值卡充值");
        assertTrue(texts(log).contains("￥200.00"));

        // bills: the charge is among the finished ones; its detail
        Activity tiles = wallet;
        // The bills tile is the first child of the second row of the function layout.
        LinearLayout function = (LinearLayout) tiles.findViewById(R.id.functionLayout);
        ((LinearLayout) function.getChildAt(1)).getChildAt(0).performClick();
        MyWallet_OrderListAct bills = follow(MyWallet_OrderListAct.class);
        click(bills, R.id.btnMid);
        waitForText(bills, "充值卡充值");
        assertTrue(texts(bills).contains("交易成功"));
        ListView list = ((PullToRefreshListView) bills.findViewById(R.id.orderList)).getRefreshableView();
        // Position 1 is the first bill, because the pull-to-refresh header takes position 0.
        list.performItemClick(list.getChildAt(1), 1, 1);
        waitForText(bills, "账单详情");
        waitForText(bills, "200.00");
        assertTrue(texts(bills).contains("交易成功"));
    }
}

/*
 * Covers the personal centre's group-buy orders: paid orders with their coupons and QR code, a
 * refund request, and the coupon list. paidOrder places an order through the buy flow of
 * GrouponBuyTest and reports it paid to the fixture server, so the order list can show it as paid.
 * orderMenu reaches the order menu from the home screen through the personal centre. Each test
 * must log in first, because the orders belong to the session's user.
 */
package com.sellatec.groupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;
import android.widget.TextView;

import com.sellatec.citywallet.act.AppMainForVip;
import com.sellatec.citywallet.act.Center_MainAct;
import com.sellatec.groupon.act.Groupon_CouponDetailAct;
import com.sellatec.groupon.act.Groupon_CouponListAct;
import com.sellatec.groupon.act.Groupon_OrderDetailAct;
import com.sellatec.groupon.act.Groupon_OrderListAct;
import com.sellatec.groupon.act.Groupon_OrderMenuAct;
import com.sellatec.groupon.act.Groupon_OrderRefundAct;
import com.sellatec.groupon.act.Groupon_OrderRefundSucceedAct;
import com.sellatec.groupon.act.Groupon_Order_QRcode_DetailAct;

import localserver.GrouponFixture;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Paid orders with their coupons and QR code, a refund, the coupon list. */
public class GrouponOrdersTest extends GrouponTestBase {

    /** A paid order of count units of the deal (ordered in the app, reported paid by the cashier); its number. */
    private static String paidOrder(String title, int count) {
        // The buy flow ends on the order detail, whose order number is read from its view.
        Groupon_OrderDetailAct order = GrouponBuyTest.order(title, count);
        String sn = ((TextView) order.findViewById(R.id.groupon_order_detail_tv_order_sn)).getText().toString();
        // The fixture marks the order paid, as the cashier would; if it returns false the order is
        // unknown and the test stops here.
        assertTrue(GrouponFixture.paid(sn));
        return sn;
    }

    /** The personal centre's group-buy entry. */
    private static Groupon_OrderMenuAct orderMenu() {
        // A fresh home screen is started each time, so orderMenu can be called again after other
        // screens were opened.
        AppMainForVip home = start(AppMainForVip.class);
        click(home, com.sellatec.citywallet.R.id.vip_center);
        Center_MainAct centre = follow(Center_MainAct.class);
        // The centre's group-buy entry is clicked through its icon's drawable resource id, not a
        // layout id.
        click(centre, R.drawable.icon_groupon);
        return follow(Groupon_OrderMenuAct.class);
    }

    @Test
    public void paidOrderQrCodeAndRefund() {
        loggedIn();
        String sn = paidOrder("鼎香坊火锅 双人套餐", 2);
        Groupon_OrderMenuAct menu = orderMenu();
        click(menu, R.id.groupon_order_menu_rl_finish);
        Groupon_OrderListAct list = follow(Groupon_OrderListAct.class);
        // The list loads after the screen starts, so the new order's number is waited for.
        waitFor("paid orders", () -> texts(list).contains(sn));
        assertTrue(screen(list).contains("序列号："));

        clickRow((ListView) list.findViewById(R.id.groupon_order_list_listview), sn);
        Groupon_OrderDetailAct detail = follow(Groupon_OrderDetailAct.class);
        String s = screen(detail);
        // A paid coupon not yet used shows 待使用, and the detail offers a refund.
        assertTrue(s, s.contains("待使用") && s.contains("申请退款"));

        click(detail, R.id.order_detail_ticket_gather);
        Groupon_Order_QRcode_DetailAct qr = follow(Groupon_Order_QRcode_DetailAct.class);
        // The QR page shows the coupon's serial number, which is twelve digits here.
        assertTrue(screen(qr).matches("(?s).*\\d{12}.*"));

        click(detail, R.id.groupon_order_detail_btn);
        Groupon_OrderRefundAct refund = follow(Groupon_OrderRefundAct.class);
        click(refund, R.id.groupon_order_refund_btn);
        // A refund with no reason ticked is refused with a toast, and the refund screen stays.
        assertEquals("请至少选择一项退款原因", ShadowToast.getTextOfLatestToast());
        click(refund, R.id.groupon_order_refund_cb_error);
        click(refund, R.id.groupon_order_refund_btn);
        // With one reason ticked the refund goes through, and the success screen is started.
        follow(Groupon_OrderRefundSucceedAct.class);

        // the refunded coupons show as refunding
        click(orderMenu(), R.id.groupon_order_menu_rl_finish);
        Groupon_OrderListAct after = follow(Groupon_OrderListAct.class);
        waitFor("paid orders", () -> texts(after).contains(sn));
        clickRow((ListView) after.findViewById(R.id.groupon_order_list_listview), sn);
        // Opened again, the same order now shows its coupons as refunding.
        assertTrue(screen(follow(Groupon_OrderDetailAct.class)).contains("退款中"));
    }

    @Test
    public void couponListAndDetail() {
        loggedIn();
        // The ticket deal is ordered once, so the coupon list holds one coupon at 24.00 yuan.
        paidOrder("净月潭 成人门票一张", 1);
        click(orderMenu(), R.id.groupon_order_menu_rl_quan);
        Groupon_CouponListAct coupons = follow(Groupon_CouponListAct.class);
        waitFor("coupons", () -> texts(coupons).contains("净月潭 成人门票一张"));
        String s = screen(coupons);
        assertTrue(s, s.contains("24.00元") && s.contains("序列号："));
        clickRow((ListView) coupons.findViewById(R.id.groupon_coupon_list_listview), "净月潭 成人门票一张");
        Groupon_CouponDetailAct detail = follow(Groupon_CouponDetailAct.class);
        s = screen(detail);
        // The coupon detail shows the deal name, the hint to show the code, and a twelve-digit
        // serial.
        assertTrue(s, s.contains("净月潭 成人门票一张") && s.contains("到店消费时请出示二维码") && s.matches("(?s).*\\d{12}.*"));
    }

    @Test
    public void emptyOrderListLoadMore() {
        // This phone has no orders, so the list is empty and shows only its load-more row.
        loggedIn("13700000041"); // no orders
        click(orderMenu(), R.id.groupon_order_menu_rl_finish);
        Groupon_OrderListAct list = follow(Groupon_OrderListAct.class);
        // Runs the app a while so the empty page has loaded before the row is looked for.
        runAWhile();
        clickRow((ListView) list.findViewById(R.id.groupon_order_list_listview), "查看更多");
        // Loading more on an empty list keeps the load-more row shown.
        assertTrue(screen(list).contains("查看更多"));
    }
}

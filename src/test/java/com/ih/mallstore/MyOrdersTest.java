/*
 * Drives the order screens against the mall fixture. Each test places an order through the
 * base-class helpers, opens a screen, clicks through it, then checks both the visible text and the
 * order's state in the fixture. The first test cancels an unpaid order from its detail screen. The
 * second follows a paid order from the awaiting-receipt list through its shipping trace, receipt
 * confirmation and the finished list.
 */
package com.ih.mallstore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.ListView;

import com.ih.mallstore.act.SC_FinishOrdersAct;
import com.ih.mallstore.act.SC_HarvestOrdersAct;
import com.ih.mallstore.act.SC_HarvestOrdersDetailAct;
import com.ih.mallstore.act.SC_ShippingDetail;

import localserver.MallFixture;

import org.junit.Test;

/** My orders: unpaid, awaiting delivery, finished; detail, cancel, confirm receipt, shipping trace. */
public class MyOrdersTest extends MallTestBase {

    @Test
    public void cancelAnUnpaidOrder() {
        // One copy at 24.90 plus the 10.00 freight the detail shows gives the 34.90 total checked
        // below.
        String code = placeOrder(item("1012", "1", "新华字典 第11版", "24.90", "103", "书香文具店", 1));
        SC_HarvestOrdersDetailAct d = orderDetail(code, 1);
        String s = texts(d);
        assertTrue(s, s.contains("待付款订单") && s.contains("运费：￥10.00") && s.contains("￥34.90"));
        click(d, R.id.mallstore_app_back_home_imagebtn);
        assertTrue(dialogText().contains("是否确认取消该订单"));
        clickDialog(R.id.dialog_button_ok);
        // The toast follows an asynchronous reply, so it is polled for before the fixture's status
        // is read.
        waitFor("cancelled", () -> toast().equals("订单已取消"));
        assertEquals("0", MallFixture.status(code));
    }

    @Test
    public void traceConfirmReceiptAndFinished() {
        String code = placeOrder(item("1007", "1", "五常大米 5kg", "69.90", "102", "吉林特产馆", 2));
        assertTrue(MallFixture.paid(code));
        int pointsBefore = MallFixture.points(PHONE);
        SC_HarvestOrdersAct harvest = start(SC_HarvestOrdersAct.class);
        waitForText(harvest, "订单编号：" + code);
        ListView list = (ListView) harvest.findViewById(R.id.c_app_listview);
        // Clicks the logistics link inside the row whose text holds this order code, not simply
        // the first row.
        clickIn(rowWith(list, code), R.id.logistics_info);
        SC_ShippingDetail trace = follow(SC_ShippingDetail.class);
        WebView web = (WebView) trace.findViewById(R.id.webshipping);
        // The trace arrives as HTML data rather than a URL, so the shadow's last
        // loadDataWithBaseURL call is what holds the page to inspect.
        waitFor("trace", () -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        String html = shadowOf(web).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains(code) && html.contains("订单已付款") && html.contains("吉林特产馆"));

        // Row 0 must be the order placed above; the detail screen is then checked for its code.
        tapItem(list, 0);
        SC_HarvestOrdersDetailAct d = follow(SC_HarvestOrdersDetailAct.class);
        waitForText(d, code);
        assertTrue(texts(d).contains("待收货订单"));
        click(d, R.id.useConfirmOrder);
        clickDialog(R.id.dialog_button_ok);
        waitFor("receipt", () -> dialogText().contains("确认收货成功"));
        assertEquals("40", MallFixture.status(code));
        // Two units at 69.90 make the 139.80 shown in the finished list, and the points grow by
        // 139, its whole-number part.
        assertEquals(pointsBefore + 139, MallFixture.points(PHONE));

        SC_FinishOrdersAct finished = start(SC_FinishOrdersAct.class);
        waitForText(finished, "订单编号：" + code);
        assertTrue(texts(finished).contains("￥139.80"));
    }
}

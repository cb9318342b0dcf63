/*
 * Submits a mall order for a fresh user who has a default address, an invoice title and 1500
 * points. It then follows the order to the unpaid list and its detail, applies a points deduction
 * and checks the extras the cashier is launched with. The fixture calls come before the submit
 * screen starts, which then waits for the address and invoice titles to appear.
 */
package com.ih.mallstore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.ListView;

import com.ih.mallstore.act.SC_HarvestOrdersDetailAct;
import com.ih.mallstore.act.SC_PayMentOrdersAct;
import com.ih.mallstore.act.SPay_SubmitOrderAct;
import com.ih.mallstore.bean.MallData;
import com.ih.paywallet.act.Pay_SelectionAct;

import localserver.MallFixture;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** The order with address, invoice and points, submitted and sent to the cashier. */
public class OrderTest extends MallTestBase {

    @Test
    public void submitWithAddressInvoiceAndPointsThenPay() {
        String phone = "13700000011";
        loggedIn(phone);
        MallFixture.address(phone, "张伟", true);
        MallFixture.invoice(phone, "长春某科技有限公司");
        MallFixture.givePoints(phone, 1500);
        // Read after the points are given, so the detail must show the same total the fixture
        // holds.
        String points = "积分: " + MallFixture.points(phone);
        // Puts the item in the cart; the submit screen is then started with num set to 1.
        MallData.findInCart(item("1006", "1", "长白山 人参礼盒", "398.00", "102", "吉林特产馆", 1));
        Intent i = new Intent(RuntimeEnvironment.getApplication(), SPay_SubmitOrderAct.class).putExtra("num", "1");
        SPay_SubmitOrderAct order = start(SPay_SubmitOrderAct.class, i);
        waitForText(order, "张伟  13912345678");
        // The invoice titles arrive separately from the address, so both are awaited before the
        // invoice box is ticked.
        waitFor("invoice titles", () -> !MallData.addressInvoice.isEmpty());

        click(order, R.id.checkBox_view);
        assertTrue(texts(order).contains("长春某科技有限公司"));
        click(order, R.id.invoice_click);
        waitFor("invoice kinds", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog kinds = ShadowAlertDialog.getLatestAlertDialog();
        ListView kindList = kinds.getListView();
        // Picks the second entry of the invoice-kind dialog, which the screen and later the detail
        // must show as 办公用品.
        kindList.performItemClick(kindList.getAdapter().getView(1, null, kindList), 1, 1);
        idle();
        assertTrue(texts(order).contains("办公用品"));

        click(order, R.id.paybtn);
        SC_PayMentOrdersAct unpaid = follow(SC_PayMentOrdersAct.class);
        String code = MallFixture.lastOrder(phone);
        // A successful submit leaves the cart empty.
        assertEquals(0, MallData.cart.size());
        waitForText(unpaid, "订单编号：" + code);
        tapItem((ListView) unpaid.findViewById(R.id.c_app_listview), 0);
        SC_HarvestOrdersDetailAct detail = follow(SC_HarvestOrdersDetailAct.class);
        see(detail, code);
        String s = texts(detail);
        assertTrue(s, s.contains("待付款订单") && s.contains("长白山 人参礼盒") && s.contains("长春某科技有限公司")
                && s.contains("办公用品") && s.contains(points) && s.contains("￥398.00"));

        click(detail, R.id.mallSlipBtn);
        waitForText(detail, "此次积分抵扣：￥15.00");
        // 398.00 less the 15.00 deduction leaves 383.00, the amount later handed to the cashier.
        assertTrue(texts(detail).contains("￥383.00"));

        click(detail, R.id.oderdetailpaybtn);
        Intent pay = intentFor(Pay_SelectionAct.class);
        assertEquals("383.00", pay.getStringExtra("Amount"));
        assertEquals(code, pay.getStringExtra("Order"));
        assertEquals("1079", pay.getStringExtra("Produce_code"));
    }
}

/*
 * Tests buying a group deal, as a logged-in user and as a guest. detailOf opens the deals module
 * from its menu entry, then the deal's detail screen by title. order carries a purchase through
 * the order form and its confirmation dialog to the order detail screen. The main test checks the
 * form's price and phone, the per-order limit of 5, and the order's total. It also checks the
 * intent handed to payment selection, with the amount and the order number.
 */
package com.sellatec.groupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.ih.paywallet.act.Pay_SelectionAct;
import com.sellatec.citywallet.login.AppLoginAct;
import com.sellatec.groupon.act.Groupon_GoodsDetailAct;
import com.sellatec.groupon.act.Groupon_GoodsHomeAct;
import com.sellatec.groupon.act.Groupon_OrderDetailAct;
import com.sellatec.groupon.act.Groupon_OrderSubmitAct;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Buy a deal: order form (count within the per-order limit), order, then the cashier. */
public class GrouponBuyTest extends GrouponTestBase {

    /** The detail screen of the home's deal with the title. */
    static Groupon_GoodsDetailAct detailOf(String title) {
        // Module 4, titled 吃喝玩乐, opens the deals home. The row holding the title is clicked only
        // after the title appears.
        openModule(4, "吃喝玩乐");
        Groupon_GoodsHomeAct home = follow(Groupon_GoodsHomeAct.class);
        waitFor("home", () -> texts(home).contains(title));
        clickRow((ListView) home.findViewById(R.id.groupon_home_listview), title);
        Groupon_GoodsDetailAct detail = follow(Groupon_GoodsDetailAct.class);
        // The detail screen is ready once its buy label 立即抢购 shows.
        waitFor("detail", () -> texts(detail).contains("立即抢购"));
        return detail;
    }

    /** Orders count of the deal through the order form; returns the order's detail screen. */
    static Groupon_OrderDetailAct order(String title, int count) {
        Groupon_GoodsDetailAct detail = detailOf(title);
        click(detail, R.id.groupon_goods_detail_header_btn_buy);
        Groupon_OrderSubmitAct form = follow(Groupon_OrderSubmitAct.class);
        ((EditText) form.findViewById(R.id.groupon_order_submit_et_text)).setText(String.valueOf(count));
        // The count is set straight into the field. Submitting then asks for confirmation, which
        // the positive button accepts.
        click(form, R.id.groupon_order_submit_btn_submit);
        pressDialog(DialogInterface.BUTTON_POSITIVE);
        Groupon_OrderDetailAct order = follow(Groupon_OrderDetailAct.class);
        waitFor("order", () -> texts(order).contains("去支付"));
        return order;
    }

    @Test
    public void orderWithinLimitThenPay() {
        loggedIn();
        Groupon_GoodsDetailAct detail = detailOf("鼎香坊火锅 双人套餐");
        click(detail, R.id.groupon_goods_detail_header_btn_buy);
        Groupon_OrderSubmitAct form = follow(Groupon_OrderSubmitAct.class);
        String s = screen(form);
        assertTrue(s, s.contains("鼎香坊火锅 双人套餐") && s.contains("168.00元") && s.contains(PHONE));

        // One press of add takes the count from 1 to 2, so the total is 2 × 168.00 = 336.00元.
        click(form, R.id.groupon_order_submit_ib_add);
        assertTrue(texts(form).contains("336.00元"));
        ((EditText) form.findViewById(R.id.groupon_order_submit_et_text)).setText("6");
        // Setting 6 exceeds the limit of 5 per order, so a toast appears and the field keeps 2.
        assertEquals("每单不能超过5份", ShadowToast.getTextOfLatestToast());
        assertEquals("2", ((EditText) form.findViewById(R.id.groupon_order_submit_et_text)).getText().toString());

        click(form, R.id.groupon_order_submit_btn_submit);
        pressDialog(DialogInterface.BUTTON_POSITIVE);
        Groupon_OrderDetailAct order = follow(Groupon_OrderDetailAct.class);
        waitFor("order", () -> texts(order).contains("去支付"));
        s = screen(order);
        assertTrue(s, s.contains("336.00元") && s.contains(PHONE) && s.contains("鼎香坊火锅"));

        click(order, R.id.groupon_order_list_btn_pay);
        Intent pay = nextIntent();
        assertEquals(Pay_SelectionAct.class.getName(), pay.getComponent().getClassName());
        assertEquals("336.00", pay.getStringExtra("Amount"));
        // The order number passed to payment must appear on the order screen captured above.
        assertTrue(s.contains(pay.getStringExtra("Order")));
    }

    @Test
    public void buyingAsksForLogin() {
        Groupon_GoodsDetailAct detail = detailOf("净月潭 成人门票一张");
        click(detail, R.id.groupon_goods_detail_header_btn_buy);
        // Without loggedIn(), buying starts the login screen instead of the order form.
        assertEquals(AppLoginAct.class.getName(), nextIntent().getComponent().getClassName());
    }
}

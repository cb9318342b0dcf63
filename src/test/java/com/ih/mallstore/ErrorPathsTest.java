/*
 * Checks how the mall reacts when it cannot go ahead. An empty cart shows its notice. Paying
 * without a saved address stops with a toast. A session id the server rejects brings up the
 * timeout dialog, whose OK button leads to the login screen.
 */
package com.ih.mallstore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.ih.mallstore.act.SC_PayMentOrdersAct;
import com.ih.mallstore.act.SGoods_CartAAct;
import com.ih.mallstore.act.SPay_SubmitOrderAct;
import com.ih.mallstore.bean.MallData;
import com.sellatec.citywallet.login.AppLoginAct;
import com.sellatec.citywallet.util.SharedPreferencesUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The error paths the code handles: an empty cart, a missing address, an expired session. */
public class ErrorPathsTest extends MallTestBase {

    @Test
    public void emptyCart() {
        SGoods_CartAAct cart = start(SGoods_CartAAct.class);
        waitForText(cart, "暂没有购买的商品，您可以继续购物");
    }

    @Test
    public void missingAddress() {
        // This phone number has no saved address on the server, so the order screen has no address
        // to send.
        loggedIn("13700000009");
        MallData.findInCart(item("1013", "1", "中性笔 12支装", "15.00", "103", "书香文具店", 1));
        Intent i = new Intent(RuntimeEnvironment.getApplication(), SPay_SubmitOrderAct.class).putExtra("num", "1");
        SPay_SubmitOrderAct order = start(SPay_SubmitOrderAct.class, i);
        waitForText(order, "中性笔 12支装");
        click(order, R.id.paybtn);
        assertEquals("请选择收货地址", toast());
        // The refused order leaves the cart's line in place.
        assertEquals(1, MallData.cart.size());
    }

    @Test
    public void expiredSessionLeadsToLogin() {
        SharedPreferencesUtil.setSessionid(RuntimeEnvironment.getApplication(), "expired0session");
        SC_PayMentOrdersAct orders = start(SC_PayMentOrdersAct.class);
        waitFor("timeout dialog", () -> dialogText().contains("会话超时，请重新登录"));
        clickDialog(R.id.dialog_button_ok);
        // intentFor finds the started login activity, whose returnCode extra must be true.
        Intent login = intentFor(AppLoginAct.class);
        assertTrue(login.getBooleanExtra("returnCode", false));
    }
}

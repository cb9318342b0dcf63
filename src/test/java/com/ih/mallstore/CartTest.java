/*
 * Tests the cart held in MallData.cart. Lines enter through MallData.findInCart, and the cart and
 * order screens read that list. The tests check totals after count changes, removal through the
 * confirm dialog, reloading on resume, and how findInCart merges lines and groups them by store.
 * mallOpened clears the cart before each test, so each test starts from an empty cart.
 */
package com.ih.mallstore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ih.mallstore.act.SGoods_CartAAct;
import com.ih.mallstore.act.SPay_SubmitOrderAct;
import com.ih.mallstore.bean.MallData;

import org.junit.Test;

/** The cart: counts, removing, totals, on to the order. */
public class CartTest extends MallTestBase {

    @Test
    public void countsRemoveAndOrder() {
        loggedIn();
        MallData.findInCart(item("1007", "1", "五常大米 5kg", "69.90", "102", "吉林特产馆", 1));
        MallData.findInCart(item("1012", "1", "新华字典 第11版", "24.90", "103", "书香文具店", 2));
        SGoods_CartAAct cart = start(SGoods_CartAAct.class);
        waitForText(cart, "五常大米 5kg");
        ListView list = (ListView) cart.findViewById(R.id.cartlist);
        // rowWith waits until the footer row with the checkout button is laid out, so the list is
        // built before its total is read.
        rowWith(list, "去结算");
        // 69.90 × 1 + 24.90 × 2 = 119.70.
        assertTrue(texts(cart), texts(cart).contains("￥119.70"));

        clickIn(rowWith(list, "五常大米 5kg"), R.id.Add);
        // One more rice: 69.90 × 2 + 24.90 × 2 = 189.60.
        waitForText(cart, "￥189.60");

        View dict = rowWith(list, "新华字典 第11版");
        clickIn(dict, R.id.Dec);
        // The dictionary drops from 2 to 1: 139.80 + 24.90 = 164.70.
        waitForText(cart, "￥164.70");
        clickIn(dict, R.id.Dec);
        // Decreasing a count of 1 does not reach 0; instead a dialog asks whether to remove the
        // goods.
        assertTrue(dialogText().contains("是否删除该商品"));
        clickDialog(R.id.dialog_button_ok);
        assertEquals(1, MallData.cart.size());
        // Only the rice is left: 69.90 × 2 = 139.80.
        waitForText(cart, "￥139.80");

        clickIn(rowWith(list, "去结算"), R.id.paybtn);
        SPay_SubmitOrderAct order = follow(SPay_SubmitOrderAct.class);
        String s = texts(order);
        // The order screen is expected to show the total as 139.8, without the trailing zero.
        assertTrue(s, s.contains("五常大米 5kg") && s.contains("共1笔订单") && s.contains("139.8"));
    }

    /** Goods put in the cart after it was emptied can be checked out again. */
    @Test
    public void checkoutAgainAfterCartEmptied() {
        MallData.findInCart(item("1012", "1", "新华字典 第11版", "24.90", "103", "书香文具店", 1));
        SGoods_CartAAct cart = start(SGoods_CartAAct.class);
        ListView list = (ListView) cart.findViewById(R.id.cartlist);
        clickIn(rowWith(list, "新华字典 第11版"), R.id.Dec);
        clickDialog(R.id.dialog_button_ok);
        waitForText(cart, "暂没有购买的商品");
        MallData.findInCart(item("1007", "1", "五常大米 5kg", "69.90", "102", "吉林特产馆", 1));
        // Pausing and resuming the cart makes it read MallData.cart again. The same list view must
        // then show the new line and its checkout footer.
        org.robolectric.shadows.ShadowInstrumentation.getInstrumentation().callActivityOnPause(cart);
        org.robolectric.shadows.ShadowInstrumentation.getInstrumentation().callActivityOnResume(cart);
        waitForText(cart, "五常大米 5kg");
        rowWith(list, "去结算");
    }

    /** Removing the last line while its count field has the focus leaves the other line as it was. */
    @Test
    public void removeLastLineWhileItsCountHasFocus() {
        MallData.findInCart(item("1007", "1", "五常大米 5kg", "69.90", "102", "吉林特产馆", 1));
        MallData.findInCart(item("1012", "1", "新华字典 第11版", "24.90", "103", "书香文具店", 1));
        // Index 1 is the cart's last line in findInCart's order, which need not be the line added
        // last.
        String last = MallData.cart.get(1).getName();
        SGoods_CartAAct cart = start(SGoods_CartAAct.class);
        View row = rowWith((ListView) cart.findViewById(R.id.cartlist), last);
        row.findViewById(R.id.goodNum).requestFocus();
        clickIn(row, R.id.Dec);
        clickDialog(R.id.dialog_button_ok);
        // runAWhile gives the focus and removal callbacks time to run before the remaining line is
        // checked to be the other goods.
        runAWhile();
        assertEquals(1, MallData.cart.size());
        assertFalse(last.equals(MallData.cart.get(0).getName()));
    }

    /** The order screen's total is the exact sum of price times count. */
    @Test
    public void orderTotalIsExact() {
        loggedIn();
        MallData.findInCart(item("1007", "1", "五常大米 5kg", "69.90", "102", "吉林特产馆", 3));
        SPay_SubmitOrderAct order = start(SPay_SubmitOrderAct.class);
        // 3 × 69.90 must print as exactly ￥209.70 with two decimals.
        assertEquals("￥209.70", ((TextView) order.findViewById(R.id.totalPrice)).getText().toString());
    }

    /** The rule the cart rests on: same goods and spec add up, each store's lines stay together under one header. */
    @Test
    public void linesMergeAndGroupByStore() {
        MallData.findInCart(item("1007", "1", "五常大米 5kg", "69.90", "102", "吉林特产馆", 1));
        MallData.findInCart(item("1012", "1", "新华字典 第11版", "24.90", "103", "书香文具店", 1));
        MallData.findInCart(item("1006", "1", "长白山 人参礼盒", "398.00", "102", "吉林特产馆", 1));
        MallData.findInCart(item("1007", "1", "五常大米 5kg", "69.90", "102", "吉林特产馆", 2));
        // Four puts make three lines, because the second rice put adds to the first line (1 + 2 =
        // 3). Store 102's lines stay together after 1012. The header flag sits on the first line
        // of that group (1006), not on 1007.
        assertEquals(3, MallData.cart.size());
        assertEquals("1012", MallData.cart.get(0).getId());
        assertEquals("1006", MallData.cart.get(1).getId());
        assertTrue(MallData.cart.get(1).isIsheader());
        assertEquals("1007", MallData.cart.get(2).getId());
        assertFalse(MallData.cart.get(2).isIsheader());
        assertEquals(3, MallData.cart.get(2).getNum());
    }
}

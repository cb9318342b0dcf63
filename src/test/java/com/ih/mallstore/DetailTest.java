/*
 * Drives the mall's goods detail screen against the local server. detail() stores a produce code
 * in shared preferences and starts SGoods_DetailAct for a goods id. The tests add a favourite,
 * choose specs and a quantity in SGoods_AddToCart, and buy now into the single-order submit
 * screen. After each path they check the in-memory MallData.cart: adding puts one line in it, and
 * buying now leaves it as it was.
 */
package com.ih.mallstore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.ih.mallstore.act.SGoods_AddToCart;
import com.ih.mallstore.act.SGoods_DetailAct;
import com.ih.mallstore.act.SPay_SubmitOrderActWithOne;
import com.ih.mallstore.bean.MallData;
import com.sellatec.citywallet.util.SharedPreferencesUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Goods detail, favourite, add to cart with specs, buy now. */
public class DetailTest extends MallTestBase {

    private static SGoods_DetailAct detail(String id) {
        // The code is stored before the screen starts, so it is already in place when the screen
        // is created.
        SharedPreferencesUtil.setString(RuntimeEnvironment.getApplication(), "Produce_code_Tmp", "1079");
        Intent i = new Intent(RuntimeEnvironment.getApplication(), SGoods_DetailAct.class).putExtra("id", id);
        return start(SGoods_DetailAct.class, i);
    }

    @Test
    public void favouriteAndAddToCartWithSpecs() {
        loggedIn();
        SGoods_DetailAct d = detail("1010");
        waitForText(d, "男士 纯棉衬衫");
        assertTrue(texts(d).contains("￥199.00"));
        click(d, R.id.collectBtn);
        waitFor("favourite", () -> toast().equals("收藏成功"));
        click(d, R.id.addBtn);
        SGoods_AddToCart add = follow(SGoods_AddToCart.class);
        String s = texts(add);
        assertTrue(s, s.contains("颜色") && s.contains("尺码") && s.contains("库存：23"));
        // Choosing blue and L narrows the stock shown from the total of 23 to the 5 of that
        // combination.
        viewWithText(add.findViewById(R.id.specScroll1), "蓝色").performClick();
        viewWithText(add.findViewById(R.id.specScroll2), "L").performClick();
        idle();
        assertTrue(texts(add).contains("库存：5"));
        type(add, R.id.goodNum, "2");
        click(add, R.id.addAndGoOnBtn);
        assertEquals("已加入购物车", toast());
        assertEquals(1, MallData.cart.size());
        // The cart line's type joins the goods id and the chosen spec with an underscore: 1010 and
        // 3 give "1010_3".
        assertEquals("1010_3", MallData.cart.get(0).getType());
        assertEquals(2, MallData.cart.get(0).getNum());
        // Add-and-continue also closes the spec screen.
        assertTrue(add.isFinishing());
    }

    @Test
    public void specMustBeChosenAndStockHolds() {
        SGoods_DetailAct d = detail("1003");
        waitForText(d, "联想 笔记本电脑");
        click(d, R.id.addBtn);
        SGoods_AddToCart add = follow(SGoods_AddToCart.class);
        click(add, R.id.addAndGoOnBtn);
        // Adding without a spec is refused with a toast, before any stock check.
        assertEquals("请选择商品规格", toast());
        viewWithText(add.findViewById(R.id.specScroll1), "i7/16G").performClick();
        type(add, R.id.goodNum, "5");
        click(add, R.id.addAndGoOnBtn);
        // Five of the chosen spec exceed its stock, so a dialog says so and nothing enters the
        // cart.
        assertTrue(dialogText().contains("对不起，您选择的商品已超过库存"));
        assertEquals(0, MallData.cart.size());
    }

    @Test
    public void buyNow() {
        loggedIn();
        SGoods_DetailAct d = detail("1006");
        waitForText(d, "长白山 人参礼盒");
        click(d, R.id.addBtn);
        SGoods_AddToCart add = follow(SGoods_AddToCart.class);
        // The spec screen's own add button buys now, here without a spec or quantity picked. The
        // order then shows a single order at 398.0.
        click(add, R.id.addBtn);
        SPay_SubmitOrderActWithOne order = follow(SPay_SubmitOrderActWithOne.class);
        String s = texts(order);
        assertTrue(s, s.contains("长白山 人参礼盒") && s.contains("共1笔订单") && s.contains("398.0"));
    }

    @Test
    public void buyNowKeepsTheCart() {
        loggedIn();
        localserver.MallFixture.address(PHONE, "张伟", true);
        // Seeds a default address and a cart line of 2 shirts before a different goods is bought
        // now.
        MallData.findInCart(item("1010", "3", "男士 纯棉衬衫", "199.00", "101", "服饰馆", 2));
        SGoods_DetailAct d = detail("1006");
        waitForText(d, "长白山 人参礼盒");
        click(d, R.id.addBtn);
        click(follow(SGoods_AddToCart.class), R.id.addBtn);
        SPay_SubmitOrderActWithOne order = follow(SPay_SubmitOrderActWithOne.class);
        waitForText(order, "张伟");
        click(order, R.id.paybtn);
        follow(com.ih.mallstore.act.SC_PayMentOrdersAct.class);
        // After paying the buy-now order, the cart still holds only the seeded shirt line.
        assertEquals(1, MallData.cart.size());
        assertEquals("1010", MallData.cart.get(0).getId());
    }
}

/*
 * Covers the user-center screens on the test server. A goods detail is favourited, then found in
 * the favourites and recently viewed lists. The points screen shows the server's balance. A paid
 * order's gift offer is taken through the gift list and the gift cart. MallFixture both seeds the
 * server state and reads it back for the assertions.
 */
package com.ih.mallstore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.GridView;
import android.widget.ListView;

import com.ih.mallstore.act.SC_HarvestOrdersDetailAct;
import com.ih.mallstore.act.SC_MyFavoriteAct;
import com.ih.mallstore.act.SC_RecentlyViewedAct;
import com.ih.mallstore.act.SGoods_AddToCart;
import com.ih.mallstore.act.SGoods_CartSAct;
import com.ih.mallstore.act.SGoods_DetailAct;
import com.ih.mallstore.act.SGoods_GiftCart;
import com.ih.mallstore.act.SGoods_GiftList;
import com.ih.mallstore.act.SGoods_UserPoint;
import com.ih.mallstore.bean.MallData;
import com.sellatec.citywallet.util.SharedPreferencesUtil;

import localserver.MallFixture;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Favourites and recently viewed; points; gifts of a paid order. */
public class CenterTest extends MallTestBase {

    @Test
    public void favouritesAndRecentlyViewed() {
        loggedIn();
        // Produce_code_Tmp gets the same product code 1079 that mallOpened stores under
        // Produce_code.
        SharedPreferencesUtil.setString(RuntimeEnvironment.getApplication(), "Produce_code_Tmp", "1079");
        Intent i = new Intent(RuntimeEnvironment.getApplication(), SGoods_DetailAct.class).putExtra("id", "1001");
        SGoods_DetailAct d = start(SGoods_DetailAct.class, i);
        waitForText(d, "华为 Mate 手机");
        click(d, R.id.collectBtn);
        waitFor("favourite", () -> toast().equals("收藏成功"));

        // Both lists are started straight after the detail, so they show only what the server and
        // app kept from that visit.
        SC_MyFavoriteAct fav = start(SC_MyFavoriteAct.class);
        waitForText(fav, "华为 Mate 手机");
        assertTrue(texts(fav).contains("￥2999.00"));
        SC_RecentlyViewedAct recent = start(SC_RecentlyViewedAct.class);
        waitForText(recent, "华为 Mate 手机");
    }

    @Test
    public void myPoints() {
        loggedIn();
        MallFixture.givePoints(PHONE, 520);
        // The expected balance is read back from the fixture after the grant, so the check holds
        // whatever the balance was before.
        String expected = String.valueOf(MallFixture.points(PHONE));
        SGoods_CartSAct center = start(SGoods_CartSAct.class);
        waitForText(center, "我的积分");
        click(center, R.id.center_mypoint);
        SGoods_UserPoint points = follow(SGoods_UserPoint.class);
        assertTrue(texts(points), texts(points).contains(expected));
    }

    @Test
    public void pickAGiftForAPaidOrder() {
        // placeOrder logs in, ensures a default address and submits the order. The 398.00 order is
        // above the 199.00 threshold of the gift offer checked below.
        String code = placeOrder(item("1006", "1", "长白山 人参礼盒", "398.00", "102", "吉林特产馆", 1));
        assertTrue(MallFixture.paid(code));
        // Kind 2 opens the detail as the harvest-orders list does.
        SC_HarvestOrdersDetailAct d = orderDetail(code, 2);
        waitForText(d, "满199.00元送好礼");
        click(d, R.id.giftLayout);
        SGoods_GiftList gifts = follow(SGoods_GiftList.class);
        waitForText(gifts, "中性笔 12支装");
        tapItem((GridView) gifts.findViewById(R.id.giftList), 1);
        SGoods_AddToCart add = follow(SGoods_AddToCart.class);
        assertTrue(texts(add).contains("加入赠品"));
        click(add, R.id.addAndGoOnBtn);
        // The chosen gift goes into MallData.gift, which the gift cart reads, and not into the
        // regular cart.
        assertEquals(1, MallData.gift.size());
        click(gifts, R.id.sumbitBtn);
        SGoods_GiftCart cart = follow(SGoods_GiftCart.class);
        waitForText(cart, "中性笔 12支装");
        ListView list = (ListView) cart.findViewById(R.id.cartlist);
        clickIn(rowWith(list, "去结算"), R.id.paybtn);
        SC_HarvestOrdersDetailAct after = follow(SC_HarvestOrdersDetailAct.class);
        waitForText(after, "中性笔 12支装（赠品）");
        // Checking out the gift cart must leave the order with status "30" on the server.
        assertEquals("30", MallFixture.status(code));
    }
}

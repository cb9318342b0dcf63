/*
 * Opens the group-buy module from the home screen's tile 4 and picks a recommended deal from the
 * group-buy home. It then checks the deal's detail screen and visits each page that detail leads
 * to: the store list, a store map whose car route finds nothing, the picture gallery and the
 * introduction. Every later click goes to the same detail activity, which stays usable after each
 * follow.
 */
package com.sellatec.groupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ListView;

import com.sellatec.groupon.act.Groupon_GoodsDetailAct;
import com.sellatec.groupon.act.Groupon_GoodsHomeAct;
import com.sellatec.groupon.act.Groupon_GoodsIntroduceAct;
import com.sellatec.groupon.act.Groupon_PicAct;
import com.sellatec.groupon.act.Groupon_StoreListAct;
import com.sellatec.groupon.act.Groupon_StoreMapAct;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import ru.truba.touchgallery.GalleryWidget.GalleryViewPager;

/** A deal's detail with its stores, store map, pictures and introduction. */
public class GrouponGoodsDetailTest extends GrouponTestBase {

    @Test
    public void detailStoresMapPicturesIntroduction() {
        openModule(4, "吃喝玩乐");
        Groupon_GoodsHomeAct home = follow(Groupon_GoodsHomeAct.class);
        // The recommendations load after the screen starts, so the row can be clicked only once
        // its text is shown.
        waitFor("home", () -> texts(home).contains("鼎香坊火锅 双人套餐"));
        clickRow((ListView) home.findViewById(R.id.groupon_home_listview), "鼎香坊火锅 双人套餐");
        Groupon_GoodsDetailAct detail = follow(Groupon_GoodsDetailAct.class);
        // The store name is the condition because the detail's texts fill in only after its data
        // arrives.
        waitFor("detail", () -> texts(detail).contains("鼎香坊火锅（重庆路店）"));
        String s = screen(detail);
        // The screen text is the failure message, so a failed check prints what the user would
        // have seen.
        assertTrue(s, s.contains("168.00") && s.contains("立即抢购") && s.contains("支持随时退款")
                && s.contains("已售1520") && s.contains("0431-88881111") && s.contains("鼎香坊火锅 100元代金券"));

        // all stores of the deal
        click(detail, R.id.groupon_goods_detail_ll_store_more);
        Groupon_StoreListAct stores = follow(Groupon_StoreListAct.class);
        waitFor("stores", () -> texts(stores).contains("鼎香坊火锅（红旗街店）"));

        // the store's address opens the map; it has no routes here
        click(detail, R.id.groupon_goods_detail_tv_store_addr);
        Groupon_StoreMapAct map = follow(Groupon_StoreMapAct.class);
        assertTrue(screen(map).contains("地址：长春市南关区重庆路88号"));
        // The main looper is run forward one second so the map has a location before a car route
        // is asked for; routing from no location would not reach the no-route toast.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the location fix arrives
        click(map, R.id.groupon_store_map_btn_car);
        waitFor("no route", () -> "抱歉，未找到路线".equals(ShadowToast.getTextOfLatestToast()));

        // the pictures, and the introduction page
        ((ViewGroup) detail.findViewById(R.id.home_top_viewpager)).getChildAt(0).performClick();
        Groupon_PicAct pics = follow(Groupon_PicAct.class);
        // The gallery gets one page per picture of the deal, so this deal has two pictures.
        assertEquals(2, ((GalleryViewPager) pics.findViewById(R.id.gallery)).getAdapter().getCount());
        // The click is on the detail again, not on the gallery, because each follow leaves the
        // earlier activities in place.
        click(detail, R.id.groupon_goods_detail_rl_goods_detail);
        Groupon_GoodsIntroduceAct intro = follow(Groupon_GoodsIntroduceAct.class);
        // The introduction is checked through the text handed over in its intent, not through its
        // rendered views.
        assertTrue(intro.getIntent().getStringExtra("detail").contains("2-3人，含锅底"));
    }
}

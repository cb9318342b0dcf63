/*
 * Checks the group-buy home for the default city: its categories and recommendations. It then
 * switches city through the menu and the city list, and opens a banner page's activity goods. A
 * second test checks that, in an activity's list, the banner row above the goods starts nothing,
 * while a goods row opens the goods detail.
 */
package com.sellatec.groupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.ListView;

import com.sellatec.groupon.act.Groupon_ActivityListAct;
import com.sellatec.groupon.act.Groupon_CityListAct;
import com.sellatec.groupon.act.Groupon_CityMenuAct;
import com.sellatec.groupon.act.Groupon_GoodsDetailAct;
import com.sellatec.groupon.act.Groupon_GoodsHomeAct;

import org.junit.Test;

/** The group-buy home (categories, recommendations), another city, a banner's activity. */
public class GrouponHomeTest extends GrouponTestBase {

    @Test
    public void homeCityAndBanner() {
        openModule(4, "吃喝玩乐");
        Groupon_GoodsHomeAct home = follow(Groupon_GoodsHomeAct.class);
        waitFor("recommendations", () -> texts(home).contains("鼎香坊火锅 双人套餐"));
        String s = screen(home);
        // 生活服务 must be absent, so the home shows only the categories the platform returns for this
        // city.
        assertTrue(s, s.contains("长春市") && s.contains("美食") && s.contains("旅游") && !s.contains("生活服务"));

        // menu -> city list -> 北京市: the home shows Beijing's deals
        click(home, R.id.menuButton);
        Groupon_CityMenuAct menu = follow(Groupon_CityMenuAct.class);
        click(menu, R.id.menuBtn1);
        Groupon_CityListAct cities = follow(Groupon_CityListAct.class);
        ListView lv = (ListView) cities.findViewById(R.id.cityList);
        waitFor("cities", () -> texts(cities).contains("上海市"));
        // Position 1 of the city list is 北京市; the home then reloads with that city's deals.
        lv.performItemClick(null, 1, 1);
        Groupon_GoodsHomeAct beijing = follow(Groupon_GoodsHomeAct.class);
        waitFor("Beijing deals", () -> texts(beijing).contains("老北京涮肉 四人套餐"));
        assertTrue(screen(beijing).contains("北京市"));

        // the banner opens its activity's goods
        ViewGroup banner = (ViewGroup) beijing.findViewById(R.id.home_top_viewpager);
        // The first banner page's click opens that banner's activity list.
        banner.getChildAt(0).performClick();
        Groupon_ActivityListAct act = follow(Groupon_ActivityListAct.class);
        waitFor("activity goods", () -> texts(act).contains("万达影城CBD 3D电影票一张"));
    }

    @Test
    public void activityBannerRowOpensNothing() {
        openModule(4, "吃喝玩乐");
        Groupon_GoodsHomeAct home = follow(Groupon_GoodsHomeAct.class);
        waitFor("recommendations", () -> texts(home).contains("鼎香坊火锅 双人套餐"));
        ((ViewGroup) home.findViewById(R.id.home_top_viewpager)).getChildAt(0).performClick();
        Groupon_ActivityListAct act = follow(Groupon_ActivityListAct.class);
        waitFor("activity goods", () -> texts(act).contains("鼎香坊火锅 100元代金券"));
        ListView lv = (ListView) act.findViewById(R.id.groupon_activity_list_listview);
        // Position 0 is the banner row above the goods. Clicking it must start no activity.
        lv.performItemClick(lv.getChildAt(0), 0, 0); // the banner row above the goods
        // No intent is pending, so the banner row's click started nothing.
        assertNull(nextIntent());
        clickRow(lv, "鼎香坊火锅 100元代金券");
        // A goods row of the same list does start the goods detail.
        assertEquals(Groupon_GoodsDetailAct.class.getName(), nextIntent().getComponent().getClassName());
    }
}

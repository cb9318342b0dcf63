/*
 * Checks a category's goods list under the district and sort filters of its tab bar, and the
 * keyword search of the group-buy menu. grouponHome opens the module and waits for the home's
 * recommendations, and each test starts from it. filter opens a tab of the expandable tab view,
 * takes the popup window that tab shows and clicks one row of that popup's list. After each filter
 * the test waits for the list texts to change, because the filtered list is loaded again.
 */
package com.sellatec.groupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.sellatec.groupon.act.Groupon_CityMenuAct;
import com.sellatec.groupon.act.Groupon_GoodsHomeAct;
import com.sellatec.groupon.act.Groupon_GoodsListAct;
import com.sellatec.groupon.act.Groupon_GoodsSearchAct;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** A category's goods with the district and sort filters; the goods search. */
public class GrouponGoodsListTest extends GrouponTestBase {

    /**
     * Waits for a known recommendation so that callers get a home whose data has already arrived.
     */
    private static Groupon_GoodsHomeAct grouponHome() {
        openModule(4, "吃喝玩乐");
        Groupon_GoodsHomeAct home = follow(Groupon_GoodsHomeAct.class);
        waitFor("home", () -> texts(home).contains("鼎香坊火锅 双人套餐"));
        return home;
    }

    /** Opens the filter tab at position and picks the row at row of its list. */
    private static void filter(Groupon_GoodsListAct list, int tab, int row) {
        ((ViewGroup) list.findViewById(R.id.expandtab_view)).getChildAt(tab).performClick();
        // Looper work runs first so the tab's popup exists before it is looked up.
        idle();
        // The popup is taken from the application shadow as the latest one shown, so filter must
        // be called right after the tab click, before any other popup opens.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((ListView) popup.getContentView().findViewById(R.id.listView)).performItemClick(null, row, row);
        // The row click starts the reload; idling lets the request go out before the caller's
        // wait.
        idle();
    }

    @Test
    public void categoryWithDistrictAndSort() {
        Groupon_GoodsHomeAct home = grouponHome();
        // This tile opens the 美食 category, as the header check below shows.
        click(home, R.id.groupon_goods_home_rl_a);
        Groupon_GoodsListAct list = follow(Groupon_GoodsListAct.class);
        // by distance (the first sort), grouped by merchant
        waitFor("merchants", () -> texts(list).contains("海洋之心自助餐厅"));
        String s = screen(list);
        // The " km" texts appear only while the list is sorted by distance, which is the default
        // sort.
        assertTrue(s, s.contains("美食") && s.contains("全城") && s.contains("距离最近") && s.contains("鼎香坊火锅")
                && s.contains(" km"));

        // Tab 2 is the sort tab, and its row 2 is 价格最低.
        filter(list, 2, 2); // 价格最低
        // The " km" texts must be gone before reading, or the distance-sorted list could still be
        // on screen.
        waitFor("by price", () -> texts(list).contains("价格最低") && !texts(list).contains(" km")
                && texts(list).contains("鼎香坊火锅 双人套餐") && texts(list).contains("海洋之心 自助晚餐一位"));
        s = screen(list);
        // The prices rise down the list: the voucher first, then the buffet dinner, then the
        // two-person set.
        assertTrue(s, s.indexOf("鼎香坊火锅 100元代金券") < s.indexOf("海洋之心 自助晚餐一位")
                && s.indexOf("海洋之心 自助晚餐一位") < s.indexOf("鼎香坊火锅 双人套餐"));

        // Tab 1 is the district tab, and its row 1 is 南关区; only 鼎香坊 has a store there, so 海洋之心
        // drops out.
        filter(list, 1, 1); // 南关区: only the merchant with a store there
        waitFor("district", () -> texts(list).contains("南关区") && !texts(list).contains("海洋之心")
                && texts(list).contains("鼎香坊火锅 双人套餐"));
    }

    @Test
    public void searchByKeyword() {
        Groupon_GoodsHomeAct home = grouponHome();
        click(home, R.id.menuButton);
        click(follow(Groupon_CityMenuAct.class), R.id.menuBtn2);
        Groupon_GoodsSearchAct search = follow(Groupon_GoodsSearchAct.class);
        EditText box = (EditText) search.findViewById(R.id.mt_search_text);

        // A keyword of spaces only counts as empty, so it gives the toast and sends no search.
        box.setText("  ");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请填写搜索商品的关键字", ShadowToast.getTextOfLatestToast());

        box.setText("火锅");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor("results", () -> texts(search).contains("鼎香坊火锅 100元代金券"));
        // Only goods whose text holds the keyword are shown, so the buffet merchant is absent.
        assertFalse(texts(search).contains("海洋之心"));

        box.setText("寿司");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // A keyword with no match shows the empty-result text instead of an empty list.
        waitFor("no result", () -> texts(search).contains("没有找到相关的商品"));
    }

    @Test
    public void districtWithoutGoodsEmptiesList() {
        click(grouponHome(), R.id.groupon_goods_home_rl_a);
        Groupon_GoodsListAct list = follow(Groupon_GoodsListAct.class);
        waitFor("merchants", () -> texts(list).contains("海洋之心自助餐厅"));
        // Row 2 of the district tab is 宽城区, which has no 美食 store, so the list must empty rather
        // than keep the earlier rows.
        filter(list, 1, 2); // 宽城区: no store of 美食 there
        waitFor("empty list", () -> texts(list).contains("宽城区") && !texts(list).contains("鼎香坊火锅"));
    }
}

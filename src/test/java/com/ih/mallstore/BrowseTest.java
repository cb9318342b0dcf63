/*
 * Walks the mall's browsing paths against the test server. One path goes from the home tile
 * through the first page and the category lists to a subcategory's goods. The other goes from a
 * goods detail to its store and the store's full goods grid. Every step waits for text that only
 * the server's answers put on screen, because each screen loads asynchronously.
 */
package com.ih.mallstore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;

import com.ih.mallstore.act.MallFirstPage;
import com.ih.mallstore.act.SGoods_DetailAct;
import com.ih.mallstore.act.SGoods_GridSearchResult;
import com.ih.mallstore.act.SGoods_MainAct;
import com.ih.mallstore.act.Store_MainAct;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Categories, sub-categories and the goods grid; a store's page. */
public class BrowseTest extends MallTestBase {

    @Test
    public void categoriesToGoods() {
        // the home screen's tile "长春商城" (row 3 of the module list) opens the mall
        com.sellatec.citywallet.act.AppMainForVip home = start(com.sellatec.citywallet.act.AppMainForVip.class);
        ListView tiles = (ListView) home.findViewById(com.sellatec.citywallet.R.id.vip_list);
        // Position 3 is checked to be the mall tile by its string resource before the click, so a
        // reordered module list fails here instead of opening another screen.
        assertEquals(com.sellatec.citywallet.R.string.tab_string_mall,
                ((com.sellatec.citywallet.bean.VipModuleBean) tiles.getAdapter().getItem(3)).getStr_res());
        tiles.performItemClick(null, 3, 3);
        MallFirstPage first = follow(MallFirstPage.class);
        waitForText(first, "数码家电");
        final android.widget.Gallery ads = (android.widget.Gallery) first.findViewById(R.id.adsGallery);
        // The ad gallery fills separately from the categories, so the test waits for it on its own
        // until it holds 3 ads.
        waitFor("ads", () -> ads.getAdapter() != null && ads.getAdapter().getCount() == 3);
        click(first, R.id.startBtn);
        SGoods_MainAct main = follow(SGoods_MainAct.class);
        waitForText(main, "食品特产");
        tapItem((ListView) main.findViewById(R.id.categoryList), 1);
        waitForText(main, "吉林特产");
        // The subcategory list is looked up only once it exists, because it appears after a
        // category is tapped.
        waitFor("the subcategory list", () -> main.findViewById(R.id.subcategoryList) != null);
        tapItem((ListView) main.findViewById(R.id.subcategoryList), 0);
        waitForText(main, "长白山 人参礼盒");
        String s = texts(main);
        // The subcategory's goods must include the rice at its price and exclude 坚果礼包, which the
        // store page test finds among the store's goods.
        assertTrue(s, s.contains("五常大米 5kg") && s.contains("398.00") && !s.contains("坚果礼包"));
    }

    @Test
    public void storePage() {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), SGoods_DetailAct.class).putExtra("id", "1008");
        SGoods_DetailAct detail = start(SGoods_DetailAct.class, i);
        waitForText(detail, "延边 松子 500g");
        click(detail, R.id.storeBtn);
        Store_MainAct store = follow(Store_MainAct.class);
        waitForText(store, "吉林特产馆");
        assertTrue(texts(store).contains("0431-88900000"));
        click(store, R.id.storeAllGoods);
        SGoods_GridSearchResult all = follow(SGoods_GridSearchResult.class);
        waitForText(all, "坚果礼包 1.5kg");
        String s = texts(all);
        // The store's grid is titled 全部商品 and holds this store's goods, but no 华为 goods like the
        // phone other tests open.
        assertTrue(s, s.contains("全部商品") && s.contains("长白山 人参礼盒") && !s.contains("华为"));
    }
}

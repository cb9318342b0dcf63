/*
 * Runs word searches through the search screen and reads the result grid it opens, and opens a
 * store's recommended goods into the same result screen.
 */
package com.ih.mallstore;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.ih.mallstore.act.SGoods_GridSearchResult;
import com.ih.mallstore.act.SGoods_SearchAct;
import com.ih.mallstore.act.Store_MainAct;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Hot searches, search by word, results; recommended goods. */
public class SearchTest extends MallTestBase {

    /**
     * Opens the search screen, types the word and fires the keyboard's search action, returning
     * the result screen this launches.
     */
    private static SGoods_GridSearchResult search(String word) {
        SGoods_SearchAct search = start(SGoods_SearchAct.class);
        // Waiting for a hot word ensures the screen's first reply has arrived before anything is
        // typed.
        waitForText(search, "人参");
        EditText e = (EditText) search.findViewById(R.id.search_text);
        e.setText(word);
        e.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Runs the posted work so the result screen's intent exists to follow.
        idle();
        return follow(SGoods_GridSearchResult.class);
    }

    @Test
    public void hotWordsAndSearch() {
        SGoods_GridSearchResult result = search("松子");
        waitForText(result, "延边 松子 500g");
        assertTrue(texts(result).contains("45.00"));
        // Reopening the search screen must show the word just searched.
        SGoods_SearchAct again = start(SGoods_SearchAct.class);
        waitForText(again, "松子");
    }

    @Test
    public void nothingFound() {
        SGoods_GridSearchResult result = search("飞机");
        waitForText(result, "对不起，未找到您搜索的商品");
    }

    @Test
    public void recommendedGoodsOfAStore() {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), Store_MainAct.class).putExtra("store_id", "101");
        Store_MainAct store = start(Store_MainAct.class, i);
        waitForText(store, "欧亚商城旗舰店");
        click(store, R.id.storePreferGoods);
        SGoods_GridSearchResult rec = follow(SGoods_GridSearchResult.class);
        waitForText(rec, "华为 Mate 手机");
        String s = texts(rec);
        // The list holds only the store's recommended goods, so one of its other goods must be
        // absent.
        assertTrue(s, s.contains("推荐商品") && s.contains("女士 羊毛大衣") && !s.contains("罗技 无线鼠标"));
    }
}

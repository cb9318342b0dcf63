/*
 * Runs the designer-mall screens against the test server with the product code set to 1013. JUnit
 * runs MallTestBase's @Before, which stores 1079, before this class's own one, so 1013 wins. One
 * test follows new goods to brands, a brand's goods and a goods detail. The other test checks the
 * category list.
 */
package com.ih.mallstore;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.GridView;

import com.ih.mallstore.pullgrid.PullToRefreshGridView;
import com.ih.mallstore.yoox.Brands_MainAct;
import com.ih.mallstore.yoox.Category_MainAct;
import com.ih.mallstore.yoox.Goods_DetailAct;
import com.ih.mallstore.yoox.GridList_GoodAct;
import com.ih.mallstore.yoox.YGoods_MainAct;
import com.sellatec.citywallet.util.SharedPreferencesUtil;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The designer mall: new goods, brands, a brand's goods, detail; categories. */
public class DesignerMallTest extends MallTestBase {

    @Before
    public void designerMall() {
        Context c = RuntimeEnvironment.getApplication();
        SharedPreferencesUtil.setString(c, "Produce_code", "1013");
    }

    @Test
    public void newGoodsBrandsAndDetail() {
        YGoods_MainAct main = start(YGoods_MainAct.class);
        waitForText(main, "#7 廓形外套");
        assertTrue(texts(main).contains("LUMI 真丝连衣裙"));
        click(main, R.id.bottomBtnGoods);
        Brands_MainAct brands = follow(Brands_MainAct.class);
        // The brand grid sits inside a pull-to-refresh wrapper, so taps go to the inner GridView
        // from getRefreshableView.
        GridView grid = ((PullToRefreshGridView) brands.findViewById(R.id.goodGridlist)).getRefreshableView();
        waitForText(brands, "Oro 欧若");
        tapItem(grid, 2);
        GridList_GoodAct goods = follow(GridList_GoodAct.class);
        waitForText(goods, "Oro 手工皮包");
        String s = texts(goods);
        // The brand at position 2 lists its own bag at 2380.00 but not the scarf.
        assertTrue(s, s.contains("2380.00") && !s.contains("羊绒围巾"));
        tapItem(((PullToRefreshGridView) goods.findViewById(R.id.goodGridlist)).getRefreshableView(), 0);
        Goods_DetailAct detail = follow(Goods_DetailAct.class);
        waitForText(detail, "￥2380.00");
        assertTrue(texts(detail).contains("设计师精品馆"));
    }

    @Test
    public void categories() {
        Category_MainAct cat = start(Category_MainAct.class);
        waitForText(cat, "女装");
        // The categories lack the regular mall's 数码家电, so the 1013 code selects the designer
        // catalog.
        assertTrue(texts(cat).contains("女士配饰") && !texts(cat).contains("数码家电"));
    }
}

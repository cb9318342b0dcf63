/*
 * Opens the information activities directly and checks the text they show. The covered screens are
 * the tourism category list, the reserve detail gallery and the conduct products. The last test
 * covers the second-level module list, whose items open either the loading screen or an install
 * prompt. follow starts the activity that the previous click asked for, and texts gathers the text
 * shown on a screen.
 */
package com.sellatec.citywallet.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.ListView;

import com.sellatec.citywallet.R;
import com.sellatec.citywallet.bean.CityWallet_ModuleItemBean;

import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** The information screens: tourism, reserve, conduct and the hospitals list. */
public class InfoScreensTest extends HomeTestBase {

    @Test
    public void tourismCategoryListsItsOffers() {
        Tourism_MainAct main = start(Tourism_MainAct.class);
        assertTrue(texts(main).contains("高端体检"));
        // This category's next screen lists the offer 美国高端体检.
        click(main, R.id.tourism_main_layout04);
        Tourism_DiatelAct list = follow(Tourism_DiatelAct.class);
        assertTrue(texts(list), texts(list).contains("美国高端体检"));
    }

    @Test
    public void reserveOpensItsPictures() {
        Reserve_MainAct main = start(Reserve_MainAct.class);
        click(main, R.id.reserve_main_layout02);
        Intent i = nextIntent();
        // The second reserve tile passes index 1 as reserve_selectButton. The detail screen
        // started with that intent shows 6 pictures in its gallery.
        assertEquals(1, i.getIntExtra("reserve_selectButton", -1));
        Reserve_DiatalAct detail = start(Reserve_DiatalAct.class, i);
        assertEquals(6, ((android.widget.Gallery) detail.findViewById(R.id.reserve_diatel_gallery)).getCount());
    }

    @Test
    public void conductShowsProducts() {
        ConductMainAct main = start(ConductMainAct.class);
        assertTrue(texts(main), texts(main).contains("基金产品"));
    }

    @Test
    public void hospitalsOpenTheirScreenOrTheDownloadPrompt() {
        ArrayList<CityWallet_ModuleItemBean> items = new ArrayList<CityWallet_ModuleItemBean>();
        // The list is built here and passed as the bean extra. An ArrayList resolves to the
        // Serializable overload of putExtra, so the beans travel serialized.
        items.add(new CityWallet_ModuleItemBean("吉林大学第二医院", R.drawable.hospital5));
        items.add(new CityWallet_ModuleItemBean("看长春", R.drawable.citywallet_homepage_icon_news_see));
        Intent i = new Intent(RuntimeEnvironment.getApplication(), CityWallet_ModuleSecondListAct.class);
        i.putExtra("bean", items);
        CityWallet_ModuleSecondListAct second = start(CityWallet_ModuleSecondListAct.class, i);
        assertTrue(texts(second).contains("吉林大学第二医院"));
        ListView lv = (ListView) second.findViewById(R.id.citywallet_modulelst_listview);

        // The first item leads to the loading screen, which shows the under-construction message.
        lv.performItemClick(null, 0, 0);
        AppLoadingAct loading = follow(AppLoadingAct.class);
        assertTrue(texts(loading).contains("该功能正在建设中，敬请期待！"));

        // an app that is not installed: the prompt offers the download
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        lv.performItemClick(null, 1, 1);
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(d.isShowing());
        assertTrue(String.valueOf(org.robolectric.Shadows.shadowOf(d).getMessage()).contains("尚未安装此应用"));
    }
}

/*
 * Robolectric tests of the bank's ATM and branch finder, built on the BankTestBase helpers. cities
 * opens the city list for ATMs or branches from the hub, search picks the first city and submits a
 * key word, and marks finds the marker overlay on a map screen. The long test checks the ATM list
 * and both maps, a key word branch search and the location map. The short test checks what a menu
 * row holds as its item.
 */
package com.sellatec.citywallet.zhang_yin_act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.ListView;

import com.baidu.mapapi.map.ItemizedOverlay;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationOverlay;
import com.baidu.mapapi.map.Overlay;
import com.sellatec.citywallet.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The ATM and branch finder: cities, ATM list, branch list, the maps. */
public class BranchFinderTest extends BankTestBase {

    /** 网点商户 > ATM分布 (0) or 网点分布 (1) > the city list. */
    private static F2_bankAtmAct cities(int kind) {
        B_firstAct hub = hub();
        tapRow(hub.findViewById(R.id.b1_first_act), 5);
        F2_bankQueryAct query = open(F2_bankQueryAct.class);
        tapRow(query.findViewById(R.id.app_list_act_listview), kind);
        F2_bankAtmAct cities = open(F2_bankAtmAct.class);
        ListView list = cities.findViewById(R.id.f2_bank_query_listView);
        // The city list loads after the screen opens, so the wait lasts until it has at least one
        // row.
        waitFor("cities", () -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        return cities;
    }

    /** The city's list after the key word. */
    private static void search(F2_bankAtmAct cities, String key) {
        ListView list = cities.findViewById(R.id.f2_bank_query_listView);
        // The list must include 延吉市, yet row 0 is the one tapped.
        assertTrue(rows(list).contains("延吉市"));
        tapRow(list, 0);
        F2_bankEditAct edit = open(F2_bankEditAct.class);
        type(edit, R.id.server_bank_query_et, key);
        click(edit, R.id.server_bank_query_next_btn);
    }

    /**
     * Returns the first ItemizedOverlay on the map view, or null when none has been added.
     */
    private static ItemizedOverlay<?> marks(android.app.Activity map) {
        MapView mv = map.findViewById(R.id.mt_baidu_map_mv);
        for (Overlay o : mv.getOverlays()) {
            if (o instanceof ItemizedOverlay) {
                return (ItemizedOverlay<?>) o;
            }
        }
        return null;
    }

    @Test
    public void atmsOfACityOnTheListAndTheMapThenBranchesByKeyWordAndAroundMe() {
        startedAndLoggedIn("13811110010");
        // An empty key word lists every ATM of the city; three are expected.
        search(cities(0), "");
        F2_bankListAct atms = open(F2_bankListAct.class);
        ListView list = atms.findViewById(R.id.f2_bank_list_lv);
        waitFor("ATMs", () -> list.getAdapter() != null && list.getAdapter().getCount() == 3);
        assertTrue(rows(list).contains("长春市朝阳区红旗街万达广场一层"));
        tapRow(list, 1);
        F2_mapAct one = open(F2_mapAct.class);
        // A single ATM's map holds one marker, while the map button on the list shows all three.
        assertEquals(1, marks(one).size());
        assertEquals("红旗街ATM", marks(one).getItem(0).getSnippet());
        click(atms, R.id.app_map_imagebtn);
        F2_mapAct all = open(F2_mapAct.class);
        assertEquals(3, marks(all).size());

        search(cities(1), "南关");
        F2_netBankListAct branches = open(F2_netBankListAct.class);
        ListView found = branches.findViewById(R.id.f2_bank_list_lv);
        waitFor("branches", () -> found.getAdapter() != null && found.getAdapter().getCount() == 1);
        assertTrue(rows(found).contains("长春市南关区自由大路66号"));

        // around me: the location map (when the GPS is off the app first offers its settings)
        F2_bankAtmAct around = cities(0);
        // The around-me row may first raise a GPS settings dialog, which is cancelled when it is
        // showing. The location map is expected to open in either case.
        click(around, R.id.f2_bank_query_layout);
        Dialog gps = ShadowDialog.getLatestDialog();
        if (gps != null && gps.isShowing()) {
            gps.findViewById(R.id.dialog_button_cancel).performClick();
        }
        F2_LocationMapAct here = open(F2_LocationMapAct.class);
        MapView mv = here.findViewById(R.id.mt_baidu_map_mv);
        waitFor("my position", () -> mv.getOverlays().stream().anyMatch(o -> o instanceof MyLocationOverlay));
    }

    @Test
    public void theMenuRowsItemIsItsName() {
        ListView rows = start(F2_bankQueryAct.class).findViewById(R.id.app_list_act_listview);
        // The menu adapter's item at position 1 is the row's name string itself.
        assertEquals("网点分布", rows.getItemAtPosition(1));
    }
}

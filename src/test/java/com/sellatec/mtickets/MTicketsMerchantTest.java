/*
 * Covers the e-ticket merchant screens: the list for the current city and a switch of city through
 * the menu. It also covers keyword search, and a merchant's detail with its route plan. Changing
 * city goes back through the home screen, so the list is opened again with merchants() afterwards.
 */
package com.sellatec.mtickets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import com.sellatec.citywallet.act.AppMainForVip;
import com.sellatec.mtickets.act.MTicket_CityListAct;
import com.sellatec.mtickets.act.MTicket_MenuAct;
import com.sellatec.mtickets.act.MTicket_RoutePlanAct;
import com.sellatec.mtickets.act.MTicket_SearchAct;
import com.sellatec.mtickets.act.MTickets_MerchantDetailAct;
import com.sellatec.mtickets.act.MTickets_MerchantListAct;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Merchants: the merchant list, another city, search, a merchant's detail and route plan. */
public class MTicketsMerchantTest extends MTicketsTestBase {

    @Test
    public void cityAndSearch() {
        MTickets_MerchantListAct list = merchants();
        String s = screen(list);
        // Before any city is chosen the list shows Beijing's merchants.
        assertTrue(s, s.contains("北京") && s.contains("故宫博物院") && s.contains("颐和园"));

        click(list, R.id.menuButton);
        MTicket_MenuAct menu = follow(MTicket_MenuAct.class);
        click(menu, R.id.menuBtn1);
        MTicket_CityListAct cities = follow(MTicket_CityListAct.class);
        waitFor("cities", () -> texts(cities).contains("北京市"));
        clickRow((ListView) cities.findViewById(R.id.cityList), "长春市");
        // Choosing a city returns to the home screen rather than to the merchant list.
        assertEquals(AppMainForVip.class.getName(), nextIntent().getComponent().getClassName());
        MTickets_MerchantListAct changchun = merchants();
        s = screen(changchun);
        // The Changchun list holds only its own merchants and marks an expired one 已失效.
        assertTrue(s, s.contains("长春") && s.contains("伪满皇宫博物院") && s.contains("已失效") && !s.contains("颐和园"));

        click(changchun, R.id.menuButton);
        click(follow(MTicket_MenuAct.class), R.id.menuBtn2);
        MTicket_SearchAct search = follow(MTicket_SearchAct.class);
        EditText box = (EditText) search.findViewById(R.id.mt_search_text);
        box.setText("净月");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The results hold only merchants matching 净月, so no Beijing merchant is among them.
        waitFor("result", () -> texts(search).contains("净月潭国家森林公园") && !texts(search).contains("故宫"));
    }

    @Test
    public void detailAndRoutePlan() {
        // The city is set before the list opens, so the list loads Changchun directly.
        chosenCity("220100", "长春市");
        MTickets_MerchantListAct list = merchants();
        clickRow((ListView) list.findViewById(R.id.pull_refresh_list), "伪满皇宫博物院");
        MTickets_MerchantDetailAct detail = follow(MTickets_MerchantDetailAct.class);
        String s = screen(detail);
        // The detail shows the address, the opening hours, the price 65 and the buy button.
        assertTrue(s, s.contains("长春市宽城区光复北路5号") && s.contains("08:30-16:40") && s.contains("65")
                && s.contains("立即购票"));

        click(detail, R.id.mapButton);
        MTicket_RoutePlanAct route = follow(MTicket_RoutePlanAct.class);
        assertTrue(screen(route).contains("伪满皇宫博物院"));
        // Each poll clicks transit again, so a click made before the route screen is ready is
        // tried again until the no-route toast shows.
        waitFor("no route", () -> {
            route.findViewById(R.id.transit).performClick();
            return "抱歉，未找到路线".equals(ShadowToast.getTextOfLatestToast());
        });
    }
}

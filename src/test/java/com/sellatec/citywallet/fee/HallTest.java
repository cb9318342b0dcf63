/*
 * Covers the hall main list's four rows without any login. Rows 0 and 1 lead to the same query
 * screen, for social security and housing fund records, and the record screen must show the typed
 * values plus fixed fixture wording. Rows 2 and 3 open the web view at two different guide pages.
 */
package com.sellatec.citywallet.fee;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;

import com.sellatec.citywallet.R;
import com.sellatec.citywallet.government.GovCommonListAct;
import com.sellatec.citywallet.government.Hallinfo;
import com.sellatec.citywallet.government.Hallmain;
import com.sellatec.citywallet.government.Hallquery;
import com.sellatec.citywallet.government.WebViewAct;

import org.junit.Test;

/** The government hall: social security and housing fund records for the id typed, the guides. */
public class HallTest extends FeeTestBase {

    /**
     * Builds the row view fresh from the adapter with no view to reuse and clicks it, so the list
     * need not be laid out first; idle then runs the work the click posted.
     */
    private static void pick(Hallmain main, int position) {
        ListView list = (ListView) main.findViewById(R.id.mainlist);
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        idle();
    }

    @Test
    public void socialSecurityRecordOfTheIdTyped() {
        Hallmain main = start(Hallmain.class);
        pick(main, 0);
        Hallquery query = follow(Hallquery.class);
        type(query, R.id.reg3_orderid, "220102198001011234");
        type(query, R.id.user_realname, "李娜");
        click(query, R.id.queryBtn);
        Hallinfo info = follow(Hallinfo.class);
        String s = screen(info);
        assertTrue(s, s.contains("220102198001011234") && s.contains("李娜") && s.contains("男") && s.contains("参保缴费"));
    }

    @Test
    public void housingFundRecordOfTheAccountTyped() {
        Hallmain main = start(Hallmain.class);
        pick(main, 1);
        Hallquery query = follow(Hallquery.class);
        type(query, R.id.reg3_orderid, "220102198505052222");
        type(query, R.id.gjj_cardid, "88001234");
        click(query, R.id.queryBtn);
        Hallinfo info = follow(Hallinfo.class);
        String s = screen(info);
        assertTrue(s, s.contains("88001234") && s.contains("220102198505052222") && s.contains("长春市住房公积金管理中心"));
    }

    @Test
    public void guidesOpenInTheWebView() {
        Hallmain main = start(Hallmain.class);
        pick(main, 2);
        // intentFor yields the started intent; the url extra's ending tells the two guide pages
        // apart.
        Intent web = intentFor(WebViewAct.class);
        assertTrue(web.getStringExtra("url").endsWith("adminguide/index.html"));
        // The same main screen serves the second pick, which must start a second web view intent.
        pick(main, 3);
        assertTrue(intentFor(WebViewAct.class).getStringExtra("url").endsWith("yellowpages/index.html"));
    }
}

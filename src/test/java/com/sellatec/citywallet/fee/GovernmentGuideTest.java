/*
 * Opens the government screen without a login and taps the traffic tile. It checks that the list
 * names a known guide, and that choosing row 1 opens a text screen carrying that guide's title and
 * body wording.
 */
package com.sellatec.citywallet.fee;

import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import com.sellatec.citywallet.R;
import com.sellatec.citywallet.government.GovCommonListAct;
import com.sellatec.citywallet.government.GovCommonTextAct;
import com.sellatec.citywallet.government.GovernmentAct;

import org.junit.Test;

/** Guides: the traffic guides listed, the chosen guide's text shown. */
public class GovernmentGuideTest extends FeeTestBase {

    @Test
    public void trafficGuideIsShown() {
        GovernmentAct gov = start(GovernmentAct.class);
        click(gov, R.id.traffic_layout);
        GovCommonListAct list = follow(GovCommonListAct.class);
        assertTrue(screen(list), screen(list).contains("机动车变更登记须知"));
        // Row 1 is the guide whose title the list check above looked for.
        TrafficFineTest.clickItem((ListView) list.findViewById(R.id.gov_list_mlistView), 1);
        GovCommonTextAct text = follow(GovCommonTextAct.class);
        String s = screen(text);
        assertTrue(s, s.contains("机动车变更登记须知") && s.contains("交验车辆"));
    }
}

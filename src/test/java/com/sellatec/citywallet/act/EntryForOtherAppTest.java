package com.sellatec.citywallet.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.ih.mallstore.act.SGoods_MainAct;
import com.sellatec.citywallet.util.SharedPreferencesUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Another app's entry runs the init against the server and opens the mall's tabs. */
public class EntryForOtherAppTest extends HomeTestBase {

    @Test
    public void entryInitsAndOpensTheMallTab() {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), EntryForOtherApp.class);
        // The default read below is 0, so 2 proves the position is passed on.
        i.putExtra("ListPos", 2);
        EntryForOtherApp entry = start(EntryForOtherApp.class, i);
        Intent mall = intentFor(SGoods_MainAct.class);
        assertEquals(2, mall.getIntExtra("ListPos", 0));
        // The entry hands over to the mall and closes itself.
        assertTrue(entry.isFinishing());
        // the init reply is kept for the other screens, and the server address set
        assertTrue(SharedPreferencesUtil.getString(entry, "init").contains("MODULE_DISPLAY"));
        // The address stored by the init must end in /api.
        assertTrue(SharedPreferencesUtil.getString(entry, "url_api").endsWith("/api"));
    }
}

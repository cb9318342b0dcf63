/*
 * Opens the order list directly with a session the fixture server has expired. The list must start
 * the login screen and finish itself.
 */
package com.sellatec.groupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.sellatec.citywallet.login.AppLoginAct;
import com.sellatec.groupon.act.Groupon_OrderListAct;

import localserver.CoreFixture;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Group-buy: an expired session sends the user to the login. */
public class GrouponSessionTest extends GrouponTestBase {

    @Test
    public void expiredSessionAsksForLogin() {
        loggedIn("13700000021");
        // The fixture drops this phone's sessions, so the session id stored by loggedIn is no
        // longer valid.
        CoreFixture.expireSessions("13700000021");
        Intent i = new Intent(RuntimeEnvironment.getApplication(), Groupon_OrderListAct.class);
        // Order type "1" is the list the order menu's paid-orders entry opens.
        i.putExtra("order_type", "1");
        Groupon_OrderListAct list = start(Groupon_OrderListAct.class, i);
        // The list finishes itself once the server answers that the session is gone, so waiting
        // for that is waiting for the answer.
        waitFor("login", () -> list.isFinishing());
        assertEquals(AppLoginAct.class.getName(), nextIntent().getComponent().getClassName());
        assertTrue(list.isFinishing());
    }
}

/*
 * Replaces the fixture session with an id the server side does not hold and runs a water query. It
 * expects a dialog whose text reports the session timeout, and whose OK button starts the login
 * screen.
 */
package com.sellatec.citywallet.fee;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import com.sellatec.citywallet.R;
import com.sellatec.citywallet.login.AppLoginAct;
import com.sellatec.citywallet.util.SharedPreferencesUtil;
import com.sellatec.citywallet.water.Waterquery;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** A session the server no longer knows: the query tells so and leads to the login. */
public class SessionExpiredTest extends FeeTestBase {

    /**
     * Returns the first dialog still showing that has the pay dialog's content view, or null; the
     * test polls it until it is not null.
     */
    private static Dialog sessionDialog() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(R.id.pay_dialog_tv_content) != null) {
                return d;
            }
        }
        return null;
    }

    @Test
    public void expiredSessionLeadsToTheLogin() {
        loggedIn();
        // Only the session id is overwritten after loggedIn, so the rest of the login state stays
        // as set.
        SharedPreferencesUtil.setSessionid(RuntimeEnvironment.getApplication(), "0123456789abcdef");
        Waterquery query = start(Waterquery.class);
        type(query, R.id.reg3_orderid, "3301002");
        click(query, R.id.queryBtn);
        waitFor("the session dialog", () -> sessionDialog() != null);
        Dialog d = sessionDialog();
        TextView content = (TextView) d.findViewById(R.id.pay_dialog_tv_content);
        assertTrue(String.valueOf(content.getText()), String.valueOf(content.getText()).contains("会话超时"));
        d.findViewById(R.id.pay_dialog_button_ok).performClick();
        idle();
        assertNotNull(intentFor(AppLoginAct.class));
    }
}

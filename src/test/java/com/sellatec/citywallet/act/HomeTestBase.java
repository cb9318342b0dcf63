package com.sellatec.citywallet.act;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.sellatec.citywallet.AppTest;
import com.sellatec.citywallet.util.Constantparams;
import com.sellatec.citywallet.util.SharedPreferencesUtil;

import java.time.Duration;

import localserver.HomeFixture;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Shared steps of the home part's tests. */
public abstract class HomeTestBase extends AppTest {

    /**
     * The fixture's user. loggedIn derives the session and user code from these, and the top-up
     * screens are expected to show this number.
     */
    protected static final String PHONE = "13800000002";
    protected static final String PASSWORD = "123456";

    /** Runs the main looper with its clock a little on, so frames (layout, drawing) happen too. */
    protected static void idle() {
        // AppTest.idle runs queued work first; the 100 ms clock step then lets frame callbacks
        // run, so views are measured and laid out before the test reads them.
        AppTest.idle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /**
     * Every helper here idles after acting, so a test can read the resulting screen straight away.
     */
    protected static <T extends Activity> T start(Class<T> c) {
        T a = AppTest.start(c);
        idle();
        return a;
    }

    protected static <T extends Activity> T start(Class<T> c, Intent i) {
        T a = AppTest.start(c, i);
        idle();
        return a;
    }

    protected static <T extends Activity> T follow(Class<T> c) {
        T a = AppTest.follow(c);
        idle();
        return a;
    }

    protected static void click(Activity a, int id) {
        AppTest.click(a, id);
        idle();
    }

    /** The app state after a login: session, user code and phone. */
    protected static void loggedIn() {
        Context c = RuntimeEnvironment.getApplication();
        SharedPreferencesUtil.setSessionid(c, HomeFixture.session(PHONE, PASSWORD));
        SharedPreferencesUtil.setUsercode(c, HomeFixture.usercode(PHONE));
        // The user code is written both through setUsercode and under the plain "usercode" key, so
        // either way of reading it gets the same value.
        SharedPreferencesUtil.setString(c, "usercode", HomeFixture.usercode(PHONE));
        SharedPreferencesUtil.setString(c, "phone", PHONE);
        // as the start (ActUtil.initconfig) stores it
        SharedPreferencesUtil.setString(c, "url_api", Constantparams.url_api);
    }

    /** The text of the latest toast, also of one with its own view (null when none was shown). */
    protected static String toast() {
        Toast t = ShadowToast.getLatestToast();
        if (t == null) {
            return null;
        }
        // A plain text toast has no view, so its text comes from the shadow's record.
        if (t.getView() == null) {
            return ShadowToast.getTextOfLatestToast();
        }
        StringBuilder sb = new StringBuilder();
        collect(t.getView(), sb);
        // trim drops the newline that collect adds after the last text. A view holding no text
        // views gives "".
        return sb.toString().trim();
    }

    /**
     * Depth first: a view's own text comes before its children's, and every TextView (buttons and
     * edit fields too) is followed by a newline.
     */
    private static void collect(View v, StringBuilder sb) {
        if (v instanceof TextView) {
            sb.append(((TextView) v).getText()).append('\n');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), sb);
            }
        }
    }
}

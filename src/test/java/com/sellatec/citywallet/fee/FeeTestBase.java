package com.sellatec.citywallet.fee;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;

import com.sellatec.citywallet.AppTest;
import com.sellatec.citywallet.util.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.List;

import localserver.FeeFixture;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

/** Shared steps of the fee part's tests. */
public abstract class FeeTestBase extends AppTest {

    protected static final String PHONE = "13900000001";
    protected static final String PASSWORD = "123456";
    protected static final String CARD = "6222000011112222";

    /** Every module is opened from the home screen, which the user reaches from the launcher. */
    @Before
    public void home() {
        started();
        // Drains the intents the home screen raised by itself, so each test's next-intent checks
        // start from its own taps.
        while (nextIntent() != null) {
            // what the home screen asked for on its own is not followed
        }
    }

    /** The app state after a login: session, user code, verified and bound account, one card. */
    protected static void loggedIn() {
        Context c = RuntimeEnvironment.getApplication();
        // Everything here is written to preferences before any screen starts. A screen started
        // afterwards sees a logged-in user.
        String sid = FeeFixture.session(PHONE, PASSWORD);
        SharedPreferencesUtil.setSessionid(c, sid);
        // The user code is derived from the phone. The remainder lies in -99999..99999 and is
        // never Integer.MIN_VALUE, so abs stays non-negative. A remainder of -4321 gives "94321".
        SharedPreferencesUtil.addData(c, "usercode", "9" + Math.abs(PHONE.hashCode() % 100000));
        SharedPreferencesUtil.setString(c, "level_no", "2");
        SharedPreferencesUtil.setString(c, "bind_status", "1");
        SharedPreferencesUtil.setString(c, "username", "张伟");
        // The fixture card carries the same holder, the payment password and a balance of 5000.00.
        // The stored card list must name the same number.
        FeeFixture.card(CARD, "张伟", PASSWORD, "5000.00");
        List<String> cards = new ArrayList<String>();
        cards.add(CARD);
        SharedPreferencesUtil.setCardList(c, cards);
    }

    /** The texts on the screen once it has been laid out (lists make their rows in layout). */
    protected static String screen(Activity a) {
        // Lists make their rows only in layout, so reading texts without it would miss them.
        layout(a);
        return texts(a);
    }

    /** Lets the main looper's clock run on a little (frames, posted and delayed messages). */
    protected static void settle() {
        // Runs 200 ms of main-looper time. Work that takes longer needs waitFor.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
    }

    /**
     * Measures and lays out the content at a fixed 480x800, so lists create rows and getChildAt
     * returns them. Then it idles for what layout posted.
     */
    protected static void layout(Activity a) {
        settle();
        View d = a.findViewById(android.R.id.content);
        d.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        d.layout(0, 0, 480, 800);
        idle();
    }

    /** Taps the control as a user does, once it is on screen with a size. */
    protected static void click(Activity a, int id) {
        seen(a, id);
        AppTest.click(a, id);
    }

    protected static void type(Activity a, int id, String text) {
        seen(a, id);
        AppTest.type(a, id, text);
    }

    /** Fails unless the view is shown inside the window with a width and a height a user can touch. */
    private static void seen(Activity a, int id) {
        // Layout is asked for again so views shown since the last pass have a size before the
        // check.
        a.getWindow().getDecorView().requestLayout();
        settle();
        View v = a.findViewById(id);
        Rect r = new Rect();
        // A view that is gone, outside the window or zero-sized fails here instead of being tapped
        // where a user could not.
        assertTrue(a.getResources().getResourceEntryName(id) + " is not on screen with a size",
                v.isShown() && v.getGlobalVisibleRect(r) && r.width() > 0 && r.height() > 0);
    }
}

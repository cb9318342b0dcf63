package com.sellatec.groupon;

import android.app.Activity;
import android.content.Context;
import android.widget.ListView;

import com.sellatec.citywallet.AppTest;
import com.sellatec.citywallet.R;
import com.sellatec.citywallet.act.AppMainForVip;
import com.sellatec.citywallet.act.CityWallet_ModuleSecondListAct;
import com.sellatec.citywallet.util.Constantparams;
import com.sellatec.citywallet.util.SharedPreferencesUtil;

import localserver.GrouponFixture;

import org.junit.After;
import org.junit.Before;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

/** Shared steps of the group-buy and e-ticket tests (a tall screen, so that lists show their rows). */
@Config(qualifiers = "w360dp-h1600dp")
public abstract class GrouponTestBase extends AppTest {

    /**
     * The default user of loggedIn(). Tests that need an empty cart or no orders pass a phone of
     * their own.
     */
    protected static final String PHONE = "13700000003";
    /**
     * The fixture's password for every phone.
     */
    protected static final String PASSWORD = "123456";

    /** Every module is opened from the home screen, which the user is on first. */
    @Before
    public void home() {
        // the splash's setting: the platform address
        SharedPreferencesUtil.setString(RuntimeEnvironment.getApplication(), "url_api", Constantparams.url_api);
        start(AppMainForVip.class);
        // The loop body is empty on purpose. The loop ends only because each call takes one
        // intent, so every test's first nextIntent() is its own.
        while (nextIntent() != null) {
            // what the home screen asked for on its own is not followed
        }
    }

    /**
     * Requests a screen sent last (a cart refresh on a new screen ...) finish in this test: their
     * answers close progress dialogs of this test's windows.
     */
    @After
    public void settle() {
        // The condition turns true only after 1500 ms of wall-clock time, so waitFor keeps the app
        // running that long.
        long end = System.currentTimeMillis() + 1500;
        waitFor("pending requests", () -> System.currentTimeMillis() > end);
    }

    /** The app state after a login: session and phone. */
    protected static void loggedIn() {
        loggedIn(PHONE);
    }

    /** The app state after a login of the phone (a user of its own, with an empty cart). */
    protected static void loggedIn(String phone) {
        Context c = RuntimeEnvironment.getApplication();
        // The session comes straight from the fixture, with no trip through the login screen.
        SharedPreferencesUtil.setSessionid(c, GrouponFixture.session(phone, PASSWORD));
        // Account and phone both hold the phone number.
        SharedPreferencesUtil.setString(c, "login_account", phone);
        SharedPreferencesUtil.setString(c, "login_phone", phone);
    }

    /** From the home screen's tile at position (旅游通 4, 电子票's tile) the module list, then its entry name. */
    protected static void openModule(int tilePosition, String entry) {
        AppMainForVip home = start(AppMainForVip.class);
        ((ListView) home.findViewById(R.id.vip_list)).performItemClick(null, tilePosition, tilePosition);
        CityWallet_ModuleSecondListAct list = follow(CityWallet_ModuleSecondListAct.class);
        ListView lv = (ListView) list.findViewById(R.id.citywallet_modulelst_listview);
        // getView(i, null, lv) builds every row fresh, so entries below the screen are found as
        // well, unlike in clickRow.
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            if (texts(lv.getAdapter().getView(i, null, lv)).contains(entry)) {
                lv.performItemClick(null, i, i);
                return;
            }
        }
        // The message lists the screen's texts, so the entries that do exist are visible.
        throw new AssertionError("no entry " + entry + " in " + texts(list));
    }

    /**
     * Clicks the list's shown row whose texts hold text: the row's own click listener when it has
     * one, else the list's item click (header rows count as positions, as the list counts them).
     */
    protected static void clickRow(ListView lv, String text) {
        // Only rows laid out as children are searched, which is why the base class asks for a tall
        // screen.
        for (int i = 0; i < lv.getChildCount(); i++) {
            android.view.View row = lv.getChildAt(i);
            if (texts(row).contains(text)) {
                // A row's own listener takes the tap on a device, so it is called instead of the
                // list's.
                if (row.hasOnClickListeners()) {
                    row.performClick();
                } else {
                    // The child index counts from the first visible row: first visible 2 and child
                    // 1 give position 3.
                    int position = lv.getFirstVisiblePosition() + i;
                    lv.performItemClick(row, position, lv.getAdapter().getItemId(position));
                }
                // Lets the tap's work run before the caller looks at the result.
                idle();
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    /** Presses the button (DialogInterface.BUTTON_POSITIVE ...) of the alert dialog on top. */
    protected static void pressDialog(int which) {
        android.app.AlertDialog d = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        // A dismissed dialog can still be the latest one, so it must also be showing.
        if (d == null || !d.isShowing()) {
            throw new AssertionError("no dialog");
        }
        d.getButton(which).performClick();
        idle();
    }

    /**
     * All TextView texts in the tree, depth-first, one per line. Callers check them with
     * contains() across views.
     */
    protected static String texts(android.view.View v) {
        StringBuilder sb = new StringBuilder();
        collect(v, sb);
        return sb.toString();
    }

    private static void collect(android.view.View v, StringBuilder sb) {
        // Buttons and EditTexts are TextViews, so their texts count too. Hidden views are not
        // skipped.
        if (v instanceof android.widget.TextView) {
            sb.append(((android.widget.TextView) v).getText()).append('\n');
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                collect(((android.view.ViewGroup) v).getChildAt(i), sb);
            }
        }
    }

    /** Prints the screen's texts (for a look at what the user sees). */
    protected static String screen(Activity a) {
        String s = texts(a);
        // Printed so that a failing run shows what was on screen.
        System.out.println("=== " + a.getClass().getSimpleName() + "\n" + s);
        return s;
    }
}

/*
 * Shared helpers over AppTest for the wallet tests. They write the logged-in state into shared
 * preferences and the matching wallet into WalletFixture, reach screens that click and type alone
 * cannot drive, and read what dialogs and toasts show. loggedIn must run before a screen starts,
 * since it stores the server address, session and user code. withWallet builds on it and stores
 * the wallet with the digest of PAY_PWD. The wait helpers all rest on AppTest.waitFor, which runs
 * the main looper until a condition holds or fails after the timeout.
 */
package com.ih.paywallet;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;
import android.widget.Toast;

import com.ih.paywallet.act.MyWallet_ChargeAct;
import com.ih.paywallet.act.WalletCaptureActivity;
import com.ih.paywallet.lockpattern.LocusPassWordView;

import com.sellatec.citywallet.AppTest;
import com.sellatec.citywallet.util.ActUtil;
import com.sellatec.citywallet.util.Constantparams;
import com.sellatec.citywallet.util.SharedPreferencesUtil;

import localserver.WalletFixture;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Shared steps of the wallet tests. */
public abstract class WalletTestBase extends AppTest {

    /**
     * Each wallet made by withWallet has this pay password, so the tests type it wherever payment
     * must pass.
     */
    protected static final String PAY_PWD = "246810";

    protected static Context ctx() {
        return RuntimeEnvironment.getApplication();
    }

    /** The app state after a login of the phone: server address, session, user code and phone. */
    protected static void loggedIn(String phone) {
        Context c = ctx();
        SharedPreferencesUtil.setString(c, "url_api", Constantparams.url_api);
        // The session comes from the fixture so that the local server accepts the app's requests
        // for this phone.
        SharedPreferencesUtil.setSessionid(c, WalletFixture.session(phone));
        // The user code is stored both through setUsercode and as a plain "usercode" string.
        SharedPreferencesUtil.setUsercode(c, WalletFixture.usercode(phone));
        SharedPreferencesUtil.setString(c, "usercode", WalletFixture.usercode(phone));
        SharedPreferencesUtil.setString(c, "phone", phone);
    }

    /** A logged-in user whose wallet is open with the balance in cents. */
    protected static void withWallet(String phone, String name, String idNo, long cents) {
        loggedIn(phone);
        WalletFixture.wallet(phone, name, idNo, ActUtil.encryptForMD5(PAY_PWD), cents);
        // This is set after the fixture wallet exists; QrCodeTest overwrites it for its own case.
        SharedPreferencesUtil.setString(ctx(), "is_open_paycard", "1");
    }

    /** Reads the card's QR code (card number and CVN) on the prepaid card screen with the scanner. */
    protected static void scanCard(MyWallet_ChargeAct charge, String code) {
        click(charge, R.id.fragment_goods_scan_code_btn);
        // intentFor only takes the scanner intent from the queue; it is started here by hand so
        // that its result can be passed back.
        Intent scan = intentFor(WalletCaptureActivity.class);
        WalletCaptureActivity camera = start(WalletCaptureActivity.class, scan);
        // On the scanner screen the code is typed into android.R.id.edit and confirmed with
        // button1.
        type(camera, android.R.id.edit, code);
        click(camera, android.R.id.button1);
        // The scanner's result code and intent go to the charge screen with the same request
        // intent, as if the scanner had finished.
        shadowOf(charge).receiveResult(scan, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
        idle();
    }

    /** Waits for a dialog showing text; returns it. */
    protected static Dialog waitForDialog(String text) {
        Dialog[] d = new Dialog[1];
        waitFor("dialog \"" + text + "\"", () -> {
            // Only the latest dialog is examined, so an older dialog still showing underneath
            // never matches.
            d[0] = ShadowDialog.getLatestDialog();
            return d[0] != null && d[0].isShowing() && dialogText(d[0]).contains(text);
        });
        return d[0];
    }

    /** The text of the latest toast, also of the wallet's own toasts (a view with a TextView). */
    protected static String toastText() {
        Toast t = ShadowToast.getLatestToast();
        if (t != null && t.getView() != null) {
            // The wallet's own toasts carry a custom view with this TextView; other toasts fall
            // back to their plain text below.
            View tv = t.getView().findViewById(R.id.wifi_prompt_layout_infoTV);
            if (tv instanceof TextView) {
                return ((TextView) tv).getText().toString();
            }
        }
        return ShadowToast.getTextOfLatestToast();
    }

    protected static void waitForToast(String text) {
        waitFor("toast \"" + text + "\"", () -> text.equals(toastText()));
    }

    /** Draws a gesture through the points (0-8, row by row) of the lock pattern view. */
    protected static void draw(LocusPassWordView v, int... points) {
        // pointX and pointY need the view's size, so this waits until it has been laid out.
        waitFor("lock pattern laid out", () -> v.getWidth() > 0 && v.getHeight() > 0);
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < points.length; i++) {
            // The first point is a press and the rest are moves, one millisecond apart; for points
            // 0,3,6 that is DOWN at t, MOVE at t+1 and t+2, then UP at t+3.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i, action, v.pointX(points[i]), v.pointY(points[i]), 0));
        }
        int last = points[points.length - 1];
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + points.length, MotionEvent.ACTION_UP, v.pointX(last), v.pointY(last), 0));
        // Idling lets the view act on the gesture before the test reads the toast or the screen.
        idle();
    }

    protected static String dialogText(Dialog d) {
        StringBuilder sb = new StringBuilder();
        collect(d.getWindow().getDecorView(), sb);
        return sb.toString();
    }

    /**
     * Invisible views and everything under them are skipped. Unlike AppTest.texts, an empty
     * TextView still adds a line break.
     */
    private static void collect(View v, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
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

package com.sellatec.citywallet.zhang_yin_act;

import static org.junit.Assert.fail;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.sellatec.citywallet.AppTest;
import com.sellatec.citywallet.util.SharedPreferencesUtil;

import java.time.Duration;

import localserver.BankFixture;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Shared steps of the bank tests. */
public abstract class BankTestBase extends AppTest {

    /**
     * The card PIN the tests usually give is a different value. This one is only for the login
     * session.
     */
    protected static final String PASSWORD = "a1b2c3";

    /** The program's start (the init reply brings the bank's public key), then the state after a login. */
    protected static void startedAndLoggedIn(String phone) {
        // The app start runs first. The session and user below are then written into the
        // preferences the started app reads.
        started();
        Context c = RuntimeEnvironment.getApplication();
        String sid = BankFixture.session(phone, PASSWORD);
        // The session id is stored through the setter and also under the plain "sessionid" key, so
        // readers of either key get the same session.
        SharedPreferencesUtil.setSessionid(c, sid);
        SharedPreferencesUtil.setString(c, "sessionid", sid);
        SharedPreferencesUtil.setUsercode(c, BankFixture.usercode(phone));
        SharedPreferencesUtil.setString(c, "username", phone);
    }

    /** A card of the user: open in the bank, related to the user, on the app's card list (as 账户管理 > 添加 leaves it). */
    protected static void myCard(String phone, String card, String holder, String idNo, String pin, String balance) {
        // Three steps: the bank knows the card, the card belongs to the phone's user, and the app
        // lists it. A card made without addCard is not on the app's card list.
        BankFixture.card(card, holder, idNo, pin, balance);
        BankFixture.relate(phone, card);
        SharedPreferencesUtil.addCard(RuntimeEnvironment.getApplication(), card, "debit_card.png");
    }

    /** The bank hub, as the home screen's bank case opens it. */
    protected static B_firstAct hub() {
        return start(B_firstAct.class);
    }

    /** Waits for the app to start an activity of class c, starts it and lets it lay out. */
    protected static <T extends Activity> T open(Class<T> c) {
        T a = follow(c);
        frames();
        return a;
    }

    /** Lets the screen lay out and draw a few frames (the clock moves on). */
    protected static void frames() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    /** Taps the row of a list. */
    protected static void tapRow(AdapterView<?> list, int position) {
        frames();
        // getChildAt counts only the rows on screen. With the first visible row at 3, position 5
        // is child 2.
        View row = list.getChildAt(position - list.getFirstVisiblePosition());
        if (row == null) {
            // scroll the row into view first
            list.setSelection(position);
            frames();
            row = list.getChildAt(position - list.getFirstVisiblePosition());
        }
        if (row == null) {
            fail("no row " + position + " in " + list);
        }
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
        idle();
    }

    /** The list inside a card list (BankCardListView). */
    protected static ListView cards(Activity a, int id) {
        // This relies on the ListView being the first child of the card list's group.
        return (ListView) ((ViewGroup) a.findViewById(id)).getChildAt(0);
    }

    /** Taps the picture of a card in a card list. */
    protected static void tapCard(Activity a, int listId, int position) {
        ListView lv = cards(a, listId);
        frames();
        // Here position is used as a child index with no scroll offset, so it matches only while
        // the list is at its top.
        View row = lv.getChildAt(position);
        if (row == null) {
            fail("no card " + position);
        }
        row.findViewById(com.sellatec.citywallet.R.id.b2_out_money_people_list_card_item_img).performClick();
        idle();
    }

    /** The texts of every row of a list (also the rows off the screen), one a line. */
    protected static String rows(AdapterView<?> list) {
        StringBuilder sb = new StringBuilder();
        // A list with no adapter yet reads as the empty string.
        if (list.getAdapter() == null) {
            return "";
        }
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // With no view to recycle, getView builds each row fresh, so rows off the screen are
            // read too.
            collect(list.getAdapter().getView(i, null, (ViewGroup) list), sb);
        }
        return sb.toString();
    }

    /** The dialog on top that holds the view id (waits for it). */
    protected static android.app.Dialog dialogWith(int id) {
        // A one-slot array, because the lambda can only capture effectively final locals.
        android.app.Dialog[] got = new android.app.Dialog[1];
        waitFor("a dialog", () -> {
            for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
                // There is no break, so when several shown dialogs hold the id, the last one in
                // the list is returned.
                if (d.isShowing() && d.findViewById(id) != null) {
                    got[0] = d;
                }
            }
            return got[0] != null;
        });
        return got[0];
    }

    /** Waits until the screen's request is answered (its progress dialog is gone). */
    protected static void answered() {
        // Any showing dialog counts, not only a progress dialog. An open error dialog keeps this
        // waiting.
        waitFor("the answer", () -> {
            for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
                if (d.isShowing()) {
                    return false;
                }
            }
            return true;
        });
    }

    /** The texts under a view, one a line. */
    protected static String rowsOf(View v) {
        StringBuilder sb = new StringBuilder();
        collect(v, sb);
        return sb.toString();
    }

    /** The text of the last toast (the app's toasts carry their text in a view). */
    protected static String toast() {
        Toast t = ShadowToast.getLatestToast();
        if (t == null) {
            // Null means no toast has been shown.
            return null;
        }
        // A toast with its own view has no plain text to read, so the text is gathered from the
        // view.
        if (t.getView() != null) {
            StringBuilder sb = new StringBuilder();
            collect(t.getView(), sb);
            return sb.toString().trim();
        }
        return ShadowToast.getTextOfLatestToast();
    }

    private static void collect(View v, StringBuilder sb) {
        // Empty texts are skipped. Texts come depth-first, a parent's before its children's, each
        // ending in a newline.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            sb.append(((TextView) v).getText()).append('\n');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), sb);
            }
        }
    }

    /** Asks for the transaction SMS code and types what the phone receives. */
    protected static void smsCode(Activity a, int buttonId, int codeId) {
        click(a, buttonId);
        TextView b = a.findViewById(buttonId);
        // The count-down shows the request was answered. Only then is the bank's latest code the
        // new one.
        waitFor("the code sent (count-down)", () -> b.getText().toString().contains("秒"));
        type(a, codeId, code());
    }

    /** What the phone receives: the last transaction SMS code. */
    protected static String code() {
        // This is the latest code only, so call it after the code is sent.
        return BankFixture.smsCode();
    }
}

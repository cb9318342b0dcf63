package com.sellatec.citywallet.plane;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.sellatec.citywallet.AppTest;
import com.sellatec.citywallet.R;
import com.sellatec.citywallet.act.CityWallet_ModuleSecondListAct;
import com.sellatec.citywallet.bean.CityWallet_ModuleItemBean;
import com.sellatec.citywallet.plane.act.AT_ReservationAct;
import com.sellatec.citywallet.util.Constantparams;
import com.sellatec.citywallet.util.SharedPreferencesUtil;

import java.time.Duration;
import java.util.ArrayList;

import localserver.PlaneFixture;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Shared steps of the flight tests (a tall screen, so that lists show their rows). */
@Config(qualifiers = "w360dp-h2000dp")
public abstract class PlaneTestBase extends AppTest {

    /**
     * The account that the fixture's session() logs in with.
     */
    protected static final String PHONE = "13600000007";
    protected static final String PASSWORD = "123456";

    /** The app as after its start: the platform address set, nobody logged in. */
    @Before
    public void appStarted() {
        Context c = RuntimeEnvironment.getApplication();
        // Every test starts from this state; a test that needs a session calls loggedIn() after
        // it.
        SharedPreferencesUtil.setString(c, "url_api", Constantparams.url_api);
        SharedPreferencesUtil.setSessionid(c, "___no_data___");
    }

    /** The app state after a login: session, user code and phone. */
    protected static String loggedIn() {
        Context c = RuntimeEnvironment.getApplication();
        // The fixture issues the session. It is stored together with the phone as a login leaves
        // them, and also returned for later fixture calls.
        String sid = PlaneFixture.session(PHONE, PASSWORD);
        SharedPreferencesUtil.setSessionid(c, sid);
        SharedPreferencesUtil.setString(c, "phone", PHONE);
        return sid;
    }

    /** Runs the main looper with its clock a little on, so frames (layout, drawing) happen too. */
    protected static void idle() {
        AppTest.idle();
        // Moving the main looper's clock on by 100 ms also runs work posted with a delay up to
        // then, such as the next frames.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    protected static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        // Idling after the click lets started activities, dialogs and posted work show up before
        // the caller looks.
        idle();
    }

    /**
     * The module list "飞机票" -> the flight search screen. The home screen's tiles don't list the
     * flights (旅游通 holds 酒店, 信息发布, 吃喝玩乐); the list is the one the home's ticket module
     * (新版票务, AppMainForVip) opens.
     */
    protected static AT_ReservationAct openFlights() {
        // The list is built as the ticket module hands it over. Only 飞机票 is clicked; the other two
        // entries just fill the list.
        ArrayList<CityWallet_ModuleItemBean> items = new ArrayList<CityWallet_ModuleItemBean>();
        items.add(new CityWallet_ModuleItemBean("飞机票", R.drawable.citywallet_homepage_icon_plane));
        items.add(new CityWallet_ModuleItemBean("火车票", R.drawable.citywallet_homepage_icon_train));
        items.add(new CityWallet_ModuleItemBean("电子票", R.drawable.citywallet_homepage_icon_mticket));
        Intent i = new Intent(RuntimeEnvironment.getApplication(), CityWallet_ModuleSecondListAct.class);
        i.putExtra("bean", items);
        // The ArrayList goes in as a Serializable extra, so the parceled round trip fails unless
        // the beans can be serialized, just as on a device.
        CityWallet_ModuleSecondListAct list = start(CityWallet_ModuleSecondListAct.class, parceled(i));
        clickRow((ListView) list.findViewById(R.id.citywallet_modulelst_listview), "飞机票");
        return open(AT_ReservationAct.class);
    }

    /** An intent as the system hands it over: through a parcel. */
    protected static Intent parceled(Intent i) {
        Parcel p = Parcel.obtain();
        i.writeToParcel(p, 0);
        // Reading must start at position 0, where writing began; without the rewind,
        // createFromParcel reads past the data.
        p.setDataPosition(0);
        // The copy's extras are new objects, so the started activity shares no objects with the
        // sender.
        Intent copy = Intent.CREATOR.createFromParcel(p);
        // The parcel goes back to the pool only after the copy has been read out.
        p.recycle();
        return copy;
    }

    /** Starts the activity the app asked for, its intent handed over through a parcel. */
    protected static <T extends Activity> T open(Class<T> c) {
        // intentFor gives the intent the app asked for to start c. Parceling it makes any extra
        // that could not cross a process fail here.
        T a = start(c, parceled(intentFor(c)));
        idle();
        return a;
    }

    /** Hands what the finished child set to the activity that started it for a result. */
    protected static void result(Activity child, Activity parent) {
        // The first idle lets the child finish and set its result before it is read.
        idle();
        Intent data = shadowOf(child).getResultIntent();
        // The child's own intent identifies the request. A null result stays null, because only an
        // intent can be parceled.
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), data == null ? null : parceled(data));
        idle();
    }

    /** The activity comes to the front again (after the one it started finished). */
    protected static void resume(Activity a) {
        // Pause then resume, as when the started activity finishes, so screens that reload in
        // onResume show the new state.
        org.robolectric.shadows.ShadowInstrumentation.getInstrumentation().callActivityOnPause(a);
        org.robolectric.shadows.ShadowInstrumentation.getInstrumentation().callActivityOnResume(a);
        idle();
    }

    /** A swipe across the view (as on a list row, to show its delete button). */
    protected static void swipe(View v) {
        long t = android.os.SystemClock.uptimeMillis();
        // Down at x 200, then up at x 20 on the same row 50 ms later: a 180 px move to the left,
        // with no move events in between.
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 200, 10, 0));
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, 20, 10, 0));
        idle();
    }

    /** Waits for a showing dialog with the text; returns it. */
    protected static Dialog waitForDialog(String text) {
        waitFor("dialog \"" + text + "\"", () -> dialogText().contains(text));
        return dialog();
    }

    /** Waits for the latest toast to read text. */
    protected static void waitForToast(String text) {
        // toast() is null before any toast and never equals text, so the wait goes on.
        waitFor("toast \"" + text + "\"", () -> text.equals(toast()));
    }

    /** Clicks the list's row whose texts hold text (header rows count as positions, as the list counts them). */
    protected static void clickRow(ListView lv, String text) {
        // Waits until the adapter has rows. Then every position, off-screen ones included, gets a
        // fresh row view from getView to search.
        waitFor("row " + text, () -> lv.getAdapter() != null && lv.getAdapter().getCount() > 0);
        ListAdapter a = lv.getAdapter();
        for (int i = 0; i < a.getCount(); i++) {
            if (texts(a.getView(i, null, lv)).contains(text)) {
                // The click carries the adapter's own position and id, so header rows shift
                // positions exactly as they do in the list.
                lv.performItemClick(a.getView(i, null, lv), i, a.getItemId(i));
                idle();
                return;
            }
        }
        throw new AssertionError("no row " + text + " in " + texts(lv));
    }

    protected static String texts(View v) {
        StringBuilder sb = new StringBuilder();
        collect(v, sb);
        return sb.toString();
    }

    private static void collect(View v, StringBuilder sb) {
        // A hidden or gone view drops out together with its children. The check starts at the view
        // passed in, so a hidden ancestor of that view is not noticed.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            // Buttons and edit fields are TextViews too. Each text ends with a newline, so a
            // search string without a newline matches within one view only.
            sb.append(((TextView) v).getText()).append('\n');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), sb);
            }
        }
    }

    /** Waits for text on the screen; the failure tells what the screen showed. */
    protected static void see(Activity a, String text) {
        try {
            waitForText(a, text);
        } catch (AssertionError e) {
            // The rethrown error lists the screen, dialog and toast texts and keeps the original
            // error as its cause.
            throw new AssertionError("no \"" + text + "\" on " + a.getClass().getSimpleName() + ":\n" + texts(a)
                    + "\ndialog: " + dialogText() + "\ntoast: " + toast(), e);
        }
    }

    /** The dialog shown last and still showing, or null. */
    protected static Dialog dialog() {
        // Only the latest dialog is looked at; an older one that is still showing counts as none.
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

    protected static String dialogText() {
        Dialog d = dialog();
        // No dialog gives "", which contains no non-empty text.
        return d == null ? "" : texts(d.getWindow().getDecorView());
    }

    /** The text of the latest toast, also of one with its own view (null when none was shown). */
    protected static String toast() {
        Toast t = ShadowToast.getLatestToast();
        if (t == null) {
            return null;
        }
        // A toast with its own view keeps its text in that view; the trim drops the trailing
        // newline that texts() adds.
        return t.getView() == null ? ShadowToast.getTextOfLatestToast() : texts(t.getView()).trim();
    }

    /** Prints the screen's texts (for a look at what the user sees). */
    protected static String screen(Activity a) {
        String s = texts(a);
        // Printed to standard output, and also returned for assertions.
        System.out.println("=== " + a.getClass().getSimpleName() + "\n" + s);
        return s;
    }
}

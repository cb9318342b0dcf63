package braviria.com.cn;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import braviria.com.cn.act.HotelFristAct;
import braviria.com.cn.util.map.MapService;

import com.sellatec.citywallet.AppTest;
import com.sellatec.citywallet.util.Constantparams;
import com.sellatec.citywallet.util.SharedPreferencesUtil;

import java.lang.reflect.Field;

import localserver.HotelFixture;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Shared steps of the hotel part's tests. */
public abstract class HotelTestBase extends AppTest {

    /**
     * The app as after its start: the platform address set, nobody logged in, the hotel search not
     * yet run, the system ready to bind the app's location service.
     */
    @Before
    public void appStarted() throws Exception {
        Context c = RuntimeEnvironment.getApplication();
        SharedPreferencesUtil.setString(c, "url_api", Constantparams.url_api);
        // "___no_data___" stands for no session, and the tests compare against it after logging
        // out.
        SharedPreferencesUtil.setSessionid(c, "___no_data___");
        // runCount is static, so it lives on across tests in the same JVM. Setting it to 0 makes
        // each test start from the first run of the search.
        Field runCount = HotelFristAct.class.getDeclaredField("runCount");
        runCount.setAccessible(true);
        runCount.setInt(null, 0);
        // The binding is registered before any activity starts and asks for the service.
        locationServiceAvailable();
    }

    /** Logs the user in (a session on the server and in the app); returns the session id. */
    protected static String loggedIn(String phone) {
        String sid = HotelFixture.session(phone, "123456");
        SharedPreferencesUtil.setSessionid(RuntimeEnvironment.getApplication(), sid);
        return sid;
    }

    private static org.robolectric.android.controller.ServiceController<MapService> locationService;

    /** The system binds the app's location service (MapService) when the app asks for it. */
    protected static void locationServiceAvailable() {
        // The service is built but not created. Its binder is handed out at binding, while
        // onCreate waits for locationServiceStarted.
        locationService = Robolectric.buildService(MapService.class);
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), MapService.class),
                locationService.get().onBind(null));
    }

    /** The bound location service starts (as the system creates it for the binding app) and locates the phone. */
    protected static void locationServiceStarted() {
        // create() runs onCreate, which locates the phone, and idle delivers the result to the
        // screens.
        locationService.create();
        idle();
    }

    /** The dialog shown last and still showing, or null. */
    protected static Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        // getLatestDialog also returns a dismissed dialog, so only one still showing counts.
        return d != null && d.isShowing() ? d : null;
    }

    protected static String dialogTexts() {
        Dialog d = dialog();
        if (d == null) {
            // With no dialog the empty string fails every contains, and waitFor keeps polling.
            return "";
        }
        StringBuilder sb = new StringBuilder();
        collect(d.getWindow().getDecorView(), sb);
        return sb.toString();
    }

    protected static void waitForDialog(String text) {
        waitFor("dialog \"" + text + "\"", () -> dialogTexts().contains(text));
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Sends the result an activity finished with back to the activity that asked for it. */
    protected static void returnResult(Activity from, Activity to) {
        // The first idle lets the activity finish setting its result.
        idle();
        org.robolectric.shadows.ShadowActivity s = shadowOf(from);
        // Passes the request intent together with the result code and data the finishing activity
        // set.
        shadowOf(to).receiveResult(from.getIntent(), s.getResultCode(), s.getResultIntent());
        idle();
    }

    /** Taps row position of a list as a user would. */
    protected static void tapRow(android.widget.AbsListView list, int position) {
        // Robolectric lays out no views on its own. The list is measured and laid out at 1080 x
        // 4000 so the tapped row has a view; that height holds the rows the tests tap.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        shadowOf(list).performItemClick(position);
        idle();
    }

    /** The text of each row of the list: its texts joined by " | ". */
    protected static String row(android.widget.AdapterView<?> list, int position) {
        // getView with no view to reuse builds a new row each time, so rows off screen can be read
        // too.
        View v = list.getAdapter().getView(position, null, list);
        StringBuilder sb = new StringBuilder();
        collect(v, sb);
        // trim drops the last newline, and the others become "|", the separator that price and the
        // name split rely on.
        return sb.toString().trim().replace('\n', '|');
    }

    /** The first view under root that shows exactly text. */
    protected static View viewWithText(View root, String text) {
        // contentEquals also matches styled text, which equals would not.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                View v = viewWithText(g.getChildAt(i), text);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    private static void collect(View v, StringBuilder sb) {
        // A view that is not visible is skipped with its whole subtree, so only shown texts are
        // read.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            // Empty texts are skipped so rows get no empty parts between the "|".
            if (t != null && t.length() > 0) {
                sb.append(t).append('\n');
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), sb);
            }
        }
    }
}

package com.ih.mallstore;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.ih.mallstore.bean.GoodBean;
import com.ih.mallstore.bean.MallData;
import com.ih.mallstore.util.PromptUtil;
import com.sellatec.citywallet.AppTest;
import com.sellatec.citywallet.util.Constantparams;
import com.sellatec.citywallet.util.SharedPreferencesUtil;

import localserver.MallFixture;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Shared steps of the mall's tests. */
public abstract class MallTestBase extends AppTest {

    /**
     * The fixture account that loggedIn() and placeOrder use.
     */
    protected static final String PHONE = "13700000003";
    protected static final String PASSWORD = "123456";

    /** What the splash and the home tile "长春商城" leave behind: the platform address and the mall's product code. */
    @Before
    public void mallOpened() {
        Context c = RuntimeEnvironment.getApplication();
        SharedPreferencesUtil.setString(c, "url_api", Constantparams.url_api);
        SharedPreferencesUtil.setString(c, "Produce_code", "1079");
        MallData.cart.clear();
        MallData.gift.clear();
        MallData.recent.clear();
        MallData.addressList.clear();
        MallData.addressInvoice.clear();
        forgetDialog();
    }

    /** Image loads still running would draw into this test's windows after it ends. */
    @After
    public void settle() {
        // requests still under way would answer into the next test's windows: let them finish here
        final java.util.concurrent.ThreadPoolExecutor pool =
                (java.util.concurrent.ThreadPoolExecutor) android.os.AsyncTask.THREAD_POOL_EXECUTOR;
        // Polls for at most 10 s, running the main looper in 50 ms steps so that answers can post.
        // It stops at the deadline without failing.
        long end = System.currentTimeMillis() + 10000;
        while ((pool.getActiveCount() > 0 || !pool.getQueue().isEmpty()) && System.currentTimeMillis() < end) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        }
        idle();
        // The image loader is destroyed only if a screen set it up, so each test starts with none.
        if (com.nostra13.universalimageloader.core.ImageLoader.getInstance().isInited()) {
            com.nostra13.universalimageloader.core.ImageLoader.getInstance().destroy();
        }
    }

    /** Waits for text on the screen; the failure tells what the screen showed. */
    protected static void see(Activity a, String text) {
        try {
            waitForText(a, text);
        } catch (AssertionError e) {
            // Rethrows with the screen's texts and the latest toast, keeping the first error as
            // the cause.
            throw new AssertionError("no \"" + text + "\" on " + a.getClass().getSimpleName() + ":\n" + texts(a)
                    + "\ntoast: " + toast(), e);
        }
    }

    /** The mall keeps its last dialog in a static field; a dialog of an earlier test's window is forgotten, not touched. */
    private static void forgetDialog() {
        try {
            // The field is looked up by the name "dialog". If it is renamed, every test fails
            // here.
            java.lang.reflect.Field f = PromptUtil.class.getDeclaredField("dialog");
            f.setAccessible(true);
            // The field is static, so the target object is null.
            f.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The app state after a login: session and user name. */
    protected static void loggedIn() {
        loggedIn(PHONE);
    }

    protected static void loggedIn(String phone) {
        Context c = RuntimeEnvironment.getApplication();
        // The session comes from the fixture for this phone and the shared password.
        SharedPreferencesUtil.setSessionid(c, MallFixture.session(phone, PASSWORD));
        SharedPreferencesUtil.setString(c, "username", phone);
    }

    /** Taps row pos of a list or grid as a user would. */
    protected static void tapItem(AdapterView<?> list, int pos) {
        ListAdapter a = (ListAdapter) list.getAdapter();
        // Builds a fresh view for pos, so the click gets a row even if pos is not laid out.
        View row = a.getView(pos, null, list);
        list.performItemClick(row, pos, a.getItemId(pos));
        idle();
    }

    /** The dialog on top, with its texts. */
    protected static Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", d);
        return d;
    }

    protected static String dialogText() {
        StringBuilder sb = new StringBuilder();
        collect(dialog().getWindow().getDecorView(), sb);
        return sb.toString();
    }

    private static void collect(View v, StringBuilder sb) {
        // Views that are not VISIBLE are skipped together with their children, so hidden text
        // never matches.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            sb.append(((TextView) v).getText()).append('\n');
        }
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), sb);
            }
        }
    }

    /** Presses a button of the dialog on top. */
    protected static void clickDialog(int id) {
        dialog().findViewById(id).performClick();
        idle();
    }

    /** The text of the latest toast (the mall's toasts carry their own view). */
    protected static String toast() {
        android.widget.Toast t = ShadowToast.getLatestToast();
        // With no toast, returns "" so comparisons with equals need no null check.
        if (t == null) {
            return "";
        }
        // With a toast that has its own view, the text comes from that view. The trim drops the
        // last newline.
        if (t.getView() != null) {
            StringBuilder sb = new StringBuilder();
            collect(t.getView(), sb);
            return sb.toString().trim();
        }
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    /** Hands the result the finished child set to the parent that started it for a result. */
    protected static void returnResult(Activity parent, Activity child) {
        idle();
        // Robolectric does not deliver the result by itself. The child's own start intent
        // identifies the request, so the parent must have started the child for a result.
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        // Resumes the parent as it would be resumed on return.
        org.robolectric.shadows.ShadowInstrumentation.getInstrumentation().callActivityOnResume(parent);
        idle();
    }

    /** A cart line as the add-to-cart screen makes it. */
    protected static GoodBean item(String id, String spec, String name, String price, String store, String storeName, int num) {
        GoodBean g = new GoodBean();
        g.setId(id);
        // Lines are merged on this key, the id and spec joined by an underscore, e.g. "1007_1".
        g.setType(id + "_" + spec);
        g.setName(name);
        g.setPrice(price);
        g.setStoreid(store);
        g.setStoreName(storeName);
        // Same product code as mallOpened sets.
        g.setProduct_code("1079");
        g.setS_pic("goods/" + id + "_s.jpg");
        g.setNum(num);
        return g;
    }

    /** The row of a list (or grid) on screen that shows text; waits for it to be laid out. */
    protected static View rowWith(final AdapterView<?> list, final String text) {
        final View[] row = new View[1];
        ListAdapter a = (ListAdapter) list.getAdapter();
        // The first pass finds the row's adapter position and scrolls there so the row gets laid
        // out. It is skipped while there is no adapter.
        for (int p = 0; a != null && p < a.getCount(); p++) {
            StringBuilder sb = new StringBuilder();
            collect(a.getView(p, null, list), sb);
            if (sb.toString().contains(text)) {
                list.setSelection(p);
                break;
            }
        }
        // Only a laid-out child is returned, the first one that matches, since clicks must reach
        // views on screen.
        waitFor("row \"" + text + "\"", () -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                StringBuilder sb = new StringBuilder();
                collect(list.getChildAt(i), sb);
                if (sb.toString().contains(text)) {
                    row[0] = list.getChildAt(i);
                    return true;
                }
            }
            return false;
        });
        return row[0];
    }

    protected static void clickIn(View row, int id) {
        row.findViewById(id).performClick();
        idle();
    }

    /** The view under root showing exactly this text. */
    protected static TextView viewWithText(View root, String text) {
        // Matches the whole text, not a part. The search is depth-first and returns the first hit,
        // or null if there is none.
        if (root instanceof TextView && text.equals(String.valueOf(((TextView) root).getText()))) {
            return (TextView) root;
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                TextView t = viewWithText(g.getChildAt(i), text);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    /** Places an order of the cart lines through the order screen (logged in, with a default address); returns its code. */
    protected static String placeOrder(GoodBean... lines) {
        loggedIn();
        // An address is added only if the phone has none, so repeated calls do not pile them up.
        if (!localserver.MallFixture.hasAddress(PHONE)) {
            localserver.MallFixture.address(PHONE, "张伟", true);
        }
        for (GoodBean g : lines) {
            MallData.findInCart(g);
        }
        Intent i = new Intent(RuntimeEnvironment.getApplication(), com.ih.mallstore.act.SPay_SubmitOrderAct.class);
        Activity order = start(com.ih.mallstore.act.SPay_SubmitOrderAct.class, i);
        waitForText(order, "张伟");
        order.findViewById(R.id.paybtn).performClick();
        idle();
        // The toast is taken before the check, so a failure shows it next to the later one.
        String before = toast();
        try {
            // The order counts as placed once the payment orders screen has been started.
            intentFor(com.ih.mallstore.act.SC_PayMentOrdersAct.class);
        } catch (AssertionError e) {
            throw new AssertionError("order not placed: " + before + " / " + toast() + " / " + texts(order), e);
        }
        return localserver.MallFixture.lastOrder(PHONE);
    }

    /** Opens the detail of an order as the order lists do. */
    protected static com.ih.mallstore.act.SC_HarvestOrdersDetailAct orderDetail(String code, int kind) {
        com.sellatec.citywallet.bean.OrderInfoBean b = new com.sellatec.citywallet.bean.OrderInfoBean();
        b.setCode(code);
        // Kind 1, 2 and 3 set the payMent, harvest and finish flags. Any other value sets none.
        b.setPayMentOrders(kind == 1);
        b.setHarvestOrders(kind == 2);
        b.setFinishOrders(kind == 3);
        Intent i = new Intent(RuntimeEnvironment.getApplication(), com.ih.mallstore.act.SC_HarvestOrdersDetailAct.class)
                .putExtra("社区参数bean", b);
        com.ih.mallstore.act.SC_HarvestOrdersDetailAct d = start(com.ih.mallstore.act.SC_HarvestOrdersDetailAct.class, i);
        waitForText(d, code);
        return d;
    }
}

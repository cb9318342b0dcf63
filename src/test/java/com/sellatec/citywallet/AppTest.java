package com.sellatec.citywallet;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import com.sellatec.citywallet.act.AppFirst;
import com.sellatec.citywallet.act.AppMainForVip;
import com.sellatec.citywallet.zhang_yin_act.AppHomeAct;

import localserver.LocalServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

/**
 * Base of the app's tests: the local server runs, activities start as the system starts them, the
 * main looper runs while a test waits for what the app shows.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    @BeforeClass
    public static void startServer() throws IOException {
        // Started once per test class, before any screen asks it anything.
        LocalServer.start();
    }

    /** Frames follow the clock, so a repeating animation doesn't keep idle() from returning. */
    @Before
    public void frameClock() {
        ShadowChoreographer.setPaused(true);
    }

    protected static <T extends Activity> T start(Class<T> c) {
        return start(c, new Intent(RuntimeEnvironment.getApplication(), c));
    }

    protected static <T extends Activity> T start(Class<T> c, Intent i) {
        // setup() runs the screen up to resumed and visible; idle() then runs what it posted.
        T a = Robolectric.buildActivity(c, i).setup().get();
        idle();
        return a;
    }

    /** The program's start: launcher, splash (init, fee kinds, version check), home screen. */
    protected static AppMainForVip started() {
        start(AppFirst.class);
        follow(AppHomeAct.class);
        return follow(AppMainForVip.class);
    }

    /** The next activity the app asked the system for, or null. */
    protected static Intent nextIntent() {
        // Each call takes the intent off the queue, so it is never returned twice.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Starts the next activity the app asked for, as the system would; fails when there is none. */
    protected static Activity next() {
        Intent i = nextIntent();
        // Requests without a component, such as the album or the crop screen, cannot be started
        // here.
        if (i == null || i.getComponent() == null) {
            fail("no activity started");
        }
        try {
            return start(Class.forName(i.getComponent().getClassName()).asSubclass(Activity.class), i);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Waits for the app to ask for an activity of class c and returns the intent (not started). */
    protected static Intent intentFor(Class<?> c) {
        Intent[] got = new Intent[1];
        waitFor("start of " + c.getSimpleName(), () -> {
            Intent i;
            // Intents of other classes ahead of the match are consumed and lost.
            while ((i = nextIntent()) != null) {
                if (i.getComponent() != null && i.getComponent().getClassName().equals(c.getName())) {
                    got[0] = i;
                    return true;
                }
            }
            return false;
        });
        return got[0];
    }

    /** Waits for the app to start an activity of class c, then starts it. */
    protected static <T extends Activity> T follow(Class<T> c) {
        return start(c, intentFor(c));
    }

    /** Runs the main looper (and its clock) until cond holds; background threads run meanwhile. */
    protected static void waitFor(String what, BooleanSupplier cond) {
        // A wall-clock limit of 20 seconds, since the server answers on real threads.
        long end = System.currentTimeMillis() + 20000;
        while (!cond.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            // Each round moves the paused clock 50 ms, running delayed tasks and frames; the sleep
            // lets background threads work in real time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // Runs whatever was posted in the round that made cond true.
        idle();
    }

    /** Runs the main looper for half a second, for answers that nothing on screen waits for. */
    protected static void runAWhile() {
        long end = System.currentTimeMillis() + 500;
        // Real time, not the looper's clock, decides when the half second is over.
        waitFor("half a second", () -> System.currentTimeMillis() > end);
    }

    protected static void waitForText(Activity a, String text) {
        waitFor("\"" + text + "\" on " + a.getClass().getSimpleName(), () -> texts(a).contains(text));
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        idle();
    }

    protected static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** The texts a user sees on the activity's window, one a line. */
    protected static String texts(Activity a) {
        StringBuilder sb = new StringBuilder();
        texts(a.getWindow().getDecorView(), sb);
        return sb.toString();
    }

    private static void texts(View v, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            // Empty TextViews are left out, so blank labels do not pad the result.
            if (t != null && t.length() > 0) {
                sb.append(t).append('\n');
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                texts(g.getChildAt(i), sb);
            }
        }
    }
}

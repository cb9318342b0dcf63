/*
 * Drives the update screen in two scenarios. In the first, a download succeeds and ends in an
 * install intent. In the second, a failure dialog must appear again on a fresh activity after the
 * first activity was destroyed. Both tests mount the emulated external storage first, because the
 * download writes under it. The HomeTestBase helpers start the screens and click them, running the
 * main looper after each step. Results are read from the next started intent and from the latest
 * dialog.
 */
package com.sellatec.citywallet.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;

import com.sellatec.citywallet.R;
import com.sellatec.citywallet.update.AppUpdateAct;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import localserver.CoreApi;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

/** A newer version is shown, downloaded from data.url and handed to the installer. */
public class AppUpdateTest extends HomeTestBase {

    @Test
    public void newVersionIsDownloadedAndInstalled() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // the card's free space (the update checks the file fits)
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100000, 50000, 50000);
        Intent i = new Intent(RuntimeEnvironment.getApplication(), AppUpdateAct.class);
        i.putExtra("content", "1.7：新增火车票退票");
        i.putExtra("update_type", "1");
        // The url extra points the download at the local server's latest-version address, so the
        // bytes come from the fixture rather than a real host.
        i.putExtra("url", CoreApi.latestUrl);
        AppUpdateAct update = start(AppUpdateAct.class, i);
        assertTrue(texts(update).contains("1.7：新增火车票退票"));

        click(update, R.id.app_update_btn_update);
        Intent[] got = new Intent[1];
        // The download answers off the main thread, so this polls until some intent is started.
        // The one-element array lets the lambda hand back the intent it found, for use after the
        // wait.
        waitFor("the installer", () -> (got[0] = nextIntent()) != null);
        Intent install = got[0];
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        File apk = new File(install.getData().getPath());
        assertEquals(new File(Environment.getExternalStorageDirectory(), "Download/IH/APK/citywallet.apk"), apk);
        // Reads the downloaded file back as UTF-8 and expects the name citywallet.apk inside it,
        // so a file that was created but never filled fails here.
        assertTrue(new String(Files.readAllBytes(apk.toPath()), StandardCharsets.UTF_8).contains("citywallet.apk"));
        // The progress label must read 100% by the time the installer intent has been sent.
        assertTrue(texts(update).contains("100%"));
    }

    @Test
    public void failureIsToldAgainOnANewScreenAfterTheOldOneIsGone() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Intent i = new Intent(RuntimeEnvironment.getApplication(), AppUpdateAct.class);
        i.putExtra("update_type", "1");
        // Built with buildActivity instead of start so the controller stays at hand and the
        // lifecycle can be driven down to destroy. No url extra is set in this test, so the click
        // ends in the failure dialog.
        ActivityController<AppUpdateAct> old = Robolectric.buildActivity(AppUpdateAct.class, i).setup();
        click(old.get(), R.id.app_update_btn_update);
        Dialog first = ShadowDialog.getLatestDialog();
        assertTrue(first.isShowing());
        // the screen goes (as when the phone is turned) while its message is still up
        old.pause().stop().destroy();
        AppUpdateAct again = start(AppUpdateAct.class, i);
        click(again, R.id.app_update_btn_update);
        // The second failure must build its own dialog rather than reuse the one that belonged to
        // the destroyed activity; both that it differs and that it shows are required.
        assertNotSame(first, ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}

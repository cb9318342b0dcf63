/*
 * Checks the settings page's profile editor. Submitting without an avatar is refused. Leaving the
 * album without a picture closes the picture dialog. A picked picture goes through the crop screen
 * and the upload. Name and message are then saved with the uploaded avatar's address. The external
 * activities (album, crop) are never started: their intents are taken from the queue and answered
 * with receiveResult. The upload is seen through UploadTask.STORED and the saved profile through
 * WalletFixture.profile.
 */
package com.ih.paywallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.ih.paywallet.frg.MyWallet_SettingsAct;
import com.ih.paywallet.upyun.UploadTask;

import localserver.WalletFixture;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Settings and the profile: a picture taken from the album, cut, uploaded; name and message saved. */
public class ProfileTest extends WalletTestBase {

    private static final String PHONE = "13900000801";

    @Test
    public void profileWithAvatarIsSaved() throws Exception {
        withWallet(PHONE, "杨二十", "220102199001171234", 0);
        MyWallet_SettingsAct settings = start(MyWallet_SettingsAct.class);
        waitForText(settings, "修改支付密码");
        click(settings, R.id.profile_relat);
        waitForText(settings, PHONE);
        click(settings, R.id.profileSubmit);
        // Submitting before any avatar is set shows this toast and nothing is saved.
        assertEquals("请设置头像", toastText());

        // the album left without a picture: the page is not left blocked
        click(settings, R.id.photo_icon);
        // useBtn2 is the button that leads to the album, as the ACTION_GET_CONTENT check below
        // shows.
        ShadowDialog.getLatestDialog().findViewById(R.id.useBtn2).performClick();
        // The cancelled answer carries no data at all; the assertion below needs the picture
        // dialog closed afterwards.
        shadowOf(settings).receiveResult(nextIntent(), Activity.RESULT_CANCELED, null);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // the album: the picked picture comes back, is cut (the crop screen answers) and uploaded
        click(settings, R.id.photo_icon);
        Dialog photo = ShadowDialog.getLatestDialog();
        photo.findViewById(R.id.useBtn2).performClick();
        Intent album = nextIntent();
        assertEquals(Intent.ACTION_GET_CONTENT, album.getAction());
        // A real JPEG file is written so that the app can decode the Uri it gets back from the
        // album.
        File jpg = File.createTempFile("pick", ".jpg");
        Bitmap picked = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(jpg)) {
            picked.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(settings).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(jpg)));
        // Other intents may be queued before the crop request, so waitForCrop drains the queue
        // until it finds one.
        Intent crop = waitForCrop();
        // The crop screen's answer is a 35x35 bitmap in the "data" extra.
        shadowOf(settings).receiveResult(crop, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(35, 35, Bitmap.Config.ARGB_8888)));
        // The upload counts as stored once a key of UploadTask.STORED contains the phone number.
        waitFor("upload", () -> UploadTask.STORED.keySet().stream().anyMatch(k -> k.contains(PHONE)));
        // the upload's answer reaches the page (its progress box closes) before the profile is sent
        waitFor("upload answered", () -> !ShadowDialog.getLatestDialog().isShowing());

        type(settings, R.id.userName, "杨二十");
        type(settings, R.id.userMessage, "春天的风");
        click(settings, R.id.profileSubmit);
        // The profile is saved in the background, so the fixture returns null until the server has
        // it.
        waitFor("profile saved", () -> WalletFixture.profile(PHONE) != null);
        Map<String, Object> p = WalletFixture.profile(PHONE);
        assertEquals("春天的风", p.get("message"));
        assertEquals("杨二十", p.get("name"));
        // The avatar address must start with the picture host's avatar path followed by the phone,
        // so it came from this user's upload.
        assertTrue(String.valueOf(p.get("avatar")), String.valueOf(p.get("avatar")).startsWith("http://pictures.example/wallet/avatar/" + PHONE));
    }

    /**
     * Polls nextIntent on each loop of waitFor and drops every intent that is not the crop action.
     * The one-element array carries the found intent out of the lambda, which cannot assign a
     * local. It never returns null, because waitFor fails on timeout.
     */
    private static Intent waitForCrop() {
        Intent[] got = new Intent[1];
        waitFor("crop screen", () -> {
            Intent i = nextIntent();
            if (i != null && "com.android.camera.action.CROP".equals(i.getAction())) {
                got[0] = i;
                return true;
            }
            return false;
        });
        return got[0];
    }
}

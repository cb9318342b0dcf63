/*
 * Drives the settings screen: feedback, which needs a login and goes to the server, the about and
 * help screens, and clearing the picture cache on external storage. The rows are clicked with the
 * numbers 0 to 3 rather than resource ids. 0 leads to feedback, 1 to help, 2 to about and 3 to the
 * cache dialog.
 */
package com.sellatec.citywallet.act;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Environment;

import com.sellatec.citywallet.R;
import com.sellatec.citywallet.util.Constantparams;

import java.io.File;
import java.io.IOException;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

/** Settings: feedback sent and listed, about, help, clearing the picture cache. */
public class SettingsTest extends HomeTestBase {

    @Test
    public void feedbackIsSentAndListed() {
        loggedIn();
        SystemSetAct set = start(SystemSetAct.class);
        assertTrue(texts(set).contains("意见反馈"));
        // Logged in, row 0 opens the feedback screen. Without a login, the same row goes to the
        // login screen, as the next test checks.
        click(set, 0);
        Center_CommentAct comment = follow(Center_CommentAct.class);
        click(comment, R.id.g4_interactive_send_message);
        // String.valueOf turns a missing toast into "null", so the check fails plainly rather than
        // throwing.
        assertTrue(String.valueOf(toast()).contains("请输入反馈信息"));

        type(comment, R.id.g4_interactive_messText, "希望增加公交卡充值");
        click(comment, R.id.g4_interactive_send_message);
        // The alert appears only after the server has taken the feedback, so this polls for it.
        waitFor("reply dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitForText(comment, "希望增加公交卡充值");

        // a later visit lists it from the server
        Center_CommentAct again = start(Center_CommentAct.class);
        waitForText(again, "希望增加公交卡充值");
    }

    @Test
    public void feedbackNeedsLogin() {
        SystemSetAct set = start(SystemSetAct.class);
        click(set, 0);
        assertTrue(nextIntent().getComponent().getClassName().endsWith("AppLoginAct"));
    }

    @Test
    public void aboutAndHelp() {
        SystemSetAct set = start(SystemSetAct.class);
        click(set, 2);
        SystemSet_AboutAct about = follow(SystemSet_AboutAct.class);
        assertTrue(texts(about), texts(about).contains("版本号：1.6"));
        click(set, 1);
        AT_FAQAct faq = follow(AT_FAQAct.class);
        assertTrue(texts(faq), texts(faq).contains("忘记密码怎么办？"));
    }

    @Test
    public void clearCacheDeletesCachedPictures() throws IOException {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // A file is placed in the cache directory before the screen starts. createNewFile
        // returning true shows it did not exist already.
        File pic = new File(Constantparams.BANK_PIC_PATH, "logo.png");
        pic.getParentFile().mkdirs();
        assertTrue(pic.createNewFile());
        SystemSetAct set = start(SystemSetAct.class);
        click(set, 3);
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        // Confirming the dialog deletes the cached pictures; the idle below lets that run before
        // the file is checked.
        d.findViewById(R.id.dialog_button_ok).performClick();
        idle();
        assertFalse(pic.exists());
    }
}

/*
 * Drives the account screens through Robolectric. Each test starts on the home screen, opens the
 * personal centre and, from its personal-information entry, reaches the login screen. Helpers
 * replay a user's steps: the three-step SMS registration form, then typing and submitting the
 * login. Other helpers read back what the app shows by walking the view tree of the top dialog or
 * the latest toast and collecting its visible texts. The CoreFixture server supplies SMS codes,
 * registration and code-check state, session expiry and forced failures, and its state is asserted
 * alongside the UI.
 */
package com.sellatec.citywallet.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ih.mallstore.util.PromptUtil;
import com.sellatec.citywallet.AppTest;
import com.sellatec.citywallet.R;
import com.sellatec.citywallet.act.AppMainForVip;
import com.sellatec.citywallet.act.Center_MainAct;
import com.sellatec.citywallet.act.Center_Profile;
import com.sellatec.citywallet.util.SharedPreferencesUtil;
import com.sellatec.citywallet.zhang_yin_act.ErrorAct;

import localserver.CoreFixture;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The account jobs: register, log in and out, forgotten and changed password, the profile. */
public class AccountTest extends AppTest {

    /** From the launcher to the home screen, then the personal centre. */
    private static Center_MainAct centre() {
        AppMainForVip home = started();
        click(home, R.id.vip_center);
        // follow is given the class the click should open, and the returned centre is the screen
        // every test then works from.
        return follow(Center_MainAct.class);
    }

    /** The texts of the dialog on top, one a line. */
    private static String dialog() {
        // Only the most recent dialog is read, and only while it is showing. A dismissed dialog
        // yields an empty string, so a contains check fails instead of matching stale text.
        Dialog d = ShadowDialog.getLatestDialog();
        StringBuilder sb = new StringBuilder();
        if (d != null && d.isShowing()) {
            collect(d.getWindow().getDecorView(), sb);
        }
        return sb.toString();
    }

    /**
     * Depth-first walk that appends the text of each visible, non-empty TextView, followed by a
     * newline. A view that is not VISIBLE is skipped with its whole subtree, so texts inside a
     * hidden panel never appear. Buttons and edit fields are TextViews, so their texts are
     * collected too.
     */
    private static void collect(View v, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            sb.append(((TextView) v).getText()).append('\n');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), sb);
            }
        }
    }

    /** The token the reset screen got from the code check (kept in the screen until it is used). */
    private static String token(ForgetPassword_MainAct forget) {
        try {
            // The field is private to the screen, so reflection reads it. If the field is renamed
            // or removed, the test fails with an AssertionError rather than silently reading null.
            java.lang.reflect.Field f = ForgetPassword_MainAct.class.getDeclaredField("token");
            f.setAccessible(true);
            return (String) f.get(forget);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** A dialog left open by a failed test must not hide the next test's dialogs. */
    @After
    public void closeDialog() {
        PromptUtil.dialogClose();
    }

    /** The text of the latest toast (the app's toasts are views holding a text). */
    private static String toast() {
        android.widget.Toast t = ShadowToast.getLatestToast();
        // When no toast has been shown, the empty string makes contains and equals checks fail
        // cleanly instead of throwing.
        if (t == null) {
            return "";
        }
        // A toast made from plain text has no view, so Robolectric's recorded text is used.
        // String.valueOf turns a null text into the string "null".
        if (t.getView() == null) {
            return String.valueOf(ShadowToast.getTextOfLatestToast());
        }
        StringBuilder sb = new StringBuilder();
        collect(t.getView(), sb);
        // trim drops the trailing newline that collect adds, so exact comparisons such as the
        // password-change toast check see the bare text.
        return sb.toString().trim();
    }

    /** Presses the OK button of the dialog on top. */
    private static void ok() {
        // Assumes a dialog exists and contains this OK button. idle() follows so that work posted
        // by the click runs before the caller's next step.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_button_ok).performClick();
        idle();
    }

    /** Registration as a user does it: phone, the SMS code, the password twice. */
    private static void register(AppLoginAct login, String phone, String password) {
        click(login, R.id.at_login_btn_register);
        // The same registration activity is kept through all three steps, which are told apart by
        // which input views exist.
        AppRegisterCheckSmsAct reg = follow(AppRegisterCheckSmsAct.class);
        type(reg, R.id.forget_password_one_et_phone_num, phone);
        click(reg, R.id.forget_password_main_iv_one);
        // The code field appearing is the sign that the phone was accepted and step two is shown.
        waitFor("step two", () -> reg.findViewById(R.id.forget_password_two_et_check_code) != null);
        assertTrue(texts(reg).contains(phone));
        // The fixture is asked for the code issued to this phone, just as a user would read it
        // from the SMS.
        type(reg, R.id.forget_password_two_et_check_code, CoreFixture.smsCode(phone));
        click(reg, R.id.forget_password_main_iv_two);
        waitFor("step three", () -> reg.findViewById(R.id.forget_password_three_et_password_a) != null);
        type(reg, R.id.forget_password_three_et_password_a, password);
        type(reg, R.id.forget_password_three_et_password_b, password);
        click(reg, R.id.forget_password_main_iv_three);
        waitFor("注册成功", () -> dialog().contains("注册成功"));
        // The fixture must already hold the account when the success dialog shows. Pressing OK
        // then finishes the registration screen and returns to the login screen.
        assertTrue(CoreFixture.registered(phone));
        ok();
        assertTrue(reg.isFinishing());
    }

    /**
     * Fills both fields and submits without waiting. Each caller waits for its own outcome: the
     * login finishing on success, ErrorAct on a refusal, or a dialog for an empty field.
     */
    private static void login(AppLoginAct login, String phone, String password) {
        type(login, R.id.at_login_et_phone_num, phone);
        type(login, R.id.at_login_et_password, password);
        click(login, R.id.at_login_btn_login);
    }

    /** The centre's personal-information entry; asks for the login when there is no session. */
    private static void personalInfo(Center_MainAct centre) {
        // The entry is clicked by a drawable resource id rather than a view id.
        click(centre, R.drawable.center_icon_personal_info);
    }

    @Test
    public void registerThenLogInAndTheCentreShowsTheUser() {
        Center_MainAct centre = centre();
        personalInfo(centre);
        AppLoginAct login = follow(AppLoginAct.class);
        // Each test registers its own phone number, which keeps the fixture's accounts from
        // different tests apart.
        register(login, "13550000001", "abc123");
        login(login, "13550000001", "abc123");
        // The login screen finishing is the sign that the login succeeded.
        waitFor("login", login::isFinishing);
        // With a session now present, the same entry opens the profile instead of the login.
        personalInfo(centre);
        Center_Profile profile = follow(Center_Profile.class);
        assertEquals("13550000001", ((TextView) profile.findViewById(R.id.userPhone)).getText().toString());
    }

    @Test
    public void wrongPasswordIsRefusedWithTheServersMessage() {
        Center_MainAct centre = centre();
        personalInfo(centre);
        AppLoginAct login = follow(AppLoginAct.class);
        register(login, "13550000002", "abc123");
        // The password differs from the registered one only in its last character.
        login(login, "13550000002", "abc124");
        ErrorAct error = follow(ErrorAct.class);
        assertTrue(texts(error), texts(error).contains("用户名或密码错误"));
        assertFalse(login.isFinishing());
        // The session id read back must be the no-data marker, so the refused login left no
        // session behind.
        assertEquals("___no_data___", SharedPreferencesUtil.getSessionid(login));
    }

    @Test
    public void emptyPhoneIsCheckedBeforeAnyCall() {
        Center_MainAct centre = centre();
        personalInfo(centre);
        AppLoginAct login = follow(AppLoginAct.class);
        login(login, "", "abc123");
        // The check runs before any request, so the dialog is asserted at once with no waitFor.
        assertTrue(dialog().contains("请输入手机号"));
        ok();
    }

    @Test
    public void logOutEndsTheSession() {
        Center_MainAct centre = centre();
        personalInfo(centre);
        AppLoginAct login = follow(AppLoginAct.class);
        register(login, "13550000003", "abc123");
        login(login, "13550000003", "abc123");
        waitFor("login", login::isFinishing);
        click(centre, R.drawable.center_icon_logout);
        // Logging out first asks for confirmation. The toast only appears after the server
        // replies, so the test waits for it.
        assertTrue(dialog().contains("您确定要退出登录吗？"));
        ok();
        waitFor("logout reply", () -> toast().contains("您已成功退出登录！"));
        assertEquals("___no_data___", SharedPreferencesUtil.getSessionid(centre));
        // With the session cleared, the personal-information entry leads to the login screen
        // again.
        personalInfo(centre);
        follow(AppLoginAct.class);
    }

    @Test
    public void forgottenPasswordIsReplacedWithAnSmsCode() {
        Center_MainAct centre = centre();
        personalInfo(centre);
        AppLoginAct login = follow(AppLoginAct.class);
        // The account is registered with the old password and never logged in before the reset.
        register(login, "13550000004", "old111");
        click(login, R.id.at_login_tv_forget_password);
        ForgetPassword_MainAct forget = follow(ForgetPassword_MainAct.class);
        type(forget, R.id.forget_password_one_et_phone_num, "13550000004");
        click(forget, R.id.forget_password_main_iv_one);
        waitFor("step two", () -> forget.findViewById(R.id.forget_password_two_et_check_code) != null);
        type(forget, R.id.forget_password_two_et_check_code, CoreFixture.smsCode("13550000004"));
        click(forget, R.id.forget_password_main_iv_two);
        // The new password is typed while the code check is still running. The reset button is
        // pressed only after the fixture has seen the code and the screen holds the token the
        // reset uses.
        type(forget, R.id.forget_password_three_et_password_a, "new222");
        type(forget, R.id.forget_password_three_et_password_b, "new222");
        waitFor("code checked", () -> CoreFixture.codeChecked("13550000004") && token(forget) != null);
        click(forget, R.id.forget_password_main_iv_three);
        waitFor("密码重置成功", () -> dialog().contains("密码重置成功"));
        ok();
        // The login screen is still open underneath. The old password is now refused and the new
        // one is accepted.
        login(login, "13550000004", "old111");
        ErrorAct error = follow(ErrorAct.class);
        assertTrue(texts(error).contains("用户名或密码错误"));
        login(login, "13550000004", "new222");
        waitFor("login with the new password", login::isFinishing);
    }

    @Test
    public void passwordIsChangedFromTheCentre() {
        Center_MainAct centre = centre();
        personalInfo(centre);
        AppLoginAct login = follow(AppLoginAct.class);
        register(login, "13550000005", "abc123");
        login(login, "13550000005", "abc123");
        waitFor("login", login::isFinishing);
        // This drawable id is the centre's entry to the password-change screen.
        click(centre, R.drawable.icon_m3);
        Center_ModifyPasswordAct modify = follow(Center_ModifyPasswordAct.class);
        type(modify, R.id.at_modify_password_old, "abc123");
        type(modify, R.id.at_modify_password_new, "xyz789");
        type(modify, R.id.at_modify_password_new_confirm, "xyz789");
        click(modify, R.id.at_modify_btn_modifypassword);
        waitFor("changed", modify::isFinishing);
        // An exact match, which works because toast() trims the collected text.
        assertEquals("密码修改成功！", toast());
        click(centre, R.drawable.center_icon_logout);
        // After confirming the logout, a new login activity is followed, and the new password must
        // open it.
        ok();
        personalInfo(centre);
        AppLoginAct again = follow(AppLoginAct.class);
        login(again, "13550000005", "xyz789");
        waitFor("login with the new password", again::isFinishing);
    }

    @Test
    public void profileIsEditedAndShownAgain() {
        Center_MainAct centre = centre();
        personalInfo(centre);
        AppLoginAct login = follow(AppLoginAct.class);
        register(login, "13550000006", "abc123");
        login(login, "13550000006", "abc123");
        waitFor("login", login::isFinishing);
        personalInfo(centre);
        Center_Profile profile = follow(Center_Profile.class);
        type(profile, R.id.userName, "李明");
        type(profile, R.id.userId, "220102199001011234");
        click(profile, R.id.profileSubmit);
        // The profile screen finishing marks the save. A second profile screen is then opened and
        // must show both values read back.
        waitFor("saved", profile::isFinishing);
        personalInfo(centre);
        Center_Profile shown = follow(Center_Profile.class);
        assertEquals("李明", ((TextView) shown.findViewById(R.id.userName)).getText().toString());
        assertEquals("220102199001011234", ((TextView) shown.findViewById(R.id.userId)).getText().toString());
    }

    @Test
    public void sessionTimeoutLeadsToTheLogin() {
        Center_MainAct centre = centre();
        personalInfo(centre);
        AppLoginAct login = follow(AppLoginAct.class);
        register(login, "13550000007", "abc123");
        login(login, "13550000007", "abc123");
        waitFor("login", login::isFinishing);
        // The session is expired on the server while the app still holds it, so the next request
        // is the first to see the timeout.
        CoreFixture.expireSessions("13550000007");
        click(centre, R.drawable.icon_m3);
        Center_ModifyPasswordAct modify = follow(Center_ModifyPasswordAct.class);
        type(modify, R.id.at_modify_password_old, "abc123");
        type(modify, R.id.at_modify_password_new, "xyz789");
        type(modify, R.id.at_modify_password_new_confirm, "xyz789");
        click(modify, R.id.at_modify_btn_modifypassword);
        waitFor("timeout dialog", () -> dialog().contains("会话超时"));
        // The timeout dialog uses a different OK button id from ok(), so the button is pressed
        // directly here.
        ShadowDialog.getLatestDialog().findViewById(R.id.pay_dialog_button_ok).performClick();
        follow(AppLoginAct.class);
    }

    @Test
    public void aServerFaultIsShownAsANetworkTimeout() {
        Center_MainAct centre = centre();
        personalInfo(centre);
        AppLoginAct login = follow(AppLoginAct.class);
        register(login, "13550000008", "abc123");
        // Makes the auth method fail in the fixture. The finally block restores it so a failing
        // assertion cannot leave later tests with a broken server.
        CoreFixture.failing(Constantparams.method_auth);
        try {
            login(login, "13550000008", "abc123");
            ErrorAct error = follow(ErrorAct.class);
            // A server fault reaches the user as the network-timeout text, not as a server
            // message.
            assertTrue(texts(error), texts(error).contains("网络超时,数据请求失败"));
        } finally {
            CoreFixture.restore();
        }
    }
}

/*
 * Exercises online registration, the forgotten-password reset and contract authorization, with the
 * bank fixture supplying cards, SMS codes and the stored user records. cardAndHolder and phone are
 * shared steps. The same card, holder and phone screens serve registration, reset and
 * authorization, and the next-button id passed in decides which flow continues. registerOnline
 * chains terms, card, holder, phone and password into a finished registration, and two tests build
 * on it. The last test presses a key of the password keyboard and checks that a preview window is
 * added and then removed when the press is cancelled.
 */
package com.sellatec.citywallet.zhang_yin_act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import com.sellatec.citywallet.R;
import com.sellatec.citywallet.act.AppMainForVip;
import com.sellatec.citywallet.act.NoticeAct;
import com.sellatec.citywallet.login.AppLoginAct;
import com.sellatec.citywallet.util.SharedPreferencesUtil;

import localserver.BankFixture;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Online registration with a bank card, the forgotten password, the contract authorization. */
public class RegistrationTest extends BankTestBase {

    /** Card number and PIN, then the holder's ID and name. */
    private static void cardAndHolder(Activity one, String card, String pin, String idNo, String name, int next) {
        type(one, R.id.reg_cardnum_et, card);
        type(one, R.id.reg_password, pin);
        // The first next button opens the holder screen. Its own next button is a parameter
        // because registration and the reset leave that screen through different button ids.
        click(one, R.id.register_one_next_btn);
        Other_RegisterThreeAct three = open(Other_RegisterThreeAct.class);
        type(three, R.id.reg3_orderid, idNo);
        type(three, R.id.reg3_username_et, name);
        click(three, next);
    }

    /** The phone, the code it receives, then next. */
    private static void phone(Activity two, String phone, int next) {
        type(two, R.id.reg_phonenum_et, phone);
        click(two, R.id.obt_code);
        TextView b = two.findViewById(R.id.obt_code);
        // Once the code is requested, the button's label counts down in seconds. The code is typed
        // only after the label shows 秒.
        waitFor("code sent", () -> b.getText().toString().contains("秒"));
        // The fixture yields the code issued for this phone number.
        type(two, R.id.reg_code, BankFixture.platformCode(phone));
        click(two, next);
    }

    /** 注册 from the notice screen: terms, card and holder, the phone's code, a password. */
    private static void registerOnline(String card, String pin, String idNo, String name, String phone, String password) {
        started();
        NoticeAct notice = start(NoticeAct.class);
        click(notice, R.id.app_main_group_btn);
        Other_RegisterServerAct terms = open(Other_RegisterServerAct.class);
        assertTrue(texts(terms).contains("手机银行服务协议"));
        click(terms, R.id.other_register_server_button_next);
        cardAndHolder(open(Other_RegisterOneAct.class), card, pin, idNo, name, R.id.register_three_next_btn);
        phone(open(Other_RegisterTwoAct.class), phone, R.id.register_two_next_btn);
        Other_RegisterFourAct four = open(Other_RegisterFourAct.class);
        type(four, R.id.register_four_set_et, password);
        type(four, R.id.register_four_ok_pwd_et, password);
        click(four, R.id.register_four_next_btn);
        // Submitting the password shows a dialog holding that OK button. It must be confirmed
        // before the finish screen appears.
        dialogWith(R.id.pay_dialog_button_ok).findViewById(R.id.pay_dialog_button_ok).performClick();
        Other_RegisterFinishAct finish = open(Other_RegisterFinishAct.class);
        assertTrue(texts(finish).contains("注册成功"));
    }

    @Test
    public void registerOnlineWithABankCardThenResetTheForgottenPassword() {
        String card = "6217990000001101";
        String phone = "13811110012";
        // The card must exist in the fixture first, with holder, ID number, PIN and balance, so
        // that the typed details can match it.
        BankFixture.card(card, "褚十六", "220102198707071234", "369258", "10.00");
        registerOnline(card, "369258", "220102198707071234", "褚十六", phone, "k8s3m9q2");
        assertTrue(BankFixture.user(phone, "usercode") != null);
        // After registration, the fixture's user record has a usercode and level_no "2".
        assertEquals("2", BankFixture.user(phone, "level_no"));
        // The registered password is kept so it can be compared after the reset.
        String registered = (String) BankFixture.user(phone, "password");

        // 忘记密码 (the bank's login screen): card and PIN, the holder; a new password by SMS
        BankAppLoginAct login = start(BankAppLoginAct.class);
        click(login, R.id.at_login_tv_forget_password);
        // The reset shares the card and holder screens but leaves through
        // register_three_next_btn_02. It skips the phone step and ends at the login screen with a
        // toast.
        cardAndHolder(open(Other_RegisterOneAct.class), card, "369258", "220102198707071234", "褚十六",
                R.id.register_three_next_btn_02);
        open(AppLoginAct.class);
        assertTrue(toast().contains("密码已修改成功"));
        // The new password arrives by SMS and is never typed, so the only check is that the stored
        // password changed.
        assertTrue(!registered.equals(BankFixture.user(phone, "password")));
    }

    @Test
    public void aRegisteredButUnboundUserAuthorizesTheContractBeforeTransferring() {
        String phone = "13811110013";
        String card = "6217990000001301";
        startedAndLoggedIn(phone);
        BankFixture.card(card, "卫十七", "220102198808081234", "147147", "10.00");
        Context c = RuntimeEnvironment.getApplication();
        // The preferences are set to level 2 and unbound. In that state, hub row 2 opens contract
        // authorization instead of the transfer modes.
        SharedPreferencesUtil.setString(c, "level_no", "2");
        SharedPreferencesUtil.setString(c, "bind_status", "0");
        B_firstAct hub = hub();
        tapRow(hub.findViewById(R.id.b1_first_act), 2);
        Contract_AuthorizeAct authorize = open(Contract_AuthorizeAct.class);
        click(authorize, R.id.contract_authorize_btn);
        cardAndHolder(open(Other_RegisterOneAct.class), card, "147147", "220102198808081234", "卫十七", R.id.register_three_next_btn);
        // The phone step ends through the _02 button instead of the registration one, and this
        // leads to the main screen.
        phone(open(Other_RegisterTwoAct.class), phone, R.id.register_two_next_btn_02);
        open(AppMainForVip.class);
        assertEquals("您已授权成功！", toast());
        // Binding is recorded twice, and both copies are checked: on the fixture's user and in the
        // local preferences.
        assertEquals("1", BankFixture.user(phone, "bind_status"));
        assertEquals("1", SharedPreferencesUtil.getString(c, "bind_status"));
        // Once bound, the same hub row opens the transfer modes screen.
        tapRow(hub.findViewById(R.id.b1_first_act), 2);
        open(B2_firstAct.class);
    }

    @Test
    public void aFirstLoginFromTheHubSetsThePasswordThenAuthorizesTheContract() {
        String phone = "13811110014";
        BankFixture.card("6217990000001401", "蒋十八", "220102198909091234", "258369", "10.00");
        registerOnline("6217990000001401", "258369", "220102198909091234", "蒋十八", phone, "k8s3m9q2");
        B_firstAct hub = hub();
        tapRow(hub.findViewById(R.id.b1_first_act), 2);
        Intent toLogin = intentFor(AppLoginAct.class);
        AppLoginAct login = start(AppLoginAct.class, toLogin);
        login(login, phone, "k8s3m9q2");
        // The login is started separately, so its result is handed to the hub by hand. The hub
        // then reacts as if it had launched the login, which leads to the set-password screen.
        shadowOf(hub).receiveResult(toLogin, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
        Contract_SetPasswordAct set = open(Contract_SetPasswordAct.class);
        type(set, R.id.contract_set_password_et, "p4x7n2w9");
        type(set, R.id.contract_set_password_ok_et, "p4x7n2w9");
        click(set, R.id.contract_set_password_btn);
        open(Contract_AuthorizeAct.class);
        // The toast is read after the authorization screen opens, so setting the password leads
        // straight to authorization.
        assertEquals("登录密码设置成功", toast());
        // Logging in with the new password shows that it replaced the one chosen at registration.
        login(start(AppLoginAct.class), phone, "p4x7n2w9");
    }

    private static void login(AppLoginAct login, String phone, String password) {
        type(login, R.id.at_login_et_phone_num, phone);
        type(login, R.id.at_login_et_password, password);
        click(login, R.id.at_login_btn_login);
        // A successful login finishes the login screen, so the wait ends once it is finishing.
        waitFor("logged in", login::isFinishing);
    }

    private static void touch(View v, int action) {
        // The event has zero times, a position of (5, 5) inside the view and no meta state.
        // frames() follows so the UI reacts before the next check.
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 5, 5, 0));
        frames();
    }

    @Test
    public void aCancelledKeyPressOfThePasswordKeyboardTakesItsPreviewAway() {
        started();
        BankAppLoginAct login = start(BankAppLoginAct.class);
        touch(login.findViewById(R.id.at_login_et_password), MotionEvent.ACTION_DOWN);
        touch(login.findViewById(R.id.at_login_et_password), MotionEvent.ACTION_UP);
        View q = null;
        // The keyboard is in a window of its own, so the views of every window are searched, and
        // the first match is kept.
        for (View w : WindowManagerGlobal.getInstance().getWindowViews()) {
            q = q != null ? q : w.findViewById(33); // the keyboard's first key, "q"
        }
        int windows = WindowManagerGlobal.getInstance().getWindowViews().size();
        touch(q, MotionEvent.ACTION_DOWN);
        // Pressing a key adds exactly one window, the key's preview. A cancelled press must take
        // it away again, restoring the earlier count.
        assertEquals(windows + 1, WindowManagerGlobal.getInstance().getWindowViews().size());
        touch(q, MotionEvent.ACTION_CANCEL);
        assertEquals(windows, WindowManagerGlobal.getInstance().getWindowViews().size());
    }
}

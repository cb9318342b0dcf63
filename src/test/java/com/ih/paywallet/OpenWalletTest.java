/*
 * Walks a logged-in user through opening a wallet online on one screen that swaps its steps in
 * place: identity check, pay password, then the account view. It then sets an offline gesture
 * password, which first asks for the pay password and then for the same pattern twice. Shared
 * preferences and the wallet fixture are checked after each stage.
 */
package com.ih.paywallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.ih.paywallet.act.MyWallet_RegisterOnlineAct;
import com.ih.paywallet.lockpattern.LocusPassWordView;
import com.sellatec.citywallet.util.ActUtil;
import com.sellatec.citywallet.util.SharedPreferencesUtil;

import localserver.WalletFixture;

import org.junit.Test;

/** Opening a wallet online (ID check, pay password), then the offline gesture password. */
public class OpenWalletTest extends WalletTestBase {

    private static final String PHONE = "13900000201";

    @Test
    public void walletIsOpenedAndGestureSet() {
        loggedIn(PHONE);
        MyWallet_RegisterOnlineAct act = start(MyWallet_RegisterOnlineAct.class);
        waitForText(act, "立即开通");
        click(act, R.id.my_wallet_register_online_btn);

        // step A: the server refuses an ID number that is not one
        waitForText(act, "第一步：验证身份");
        type(act, R.id.my_wallet_register_online_flow_a_et_idcard, "2201");
        type(act, R.id.my_wallet_register_online_flow_a_et_name, "周九");
        click(act, R.id.my_wallet_register_online_flow_a_btn_next);
        waitForDialog("证件号码不正确").dismiss();
        // Only the ID field is retyped; the name entered before is kept.
        type(act, R.id.my_wallet_register_online_flow_a_et_idcard, "22010219900107123X");
        click(act, R.id.my_wallet_register_online_flow_a_btn_next);

        // step B: the two passwords must match
        waitForText(act, "第二步：设置支付密码");
        type(act, R.id.my_wallet_register_online_flow_b_et_setpassword, PAY_PWD);
        type(act, R.id.my_wallet_register_online_flow_b_et_setpassword_confirm, "135791");
        click(act, R.id.my_wallet_register_online_flow_b_btn_next);
        // The mismatch is caught with a toast and step B stays on screen.
        assertEquals("两次输入的密码不同！", toastText());
        type(act, R.id.my_wallet_register_online_flow_b_et_setpassword_confirm, PAY_PWD);
        click(act, R.id.my_wallet_register_online_flow_b_btn_next);
        waitForText(act, "账户余额");
        assertEquals("钱包开通成功", toastText());
        // is_open_paycard is 1 once the wallet is open and becomes 2 once the gesture is set.
        assertEquals("1", SharedPreferencesUtil.getString(ctx(), "is_open_paycard"));
        assertEquals("周九", WalletFixture.name(PHONE));
        // The fixture holds the encryptForMD5 digest of the pay password, not the plain digits.
        assertEquals(ActUtil.encryptForMD5(PAY_PWD), WalletFixture.payPwd(PHONE));

        // offline payment: the pay password, then the same gesture twice
        click(act, R.id.offpayBtn);
        waitForText(act, "请输入支付密码以验证身份");
        type(act, R.id.my_wallet_input_password_et, PAY_PWD);
        click(act, R.id.my_wallet_input_password_btn_confirm);
        waitForText(act, "请设置手势密码");
        LocusPassWordView lock = (LocusPassWordView) act.findViewById(R.id.my_wallet_lock_pattern_lpwv);
        // A pattern of two points is refused as too short.
        draw(lock, 0, 1);
        assertEquals("密码长度太短！", toastText());
        // Five points are accepted, and the screen asks for the same pattern again.
        draw(lock, 0, 1, 2, 5, 8);
        waitForText(act, "请再次确认手势密码");
        draw(lock, 0, 1, 2, 5, 8);
        waitForToast("手势设置成功");
        assertEquals("2", SharedPreferencesUtil.getString(ctx(), "is_open_paycard"));
        // The offline password saved is the digest of the point indices joined as text: 0, 1, 2,
        // 5, 8 become 01258.
        assertEquals(ActUtil.encryptForMD5("01258"), SharedPreferencesUtil.getString(ctx(), "offline_password"));
        // The fixture must also hold an offline password for this phone.
        assertNotNull(WalletFixture.offPwd(PHONE));
        waitForText(act, "账户余额");
        assertTrue(texts(act).contains("我的账单"));
    }
}

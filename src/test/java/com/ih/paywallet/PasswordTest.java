/*
 * Drives the pay-password screens against the local server fixture. The first test changes the
 * password, after first trying a wrong confirmation and then a wrong old password. The second
 * resets it with the ID number, name and an SMS code. Each test opens a wallet through withWallet,
 * types into fields, clicks, and waits for the toast or dialog that follows. It ends by comparing
 * the fixture's stored password with ActUtil.encryptForMD5 of the new one.
 */
package com.ih.paywallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.ih.paywallet.act.Center_ModifyPsw;
import com.ih.paywallet.act.Center_findPayPsw;
import com.sellatec.citywallet.util.ActUtil;

import localserver.WalletFixture;

import org.junit.Test;

/** Changing the pay password, and finding it again with the ID, name and an SMS code. */
public class PasswordTest extends WalletTestBase {

    @Test
    public void payPasswordIsChanged() {
        String phone = "13900000601";
        withWallet(phone, "卫十五", "220102199001131234", 0);
        Intent i = new Intent(ctx(), Center_ModifyPsw.class);
        i.putExtra("paypassword", true);
        Center_ModifyPsw m = start(Center_ModifyPsw.class, i);
        type(m, R.id.modify_password_old, "999999");
        type(m, R.id.at_modify_password_new, "112233");
        // The confirmation differs from the new password only in its last digit, so this click
        // ends in the mismatch toast, readable at once because click has already idled the looper.
        type(m, R.id.at_modify_password_new_confirm, "112234");
        click(m, R.id.at_modify_btn_modifypassword);
        assertEquals("两次密码不一致", toastText());
        type(m, R.id.at_modify_password_new_confirm, "112233");
        click(m, R.id.at_modify_btn_modifypassword);
        // The old password typed is not PAY_PWD, so the wrong-old-password dialog appears; it is
        // dismissed so the same screen can be retried with the right one.
        waitForDialog("原支付密码错误").dismiss();
        type(m, R.id.modify_password_old, PAY_PWD);
        click(m, R.id.at_modify_btn_modifypassword);
        waitForToast("密码修改成功");
        // The screen closes itself after success, which is what isFinishing shows.
        assertTrue(m.isFinishing());
        assertEquals(ActUtil.encryptForMD5("112233"), WalletFixture.payPwd(phone));
    }

    @Test
    public void forgottenPayPasswordIsReset() {
        String phone = "13900000602";
        withWallet(phone, "蒋十六", "220102199001141234", 0);
        Center_findPayPsw f = start(Center_findPayPsw.class);
        type(f, R.id.findpay_passwordEt, "220102199001141234");
        // The name differs from the registered one by its last character, so the code request is
        // refused with the mismatch dialog.
        type(f, R.id.findpay_nameEt, "蒋十七");
        click(f, R.id.obtCodeBtn);
        waitForDialog("证件号码或姓名与钱包登记的不符").dismiss();
        type(f, R.id.findpay_nameEt, "蒋十六");
        click(f, R.id.obtCodeBtn);
        android.widget.Button obt = (android.widget.Button) f.findViewById(R.id.obtCodeBtn);
        // The button's countdown label shows that the code request went through, so lastSms is
        // read only after the fixture holds the code.
        waitFor("countdown of the code button", () -> obt.getText().toString().endsWith("秒"));
        type(f, R.id.findpay_phonecodeEt, WalletFixture.lastSms(phone));
        click(f, R.id.findpay_commitCodeBtn);
        waitForText(f, "请设置新的支付密码");
        type(f, R.id.findpay_newPasswordEt, "654321");
        type(f, R.id.findpay_confirmNewPasswordEt, "654321");
        click(f, R.id.findpay_commitPayPswBtn);
        waitForToast("密码修改成功");
        assertEquals(ActUtil.encryptForMD5("654321"), WalletFixture.payPwd(phone));
    }
}

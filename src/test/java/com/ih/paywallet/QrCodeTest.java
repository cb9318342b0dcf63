/*
 * Checks the offline pay code: a wrong gesture is refused with a count of tries left, and the
 * right gesture shows the QR code. It also checks TOTP.generateTOTP against fixed key and time
 * pairs.
 */
package com.ih.paywallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.ih.paywallet.act.MyWallet_RegisterOnlineAct;
import com.ih.paywallet.act.TOTP;
import com.ih.paywallet.lockpattern.LocusPassWordView;
import com.sellatec.citywallet.util.ActUtil;
import com.sellatec.citywallet.util.SharedPreferencesUtil;

import org.junit.Test;

/** The offline pay code behind the gesture password, and the TOTP rule it rests on. */
public class QrCodeTest extends WalletTestBase {

    @Test
    public void gestureOpensThePayCode() {
        withWallet("13900000701", "沈十八", "220102199001151234", 0);
        // This overwrites the "1" that withWallet stored; the gesture password is stored as the
        // digest of its point string.
        SharedPreferencesUtil.setString(ctx(), "is_open_paycard", "2");
        // The string "03678" is the points of the right gesture below, 0,3,6,7,8, written one
        // digit each.
        SharedPreferencesUtil.setString(ctx(), "offline_password", ActUtil.encryptForMD5("03678"));
        SharedPreferencesUtil.setString(ctx(), "totp_key", "5a3f09c1");
        MyWallet_RegisterOnlineAct act = start(MyWallet_RegisterOnlineAct.class);
        waitForText(act, "离线支付");
        click(act, R.id.offpayBtn);
        waitForText(act, "请输入手势密码");
        LocusPassWordView lock = (LocusPassWordView) act.findViewById(R.id.my_wallet_lock_pattern_lpwv);
        // The points 0,1,2,5 do not spell the stored string, so one failure is counted and four
        // tries remain, according to the toast.
        draw(lock, 0, 1, 2, 5);
        assertEquals("手势密码错误，还可以输入4次", toastText());
        draw(lock, 0, 3, 6, 7, 8);
        waitForText(act, "向商户出示二维码付款，每30秒自动更新");
        ImageView code = (ImageView) act.findViewById(R.id.my_wallet_qrcode_image);
        // A bitmap in the image view shows that the code was drawn, not only the label.
        assertNotNull(((BitmapDrawable) code.getDrawable()).getBitmap());
    }

    /** RFC 6238 test vectors for HmacSHA1 (key "12345678901234567890"), cut to 6 digits. */
    @Test
    public void totpCodeForKnownKeyAndTime() {
        String key = "3132333435363738393031323334353637383930";
        // 59 / 30 = 1, passed as hex "1".
        assertEquals("287082", TOTP.generateTOTP(key, Long.toHexString(59L / 30), "6", "HmacSHA1"));
        // 1111111109 / 30 = 37037036, which is hex "23523EC" in upper case.
        assertEquals("081804", TOTP.generateTOTP(key, Long.toHexString(1111111109L / 30).toUpperCase(), "6", "HmacSHA1"));
        // The same time step as 59 s, padded to 16 hex digits; eight digits give 94287082, whose
        // last six are the 287082 above.
        assertEquals("94287082", TOTP.generateTOTP(key, "0000000000000001", "8", "HmacSHA1"));
        assertTrue(TOTP.generateTOTP(key, "1", "6", "HmacSHA1").matches("\\d{6}"));
    }
}

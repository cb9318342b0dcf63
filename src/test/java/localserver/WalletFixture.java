package localserver;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Test fixture of the wallet tests: users with a server session (as after a login), the server's
 * view of their wallets, the SMS codes the phone would receive, and orders of other parts to pay.
 */
public final class WalletFixture {

    private WalletFixture() {
    }

    /** Registers the user if new (no wallet yet) and opens a session; returns its id. */
    public static String session(String phone) {
        // Keyed by phone: a second call keeps the existing user, wallet flag included, and only
        // adds another session.
        CoreApi.USERS.computeIfAbsent(phone, p -> {
            Map<String, Object> m = Collections.synchronizedMap(new LinkedHashMap<>());
            // "7" plus the phone's hash mod 100000, e.g. a remainder of -4321 gives "74321";
            // Math.abs cannot overflow here. Different phones may get the same usercode and then
            // share one wallet.
            m.put("usercode", "7" + Math.abs(p.hashCode() % 100000));
            m.put("username", p);
            m.put("phone", p);
            m.put("password", "x");
            m.put("is_open_paycard", "0");
            return m;
        });
        // A random UUID without dashes, so 32 hex characters.
        String sid = UUID.randomUUID().toString().replace("-", "");
        CoreApi.SESSIONS.put(sid, phone);
        return sid;
    }

    /**
     * Needs session(phone) first, because the user map is only created there.
     */
    public static String usercode(String phone) {
        return String.valueOf(CoreApi.USERS.get(phone).get("usercode"));
    }

    /** Gives the user an opened wallet (pay password as the app's MD5) with a balance in cents. */
    public static void wallet(String phone, String name, String idNo, String payPwdMd5, long cents) {
        // Wallets are keyed by usercode, not by phone.
        String code = usercode(phone);
        WalletApi.Wallet w = new WalletApi.Wallet();
        w.usercode = code;
        w.phone = phone;
        w.name = name;
        w.idType = "A";
        w.idNo = idNo;
        w.payPwd = payPwdMd5;
        w.balance = cents;
        WalletApi.WALLETS.put(code, w);
        // Marks the account as having an opened wallet, matching the entry just stored.
        CoreApi.USERS.get(phone).put("is_open_paycard", "1");
    }

    private static WalletApi.Wallet walletOf(String phone) {
        return WalletApi.WALLETS.get(usercode(phone));
    }

    /** The wallet holder's name, pay password (MD5) and offline password (MD5) on the server. */
    public static String name(String phone) {
        return walletOf(phone).name;
    }

    public static String payPwd(String phone) {
        return walletOf(phone).payPwd;
    }

    public static String offPwd(String phone) {
        return walletOf(phone).offPwd;
    }

    public static long balance(String phone) {
        return WalletApi.balance(usercode(phone));
    }

    /** The last SMS code the server printed for the phone. */
    public static String lastSms(String phone) {
        return WalletApi.LAST_SMS.get(phone);
    }

    /** An order of another part, waiting for the cashier. */
    public static void order(String productCode, String orderCode, String yuan) {
        WalletApi.order(productCode, orderCode, yuan);
    }

    public static boolean paid(String orderCode) {
        return WalletApi.isPaid(orderCode);
    }

    /** Ends every session of the phone on the server. */
    public static void expire(String phone) {
        // Removing through values() drops those entries from SESSIONS itself, so ids already
        // handed out stop naming the phone. Sessions of other phones stay.
        CoreApi.SESSIONS.values().removeIf(phone::equals);
    }

    /** The profile the server keeps for the phone's user (message, avatar, name), or null. */
    public static java.util.Map<String, Object> profile(String phone) {
        return WalletApi.PROFILES.get(usercode(phone));
    }
}

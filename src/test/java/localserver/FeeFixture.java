package localserver;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Test fixture of the fee part's tests: a registered user with a server session (as after a
 * login), and the cashier's report of a paid order.
 */
public final class FeeFixture {

    private FeeFixture() {
    }

    /** Registers the user (login and payment password) if new and opens a session; returns its id. */
    public static String session(String phone, String password) {
        Map<String, Object> u = CoreApi.USERS.computeIfAbsent(phone, p -> {
            Map<String, Object> m = Collections.synchronizedMap(new LinkedHashMap<>());
            // Prefix "9", unlike the other fixtures. The first fixture to register a phone fixes
            // its usercode.
            m.put("usercode", "9" + Math.abs(p.hashCode() % 100000));
            m.put("username", p);
            m.put("phone", p);
            m.put("password", password);
            // "1" here, so this user's record shows the pay card as opened.
            m.put("is_open_paycard", "1");
            return m;
        });
        String sid = UUID.randomUUID().toString().replace("-", "");
        CoreApi.SESSIONS.put(sid, phone);
        return sid;
    }

    /** Opens a bank card of the user with the PIN and puts the balance on it (once). */
    public static void card(String number, String holder, String pin, String balance) {
        // A second call for the same number leaves the first balance and holder as they are.
        if (!BankApi.CARDS.containsKey(number)) {
            BankApi.openCard(number, "DEBIT", holder, "01", "220102198001011234", "13900000001", pin)
                    .current().balance = new java.math.BigDecimal(balance);
        }
    }

    /** The cashier reports the order paid. */
    public static boolean paid(String orderCode) {
        return FeeApi.orderPaid(orderCode);
    }
}

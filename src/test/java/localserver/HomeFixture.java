package localserver;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Test fixture of the home part's tests: a registered user with a server session (as after a login),
 * and the cashier's report of a paid order.
 */
public final class HomeFixture {

    private HomeFixture() {
    }

    /** Registers the user if new and opens a session; returns its id. */
    public static String session(String phone, String password) {
        CoreApi.USERS.computeIfAbsent(phone, p -> {
            Map<String, Object> m = Collections.synchronizedMap(new LinkedHashMap<>());
            m.put("usercode", "8" + Math.abs(p.hashCode() % 100000));
            m.put("username", p);
            m.put("phone", p);
            m.put("password", password);
            m.put("is_open_paycard", "1");
            return m;
        });
        String sid = UUID.randomUUID().toString().replace("-", "");
        CoreApi.SESSIONS.put(sid, phone);
        return sid;
    }

    public static String usercode(String phone) {
        return String.valueOf(CoreApi.USERS.get(phone).get("usercode"));
    }

    /** The cashier reports the order paid. */
    public static boolean paid(String orderCode) {
        return HomeApi.orderPaid(orderCode);
    }
}

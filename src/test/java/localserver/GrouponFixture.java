package localserver;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/** Test fixture of the group-buy and e-ticket tests: a user with a server session, as after a login. */
public final class GrouponFixture {

    private GrouponFixture() {
    }

    /** Registers the user if new and opens a session; returns its id. */
    public static String session(String phone, String password) {
        CoreApi.USERS.computeIfAbsent(phone, p -> {
            Map<String, Object> m = Collections.synchronizedMap(new LinkedHashMap<>());
            // Same "7" formula as MallFixture.usercode, so mall lookups find users registered
            // here.
            m.put("usercode", "7" + Math.abs(p.hashCode() % 100000));
            m.put("username", p);
            m.put("phone", p);
            m.put("password", password);
            return m;
        });
        String sid = UUID.randomUUID().toString().replace("-", "");
        CoreApi.SESSIONS.put(sid, phone);
        return sid;
    }

    /** The cashier reports the order paid (as WalletApi does after a payment). */
    public static boolean paid(String orderCode) {
        // E-ticket orders are tried only when GrouponApi.orderPaid returns false.
        return GrouponApi.orderPaid(orderCode) || MticketsApi.orderPaid(orderCode);
    }
}

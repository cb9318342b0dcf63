package localserver;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/** Test fixture of the hotel part's tests: a registered user with a server session, as after a login. */
public final class HotelFixture {

    private HotelFixture() {
    }

    /** Registers the user if new and opens a session; returns the session id. */
    public static String session(String phone, String password) {
        CoreApi.USERS.computeIfAbsent(phone, p -> {
            Map<String, Object> m = Collections.synchronizedMap(new LinkedHashMap<>());
            m.put("usercode", "8" + Math.abs(p.hashCode() % 100000));
            m.put("username", p);
            m.put("phone", p);
            m.put("password", password);
            m.put("is_open_paycard", "0");
            return m;
        });
        String sid = UUID.randomUUID().toString().replace("-", "");
        CoreApi.SESSIONS.put(sid, phone);
        return sid;
    }

    /** The guest names of a hotel order the server holds (null when there is no such order). */
    public static java.util.List<String> orderGuests(String orderId) {
        HotelApi.Order o = HotelApi.ORDERS.get(orderId);
        return o == null ? null : o.guests;
    }

    /** Ends every session of the user, as the server does when they time out. */
    public static void expire(String phone) {
        CoreApi.SESSIONS.values().removeIf(phone::equals);
    }
}

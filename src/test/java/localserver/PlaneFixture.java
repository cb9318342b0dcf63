package localserver;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/** Test fixture of the flight tests: a registered user with a server session (as after a login), and the server's orders. */
public final class PlaneFixture {

    private PlaneFixture() {
    }

    /** Registers the user if new and opens a session; returns its id. */
    public static String session(String phone, String password) {
        CoreApi.USERS.computeIfAbsent(phone, p -> {
            Map<String, Object> m = Collections.synchronizedMap(new LinkedHashMap<>());
            m.put("usercode", "6" + Math.abs(p.hashCode() % 100000));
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

    /** Ends every session of the phone on the server (as a server-side timeout does). */
    public static void expireSessions(String phone) {
        CoreApi.SESSIONS.values().removeIf(phone::equals);
    }

    /** The flights (carrier and number) the server has for the day between the cities. */
    public static java.util.List<String> flights(String from, String to, String date) {
        java.util.List<String> l = new java.util.ArrayList<>();
        try {
            for (Map<String, Object> f : PlaneApi.flights(from, to, date)) {
                l.add(f.get("carrier") + "" + f.get("flight_no"));
            }
        } catch (LocalServer.ApiException e) {
            throw new AssertionError(e);
        }
        return l;
    }

    /** The state of a flight order (0 paid, 1 waiting for payment, 3 cancelled), or null. */
    public static String orderState(String orderCode) {
        Map<String, Object> o = PlaneApi.ORDERS.get(orderCode);
        return o == null ? null : (String) o.get("state");
    }
}

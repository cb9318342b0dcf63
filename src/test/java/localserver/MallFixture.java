package localserver;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Test fixture of the mall's tests: a registered user with a server session (as after a login),
 * and the cashier's report of a paid mall order.
 */
public final class MallFixture {

    private MallFixture() {
    }

    /** Registers the user if new and opens a session; returns its id. */
    public static String session(String phone, String password) {
        CoreApi.USERS.computeIfAbsent(phone, p -> {
            Map<String, Object> m = Collections.synchronizedMap(new LinkedHashMap<>());
            // All mall lookups below compute the code from the phone rather than reading the
            // stored record. A phone first registered by a fixture with another prefix will not
            // match.
            m.put("usercode", usercode(p));
            m.put("username", p);
            m.put("phone", p);
            m.put("password", password);
            return m;
        });
        String sid = UUID.randomUUID().toString().replace("-", "");
        CoreApi.SESSIONS.put(sid, phone);
        return sid;
    }

    public static String usercode(String phone) {
        // Example: a hash of -123456789 gives abs(-56789), so the code is "756789".
        return "7" + Math.abs(phone.hashCode() % 100000);
    }

    /** The cashier reports the order paid. */
    public static boolean paid(String orderCode) {
        return MallApi.orderPaid(orderCode);
    }

    /** The user's mall points. */
    public static int points(String phone) {
        return MallApi.POINTS.getOrDefault(usercode(phone), 0);
    }

    /** A mailing address of the user, kept where the platform keeps them (as the address screen adds it). */
    public static String address(String phone, String name, boolean isDefault) {
        // Addresses are kept in PlaneApi's map, shared with the flight part.
        Map<String, Map<String, Object>> mine = PlaneApi.ADDRESSES.computeIfAbsent(usercode(phone),
                k -> new java.util.concurrent.ConcurrentHashMap<>());
        // A user's first address gets id 900000, the next 900001.
        String id = String.valueOf(900000 + mine.size());
        Map<String, Object> a = new LinkedHashMap<>();
        a.put("id", id);
        a.put("username", name);
        a.put("phone", "13912345678");
        a.put("tel", "");
        a.put("address", "人民大街100号");
        a.put("zipcode", "130000");
        a.put("province", map("220000", "吉林省"));
        a.put("city", map("220100", "长春市"));
        a.put("district", map("220102", "南关区"));
        a.put("is_default", isDefault ? "1" : "0");
        mine.put(id, a);
        return id;
    }

    private static Map<String, Object> map(String id, String name) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", id);
        m.put("name", name);
        return m;
    }

    /** Gives the user mall points (as finished orders do). */
    public static void givePoints(String phone, int points) {
        // Adds to the points the user already has, starting from zero.
        MallApi.POINTS.merge(usercode(phone), points, Integer::sum);
    }

    /** The code of the user's newest mall order. */
    public static String lastOrder(String phone) {
        String last = null;
        for (Map<String, Object> o : MallApi.ORDERS.values()) {
            String c = (String) o.get("code");
            // Newest means the greatest code in String order. The result is null when the user has
            // no order.
            if (usercode(phone).equals(o.get("usercode")) && (last == null || c.compareTo(last) > 0)) {
                last = c;
            }
        }
        return last;
    }

    /** The state of a mall order. */
    public static String status(String orderCode) {
        return (String) MallApi.ORDERS.get(orderCode).get("status");
    }

    /** An invoice title of the user (the first one is the default). */
    public static void invoice(String phone, String content) {
        Map<String, Map<String, Object>> mine = MallApi.INVOICES.computeIfAbsent(usercode(phone),
                k -> new java.util.concurrent.ConcurrentHashMap<>());
        String id = String.valueOf(800000 + mine.size());
        Map<String, Object> i = new LinkedHashMap<>();
        i.put("id", id);
        i.put("content", content);
        // Only the user's first invoice title becomes the default.
        i.put("is_default", mine.isEmpty() ? "1" : "0");
        mine.put(id, i);
    }

    public static boolean hasAddress(String phone) {
        return !PlaneApi.ADDRESSES.getOrDefault(usercode(phone), Collections.emptyMap()).isEmpty();
    }
}

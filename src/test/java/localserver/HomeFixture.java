package localserver;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Test fixture of the home part's tests: a registered user with a server session (as after a login),
 * news and notices on the server, and the cashier's report of a paid order. Each call works on the
 * running server's state, also when that server was started from another Robolectric sandbox.
 */
public final class HomeFixture {

    private HomeFixture() {
    }

    /** Runs the named method of this class in the server's class loader when that isn't ours. */
    private static Object onServer(String name, Object... args) {
        ClassLoader server = (ClassLoader) System.getProperties().get("localserver.loader");
        // Null when the server is local or not started; every caller checks remote() before
        // calling this.
        if (server == null || server == HomeFixture.class.getClassLoader()) {
            return null;
        }
        try {
            for (Method m : Class.forName(HomeFixture.class.getName(), true, server).getMethods()) {
                if (m.getName().equals(name) && m.getParameterCount() == args.length) {
                    return m.invoke(null, args);
                }
            }
            throw new IllegalStateException(name);
        } catch (ClassNotFoundException | IllegalAccessException e) {
            throw new IllegalStateException(e);
        } catch (InvocationTargetException e) {
            throw new IllegalStateException(e.getCause());
        }
    }

    private static boolean remote() {
        Object server = System.getProperties().get("localserver.loader");
        return server != null && server != HomeFixture.class.getClassLoader();
    }

    /** Registers the user if new and opens a session; returns its id. */
    public static String session(String phone, String password) {
        if (remote()) {
            return (String) onServer("session", phone, password);
        }
        CoreApi.USERS.computeIfAbsent(phone, p -> {
            Map<String, Object> m = Collections.synchronizedMap(new LinkedHashMap<>());
            // Prefix "8", as in HotelFixture. The first fixture to register a phone fixes its
            // usercode.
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
        if (remote()) {
            return (String) onServer("usercode", phone);
        }
        // The phone must be registered first, or this throws.
        return String.valueOf(CoreApi.USERS.get(phone).get("usercode"));
    }

    /** Publishes a news item. */
    public static void news(String title, String content) {
        if (remote()) {
            onServer("news", title, content);
            return;
        }
        HomeApi.addNews(title, content);
    }

    /** Adds (true) or takes back (false) a notice of the init reply. */
    public static void notice(Map<String, Object> notice, Boolean add) {
        if (remote()) {
            onServer("notice", notice, add);
            return;
        }
        // add must not be null, since unboxing it throws.
        if (add) {
            CoreApi.NOTICES.add(notice);
        } else {
            // remove finds the notice by equals, so a map with the same entries takes it back, not
            // only the same object.
            CoreApi.NOTICES.remove(notice);
        }
    }

    /** The cashier reports the order paid. */
    public static Boolean paid(String orderCode) {
        if (remote()) {
            return (Boolean) onServer("paid", orderCode);
        }
        return HomeApi.orderPaid(orderCode);
    }

    /** A train order of the user that is not paid yet, as after booking; returns its code. */
    public static String trainOrder(String phone) {
        if (remote()) {
            return (String) onServer("trainOrder", phone);
        }
        // The map is keyed by id, while callers get the order code, which is "T" followed by the
        // same id.
        String id = UUID.randomUUID().toString();
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("id", id);
        o.put("order_code", "T" + id);
        o.put("usercode", usercode(phone));
        // "1" is the unpaid state this order is meant to be in, as after booking.
        o.put("status", "1");
        o.put("passengers", new java.util.ArrayList<>());
        HomeApi.TRAIN_ORDERS.put(id, o);
        return "T" + id;
    }
}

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
            // Prefix "6", unlike the other fixtures. The first fixture to register a phone fixes
            // its usercode.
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
            // Wrapped so callers need no throws clause.
            throw new AssertionError(e);
        }
        return l;
    }

    /**
     * Books the first flight of the day between the cities in economy class for the passengers
     * (name and ID number pairs), as the app's booking call does; returns the order code.
     */
    public static String book(String sessionid, String from, String to, String date, String... people) throws Exception {
        // The day must have at least one flight between the cities, or get(0) throws.
        Map<String, Object> f = PlaneApi.flights(from, to, date).get(0);
        StringBuilder ps = new StringBuilder();
        // people holds name and ID number pairs, so its length must be even and at least 2. Names
        // "A","1" give "A|ADT|A|1|13600009999|1|1", and passengers are joined by ";". The first
        // name is also the contact.
        for (int i = 0; i < people.length; i += 2) {
            ps.append(ps.length() == 0 ? "" : ";").append(people[i]).append("|ADT|A|").append(people[i + 1]).append("|13600009999|1|1");
        }
        // substring(11) drops the first 11 characters of depart_time, keeping its time part.
        String[][] form = {{"method", com.sellatec.citywallet.util.Constantparams.method_book}, {"sessionid", sessionid},
                {"departure_date", date}, {"departure_time", ((String) f.get("depart_time")).substring(11)}, {"board_point", from},
                {"off_point", to}, {"carrier", (String) f.get("carrier")}, {"flight_no", (String) f.get("flight_no")},
                {"class_code", "Y"}, {"passengers", ps.toString()}, {"contact_name", people[0]}, {"contact_phone", "13600009999"},
                {"is_shipping", "0"}, {"is_dom", "D"}};
        StringBuilder body = new StringBuilder();
        for (String[] kv : form) {
            // Each value is URL-encoded in UTF-8, so ";", "|" and Chinese names reach the server
            // intact.
            body.append(body.length() == 0 ? "" : "&").append(kv[0]).append('=').append(java.net.URLEncoder.encode(kv[1], "UTF-8"));
        }
        // Goes over HTTP to the app's own API URL, so the booking takes the same path as the
        // app's, session check included.
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(com.sellatec.citywallet.util.Constantparams.url_api).openConnection();
        c.setDoOutput(true);
        c.setRequestMethod("POST");
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        c.getOutputStream().write(body.toString().getBytes("UTF-8"));
        // getInputStream throws on an HTTP error status, so a server fault fails the test here.
        String reply = new String(c.getInputStream().readAllBytes(), "UTF-8");
        // Reads order_code with a regex instead of parsing the JSON. The whole reply goes into the
        // error when it is absent.
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("\"order_code\"\\s*:\\s*\"([^\"]+)\"").matcher(reply);
        if (!m.find()) {
            throw new AssertionError(reply);
        }
        return m.group(1);
    }

    /** The cashier reports the order paid (its tickets are issued). */
    public static boolean paid(String orderCode) {
        return PlaneApi.orderPaid(orderCode);
    }

    /** The state of a flight order (0 paid, 1 waiting for payment, 3 cancelled), or null. */
    public static String orderState(String orderCode) {
        Map<String, Object> o = PlaneApi.ORDERS.get(orderCode);
        // Null both for an unknown order and for one without a state.
        return o == null ? null : (String) o.get("state");
    }
}

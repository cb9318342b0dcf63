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
            // Prefix "8", as in HomeFixture. The first fixture to register a phone fixes its
            // usercode.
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

    /**
     * A stay the user booked earlier: one standard room of the hotel for the night from
     * arrival to departure, guest and contact the given name; returns the order id.
     */
    public static String booked(String phone, String hotelId, String arrival, String departure, String guest)
            throws Exception {
        org.json.JSONObject req = new org.json.JSONObject();
        req.put("HotelId", hotelId);
        // Room type and rate plan ids are built by appending: hotel "1001" gives room type
        // "100101" and rate plan "1001011". The server must know these ids.
        req.put("RoomTypeId", hotelId + "01");
        req.put("RatePlanID", hotelId + "011");
        req.put("ArrivalDate", arrival);
        req.put("DepartureDate", departure);
        // The arrival window is 15:00 to 18:00 on the arrival day.
        req.put("EarliestArrivalTime", arrival + " 15:00");
        req.put("LatestArrivalTime", arrival + " 18:00");
        req.put("NumberOfRooms", "1");
        req.put("PaymentType", "SelfPay");
        org.json.JSONObject contact = new org.json.JSONObject();
        contact.put("Name", guest);
        contact.put("Mobile", phone);
        req.put("Contact", contact);
        org.json.JSONObject customer = new org.json.JSONObject();
        customer.put("Name", guest);
        org.json.JSONObject room = new org.json.JSONObject();
        // One room with one customer; the contact and the guest have the same name.
        room.put("Customers", new org.json.JSONArray().put(customer));
        req.put("OrderRooms", new org.json.JSONArray().put(room));
        // Calls the server's handler directly rather than over HTTP, as PlaneFixture.book does.
        return HotelApi.createOrder(req, phone).id;
    }

    /** The common guests the server holds for the user, as saved earlier (on another phone). */
    public static void guests(String phone, String... names) {
        // Replaces any guests held before for the phone. They are keyed by phone, not by usercode.
        HotelApi.GUESTS.put(phone, Collections.synchronizedList(new java.util.ArrayList<>(java.util.Arrays.asList(names))));
    }

    /** The state name of an order the server holds. */
    public static String orderState(String orderId) {
        // Throws when the server holds no such order.
        return HotelApi.ORDERS.get(orderId).stateName;
    }

    /** Ends every session of the user, as the server does when they time out. */
    public static void expire(String phone) {
        CoreApi.SESSIONS.values().removeIf(phone::equals);
    }
}

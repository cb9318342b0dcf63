/*
 * Part of the local stand-in server (see LocalServer): stands in for the e-ticket platform
 * (ih.eticket.*): cities, merchants (scenic spots and venues) with their ticket kinds, carts,
 * orders, the user's tickets with their QR contents, and refund requests. State is kept in memory;
 * prices are in fen. The merchants and ticket kinds are the server's own data, filled once below;
 * carts, orders, tickets and refunds come only from the calls.
 *
 * A cart belongs to the logged-in user (sessionid; an unknown session is refused with -112004) or,
 * before login, to the device (deviceid); the device's cart joins the user's once both are sent.
 * Every cart call answers with the whole cart. A line is disabled (unenable_ticket_list) when its
 * merchant stopped selling or its booked day has passed. A ticket kind may give a discount per
 * ticket from a number of tickets up; the cart's total_discount is their sum.
 *
 * Orders: order.add turns the selected lines into one unpaid order (status 1, a child order per
 * line); the cashier (WalletApi) reports it paid through orderPaid, which issues one ticket (with
 * its QR content dummyid, status 2 usable) per unit and sets the order to 7 (tickets issued). A
 * refund request sets tickets to 9 (refunding). Order status codes as MTSampleUtil.orderstatus.
 */
package localserver;

import com.sellatec.mtickets.util.Constantparams;

import localserver.LocalServer.ApiException;
import localserver.LocalServer.Request;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public final class MticketsApi {

    private MticketsApi() {
    }

    private static final String PIC = "http://pics.example/eticket/";

    /** city_id -> {city_id, name, lat, lng} */
    static final Map<String, Map<String, Object>> CITIES = new LinkedHashMap<>();
    /** supplierid -> merchant record (with city_id) */
    static final Map<String, Map<String, Object>> MERCHANTS = new LinkedHashMap<>();
    /** config_code -> ticket kind (with its discount rule) */
    static final Map<String, Map<String, Object>> TICKETS = new LinkedHashMap<>();
    /** cart owner ("u:usercode" or "d:deviceid") -> cart lines */
    static final Map<String, List<Map<String, Object>>> CARTS = new ConcurrentHashMap<>();
    /** order_sn -> order (with "usercode" and "child_orders") */
    static final Map<String, Map<String, Object>> ORDERS = new ConcurrentHashMap<>();

    private static final AtomicLong LINE_ID = new AtomicLong(100);
    private static final AtomicLong ORDER_ID = new AtomicLong(2000);
    private static final AtomicLong TICKET_SN = new AtomicLong(880000);
    private static final SecureRandom RANDOM = new SecureRandom();

    static {
        // the first city is the one a client without a chosen city gets (the app then shows 北京)
        city("110100", "北京市", 39.9042, 116.4074);
        city("220100", "长春市", 43.8868, 125.3245);

        merchant("1", "M001", "220100", "净月潭国家森林公园", "长春市净月区净月大街5840号", "0431-84513333", "5A",
                "08:00-17:30", "1", "1", "购票满3张每张立减5元", 43.7935, 125.4578);
        merchant("2", "M002", "220100", "长影世纪城", "长春市净月区飞跃东路1366号", "0431-84558888", "5A",
                "09:00-17:00", "1", "1", "", 43.8283, 125.3886);
        merchant("3", "M003", "220100", "伪满皇宫博物院", "长春市宽城区光复北路5号", "0431-82866611", "5A",
                "08:30-16:40", "0", "1", "", 43.9095, 125.3361);
        merchant("4", "M004", "220100", "长春动植物公园", "长春市朝阳区自由大路2199号", "0431-85680001", "4A",
                "08:00-17:00", "0", "1", "", 43.8653, 125.3478);
        merchant("5", "M005", "220100", "长春世界雕塑公园", "长春市南关区人民大街9518号", "0431-85370909", "4A",
                "08:30-17:00", "0", "0", "", 43.8224, 125.3328);
        merchant("6", "M101", "110100", "故宫博物院", "北京市东城区景山前街4号", "010-85007421", "5A",
                "08:30-17:00", "1", "1", "", 39.9163, 116.3972);
        merchant("7", "M102", "110100", "颐和园", "北京市海淀区新建宫门路19号", "010-62881144", "5A",
                "06:30-18:00", "0", "1", "", 39.9999, 116.2755);

        ticket("T0011", "M001", "净月潭 成人票", 3000, 2400, "0", 3, 500, "凭身份证入园，含景区观光车");
        ticket("T0012", "M001", "净月潭 学生票", 1500, 1200, "0", 0, 0, "凭学生证入园");
        ticket("T0013", "M001", "净月潭 森林浴场 指定日票", 6000, 4800, "1", 0, 0, "预订当日有效，含森林浴场");
        ticket("T0021", "M002", "长影世纪城 通票", 24000, 19800, "1", 0, 0, "预订当日有效，含全部场馆");
        ticket("T0031", "M003", "伪满皇宫 成人票", 7000, 6500, "0", 0, 0, "含东御花园");
        ticket("T0041", "M004", "动植物公园 成人票", 2000, 1800, "0", 0, 0, "当日有效");
        ticket("T0051", "M005", "雕塑公园 成人票", 3000, 2800, "0", 0, 0, "当日有效");
        ticket("T1011", "M101", "故宫 成人票（旺季）", 6000, 6000, "1", 0, 0, "预订当日有效，实名入院");
        ticket("T1021", "M102", "颐和园 联票", 6000, 5500, "0", 0, 0, "含佛香阁、苏州街、德和园");
    }

    public static void register() {
        LocalServer.method(Constantparams.method_getList, MticketsApi::merchantList);
        LocalServer.method(Constantparams.method_getQueryMList, MticketsApi::query);
        LocalServer.method(Constantparams.method_getDetails, MticketsApi::merchantDetail);
        LocalServer.method(Constantparams.method_getCityList, MticketsApi::cities);
        LocalServer.method(Constantparams.method_getTicketList, MticketsApi::ticketKinds);
        LocalServer.method(Constantparams.method_getCart, MticketsApi::cartGet);
        LocalServer.method(Constantparams.method_cartAdd, MticketsApi::cartAdd);
        LocalServer.method(Constantparams.method_cartModify, MticketsApi::cartModify);
        LocalServer.method(Constantparams.method_cartIsSelected, MticketsApi::cartSelect);
        LocalServer.method(Constantparams.method_cartDeleteOne, MticketsApi::cartDeleteOne);
        LocalServer.method(Constantparams.method_cartDeleteMany, MticketsApi::cartDeleteMany);
        LocalServer.method(Constantparams.method_OrderSubmit, MticketsApi::orderAdd);
        LocalServer.method(Constantparams.method_getOrderList, MticketsApi::orderList);
        LocalServer.method(Constantparams.method_getOrderDetail, MticketsApi::orderDetail);
        LocalServer.method(Constantparams.method_getUserTickets, MticketsApi::userTickets);
        LocalServer.method(Constantparams.method_refund, MticketsApi::refund);
        // the picture host (pics.example) is outside: its pictures are not found here
        LocalServer.raw("/eticket/", r -> {
            throw new ApiException(404, "没有这张图片");
        });
    }

    // ---- catalogue ----

    private static void city(String id, String name, double lat, double lng) {
        Map<String, Object> c = map("city_id", id, "name", name);
        c.put("lat", lat);
        c.put("lng", lng);
        CITIES.put(id, c);
    }

    private static void merchant(String id, String sid, String city, String name, String address, String tel,
                                 String level, String hours, String top, String enable, String discount, double lat,
                                 double lng) {
        String code = sid.toLowerCase();
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", id);
        m.put("supplierid", sid);
        m.put("suppliercode", sid);
        m.put("suppliername", name);
        m.put("city", CITIES.get(city).get("name"));
        m.put("address", address);
        m.put("tel", tel);
        m.put("fax", tel);
        m.put("zipcode", city.substring(0, 4) + "00");
        m.put("level", level);
        m.put("supplierdate", hours);
        m.put("supplierintroduce", "<p>" + name + "，国家" + level + "级景区。</p><p><img src=\"" + PIC + code
                + "_intro.jpg\" style=\"max-width:100%\" /></p>");
        m.put("create_time", "2014-05-01 10:00:00");
        m.put("picname", code + ".jpg");
        m.put("latitude", String.valueOf(lat));
        m.put("longitude", String.valueOf(lng));
        m.put("is_top", top);
        m.put("is_enable", enable);
        m.put("start_time", hours.split("-")[0]);
        m.put("end_time", hours.split("-")[1]);
        m.put("discountinfo", discount);
        m.put("tips", "<p>开放时间：" + hours + "</p><p>购票后凭二维码或序列号入园</p>");
        m.put("pics", List.of(map("pic_type", "C", "pic_path", PIC + code + "_cover.jpg"),
                map("pic_type", "L", "pic_path", PIC + code + "_1.jpg"),
                map("pic_type", "L", "pic_path", PIC + code + "_2.jpg")));
        m.put("city_id", city);
        m.put("lat", lat);
        m.put("lng", lng);
        MERCHANTS.put(sid, m);
    }

    private static void ticket(String code, String sid, String name, long price, long real, String dateType,
                               int discountFrom, long discountEach, String memo) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.MONTH, 6);
        Map<String, Object> t = map("config_code", code, "supplyerid", sid, "name", name, "price", price,
                "real_price", real, "date_type", dateType, "open_time", MERCHANTS.get(sid).get("supplierdate"),
                "memo", memo, "expire_date", "1".equals(dateType) ? "预订当日有效" : fmt(c.getTime(), "yyyy-MM-dd"),
                "count", "1", "brief_info", memo, "ticket_pic_path", PIC + code.toLowerCase() + ".jpg");
        t.put("discount_from", discountFrom);
        t.put("discount_each", discountEach);
        TICKETS.put(code, t);
        Map<String, Object> m = MERCHANTS.get(sid);
        String low = (String) m.get("supplierprice");
        if (low == null || real / 100 < Long.parseLong(low)) {
            m.put("supplierprice", String.valueOf(real / 100));
        }
    }

    // ---- merchants ----

    /** supplier.get2: the city's top merchants and a page (after last_id, limit) of all its merchants. */
    private static Object merchantList(Request r) throws ApiException {
        String city = cityId(r.get("city_id"));
        double[] at = location(r.get("lng"), r.get("lat"));
        long lastId = number(r.get("last_id"), 0);
        int limit = number(r.get("limit"), 20);
        List<Object> tops = new ArrayList<>();
        List<Object> common = new ArrayList<>();
        for (Map<String, Object> m : MERCHANTS.values()) {
            if (!m.get("city_id").equals(city)) {
                continue;
            }
            if ("1".equals(m.get("is_top"))) {
                tops.add(merchantView(m, at));
            }
            if (Long.parseLong((String) m.get("id")) > lastId && common.size() < limit) {
                common.add(merchantView(m, at));
            }
        }
        return map("top_supplier", tops, "common_supplier", common);
    }

    /** supplier.query: merchants whose name, city or address holds the words. */
    private static Object query(Request r) throws ApiException {
        String q = decoded(r.need("query_info")).trim();
        int limit = number(r.get("limit"), 20);
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> m : MERCHANTS.values()) {
            if (out.size() < limit && (((String) m.get("suppliername")).contains(q)
                    || ((String) m.get("city")).contains(q) || ((String) m.get("address")).contains(q))) {
                out.add(merchantView(m, null));
            }
        }
        return out;
    }

    /** supplier.detail: one merchant ("phone", and "is_open" for its selling state). */
    private static Object merchantDetail(Request r) throws ApiException {
        Map<String, Object> m = MERCHANTS.get(r.need("supplier_id"));
        if (m == null) {
            throw new ApiException(-240001, "商户不存在");
        }
        Map<String, Object> d = merchantView(m, null);
        d.put("phone", m.get("tel"));
        d.put("is_open", d.remove("is_enable"));
        return d;
    }

    /** supplier.getCity: the cities with merchants. */
    private static Object cities(Request r) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> c : CITIES.values()) {
            out.add(map("city_id", c.get("city_id"), "name", c.get("name")));
        }
        return out;
    }

    /** ticket.get: the merchant's ticket kinds (after last_id, limit). */
    private static Object ticketKinds(Request r) throws ApiException {
        String sid = r.need("supplier_id");
        if (!MERCHANTS.containsKey(sid)) {
            throw new ApiException(-240001, "商户不存在");
        }
        String last = text(r.get("last_id"));
        int limit = number(r.get("limit"), 20);
        boolean after = last.isEmpty();
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> t : TICKETS.values()) {
            if (!t.get("supplyerid").equals(sid)) {
                continue;
            }
            if (after && out.size() < limit) {
                Map<String, Object> v = new LinkedHashMap<>(t);
                v.remove("discount_from");
                v.remove("discount_each");
                out.add(v);
            }
            after |= t.get("config_code").equals(last);
        }
        return out;
    }

    // ---- cart ----

    /** The cart of the request: the user's when logged in (the device's cart joins it), else the device's. */
    private static List<Map<String, Object>> cart(Request r) throws ApiException {
        String device = "d:" + text(r.get("deviceid"));
        if (r.get("sessionid") == null) {
            return CARTS.computeIfAbsent(device, k -> new ArrayList<>());
        }
        String owner = "u:" + CoreApi.user(r).get("usercode");
        List<Map<String, Object>> lines = CARTS.computeIfAbsent(owner, k -> new ArrayList<>());
        List<Map<String, Object>> guest = CARTS.remove(device);
        if (guest != null) {
            for (Map<String, Object> g : guest) {
                Map<String, Object> same = sameLine(lines, (String) g.get("config_code"), (String) g.get("ready_time"));
                if (same == null) {
                    lines.add(g);
                } else {
                    same.put("count", (Integer) same.get("count") + (Integer) g.get("count"));
                }
            }
        }
        return lines;
    }

    private static Object cartGet(Request r) throws ApiException {
        return cartView(cart(r));
    }

    /** cart.add: supplyerid, config_code, count, ready_time (yyyyMMdd, for tickets of a given day). */
    private static Object cartAdd(Request r) throws ApiException {
        List<Map<String, Object>> lines = cart(r);
        Map<String, Object> t = TICKETS.get(r.need("config_code"));
        if (t == null || !t.get("supplyerid").equals(r.need("supplyerid"))) {
            throw new ApiException(-240002, "该票种不存在");
        }
        if (!"1".equals(MERCHANTS.get(t.get("supplyerid")).get("is_enable"))) {
            throw new ApiException(-240003, "该商户已停止售票");
        }
        int count = number(r.get("count"), 0);
        if (count < 1) {
            throw new ApiException(-240004, "购买数量必须大于0");
        }
        String day = text(r.get("ready_time"));
        if ("1".equals(t.get("date_type"))) {
            Date d = day(day);
            if (d == null) {
                throw new ApiException(-240005, "请选择游玩日期");
            }
            if (d.before(today())) {
                throw new ApiException(-240006, "不能预订今天以前的日期");
            }
        } else {
            day = "";
        }
        Map<String, Object> same = sameLine(lines, (String) t.get("config_code"), day);
        if (same != null) {
            same.put("count", (Integer) same.get("count") + count);
            same.put("is_selected", "1");
        } else {
            Map<String, Object> line = map("ticket_id", String.valueOf(LINE_ID.incrementAndGet()),
                    "config_code", t.get("config_code"), "supplyerid", t.get("supplyerid"), "ready_time", day,
                    "is_selected", "1", "created_at", fmt(new Date(), "yyyy-MM-dd HH:mm:ss"));
            line.put("count", count);
            lines.add(line);
        }
        return cartView(lines);
    }

    /** cart.modify: ticket_id, count (1 or more; a line is removed with deleteOne). */
    private static Object cartModify(Request r) throws ApiException {
        List<Map<String, Object>> lines = cart(r);
        Map<String, Object> line = line(lines, r.need("ticket_id"));
        int count = number(r.get("count"), 0);
        if (count < 1) {
            throw new ApiException(-240004, "购买数量必须大于0");
        }
        line.put("count", count);
        return cartView(lines);
    }

    /**
     * cart.isSelected: one line (ticket_id) or all of a merchant's lines (supplier_id) in the enabled
     * (is_disable 0) or disabled (1) part of the cart get is_selected.
     */
    private static Object cartSelect(Request r) throws ApiException {
        List<Map<String, Object>> lines = cart(r);
        String selected = "1".equals(r.get("is_selected")) ? "1" : "0";
        if (r.get("ticket_id") != null) {
            line(lines, r.get("ticket_id")).put("is_selected", selected);
        } else {
            String sid = r.need("supplier_id");
            boolean disabledPart = "1".equals(r.get("is_disable"));
            for (Map<String, Object> l : lines) {
                if (l.get("supplyerid").equals(sid) && disabled(l) == disabledPart) {
                    l.put("is_selected", selected);
                }
            }
        }
        return cartView(lines);
    }

    private static Object cartDeleteOne(Request r) throws ApiException {
        List<Map<String, Object>> lines = cart(r);
        lines.remove(line(lines, r.need("ticket_id")));
        return cartView(lines);
    }

    private static Object cartDeleteMany(Request r) throws ApiException {
        List<Map<String, Object>> lines = cart(r);
        for (String id : decoded(r.need("ticket_id_list")).split(",")) {
            lines.remove(line(lines, id.trim()));
        }
        return cartView(lines);
    }

    /** The whole cart: lines by merchant, enabled and disabled apart, totals of the selected enabled lines. */
    private static Map<String, Object> cartView(List<Map<String, Object>> lines) {
        Map<String, List<Object>> enabled = new LinkedHashMap<>();
        Map<String, List<Object>> unenabled = new LinkedHashMap<>();
        long total = 0;
        long discount = 0;
        for (Map<String, Object> l : lines) {
            Map<String, Object> t = TICKETS.get(l.get("config_code"));
            Map<String, Object> m = MERCHANTS.get(l.get("supplyerid"));
            int count = (Integer) l.get("count");
            long off = lineDiscount(l);
            Map<String, Object> item = map("ticket_id", l.get("ticket_id"), "supplyerid", l.get("supplyerid"),
                    "suppliername", m.get("suppliername"), "name", t.get("name"), "goods_count", String.valueOf(count),
                    "real_price", t.get("real_price"), "is_selected", l.get("is_selected"),
                    "created_at", l.get("created_at"), "comment", t.get("brief_info"),
                    "pics", List.of(map("pic_type", "L", "pic_path", t.get("ticket_pic_path"))));
            if (!((String) l.get("ready_time")).isEmpty()) {
                item.put("ready_time", dash((String) l.get("ready_time")));
            }
            if ((Integer) t.get("discount_from") > 0) {
                item.put("discount_info", map("discount", off, "discount_desc",
                        "满" + t.get("discount_from") + "张每张立减" + ((Long) t.get("discount_each") / 100) + "元"));
            }
            boolean off_ = disabled(l);
            (off_ ? unenabled : enabled).computeIfAbsent((String) l.get("supplyerid"), k -> new ArrayList<>()).add(item);
            if (!off_ && "1".equals(l.get("is_selected"))) {
                total += (Long) t.get("real_price") * count;
                discount += off;
            }
        }
        return map("total_price", total, "real_total_price", total - discount, "total_discount", discount,
                "ticket_list", new ArrayList<>(enabled.values()), "unenable_ticket_list",
                new ArrayList<>(unenabled.values()));
    }

    /** The line's discount (fen): per ticket, once the line holds the ticket kind's number of tickets. */
    static long lineDiscount(Map<String, Object> l) {
        Map<String, Object> t = TICKETS.get(l.get("config_code"));
        int from = (Integer) t.get("discount_from");
        int count = (Integer) l.get("count");
        return from > 0 && count >= from ? (Long) t.get("discount_each") * count : 0;
    }

    private static boolean disabled(Map<String, Object> l) {
        if (!"1".equals(MERCHANTS.get(l.get("supplyerid")).get("is_enable"))) {
            return true;
        }
        Date d = day((String) l.get("ready_time"));
        return d != null && d.before(today());
    }

    private static Map<String, Object> line(List<Map<String, Object>> lines, String id) throws ApiException {
        for (Map<String, Object> l : lines) {
            if (l.get("ticket_id").equals(id)) {
                return l;
            }
        }
        throw new ApiException(-240007, "购物车中没有该票");
    }

    private static Map<String, Object> sameLine(List<Map<String, Object>> lines, String code, String day) {
        for (Map<String, Object> l : lines) {
            if (l.get("config_code").equals(code) && l.get("ready_time").equals(day)) {
                return l;
            }
        }
        return null;
    }

    // ---- orders ----

    /**
     * order.add: the selected lines of the user's cart become one unpaid order and leave the cart.
     * data {code "0", result order_sn, order_amount} or {code "1", error title, result message}.
     */
    private static Object orderAdd(Request r) throws ApiException {
        Map<String, Object> user = CoreApi.user(r);
        List<Map<String, Object>> lines = cart(r);
        List<Map<String, Object>> chosen = new ArrayList<>();
        for (Map<String, Object> l : lines) {
            if ("1".equals(l.get("is_selected"))) {
                if (disabled(l)) {
                    return map("code", "1", "error", "提示", "result", "存在已失效的票被勾选");
                }
                chosen.add(l);
            }
        }
        if (chosen.isEmpty()) {
            return map("code", "1", "error", "提示", "result", "没有选中任何商品");
        }
        long id = ORDER_ID.incrementAndGet();
        String sn = "DP" + fmt(new Date(), "yyyyMMdd") + id;
        long amount = 0;
        int count = 0;
        List<String> names = new ArrayList<>();
        List<Map<String, Object>> children = new ArrayList<>();
        for (Map<String, Object> l : chosen) {
            Map<String, Object> t = TICKETS.get(l.get("config_code"));
            Map<String, Object> m = MERCHANTS.get(l.get("supplyerid"));
            int n = (Integer) l.get("count");
            long lineAmount = (Long) t.get("real_price") * n - lineDiscount(l);
            amount += lineAmount;
            count += n;
            if (!names.contains(m.get("suppliername"))) {
                names.add((String) m.get("suppliername"));
            }
            String day = (String) l.get("ready_time");
            Map<String, Object> c = map("config_code", t.get("config_code"), "order_sn", sn + "-" + (children.size() + 1),
                    "ticket_name", t.get("name"), "goods_count", String.valueOf(n), "goods_price", t.get("real_price"),
                    "supplyer_id", m.get("supplierid"), "suppliername", m.get("suppliername"),
                    "supplyer_pic_path", PIC + ((String) m.get("supplierid")).toLowerCase() + "_1.jpg",
                    "pics", List.of(map("pic_type", "L", "pic_path", t.get("ticket_pic_path"))),
                    "order_status", "1", "dummyid", "", "used_time", day.isEmpty() ? "" : dash(day),
                    "valid_time", day.isEmpty() ? t.get("expire_date") : dash(day), "city", m.get("city"),
                    "address", m.get("address"), "open_time", t.get("open_time"), "tickets", new ArrayList<Object>());
            c.put("amount", lineAmount);
            children.add(c);
        }
        Map<String, Object> first = MERCHANTS.get(chosen.get(0).get("supplyerid"));
        Map<String, Object> o = map("id", String.valueOf(id), "order_sn", sn, "parent_order_sn", sn, "status", "1",
                "total_amount", amount, "total_count", String.valueOf(count),
                "created_at", fmt(new Date(), "yyyy-MM-dd HH:mm:ss"), "supplyerid", first.get("supplierid"),
                "suppliername", String.join("、", names), "child_orders", children);
        o.put("usercode", user.get("usercode"));
        o.put("phone", text(r.get("phone")));
        ORDERS.put(sn, o);
        lines.removeAll(chosen);
        System.out.println("[eticket] order " + sn + " " + amount + " fen");
        return map("code", "0", "result", sn, "order_amount", amount, "error", "");
    }

    /** order.get: the user's orders, newest first (is_refund 1: those with a usable ticket); last_id, limit. */
    private static Object orderList(Request r) throws ApiException {
        Map<String, Object> user = CoreApi.user(r);
        boolean refundable = "1".equals(r.get("is_refund"));
        long lastId = number(r.get("last_id"), 0);
        int limit = number(r.get("limit"), 20);
        List<Map<String, Object>> mine = new ArrayList<>();
        for (Map<String, Object> o : ORDERS.values()) {
            if (o.get("usercode").equals(user.get("usercode"))
                    && (lastId <= 0 || Long.parseLong((String) o.get("id")) < lastId)
                    && (!refundable || hasUsableTicket(o))) {
                mine.add(o);
            }
        }
        mine.sort(Comparator.comparing((Map<String, Object> o) -> Long.parseLong((String) o.get("id"))).reversed());
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> o : mine.subList(0, Math.min(limit, mine.size()))) {
            List<Object> cs = new ArrayList<>();
            for (Map<String, Object> c : children(o)) {
                cs.add(map("config_code", c.get("config_code"), "ticket_name", c.get("ticket_name"),
                        "goods_count", c.get("goods_count"), "supplyer_id", c.get("supplyer_id"),
                        "supplyer_pic_path", c.get("supplyer_pic_path"), "pics", c.get("pics"),
                        "order_status", c.get("order_status"), "goods_price", c.get("goods_price")));
            }
            out.add(map("id", o.get("id"), "order_sn", o.get("order_sn"), "total_amount", o.get("total_amount"),
                    "parent_order_sn", o.get("parent_order_sn"), "total_count", o.get("total_count"),
                    "created_at", o.get("created_at"), "supplyerid", o.get("supplyerid"),
                    "suppliername", o.get("suppliername"), "child_orders", cs));
        }
        return out;
    }

    /** order.detail: the order with its child orders and their tickets. */
    private static Object orderDetail(Request r) throws ApiException {
        Map<String, Object> o = mine(r, r.need("order_sn"));
        List<Object> cs = new ArrayList<>();
        for (Map<String, Object> c : children(o)) {
            Map<String, Object> v = new LinkedHashMap<>(c);
            v.remove("amount");
            cs.add(v);
        }
        return map("status", o.get("status"), "order_sn", o.get("order_sn"), "goods_amount", o.get("total_amount"),
                "parent_order_sn", o.get("parent_order_sn"), "goods_count", o.get("total_count"),
                "created_at", o.get("created_at"), "supplyerid", o.get("supplyerid"),
                "suppliername", o.get("suppliername"), "child_orders", cs);
    }

    /** ticket.getTickets: the user's tickets, newest first; after last_id (a ticket_sn), limit. */
    private static Object userTickets(Request r) throws ApiException {
        Map<String, Object> user = CoreApi.user(r);
        List<Map<String, Object>> orders = new ArrayList<>();
        for (Map<String, Object> o : ORDERS.values()) {
            if (o.get("usercode").equals(user.get("usercode"))) {
                orders.add(o);
            }
        }
        orders.sort(Comparator.comparing((Map<String, Object> o) -> Long.parseLong((String) o.get("id"))).reversed());
        String last = text(r.get("last_id"));
        int limit = number(r.get("limit"), 20);
        boolean after = last.isEmpty();
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> o : orders) {
            for (Map<String, Object> c : children(o)) {
                for (Map<String, Object> t : (List<Map<String, Object>>) c.get("tickets")) {
                    if (after && out.size() < limit) {
                        out.add(t);
                    }
                    after |= t.get("ticket_sn").equals(last);
                }
            }
        }
        return out;
    }

    /** order.request: refund of a ticket (ticket_sn) or of a child order's usable tickets (refund_style 1). */
    private static Object refund(Request r) throws ApiException {
        Map<String, Object> user = CoreApi.user(r);
        boolean byChild = "1".equals(r.get("refund_style"));
        String key = byChild ? r.need("child_order_id") : r.need("ticket_sn");
        for (Map<String, Object> o : ORDERS.values()) {
            if (!o.get("usercode").equals(user.get("usercode"))) {
                continue;
            }
            for (Map<String, Object> c : children(o)) {
                List<Map<String, Object>> tickets = (List<Map<String, Object>>) c.get("tickets");
                List<Map<String, Object>> hit = new ArrayList<>();
                for (Map<String, Object> t : tickets) {
                    if (byChild ? key.equals(c.get("order_sn")) : key.equals(t.get("ticket_sn"))) {
                        hit.add(t);
                    }
                }
                if (hit.isEmpty()) {
                    continue;
                }
                for (Iterator<Map<String, Object>> it = hit.iterator(); it.hasNext();) {
                    if (!"2".equals(it.next().get("status"))) {
                        if (!byChild) {
                            throw new ApiException(-240010, "该票不能退");
                        }
                        it.remove();
                    }
                }
                if (hit.isEmpty()) {
                    throw new ApiException(-240010, "没有可退的票");
                }
                for (Map<String, Object> t : hit) {
                    t.put("status", "9");
                }
                c.put("order_status", refundState(tickets));
                List<Map<String, Object>> all = new ArrayList<>();
                for (Map<String, Object> ch : children(o)) {
                    all.addAll((List<Map<String, Object>>) ch.get("tickets"));
                }
                o.put("status", refundState(all));
                return map("order_sn", o.get("order_sn"), "status", o.get("status"));
            }
        }
        throw new ApiException(-240011, byChild ? "订单不存在" : "票不存在");
    }

    /** 9 refunding when no ticket is usable any more, else 12 partly refunding. */
    private static String refundState(List<Map<String, Object>> tickets) {
        for (Map<String, Object> t : tickets) {
            if ("2".equals(t.get("status"))) {
                return "12";
            }
        }
        return "9";
    }

    private static boolean hasUsableTicket(Map<String, Object> o) {
        for (Map<String, Object> c : children(o)) {
            for (Map<String, Object> t : (List<Map<String, Object>>) c.get("tickets")) {
                if ("2".equals(t.get("status"))) {
                    return true;
                }
            }
        }
        return false;
    }

    private static Map<String, Object> mine(Request r, String sn) throws ApiException {
        Map<String, Object> user = CoreApi.user(r);
        Map<String, Object> o = ORDERS.get(sn);
        if (o == null || !o.get("usercode").equals(user.get("usercode"))) {
            throw new ApiException(-240011, "订单不存在");
        }
        return o;
    }

    private static List<Map<String, Object>> children(Map<String, Object> o) {
        return (List<Map<String, Object>>) o.get("child_orders");
    }

    // ---- the cashier ----

    /** The amount (yuan) of an unpaid order, for the cashier; null when not one of this part's. */
    public static String orderAmount(String orderCode) {
        Map<String, Object> o = ORDERS.get(orderCode);
        if (o == null || !"1".equals(o.get("status"))) {
            return null;
        }
        long fen = (Long) o.get("total_amount");
        return String.format("%d.%02d", fen / 100, fen % 100);
    }

    /** The cashier reports the order paid: one usable ticket per unit is issued. */
    public static boolean orderPaid(String orderCode) {
        Map<String, Object> o = ORDERS.get(orderCode);
        if (o == null || !"1".equals(o.get("status"))) {
            return false;
        }
        for (Map<String, Object> c : children(o)) {
            List<Object> tickets = (List<Object>) c.get("tickets");
            String first = null;
            for (int i = 0; i < Integer.parseInt((String) c.get("goods_count")); i++) {
                String dummy = String.format("%012d", Math.abs(RANDOM.nextLong()) % 1000000000000L);
                first = first == null ? dummy : first;
                tickets.add(map("ticket_sn", "ET" + TICKET_SN.incrementAndGet(), "dummyid", dummy,
                        "name", c.get("ticket_name"), "real_price", c.get("goods_price"), "open_time", c.get("open_time"),
                        "used_time", c.get("used_time"), "expire_date", c.get("valid_time"), "status", "2",
                        "suppliername", c.get("suppliername")));
            }
            c.put("dummyid", first);
            c.put("order_status", "7");
        }
        o.put("status", "7");
        return true;
    }

    // ---- helpers ----

    private static Map<String, Object> merchantView(Map<String, Object> m, double[] at) {
        Map<String, Object> v = new LinkedHashMap<>(m);
        v.remove("city_id");
        v.remove("lat");
        v.remove("lng");
        if (at != null) {
            v.put("distance", String.valueOf(distance(m, at)));
        }
        return v;
    }

    private static String cityId(String id) {
        String c = text(id);
        return CITIES.containsKey(c) ? c : CITIES.keySet().iterator().next();
    }

    private static double[] location(String lng, String lat) {
        try {
            return new double[] {Double.parseDouble(lng), Double.parseDouble(lat)};
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** Metres from the point (longitude, latitude) to the merchant. */
    private static long distance(Map<String, Object> m, double[] at) {
        double lat1 = Math.toRadians(at[1]);
        double lat2 = Math.toRadians((Double) m.get("lat"));
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians((Double) m.get("lng") - at[0]);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return Math.round(6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a)));
    }

    private static Date today() {
        return day(fmt(new Date(), "yyyyMMdd"));
    }

    /** A day yyyyMMdd, or null. */
    private static Date day(String s) {
        if (s == null || !s.matches("\\d{8}")) {
            return null;
        }
        try {
            SimpleDateFormat f = new SimpleDateFormat("yyyyMMdd");
            f.setLenient(false);
            return f.parse(s);
        } catch (ParseException e) {
            return null;
        }
    }

    private static String dash(String yyyyMMdd) {
        return yyyyMMdd.substring(0, 4) + "-" + yyyyMMdd.substring(4, 6) + "-" + yyyyMMdd.substring(6);
    }

    private static String decoded(String v) {
        // the client url-encodes values before the form encoding
        return v.contains("%") ? URLDecoder.decode(v, StandardCharsets.UTF_8) : v;
    }

    private static String text(String v) {
        return v == null ? "" : decoded(v);
    }

    private static int number(String v, int def) {
        try {
            return Integer.parseInt(v.trim());
        } catch (RuntimeException e) {
            return def;
        }
    }

    private static String fmt(Date d, String pattern) {
        return new SimpleDateFormat(pattern).format(d);
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }
}

/*
 * Part of the local stand-in server (see LocalServer): stands in for the services of the home part
 * of the app: news (ih.campus.sns.news.getLast), feedback (ih.base.feedback.*), the train ticket
 * query (the 12306 address) with train orders and passengers (ih.train.*), phone top-up (ih.ebp.*),
 * the movie ticket service (the movie address and ih.filmticket.*) and the car expo (ih.autoexpo.*).
 * State is kept in memory; trains, seats and prices are computed from the stations and date asked.
 */
package localserver;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class HomeApi {

    private HomeApi() {
    }

    private static final AtomicInteger SEQ = new AtomicInteger(1000);

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            m.put(String.valueOf(kv[i]), kv[i + 1]);
        }
        return m;
    }

    private static String now(String pattern) {
        return new SimpleDateFormat(pattern, Locale.US).format(new Date());
    }

    private static String fmt(Calendar c, String pattern) {
        return new SimpleDateFormat(pattern, Locale.US).format(c.getTime());
    }

    private static String usercode(LocalServer.Request r) throws LocalServer.ApiException {
        return String.valueOf(CoreApi.user(r).get("usercode"));
    }

    private static int limit(LocalServer.Request r, int dflt) {
        try {
            int n = Integer.parseInt(r.get("limit"));
            return n > 0 ? n : dflt;
        } catch (RuntimeException e) {
            return dflt;
        }
    }

    private static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    /** Items (newest first, "id" key numeric) older than last_id (all when empty), at most limit. */
    private static List<Map<String, Object>> page(List<Map<String, Object>> newestFirst, String idKey, String lastId,
                                                  int limit) {
        List<Map<String, Object>> out = new ArrayList<>();
        long last = empty(lastId) ? Long.MAX_VALUE : Long.parseLong(lastId.trim());
        for (Map<String, Object> m : newestFirst) {
            if (Long.parseLong(String.valueOf(m.get(idKey))) < last && out.size() < limit) {
                out.add(m);
            }
        }
        return out;
    }

    /** Items newer than last_id, at most limit, newest first. */
    private static List<Map<String, Object>> pageUp(List<Map<String, Object>> newestFirst, String idKey, String lastId,
                                                    int limit) {
        List<Map<String, Object>> out = new ArrayList<>();
        long last = empty(lastId) ? Long.MIN_VALUE : Long.parseLong(lastId.trim());
        for (Map<String, Object> m : newestFirst) {
            if (Long.parseLong(String.valueOf(m.get(idKey))) > last && out.size() < limit) {
                out.add(m);
            }
        }
        return out;
    }

    public static void register() {
        // the new version's file that a version check names (CoreApi.latestUrl): a stand-in file
        LocalServer.raw("/download/", r -> "stand-in package " + r.path.substring(r.path.lastIndexOf('/') + 1)
                + " of version " + CoreApi.latestVersion + " (" + CoreApi.latestVersionCode + ")\n");
        news();
        feedback();
        train();
        ebp();
        movie();
        carExpo();
    }

    // ------------------------------------------------------------------ news

    /** News, newest first. */
    static final List<Map<String, Object>> NEWS = Collections.synchronizedList(new ArrayList<>());
    private static final AtomicInteger NEWS_ID = new AtomicInteger(0);

    /** Publishes a news item (the newest); returns its id. */
    public static String addNews(String title, String content) {
        Calendar c = Calendar.getInstance();
        String id = String.valueOf(NEWS_ID.incrementAndGet());
        NEWS.add(0, map("news_id", id, "title", title, "author", "城市钱包", "source", "城市钱包运营中心",
                "time", fmt(c, "yyyy-MM-dd HH:mm:ss"), "is_pic", "0", "news_type", "1", "news_level", "1",
                "c_pic_path", "", "content", content));
        return id;
    }

    private static void news() {
        if (NEWS.isEmpty()) {
            addNews("生活缴费支持水费、电费、有线电视费在线缴纳",
                    "<p>在首页进入“生活缴费”，输入户号即可查询并缴纳水费、电费和有线电视费，缴费记录可在缴费日历中查看。</p>");
            addNews("火车票预订服务上线",
                    "<p>在票务中选择火车票，按出发站、到达站和日期查询余票，添加乘车人后即可下单支付。暂不支持购买两日内的车票。</p>");
            addNews("手机充值支持移动、联通、电信号码",
                    "<p>输入手机号后选择充值面额，提交订单后请在10分钟内完成支付。</p>");
            addNews("政务大厅开通社保、公积金查询",
                    "<p>在首页进入“政务大厅”，登录后可查询社保和公积金账户信息。</p>");
        }
        // the system notices (the init reply's notices), 10 a page from page 1
        LocalServer.method("ih.cbsticket.base.sysNotice", r -> {
            int page;
            try {
                page = Math.max(1, Integer.parseInt(r.get("page")));
            } catch (RuntimeException e) {
                page = 1;
            }
            List<Map<String, Object>> all;
            synchronized (CoreApi.NOTICES) {
                all = new ArrayList<>(CoreApi.NOTICES);
            }
            List<Map<String, Object>> out = new ArrayList<>();
            for (int i = (page - 1) * 10; i < all.size() && i < page * 10; i++) {
                Map<String, Object> n = new LinkedHashMap<>(all.get(i));
                n.put("id", String.valueOf(i + 1));
                out.add(n);
            }
            return out;
        });
        LocalServer.method("ih.campus.sns.news.getLast", r -> {
            List<Map<String, Object>> all;
            synchronized (NEWS) {
                all = new ArrayList<>(NEWS);
            }
            return page(all, "news_id", r.get("last_id"), limit(r, 20));
        });
    }

    // ------------------------------------------------------------------ feedback

    /** Feedback messages by usercode, oldest first. */
    static final Map<String, List<Map<String, Object>>> MESSAGES = new ConcurrentHashMap<>();

    private static void feedback() {
        LocalServer.method("ih.base.feedback.message", r -> {
            String content = r.need("content");
            String code = usercode(r);
            if (content.trim().length() > 500) {
                throw new LocalServer.ApiException(-250101, "反馈内容不能超过500字");
            }
            Map<String, Object> m = map("message_id", String.valueOf(SEQ.incrementAndGet()), "message", content.trim(),
                    "message_time", now("yyyy-MM-dd HH:mm:ss"), "status", "0");
            MESSAGES.computeIfAbsent(code, k -> Collections.synchronizedList(new ArrayList<>())).add(m);
            return map("message_id", m.get("message_id"));
        });
        LocalServer.method("ih.base.feedback.getMessage", r -> {
            String since = r.get("least_time");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> m : MESSAGES.getOrDefault(usercode(r), Collections.emptyList())) {
                if (empty(since) || String.valueOf(m.get("message_time")).compareTo(since) > 0) {
                    out.add(m);
                }
            }
            return out;
        });
    }

    // ------------------------------------------------------------------ train tickets

    /** Stations the query knows: telecode -> name (the same as the app's asset trainStation.sqlite). */
    static final Map<String, String> STATIONS = new LinkedHashMap<>();

    static {
        String[] s = {"BJP", "北京", "VNP", "北京南", "BXP", "北京西", "SHH", "上海", "AOH", "上海虹桥", "TJP", "天津",
                "CCT", "长春", "CRT", "长春西", "JLL", "吉林", "SPT", "四平", "YJL", "延吉", "SYT", "沈阳", "SBT", "沈阳北",
                "HBB", "哈尔滨", "DLT", "大连", "DUT", "丹东", "JZD", "锦州", "QHX", "齐齐哈尔", "MDB", "牡丹江",
                "SJP", "石家庄", "JNK", "济南", "QDK", "青岛", "NJH", "南京", "HZH", "杭州", "WHN", "武汉", "ZZF", "郑州",
                "XAY", "西安", "GZQ", "广州", "SZQ", "深圳", "CDW", "成都", "CQW", "重庆", "CSQ", "长沙", "TYV", "太原",
                "HHC", "呼和浩特", "LZJ", "兰州", "KMM", "昆明", "NCG", "南昌", "FZS", "福州", "XMS", "厦门", "HFH", "合肥"};
        for (int i = 0; i < s.length; i += 2) {
            STATIONS.put(s[i], s[i + 1]);
        }
    }

    /** Seats left: date|train|seat name -> count. */
    static final Map<String, Integer> SEATS = new ConcurrentHashMap<>();
    /** Train orders by id. */
    static final Map<String, Map<String, Object>> TRAIN_ORDERS = new ConcurrentHashMap<>();
    /** Passengers by usercode. */
    static final Map<String, List<Map<String, Object>>> PASSENGERS = new ConcurrentHashMap<>();

    private static final String[][] FAST_SEATS = {{"O0", "二等座", "100"}, {"M0", "一等座", "160"}, {"90", "商务座", "310"}};
    private static final String[][] SLOW_SEATS = {{"10", "硬座", "45"}, {"30", "硬卧", "80"}, {"40", "软卧", "125"}};

    /** The trains between two stations on a date, with the seats left; empty for unknown stations. */
    static List<Map<String, Object>> trains(String from, String to, String date) {
        List<Map<String, Object>> out = new ArrayList<>();
        String fromName = STATIONS.get(from);
        String toName = STATIONS.get(to);
        if (fromName == null || toName == null || from.equals(to)) {
            return out;
        }
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        df.setLenient(false);
        Calendar day = Calendar.getInstance();
        try {
            day.setTime(df.parse(date));
        } catch (ParseException e) {
            return out;
        }
        if (date.compareTo(now("yyyy-MM-dd")) < 0) {
            return out;
        }
        int seed = Math.abs((from + "-" + to).hashCode());
        int n = 3 + seed % 3;
        int minutes = 90 + seed % 900; // travel time of a fast train
        for (int i = 0; i < n; i++) {
            char kind = "GDKT".charAt((seed / (i + 3) + i) % 4);
            boolean fast = kind == 'G' || kind == 'D';
            String code = kind + String.valueOf(100 + (seed / 7 + i * 137) % 900);
            int dur = fast ? minutes + i * 5 : minutes * 2 + i * 10;
            int start = (6 * 60 + i * 170 + (seed % 4) * 15) % (24 * 60);
            int arrive = start + dur;
            Map<String, Object> t = new LinkedHashMap<>();
            t.put("train_no", "24000" + code);
            t.put("station_train_code", code);
            t.put("start_station_telecode", from);
            t.put("start_station_name", fromName);
            t.put("end_station_telecode", to);
            t.put("end_station_name", toName);
            t.put("from_station_telecode", from);
            t.put("from_station_name", fromName);
            t.put("to_station_telecode", to);
            t.put("to_station_name", toName);
            t.put("start_time", String.format("%02d:%02d", start / 60, start % 60));
            t.put("arrive_time", String.format("%02d:%02d", arrive % (24 * 60) / 60, arrive % 60));
            t.put("day_difference", String.valueOf(arrive / (24 * 60)));
            t.put("lishi", String.format("%02d:%02d", dur / 60, dur % 60));
            t.put("lishiValue", String.valueOf(dur));
            t.put("start_train_date", date.replace("-", ""));
            t.put("canWebBuy", "Y");
            StringBuilder yp = new StringBuilder();
            for (String[] seat : fast ? FAST_SEATS : SLOW_SEATS) {
                // price in jiao, 4 digits: the fare grows with the travel time
                int jiao = Math.min(9999, dur * Integer.parseInt(seat[2]) * 45 / 1000);
                String key = date + "|" + code + "|" + seat[1];
                int left = SEATS.computeIfAbsent(key, k -> 20 + Math.abs(k.hashCode()) % 280);
                yp.append(seat[0]).append(String.format("%04d", jiao)).append(String.format("%04d", Math.min(left, 9999)));
            }
            t.put("yp_info", yp.toString());
            out.add(t);
        }
        return out;
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> passengersOf(Map<String, Object> order) {
        return (List<Map<String, Object>>) order.get("passengers");
    }

    private static Map<String, Object> trainOrder(LocalServer.Request r, String code) throws LocalServer.ApiException {
        // the OpenAPI's delete names the order by its code
        Map<String, Object> o = r.get("id") == null && r.get("order_code") != null
                ? TRAIN_ORDERS.values().stream().filter(t -> r.get("order_code").equals(t.get("order_code"))).findFirst().orElse(null)
                : TRAIN_ORDERS.get(r.need("id"));
        if (o == null || !code.equals(o.get("usercode"))) {
            throw new LocalServer.ApiException(-260004, "订单不存在");
        }
        return o;
    }

    private static Map<String, Object> orderRow(Map<String, Object> o) {
        Map<String, Object> m = new LinkedHashMap<>(o);
        m.remove("usercode");
        m.remove("passengers");
        return m;
    }

    private static void train() {
        LocalServer.raw("/otn/lcxxcx/query", r -> {
            List<Map<String, Object>> datas = trains(String.valueOf(r.get("from_station")).toUpperCase(),
                    String.valueOf(r.get("to_station")).toUpperCase(), String.valueOf(r.get("queryDate")));
            Map<String, Object> data = map("datas", datas, "flag", !datas.isEmpty());
            if (datas.isEmpty()) {
                data.put("message", "选择的查询条件内没有符合条件的车次");
            }
            return Json.write(map("validateMessagesShowId", "_validatorMessage", "status", true, "httpstatus", 200,
                    "data", data));
        });
        LocalServer.method("ih.train.order.add", r -> {
            String code = usercode(r);
            String trainCode = r.need("train_code");
            String date = r.need("train_date");
            String seat = r.need("seat").trim();
            String contact = r.need("contact_name");
            String phone = r.need("contact_phone");
            List<Map<String, Object>> ps = new ArrayList<>();
            double amount = 0;
            for (String p : r.need("passengers").split(";")) {
                String[] f = p.split("\\|", -1);
                if (f.length < 5 || empty(f[0]) || empty(f[3])) {
                    throw new LocalServer.ApiException(-260001, "乘车人信息不完整");
                }
                double money;
                try {
                    money = Double.parseDouble(f[4]);
                } catch (NumberFormatException e) {
                    throw new LocalServer.ApiException(-260001, "票价不正确");
                }
                amount += money;
                ps.add(map("name", f[0], "psg_type", "ADT".equals(f[1]) ? "成人票" : f[1], "orderid_type", f[2],
                        "orderid", f[3], "money", f[4]));
            }
            String key = date + "|" + trainCode + "|" + seat;
            synchronized (SEATS) {
                Integer left = SEATS.get(key);
                if (left == null) {
                    throw new LocalServer.ApiException(-260002, "车次或席别不存在，请重新查询");
                }
                if (left < ps.size()) {
                    throw new LocalServer.ApiException(-260003, "余票不足");
                }
                SEATS.put(key, left - ps.size());
            }
            String id = String.valueOf(SEQ.incrementAndGet());
            Map<String, Object> o = map("id", id, "order_code", "T" + now("yyyyMMdd") + id, "train_code", trainCode,
                    "from_station", r.get("from_station"), "to_station", r.get("to_station"), "train_date", date,
                    "train_time", r.get("train_time"), "arrive_date", date, "arrive_time", r.get("arrive_time"),
                    "during_time", r.get("during_time"), "amount", String.format(Locale.US, "%.1f", amount),
                    "seat", seat, "contact_name", contact, "contact_phone", phone, "status", "1",
                    "create_time", now("yyyy-MM-dd HH:mm:ss"), "usercode", code, "passengers", ps);
            TRAIN_ORDERS.put(id, o);
            return map("id", id, "order_code", o.get("order_code"));
        });
        LocalServer.method("ih.train.order.get", r -> {
            String code = usercode(r);
            List<Map<String, Object>> mine = new ArrayList<>();
            for (Map<String, Object> o : TRAIN_ORDERS.values()) {
                if (code.equals(o.get("usercode"))) {
                    mine.add(orderRow(o));
                }
            }
            mine.sort((a, b) -> Long.compare(Long.parseLong((String) b.get("id")), Long.parseLong((String) a.get("id"))));
            return page(mine, "id", r.get("last_id"), limit(r, 20));
        });
        LocalServer.method("ih.train.order.getDetail", r -> {
            Map<String, Object> o = trainOrder(r, usercode(r));
            Map<String, Object> d = orderRow(o);
            d.put("passengers", passengersOf(o));
            return d;
        });
        LocalServer.method("ih.train.order.del", r -> {
            Map<String, Object> o = trainOrder(r, usercode(r));
            if (!"1".equals(o.get("status"))) {
                throw new LocalServer.ApiException(-260005, "订单已支付，不能取消");
            }
            TRAIN_ORDERS.remove(o.get("id"));
            SEATS.merge(o.get("train_date") + "|" + o.get("train_code") + "|" + o.get("seat"), passengersOf(o).size(),
                    Integer::sum);
            return null;
        });
        LocalServer.method("ih.train.user.getPassenger", r ->
                new ArrayList<>(PASSENGERS.getOrDefault(usercode(r), Collections.emptyList())));
        LocalServer.method("ih.train.user.addPassenger", r -> {
            String code = usercode(r);
            String name = r.need("username");
            String papers = r.need("orderid");
            List<Map<String, Object>> list = PASSENGERS.computeIfAbsent(code,
                    k -> Collections.synchronizedList(new ArrayList<>()));
            synchronized (list) {
                for (Map<String, Object> p : list) {
                    if (papers.equals(p.get("orderid"))) {
                        throw new LocalServer.ApiException(-260011, "该证件号的乘车人已存在");
                    }
                }
                String id = String.valueOf(SEQ.incrementAndGet());
                list.add(map("id", id, "username", name, "orderidtype", r.get("orderidtype") == null ? "A"
                        : r.get("orderidtype"), "orderid", papers, "phone", String.valueOf(r.get("phone")), "email",
                        r.get("email") == null ? "" : r.get("email")));
                return map("id", id);
            }
        });
        LocalServer.method("ih.train.user.modifyPassenger", r -> {
            Map<String, Object> p = passenger(r);
            p.put("username", r.need("username"));
            p.put("orderid", r.need("orderid"));
            if (r.get("orderidtype") != null) {
                p.put("orderidtype", r.get("orderidtype"));
            }
            p.put("phone", String.valueOf(r.get("phone")));
            p.put("email", r.get("email") == null ? "" : r.get("email"));
            return null;
        });
        LocalServer.method("ih.train.user.delPassenger", r -> {
            Map<String, Object> p = passenger(r);
            PASSENGERS.get(usercode(r)).remove(p);
            return null;
        });
    }

    private static Map<String, Object> passenger(LocalServer.Request r) throws LocalServer.ApiException {
        String id = r.need("id");
        for (Map<String, Object> p : PASSENGERS.getOrDefault(usercode(r), Collections.emptyList())) {
            if (id.equals(p.get("id"))) {
                return p;
            }
        }
        throw new LocalServer.ApiException(-260012, "乘车人不存在");
    }

    // ------------------------------------------------------------------ phone top-up

    /** Top-up orders by id. */
    static final Map<String, Map<String, Object>> PHONE_ORDERS = new ConcurrentHashMap<>();
    private static final String[] AMOUNTS = {"20.00", "30.00", "50.00", "100.00", "200.00", "300.00"};

    /** The operator of a mobile number by its first three digits; null when it is no mobile number. */
    static String operator(String mobile) {
        if (mobile == null || !mobile.matches("1\\d{10}")) {
            return null;
        }
        String p = mobile.substring(0, 3);
        if ("134 135 136 137 138 139 147 150 151 152 157 158 159 172 178 182 183 184 187 188 198".contains(p)) {
            return "移动";
        }
        if ("130 131 132 145 155 156 166 171 175 176 185 186".contains(p)) {
            return "联通";
        }
        if ("133 149 153 173 177 180 181 189 191 199".contains(p)) {
            return "电信";
        }
        return null;
    }

    private static List<Map<String, Object>> products(String mobile) {
        List<Map<String, Object>> out = new ArrayList<>();
        String isp = operator(mobile);
        if (isp == null) {
            return out;
        }
        for (String a : AMOUNTS) {
            double face = Double.parseDouble(a);
            // 0.5% off the face value
            String sale = String.format(Locale.US, "%.2f", Math.round(face * 99.5) / 100.0);
            out.add(map("prodId", isp.hashCode() % 1000 + a.replace(".00", ""), "prodContent", a, "prodPrice", sale,
                    "prodIspType", isp, "prodProvinceid", "吉林", "prodType", "1", "prodDelayTimes", "10"));
        }
        return out;
    }

    private static Map<String, Object> phoneOrder(LocalServer.Request r, String key) throws LocalServer.ApiException {
        Map<String, Object> o = PHONE_ORDERS.get(r.need(key));
        if (o == null || !usercode(r).equals(o.get("buyerId"))) {
            throw new LocalServer.ApiException(-280004, "订单不存在");
        }
        return o;
    }

    private static void ebp() {
        LocalServer.method("ih.ebp.query.getProductList", r -> {
            String mobile = r.need("mobileNum");
            if (operator(mobile) == null) {
                throw new LocalServer.ApiException(-280001, "不支持该手机号码充值");
            }
            return products(mobile);
        });
        LocalServer.method("ih.ebp.pay.submitOrder", r -> {
            String code = usercode(r);
            String mobile = r.need("telPhone");
            Map<String, Object> product = null;
            for (Map<String, Object> p : products(mobile)) {
                if (p.get("prodId").equals(r.get("prodId")) && p.get("prodContent").equals(r.get("prodContent"))) {
                    product = p;
                }
            }
            if (product == null) {
                throw new LocalServer.ApiException(-280002, "充值商品不存在");
            }
            if (!product.get("prodPrice").equals(r.get("salePrice"))) {
                throw new LocalServer.ApiException(-280003, "商品价格已变化，请重新选择");
            }
            Calendar c = Calendar.getInstance();
            String time = fmt(c, "yyyy-MM-dd HH:mm:ss");
            c.add(Calendar.MINUTE, 10);
            String id = now("yyyyMMdd") + SEQ.incrementAndGet();
            Map<String, Object> o = map("id", id, "orderName", product.get("prodIspType") + "手机充值"
                    + product.get("prodContent").toString().replace(".00", "") + "元", "price", product.get("prodContent"),
                    "actualPay", product.get("prodPrice"), "shouldPay", product.get("prodPrice"), "buyCount", "1",
                    "buyerId", code, "buyerPhone", mobile, "orderFrom", String.valueOf(r.get("channel_code")),
                    "orderStatus", "0", "orderTime", time, "overTime", fmt(c, "yyyy-MM-dd HH:mm:ss"));
            PHONE_ORDERS.put(id, o);
            return new LinkedHashMap<>(o);
        });
        LocalServer.method("ih.ebp.query.getOrderList", r -> {
            String code = usercode(r);
            List<Map<String, Object>> mine = new ArrayList<>();
            for (Map<String, Object> o : PHONE_ORDERS.values()) {
                if (code.equals(o.get("buyerId"))) {
                    mine.add(new LinkedHashMap<>(o));
                }
            }
            mine.sort((a, b) -> String.valueOf(b.get("orderTime") + "" + b.get("id"))
                    .compareTo(String.valueOf(a.get("orderTime") + "" + a.get("id"))));
            return mine;
        });
        LocalServer.method("ih.ebp.query.getOrderDetails", r -> new LinkedHashMap<>(phoneOrder(r, "orderId")));
        LocalServer.method("ih.ebp.pay.getOrderStatus", r -> {
            Map<String, Object> o = phoneOrder(r, "orderId");
            return map("orderId", o.get("id"), "orderStatus", o.get("orderStatus"));
        });
    }

    /**
     * For the cashier (wallet part): the amount in yuan of an unpaid train or top-up order, or null
     * when it is no such order.
     */
    public static String orderAmount(String orderCode) {
        for (Map<String, Object> o : TRAIN_ORDERS.values()) {
            if (orderCode.equals(o.get("order_code")) && "1".equals(o.get("status"))) {
                return String.valueOf(o.get("amount"));
            }
        }
        Map<String, Object> p = PHONE_ORDERS.get(orderCode);
        return p != null && "0".equals(p.get("orderStatus")) ? String.valueOf(p.get("actualPay")) : null;
    }

    /**
     * The cashier (wallet part) reports a paid order: an unpaid train order (product 1008) becomes
     * paid, an unpaid top-up order (product 1015) is paid and the number topped up. False when no
     * such unpaid order exists.
     */
    public static boolean orderPaid(String orderCode) {
        for (Map<String, Object> o : TRAIN_ORDERS.values()) {
            if (orderCode.equals(o.get("order_code")) && "1".equals(o.get("status"))) {
                o.put("status", "2");
                return true;
            }
        }
        Map<String, Object> p = PHONE_ORDERS.get(orderCode);
        if (p != null && "0".equals(p.get("orderStatus"))) {
            p.put("orderStatus", "2");
            return true;
        }
        return false;
    }

    // ------------------------------------------------------------------ movie tickets

    private static final String[][] MOVIE_CITIES = {{"1", "长春", "吉林"}, {"2", "吉林", "吉林"}, {"3", "北京", "北京"}};
    /** cinema id, city id, name, address */
    private static final String[][] CINEMAS = {{"101", "1", "长春电影城", "长春市朝阳区人民大街"},
            {"102", "1", "欧亚影城", "长春市朝阳区工农大路"}, {"201", "2", "吉林万达影城", "吉林市船营区"},
            {"301", "3", "北京首都电影院", "北京市西城区"}};
    /** film id, name, minutes, type, hot (1) or coming (0) */
    private static final String[][] FILMS = {{"9001", "长白山之恋", "112", "剧情", "1"},
            {"9002", "星际归途", "128", "科幻", "1"}, {"9003", "熊猫小队", "95", "动画", "1"},
            {"9004", "冰雪奇缘续篇", "103", "动画", "0"}};
    private static final int ROWS = 6;
    private static final int COLS = 10;
    /** Showings by wait number. */
    static final Map<String, Map<String, Object>> WAITS = new ConcurrentHashMap<>();
    /** Taken seats per wait number: seat no -> order id. */
    static final Map<String, Map<String, String>> TAKEN = new ConcurrentHashMap<>();
    /** Movie orders by id. */
    static final Map<String, Map<String, Object>> MOVIE_ORDERS = new ConcurrentHashMap<>();

    private static String[] find(String[][] table, String id) {
        for (String[] row : table) {
            if (row[0].equals(id)) {
                return row;
            }
        }
        return null;
    }

    private static Map<String, Object> film(String[] f) {
        return map("filmId", f[0], "filmName", f[1], "duration", f[2], "filmType", f[3], "isHot", f[4]);
    }

    private static Map<String, Object> cinema(String[] c) {
        return map("cinemaId", c[0], "cityId", c[1], "cinemaName", c[2], "address", c[3]);
    }

    /** The showings of a film in a cinema over the next three days (wait no = film-cinema-day-slot). */
    private static List<Map<String, Object>> waits(String filmId, String cinemaId) {
        List<Map<String, Object>> out = new ArrayList<>();
        String[] f = find(FILMS, filmId);
        String[] c = find(CINEMAS, cinemaId);
        if (f == null || c == null || "0".equals(f[4])) {
            return out;
        }
        Calendar day = Calendar.getInstance();
        for (int d = 0; d < 3; d++) {
            for (int slot = 0; slot < 3; slot++) {
                String no = filmId + cinemaId + fmt(day, "MMdd") + slot;
                int hall = 1 + (Integer.parseInt(cinemaId) + slot) % 5;
                String price = String.valueOf(35 + (Integer.parseInt(filmId) % 3) * 5 + slot * 5);
                Map<String, Object> w = map("waitNo", no, "filmId", filmId, "filmName", f[1], "cinemaId", cinemaId,
                        "cinemaName", c[2], "showDate", fmt(day, "yyyy-MM-dd"), "showTime",
                        String.format("%02d:%02d", 10 + slot * 4, (slot * 20) % 60), "hallName", hall + "号厅",
                        "price", price);
                WAITS.putIfAbsent(no, w);
                out.add(w);
            }
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        return out;
    }

    private static String param(LocalServer.Request r, String k) throws LocalServer.ApiException {
        String v = r.need(k);
        // the client url-encodes values before the form encoding
        return v.contains("%") ? URLDecoder.decode(v, StandardCharsets.UTF_8) : v;
    }

    private static Object movieCall(String m, LocalServer.Request r) throws LocalServer.ApiException {
        switch (m) {
            case "getAllCity": {
                List<Object> out = new ArrayList<>();
                for (String[] c : MOVIE_CITIES) {
                    out.add(map("cityId", c[0], "cityName", c[1], "provinceName", c[2]));
                }
                return out;
            }
            case "getHotCityList": {
                List<Object> out = new ArrayList<>();
                for (String[] c : MOVIE_CITIES) {
                    out.add(map("cityId", c[0], "cityName", c[1]));
                }
                return out.subList(0, 2);
            }
            case "getCityDetail": {
                String name = param(r, "cityName");
                for (String[] c : MOVIE_CITIES) {
                    if (name.startsWith(c[1])) {
                        return map("cityId", c[0], "cityName", c[1], "provinceName", c[2]);
                    }
                }
                throw new LocalServer.ApiException(-400001, "暂未开通该城市");
            }
            case "getCinemaDetailById": {
                String[] c = find(CINEMAS, param(r, "cinemaId"));
                if (c == null) {
                    throw new LocalServer.ApiException(-400002, "影院不存在");
                }
                return cinema(c);
            }
            case "getTicketCinemaByCityId":
            case "getAllCinemaByCityId": {
                String city = param(r, "cityId");
                List<Object> out = new ArrayList<>();
                for (String[] c : CINEMAS) {
                    if (c[1].equals(city)) {
                        out.add(cinema(c));
                    }
                }
                return out;
            }
            case "getHotFilms":
            case "getWillFilms": {
                String hot = "getHotFilms".equals(m) ? "1" : "0";
                List<Object> out = new ArrayList<>();
                for (String[] f : FILMS) {
                    if (f[4].equals(hot)) {
                        out.add(film(f));
                    }
                }
                return out;
            }
            case "getFilmDetailById": {
                String[] f = find(FILMS, param(r, "filmId"));
                if (f == null) {
                    throw new LocalServer.ApiException(-400003, "影片不存在");
                }
                return film(f);
            }
            case "getWaitingByFilmAndCinema":
                return waits(param(r, "filmId"), param(r, "cinemaId"));
            case "getWaitingByFilmId":
            case "getCinemaInfoList": {
                String film = param(r, "filmId");
                String city = param(r, "cityId");
                List<Object> out = new ArrayList<>();
                for (String[] c : CINEMAS) {
                    if (c[1].equals(city) && !waits(film, c[0]).isEmpty()) {
                        out.add("getCinemaInfoList".equals(m) ? cinema(c) : map("cinema", cinema(c), "waits", waits(film, c[0])));
                    }
                }
                return out;
            }
            case "getWaitingByCinemaId": {
                String cinemaId = param(r, "cinemaId");
                List<Object> out = new ArrayList<>();
                for (String[] f : FILMS) {
                    out.addAll(waits(f[0], cinemaId));
                }
                return out;
            }
            case "getSeatStateByWaitNo": {
                String no = param(r, "waitNo");
                if (!WAITS.containsKey(no)) {
                    throw new LocalServer.ApiException(-400004, "场次不存在");
                }
                Map<String, String> taken = TAKEN.getOrDefault(no, Collections.emptyMap());
                List<Object> out = new ArrayList<>();
                for (int row = 1; row <= ROWS; row++) {
                    for (int col = 1; col <= COLS; col++) {
                        String seat = row + "-" + col;
                        out.add(map("seatNo", seat, "row", String.valueOf(row), "col", String.valueOf(col), "state",
                                taken.containsKey(seat) ? "1" : "0"));
                    }
                }
                return out;
            }
            case "lockSeat": {
                Map<String, Object> o = lock(param(r, "waitNo"), param(r, "seatNo"), param(r, "handPhone"),
                        param(r, "userId"));
                return map("orderId", o.get("orderId"), "amount", o.get("amount"));
            }
            case "handoutQrcode": {
                Map<String, Object> o = movieOrder(param(r, "orderId"), param(r, "userId"));
                if (!"2".equals(o.get("status"))) {
                    throw new LocalServer.ApiException(-400007, "订单未支付");
                }
                return map("orderId", o.get("orderId"), "qrcode", "QR" + o.get("orderId"));
            }
            case "returnTicket": {
                Map<String, Object> o = movieOrder(param(r, "orderId"), param(r, "userId"));
                if (!"2".equals(o.get("status"))) {
                    throw new LocalServer.ApiException(-400008, "该订单不能退票");
                }
                release(o);
                o.put("status", "4");
                o.put("reason", r.get("reason"));
                return map("orderId", o.get("orderId"), "status", "4");
            }
            case "getCoinCertificateList": {
                String[] c = find(CINEMAS, param(r, "cinemaId"));
                if (c == null) {
                    throw new LocalServer.ApiException(-400002, "影院不存在");
                }
                return List.of(map("certId", "C" + c[0], "certName", c[2] + "通兑券", "price", "30"));
            }
            default:
                throw new LocalServer.ApiException(-100001, "未知的接口: " + m);
        }
    }

    /** Takes seats ("1-2,1-3") of a showing for a new unpaid order. */
    private static Map<String, Object> lock(String waitNo, String seats, String phone, String user)
            throws LocalServer.ApiException {
        Map<String, Object> w = WAITS.get(waitNo);
        if (w == null) {
            throw new LocalServer.ApiException(-400004, "场次不存在");
        }
        String[] list = seats.split(",");
        Map<String, String> taken = TAKEN.computeIfAbsent(waitNo, k -> new ConcurrentHashMap<>());
        String id = "M" + SEQ.incrementAndGet();
        synchronized (taken) {
            for (String s : list) {
                String[] rc = s.split("-");
                if (rc.length != 2 || Integer.parseInt(rc[0]) < 1 || Integer.parseInt(rc[0]) > ROWS
                        || Integer.parseInt(rc[1]) < 1 || Integer.parseInt(rc[1]) > COLS) {
                    throw new LocalServer.ApiException(-400005, "座位号不正确: " + s);
                }
                if (taken.containsKey(s)) {
                    throw new LocalServer.ApiException(-400006, "座位已被选择: " + s);
                }
            }
            for (String s : list) {
                taken.put(s, id);
            }
        }
        int amount = list.length * Integer.parseInt((String) w.get("price"));
        Map<String, Object> o = map("orderId", id, "waitNo", waitNo, "filmName", w.get("filmName"), "cinemaName",
                w.get("cinemaName"), "showDate", w.get("showDate"), "showTime", w.get("showTime"), "seats", seats,
                "amount", String.valueOf(amount), "telPhone", phone, "userId", user, "status", "1",
                "orderTime", now("yyyy-MM-dd HH:mm:ss"));
        MOVIE_ORDERS.put(id, o);
        return o;
    }

    private static void release(Map<String, Object> o) {
        Map<String, String> taken = TAKEN.get(o.get("waitNo"));
        if (taken != null) {
            taken.values().removeIf(v -> v.equals(o.get("orderId")));
        }
    }

    private static Map<String, Object> movieOrder(String id, String user) throws LocalServer.ApiException {
        Map<String, Object> o = MOVIE_ORDERS.get(id);
        if (o == null || (user != null && !user.equals(o.get("userId")))) {
            throw new LocalServer.ApiException(-400009, "订单不存在");
        }
        return o;
    }

    private static List<Object> moviesOf(String user, String status) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> o : MOVIE_ORDERS.values()) {
            if (o.get("userId").equals(user) && (status == null || status.equals(o.get("status")))) {
                out.add(new LinkedHashMap<>(o));
            }
        }
        return out;
    }

    private static void movie() {
        LocalServer.Raw movieApi = r -> {
            String m = r.path.substring(r.path.lastIndexOf('/') + 1).replace(".do", "");
            Map<String, Object> reply = new LinkedHashMap<>();
            try {
                reply.put("return_code", 0);
                reply.put("return_message", "成功");
                reply.put("data", movieCall(m, r));
            } catch (LocalServer.ApiException e) {
                reply.put("return_code", e.code);
                reply.put("return_message", e.getMessage());
            }
            return Json.write(reply);
        };
        LocalServer.raw("/xjmovie/yppt/", movieApi);
        LocalServer.raw("/movietest/yppt/", movieApi);
        LocalServer.method("ih.dining.user.login", r -> {
            Map<String, Object> u = CoreApi.USERS.get(r.need("username"));
            if (u == null || !r.need("password").equals(u.get("password"))) {
                throw new LocalServer.ApiException(-112001, "用户名或密码错误");
            }
            String sid = java.util.UUID.randomUUID().toString().replace("-", "");
            CoreApi.SESSIONS.put(sid, (String) u.get("username"));
            return map("sessionid", sid, "usercode", u.get("usercode"), "username", u.get("username"));
        });
        LocalServer.method("ih.filmticket.query.getOrders", r -> moviesOf(usercode(r), null));
        LocalServer.method("ih.filmticket.query.getTickets", r -> moviesOf(usercode(r), "2"));
        LocalServer.method("ih.filmticket.query.getCoupons", r -> {
            List<Object> out = new ArrayList<>();
            for (Object o : moviesOf(usercode(r), null)) {
                if (((Map<?, ?>) o).containsKey("certId")) {
                    out.add(o);
                }
            }
            return out;
        });
        LocalServer.method("ih.filmticket.query.getOrderDetails", r ->
                new LinkedHashMap<>(movieOrder(r.need("orderId"), usercode(r))));
        LocalServer.method("ih.filmticket.pay.getOrderStatus", r -> {
            Map<String, Object> o = movieOrder(r.need("orderId"), usercode(r));
            return map("orderId", o.get("orderId"), "status", o.get("status"));
        });
        LocalServer.method("ih.filmticket.pay.submitOrder", r -> {
            Map<String, Object> o = lock(r.need("waitNo"), r.need("seatNo"), r.need("telPhone"), usercode(r));
            if (!empty(r.get("price")) && !r.get("price").equals(o.get("amount"))) {
                release(o);
                MOVIE_ORDERS.remove(o.get("orderId"));
                throw new LocalServer.ApiException(-400010, "订单金额不正确");
            }
            return map("orderId", o.get("orderId"), "order_code", o.get("orderId"), "amount", o.get("amount"));
        });
        LocalServer.method("ih.filmticket.pay.bookCoupon", r -> {
            String certId = r.need("certId");
            String[] c = find(CINEMAS, certId.substring(1));
            int count;
            try {
                count = Integer.parseInt(r.need("count"));
            } catch (NumberFormatException e) {
                count = 0;
            }
            if (c == null || !certId.startsWith("C") || count < 1) {
                throw new LocalServer.ApiException(-400011, "通兑券或数量不正确");
            }
            String id = "M" + SEQ.incrementAndGet();
            Map<String, Object> o = map("orderId", id, "certId", certId, "cinemaName", c[2], "count",
                    String.valueOf(count), "amount", String.valueOf(30 * count), "telPhone", r.need("telPhone"),
                    "userId", usercode(r), "status", "1", "orderTime", now("yyyy-MM-dd HH:mm:ss"));
            MOVIE_ORDERS.put(id, o);
            return map("orderId", id, "amount", o.get("amount"));
        });
        LocalServer.method("ih.filmticket.pay.cancelOrder", r -> {
            Map<String, Object> o = movieOrder(r.need("orderId"), usercode(r));
            if (!"1".equals(o.get("status"))) {
                throw new LocalServer.ApiException(-400012, "该订单不能取消");
            }
            release(o);
            o.put("status", "3");
            return null;
        });
    }

    // ------------------------------------------------------------------ car expo

    static final List<Map<String, Object>> EXPO_NEWS = Collections.synchronizedList(new ArrayList<>());
    static final List<Map<String, Object>> TIMELINE = Collections.synchronizedList(new ArrayList<>());
    static final List<Map<String, Object>> COMMENTS = Collections.synchronizedList(new ArrayList<>());
    /** brand id, name */
    private static final String[][] BRANDS = {{"1", "一汽大众"}, {"2", "一汽丰田"}, {"3", "红旗"}, {"4", "奔腾"}};
    /** car id, brand id, name, price (10k yuan), recommended */
    private static final String[][] CARS = {{"11", "1", "迈腾", "18.99", "1"}, {"12", "1", "速腾", "12.99", "0"},
            {"21", "2", "卡罗拉", "11.98", "1"}, {"31", "3", "H5", "15.98", "1"}, {"32", "3", "HS5", "18.38", "0"},
            {"41", "4", "B70", "11.99", "0"}};

    /** The car expo shares the platform's accounts and sessions (CoreApi). */
    private static Map<String, Object> expoUser(LocalServer.Request r) throws LocalServer.ApiException {
        return CoreApi.user(r);
    }

    private static List<Map<String, Object>> rows(String[][] table, String... keys) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (int i = table.length - 1; i >= 0; i--) {
            Map<String, Object> m = new LinkedHashMap<>();
            for (int k = 0; k < keys.length; k++) {
                m.put(keys[k], table[i][k]);
            }
            out.add(m);
        }
        return out;
    }

    private static List<Map<String, Object>> cars(String brand, boolean recommended) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : rows(CARS, "car_id", "brand_id", "car_name", "price", "recommended")) {
            if ((brand == null || brand.equals(c.get("brand_id"))) && (!recommended || "1".equals(c.get("recommended")))) {
                out.add(c);
            }
        }
        return out;
    }

    private static void listCall(String name, java.util.function.Function<LocalServer.Request, List<Map<String, Object>>> all,
                                 String idKey) {
        LocalServer.method("ih.autoexpo." + name, r -> page(all.apply(r), idKey, r.get("last_id"), limit(r, 20)));
        String up = "car.getRecommendedCarsList".equals(name) ? "car.getRecommenedCarsListUp" : name + "Up";
        LocalServer.method("ih.autoexpo." + up, r -> pageUp(all.apply(r), idKey, r.get("last_id"), limit(r, 20)));
    }

    private static void carExpo() {
        if (EXPO_NEWS.isEmpty()) {
            String[] titles = {"长春国际汽车博览会开幕", "新能源车型集中亮相", "车展期间地铁延长运营", "观众投票：最受欢迎车型"};
            for (int i = 0; i < titles.length; i++) {
                EXPO_NEWS.add(0, map("news_id", String.valueOf(i + 1), "title", titles[i], "time",
                        now("yyyy-MM-dd") + " 0" + (8 + i) + ":00:00", "content", "<p>" + titles[i] + "。</p>"));
            }
        }
        LocalServer.method("ih.autoexpo.sys.init", r -> map("expo_name", "长春国际汽车博览会", "news_count",
                String.valueOf(EXPO_NEWS.size()), "brand_count", String.valueOf(BRANDS.length), "server_time",
                now("yyyy-MM-dd HH:mm:ss")));
        LocalServer.method("ih.autoexpo.user.register", r -> {
            String name = r.need("username");
            String type = r.get("type") == null ? "2" : r.get("type");
            if (!"1".equals(type) && empty(r.get("password"))) {
                throw new LocalServer.ApiException(-500001, "请输入密码");
            }
            synchronized (CoreApi.USERS) {
                if (CoreApi.USERS.containsKey(name)) {
                    throw new LocalServer.ApiException(-500002, "该用户已注册");
                }
                Map<String, Object> u = Collections.synchronizedMap(map("usercode",
                        String.valueOf(700000 + SEQ.incrementAndGet()), "username", name, "password", r.get("password"),
                        "expo_type", type, "alias", name, "avatar_path", ""));
                CoreApi.USERS.put(name, u);
                return map("usercode", u.get("usercode"), "username", name);
            }
        });
        LocalServer.method("ih.autoexpo.user.login", r -> {
            Map<String, Object> u = CoreApi.USERS.get(r.need("username"));
            if (u == null || (!"1".equals(u.get("expo_type")) && !r.need("password").equals(u.get("password")))) {
                throw new LocalServer.ApiException(-112001, "用户名或密码错误");
            }
            String sid = java.util.UUID.randomUUID().toString().replace("-", "");
            CoreApi.SESSIONS.put(sid, (String) u.get("username"));
            return map("sessionid", sid, "usercode", u.get("usercode"), "username", u.get("username"));
        });
        LocalServer.method("ih.autoexpo.user.get", r -> {
            expoUser(r);
            String code = r.need("usercode");
            for (Map<String, Object> u : CoreApi.USERS.values()) {
                if (code.equals(u.get("usercode"))) {
                    Map<String, Object> d = new LinkedHashMap<>();
                    for (String k : new String[] {"usercode", "username", "alias", "gender", "birthday",
                            "personal_signature", "interest", "personal", "constellation", "avatar_path"}) {
                        if (u.get(k) != null) {
                            d.put(k, u.get(k));
                        }
                    }
                    return d;
                }
            }
            throw new LocalServer.ApiException(-500003, "用户不存在");
        });
        LocalServer.method("ih.autoexpo.user.update", r -> {
            Map<String, Object> u = expoUser(r);
            for (String k : new String[] {"alias", "gender", "birthday", "personal_signature", "interest", "phone",
                    "personal", "constellation"}) {
                if (r.get(k) != null) {
                    u.put(k, r.get(k));
                }
            }
            return null;
        });
        LocalServer.method("ih.autoexpo.user.setAcatar", r -> {
            expoUser(r).put("avatar_path", r.need("avatar_path"));
            return null;
        });
        LocalServer.method("ih.autoexpo.user.getUserGallery", r -> {
            expoUser(r);
            String code = r.need("usercode");
            List<Object> out = new ArrayList<>();
            synchronized (TIMELINE) {
                for (Map<String, Object> t : TIMELINE) {
                    if (code.equals(t.get("usercode")) && !empty((String) t.get("pics"))) {
                        out.add(map("tl_id", t.get("tl_id"), "pics", t.get("pics")));
                    }
                }
            }
            return out;
        });
        LocalServer.method("ih.autoexpo.user.getUserHomePage", r -> {
            Map<String, Object> u = expoUser(r);
            List<Object> mine = new ArrayList<>();
            synchronized (TIMELINE) {
                for (Map<String, Object> t : TIMELINE) {
                    if (u.get("usercode").equals(t.get("usercode"))) {
                        mine.add(t);
                    }
                }
            }
            return map("usercode", u.get("usercode"), "alias", u.getOrDefault("alias", u.get("username")), "timeline", mine);
        });
        LocalServer.method("ih.autoexpo.news.getLast", r -> {
            List<Map<String, Object>> all;
            synchronized (EXPO_NEWS) {
                all = new ArrayList<>(EXPO_NEWS);
            }
            return page(all, "news_id", r.get("last_id"), limit(r, 20));
        });
        LocalServer.method("ih.autoexpo.news.getLastUp", r -> {
            List<Map<String, Object>> all;
            synchronized (EXPO_NEWS) {
                all = new ArrayList<>(EXPO_NEWS);
            }
            if (r.get("limit") == null) {
                // without a limit: the details of the news last_id
                for (Map<String, Object> n : all) {
                    if (n.get("news_id").equals(r.need("last_id"))) {
                        return n;
                    }
                }
                throw new LocalServer.ApiException(-500004, "资讯不存在");
            }
            return pageUp(all, "news_id", r.get("last_id"), limit(r, 20));
        });
        LocalServer.method("ih.autoexpo.news.getNewsDetails", r -> {
            for (Map<String, Object> n : new ArrayList<>(EXPO_NEWS)) {
                if (n.get("news_id").equals(r.need("news_id"))) {
                    return n;
                }
            }
            throw new LocalServer.ApiException(-500004, "资讯不存在");
        });
        LocalServer.method("ih.autoexpo.timeline.publish", r -> {
            Map<String, Object> u = expoUser(r);
            String title = r.need("title");
            String content = r.need("content");
            if (title.length() > 1140 || content.length() > 4000) {
                throw new LocalServer.ApiException(-500005, "内容过长");
            }
            String id = String.valueOf(SEQ.incrementAndGet());
            TIMELINE.add(0, map("tl_id", id, "m_type", r.get("m_type"), "title", title, "content", content, "pics",
                    r.get("pics") == null ? "" : r.get("pics"), "req_param", r.get("req_param"), "usercode",
                    u.get("usercode"), "alias", u.getOrDefault("alias", u.get("username")), "time", now("yyyy-MM-dd HH:mm:ss")));
            return map("tl_id", id);
        });
        LocalServer.method("ih.autoexpo.timeline.delete", r -> {
            Map<String, Object> u = expoUser(r);
            String id = r.need("tl_id");
            if (!TIMELINE.removeIf(t -> id.equals(t.get("tl_id")) && u.get("usercode").equals(t.get("usercode")))) {
                throw new LocalServer.ApiException(-500006, "内容不存在");
            }
            COMMENTS.removeIf(c -> id.equals(c.get("tl_id")));
            return null;
        });
        LocalServer.method("ih.autoexpo.timeline.comment", r -> {
            Map<String, Object> u = expoUser(r);
            String id = r.need("tl_id");
            if (TIMELINE.stream().noneMatch(t -> id.equals(t.get("tl_id")))) {
                throw new LocalServer.ApiException(-500006, "内容不存在");
            }
            String cid = String.valueOf(SEQ.incrementAndGet());
            COMMENTS.add(0, map("comment_id", cid, "tl_id", id, "body", r.need("body"), "usercode", u.get("usercode"),
                    "alias", u.getOrDefault("alias", u.get("username")), "time", now("yyyy-MM-dd HH:mm:ss")));
            return map("comment_id", cid);
        });
        LocalServer.method("ih.autoexpo.timeline.deleteComment", r -> {
            Map<String, Object> u = expoUser(r);
            String cid = r.need("comment_id");
            if (!COMMENTS.removeIf(c -> cid.equals(c.get("comment_id")) && u.get("usercode").equals(c.get("usercode")))) {
                throw new LocalServer.ApiException(-500007, "评论不存在");
            }
            return null;
        });
        listCall("timeline.getLast", r -> {
            synchronized (TIMELINE) {
                return new ArrayList<>(TIMELINE);
            }
        }, "tl_id");
        java.util.function.Function<LocalServer.Request, List<Map<String, Object>>> comments = r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            synchronized (COMMENTS) {
                for (Map<String, Object> c : COMMENTS) {
                    if (c.get("tl_id").equals(r.get("m_id"))) {
                        out.add(c);
                    }
                }
            }
            return out;
        };
        LocalServer.method("ih.autoexpo.timeline.getCommentLast",
                r -> page(comments.apply(r), "comment_id", r.get("last_id"), limit(r, 20)));
        LocalServer.method("ih.autoexpo.timeline.getCommentLastUp",
                r -> pageUp(comments.apply(r), "comment_id", r.get("last_id"), limit(r, 20)));
        listCall("car.getCarBrandList", r -> rows(BRANDS, "brand_id", "brand_name"), "brand_id");
        listCall("car.getCarsList", r -> cars(null, false), "car_id");
        listCall("car.getCarsListByBrand", r -> cars(r.get("brand_id"), false), "car_id");
        listCall("car.getRecommendedCarsList", r -> cars(null, true), "car_id");
        listCall("car.getVideosList", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> c : cars(null, false)) {
                out.add(map("video_id", c.get("car_id"), "car_id", c.get("car_id"), "title", c.get("car_name") + " 展台视频"));
            }
            return out;
        }, "video_id");
        LocalServer.method("ih.autoexpo.car.getCarDetails", r -> {
            String id = r.need("car_id");
            for (Map<String, Object> c : cars(null, false)) {
                if (id.equals(c.get("car_id"))) {
                    Map<String, Object> d = new LinkedHashMap<>(c);
                    d.put("brand_name", find(BRANDS, (String) c.get("brand_id"))[1]);
                    return d;
                }
            }
            throw new LocalServer.ApiException(-500008, "车型不存在");
        });
    }
}

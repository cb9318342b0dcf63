/*
 * Part of the local stand-in server (see LocalServer): stands in for the platform's flight-ticket
 * calls (ih.airticket.*: flights, insurance, booking, orders, passengers, contacts, and the
 * com.ih.plane extras: city list with codes, fare and refund rules, order check), the mailing
 * addresses (ih.base.shipping.*) and the area lists (ih.base.area.*).
 *
 * Flights are computed from the cities and the date asked: the same question gives the same
 * flights, fares follow the distance between the two cities. Passengers, contacts, addresses and
 * orders are kept in memory per logged-in user.
 */
package localserver;

import com.sellatec.citywallet.util.Constantparams;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class PlaneApi {

    private PlaneApi() {
    }

    /** Time given to pay a booked order, in seconds. */
    static final int TTL = 1800;
    /** Order states: 0 paid, 1 waiting for payment, 2 refunded, 3 cancelled, 9 done. */
    static final String PAID = "0", UNPAID = "1", CANCELLED = "3";

    private static final AtomicInteger NEXT_ID = new AtomicInteger(1);
    /** Per user (usercode): passengers, contacts, addresses, by id. */
    static final Map<String, Map<String, Map<String, Object>>> PASSENGERS = new ConcurrentHashMap<>();
    static final Map<String, Map<String, Map<String, Object>>> CONTACTS = new ConcurrentHashMap<>();
    static final Map<String, Map<String, Map<String, Object>>> ADDRESSES = new ConcurrentHashMap<>();
    /** Orders by order_code; each keeps "usercode" and "state" beside the detail. */
    static final Map<String, Map<String, Object>> ORDERS = new ConcurrentHashMap<>();

    // ---- cities and airports ----

    /** name, pinyin, code, airport, terminal, latitude, longitude */
    private static final Object[][] CITIES = {
            {"北京", "beijing", "PEK", "首都机场", "T3", 40.08, 116.58},
            {"上海", "shanghai", "SHA", "虹桥机场", "T2", 31.20, 121.34},
            {"广州", "guangzhou", "CAN", "白云机场", "T1", 23.39, 113.30},
            {"深圳", "shenzhen", "SZX", "宝安机场", "T3", 22.64, 113.81},
            {"重庆", "chongqing", "CKG", "江北机场", "T2", 29.72, 106.64},
            {"杭州", "hangzhou", "HGH", "萧山机场", "T3", 30.24, 120.43},
            {"宁波", "ningbo", "NGB", "栎社机场", "T1", 29.83, 121.46},
            {"南京", "nanjing", "NKG", "禄口机场", "T2", 31.74, 118.86},
            {"珠海", "zhuhai", "ZUH", "金湾机场", "T1", 22.01, 113.38},
            {"武汉", "wuhan", "WUH", "天河机场", "T3", 30.78, 114.21},
            {"成都", "chengdu", "CTU", "双流机场", "T2", 30.58, 103.95},
            {"西安", "xian", "XIY", "咸阳机场", "T3", 34.45, 108.75},
            {"青岛", "qingdao", "TAO", "胶东机场", "T1", 36.36, 120.09},
            {"大连", "dalian", "DLC", "周水子机场", "T1", 38.97, 121.54},
            {"沈阳", "shenyang", "SHE", "桃仙机场", "T3", 41.64, 123.48},
            {"天津", "tianjin", "TSN", "滨海机场", "T2", 39.12, 117.35},
            {"长沙", "changsha", "CSX", "黄花机场", "T2", 28.19, 113.22},
            {"三亚", "sanya", "SYX", "凤凰机场", "T1", 18.30, 109.41},
            {"厦门", "xiamen", "XMN", "高崎机场", "T3", 24.54, 118.13},
            {"昆明", "kunming", "KMG", "长水机场", "T1", 25.10, 102.93},
            {"长春", "changchun", "CGQ", "龙嘉机场", "T2", 43.99, 125.69},
            {"哈尔滨", "haerbin", "HRB", "太平机场", "T2", 45.62, 126.25},
            {"海口", "haikou", "HAK", "美兰机场", "T1", 19.93, 110.46},
            {"贵阳", "guiyang", "KWE", "龙洞堡机场", "T2", 26.54, 106.80},
            {"南宁", "nanning", "NNG", "吴圩机场", "T2", 22.61, 108.17},
            {"福州", "fuzhou", "FOC", "长乐机场", "T1", 25.93, 119.66},
            {"济南", "jinan", "TNA", "遥墙机场", "T1", 36.86, 117.22},
            {"郑州", "zhengzhou", "CGO", "新郑机场", "T2", 34.52, 113.84},
            {"合肥", "hefei", "HFE", "新桥机场", "T1", 31.99, 116.98},
            {"南昌", "nanchang", "KHN", "昌北机场", "T2", 28.86, 115.90},
            {"太原", "taiyuan", "TYN", "武宿机场", "T2", 37.75, 112.63},
            {"兰州", "lanzhou", "LHW", "中川机场", "T2", 36.52, 103.62},
            {"乌鲁木齐", "wulumuqi", "URC", "地窝堡机场", "T3", 43.91, 87.47},
            {"拉萨", "lasa", "LXA", "贡嘎机场", "T2", 29.30, 90.91},
            {"呼和浩特", "huhehaote", "HET", "白塔机场", "T2", 40.85, 111.82},
            {"银川", "yinchuan", "INC", "河东机场", "T3", 38.32, 106.39},
            {"西宁", "xining", "XNN", "曹家堡机场", "T2", 36.53, 102.04},
            {"桂林", "guilin", "KWL", "两江机场", "T2", 25.22, 110.04},
            {"丽江", "lijiang", "LJG", "三义机场", "T1", 26.68, 100.25},
            {"烟台", "yantai", "YNT", "蓬莱机场", "T1", 37.66, 120.99},
            {"温州", "wenzhou", "WNZ", "龙湾机场", "T2", 27.91, 120.85},
            {"石家庄", "shijiazhuang", "SJW", "正定机场", "T1", 38.28, 114.70},
            {"延吉", "yanji", "YNJ", "朝阳川机场", "T1", 42.88, 129.45},
            {"包头", "baotou", "BAV", "东河机场", "T1", 40.56, 109.99},
            {"牡丹江", "mudanjiang", "MDG", "海浪机场", "T1", 44.52, 129.57},
            {"西双版纳", "xishuangbanna", "JHG", "嘎洒机场", "T1", 21.97, 100.76},
            {"安庆", "anqing", "AQG", "天柱山机场", "T1", 30.58, 117.05},
            {"鄂尔多斯", "eerduosi", "DSN", "伊金霍洛机场", "T1", 39.49, 109.86},
            {"攀枝花", "panzhihua", "PZI", "保安营机场", "T1", 26.54, 101.80},
    };

    /** code, company, plane models */
    private static final String[][] CARRIERS = {
            {"CA", "中国国航", "波音737", "空客A330"},
            {"MU", "东方航空", "空客A320", "波音737"},
            {"CZ", "南方航空", "空客A321", "波音787"},
            {"HU", "海南航空", "波音737", "波音787"},
            {"3U", "四川航空", "空客A320", "空客A321"},
            {"ZH", "深圳航空", "空客A320", "波音737"},
            {"MF", "厦门航空", "波音737", "波音787"},
    };

    /** Seat classes: code, name, share of the full fare (before the day's discount). */
    private static final Object[][] CLASSES = {
            {"Y", "经济舱", 1.0}, {"C", "公务舱", 1.6}, {"F", "头等舱", 2.2},
    };

    private static final String TAXES = "50";
    private static final String FEES = "60";
    private static final String SHIPPING_FEE = "15";
    /** Insurance products: id, price of one copy. */
    private static final String[][] INSURES = {{"1", "20"}};

    /** The airport record of a city name or three-letter code; null when there is none. */
    static Object[] city(String nameOrCode) {
        if (nameOrCode == null) {
            return null;
        }
        String k = nameOrCode.trim();
        for (Object[] c : CITIES) {
            if (c[0].equals(k) || ((String) c[2]).equalsIgnoreCase(k)) {
                return c;
            }
        }
        return null;
    }

    private static double distanceKm(Object[] a, Object[] b) {
        double la1 = Math.toRadians((Double) a[5]), lo1 = Math.toRadians((Double) a[6]);
        double la2 = Math.toRadians((Double) b[5]), lo2 = Math.toRadians((Double) b[6]);
        double h = Math.pow(Math.sin((la2 - la1) / 2), 2)
                + Math.cos(la1) * Math.cos(la2) * Math.pow(Math.sin((lo2 - lo1) / 2), 2);
        return 2 * 6371 * Math.asin(Math.sqrt(h));
    }

    /** The flights of one day between two cities, the same for the same question. */
    static List<Map<String, Object>> flights(String from, String to, String date) throws LocalServer.ApiException {
        Object[] a = city(from);
        Object[] b = city(to);
        List<Map<String, Object>> list = new ArrayList<>();
        LocalDate day;
        try {
            day = LocalDate.parse(date.trim());
        } catch (RuntimeException e) {
            throw new LocalServer.ApiException(-310002, "日期格式有误: " + date);
        }
        if (a == null || b == null || a == b || day.isBefore(LocalDate.now())) {
            return list;
        }
        double km = distanceKm(a, b) * 1.15;
        int fullFare = (int) Math.max(400, Math.round(km * 0.75 / 10) * 10);
        int minutes = (int) Math.round(km / 750 * 60) + 35;
        Random rnd = new Random((a[2] + "-" + b[2] + "-" + day).hashCode());
        int count = 4 + rnd.nextInt(4);
        for (int i = 0; i < count; i++) {
            String[] carrier = CARRIERS[rnd.nextInt(CARRIERS.length)];
            int departMin = 6 * 60 + 30 + i * (15 * 60 / count) + rnd.nextInt(40);
            LocalDateTime dep = day.atStartOfDay().plusMinutes(departMin);
            LocalDateTime arr = dep.plusMinutes(minutes + rnd.nextInt(20));
            int discount = 40 + rnd.nextInt(61);  // 4折 .. 全价
            String flightNo = String.valueOf(1000 + Math.abs((a[2] + "" + b[2] + carrier[0] + i).hashCode()) % 9000);
            Map<String, Object> f = new LinkedHashMap<>();
            f.put("guid", a[2] + "" + b[2] + day.toString().replace("-", "") + carrier[0] + flightNo);
            f.put("logo", carrier[0]);
            f.put("company", carrier[1]);
            f.put("carrier", carrier[0]);
            f.put("flight_no", flightNo);
            f.put("depart", a[3]);
            f.put("depart_at", a[4]);
            f.put("arrive", b[3]);
            f.put("arrive_at", b[4]);
            f.put("depart_time", dep.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")));
            f.put("arrive_time", arr.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")));
            f.put("plane_model", carrier[2 + rnd.nextInt(2)]);
            f.put("taxes", TAXES);
            f.put("fees", FEES);
            List<Map<String, Object>> classes = new ArrayList<>();
            int lowest = Integer.MAX_VALUE;
            for (Object[] c : CLASSES) {
                double share = (Double) c[2];
                int fare = share == 1.0 ? roundTen(fullFare * discount / 100.0) : roundTen(fullFare * share);
                lowest = Math.min(lowest, fare);
                Map<String, Object> k = new LinkedHashMap<>();
                k.put("fare", String.valueOf(fare));
                k.put("code", c[0]);
                k.put("name", c[1]);
                k.put("trid", rule((String) c[0]));
                k.put("trade_id", f.get("guid") + "" + c[0]);
                k.put("seat", String.valueOf(1 + rnd.nextInt(9)));
                k.put("rate", share == 1.0 ? "(" + rateText(discount) + ")" : "(全价)");
                classes.add(k);
            }
            f.put("lowest_fare", String.valueOf(lowest));
            f.put("discount", rateText(discount));
            f.put("class", classes);
            list.add(f);
        }
        return list;
    }

    private static int roundTen(double v) {
        return (int) (Math.round(v / 10) * 10);
    }

    private static String rateText(int discount) {
        if (discount >= 100) {
            return "全价";
        }
        return (discount % 10 == 0 ? String.valueOf(discount / 10) : String.valueOf(discount / 10.0)) + "折";
    }

    /** Refund and change rules of a seat class. */
    private static String rule(String code) {
        return "Y".equals(code) ? "退票收取票面价20%手续费，改期收取10%手续费，不得签转"
                : "退票收取票面价5%手续费，免费改期，可签转";
    }

    private static Map<String, Object> ruleMap(String code) {
        Map<String, Object> m = new LinkedHashMap<>();
        boolean y = code == null || "Y".equalsIgnoreCase(code.trim()) || code.contains("经济");
        m.put("refund", y ? "起飞前收取票面价20%退票费" : "起飞前收取票面价5%退票费");
        m.put("change", y ? "起飞前收取票面价10%改期费" : "免费改期一次");
        m.put("upgrades", "升舱须补齐舱位差价");
        m.put("transfer", y ? "不得签转" : "可签转");
        return m;
    }

    /** The flight of a booking, looked up again from the cities, date, carrier and number. */
    private static Map<String, Object> flight(String from, String to, String date, String carrier, String flightNo)
            throws LocalServer.ApiException {
        for (Map<String, Object> f : flights(from, to, date)) {
            if (f.get("carrier").equals(carrier) && f.get("flight_no").equals(flightNo)) {
                return f;
            }
        }
        throw new LocalServer.ApiException(-310003, "航班不存在或已售完");
    }

    // ---- registration ----

    public static void register() {
        LocalServer.method(Constantparams.method_getFlightList, r -> flights(
                r.need("departure"), r.need("destination"), r.need("date")));
        LocalServer.method(Constantparams.method_getInsure, r -> insures());
        LocalServer.method(Constantparams.method_getShippingFee, r -> map("shipping_fee", SHIPPING_FEE));
        LocalServer.method(Constantparams.method_book, PlaneApi::book);
        LocalServer.method(Constantparams.method_getCITYS, r -> cities());
        LocalServer.method(Constantparams.method_getFlightRule, r -> ruleMap(r.get("room")));

        LocalServer.method(Constantparams.method_getPassenger, r -> list(PASSENGERS, r));
        LocalServer.method(Constantparams.method_addPassenger, r -> savePassenger(r, null));
        LocalServer.method(Constantparams.method_modifyPassenger, r -> savePassenger(r, r.need("id")));
        LocalServer.method(Constantparams.method_delPassenger, r -> delete(PASSENGERS, r));

        LocalServer.method(Constantparams.method_getContact, r -> list(CONTACTS, r));
        LocalServer.method(Constantparams.method_addContact, r -> saveContact(r, null));
        LocalServer.method(Constantparams.method_modifyContact, r -> saveContact(r, r.need("id")));
        LocalServer.method(Constantparams.method_delContact, r -> delete(CONTACTS, r));

        LocalServer.method(Constantparams.method_getMailingAddress, r -> list(ADDRESSES, r));
        LocalServer.method(Constantparams.method_addMailingAddress, PlaneApi::addAddress);
        LocalServer.method(Constantparams.method_delMailingAddress, r -> delete(ADDRESSES, r));

        LocalServer.method(Constantparams.method_getProvinceList, r -> Areas.provinces());
        LocalServer.method(Constantparams.method_getCityList, r -> Areas.cities(r.need("province_id")));
        LocalServer.method(Constantparams.method_getDistrictList, r -> Areas.districts(r.need("city_id")));

        LocalServer.method(Constantparams.method_getPlaneOrderList, PlaneApi::orders);
        LocalServer.method(Constantparams.method_getPlaneOrderDetail, r -> detail(order(r)));
        LocalServer.method(Constantparams.method_delOrder, PlaneApi::cancel);
        LocalServer.method(Constantparams.method_getPlaneRefuseRule, r -> ruleMap((String) order(r).get("class_code")));
        LocalServer.method(Constantparams.method_getValidateOrder, PlaneApi::validate);
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    private static List<Object> insures() {
        List<Object> l = new ArrayList<>();
        for (String[] i : INSURES) {
            l.add(map("id", i[0], "price", i[1]));
        }
        return l;
    }

    private static List<Object> cities() {
        List<Object> l = new ArrayList<>();
        int id = 1;
        for (Object[] c : CITIES) {
            l.add(map("city_name", c[0], "pinyin", c[1], "id", String.valueOf(id++), "abbreviation", c[2]));
        }
        return l;
    }

    // ---- passengers, contacts, addresses ----

    private static String usercode(LocalServer.Request r) throws LocalServer.ApiException {
        return String.valueOf(CoreApi.user(r).get("usercode"));
    }

    private static Map<String, Map<String, Object>> of(Map<String, Map<String, Map<String, Object>>> store,
            LocalServer.Request r) throws LocalServer.ApiException {
        return store.computeIfAbsent(usercode(r), k -> new ConcurrentHashMap<>());
    }

    private static List<Object> list(Map<String, Map<String, Map<String, Object>>> store, LocalServer.Request r)
            throws LocalServer.ApiException {
        List<Map<String, Object>> l = new ArrayList<>(of(store, r).values());
        l.sort((x, y) -> Integer.compare(Integer.parseInt((String) x.get("id")), Integer.parseInt((String) y.get("id"))));
        return new ArrayList<>(l);
    }

    private static Object delete(Map<String, Map<String, Map<String, Object>>> store, LocalServer.Request r)
            throws LocalServer.ApiException {
        if (of(store, r).remove(r.need("id")) == null) {
            throw new LocalServer.ApiException(-310010, "记录不存在");
        }
        return map("id", r.get("id"));
    }

    private static Map<String, Object> record(Map<String, Map<String, Object>> mine, String id)
            throws LocalServer.ApiException {
        if (id == null) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", String.valueOf(NEXT_ID.getAndIncrement()));
            return m;
        }
        Map<String, Object> m = mine.get(id);
        if (m == null) {
            throw new LocalServer.ApiException(-310010, "记录不存在");
        }
        return m;
    }

    private static Object savePassenger(LocalServer.Request r, String id) throws LocalServer.ApiException {
        Map<String, Map<String, Object>> mine = of(PASSENGERS, r);
        String name = r.need("username");
        // papers type codes as the screens send them: A 身份证, B 护照, C 军官证 ... G 其它
        String type = r.get("orderidtype") == null || r.get("orderidtype").isEmpty() ? "A" : r.get("orderidtype");
        String no = r.need("orderid");
        if ("A".equals(type) && !no.matches("\\d{17}[\\dXx]|\\d{15}")) {
            throw new LocalServer.ApiException(-310011, "身份证号码格式有误");
        }
        Map<String, Object> p = record(mine, id);
        p.put("username", name);
        p.put("orderidtype", type);
        p.put("orderid", no);
        p.put("phone", r.get("phone") == null ? "" : r.get("phone"));
        p.put("email", r.get("email") == null ? "" : r.get("email"));
        mine.put((String) p.get("id"), p);
        return p;
    }

    private static Object saveContact(LocalServer.Request r, String id) throws LocalServer.ApiException {
        Map<String, Map<String, Object>> mine = of(CONTACTS, r);
        String name = r.need("username");
        String phone = r.need("phone");
        if (!phone.matches("1\\d{10}")) {
            throw new LocalServer.ApiException(-310012, "手机号码格式有误");
        }
        Map<String, Object> c = record(mine, id);
        c.put("username", name);
        c.put("phone", phone);
        c.put("email", r.get("email") == null ? "" : r.get("email"));
        mine.put((String) c.get("id"), c);
        return map("id", c.get("id"));
    }

    private static Object addAddress(LocalServer.Request r) throws LocalServer.ApiException {
        Map<String, Map<String, Object>> mine = of(ADDRESSES, r);
        String[] area = Areas.names(r.need("province_id"), r.get("city_id"), r.get("district_id"));
        Map<String, Object> a = record(mine, null);
        a.put("username", r.need("username"));
        a.put("phone", r.get("phone") == null ? "" : r.get("phone"));
        a.put("address", r.need("address"));
        a.put("zipcode", r.get("zipcode") == null ? "" : r.get("zipcode"));
        a.put("province", map("id", r.get("province_id"), "name", area[0]));
        a.put("city", map("id", r.get("city_id") == null ? "" : r.get("city_id"), "name", area[1]));
        a.put("district", map("id", r.get("district_id") == null ? "" : r.get("district_id"), "name", area[2]));
        // the mall's address form also sends a fixed-line phone and the default flag
        a.put("tel", r.get("tel") == null ? "" : r.get("tel"));
        if ("1".equals(r.get("is_default"))) {
            for (Map<String, Object> x : mine.values()) {
                x.put("is_default", "0");
            }
        }
        a.put("is_default", "1".equals(r.get("is_default")) ? "1" : "0");
        mine.put((String) a.get("id"), a);
        return map("id", a.get("id"));
    }

    // ---- booking and orders ----

    private static Object book(LocalServer.Request r) throws LocalServer.ApiException {
        String usercode = usercode(r);
        // the com.ih.plane screens name the flight by its guid (codes of the cities, day, carrier)
        String guid = r.get("guid") == null ? "" : r.get("guid");
        boolean byGuid = guid.matches("[A-Z]{3}[A-Z]{3}\\d{8}\\w{2}.*");
        String date = byGuid ? guid.substring(6, 10) + "-" + guid.substring(10, 12) + "-" + guid.substring(12, 14)
                : r.need("departure_date");
        String from = byGuid ? guid.substring(0, 3) : r.need("board_point");
        String to = byGuid ? guid.substring(3, 6) : r.need("off_point");
        Map<String, Object> f = flight(from, to, date, byGuid ? guid.substring(14, 16) : r.need("carrier"), r.need("flight_no"));
        String classCode = r.need("class_code");
        Map<String, Object> klass = null;
        for (Object o : (List<?>) f.get("class")) {
            @SuppressWarnings("unchecked")
            Map<String, Object> k = (Map<String, Object>) o;
            if (k.get("code").equals(classCode)) {
                klass = k;
            }
        }
        if (klass == null) {
            throw new LocalServer.ApiException(-310004, "舱位不存在");
        }
        String passengers = r.need("passengers");
        String contactName = r.need("contact_name");
        String contactPhone = r.need("contact_phone");
        boolean shipping = "1".equals(r.get("is_shipping"));
        double fare = Double.parseDouble((String) klass.get("fare"));
        double perHead = fare + Double.parseDouble(TAXES) + Double.parseDouble(FEES);
        double amount = shipping ? Double.parseDouble(SHIPPING_FEE) : 0;
        List<Object> people = new ArrayList<>();
        List<Object> tickets = new ArrayList<>();
        for (String p : passengers.split(";")) {
            String[] x = p.split("\\|", -1);
            if (x.length == 5) {
                // com.ih.plane: name|papers type|papers id|insure id|insure count
                x = new String[] {x[0], "ADT", x[1], x[2], "", x[3], x[4]};
            }
            if (x.length < 7 || x[0].isEmpty() || x[3].isEmpty()) {
                throw new LocalServer.ApiException(-310005, "乘机人信息不完整");
            }
            int num = parseInt(x[6]);
            double insurePrice = 0;
            for (String[] i : INSURES) {
                if (i[0].equals(x[5])) {
                    insurePrice = Double.parseDouble(i[1]);
                }
            }
            double insure = insurePrice * num;
            amount += perHead + insure;
            people.add(map("id", String.valueOf(NEXT_ID.getAndIncrement()), "username", x[0], "orderidtype", x[2],
                    "orderid", x[3], "insure_amount", money(insure), "insure_time", String.valueOf(num)));
            tickets.add(map("ticket_no", "", "name", x[0], "money", money(fare), "class_code", classCode,
                    "carrier", f.get("carrier"), "flight_no", f.get("flight_no"), "status", "0"));
        }
        String code = "P" + LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss"))
                + String.format("%03d", NEXT_ID.getAndIncrement() % 1000);
        Object[] a = city(from);
        Object[] b = city(to);
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("usercode", usercode);
        o.put("state", UNPAID);
        o.put("created", System.currentTimeMillis());
        o.put("class_code", classCode);
        o.put("f_order_code", "F" + code.substring(1));
        o.put("order_code", code);
        o.put("amount", money(amount));
        o.put("order_time", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        o.put("depart_time", f.get("depart_time"));
        o.put("plane_model", f.get("plane_model"));
        o.put("departure", a[0]);
        o.put("destination", b[0]);
        o.put("airline", map("depart_time", f.get("depart_time"), "taxes", TAXES, "class", klass.get("name"),
                "fare", klass.get("fare"), "fees", FEES, "airline", f.get("company") + " " + f.get("carrier") + f.get("flight_no"),
                "departure", a[0], "depart", f.get("depart"), "depart_at", f.get("depart_at"),
                "destination", b[0], "arrive", f.get("arrive"), "arrive_at", f.get("arrive_at"),
                "plane_model", f.get("plane_model"), "arrive_time", f.get("arrive_time"),
                "ticket_policy", klass.get("trid"), "shipping_fee", shipping ? SHIPPING_FEE : "0"));
        o.put("tickets_info", tickets);
        o.put("passengers", people);
        o.put("contact", map("id", "", "phone", contactPhone, "username", contactName));
        o.put("shipping", shipping
                ? map("id", "", "username", r.get("shipping_name"), "address", r.get("shipping_address"), "zipcode", r.get("shipping_zip"))
                : map("id", "", "username", "", "address", "", "zipcode", ""));
        ORDERS.put(code, o);
        return map("order_code", code, "ttl", String.valueOf(TTL));
    }

    private static int parseInt(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static String money(double v) {
        return String.format("%.2f", v);
    }

    /** An unpaid order past its time to pay is cancelled. */
    private static void expire(Map<String, Object> o) {
        if (UNPAID.equals(o.get("state")) && System.currentTimeMillis() - (Long) o.get("created") > TTL * 1000L) {
            o.put("state", CANCELLED);
        }
    }

    private static Map<String, Object> order(LocalServer.Request r) throws LocalServer.ApiException {
        String usercode = usercode(r);
        Map<String, Object> o = ORDERS.get(r.need("order_code"));
        if (o == null || !usercode.equals(o.get("usercode"))) {
            throw new LocalServer.ApiException(-310020, "订单不存在");
        }
        expire(o);
        return o;
    }

    private static Object detail(Map<String, Object> o) {
        Map<String, Object> d = new LinkedHashMap<>(o);
        d.remove("usercode");
        d.remove("created");
        return d;
    }

    private static Object orders(LocalServer.Request r) throws LocalServer.ApiException {
        String usercode = usercode(r);
        List<Map<String, Object>> mine = new ArrayList<>();
        for (Map<String, Object> o : ORDERS.values()) {
            if (usercode.equals(o.get("usercode"))) {
                expire(o);
                mine.add(o);
            }
        }
        mine.sort((x, y) -> ((String) y.get("order_time")).compareTo((String) x.get("order_time")));
        List<Object> l = new ArrayList<>();
        for (Map<String, Object> o : mine) {
            l.add(map("order_code", o.get("order_code"), "state", o.get("state"), "amount", o.get("amount"),
                    "order_time", o.get("order_time"), "depart_time", o.get("depart_time"),
                    "departure", o.get("departure"), "destination", o.get("destination")));
        }
        return l;
    }

    private static Object cancel(LocalServer.Request r) throws LocalServer.ApiException {
        Map<String, Object> o = order(r);
        if (!UNPAID.equals(o.get("state"))) {
            throw new LocalServer.ApiException(-310021, "该订单不能取消");
        }
        o.put("state", CANCELLED);
        return map("order_code", o.get("order_code"));
    }

    private static Object validate(LocalServer.Request r) throws LocalServer.ApiException {
        Map<String, Object> o = order(r);
        if (!UNPAID.equals(o.get("state"))) {
            throw new LocalServer.ApiException(-310022, "订单已失效，请重新预订");
        }
        return map("order_code", o.get("order_code"), "amount", o.get("amount"));
    }

    /** The amount (yuan) of an unpaid flight order, for the cashier; null when it is not a flight order. */
    public static String orderAmount(String orderCode) {
        Map<String, Object> o = ORDERS.get(orderCode);
        if (o == null) {
            return null;
        }
        expire(o);
        return UNPAID.equals(o.get("state")) ? (String) o.get("amount") : null;
    }

    /** The cashier reports a paid order (see WalletApi). */
    public static boolean orderPaid(String orderCode) {
        return markPaid(orderCode);
    }

    /**
     * Marks a flight order paid and issues its tickets; for the payment stand-in (product code
     * 1002) once a payment of the order went through. False when there is no such unpaid order.
     */
    public static boolean markPaid(String orderCode) {
        Map<String, Object> o = ORDERS.get(orderCode);
        if (o == null || !UNPAID.equals(o.get("state"))) {
            return false;
        }
        o.put("state", PAID);
        int n = 0;
        for (Object t : (List<?>) o.get("tickets_info")) {
            @SuppressWarnings("unchecked")
            Map<String, Object> ticket = (Map<String, Object>) t;
            ticket.put("ticket_no", "781-" + orderCode.substring(orderCode.length() - 6) + (++n));
            ticket.put("status", "1");
        }
        return true;
    }

    /** Provinces, cities and districts of the area lists (a part of the country). */
    static final class Areas {
        /** province id, name, then per city: {city id, name, district id:name ...} */
        private static final Object[][] DATA = {
                {"110000", "北京市", new String[][] {{"110100", "北京市", "110101:东城区", "110102:西城区", "110105:朝阳区", "110108:海淀区", "110106:丰台区"}}},
                {"310000", "上海市", new String[][] {{"310100", "上海市", "310101:黄浦区", "310104:徐汇区", "310106:静安区", "310115:浦东新区"}}},
                {"220000", "吉林省", new String[][] {
                        {"220100", "长春市", "220102:南关区", "220103:宽城区", "220104:朝阳区", "220105:二道区", "220106:绿园区"},
                        {"220200", "吉林市", "220202:昌邑区", "220203:龙潭区", "220204:船营区", "220211:丰满区"},
                        {"222400", "延边朝鲜族自治州", "222401:延吉市", "222402:图们市", "222403:敦化市"}}},
                {"440000", "广东省", new String[][] {
                        {"440100", "广州市", "440103:荔湾区", "440104:越秀区", "440105:海珠区", "440106:天河区"},
                        {"440300", "深圳市", "440303:罗湖区", "440304:福田区", "440305:南山区", "440306:宝安区"}}},
                {"330000", "浙江省", new String[][] {
                        {"330100", "杭州市", "330102:上城区", "330105:拱墅区", "330106:西湖区", "330108:滨江区"},
                        {"330200", "宁波市", "330203:海曙区", "330205:江北区", "330212:鄞州区"}}},
                {"510000", "四川省", new String[][] {
                        {"510100", "成都市", "510104:锦江区", "510105:青羊区", "510106:金牛区", "510107:武侯区"}}},
        };

        static List<Object> provinces() {
            List<Object> l = new ArrayList<>();
            for (Object[] p : DATA) {
                l.add(map("province_id", p[0], "province_name", p[1]));
            }
            return l;
        }

        static List<Object> cities(String provinceId) {
            List<Object> l = new ArrayList<>();
            for (Object[] p : DATA) {
                if (p[0].equals(provinceId)) {
                    for (String[] c : (String[][]) p[2]) {
                        l.add(map("city_id", c[0], "city_name", c[1], "province_id", p[0]));
                    }
                }
            }
            return l;
        }

        static List<Object> districts(String cityId) {
            List<Object> l = new ArrayList<>();
            for (Object[] p : DATA) {
                for (String[] c : (String[][]) p[2]) {
                    if (c[0].equals(cityId)) {
                        for (int i = 2; i < c.length; i++) {
                            String[] d = c[i].split(":");
                            l.add(map("district_id", d[0], "district_name", d[1]));
                        }
                    }
                }
            }
            return l;
        }

        /** Names of a province, city and district by their ids ("" for a city or district not given). */
        static String[] names(String provinceId, String cityId, String districtId) throws LocalServer.ApiException {
            String[] n = {null, "", ""};
            for (Object[] p : DATA) {
                if (p[0].equals(provinceId)) {
                    n[0] = (String) p[1];
                    for (String[] c : (String[][]) p[2]) {
                        if (c[0].equals(cityId)) {
                            n[1] = c[1];
                            for (int i = 2; i < c.length; i++) {
                                String[] d = c[i].split(":");
                                if (d[0].equals(districtId)) {
                                    n[2] = d[1];
                                }
                            }
                        }
                    }
                }
            }
            if (n[0] == null) {
                throw new LocalServer.ApiException(-310030, "请选择省份");
            }
            return n;
        }
    }
}

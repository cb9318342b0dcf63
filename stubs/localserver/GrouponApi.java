/*
 * Part of the local stand-in server (see LocalServer): stands in for the group-buy platform
 * (ih.groupon.*): cities with their districts, categories, brands and their stores, deals (goods),
 * activities (the home banners), orders with one child order (coupon) per unit bought, coupons and
 * refunds. State is kept in memory; prices are in fen. The catalogue (cities, stores, deals) is the
 * server's own data, filled once below; orders, coupons and refunds come only from the calls.
 *
 * Orders: order.add makes an unpaid order (status 1); the cashier (WalletApi) reports it paid
 * through orderPaid, which gives every coupon its serial number (dummyid, the QR code) and status 2
 * (to be used). Status codes as the app shows them (Groupon_StatusUtil): 1 waiting for payment,
 * 2 to be used, 3 expired, 4 cancelled, 5 used, 6 refunding, 7 refunded, 8 partly refunding,
 * 9 partly refunded.
 */
package localserver;

import com.sellatec.groupon.constants.Urls.API_GROUPON;

import localserver.LocalServer.ApiException;
import localserver.LocalServer.Request;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public final class GrouponApi {

    private GrouponApi() {
    }

    private static final String PIC = "http://pics.example/groupon/";

    /** city_id -> {city_id, name, province_id, lat, lng, district_info[]} */
    static final Map<String, Map<String, Object>> CITIES = new LinkedHashMap<>();
    /** top categories in order; each {cate_id, cate_name, show_in_nav, sub[], cate_pic{}} */
    static final List<Map<String, Object>> CATES = new ArrayList<>();
    /** brand_id -> brand name */
    static final Map<String, String> BRANDS = new LinkedHashMap<>();
    /** store_id -> store record (with city, district, lat, lng) */
    static final Map<String, Map<String, Object>> STORES = new LinkedHashMap<>();
    /** goods_code -> deal record */
    static final Map<String, Map<String, Object>> GOODS = new LinkedHashMap<>();
    /** activity_id -> {activity_id, act_title, city, pic, goods[]} */
    static final Map<String, Map<String, Object>> ACTIVITIES = new LinkedHashMap<>();
    /** order_sn -> order (with "usercode" and "child_orders") */
    static final Map<String, Map<String, Object>> ORDERS = new ConcurrentHashMap<>();

    private static final AtomicLong ORDER_ID = new AtomicLong(1000);
    private static final AtomicLong CHILD_ID = new AtomicLong(5000);
    private static final SecureRandom RANDOM = new SecureRandom();

    static {
        city("220100", "长春市", "220000", 43.8868, 125.3245,
                "220102", "南关区", "220103", "宽城区", "220104", "朝阳区", "220105", "二道区");
        city("110100", "北京市", "110000", 39.9042, 116.4074,
                "110101", "东城区", "110102", "西城区", "110105", "朝阳区", "110108", "海淀区");
        city("310100", "上海市", "310000", 31.2304, 121.4737,
                "310101", "黄浦区", "310104", "徐汇区", "310115", "浦东新区");

        cate("1", "美食", "1", "101", "火锅", "102", "自助餐", "103", "西餐", "104", "小吃快餐");
        cate("2", "电影", "1", "201", "影院");
        cate("3", "休闲娱乐", "1", "301", "KTV", "302", "足疗按摩");
        cate("4", "酒店", "1", "401", "经济型酒店", "402", "豪华酒店");
        cate("5", "丽人", "1", "501", "美发", "502", "美容SPA");
        cate("6", "旅游", "1", "601", "景点门票", "602", "周边游");
        cate("7", "生活服务", "0", "701", "摄影写真", "702", "洗衣");

        BRANDS.put("B01", "鼎香坊火锅");
        BRANDS.put("B02", "海洋之心自助餐厅");
        BRANDS.put("B03", "万达影城");
        BRANDS.put("B04", "麦乐迪KTV");
        BRANDS.put("B05", "如家快捷酒店");
        BRANDS.put("B06", "净月潭国家森林公园");
        BRANDS.put("B07", "名剪造型");
        BRANDS.put("B08", "老北京涮肉坊");
        BRANDS.put("B09", "外滩西餐厅");

        store("S0101", "B01", "鼎香坊火锅（重庆路店）", "220100", "220102", "长春市南关区重庆路88号", "0431-88881111", 43.8921, 125.3198);
        store("S0102", "B01", "鼎香坊火锅（红旗街店）", "220100", "220104", "长春市朝阳区红旗街1166号", "0431-88882222", 43.8702, 125.2913);
        store("S0201", "B02", "海洋之心自助餐厅（欧亚店）", "220100", "220104", "长春市朝阳区工农大路1128号", "0431-85553333", 43.8643, 125.3007);
        store("S0301", "B03", "万达影城（红旗街店）", "220100", "220104", "长春市朝阳区红旗街万达广场4层", "0431-89996666", 43.8715, 125.2898);
        store("S0401", "B04", "麦乐迪KTV（人民广场店）", "220100", "220102", "长春市南关区人民大街2号", "", 43.8832, 125.3245);
        store("S0501", "B05", "如家快捷酒店（火车站店）", "220100", "220103", "长春市宽城区长白路18号", "0431-82227777", 43.9062, 125.3191);
        store("S0601", "B06", "净月潭国家森林公园", "220100", "220105", "长春市净月区净月大街5840号", "0431-84513333", 43.7935, 125.4578);
        store("S0701", "B07", "名剪造型（桂林路店）", "220100", "220104", "长春市朝阳区桂林路312号", "0431-85671234", 43.8758, 125.3036);
        store("S0801", "B08", "老北京涮肉坊（王府井店）", "110100", "110101", "北京市东城区王府井大街255号", "010-65121111", 39.9148, 116.4105);
        store("S0802", "B08", "老北京涮肉坊（中关村店）", "110100", "110108", "北京市海淀区中关村大街27号", "010-82652222", 39.9834, 116.3162);
        store("S0302", "B03", "万达影城（CBD店）", "110100", "110105", "北京市朝阳区建国路93号万达广场", "010-59603333", 39.9087, 116.4743);
        store("S0901", "B09", "外滩西餐厅", "310100", "310101", "上海市黄浦区中山东一路18号", "021-63231234", 31.2397, 121.4905);

        goods("G1001", "B01", "102", "鼎香坊火锅 双人套餐", "2-3人，含锅底、肥牛、羊肉、蔬菜拼盘", 26800, 16800, 1520, 5, "1", "1", 30, "S0101", "S0102");
        goods("G1002", "B01", "101", "鼎香坊火锅 100元代金券", "全场通用，可叠加使用", 10000, 8800, 3301, 10, "1", "1", 60, "S0101", "S0102");
        goods("G1003", "B02", "102", "海洋之心 自助晚餐一位", "海鲜自助，周末通用", 16800, 12800, 862, 4, "1", "0", 45, "S0201");
        goods("G1004", "B03", "201", "万达影城 2D电影票一张", "周一至周日通用，不含3D、IMAX", 8000, 3990, 5120, 6, "1", "1", 90, "S0301");
        goods("G1005", "B04", "301", "麦乐迪KTV 欢唱3小时（小包）", "含果盘一份，午夜场通用", 29800, 9900, 774, 2, "0", "0", 30, "S0401");
        goods("G1006", "B05", "401", "如家快捷酒店 标准间一晚", "含双早，需提前一天预约", 26900, 16900, 318, 3, "1", "1", 60, "S0501");
        goods("G1007", "B06", "601", "净月潭 成人门票一张", "当日有效，含景区观光车", 3000, 2400, 2210, 10, "1", "1", 120, "S0601");
        goods("G1008", "B07", "501", "名剪造型 洗剪吹套餐", "首席设计师，不限男女", 8800, 3800, 965, 2, "1", "0", 60, "S0701");
        goods("G2001", "B08", "101", "老北京涮肉 四人套餐", "手切鲜羊肉、铜锅炭火", 39800, 25800, 2088, 3, "1", "1", 30, "S0801", "S0802");
        goods("G2002", "B03", "201", "万达影城CBD 3D电影票一张", "含3D眼镜，周末通用", 12000, 5990, 3407, 6, "1", "1", 90, "S0302");
        goods("G3001", "B09", "103", "外滩西餐厅 双人牛排套餐", "含前菜、主菜、甜点、饮品", 68800, 42800, 406, 2, "1", "0", 45, "S0901");

        activity("A101", "220100", "长春夏日美食节", "G1001", "G1002", "G1003");
        activity("A102", "220100", "周末好去处", "G1007", "G1004", "G1006");
        activity("A201", "110100", "京城涮肉季", "G2001", "G2002");
        activity("A301", "310100", "外滩浪漫晚餐", "G3001");
    }

    public static void register() {
        LocalServer.method(API_GROUPON.METHOD_STORE_GETCITY, GrouponApi::getCity);
        LocalServer.method(API_GROUPON.METHOD_GOODS_GETHOMEPAGE, GrouponApi::getHomePage);
        LocalServer.method(API_GROUPON.METHOD_GOODS_GETGOODSLIST, GrouponApi::getGoodsList);
        LocalServer.method(API_GROUPON.METHOD_GOODS_GETGOODSDETAIL, GrouponApi::getGoodsDetail);
        LocalServer.method(API_GROUPON.METHOD_GOODS_QUERY, GrouponApi::query);
        LocalServer.method(API_GROUPON.METHOD_ACTIVITY_GET, GrouponApi::getActivity);
        LocalServer.method(API_GROUPON.METHOD_ORDER_ADD, GrouponApi::addOrder);
        LocalServer.method(API_GROUPON.METHOD_ORDER_GET, GrouponApi::getOrders);
        LocalServer.method(API_GROUPON.METHOD_ORDER_REFUND, GrouponApi::refund);
        LocalServer.method(API_GROUPON.METHOD_COUPON_GET, GrouponApi::getCoupons);
        // the picture host (pics.example) is outside: its pictures are not found here
        LocalServer.raw("/groupon/", r -> {
            throw new ApiException(404, "没有这张图片");
        });
    }

    // ---- catalogue ----

    private static void city(String id, String name, String province, double lat, double lng, String... districts) {
        List<Map<String, Object>> ds = new ArrayList<>();
        for (int i = 0; i < districts.length; i += 2) {
            ds.add(map("district_id", districts[i], "name", districts[i + 1]));
        }
        Map<String, Object> c = map("city_id", id, "name", name, "province_id", province, "district_info", ds);
        c.put("lat", lat);
        c.put("lng", lng);
        CITIES.put(id, c);
    }

    private static void cate(String id, String name, String nav, String... subs) {
        List<Map<String, Object>> ss = new ArrayList<>();
        for (int i = 0; i < subs.length; i += 2) {
            ss.add(map("cate_id", subs[i], "cate_name", subs[i + 1]));
        }
        CATES.add(map("cate_id", id, "cate_name", name, "show_in_nav", nav, "sub", ss,
                "cate_pic", pic("cate_" + id + ".png")));
    }

    private static void store(String id, String brand, String name, String city, String district, String address,
                              String tel, double lat, double lng) {
        Map<String, Object> s = map("store_id", id, "brand_id", brand, "store_name", name, "address", address,
                "tel", tel, "store_code", id, "store_desc", name + "，交通便利", "iswifi", "1", "parking", "1",
                "special", "", "style", "", "store_pic", List.of(pic(id.toLowerCase() + ".jpg")));
        s.put("city", city);
        s.put("district", district);
        s.put("lat", lat);
        s.put("lng", lng);
        STORES.put(id, s);
    }

    private static void goods(String code, String brand, String cate, String title, String memo, long market, long real,
                              int sold, int limit, String anytimeRefund, String expireRefund, int validDays,
                              String... stores) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, validDays);
        Map<String, Object> g = new LinkedHashMap<>();
        g.put("goods_code", code);
        g.put("brand_id", brand);
        g.put("brand_name", BRANDS.get(brand));
        g.put("title", title);
        g.put("memo", memo);
        g.put("goods_detail", "<p><strong>" + title + "</strong></p><p>" + memo + "</p><p><img src=\"" + PIC
                + code.toLowerCase() + "_detail.jpg\" style=\"max-width:100%\" /></p>");
        g.put("tips", "<p>有效期至" + fmt(c.getTime(), "yyyy-MM-dd") + "</p><p>每单限购" + limit
                + "份</p><p>请在消费时向商家出示团购券序列号</p>");
        g.put("market_price", market);
        g.put("real_price", real);
        g.put("supplyer_price", real * 9 / 10);
        g.put("sale_count", sold);
        g.put("total_count", sold + 500);
        g.put("personal_count_limit", limit);
        g.put("person_count_lower", 1);
        g.put("anytime_refund", anytimeRefund);
        g.put("expire_refund", expireRefund);
        g.put("refund_fee", 0);
        g.put("refund_rate", 0);
        g.put("expire_time", fmt(c.getTime(), "yyyy-MM-dd HH:mm:ss"));
        g.put("open_time", "10:00-22:00");
        g.put("status", "1");
        g.put("is_promotion", "0");
        g.put("view_count", sold * 3);
        g.put("reserved_soldcount", 0);
        g.put("cate_id", cate);
        g.put("seq", GOODS.size());
        g.put("stores", List.of(stores));
        g.put("goods_pic", List.of(pic(code.toLowerCase() + ".jpg"), pic(code.toLowerCase() + "_2.jpg")));
        GOODS.put(code, g);
    }

    private static void activity(String id, String city, String title, String... goods) {
        Map<String, Object> a = map("activity_id", id, "act_title", title, "act_pic", pic(id.toLowerCase() + ".jpg"));
        a.put("city", city);
        a.put("goods", List.of(goods));
        ACTIVITIES.put(id, a);
    }

    // ---- calls ----

    /** store.getCity: every city with its districts. */
    private static Object getCity(Request r) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> c : CITIES.values()) {
            out.add(cityInfo(c));
        }
        return out;
    }

    /** goods.getHomePage: categories, the city, the city's recommended deals and activities. */
    private static Object getHomePage(Request r) throws ApiException {
        Map<String, Object> city = city(r.get("city"));
        double[] at = location(r, city);
        List<Map<String, Object>> deals = dealsOf((String) city.get("city_id"));
        deals.sort(Comparator.comparing((Map<String, Object> g) -> (Integer) g.get("sale_count")).reversed());
        List<Object> recom = new ArrayList<>();
        for (Map<String, Object> g : deals) {
            recom.add(recomItem(g, at));
        }
        List<Object> acts = new ArrayList<>();
        for (Map<String, Object> a : ACTIVITIES.values()) {
            if (a.get("city").equals(city.get("city_id"))) {
                acts.add(map("activity_id", a.get("activity_id"), "act_pic", a.get("act_pic")));
            }
        }
        return map("cate_info", CATES, "city_info", cityInfo(city), "recom_info", recom, "act_info", acts);
    }

    /**
     * goods.get: the city's deals of the category (a top category takes in its sub-categories) in the
     * district; sort "1" by distance, grouped by brand (nearest store), "2" most sold, "3" cheapest,
     * "4" dearest, "5" newest; page/num (10 a page; for sort "1" the page counts brands).
     */
    private static Object getGoodsList(Request r) throws ApiException {
        Map<String, Object> city = city(r.get("city"));
        double[] at = location(r, city);
        String cate = text(r.get("cate_id"));
        String district = text(r.get("district"));
        String sort = text(r.get("sort")).isEmpty() ? "1" : text(r.get("sort"));
        int page = number(r.get("page"), 1);
        int num = number(r.get("num"), 10);
        List<Map<String, Object>> deals = new ArrayList<>();
        for (Map<String, Object> g : dealsOf((String) city.get("city_id"))) {
            if (inCate(g, cate) && inDistrict(g, district)) {
                deals.add(g);
            }
        }
        if ("1".equals(sort)) {
            Map<String, Map<String, Object>> byBrand = new LinkedHashMap<>();
            for (Map<String, Object> g : deals) {
                Map<String, Object> store = nearestStore(g, at);
                Map<String, Object> group = byBrand.computeIfAbsent((String) g.get("brand_id"), b -> map(
                        "brand_id", b, "brand_name", BRANDS.get(b), "distance", distance(store, at),
                        "store_id", store.get("store_id"), "goods_info", new ArrayList<Object>()));
                ((List<Object>) group.get("goods_info")).add(recomItem(g, at));
            }
            List<Map<String, Object>> groups = new ArrayList<>(byBrand.values());
            groups.sort(Comparator.comparing((Map<String, Object> gr) -> (Long) gr.get("distance")));
            return page(groups, page, num);
        }
        Comparator<Map<String, Object>> order;
        switch (sort) {
            case "2":
                order = Comparator.comparing((Map<String, Object> g) -> (Integer) g.get("sale_count")).reversed();
                break;
            case "3":
                order = Comparator.comparing((Map<String, Object> g) -> (Long) g.get("real_price"));
                break;
            case "4":
                order = Comparator.comparing((Map<String, Object> g) -> (Long) g.get("real_price")).reversed();
                break;
            case "5":
                order = Comparator.comparing((Map<String, Object> g) -> (Integer) g.get("seq")).reversed();
                break;
            default:
                throw new ApiException(-410001, "排序方式不正确");
        }
        deals.sort(order);
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> g : page(deals, page, num)) {
            out.add(recomItem(g, at));
        }
        return out;
    }

    /** goods.details: the deal with its pictures, stores (distance from the caller) and related deals. */
    private static Object getGoodsDetail(Request r) throws ApiException {
        Map<String, Object> g = GOODS.get(text(r.get("goods_code")));
        if (g == null) {
            throw new ApiException(-410002, "商品不存在");
        }
        Map<String, Object> firstStore = STORES.get(((List<String>) g.get("stores")).get(0));
        double[] at = location(r, CITIES.get(firstStore.get("city")));
        Map<String, Object> d = new LinkedHashMap<>();
        for (String k : new String[] {"anytime_refund", "brand_id", "brand_name", "expire_refund", "expire_time",
                "goods_code", "goods_detail", "is_promotion", "market_price", "memo", "open_time", "person_count_lower",
                "personal_count_limit", "real_price", "refund_fee", "refund_rate", "reserved_soldcount", "sale_count",
                "status", "supplyer_price", "tips", "title", "total_count", "view_count", "goods_pic"}) {
            d.put(k, g.get(k));
        }
        List<Object> stores = new ArrayList<>();
        for (String sid : (List<String>) g.get("stores")) {
            Map<String, Object> s = STORES.get(sid);
            Map<String, Object> si = new LinkedHashMap<>();
            for (String k : new String[] {"address", "iswifi", "parking", "special", "store_code", "store_desc",
                    "store_id", "store_name", "style", "tel", "store_pic"}) {
                si.put(k, s.get(k));
            }
            si.put("distance", distance(s, at));
            si.put("latitude", String.valueOf(s.get("lat")));
            si.put("longitude", String.valueOf(s.get("lng")));
            stores.add(si);
        }
        d.put("store_info", stores);
        List<Object> rela = new ArrayList<>();
        for (Map<String, Object> o : dealsOf((String) firstStore.get("city"))) {
            if (!o.get("goods_code").equals(g.get("goods_code")) && o.get("brand_id").equals(g.get("brand_id"))) {
                rela.add(map("brand_id", o.get("brand_id"), "distance", distance(nearestStore(o, at), at),
                        "goods_code", o.get("goods_code"), "market_price", o.get("market_price"),
                        "real_price", o.get("real_price"), "title", o.get("title"), "goods_pic", o.get("goods_pic")));
            }
        }
        d.put("rela_info", rela);
        return d;
    }

    /** goods.query: deals whose title, brand or description holds the words. */
    private static Object query(Request r) throws ApiException {
        String q = decoded(r.need("query_info")).trim();
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> g : GOODS.values()) {
            if (((String) g.get("title")).contains(q) || ((String) g.get("brand_name")).contains(q)
                    || ((String) g.get("memo")).contains(q)) {
                Map<String, Object> store = STORES.get(((List<String>) g.get("stores")).get(0));
                out.add(recomItem(g, location(r, CITIES.get(store.get("city")))));
            }
        }
        return out;
    }

    /** activity.get: the activity's title, picture and deals. */
    private static Object getActivity(Request r) throws ApiException {
        Map<String, Object> a = ACTIVITIES.get(text(r.get("activity_id")));
        if (a == null) {
            throw new ApiException(-410003, "活动不存在");
        }
        double[] at = location(r, CITIES.get(a.get("city")));
        List<Object> goods = new ArrayList<>();
        for (String code : (List<String>) a.get("goods")) {
            goods.add(recomItem(GOODS.get(code), at));
        }
        return map("act_title", a.get("act_title"), "activity_id", a.get("activity_id"), "title_pic", a.get("act_pic"),
                "goods_list", goods);
    }

    /**
     * order.add: goods_ids "code_count[,code_count...]" (all of one brand), phone; an unpaid order
     * with one child order (coupon) per unit.
     */
    private static Object addOrder(Request r) throws ApiException {
        Map<String, Object> user = CoreApi.user(r);
        String phone = r.need("phone").trim();
        if (!phone.matches("1\\d{10}")) {
            throw new ApiException(-410010, "手机号码格式不正确");
        }
        List<Object[]> items = new ArrayList<>();
        for (String part : decoded(r.need("goods_ids")).split(",")) {
            int i = part.lastIndexOf('_');
            Map<String, Object> g = i < 0 ? null : GOODS.get(part.substring(0, i));
            if (g == null) {
                throw new ApiException(-410002, "商品不存在");
            }
            int count = number(part.substring(i + 1), 0);
            if (count <= 0) {
                throw new ApiException(-410011, "请填写购买数量");
            }
            if (!"1".equals(g.get("status"))) {
                throw new ApiException(-410012, "该商品已停止销售");
            }
            int limit = (Integer) g.get("personal_count_limit");
            if (limit > 0 && count > limit) {
                throw new ApiException(-410013, "每单不能超过" + limit + "份");
            }
            if ((Integer) g.get("sale_count") + count > (Integer) g.get("total_count")) {
                throw new ApiException(-410014, "库存不足");
            }
            items.add(new Object[] {g, count});
        }
        Map<String, Object> first = (Map<String, Object>) items.get(0)[0];
        long id = ORDER_ID.incrementAndGet();
        String sn = "TG" + fmt(new Date(), "yyyyMMdd") + id;
        long total = 0;
        int totalCount = 0;
        List<Map<String, Object>> children = new ArrayList<>();
        StringBuilder desc = new StringBuilder();
        for (Object[] it : items) {
            Map<String, Object> g = (Map<String, Object>) it[0];
            int count = (Integer) it[1];
            if (!g.get("brand_id").equals(first.get("brand_id"))) {
                throw new ApiException(-410015, "一个订单只能购买同一商家的商品");
            }
            total += (Long) g.get("real_price") * count;
            totalCount += count;
            desc.append(g.get("goods_detail"));
            for (int k = 0; k < count; k++) {
                long cid = CHILD_ID.incrementAndGet();
                children.add(map("child_id", String.valueOf(cid), "order_sn", sn + "-" + (children.size() + 1),
                        "order_sn_parent", sn, "order_status", "1", "dummyid", "", "goods_code", g.get("goods_code"),
                        "goods_name", g.get("title"), "goods_count", 1, "goods_price", g.get("real_price"),
                        "goods_amount", g.get("real_price"), "expire_time", g.get("expire_time"),
                        "open_time", g.get("open_time"), "brand_name", g.get("brand_name")));
            }
        }
        Map<String, Object> o = map("id", String.valueOf(id), "order_sn", sn, "parent_order_sn", sn,
                "brand_name", first.get("brand_name"), "created_at", fmt(new Date(), "yyyy-MM-dd HH:mm:ss"),
                "status", "1", "total_amount", total, "total_count", totalCount,
                "anytime_refund", first.get("anytime_refund"), "expire_refund", first.get("expire_refund"),
                "expire_time", first.get("expire_time"), "dummyid", "", "userphone", phone,
                "goods_desc", desc.toString(), "goods_pics", first.get("goods_pic"), "child_orders", children);
        o.put("usercode", user.get("usercode"));
        ORDERS.put(sn, o);
        System.out.println("[groupon] order " + sn + " " + total + " fen");
        return view(o);
    }

    /** order.get: the user's orders, newest first; order_type "1" unpaid, "2" paid; paged by last_id, limit. */
    private static Object getOrders(Request r) throws ApiException {
        Map<String, Object> user = CoreApi.user(r);
        String type = text(r.get("order_type"));
        long lastId = number(r.get("last_id"), 0);
        int limit = number(r.get("limit"), 20);
        List<Map<String, Object>> mine = new ArrayList<>();
        for (Map<String, Object> o : ORDERS.values()) {
            if (!o.get("usercode").equals(user.get("usercode"))) {
                continue;
            }
            boolean unpaid = "1".equals(o.get("status"));
            if (("1".equals(type) && !unpaid) || ("2".equals(type) && (unpaid || "4".equals(o.get("status"))))) {
                continue;
            }
            if (lastId > 0 && Long.parseLong((String) o.get("id")) >= lastId) {
                continue;
            }
            mine.add(o);
        }
        mine.sort(Comparator.comparing((Map<String, Object> o) -> Long.parseLong((String) o.get("id"))).reversed());
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> o : mine.subList(0, Math.min(limit, mine.size()))) {
            out.add(view(o));
        }
        return out;
    }

    /**
     * order.refundEx: order_id (the parent order), child_order_id (child order numbers, comma
     * separated), refund_reason. Coupons to be used can be refunded when the deal allows any-time
     * refunds; expired coupons when it allows refunds after expiry.
     */
    private static Object refund(Request r) throws ApiException {
        Map<String, Object> user = CoreApi.user(r);
        Map<String, Object> o = ORDERS.get(r.need("order_id"));
        if (o == null || !o.get("usercode").equals(user.get("usercode"))) {
            throw new ApiException(-410020, "订单不存在");
        }
        if (text(r.get("refund_reason")).isEmpty()) {
            throw new ApiException(-410021, "请选择退款原因");
        }
        List<Map<String, Object>> children = (List<Map<String, Object>>) o.get("child_orders");
        List<Map<String, Object>> chosen = new ArrayList<>();
        for (String sn : decoded(r.need("child_order_id")).split(",")) {
            Map<String, Object> c = null;
            for (Map<String, Object> ch : children) {
                if (ch.get("order_sn").equals(sn.trim())) {
                    c = ch;
                }
            }
            if (c == null) {
                throw new ApiException(-410022, "团购券不存在：" + sn);
            }
            String st = (String) c.get("order_status");
            boolean ok = ("2".equals(st) && "1".equals(o.get("anytime_refund")))
                    || ("3".equals(st) && "1".equals(o.get("expire_refund")));
            if (!ok) {
                throw new ApiException(-410023, "序列号" + c.get("dummyid") + "的团购券不能退款");
            }
            chosen.add(c);
        }
        for (Map<String, Object> c : chosen) {
            c.put("order_status", "6");
        }
        boolean all = true;
        for (Map<String, Object> ch : children) {
            all &= "6".equals(ch.get("order_status")) || "7".equals(ch.get("order_status"));
        }
        o.put("status", all ? "6" : "8");
        return map("order_sn", o.get("order_sn"), "status", o.get("status"));
    }

    /** coupon.get: the coupons of the user's paid orders; page/page_size (all when empty). */
    private static Object getCoupons(Request r) throws ApiException {
        Map<String, Object> user = CoreApi.user(r);
        List<Map<String, Object>> orders = new ArrayList<>();
        for (Map<String, Object> o : ORDERS.values()) {
            if (o.get("usercode").equals(user.get("usercode")) && !"1".equals(o.get("status"))
                    && !"4".equals(o.get("status"))) {
                orders.add(o);
            }
        }
        orders.sort(Comparator.comparing((Map<String, Object> o) -> Long.parseLong((String) o.get("id"))).reversed());
        List<Map<String, Object>> coupons = new ArrayList<>();
        for (Map<String, Object> o : orders) {
            for (Map<String, Object> c : (List<Map<String, Object>>) o.get("child_orders")) {
                coupons.add(c);
            }
        }
        int size = number(r.get("page_size"), coupons.size());
        return page(coupons, number(r.get("page"), 1), Math.max(size, 1));
    }

    // ---- the cashier ----

    /** The amount (yuan) of an unpaid order, for the cashier; null when not one of this part's. */
    public static String orderAmount(String orderCode) {
        Map<String, Object> o = ORDERS.get(orderCode);
        if (o == null || !"1".equals(o.get("status"))) {
            return null;
        }
        return String.format("%d.%02d", (Long) o.get("total_amount") / 100, (Long) o.get("total_amount") % 100);
    }

    /** The cashier reports the order paid: its coupons get their serial numbers and can be used. */
    public static boolean orderPaid(String orderCode) {
        Map<String, Object> o = ORDERS.get(orderCode);
        if (o == null || !"1".equals(o.get("status"))) {
            return false;
        }
        for (Map<String, Object> c : (List<Map<String, Object>>) o.get("child_orders")) {
            c.put("dummyid", String.format("%012d", Math.abs(RANDOM.nextLong()) % 1000000000000L));
            c.put("order_status", "2");
            Map<String, Object> g = GOODS.get(c.get("goods_code"));
            g.put("sale_count", (Integer) g.get("sale_count") + 1);
        }
        o.put("dummyid", ((List<Map<String, Object>>) o.get("child_orders")).get(0).get("dummyid"));
        o.put("status", "2");
        return true;
    }

    // ---- helpers ----

    private static Map<String, Object> view(Map<String, Object> o) {
        Map<String, Object> v = new LinkedHashMap<>(o);
        v.remove("usercode");
        return v;
    }

    private static Map<String, Object> city(String id) throws ApiException {
        if (id == null || id.isEmpty()) {
            return CITIES.values().iterator().next();
        }
        Map<String, Object> c = CITIES.get(id);
        if (c == null) {
            throw new ApiException(-410004, "该城市暂未开通团购");
        }
        return c;
    }

    private static Map<String, Object> cityInfo(Map<String, Object> c) {
        return map("city_id", c.get("city_id"), "name", c.get("name"), "province_id", c.get("province_id"),
                "district_info", c.get("district_info"));
    }

    /** The caller's position (longitude, latitude), or the city centre when it sends none. */
    private static double[] location(Request r, Map<String, Object> city) {
        try {
            return new double[] {Double.parseDouble(r.get("longitude")), Double.parseDouble(r.get("latitude"))};
        } catch (RuntimeException e) {
            return new double[] {(Double) city.get("lng"), (Double) city.get("lat")};
        }
    }

    private static List<Map<String, Object>> dealsOf(String cityId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> g : GOODS.values()) {
            if (STORES.get(((List<String>) g.get("stores")).get(0)).get("city").equals(cityId)) {
                out.add(g);
            }
        }
        return out;
    }

    private static boolean inCate(Map<String, Object> g, String cate) {
        if (cate.isEmpty() || cate.equals(g.get("cate_id"))) {
            return true;
        }
        for (Map<String, Object> c : CATES) {
            if (c.get("cate_id").equals(cate)) {
                for (Map<String, Object> s : (List<Map<String, Object>>) c.get("sub")) {
                    if (s.get("cate_id").equals(g.get("cate_id"))) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    private static boolean inDistrict(Map<String, Object> g, String district) {
        if (district.isEmpty()) {
            return true;
        }
        for (String sid : (List<String>) g.get("stores")) {
            if (district.equals(STORES.get(sid).get("district"))) {
                return true;
            }
        }
        return false;
    }

    private static Map<String, Object> nearestStore(Map<String, Object> g, double[] at) {
        Map<String, Object> best = null;
        for (String sid : (List<String>) g.get("stores")) {
            Map<String, Object> s = STORES.get(sid);
            if (best == null || distance(s, at) < distance(best, at)) {
                best = s;
            }
        }
        return best;
    }

    /** Metres from the point (longitude, latitude) to the store. */
    private static long distance(Map<String, Object> s, double[] at) {
        double lat1 = Math.toRadians(at[1]);
        double lat2 = Math.toRadians((Double) s.get("lat"));
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians((Double) s.get("lng") - at[0]);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return Math.round(6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a)));
    }

    private static Map<String, Object> recomItem(Map<String, Object> g, double[] at) {
        Map<String, Object> s = nearestStore(g, at);
        return map("brand_id", g.get("brand_id"), "brand_name", g.get("brand_name"), "distance", distance(s, at),
                "goods_code", g.get("goods_code"), "market_price", g.get("market_price"), "memo", g.get("memo"),
                "real_price", g.get("real_price"), "sale_count", g.get("sale_count"), "store_id", s.get("store_id"),
                "title", g.get("title"), "goods_pic", g.get("goods_pic"));
    }

    private static <T> List<T> page(List<T> all, int page, int size) {
        int from = Math.max(page - 1, 0) * size;
        if (from >= all.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(all.subList(from, Math.min(from + size, all.size())));
    }

    private static Map<String, Object> pic(String name) {
        return map("pic_name", name, "pic_path", PIC + name);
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

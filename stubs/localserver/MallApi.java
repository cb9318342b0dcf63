/*
 * Part of the local stand-in server (see LocalServer): stands in for the mall platform
 * (ih.allcmall.*: categories, goods, stores, brands, hot searches, ads and promotions, collects,
 * orders and their states, points, gifts) and the invoice titles (ih.base.invoice.*) and the
 * address calls the plane part does not answer (ih.base.shipping.modifyMailingAddress,
 * setDefaultMailingAddress; the other address and area calls are PlaneApi's, on the same store).
 *
 * The catalog (stores, categories, brands, goods with their specs and stock) is the mall's data;
 * lists, searches and hot words are computed from it and from what users do. Collects, invoices,
 * orders and points are kept in memory per logged-in user. An order is paid by the cashier: the
 * wallet's calls ask orderAmount(order_code) and report orderPaid(order_code).
 */
package localserver;

import com.sellatec.citywallet.util.Constantparams;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class MallApi {

    private MallApi() {
    }

    /** Prefix of the mall calls (ActUtil.getAPICMALL). */
    static final String M = "ih.allcmall.";
    /** Product code of the designer mall (ActUtil.YOOX_PRODUCT_CODE); the other codes share the main catalog. */
    static final String YOOX = "1013";
    /** Product code the main catalog's goods and orders carry (长春商城). */
    static final String MAIN = "1079";

    /** Order states. */
    static final String UNPAID = "11", GIFT = "9", SHIPPED = "30", FINISHED = "40", CANCELLED = "0";
    /** Orders below this goods total pay the shipping fee (cents). */
    static final long FREE_SHIPPING = 9900, SHIPPING_FEE = 1000;
    /** Paid orders with a goods total from this (cents) may pick gifts. */
    static final long GIFT_FROM = 19900;
    /** Points: 100 points pay 1 yuan; at most half an order is paid with points. */
    static final int POINTS_PER_YUAN = 100;

    private static final AtomicInteger NEXT = new AtomicInteger(1);
    private static final SimpleDateFormat TIME = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    // ---- catalog ----

    /** store id, name, address, phone */
    private static final String[][] STORES = {
            {"101", "欧亚商城旗舰店", "长春市朝阳区工农大路1128号", "0431-85600000"},
            {"102", "吉林特产馆", "长春市南关区人民大街2288号", "0431-88900000"},
            {"103", "书香文具店", "长春市宽城区北京大街66号", "0431-82700000"},
            {"2357", "设计师精品馆", "长春市朝阳区重庆路1255号", "0431-88600000"},
    };

    /** category id, parent id ("" top), name, product code */
    private static final String[][] CATEGORIES = {
            {"1", "", "数码家电", MAIN}, {"11", "1", "手机通讯", MAIN}, {"12", "1", "电脑办公", MAIN}, {"13", "1", "生活电器", MAIN},
            {"2", "", "食品特产", MAIN}, {"21", "2", "吉林特产", MAIN}, {"22", "2", "休闲零食", MAIN},
            {"3", "", "服装鞋帽", MAIN}, {"31", "3", "男装", MAIN}, {"32", "3", "女装", MAIN},
            {"4", "", "图书文具", MAIN},
            {"5", "", "女士", YOOX}, {"51", "5", "女装", YOOX}, {"53", "5", "女士配饰", YOOX},
            {"6", "", "男士", YOOX}, {"52", "6", "男装", YOOX}, {"54", "6", "男士配饰", YOOX},
    };

    /** designer brand id, name, recommended */
    private static final String[][] BRANDS = {
            {"201", "LUMI 陆米", "1"}, {"202", "SAGE 赛吉", "1"}, {"203", "Oro 欧若", "1"},
            {"204", "木丁 MUDING", "0"}, {"205", "#7 SEVEN", "0"},
    };

    /**
     * goods id, code, name, category, store, brand, brand id, spec_k1, spec_k2, add day, recommended,
     * then specs "v1|v2|price in cents|stock" (v1 and v2 empty for goods without specs).
     */
    private static final String[][] GOODS = {
            {"1001", "6901001", "华为 Mate 手机", "11", "101", "华为", "", "颜色", "版本", "2024-03-01", "1",
                    "黑色|64G|299900|20", "黑色|128G|339900|10", "白色|64G|299900|0", "白色|128G|339900|6"},
            {"1002", "6901002", "小米 充电宝 10000毫安", "11", "101", "小米", "", "颜色", "", "2024-02-11", "0",
                    "白色||9900|50", "黑色||9900|30"},
            {"1003", "6901003", "联想 笔记本电脑", "12", "101", "联想", "", "配置", "", "2024-01-20", "1",
                    "i5/8G||459900|5", "i7/16G||599900|3"},
            {"1004", "6901004", "罗技 无线鼠标", "12", "101", "罗技", "", "", "", "2023-12-05", "0", "||8900|100"},
            {"1005", "6901005", "美的 电饭煲", "13", "101", "美的", "", "容量", "", "2024-02-28", "0",
                    "3L||19900|15", "4L||23900|12"},
            {"1006", "6901006", "长白山 人参礼盒", "21", "102", "长白山", "", "", "", "2024-03-08", "1", "||39800|30"},
            {"1007", "6901007", "五常大米 5kg", "21", "102", "五常", "", "", "", "2024-01-02", "0", "||6990|200"},
            {"1008", "6901008", "延边 松子 500g", "21", "102", "延边", "", "包装", "", "2024-02-01", "0",
                    "袋装||4500|80", "罐装||5800|40"},
            {"1009", "6901009", "坚果礼包 1.5kg", "22", "102", "好果坊", "", "", "", "2023-11-18", "0", "||12800|60"},
            {"1010", "6901010", "男士 纯棉衬衫", "31", "101", "雅致", "", "颜色", "尺码", "2024-03-05", "0",
                    "白色|L|19900|10", "白色|XL|19900|8", "蓝色|L|19900|5"},
            {"1011", "6901011", "女士 羊毛大衣", "32", "101", "暖冬", "", "颜色", "尺码", "2024-01-15", "1",
                    "驼色|M|89900|6", "驼色|L|89900|4", "黑色|M|89900|7"},
            {"1012", "6901012", "新华字典 第11版", "4", "103", "商务印书馆", "", "", "", "2023-09-01", "0", "||2490|300"},
            {"1013", "6901013", "中性笔 12支装", "4", "103", "晨光", "", "", "", "2023-10-10", "0", "||1500|500"},
            {"2001", "6902001", "LUMI 真丝连衣裙", "51", "2357", "LUMI 陆米", "201", "颜色", "尺码", "2024-03-10", "1",
                    "黑色|S|128000|3", "黑色|M|128000|2"},
            {"2002", "6902002", "SAGE 羊绒围巾", "54", "2357", "SAGE 赛吉", "202", "颜色", "", "2024-02-20", "1",
                    "灰色||68000|5", "驼色||68000|4"},
            {"2003", "6902003", "Oro 手工皮包", "53", "2357", "Oro 欧若", "203", "", "", "2024-01-30", "0", "||238000|2"},
            {"2004", "6902004", "木丁 亚麻衬衫", "52", "2357", "木丁 MUDING", "204", "尺码", "", "2024-03-02", "0",
                    "M||59000|6", "L||59000|5"},
            {"2005", "6902005", "#7 廓形外套", "51", "2357", "#7 SEVEN", "205", "尺码", "", "2024-03-12", "0",
                    "S||169000|2", "M||169000|3"},
    };

    /** ad id, name, content, obj_type (1 goods, 2 promotion, 3 store), obj_id, product ("" main, else code) */
    private static final String[][] ADS = {
            {"1", "吉林特产节", "吉林特产 全场包邮", "2", "1", ""},
            {"2", "华为 Mate 手机热卖", "新品上市", "1", "1001", ""},
            {"3", "欧亚商城旗舰店", "品牌好货 一站购齐", "3", "101", ""},
            {"4", "设计师新品", "本季新品抢先看", "2", "2", YOOX},
    };

    /** promotion id, name, category of its goods ("" for the newest designer goods) */
    private static final String[][] ACTIVITIES = {{"1", "吉林特产节", "21"}, {"2", "设计师新品", ""}};

    /** Gift promotion of paid orders from GIFT_FROM: the goods one may pick (for free), how many. */
    private static final String[] GIFT_GOODS = {"1002", "1013"};
    private static final int GIFTS_TO_PICK = 1;

    /** invoice content categories */
    private static final String[] INVOICE_CATEGORIES = {"明细", "办公用品", "电脑配件", "食品", "服装"};

    /** Stock and sold count per spec id ("goodsId_n"), browse count per goods: the catalog's live state. */
    static final Map<String, Integer> STOCK = new ConcurrentHashMap<>();
    static final Map<String, Integer> SOLD = new ConcurrentHashMap<>();
    static final Map<String, Integer> BROWSE = new ConcurrentHashMap<>();
    /** How often each word was searched. */
    static final Map<String, Integer> SEARCHES = new ConcurrentHashMap<>();
    /** Per usercode: collected goods ids, invoices (by id), points. */
    static final Map<String, List<String>> COLLECTS = new ConcurrentHashMap<>();
    static final Map<String, Map<String, Map<String, Object>>> INVOICES = new ConcurrentHashMap<>();
    static final Map<String, Integer> POINTS = new ConcurrentHashMap<>();
    /** Orders by code; each keeps "usercode" beside the detail. */
    static final Map<String, Map<String, Object>> ORDERS = new ConcurrentHashMap<>();

    static {
        for (String[] g : GOODS) {
            for (int i = 11; i < g.length; i++) {
                String[] s = g[i].split("\\|", -1);
                STOCK.put(g[0] + "_" + (i - 10), Integer.parseInt(s[3]));
            }
        }
        for (String w : new String[] {"人参", "大米", "手机", "衬衫", "松子"}) {
            SEARCHES.put(w, 0);
        }
    }

    public static void register() {
        LocalServer.method(M + Constantparams.method_getAdsList, MallApi::ads);
        LocalServer.method(M + Constantparams.method_getAdsListData, MallApi::activity);
        LocalServer.method(M + Constantparams.method_getAllTopList_Store, r -> categories(product(r), ""));
        LocalServer.method(M + Constantparams.method_getBrandSubList_Store, r -> brandCategories(r.need("brand_id")));
        LocalServer.method(M + Constantparams.method_getAllBrandList_Store, MallApi::brands);
        LocalServer.method(M + Constantparams.method_getGoodsList_Store, r -> page(r, goods(product(r), g ->
                inCategory(g[3], r.need("type_id")) && inPrice(g, r))));
        LocalServer.method(M + Constantparams.method_getGoodsByIdList_Store, r -> page(r, goods(product(r), g ->
                (empty(r.get("brand_id")) || g[6].equals(r.get("brand_id")))
                        && (empty(r.get("cate_id")) || inCategory(g[3], r.get("cate_id"))) && inPrice(g, r))));
        LocalServer.method(M + Constantparams.method_getNewGoodList_Store, r -> page(r, sortByTime(goods(product(r), g ->
                (empty(r.get("cate_id")) || "0".equals(r.get("cate_id")) || inCategory(g[3], r.get("cate_id")))
                        && (empty(r.get("store_id")) || "0".equals(r.get("store_id")) || g[4].equals(r.get("store_id")))
                        && inPrice(g, r)))));
        LocalServer.method(M + Constantparams.method_getRecommendGoodsList_Store, r -> page(r, goods(product(r), g ->
                "1".equals(g[10]) && (empty(r.get("store_id")) || g[4].equals(r.get("store_id"))))));
        LocalServer.method(M + Constantparams.method_getStoreAllGoodsList_Store, r -> page(r, goods(null, g ->
                g[4].equals(r.get("store_id")))));
        LocalServer.method(M + Constantparams.method_searchGoods_Store, MallApi::search);
        LocalServer.method(M + Constantparams.method_searchGoodsByOrder_Store, MallApi::search);
        LocalServer.method(M + Constantparams.method_getHotSearchList_Store, MallApi::hotWords);
        LocalServer.method(M + Constantparams.method_getGoodsDetail_Store, MallApi::goodsDetail);
        LocalServer.method(M + Constantparams.method_getGoodsDetailByCode_Store, MallApi::goodsDetailByCode);
        LocalServer.method(M + Constantparams.method_getStoreInfo_Store, r -> store(r.need("store_id")));

        LocalServer.method(M + Constantparams.method_addCollect_Store, MallApi::addCollect);
        LocalServer.method(M + Constantparams.method_getCollect_Store, MallApi::collects);

        LocalServer.method(M + Constantparams.method_submitOrder_Store, MallApi::submitOrder);
        LocalServer.method(M + Constantparams.method_getOrderListByType_Store, MallApi::orders);
        LocalServer.method(M + Constantparams.method_getOrderDetail_Store, r -> detail(order(r)));
        LocalServer.method(M + Constantparams.method_cancelOrder_Store, MallApi::cancel);
        LocalServer.method(M + Constantparams.method_takeOverOrder, MallApi::takeOver);
        LocalServer.method(M + Constantparams.method_getShippingTrace, r -> trace(order(r)));
        LocalServer.method(M + Constantparams.method_usePoint_Store, MallApi::usePoint);
        LocalServer.method(M + Constantparams.method_submitGifts_Store, MallApi::submitGifts);
        LocalServer.method(M + Constantparams.method_openUserPoint_Store, r -> map("point", String.valueOf(points(usercode(r)))));
        LocalServer.method(M + Constantparams.method_getUserPoint_Store, r -> map("point", String.valueOf(points(usercode(r)))));

        LocalServer.method(Constantparams.method_get, r -> invoices(r));
        LocalServer.method(Constantparams.method_add, MallApi::addInvoice);
        LocalServer.method(Constantparams.method_modify, MallApi::modifyInvoice);
        LocalServer.method(Constantparams.method_del, MallApi::delInvoice);
        LocalServer.method(Constantparams.method_setInvoicedefault, MallApi::defaultInvoice);
        LocalServer.method(Constantparams.method_getCategory, r -> invoiceCategories());

        LocalServer.method(Constantparams.method_modifyMailingAddress, MallApi::modifyAddress);
        LocalServer.method(Constantparams.method_setDefaultMailingAddress, MallApi::defaultAddress);
    }

    // ---- helpers ----

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    static String money(long cents) {
        return String.format("%d.%02d", cents / 100, Math.abs(cents % 100));
    }

    private static long cents(String yuan) {
        return Math.round(Double.parseDouble(yuan) * 100);
    }

    private static int parseInt(String s, int dflt) {
        try {
            return Integer.parseInt(s);
        } catch (RuntimeException e) {
            return dflt;
        }
    }

    private static String now() {
        synchronized (TIME) {
            return TIME.format(new Date());
        }
    }

    private static String usercode(LocalServer.Request r) throws LocalServer.ApiException {
        return String.valueOf(CoreApi.user(r).get("usercode"));
    }

    /** The logged-in user's usercode, or null when the request has no known session. */
    private static String usercodeOrNull(LocalServer.Request r) {
        try {
            return usercode(r);
        } catch (LocalServer.ApiException e) {
            return null;
        }
    }

    /** Which catalog the request's product code shows: the designer mall's or the main one. */
    private static String product(LocalServer.Request r) {
        return YOOX.equals(r.get("product_code")) ? YOOX : MAIN;
    }

    private static String productOf(String[] g) {
        return g[4].equals("2357") ? YOOX : MAIN;
    }

    static String[] goods(String id) {
        for (String[] g : GOODS) {
            if (g[0].equals(id)) {
                return g;
            }
        }
        return null;
    }

    private static String[] category(String id) {
        for (String[] c : CATEGORIES) {
            if (c[0].equals(id)) {
                return c;
            }
        }
        return null;
    }

    /** Whether category c is cat or below it. */
    private static boolean inCategory(String c, String cat) {
        for (String[] x = category(c); x != null; x = category(x[1])) {
            if (x[0].equals(cat)) {
                return true;
            }
        }
        return false;
    }

    private static long price(String[] g) {
        long min = Long.MAX_VALUE;
        for (int i = 11; i < g.length; i++) {
            min = Math.min(min, Long.parseLong(g[i].split("\\|", -1)[2]));
        }
        return min;
    }

    private static boolean inPrice(String[] g, LocalServer.Request r) {
        long p = price(g);
        if (!empty(r.get("price_min")) && p < cents(r.get("price_min"))) {
            return false;
        }
        return empty(r.get("price_max")) || p <= cents(r.get("price_max"));
    }

    private static int stock(String[] g) {
        int n = 0;
        for (int i = 11; i < g.length; i++) {
            n += STOCK.getOrDefault(g[0] + "_" + (i - 10), 0);
        }
        return n;
    }

    private static int sold(String[] g) {
        int n = 0;
        for (int i = 11; i < g.length; i++) {
            n += SOLD.getOrDefault(g[0] + "_" + (i - 10), 0);
        }
        return n;
    }

    private interface GoodsTest {
        boolean test(String[] g) throws LocalServer.ApiException;
    }

    /** The goods of a catalog (null: both) that pass the test. */
    private static List<String[]> goods(String product, GoodsTest t) throws LocalServer.ApiException {
        List<String[]> l = new ArrayList<>();
        for (String[] g : GOODS) {
            if ((product == null || productOf(g).equals(product)) && t.test(g)) {
                l.add(g);
            }
        }
        return l;
    }

    private static List<String[]> sortByTime(List<String[]> l) {
        l.sort((a, b) -> b[9].compareTo(a[9]));
        return l;
    }

    /**
     * Sorts by order_by (1 sales, 2 price, 3 popularity, 4 time added) and sort_type (1 rising, 2
     * falling) when given, then returns the asked page as {goods_info, total, page_total, current_page}.
     */
    private static Object page(LocalServer.Request r, List<String[]> l) {
        String orderBy = r.get("order_by");
        if (!empty(orderBy)) {
            Comparator<String[]> c;
            switch (orderBy) {
                case "2":
                    c = Comparator.comparingLong(MallApi::price);
                    break;
                case "3":
                    c = Comparator.comparingInt(g -> BROWSE.getOrDefault(g[0], 0));
                    break;
                case "4":
                    c = Comparator.comparing(g -> g[9]);
                    break;
                default:
                    c = Comparator.comparingInt(MallApi::sold);
                    break;
            }
            l.sort("1".equals(r.get("sort_type")) ? c : c.reversed());
        }
        int size = Math.max(1, parseInt(r.get("page_size"), 10));
        int page = Math.max(1, parseInt(r.get("page"), 1));
        List<Object> items = new ArrayList<>();
        for (int i = (page - 1) * size; i < Math.min(l.size(), page * size); i++) {
            items.add(item(l.get(i)));
        }
        return map("goods_info", items, "total", l.size(), "page_total", Math.max(1, (l.size() + size - 1) / size),
                "current_page", page);
    }

    private static Map<String, Object> item(String[] g) {
        return map("id", g[0], "code", g[1], "name", g[2], "price", money(price(g)), "s_pic", pic(g, "s"),
                "brand_name", g[5], "store_id", g[4]);
    }

    private static String pic(String[] g, String size) {
        return "goods/" + g[0] + "_" + size + ".jpg";
    }

    // ---- ads, promotions, categories, brands, stores ----

    private static Object ads(LocalServer.Request r) {
        String product = YOOX.equals(r.get("product_code")) ? YOOX : "";
        List<Object> l = new ArrayList<>();
        for (String[] a : ADS) {
            if (a[5].equals(product)) {
                l.add(map("id", a[0], "name", a[1], "content", a[2], "obj_type", a[3], "obj_id", a[4],
                        "img", "ads/" + a[0] + ".jpg"));
            }
        }
        return l;
    }

    private static Object activity(LocalServer.Request r) throws LocalServer.ApiException {
        String id = r.need("activity_id");
        for (String[] a : ACTIVITIES) {
            if (a[0].equals(id)) {
                List<String[]> l = a[2].isEmpty() ? sortByTime(goods(YOOX, g -> true))
                        : goods(null, g -> inCategory(g[3], a[2]));
                List<Object> items = new ArrayList<>();
                for (String[] g : l) {
                    items.add(map("goods_id", g[0], "code", g[1], "name", g[2], "price", money(price(g)), "img", pic(g, "s")));
                }
                return map("activity_id", a[0], "activity_name", a[1], "goods_list", items);
            }
        }
        throw new LocalServer.ApiException(-240101, "活动不存在或已结束");
    }

    /** The categories under parent, each with its sub list; a leaf gets sub "" (no deeper level). */
    private static List<Object> categories(String product, String parent) {
        List<Object> l = new ArrayList<>();
        for (String[] c : CATEGORIES) {
            if (c[1].equals(parent) && c[3].equals(product)) {
                List<Object> sub = categories(product, c[0]);
                l.add(map("id", c[0], "name", c[2], "store_id", "0", "img", "category/" + c[0] + ".png",
                        "sub", sub.isEmpty() ? "" : sub));
            }
        }
        return l;
    }

    /** The categories that hold goods of a brand. */
    private static Object brandCategories(String brandId) throws LocalServer.ApiException {
        List<Object> l = new ArrayList<>();
        for (String[] c : CATEGORIES) {
            if (!goods(null, g -> g[6].equals(brandId) && g[3].equals(c[0])).isEmpty()) {
                l.add(map("id", c[0], "name", c[2], "store_id", "2357", "img", "category/" + c[0] + ".png", "sub", ""));
            }
        }
        return l;
    }

    /** recommended "1": the recommended brands; otherwise all. */
    private static Object brands(LocalServer.Request r) {
        List<Object> l = new ArrayList<>();
        for (String[] b : BRANDS) {
            if (!"1".equals(r.get("recommended")) || "1".equals(b[2])) {
                l.add(map("id", b[0], "name", b[1], "img", "brand/" + b[0] + ".png"));
            }
        }
        return l;
    }

    private static Object store(String id) throws LocalServer.ApiException {
        for (String[] s : STORES) {
            if (s[0].equals(id)) {
                return map("id", s[0], "name", s[1], "address", s[2], "image", "store/" + s[0] + ".jpg",
                        "logo", "store/" + s[0] + "_logo.png", "phone", s[3]);
            }
        }
        throw new LocalServer.ApiException(-240102, "店铺不存在");
    }

    private static String storeName(String id) {
        for (String[] s : STORES) {
            if (s[0].equals(id)) {
                return s[1];
            }
        }
        return "";
    }

    // ---- search ----

    /** Goods whose name, brand or category name holds the word. */
    private static Object search(LocalServer.Request r) throws LocalServer.ApiException {
        String word = r.need("key_word").trim();
        if (word.isEmpty()) {
            throw new LocalServer.ApiException(-100002, "请输入搜索内容");
        }
        SEARCHES.merge(word, 1, Integer::sum);
        List<String[]> l = goods(product(r), g -> g[2].contains(word) || g[5].contains(word)
                || category(g[3])[2].contains(word)
                || (category(g[3])[1].length() > 0 && category(category(g[3])[1])[2].contains(word)));
        return page(r, l);
    }

    /** The words searched most often. */
    private static Object hotWords(LocalServer.Request r) {
        List<Map.Entry<String, Integer>> l = new ArrayList<>(SEARCHES.entrySet());
        l.sort((a, b) -> b.getValue() - a.getValue());
        int size = Math.max(1, parseInt(r.get("page_size"), 20));
        List<Object> words = new ArrayList<>();
        for (int i = 0; i < Math.min(size, l.size()); i++) {
            words.add(l.get(i).getKey());
        }
        return map("hot_words", words);
    }

    // ---- goods detail ----

    private static Object goodsDetail(LocalServer.Request r) throws LocalServer.ApiException {
        String id = r.get("goods_id") != null ? r.get("goods_id") : r.get("get_code");
        String[] g = "2".equals(r.get("get_type")) ? byCode(id) : goods(id);
        if (g == null) {
            throw new LocalServer.ApiException(-240103, "该商品不存在或已下架");
        }
        return detail(g, usercodeOrNull(r));
    }

    private static Object goodsDetailByCode(LocalServer.Request r) throws LocalServer.ApiException {
        String[] g = byCode(r.need("qrcode"));
        if (g == null) {
            throw new LocalServer.ApiException(-240104, "未找到该编码的商品");
        }
        return detail(g, usercodeOrNull(r));
    }

    private static String[] byCode(String code) {
        for (String[] g : GOODS) {
            if (g[1].equals(code) || g[0].equals(code)) {
                return g;
            }
        }
        return null;
    }

    private static List<Object> specs(String[] g) {
        List<Object> specs = new ArrayList<>();
        for (int i = 11; i < g.length; i++) {
            String[] s = g[i].split("\\|", -1);
            specs.add(map("spec_id", g[0] + "_" + (i - 10), "spec_v1", s[0], "spec_v2", s[1],
                    "stock", String.valueOf(STOCK.getOrDefault(g[0] + "_" + (i - 10), 0)), "color_rgb", "",
                    "img", "goods/" + g[0] + "_" + (i - 10) + ".jpg", "price", money(Long.parseLong(s[2]))));
        }
        return specs;
    }

    private static String specQty(String[] g) {
        return g[8].isEmpty() ? (g[7].isEmpty() ? "0" : "1") : "2";
    }

    private static Object detail(String[] g, String usercode) {
        BROWSE.merge(g[0], 1, Integer::sum);
        List<Object> specs = specs(g);
        int collected = 0;
        for (List<String> c : COLLECTS.values()) {
            if (c.contains(g[0])) {
                collected++;
            }
        }
        boolean mine = usercode != null && COLLECTS.getOrDefault(usercode, Collections.emptyList()).contains(g[0]);
        List<Object> pics = new ArrayList<>();
        List<Object> smallPics = new ArrayList<>();
        for (int i = 1; i <= 3; i++) {
            pics.add("goods/" + g[0] + "_l" + i + ".jpg");
            smallPics.add("goods/" + g[0] + "_s" + i + ".jpg");
        }
        long price = price(g);
        return map("id", g[0], "code", g[1], "name", g[2], "store_id", g[4], "store_name", storeName(g[4]),
                "price", money(price), "original_price", money(price * 12 / 10), "if_show", "1",
                "desc", "<p>" + g[2] + "</p><p>品牌：" + g[5] + "</p>", "tags", g[10].equals("1") ? List.of("推荐", "正品") : List.of("正品"),
                "sold_amount", String.valueOf(sold(g)), "product_code", productOf(g), "brand", g[5],
                "browse_amount", String.valueOf(BROWSE.get(g[0])), "s_pics", smallPics, "m_pics", smallPics, "l_pics", pics,
                "spec_k1", g[7], "spec_k2", g[8], "attrs", "", "designer_id", g[6], "designer_name", g[6].isEmpty() ? "" : g[5],
                "is_collected", mine ? "1" : "0", "add_time", g[9], "collect_amount", String.valueOf(collected),
                "post_desc", map("shipping_desc", "订单满" + money(FREE_SHIPPING) + "元包邮，不满收运费" + money(SHIPPING_FEE) + "元",
                        "shipping_time_desc", "付款后48小时内发货", "refund_desc", "签收后7天内可无理由退换"),
                "spec_qty", specQty(g), "is_promotion", "0", "promotion", "", "is_show", "0", "notice", "",
                "spec", specs);
    }

    // ---- collects ----

    /** act_type "1" collects the goods, "0" removes it. */
    private static Object addCollect(LocalServer.Request r) throws LocalServer.ApiException {
        String uc = usercode(r);
        String id = r.need("obj_id");
        if (goods(id) == null) {
            throw new LocalServer.ApiException(-240103, "该商品不存在或已下架");
        }
        List<String> mine = COLLECTS.computeIfAbsent(uc, k -> Collections.synchronizedList(new ArrayList<>()));
        if ("0".equals(r.get("act_type"))) {
            if (!mine.remove(id)) {
                throw new LocalServer.ApiException(-240105, "您还没有收藏该商品");
            }
        } else {
            if (mine.contains(id)) {
                throw new LocalServer.ApiException(-240106, "您已收藏过该商品");
            }
            mine.add(0, id);
        }
        return map("obj_id", id, "act_type", r.get("act_type"));
    }

    private static Object collects(LocalServer.Request r) throws LocalServer.ApiException {
        List<Object> l = new ArrayList<>();
        for (String id : new ArrayList<>(COLLECTS.getOrDefault(usercode(r), Collections.emptyList()))) {
            String[] g = goods(id);
            l.add(map("id", g[0], "name", g[2], "remark", g[5], "product_code", productOf(g), "s_pic", pic(g, "s"),
                    "price", money(price(g))));
        }
        return map("type", r.get("obj_type") == null ? "1" : r.get("obj_type"), "total", l.size(), "page_total", 1,
                "current_page", 1, "list_info", l);
    }

    // ---- orders ----

    /**
     * goods_ids "goodsId_specId_num,...": one order per store, stock taken, shipping fee below the
     * free-shipping total; the address (shipping_id) must be one of the user's.
     */
    private static Object submitOrder(LocalServer.Request r) throws LocalServer.ApiException {
        String uc = usercode(r);
        String ids = r.need("goods_ids");
        String shippingId = r.get("shipping_id");
        Map<String, Object> address = shippingId == null ? null
                : PlaneApi.ADDRESSES.getOrDefault(uc, Collections.emptyMap()).get(shippingId);
        if (address == null) {
            throw new LocalServer.ApiException(-240110, "请选择收货地址");
        }
        Map<String, List<Object[]>> byStore = new LinkedHashMap<>();
        Map<String, Integer> want = new LinkedHashMap<>();
        for (String part : ids.split(",")) {
            String[] p = part.split("_");
            if (p.length != 4) {
                throw new LocalServer.ApiException(-240111, "商品信息有误");
            }
            String[] g = goods(p[0]);
            String specId = p[1] + "_" + p[2];
            int num = parseInt(p[3], 0);
            if (g == null || !specId.startsWith(g[0] + "_") || !STOCK.containsKey(specId)) {
                throw new LocalServer.ApiException(-240103, "该商品不存在或已下架");
            }
            if (num <= 0) {
                throw new LocalServer.ApiException(-240111, "商品数量有误");
            }
            want.merge(specId, num, Integer::sum);
            byStore.computeIfAbsent(g[4], k -> new ArrayList<>()).add(new Object[] {g, specId, num});
        }
        synchronized (MallApi.class) {
            for (Map.Entry<String, Integer> w : want.entrySet()) {
                if (STOCK.get(w.getKey()) < w.getValue()) {
                    String[] g = goods(w.getKey().split("_")[0]);
                    throw new LocalServer.ApiException(-240112, g[2] + " 库存不足");
                }
            }
            for (Map.Entry<String, Integer> w : want.entrySet()) {
                STOCK.merge(w.getKey(), -w.getValue(), Integer::sum);
            }
        }
        List<Object> codes = new ArrayList<>();
        long all = 0;
        for (Map.Entry<String, List<Object[]>> e : byStore.entrySet()) {
            List<Object> lines = new ArrayList<>();
            long total = 0;
            String product = MAIN;
            for (Object[] line : e.getValue()) {
                String[] g = (String[]) line[0];
                String specId = (String) line[1];
                int num = (Integer) line[2];
                String[] s = g[10 + Integer.parseInt(specId.split("_")[1])].split("\\|", -1);
                long price = Long.parseLong(s[2]);
                total += price * num;
                product = productOf(g);
                lines.add(map("goods_id", g[0], "goods_name", g[2], "goods_price", money(price), "goods_num", String.valueOf(num),
                        "goods_img", pic(g, "s"), "product_code", productOf(g), "shipping_code", "",
                        "spec_qty", specQty(g),
                        "spec_info", map("spec_v1", s[0], "spec_v2", s[1], "spec_id", specId)));
            }
            long fee = total >= FREE_SHIPPING ? 0 : SHIPPING_FEE;
            String code = new SimpleDateFormat("yyyyMMdd").format(new Date()) + String.format("%06d", NEXT.getAndIncrement());
            Map<String, Object> o = new ConcurrentHashMap<>();
            o.put("usercode", uc);
            o.put("code", code);
            o.put("status", UNPAID);
            o.put("goods_total", total);
            o.put("shipping_fee", fee);
            o.put("point_money", 0L);
            o.put("exchange_point", 0);
            o.put("timestamp", now());
            o.put("store_id", e.getKey());
            o.put("product_code", product);
            o.put("goods", lines);
            o.put("address", address);
            o.put("invoice_id", r.get("invoice_id") == null ? "" : r.get("invoice_id"));
            o.put("invoice_info", r.get("invoice_info") == null ? invoiceTitle(uc, r.get("invoice_id")) : r.get("invoice_info"));
            o.put("invoice_content", r.get("invoice_content") == null ? "" : r.get("invoice_content"));
            o.put("buyer_remark", r.get("buyer_remark") == null ? "" : r.get("buyer_remark"));
            ORDERS.put(code, o);
            codes.add(code);
            all += total + fee;
        }
        return map("order_code", codes.size() == 1 ? codes.get(0) : codes, "amount", money(all));
    }

    private static String invoiceTitle(String uc, String id) {
        Map<String, Object> i = id == null ? null : INVOICES.getOrDefault(uc, Collections.emptyMap()).get(id);
        return i == null ? "" : (String) i.get("content");
    }

    private static long amount(Map<String, Object> o) {
        return (Long) o.get("goods_total") + (Long) o.get("shipping_fee") - (Long) o.get("point_money");
    }

    private static String statusDesc(String s) {
        switch (s) {
            case UNPAID:
                return "待付款";
            case GIFT:
                return "待选赠品";
            case SHIPPED:
                return "待收货";
            case FINISHED:
                return "已完成";
            default:
                return "已取消";
        }
    }

    /** order_type 1 unpaid, 2 paid and not yet received (gifts to pick or shipped), 3 finished. */
    private static Object orders(LocalServer.Request r) throws LocalServer.ApiException {
        String uc = usercode(r);
        String type = r.need("order_type");
        List<Map<String, Object>> l = new ArrayList<>();
        for (Map<String, Object> o : ORDERS.values()) {
            String s = (String) o.get("status");
            boolean in = "1".equals(type) ? s.equals(UNPAID) : "2".equals(type) ? s.equals(SHIPPED) || s.equals(GIFT)
                    : "3".equals(type) && s.equals(FINISHED);
            if (in && uc.equals(o.get("usercode"))) {
                l.add(o);
            }
        }
        l.sort((a, b) -> ((String) b.get("code")).compareTo((String) a.get("code")));
        int size = Math.max(1, parseInt(r.get("page_size"), 10));
        int page = Math.max(1, parseInt(r.get("page"), 1));
        List<Object> items = new ArrayList<>();
        for (int i = (page - 1) * size; i < Math.min(l.size(), page * size); i++) {
            Map<String, Object> o = l.get(i);
            items.add(map("code", o.get("code"), "amount", money(amount(o)), "timestamp", o.get("timestamp"),
                    "status", o.get("status"), "status_desc", statusDesc((String) o.get("status"))));
        }
        return map("order_info", items, "total", String.valueOf(l.size()),
                "page_total", String.valueOf(Math.max(1, (l.size() + size - 1) / size)), "current_page", String.valueOf(page));
    }

    /** The user's order named by order_code. */
    private static Map<String, Object> order(LocalServer.Request r) throws LocalServer.ApiException {
        String uc = usercode(r);
        Map<String, Object> o = ORDERS.get(r.need("order_code"));
        if (o == null || !uc.equals(o.get("usercode"))) {
            throw new LocalServer.ApiException(-240120, "订单不存在");
        }
        return o;
    }

    @SuppressWarnings("unchecked")
    private static Object detail(Map<String, Object> o) {
        Map<String, Object> a = (Map<String, Object>) o.get("address");
        Map<String, Object> province = (Map<String, Object>) a.get("province");
        Map<String, Object> city = (Map<String, Object>) a.get("city");
        Map<String, Object> district = (Map<String, Object>) a.get("district");
        String place = String.valueOf(province.get("name")) + city.get("name") + district.get("name") + a.get("address");
        int points = points((String) o.get("usercode"));
        Map<String, Object> d = map("code", o.get("code"), "amount", money(amount(o)), "shipping_id", a.get("id"),
                "integral_exchange", money((Long) o.get("point_money")), "exchange_point", String.valueOf(o.get("exchange_point")),
                "invoice_id", o.get("invoice_id"), "timestamp", o.get("timestamp"), "status", o.get("status"),
                "status_desc", statusDesc((String) o.get("status")), "pay_type", "", "product_code", o.get("product_code"),
                "integral_info", map("point", String.valueOf(points), "convert_rate", String.valueOf(POINTS_PER_YUAN),
                        "exchange_rate", "0.5"),
                "shipping_fee_desc", "满" + money(FREE_SHIPPING) + "元包邮", "shipping_fee", money((Long) o.get("shipping_fee")),
                "store_name", storeName((String) o.get("store_id")),
                "extm_info", map("invoice_info", o.get("invoice_info"), "invoice_content", o.get("invoice_content"),
                        "consignee", a.get("username"), "phone_mob", a.get("phone"), "shipping_name", "快递",
                        "address", place, "phone_tel", a.get("tel") == null ? "" : a.get("tel"),
                        "zipcode", a.get("zipcode") == null ? "" : a.get("zipcode")),
                "goods", o.get("goods"));
        if (GIFT.equals(o.get("status"))) {
            List<Object> gifts = new ArrayList<>();
            for (String id : GIFT_GOODS) {
                String[] g = goods(id);
                gifts.add(map("goods_id", g[0], "goods_name", g[2], "gift_price", "0.00", "gift_desc", "赠品",
                        "spec_qty", specQty(g), "spec_k1", g[7], "spec_k2", g[8], "s_pic", pic(g, "s"),
                        "spec", specs(g)));
            }
            d.put("promotion_activity", map("id", "1", "name", "满" + money(GIFT_FROM) + "元送好礼",
                    "promotion_value", String.valueOf(GIFTS_TO_PICK), "desc", "本单可任选" + GIFTS_TO_PICK + "件赠品",
                    "start_time", "2024-01-01", "end_time", "2099-12-31", "select_gift_goods", gifts));
        }
        return d;
    }

    private static Object cancel(LocalServer.Request r) throws LocalServer.ApiException {
        Map<String, Object> o = order(r);
        synchronized (MallApi.class) {
            if (!UNPAID.equals(o.get("status"))) {
                throw new LocalServer.ApiException(-240121, "该订单不能取消");
            }
            o.put("status", CANCELLED);
            giveBack(o);
        }
        return map("order_code", o.get("code"));
    }

    /** A cancelled order gives back its stock and its points. */
    @SuppressWarnings("unchecked")
    private static void giveBack(Map<String, Object> o) {
        for (Object line : (List<Object>) o.get("goods")) {
            Map<String, Object> l = (Map<String, Object>) line;
            String specId = (String) ((Map<String, Object>) l.get("spec_info")).get("spec_id");
            if (!"1".equals(l.get("gift"))) {
                STOCK.merge(specId, Integer.parseInt((String) l.get("goods_num")), Integer::sum);
            }
        }
        POINTS.merge((String) o.get("usercode"), (Integer) o.get("exchange_point"), Integer::sum);
        o.put("exchange_point", 0);
        o.put("point_money", 0L);
    }

    /** A received order is finished: it gives the buyer one point per yuan paid. */
    private static Object takeOver(LocalServer.Request r) throws LocalServer.ApiException {
        Map<String, Object> o = order(r);
        synchronized (MallApi.class) {
            if (!SHIPPED.equals(o.get("status"))) {
                throw new LocalServer.ApiException(-240122, "该订单当前不能确认收货");
            }
            o.put("status", FINISHED);
            o.put("finish_time", now());
            POINTS.merge((String) o.get("usercode"), (int) (amount(o) / 100), Integer::sum);
        }
        return map("order_code", o.get("code"));
    }

    /** The shipping trace as the HTML the app shows. */
    private static Object trace(Map<String, Object> o) {
        StringBuilder sb = new StringBuilder("<html><body>");
        sb.append("<p>订单号：").append(o.get("code")).append("</p>");
        sb.append("<p>").append(o.get("timestamp")).append(" 订单已提交</p>");
        if (o.get("paid_time") != null) {
            sb.append("<p>").append(o.get("paid_time")).append(" 订单已付款</p>");
            sb.append("<p>").append(o.get("paid_time")).append(" 商品已从").append(storeName((String) o.get("store_id")))
                    .append("发出</p>");
        } else {
            sb.append("<p>订单尚未付款，暂无物流信息</p>");
        }
        if (o.get("finish_time") != null) {
            sb.append("<p>").append(o.get("finish_time")).append(" 已签收</p>");
        }
        return sb.append("</body></html>").toString();
    }

    private static int points(String usercode) {
        return POINTS.getOrDefault(usercode, 0);
    }

    /**
     * action "add" pays part of an unpaid order with points (at most half of the goods, 100 points a
     * yuan); "remove" gives them back. Replies the points used (negative) and the money they pay.
     */
    private static Object usePoint(LocalServer.Request r) throws LocalServer.ApiException {
        Map<String, Object> o = order(r);
        String uc = (String) o.get("usercode");
        synchronized (MallApi.class) {
            if (!UNPAID.equals(o.get("status"))) {
                throw new LocalServer.ApiException(-240123, "该订单不能使用积分");
            }
            if ("remove".equals(r.get("action"))) {
                int used = (Integer) o.get("exchange_point");
                long money = (Long) o.get("point_money");
                if (used == 0) {
                    throw new LocalServer.ApiException(-240124, "该订单未使用积分");
                }
                POINTS.merge(uc, used, Integer::sum);
                o.put("exchange_point", 0);
                o.put("point_money", 0L);
                return map("exchange_point", String.valueOf(used), "integral_exchange", money(money));
            }
            if ((Integer) o.get("exchange_point") != 0) {
                throw new LocalServer.ApiException(-240125, "该订单已使用积分");
            }
            long maxMoney = (Long) o.get("goods_total") / 2;
            long money = Math.min(maxMoney, points(uc) * 100L / POINTS_PER_YUAN) / 100 * 100;
            if (money <= 0) {
                throw new LocalServer.ApiException(-240126, "您的积分不足");
            }
            int used = (int) (money / 100 * POINTS_PER_YUAN);
            POINTS.merge(uc, -used, Integer::sum);
            o.put("exchange_point", used);
            o.put("point_money", money);
            return map("exchange_point", String.valueOf(-used), "integral_exchange", money(money));
        }
    }

    /** goods_ids "goodsId_specId_num,...": the gifts picked for a paid order of the gift promotion. */
    @SuppressWarnings("unchecked")
    private static Object submitGifts(LocalServer.Request r) throws LocalServer.ApiException {
        Map<String, Object> o = order(r);
        String ids = r.need("goods_ids");
        synchronized (MallApi.class) {
            if (!GIFT.equals(o.get("status"))) {
                throw new LocalServer.ApiException(-240127, "该订单没有可选的赠品");
            }
            List<Object[]> picked = new ArrayList<>();
            int count = 0;
            for (String part : ids.split(",")) {
                String[] p = part.split("_");
                String[] g = p.length == 4 ? goods(p[0]) : null;
                if (g == null || !List.of(GIFT_GOODS).contains(g[0]) || !STOCK.containsKey(p[1] + "_" + p[2])) {
                    throw new LocalServer.ApiException(-240128, "所选商品不是本次活动的赠品");
                }
                int num = parseInt(p[3], 0);
                if (num <= 0 || STOCK.get(p[1] + "_" + p[2]) < num) {
                    throw new LocalServer.ApiException(-240112, g[2] + " 库存不足");
                }
                count += num;
                picked.add(new Object[] {g, p[1] + "_" + p[2], num});
            }
            if (count > GIFTS_TO_PICK) {
                throw new LocalServer.ApiException(-240129, "最多可选" + GIFTS_TO_PICK + "件赠品");
            }
            List<Object> lines = new ArrayList<>((List<Object>) o.get("goods"));
            for (Object[] pk : picked) {
                String[] g = (String[]) pk[0];
                String[] s = g[10 + Integer.parseInt(((String) pk[1]).split("_")[1])].split("\\|", -1);
                STOCK.merge((String) pk[1], -(Integer) pk[2], Integer::sum);
                lines.add(map("goods_id", g[0], "goods_name", g[2] + "（赠品）", "goods_price", "0.00",
                        "goods_num", String.valueOf(pk[2]), "goods_img", pic(g, "s"), "product_code", productOf(g),
                        "shipping_code", "", "spec_qty", specQty(g),
                        "spec_info", map("spec_v1", s[0], "spec_v2", s[1], "spec_id", pk[1]), "gift", "1"));
            }
            o.put("goods", lines);
            o.put("status", SHIPPED);
        }
        return map("order_code", o.get("code"));
    }

    /**
     * The cashier's payment of a mall order: an unpaid order becomes shipped (or waits for its gifts
     * when its goods reach the gift promotion) and counts as sold. False when the order is not unpaid.
     */
    @SuppressWarnings("unchecked")
    public static boolean orderPaid(String orderCode) {
        Map<String, Object> o = ORDERS.get(orderCode);
        synchronized (MallApi.class) {
            if (o == null || !UNPAID.equals(o.get("status"))) {
                return false;
            }
            o.put("paid_time", now());
            o.put("status", (Long) o.get("goods_total") >= GIFT_FROM && MAIN.equals(o.get("product_code")) ? GIFT : SHIPPED);
            for (Object line : (List<Object>) o.get("goods")) {
                Map<String, Object> l = (Map<String, Object>) line;
                SOLD.merge((String) ((Map<String, Object>) l.get("spec_info")).get("spec_id"),
                        Integer.parseInt((String) l.get("goods_num")), Integer::sum);
            }
        }
        return true;
    }

    /** The amount (yuan, two decimals) still to pay for an unpaid mall order, or null. */
    public static String orderAmount(String orderCode) {
        Map<String, Object> o = ORDERS.get(orderCode);
        return o == null || !UNPAID.equals(o.get("status")) ? null : money(amount(o));
    }

    // ---- invoices (ih.base.invoice.*) ----

    private static Map<String, Map<String, Object>> invoicesOf(LocalServer.Request r) throws LocalServer.ApiException {
        return INVOICES.computeIfAbsent(usercode(r), k -> new ConcurrentHashMap<>());
    }

    private static Object invoices(LocalServer.Request r) throws LocalServer.ApiException {
        List<Map<String, Object>> l = new ArrayList<>(invoicesOf(r).values());
        l.sort(Comparator.comparingInt(x -> Integer.parseInt((String) x.get("id"))));
        return new ArrayList<Object>(l);
    }

    /** The first invoice title a user adds becomes the default. */
    private static Object addInvoice(LocalServer.Request r) throws LocalServer.ApiException {
        String content = r.need("content").trim();
        Map<String, Map<String, Object>> mine = invoicesOf(r);
        for (Map<String, Object> i : mine.values()) {
            if (i.get("content").equals(content)) {
                throw new LocalServer.ApiException(-240130, "该发票抬头已存在");
            }
        }
        String id = String.valueOf(NEXT.getAndIncrement());
        mine.put(id, map("id", id, "content", content, "is_default", mine.isEmpty() ? "1" : "0"));
        return map("id", id);
    }

    private static Map<String, Object> invoice(LocalServer.Request r) throws LocalServer.ApiException {
        Map<String, Object> i = invoicesOf(r).get(r.need("id"));
        if (i == null) {
            throw new LocalServer.ApiException(-240131, "发票抬头不存在");
        }
        return i;
    }

    private static Object modifyInvoice(LocalServer.Request r) throws LocalServer.ApiException {
        invoice(r).put("content", r.need("content").trim());
        return map("id", r.get("id"));
    }

    /** Deleting the default makes the first remaining title the default. */
    private static Object delInvoice(LocalServer.Request r) throws LocalServer.ApiException {
        Map<String, Object> i = invoice(r);
        Map<String, Map<String, Object>> mine = invoicesOf(r);
        mine.remove(r.get("id"));
        if ("1".equals(i.get("is_default")) && !mine.isEmpty()) {
            mine.values().stream().min(Comparator.comparingInt(x -> Integer.parseInt((String) x.get("id"))))
                    .get().put("is_default", "1");
        }
        return map("id", r.get("id"));
    }

    private static Object defaultInvoice(LocalServer.Request r) throws LocalServer.ApiException {
        Map<String, Object> i = invoice(r);
        for (Map<String, Object> x : invoicesOf(r).values()) {
            x.put("is_default", "0");
        }
        i.put("is_default", "1");
        return map("id", r.get("id"));
    }

    private static Object invoiceCategories() {
        List<Object> l = new ArrayList<>();
        for (int i = 0; i < INVOICE_CATEGORIES.length; i++) {
            l.add(map("id", String.valueOf(i + 1), "name", INVOICE_CATEGORIES[i]));
        }
        return l;
    }

    // ---- addresses (the store is PlaneApi's) ----

    private static Map<String, Map<String, Object>> addressesOf(LocalServer.Request r) throws LocalServer.ApiException {
        return PlaneApi.ADDRESSES.computeIfAbsent(usercode(r), k -> new ConcurrentHashMap<>());
    }

    private static Map<String, Object> address(LocalServer.Request r) throws LocalServer.ApiException {
        Map<String, Object> a = addressesOf(r).get(r.need("id"));
        if (a == null) {
            throw new LocalServer.ApiException(-310010, "记录不存在");
        }
        return a;
    }

    private static Object modifyAddress(LocalServer.Request r) throws LocalServer.ApiException {
        Map<String, Object> a = address(r);
        String[] area = PlaneApi.Areas.names(r.need("province_id"), r.get("city_id"), r.get("district_id"));
        a.put("username", r.need("username"));
        a.put("address", r.need("address"));
        a.put("phone", r.get("phone") == null ? "" : r.get("phone"));
        a.put("tel", r.get("tel") == null ? "" : r.get("tel"));
        a.put("zipcode", r.get("zipcode") == null ? "" : r.get("zipcode"));
        a.put("province", map("id", r.get("province_id"), "name", area[0]));
        a.put("city", map("id", r.get("city_id") == null ? "" : r.get("city_id"), "name", area[1]));
        a.put("district", map("id", r.get("district_id") == null ? "" : r.get("district_id"), "name", area[2]));
        if ("1".equals(r.get("is_default"))) {
            defaultAddress(r);
        }
        return map("id", a.get("id"));
    }

    private static Object defaultAddress(LocalServer.Request r) throws LocalServer.ApiException {
        Map<String, Object> a = address(r);
        for (Map<String, Object> x : addressesOf(r).values()) {
            x.put("is_default", "0");
        }
        a.put("is_default", "1");
        return map("id", a.get("id"));
    }
}

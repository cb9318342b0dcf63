/*
 * Stand-in for the fee-payment, utility-bill, government-hall, car and scenic-ticket services of the
 * platform. State is kept in memory; each bill is computed from the account number asked
 * (the same number always gives the same bill until it is paid), payments, orders and tickets are
 * kept per user.
 */
package localserver;

import localserver.LocalServer.ApiException;
import localserver.LocalServer.Request;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class FeeApi {

    private FeeApi() {
    }

    // ---------------------------------------------------------------- state

    /** Accounts (fee number, water/electric/TV account, fine, medical number) whose bill was paid. */
    private static final Map<String, Boolean> PAID = new ConcurrentHashMap<>();
    /** Balance of a fee account (fee type:number), negative while in arrears; payments add to it. */
    private static final Map<String, Double> FEE_BALANCE = new ConcurrentHashMap<>();
    /** Fee payment records per user: day "yyyy-MM-dd" -> rows. */
    private static final Map<String, TreeMap<String, List<Map<String, Object>>>> FEE_RECORDS = new ConcurrentHashMap<>();
    /** Utility (water 01, electric 02, TV 05) trade records per user and bill type. */
    private static final Map<String, List<Map<String, Object>>> TRADES = new ConcurrentHashMap<>();
    /** Utility orders waiting for the cashier, by order code. */
    private static final Map<String, Map<String, Object>> UTILITY_ORDERS = new ConcurrentHashMap<>();
    /** Saved fee numbers ("mydata") per user and fee kind. */
    private static final Map<String, List<Map<String, Object>>> MYDATA = new ConcurrentHashMap<>();
    /** Scenic-ticket orders per user, newest first. */
    private static final Map<String, List<Map<String, Object>>> TICKET_ORDERS = new ConcurrentHashMap<>();
    private static final AtomicInteger SEQ = new AtomicInteger(1000);

    private static final String[] NAMES = {"张伟", "王芳", "李娜", "刘洋", "陈静", "杨磊", "赵敏", "黄强"};
    private static final String[] STREETS = {"人民大街", "自由大路", "解放大路", "亚泰大街", "西安大路", "卫星路"};
    private static final String[] DISTRICTS = {"朝阳区", "南关区", "宽城区", "绿园区", "二道区", "净月区"};

    /** Fee kinds of the start-up reply: kind_id, name, title, status (1 signed), fee_code. */
    private static final String[][] FEE_KINDS = {
            {"1", "医保", "医疗保险", "1", "013"},
            {"2", "交通罚款", "交通违章罚款", "1", "014"},
            {"3", "燃气费", "燃气费", "1", "008"},
            {"4", "电费", "电费", "1", "007"},
            {"5", "供热费", "供热费", "1", "100"},
    };
    /** Cities: city_id, area_code, name; each with its counties (county_id, name, code). */
    private static final String[][] CITIES = {{"1", "0431", "长春市"}, {"2", "0432", "吉林市"}, {"3", "0433", "延边州"}};
    private static final String[][] COUNTIES_0432 = {{"21", "船营区", "043201"}, {"22", "丰满区", "043202"}};

    /** Scenic tickets: code, name, price, brief_info, open_time, style_index, date_type, description. */
    private static final String[][] TICKETS = {
            {"JYT01", "净月潭国家森林公园 成人票", "30", "当日有效", "08:00-17:00", "0", "0", "含景区游览，不含观光车"},
            {"JYT02", "净月潭国家森林公园 观光车票", "20", "当日有效", "08:30-16:30", "1", "0", "环潭观光车一次"},
            {"WMHG1", "伪满皇宫博物院 门票", "70", "指定日期有效", "08:30-16:40", "2", "1", "含同德殿、缉熙楼"},
            {"CYSJC", "长影世纪城 通票", "240", "指定日期有效", "09:00-17:00", "3", "1", "含全部项目一次"},
            {"DZWY1", "长春动植物公园 门票", "35", "当日有效", "08:00-17:30", "4", "0", "1.2米以下儿童免票"},
    };

    // ---------------------------------------------------------------- helpers

    /** The user of a logged-in call (-112004 when the session is unknown). */
    static String user(Request r) throws ApiException {
        return String.valueOf(CoreApi.user(r).get("username"));
    }

    /**
     * Pays from the bank card the user chose (BankApi): the card's PIN is checked (the RSA-encrypted
     * PIN block, or the PIN as typed when the app has no public key) and the amount is debited.
     */
    private static void payFrom(String account, String password, String amount, String resume) throws ApiException {
        if (account == null || account.isEmpty() || "null".equals(account)) {
            throw new ApiException(-261003, "请选择付款账户");
        }
        BankApi.Card c = BankApi.card(account);
        BankApi.checkUsable(c);
        if (BankApi.pin(password).isEmpty()) {
            if (!c.pin.equals(password)) {
                throw new ApiException(-261002, "支付密码错误，请重新输入");
            }
        } else {
            BankApi.checkPin(c, password);
        }
        BankApi.debit(c, c.current(), BankApi.amount(amount), resume);
    }

    private static long seed(String s) {
        long h = 1125899906842597L;
        for (int i = 0; i < s.length(); i++) {
            h = 31 * h + s.charAt(i);
        }
        return Math.abs(h);
    }

    /** An amount between min and max yuan computed from the key, "0.00". */
    private static String money(String key, int min, int max) {
        long cents = min * 100L + seed(key) % ((max - min) * 100L);
        return String.format("%d.%02d", cents / 100, cents % 100);
    }

    private static String pick(String[] from, String key, int salt) {
        return from[(int) ((seed(key) / (salt + 1)) % from.length)];
    }

    private static String now(String pattern) {
        return new SimpleDateFormat(pattern).format(new Date());
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    private static String digits(String s, int len) {
        String d = Long.toString(seed(s));
        while (d.length() < len) {
            d = d + d;
        }
        return d.substring(d.length() - len);
    }

    private static void record(String user, String feeType, String feeName, String feeNo, String amount,
                               String billNo, String payer) {
        Map<String, Object> row = map("fee_type", feeType, "transaction_id", now("yyyyMMddHHmmss") + SEQ.incrementAndGet(),
                "fee_time", now("HH:mm:ss"), "amount", amount, "fee_no", feeNo, "username", payer, "bill_no", billNo,
                "invoice_status", "0", "fee_name", feeName);
        FEE_RECORDS.computeIfAbsent(user, u -> new TreeMap<>())
                .computeIfAbsent(now("yyyy-MM-dd"), d -> new ArrayList<>()).add(row);
    }

    /** The amount (yuan) of an order of this part waiting for the cashier, or null. */
    public static String orderAmount(String orderCode) {
        Map<String, Object> order = UTILITY_ORDERS.get(orderCode);
        if (order != null) {
            return (String) order.get("amount");
        }
        for (List<Map<String, Object>> orders : TICKET_ORDERS.values()) {
            for (Map<String, Object> o : orders) {
                if (orderCode.equals(o.get("order_id"))) {
                    return (String) o.get("order_amount");
                }
            }
        }
        return null;
    }

    /** The cashier (wallet part) reports a paid order: utility orders become paid bills. */
    public static boolean orderPaid(String orderCode) {
        Map<String, Object> order = UTILITY_ORDERS.remove(orderCode);
        if (order != null) {
            PAID.put((String) order.get("key"), true);
            ((Map<String, Object>) order.get("trade")).put("status", "已缴费");
            return true;
        }
        for (List<Map<String, Object>> orders : TICKET_ORDERS.values()) {
            for (Map<String, Object> o : orders) {
                if (orderCode.equals(o.get("order_id")) && "1".equals(o.get("order_status"))) {
                    o.put("order_status", "2");
                    for (Map<String, Object> t : tickets(o)) {
                        t.put("ticket_status", "2");
                    }
                    return true;
                }
            }
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> tickets(Map<String, Object> order) {
        return (List<Map<String, Object>>) order.get("tickets");
    }

    // ---------------------------------------------------------------- registration

    public static void register() {
        fees();
        medical();
        traffic();
        utilities();
        hall();
        car();
        tickets();
    }

    // ---------------------------------------------------------------- city fees

    private static void fees() {
        LocalServer.method("ih.fee.query.queryFeeKind", r -> {
            List<Object> kinds = new ArrayList<>();
            for (String[] k : FEE_KINDS) {
                kinds.add(map("kind_id", k[0], "name", k[1], "title", k[2], "status", k[3], "fee_code", k[4]));
            }
            return kinds;
        });
        LocalServer.method("ih.fee.query.queryFeeType", r -> {
            String user = user(r);
            String feeType = r.need("fee_type");
            String kindName = feeType;
            for (String[] k : FEE_KINDS) {
                if (k[4].equals(feeType)) {
                    kindName = k[1];
                }
            }
            List<Object> cities = new ArrayList<>();
            for (String[] c : CITIES) {
                List<Object> counties = new ArrayList<>();
                if ("0432".equals(c[1])) {
                    for (String[] co : COUNTIES_0432) {
                        counties.add(map("county_id", co[0], "county_name", co[1], "county_code", co[2],
                                "fee_list", feeList(feeType, kindName, co[2])));
                    }
                }
                cities.add(map("city_name", c[2], "city_id", c[0], "area_code", c[1],
                        "fee_list", counties.isEmpty() ? feeList(feeType, kindName, c[1]) : List.of(),
                        "county_list", counties));
            }
            List<Map<String, Object>> mine = new ArrayList<>();
            for (Map<String, Object> m : MYDATA.getOrDefault(user, List.of())) {
                if (feeType.equals(m.get("fee_code"))) {
                    mine.add(m);
                }
            }
            return map("mydata", mine, "citydata", cities);
        });
        LocalServer.method("ih.fee.alias.delalias", r -> {
            String user = user(r);
            String id = r.need("id");
            List<Map<String, Object>> mine = MYDATA.getOrDefault(user, new ArrayList<>());
            if (!mine.removeIf(m -> id.equals(m.get("id")))) {
                throw new ApiException(-261020, "缴费记录单不存在");
            }
            return map("id", id);
        });
        LocalServer.method("ih.fee.query.getRequiredFee", r -> {
            String feeType = r.need("fee_type");
            String feeNo = r.need("fee_no");
            return map("fee_type", feeType, "customer_name", pick(NAMES, feeNo, 0), "user_no", feeNo,
                    "balance", String.format("%.2f", balance(feeType + ":" + feeNo)));
        });
        LocalServer.method("ih.fee.query.queryHeatingCompany", r -> List.of(
                map("brc_no", "RL01", "brc_name", "长春市供热集团", "is_year", "1"),
                map("brc_no", "RL02", "brc_name", "长春热力公司", "is_year", "0")));
        LocalServer.method("ih.fee.query.queryHeatingFee", r -> {
            user(r);
            String userNo = r.need("user_no");
            String brc = r.need("brc_no");
            String key = "100:" + userNo;
            String area = money(userNo, 50, 150);
            return map("brc_no", brc, "brc_name", "RL01".equals(brc) ? "长春市供热集团" : "长春热力公司", "user_no", userNo,
                    "user_name", pick(NAMES, userNo, 0), "address", address(userNo),
                    "contents", r.get("year") + "年度采暖费，面积" + area + "平方米",
                    "required_fee", PAID.containsKey(key) ? "0.00" : money(key, 1000, 3000), "bill_no", "RB" + digits(userNo, 10));
        });
        LocalServer.method("ih.fee.query.queryIntermediaryFee", r -> {
            user(r);
            String userNo = r.need("user_no");
            String key = "007:" + userNo;
            return map("brc_no", r.get("brc_no"), "user_no", userNo, "customer_name", pick(NAMES, userNo, 0),
                    "address", address(userNo), "contents", r.get("contents"), "balance",
                    PAID.containsKey(key) ? "0.00" : money(key, 100, 900), "bill_no", "ZJ" + digits(userNo, 10));
        });
        LocalServer.method("ih.fee.pay.payRequiredFee", r -> {
            String user = user(r);
            String feeType = r.need("fee_type");
            String feeNo = r.get("fee_no") != null && !r.get("fee_no").isEmpty() ? r.get("fee_no") : r.need("user_no");
            String money = r.need("money");
            payFrom(r.get("account"), r.need("password"), money, kindName(feeType) + " " + feeNo);
            balance(feeType + ":" + feeNo);
            FEE_BALANCE.merge(feeType + ":" + feeNo, Double.parseDouble(money), Double::sum);
            PAID.put(feeType + ":" + feeNo, true);
            record(user, feeType, kindName(feeType), feeNo, money, r.get("transaction_id"), pick(NAMES, feeNo, 0));
            remember(user, r, feeType, feeNo);
            return map("transaction_id", r.get("transaction_id"), "money", money);
        });
        LocalServer.method("ih.fee.pay.payFee", r -> {
            String user = user(r);
            String feeType = r.need("fee_type");
            String userNo = r.need("user_no");
            String money = r.need("money");
            payFrom(r.get("account"), r.need("password"), money, kindName(feeType) + " " + userNo);
            PAID.put(feeType + ":" + userNo, true);
            PAID.put(r.get("bill_no") == null ? userNo : r.get("bill_no"), true);
            String payer = r.get("payer_name") == null || r.get("payer_name").isEmpty() ? pick(NAMES, userNo, 0) : r.get("payer_name");
            record(user, feeType, kindName(feeType), userNo, money, r.get("bill_no"), payer);
            remember(user, r, feeType, userNo);
            return map("transaction_id", r.get("transaction_id"), "money", money);
        });
        LocalServer.method("ih.fee.query.query", r -> {
            String user = user(r);
            String start = r.get("start_date") == null ? "" : r.get("start_date");
            String end = r.get("end_date") == null ? "9999" : r.get("end_date");
            Map<String, Object> days = new LinkedHashMap<>();
            for (Map.Entry<String, List<Map<String, Object>>> e : FEE_RECORDS.getOrDefault(user, new TreeMap<>()).entrySet()) {
                if (e.getKey().compareTo(start) >= 0 && e.getKey().compareTo(end) <= 0) {
                    days.put(e.getKey(), e.getValue());
                }
            }
            return days;
        });
    }

    /** The account's balance; a new account starts in arrears by an amount computed from its number. */
    private static double balance(String key) {
        return FEE_BALANCE.computeIfAbsent(key, k -> -Double.parseDouble(money(k, 20, 400)));
    }

    /** Medical insurance types: fee_type, name (personal, family, employer, school). */
    private static final String[][] MEDICAL_TYPES = {{"135", "个人医保"}, {"131", "家庭医保"}, {"136", "单位医保"}, {"137", "学校医保"}};

    /** The fee items a city offers for a fee kind; medical insurance comes in its four types. */
    private static List<Object> feeList(String feeType, String name, String area) {
        List<Object> items = new ArrayList<>();
        if ("013".equals(feeType)) {
            for (String[] t : MEDICAL_TYPES) {
                Map<String, Object> m = feeItem(feeType, t[1], area);
                m.put("fee_type", t[0]);
                items.add(m);
            }
        } else {
            items.add(feeItem(feeType, name, area));
        }
        return items;
    }

    private static Map<String, Object> feeItem(String feeType, String name, String area) {
        // pay_channel 1: getRequiredFee / payRequiredFee; 2: medical (payFee); 3: heating (payFee)
        String channel = "013".equals(feeType) ? "2" : "100".equals(feeType) ? "3" : "1";
        return map("fee_code", feeType, "fee_type", feeType, "fee_name", name, "pay_channel", channel,
                "brc_no", "B" + area);
    }

    private static String kindName(String feeType) {
        for (String[] k : FEE_KINDS) {
            if (k[4].equals(feeType)) {
                return k[1];
            }
        }
        return feeType;
    }

    private static String address(String key) {
        return "长春市" + pick(DISTRICTS, key, 1) + pick(STREETS, key, 2) + (seed(key) % 900 + 1) + "号";
    }

    /** check_flag 1 keeps the paid number in the user's list ("mydata") under its alias. */
    private static void remember(String user, Request r, String feeType, String feeNo) {
        if (!"1".equals(r.get("check_flag"))) {
            return;
        }
        List<Map<String, Object>> mine = MYDATA.computeIfAbsent(user, u -> new ArrayList<>());
        for (Map<String, Object> m : mine) {
            if (feeNo.equals(m.get("fee_number")) && feeType.equals(m.get("fee_code"))) {
                return;
            }
        }
        String alias = r.get("alias_name") == null || r.get("alias_name").isEmpty() ? kindName(feeType) : r.get("alias_name");
        mine.add(map("id", "" + SEQ.incrementAndGet(), "alias_name", alias, "fee_number", feeNo, "fee_id", feeType,
                "fee_type", r.get("fee_id") == null ? feeType : r.get("fee_id"), "fee_code", feeType,
                "brc_no", r.get("brc_no") == null ? "" : r.get("brc_no"), "pay_channel", r.get("pay_channel") == null ? "1" : r.get("pay_channel"),
                "fee_name", kindName(feeType), "area_code", r.get("city_code") == null ? "0431" : r.get("city_code"),
                "city_name", "长春市", "city_id", r.get("city_id") == null ? "1" : r.get("city_id"),
                "county_id", r.get("county_id") == null ? "" : r.get("county_id"), "county_code", ""));
    }

    // ---------------------------------------------------------------- medical insurance

    private static void medical() {
        LocalServer.Method personal = r -> {
            user(r);
            String id = r.need("id_no");
            boolean family = r.get("method").contains("Family");
            int members = family ? 2 + (int) (seed(id) % 2) : 1;
            List<Object> bills = new ArrayList<>();
            double total = 0;
            String year = now("yyyy");
            for (int i = 0; i < members; i++) {
                String userNo = digits(id + i, 10);
                String key = "013:" + userNo;
                String amt = PAID.containsKey(key) ? "0.00" : money(key, 150, 380);
                total += Double.parseDouble(amt);
                bills.add(map("user_no", userNo, "payer_name", pick(NAMES, id + i, 0), "bill_no", "YB" + userNo,
                        "settle_no", year + "01", "unit_id", "220101", "org_name", "长春市医疗保险管理局",
                        "card_no", i == 0 ? id : digits(id + "c" + i, 18), "settle_cyc", year,
                        "start_date", year + "-01-01", "end_date", year + "-12-31", "fee_date", now("yyyy-MM-dd"), "tran_amt", amt));
            }
            return map("total_amt", String.format("%.2f", total), "brc_no", "YB0431", "bills", bills);
        };
        LocalServer.method("ih.fee.medical.queryPersonalMedicalFee", personal);
        LocalServer.method("ih.fee.medical.queryFamilyMedicalFee", personal);
        LocalServer.Method org = r -> {
            user(r);
            String no = r.get("org_no") != null ? r.get("org_no") : r.need("user_no");
            if (no.isEmpty()) {
                throw new ApiException(-100002, "缺少参数: 单位编号");
            }
            String cyc = r.need("settle_cyc");
            String[] kinds = {"C01", "C02", "C03"};
            List<Object> bills = new ArrayList<>();
            double total = 0;
            int count = 2 + (int) (seed(no) % 3);
            for (int i = 0; i < count; i++) {
                String key = "013:" + no + ":" + cyc + ":" + i;
                String amt = PAID.containsKey(key) ? "0.00" : money(key, 100, 300);
                total += Double.parseDouble(amt);
                bills.add(map("user_no", digits(no + i, 10), "bill_no", "YB" + digits(key, 10), "payer_name", pick(NAMES, no + i, 0),
                        "payee_name", "长春市医疗保险管理局", "kind", kinds[i % 3], "tran_amt", amt));
            }
            return map("total_amt", String.format("%.2f", total), "brc_no", "YB0431", "bills", bills);
        };
        LocalServer.method("ih.fee.medical.queryOrgMedicalFee", org);
        LocalServer.method("ih.fee.medical.querySchoolMedicalFee", org);
        LocalServer.method("ih.fee.medical.queryMedicalInsuranceValidtime", r -> {
            user(r);
            String no = r.need("family_no");
            boolean member = "1".equals(r.get("is_member"));
            List<Object> rows = new ArrayList<>();
            int count = member ? 2 : 1;
            String year = now("yyyy");
            for (int i = 0; i < count; i++) {
                String userNo = digits(no + i, 10);
                boolean paid = PAID.containsKey("013:" + userNo);
                rows.add(map("id_no", i == 0 ? no : digits(no + "c" + i, 18), "user_no", userNo, "payer_name", pick(NAMES, no + i, 0),
                        "bill_no", "YB" + userNo, "pay_date", paid ? now("yyyy-MM-dd") : "", "end_date", year + "-12-31",
                        "status", paid ? "参保缴费" : "未缴费", "tran_amt", money("013:" + userNo, 150, 380)));
            }
            return map("brc_no", "YB0431", "rows", rows);
        });
        LocalServer.method("ih.fee.medical.queryMedicalInsuranceBill", r -> {
            user(r);
            String userNo = r.need("user_no");
            int year = Integer.parseInt(now("yyyy"));
            List<Object> rows = new ArrayList<>();
            for (int y = year - 2; y <= year; y++) {
                boolean paid = y < year || PAID.containsKey("013:" + userNo);
                rows.add(map("pay_stat", paid ? "1" : "0", "begin_date", y + "-01-01", "end_date", y + "-12-31",
                        "tran_amt", money(y < year ? "013:" + userNo + y : "013:" + userNo, 150, 380), "memo", paid ? "已缴费" : "未缴费"));
            }
            return map("brc_no", "YB0431", "rows", rows);
        });
    }

    // ---------------------------------------------------------------- traffic fines

    private static final String[][] OFFENCES = {
            {"1039", "机动车违反规定停放", "200"}, {"1352", "驾驶机动车违反道路交通信号灯通行", "200"},
            {"1303", "机动车超过规定时速未达20%", "100"}, {"1042", "不按规定使用安全带", "50"}};

    /** The fines kept against a plate or licence number (computed from it). */
    private static List<Map<String, Object>> fines(String key, String plate, String person) {
        List<Map<String, Object>> rows = new ArrayList<>();
        int count = 1 + (int) (seed(key) % 3);
        for (int i = 0; i < count; i++) {
            String sheet = "2201" + digits(key + i, 12);
            String[] o = OFFENCES[(int) (seed(sheet) % OFFENCES.length)];
            String day = String.format("%s-%02d-%02d", now("yyyy"), 1 + seed(sheet) % 9, 1 + seed(sheet) % 27);
            rows.add(map("PunishSheetClass", "1", "PunishRegion", "长春市公安局交通警察支队", "PunishSheetNo", sheet,
                    "PunishedName", person, "PunishedID", digits(key, 18), "PunishCode", o[0], "IllegalDate", day + " 08:30:00",
                    "DealDate", day, "PunishedMoney", o[2] + ".00", "IllegalRegion", "长春市" + pick(STREETS, sheet, 2),
                    "IllegalChargeItem", o[1], "CardType", "02", "CardNo", plate, "PayType", PAID.containsKey(sheet) ? "1" : "0"));
        }
        return rows;
    }

    private static final Map<String, Map<String, Object>> SHEETS = new ConcurrentHashMap<>();

    private static void traffic() {
        LocalServer.method("ih.fee.traffic.cardquery", r -> {
            String no = r.need("CardNo");
            List<Map<String, Object>> rows = fines(no, no, pick(NAMES, no, 0));
            rows.removeIf(m -> "1".equals(m.get("PayType")));
            rows.forEach(m -> SHEETS.put((String) m.get("PunishSheetNo"), m));
            return map("PayType", "0", "JCC006_RecNum", "" + rows.size(), "rows", rows);
        });
        LocalServer.method("ih.fee.traffic.driverquery", r -> {
            String id = r.need("PunishedID");
            List<Map<String, Object>> rows = fines(id, "吉A" + digits(id, 5), pick(NAMES, id, 0));
            rows.removeIf(m -> "1".equals(m.get("PayType")));
            rows.forEach(m -> SHEETS.put((String) m.get("PunishSheetNo"), m));
            return map("PayType", "0", "JCC005_RecNum", "" + rows.size(), "rows", rows);
        });
        LocalServer.method("ih.fee.traffic.queryjc", r -> {
            String sheet = r.need("PunishSheetNo");
            Map<String, Object> m = SHEETS.get(sheet);
            if (m == null) {
                if (sheet.length() < 10) {
                    throw new ApiException(-261030, "未查到该决定书编号的违章记录");
                }
                m = fines(sheet, "吉A" + digits(sheet, 5), pick(NAMES, sheet, 0)).get(0);
                m.put("PunishSheetNo", sheet);
                SHEETS.put(sheet, m);
            }
            Map<String, Object> d = new LinkedHashMap<>(m);
            double fine = Double.parseDouble((String) m.get("PunishedMoney"));
            double late = 0;
            d.put("PayType", PAID.containsKey(sheet) ? "1" : "0");
            d.put("LateFee", String.format("%.2f", late));
            d.put("TotalAmount", String.format("%.2f", fine + late));
            d.put("BillNo", "JC" + sheet.substring(sheet.length() - 8));
            return d;
        });
        LocalServer.method("ih.fee.pay.jcpayFee", r -> {
            String user = user(r);
            String sheet = r.need("PunishSheetNo");
            if (PAID.containsKey(sheet)) {
                throw new ApiException(-261031, "该罚款已缴纳");
            }
            payFrom(r.get("PayAccountNo"), r.need("Password"), r.need("SettleAmt"), "交通罚款 " + sheet);
            PAID.put(sheet, true);
            Map<String, Object> m = SHEETS.get(sheet);
            String name = m == null ? "" : (String) m.get("PunishedName");
            record(user, "014", "交通罚款", sheet, r.need("SettleAmt"), r.get("BillNo"), name);
            return map("PayType", "1", "UserNo", sheet, "UserName", name, "BillNo", r.get("BillNo"), "UnpayAmount", "0.00",
                    "PayAccountNo", r.get("PayAccountNo"), "SettleAmt", r.get("SettleAmt"), "AccBalance", "",
                    "PayDate", now("yyyy-MM-dd HH:mm:ss"), "AccountFullName", name);
        });
    }

    // ---------------------------------------------------------------- water, electricity, cable TV

    private static String typeName(String billType) {
        return "01".equals(billType) ? "水费" : "02".equals(billType) ? "电费" : "有线电视费";
    }

    private static String payee(String billType) {
        return "01".equals(billType) ? "长春水务集团" : "02".equals(billType) ? "国网吉林省电力有限公司" : "吉林广电网络";
    }

    private static void utilities() {
        LocalServer.method("ih.hall.water.queryWaterBill", r -> {
            user(r);
            return waterBill(r.need("fkId"), "");
        });
        LocalServer.method("ih.hall.water.confirmBillOrder", r -> {
            String user = user(r);
            String fkId = r.need("fkId");
            Map<String, Object> bill = waterBill(fkId, "");
            if (Double.parseDouble((String) bill.get("amt2")) <= 0) {
                throw new ApiException(-261040, "该户号没有欠费");
            }
            String order = order(user, "01", fkId, (String) bill.get("amt2"), (String) bill.get("billNo"));
            return waterBill(fkId, order);
        });
        LocalServer.method("ih.hall.water.queryWaterTradeRecord", r -> trades(user(r), "01"));
        LocalServer.method("ih.hall.electric.queryElectricBill", r -> {
            user(r);
            String type = r.need("billType");
            if ("02".equals(type)) {
                r.need("cityCode");
            }
            return electricBill(r.need("fkId"), type, "");
        });
        LocalServer.method("ih.hall.electric.confirmElectricBillOrder", r -> {
            String user = user(r);
            String fkId = r.need("fkId");
            String type = r.need("billType");
            Map<String, Object> bill = electricBill(fkId, type, "");
            String amt = r.get("amt") == null || r.get("amt").isEmpty() ? (String) bill.get("amt") : r.get("amt");
            if (Double.parseDouble(amt) <= 0) {
                throw new ApiException(-261040, "缴费金额必须大于0");
            }
            String order = order(user, type, fkId, String.format("%.2f", Double.parseDouble(amt)), (String) bill.get("billNo"));
            Map<String, Object> d = electricBill(fkId, type, order);
            d.put("amt", String.format("%.2f", Double.parseDouble(amt)));
            return d;
        });
        LocalServer.method("ih.hall.electric.queryElectricTradeRecord", r -> trades(user(r), r.need("billType")));
    }

    private static Map<String, Object> waterBill(String fkId, String order) {
        String key = "01:" + fkId;
        boolean paid = PAID.containsKey(key);
        String amt = paid ? "0.00" : money(key, 30, 260);
        String late = paid ? "0.00" : money(key + "late", 0, 5);
        String total = String.format("%.2f", Double.parseDouble(amt) + Double.parseDouble(late));
        return map("billNo", "SF" + now("yyyyMM") + digits(fkId, 6), "order_code", order, "payerId", fkId,
                "payerName", pick(NAMES, fkId, 0), "bal", "0.00", "addr", address(fkId), "num", "" + (5 + seed(fkId) % 40),
                "amt", amt, "amt1", late, "amt2", total, "monType", now("yyyyMM"), "areaBrc", "0431" + (seed(fkId) % 6),
                "areaName", pick(DISTRICTS, fkId, 1) + "营业所", "desc", paid ? "无欠费" : now("yyyy年MM月") + "水费",
                "billDesc", "用水" + (5 + seed(fkId) % 40) + "吨");
    }

    private static Map<String, Object> electricBill(String fkId, String type, String order) {
        String key = type + ":" + fkId;
        boolean paid = PAID.containsKey(key);
        String amt = paid ? "0.00" : "02".equals(type) ? money(key, 40, 360) : money(key, 20, 30);
        return map("customerName", pick(NAMES, fkId, 0), "usercode", fkId, "order_code", order,
                "desc", now("yyyy年MM月") + typeName(type), "payerName", pick(NAMES, fkId, 0), "payerId", fkId,
                "billNo", ("02".equals(type) ? "DF" : "TV") + now("yyyyMM") + digits(fkId, 6), "fkId", fkId,
                "balance", "0.00", "amt", amt, "billDate", now("yyyy-MM-dd"), "billTime", now("yyyy-MM-dd HH:mm:ss"),
                "billDesc", paid ? "无欠费" : address(fkId), "status", paid ? "已缴费" : "未缴费", "payeeName", payee(type),
                "billType", type);
    }

    /** Creates a cashier order for a utility bill and its trade record (unpaid until the cashier reports it). */
    private static String order(String user, String type, String fkId, String amt, String billNo) {
        String code = ("01".equals(type) ? "1101" : "02".equals(type) ? "3058" : "3060") + now("yyyyMMddHHmmss") + SEQ.incrementAndGet();
        Map<String, Object> trade = map("billDate", now("yyyy-MM-dd"), "billTime", now("yyyy-MM-dd HH:mm:ss"), "amt", amt,
                "billDesc", typeName(type) + " 户号" + fkId, "status", "待支付", "payeeName", payee(type), "billNo", billNo,
                "billType", typeName(type));
        TRADES.computeIfAbsent(user + ":" + type, k -> new ArrayList<>()).add(0, trade);
        UTILITY_ORDERS.put(code, map("key", type + ":" + fkId, "trade", trade, "amount", amt));
        return code;
    }

    private static List<Map<String, Object>> trades(String user, String type) {
        return TRADES.getOrDefault(user + ":" + type, List.of());
    }

    // ---------------------------------------------------------------- government hall

    private static void hall() {
        LocalServer.method("ih.hall.query.queryYbInfo", r -> {
            String id = r.need("idCardNo");
            String name = r.need("userName");
            if (id.length() != 15 && id.length() != 18) {
                throw new ApiException(-261050, "身份证号码格式不正确");
            }
            int sexDigit = id.charAt(id.length() == 18 ? 16 : 14) - '0';
            return List.of(map("aac001", "22" + digits(id, 8), "aac002", id, "aac003", name, "aac004", sexDigit % 2 == 1 ? "男" : "女",
                    "aac008", "参保缴费", "aab001", "220100" + digits(id + "u", 4), "aab004", "长春" + pick(new String[]{"一汽", "亚泰", "欧亚", "长客"}, id, 3) + "有限公司",
                    "aac031", "正常缴费", "aae001", now("yyyy"), "akc087", money(id, 200, 8000)));
        });
        LocalServer.method("ih.hall.query.queryGjjInfo", r -> {
            String cert = r.need("certinum");
            String acc = r.need("accnum");
            String base = money(acc, 3000, 9000);
            double pay = Double.parseDouble(base) * 0.12;
            String name = pick(NAMES, cert, 0);
            return map("accnum", acc, "certinum", cert, "accname", name, "accname1", "正常",
                    "unitaccname", "长春" + pick(new String[]{"一汽", "亚泰", "欧亚", "长客"}, acc, 3) + "有限公司",
                    "unitaccnum", "2201" + digits(acc + "u", 8), "basenum", base, "unitprop", "12%", "indiprop", "12%",
                    "unitpayamt", String.format("%.2f", pay), "indipayamt", String.format("%.2f", pay),
                    "indipaysum", String.format("%.2f", pay * 2), "begpayym", (Integer.parseInt(now("yyyy")) - 1 - seed(acc) % 8) + "01",
                    "bal", money(acc + "bal", 5000, 60000), "lpaym", now("yyyyMM"), "lasttransdate", now("yyyy-MM") + "-05",
                    "lastdrawdate", "", "instname", "长春市住房公积金管理中心", "opnaccdate", (Integer.parseInt(now("yyyy")) - 1 - seed(acc) % 8) + "-01-10");
        });
    }

    // ---------------------------------------------------------------- car

    private static void car() {
        LocalServer.method("ih.hall.car.getCarInfo", r -> {
            user(r);
            String plate = r.need("number");
            String engine = r.need("engine");
            String type = r.get("type") == null || r.get("type").isEmpty() ? "02" : r.get("type");
            List<Object> infos = new ArrayList<>();
            int i = 1;
            for (Map<String, Object> f : fines(plate, plate, pick(NAMES, plate, 0))) {
                if ("1".equals(f.get("PayType"))) {
                    continue;
                }
                infos.add(map("jszh", f.get("PunishedID"), "wfnr", f.get("IllegalChargeItem"), "xh", "" + i++,
                        "wfbh", f.get("PunishSheetNo"), "hpzl", type, "hphm", plate, "wfsj", f.get("IllegalDate"),
                        "wfdz", f.get("IllegalRegion"), "fkje", f.get("PunishedMoney"), "jkbj", "0", "wfjfs", "" + (seed((String) f.get("PunishSheetNo")) % 4),
                        "hpzl2", "小型汽车"));
            }
            return map("msg", "查询成功", "hphm", plate, "hpzl", type, "fdjh", "****" + engine, "csys", pick(new String[]{"白", "黑", "银", "红"}, plate, 1),
                    "yxqz", (Integer.parseInt(now("yyyy")) + 1) + "-06-30", "qzbfqz", (Integer.parseInt(now("yyyy")) + 12) + "-06-30",
                    "zt", "正常", "zsxxdz", address(plate), "lxdh", "", "sjhm", "", "yzbm1", "130000", "hpzl2", "小型汽车",
                    "Infos", Json.write(infos));
        });
        LocalServer.method("ih.hall.car.getCarDriverInfo", r -> {
            user(r);
            String archive = r.need("archive");
            String number = r.need("number");
            int points = (int) (seed(number) % 7);
            String first = (Integer.parseInt(now("yyyy")) - 2 - seed(number) % 10) + "-05-20";
            return map("msg", "查询成功", "xm", pick(NAMES, number, 0), "dabh", archive, "sfzmhm", number, "zjcx", "C1",
                    "yxqz", (Integer.parseInt(now("yyyy")) + 4) + "-05-20", "yxqs", first, "cclzrq", first, "zt", "正常",
                    "ljjf", "" + points, "lxdh", "", "sjhm", "", "qfrq", first, "syrq", (Integer.parseInt(now("yyyy")) + 4) + "-05-20",
                    "cfrq", "", "lxzsxxdz", address(number), "lxzsyzbm", "130000", "Infos", "[]");
        });
    }

    // ---------------------------------------------------------------- scenic tickets

    private static Map<String, Object> ticketInfo(String[] t) {
        return map("code", t[0], "price", t[2], "brief_info", t[3], "style_index", t[5], "open_time", t[4], "name", t[1],
                "description", t[7], "count", "1", "date_type", t[6], "departure_time", "");
    }

    private static String[] ticket(String code) throws ApiException {
        for (String[] t : TICKETS) {
            if (t[0].equals(code)) {
                return t;
            }
        }
        throw new ApiException(-300101, "票种不存在: " + code);
    }

    private static Map<String, Object> findOrder(String user, String id) throws ApiException {
        for (Map<String, Object> o : TICKET_ORDERS.getOrDefault(user, List.of())) {
            if (id.equals(o.get("order_id"))) {
                return o;
            }
        }
        throw new ApiException(-300102, "订单不存在");
    }

    private static <T> List<T> page(List<T> all, Request r) {
        int start = 0;
        try {
            start = Integer.parseInt(r.get("start"));
        } catch (NumberFormatException e) {
            start = 0;
        }
        return new ArrayList<>(all.subList(Math.min(start, all.size()), Math.min(start + 10, all.size())));
    }

    private static void tickets() {
        LocalServer.method("ih.cbsticket.info.getTicketInfo", r -> {
            List<Object> list = new ArrayList<>();
            String code = r.get("code");
            for (String[] t : TICKETS) {
                if (code == null || code.isEmpty() || code.equals(t[0])) {
                    list.add(ticketInfo(t));
                }
            }
            return list;
        });
        LocalServer.method("ih.cbsticket.order.submit", r -> {
            String user = user(r);
            String types = r.need("ticket_types");
            List<Map<String, Object>> tickets = new ArrayList<>();
            double amount = 0;
            String today = now("yyyy-MM-dd");
            for (String item : types.split(",")) {
                if (item.isEmpty()) {
                    continue;
                }
                String[] p = item.split("_");
                String[] t = ticket(p[0]);
                int count;
                try {
                    count = Integer.parseInt(p[1]);
                } catch (RuntimeException e) {
                    throw new ApiException(-300103, "票数不正确: " + item);
                }
                if (count <= 0) {
                    throw new ApiException(-300103, "票数不正确: " + item);
                }
                String date = p.length > 2 && !p[2].isEmpty() ? p[2] : today;
                if ("1".equals(t[6]) && p.length < 3) {
                    throw new ApiException(-300104, t[1] + " 需要选择使用日期");
                }
                for (int i = 0; i < count; i++) {
                    tickets.add(map("ticket_id", "T" + SEQ.incrementAndGet(), "code", t[0], "ticket_status", "0", "name", t[1],
                            "brief_info", t[3], "style_index", t[5], "open_time", t[4], "ticket_date", date, "price", t[2],
                            "description", t[7]));
                }
                amount += count * Double.parseDouble(t[2]);
            }
            if (tickets.isEmpty()) {
                throw new ApiException(-300105, "购物车不能为空");
            }
            String id = "1006" + now("yyyyMMddHHmmss") + SEQ.incrementAndGet();
            Map<String, Object> order = map("order_id", id, "create_time", now("yyyy-MM-dd HH:mm:ss"),
                    "order_amount", String.format("%.2f", amount), "order_status", "1", "order_comment", "景区门票",
                    "tickets", tickets);
            TICKET_ORDERS.computeIfAbsent(user, u -> new ArrayList<>()).add(0, order);
            return map("order_id", id);
        });
        LocalServer.method("ih.cbsticket.order.getDetail", r -> {
            Map<String, Object> o = findOrder(user(r), r.need("order_id"));
            // the detail shows one row per ticket kind and date with its quantity
            Map<String, Map<String, Object>> rows = new LinkedHashMap<>();
            for (Map<String, Object> t : tickets(o)) {
                String k = t.get("code") + "_" + t.get("ticket_date");
                Map<String, Object> row = rows.get(k);
                if (row == null) {
                    row = map("price", t.get("price"), "brief_info", t.get("brief_info"), "name", t.get("name"),
                            "style_index", t.get("style_index"), "open_time", t.get("open_time"), "ticket_date", t.get("ticket_date"),
                            "quantity", "0");
                    rows.put(k, row);
                }
                row.put("quantity", "" + (Integer.parseInt((String) row.get("quantity")) + 1));
            }
            return map("create_time", o.get("create_time"), "order_amount", o.get("order_amount"),
                    "order_status", o.get("order_status"), "tickets", new ArrayList<>(rows.values()));
        });
        LocalServer.method("ih.cbsticket.order.cancel", r -> {
            Map<String, Object> o = findOrder(user(r), r.need("order_id"));
            if (!"1".equals(o.get("order_status"))) {
                throw new ApiException(-300106, "只能取消待支付的订单");
            }
            o.put("order_status", "3");
            return map("order_status", "3");
        });
        LocalServer.method("ih.cbsticket.user.getOrders", r -> {
            List<Map<String, Object>> all = TICKET_ORDERS.getOrDefault(user(r), List.of());
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> o : page(all, r)) {
                rows.add(map("order_id", o.get("order_id"), "order_time", o.get("create_time"), "order_amount", o.get("order_amount"),
                        "order_comment", o.get("order_comment"), "order_status", o.get("order_status")));
            }
            return map("total", "" + all.size(), "orders", rows);
        });
        LocalServer.method("ih.cbsticket.user.getTickets", r -> {
            String user = user(r);
            boolean unused = "0".equals(r.get("type"));
            List<Map<String, Object>> all = new ArrayList<>();
            for (Map<String, Object> o : TICKET_ORDERS.getOrDefault(user, List.of())) {
                for (Map<String, Object> t : tickets(o)) {
                    String s = (String) t.get("ticket_status");
                    if ("0".equals(s)) {
                        continue;
                    }
                    if (unused == "2".equals(s)) {
                        all.add(map("ticket_code", t.get("ticket_id"), "order_id", o.get("order_id"), "price", t.get("price"),
                                "brief_info", t.get("brief_info"), "open_time", t.get("open_time"), "ticket_date", t.get("ticket_date"),
                                "name", t.get("name"), "style_index", t.get("style_index"), "ticket_status", s,
                                "description", t.get("description")));
                    }
                }
            }
            return map("total", "" + all.size(), "tickets", page(all, r));
        });
        LocalServer.method("ih.cbsticket.user.getTicketsForRefund", r -> {
            List<Map<String, Object>> paid = new ArrayList<>();
            for (Map<String, Object> o : TICKET_ORDERS.getOrDefault(user(r), List.of())) {
                if ("2".equals(o.get("order_status"))) {
                    List<Object> ts = new ArrayList<>();
                    for (Map<String, Object> t : tickets(o)) {
                        ts.add(map("ticket_id", t.get("ticket_id"), "ticket_status", t.get("ticket_status"), "name", t.get("name"),
                                "brief_info", t.get("brief_info"), "style_index", t.get("style_index"), "open_time", t.get("open_time"),
                                "ticket_date", t.get("ticket_date"), "price", t.get("price")));
                    }
                    paid.add(map("order_id", o.get("order_id"), "create_time", o.get("create_time"), "order_amount", o.get("order_amount"),
                            "order_status", o.get("order_status"), "tickets", ts));
                }
            }
            return map("total", "" + paid.size(), "orders", page(paid, r));
        });
        LocalServer.method("ih.cbsticket.user.refund", r -> {
            String user = user(r);
            String id = r.need("ticket_id");
            for (Map<String, Object> o : TICKET_ORDERS.getOrDefault(user, List.of())) {
                for (Map<String, Object> t : tickets(o)) {
                    if (id.equals(t.get("ticket_id"))) {
                        if (!"2".equals(t.get("ticket_status"))) {
                            throw new ApiException(-300107, "该票不能退");
                        }
                        t.put("ticket_status", "4");
                        return map("ticket_status", "4");
                    }
                }
            }
            throw new ApiException(-300108, "票不存在");
        });
    }
}

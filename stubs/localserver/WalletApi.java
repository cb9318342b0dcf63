/*
 * Part of the local stand-in server (see LocalServer): stands in for the wallet platform, the
 * payment centre (ih.boss.*), the card centre (ih.cardcenter.*) and the wallet user calls
 * (ih.user.wallet.*, ih.user.auth.getProfile/setProfile). State is kept in memory per user
 * (usercode of CoreApi's user records): the wallet (ID, pay password and offline password as the
 * app's MD5, balance in cents), its transaction log, bills, signed quick-pay cards, payments and
 * transfers, pay-for-me requests, and which orders are paid.
 *
 * Orders come from the other parts: the amount of an order is the request's amount when it sends
 * one, else what a part's `public static String orderAmount(String orderCode)` (yuan) answers, else
 * an order registered here with order(); a paid order is reported to every part's
 * `public static boolean orderPaid(String orderCode)`.
 *
 * Prepaid cards (the issued card inventory of the platform) are listed in PREPAID_CARDS; SMS codes
 * are printed to stdout as "[sms] <phone> <code>", standing in for the phone. Bank channels
 * (UnionPay, Alipay, ABC) only hand out their transaction numbers, forms or addresses: the SDK
 * stand-ins answer "not paid".
 */
package localserver;

import localserver.LocalServer.ApiException;
import localserver.LocalServer.Request;

import java.math.BigDecimal;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public final class WalletApi {

    private WalletApi() {
    }

    /** A user's wallet. */
    static final class Wallet {
        String usercode;
        String phone;
        String name;
        String idType;
        String idNo;
        String payPwd;
        String offPwd;
        boolean offLocked;
        long balance;
        final List<Map<String, Object>> logs = Collections.synchronizedList(new ArrayList<>());
        final List<Map<String, Object>> bills = Collections.synchronizedList(new ArrayList<>());
        final List<Map<String, Object>> signs = Collections.synchronizedList(new ArrayList<>());
    }

    /** Wallets by usercode. */
    static final Map<String, Wallet> WALLETS = new ConcurrentHashMap<>();
    /** Profiles (message, avatar, name) by usercode. */
    static final Map<String, Map<String, Object>> PROFILES = new ConcurrentHashMap<>();
    /** Tokens handed out: token -> {usercode, kind}; kinds: id (checkId), pay (checkPayPassword), reset. */
    static final Map<String, String[]> TOKENS = new ConcurrentHashMap<>();
    /** SMS codes of the pay-password reset: token -> {usercode, code}. */
    static final Map<String, String[]> RESET_SMS = new ConcurrentHashMap<>();
    /** Payments, transfers and charges in progress or done, by payment_sn. */
    static final Map<String, Map<String, Object>> PAYMENTS = new ConcurrentHashMap<>();
    /** Orders registered with order(): order code -> {product_code, amount (cents), usercode}. */
    static final Map<String, Map<String, Object>> ORDERS = new ConcurrentHashMap<>();
    /** Orders paid through the cashier. */
    static final Map<String, String> PAID_ORDERS = new ConcurrentHashMap<>();
    /** Pay-for-me requests: {product_code, order_code, amount, from, to_usercode, to_phone}. */
    static final List<Map<String, Object>> REPLACE_REQUESTS = Collections.synchronizedList(new ArrayList<>());
    /**
     * Prepaid cards issued by the platform: card number (without the 3-digit CVN) -> {cvn, password,
     * value in cents, used by}.
     */
    static final Map<String, String[]> PREPAID_CARDS = new ConcurrentHashMap<>();

    /** The last SMS code sent to each phone (what the phone shows). */
    static final Map<String, String> LAST_SMS = new ConcurrentHashMap<>();

    private static final SecureRandom RANDOM = new SecureRandom();
    private static final AtomicLong SEQ = new AtomicLong(1000);

    static {
        issuePrepaidCard("8800100000000001", "123", "654321", 10000);
        issuePrepaidCard("8800100000000002", "456", "112233", 5000);
        issuePrepaidCard("8800100000000003", "789", "987654", 20000);
    }

    /** Issues a prepaid card (card number, CVN, password, value in cents). */
    public static void issuePrepaidCard(String cardNo, String cvn, String password, long cents) {
        PREPAID_CARDS.put(cardNo, new String[] {cvn, password, String.valueOf(cents), ""});
    }

    /** Registers an order that the cashier may be asked to pay (amount in yuan, e.g. "12.50"). */
    public static void order(String productCode, String orderCode, String amountYuan) {
        ORDERS.put(orderCode, map("product_code", productCode, "amount", cents(amountYuan)));
    }

    /** Whether the cashier has been paid for the order. */
    public static boolean isPaid(String orderCode) {
        return PAID_ORDERS.containsKey(orderCode);
    }

    /** The wallet balance of a user in cents, or -1 without a wallet (for tests and other parts). */
    public static long balance(String usercode) {
        Wallet w = WALLETS.get(usercode);
        return w == null ? -1 : w.balance;
    }

    public static void register() {
        // wallet opening, passwords
        LocalServer.method("ih.user.wallet.checkId", WalletApi::checkId);
        LocalServer.method("ih.user.wallet.registerOnline", WalletApi::registerOnline);
        LocalServer.method("ih.user.wallet.getPayeeByPhone", WalletApi::getPayeeByPhone);
        LocalServer.method("ih.cardcenter.card.checkPayPassword", WalletApi::checkPayPassword);
        LocalServer.method("ih.cardcenter.card.setOffPassword", WalletApi::setOffPassword);
        LocalServer.method("ih.cardcenter.card.changeOffPassword", WalletApi::changeOffPassword);
        LocalServer.method("ih.cardcenter.card.lockOffPassword", WalletApi::lockOffPassword);
        LocalServer.method("ih.cardcenter.card.changePayPwd", WalletApi::changePayPwd);
        LocalServer.method("ih.cardcenter.card.checkUserInfo", WalletApi::checkUserInfo);
        LocalServer.method("ih.cardcenter.card.checkSmsAuthCode", WalletApi::checkSmsAuthCode);
        LocalServer.method("ih.cardcenter.card.resetPayPwd", WalletApi::resetPayPwd);
        // balance, log, bills
        LocalServer.method("ih.cardcenter.card.getCardBalance", WalletApi::getCardBalance);
        LocalServer.method("ih.cardcenter.card.getCardLogs", WalletApi::getCardLogs);
        LocalServer.method("ih.boss.bill.get", WalletApi::getBills);
        LocalServer.method("ih.boss.bill.getDetail", WalletApi::getBillDetail);
        // charge
        LocalServer.method("ih.boss.info.getDepositChannels", r -> channels("PT_PPD", "PO_UPMP", "PO_ALIPAY"));
        LocalServer.method("ih.boss.deposit.prepaidcard", WalletApi::prepaidCard);
        LocalServer.method("ih.boss.deposit.upmp.submit", WalletApi::chargeByBank);
        LocalServer.method("ih.boss.deposit.submit", WalletApi::chargeSubmit);
        LocalServer.method("ih.boss.deposit.confirm", WalletApi::chargeConfirm);
        // transfer
        LocalServer.method("ih.boss.smttransfer.submit", WalletApi::transferSubmit);
        LocalServer.method("ih.boss.smttransfer.confirm", WalletApi::transferConfirm);
        // cashier
        LocalServer.method("ih.boss.info.getPayChannels", WalletApi::getPayChannels);
        LocalServer.method("ih.boss.smtpay.submit", WalletApi::walletPaySubmit);
        LocalServer.method("ih.boss.smtpay.balancepay", WalletApi::balancePay);
        LocalServer.method("ih.boss.upmp.submit", WalletApi::upmpSubmit);
        LocalServer.method("ih.boss.pay.submit", WalletApi::paySubmit);
        LocalServer.method("ih.boss.pay.payConfirm", WalletApi::payConfirm);
        LocalServer.method("ih.boss.abc.submit", WalletApi::abcSubmit);
        LocalServer.method("ih.boss.pay.replace_apply", WalletApi::replaceApply);
        LocalServer.method("ih.boss.ojlbank.querySignList", WalletApi::querySignList);
        LocalServer.method("ih.boss.ojlbank.sign", WalletApi::sign);
        LocalServer.method("ih.boss.ojlbank.terminate", WalletApi::terminate);
        for (String bank : new String[] {"mspay", "ms_abc", "ms_ceb", "ms_ccb", "ms_icbc", "ms_boc"}) {
            LocalServer.method("ih.boss." + bank + ".submit", WalletApi::msSubmit);
            LocalServer.method("ih.boss." + bank + ".pay", WalletApi::msPay);
        }
        LocalServer.method("ih.boss.resendotp", WalletApi::resendOtp);
        // profile
        LocalServer.method("ih.user.auth.getProfile", WalletApi::getProfile);
        LocalServer.method("ih.user.auth.setProfile", WalletApi::setProfile);
    }

    // ------------------------------------------------------------------ helpers

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    private static String now(String f) {
        return new SimpleDateFormat(f).format(new Date());
    }

    private static String sn(String prefix) {
        return prefix + now("yyyyMMddHHmmss") + SEQ.incrementAndGet();
    }

    /** "12.5" -> 1250; -345011 for a text that is not an amount. */
    static long cents(String yuan) {
        try {
            return new BigDecimal(yuan.trim()).movePointRight(2).setScale(0, BigDecimal.ROUND_HALF_UP).longValueExact();
        } catch (RuntimeException e) {
            throw new IllegalArgumentException("amount " + yuan);
        }
    }

    static String yuan(long cents) {
        return BigDecimal.valueOf(cents).movePointLeft(2).setScale(2).toPlainString();
    }

    /** Cents sent by the app as a whole number of cents. */
    private static long centsParam(Request r, String key) throws ApiException {
        String v = r.need(key);
        try {
            long c = Long.parseLong(v.trim());
            if (c <= 0) {
                throw new NumberFormatException();
            }
            return c;
        } catch (NumberFormatException e) {
            throw new ApiException(-345011, "金额不正确");
        }
    }

    private static String usercode(Request r) throws ApiException {
        return String.valueOf(CoreApi.user(r).get("usercode"));
    }

    /** The wallet of the logged-in user; -340001 when it is not opened. */
    private static Wallet wallet(Request r) throws ApiException {
        Wallet w = WALLETS.get(usercode(r));
        if (w == null || w.payPwd == null) {
            throw new ApiException(-340001, "尚未开通钱包");
        }
        return w;
    }

    private static void checkPayPwd(Wallet w, String md5) throws ApiException {
        if (md5 == null || !md5.equalsIgnoreCase(w.payPwd)) {
            throw new ApiException(-340012, "支付密码错误");
        }
    }

    private static String newToken(String usercode, String kind) {
        String t = UUID.randomUUID().toString().replace("-", "");
        TOKENS.put(t, new String[] {usercode, kind});
        return t;
    }

    private static void useToken(String token, String usercode, String kind) throws ApiException {
        String[] t = token == null ? null : TOKENS.get(token);
        if (t == null || !t[0].equals(usercode) || !t[1].equals(kind)) {
            throw new ApiException(-340020, "验证已失效，请重新验证");
        }
        TOKENS.remove(token);
    }

    private static String smsCode(String phone) {
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        System.out.println("[sms] " + phone + " " + code);
        LAST_SMS.put(phone, code);
        return code;
    }

    private static List<Map<String, Object>> channels(String... codes) {
        List<Map<String, Object>> l = new ArrayList<>();
        for (String c : codes) {
            l.add(map("paychannel_code", c, "type", c.startsWith("PB_") || c.startsWith("PT_") ? "1" : "2"));
        }
        return l;
    }

    /** A line of the wallet's log and the balance after it; dc "C" credit, "D" debit. */
    private static void log(Wallet w, long cents, String dc, String resume) {
        w.balance += "C".equals(dc) ? cents : -cents;
        w.logs.add(0, map("transaction_date", now("yyyy-MM-dd"), "transaction_time", now("HH:mm:ss"), "money",
                String.valueOf(cents), "balance", String.valueOf(w.balance), "dc_flag", dc, "resume", resume));
    }

    /**
     * A bill of the user: type 0100 shopping/order, 0300 transfer, 0400 charge; status 0 done, -3
     * awaiting payment, -1 cancelled.
     */
    private static Map<String, Object> bill(String usercode, String type, String title, String content, long cents,
            String orderCode, String paymentSn, String productCode, String payDesc, String merchant, String transferType) {
        Map<String, Object> b = map("payment_sn", paymentSn, "order_type", type, "bill_type", type, "bill_title", title,
                "content", content, "bill_amount", yuan(cents), "create_time", now("yyyy-MM-dd HH:mm:ss"),
                "order_code", orderCode, "product_code", productCode, "pay_desc", payDesc, "merchant_name", merchant,
                "product_name", title, "transfer_type", transferType, "bill_logo", "", "status", -3);
        Wallet w = WALLETS.get(usercode);
        if (w != null) {
            w.bills.add(0, b);
        }
        return b;
    }

    private static String statusText(int status) {
        return status == 0 ? "交易成功" : status == -1 ? "已取消" : status == -3 ? "待付款" : "处理中";
    }

    // ------------------------------------------------------------------ orders of other parts

    /** The amount (cents) of an order to pay: the request's amount, a part's orderAmount, or order(). */
    private static long orderCents(String orderCode, String amountYuan) throws ApiException {
        if (orderCode == null || orderCode.isEmpty()) {
            throw new ApiException(-345010, "订单不存在");
        }
        if (PAID_ORDERS.containsKey(orderCode)) {
            throw new ApiException(-345020, "订单已支付");
        }
        if (amountYuan != null && !amountYuan.trim().isEmpty()) {
            try {
                long c = cents(amountYuan);
                if (c > 0) {
                    return c;
                }
            } catch (IllegalArgumentException e) {
                // not an amount: ask the parts
            }
        }
        for (String part : parts()) {
            try {
                Object a = Class.forName("localserver." + part).getMethod("orderAmount", String.class).invoke(null, orderCode);
                if (a != null && !a.toString().isEmpty()) {
                    return cents(a.toString());
                }
            } catch (ReflectiveOperationException e) {
                // that part has no orders of its own
            }
        }
        Map<String, Object> o = ORDERS.get(orderCode);
        if (o != null) {
            return (Long) o.get("amount");
        }
        throw new ApiException(-345010, "订单不存在");
    }

    private static List<String> parts() {
        return List.of("CoreApi", "HomeApi", "BankApi", "FeeApi", "PlaneApi", "HotelApi", "MallApi", "GrouponApi",
                "MticketsApi");
    }

    /** Marks the order paid and tells the parts. */
    private static void orderPaid(String orderCode, String paymentSn) {
        PAID_ORDERS.put(orderCode, paymentSn);
        for (String part : parts()) {
            try {
                Class.forName("localserver." + part).getMethod("orderPaid", String.class).invoke(null, orderCode);
            } catch (ReflectiveOperationException e) {
                // that part keeps no orders
            }
        }
    }

    /** A payment of an order (status 0 new, 1 paid). */
    private static Map<String, Object> payment(Request r, String channel) throws ApiException {
        String usercode = usercode(r);
        String order = r.need("order_code");
        String product = r.get("product_code") == null ? "" : r.get("product_code");
        long c = orderCents(order, r.get("amount"));
        String paymentSn = sn("P");
        Map<String, Object> p = map("payment_sn", paymentSn, "kind", "order", "usercode", usercode, "order_code", order,
                "product_code", product, "amount", c, "channel", channel, "status", 0);
        p.put("bill", bill(usercode, "0100", "订单付款", "订单号：" + order, c, order, paymentSn, product, "", "商户" + product, "消费"));
        PAYMENTS.put(paymentSn, p);
        return p;
    }

    private static Map<String, Object> paymentOf(Request r) throws ApiException {
        Map<String, Object> p = PAYMENTS.get(r.need("payment_sn"));
        if (p == null || !usercode(r).equals(p.get("usercode"))) {
            throw new ApiException(-345012, "支付流水不存在");
        }
        if (!Integer.valueOf(0).equals(p.get("status"))) {
            throw new ApiException(-345013, "该笔交易已处理");
        }
        return p;
    }

    @SuppressWarnings("unchecked")
    private static void done(Map<String, Object> p, String payDesc) {
        p.put("status", 1);
        Map<String, Object> b = (Map<String, Object>) p.get("bill");
        if (b != null) {
            b.put("status", 0);
            b.put("pay_desc", payDesc);
        }
        if ("order".equals(p.get("kind"))) {
            orderPaid((String) p.get("order_code"), (String) p.get("payment_sn"));
        }
    }

    // ------------------------------------------------------------------ opening, passwords

    /** orderid_type A: 身份证 (15 digits, or 17 digits and a digit or X); R: other papers. */
    private static Object checkId(Request r) throws ApiException {
        String usercode = usercode(r);
        String type = r.need("orderid_type");
        String id = r.need("orderid").trim();
        if ("A".equals(type) ? !id.matches("\\d{15}|\\d{17}[\\dXx]") : id.length() < 5) {
            throw new ApiException(-210002, "证件号码不正确");
        }
        for (Wallet w : WALLETS.values()) {
            if (id.equalsIgnoreCase(w.idNo) && !w.usercode.equals(usercode)) {
                throw new ApiException(-210001, "该证件已开通钱包");
            }
        }
        Wallet w = WALLETS.get(usercode);
        if (w != null && w.payPwd != null) {
            throw new ApiException(-210003, "钱包已开通");
        }
        return map("token", newToken(usercode, "id:" + type + ":" + id.toUpperCase()));
    }

    private static Object registerOnline(Request r) throws ApiException {
        Map<String, Object> u = CoreApi.user(r);
        String usercode = String.valueOf(u.get("usercode"));
        String type = r.need("orderid_type");
        String id = r.need("orderid").trim().toUpperCase();
        useToken(r.get("token"), usercode, "id:" + type + ":" + id);
        String name = r.need("username").trim();
        if (name.isEmpty()) {
            throw new ApiException(-210004, "姓名不能为空");
        }
        Wallet w = new Wallet();
        w.usercode = usercode;
        w.phone = String.valueOf(u.get("phone"));
        w.name = name;
        w.idType = type;
        w.idNo = id;
        w.payPwd = r.need("password");
        WALLETS.put(usercode, w);
        u.put("is_open_paycard", "1");
        // the key of the offline pay code (TOTP), handed to the app at its next login
        byte[] key = new byte[10];
        RANDOM.nextBytes(key);
        u.put("totp_key", new java.math.BigInteger(1, key).toString(16));
        return map("usercode", usercode, "is_open_paycard", "1");
    }

    private static Object checkPayPassword(Request r) throws ApiException {
        Wallet w = wallet(r);
        checkPayPwd(w, r.get("password"));
        return map("token", newToken(w.usercode, "pay"));
    }

    /** Sets the offline (gesture) password after the pay password was checked. */
    private static Object setOffPassword(Request r) throws ApiException {
        Wallet w = wallet(r);
        useToken(r.get("token"), w.usercode, "pay");
        w.offPwd = r.need("password");
        w.offLocked = false;
        CoreApi.user(r).put("is_open_paycard", "2");
        return map("is_open_paycard", "2");
    }

    private static Object changeOffPassword(Request r) throws ApiException {
        Wallet w = wallet(r);
        if (w.offPwd == null || !w.offPwd.equalsIgnoreCase(r.get("off_pwd"))) {
            throw new ApiException(-340014, "原离线密码错误");
        }
        w.offPwd = r.need("new_off_pwd");
        return null;
    }

    /** Locks the offline password of a user (too many wrong gestures). */
    private static Object lockOffPassword(Request r) throws ApiException {
        String usercode = r.need("usercode");
        Wallet w = WALLETS.get(usercode);
        if (w == null) {
            throw new ApiException(-340001, "尚未开通钱包");
        }
        w.offLocked = true;
        return null;
    }

    private static Object changePayPwd(Request r) throws ApiException {
        Wallet w = wallet(r);
        if (!r.need("pay_pwd").equalsIgnoreCase(w.payPwd)) {
            throw new ApiException(-340013, "原支付密码错误");
        }
        w.payPwd = r.need("new_pay_pwd");
        return null;
    }

    /** Pay password reset, step 1: the ID number and name of the wallet; an SMS code goes to its phone. */
    private static Object checkUserInfo(Request r) throws ApiException {
        Wallet w = wallet(r);
        if (!r.need("orderid").trim().equalsIgnoreCase(w.idNo) || !r.need("username").trim().equals(w.name)) {
            throw new ApiException(-340015, "证件号码或姓名与钱包登记的不符");
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        RESET_SMS.put(token, new String[] {w.usercode, smsCode(w.phone)});
        return map("token", token);
    }

    /** Step 2: the SMS code; gives the token that allows setting the new pay password. */
    private static Object checkSmsAuthCode(Request r) throws ApiException {
        Wallet w = wallet(r);
        String[] sent = RESET_SMS.get(r.need("token"));
        if (sent == null || !sent[0].equals(w.usercode)) {
            throw new ApiException(-340016, "请先获取验证码");
        }
        if (!sent[1].equals(r.get("auth_code"))) {
            throw new ApiException(-340017, "验证码错误");
        }
        RESET_SMS.remove(r.get("token"));
        return map("token", newToken(w.usercode, "reset"));
    }

    private static Object resetPayPwd(Request r) throws ApiException {
        Wallet w = wallet(r);
        useToken(r.get("token"), w.usercode, "reset");
        w.payPwd = r.need("pay_pwd");
        return null;
    }

    // ------------------------------------------------------------------ balance, log, bills

    private static Object getCardBalance(Request r) throws ApiException {
        Wallet w = wallet(r);
        return map("available_balance", String.valueOf(w.balance), "balance", String.valueOf(w.balance));
    }

    /** Log lines between start_date and end_date (yyyy-MM-dd), newest first, a page of count lines. */
    private static Object getCardLogs(Request r) throws ApiException {
        Wallet w = wallet(r);
        String start = r.get("start_date") == null ? "" : r.get("start_date");
        String end = r.get("end_date") == null ? "9999-12-31" : r.get("end_date");
        int page = intParam(r, r.get("current_page") != null ? "current_page" : "page", 1);
        int count = intParam(r, r.get("count") != null ? "count" : "limit", 10);
        List<Map<String, Object>> hit = new ArrayList<>();
        synchronized (w.logs) {
            for (Map<String, Object> l : w.logs) {
                String d = (String) l.get("transaction_date");
                if (d.compareTo(start) >= 0 && d.compareTo(end) <= 0) {
                    hit.add(new LinkedHashMap<>(l));
                }
            }
        }
        int from = Math.min((page - 1) * count, hit.size());
        return new ArrayList<>(hit.subList(from, Math.min(from + count, hit.size())));
    }

    private static int intParam(Request r, String key, int def) {
        try {
            return Math.max(1, Integer.parseInt(r.get(key)));
        } catch (RuntimeException e) {
            return def;
        }
    }

    /** bill_status "0": awaiting payment, "1": done; bill_type "" for all; page of limit bills. */
    private static Object getBills(Request r) throws ApiException {
        Wallet w = wallet(r);
        String type = r.get("bill_type") == null ? "" : r.get("bill_type");
        boolean paid = "1".equals(r.get("bill_status"));
        int page = intParam(r, "page", 1);
        int limit = intParam(r, "limit", 20);
        List<Map<String, Object>> hit = new ArrayList<>();
        synchronized (w.bills) {
            for (Map<String, Object> b : w.bills) {
                int st = (Integer) b.get("status");
                if ((type.isEmpty() || type.equals(b.get("bill_type"))) && (paid ? st != -3 : st == -3)) {
                    Map<String, Object> row = new LinkedHashMap<>(b);
                    row.remove("status");
                    row.put("bill_status", statusText(st));
                    row.put("bill_status_info", statusText(st));
                    row.put("is_enable", "1");
                    hit.add(row);
                }
            }
        }
        int from = Math.min((page - 1) * limit, hit.size());
        return new ArrayList<>(hit.subList(from, Math.min(from + limit, hit.size())));
    }

    private static Object getBillDetail(Request r) throws ApiException {
        Wallet w = wallet(r);
        String code = r.need("ordercode");
        synchronized (w.bills) {
            for (Map<String, Object> b : w.bills) {
                if (code.equals(b.get("order_code"))) {
                    int st = (Integer) b.get("status");
                    return map("bill_status", String.valueOf(st), "status_desc", statusText(st), "pay_desc",
                            b.get("pay_desc"), "payment_sn", b.get("payment_sn"), "bill_amount", b.get("bill_amount"),
                            "bill_logo", b.get("bill_logo"), "bill_content", b.get("content"), "create_time",
                            b.get("create_time"), "order_code", code, "bill_title", b.get("bill_title"), "merchant_name",
                            b.get("merchant_name"), "product_name", b.get("product_name"), "transfer_type",
                            b.get("transfer_type"), "product_code", b.get("product_code"));
                }
            }
        }
        throw new ApiException(-345014, "账单不存在");
    }

    // ------------------------------------------------------------------ charge

    /** Charges a prepaid card: card_no without the CVN, cvn, pwd the RSA-encrypted PIN block. */
    private static Object prepaidCard(Request r) throws ApiException {
        Wallet w = wallet(r);
        String[] card = PREPAID_CARDS.get(r.need("card_no"));
        String pwd = CoreApi.decryptPin(r.get("pwd"));
        if (card == null || !card[0].equals(r.get("cvn")) || !card[1].equals(pwd)) {
            throw new ApiException(-345030, "卡号或密码错误");
        }
        synchronized (card) {
            if (!card[3].isEmpty()) {
                throw new ApiException(-345031, "该充值卡已使用");
            }
            card[3] = w.usercode;
        }
        long c = Long.parseLong(card[2]);
        log(w, c, "C", "充值卡充值");
        String sn = sn("D");
        Map<String, Object> b = bill(w.usercode, "0400", "充值卡充值", "卡号：" + r.get("card_no"), c, sn, sn, "", "充值卡",
                "钱包充值", "充值");
        b.put("status", 0);
        return map("amount", String.valueOf(c), "balance", String.valueOf(w.balance));
    }

    private static Map<String, Object> charge(Wallet w, long c, String channel) {
        String sn = sn("D");
        Map<String, Object> p = map("payment_sn", sn, "kind", "charge", "usercode", w.usercode, "order_code", sn,
                "amount", c, "channel", channel, "status", 0);
        p.put("bill", bill(w.usercode, "0400", "钱包充值", "银行卡充值", c, sn, sn, "", "", "钱包充值", "充值"));
        PAYMENTS.put(sn, p);
        return p;
    }

    /** Bank charge through UnionPay: the transaction number for the UnionPay plugin. */
    private static Object chargeByBank(Request r) throws ApiException {
        Wallet w = wallet(r);
        Map<String, Object> p = charge(w, centsParam(r, "amount"), r.get("paychannel"));
        return map("upmp_sn", "UP" + p.get("payment_sn"), "payment_sn", p.get("payment_sn"));
    }

    /** Alipay charge (paychannel PO_ALIPAY) or quick-pay charge with a signed card (sign_no). */
    private static Object chargeSubmit(Request r) throws ApiException {
        Wallet w = wallet(r);
        long c = centsParam(r, "amount");
        if ("PO_ALIPAY".equals(r.get("paychannel"))) {
            Map<String, Object> p = charge(w, c, "PO_ALIPAY");
            return alipay(r.get("pay_method"), (String) p.get("payment_sn"), c, r.get("return_url"));
        }
        Map<String, Object> sign = signOf(w, r.need("sign_no"));
        Map<String, Object> p = charge(w, c, r.get("paychannel"));
        p.put("otp", smsCode((String) sign.get("mobile_no")));
        return map("payment_sn", p.get("payment_sn"));
    }

    private static Object chargeConfirm(Request r) throws ApiException {
        Wallet w = wallet(r);
        Map<String, Object> p = paymentOf(r);
        checkPayPwd(w, r.get("password"));
        if (p.get("otp") == null || !p.get("otp").equals(r.get("verify_code"))) {
            throw new ApiException(-345040, "验证码错误");
        }
        log(w, (Long) p.get("amount"), "C", "快捷充值");
        done(p, "快捷支付");
        return map("payment_sn", p.get("payment_sn"), "balance", String.valueOf(w.balance));
    }

    /** What the Alipay SDK (secured) or the Alipay wap cashier (wap) gets for a payment. */
    private static Map<String, Object> alipay(String payMethod, String paymentSn, long c, String returnUrl) {
        if ("wap".equals(payMethod)) {
            // Alipay's wap gateway only takes signed requests; this address has no partner,
            // service or sign, just the trade number, the amount and the callback.
            return map("submit_url", "https://wappaygw.alipay.com/service/rest.htm?out_trade_no=" + paymentSn
                    + "&total_fee=" + yuan(c) + "&call_back_url=" + (returnUrl == null ? "" : returnUrl));
        }
        // Unlike a real Alipay order string, this one names sign_type but carries no sign field,
        // and its partner is a fixed value.
        return map("securitypay_string", "partner=\"2088000000000000\"&out_trade_no=\"" + paymentSn
                + "\"&subject=\"订单支付\"&total_fee=\"" + yuan(c) + "\"&sign_type=\"RSA\"");
    }

    // ------------------------------------------------------------------ transfer

    private static Object getPayeeByPhone(Request r) throws ApiException {
        String me = usercode(r);
        String phone = r.need("phone").trim();
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> u : CoreApi.USERS.values()) {
            String code = String.valueOf(u.get("usercode"));
            if (phone.equals(u.get("phone")) && !code.equals(me)) {
                Wallet w = WALLETS.get(code);
                found.add(map("usercode", code, "phone", phone, "username", w == null ? String.valueOf(u.get("username"))
                        : w.name, "wallet_status", w == null || w.payPwd == null ? "0" : "1"));
            }
        }
        return found;
    }

    private static Object transferSubmit(Request r) throws ApiException {
        Wallet w = wallet(r);
        String phone = r.need("payee_phone");
        Wallet to = null;
        for (Wallet x : WALLETS.values()) {
            if (phone.equals(x.phone) && x.payPwd != null && !x.usercode.equals(w.usercode)) {
                to = x;
            }
        }
        if (to == null) {
            throw new ApiException(-345050, "该用户没有开通钱包");
        }
        long c = centsParam(r, "amount");
        String sn = sn("T");
        PAYMENTS.put(sn, map("payment_sn", sn, "kind", "transfer", "usercode", w.usercode, "to", to.usercode,
                "amount", c, "comment", r.get("comment") == null ? "" : r.get("comment"), "status", 0));
        return map("payment_sn", sn);
    }

    private static Object transferConfirm(Request r) throws ApiException {
        Wallet w = wallet(r);
        Map<String, Object> p = paymentOf(r);
        if (!"transfer".equals(p.get("kind"))) {
            throw new ApiException(-345012, "支付流水不存在");
        }
        checkPayPwd(w, r.get("password"));
        long c = (Long) p.get("amount");
        Wallet to = WALLETS.get((String) p.get("to"));
        synchronized (WalletApi.class) {
            if (w.balance < c) {
                throw new ApiException(-345003, "钱包余额不足，请充值");
            }
            log(w, c, "D", "转账给" + to.name);
            log(to, c, "C", "收到" + w.name + "转账");
        }
        String sn = (String) p.get("payment_sn");
        bill(w.usercode, "0300", "转账给" + to.name, String.valueOf(p.get("comment")), c, sn, sn, "", "钱包余额",
                to.name + "(" + to.phone + ")", "转出").put("status", 0);
        bill(to.usercode, "0300", "收到" + w.name + "转账", String.valueOf(p.get("comment")), c, sn, sn, "", "钱包余额",
                w.name + "(" + w.phone + ")", "转入").put("status", 0);
        p.put("status", 1);
        return map("payment_sn", sn, "balance", String.valueOf(w.balance));
    }

    // ------------------------------------------------------------------ cashier

    /**
     * The channels of the cashier: wallet balance, UnionPay, Alipay, quick pay, ABC. For the app key
     * 630065 the reply also lists the user's bank cards (data {paychannels, cards}).
     */
    private static Object getPayChannels(Request r) throws ApiException {
        CoreApi.user(r);
        List<Map<String, Object>> ch = channels("PB_SMT", "PO_UPMP", "PO_ALIPAY", "PO_JLBANK", "PO_ABC");
        if ("630065".equals(r.get("app_key"))) {
            List<Map<String, Object>> cards = new ArrayList<>();
            Wallet w = WALLETS.get(usercode(r));
            if (w != null) {
                synchronized (w.signs) {
                    for (Map<String, Object> s : w.signs) {
                        cards.add(map("paychannel_code", "MS_ABC", "cardname", "农业银行借记卡", "usercode", w.usercode,
                                "card_logo", "abc.png", "card_type", s.get("card_type"), "card_no", s.get("card_no")));
                    }
                }
            }
            return map("paychannels", ch, "cards", cards);
        }
        return ch;
    }

    private static Object walletPaySubmit(Request r) throws ApiException {
        wallet(r);
        return map("payment_sn", payment(r, "PB_SMT").get("payment_sn"));
    }

    /** Pays an order from the wallet balance with the pay password. */
    private static Object balancePay(Request r) throws ApiException {
        Wallet w = wallet(r);
        Map<String, Object> p = paymentOf(r);
        checkPayPwd(w, r.get("password"));
        long c = (Long) p.get("amount");
        synchronized (WalletApi.class) {
            if (w.balance < c) {
                throw new ApiException(-345003, "钱包余额不足，请充值");
            }
            log(w, c, "D", "订单支付 " + p.get("order_code"));
        }
        done(p, "钱包余额支付");
        return map("payment_sn", p.get("payment_sn"), "amount", String.valueOf(c), "balance", String.valueOf(w.balance));
    }

    /** UnionPay: the transaction number the UnionPay plugin pays. */
    private static Object upmpSubmit(Request r) throws ApiException {
        Map<String, Object> p = payment(r, r.get("paychannel"));
        return map("upmp_sn", "UP" + p.get("payment_sn"), "payment_sn", p.get("payment_sn"));
    }

    /** Alipay payment of an order (pay_channel PO_ALIPAY), or a quick-pay payment with a signed card. */
    private static Object paySubmit(Request r) throws ApiException {
        if ("PO_ALIPAY".equals(r.get("pay_channel"))) {
            Map<String, Object> p = payment(r, "PO_ALIPAY");
            return alipay(r.get("pay_method"), (String) p.get("payment_sn"), (Long) p.get("amount"), r.get("return_url"));
        }
        Wallet w = wallet(r);
        Map<String, Object> sign = signOf(w, r.need("sign_no"));
        Map<String, Object> p = payment(r, r.get("paychannel"));
        p.put("otp", smsCode((String) sign.get("mobile_no")));
        p.put("card_no", sign.get("card_no"));
        return map("payment_sn", p.get("payment_sn"));
    }

    /** Quick pay, step 2: the SMS code and the pay password; the signed card pays the order. */
    private static Object payConfirm(Request r) throws ApiException {
        Wallet w = wallet(r);
        Map<String, Object> p = paymentOf(r);
        checkPayPwd(w, r.get("password"));
        if (p.get("otp") == null || !p.get("otp").equals(r.get("verify_code"))) {
            throw new ApiException(-345040, "验证码错误");
        }
        done(p, "快捷支付 " + p.get("card_no"));
        return map("payment_sn", p.get("payment_sn"));
    }

    /** ABC bank: the form that opens the bank's web cashier. */
    private static Object abcSubmit(Request r) throws ApiException {
        Map<String, Object> p = payment(r, r.get("paychannel"));
        return map("abc_form", "<html><body><form method=\"post\" action=\"https://pay.abchina.com/ebus/trustpay\">"
                + "<input type=\"hidden\" name=\"OrderNo\" value=\"" + p.get("payment_sn") + "\"/>"
                + "<input type=\"hidden\" name=\"OrderAmount\" value=\"" + yuan((Long) p.get("amount")) + "\"/>"
                + "<input type=\"hidden\" name=\"ResultNotifyURL\" value=\"" + r.get("return_url") + "\"/>"
                + "<input type=\"submit\" value=\"农行支付\"/></form></body></html>");
    }

    /** Pay for me: to a chosen wallet user (rep_usercode / rep_userphone) or to the help platform. */
    private static Object replaceApply(Request r) throws ApiException {
        String me = usercode(r);
        String order = r.need("order_code");
        long c = orderCents(order, null);
        String to = r.get("rep_usercode");
        if (to != null && !WALLETS.containsKey(to)) {
            throw new ApiException(-345050, "该用户没有开通钱包");
        }
        REPLACE_REQUESTS.add(map("product_code", r.get("product_code"), "order_code", order, "amount", c, "from", me,
                "to_usercode", to == null ? "" : to, "to_phone", r.get("rep_userphone") == null ? "" : r.get("rep_userphone")));
        return map("order_code", order);
    }

    private static Map<String, Object> signOf(Wallet w, String signNo) throws ApiException {
        synchronized (w.signs) {
            for (Map<String, Object> s : w.signs) {
                if (signNo.equals(s.get("sign_no"))) {
                    return s;
                }
            }
        }
        throw new ApiException(-345060, "签约不存在");
    }

    private static Object querySignList(Request r) throws ApiException {
        Wallet w = WALLETS.get(usercode(r));
        List<Map<String, Object>> l = new ArrayList<>();
        if (w != null) {
            synchronized (w.signs) {
                for (Map<String, Object> s : w.signs) {
                    l.add(new LinkedHashMap<>(s));
                }
            }
        }
        return map("sign_list", l);
    }

    /** Signs a bank card for quick pay: 16-19 digit card, holder's name, 11-digit phone. */
    private static Object sign(Request r) throws ApiException {
        Map<String, Object> u = CoreApi.user(r);
        String usercode = String.valueOf(u.get("usercode"));
        String card = r.need("card_no").trim();
        String mobile = r.need("mobile_no").trim();
        if (!card.matches("\\d{16,19}")) {
            throw new ApiException(-345061, "银行卡号不正确");
        }
        if (!mobile.matches("1\\d{10}")) {
            throw new ApiException(-345062, "手机号码不正确");
        }
        if (r.need("user_name").trim().isEmpty() || r.need("paper_no").trim().isEmpty()) {
            throw new ApiException(-345063, "持卡人信息不完整");
        }
        Wallet w = WALLETS.get(usercode);
        if (w == null) {
            w = new Wallet();
            w.usercode = usercode;
            w.phone = String.valueOf(u.get("phone"));
            w.name = r.get("user_name");
            WALLETS.put(usercode, w);
        }
        String signNo = sn("S");
        w.signs.add(map("sign_no", signNo, "card_no", card.substring(0, 4) + "****" + card.substring(card.length() - 4),
                "mobile_no", mobile, "card_type", r.get("card_type") == null ? "D" : r.get("card_type")));
        return map("sign_no", signNo);
    }

    private static Object terminate(Request r) throws ApiException {
        Wallet w = WALLETS.get(usercode(r));
        String signNo = r.need("sign_no");
        if (w == null || !w.signs.removeIf(s -> signNo.equals(s.get("sign_no")))) {
            throw new ApiException(-345060, "签约不存在");
        }
        return null;
    }

    /** Bank card payment (MS cards): an OTP goes to the wallet's phone; verify_flag 1 asks for it. */
    private static Object msSubmit(Request r) throws ApiException {
        Wallet w = wallet(r);
        Map<String, Object> p = payment(r, r.get("pay_channel"));
        p.put("card_no", r.get("account"));
        p.put("otp", smsCode(w.phone));
        return map("payment_sn", p.get("payment_sn"), "verify_flag", "1");
    }

    private static Object msPay(Request r) throws ApiException {
        wallet(r);
        Map<String, Object> p = paymentOf(r);
        if (p.get("otp") == null || !p.get("otp").equals(r.get("verify_code"))) {
            throw new ApiException(-345040, "验证码错误");
        }
        done(p, "银行卡支付 " + p.get("card_no"));
        return map("payment_sn", p.get("payment_sn"));
    }

    private static Object resendOtp(Request r) throws ApiException {
        Wallet w = wallet(r);
        Map<String, Object> p = paymentOf(r);
        p.put("otp", smsCode(w.phone));
        return null;
    }

    // ------------------------------------------------------------------ profile

    private static Object getProfile(Request r) throws ApiException {
        Map<String, Object> u = CoreApi.user(r);
        String usercode = String.valueOf(u.get("usercode"));
        Map<String, Object> p = PROFILES.getOrDefault(usercode, Collections.emptyMap());
        Wallet w = WALLETS.get(usercode);
        Object name = p.containsKey("name") ? p.get("name") : w != null ? w.name : "";
        return map("phone", u.get("phone"), "username", name, "address", p.getOrDefault("address", ""), "avatar",
                p.getOrDefault("avatar", ""), "message", p.getOrDefault("message", ""));
    }

    private static Object setProfile(Request r) throws ApiException {
        String usercode = usercode(r);
        Map<String, Object> p = PROFILES.computeIfAbsent(usercode, k -> new ConcurrentHashMap<>());
        for (String k : new String[] {"message", "avatar", "name", "address"}) {
            if (r.get(k) != null) {
                p.put(k, r.get(k));
            }
        }
        return null;
    }
}
